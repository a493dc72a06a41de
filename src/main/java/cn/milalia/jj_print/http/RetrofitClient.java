package cn.milalia.jj_print.http;

import android.text.TextUtils;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.http.interceptor.GsonConverterFactory;
import cn.milalia.jj_print.http.interceptor.HttpAgentInterceptor;
import cn.milalia.jj_print.http.interceptor.HttpAuthInterceptor;
import cn.milalia.jj_print.http.interceptor.NetworkInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the app's two Retrofit services on one OkHttp client: the app API (AppRequestService) and
 * the question-search API (JinyouRequestService). Every call goes through HttpAgentInterceptor
 * (headers and token), HttpAuthInterceptor (token refresh and sign-out codes) and
 * NetworkInterceptor (no network, no call), and is parsed by the app's GsonConverterFactory.
 * <p>
 * Server setting: the system property {@value #SERVER_PROPERTY} (or {@link #setServerUrl(String)},
 * which wins) names one server, for example {@code http://127.0.0.1:8080/}. When it is set, calls
 * to the app API go to that server, calls to the question-search API go to its
 * {@code gateway-jqzy/} path, and {@link #getOssEndPoint(String)} names it as the OSS endpoint.
 * When it is not set, the code's own addresses are used. The setting is read on every call, so it
 * may change while the services live.
 */
public class RetrofitClient {

    /** The system property that points the app at another server. */
    public static final String SERVER_PROPERTY = "jj.server.url";

    /** The app API, as the code names it. */
    public static final String BASE_URL = "https://print.example/";
    /** The question-search gateway, as the interceptors name it. */
    public static final String JINGYOU_URL = "http://gateway-jqzy.zxxk.com/";
    /** Path of the question-search API on the configured server. */
    private static final String JINGYOU_PATH = "gateway-jqzy/";

    private static final int DEFAULT_TIMEOUT = 20;

    private static volatile RetrofitClient INSTANCE;
    private static volatile String serverUrl;

    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;
    private final Retrofit jingyouRetrofit;

    public static RetrofitClient getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient();
                }
            }
        }
        return INSTANCE;
    }

    private RetrofitClient() {
        IxvodorApplication application = (IxvodorApplication) BaseApplication.getInstance();
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpAgentInterceptor(application))
                .addInterceptor(new HttpAuthInterceptor())
                .addInterceptor(new NetworkInterceptor(application))
                // Last, so the app's interceptors see the addresses the code names.
                .addInterceptor(new ServerInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(application);
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(BASE_URL)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        jingyouRetrofit = retrofit.newBuilder()
                .baseUrl(JINGYOU_URL)
                .build();
    }

    /**
     * A service of the app API.
     */
    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    /**
     * A service of the question-search API.
     */
    public <T> T createJingyouService(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return jingyouRetrofit.create(service);
    }

    /**
     * Points the app at another server ({@code null} clears it, so the system property or the
     * code's addresses apply again).
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /**
     * The configured server with a trailing "/", or null when none is set.
     */
    public static String getServerUrl() {
        String url = serverUrl != null ? serverUrl : System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The app API address calls go to: the configured server, or the code's.
     */
    public static String getBaseUrl() {
        String server = getServerUrl();
        return server != null ? server : BASE_URL;
    }

    /**
     * The OSS endpoint: the configured server, or the given one (the code's). The OSS SDK sends a
     * request to an endpoint whose host is an IP address path-style with an empty Host header,
     * which OkHttp refuses, so the server's loopback address is named "localhost" here; the SDK
     * then puts the object key right after the host.
     */
    public static String getOssEndPoint(String endPoint) {
        String server = getServerUrl();
        if (server == null) {
            return endPoint;
        }
        HttpUrl url = HttpUrl.get(server);
        String host = "127.0.0.1".equals(url.host()) ? "localhost" : url.host();
        return url.scheme() + "://" + host + ":" + url.port();
    }

    /**
     * Sends the calls to the code's addresses to the configured server, if any.
     */
    static final class ServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = getServerUrl();
            if (server != null) {
                String url = request.url().toString();
                String target = null;
                if (url.startsWith(BASE_URL)) {
                    target = server + url.substring(BASE_URL.length());
                } else if (url.startsWith(JINGYOU_URL)) {
                    target = server + JINGYOU_PATH + url.substring(JINGYOU_URL.length());
                }
                if (target != null) {
                    request = request.newBuilder().url(target).build();
                }
            }
            return chain.proceed(request);
        }
    }
}
