package cn.milalia.jj_print.ui.home;

import static cn.milalia.jj_print.testsupport.ScreenSupport.closeDatabase;
import static cn.milalia.jj_print.testsupport.ScreenSupport.laterLaunch;
import static cn.milalia.jj_print.testsupport.ScreenSupport.next;
import static cn.milalia.jj_print.testsupport.ScreenSupport.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.OpenAdActivity;
import cn.milalia.jj_print.ui.SplashActivity;
import cn.milalia.jj_print.ui.WelcomeActivity;
import cn.milalia.jj_print.ui.information.InformationActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's Mine tab opens its entries: "messages" opens the message list. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    private IxvodorApplication app;

    @Before
    public void freshProcess() {
        // Process-wide singletons outlive the Application Robolectric makes for each test.
        ScreenSupport.freshProcess();
        ServerStandInRule.dropViewModelFactory();
        app = (IxvodorApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        closeDatabase();
    }

    @Test
    public void theMineTabOpensTheMessages() {
        CacheUtils.FLAG_SHOW_GUIDE.putValue(true, app);
        laterLaunch(app);
        standIn.signIn("13912340000");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity welcome = next(splash, WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity ad = next(welcome, OpenAdActivity.class);
        HomeActivity home = next(ad, HomeActivity.class);

        home.getTabThree().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.layout_notify).performClick();
        started(home, InformationActivity.class);
    }
}
