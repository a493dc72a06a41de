/*
 * Robolectric test, run with the app's own Application class, that picks the gap theme on the
 * theme screen and confirms. It then checks three results: the cached theme flag moves from 0 to
 * 1, the skin manager's current skin becomes the gap label skin, and the next started activity is
 * GapHomeActivity.
 */
package cn.milalia.jj_print.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import skin.support.SkinCompatManager;

/** Job: switch the theme on the theme screen (as the welcome screen starts it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = IxvodorApplication.class)
public class ThemeChooseActivityTest {

    @Test
    public void switchToGapTheme() {
        ThemeChooseActivity activity = Robolectric.buildActivity(ThemeChooseActivity.class).setup().get();
        assertEquals(0, (int) CacheUtils.FLAG_THEME_TYPE.getValue(activity));

        activity.findViewById(R.id.radio_gap).performClick();
        // Idling the main looper runs whatever the radio click posted before the confirm button is
        // pressed.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.choose_ok).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, (int) CacheUtils.FLAG_THEME_TYPE.getValue(activity));
        assertEquals("gapLabel.skin", SkinCompatManager.getInstance().getCurSkinName());
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the activity's shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GapHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
