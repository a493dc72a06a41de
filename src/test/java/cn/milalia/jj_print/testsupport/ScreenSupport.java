package cn.milalia.jj_print.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.company.lib.base.AppManager;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.AppStateEntity;
import cn.milalia.jj_print.ui.OpenAdActivity;
import cn.milalia.jj_print.ui.SplashActivity;
import cn.milalia.jj_print.ui.WelcomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.wxapi.WXApiHelper;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import skin.support.SkinCompatManager;

/**
 * The steps of the tests that go from screen to screen as the system does (the launcher's start
 * of the app, the intents a screen starts), and the process-wide state a fresh start needs.
 */
public final class ScreenSupport {

    private ScreenSupport() {
    }

    /** Process-wide singletons outlive the Application Robolectric makes for each test: drop them. */
    public static void freshProcess() {
        closeDatabase();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(WXApiHelper.class, "API_HELPER", null);
        ReflectionHelpers.setStaticField(SkinCompatManager.class, "sInstance", null);
        AppManager.getActivityStack().clear();
    }

    public static void closeDatabase() {
        LocalDB db = ReflectionHelpers.getStaticField(LocalDB.class, "INSTANCE");
        if (db != null) {
            db.close();
            ReflectionHelpers.setStaticField(LocalDB.class, "INSTANCE", null);
        }
    }

    /**
     * A later start: what the first start left (agreement accepted, guide done, theme chosen) is
     * stored, and the next process's Application starts the SDKs itself (the splash will not).
     */
    public static IxvodorApplication laterLaunch(IxvodorApplication app) {
        store(CacheUtils.FLAG_FIRST_LAUNCHER_DIALOG.getKey(app));
        store(CacheUtils.FLAG_FIRST_LAUNCHER.getKey(app));
        store(CacheUtils.FLAG_FIRST_CHOOSE_THEME.getKey(app));
        IxvodorApplication nextLaunch = new IxvodorApplication();
        shadowOf(nextLaunch).callAttach(app.getBaseContext());
        nextLaunch.onCreate();
        return nextLaunch;
    }

    public static void store(String key) {
        AppStateEntity entity = new AppStateEntity();
        entity.setKeyWords(key);
        entity.setState(1);
        LocalDB.getInstance().getAppStateDao().addState(entity);
    }

    /** The screen `from` started `target` (and nothing else before it); returns it, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> target) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(target, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The launcher's start of the app after the first: splash -> welcome (2 s) -> ad -> home. */
    public static HomeActivity startToHome() {
        Activity welcome = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(next(welcome, OpenAdActivity.class), HomeActivity.class);
    }

    /** Pumps until `from` has started `screen` (other starts are passed over); returns the intent it used. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        ServerStandInRule.pump(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertNotNull("no start of " + screen.getSimpleName(), found[0]);
        return found[0];
    }
}
