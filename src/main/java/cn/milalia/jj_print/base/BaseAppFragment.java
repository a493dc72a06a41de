/*
 * Base fragment that gives subclasses shared dialogs, analytics page tracking, runtime permission
 * handling and upkeep of the print service. onViewCreated captures the analytics tag from the
 * subclass and the application instance, and onResume, isDeviceConnect and startPrinterService
 * depend on both. onResume and onPause bracket the page in MobclickAgent. When the application
 * flag says the service was started, onResume also restarts ConnectService if the system has
 * stopped it. Permission requests go through RxPermissions, which sends one result per permission
 * to a callback; requestPermissionDialog turns those results into a retry dialog or a
 * go-to-settings dialog.
 */
package cn.milalia.jj_print.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.constant.EventConstant;
import cn.milalia.jj_print.event.PrintEvent;
import cn.milalia.jj_print.service.ConnectService;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.PermissionUtil;
import cn.milalia.jj_print.utils.UserManagerUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import cn.company.lib.base.AppManager;
import cn.company.lib.base.IBaseView;
import com.trello.rxlifecycle3.components.support.RxFragment;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;

public abstract class BaseAppFragment extends RxFragment implements IBaseView {
    /**
     * Dialog for a permission that was denied but may still be asked for again; it is kept in a
     * field so a second denial does not stack another copy while one is showing.
     */
    private PopupDialog mPermissionDialog;
    /**
     * Dialog for a permission denied with no further prompting allowed; either button resets it to
     * null so the next refusal builds a fresh one.
     */
    private PopupDialog mRefuseDialog;
    /**
     * UM统计
     */
    private String mUMengTag = "";
    /**
     * Shared application instance that holds the device connection state and the flag recording
     * whether the print service was started.
     */
    public IxvodorApplication ixvodorApplication;
    /**
     * 没有连接设备的弹窗
     */
    private PopupDialog noDeviceDialog;

    /**
     * Subscription from the latest requestPermission call; it is disposed and cleared in onDestroy
     * so results that arrive after destruction do not reach the callback.
     */
    private Disposable mPermissionDisposable;

    /**
     * 以Gif形式展示的dialog
     */
    private PopupDialog loadGifDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 关闭加载gif对话框
     */
    public void dismissGifDialog() {
        // The dialog is created lazily by loadingGifDialog, so it is null until the first loading
        // call and dismissing before then does nothing.
        if (loadGifDialog != null) {
            loadGifDialog.dismiss();
        }
    }

    public boolean isBackPressed() {
        return false;
    }

