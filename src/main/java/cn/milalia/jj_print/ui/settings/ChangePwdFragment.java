/*
 * Shows the screen where the user enters an SMS verification code before changing a setting tied
 * to their phone; the layout and all request logic live in ChangePwdModel. The fragment supplies
 * the layout, title and binding variable id, caps the code input length, and obtains its model
 * from the app-wide factory.
 */
package cn.milalia.jj_print.ui.settings;

import android.text.InputFilter;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleFragment;
import cn.milalia.jj_print.databinding.ChangePwdBinding;

public class ChangePwdFragment extends BaseTitleFragment<ChangePwdBinding, ChangePwdModel> {
    @Override
    public void initData() {

    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        // The layout must declare a variable with this generated id, or the model will not reach
        // the bound views.
        return BR.changModel;
    }

    @Override
    public void initViewObservable() {
        // Input is cut off at 6 characters; longer pasted text is truncated by the filter.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        mChildBinding.inputValidateCode.setFilters(filters);
    }

    @Override
    public ChangePwdModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(ChangePwdModel.class);
    }

    public static ChangePwdFragment newInstance() {
        return new ChangePwdFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.change_pwd_fragment;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_change_phone;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }
}
