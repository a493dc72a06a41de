/*
 * Carries only the QueryPrinterStatusFrom source of a printer-status query, with no result flag,
 * unlike CanPrintEvent.
 */
package cn.milalia.jj_print.event;

import cn.milalia.jj_print.otherClass.QueryPrinterStatusFrom;

/**
 * 查询打印机状态返回
 */
public class PrinterStatusEvent {

    /**
     * 来源
     */
    private QueryPrinterStatusFrom queryPrinterStatusFrom = QueryPrinterStatusFrom.FROM_NONE;

    public QueryPrinterStatusFrom getQueryPrinterStatusFrom() {
        return queryPrinterStatusFrom;
    }

    public void setQueryPrinterStatusFrom(QueryPrinterStatusFrom queryPrinterStatusFrom) {
        this.queryPrinterStatusFrom = queryPrinterStatusFrom;
    }

    /**
     * Stores the given source directly, so null replaces the FROM_NONE default.
     */
    public PrinterStatusEvent(QueryPrinterStatusFrom queryPrinterStatusFrom) {
        this.queryPrinterStatusFrom = queryPrinterStatusFrom;
    }
}
