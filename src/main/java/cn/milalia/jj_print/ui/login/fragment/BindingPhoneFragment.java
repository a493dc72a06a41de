/*
 * Configures the phone-binding screen from its launch arguments and shows a cancel/confirm dialog
 * whenever the view model asks for one. initData reads isLoginWechat, status and isChangePwd from
 * the argument Bundle and pushes them into BindingPhoneViewModel. It also adjusts the title bar
 * for those modes. initViewObservable subscribes to the view model's mBindingDialog event, and the
 * dialog's two buttons call back into cancelBind or confirmBind. The view model is bound to the
 * layout as BR.bindingPhoneModel.
 */
package cn.milalia.jj_print.ui.login.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleFragment;
import cn.milalia.jj_print.databinding.BindingPhoneBinding;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import androidx.lifecycle.Observer;

public class BindingPhoneFragment extends BaseTitleFragment<BindingPhoneBinding, BindingPhoneViewModel> {
    private boolean isChangePwd = false;

    public static BindingPhoneFragment newInstance() {
        return new BindingPhoneFragment();
    }

    @Override
    public void initParam() {
    }

    @Override
    public BindingPhoneViewModel initModel() {
        // The provider is scoped to this fragment, so every lookup during the fragment's lifetime
        // returns the same view model instance.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance()))
                .get(BindingPhoneViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.binding_phone_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.bindingPhoneModel;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments no flag reaches the view model, which keeps its defaults (isChangePwd
        // false, isLoginWechat false, status 0), and the validate-code field gets no length
        // filter.
        if (null != bundle){
            boolean isLoginWechat = bundle.getBoolean("isLoginWechat");
            // Missing keys come back as false or 0 from the Bundle getters, so absent extras
            // behave like the default mode.
            int status = bundle.getInt("status");
            isChangePwd = bundle.getBoolean("isChangePwd");
            mChildModel.setLoginWechat(isLoginWechat);
            mChildModel.setChangePwd(isChangePwd);
            // The status value and the right-side skip action exist only in the isLoginWechat
            // flow; tapping the skip text calls jump(), which routes on that same status.
            if (isLoginWechat) {
                mChildModel.setStatus(status);
                mSimpleTitleBarBuilder.setRightText(R.string.text_jump);
                mSimpleTitleBarBuilder.setRightVisible(true);
                mSimpleTitleBarBuilder.setRightTextColor(getResources().getColor(R.color.color_989898));
                mSimpleTitleBarBuilder.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mChildModel.jump();
                    }
                });
            }

            // In change mode this replaces the title that getTitleRes supplies by default.
            if (isChangePwd){
                mSimpleTitleBarBuilder.setTitleText(R.string.title_activity_change_phone);
            }

            // Caps the verification code at 6 characters; further typing is dropped by the filter
            // rather than reported as an error.
            InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(6)};
            mChildBinding.inputValidateCode.setFilters(inputFilters);
        }
    }

    @Override
    public void initViewObservable() {
        //绑定手机提示框
        mChildModel.mBindingDialog.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                AppDialogBuilder builder = new AppDialogBuilder(getContext());
                builder.setCancelOutOutSide(true)
                        .setContent(R.string.dialog_binding_content)
                        .isShowTitle(false)
                        .setLeftString(R.string.dialog_cancel)
                        .setRightString(R.string.dialog_confirm)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {

                            @Override
                            public void onLeftClick() {
                                mChildModel.cancelBind();//取消绑定
                            }

                            @Override
                            public void onRightClick() {
                                mChildModel.confirmBind();//确定绑定
                            }
                        }).build().show();
            }
        });
    }

    @Override
    protected String getUmengTag() {
        return null;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_activity_binding_phone;
    }
}
