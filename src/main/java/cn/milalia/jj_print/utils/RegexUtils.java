package cn.milalia.jj_print.utils;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers and web addresses typed by the user.
 */
public final class RegexUtils {

    /** A mainland mobile number: 11 digits starting with 1 and a network digit 3 to 9. */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    /** A web address with an optional http(s) scheme, a host with a dot, an optional port and path. */
    private static final String REGEX_URL = "^(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/[^\\s]*)?$";

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean checkURL(String url) {
        return url != null && Pattern.matches(REGEX_URL, url.trim());
    }
}
