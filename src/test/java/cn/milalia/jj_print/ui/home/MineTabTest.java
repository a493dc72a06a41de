/*
 * Drives the home screen's Me tab under Robolectric. meTab resets process-wide state, stores the
 * guide flag, records a later launch, and signs in through the rule's server when a mobile is
 * given. It then starts up to HomeActivity, taps the third tab and idles the main looper so the
 * tab's fragment exists. The tests click entries inside the fragment tagged "1" and check which
 * activity is started. meRow reaches views that have no id through that fragment's private
 * binding, using reflection. closeDatabase runs after every test.
 */
package cn.milalia.jj_print.ui.home;

import static cn.milalia.jj_print.testsupport.ScreenSupport.closeDatabase;
import static cn.milalia.jj_print.testsupport.ScreenSupport.laterLaunch;
import static cn.milalia.jj_print.testsupport.ScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.information.InformationActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The home's Mine tab opens its entries: "messages" opens the message list, "contact us" dials the shown number. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The rule supplies the server the app talks to. meTab takes the rule as a parameter, so any
     * test class holding such a rule can reuse this setup.
     */
    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    @After
    public void tearDown() {
        closeDatabase();
    }

    @Test
    public void theMineTabOpensTheMessages() {
        HomeActivity home = meTab(standIn, "13912340000");
        // The Me tab's fragment is looked up by the tag "1". If no fragment has that tag, the
        // lookup returns null and the chained getView call throws.
        home.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.layout_notify).performClick();
        // started is given the expected activity class. In the next test, its return value is used
        // as the Intent that starts the contact screen.
        started(home, InformationActivity.class);
    }

    @Test
    public void contactUsDialsTheShownNumber() {
        HomeActivity home = meTab(standIn, "13912340000");
        // The contact row has no view id, so it is reached through the binding field mboundView10.
        meRow(home, "mboundView10").performClick();
        // Robolectric only records a started activity and does not launch it. The recorded Intent
        // is therefore replayed into a ContainerActivity that the test builds and sets up itself.
        ContainerActivity contact = Robolectric.buildActivity(ContainerActivity.class, started(home, ContainerActivity.class)).setup().get();
        contact.findViewById(R.id.layout_phone).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The dial request is read from the contact screen's started intents, not the home's,
        // because the contact screen is the one that showed the confirmation dialog.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled URI must be "tel:" followed by exactly the text shown in text_phone. A
        // change to either the displayed number or the way the URI is built fails this assertion.
        assertEquals("tel:" + ((TextView) contact.findViewById(R.id.text_phone)).getText(), dial.getDataString());
    }

    /** From the app's start (a later launch, signed in as `mobile` unless null) to the home; taps its Me tab. */
    public static HomeActivity meTab(ServerStandInRule standIn, String mobile) {
        // Process-wide singletons outlive the Application Robolectric makes for each test.
        ScreenSupport.freshProcess();
        // Runs before the Application is read or any screen is built, next to freshProcess.
        ServerStandInRule.dropViewModelFactory();
        IxvodorApplication app = (IxvodorApplication) RuntimeEnvironment.getApplication();
        // The guide flag is stored before laterLaunch and before any activity starts, so the
        // launch path sees it from the first screen.
        CacheUtils.FLAG_SHOW_GUIDE.putValue(true, app);
        laterLaunch(app);
        // With a null mobile nothing is signed in, and the home is reached as a signed-out user.
        if (mobile != null) {
            standIn.signIn(mobile);
        }
        HomeActivity home = ScreenSupport.startToHome();

        // getTabThree is the Me tab. Fragment work is posted to the main looper, so the looper is
        // idled; otherwise the fragment tagged "1" may not exist when callers look it up.
        home.getTabThree().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A row of the Me tab bound without an id (data binding keeps it in the generated field named). */
    public static View meRow(HomeActivity home, String field) {
        // Reads the private field binding of the Me fragment, then the named field of that
        // binding. Renaming either field breaks this helper at run time, not at compile time.
        Object binding = ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentByTag("1"), "binding");
        return ReflectionHelpers.getField(binding, field);
    }
}
