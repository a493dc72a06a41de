/*
 * Adds headers to each outgoing request before it moves down the OkHttp chain. Every request gets
 * api-version v1, and then one of three URL-based branches adds credentials. The access token is
 * read from CacheUtils on every call, so a token saved after login or refresh applies to the next
 * request without rebuilding the client.
 */
package cn.milalia.jj_print.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import cn.milalia.jj_print.utils.CacheUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description： 请求头拦截器，可以封装统一的请求头参数传递回服务端,请求头：前缀，参数，值/键
 */
public class HttpAgentInterceptor implements Interceptor {
    private Context application;

    public HttpAgentInterceptor(Context application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originRequest = chain.request();
        String token = CacheUtils.FLAG_ACCESS_TOKEN.getValue(application);

        Request.Builder requestBuilder = originRequest.newBuilder();
        requestBuilder.addHeader("api-version", "v1");
        // Checked first, so the token endpoint gets the fixed Basic credential even when an access
        // token is cached; the same header value is also saved to CacheUtils.
        if (originRequest.url().toString().contains("api/oauth/token")) {//是否使用基本验证
            requestBuilder.addHeader("Authorization", "Basic " + "YOUR_BASIC_AUTH_CREDENTIALS");
            CacheUtils.FLAG_HEADER_BASIC.putValue("Basic " + "YOUR_BASIC_AUTH_CREDENTIALS", application);
        } else if (originRequest.url().toString().contains("http://gateway-jqzy.zxxk.com/")) {
            requestBuilder.addHeader("appId", "YOUR_APP_ID");
            requestBuilder.addHeader("appCode", "YOUR_APP_CODE");
        } else {
            // With no cached token, for example before the first login, the request goes out
            // without an Authorization header.
            if (!TextUtils.isEmpty(token)) {//使用token
                requestBuilder.addHeader("Authorization", "Bearer " + token);
            }
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }


}
