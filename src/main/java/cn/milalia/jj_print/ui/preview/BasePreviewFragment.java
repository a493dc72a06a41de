/*
 * Abstract base for print preview screens. It takes a bitmap from the subclass, scales it to the
 * printer width on a background task, and shows a copy scaled to the on-screen layout width. The
 * print button is ignored until that processing ends and a device is connected; it then disables
 * itself and hands off to the subclass. PrintService is bound on each resume and unbound on pause,
 * and once connected it reports back to this fragment as a status listener. receiveCanPrint sends
 * the bitmap to the printer and uploads it, and the other status callbacks re-enable the button
 * after a short delay.
 */
package cn.milalia.jj_print.ui.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleFragment;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.databinding.BasePreviewBinding;
import cn.milalia.jj_print.service.PrintService;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.ui.device.DeviceInfoActivity;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.upfile.FileUploadUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;
import cn.milalia.jj_print.widget.StepperView;
import cn.milalia.jj_print.widget.bigImage.ImageSource;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;

public abstract class BasePreviewFragment extends BaseTitleFragment<BasePreviewBinding, BasePreviewViewModel> implements DeviceConnectInfoTextView.IConnectListener, PrintStatusListener {

    public final static String KEY_PATH = "KEY_PATH";
    public final static String KEY_ENTITY = "KEY_ENTITY_ID";
    public final static String KEY_CHANGE = "KEY_CHANGE";
    /**
     * Starts as the bitmap from getShowBitmap and is replaced by its printer-width copy in
     * ChangeImageTask; this is the bitmap that is printed and uploaded.
     */
    public Bitmap mPreviewBitmap;
    protected ContainerActivity containerActivity;
    /**
     * Cleared when ChangeImageTask starts and set when its result is on screen; the print click
     * does nothing while it is false.
     */
    public boolean isFinishChangeView = false;
    protected boolean needShowLoading = false; //changeView之前先展示loading
    /**
     * When true, the end of ChangeImageTask calls setPrintBeforeAction by itself; connected()
     * clears it before reprocessing after a DPI change.
     */
    protected boolean isChangePreviewImageAndNeedPrint = false; //转换图片需要先显示loading,转换结束之后，自动打印
    private BottomPopupDialog mImagePrintSetDialog;
    /**
     * Last printer DPI seen; the default is replaced from the cache in initParam and compared in
     * connected().
     */
    private int mOldDpi = 203;
    public int mPrintCount = 1;//打印张数

    /**
     * 打印服务
     */
    public PrintService printService;
    public FileUploadUtils fileUploadUtils;
    /**
     * Result of bindService, checked in onPause so unbindService is only called after a bind that
     * reported success.
     */
    private boolean isBindService = false;

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initParam() {
        fileUploadUtils= new FileUploadUtils();
        mOldDpi = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        // containerActivity is assigned in onAttach, which must have run before this call.
        containerActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕亮屏
    }

    @Override
    public void initViewObservable() {
        mChildBinding.buttonPrint.setOnClickListener(v -> {
            Logger.e("----print click->");
            // Both guards return quietly, leaving the button enabled.
            if (!isFinishChangeView) return;
            if (!containerActivity.isDeviceConnect()) return;
            // Disabling before the hand-off stops repeated taps from starting a second job;
            // changeButtonStatus turns it back on from the status callbacks.
            mChildBinding.buttonPrint.setClickable(false);
            mChildBinding.buttonPrint.setEnabled(false);
            setPrintBeforeAction();
        });
        mChildBinding.layoutLeft.setOnClickListener(v -> {
            onBottomLeftClick();
        });
    }

