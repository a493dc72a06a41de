/*
 * Provides two stream transformers for requests and the error mapping behind the second one.
 * schedulersTransformer moves subscription work to the io scheduler and delivery to the main
 * thread. exceptionTransformer swaps any error for the ResponseThrowable that handleException
 * builds, and handleException picks the code from the error's class.
 */
package cn.company.lib.utils;

import android.net.ParseException;

import cn.company.lib.http.ResponseThrowable;

import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Transformers for request observables.
 */
public class RxUtils {
    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Turns every error into a {@link ResponseThrowable} with a code and a readable message. */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Only the error is replaced; items and completion pass through unchanged.
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) {
                        return Observable.error(handleException(throwable));
                    }
                });
            }
        };
    }

    static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ResponseThrowable) {
            // An error that is already a ResponseThrowable is returned as it is, so applying the
            // transformer twice does not wrap it again.
            return (ResponseThrowable) e;
        }
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // An HTTP error keeps its status as the code: a 500 answer gives code 500 and the
            // status message.
            ex = new ResponseThrowable(e, httpException.code());
            ex.message = httpException.message();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ResponseThrowable.PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            ex = new ResponseThrowable(e, ResponseThrowable.TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, ResponseThrowable.NETWORK_ERROR);
            ex.message = "连接失败";
        } else {
            ex = new ResponseThrowable(e, ResponseThrowable.UNKNOWN);
            // Any other error keeps its own message, which may be null; getMessage then falls back
            // to the superclass message built from the wrapped error.
            ex.message = e.getMessage();
        }
        return ex;
    }
}
