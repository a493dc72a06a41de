/*
 * Handles an HTTP reply for the ChangePwdModel: when the response reports ok it opens
 * BindingPhoneFragment in a container activity with an isChangePwd flag and closes the current
 * screen, otherwise it toasts the response message.
 */
package cn.milalia.jj_print.ui.settings;

import android.os.Bundle;

import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.ui.login.fragment.BindingPhoneFragment;

import cn.company.lib.utils.ToastUtils;

class ChangePwdBindCallback implements HttpCallBack<BaseResponse> {
    final ChangePwdModel viewModel;
    ChangePwdBindCallback(ChangePwdModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        if(resp.isOk()){
            Bundle bundle = new Bundle();
            bundle.putBoolean("isChangePwd", true);
            viewModel.startContainerActivity(BindingPhoneFragment.class.getCanonicalName(), bundle);
            // The container activity is started before this screen is finished, so the user moves
            // on to the binding screen.
            viewModel.finish();
        }else{
            ToastUtils.showShortSafe(resp.getMessage());
        }
    }

    /**
     * Failures and errors are ignored, so no message is shown for them.
     */
    @Override
    public void onFailed() {

    }

    @Override
    public void onError() {

    }
}
