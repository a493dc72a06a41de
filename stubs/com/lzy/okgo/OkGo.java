// Stand-in for com.lzy.okgo.OkGo (OkGo 3.0.4, not served): hands requests on to OkHttp 3.14.9. The app
// calls OkGo.post(url) without a type witness and passes a StringCallback, so post returns a
// PostRequest<String>.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static PostRequest<String> post(String url) {
        return new PostRequest<>(url);
    }
}
