package cn.milalia.jj_print.utils;

import com.google.gson.Gson;

/**
 * Object to JSON and back with Gson, so that the @SerializedName names of the beans (as the server
 * sends them) are kept when a bean is cached as text.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Null for null or empty text.
     */
    public static <T> T stringToObject(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    public static String objectToString(Object object) {
        return GSON.toJson(object);
    }
}
