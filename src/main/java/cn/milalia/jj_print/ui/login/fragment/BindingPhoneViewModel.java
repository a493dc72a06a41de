/*
 * Holds the form state and network flow for binding a phone number, or changing it when
 * isChangePwd is set. The layout writes onPhone and onValidateCode and triggers onFocusChange,
 * onGetCode and onBinding. These check the number with RegexUtils and against the mobile in the
 * stored LoginInfo, request a code and run a 60-second countdown, then call the change-binding or
 * bind endpoint. After a successful bind or confirmBind, getUserInfo refreshes and saves the user,
 * posts UpdateUserInfoEvent, and then opens IdentitySelectionFragment or finishes. The fragment's
 * setters must run before user actions, because jump and getUserInfo read isLoginWechat and
 * status.
 */
package cn.milalia.jj_print.ui.login.fragment;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import cn.milalia.jj_print.http.requestBean.BindPhoneRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.login.AppLoginActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.RegexUtils;
import cn.milalia.jj_print.utils.UserManagerUtils;

import java.util.concurrent.TimeUnit;

import cn.company.lib.base.AppManager;
import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.command.BindingConsumer;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import cn.company.lib.utils.ToastUtils;

public class BindingPhoneViewModel extends BaseViewModel<HttpRepository> {

    /**
     * Only the two-argument constructor sets ixvodorApplication and loginInfo and the initial view
     * states. The commands below read ixvodorApplication.
     */
    public BindingPhoneViewModel(Application application) {
        super(application);
    }

    /**
     * Observed by the fragment, which turns each call into the cancel/confirm dialog; it is fired
     * only for bind response code 3018.
     */
    public SingleLiveEvent mBindingDialog = new SingleLiveEvent();
    private boolean isChangePwd = false;
    private boolean isLoginWechat;
    private IxvodorApplication ixvodorApplication;
    /**
     * Snapshot of the stored login read once in the two-arg constructor and used to reject the
     * number already on the account. getUserInfo saves a fresh copy through a local variable and
     * leaves this field as it was.
     */
    private LoginInfo loginInfo;
    /**
     * Only consulted together with isLoginWechat; the value 2 routes to identity selection in both
     * jump and getUserInfo.
     */
    private int status = 0;

    public ObservableField<String> onPhone = new ObservableField<>();
    public ObservableField<String> onValidateCode = new ObservableField<>();
    /**
     * Label of the get-code button, holding either the get-code text or the seconds left in the
     * countdown.
     */
    public ObservableField<String> onValidateCodeTime = new ObservableField<>();
    public ObservableField<String> mPhoneError = new ObservableField<>();
    public ObservableInt mPhoneErrorVisible = new ObservableInt();
    public ObservableField<String> mValidateError = new ObservableField<>();
    public ObservableInt mValidateErrorVisible = new ObservableInt();
    /**
     * False while a countdown runs, which keeps the get-code button from sending a second request.
     */
    public ObservableField<Boolean> mClickEnable = new ObservableField<>();