    /**
     * 初始化标题
     */
    @Override
    public void initData() {
        //初始化标题
        mSimpleTitleBarBuilder.setLeftClickListener(view -> {
            setLeftClickAction();
            containerActivity.finish();
        });
        mSimpleTitleBarBuilder.inflateRightView(R.layout.layout_device_status_right)
                .setRightVisible(true)
                .setRightClickListener(view -> {
                    // The search screen opens only if no device is connected, no device object is
                    // held and both cached device entries are empty; any one of these leads to the
                    // subclass hook and then the device info screen.
                    if (!ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() == null &&
                            TextUtils.isEmpty(CacheUtils.BLUE_DEVICE.getValue(ixvodorApplication)) && TextUtils.isEmpty(CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication))) {
                        startActivity(DeviceSearchActivity.class);
                    } else {
                        setRightClickAction();
                        startActivity(DeviceInfoActivity.class);
                    }
                });
        DeviceConnectInfoTextView connectInfoView = mSimpleTitleBarBuilder.findViewById(R.id.text_connect_info);
        connectInfoView.setiConnectListener(this);
        // A null bitmap skips processing, so isFinishChangeView stays false and the print button
        // keeps doing nothing.
        mPreviewBitmap = getShowBitmap();
        if (null != mPreviewBitmap) {
            new ChangeImageTask().execute();
        }
        mChildBinding.textPrintFangxiang.setVisibility(shouldShowPrintInfo() ? View.VISIBLE : View.GONE);
        mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
    }

    @Override
    public BasePreviewViewModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(BasePreviewViewModel.class);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.e("BasePreviewFragment--->onAttach");
        containerActivity = (ContainerActivity) activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unbind failures are only logged, so leaving the screen never fails here.
            if (isBindService && mServiceConnection != null) {
                containerActivity.unbindService(mServiceConnection);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = new Intent(getContext(), PrintService.class);
        // A new bind happens on every resume, and each onServiceConnected registers this fragment
        // with the service again.
        isBindService = containerActivity.bindService(intent,
                mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }


    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.PrintServiceBinder binder = (PrintService.PrintServiceBinder) service;
            printService = binder.getService();
            printService.addPrintStatusListener(BasePreviewFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 蓝牙已连接
     *
     * @param myBluetoothDevice 连接的设备
     */
    @Override
    public void connected(MyBluetoothDevice myBluetoothDevice) {
        // Nothing is done while the container's connection-change dialog is open.
        if (containerActivity.ismConnectChangeDialogShowing()) return;
        int connectInfo = CacheUtils.FLAG_PRINTER_DPI.getValue(BaseApplication.getInstance());
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        // Reprocess only when the DPI changed and the device type matches the container's old
        // type; e.g. stored 203, cached 300, same type gives a reload with a loading dialog and no
        // auto-print. Any other case records the DPI and lets the subclass decide in
        // needChangeBitmap.
        if (connectInfo != mOldDpi && deviceType == containerActivity.getOldConnectType()) {
            //表示分辨率变化，需要重新进行图片适配处理
            mOldDpi = connectInfo;
            isChangePreviewImageAndNeedPrint = false;
            needShowLoading = true;
            showDialog("");
            doBeforeChangeConnectDevice();
            changeViewSize();
        } else {
            mOldDpi = connectInfo;
            needChangeBitmap();
        }
    }

    /**
     * 重新获取预览图并适配尺寸
     */
    protected void changeViewSize() {
        try {
            mPreviewBitmap = getShowBitmap();
            if (null == mPreviewBitmap) return;
            // A zero-sized bitmap, like any exception below, closes the screen instead of showing
            // a preview.
            if (mPreviewBitmap.getWidth() == 0 ||
                    mPreviewBitmap.getHeight() == 0) {
                containerActivity.finish();
                return;
            }
            new ChangeImageTask().execute();
        } catch (Exception e) {
            Logger.e("preview---->bitmap null");
            e.printStackTrace();
            containerActivity.finish();
        }
    }

    /**
     * Source image for the preview; called in initData and changeViewSize, where null means there
     * is nothing to show.
     */
    public abstract Bitmap getShowBitmap();

    /**
     * Called on the background thread, after the optional printer-width scaling.
     */
    public abstract void changeBitmapStatus();

    public abstract void changePrintLength(Bitmap bitmap);

    /**
     * When connected, the service is asked for printer status and the outcome arrives through the
     * listener callbacks, such as receiveCanPrint; otherwise the button is only re-enabled.
     */
    protected void doPrintStatusQuery() {
        if (containerActivity.isDeviceConnect()) {
            printService.doQueryPrinterStatus();
        } else {
            changeButtonStatus();
        }
    }

    /**
     * Subclasses return false to keep the source size and skip the printer-width scaling in
     * ChangeImageTask.
     */
    public boolean changeBitmapSize() {
        return true;
    }

    @Override
    public void receiveCanPrint() {
        // Sends one bitmap, with index 1 and the copy count from getPrintCount, to the service,
        // uploads the same bitmap under the subclass's file type, then re-enables the button.
        canPrintStatus();
        containerActivity.showPrintingDialog();
        PrintBitmapBean.BitmapInfo bitmapInfo = new PrintBitmapBean.BitmapInfo(1, mPreviewBitmap);
        List<PrintBitmapBean.BitmapInfo> bitmapInfoList = new ArrayList<>();
        bitmapInfoList.add(bitmapInfo);
        PrintBitmapBean printBitmapBean = new PrintBitmapBean(bitmapInfoList, false, getPrintCount());
        printService.doPrintBitmap(printBitmapBean);
        List<Bitmap> files = new ArrayList<>();
        files.add(mPreviewBitmap);
        int type = getUploadFileType();
        fileUploadUtils.uploadFile(files, type);
        changeButtonStatus();
    }

    public abstract int getPrintCount();

    /**
     * 选择打印数量
     */
    protected void showImagePrintSetDialog() {
        // An already visible dialog is reused rather than stacked.
        if (mImagePrintSetDialog != null && mImagePrintSetDialog.isShowing()) return;
        mImagePrintSetDialog = new BottomPopupDialog(getContext(), R.layout.dialog_image_print_set_layout, true);
        StepperView view = mImagePrintSetDialog.findViewById(R.id.text_num);
        mImagePrintSetDialog.setViewClickListener(R.id.image_left, v -> {
            mImagePrintSetDialog.dismiss();
        });
        mImagePrintSetDialog.setViewClickListener(R.id.text_ok, v -> {
            mImagePrintSetDialog.dismiss();
            // Only the OK button copies the stepper value; closing through the left image keeps
            // the old count.
            mPrintCount = view.getValue();
            mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
            // Here the length is recomputed from the printer-width bitmap, whereas setImageBitmap
            // passes the display-sized copy.
            changePrintLength(mPreviewBitmap);
        });
        mImagePrintSetDialog.setText(R.id.text_title, getString(R.string.text_preview_number));
        view.setValue(mPrintCount);
        mImagePrintSetDialog.show();
    }

    /**
     * 是否需要根据连接进行图片改变
     */
    public abstract void needChangeBitmap();

    @SuppressLint("StaticFieldLeak")
    private class ChangeImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isFinishChangeView = false;
            showDialog("");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            //进行图片宽度和长度适配 倍数缩放
            if (changeBitmapSize()) {
                int maxWidth = CommonUtils.getPrinterWidth();
                // Keeps the aspect ratio at printer width: e.g. 1000x500 with width 384 gives
                // ratio 2.0 and height 192; the cast drops any fraction.
                mPreviewBitmap = Bitmap.createScaledBitmap(mPreviewBitmap, maxWidth,
                        (int) (maxWidth / (float) ((float) mPreviewBitmap.getWidth() / mPreviewBitmap.getHeight())), true);
            }
            changeBitmapStatus();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            needShowLoading = false;
            // Posting to the view's queue holds the work until the view is attached;
            // setImageBitmap reads the layout width.
            mChildBinding.layoutImage.post(() -> {
                dismissDialog();
                setImageBitmap(mPreviewBitmap);
                isFinishChangeView = true;
                if (isChangePreviewImageAndNeedPrint) {
                    setPrintBeforeAction();
                }
            });
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        int orignWidth = bitmap.getWidth();
        int orignHeight = bitmap.getHeight();
        // Display copy at the layout width with the same ratio: e.g. 384x192 in a 1080-wide layout
        // gives 1080x540. The width must be positive or createScaledBitmap throws.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap,
                mChildBinding.layoutImage.getWidth(),
                (int) (mChildBinding.layoutImage.getWidth() / (float) ((float) orignWidth / orignHeight)), true);
        changePrintLength(newBitmap);
        int newHeight = newBitmap == null ? bitmap.getHeight() : newBitmap.getHeight();
        mChildBinding.imagePreview.setImage(ImageSource.bitmap(newBitmap == null ? bitmap : newBitmap));
        mChildBinding.imagePreview.post(() -> {
            // The container gets the preview's width and the scaled height plus 12dp, and is
            // centred horizontally.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mChildBinding.imagePreview.getWidth(), (int) (newHeight + DensityUtils.dip2px(ixvodorApplication, 12)));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mChildBinding.layoutImage.setLayoutParams(layoutParams);
        });
    }

    /**
     * 改变打印方向时，需要改变view上的文字
     *
     * @param text 方向文字
     */
    public void changeFangxiangText(String text) {
        mChildBinding.textPrintFangxiang.setText(text);
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_preview_fragment;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_print_preview;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public void receivePrintOver() {
        // End of a print job closes the printing dialog and unlocks the print button.
        containerActivity.dismissPrintingDialog();
        changeButtonStatus();
    }

    public void canPrintStatus() {
    }

    @Override
    public void disConnect() {
        changeButtonStatus();
    }

    @Override
    public void receiveCancelPrint() {
        changeButtonStatus();
    }

    @Override
    public void connecting() {

    }

    @Override
    public void clearDevice() {
        changeButtonStatus();
    }

    public abstract void setLeftClickAction();

    public abstract void setRightClickAction();

    public abstract void setPrintBeforeAction();

    public abstract boolean shouldShowPrintInfo();

    public abstract int getUploadFileType();

    public void changeButtonStatus() {
        // The main-looper handler lets service callbacks from any thread call this, and the button
        // comes back 500 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mChildBinding.buttonPrint.setEnabled(true);
            mChildBinding.buttonPrint.setClickable(true);
        }, 500);
    }

    @Override
    public void receivePrinterError(String title, int contentImage, String content, boolean reprint) {
        // The check is made again on the UI thread with isAdded, since the fragment may be
        // detached by the time the posted work runs.
        if (containerActivity == null || containerActivity.isFinishing()) return;
        containerActivity.runOnUiThread(() -> {
            if (!isAdded()) return;
            containerActivity.showPrinterStatusDialog(title, 0, "", content, "", contentImage, new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    // The dialog's right button prints again only when the service marked the
                    // error as reprintable.
                    if (reprint) {
                        receiveCanPrint();
                    }
                }
            });
            changeButtonStatus();
        });
    }

    @Override
    public void receivePrintOverHot(int content, int contentImage, int buttonContent) {
        // Text arrives as string resource ids and is resolved with getString; the dialog's buttons
        // take no action.
        if (containerActivity == null || containerActivity.isFinishing()) return;
        containerActivity.runOnUiThread(() -> {
            if (!isAdded()) return;
            containerActivity.showPrintOverHotDialog(getString(content), 0, "", getString(buttonContent), "", contentImage, new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                }
            });
            changeButtonStatus();
        });
    }

    /**
     * Hook run just before a DPI-driven reprocess in connected().
     */
    public void doBeforeChangeConnectDevice() {
    }

    //底部左边button点击
    public abstract void onBottomLeftClick();
}
