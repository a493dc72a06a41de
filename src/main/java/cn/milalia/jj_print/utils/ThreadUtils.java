package cn.milalia.jj_print.utils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a task's work on a worker thread and its callback on the main thread; disposing the result
 * drops what has not run yet.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static Disposable createUseTimeThread(ThreadTask task) {
        return Completable.fromAction(task::doInThread)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::doCallBack, Throwable::printStackTrace);
    }
}
