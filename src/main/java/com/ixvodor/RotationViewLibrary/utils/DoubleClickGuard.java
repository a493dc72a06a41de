/*
 * Rejects repeated taps: a click is a fast repeat only when it carries the same view id as the
 * last accepted click and lands within the interval. Both overloads read and write the same two
 * static fields, so their history is shared by every caller.
 */
package com.ixvodor.RotationViewLibrary.utils;

import android.view.View;

/**
 * 重复点击拦截
 */

public class DoubleClickGuard {
    private static int lastClickViewId;
    private static long lastClickTime;

    public static boolean isFastDoubleClick(View v, long intervalDuration) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < intervalDuration && viewId == lastClickViewId) {
            return true;
        } else {
            // Only accepted clicks restart the window; with a 500 ms interval, taps at 0, 300 and
            // 600 ms return false, true, false.
            lastClickTime = time;
            lastClickViewId = viewId;
            return false;
        }
    }

    public static boolean isFastDoubleClick(int vId, long intervalDuration) {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < intervalDuration && vId == lastClickViewId) {
            return true;
        } else {
            lastClickTime = time;
            lastClickViewId = vId;
            return false;
        }
    }
}
