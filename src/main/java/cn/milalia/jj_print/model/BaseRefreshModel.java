/*
 * Base view model for list screens with pull-to-refresh and load-more: subclasses implement
 * onRefresh and onLoadMore, which the two BindingCommands wrap for the view, and override the
 * protected hooks to pick the refresh, load-more and grid settings. The constructor copies each
 * hook's result once into an ObservableField for the layout to bind to. When a load finishes, the
 * subclass calls one of the post...Event methods, which fires the matching SingleLiveEvent held by
 * the one UIChangeObserver that the view gets through getUiChangeObserver.
 */
package cn.milalia.jj_print.model;

import android.app.Application;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;

import cn.company.lib.base.BaseModel;
import cn.company.lib.binding.command.BindingCommand;

public abstract class BaseRefreshModel<M extends BaseModel> extends BaseViewModel<M> {
    public static final int PAGE_SIZE = 15;
    /**
     * Set once when the model is built and never reassigned in this class, so the view and the
     * post methods always share the same three events.
     */
    private UIChangeObserver uiChangeObserver = new UIChangeObserver();

    /** 开启下拉刷新 **/
    public ObservableField<Boolean> enableRefresh = new ObservableField<>();
    /** 进行加载更多 **/
    public ObservableField<Boolean> enableLoadMore = new ObservableField<>();
    /** 是否创建网格布局 **/
    public ObservableField<Boolean> isGridView = new ObservableField<>();
    /** 创建网格布局的列数 **/
    public ObservableField<Integer> mGridViewItem = new ObservableField<>();
    /** 每行之间上下的距离 **/
    public ObservableField<Integer> mVerticalSpace = new ObservableField<>();
    /** 每行之间左右的距离 **/
    public ObservableField<Integer> mHorizontalSpace = new ObservableField<>();
    /** 下拉刷新**/
    public BindingCommand mRefreshCommand = new BindingCommand<>(this::onRefresh);

    /** 上拉加载**/
    public BindingCommand mLoadMoreCommand = new BindingCommand<>(this::onLoadMore);

    /**
     * 下拉刷新数据
     **/
    public abstract void onRefresh();

    /**
     * 上拉加载更多
     **/
    public abstract void onLoadMore();

    /**
     * 是否开启下拉刷新
     **/
    public boolean isRefresh() {
        return true;
    }

    /**
     * 是否开启上拉加载
     **/
    public boolean isLoadMore() {
        return true;
    }

    /**
     * 是否使用网格布局
     **/
    protected boolean isSetGridView() {
        return false;
    }

    /**
     * 网格布局单条数目
     **/
    protected int getGridItem() {
        return 4;
    }

    /**
     * 每行之间上下边距的距离
     **/
    protected int getVerticalSpace() {
        return 0;
    }

    /**
     * 每行之间左右边距的距离
     **/
    protected int getHorizontalSpace() {
        return 0;
    }

    private M mRefreshModel;

    /**
     * The hooks are read only here. Overrides run inside this super constructor, before the
     * subclass's own fields are initialized, so they must not depend on those fields. To change a
     * setting later, set the ObservableField directly.
     */
    public BaseRefreshModel(Application application, M model) {
        super(application, model);
        mRefreshModel = model;
        enableLoadMore.set(isLoadMore());
        enableRefresh.set(isRefresh());
        mGridViewItem.set(getGridItem());
        isGridView.set(isSetGridView());
        mVerticalSpace.set(getVerticalSpace());
        mHorizontalSpace.set(getHorizontalSpace());
    }

    /**
     * Fires the auto-refresh event; the three post methods differ only in which event they fire.
     */
    public void postAutoRefreshEvent() {
        if (uiChangeObserver != null) {
            uiChangeObserver.getmAutoRefresh().call();
        }
    }

    public void postStopLoadMoreEvent() {
        if (uiChangeObserver != null) {
            uiChangeObserver.getmLoadMore().call();
        }
    }

    public void postStopRefreshEvent() {
        if (uiChangeObserver != null) {
            uiChangeObserver.getmRefresh().call();
        }
    }

    public UIChangeObserver getUiChangeObserver() {
        return uiChangeObserver;
    }

    public final class UIChangeObserver {
        /** 下拉刷新完成 **/
        private SingleLiveEvent<Void> mRefresh = new SingleLiveEvent<>();
        private SingleLiveEvent<Void> mAutoRefresh = new SingleLiveEvent<>();

        /** 上拉加载完成 **/
        private SingleLiveEvent<Void> mLoadMore = new SingleLiveEvent<>();

        /**
         * Each getter passes its event through the base class's createLiveData and returns that
         * result.
         */
        public SingleLiveEvent<Void> getmAutoRefresh() {
            return createLiveData(mAutoRefresh);
        }

        public SingleLiveEvent<Void> getmLoadMore() {
            return createLiveData(mLoadMore);
        }

        public SingleLiveEvent<Void> getmRefresh() {
            return createLiveData(mRefresh);
        }
    }
}
