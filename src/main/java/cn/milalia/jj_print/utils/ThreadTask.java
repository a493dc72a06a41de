package cn.milalia.jj_print.utils;

/**
 * Work that {@link ThreadUtils#createUseTimeThread(ThreadTask)} runs: {@link #doInThread()} on a
 * worker thread, then {@link #doCallBack()} on the main thread.
 */
public interface ThreadTask {
    void doInThread();

    void doCallBack();
}
