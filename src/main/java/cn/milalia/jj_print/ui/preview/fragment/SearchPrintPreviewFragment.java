/*
 * Shows and prints a search result image read from the path in the arguments, with print info
 * hidden. getShowBitmap decodes that file on each call. changeBitmapStatus converts the preview
 * with BitmapJNIUtils.createPointBitmap only when the KEY_CHANGE argument is true. Printing logs
 * an event and goes through the connect-change check before querying printer status.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.event.ChangeViewSizeEvent;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import org.greenrobot.eventbus.EventBus;

public class SearchPrintPreviewFragment extends BasePreviewFragment {

    private String path = "";
    /**
     * Read from KEY_CHANGE; stays false when no arguments are passed.
     */
    private boolean needChangeImagePx = false;

    @Override
    public boolean shouldShowPrintInfo() {
        return false;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("KEY_PATH");
            needChangeImagePx = bundle.getBoolean("KEY_CHANGE");
        }
    }

    @Override
    public void onBottomLeftClick() {
        showImagePrintSetDialog();
    }

    @Override
    public void setLeftClickAction() {

    }

    @Override
    public void setRightClickAction() {
        MyBluetoothDevice device = ixvodorApplication.getMyBluetoothDevice();
        String twoBlueAddress = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // The no-connected event is logged when no device or second address is known.
        if (device != null || !TextUtils.isEmpty(twoBlueAddress)) {
            if (ixvodorApplication.isDeviceConnect()) {
                //已连接
                UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "搜题打印-打印预览");
            } else {
                UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "搜题打印-打印预览");
            }
        } else {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "搜题打印-打印预览");
        }
    }

    @Override
    public void setPrintBeforeAction() {
        UMengEvent.onEvent("ANDROID_SEARCH_PRINT");

        // The third argument is fixed at false here, unlike the paper fragment, which compares
        // saved and current connect types.
        if (containerActivity.isChangeConnectDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                containerActivity.finish();
                EventBus.getDefault().post(new ChangeViewSizeEvent());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPrintStatusQuery();
            }
        }, false)) {
            return;
        }
        doPrintStatusQuery();

    }

    @Override
    public void needChangeBitmap() {

    }

    @Override
    public void changeBitmapStatus() {
        if (needChangeImagePx) {
            mPreviewBitmap = BitmapJNIUtils.createPointBitmap(mPreviewBitmap);
        }
    }

    @Override
    public void changePrintLength(Bitmap showBitmap) {
        mChildBinding.textPaperNum.setText(getString(R.string
                .text_print_paper_length, CommonUtils.getLableLength(showBitmap.getWidth(),
                showBitmap.getHeight(), mPrintCount, containerActivity.getOldConnectType())));
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public Bitmap getShowBitmap() {
        // Decoded with default options on every call; BitmapFactory returns null when the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    @Override
    public int getUploadFileType() {
        // The subclass for similar-question prints overrides only this value, returning 7.
        return 2;
    }

}
