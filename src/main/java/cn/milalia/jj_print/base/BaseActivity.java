package cn.milalia.jj_print.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseViewModel;

/**
 * Base for data-binding activities with a ViewModel: the activity analogue of BaseFragment. In
 * onCreate it sets the layout through DataBindingUtil, creates and binds the ViewModel, routes its
 * UI events to dialogs and navigation, and wires the Messenger. onDestroy undoes the Messenger and
 * binding parts.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelActivity {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;

    /**
     * @return the layout id given to setContentView
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * @return the layout's variable id for the ViewModel (BR.*), or 0 when the layout binds none
     */
    public abstract int initVariableId();

    /**
     * @return the ViewModel, or null to have it built from the second generic argument
     */
    public abstract VM initModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout exists, so it must not touch binding or viewModel.
        initParam();
        // Order matters, as in BaseFragment: viewModel must exist before the UI observers,
        // initData and initViewObservable use it, and Messenger registration comes last.
        initViewDataBinding(savedInstanceState);
        registorUIChangeLiveDataCallBack(viewModel);
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseModel(viewModel, binding);
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initModel();
        if (viewModel == null) {
            viewModel = (VM) createModelFromGenericType();
        }
        bindModel(binding, viewModelId, viewModel);
    }

    /**
     * Rebinds the same ViewModel so the binding refreshes its expressions.
     */
    public void refreshLayout() {
        if (viewModel != null && binding != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }
}
