/*
 * Drives the app's launch under Robolectric from SplashActivity to HomeActivity, as a first start,
 * a later start and a refused agreement. Before each test, the process-wide singletons are
 * cleared, the test's Application is taken, and a local JjPrintServer is started with
 * RetrofitClient pointed at it; after each test, both are torn down. Screens are chained by
 * reading the intent the current activity started and building its target with that intent
 * (ScreenSupport.next), and timed steps are run by idling the main looper. What each start leaves
 * is checked as LocalDB app-state rows keyed by CacheUtils flags, read through state().
 */
package cn.milalia.jj_print.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.milalia.jj_print.testsupport.ScreenSupport.closeDatabase;
import static cn.milalia.jj_print.testsupport.ScreenSupport.laterLaunch;
import static cn.milalia.jj_print.testsupport.ScreenSupport.next;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.AppStateEntity;
import cn.milalia.jj_print.http.RetrofitClient;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.home.fragment.HomeItemFragment;
import cn.milalia.jj_print.ui.theme.ThemeChooseActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.JjPrintServer;

/**
 * Job: start the app and reach the home screen (SplashActivity is the launcher). A fresh install
 * shows the guide and the agreement, then the theme chooser, then home; a later start goes
 * through the welcome and ad screens to home; refusing the agreement closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The Application Robolectric built for this test; CacheUtils keys are derived from it, and
     * its WX helper shows whether the SDKs were started.
     */
    private IxvodorApplication app;
    private JjPrintServer server;

    /**
     * Singletons are cleared before the Application is used, and the server URL is set before any
     * screen is built, so every HTTP call a screen makes reaches this test's server.
     */
    @Before
    public void freshProcess() throws Exception {
        // Process-wide singletons outlive the Application Robolectric makes for each test.
        ScreenSupport.freshProcess();
        app = (IxvodorApplication) RuntimeEnvironment.getApplication();
        server = JjPrintServer.start();
        RetrofitClient.setServerUrl(server.url());
    }

    /**
     * closeDatabase also nulls LocalDB's singleton, so the next test opens a new database instead
     * of reusing this one.
     */
    @After
    public void stop() {
        server.stop();
        closeDatabase();
    }

    @Test
    public void firstStartShowsGuideAgreementThemeChooserThenHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // the three-page guide, and the agreement asked for on top of it
        XBanner guide = splash.get().findViewById(R.id.banner);
        assertNotNull(guide);
        // setup() has already run the splash's create and resume, so the agreement request is
        // queued; 18 is the request code the splash later gets back with the result.
        ShadowActivity.IntentForResult agreementRequest = shadowOf(splash.get()).getNextStartedActivityForResult();
        assertEquals(AgreementActivity.class.getName(), agreementRequest.intent.getComponent().getClassName());
        assertEquals(18, agreementRequest.requestCode);
        // Robolectric also records a for-result start in the plain started-activities queue;
        // popping it here lets next() find WelcomeActivity as the first start.
        shadowOf(splash.get()).getNextStartedActivity();

        ActivityController<AgreementActivity> agreement =
                Robolectric.buildActivity(AgreementActivity.class, agreementRequest.intent).setup();
        agreement.get().findViewById(R.id.text_go_on).performClick();
        assertTrue(agreement.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement.get()).getResultCode());
        // Robolectric does not hand results back by itself; this delivers RESULT_OK to the splash
        // as if the agreement screen had closed.
        shadowOf(splash.get()).receiveResult(agreementRequest.intent, Activity.RESULT_OK, null);
        // accepting starts the SDKs and stores the answer
        assertNotNull(app.getWxApiHelper());
        assertEquals(1, state(CacheUtils.FLAG_FIRST_LAUNCHER_DIALOG.getKey(app)));

        // last guide page: "start now"
        guide.setBannerCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        splash.get().findViewById(R.id.text_button).performClick();
        assertEquals(1, state(CacheUtils.FLAG_FIRST_LAUNCHER.getKey(app)));
        Activity welcome = next(splash.get(), WelcomeActivity.class);

        // no theme chosen yet: the welcome screen opens the chooser after 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity chooser = next(welcome, ThemeChooseActivity.class);
        chooser.findViewById(R.id.choose_ok).performClick();
        assertEquals(1, state(CacheUtils.FLAG_FIRST_CHOOSE_THEME.getKey(app)));
        // Confirming without another pick is expected to store theme type 0.
        assertEquals(0, (int) CacheUtils.FLAG_THEME_TYPE.getValue(app));
        Activity home = next(chooser, HomeActivity.class);

        assertFeatureGrid(home);
    }

    @Test
    public void laterStartGoesThroughWelcomeAndAdToHome() {
        // what the first start left (agreement accepted, guide done, theme chosen), and the next process
        IxvodorApplication nextLaunch = laterLaunch(app);
        // The new Application's own onCreate must have built the WX helper, because a later start
        // does not pass through the agreement.
        assertNotNull(nextLaunch.getWxApiHelper());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // no guide, no agreement: straight on to the welcome screen
        assertTrue(splash.get().isFinishing());
        Activity welcome = next(splash.get(), WelcomeActivity.class);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity ad = next(welcome, OpenAdActivity.class);
        // no ads cached: the ad screen hands on to home at once
        Activity home = next(ad, HomeActivity.class);

        assertFeatureGrid(home);
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity.IntentForResult agreementRequest = shadowOf(splash.get()).getNextStartedActivityForResult();
        // Drops the copy of the agreement start from the plain queue, as in the first test.
        shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<AgreementActivity> agreement =
                Robolectric.buildActivity(AgreementActivity.class, agreementRequest.intent).setup();

        agreement.get().findViewById(R.id.text_go_back).performClick();
        assertTrue(agreement.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(agreement.get()).getResultCode());
        shadowOf(splash.get()).receiveResult(agreementRequest.intent, Activity.RESULT_CANCELED, null);

        // A refusal must finish the splash, start nothing after it, skip the SDK start (no WX
        // helper) and store no agreement row, so state() reads 0.
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertNull(app.getWxApiHelper());
        assertEquals(0, state(CacheUtils.FLAG_FIRST_LAUNCHER_DIALOG.getKey(app)));
    }

    /**
     * Fragment tag "0" is the first home tab; isShown() is true only when the view and all its
     * parents are visible and attached, so each of the four feature entries must really be on
     * screen.
     */
    private static void assertFeatureGrid(Activity home) {
        Fragment tab = ((HomeActivity) home).getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(tab instanceof HomeItemFragment);
        View grid = tab.getView();
        assertNotNull(grid);
        for (int id : new int[]{R.id.image_image_des, R.id.image_net_des, R.id.image_ocr_des, R.id.text_file_print}) {
            View item = grid.findViewById(id);
            assertNotNull(item);
            assertTrue(item.isShown());
        }
        assertFalse(home.isFinishing());
    }

    /**
     * A missing row reads as 0, so "never stored" and "stored as 0" look the same to the
     * assertions.
     */
    private static int state(String key) {
        AppStateEntity entity = LocalDB.getInstance().getAppStateDao().queryStateByKey(key);
        return entity == null ? 0 : entity.getState();
    }
}
