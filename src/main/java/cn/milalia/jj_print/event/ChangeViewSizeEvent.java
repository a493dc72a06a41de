package cn.milalia.jj_print.event;

/**
 * 改变view的大小
 */
public class ChangeViewSizeEvent {
}
