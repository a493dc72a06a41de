/*
 * Wraps the context's default SharedPreferences in typed getters and setters keyed by an Entry,
 * which supplies both the key and the fallback returned when nothing is stored under it. Every
 * put, remove and clear takes a fresh editor and applies it, so a read right after a write in the
 * same process sees the new value while the disk write may still be pending.
 */
package cn.milalia.jj_print.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/**
 * Reads and writes the typed cache entries (CacheEntries) in the app's default SharedPreferences.
 * Each entry gives its key and its default value; writes are applied asynchronously (apply).
 */
public class SharedPrefsUtils {

    /**
     * A stored value: its key and the value read when nothing is stored under it.
     */
    public interface Entry<T> {
        /**
         * Both methods receive the context, so a key or default can come from resources.
         */
        String getKey(Context context);

        T getDefaultValue(Context context);
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static String getString(Entry<String> entry, Context context) {
        // A key stored with another type makes these getters throw ClassCastException instead of
        // returning the default.
        return getPreferences(context).getString(entry.getKey(context), entry.getDefaultValue(context));
    }

    public static void putString(Entry<String> entry, String value, Context context) {
        getEditor(context).putString(entry.getKey(context), value).apply();
    }

    public static Boolean getBoolean(Entry<Boolean> entry, Context context) {
        return getPreferences(context).getBoolean(entry.getKey(context), entry.getDefaultValue(context));
    }

    public static void putBoolean(Entry<Boolean> entry, Boolean value, Context context) {
        getEditor(context).putBoolean(entry.getKey(context), value).apply();
    }

    public static Integer getInt(Entry<Integer> entry, Context context) {
        // The Integer default is unboxed, so an entry whose default is null throws
        // NullPointerException; getBoolean, getFloat and getLong behave the same.
        return getPreferences(context).getInt(entry.getKey(context), entry.getDefaultValue(context));
    }

    /**
     * A null value is unboxed and throws; use remove to drop the key instead.
     */
    public static void putInt(Entry<Integer> entry, Integer value, Context context) {
        getEditor(context).putInt(entry.getKey(context), value).apply();
    }

    public static Float getFloat(Entry<Float> entry, Context context) {
        return getPreferences(context).getFloat(entry.getKey(context), entry.getDefaultValue(context));
    }

    public static void putFloat(Entry<Float> entry, Float value, Context context) {
        getEditor(context).putFloat(entry.getKey(context), value).apply();
    }

    public static Long getLong(Entry<Long> entry, Context context) {
        return getPreferences(context).getLong(entry.getKey(context), entry.getDefaultValue(context));
    }

    public static void putLong(Entry<Long> entry, Long value, Context context) {
        getEditor(context).putLong(entry.getKey(context), value).apply();
    }

    public static Set<String> getStringSet(Entry<Set<String>> entry, Context context) {
        return getPreferences(context).getStringSet(entry.getKey(context), entry.getDefaultValue(context));
    }

    public static void putStringSet(Entry<Set<String>> entry, Set<String> value, Context context) {
        getEditor(context).putStringSet(entry.getKey(context), value).apply();
    }

    /**
     * Removes only the entry's key.
     */
    public static void remove(Entry<?> entry, Context context) {
        getEditor(context).remove(entry.getKey(context)).apply();
    }

    /**
     * Removes every stored value.
     */
    public static void clear(Context context) {
        // Empties the whole default preferences file, including keys written without these
        // entries.
        getEditor(context).clear().apply();
    }
}