    public BindingCommand<Boolean> onFocusChange = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            // Validation runs only when the phone field loses focus.
            if (!aBoolean) {
                // A well-formed number first hides the error, then re-shows it with the
                // same-number message if it equals the account's current mobile.
                if (RegexUtils.isMobileExact(onPhone.get())) {
                    mPhoneErrorVisible.set(View.GONE);//隐藏错误提示
                    if (loginInfo != null && loginInfo.userInfo != null && !TextUtils.isEmpty(loginInfo.userInfo.mobile) && onPhone.get().equals(loginInfo.userInfo.mobile)){
                        mPhoneErrorVisible.set(View.VISIBLE);
                        mPhoneError.set(ixvodorApplication.getString(R.string.error_same_phone_number));
                    }
                } else {
                    mPhoneErrorVisible.set(View.VISIBLE);
                    mPhoneError.set(ixvodorApplication.getString(R.string.error_phone_number));
                }
            }
        }
    });

    /**
     * Checks run in a fixed order: same number as the account, then empty, then format. Only a
     * number that passes all three disables the button, sends the code request and starts the
     * timer. The countdown starts without waiting for the server's answer.
     */
    public BindingCommand onGetCode = new BindingCommand(() -> {
        if (loginInfo != null && loginInfo.userInfo != null && !TextUtils.isEmpty(loginInfo.userInfo.mobile) && loginInfo.userInfo.mobile.equals(onPhone.get())){
            mPhoneErrorVisible.set(View.VISIBLE);
            mPhoneError.set(ixvodorApplication.getString(R.string.error_same_phone_number));
            return;
        }
        if (TextUtils.isEmpty(onPhone.get())) {
            ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_no_phone_number));
            return;
        }

        if (!RegexUtils.isMobileExact(onPhone.get())) {
            ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_phone_number));
            return;
        }
        mClickEnable.set(false);
        requestValidateCode();
        // intervalRange(0, 60, 0, 1s) emits 0 through 59, starting immediately and then once a
        // second, so the label shows 60 - aLong (aLong 0 gives 60, aLong 59 gives 1). Completion
        // follows the last emission, which restores the label and re-enables the button.
        addSubscribe(Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onValidateCodeTime.set(ixvodorApplication.getString(R.string.text_get_second, 60 - aLong));
                        mClickEnable.set(false);
                    }
                })
                .doOnComplete(() -> {
                    onValidateCodeTime.set(ixvodorApplication.getString(R.string.text_get_code));
                    mClickEnable.set(true);
                })
                .subscribe());
    });

    /**
     * Does nothing without stored user info. With status 2 and isLoginWechat set, it opens
     * identity selection and leaves this screen open. Otherwise it opens HomeActivity or
     * GapHomeActivity according to the cached theme type and finishes.
     */
    public void jump() {
        Logger.i("onJump--->");
        if (loginInfo == null || loginInfo.userInfo == null){
            return;
        }
        if (status == 2 && isLoginWechat){
            startContainerActivity(IdentitySelectionFragment.class.getCanonicalName());
        }else {
            if (CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance()) == ThemeTypeConstant.THEME_STUDY){
                startActivity(HomeActivity.class);
            }else {
                startActivity(GapHomeActivity.class);
            }

            finish();
        }
    }

    public BindingCommand onBinding = new BindingCommand(() -> {//绑定
        // Order here is format, then same number, then empty phone, then empty code; the code's
        // length is not checked, so any non-empty code up to the 6-character filter is sent.
        if (!RegexUtils.isMobileExact(onPhone.get())) {
            ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_phone_number));
            return;
        }
        if (loginInfo != null && loginInfo.userInfo != null && !TextUtils.isEmpty(loginInfo.userInfo.mobile) && onPhone.get().equals(loginInfo.userInfo.mobile)){
            mPhoneErrorVisible.set(View.VISIBLE);
            mPhoneError.set(ixvodorApplication.getString(R.string.error_same_phone_number));
            return;
        }
        if (TextUtils.isEmpty(onPhone.get())) {
            ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_no_phone_number));
            return;
        }
        if (TextUtils.isEmpty(onValidateCode.get())) {
            ToastUtils.showShortSafe(ixvodorApplication.getString(R.string.error_no_validate_code));
            return;
        }

        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest("sms", onValidateCode.get(), onPhone.get());
        // isChangePwd picks the endpoint. A successful change passes null to saveLoginfo, finishes
        // every activity and opens AppLoginActivity with the new number under the key "phone".
        if (isChangePwd){
            HttpCallRequest.getInstance().callRequest(model.requestChangeBindPhone(bindPhoneRequest), new HttpCallBack<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.isOk()) {
                        new UserManagerUtils().saveLoginfo(null);
                        AppManager.getAppManager().finishAllActivity();
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", onPhone.get());
                        startActivity(AppLoginActivity.class, bundle);
                    }else {
                        ToastUtils.showShortSafe(response.getMsg());
                    }
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFailed() {

                }

            },this);
        }else {
            HttpCallRequest.getInstance().callRequest(model.requestBindPhone(bindPhoneRequest), new HttpCallBack<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.isOk()) {
                        ToastUtils.showShortSafe(R.string.text_binding_success);
                        getUserInfo();
                    } else if (response.getCode() == 3018) {
                        mBindingDialog.call();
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

            },this);
        }

    });

    /**
     * This is the constructor that prepares the view: button enabled, both error views hidden, the
     * get-code label set, and the stored login read for the same-number checks.
     */
    public BindingPhoneViewModel(Application application, HttpRepository repository) {
        super(application, repository);
        ixvodorApplication = (IxvodorApplication) application;
        mClickEnable.set(true);
        mPhoneErrorVisible.set(View.GONE);
        mValidateErrorVisible.set(View.GONE);
        onValidateCodeTime.set(ixvodorApplication.getString(R.string.text_get_code));
        loginInfo = new UserManagerUtils().getLoginInfo();
    }

    /**
     * Does nothing when the result is null. Otherwise it reloads the stored LoginInfo, swaps in
     * the new userInfo, saves it and notifies listeners. It then applies the same status 2 plus
     * isLoginWechat rule as jump, but here the other branch asks the host to finish through the
     * finish event rather than opening a home screen.
     */
    private void getUserInfo() {
        HttpCallRequest.getInstance().callRequest(model.requestUserInfo(), new HttpCallBack<BaseResponse<LoginInfo.UserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo.UserInfo> response) {
                if (response.getResult() != null) {
                    LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
                    loginInfo.userInfo = response.getResult();
                    new UserManagerUtils().saveLoginfo(loginInfo);
                    EventBus.getDefault().post(new UpdateUserInfoEvent());//更新用户信息
                    if (status == 2 && isLoginWechat){//三方登显示身份选择界面
                        startContainerActivity(IdentitySelectionFragment.class.getCanonicalName());
                    }else {
                        getUC().getFinishEvent().call();
                    }

                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        },this);
    }

    private void requestValidateCode() {
        // Sends the number currently in onPhone with the literal 2. The response is read but does
        // not change any UI state, so the countdown in onGetCode runs whether or not the code was
        // sent.
        HttpCallRequest.getInstance().callRequest(model.requestValidateCode(new ValidateCodeRequest(onPhone.get(), 2)), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                response.isOk();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }

        },this);
    }

    /**
     * Sends the cancel request and ignores every outcome; no UI state changes afterwards.
     */
    public void cancelBind() {
        HttpCallRequest.getInstance().callRequest(model.requestCancelBind(), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }

        },this);
    }

    /**
     * On an ok response it follows the same refresh-and-route path as a direct successful bind.
     */
    public void confirmBind() {
        HttpCallRequest.getInstance().callRequest(model.requestComfirmBind(), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isOk()) {
                    getUserInfo();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }

        },this);
    }

    /**
     * Called from the fragment's initData along with setLoginWechat and setStatus.
     */
    public void setChangePwd(boolean changePwd) {
        isChangePwd = changePwd;
    }

    public void setLoginWechat(boolean loginWechat) {
        isLoginWechat = loginWechat;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
