/*
 * A view model for a login screen with two paths: phone number plus SMS code, and WeChat.
 * Data-bound observable fields hold the input, the error state and the get-code label, and binding
 * commands check that input before sending requests through HttpCallRequest with the repository. A
 * successful login is saved, then refused if its status is 0, sent through requestUpdateUserStatus
 * if its status is 2, and in every other case passed straight to getUserInfo. jumpOtherPage saves
 * the refreshed info and opens a follow-up fragment for status 2; otherwise it fires goBackEvent
 * or opens a home activity picked by the cached theme type. loginWx takes a WeChat code from its
 * caller, and setGoBack only matters if it is called before a login completes.
 */
package cn.milalia.jj_print.ui.login;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.event.UpdateUserInfoEvent;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.LoginRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.login.fragment.BindingPhoneFragment;
import cn.milalia.jj_print.ui.login.fragment.IdentitySelectionFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.RegexUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.UserManagerUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.command.BindingConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import cn.company.lib.utils.ToastUtils;
import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

public class AppLoginModel extends BaseViewModel<HttpRepository> {

    public ObservableField<String> mPhoneNumber = new ObservableField<>();
    /**
     * Holds the text of the get-code button, not a code: the get-code string at rest and the
     * per-second countdown text while a request is cooling down.
     */
    public ObservableField<String> mValidateCode = new ObservableField<>();
    /**
     * The code the user typed; mLogin requires it to be non-empty and loginByPhone sends it.
     */
    public ObservableField<String> mInputValidateCode = new ObservableField<>();

    public ObservableField<String> mPhoneError = new ObservableField<>();
    /**
     * Holds View.GONE or View.VISIBLE and is set only by the constructor and onFocusChangeCommand.
     */
    public ObservableInt mPhoneErrorVisible = new ObservableInt();
    public ObservableField<String> mValidateError = new ObservableField<>();
    public ObservableInt mValidateErrorVisible = new ObservableInt();
    public ObservableField<Boolean> mAgreeXieyi = new ObservableField<>();
    /**
     * Set to false when a code is requested and back to true only when the countdown completes,
     * even if the request itself fails.
     */
    public ObservableBoolean mClickEnable = new ObservableBoolean();

    private IxvodorApplication ixvodorApplication;
    /**
     * Read only by jumpOtherPage for logins whose status is not 2: when true, goBackEvent fires in
     * place of opening a home screen.
     */
    private boolean goBack = false;
    public SingleLiveEvent goBackEvent = new SingleLiveEvent();

    /**
     * Fired when a login response has status 2, before the status-update request is sent.
     */
    public SingleLiveEvent onNewUserInformation = new SingleLiveEvent();


    /**
     * Null or empty input is ignored, so any number already in mPhoneNumber is kept.
     */
    public void setPhoneNum(String pNum) {
        if (TextUtils.isEmpty(pNum)) return;
        mPhoneNumber.set(pNum);
    }


    /**
     * Sets none of the defaults that the two-argument constructor sets and leaves
     * ixvodorApplication null.
     */
    public AppLoginModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The Application must be a IxvodorApplication or the cast throws. Commands read the defaults
     * set here, so mAgreeXieyi has to be non-null before a command unboxes it.
     */
    public AppLoginModel(@NonNull Application application, HttpRepository model) {
        super(application, model);
        ixvodorApplication = (IxvodorApplication) application;
        // The countdown in mGetValidateCode overwrites this label, and its doOnComplete puts the
        // same string back.
        mValidateCode.set(ixvodorApplication.getString(R.string.text_get_code));
        mClickEnable.set(true);
        mAgreeXieyi.set(false);
        mPhoneErrorVisible.set(View.GONE);
        mValidateErrorVisible.set(View.GONE);
    }

