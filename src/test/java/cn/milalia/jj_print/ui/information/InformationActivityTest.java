/*
 * Checks the message centre's clear-all action against the rule's server. A message is sent to the
 * signed-in number and InformationActivity is opened with index 0. The test waits until the screen
 * has made a push request, clicks layout_clear, then waits for the read-all toast. It finally
 * asserts that a readAll request reached the server.
 */
package cn.milalia.jj_print.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.testsupport.ServerStandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job (part): the message centre, as the login notification opens it, marks all messages read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class InformationActivityTest {
    private static final String MOBILE = "13912345678";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    @Before
    public void dropViewModelFactory() {
        // Runs before each test, so no view-model factory is carried over from an earlier test.
        ServerStandInRule.dropViewModelFactory();
    }

    @Test
    public void markAllRead() {
        standIn.signIn(MOBILE);
        standIn.server().sendMessage(MOBILE, 1, "Welcome", "Hello");

        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class,
                new Intent().putExtra("index", 0)).setup().get();
        // pump waits on two conditions: the activity is still open, and at least one recorded
        // request contains "push/". Only then is clear-all clicked.
        ServerStandInRule.pump(() -> false == activity.isFinishing()
                && standIn.server().requests().stream().anyMatch(r -> r.contains("push/")));
        activity.findViewById(R.id.layout_clear).performClick();
        // The wait ends when the latest toast text equals toast_clear_unread.
        ServerStandInRule.pump(
                () -> activity.getString(R.string.toast_clear_unread).equals(ShadowToast.getTextOfLatestToast()));
        // Either a POST or a GET to readAll is accepted. The request list is used as the failure
        // message, so a mismatch shows what was actually sent.
        assertTrue(standIn.server().requests().toString(), standIn.server().requests().contains("POST /api/push/readAll")
                || standIn.server().requests().contains("GET /api/push/readAll"));
        assertEquals(activity.getString(R.string.toast_clear_unread), ShadowToast.getTextOfLatestToast());
    }
}
