package cn.milalia.jj_print.event;

/**
 * 停止计时器
 */
public class StopTimerEvent {
}