    public void showNoConnectDialog(@StringRes int resId) {
        // While an earlier no-connection dialog is still showing, repeated failed checks show only
        // that one; otherwise a new dialog is built on each call.
        if (noDeviceDialog != null && noDeviceDialog.isShowing()) {
            return;
        }
        noDeviceDialog = new AppDialogBuilder(getContext())
                .setContent(getString(resId))
                .setTopImageRes(R.drawable.ic_dialog_top)
                .setTopMarginLeft(true)
                .setLeftString(getString(R.string.dialog_cancel))
                .setRightString(getString(R.string.text_status_no_connect))
                .isShowTitle(false)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // The right button opens device search with auto_search set to true; the
                        // left button only closes the dialog.
                        Intent intent = new Intent(getContext(), DeviceSearchActivity.class);
                        intent.putExtra("auto_search", true);
                        startActivity(intent);
                    }
                }).build();
        noDeviceDialog.show();
    }

    public boolean isDeviceConnect() {
        // Both the connection flag and a non-null Bluetooth device are required, so a true flag
        // with a null device still counts as disconnected and shows the dialog.
        boolean isConnect = ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() != null;
        if (!isConnect) {
            showNoConnectDialog(R.string.dialog_error_no_device);
        }
        return isConnect;
    }

    public void loadingGifDialog(String msg) {
        // Nothing is shown once the host activity is finishing, so no dialog is opened on an
        // activity that is going away.
        if (getActivity().isFinishing()) {
            return;
        }
        // Built once and reused; back and outside touches cannot cancel it, so it closes only
        // through dismissGifDialog.
        if (loadGifDialog == null) {
            loadGifDialog = new PopupDialog(getContext(), R.layout.dialog_file_loading_layout, true);
            loadGifDialog.setCancelable(false);
            loadGifDialog.setCanceledOnTouchOutside(false);
        }
        // The text is set on every call, so calling again while the dialog is showing only changes
        // the message.
        loadGifDialog.setText(R.id.text_load, msg);
        loadGifDialog.setVisibility(R.id.image_cancel, View.GONE);
        if (!loadGifDialog.isShowing()) {
            loadGifDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPermissionDisposable != null) {
            mPermissionDisposable.dispose();
            mPermissionDisposable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported only when the subclass gave a non-empty tag, which matches the page
        // start call in onResume.
        if (!TextUtils.isEmpty(mUMengTag)) {
            MobclickAgent.onPageEnd(mUMengTag);
        }

        // Session pause is reported on every pause, whatever the tag.
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mUMengTag)) {
            MobclickAgent.onPageStart(mUMengTag);
        }
        MobclickAgent.onResume(getContext());
        // ixvodorApplication is assigned in onViewCreated, which always runs before onResume. The
        // check runs only when the flag says the service was started. If the service process is
        // gone, event type 8 is posted first, then the service is restarted.
        if (ixvodorApplication.isServiceRunnig()) {
            String className = ConnectService.class.getSimpleName();
            boolean isWork = CommonUtils.isServiceRunning(getContext(), className);
            if (!isWork) {
                PrintEvent event = new PrintEvent();
                event.setmEventType(EventConstant.EVENT_CONNECT_STATUS_BREAK);
                EventBus.getDefault().post(event);
                Logger.i("======" + className + "服务已经被系统关闭，，，，需要重新启动打印服务=======");
                startPrinterService();
            } else {
                Logger.i("======" + className + " 服务正在运行中");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tag and application are captured here. isDeviceConnect, onResume and
        // startPrinterService need ixvodorApplication, so they must not run before the view is
        // created.
        mUMengTag = getUmengTag();
        ixvodorApplication = (IxvodorApplication) BaseApplication.getInstance();
    }

    /**
     * Tag used for page tracking; an empty string turns off the page start and end calls while
     * session tracking still runs.
     */
    protected abstract String getUmengTag();

    /**
     * 请求权限
     */
    public void requestPermission(BaseAppActivity.PermissionCallBack callBack, String... permission) {
        // requestEach emits one Permission per requested name, and the if/else chain sends each
        // one to exactly one of the three callback methods.
        RxPermissions rxPermissions = new RxPermissions(this);
        mPermissionDisposable = rxPermissions
                .requestEach(permission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            callBack.agreePermission(permission.name);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            callBack.shouldShowRequestPermission(permission.name);
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            callBack.refusePermission(permission.name);
                        }
                    }
                });
    }

    /**
     * Empty hook; requestPermissionDialog calls it once per granted permission, so a request in
     * which two permissions are granted calls it twice.
     */
    public void doAgreePermission() {
    }


    /**
     * 在需要授权后才能继续后续操作的对话框 请求权限并且在拒绝权限后会退出应用不可进入app的对话框
     */
    public void requestPermissionDialogExitApp(String... permission) {
        requestPermissionDialog(true, permission);
    }

    /**
     * 在需要授权后才能继续后续操作的对话框 请求权限并且在拒绝权限后会关闭界面
     */
    public void requestPermissionDialogNormal(String... permission) {
        requestPermissionDialog(false, permission);
    }

    /**
     * Wraps requestPermission with a callback whose outcome depends on exit: on refusal, true
     * clears the login and finishes all activities, while false finishes only the host activity.
     */
    private void requestPermissionDialog(final boolean exit, String... permission) {
        this.requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void refusePermission(final String permission) {
                // Returns while a refusal dialog is showing, so several permanently refused
                // permissions in one request produce a single dialog.
                if (mRefuseDialog != null && mRefuseDialog.isShowing()) {
                    return;
                }
                mRefuseDialog = new AppDialogBuilder(getContext())
                        .setCancelOutOutSide(false)
                        .setTitle(R.string.dialog_permission_title)
                        .setContent(R.string.dialog_permission_content)
                        .setLeftString(R.string.dialog_cancel)
                        .setRightString(R.string.dialog_permission_right)
                        .setAllDismission(false)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onLeftClick() {
                                // 退出应用或关闭界面*************
                                if (exit) {
                                    // The saved login is cleared by storing null before every
                                    // activity is finished.
                                    UserManagerUtils loginUtil = new UserManagerUtils();
                                    loginUtil.saveLoginfo(null);
                                    AppManager.getAppManager().finishAllActivity();
                                } else {
                                    getActivity().finish();
                                }
                                // Resetting to null lets the next refusal build a new dialog.
                                mRefuseDialog = null;
                            }

                            @Override
                            public void onRightClick() {
                                mRefuseDialog = null;
                                // 开启权限管理
                                PermissionUtil.goToSetting(getContext());
                            }
                        }).build();
                mRefuseDialog.show();
            }

            @Override
            public void agreePermission(String permission) {
                Logger.e("getPermission---->" + permission);
                doAgreePermission();
            }

            @Override
            public void shouldShowRequestPermission(final String permission) {
                // Same one-at-a-time guard as the refusal dialog; later rationale results that
                // arrive while it is showing are dropped.
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    return;
                }
                mPermissionDialog = new AppDialogBuilder(getContext())
                        .setCancelOutOutSide(false)
                        .isShowTitle(false)
                        .setContent(R.string.dialog_permission_content_refuse)
                        .setRightString(R.string.dialog_permission_right_refuse)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onLeftClick() {
                                // Finishes the host activity and, when exit is true, also ends the
                                // process through System.exit(0).
                                getActivity().finish();
                                if (exit) {
                                    System.exit(0);
                                }
                                mPermissionDialog = null;
                            }

                            @Override
                            public void onRightClick() {
                                // The retry asks again only for the permission named in this
                                // result, not the whole original list, and keeps the same exit
                                // mode.
                                requestPermissionDialog(exit, permission);
                                mPermissionDialog = null;
                            }
                        }).build();
                mPermissionDialog.show();
            }
        }, permission);
    }

    public void startPrinterService() {
        Intent intent = new Intent(getContext(), ConnectService.class);
        // Below Android O a plain start is used; from O on, startForegroundService is used, which
        // requires the service to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ixvodorApplication.startService(intent);
        } else {
            ixvodorApplication.startForegroundService(intent);
        }

        // The flag is set right after the start request, before the service has run; onResume
        // reads it to decide whether to check on the service.
        ixvodorApplication.setServiceRunnig(true);
    }
}
