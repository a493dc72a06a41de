/*
 * Stops a request early when the device reports no network: it shows a short toast and throws an
 * IOException with the same text, so the call fails without trying to connect. Otherwise it marks
 * the request to bypass any HTTP cache and passes it on.
 */
package cn.milalia.jj_print.http.interceptor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.milalia.jj_print.R;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import cn.company.lib.utils.NetworkUtil;
import cn.company.lib.utils.ToastUtils;

public class NetworkInterceptor implements Interceptor {
    private Context application;

    public NetworkInterceptor(Context application) {
        this.application = application;
    }

    //    okhttp3 拦截器，只要是保证网络可用
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Checked on every request, so a connection lost mid-session is caught on the next call.
        boolean available = NetworkUtil.isNetworkAvailable(application);
        if (!available) {
            ToastUtils.showShortSafe(R.string.text_net_error);
            throw new IOException(application.getString(R.string.text_net_error));
        }

        // With FORCE_NETWORK, a cached reply is never used for these requests, even when it is
        // still fresh.
        request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        return chain.proceed(request);

    }


    private void showStateLayer(int id) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(id);
            }
        });

    }

}
