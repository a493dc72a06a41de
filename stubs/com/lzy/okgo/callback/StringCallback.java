// Stand-in for com.lzy.okgo.callback.StringCallback (OkGo 3.0.4, not served): converts the body to a
// String; onSuccess is called for a 2xx answer, onError for any other answer or a failed call.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        return body.string();
    }

    @Override
    public void onError(Response<String> response) {
    }

    @Override
    public void onFinish() {
    }
}
