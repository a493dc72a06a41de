/*
 * Print-preview screen for a text item passed in the fragment arguments. Its HTML content is
 * loaded into two web views: one shown on screen, and one sized for the printer and kept invisible
 * for capture. After the on-screen view first reports its pages, changeWebViewSize sets both
 * widths, and changePrintLength later captures the print view to show the paper length. The
 * settings dialog updates the shared print count and orientation and re-lays both views. Before
 * printing, the print view is captured again, scaled to the printer width when needed, thresholded
 * and passed to doPrintStatusQuery.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectTypeContentBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.databinding.BasePreviewBinding;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.DocWebview;
import cn.milalia.jj_print.widget.PopupDialog;
import cn.milalia.jj_print.widget.StepperView;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import org.opencv.utils.ImageOpencvChangeUtils;

import com.orhanobut.logger.Logger;

public class AnswerPrintPreviewFragment extends BasePreviewFragment {
    public static final String KEY_DETAILS_TYPE = "type";
    public static final String KEY_DETAILS_BEAN = "bean";
    private SubjectTypeContentBean.ContentBean contentBean;
    /**
     * On-screen web width divided by the print width, set by changeWebViewSize; it stays 1 unless
     * the device type is DEVICE_SIX_INCH.
     */
    private float mCurrentScale = 1.0f;
    private PopupDialog popupDialog;
    //方向  0 是竖，  1 是横
    private int rotation = 0;
    /**
     * Pixel width of the print web view; it is 0 until changeWebViewSize has run, and the settings
     * dialog reads it again when the orientation changes.
     */
    private int widthPrint = 0;

    @Override
    public int getUploadFileType() {
        return 14;
    }

    /**
     * Needs layoutScrollH already laid out, otherwise its width is 0. Example: a 1080px container
     * minus 30dp (90px at density 3) gives webW 990. With device type 1 the print width is fixed at 1824
     * and the scale is about 0.54. Otherwise the print width is 990 and the scale is 1.
     */
    private void changeWebViewSize() {
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        int webW = (int) (mChildBinding.layoutScrollH.getWidth() - DensityUtils.dip2px(ixvodorApplication, 30));
        if (deviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
            mCurrentScale = webW / 1824f;
            widthPrint = 1824;
        } else {
            mCurrentScale = 1;
            widthPrint = webW;
        }
        ViewGroup.LayoutParams params = mChildBinding.layoutWeb.getLayoutParams();
        params.width = webW;
        mChildBinding.layoutWeb.setLayoutParams(params);

        FrameLayout.LayoutParams hintParams = (FrameLayout.LayoutParams) mChildBinding.layoutPrintHint.getLayoutParams();
        hintParams.width = widthPrint;
        mChildBinding.layoutPrintHint.setLayoutParams(hintParams);

        RelativeLayout.LayoutParams printWebParams = (RelativeLayout.LayoutParams) mChildBinding.webViewPrint.getLayoutParams();
        printWebParams.width = widthPrint;
        mChildBinding.webViewPrint.setLayoutParams(printWebParams);

        RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) mChildBinding.webView.getLayoutParams();
        webViewParams.width = webW;
        mChildBinding.webView.setLayoutParams(webViewParams);
        // Posted rather than run at once, so it runs on a later pass of the UI thread after the
        // layout params above are set; the two scroll calls then return the preview to its
        // top-left corner.
        mChildBinding.webView.post(() -> {
            mChildBinding.webView.changeWidth(rotation, DensityUtils.px2dip(ixvodorApplication, webW));
            mChildBinding.webView.changFontSize();
            mChildBinding.layoutScrollH.fullScroll(View.FOCUS_UP);
            mChildBinding.layoutScrollH.fullScroll(View.FOCUS_LEFT);
        });
        mChildBinding.layoutPrintHint.post(() -> {
            mChildBinding.webViewPrint.changeWidth(rotation, DensityUtils.px2dip(ixvodorApplication, widthPrint));
            mChildBinding.webViewPrint.changFontSize();
            // The length comes from a capture of webViewPrint, so it waits 400 ms after the width
            // change instead of reading the view at once.
            mChildBinding.webViewPrint.postDelayed(() -> changePrintLength(null), 400);
        });
    }

    @Override
    public void changePrintLength(Bitmap bitmap) {
        // The bitmap argument is ignored and the length always comes from a fresh capture; a null
        // capture leaves both texts as they were.
        Bitmap mBitmap = BitmapUtils.viewConversionBitmap(mChildBinding.webViewPrint);
        if (null == mBitmap) {
            return;
        }
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        Logger.e("--------changePrintLength--------->%s", mBitmap.getHeight());
        mChildBinding.textPaperNum.setText(getString(R.string.text_print_paper_length, CommonUtils.getLableLength(mBitmap.getWidth(), mBitmap.getHeight(), mPrintCount, deviceType)));
        mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
    }

    @Override
    public void onBottomLeftClick() {
        showModelPrintSetDialog();
    }

    private void showModelPrintSetDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated taps do not stack dialogs; each build reads the current rotation and print
        // count.
        if (null == popupDialog || !popupDialog.isShowing()) {
            popupDialog = new BottomPopupDialog(getContext(), R.layout.dialog_moudle_print_set_layout, true);
            StepperView stepperView = popupDialog.findViewById(R.id.text_num);
            popupDialog.setViewClickListener(R.id.image_left, view -> popupDialog.dismiss());
            popupDialog.setText(R.id.text_title, getString(R.string.text_file_print_set));
            RadioButton radioVertical = popupDialog.findViewById(R.id.radio_shu);
            RadioButton radioHorizontal = popupDialog.findViewById(R.id.radio_heng);
            //竖
            if (rotation == 0) {
                radioVertical.setChecked(true);
                radioHorizontal.setChecked(false);
            } else {
                radioVertical.setChecked(false);
                radioHorizontal.setChecked(true);
            }
            // The two rows act as one radio group: tapping either row checks its own button and
            // clears the other.
            popupDialog.setViewClickListener(R.id.layout_shu, view -> {
                radioVertical.setChecked(true);
                radioHorizontal.setChecked(false);
            });
            popupDialog.setViewClickListener(R.id.layout_heng, view -> {
                radioVertical.setChecked(false);
                radioHorizontal.setChecked(true);
            });
            stepperView.setValue(mPrintCount);
            // OK is the only path that changes state. It stores the stepper count in mPrintCount,
            // maps the checked button to rotation 0 or 1, and re-lays the on-screen view at its
            // current width and the print view at widthPrint. It then recomputes the length after
            // 400 ms.
            popupDialog.setViewClickListener(R.id.text_ok, view -> {
                popupDialog.dismiss();
                int count = stepperView.getValue();
                mPrintCount = count;
                mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, count));

                rotation = radioVertical.isChecked() ? 0 : 1;
                mChildBinding.webView.changeWidth(rotation, DensityUtils.px2dip(ixvodorApplication, mChildBinding.webView.getWidth()));
                mChildBinding.webView.changFontSize();
                mChildBinding.webViewPrint.changeWidth(rotation, DensityUtils.px2dip(ixvodorApplication, widthPrint));
                mChildBinding.webViewPrint.changFontSize();
                mChildBinding.layoutScrollH.fullScroll(View.FOCUS_UP);
                mChildBinding.layoutScrollH.fullScroll(View.FOCUS_LEFT);
                changeFangxiangText(getString(R.string.text_print_model_rotation, getString(radioVertical.isChecked() ? R.string.text_vertical : R.string.text_h)));
                mChildBinding.webView.postDelayed(() -> changePrintLength(null), 400);
            });
            // Back presses and outside taps are ignored, so the dialog closes only through
            // image_left or text_ok.
            popupDialog.setCancelable(false);
            popupDialog.setCanceledOnTouchOutside(false);
            popupDialog.show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mChildBinding.layoutBaseScroll.setVisibility(View.GONE);
        mChildBinding.layoutScrollH.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the print views laid out with a real size, which the
        // bitmap capture of webViewPrint needs.
        mChildBinding.layoutScrollPrint.setVisibility(View.INVISIBLE);
        //----------标题
        mSimpleTitleBarBuilder.setTitleText(contentBean.getTitle());
        //----------内容
        String str_body = contentBean.getContent();
        // Each CR and each LF becomes its own break, so a CR LF pair gives two: "a" CR LF "b"
        // becomes "a<br/><br/>b".
        str_body = str_body.replace("\r", "<br/>");
        str_body = str_body.replace("\n", "<br/>");
        mChildBinding.webViewPrint.loadData(str_body, "UTF-8");
        mChildBinding.webView.loadData(str_body, "UTF-8");
        // Sizing waits for the first page report and is posted on layoutScrollH so that view has a
        // width; the listener then removes itself, so later reports do not resize again.
        mChildBinding.webView.setWebChangeListener(new DocWebview.WebChangeListener() {
            @Override
            public void getPages(int pages) {
                mChildBinding.layoutScrollH.post(() -> {
                    changeWebViewSize();
                    changeFangxiangText(getString(R.string.text_print_model_rotation, getString(rotation == 0 ? R.string.text_vertical : R.string.text_h)));
                    mChildBinding.webView.setWebChangeListener(null);
                });
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        isFinishChangeView = true;
        Bundle bundle = getArguments();
        if (null != bundle) {
            // initData reads contentBean for the title and body, so the bean must be supplied
            // under KEY_DETAILS_BEAN.
            contentBean = (SubjectTypeContentBean.ContentBean) bundle.getSerializable(KEY_DETAILS_BEAN);
        }
    }

    @Override
    public boolean shouldShowPrintInfo() {
        return true;
    }

    @Override
    public void needChangeBitmap() {
    }

    @Override
    public void changeBitmapStatus() {
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public Bitmap getShowBitmap() {
        return null;
    }

    @Override
    public void setPrintBeforeAction() {
        // When the connect dialog is shown, both of its choices re-run changeWebViewSize, since
        // the device type decides the print width; printing stops here and the button is restored.
        if (containerActivity.isChangeConnectDialog(view -> changeWebViewSize(), view -> changeWebViewSize(), false)) {
            changeButtonStatus();
            return;
        }
        // The capture is taken from the print web view, not the one on screen, so its width is
        // widthPrint.
        mPreviewBitmap = BitmapUtils.viewConversionBitmap(mChildBinding.webViewPrint);
        if (null == mPreviewBitmap) {
            changeButtonStatus();
            return;
        }
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        int printerWidth = CommonUtils.getPrinterWidth();
        // With device type 1 the capture is already 1824 wide. Otherwise it is scaled to the printer
        // width with the aspect kept. Example: a 990x2000 capture at printer width 384 gives
        // height 775.
        if (deviceType != ConnectDeviceType.DEVICE_SIX_INCH) {
            mPreviewBitmap = Bitmap.createScaledBitmap(mPreviewBitmap, printerWidth, (int) (printerWidth / ((float) mPreviewBitmap.getWidth() / mPreviewBitmap.getHeight())), true);
        }
        // The scaled capture is thresholded at level 127 and replaces mPreviewBitmap before the
        // status query starts.
        mPreviewBitmap = ImageOpencvChangeUtils.getThreshold(mPreviewBitmap, 127);
        doPrintStatusQuery();
    }

    @Override
    public void setLeftClickAction() {
    }

    @Override
    public void setRightClickAction() {
        MyBluetoothDevice myBluetoothDevice = ixvodorApplication.getMyBluetoothDevice();
        String mDeviceAddress = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // With no device object and no saved address, the no-connected event is sent. The
        // disconnected event is sent only for a known device that is not connected.
        if (null == myBluetoothDevice && TextUtils.isEmpty(mDeviceAddress)) {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "答题技巧");
        } else {
            if (ixvodorApplication.isDeviceConnect()) {
                UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "答题技巧");
            } else {
                UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "答题技巧");
            }
        }
    }
}
