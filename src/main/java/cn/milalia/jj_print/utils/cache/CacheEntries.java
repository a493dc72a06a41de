/*
 * Typed entries for SharedPreferences: each entry pairs a string-resource key with a default value
 * and hands reads and writes to SharedPrefsUtils, passing itself along with the value and Context.
 * The key is resolved with context.getString on every call, so each read or write needs a Context,
 * and editing the resource string changes which preference is used. The six nested classes differ
 * only in the value type they hold: String, Boolean, Integer, Float, Long and a set of Strings.
 * Only the String entry also offers a synchronous commit.
 */
package cn.milalia.jj_print.utils.cache;

import android.content.Context;

import java.util.Set;

/**
 * 定义Preferences中的各项键值对，并提供方便的读写方法。
 * Cache中内容持久化到Preferences中（Value可定义为android部分API支持的基本类型）。
 */
public class CacheEntries {
    /*
    存在Preferences中的键值对
     */

    /**
     * 可存储数据类型为String的缓存
     */
    public static class StringCacheEntry extends CacheEntry<String> {
        /**
         * Stores the resource id, not the key text, so the key is looked up through a Context at
         * each use.
         */
        private int keyResId; //key的字符串资源id
        private String defaultValue; //默认值

        public StringCacheEntry(int keyResId, String defaultValue) {
            this.keyResId = keyResId;
            this.defaultValue = defaultValue;
        }

        @Override
        public String getDefaultValue(Context context) {
            // The Context is not used; the default is fixed at construction and can be null if
            // null was passed.
            return defaultValue;
        }

        @Override
        public String getKey(Context context) {
            return context.getString(keyResId);
        }

        public String getValue(Context context) {
            // Passes the entry itself, so SharedPrefsUtils receives the key source and the default
            // together with the Context.
            return SharedPrefsUtils.getString(this, context);
        }

        public void putValue(String value, Context context) {
            SharedPrefsUtils.putString(this, value, context);
        }

        /**
         * 同步修改SharedPreferences
         */
        public void putValueWithCommit(String value, Context context){
            // Writes through the editor with commit(), which blocks until the value is stored and
            // returns a success flag that this method does not pass on.
            SharedPrefsUtils.getEditor(context).putString(getKey(context), value).commit();
        }
    }
    /**
     * Same pattern as StringCacheEntry for boxed Boolean values; being an object, the default can
     * be null.
     */
    public static class BooleanCacheEntry extends CacheEntry<Boolean> {
        private int keyResId; //key的字符串资源id
        private Boolean defaultValue; //默认值
        public BooleanCacheEntry(int keyResId, Boolean defaultValue) {
            this.keyResId = keyResId;
            this.defaultValue = defaultValue;
        }
        @Override
        public Boolean getDefaultValue(Context context) {
            return defaultValue;
        }
        @Override
        public String getKey(Context context) {
            return context.getString(keyResId);
        }
        public Boolean getValue(Context context) {
            return SharedPrefsUtils.getBoolean(this, context);
        }
        public void putValue(Boolean value, Context context) {
            SharedPrefsUtils.putBoolean(this, value, context);
        }
    }

    /**
     * Integer variant of the same pattern.
     */
    public static class IntegerCacheEntry extends CacheEntry<Integer> {
        private int keyResId; //key的字符串资源id
        private Integer defaultValue; //默认值
        public IntegerCacheEntry(int keyResId, Integer defaultValue) {
            this.keyResId = keyResId;
            this.defaultValue = defaultValue;
        }

        @Override
        public Integer getDefaultValue(Context context) {
            return defaultValue;
        }
        @Override
        public String getKey(Context context) {
            return context.getString(keyResId);
        }
        public Integer getValue(Context context) {
            return SharedPrefsUtils.getInt(this, context);
        }
        public void putValue(Integer value, Context context) {
            SharedPrefsUtils.putInt(this, value, context);
        }
    }

    /**
     * Float variant; values are kept as 32-bit floats.
     */
    public static class FloatCacheEntry extends CacheEntry<Float> {
        private int keyResId; //key的字符串资源id
        private Float defaultValue; //默认值
        public FloatCacheEntry(int keyResId, Float defaultValue) {
            this.keyResId = keyResId;
            this.defaultValue = defaultValue;
        }

        @Override
        public Float getDefaultValue(Context context) {
            return defaultValue;
        }

        @Override
        public String getKey(Context context) {
            return context.getString(keyResId);
        }

        public Float getValue(Context context) {
            return SharedPrefsUtils.getFloat(this, context);
        }

        public void putValue(Float value, Context context) {
            SharedPrefsUtils.putFloat(this, value, context);
        }
    }

    /**
     * Long variant; a value such as 3,000,000,000 fits here but would overflow the Integer entry.
     */
    public static class LongCacheEntry extends CacheEntry<Long> {
        private int keyResId; //key的字符串资源id
        private Long defaultValue; //默认值
        public LongCacheEntry(int keyResId, Long defaultValue) {
            this.keyResId = keyResId;
            this.defaultValue = defaultValue;
        }

        @Override
        public Long getDefaultValue(Context context) {
            return defaultValue;
        }

        @Override
        public String getKey(Context context) {
            return context.getString(keyResId);
        }

        public Long getValue(Context context) {
            return SharedPrefsUtils.getLong(this, context);
        }

        public void putValue(Long value, Context context) {
            SharedPrefsUtils.putLong(this, value, context);
        }
    }

    /**
     * The default set is returned as the same object passed to the constructor, so changing that
     * set later changes the default too.
     */
    public static class StringSetCacheEntry extends CacheEntry<Set<String>> {
        private int keyResId; //key的字符串资源id
        private Set<String> defaultValue; //默认值
        public StringSetCacheEntry(int keyResId, Set<String> defaultValue) {
            this.keyResId = keyResId;
            this.defaultValue = defaultValue;
        }

        @Override
        public Set<String> getDefaultValue(Context context) {
            return defaultValue;
        }

        @Override
        public String getKey(Context context) {
            return context.getString(keyResId);
        }

        public Set<String> getValue(Context context) {
            return SharedPrefsUtils.getStringSet(this, context);
        }

        public void putValue(Set<String> value, Context context) {
            SharedPrefsUtils.putStringSet(this, value, context);
        }
    }

}
