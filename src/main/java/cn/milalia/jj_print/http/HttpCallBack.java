/*
 * Generic callback with three outcomes: success delivers a typed result, while failure and error
 * carry no data.
 */
package cn.milalia.jj_print.http;

public interface HttpCallBack<T> {
    void onSuccess(T result);

    void onFailed();

    void onError();
}
