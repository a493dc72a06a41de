/*
 * Runs an RxJava Observable request and reports to an HttpCallBack while a BaseViewModel handles
 * loading dialogs and error signals. The public overloads only choose the two display flags and
 * delegate to the private callRequest, which composes the library transformers, registers the view
 * model on subscribe and shows loading. It then routes results: non-null values go to onSuccess,
 * while null values and timeout or server codes go to onFailed, and other errors go to onError.
 * One shared instance comes from getInstance.
 */
package cn.milalia.jj_print.http;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.ResponseThrowable;
import cn.milalia.jj_print.R;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observer;
import cn.company.lib.utils.RxUtils;

/**
 * 请求封装
 */
public class HttpCallRequest {

    /**
     * Double-checked locking: the outer null check skips the lock once an instance exists, the
     * inner check stops two racing threads from each building one, and the volatile field makes
     * the finished object visible to other threads.
     */
    public static HttpCallRequest getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpCallRequest.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpCallRequest();
                }
            }
        }
        return INSTANCE;
    }

    private static volatile HttpCallRequest INSTANCE = null;

    private HttpCallRequest() {
    }

    /**
     * 网络请求的回调封装
     */
    public <T> void callRequest(Observable<T> observable,
                                HttpCallBack<T> callBack, BaseViewModel baseViewModel) {
        // Shows the plain loading dialog by default and never the gif variant.
        callRequest(observable, callBack, baseViewModel, true);
    }

    public <T> void callRequest(Observable<T> observable,
                                HttpCallBack<T> callBack, BaseViewModel baseViewModel, boolean showDialog) {
        callRequest(observable, callBack, baseViewModel, showDialog, false);
    }

    private <T> void callRequest(Observable<T> observable,
                                 HttpCallBack<T> callBack, BaseViewModel baseViewModel,
                                 boolean showDialog, boolean showGif) {
        try {
            // The view model is passed to doOnSubscribe as a Consumer of the Disposable before the
            // dialog step, so it receives the subscription first.
            observable
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(baseViewModel)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            if (showDialog) {
                                baseViewModel.showDialog(BaseApplication.getInstance().getString(R.string.loading));
                            }
                            if (showGif) {
                                baseViewModel.showDialog(BaseApplication.getInstance().getString(R.string.loading));
                            }
                        }
                    })
                    .subscribe(new Observer<T>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(T t) {
                            if (showDialog) {
                                baseViewModel.dismissDialog();
                            }
                            if (showGif) {
                                baseViewModel.dismissGifDialog();
                            }
                            // A null item is treated as an empty result: noData fires and the
                            // callback gets onFailed instead of onSuccess.
                            if (t == null) {
                                baseViewModel.noData.call();
                                callBack.onFailed();
                            } else {
                                callBack.onSuccess(t);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            /**
                             * 隐藏loading页面
                             */
                            baseViewModel.dismissDialog();
                            // Dismissal here ignores the showDialog and showGif flags, unlike
                            // onNext.
                            baseViewModel.dismissGifDialog();
                            /**
                             * 处理请求失败状态
                             */
                            if (e instanceof ResponseThrowable) {
                                // Codes 408, 500 and 503 end in onFailed and skip onError; a code
                                // of 404, for example, or any exception that is not a
                                // ResponseThrowable, falls through to onError. Both paths fire
                                // netError.
                                int code = ((ResponseThrowable) e).code;
                                if (code == 408 || code == 500 || code == 503) {
                                    baseViewModel.netError.call();
                                    callBack.onFailed();
                                    return;
                                }
                            }
                            baseViewModel.netError.call();
                            callBack.onError();
                        }

                        @Override
                        public void onComplete() {
                            //隐藏loading
                            baseViewModel.dismissDialog();
                            // onComplete likewise dismisses both dialogs whatever the flags.
                            baseViewModel.dismissGifDialog();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown on the calling thread while building or subscribing the chain
            // land here; they are printed and the callback is not notified.
            e.printStackTrace();
        }
    }

    public <T> void callRequestWithGif(Observable<T> observable,
                                       HttpCallBack<T> callBack, BaseViewModel baseViewModel) {
        // Sets showDialog false and showGif true, so onNext dismisses the gif dialog instead of
        // the plain one.
        callRequest(observable, callBack, baseViewModel, false, true);
    }

}
