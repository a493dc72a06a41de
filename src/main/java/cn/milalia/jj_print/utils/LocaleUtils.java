package cn.milalia.jj_print.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Wraps an activity's base context in a given locale (BaseAppActivity.attachBaseContext). The app
 * offers no language setting, so the locale is the one the system gives.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * @return the language the app is shown in: the first locale of the context's configuration
     */
    public static Locale getLanguageLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = configuration.getLocales();
            if (!locales.isEmpty()) {
                return locales.get(0);
            }
        }
        return configuration.locale != null ? configuration.locale : Locale.getDefault();
    }

    /**
     * @return a context whose resources use the given locale
     */
    public static Context updateLocaleLanguage(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
