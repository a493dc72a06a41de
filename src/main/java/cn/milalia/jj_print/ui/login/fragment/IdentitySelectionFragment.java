/*
 * Hosts the identity selection screen: it obtains IdentitySelectionViewModel through
 * AppViewModelFactory, scoped to this fragment, and binds it to the layout as BR.chooseModel.
 * initData runs the base class setup first and then lets the status bar draw transparently over
 * the textJump view.
 */
package cn.milalia.jj_print.ui.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseFragment;
import cn.milalia.jj_print.databinding.ChooseIdentityBinding;

import com.jaeger.library.StatusBarUtil;

public class IdentitySelectionFragment extends BaseFragment<ChooseIdentityBinding, IdentitySelectionViewModel> {

    @Override
    public void initData() {
        super.initData();
        // The base initData is called before this so that the binding setup in the base class has
        // already run.
        StatusBarUtil.setTransparentForImageView(getActivity(),binding.textJump);
    }

    @Override
    public IdentitySelectionViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance()))
                .get(IdentitySelectionViewModel.class);
    }

    public static IdentitySelectionFragment newInstance() {
        return new IdentitySelectionFragment();
    }


    @Override
    protected String getUmengTag() {
        // Unlike BindingPhoneFragment, this screen returns a non-null tag: its simple class name.
        return IdentitySelectionFragment.class.getSimpleName();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return R.layout.identity_selection_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.chooseModel;
    }
}
