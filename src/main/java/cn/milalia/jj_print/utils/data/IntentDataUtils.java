/*
 * Holds values handed between screens in a process-wide map: putData stores under a key, replacing
 * any earlier value, and getData returns it once and removes it, giving null when the key is
 * absent.
 */
package cn.milalia.jj_print.utils.data;

import java.util.HashMap;

public class IntentDataUtils {
    private static volatile IntentDataUtils intentUtils;

    /**
     * activity之间传值的临时存储，取出后即移除
     */
    private final HashMap<String, Object> mTempSaveDataMap = new HashMap<>();

    /**
     * The volatile field lets other threads see a fully built instance.
     */
    public static IntentDataUtils getInstance() {
        if (intentUtils == null) {
            synchronized (IntentDataUtils.class) {
                if (intentUtils == null) {
                    intentUtils = new IntentDataUtils();
                }
            }
        }
        return intentUtils;
    }

    // 私有构造函数设为私有
    private IntentDataUtils() {
    }

    public Object getData(final String key) {
        final Object value = mTempSaveDataMap.get(key);
        mTempSaveDataMap.remove(key);
        return value;
    }

    public void putData(final String key, final Object value) {
        mTempSaveDataMap.put(key, value);
    }
}
