/*
 * Wraps each subclass layout inside a shared title layout and connects a ViewModel to it. onCreate
 * calls initParam. onCreateView inflates the title layout and nests the subclass layout, bound or
 * plain, in its layoutContainer. onViewCreated then attaches the title bar, resolves and binds the
 * ViewModel, subscribes to its UI events, and calls initData and initViewObservable. The subclass
 * ViewModel and a separate SimpleTitleModel go through the same registration method, so dialog,
 * navigation and finish events from both drive one dialog field and the host activity.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.base.IBaseView;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.BaseTtileFragmentBinding;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;
import cn.milalia.jj_print.widget.model.SimpleTitleModel;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import cn.company.lib.utils.MaterialDialogUtils;

/**
 * V is the binding of the subclass layout and VM is its ViewModel. When initModel returns null,
 * the ViewModel class is read from the second type argument, so a subclass must keep VM in that
 * position.
 */
public abstract class BaseTitleFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseAppFragment implements IBaseView {
    /**
     * Set by initBinding during onViewCreated. It is still null when initParam runs in onCreate
     * and when onCreateView runs.
     */
    public VM mChildModel;
    /**
     * Set in onCreateView. It stays null when the subclass layout has no data binding, and
     * initBinding then skips setVariable.
     */
    public V mChildBinding;
    /**
     * One progress dialog shared by every ViewModel registered here. It is created by the first
     * showDialog and rebuilt on each later call.
     */
    private MaterialDialog dialog;
    /**
     * Built in onViewCreated from the host activity. It is not built from this fragment's view.
     */
    public SimpleTitleBarBuilder mSimpleTitleBarBuilder;
    /**
     * Binding of base_ttile_fragment. Its layoutContainer holds the subclass view, and initBinding
     * writes the title model into it.
     */
    private BaseTtileFragmentBinding mBaseTtileFragmentBinding;

    /**
     * 子类构建ViewModel
     * @return ViewModel，为null时按泛型参数创建
     */
    public abstract VM initModel();

    /*
     * 子类返回子Fragment 的layout
     * */

    public abstract int getLayoutId();

    /**
     * Must run after onCreateView, because it writes into both bindings. The model is resolved
     * first so that the child binding receives it under initVariableId.
     */
    private void initBinding () {
        VM cViewModel;
        //支持Variable
        int variableId = initVariableId();
        //如果子自定义ViewModel
        cViewModel = initModel();
        // Only the direct superclass is inspected. For class A extends BaseTitleFragment<ABinding,
        // AModel>, getActualTypeArguments()[1] is AModel. A raw superclass falls back to
        // BaseViewModel.
        if (null == cViewModel) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // createViewModel scopes the instance to this fragment, so a new fragment view gets
            // back the same ViewModel while the fragment's ViewModelStore keeps it.
            cViewModel = (VM) createViewModel(this, modelClass);
        }

