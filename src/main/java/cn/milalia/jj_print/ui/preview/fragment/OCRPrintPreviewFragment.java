/*
 * Print preview for a single image file whose path arrives as the KEY_PATH argument. getShowBitmap
 * decodes the file for display, and changeBitmapStatus converts the preview with a fixed OpenCV
 * adjustment. Before printing, the activity may first show a connect-change dialog. Once printing
 * is allowed, a history row for the file is saved with upload type 8, the same value
 * getUploadFileType reports.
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
import cn.milalia.jj_print.event.ChangeViewSizeEvent;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import java.util.Date;

import org.opencv.utils.ImageOpencvChangeUtils;

import org.greenrobot.eventbus.EventBus;

public class OCRPrintPreviewFragment extends BasePreviewFragment {

    /**
     * Image file path; it is also stored as the preview of each history row.
     */
    private String path = "";

    @Override
    public void canPrintStatus() {
        super.canPrintStatus();
        BaseAllImageEntity entity = new BaseAllImageEntity();
        entity.setFromType(OtherImageSaveDbConstant.FROM_OCR_PRINT);
        entity.setPreview(path);
        entity.setUploadType(8);
        entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
        entity.setTime(new Date());
        LocalDB.getInstance().getBaseAllImageDao().addBaseAllImageEntity(entity);
    }

    @Override
    public void changePrintLength(Bitmap bitmap) {
        // The paper length comes from the image size, the copy count and the activity's previous
        // connect type.
        mChildBinding.textPaperNum
                .setText(getString(R.string.text_print_paper_length,
                        CommonUtils.getLableLength(bitmap.getWidth(), bitmap.getHeight(), mPrintCount,
                                containerActivity.getOldConnectType())));
    }

    @Override
    public boolean shouldShowPrintInfo() {
        return false;
    }

    @Override
    public void onBottomLeftClick() {
        showImagePrintSetDialog();
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public void needChangeBitmap() {

    }

    @Override
    public void changeBitmapStatus() {
        mPreviewBitmap = ImageOpencvChangeUtils.changeBitmap(mPreviewBitmap, 35,
                false, false, false);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            path = arguments.getString("KEY_PATH");
        }
    }

    @Override
    public void setPrintBeforeAction() {
        // While the dialog is shown, printing continues only through its buttons: the first closes
        // the activity and posts ChangeViewSizeEvent, the second runs the status query.
        boolean isShow = containerActivity.isChangeConnectDialog(view -> {
            containerActivity.finish();
            EventBus.getDefault().post(new ChangeViewSizeEvent());
        }, view -> {
            doPrintStatusQuery();
        }, false);
        if (isShow) {
            return;
        }
        // No dialog was needed, so the printer status is queried at once.
        doPrintStatusQuery();
    }

    @Override
    public int getUploadFileType() {
        return 8;
    }

    @Override
    public void setLeftClickAction() {

    }

    @Override
    public void setRightClickAction() {

        MyBluetoothDevice myBluetoothDevice = ixvodorApplication.getMyBluetoothDevice();
        String mac = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // Analytics only: with no device object and an empty TWO_BLUE_DEVICE value it logs
        // not-connected and stops; otherwise it logs connected or disconnected.
        if (myBluetoothDevice == null && TextUtils.isEmpty(mac)) {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "文字识别-打印预览");
            return;
        }
        if (ixvodorApplication.isDeviceConnect()) {
            UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "文字识别-打印预览");
        } else {
            UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "文字识别-打印预览");
        }
    }

    @Override
    public Bitmap getShowBitmap() {
        // decodeFile returns null when the file can't be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
