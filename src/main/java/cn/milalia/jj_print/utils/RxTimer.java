/*
 * Runs a callback once after a delay, or repeatedly at a fixed period, using RxJava, and lets the
 * caller stop the latest timer through cancel. Both methods store their subscription in the one
 * shared mDisposable field. Starting a new timer therefore replaces the handle of the previous
 * one, which can then no longer be cancelled through this object.
 */
package cn.milalia.jj_print.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxTimer {


    private Disposable mDisposable;

    /**
     * milliseconds毫秒后执行next操作
     *
     * @param milliseconds
     * @param next
     */
    public void timer(long milliseconds, final RxAction next) {
        // Emits 0 once after the delay, and observeOn moves the callback onto the Android main
        // thread.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                // Remembers this subscription so the end callbacks cancel only while mDisposable
                // still points at it, leaving alone any newer timer started meanwhile.
                private Disposable mOwn;

                @Override
                public void onSubscribe(Disposable d) {
                    mOwn = d;
                    mDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {

                    if (next != null) {
                        next.action(aLong);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    if (mDisposable == mOwn) {
                        cancel();
                    }
                }

                @Override
                public void onComplete() {
                    if (mDisposable == mOwn) {
                        cancel();
                    }
                }
            });
    }

    /**
     * 每隔milliseconds毫秒后执行next操作
     *
     * @param milliseconds
     * @param next
     */
    public void interval(long milliseconds, final RxAction next) {
        // Emits 0, 1, 2 and so on, each one period apart, and never completes, so it stops only
        // through cancel. With no observeOn, next runs off the main thread.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {

                    mDisposable = d;

                }

                @Override
                public void onNext(Long aLong) {
                    if (next != null) {
                        next.action(aLong);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                }
            });
    }


    /**
     * Disposes only the most recently stored subscription. It does nothing if no timer has started
     * or that subscription is already disposed.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }

}
