package cn.milalia.jj_print.ui.profile;

import static cn.milalia.jj_print.testsupport.ScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.home.MineTabTest;
import cn.milalia.jj_print.utils.UserManagerUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Job: edit the nickname and birthday on the profile and see them after reopening it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class ProfileFragmentActivityTest {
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
    public void editNicknameAndBirthdayThenReopen() {
        standIn.signIn(MOBILE);

        int sent = standIn.server().requests().size();
        ProfileFragmentActivity activity = Robolectric.buildActivity(ProfileFragmentActivity.class).setup().get();
        // the profile refreshes the user from the server first; edit after that answer is shown
        ServerStandInRule.pump(() -> standIn.server().requests().size() > sent);
        int[] turns = {0};
        ServerStandInRule.pump(() -> ++turns[0] > 10);
        ((EditText) activity.findViewById(R.id.text_nick)).setText("Xiaoming");
        // what the birthday picker's callback does with the date chosen
        ((TextView) activity.findViewById(R.id.text_birth)).setText("2010-05-06");
        activity.findViewById(R.id.button_save).performClick();
        ServerStandInRule.pump(activity::isFinishing);
        assertTrue("profile was not saved: " + standIn.server().requests(), activity.isFinishing());

        // the server keeps it: drop the cached copy's fields and reopen
        LoginInfo cached = new UserManagerUtils().getLoginInfo();
        cached.userInfo.nickname = "";
        cached.userInfo.birthdate = "";
        new UserManagerUtils().saveLoginfo(cached);

        ProfileFragmentActivity again = Robolectric.buildActivity(ProfileFragmentActivity.class).setup().get();
        EditText nick = again.findViewById(R.id.text_nick);
        TextView birth = again.findViewById(R.id.text_birth);
        ServerStandInRule.pump(() -> "Xiaoming".equals(nick.getText().toString()));
        assertEquals("Xiaoming", nick.getText().toString());
        assertEquals("2010-05-06", birth.getText().toString());
    }

    /** Me -> profile -> Region: the picker lists the regions; the first province, city and district are saved. */
    @Test
    public void chosenRegionIsSaved() {
        HomeActivity home = MineTabTest.meTab(standIn, MOBILE);
        MineTabTest.meRow(home, "mboundView1").performClick();
        ProfileFragmentActivity profile = Robolectric.buildActivity(ProfileFragmentActivity.class,
                started(home, ProfileFragmentActivity.class)).setup().get();
        // the screen reads its regions on a thread of its own
        ServerStandInRule.pump(() -> !((Thread) ReflectionHelpers.getField(profile, "thread")).isAlive());
        ShadowLooper.idleMainLooper();
        ((View) ReflectionHelpers.getField(profile.mChildBinding, "mboundView8")).performClick();
        submitOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        assertEquals("Beijing Beijing Dongcheng", ((TextView) profile.findViewById(R.id.text_place)).getText().toString());

        profile.findViewById(R.id.button_save).performClick();
        ServerStandInRule.pump(profile::isFinishing);
        assertEquals("Beijing Beijing Dongcheng",
                ServerStandInRule.call(HttpRepository.getInstance().requestUserInfo()).getResult().address);
    }

    /** The picker's submit word. */
    private static View submitOf(View view) {
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = submitOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
