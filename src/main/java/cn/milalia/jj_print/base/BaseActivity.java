package cn.milalia.jj_print.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.Messenger;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Base for data-binding activities with a ViewModel: the activity analogue of BaseFragment. In
 * onCreate it sets the layout through DataBindingUtil, creates and binds the ViewModel, routes its
 * UI events to dialogs and navigation, and wires the Messenger. onDestroy undoes the Messenger and
 * binding parts.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseAppActivity {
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
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(viewModel);
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initModel();
        // A null ViewModel is resolved from the subclass's generic type, e.g. class X extends
        // BaseActivity<FooBinding, FooVM> gives argument [1] = FooVM. If the direct superclass is
        // not parameterized with a class, plain BaseViewModel is created.
        if (viewModel == null) {
            Class modelClass = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (argument instanceof Class) {
                    modelClass = (Class) argument;
                }
            }
            // Scoped to this activity, so the same instance is returned while the activity lives.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        // Layouts that bind no ViewModel return 0 (BR._all), which rebinds nothing. A plain layout
        // (screens that bind with ButterKnife) has no binding: setContentView has set it all the
        // same.
        if (binding != null) {
            binding.setVariable(viewModelId, viewModel);
        }
        // Lets the ViewModel react to this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    /**
     * Rebinds the same ViewModel so the binding refreshes its expressions.
     */
    public void refreshLayout() {
        if (viewModel != null && binding != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    /**
     * Each event from the ViewModel's UI channel is mapped to a dialog or navigation action here.
     */
    protected void registorUIChangeLiveDataCallBack() {
        viewModel.getUC().getShowDialogEvent().observe(this, (Observer<String>) this::showDialog);
        viewModel.getUC().getDismissDialogEvent().observe(this, (Observer<Void>) v -> dismissDialog());
        viewModel.getUC().getShowGifDialogEvent().observe(this, (Observer<String>) this::loadingGifDialog);
        viewModel.getUC().getDismissGifDialogEvent().observe(this, (Observer<Void>) v -> dismissGifDialog());
        viewModel.getUC().getStartActivityEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startActivity(clz, bundle);
        });
        viewModel.getUC().getStartActivityIntentEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            Intent intent = (Intent) params.get(BaseViewModel.ParameterField.INTENT);
            startActivity(intent);
        });
        viewModel.getUC().getActivityForResultEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            // The request code is unboxed, so the map must contain it.
            int requestCode = (Integer) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
            startActivityResult(clz, bundle, requestCode);
        });
        viewModel.getUC().getStartContainerActivityEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startContainerActivity(canonicalName, bundle);
        });
        viewModel.getUC().getStartPreviewActivityEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startPreviewActivity(canonicalName, bundle);
        });
        viewModel.getUC().getFinishEvent().observe(this, (Observer<Void>) v -> finish());
        viewModel.getUC().getOnBackPressedEvent().observe(this, (Observer<Void>) v -> onBackPressed());
    }

    /**
     * No page name by default: the screen is not reported as a page of its own.
     */
    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityResult(Class<?> clz, int requestCode) {
        startActivityResult(clz, null, requestCode);
    }

    public void startActivityResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * ContainerActivity reads the fragment class name under "fragment" and its arguments under
     * "bundle", nested as one extra.
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }

    public void startPreviewActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, AppPrintPreviewActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }
}