        mChildModel = cViewModel;
        if (mChildBinding != null) {
            mChildBinding.setVariable(variableId, mChildModel);
        }
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(cViewModel);
        //注入生命周期提供者
        cViewModel.injectLifecycleProvider(this);
        //标题栏ViewModel
        SimpleTitleModel simpleTitleModel = new SimpleTitleModel(BaseApplication
                .getInstance());
        // The title layout's ViewModel variable is bound by its own id rather than by
        // initVariableId: base_ttile_fragment's variable is simpleFragmentModel.
        mBaseTtileFragmentBinding.setVariable(BR.simpleFragmentModel, simpleTitleModel);
        // The title model's UI events are registered here. onViewCreated registers the child model
        // only after initBinding returns.
        registorUIChangeLiveDataCallBack(simpleTitleModel);
    }

    /**
     * 绑定一个布局文件 Variable Id
     * @return Variable Id
     */
    public abstract int initVariableId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns the instance stored in the fragment's ViewModelStore for cls. On the first request,
     * the provider's default factory creates it.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    /**
     * 关闭dialog
     */
    public void dismissDialog() {
        // Does nothing when no dialog has been built yet or it is already hidden. The instance is
        // kept so that showDialog can rebuild from it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initParam runs once per fragment instance, before any view or binding exists. It can
        // read arguments but must not touch mChildBinding or mChildModel.
        super.onCreate(savedInstanceState);
        //页面接受的参数方法
        initParam();
    }

    /**
     * 初始化根布局
     * @param inflater           inflater
     * @param container          viewGroup
     * @param savedInstanceState savedInstanceState
     * @return 布局layout
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup container,
            @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root to container
        // itself.
        mBaseTtileFragmentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.base_ttile_fragment, container,
                false);
        // DataBindingUtil.inflate returns null for a layout without data binding. Passing
        // layoutContainer as parent gives the child view layout params from that container.
        mChildBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mBaseTtileFragmentBinding.layoutContainer,
                false);
        // a plain layout (no data binding, e.g. one bound with ButterKnife) has no binding: add its view
        mBaseTtileFragmentBinding.layoutContainer.addView(mChildBinding != null ? mChildBinding.getRoot()
                : getLayoutInflater().inflate(getLayoutId(), mBaseTtileFragmentBinding.layoutContainer, false));
        // Only the title layout's root is returned. The subclass view is already its descendant.
        return mBaseTtileFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The left button acts as back, and the title text comes from getTitleRes.
        mSimpleTitleBarBuilder = SimpleTitleBarBuilder.attach(getActivity())
                .setLeftClickAsBack()
                .setTitleText(getTitleRes());
        //私有的初始化Databinding和ViewModel方法
        initBinding();
        // Must follow initBinding, which sets mChildModel. The title model was already registered
        // inside initBinding.
        registorUIChangeLiveDataCallBack(mChildModel);
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
    }

    /**
     * String resource id for the title bar text. It is read once in each onViewCreated.
     */
    public abstract int getTitleRes();

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected void registorUIChangeLiveDataCallBack(BaseViewModel baseViewModel) {
        //加载对话框显示
        baseViewModel.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(),
                new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        // All observers in this method use getViewLifecycleOwner. Each new view
                        // therefore registers fresh observers, and the old ones stop with the
                        // destroyed view. The method cannot be called before onCreateView has
                        // produced a view. The event string becomes the dialog title.
                        showDialog(s);
                    }
                });
        //加载对话框消失
        baseViewModel.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(),
                new Observer<Void>() {
                    @Override
                    public void onChanged(@Nullable Void v) {
                        dismissDialog();
                    }
                });
        //跳入新页面
        baseViewModel.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(),
                new Observer<Map<String, Object>>() {
                    @Override
                    public void onChanged(@Nullable Map<String, Object> params) {
                        // The map carries the target Activity class under CLASS and a Bundle under
                        // BUNDLE. A missing bundle reaches startActivity as null and adds no
                        // extras.
                        Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                        startActivity(clz, bundle);
                    }
                });
        //跳入新页面
        baseViewModel.getUC().getActivityForResultEvent().
                observe(getViewLifecycleOwner(), map -> {
                    Class<?> clz = (Class<?>) map.get(BaseViewModel.ParameterField.CLASS);
                    Bundle bundle = (Bundle) map.get(BaseViewModel.ParameterField.BUNDLE);
                    // The value is cast and unboxed to int, so the map must hold a non-null
                    // Integer under REQUEST_CODE.
                    int requestCode = (int) map.get(BaseViewModel.ParameterField.REQUEST_CODE);
                    startActivityResult(clz, bundle, requestCode);
                });
        //跳入ContainerActivity
        baseViewModel.getUC().getStartContainerActivityEvent().observe(getViewLifecycleOwner(),
                new Observer<Map<String, Object>>() {
                    @Override
                    public void onChanged(@Nullable Map<String, Object> params) {
                        // CANONICAL_NAME holds the name of the fragment class for
                        // ContainerActivity to host.
                        String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
                        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                        startContainerActivity(canonicalName, bundle);
                    }
                });
        //关闭界面
        baseViewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(),
                new Observer<Void>() {
                    @Override
                    public void onChanged(@Nullable Void v) {
                        // Finishes the whole host activity, not only this fragment.
                        getActivity().finish();
                    }
                });
        //关闭上一层
        baseViewModel.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(),
                new Observer<Void>() {
                    @Override
                    public void onChanged(@Nullable Void v) {
                        // Goes through the host activity's back handling instead of finishing it
                        // directly.
                        getActivity().onBackPressed();
                    }
                });
    }

    /**
     * When a dialog exists, it is dismissed and rebuilt from its own builder with only the title
     * changed, so earlier builder settings carry over. Otherwise a new indeterminate progress
     * dialog is built and shown.
     */
    public void showDialog(String title) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = dialog.getBuilder().title(title).build();
            dialog.show();
        } else {
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(getContext(), title, true).show();
        }
    }

    /**
     * 跳转页面
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        // The intent carries no extras.
        startActivity(new Intent(getContext(), clz));
    }

    /**
     * 跳转页面
     * @param clz 所跳转的目的Activity类
     */
    public void startActivityResult (Class<?> clz, int requestCode) {
        // Passes a null bundle, so the started activity gets no extras.
        startActivityResult(clz, null, requestCode);
    }

    /**
     * 跳转容器页面
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     */
    public void startContainerActivity(String canonicalName) {
        // Passes a null bundle, so only the fragment name is sent.
        startContainerActivity(canonicalName, null);
    }


    /**
     * 跳转页面
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        // The bundle's entries are merged into the intent's top-level extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }



    /**
     * 跳转页面
     * @param clz         所跳转的目的Activity类
     * @param bundle      跳转所携带的信息
     * @param requestCode requestCode
     */
    public void startActivityResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Fragment.startActivityForResult delivers the result to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }


    /**
     * 跳转容器页面
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     * @param bundle        跳转所携带的信息
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        // The receiver reads the fragment name under the key "fragment" and the arguments as one
        // nested Bundle under "bundle". Unlike startActivity, the entries are not merged into the
        // top-level extras.
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }
}
