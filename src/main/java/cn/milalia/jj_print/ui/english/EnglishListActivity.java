/*
 * Shows one dictionary's words in a ViewPager of BaseEnglishListFragment pages. Normally there are
 * three pages of types 1, 2 and 3; in collect mode there is a single type-3 page and the tab strip
 * is hidden. The dictionary comes from the "englishDictionaryBean" extra read in initParam, and
 * without it initData finishes at once. The title-bar toggle flips a cached meaning-visibility
 * flag and passes it to every attached page. A collect change, from any page or from an
 * EnglishCollectEvent, is pushed to every attached page and sets RESULT_OK.
 */
package cn.milalia.jj_print.ui.english;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.databinding.ActivityEnglishListBinding;
import cn.milalia.jj_print.event.EnglishCollectEvent;
import cn.milalia.jj_print.ui.english.adapter.EnglishFragmentAdapter;
import cn.milalia.jj_print.ui.english.fragment.BaseEnglishListFragment;
import cn.milalia.jj_print.ui.english.listener.ICollectListener;
import cn.milalia.jj_print.ui.english.model.EnglishModel;
import cn.milalia.jj_print.utils.CacheUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词列表：一本词典的单词，分"已学/未学/全部"三页（BaseEnglishListFragment）；
 * 从我的收藏进入（isCollect）时只有收藏的单词一页。
 * 一页里的收藏变化（或单词详情里的收藏）同步到其它页，并以RESULT_OK告知上一页刷新。
 */
public class EnglishListActivity extends BaseTitleActivity<ActivityEnglishListBinding, EnglishModel> implements ICollectListener {
    /** 页的showType，顺序同EnglishFragmentAdapter的标题：已学、未学、全部 */
    private static final int TYPE_READ = 1;
    /**
     * These values are passed to newInstance as the page type, and pages are added in the same
     * order as the adapter's tab titles.
     */
    private static final int TYPE_UNREAD = 2;
    private static final int TYPE_ALL = 3;

    private EnglishDictionaryBean englishDictionaryBean;
    private boolean isCollect = false;
    /**
     * Only a default; initData overwrites it from FLAG_ENGLISH_EYE_IS_OPEN before any page is
     * built.
     */
    private boolean showMoreInfo = true;
    /**
     * List order is page order, and the last entry is the "all" page in both modes.
     */
    private final List<BaseEnglishListFragment> mFragmentList = new ArrayList<>();

    @Override
    public void initParam() {
        Intent intent = getIntent();
        if (intent != null) {
            isCollect = intent.getBooleanExtra("isCollect", false);
            englishDictionaryBean = (EnglishDictionaryBean) intent.getSerializableExtra("englishDictionaryBean");
        }
    }

    @Override
    public void initData() {
        // Everything below needs the bean, starting with the title.
        if (englishDictionaryBean == null) {
            finish();
            return;
        }
        mSimpleTitleBarBuilder.setTitleText(englishDictionaryBean.getName());

        // 释义显示开关（各页单词下的词义）
        showMoreInfo = CacheUtils.FLAG_ENGLISH_EYE_IS_OPEN.getValue(ixvodorApplication);
        // The button shows the action the next tap will perform: "hide meaning" while meanings are
        // shown, "show meaning" while they are hidden.
        mSimpleTitleBarBuilder.setRightVisible(true)
                .setRightText(showMoreInfo ? R.string.text_english_hide_mean : R.string.text_english_show_mean)
                .setRightClickListener(v -> {
                    showMoreInfo = !showMoreInfo;
                    CacheUtils.FLAG_ENGLISH_EYE_IS_OPEN.putValue(showMoreInfo, ixvodorApplication);
                    mSimpleTitleBarBuilder.setRightText(showMoreInfo ? R.string.text_english_hide_mean : R.string.text_english_show_mean);
                    for (BaseEnglishListFragment fragment : mFragmentList) {
                        // Only pages attached to the activity receive the new setting.
                        if (fragment.isAdded()) {
                            fragment.showMoreInfo(showMoreInfo);
                        }
                    }
                });

        if (isCollect) {
            mFragmentList.add(BaseEnglishListFragment.newInstance(englishDictionaryBean, true, TYPE_ALL));
            mChildBinding.layoutTab.setVisibility(View.GONE);
        } else {
            mFragmentList.add(BaseEnglishListFragment.newInstance(englishDictionaryBean, false, TYPE_READ));
            mFragmentList.add(BaseEnglishListFragment.newInstance(englishDictionaryBean, false, TYPE_UNREAD));
            mFragmentList.add(BaseEnglishListFragment.newInstance(englishDictionaryBean, false, TYPE_ALL));
        }
        for (BaseEnglishListFragment fragment : mFragmentList) {
            // Each page reports its collect changes back through onCollect.
            fragment.setiCollectListener(this);
        }
        // A limit equal to the page count keeps every page alive once created, so the toggle and
        // collect loops can reach them all.
        mChildBinding.layoutPage.setOffscreenPageLimit(mFragmentList.size());
        mChildBinding.layoutPage.setAdapter(new EnglishFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        mChildBinding.layoutTab.setupWithViewPager(mChildBinding.layoutPage);
        // 默认打开"全部"
        mChildBinding.layoutPage.setCurrentItem(mFragmentList.size() - 1);
    }

    /**
     * 某页里收藏/取消收藏了一个单词：其它页里同一单词跟着变。
     */
    @Override
    public void onCollect(EnglishBean.ContentBean bean) {
        for (BaseEnglishListFragment fragment : mFragmentList) {
            if (fragment.isAdded()) {
                // The originating page is included too; each page gets the same bean to match
                // against its own list.
                fragment.updateBeanCollect(bean);
            }
        }
        // A bare RESULT_OK with no data; the caller only learns that something changed.
        setResult(Activity.RESULT_OK);
    }

    /**
     * 单词详情里收藏/取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnglishCollectEvent(EnglishCollectEvent event) {
        // Events without a bean are ignored.
        if (event.getBean() != null) {
            onCollect(event.getBean());
        }
    }

    @Override
    public EnglishModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(EnglishModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_english_list;
    }

    @Override
    public int initVariableId() {
        return BR.englishMdoel;
    }

    @Override
    public int getTitleRes() {
        // Returns 0 because the title is set from the dictionary name in initData.
        return 0;
    }

    @Override
    public String setUMengTag() {
        return null;
    }
}
