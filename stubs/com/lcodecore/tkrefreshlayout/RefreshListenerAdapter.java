// Stand-in for com.lcodecore.tkrefreshlayout.RefreshListenerAdapter (tkrefreshlayout 1.0.7, not served):
// the listener a TwinklingRefreshLayout calls when the user pulls to refresh or to load more.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
