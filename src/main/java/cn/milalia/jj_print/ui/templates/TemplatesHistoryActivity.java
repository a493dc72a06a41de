/*
 * Hosts two pages, drafts at position 0 and history at position 1, in a ViewPager kept in step
 * with a two-button radio group. The title bar's right text toggles a selection mode on the
 * visible page. initData reads the "index" extra and hands it to both fragments, then installs the
 * listeners. A swipe, a radio tap or a fragment's onChangeItem callback each reset the right text
 * and hide it when the relevant fragment reports empty data. Each of them also switches selection
 * mode off: swipes and taps on the page not in view, onChangeItem on the current page.
 */
package cn.milalia.jj_print.ui.templates;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.TemplatesHistoryBinding;
import cn.milalia.jj_print.ui.docment.adapter.FileParentAdapter;
import cn.milalia.jj_print.ui.templates.fragment.TemplatesDraftFragment;
import cn.milalia.jj_print.ui.templates.fragment.TemplatesHistoryFragment;
import cn.milalia.jj_print.ui.templates.listener.OnItemChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class TemplatesHistoryActivity extends BaseTitleActivity<TemplatesHistoryBinding, BaseViewModel> implements OnItemChangeListener {
    //加载的fragment
    private TemplatesDraftFragment templatesDraftFragment;
    private TemplatesHistoryFragment templatesHistoryFragment;

    /**
     * Index of the visible page, 0 for drafts and 1 for history. The right-text click and
     * onChangeItem use it to choose which fragment to act on.
     */
    private int mCurrentIndex = 0;
    /**
     * Value of the "index" extra, defaulting to 0. It is forwarded to both fragments and is
     * separate from the page index.
     */
    private int mChildIndex = 0;
    //设置标题栏的text
    private TextView rightText;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_templateshistory;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_templates_history;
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

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {

        // The right text toggles on its own label. When it reads the cancel string, selection mode
        // is turned off on both fragments and the label is reset. Otherwise selection mode is
        // turned on for the current page only, and the label becomes cancel. rightText is assigned
        // further down, but this lambda reads it only when clicked.
        mSimpleTitleBarBuilder.setRightVisible(true).setRightText(R.string.text_error_book_right).setRightTextColor(Color.parseColor("#6a6a6a"))
                .setRightClickListener(v -> {
                    if (rightText.getText().equals(getString(R.string.dialog_cancel))) {
                        templatesDraftFragment.showChooseView(false);
                        templatesHistoryFragment.showChooseView(false);
                        rightText.setText(R.string.text_error_book_right);
                    } else {
                        if (mCurrentIndex == 0) {
                            templatesDraftFragment.showChooseView(true);
                        } else {
                            templatesHistoryFragment.showChooseView(true);
                        }
                        rightText.setText(R.string.dialog_cancel);
                    }
                });

        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra falls back to 0 when the extra is missing.
            mChildIndex = intent.getIntExtra("index",0);
        }

        rightText = mSimpleTitleBarBuilder.findViewById(R.id.tv_simple_title_bar_right_text);
        templatesDraftFragment = new TemplatesDraftFragment();
        // Both fragments get the index and this activity as their change listener before the
        // adapter attaches them.
        templatesDraftFragment.setmCurrentIndex(mChildIndex);
        templatesDraftFragment.setOnItemChangeListener(this);

        templatesHistoryFragment = new TemplatesHistoryFragment();
        templatesHistoryFragment.setmCurrentIndex(mChildIndex);

        // List order fixes the page positions, drafts 0 and history 1, which match check_left and
        // check_right below.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(templatesDraftFragment);
        fragmentList.add(templatesHistoryFragment);

        templatesHistoryFragment.setOnItemChangeListener(this);
        FileParentAdapter fileParentAdapter = new FileParentAdapter(getSupportFragmentManager(), fragmentList);
        mChildBinding.viewPagerParent.setAdapter(fileParentAdapter);

        mChildBinding.viewPagerParent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page switch first restores the default label and makes it visible. It then
                // hides the label if the new page has no data and ends selection mode on the other
                // page. For example, swiping to position 1 with an empty history list hides the
                // right text and turns off draft selection.
                mChildBinding.layoutCenter.check(position == 0 ? R.id.check_left : R.id.check_right);
                rightText.setText(R.string.text_error_book_right);
                rightText.setVisibility(View.VISIBLE);
                mCurrentIndex = position;
                if (position == 1) {
                    if (templatesHistoryFragment.isEmptyData()) rightText.setVisibility(View.GONE);
                    templatesDraftFragment.showChooseView(false);
                } else {
                    if (templatesDraftFragment.isEmptyData()) rightText.setVisibility(View.GONE);
                    templatesHistoryFragment.showChooseView(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A radio tap mirrors onPageSelected: it sets mCurrentIndex, moves the pager and applies
        // the same label and selection rules.
        mChildBinding.layoutCenter.setOnCheckedChangeListener((group, checkedId) -> {
            rightText.setText(R.string.text_error_book_right);
            rightText.setVisibility(View.VISIBLE);
            switch (checkedId) {
                case R.id.check_left:
                    mCurrentIndex = 0;
                    mChildBinding.viewPagerParent.setCurrentItem(0);
                    if (templatesDraftFragment.isEmptyData()) rightText.setVisibility(View.GONE);
                    templatesHistoryFragment.showChooseView(false);
                    break;

                case R.id.check_right:
                    mCurrentIndex = 1;
                    mChildBinding.viewPagerParent.setCurrentItem(1);
                    if (templatesHistoryFragment.isEmptyData()) rightText.setVisibility(View.GONE);
                    templatesDraftFragment.showChooseView(false);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onChangeItem() {
        // Either fragment calls this through OnItemChangeListener. It ends selection mode on the
        // current page and hides the right text if that page now has no data.
        rightText.setText(R.string.text_error_book_right);
        rightText.setVisibility(View.VISIBLE);
        if (mCurrentIndex == 1) {
            if (templatesHistoryFragment.isEmptyData()) rightText.setVisibility(View.GONE);
            templatesHistoryFragment.showChooseView(false);
        } else {
            if (templatesDraftFragment.isEmptyData()) rightText.setVisibility(View.GONE);
            templatesDraftFragment.showChooseView(false);
        }
    }
}
