/*
 * Entry screen that chooses between a first-launch guide and going straight to WelcomeActivity.
 * onCreate reads two AppStateEntity records from LocalDB, one for the guide and one for the
 * agreement prompt, and uses a new entity when a record is missing. While the guide record's state
 * is 0 it shows three swipeable pages and, if the agreement is still pending, opens
 * AgreementActivity with request code 18. onActivityResult saves the acceptance and calls initSDK,
 * or finishes the screen.
 */
package cn.milalia.jj_print.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.bean.WelcomeBean;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.AppStateEntity;
import cn.milalia.jj_print.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

public class SplashActivity extends BaseAppActivity {

    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.banner)
    XBanner banner;
    private List<WelcomeBean> list = new ArrayList<>();

    /**
     * Guide record; its state decides in onCreate whether the guide is shown.
     */
    private AppStateEntity first;
    //是否提示过
    private AppStateEntity isFirstDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.e("-onActivityResult--->");
        // Any result other than RESULT_OK for request 18, such as leaving the agreement with its
        // back button, finishes this activity, so the guide closes without acceptance.
        if (resultCode == RESULT_OK && requestCode == 18) {
            ixvodorApplication.initSDK();
            isFirstDialog.setState(1);
            // The key is set before addState so the row is stored under the same key that
            // queryStateByKey reads in onCreate.
            isFirstDialog.setKeyWords(CacheUtils.FLAG_FIRST_LAUNCHER_DIALOG.getKey(getApplicationContext()));
            LocalDB.getInstance().getAppStateDao().addState(isFirstDialog);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme comes before setContentView so the guide layout inflates with AppTheme.
        setTheme(R.style.AppTheme);

        first = LocalDB.getInstance().getAppStateDao().queryStateByKey(CacheUtils.FLAG_FIRST_LAUNCHER.getKey(getApplicationContext()));
        if (first == null) {
            first = new AppStateEntity();
        }

        isFirstDialog = LocalDB.getInstance().getAppStateDao().queryStateByKey(CacheUtils.FLAG_FIRST_LAUNCHER_DIALOG.getKey(getApplicationContext()));
        if (isFirstDialog == null) {
            isFirstDialog = new AppStateEntity();
        }

        if (first.getState() == 0) {
            setContentView(R.layout.activity_splash);
            // bind must follow setContentView, since SplashActivity_ViewBinding looks up banner
            // and imageTop in the inflated window.
            ButterKnife.bind(this);
            StatusBarUtil.setTransparentForImageView(this, imageTop);

            View viewOne = LayoutInflater.from(this).inflate(R.layout.item_flash_gif, null);
            View viewTwo = LayoutInflater.from(this).inflate(R.layout.item_flash_gif, null);
            View viewThree = LayoutInflater.from(this).inflate(R.layout.item_splash_three, null);

            // list and viewList hold the same three pages in the same order; viewList is what
            // onPageSelected indexes by position.
            list.add(new WelcomeBean(viewOne));
            list.add(new WelcomeBean(viewTwo));
            list.add(new WelcomeBean(viewThree));

            final List<View> viewList = new ArrayList<>();
            viewList.add(viewOne);
            viewList.add(viewTwo);
            viewList.add(viewThree);
            banner.setBannerData(viewList, list);
            // Only the first page gets its animation here; the others get theirs in
            // onPageSelected, and pages lacking gif_image or text_button are skipped by the null
            // checks.
            banner.loadImage((banner, model, view, position) -> {
                GifImageView imageView = view.findViewById(R.id.gif_image);
                if (imageView != null) {
                    if (position == 0) {
                        imageView.setImageResource(R.drawable.flash_1);
                    }
                }

                TextView textView = view.findViewById(R.id.text_button);
                if (textView != null) {
                    // Saving state 1 under the guide key is what sends the next launch into the
                    // else branch, past the guide.
                    textView.setOnClickListener(v -> {
                        first.setState(1);
                        first.setKeyWords(CacheUtils.FLAG_FIRST_LAUNCHER.getKey(getApplicationContext()));
                        LocalDB.getInstance().getAppStateDao().addState(first);
                        Intent intent = new Intent(this, WelcomeActivity.class);
                        this.startActivity(intent);
                        this.finish();

                    });
                }
            });

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each selection resets that page's gif, e.g. reaching position 1 loads
                    // flash_2 into its gif_image, so the animation starts anew whenever a page is
                    // shown.
                    View itemView = viewList.get(position);
                    GifImageView imageView = itemView.findViewById(R.id.gif_image);
                    if (imageView != null) {
                        if (position == 0) {
                            imageView.setImageResource(R.drawable.flash_1);
                        }
                        if (position == 1) {
                            imageView.setImageResource(R.drawable.flash_2);
                        }
                        if (position == 2) {
                            imageView.setImageResource(R.drawable.flash_3);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The agreement opens on top of the guide only while its record's state is 0; once
            // onActivityResult saves state 1 it is not shown again.
            if (isFirstDialog.getState() == 0) {
                //第一次安装，提示用户同意
                startActivityForResult(new Intent(this, AgreementActivity.class), 18);
            }
        } else {
            // Returning users skip both the guide and the agreement check here.
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }

    /**
     * All setup runs in onCreate, so these hooks stay empty.
     */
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
    public String setUMengTag() {
        return null;
    }
}
