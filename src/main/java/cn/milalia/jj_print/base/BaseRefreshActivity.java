/*
 * Activity base that ends or starts the pull-to-refresh animation of a TwinklingRefreshLayout when
 * the view model fires its refresh, load-more and auto-refresh events. The subclass hands over the
 * layout right after the parent binding setup, and each observer does nothing while the layout is
 * null. initParam and initData are redeclared abstract, so every subclass has to supply them.
 */
package cn.milalia.jj_print.base;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.model.BaseRefreshModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class BaseRefreshActivity<V extends ViewDataBinding, VM extends BaseRefreshModel>
        extends BaseTitleActivity<V, VM> {

    private TwinklingRefreshLayout twinklingRefreshLayout;

    @Override
    protected void initViewDataBinding() {
        super.initViewDataBinding();
        twinklingRefreshLayout = getTwinklingRefreshLayout();
    }

    protected abstract TwinklingRefreshLayout getTwinklingRefreshLayout();

    @Override
    public abstract void initParam();

    @Override
    public void initViewObservable() {
        mChildModel.getUiChangeObserver().getmRefresh().observe(this, v -> {
            if (twinklingRefreshLayout == null) {
                return;
            }
            twinklingRefreshLayout.finishRefreshing();
        });
        mChildModel.getUiChangeObserver().getmLoadMore().observe(this, v -> {
            if (twinklingRefreshLayout == null) {
                return;
            }
            twinklingRefreshLayout.finishLoadmore();
        });
        mChildModel.getUiChangeObserver().getmAutoRefresh().observe(this, v -> {
            if (twinklingRefreshLayout == null) {
                return;
            }
            twinklingRefreshLayout.startRefresh();
        });

    }

    @Override
    public abstract void initData();
}
