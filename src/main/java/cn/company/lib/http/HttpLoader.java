/*
 * Downloads a URL into a file through one shared client. The single instance is created lazily and
 * holds an OkHttp client with 20-second connect and read timeouts, plus a Handler on the main
 * looper. load builds and enqueues the request; on a successful response it passes the body to
 * save, which streams it in 8192-byte chunks to the callback's destination file. Every outcome,
 * including a URL that the request builder rejects, reaches the callback through the Handler, so
 * the callback methods run on the main thread in the order they were posted.
 */
package cn.company.lib.http;

import android.os.Handler;
import android.os.Looper;

import cn.company.lib.http.download.ProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files: load(url, callBack) fetches url on OkHttp's threads, writes it to the
 * callback's file while reporting progress, and reports the outcome on the main thread.
 */
public class HttpLoader {
    /**
     * volatile, so a thread that sees a non-null value in getInstance's unlocked first check also
     * sees a fully constructed loader.
     */
    private static volatile HttpLoader instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpLoader() {
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static HttpLoader getInstance() {
        if (instance == null) {
            synchronized (HttpLoader.class) {
                // Second check under the lock: a thread that waited while another created the
                // instance must not create a second one.
                if (instance == null) {
                    instance = new HttpLoader();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> void load(String downUrl, final ProgressCallBack<T> callBack) {
        final Request request;
        try {
            // A malformed URL makes the builder throw IllegalArgumentException and a null URL
            // throws NullPointerException; either one is reported through onError instead of
            // reaching the caller.
            request = new Request.Builder().url(downUrl).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            mainHandler.post(() -> callBack.onError(e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early error
                // return and an IOException from save.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status becomes a ResponseThrowable whose code is that status:
                        // a 404 answer gives code 404 and a cause reading "HTTP 404 " plus the
                        // server's reason phrase.
                        ResponseThrowable error = new ResponseThrowable(
                                new IOException("HTTP " + response.code() + " " + response.message()), response.code());
                        mainHandler.post(() -> callBack.onError(error));
                        return;
                    }
                    File file = save(body, callBack);
                    // The unchecked cast hands the saved File over as T, so T must be File for
                    // onSuccess to receive a value of the right type.
                    mainHandler.post(() -> callBack.onSuccess((T) file));
                } catch (IOException e) {
                    mainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    private File save(ResponseBody body, final ProgressCallBack<?> callBack) throws IOException {
        File file = callBack.getDestFile();
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // contentLength is -1 when the server gives no length; that -1 is passed to progress
        // unchanged as total.
        final long total = body.contentLength();
        long saved = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                saved += read;
                // Copied into a final local because the posted lambda runs later, after saved has
                // moved on. For example, chunks of 8192 and then 4000 bytes post 8192 and then
                // 12192.
                final long progress = saved;
                mainHandler.post(() -> callBack.progress(progress, total));
            }
            out.flush();
        }
        return file;
    }
}
