/*
 * Compound view that lets the user pick one of two themes from a two-page image banner paired with
 * a radio group, then stores the choice and switches the app skin. The constructors inflate the
 * layout and then run initData followed by initViewObservable. initData fills the banner and
 * preselects the page that matches the cached theme type. initViewObservable keeps the page and
 * the radio button in step in both directions. On confirm, the banner's current page decides which
 * theme value is stored, which skin is applied and which host callback runs.
 */
package cn.milalia.jj_print.ui.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.databinding.FragmentThemeChooseBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.AppStateEntity;
import cn.milalia.jj_print.utils.CacheUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import skin.support.SkinCompatManager;

/**
 * @is  主题选择界面
 **/
public class ThemeChooseView extends LinearLayout {

    private FragmentThemeChooseBinding binding;
    /**
     * Set by the host after construction; while null, confirming still stores the theme and
     * changes the skin but navigates nowhere.
     */
    private IThemeChooseListener iThemeChooseListener;

    public void setiThemeChooseListener(IThemeChooseListener iThemeChooseListener) {
        this.iThemeChooseListener = iThemeChooseListener;
    }

    public ThemeChooseView(Context context) {
        this(context, null);
    }

    public ThemeChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.fragment_theme_choose, this, false);
        addView(binding.getRoot());
        // initData runs before the listeners are registered, so its preselection triggers no page
        // or radio callbacks.
        initData();
        initViewObservable();
    }

    public void initData() {
        // Page order is fixed: index 0 is the study image and index 1 the gap image, and every
        // index check in this class relies on that.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ic_six_device);
        list.add(R.drawable.ic_gap_device);
        binding.banner.setBannerData(R.layout.item_theme_banner_image, list);
        // Each page loads the drawable at its position in the same list into the item layout's
        // image_banner view.
        binding.banner.loadImage((banner, model, view, position) -> Glide.with(Objects.requireNonNull(getContext())).load(list.get(position)).into((ImageView) view.findViewById(R.id.image_banner)));
        // Only THEME_STUDY selects page 0; any other cached value, THEME_GAP_LABEL included, falls
        // to page 1.
        if (CacheUtils.FLAG_THEME_TYPE.getValue(getContext()) == ThemeTypeConstant.THEME_STUDY) {
            binding.banner.setBannerCurrentItem(0);
            binding.radioGroupChoose.check(R.id.radio_study);
        } else {
            binding.banner.setBannerCurrentItem(1);
            binding.radioGroupChoose.check(R.id.radio_gap);
        }
    }

    public void initViewObservable() {
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are mapped. Checking a radio button here fires the radio
                // listener below, which then asks the banner for the page it is already on.
                if (position == 0) {
                    binding.radioGroupChoose.check(R.id.radio_study);
                }
                if (position == 1) {
                    binding.radioGroupChoose.check(R.id.radio_gap);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.radioGroupChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_study) {
                    binding.banner.setBannerCurrentItem(0);
                }
                if (checkedId == R.id.radio_gap) {
                    binding.banner.setBannerCurrentItem(1);
                }
            }
        });
        binding.chooseOk.setOnClickListener(v -> {
            // The stored theme comes from the banner page, not from the radio group; the two
            // listeners above keep them matched.
            CacheUtils.FLAG_THEME_TYPE.putValue(binding.banner.getBannerCurrentItem() == 0 ? ThemeTypeConstant.THEME_STUDY : ThemeTypeConstant.THEME_GAP_LABEL, getContext());
            AppStateEntity appStateEntity = LocalDB.getInstance().getAppStateDao().queryStateByKey(CacheUtils.FLAG_FIRST_CHOOSE_THEME.getKey(getContext()));
            // The first-choose record is written only when no row exists for its key or the
            // existing row has state 0; a new entity with state 1 is then added.
            if (appStateEntity == null || appStateEntity.getState() == 0) {
                appStateEntity = new AppStateEntity();
                appStateEntity.setState(1);
                appStateEntity.setKeyWords(CacheUtils.FLAG_FIRST_CHOOSE_THEME.getKey(getContext()));
                LocalDB.getInstance().getAppStateDao().addState(appStateEntity);
            }
            if (binding.banner.getBannerCurrentItem() == 0) {
                // Page 0 resets to the built-in default skin rather than loading a skin package.
                SkinCompatManager.getInstance().restoreDefaultTheme();
                if (iThemeChooseListener != null) {
                    iThemeChooseListener.jumpStudy();
                }
            }
            if (binding.banner.getBannerCurrentItem() == 1) {
                // Page 1 loads the gapLabel.skin package before the host is told to navigate.
                SkinCompatManager.getInstance().loadSkin("gapLabel.skin"
                        , "com.company.jjprint_skin_package", 0);
                if (iThemeChooseListener != null) {
                    iThemeChooseListener.jumpGap();
                }
            }
        });
    }
}
