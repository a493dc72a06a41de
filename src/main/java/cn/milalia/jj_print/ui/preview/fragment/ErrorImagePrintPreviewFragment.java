/*
 * Previews an image loaded from a path argument and lets the user set a copy count and a paper
 * length before printing. initParam reads the path and the pixel flag, changeBitmapStatus
 * optionally converts mPreviewBitmap and keeps an unchanged copy in mTempPrevireBitmap, and the
 * bottom-left dialog rebuilds mPreviewBitmap from that copy at the chosen height. The chosen
 * length type and text are kept in picPreType and setPrintLength so the dialog reopens with them.
 * setPrintBeforeAction reports that type as an analytics event before querying print status.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.otherClass.PicPreType;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.CommonDialogUtils;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

public class ErrorImagePrintPreviewFragment extends BasePreviewFragment {
    private String path = "";
    //是否需要改变像素
    private boolean needChangeImagePx = false;
    /**
     * Length type chosen in the dialog; it stays TYPE_INIT, meaning the image keeps its own
     * height, until the user confirms another type.
     */
    private PicPreType picPreType = PicPreType.TYPE_INIT;
    /**
     * Raw length text from the dialog, stored before the callback turns its local copy into
     * display text, so the dialog reopens with the plain value.
     */
    private String setPrintLength = "";
    /**
     * Base copy taken in changeBitmapStatus; each dialog choice resizes from it rather than from
     * mPreviewBitmap, so repeated choices do not compound padding or scaling.
     */
    private Bitmap mTempPrevireBitmap;

    @Override
    public void setLeftClickAction() {

    }

    @Override
    public int getUploadFileType() {
        return 1;
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public Bitmap getShowBitmap() {
        // Decodes the file again on every call; nothing is cached here.
        return BitmapFactory.decodeFile(path);
    }

    @Override
    public boolean shouldShowPrintInfo() {
        return true;
    }

    @Override
    public void changePrintLength(Bitmap bitmap) {
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        // The paper length text is derived from the bitmap's width and height together with the
        // copy count and the cached device type.
        mChildBinding.textPaperNum.setText(getString(R.string.text_print_paper_length,
                CommonUtils.getLableLength(bitmap.getWidth(), bitmap.getHeight(), mPrintCount, deviceType)));
        mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
    }

    @Override
    public void changeBitmapStatus() {
        // Conversion runs only when KEY_CHANGE was true; the copy below is taken afterwards, so
        // dialog resizing starts from the converted image.
        if (needChangeImagePx) {
            mPreviewBitmap = BitmapJNIUtils.createPointBitmap(mPreviewBitmap);
        }
        // A mutable ARGB_8888 copy, so later replacements of mPreviewBitmap leave this base
        // intact; the dialog callback needs it set before it runs.
        mTempPrevireBitmap = mPreviewBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the length label at the initial-size text, matching the TYPE_INIT default of
        // picPreType.
        changeFangxiangText(getString(R.string.text_pic_print_paper_length, getString(R.string.dialog_pic_pre_init)));
    }

    @Override
    public void onBottomLeftClick() {
        showTakePictureDialog();
    }

    private void showTakePictureDialog() {
        CommonDialogUtils.showPicturePreviewPrintNumber(getContext(), getString(R.string.dialog_pic_preview_title), mPrintCount,
                picPreType, setPrintLength, (num, type, length) -> {
                    // The dialog results are stored first, so they persist for the next opening
                    // even if the resizing below fails.
                    mPrintCount = num;
                    picPreType = type;
                    setPrintLength = length;
                    mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, num));
                    try {
                        int printHeight;
                        int printWidth = mTempPrevireBitmap.getWidth();
                        // TYPE_INIT keeps the copy's own height; any other type derives it from
                        // the length text, e.g. "5" gives 5 * 10 = 50 passed to CommonUtils.getPx.
                        // Non-numeric text throws NumberFormatException, which the catch absorbs,
                        // leaving the preview as it was.
                        if (picPreType == PicPreType.TYPE_INIT) {
                            printHeight = mTempPrevireBitmap.getHeight();
                        } else {
                            printHeight = CommonUtils.getPx(Float.parseFloat(length) * 10);
                        }
                        // Taller target: a white canvas of the same width with the image at the
                        // top, e.g. 400x1000 to height 1200 adds 200 white rows below the image.
                        if (printHeight > mTempPrevireBitmap.getHeight()) {
                            Bitmap bitmap = Bitmap.createBitmap(printWidth, printHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(mTempPrevireBitmap, 0, 0, null);
                            canvas.save();
                            canvas.restore();
                            mPreviewBitmap = bitmap;
                        } else if (printHeight < mTempPrevireBitmap.getHeight()) {
                            float ratio = (float) printHeight / mTempPrevireBitmap.getHeight();
                            int cutWdith = (int) (mTempPrevireBitmap.getWidth() * ratio);
                            Bitmap tempBitmap = BitmapPicUtils.scale(mTempPrevireBitmap, cutWdith, printHeight);
                            Bitmap bitmap = Bitmap.createBitmap(printWidth, printHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(tempBitmap, (printWidth - tempBitmap.getWidth()) / 2, 0, null);
                            canvas.save();
                            canvas.restore();
                            mPreviewBitmap = bitmap;
                            // The scaled intermediate has already been drawn into bitmap, so it is
                            // released here.
                            tempBitmap.recycle();
                        } else {
                            // Equal height: mPreviewBitmap and mTempPrevireBitmap now refer to the
                            // same bitmap object.
                            mPreviewBitmap = mTempPrevireBitmap;
                        }
                        setImageBitmap(mPreviewBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs outside the try, so the label updates even when resizing failed; length
                    // is reassigned here only as display text.
                    switch (type) {
                        case TYPE_INIT:
                            length = getString(R.string.dialog_pic_pre_init);
                            break;
                        case TYPE_A4:
                            length = "A4";
                            break;
                        case TYPE_A5:
                            length = "A5";
                            break;
                        case TYPE_B5:
                            length = "B5";
                            break;
                        case TYPE_MODIFY:
                            // A custom length gets a cm suffix, e.g. "5" shows as "5cm".
                            length = length + "cm";
                            break;
                    }
                    changeFangxiangText(getString(R.string.text_pic_print_paper_length, length));
                });
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (null != arguments) {
            path = arguments.getString("KEY_PATH");
            // Bundle.getBoolean yields false when KEY_CHANGE is absent, so the conversion stays
            // off unless requested.
            needChangeImagePx = arguments.getBoolean("KEY_CHANGE");
        }
    }

    @Override
    public void setRightClickAction() {
        MyBluetoothDevice device = ixvodorApplication.getMyBluetoothDevice();
        String name = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // No device object and no cached device name count as never connected; otherwise the event
        // follows whether the application reports a live connection.
        if (device == null && TextUtils.isEmpty(name)) {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "错题打印-打印预览");
        } else {
            if (ixvodorApplication.isDeviceConnect())
                UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "错题打印-打印预览");
             else
                UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "错题打印-打印预览");
        }
    }

    @Override
    public void needChangeBitmap() {
        isChangePreviewImageAndNeedPrint = false;
        showDialog("");
        needShowLoading = true;
        changeViewSize();
    }

    @Override
    public void setPrintBeforeAction() {
        // Reports the length type last confirmed in the dialog, or TYPE_INIT if it was never
        // confirmed, then the print event, then starts the status query.
        switch (picPreType) {
            case TYPE_INIT:
                UMengEvent.onEvent("ANDROID_TAKE_DETAILS_LEGNTH_TYPE", "初始");
                break;
            case TYPE_A4:
                UMengEvent.onEvent("ANDROID_TAKE_DETAILS_LEGNTH_TYPE", "A4");
                break;
            case TYPE_A5:
                UMengEvent.onEvent("ANDROID_TAKE_DETAILS_LEGNTH_TYPE", "A5");
                break;
            case TYPE_B5:
                UMengEvent.onEvent("ANDROID_TAKE_DETAILS_LEGNTH_TYPE", "B5");
                break;
            case TYPE_MODIFY:
                UMengEvent.onEvent("ANDROID_TAKE_DETAILS_LEGNTH_TYPE", "自定义");
                break;
        }
        UMengEvent.onEvent("ANDROID_TAKE_DETAILS_PRINT_NOW");
        doPrintStatusQuery();
    }
}
