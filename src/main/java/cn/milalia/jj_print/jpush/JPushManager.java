/*
 * Wraps the JPush SDK calls the app uses: one-time setup at startup, and alias and tag
 * registration for the current user. Each alias or tag call passes a per-call sequence number made
 * by casting System.nanoTime() to int. The cast keeps only the low 32 bits, so the number may be
 * negative and differs from call to call.
 */
package cn.milalia.jj_print.jpush;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.milalia.jj_print.app.IxvodorApplication;

import java.util.Set;

import com.orhanobut.logger.Logger;

public final class JPushManager {
    public static void initialize(IxvodorApplication application) {
        // Debug logging is turned off and auto wakeup is disabled before init. After init the SDK
        // is put in power-save mode and its crash handler is stopped.
        JPushInterface.setDebugMode(false);
        //防拉活
        JCollectionAuth.enableAutoWakeup(application, false);

        JPushInterface.init(application);
        JPushInterface.setPowerSaveMode(application, true);

        JPushInterface.stopCrashHandler(application);
    }

    public static void bindAlias(Context context, String phone) {
        Logger.e("bindAlias----->" + phone);
        JPushInterface.setAlias(context, (int) System.nanoTime(), phone);
    }

    public static void unbindAlias(Context context) {
        Logger.e("unbindAlias");
        JPushInterface.deleteAlias(context, (int) System.nanoTime());
    }

    public static void bindTags(Context context, Set<String> tags) {
        Logger.e("bindTags----->" + tags.toString());
        JPushInterface.setTags(context, (int) System.nanoTime(), tags);
    }
}
