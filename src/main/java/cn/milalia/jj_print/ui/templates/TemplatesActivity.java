/*
 * Shows the template catalogue as four swipeable pages (course, list, sticky note, goods) under a
 * tab bar, and sends a tapped template to its editor or guide screen. initParam reads the
 * requested TemplatesType from the intent, and initViewObservable turns that type into a page
 * index. initData loads every template from one bundled JSON asset, builds the four fragments and
 * links the pager to the tab layout. The fragments call back through the
 * OnFragmentItemClickListener methods here. Each of those logs an analytics event and starts the
 * matching activity with the entity under the "entity" key.
 */
package cn.milalia.jj_print.ui.templates;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.TemplatesBean;
import cn.milalia.jj_print.databinding.TemplatesBinding;
import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.ui.labelEditor.adapter.PrintHistoryFragmentAdapter;
import cn.milalia.jj_print.ui.templates.fragment.CourseItemFragment;
import cn.milalia.jj_print.ui.templates.fragment.GoodsItemFragment;
import cn.milalia.jj_print.ui.templates.fragment.ListItemFragment;
import cn.milalia.jj_print.ui.templates.fragment.StickyNoteItemFragment;
import cn.milalia.jj_print.ui.templates.listener.OnFragmentItemClickListener;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.GetJsonDataUtil;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.GlueTabLayout;

import java.util.ArrayList;
import java.util.List;

import skin.support.res.SkinCompatResources;

