/*
 * Generic base fragment that binds a data-binding layout to a BaseViewModel and turns the view
 * model's UI-change LiveData events into dialogs, navigation and finishing. onCreateView inflates
 * the layout whose id initContentView returns. onViewCreated then resolves the view model, binds
 * it to the layout variable, wires the observers, runs initData and initViewObservable, and
 * registers the RX bus. onDestroyView undoes that wiring by unregistering from Messenger, removing
 * the RX bus and unbinding. Subclasses supply the layout id, the binding variable id and, if they
 * wish, a ready-made view model.
 */
package cn.milalia.jj_print.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.widget.PopupDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import androidx.lifecycle.Observer;
import cn.company.lib.bus.Messenger;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseAppFragment {
    /**
     * Inflated in onCreateView and unbound in onDestroyView; its root is the view this fragment
     * returns.
     */
    protected V binding;
    /**
     * Binding variable id from initVariableId, used by setVariable in both initViewDataBinding and
     * refreshLayout.
     */
    private int viewModelId;
    protected VM viewModel;
    /**
     * Plain loading dialog, separate from the gif dialog of the base class; it is created on the
     * first showDialog call.
     */
    private PopupDialog dialog;

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // The view model is scoped to the given fragment, so repeated calls for the same class on
        // that fragment return one instance.
        return ViewModelProviders.of(fragment).get(cls);
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * May return null, in which case the class is taken from the subclass's second type argument.
     */
    public abstract VM initViewModel();

    @Override
    public void initData() {
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs in onCreate, before any view exists, so it must not touch binding or
        // viewModel.
        initParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int initContentView = initContentView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, initContentView, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Messenger.getDefault().unregister(this.viewModel);
        if (this.viewModel != null) {
            this.viewModel.removeRxBus();
        }
        if (this.binding != null) {
            this.binding.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the application instance and analytics tag exist; the binding must
        // be set up before any observer is wired, and subclass setup runs after the UI-change
        // observers are in place.
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        // Registered last, after subclass setup, and removed again in onDestroyView, so each
        // created view gets one matching register and remove.
        this.viewModel.registerRxBus();
    }

    public void refreshLayout() {
        if (this.viewModel != null) {
            // Setting the same view model again makes the layout re-read its bindings; it does
            // nothing while no view model has been resolved.
            this.binding.setVariable(this.viewModelId, this.viewModel);
        }
    }

    private void initViewDataBinding() {
        this.viewModelId = initVariableId();
        this.viewModel = initViewModel();
        if (this.viewModel == null) {
            // Fall back to the second generic argument of the subclass
            Type type = getClass().getGenericSuperclass();
            Class modelClass = BaseViewModel.class;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            this.viewModel = (VM) createViewModel(this, modelClass);
        }
        this.binding.setVariable(this.viewModelId, this.viewModel);
        // The view model receives this fragment's lifecycle callbacks as an observer and is given
        // this fragment as its lifecycle provider.
        getLifecycle().addObserver(this.viewModel);
        this.viewModel.injectLifecycleProvider(this);
    }

    protected void registorUIChangeLiveDataCallBack() {
        // Each observer uses the view lifecycle owner, so it is removed when the view is destroyed
        // and added again for a new view, without piling up duplicates.
        this.viewModel.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                BaseFragment.this.showDialog(msg);
            }
        });
        this.viewModel.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                BaseFragment.this.dismissDialog();
            }
        });
        this.viewModel.getUC().getShowGifDialogEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                BaseFragment.this.loadingGifDialog(msg);
            }
        });
        this.viewModel.getUC().getDismissGifDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                BaseFragment.this.dismissGifDialog();
            }
        });
        this.viewModel.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // The map must hold the target class under CLASS; BUNDLE may be absent, and then
                // no extras are added.
                Class<?> clz = (Class) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                BaseFragment.this.startActivity(clz, bundle);
            }
        });
        this.viewModel.getUC().getStartActivityIntentEvent().observe(getViewLifecycleOwner(), params -> {
            Intent intent = (Intent) params.get(BaseViewModel.ParameterField.INTENT);
            startActivity(intent);
        });
        this.viewModel.getUC().getActivityForResultEvent().observe(getViewLifecycleOwner(), params -> {
            Class<?> clz = (Class) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            // REQUEST_CODE must be present, because unboxing a missing Integer throws
            // NullPointerException.
            int requestCode = (Integer) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
            startActivityResult(clz, bundle, requestCode);
        });
        this.viewModel.getUC().getStartContainerActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                BaseFragment.this.startContainerActivity(canonicalName, bundle);
            }
        });
        this.viewModel.getUC().getStartPreviewActivityEvent().observe(getViewLifecycleOwner(), params -> {
            String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startPreviewActivity(canonicalName, bundle);
        });
        this.viewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // Finishes the whole host activity, not just this fragment.
                BaseFragment.this.getActivity().finish();
            }
        });
        this.viewModel.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                BaseFragment.this.getActivity().onBackPressed();
            }
        });
    }

    public void showDialog(String msg) {
        // Created once and not cancellable by the user, so only dismissDialog closes it.
        if (dialog == null) {
            dialog = new PopupDialog(getContext(), R.layout.dialog_loading_layout, true);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        // A call made while the dialog is already showing is ignored, new message included, unlike
        // loadingGifDialog, which updates the text.
        if (!dialog.isShowing()) {
            dialog.setText(R.id.text_load, msg);
            dialog.show();
        }
    }


    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivityResult(Class<?> clz, int requestCode) {
        startActivityResult(clz, null, requestCode);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startPreviewActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getContext(), AppPrintPreviewActivity.class);
        // The target receives the fragment name under "fragment" and the arguments nested under
        // "bundle", whereas startActivity merges the bundle into the top-level extras.
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result is delivered to this fragment's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        // Same extras layout as startPreviewActivity, but the target is ContainerActivity.
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }
}
