package cn.milalia.jj_print.utils;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a task on a worker thread; disposing the result stops it from starting if it has not yet.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static Disposable createUseTimeThread(ThreadTask task) {
        return Completable.fromAction(task::doCallBack)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }
}
