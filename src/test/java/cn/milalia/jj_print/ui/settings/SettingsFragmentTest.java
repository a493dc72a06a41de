/*
 * Tests the settings screen hosted in ContainerActivity under Robolectric.
 * changePaperSettingAndClearCache writes a 64 KB file into the cache and opens SettingsFragment.
 * It then follows the paper row to SettingPaperFragment to toggle a stored flag, clears the cache
 * through its confirmation dialog and checks both the file and the size text.
 * aboutUnlocksTheLogShare reaches settings from the home Me tab, opens About, taps the version
 * five times and follows the log row to LogShareActivity. ServerStandInRule, the view-model
 * factory reset before each test and the database close after each test run around both tests.
 */
package cn.milalia.jj_print.ui.settings;

import static cn.milalia.jj_print.testsupport.ScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.testsupport.ScreenSupport;
import cn.milalia.jj_print.testsupport.ServerStandInRule;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.home.MineTabTest;
import cn.milalia.jj_print.ui.log.LogShareActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.LogcatFileSaveUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Job: on the settings screen (as the home's "mine" tab opens it), change a paper setting and clear the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class SettingsFragmentTest {

    /**
     * The rule is passed to MineTabTest.meTab in the second test.
     */
    @Rule
    public final ServerStandInRule standIn = new ServerStandInRule();

    /** The screens' view-model factory keeps the Application of the first test that used it: drop it. */
    @org.junit.Before
    public void dropViewModelFactory() {
        ServerStandInRule.dropViewModelFactory();
    }

    @After
    public void closeDatabase() {
        // As an @After method this runs after every test, including failed ones.
        ScreenSupport.closeDatabase();
    }

    @Test
    public void changePaperSettingAndClearCache() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The file sits in a subfolder of the cache dir, so the clear must remove nested files and
        // not only top-level ones.
        File cached = new File(app.getCacheDir(), "images/old.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 64 KB of zero bytes make the cache size non-zero before the clear, so the size text
            // has to change afterwards.
            out.write(new byte[64 * 1024]);
        }

        ContainerActivity settings = Robolectric.buildActivity(ContainerActivity.class, new Intent()
                .putExtra(ContainerActivity.FRAGMENT, SettingsFragment.class.getCanonicalName())).setup().get();
        ShadowLooper.idleMainLooper();
        // views bound without an id: data binding keeps them in its generated fields
        Object binding = ((SettingsFragment) settings.getSupportFragmentManager().getFragments().get(0)).mChildBinding;
        // mboundView6 is the view the test reads as the cache size; its text is taken before any
        // action.
        TextView cacheSize = ReflectionHelpers.getField(binding, "mboundView6");
        String sizeBefore = cacheSize.getText().toString();

        // paper options: a second ContainerActivity
        ((View) ReflectionHelpers.getField(binding, "mboundView7")).performClick();
        // Idling runs the click's posted work so that the started Intent is recorded.
        ShadowLooper.idleMainLooper();
        // Robolectric only records started Intents, so the test builds the paper screen itself
        // from the recorded one.
        Intent paperIntent = shadowOf(settings).getNextStartedActivity();
        assertNotNull(paperIntent);
        assertEquals(SettingPaperFragment.class.getCanonicalName(), paperIntent.getStringExtra(ContainerActivity.FRAGMENT));
        ContainerActivity paper = Robolectric.buildActivity(ContainerActivity.class, paperIntent).setup().get();
        // The flag is read before the click, so the test works from whatever value is stored:
        // false before the click gives true after.
        boolean was = CacheUtils.FLAG_PAPER_SET_DIALOG.getValue(app);
        paper.findViewById(R.id.layout_set).performClick();
        assertEquals(!was, CacheUtils.FLAG_PAPER_SET_DIALOG.getValue(app));
        // The check box must show the same value as the stored flag.
        assertEquals(!was, ((CheckBox) paper.findViewById(R.id.check_all)).isChecked());
        // Closes the paper screen; the test keeps using the settings binding it already holds.
        paper.finish();

        // clear the cache, confirming the dialog
        ((View) ReflectionHelpers.getField(binding, "mboundView5")).performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation is the latest dialog shown; widgets_dialog_right is the button the test
        // uses to confirm.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.widgets_dialog_right).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(cached.exists());
        // The size text must both change and start with "0", so an unchanged or non-zero size
        // fails.
        assertNotEquals(sizeBefore, cacheSize.getText().toString());
        assertTrue(cacheSize.getText().toString().startsWith("0"));
    }

    /** Me -> settings -> About: five taps on the version show the log row, which opens the log sharing. */
    @Test
    public void aboutUnlocksTheLogShare() {
        HomeActivity home = MineTabTest.meTab(standIn, "13912340001");
        MineTabTest.meRow(home, "mboundView11").performClick();
        // Each screen is built from the Intent that the previous screen started, so the home,
        // settings and About screens are reached in order.
        ContainerActivity settings = Robolectric.buildActivity(ContainerActivity.class, started(home, ContainerActivity.class)).setup().get();
        Object binding = ((SettingsFragment) settings.getSupportFragmentManager().getFragments().get(0)).mChildBinding;
        ((View) ReflectionHelpers.getField(binding, "mboundView8")).performClick();
        ContainerActivity about = Robolectric.buildActivity(ContainerActivity.class, started(settings, ContainerActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        View log = about.findViewById(R.id.layout_log);
        assertFalse(log.isShown());
        View version = about.findViewById(R.id.text_version);
        // Each tap is a DOWN and an UP at the same time and position; the asserts before and after
        // the loop require five taps to bring up the log row.
        for (int i = 0; i < 5; i++) {
            long now = SystemClock.uptimeMillis();
            version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            version.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertTrue(log.isShown());
        log.performClick();
        started(about, LogShareActivity.class);
        // The logcat manager belongs to a singleton, so it is stopped at the end of the test.
        LogcatFileSaveUtils.getInstance().stopLogcatManager();
    }
}
