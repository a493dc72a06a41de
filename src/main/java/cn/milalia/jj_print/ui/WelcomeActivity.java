/*
 * Shows a full-screen splash with a banner, applies the stored theme skin, and after two seconds
 * opens either the theme chooser or the ad screen. onCreate sets up the window before inflating
 * the layout, binds the banner and picks the skin. onResume clears the external image cache at
 * most once per day and schedules navigation, which onPause cancels. Navigation reads the
 * first-theme-choice state from the local database, so its target depends on whether a theme has
 * ever been chosen.
 */
package cn.milalia.jj_print.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.bean.WelcomeBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.AppStateEntity;
import cn.milalia.jj_print.ui.theme.ThemeChooseActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

public class WelcomeActivity extends BaseAppActivity {

    @BindView(R.id.banner)
    XBanner banner;
    /**
     * One entry, so the banner gets a single WelcomeBean built from this value.
     */
    private int[] pages = {-1};
    private List<WelcomeBean> list = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Rebuilt on every onResume; onPause removes whichever one was last posted, so leaving within
     * two seconds cancels the jump and coming back restarts the full delay.
     */
    private Runnable navigateRunnable;

    /**
     * Lets the layout run under a transparent status bar and, from API 28, into the display cutout
     * along the short edges; onCreate then adds FLAG_FULLSCREEN on top of these settings.
     */
    private void setInit() {
        int statusBarColor = Color.TRANSPARENT;
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(statusBarColor);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInit();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // Must follow setContentView, because ButterKnife finds the banner in the inflated layout
        // through WelcomeActivity_ViewBinding.
        ButterKnife.bind(this);
        for (int page : pages) {
            WelcomeBean bean = new WelcomeBean(page);
            list.add(bean);
        }
        banner.setBannerData(R.layout.item_welcome_layout, list);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

            }
        });

        // Only the study theme uses the built-in default skin; every other stored theme type loads
        // the named skin file through skin-support.
        if (CacheUtils.FLAG_THEME_TYPE.getValue(WelcomeActivity.this.ixvodorApplication) == ThemeTypeConstant.THEME_STUDY) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else {
            SkinCompatManager.getInstance().loadSkin("gapLabel.skin", "com.company.jjprint_skin_package", 0);
        }
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Holds the time of the last cache clear, in milliseconds.
        long value = CacheUtils.FLAG_CLEAR_CACHE_IMAGE.getValue(this);
        // 0 means no time stored yet: store the current time and skip clearing on this first run.
        if (value == 0) {
            CacheUtils.FLAG_CLEAR_CACHE_IMAGE.putValue(System.currentTimeMillis(), this);
        }else if (System.currentTimeMillis() - value  > (1000*60*60*24)) {
            // Deletion runs on a worker thread so the splash is not held up; the timestamp is
            // renewed only after deleteDirectory returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtils.deleteDirectory(WelcomeActivity.this.getExternalCacheDir());
                    CacheUtils.FLAG_CLEAR_CACHE_IMAGE.putValue(System.currentTimeMillis(), WelcomeActivity.this);
                }
            }).start();
        }
        navigateRunnable = new Runnable() {
            @Override
            public void run() {
                // Skips navigation if the activity is already closing when the delay ends.
                if (isFinishing()) return;
                AppStateEntity entity = LocalDB.getInstance().getAppStateDao().queryStateByKey(CacheUtils.FLAG_FIRST_CHOOSE_THEME.getKey(WelcomeActivity.this.getApplicationContext()));

                // ThemeChooseView stores state 1 once a theme is chosen. Until then (no record or
                // state 0) the theme chooser opens; afterwards the ad screen does.
                if (entity == null || entity.getState() == 0) {
                    Intent intent = new Intent(WelcomeActivity.this, ThemeChooseActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, OpenAdActivity.class);
                    startActivity(intent);
                }
                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return here.
                finish();


            }
        };
        // The handler was created with the activity on the main thread, so the runnable runs there
        // after 2000 ms.
        handler.postDelayed(navigateRunnable, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    public String setUMengTag() {
        // The tag is the simple class name, "WelcomeActivity".
        return WelcomeActivity.class.getSimpleName();
    }

}
