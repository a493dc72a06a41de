// Stand-in for skin.support.SkinCompatManager (skin-support 4.0.5, not served). The app's fork is called as
// loadSkin(String skinName, String packageName, int strategy) and restoreDefaultTheme(). The chosen skin
// name is kept in SharedPreferences; SkinCompatResources then answers with the skin's variant of a
// resource: the resource named <name>_<suffix>, where the suffix is the skin name up to its first '.',
// in lower case ("gapLabel.skin" -> R.color.x is read as R.color.x_gaplabel when that exists).
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    static final String PREF_NAME = "skin-support";
    static final String KEY_SKIN_NAME = "skin-name";
    static final String KEY_SKIN_STRATEGY = "skin-strategy";

    private static volatile SkinCompatManager sInstance;

    private Context appContext;
    /** Null until known: not yet read from the preferences. "" is the default theme. */
    private String skinName;
    private int strategy = SKIN_LOADER_STRATEGY_NONE;
    private boolean pendingWrite;

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }

    /** skin-support's initialisation from the Application: reads the saved skin name. */
    public static SkinCompatManager withoutActivity(Application application) {
        getInstance().attach(application);
        return sInstance;
    }

    public SkinCompatManager loadSkin(String skinName, String packageName, int strategy) {
        synchronized (this) {
            this.skinName = skinName == null ? "" : skinName;
            this.strategy = strategy;
            pendingWrite = true;
            flush();
        }
        return this;
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    /** The loaded skin's name, "" for the default theme. */
    public String getCurSkinName() {
        synchronized (this) {
            return skinName == null ? "" : skinName;
        }
    }

    private synchronized void attach(Context context) {
        if (appContext == null && context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
            if (skinName == null) {
                SharedPreferences sp = prefs();
                skinName = sp.getString(KEY_SKIN_NAME, "");
                strategy = sp.getInt(KEY_SKIN_STRATEGY, SKIN_LOADER_STRATEGY_NONE);
            }
            flush();
        }
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void flush() {
        if (pendingWrite && appContext != null) {
            prefs().edit().putString(KEY_SKIN_NAME, skinName).putInt(KEY_SKIN_STRATEGY, strategy).apply();
            pendingWrite = false;
        }
    }

    /** Suffix of the loaded skin's resources, or null for the default theme. */
    public String resourceSuffix(Context context) {
        attach(context);
        String name = getCurSkinName();
        if (name.isEmpty()) {
            return null;
        }
        int dot = name.indexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name).toLowerCase(java.util.Locale.ROOT);
    }
}
