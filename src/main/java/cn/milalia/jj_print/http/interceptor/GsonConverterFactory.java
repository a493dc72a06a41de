/*
 * Plugs Gson into Retrofit. For every request and response type, it fetches Gson's TypeAdapter for
 * that exact type and wraps it in GsonRequestBodyConverter or GsonResponseBodyConverter. Instances
 * come only from the static create methods, and the held application object goes only to the
 * response converter.
 */
package cn.milalia.jj_print.http.interceptor;

import cn.milalia.jj_print.app.IxvodorApplication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description：  gson转换工厂，在进行网络请求转换时自己封装统一的类和方法
 */
public class GsonConverterFactory extends Converter.Factory {
    /**
     * Shared by every converter this factory creates, so all of them use the same Gson settings.
     */
    private final Gson gson;
    private IxvodorApplication application;

    /**
     * Create an instance using a {@code Gson} that does not escape HTML.
     */
    public static GsonConverterFactory create(IxvodorApplication application) {
        return create(application, new GsonBuilder().disableHtmlEscaping().create());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(IxvodorApplication application, Gson gson) {
        return new GsonConverterFactory(application, gson);
    }

    private GsonConverterFactory(IxvodorApplication application, Gson gson) {
        // Fails at construction with the message "gson == null" instead of on the first
        // conversion; application is not checked.
        Objects.requireNonNull(gson, "gson == null");
        this.application = application;
        this.gson = gson;
    }

    /**
     * 请求时的转码
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {

        // Annotations are ignored and a converter is always returned, so this factory claims every
        // body type, and Retrofit stops at the first factory that returns one.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 收到结果时的解析方式
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(application, gson, adapter);
    }
}
