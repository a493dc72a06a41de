package cn.milalia.jj_print.utils;

import android.util.Patterns;

/**
 * Tells a web address from search words in the browser's address bar.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static boolean isURL(String text) {
        if (text == null) {
            return false;
        }
        String s = text.trim();
        return !s.contains(" ") && (Patterns.WEB_URL.matcher(s).matches() || RegexUtils.checkURL(s));
    }
}
