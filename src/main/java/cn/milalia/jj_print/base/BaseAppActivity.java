/*
 * Base activity that the app's screens extend; it keeps the user's chosen locale, a fixed font
 * scale and portrait orientation, and manages the loading, printing, device and permission dialogs
 * those screens share. Between onCreate and onDestroy each instance is registered with the default
 * EventBus, so every live screen receives the Bluetooth, print and device-status events handled
 * here. Most dialog methods act only when this activity's class matches the class of AppManager's
 * current activity, so only the screen on top shows them. onResume restarts ConnectService when
 * the application flag says it should be running but the system no longer lists it. Permission
 * requests go through RxPermissions, and each result is routed to a refusal dialog, a rationale
 * dialog or the doAgreePermission hook.
 */
package cn.milalia.jj_print.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.constant.EventConstant;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.event.BluetoothDisconnectEvent;
import cn.milalia.jj_print.event.CanPrintEvent;
import cn.milalia.jj_print.event.CancelPrintEvent;
import cn.milalia.jj_print.event.DeviceInfoDialogEvent;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.event.StopPrintEvent;
import cn.milalia.jj_print.otherClass.PrintAnnotate;
import cn.milalia.jj_print.service.ConnectService;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.PermissionUtil;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

import cn.company.lib.base.AppManager;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import cn.company.lib.base.IBaseView;
import cn.milalia.jj_print.utils.LocaleUtils;
import com.orhanobut.logger.Logger;

public abstract class BaseAppActivity extends RxAppCompatActivity implements IBaseView {
    /**
     * Page name passed to MobclickAgent page start and end calls; set from setUMengTag in
     * onCreate, and an empty or null value skips page tracking.
     */
    private String mUMengTag = "";
    /**
     * 依附主窗口显示的窗口dialog
     */
    private PopupDialog dialog;
    /**
     * Dialog shown by isChangeConnectDialog; it is also checked by ismConnectChangeDialogShowing
     * so callers can avoid stacking prompts.
     */
    private PopupDialog mConnectChangeDialog;
    /**
     * Loading dialog built once on first use by loadingFileDialog and then reused, with only its
     * text replaced on later calls.
     */
    private PopupDialog LoadingSearchDialog;
    /**
     * GIF loading dialog, also built once and reused; its cancel view is hidden each time the
     * dialog is set up.
     */
    private PopupDialog loadGifDialog;
    /**
     * app状态显示窗口
     */
    private PopupDialog popupDialog;
    /**
     * 打印进度窗口
     */
    private PopupDialog printingDialog;
    /**
     * 设备不正确dialog
     */
    private PopupDialog wrongDeviceDialog;
    /**
     * 打印超温dialog
     */
    private PopupDialog overHotDialog;
    /**
     * No-device prompt; its reference is kept so a second request while it is showing is ignored
     * instead of opening another copy.
     */
    private PopupDialog noDeviceDialog;
    /**
     * Dialog for a permission denied without rationale; reset to null when either button is
     * pressed so the next refusal builds a new one.
     */
    private PopupDialog mRefuseDialog;
    /**
     * Rationale dialog shown when the system says the permission request can still be explained to
     * the user; cleared on either button.
     */
    private PopupDialog mPermissionDialog;
    /**
     * Application instance cast from BaseApplication in onCreate; the connection state, the
     * service flag and cached settings are all read through it.
     */
    public IxvodorApplication ixvodorApplication;
    /**
     * Only the most recent permission subscription is kept here and disposed in onDestroy.
     */
    private Disposable mPermissionDisposable;
    /**
     * Last device connection type this screen has seen; loaded from the cache in onCreate and
     * compared against the cache by isChangeConnectDialog.
     */
    private int mOldConnectType = 0;

    /**
     * Receives one callback per requested permission, chosen by the result that RxPermissions
     * emits for that permission.
     */
    public interface PermissionCallBack {
        void agreePermission(String permissionName);

        void refusePermission(String permissionName);

        void shouldShowRequestPermission(String permissionName);
    }

    /**
     * True between onPause and the next onResume; showDeviceInfoDialog ignores events while it is
     * set.
     */
    public boolean isActivityPause = false;

