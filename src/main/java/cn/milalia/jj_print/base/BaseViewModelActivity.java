package cn.milalia.jj_print.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.Messenger;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The ViewModel wiring BaseActivity and BaseTitleActivity share: building the ViewModel from the
 * subclass's generic type, binding it to the layout and this activity's lifecycle, routing its UI
 * events to dialogs and navigation, undoing it all in onDestroy, and the navigation helpers.
 */
abstract class BaseViewModelActivity extends BaseAppActivity {

    /**
     * The ViewModel for a null from initModel, resolved from the subclass's generic type, e.g.
     * class X extends BaseActivity<FooBinding, FooVM> gives argument [1] = FooVM. If the direct
     * superclass is not parameterized with a class, plain BaseViewModel is created.
     */
    BaseViewModel createModelFromGenericType() {
        Class modelClass = BaseViewModel.class;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (argument instanceof Class) {
                modelClass = (Class) argument;
            }
        }
        // Scoped to this activity, so the same instance is returned while the activity lives.
        return (BaseViewModel) createViewModel(this, modelClass);
    }

    /**
     * Binds the ViewModel to the layout and to this activity's lifecycle. Layouts that bind no
     * ViewModel have variable id 0 (BR._all), which rebinds nothing. A plain layout (screens that
     * bind with ButterKnife) has no binding: its views are in place all the same.
     */
    void bindModel(ViewDataBinding binding, int variableId, BaseViewModel model) {
        if (binding != null) {
            binding.setVariable(variableId, model);
        }
        // Lets the ViewModel react to this activity's lifecycle events.
        getLifecycle().addObserver(model);
        model.injectLifecycleProvider(this);
    }

    /**
     * What onDestroy undoes after super.onDestroy(): the Messenger, RxBus and binding parts.
     */
    void releaseModel(BaseViewModel model, ViewDataBinding binding) {
        Messenger.getDefault().unregister(model);
        if (model != null) {
            model.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The instance is keyed by class within the activity's store, so asking twice for the same
     * class returns the same object.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    /**
     * Each event from the ViewModel's UI channel is mapped to a dialog or navigation action here.
     */
    protected void registorUIChangeLiveDataCallBack(BaseViewModel baseViewModel) {
        baseViewModel.getUC().getShowDialogEvent().observe(this, this::showDialog);
        baseViewModel.getUC().getDismissDialogEvent().observe(this, v -> dismissDialog());
        baseViewModel.getUC().getShowGifDialogEvent().observe(this, this::loadingGifDialog);
        baseViewModel.getUC().getDismissGifDialogEvent().observe(this, v -> dismissGifDialog());
        //跳入新页面
        baseViewModel.getUC().getStartActivityEvent().observe(this, params -> {
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startActivity(clz, bundle);
        });
        baseViewModel.getUC().getStartActivityIntentEvent().observe(this, params -> {
            Intent intent = (Intent) params.get(BaseViewModel.ParameterField.INTENT);
            startActivity(intent);
        });
        baseViewModel.getUC().getActivityForResultEvent().observe(this, params -> {
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            // The request code is unboxed, so the map must contain it.
            int requestCode = (Integer) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
            startActivityResult(clz, bundle, requestCode);
        });
        //跳入ContainerActivity
        baseViewModel.getUC().getStartContainerActivityEvent().observe(this, params -> {
            String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startContainerActivity(canonicalName, bundle);
        });
        baseViewModel.getUC().getStartPreviewActivityEvent().observe(this, params -> {
            String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startPreviewActivity(canonicalName, bundle);
        });
        //关闭界面
        baseViewModel.getUC().getFinishEvent().observe(this, v -> finish());
        //关闭上一层
        baseViewModel.getUC().getOnBackPressedEvent().observe(this, v -> onBackPressed());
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

    /**
     * 跳转页面
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 跳转页面
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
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

    /**
     * 跳转容器页面
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     */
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

    /**
     * Opens the print preview host with the named preview fragment.
     */
    public void startPreviewActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, AppPrintPreviewActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }
}
