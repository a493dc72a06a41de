/*
 * Drives the settings screen through a data-bound layout and `SettingsViewModel`. `initData`
 * registers for event-bus events and turns view-model live data into text color changes and
 * confirmation dialogs. A confirmed choice in a dialog calls back into the view model. Bus events
 * carry login authorization results, which become a login call or a toast, and user-info updates,
 * which switch the phone and binding rows to their bound state. Registration in `initData` is
 * paired with unregistration in `onDestroy`.
 */
package cn.milalia.jj_print.ui.settings;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleFragment;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.databinding.SettingsBinding;
import cn.milalia.jj_print.event.UpdateUserInfoEvent;
import cn.milalia.jj_print.event.WXEvent;
import cn.milalia.jj_print.utils.UserManagerUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.lifecycle.Observer;
import cn.company.lib.utils.ToastUtils;

/**
 * `mChildModel` and `mChildBinding` are inherited from the base class, typed by the two generic
 * arguments.
 */
public class SettingsFragment extends BaseTitleFragment<SettingsBinding, SettingsViewModel> {

    @Override
    public void initData() {
        // Must stay paired with the unregister in `onDestroy`. Registering the same object twice
        // makes `EventBus` throw.
        EventBus.getDefault().register(this);
        // Either signal only changes the bound row's text color, not its text.
        mChildModel.onChangePhoneColor.observe(this, aVoid -> mChildBinding.textBindPhone.setTextColor(getResources().getColor(R.color.color_242a38)));
        mChildModel.onChangeWechatColor.observe(this, o -> mChildBinding.textBindWechat.setTextColor(getResources().getColor(R.color.color_242a38)));
        mChildModel.initData();
        // The message comes from the view model. Cancel calls `cancelBind` and confirm calls
        // `confirmBind`, so the view model decides what each outcome does.
        mChildModel.onMerge.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mesage) {
                new AppDialogBuilder(SettingsFragment.this.getContext())
                        .setCancelOutOutSide(true)
                        .setContent(mesage)
                        .isShowTitle(false)
                        .setLeftString(R.string.dialog_cancel)
                        .setRightString(R.string.dialog_confirm)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onLeftClick() {
                                mChildModel.cancelBind();
                            }

                            @Override
                            public void onRightClick() {
                                mChildModel.confirmBind();
                            }
                        })
                        .build().show();
            }
        });
        // Only confirming clears the cache. Cancel or an outside tap just closes the dialog.
        mChildModel.showClearDialog.observe(this, o -> new AppDialogBuilder(getContext())
                .setCancelOutOutSide(true)
                .setContent(R.string.dialog_clear_che)
                .isShowTitle(false)
                .setLeftString(R.string.dialog_cancel)
                .setRightString(R.string.dialog_confirm)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        mChildModel.clearCache();
                    }
                })
                .build().show());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can show toasts and update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(WXEvent wxEvent) {
        // Only events of type 1 are handled; any other type is ignored.
        if (wxEvent.getType() == 1) {
            switch (wxEvent.getStatus()) {
                case BaseResp.ErrCode.ERR_OK:
                    // Only an auth response carries the code, which the view model uses to log in.
                    if (wxEvent.getBaseResp() instanceof SendAuth.Resp) {
                        SendAuth.Resp resp = (SendAuth.Resp) wxEvent.getBaseResp();
                        mChildModel.loginWx(resp.code);
                    }
                    break;
                case BaseResp.ErrCode.ERR_BAN:
//                    APP签名错误
                    ToastUtils.showLongSafe("APP签名错误");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
//                    授权失败
                    ToastUtils.showLongSafe("微信授权失败");
                    break;
                // Communication errors and any code not listed here are ignored without feedback.
                case BaseResp.ErrCode.ERR_COMM:
                default:
                    break;
            }
        }
    }
    /**
     * 用户信息更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(UpdateUserInfoEvent updateUserInfoEvent) {
        // 检查用户登录情况。
        LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
        if(loginInfo != null && loginInfo.userInfo != null) {
            // 绑定手机号
            if(!TextUtils.isEmpty(loginInfo.userInfo.mobile)) {
                // Marks the phone as no longer bindable before the row shows the stored number.
                mChildModel.setCanBindPhone(false);
                mChildBinding.textBindPhone.setTextColor(getResources().getColor(R.color.color_242a38));
                mChildBinding.textBindPhone.setText(loginInfo.userInfo.mobile);
            }
            if(!TextUtils.isEmpty(loginInfo.userInfo.wechatUnionId)) {
                // 绑定微信
                mChildModel.setCanBindWechat(false);
                mChildBinding.textBindWechat.setTextColor(getResources().getColor(R.color.color_242a38));
                mChildBinding.textBindWechat.setText(R.string.text_setting_item_bind);
            }
        }
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_fragment;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_fragment_setting;
    }

    @Override
    protected String getUmengTag() {
        // Returns null as the tag, unlike the about fragment, which returns its class name.
        return null;
    }

    @Override
    public void initParam() {

    }

    @Override
    public SettingsViewModel initModel() {

        // The view model is scoped to this fragment and built by the app's factory from the
        // application instance.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(SettingsViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // Confirming calls `deleteUser`. Cancel does nothing.
        mChildModel.onDeleteUser.observe(this, o -> new AppDialogBuilder(getContext())
                .setTitle(getString(R.string.dialog_title_delete_user))
                .setContent(getString(R.string.dialog_content_delete_user))
                .setLeftString(R.string.dialog_cancel)
                .setRightString(R.string.dialog_confirm)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        mChildModel.deleteUser();
                    }
                })
                .build().show());

    }

    @Override
    public int initVariableId() {
        // The binding variable id under which the layout receives the view model.
        return BR.settingsModel;
    }

}
