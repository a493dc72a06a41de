/*
 * Backs the settings screen: it shows the cache size, the bound phone number and the WeChat bind
 * state, and it runs the account actions behind the screen's buttons. The two-argument constructor
 * fetches user info from the server. A successful fetch is merged into the stored login info and
 * then initData rebuilds the labels and the two canBind flags. The onAccount and onWechat commands
 * read those flags. The bind, delete and WeChat requests go through the same HttpCallRequest path,
 * and most of them call getUserInfo again on success so the labels refresh.
 */
package cn.milalia.jj_print.ui.settings;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.event.ResumeHomeEvent;
import cn.milalia.jj_print.event.UpdateUserInfoEvent;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.BindWeChatRequest;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.login.fragment.BindingPhoneFragment;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DataCleanManager;
import cn.milalia.jj_print.utils.UserManagerUtils;

import cn.company.lib.base.AppManager;
import cn.company.lib.binding.command.BindingCommand;
import org.greenrobot.eventbus.EventBus;
import cn.company.lib.utils.ToastUtils;

public class SettingsViewModel extends BaseViewModel<HttpRepository> {
    //绑定选择项
    private boolean canBindPhone = false;
    /**
     * Both flags start false, so before initData has run, onAccount opens the password screen and
     * onWechat does nothing.
     */
    private boolean canBindWechat = false;

    /**
     * Plain values for data binding: cache size text, phone number or the unbound label, and the
     * bound or unbound label for WeChat.
     */
    public ObservableField<String> mCacheSize = new ObservableField<>();
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mBind = new ObservableField<>();
    /**
     * Fired only when initData finds a mobile number or a WeChat union id, so the view can
     * recolour the matching row.
     */
    public SingleLiveEvent onChangePhoneColor = new SingleLiveEvent();
    public SingleLiveEvent onChangeWechatColor = new SingleLiveEvent();
    public SingleLiveEvent showClearDialog = new SingleLiveEvent();
    /**
     * Carries the server message when a WeChat bind returns code 3022.
     */
    public SingleLiveEvent<String> onMerge = new SingleLiveEvent<>();

    /**
     * onLoginDelete only fires this event; deleteUser is the method that sends the delete request.
     */
    public SingleLiveEvent onDeleteUser = new SingleLiveEvent();
    public BindingCommand onAccount = new BindingCommand<>(() -> {
        // canBindPhone false means a mobile number is already stored, so the account row opens the
        // password screen. For example, if mobile is "", initData sets the flag true and the
        // phone-binding screen opens instead.
        if (!canBindPhone) {
            startContainerActivity(ChangePwdFragment.class.getCanonicalName());
        } else {
            startContainerActivity(BindingPhoneFragment.class.getCanonicalName());
        }
    });
    public BindingCommand onWechat = new BindingCommand<>(() -> {
        // When a union id is stored, canBindWechat is false and the tap is ignored. Otherwise the
        // WeChat login starts, and its code later reaches loginWx.
        if (!canBindWechat) {
            return;
        } else {
            this.ixvodorApplication.getWxApiHelper().login();
        }
    });

    public BindingCommand onClear = new BindingCommand<>(() -> {
        showClearDialog.call();
    });

    public BindingCommand onPaperSet = new BindingCommand<>(() -> {
        startContainerActivity(SettingPaperFragment.class.getCanonicalName());
    });

    public BindingCommand onAbout = new BindingCommand<>(() -> {
        startContainerActivity(SettingsAboutFragment.class.getCanonicalName());
    });