    /**
     * Wraps the incoming context with the stored language locale before it is attached, so every
     * resource this activity loads resolves in the user's chosen language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LocaleUtils.updateLocaleLanguage(newBase, LocaleUtils.getLanguageLocale(newBase));
        super.attachBaseContext(context);
    }

    /**
     * 依附设备蓝牙连接是否断开
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bluetoothDisconnect(BluetoothDisconnectEvent event) {
        // Only the print preview screen reacts, and only when it is the current activity; other
        // screens ignore the disconnect.
        if (AppPrintPreviewActivity.class.equals(AppManager.getAppManager().currentActivity().getClass())) {
            /*打印预览页面蓝牙断开了！*/
            showNoConnectDialog(R.string.dialog_error_no_connect);
        }
    }

    /**
     * Closes the printing progress dialog when printing ends, fails or the connection breaks; any
     * other PrintEvent type leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissPrintingDialog(PrintEvent event) {
        if (event.getmEventType() == EventConstant.EVENT_PRINT_OVER
                || event.getmEventType() == EventConstant.EVENT_PRINT_ERROR
                || event.getmEventType() == EventConstant.EVENT_CONNECT_STATUS_BREAK) {
            dismissPrintingDialog();
        }
    }

    public void dismissPrintingDialog() {
        dismissPopDialog(printingDialog);
    }

    /**
     * Shared dismiss helper; it skips a null dialog or a finishing activity, and swallows any
     * exception after printing it.
     */
    private void dismissPopDialog(PopupDialog popupDialog) {
        try {
            if (isFinishing()) {
                return;
            }
            if (popupDialog == null) {
                return;
            }

            // Unwraps the dialog's context to find the activity that owns it; dismissing a dialog
            // whose activity is finishing or destroyed is avoided by the check below.
            Context context = ((ContextWrapper) popupDialog.getContext()).getBaseContext();
            if (context instanceof Activity) {//判断是否是Act
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {//进行判空性判断
                    if (popupDialog.isShowing()) {
                        popupDialog.dismiss();
                    }
                }
            } else {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike dismissPopDialog there is no isFinishing check, so this still dismisses while the
     * activity is being destroyed, where isFinishing is usually true.
     */
    private void dismissOnDestroy(PopupDialog popupDialog) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    /**
     * Forces fontScale back to 1 on every resources lookup, so text sizes ignore the system font
     * size setting; for example a system scale of 1.3 is rewritten to 1 before the resources are
     * returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale != 1){
                configuration.fontScale = 1;
            }
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 判断连接的蓝牙设备是否切换了
     *
     * @param onClickListener
     */
    public boolean isChangeConnectDialog(final View.OnClickListener onClickListener, final View.OnClickListener onCancel, boolean hasChange) {
        // Returns true only when it actually shows the dialog. With hasChange false, a cached type
        // equal to mOldConnectType returns false; for example an old type of 0 and a cached value
        // of 1 shows the dialog and stores 1, so the next call with 1 returns false.
        int value = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        if (!hasChange) {
            if (value == mOldConnectType) {
                return false;
            }
        }
        // A dialog already on screen wins, and mOldConnectType is not updated in that case, so the
        // change is still detected on a later call.
        if (mConnectChangeDialog != null && mConnectChangeDialog.isShowing()) {
            return false;
        }
        mOldConnectType = value;
        // Both listeners are invoked with a null view, so callers must not rely on the view
        // argument.
        mConnectChangeDialog = new AppDialogBuilder(this)
                .setContent(R.string.dialog_connect_change)
                .setRightString(R.string.dialog_error_ok)
                .isShowTitle(false)
                .setCancelOutOutSide(false)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {
                        /*提示当前连接的设备类型切换了*/
                        onCancel.onClick(null);
                    }

                    @Override
                    public void onRightClick() {
                        onClickListener.onClick(null);
                    }
                }).build();
        mConnectChangeDialog.show();
        return true;
    }

    /**
     * 判断是否已经连接了设备
     *
     * @return
     */
    public boolean isDeviceConnect() {
        // Counts as connected only when the application reports a connection and also holds a
        // device object; otherwise the no-device prompt is offered, and that prompt appears only
        // if this screen is on top.
        boolean isConnect = false;
        if (ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() != null) {
            isConnect = true;
        }
        if (!isConnect) {
            showNoConnectDialog(R.string.dialog_error_no_device);
        }
        return isConnect;
    }

    /**
     * 加载框
     */
    public void loadingFileDialog(String message) {
        // The dialog is built and shown inside runOnUiThread, so this method can be called from a
        // background thread.
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (LoadingSearchDialog == null) {
                LoadingSearchDialog = new PopupDialog(this, R.layout.dialog_ocr_loading, true);
                LoadingSearchDialog.setCancelable(false);
                LoadingSearchDialog.setCanceledOnTouchOutside(false);
            }

            LoadingSearchDialog.setText(R.id.text_load, message);
            if (!LoadingSearchDialog.isShowing()) {
                LoadingSearchDialog.show();
            }
        });

    }

    /**
     * gif加载框
     */
    public void loadingGifDialog(String message) {
        // Unlike loadingFileDialog this builds and shows the dialog directly on the calling
        // thread, without runOnUiThread.
        if (isFinishing()) {
            return;
        }
        if (loadGifDialog == null) {
            loadGifDialog = new PopupDialog(this, R.layout.dialog_file_loading_layout, true);
            loadGifDialog.setCancelable(false);
            loadGifDialog.setCanceledOnTouchOutside(false);
        }
        loadGifDialog.setText(R.id.text_load, message);
        loadGifDialog.setVisibility(R.id.image_cancel, View.GONE);
        if (!loadGifDialog.isShowing()) {
            // The cancel listener, which finishes this activity, is attached only when the dialog
            // is about to be shown.
            loadGifDialog.setViewClickListener(R.id.image_cancel, view -> {
                finish();
            });
            loadGifDialog.show();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.e("------------->onConfigurationChanged = %s", newConfig.fontScale);
        // Calls getResources to apply its fontScale reset again whenever the system reports a
        // non-default scale.
        if (newConfig.fontScale != 1) {
            getResources();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android 8.0 throws an IllegalStateException when a translucent or floating activity
        // requests a fixed orientation, so that version asks for an unspecified orientation and
        // every other version locks to portrait.
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        /*安卓8.0上半透明或浮动的Activity请求屏幕方向会抛出 IllegalStateException*/
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // On that version a translucent window also has its stored orientation reset through
            // reflection, because the setRequestedOrientation override below skips the call for
            // such windows.
            fixOrientation();
        }
        mUMengTag = setUMengTag();
        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
        // Registration must come after ixvodorApplication is set, because the event handlers read
        // it; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Takes the current connection type as the baseline, so isChangeConnectDialog only reacts
        // to changes made after this screen was created.
        mOldConnectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
    }

    /**
     * 通过反射把当前Activity的屏幕方向改为未指定
     */
    private void fixOrientation() {
        try {
            // Writes directly into Activity's private ActivityInfo field; any reflection failure
            // is printed and leaves the orientation as it was.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过反射判断当前窗口是否为半透明或浮动
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window style attributes and calls the hidden static
            // ActivityInfo check on them; any reflection failure makes the method report false.
            int[] styleable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray typedArray = obtainStyledAttributes(styleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucentOrFloating = (Boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onDestroy() {
        // Only the loading, GIF and printing dialogs and the main loading dialog are closed here;
        // the EventBus registration from onCreate and the permission subscription are released as
        // well.
        super.onDestroy();
        dismissFileLoading();
        dismissOnDestroy(dialog);
        dismissOnDestroy(LoadingSearchDialog);
        dismissOnDestroy(loadGifDialog);
        dismissOnDestroy(printingDialog);
        if (mPermissionDisposable != null) {
            mPermissionDisposable.dispose();
            mPermissionDisposable = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before page tracking so showDeviceInfoDialog stops reacting as soon as the screen
        // leaves the foreground.
        isActivityPause = true;
        if (!TextUtils.isEmpty(mUMengTag)) {
            MobclickAgent.onPageEnd(mUMengTag);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityPause = false;
        if (!TextUtils.isEmpty(mUMengTag)) {
            MobclickAgent.onPageStart(mUMengTag);
        }
        MobclickAgent.onResume(this);

        /*进行程序，activity之间的跳转时，先判断服务是否被系统关闭了*/
        if (ixvodorApplication.isServiceRunnig()) {
            String printerService = ConnectService.class.getSimpleName();
            boolean serviceRunning = CommonUtils.isServiceRunning(BaseAppActivity.this, printerService);
            if (!serviceRunning) {
                // Posting a connection break first lets every registered screen close its printing
                // dialog before the service is started again.
                PrintEvent printEvent = new PrintEvent();
                printEvent.setmEventType(EventConstant.EVENT_CONNECT_STATUS_BREAK);
                EventBus.getDefault().post(printEvent);
                Logger.i("======" + printerService + "服务已经被系统关闭，，，，需要重新启动打印服务=======");
                startPrinterService();
            } else {
                Logger.i("======" + printerService + " 服务正在运行中");
            }
        }
    }

    /**
     * requestEach emits one result per permission name, so the callback can run several times; for
     * example two names, one granted and one denied permanently, give one agreePermission call and
     * one refusePermission call.
     */
    public void requestPermission(PermissionCallBack permissionCallBack, String... permissionName) {

        RxPermissions rxPermissions = new RxPermissions(this);
        try {
            mPermissionDisposable = rxPermissions.requestEach(permissionName)
                    .subscribe(permission -> { // will emit 1 Permission object
                        // The branch order matters: a granted permission is handled first, then a
                        // denial that can still be explained, and any other denial counts as
                        // refused.
                        if (permission.granted) {
                            permissionCallBack.agreePermission(permission.name);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            permissionCallBack.shouldShowRequestPermission(permission.name);
                        } else {
                            permissionCallBack.refusePermission(permission.name);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 8.0 translucent or floating windows ignore every orientation request to avoid the
     * platform exception; other cases pass through unchanged.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeviceInfoDialog(DeviceInfoDialogEvent event) {
        // Events that arrive while this screen is paused are dropped, not queued.
        if (isActivityPause) {
            return;
        }
        // Because && binds tighter than ||, a class marked with PrintAnnotate always shows the
        // dialog, while other classes need both isCanShow and being the current activity.
        if (getClass().getAnnotation(PrintAnnotate.class) != null ||
                event.isCanShow() && getClass().equals(AppManager.getAppManager().currentActivity().getClass())) {
            showPrinterStatusDialog(event.getContent(), event.getImageTop(), event.getLeftString(),
                    event.getRihtString(), event.getTitle(), event.getImageContent(), new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onRightClick() {
                            // The right button either resumes printing through CanPrintEvent,
                            // passing on where the status query came from, or stops it; the left
                            // button always stops.
                            if (event.isCanPrint()) {
                                /*更新 当前的状态，并执行打印*/
                                EventBus.getDefault().post(new CanPrintEvent(true, event.getQueryPrinterStatusFrom()));
                            } else {
                                /*状态不能打印，取消服务*/
                                EventBus.getDefault().post(new StopPrintEvent());
                            }
                        }

                        @Override
                        public void onLeftClick() {
                            /*取消打印*/
                            EventBus.getDefault().post(new StopPrintEvent());
                        }
                    });
        }
    }

    /**
     * 加载菊花显示框
     *
     * @param message
     */
    public void showDialog(String message) {
        if (isFinishing()) {
            return;
        }
        // The loading spinner is shown only on the top screen, which avoids showing a dialog on an
        // activity that is in the background.
        if (!getClass().equals(AppManager.getAppManager().currentActivity().getClass())) {
            return;
        }
        runOnUiThread(() -> {
            if (dialog == null) {
                dialog = new PopupDialog(this, R.layout.dialog_loading_layout, true);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            // Text is applied only when the dialog is not already showing, so a call made while it
            // is visible keeps the old message.
            if (!dialog.isShowing()) {
                if (TextUtils.isEmpty(message)) {
                    dialog.setVisibility(R.id.text_load, View.GONE);
                } else {
                    dialog.setVisibility(R.id.text_load, View.VISIBLE);
                    dialog.setText(R.id.text_load, message);
                }
                dialog.show();
            }
        });

    }

    /**
     * 标签设备不正确弹框展示
     */
    public void showLabelWrongDeviceDialog() {
        // Only one wrong-device prompt at a time; a new dialog is built for every call made while
        // none is showing.
        if (wrongDeviceDialog != null && wrongDeviceDialog.isShowing()) {
            return;
        }
        wrongDeviceDialog = new AppDialogBuilder(this)
                .isShowTitle(false)
                .setContent(R.string.dialog_label_wrong_device)
                .setRightString(R.string.dialog_label_wrong_device_ok)
                .setCancelOutOutSide(false)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {
                        /*暂时先不做处理吧*/
                    }

                    @Override
                    public void onRightClick() {
                        /*关闭首页以外的其他页面*/
                        int value = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
                        if (value == ThemeTypeConstant.THEME_STUDY) {
                            AppManager.getAppManager().finishOtherActivity(HomeActivity.class);
                        } else {
                            AppManager.getAppManager().finishOtherActivity(GapHomeActivity.class);
                        }
                    }
                }).build();
        wrongDeviceDialog.show();
    }

    /**
     * 显示没有连接设备的提示信息
     */
    public void showNoConnectDialog(int message) {
        // Only the top screen may show this prompt, which keeps several registered screens from
        // each opening one.
        if (!getClass().equals(AppManager.getAppManager().currentActivity().getClass())) {
            return;
        }
        if (noDeviceDialog != null && noDeviceDialog.isShowing()) {
            return;
        }
        noDeviceDialog = new AppDialogBuilder(BaseAppActivity.this)
                .setContent(getString(message))
                .setTopImageRes(R.drawable.ic_dialog_top)
                .setTopMarginLeft(true)
                .setLeftString(getString(R.string.dialog_cancel))
                .setRightString(getString(R.string.text_status_no_connect))
                .isShowTitle(false)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {
                        /*暂时先不做处理吧*/
                    }

                    @Override
                    public void onRightClick() {
                        /*此处需要跳转到查找设备界面，进行自动搜索连接*/
                        Intent intent = new Intent(BaseAppActivity.this, DeviceSearchActivity.class);
                        // The search screen receives auto_search set to true so that it can start
                        // searching on arrival.
                        intent.putExtra("auto_search", true);
                        startActivity(intent);
                    }
                }).build();
        noDeviceDialog.show();
    }

    /**
     * 显示故障弹框
     *
     * @param message
     */
    public void showPrintOverHotDialog(final String message, final int imageTop, final String leftString, final String rightString, final String title, final int contentImage, final AppDialogBuilder.OnViewClickListener onViewClick) {
        if (isFinishing()) {
            return;
        }
        // Skips the call while a previous over-temperature dialog is still visible, so repeated
        // warnings do not stack.
        if (overHotDialog != null && overHotDialog.isShowing()) {
            return;
        }
        overHotDialog = new AppDialogBuilder(this)
                .setContent(message)
                .setTopImageRes(imageTop)
                .setLeftString(leftString)
                .setRightString(rightString)
                .setContentImageRes(contentImage)
                .isShowTitle(!TextUtils.isEmpty(title))
                .setCancelOutOutSide(false)
                .onViewClickListener(onViewClick).build();
        overHotDialog.show();
    }

    /**
     * 显示打印机状态弹框
     *
     * @param message
     */
    public void showPrinterStatusDialog(final String message, final int imageTop, final String leftString, final String rightString, final String title, final int contentImage, final AppDialogBuilder.OnViewClickListener onViewClick) {
        // There is no check for a dialog already showing, so each call builds and shows a new
        // dialog and replaces the popupDialog reference.
        if (isFinishing()) {
            return;
        }

        popupDialog = new AppDialogBuilder(this)
                .setContent(message)
                .setTopImageRes(imageTop)
                .setLeftString(leftString)
                .setRightString(rightString)
                .setContentImageRes(contentImage)
                .isShowTitle(!TextUtils.isEmpty(title))
                .setCancelOutOutSide(false)
                .onViewClickListener(onViewClick).build();
        popupDialog.show();
    }

    /**
     * 显示正在打印的  进度条dialog
     */
    public void showPrintingDialog() {
        // Shown only on the top screen and only once at a time; a new dialog is built whenever
        // none is showing.
        if (!getClass().equals(AppManager.getAppManager().currentActivity().getClass())) {
            return;
        }
        if (printingDialog != null && printingDialog.isShowing()) {
            return;
        }
        printingDialog = new PopupDialog(BaseAppActivity.this, R.layout.layout_printing_diallog_layout, true);
        TextView textView = (TextView) printingDialog.findViewById(R.id.image_cancel);
        // After the cancel request is posted the button switches to a cancelling label and is
        // disabled, so each dialog sends at most one CancelPrintEvent.
        textView.setOnClickListener(v -> {/*取消了打印操作了*/
            EventBus.getDefault().post(new CancelPrintEvent());
            textView.setText(R.string.dialog_cancel_ing);
            textView.setEnabled(false);
            textView.setClickable(false);
        });
        // It cannot be dismissed by back press or outside touch; it closes only through
        // dismissPrintingDialog, which the PrintEvent handler calls.
        printingDialog.setCancelable(false);
        printingDialog.setCanceledOnTouchOutside(false);
        printingDialog.show();
    }

    /**
     * 启动打印服务
     */
    public void startPrinterService() {
        String printerService = ConnectService.class.getSimpleName();
        // The service is looked up by its simple class name in the system's list of running
        // services; nothing is done if it is found.
        if (CommonUtils.isServiceRunning(BaseAppActivity.this, printerService)) {
            /*后台打印服务已经在运行中*/
        } else {
            Logger.i("startPrinterService-->%s", System.currentTimeMillis());
            Intent intent = new Intent(BaseAppActivity.this, ConnectService.class);
            // Android 8.0 and later require startForegroundService to start a service from here,
            // while older versions use startService.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(intent);
            } else {
                startForegroundService(intent);
            }
            // This flag makes onResume on every screen check the service and restart it if the
            // system has stopped it.
            ixvodorApplication.setServiceRunnig(true);
        }
    }

    /**
     * finishApp decides whether cancelling the refusal dialog closes all activities in this task
     * through finishAffinity.
     */
    private void requestPermissionDialog(boolean finishApp, String... permissionName) {
        requestPermission(new PermissionCallBack() {
            @Override
            public void agreePermission(String permissionName) {
                Logger.e("getPermission---->%s", permissionName);
                // Runs once for each granted permission, so a request for several permissions can
                // call doAgreePermission more than once.
                doAgreePermission();
            }


            @Override
            public void refusePermission(String permissionName) {
                // A refusal dialog already on screen absorbs further refusals from the same
                // request.
                if (mRefuseDialog != null && mRefuseDialog.isShowing()) {
                    return;
                }
                mRefuseDialog = new AppDialogBuilder(BaseAppActivity.this)
                        .setCancelOutOutSide(false)
                        .setTitle(R.string.dialog_permission_title)
                        .setContent(R.string.dialog_permission_content)
                        .setLeftString(R.string.dialog_cancel)
                        .setRightString(R.string.dialog_permission_right)
                        .setAllDismission(false)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onLeftClick() {
                                mRefuseDialog = null;
                                if (finishApp) {
                                    BaseAppActivity.this.finishAffinity();
                                }
                            }

                            @Override
                            public void onRightClick() {
                                mRefuseDialog = null;
                                // Opens the system settings page for the app, because a permission
                                // that was denied this way can only be granted there.
                                PermissionUtil.goToSetting(getApplicationContext());
                            }
                        }).build();
                mRefuseDialog.show();
            }

            @Override
            public void shouldShowRequestPermission(String permissionName) {
                // Both buttons just clear the reference; requesting the permission again is left
                // to the caller.
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    return;
                }
                mPermissionDialog = new AppDialogBuilder(BaseAppActivity.this)
                        .setCancelOutOutSide(false)
                        .isShowTitle(false)
                        .setContent(R.string.dialog_permission_content_refuse)
                        .setRightString(R.string.dialog_permission_right_refuse)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onLeftClick() {
                                mPermissionDialog = null;
                            }

                            @Override
                            public void onRightClick() {
                                mPermissionDialog = null;
                            }
                        }).build();
                mPermissionDialog.show();
            }
        }, permissionName);
    }

    public void dismissDialog() {
        dismissPopDialog(dialog);
    }

    public void dismissFileLoading() {
        dismissPopDialog(LoadingSearchDialog);
    }

    public void dismissGifDialog() {
        dismissPopDialog(loadGifDialog);
    }

    /**
     * 权限申请通过后的回调
     */
    public void doAgreePermission() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Replaces the AppCompat delegate with the skin library's delegate so views created by
        // this activity take the current skin.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    public int getOldConnectType() {
        return mOldConnectType;
    }

    @Override
    public abstract void initData();

    @Override
    public abstract void initParam();

    @Override
    public abstract void initViewObservable();

    public boolean ismConnectChangeDialogShowing() {
        // Lets callers avoid opening another dialog on top of the connection-change prompt.
        return mConnectChangeDialog != null && mConnectChangeDialog.isShowing();
    }

    public void requestPermissionDialogExitApp(String... permissionName) {
        // Same flow as requestPermissionDialogNormal, except that cancelling the refusal dialog
        // closes every activity in this task.
        requestPermissionDialog(true, permissionName);
    }

    public void requestPermissionDialogNormal(String... permissionName) {
        requestPermissionDialog(false, permissionName);
    }

    /**
     * Returns the page name used for analytics; returning an empty string or null disables page
     * tracking for the subclass.
     */
    public abstract String setUMengTag();

    /**
     * Lets a subclass reset the baseline type so that the next isChangeConnectDialog call compares
     * against the new value.
     */
    public void setmOldConnectType(int mOldConnectType) {
        this.mOldConnectType = mOldConnectType;
    }

}
