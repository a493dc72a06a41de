/*
 * Previews a formula image from a path argument, binarising it for printing and titling the screen
 * from a content bean passed in the arguments. initParam must run before initData and
 * getShowBitmap, because initData reads the bean's title and getShowBitmap decodes path. For the
 * six-inch device type the image is scaled to a fixed width and centered on a canvas twice as wide
 * before thresholding; other device types threshold the decoded image directly. Copy count changes
 * go through the shared image print dialog, and printing goes straight to the status query.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectTypeContentBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import org.opencv.utils.ImageOpencvChangeUtils;

public class FormulaPrintPreviewFragment extends BasePreviewFragment {
    private String path = "";
    /**
     * Set from the serializable "bean" argument; initData calls getTitle on it, so the argument
     * must be present.
     */
    private SubjectTypeContentBean.ContentBean contentBean;
    private int mLoadTyp = 1;

    @Override
    public void changePrintLength(Bitmap bitmap) {
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        mChildBinding.textPaperNum.setText(getString(R.string.text_print_paper_length,
                CommonUtils.getLableLength(bitmap.getWidth(), bitmap.getHeight(), mPrintCount, deviceType)));
        mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
    }

    @Override
    public void setRightClickAction() {
        MyBluetoothDevice device = ixvodorApplication.getMyBluetoothDevice();
        String name = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        if (device == null && TextUtils.isEmpty(name)) {
            // No device object and no cached device name count as never connected; otherwise the
            // event follows the application's live connection state.
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "公式打印");
        } else {
            if (ixvodorApplication.isDeviceConnect())
                UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "公式打印");
             else
                UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "公式打印");
        }
    }

    @Override
    public void changeBitmapStatus() {

    }

    @Override
    public void setLeftClickAction() {

    }

    @Override
    public int getUploadFileType() {
        return 13;
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public boolean shouldShowPrintInfo() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        mSimpleTitleBarBuilder.setTitleText(contentBean.getTitle());
    }

    @Override
    public Bitmap getShowBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        // Six-inch example: a 600x300 source has ratio 2.0, so it scales to 912x456 and is drawn
        // at x = 456 on a 1824x456 white canvas, leaving 456 white columns on each side.
        if (deviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
            int width = 912;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, (int) (width / ((float) bitmap.getWidth() / bitmap.getHeight())), true);
            // RGB_565 has no alpha channel, so the white fill becomes the background wherever the
            // scaled image is transparent.
            Bitmap background = Bitmap.createBitmap(width * 2, scaled.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(background);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(scaled, width * 0.5f, 0, null);
            // scaled is only needed until it has been drawn into background.
            scaled.recycle();
            return ImageOpencvChangeUtils.getThreshold(background, 180);
        } else {
            return ImageOpencvChangeUtils.getThreshold(bitmap, 180);
        }
    }

    @Override
    public void onBottomLeftClick() {
        showImagePrintSetDialog();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (null != arguments) {
            path = arguments.getString("KEY_PATH");
            mLoadTyp = arguments.getInt("type", 1);
            contentBean = (SubjectTypeContentBean.ContentBean) arguments.getSerializable("bean");

        }
    }

    @Override
    public void setPrintBeforeAction() {
        doPrintStatusQuery();
    }

    @Override
    public void needChangeBitmap() {
        isChangePreviewImageAndNeedPrint = false;
        showDialog("");
        needShowLoading = true;
        changeViewSize();
    }
}
