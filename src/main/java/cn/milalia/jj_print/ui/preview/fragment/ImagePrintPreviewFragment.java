/*
 * Previews an image file for printing, optionally converting it with
 * BitmapJNIUtils.createPointBitmap, and saves a history entry in the local database when
 * canPrintStatus is called. initParam supplies the path and the conversion flag, getShowBitmap
 * decodes that path, and changeBitmapStatus converts mPreviewBitmap when the flag is set. Copy
 * count changes come from the shared image print dialog.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.constant.OtherImageSaveDbConstant;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import java.util.Date;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

public class ImagePrintPreviewFragment extends BasePreviewFragment {

    private String path = "";

    /**
     * Starts true, but initParam overwrites it with Bundle.getBoolean, which yields false when the
     * key is missing; true survives only when there are no arguments at all.
     */
    private boolean shouldChangePoint = true;

    @Override
    public void setLeftClickAction() {

    }

    @Override
    public int getUploadFileType() {
        return 3;
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public Bitmap getShowBitmap() {
        return BitmapFactory.decodeFile(path);
    }

    @Override
    public boolean shouldShowPrintInfo() {
        return false;
    }

    @Override
    public void canPrintStatus() {
        super.canPrintStatus();
        // The entry stores the source path as its preview, upload type 3 matching
        // getUploadFileType, the cached theme type and the current time.
        BaseAllImageEntity baseAllImageEntity = new BaseAllImageEntity();
        baseAllImageEntity.setFromType(OtherImageSaveDbConstant.FROM_IMAGE_PRINT);
        baseAllImageEntity.setPreview(path);
        baseAllImageEntity.setUploadType(3);
        baseAllImageEntity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
        baseAllImageEntity.setTime(new Date());
        LocalDB.getInstance().getBaseAllImageDao().addBaseAllImageEntity(baseAllImageEntity);
    }

    @Override
    public void changeBitmapStatus() {
        if (shouldChangePoint) {
            mPreviewBitmap = BitmapJNIUtils.createPointBitmap(mPreviewBitmap);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (null != arguments) {
            path = arguments.getString("KEY_PATH");
            shouldChangePoint = arguments.getBoolean("shouldChangePoint");
        }
    }

    @Override
    public void changePrintLength(Bitmap bitmap) {
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        mChildBinding.textPaperNum.setText(getString(R.string.text_print_paper_length,
                CommonUtils.getLableLength(bitmap.getWidth(), bitmap.getHeight(), mPrintCount, deviceType)));
        mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
    }

    @Override
    public void onBottomLeftClick() {
        showImagePrintSetDialog();
    }

    @Override
    public void setRightClickAction() {
        MyBluetoothDevice device = ixvodorApplication.getMyBluetoothDevice();
        String name = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // No device object and no cached device name count as never connected; otherwise the event
        // follows whether the application reports a live connection.
        if (device == null && TextUtils.isEmpty(name)) {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "图片打印-打印预览");
        } else {
            if (ixvodorApplication.isDeviceConnect())
                UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "图片打印-打印预览");
             else
                UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "图片打印-打印预览");
        }
    }

    @Override
    public void needChangeBitmap() {
        // Clears the print-after-change flag and raises the loading state before changeViewSize is
        // called.
        isChangePreviewImageAndNeedPrint = false;
        showDialog("");
        needShowLoading = true;
        changeViewSize();
    }

    @Override
    public void setPrintBeforeAction() {
        doPrintStatusQuery();
    }
}
