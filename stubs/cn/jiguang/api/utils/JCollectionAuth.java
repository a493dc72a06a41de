// Stand-in for cn.jiguang.api.utils.JCollectionAuth (JCore, not served): keeps the auto-wakeup switch.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static volatile boolean autoWakeup = true;

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }

    public static boolean isAutoWakeupEnabled() {
        return autoWakeup;
    }
}
