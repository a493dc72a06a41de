package cn.milalia.jj_print.ui.login;

import static cn.milalia.jj_print.testsupport.ScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.home.MineTabTest;
import cn.milalia.jj_print.ui.login.fragment.IdentitySelectionFragment;
import cn.milalia.jj_print.utils.UserManagerUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Job: sign in by SMS code on the login screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class AppLoginActivityTest {
    private static final String MOBILE = "13912345678";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    /** The screens' view-model factory keeps the repositories of the first Application it saw: drop it as the rule drops the clients. */
    @org.junit.Before
    public void dropViewModelFactory() {
        ServerStandInRule.dropViewModelFactory();
    }

    @After
    public void closeDatabase() {
        ScreenSupport.closeDatabase();
    }

    @Test
    public void signInBySmsCode() {
        ActivityController<AppLoginActivity> controller = Robolectric.buildActivity(AppLoginActivity.class,
                new Intent().putExtra("goHome", true)).setup();
        Intent next = signInBySms(controller.get(), MOBILE);
        // a new user (first sign-in) goes on to choose an identity
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(IdentitySelectionFragment.class.getCanonicalName(), next.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(MOBILE, new UserManagerUtils().getLoginInfo().userInfo.getMobile());
    }

    /** Me tab, not signed in: sign in from its dialog, then choose "Teacher" and OK; the server keeps it. */
    @Test
    public void chosenIdentityIsSaved() {
        HomeActivity home = MineTabTest.meTab(standIn, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.widgets_dialog_right).performClick();
        AppLoginActivity login = Robolectric.buildActivity(AppLoginActivity.class, started(home, AppLoginActivity.class)).setup().get();
        ContainerActivity choose = Robolectric.buildActivity(ContainerActivity.class, signInBySms(login, MOBILE)).setup().get();
        choose.findViewById(R.id.radio_teacher).performClick();
        Object binding = ReflectionHelpers.getField(choose.getSupportFragmentManager().getFragments().get(0), "binding");
        ((View) ReflectionHelpers.getField(binding, "mboundView4")).performClick();
        ServerStandInRule.pump(choose::isFinishing);
        assertEquals(choose.getString(R.string.radio_teacher),
                ServerStandInRule.call(HttpRepository.getInstance().requestUserInfo()).getResult().identity);
    }

    /** Signs in by SMS code on the login screen; returns the screen it went on to. */
    private Intent signInBySms(AppLoginActivity activity, String mobile) {
        // views bound without an id: data binding keeps them in its generated fields
        Object binding = ReflectionHelpers.getField(activity, "binding");
        View getCode = ReflectionHelpers.getField(binding, "mboundView4");
        View login = ReflectionHelpers.getField(binding, "mboundView6");

        ((EditText) activity.findViewById(R.id.edit_phone)).setText(mobile);
        getCode.performClick();
        ServerStandInRule.pump(() -> standIn.server().smsCode(mobile) != null);
        String code = standIn.server().smsCode(mobile);
        assertNotNull("no code issued", code);

        ((EditText) activity.findViewById(R.id.input_validate_code)).setText(code);
        activity.findViewById(R.id.check_layout).performClick();
        login.performClick();
        ServerStandInRule.pump(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("login did not go on: " + standIn.server().requests(), next);
        return next;
    }
}
