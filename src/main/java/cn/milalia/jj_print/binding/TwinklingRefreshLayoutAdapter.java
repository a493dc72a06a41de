/*
 * Static helpers that drive a TwinklingRefreshLayout from boolean flags and BindingCommand
 * objects. One ends running refresh and load-more states, one turns both gestures on or off, and
 * one forwards the pull gestures to commands.
 */
package cn.milalia.jj_print.binding;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import cn.company.lib.binding.command.BindingCommand;

public class TwinklingRefreshLayoutAdapter {

    /**
     * Passing false does nothing. Only true ends both the load-more state and the refresh state,
     * so a single flag covers whichever gesture was active.
     */
    public static void loadFinish(TwinklingRefreshLayout twinklingRefreshLayout, boolean loadFinish){
        if(loadFinish){
            twinklingRefreshLayout.finishLoadmore();
            twinklingRefreshLayout.finishRefreshing();
        }
    }

    public static void setRefreshEnable(TwinklingRefreshLayout twinklingRefreshLayout, boolean refreshEnable, boolean loadMoreEnable){
        twinklingRefreshLayout.setEnableLoadmore(loadMoreEnable);
        twinklingRefreshLayout.setEnableRefresh(refreshEnable);
    }

    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout twinklingRefreshLayout,
                                                   final BindingCommand onRefreshCommand,
                                                   final BindingCommand onLoadMoreCommand){
        // The superclass handlers still run first. A null command leaves that gesture with no
        // action while the other gesture keeps working.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if(onRefreshCommand != null){
                    onRefreshCommand.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if(onLoadMoreCommand != null){
                    onLoadMoreCommand.execute();
                }
            }
        });

    }

}
