package cn.milalia.jj_print.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ActivityBaseTitleBinding;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

/**
 * Base activity that wraps a subclass layout inside the shared title layout (activity_base_title,
 * with the simple title bar on top) and wires a ViewModel to it: the activity analogue of
 * BaseTitleFragment. Subclasses supply the layout, the binding variable id, the title resource and
 * optionally the ViewModel.
 */
public abstract class BaseTitleActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelActivity {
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
            cViewModel = (VM) createModelFromGenericType();
        }
        mChildModel = cViewModel;
        bindModel(mChildBinding, variableId, mChildModel);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseModel(mChildModel, mChildBinding);
    }
}
