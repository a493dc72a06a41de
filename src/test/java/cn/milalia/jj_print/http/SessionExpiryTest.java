package cn.milalia.jj_print.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.milalia.jj_print.testsupport.ScreenSupport.closeDatabase;
import static cn.milalia.jj_print.testsupport.ScreenSupport.laterLaunch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.errorBook.ErrorBookManagerActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.login.AppLoginActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UserManagerUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;


/**
 * Job: a signed-in user whose session has run out on the server (access token expired,
 * refresh refused) is signed out by HttpAuthInterceptor and sent to the login screen through the
 * router's "/app/login", from the first screen that calls the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    private static final String MOBILE = "13912345678";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    private IxvodorApplication app;

    @Before
    public void freshProcess() {
        // Process-wide singletons outlive the Application Robolectric makes for each test.
        ScreenSupport.freshProcess();
        ServerStandInRule.dropViewModelFactory();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.core.Warehouse"), "clear");
        app = (IxvodorApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        closeDatabase();
    }

    @Test
    public void anEndedSessionSignsOutToTheLoginScreen() {
        // a later start of a signed-in user: agreement accepted, guide and home tip seen, theme chosen
        CacheUtils.FLAG_SHOW_GUIDE.putValue(true, app);
        laterLaunch(app);
        standIn.signIn(MOBILE);
        assertNotNull(new UserManagerUtils().getLoginInfo());

        HomeActivity home = ScreenSupport.startToHome();

        // the session runs out on the server; the user opens the error book (a signed-in feature)
        standIn.server().endSession(MOBILE);
        int before = standIn.server().requests().size();
        View grid = home.getSupportFragmentManager().findFragmentByTag("0").getView();
        tileTitled(grid, home.getString(R.string.text_home_error_book)).performClick();
        Activity errorBook = next(home, ErrorBookManagerActivity.class);

        // its list request is answered 4003, the refresh 4002: signed out, all screens closed, login opened
        ServerStandInRule.pump(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started: " + standIn.server().requests(), login);
        assertEquals(AppLoginActivity.class.getName(), login.getComponent().getClassName());
        List<String> sent = standIn.server().requests();
        assertTrue(sent.toString(), sent.subList(before, sent.size()).contains("POST /api/oauth/token"));
        assertNull(new UserManagerUtils().getLoginInfo());
        assertEquals("", CacheUtils.FLAG_ACCESS_TOKEN.getValue(app));
        assertEquals("", CacheUtils.FLAG_REFRESH_TOKEN.getValue(app));
        assertTrue(home.isFinishing());
        assertTrue(errorBook.isFinishing());
        Activity loginScreen = Robolectric.buildActivity(AppLoginActivity.class, login).setup().get();
        assertFalse(loginScreen.isFinishing());
        assertNotNull(loginScreen.findViewById(R.id.edit_phone));
    }

    /** The clickable tile around the title text. */
    private static View tileTitled(View root, String title) {
        View text = find(root, title);
        assertNotNull("no tile " + title, text);
        View v = text;
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen `from` started `target` (and nothing else before it); returns it, created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> target) {
        ServerStandInRule.pump(() -> shadowOf(from).peekNextStartedActivity() != null);
        return ScreenSupport.next(from, target);
    }
}
