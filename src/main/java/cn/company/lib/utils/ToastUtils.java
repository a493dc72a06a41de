package cn.company.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import cn.company.lib.base.BaseApplication;

/**
 * Toasts in the application context. A new toast replaces the one shown. The *Safe variants may
 * be called from any thread (they show the toast on the main thread); the others on the main
 * thread only.
 */
public final class ToastUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShortSafe(final CharSequence text) {
        sHandler.post(() -> show(text, Toast.LENGTH_SHORT));
    }

    public static void showShortSafe(@StringRes final int resId) {
        sHandler.post(() -> show(resId, Toast.LENGTH_SHORT));
    }

    public static void showLongSafe(final CharSequence text) {
        sHandler.post(() -> show(text, Toast.LENGTH_LONG));
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(@StringRes int resId) {
        show(resId, Toast.LENGTH_LONG);
    }

    private static void show(@StringRes int resId, int duration) {
        show(BaseApplication.getInstance().getText(resId), duration);
    }

    private static void show(CharSequence text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(BaseApplication.getInstance(), text, duration);
        sToast.show();
    }
}
