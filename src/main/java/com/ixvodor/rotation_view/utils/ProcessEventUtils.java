/*
 * Decides whether a click repeats the last accepted one, keeping that click's time and view id in
 * static fields that both overloads share.
 */
package com.ixvodor.rotation_view.utils;

import android.view.View;

public class ProcessEventUtils {
    private static long mLastClickTime;
    private static int mLastClickViewId;

    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - mLastClickTime);
        // Only a same-id click inside the window counts as a repeat, and it leaves the record
        // unchanged: with interval 500, a click accepted at 1000 and a tap at 1300 give 300 < 500,
        // so the result is true.
        if (timeInterval < intervalMillis && viewId == mLastClickViewId) {
            return true;
        } else {
            mLastClickTime = time;
            mLastClickViewId = viewId;
            return false;
        }
    }

    public static boolean isFastDoubleClick(int viewId, long intervalMillis) {
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - mLastClickTime);
        if (timeInterval < intervalMillis && viewId == mLastClickViewId) {
            return true;
        } else {
            mLastClickTime = time;
            mLastClickViewId = viewId;
            return false;
        }
    }
}
