/*
 * Drives the verification step for the logged-in user's stored mobile number. Tapping get-code
 * sends a code request and starts a 60-second countdown that relabels the button and keeps it
 * disabled. Tapping bind sends the typed code with that number for verification. On an OK reply it
 * opens BindingPhoneFragment in change mode and finishes. Binding only proceeds after a code
 * request has returned OK in this model's lifetime, which isSuccessGetCode records.
 */
package cn.milalia.jj_print.ui.settings;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.BindPhoneRequest;
import cn.milalia.jj_print.http.requestBean.ValidateCodeRequest;
import cn.milalia.jj_print.ui.login.fragment.BindingPhoneFragment;
import cn.milalia.jj_print.utils.UserManagerUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import cn.company.lib.binding.command.BindingCommand;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import cn.company.lib.utils.ToastUtils;

public class ChangePwdModel extends BaseViewModel<HttpRepository> {
    IxvodorApplication ixvodorApplication;
    /**
     * Set to true only by an OK response to requestValidateCode and never reset, so after one
     * successful request later binds are allowed.
     */
    private boolean isSuccessGetCode = false;

    /**
     * Two-way bound to the code input; onBinding reads it and ignores empty or null values.
     */
    public ObservableField<String> onValidateCode = new ObservableField<>();

    /**
     * Button label: the idle get-code text, or a seconds-left string while the countdown runs.
     */
    public ObservableField<String> onValidateCodeTime = new ObservableField<>();

    public ObservableField<String> mValidateError = new ObservableField<>();
    public ObservableInt mValidateErrorVisible = new ObservableInt();
    /**
     * Button enabled state; nothing sets it before the first get-code tap, so its initial value is
     * null.
     */
    public ObservableField<Boolean> mClickEnable = new ObservableField<>();

    public ChangePwdModel(Application application) {
        super(application);
    }

    public ChangePwdModel(Application application, HttpRepository model) {
        super(application, model);
        // Requires the application to be a IxvodorApplication; any other Application type throws
        // ClassCastException here.
        ixvodorApplication = (IxvodorApplication) application;
        // Starts with the error row hidden and the button showing its idle text.
        mValidateErrorVisible.set(View.GONE);
        onValidateCodeTime.set(ixvodorApplication.getString(R.string.text_get_code));
    }

    /**
     * Does nothing unless a login with a non-empty mobile exists; otherwise disables the button,
     * fires the request and starts the countdown.
     */
    public BindingCommand onGetCode = new BindingCommand(() -> {
        LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
        if (loginInfo != null && loginInfo.userInfo != null && !TextUtils.isEmpty(loginInfo.userInfo.mobile)) {
            mClickEnable.set(false);
            requestValidateCode(loginInfo.userInfo.mobile);
            // intervalRange(0, 60, 0, 1s) emits 0 through 59 at one-second steps starting at once,
            // so the label reads 60, 59 … 1; completion comes one second after 59, restoring the
            // label and re-enabling the button. The countdown runs whether or not the request
            // succeeds.
            addSubscribe(
                    Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // Example: on the tenth tick aLong is 9, so the label shows 51
                                    // seconds.
                                    onValidateCodeTime.set(ixvodorApplication.getString(R.string.text_get_second, 60 - aLong));
                                    mClickEnable.set(false);
                                }
                            })
                            .doOnComplete(() -> {
                                onValidateCodeTime.set(ixvodorApplication.getString(R.string.text_get_code));
                                mClickEnable.set(true);
                            })
                            .subscribe()
            );
        }
    });

    private void requestValidateCode(String phone) {
        // The 3 is passed through unchanged to ValidateCodeRequest alongside the phone number.
        HttpCallRequest.getInstance().
                callRequest(model.requestValidateCode(new ValidateCodeRequest(phone, 3)),
                        new HttpCallBack<BaseResponse>() {

                            @Override
                            public void onSuccess(BaseResponse response) {
                                // A reply that arrives but is not OK leaves the flag unchanged, so
                                // binding stays blocked.
                                if (response.isOk()) {
                                    isSuccessGetCode = true;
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
     * Guarded by the flag, a non-empty code and a stored mobile; if any check fails the tap is
     * silently ignored.
     */
    public BindingCommand onBinding = new BindingCommand(() -> {
        if (isSuccessGetCode) {
            if (TextUtils.isEmpty(onValidateCode.get())) {
                return;
            }
            LoginInfo loginInfo = new UserManagerUtils().getLoginInfo();
            if (loginInfo != null && loginInfo.userInfo != null && !TextUtils.isEmpty(loginInfo.userInfo.mobile)) {
                // Verifies with method "sms", the typed code and the same stored mobile the code
                // was sent to.
                BindPhoneRequest bindPhoneRequest = new BindPhoneRequest("sms", onValidateCode.get(), loginInfo.userInfo.mobile);
                HttpCallRequest.getInstance().callRequest(model.requestVarifyLogin(bindPhoneRequest),
                        new HttpCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                if (baseResponse.isOk()) {
                                    Bundle bundle = new Bundle();
                                    // The next screen reads this flag to run in change-password
                                    // mode rather than first-time binding.
                                    bundle.putBoolean("isChangePwd", true);
                                    startContainerActivity(BindingPhoneFragment.class.getCanonicalName(), bundle);
                                    // Closes the current container so back navigation skips the
                                    // verification screen.
                                    finish();
                                } else {
                                    // A non-OK verification shows the server's message and keeps
                                    // the user here to retry.
                                    ToastUtils.showShortSafe(baseResponse.getMessage());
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
        }
    });
}
