package cn.milalia.jj_print.utils;

/**
 * Work that {@link ThreadUtils#createUseTimeThread(ThreadTask)} runs off the main thread.
 */
public interface ThreadTask {
    void doCallBack();
}
