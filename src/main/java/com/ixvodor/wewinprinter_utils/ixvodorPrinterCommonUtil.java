package com.ixvodor.wewinprinter_utils;

import android.content.Context;

/**
 * SDK 通用工具。
 */
public class ixvodorPrinterCommonUtil {

    /**
     * The application context of the given one, so that helpers kept in static fields never hold
     * an Activity. A context without an application context (or null) is returned as it is.
     */
    public static Context getApplicationContext(Context context) {
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }

    /**
     * True when the text is one or more decimal digits, e.g. "7" or "12"; "", "-1" and "1.5" are
     * not.
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
