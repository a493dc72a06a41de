/*
 * Base for cached preference entries; adds removing this entry, or clearing the whole store,
 * through SharedPrefsUtils.
 */
package cn.milalia.jj_print.utils.cache;

import android.content.Context;

public abstract class CacheEntry<T>
        implements SharedPrefsUtils.Entry<T> {
    public void clearAll(Context context) {
        SharedPrefsUtils.clear(context);
    }

    public void remove(Context context) {
        SharedPrefsUtils.remove(this, context);
    }
}