    /**
     * Checks for an empty number first and then the exact mobile format, showing a toast for the
     * first check that fails; the request and the countdown start only when both pass.
     */
    public BindingCommand mGetValidateCode = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (TextUtils.isEmpty(mPhoneNumber.get())) {
                ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_no_phone_number));
                return;
            }
            if (!RegexUtils.isMobileExact(mPhoneNumber.get())) {
                ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_phone_number));
                return;
            }
            mClickEnable.set(false);
            // The countdown below starts whether or not this request succeeds.
            requestValidateCode();

            // 60-second countdown before the code can be requested again
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Emits 0 right away and then one value per second up to 59, so the label reads 60 -
            // aLong, from 60 down to 1; completion follows the last value, about 59 seconds after
            // the tap.
            addSubscribe(Observable.intervalRange(0, 60, 0, 1, timeUnit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mValidateCode.set(ixvodorApplication.getString(R.string.text_get_second, 60 - aLong));
                        }
                    })
                    .doOnComplete(() -> {
                        mValidateCode.set(ixvodorApplication.getString(R.string.text_get_code));
                        mClickEnable.set(true);
                    })
                    .subscribe());

        }
    });

    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            // The number is checked only when the field loses focus; gaining focus leaves the
            // error as it is.
            if (!hasFocus) {
                if (RegexUtils.isMobileExact(mPhoneNumber.get())) {
                    mPhoneErrorVisible.set(View.GONE);
                } else {
                    mPhoneErrorVisible.set(View.VISIBLE);
                    mPhoneError.set(ixvodorApplication.getString(R.string.error_phone_number));
                }
            }
        }
    });

    public BindingCommand onWechatCLick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unboxes the Boolean, so this relies on the constructor having set it to false.
            if (!mAgreeXieyi.get()) {
                ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_agree_agreement));
                return;
            }
            UMengEvent.onEvent("ANDROID_LOGIN_TYPE", "微信登录");
            ixvodorApplication.getWxApiHelper().login();
        }
    });

    public BindingCommand onChecked = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the agreement flag: from the constructor default of false, the first tap makes
            // it true.
            mAgreeXieyi.set(!mAgreeXieyi.get());
        }
    });

    public BindingCommand mLogin = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The checks run in order (number present, number format, code present, agreement
            // accepted), and the first one that fails shows a toast and stops the login.
            if (TextUtils.isEmpty(mPhoneNumber.get())) {
                ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_no_phone_number));
                return;
            }
            if (!RegexUtils.isMobileExact(mPhoneNumber.get())) {
                ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_phone_number));
                return;
            }
            if (TextUtils.isEmpty(mInputValidateCode.get())) {
                ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_no_validate_code));
                return;
            }
            if (!mAgreeXieyi.get()) {
                ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_agree_agreement));
                return;
            }
            UMengEvent.onEvent("ANDROID_LOGIN_TYPE", "手机登录");
            loginByPhone();
        }
    });

    public void loginWx(String wxCode){

        // Sends a LoginRequest built from the "password" and "wechat" strings and the WeChat code,
        // then follows the same status handling as loginByPhone with isPhone set to false.
        HttpCallRequest.getInstance().callRequest(model.requestLoginByWechat(new LoginRequest("password","wechat",wxCode)), new HttpCallBack<BaseResponse<LoginInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo> response) {
                if (response.isOk() && null != response.getResult()) {
                    // The login info is saved before its status is read; the status-0 branch below
                    // clears it again.
                    new UserManagerUtils().saveLoginfo(response.getResult());
                    Log.e("loginWx","http:----->"+response.getResult().userInfo.getWechatUnionId());
                    Log.e("loginWx","http:----->"+response.getResult().userInfo.getStatus());
                    // Status 0 means the user is refused: a toast is shown, the saved info is
                    // cleared, and no further requests are made.
                    if (response.getResult().userInfo.getStatus() == 0){
                        ToastUtils.showShortSafe(R.string.text_user_refuse);
                        new UserManagerUtils().saveLoginfo(null);
                        return;
                    }
                    // Status 2 goes through validateLogin before the user info is fetched; the
                    // status argument 2 later selects the binding-phone fragment in jumpOtherPage.
                    if (response.getResult().userInfo.getStatus() == 2 ) {
                        onNewUserInformation.call();
                        validateLogin(response.getResult(),false,wxCode,2);


                    }else{
                        // Every status other than 0 and 2 is passed on as 1, so jumpOtherPage
                        // treats all of them as one case.
                        getUserInfo(response.getResult(),false,wxCode,1);
                    }
                } else {
                    ToastUtils.showShortSafe(response.getMessage());
                }
            }

            // Errors and failures in this callback show nothing and leave the screen as it is.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }

    public void loginByPhone() {
        // Sends the phone number and the typed code with the "password" and "sms" strings; isPhone
        // is true and wxCode is empty in the calls below.
        HttpCallRequest.getInstance().callRequest(model.requestLogin(new LoginRequest("password","sms",mPhoneNumber.get(),mInputValidateCode.get())), new HttpCallBack<BaseResponse<LoginInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo> response) {
                if (response.isOk() && null != response.getResult()) {
                    new UserManagerUtils().saveLoginfo(response.getResult());
                    if (response.getResult().userInfo.getStatus() == 0){
                        ToastUtils.showShortSafe(R.string.text_user_refuse);
                        new UserManagerUtils().saveLoginfo(null);
                        return;
                    }
                    if (response.getResult().userInfo.getStatus() == 2) {
                        onNewUserInformation.call();
                        validateLogin(response.getResult(),true,"",2);
                    }else{
                        getUserInfo(response.getResult(),true,"",1);
                    }
                } else {
                    ToastUtils.showShortSafe(response.getMessage());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }
    /**
     * Sends a status-update request with no arguments; only an ok response passes the same
     * loginInfo, flags and status on to getUserInfo, and any other response shows its message.
     */
    private void validateLogin(LoginInfo loginInfo,boolean isPhone,String wxCode,int status) {
        HttpCallRequest.getInstance().callRequest(model.requestUpdateUserStatus(), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isOk()) {
                    getUserInfo(loginInfo,isPhone,wxCode,status);
                } else {
                    ToastUtils.showShortSafe(response.getMessage());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }

    /**
     * Fetches the current user info. A null result drops the flow without a message, and
     * response.isOk() is not checked here.
     */
    private void getUserInfo(LoginInfo loginInfo,boolean isPhone,String wxCode,int status) {
        HttpCallRequest.getInstance().callRequest(model.requestUserInfo(), new HttpCallBack<BaseResponse<LoginInfo.UserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo.UserInfo> response) {
                if (response.getResult() != null) {
                    // The fetched status is checked a second time, so a user refused after login
                    // is also stopped and the saved info is cleared.
                    if (response.getResult().status == 0){
                        ToastUtils.showShortSafe(R.string.text_user_refuse);
                        new UserManagerUtils().saveLoginfo(null);
                        return;
                    }
                    // Replaces the userInfo from the login response with the fetched one, so
                    // jumpOtherPage saves the fresh data.
                    loginInfo.userInfo = response.getResult();
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    jumpOtherPage(loginInfo,isPhone,status);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }

    /**
     * Status 2 opens a container fragment and does not fire the finish event. Phone logins go to
     * IdentitySelectionFragment, and WeChat logins go to BindingPhoneFragment with isLoginWechat
     * true and status 2 in its bundle.
     */
    private void jumpOtherPage(LoginInfo info,boolean isPhone,int status) {
        //保存用户信息到本地
        new UserManagerUtils().saveLoginfo(info);
        ToastUtils.showShortSafe(R.string.text_login_success);
        if (isPhone) {
            if (status == 2) {
                startContainerActivity(IdentitySelectionFragment.class.getCanonicalName());
            } else {
                // With goBack set, the method returns after goBackEvent, so neither a home
                // activity is started nor the finish event fired.
                if (goBack) {
                    goBackEvent.call();
                    return;
                }
                // THEME_STUDY opens HomeActivity; any other cached theme value opens
                // GapHomeActivity.
                if(CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance()) == ThemeTypeConstant.THEME_STUDY) {
                    startActivity(HomeActivity.class);
                } else{
                    startActivity(GapHomeActivity.class);
                }
                // Fired only after a home activity has been started.
                getUC().getFinishEvent().call();
            }
        } else {
            if (status == 2) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLoginWechat", true);
                bundle.putInt("status",2);
                startContainerActivity(BindingPhoneFragment.class.getCanonicalName(), bundle);
            } else {
                if (goBack) {
                    goBackEvent.call();
                    return;
                }
                if(CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance()) == ThemeTypeConstant.THEME_STUDY) {
                    startActivity(HomeActivity.class);
                } else{
                    startActivity(GapHomeActivity.class);
                }
                getUC().getFinishEvent().call();
            }
        }
    }

    private void requestValidateCode() {
        // Sends the current phone number with a fixed second argument of 0; a successful response
        // does nothing, and only a response that is not ok shows its message.
        HttpCallRequest.getInstance().callRequest(model.requestValidateCode(new ValidateCodeRequest(mPhoneNumber.get(), 0)), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (!response.isOk()) {
                    ToastUtils.showShortSafe(response.getMessage());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }

    /**
     * Only read when jumpOtherPage runs, so it has to be set before a login response arrives to
     * change where that login leads.
     */
    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }
}
