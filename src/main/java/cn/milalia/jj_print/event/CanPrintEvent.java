/*
 * Carries the result of a printer-status check: whether printing is allowed, plus the
 * QueryPrinterStatusFrom value saying which query produced it, so a receiver can tell one query
 * from another.
 */
package cn.milalia.jj_print.event;

import cn.milalia.jj_print.otherClass.QueryPrinterStatusFrom;

/**
 * 查询打印机状态返回
 */
public class CanPrintEvent {
    /**
     * 是否可以打印
     */
    private boolean isCanPrint = false;
    /**
     * 来源
     */
    private QueryPrinterStatusFrom queryPrinterStatusFrom = QueryPrinterStatusFrom.FROM_NONE;

    public boolean isCanPrint() {
        return isCanPrint;
    }

    public void setCanPrint(boolean canPrint) {
        isCanPrint = canPrint;
    }

    public QueryPrinterStatusFrom getQueryPrinterStatusFrom() {
        return queryPrinterStatusFrom;
    }

    public void setQueryPrinterStatusFrom(QueryPrinterStatusFrom queryPrinterStatusFrom) {
        this.queryPrinterStatusFrom = queryPrinterStatusFrom;
    }

    /**
     * Sets both fields at once; passing null for the source replaces the FROM_NONE default with
     * null.
     */
    public CanPrintEvent(boolean canPrint, QueryPrinterStatusFrom queryPrinterStatusFrom) {
        isCanPrint = canPrint;
        this.queryPrinterStatusFrom = queryPrinterStatusFrom;
    }
}
