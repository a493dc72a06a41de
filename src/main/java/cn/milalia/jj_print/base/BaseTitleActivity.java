package cn.milalia.jj_print.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.Messenger;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ActivityBaseTitleBinding;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Base activity that wraps a subclass layout inside the shared title layout (activity_base_title,
 * with the simple title bar on top) and wires a ViewModel to it: the activity analogue of
 * BaseTitleFragment. Subclasses supply the layout, the binding variable id, the title resource and
 * optionally the ViewModel.
 */
public abstract class BaseTitleActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseAppActivity {
    public VM mChildModel;
    public V mChildBinding;
    public SimpleTitleBarBuilder mSimpleTitleBarBuilder;
    protected ActivityBaseTitleBinding mBaseTitleBinding;

    /**
     * 子类构建ViewModel
     * @return ViewModel，为null时按泛型参数创建
     */
    public abstract VM initModel();

    /**
     * 子类返回子页面的layout
     */
    public abstract int getLayoutId();

    /**
     * 绑定一个布局文件 Variable Id，0 when the layout binds none
     */
    public abstract int initVariableId();

    public abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseTitleBinding = ActivityBaseTitleBinding.inflate(getLayoutInflater());
        setContentView(mBaseTitleBinding.getRoot());
        // The child is inflated straight into baseContainer. For a data-binding layout this gives
        // its binding; a plain layout (screens that bind with ButterKnife) gives null, its views
        // are in place all the same.
        mChildBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mBaseTitleBinding.baseContainer, true);
        mBaseTitleBinding.layoutEmpty.setOnClickListener(v -> reloadData());
        // The title bar is attached before initViewDataBinding so that subclass initData and
        // initViewObservable can already use mSimpleTitleBarBuilder.
        mSimpleTitleBarBuilder = SimpleTitleBarBuilder.attach(this)
                .setLeftClickAsBack()
                .setTitleText(getTitleRes());
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding();
        //页面接受的参数方法（子类在此已用到mChildBinding、mSimpleTitleBarBuilder、mChildModel）
        initParam();
        // Order matters: the child model must exist before its events are observed, and observers
        // must be registered before initData may fire events.
        registorUIChangeLiveDataCallBack(mChildModel);
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        mChildModel.registerRxBus();
    }

    /**
     * Builds the child ViewModel and binds it to the child layout. Subclasses that need the model
     * right after it exists override this and call super first.
     */
    protected void initViewDataBinding() {
        int variableId = initVariableId();
        VM cViewModel = initModel();
        // A null from initModel falls back to building the ViewModel from the second generic
        // argument of the direct superclass, or plain BaseViewModel when there is none.
        if (cViewModel == null) {
            Class modelClass = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (argument instanceof Class) {
                    modelClass = (Class) argument;
                }
            }
            cViewModel = (VM) createViewModel(this, modelClass);
        }
        mChildModel = cViewModel;
        if (mChildBinding != null) {
            mChildBinding.setVariable(variableId, mChildModel);
        }
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(mChildModel);
        //注入生命周期提供者
        mChildModel.injectLifecycleProvider(this);
    }

    /**
     * Empty state of the title frame (layout_empty over the content): no data.
     */
    public void showNoData() {
        showEmpty(R.drawable.ic_empty_content, R.string.text_no_search_file);
    }

    /**
     * Empty state of the title frame: the request failed; a tap on it calls reloadData().
     */
    public void showNoNetwork() {
        showEmpty(R.drawable.ic_empty_network, R.string.text_net_error);
    }

    private void showEmpty(int imageRes, int textRes) {
        mBaseTitleBinding.imageEmpty.setImageResource(imageRes);
        mBaseTitleBinding.textEmpty.setText(textRes);
        mBaseTitleBinding.baseContainer.setVisibility(View.GONE);
        mBaseTitleBinding.layoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the screen's content again.
     */
    public void hideEmpty() {
        mBaseTitleBinding.layoutEmpty.setVisibility(View.GONE);
        mBaseTitleBinding.baseContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the user taps the empty state. Subclasses load their data again after calling
     * super, which puts the content back.
     */
    public void reloadData() {
        hideEmpty();
    }

    /**
     * The instance is keyed by class within the activity's store, so asking twice for the same
     * class returns the same object.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(mChildModel);
        if (mChildModel != null) {
            mChildModel.removeRxBus();
        }
        if (mChildBinding != null) {
            mChildBinding.unbind();
        }
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected void registorUIChangeLiveDataCallBack(BaseViewModel baseViewModel) {
        baseViewModel.getUC().getShowDialogEvent().observe(this, (Observer<String>) this::showDialog);
        baseViewModel.getUC().getDismissDialogEvent().observe(this, (Observer<Void>) v -> dismissDialog());
        baseViewModel.getUC().getShowGifDialogEvent().observe(this, (Observer<String>) this::loadingGifDialog);
        baseViewModel.getUC().getDismissGifDialogEvent().observe(this, (Observer<Void>) v -> dismissGifDialog());
        //跳入新页面
        baseViewModel.getUC().getStartActivityEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startActivity(clz, bundle);
        });
        baseViewModel.getUC().getStartActivityIntentEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            Intent intent = (Intent) params.get(BaseViewModel.ParameterField.INTENT);
            startActivity(intent);
        });
        baseViewModel.getUC().getActivityForResultEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            // Unboxing the request code throws if the map lacks REQUEST_CODE.
            int requestCode = (Integer) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
            startActivityResult(clz, bundle, requestCode);
        });
        //跳入ContainerActivity
        baseViewModel.getUC().getStartContainerActivityEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startContainerActivity(canonicalName, bundle);
        });
        baseViewModel.getUC().getStartPreviewActivityEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startPreviewActivity(canonicalName, bundle);
        });
        //关闭界面
        baseViewModel.getUC().getFinishEvent().observe(this, (Observer<Void>) v -> finish());
        //关闭上一层
        baseViewModel.getUC().getOnBackPressedEvent().observe(this, (Observer<Void>) v -> onBackPressed());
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