    //调查问卷
    public BindingCommand onQuestionnaire = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://res.example/static/survey/index.html");
        bundle.putString("title", this.ixvodorApplication.getString(R.string.text_setting_item_diaocha));
        startActivity(WebActivity.class, bundle);
    });


    public BindingCommand onLogout = new BindingCommand<>(() -> {
        // Runs the same steps as the success branch of deleteUser: clear login info, read the
        // theme type, finish every activity, open the home screen that fits the theme, then post
        // ResumeHomeEvent.
        new UserManagerUtils().saveLoginfo(null);
        int type = CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance());

        AppManager.getAppManager().finishAllActivity();
        if (type == ThemeTypeConstant.THEME_STUDY) {
            startActivity(HomeActivity.class);
        } else {
            startActivity(GapHomeActivity.class);
        }
        EventBus.getDefault().post(new ResumeHomeEvent());

    });

    public BindingCommand onLoginDelete = new BindingCommand<>(() -> {
        onDeleteUser.call();
    });

    public void clearCache() {
        // The loading dialog is dismissed in both branches. The size is recomputed only after a
        // successful clear, and a failure while measuring is caught after the dialog is already
        // gone.
        getUC().getShowDialogEvent().call();
        if (DataCleanManager.clearAllCache(ixvodorApplication)) {
            getUC().getDismissDialogEvent().call();
            try {
                mCacheSize.set(DataCleanManager.getTotalCacheSize(ixvodorApplication));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getUC().getDismissDialogEvent().call();
        }
    }

    /**
     * Both labels are reset to the unbound text first, so a missing login or missing user info
     * shows as unbound. The flags follow the stored user info whenever it is present. Any exception is
     * swallowed, which can leave the fields partly updated.
     */
    public void initData() {
        try {
            // If getTotalCacheSize throws here, the jump to the catch skips both label resets and
            // the flag updates.
            mCacheSize.set(DataCleanManager.getTotalCacheSize(ixvodorApplication));
            LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
            mPhone.set(ixvodorApplication.getString(R.string.text_setting_item_unbind));
            mBind.set(ixvodorApplication.getString(R.string.text_setting_item_unbind));

            if (loginInfo != null) {
                if (loginInfo.userInfo != null) {
                    if (!TextUtils.isEmpty(loginInfo.userInfo.mobile)) {
                        mPhone.set(loginInfo.userInfo.mobile);
                        onChangePhoneColor.call();
                        canBindPhone = false;
                    } else {
                        canBindPhone = true;
                    }
                    if (!TextUtils.isEmpty(loginInfo.userInfo.wechatUnionId)) {
                        mBind.set(ixvodorApplication.getString(R.string.text_setting_item_bind));
                        onChangeWechatColor.call();
                        canBindWechat = false;
                    } else {
                        canBindWechat = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IxvodorApplication ixvodorApplication;

    public SettingsViewModel(Application application) {
        super(application);
    }

    /**
     * Only this constructor sets ixvodorApplication and fetches user info. With the one-argument
     * constructor, ixvodorApplication stays null.
     */
    public SettingsViewModel(Application application, HttpRepository repository) {
        super(application, repository);
        ixvodorApplication = (IxvodorApplication) application;
        getUserInfo();
    }


    private void getUserInfo() {
        // Runs once from the constructor and again after each successful bind. Errors and failures
        // are ignored, so the labels keep their last values.
        HttpCallRequest.getInstance().callRequest(model.requestUserInfo(), new HttpCallBack<BaseResponse<LoginInfo.UserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo.UserInfo> t) {
                // A null result changes nothing. A result arriving with no stored login info is
                // dropped, so it never creates a login.
                if (t.getResult() != null) {
                    LoginInfo info = new UserManagerUtils().getLoginInfo();
                    if (info == null)
                        return;
                    info.userInfo = t.getResult();
                    new UserManagerUtils().saveLoginfo(info);
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    // initData runs only after the merged info is saved, so it reads the fresh
                    // mobile number and union id.
                    initData();
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed() {
            }

        }, SettingsViewModel.this, false);
    }

    public void cancelBind() {
        // All three callbacks are empty, so the outcome of this request never reaches the view.
        HttpCallRequest.getInstance().callRequest(model.requestCancelBind(), new HttpCallBack<BaseResponse>() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(BaseResponse t) {

            }

            @Override
            public void onFailed() {
            }
        }, this);
    }


    public void confirmBind() {
        HttpCallRequest.getInstance().callRequest(model.requestComfirmBind(), new HttpCallBack<BaseResponse>() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(BaseResponse t) {
                // A response that is not ok is ignored without a message. An ok one shows the
                // server message and refreshes the bind state.
                if (t.isOk()) {
                    ToastUtils.showShortSafe(t.getMessage());
                    getUserInfo();
                }
            }

            @Override
            public void onFailed() {
            }
        }, this);
    }

    public void deleteUser() {
        HttpCallRequest.getInstance().callRequest(model.requestDeleteUser(), new HttpCallBack<BaseResponse>() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(BaseResponse t) {
                // Local login info is cleared only after the server reports success. A failed
                // request leaves the user logged in on this screen.
                if (t.isOk()) {
                    new UserManagerUtils().saveLoginfo(null);

                    int type = CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance());
                    AppManager.getAppManager().finishAllActivity();

                    if (type == ThemeTypeConstant.THEME_STUDY) {
                        startActivity(HomeActivity.class);
                    } else {
                        startActivity(GapHomeActivity.class);
                    }
                    EventBus.getDefault().post(new ResumeHomeEvent());
                }
            }

            @Override
            public void onFailed() {

            }
        }, this);
    }

    public void loginWx(String code) {
        // The authorization code from the WeChat login is sent with the type string "wechat".
        HttpCallRequest.getInstance().callRequest(model.requestWeChat(new BindWeChatRequest("wechat", code)), new HttpCallBack<BaseResponse>() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(BaseResponse t) {
                if (t.isOk()) {
                    getUserInfo();
                } else {
                    // Code 3022 goes to the view through onMerge. Any other non-ok code only shows
                    // the server message as a toast.
                    if (t.getCode()==3022){
                        //账号已存在
                        onMerge.setValue(t.getMessage());
                    }else {
                        ToastUtils.showShortSafe(t.getMessage());
                    }

                }

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }

    /**
     * These setters let the view change the flags directly. The next initData overwrites them
     * whenever user info is present.
     */
    public void setCanBindPhone(boolean canBindPhone) {
        this.canBindPhone = canBindPhone;
    }

    public void setCanBindWechat(boolean canBindWechat) {
        this.canBindWechat = canBindWechat;
    }
}
