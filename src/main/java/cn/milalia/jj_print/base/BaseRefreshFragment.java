/*
 * Fragment counterpart of the refresh base: refresh and load-more events end the
 * TwinklingRefreshLayout animation, and the auto-refresh event starts it. The observers are
 * registered from initViewObservable inside super.onViewCreated, before the layout field is
 * assigned at the end of onViewCreated, so each observer skips its work while the field is null.
 */
package cn.milalia.jj_print.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.model.BaseRefreshModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class BaseRefreshFragment<V extends ViewDataBinding, VM extends BaseRefreshModel> extends BaseFragment<V, VM> {

    private TwinklingRefreshLayout twinklingRefreshLayout;

    protected abstract TwinklingRefreshLayout getTwinklingRefreshLayout();

    @Override
    public void initViewObservable() {
        viewModel.getUiChangeObserver().getmRefresh().observe(this, v -> {
            if (twinklingRefreshLayout == null) {
                return;
            }
            twinklingRefreshLayout.finishRefreshing();
        });
        viewModel.getUiChangeObserver().getmLoadMore().observe(this, v -> {
            if (twinklingRefreshLayout == null) {
                return;
            }
            twinklingRefreshLayout.finishLoadmore();
        });
        viewModel.getUiChangeObserver().getmAutoRefresh().observe(this, v -> {
            if (twinklingRefreshLayout == null) {
                return;
            }
            twinklingRefreshLayout.startRefresh();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned only after super returns, which is after the three observers above have already
        // been registered.
        twinklingRefreshLayout = getTwinklingRefreshLayout();
    }
}
