// Stand-in for androidx.appcompat.app.SkinAppCompatDelegateImpl (skin-support-appcompat 4.0.5, not served):
// hands out one AppCompatDelegate per activity, made by AppCompatDelegate.create (getDelegate() is
// called many times and must keep returning the same delegate).
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> sDelegateMap = new WeakHashMap<>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (sDelegateMap) {
            AppCompatDelegate delegate = sDelegateMap.get(activity);
            if (delegate == null) {
                delegate = AppCompatDelegate.create(activity, callback);
                sDelegateMap.put(activity, delegate);
            }
            return delegate;
        }
    }
}
