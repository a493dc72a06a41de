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
import org.robolectric.util.ReflectionHelpers;

/** Job (part): the message centre, as the login notification opens it, marks all messages read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class InformationActivityTest {
    private static final String MOBILE = "13912345678";

    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    @Before
    public void dropViewModelFactory() {
        ReflectionHelpers.setStaticField(cn.milalia.jj_print.app.AppViewModelFactory.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(cn.milalia.jj_print.app.AppViewModelFactory.class, "httpRepository", null);
        ReflectionHelpers.setStaticField(cn.milalia.jj_print.app.AppViewModelFactory.class, "httpJingyouRepository", null);
    }

    @Test
    public void markAllRead() {
        cn.milalia.jj_print.ui.profile.ProfileFragmentActivityTest.signIn(standIn, MOBILE);
        standIn.server().sendMessage(MOBILE, 1, "Welcome", "Hello");

        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class,
                new Intent().putExtra("index", 0)).setup().get();
        cn.milalia.jj_print.ui.profile.ProfileFragmentActivityTest.pump(() -> false == activity.isFinishing()
                && standIn.server().requests().stream().anyMatch(r -> r.contains("push/")));
        activity.findViewById(R.id.layout_clear).performClick();
        cn.milalia.jj_print.ui.profile.ProfileFragmentActivityTest.pump(
                () -> activity.getString(R.string.toast_clear_unread).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(standIn.server().requests().toString(), standIn.server().requests().contains("POST /api/push/readAll")
                || standIn.server().requests().contains("GET /api/push/readAll"));
        assertEquals(activity.getString(R.string.toast_clear_unread), ShadowToast.getTextOfLatestToast());
    }
}