public class TemplatesActivity extends BaseTitleActivity<TemplatesBinding, BaseViewModel> implements OnFragmentItemClickListener {
    /**
     * Page to open first. It keeps TYPE_COURSE when the intent carries no type.
     */
    private TemplatesType templatesType = TemplatesType.TYPE_COURSE;
    /**
     * Last selected tab position, changed only by the tab listener. It is forwarded to
     * TemplatesHistoryActivity as "index", and that activity passes it on to both of its
     * fragments.
     */
    private int mCurrentIndex = 0;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_templates;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_templates;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the key is absent, so the check below
            // restores the course default. With no intent at all, the field keeps its initial
            // value.
            templatesType = (TemplatesType) intent.getSerializableExtra("templates");
            if (templatesType == null) {
                templatesType = TemplatesType.TYPE_COURSE;
            }
        }

    }

    @Override
    public void initViewObservable() {

        // Positions here must follow the order in which initData adds fragments: 0 course, 1 list,
        // 2 sticky note (TYPE_CONVENIENT), 3 goods. For example, TYPE_LIST selects page 1, the
        // list fragment. Any other type leaves the pager where it is.
        switch (templatesType) {
            case TYPE_COURSE:
                mChildBinding.layoutViewPager.setCurrentItem(0);
                break;

            case TYPE_LIST:
                mChildBinding.layoutViewPager.setCurrentItem(1);
                break;

            case TYPE_CONVENIENT:
                mChildBinding.layoutViewPager.setCurrentItem(2);
                break;

            case TYPE_GOODS:
                mChildBinding.layoutViewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // The title bar's right icon opens the history screen. It passes mCurrentIndex as read at
        // click time, so the tab selected most recently is sent.
        mSimpleTitleBarBuilder.setRightVisible(true).setRightDrawable(SkinCompatResources.getDrawable(ixvodorApplication, R.drawable.ic_label_editor_history_select)).setRightClickListener((v -> {
            Intent intent = new Intent(TemplatesActivity.this, TemplatesHistoryActivity.class);
            intent.putExtra("index",mCurrentIndex);
            startActivity(intent);
        }));
        try {
            // The whole catalogue comes from one asset file parsed into a TemplatesBean. If
            // reading or parsing throws, the catch below only prints the trace, so the pager gets
            // no adapter and the tab bar is never styled or linked.
            String courseJson = new GetJsonDataUtil().getJson(TemplatesActivity.this, "templates/templates.json");
            TemplatesBean mTemplatesBeans = JSON.parseObject(courseJson, TemplatesBean.class);
            // 实例化fragment
            CourseItemFragment courseItemFragment = CourseItemFragment.newInstance(1, mTemplatesBeans.getCourseParamsEntities());
            ListItemFragment listItemFragment = ListItemFragment.newInstance(2, mTemplatesBeans.getListParamsEntities());
            // Insertion order defines the pager positions and the tab order, and the index mapping
            // in initViewObservable relies on it.
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(courseItemFragment);
            fragmentList.add(listItemFragment);
            // 实例化便签fragment
            StickyNoteItemFragment stickyNoteItemFragment = StickyNoteItemFragment.newInstance(3, mTemplatesBeans.getStickyNoteParamsEntities());
            fragmentList.add(stickyNoteItemFragment);
            // 实例化品项标签fragment
            GoodsItemFragment goodsItemFragment = GoodsItemFragment.newInstance(1, mTemplatesBeans.getGoodsParamsEntities());
            fragmentList.add(goodsItemFragment);
            mChildBinding.layoutViewPager.setAdapter(new PrintHistoryFragmentAdapter(getSupportFragmentManager(), fragmentList));

            // The indicator height and the corner radius below both go through DensityUtils.dip2px
            // with 2 and are truncated to int.
            mChildBinding.layoutTab.setSelectedTabIndicatorHeight((int) DensityUtils.dip2px(ixvodorApplication, 2));
            mChildBinding.layoutTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_8e6be1));
            GradientDrawable mTabIndicatorDrawable = new GradientDrawable();
            mTabIndicatorDrawable.setCornerRadius((int) DensityUtils.dip2px(ixvodorApplication, 2));
            mChildBinding.layoutTab.setSelectedTabIndicator(mTabIndicatorDrawable);
            mChildBinding.layoutTab.setUnboundedRipple(true);
            mChildBinding.layoutTab.setTabIndicatorWidth(0.5f);
            // Links the tabs to the pager. The listener added after it records each newly selected
            // position.
            mChildBinding.layoutTab.setupWithViewPager(mChildBinding.layoutViewPager);
            mChildBinding.layoutTab.addOnTabSelectedListener(new GlueTabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(GlueTabLayout.Tab tab) {
                    // The only place mCurrentIndex changes. Unselect and reselect events are
                    // ignored.
                    mCurrentIndex = tab.getPosition();
                }

                @Override
                public void onTabUnselected(GlueTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(GlueTabLayout.Tab tab) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCourseFragmentInteraction(CourseParamsEntity courseParamsEntity) {
        // Each handler reports the template's name under a fixed event id before it navigates.
        UMengEvent.onEvent("ANDROID_TEMPLATES_COURSE_LIST_ITEM", courseParamsEntity.getName());
        Intent intent;
        // When the cached flag reads true, the editor opens directly; otherwise the guide screen
        // opens. Both receive the same entity.
        if(CacheUtils.FLAG_IS_SHOW_COURSE_GUIDE.getValue(ixvodorApplication)){
            intent = new Intent(this, CourseEditActivity.class);
        }else{
            intent = new Intent(this, CourseGuideActivity.class);
        }
        intent.putExtra("entity", courseParamsEntity);
        startActivity(intent);
    }

    @Override
    public void onListFragmentInteraction(ListParamsEntity listParamsEntity) {
        UMengEvent.onEvent("ANDROID_TEMPLATES_LIST_ITEM", listParamsEntity.getName());
        Intent intent;
        // Same choice as for courses, but with the list flag and the list screens.
        if(CacheUtils.FLAG_IS_SHOW_LIST_GUIDE.getValue(ixvodorApplication)){
            intent = new Intent(this, ListEditActivity.class);
        }else{
            intent = new Intent(this, ListGuideActivity.class);
        }
        intent.putExtra("entity", listParamsEntity);
        startActivity(intent);
    }

    @Override
    public void onStickyNoteFragmentInteraction(StickyNoteParamsEntity stickyNoteParamsEntity) {
        UMengEvent.onEvent("ANDROID_TEMPLATES_STICKY_ITEM", stickyNoteParamsEntity.getName());
        // Sticky notes have no guide branch and always open the editor.
        Intent intent = new Intent(TemplatesActivity.this, StickyNoteEditActivity.class);
        intent.putExtra("entity", stickyNoteParamsEntity);
        startActivity(intent);
    }

    @Override
    public void onGoodsFragmentInteraction(GoodsParamsEntity goodsParamsEntity) {
        UMengEvent.onEvent("ANDROID_TEMPLATES_GOODS_ITEM", goodsParamsEntity.getName());
        // The entity gets backGoods set to 1 before it is serialized into the intent, so
        // GoodsEditActivity always receives 1 from this path.
        goodsParamsEntity.setBackGoods(1);
        Intent intent = new Intent(TemplatesActivity.this, GoodsEditActivity.class);
        intent.putExtra("entity", goodsParamsEntity);
        startActivity(intent);
    }
}
