package cn.milalia.jj_print.event;

/**
 * 停止打印
 */
public class StopPrintEvent {
}
