/*
 * Shows two pages in a ViewPager: the draft box at index 0 and the print history at index 1. The
 * user switches pages with a two-button radio group in the title bar. The page-change listener
 * keeps mCurrentIndex and the radio group in step and refreshes the right-hand title text through
 * changeRight. That text toggles delete mode on whichever fragment is current. Any result that
 * comes back with RESULT_OK is handed on to this activity's caller, and the activity then
 * finishes.
 */
package cn.milalia.jj_print.ui.print;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.ui.print.adapter.PrintHistoryFragmentAdapter;
import cn.milalia.jj_print.ui.print.fragment.DraftBoxFragment;
import cn.milalia.jj_print.ui.print.fragment.PrintHistoryFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PrintHistoryActivity extends BaseTitleActivity {

    /**
     * Filled in by ButterKnife.bind in initData and null before that call.
     */
    @BindView(R.id.layout_view_pager)
    ViewPager layoutViewPager;

    private PrintHistoryFragmentAdapter printHistoryFragmentAdapter;
    private PrintHistoryFragment printHistoryFragment;
    private DraftBoxFragment draftBoxFragment;

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * 0 means the draft box and any other value means history. It starts at 0 to match
     * setCurrentItem(0) below.
     */
    private int mCurrentIndex = 0;
    /**
     * Looked up in initData. changeRight and showRight use it, so calling them before initData
     * would hit null.
     */
    private TextView mTextViewRight;

    @Override
    public void initData() {
        // Must run first, because layoutViewPager is used further down this method.
        ButterKnife.bind(this);
        mTextViewRight = mSimpleTitleBarBuilder.findViewById(R.id.tv_simple_title_bar_right_text);
        mSimpleTitleBarBuilder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_PAPER_PRINT_MANAGER");
                // Example: on the draft page with delete mode off, a tap calls showDelete(true),
                // and the label, read after the toggle, becomes the cancel string. A second tap
                // flips both back.
                if (mCurrentIndex == 0) {
                    draftBoxFragment.showDelete(!draftBoxFragment.isShowDelete());
                    mTextViewRight.setText(draftBoxFragment.isShowDelete() ? R.string.dialog_cancel : R.string.text_error_book_right);
                } else {
                    printHistoryFragment.showDelete(!printHistoryFragment.isShowDelete());
                    mTextViewRight.setText(printHistoryFragment.isShowDelete() ? R.string.dialog_cancel : R.string.text_error_book_right);
                }
            }
        });
        mTextViewRight.setText(R.string.text_error_book_right);
        // The center layout has to be inflated before layout_center can be found in it.
        mSimpleTitleBarBuilder.inflateCenterView(R.layout.layout_print_title_center);
        RadioGroup radioGroup = mSimpleTitleBarBuilder.findViewById(R.id.layout_center);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id is ignored and leaves the page where it is.
                switch (checkedId) {
                    case R.id.check_left:
                        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_PAPER_PRINT_DRAFT");
                        layoutViewPager.setCurrentItem(0);
                        break;
                    case R.id.check_right:
                        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_PAPER_PRINT_HISTORY");
                        layoutViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        // Assigning inside add keeps the fields pointing at the same instances the adapter shows.
        // The order of adds sets the page indices used by mCurrentIndex and the radio ids.
        fragments.add(draftBoxFragment = new DraftBoxFragment());
        fragments.add(printHistoryFragment = new PrintHistoryFragment());
        printHistoryFragmentAdapter = new PrintHistoryFragmentAdapter(getSupportFragmentManager(), fragments);
        layoutViewPager.setAdapter(printHistoryFragmentAdapter);
        layoutViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This fires for swipes as well as for setCurrentItem. Checking the radio button
                // may call onCheckedChanged, which then selects the same page again.
                mCurrentIndex = position;
                radioGroup.check(mCurrentIndex == 0 ? R.id.check_left : R.id.check_right);
                changeRight();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layoutViewPager.setCurrentItem(0);
        Intent intent = getIntent();
        // A missing extra counts as false. The same flag is given to both fragments.
        if (intent != null) {
            boolean isEditing = intent.getBooleanExtra("isEditing", false);
            draftBoxFragment.setIsEditing(isEditing);
            printHistoryFragment.setIsEditing(isEditing);
        }
    }

    /**
     * Takes both the label and the visibility from the current page's fragment, so each page keeps
     * its own delete state when the user switches.
     */
    private void changeRight() {
        if (mCurrentIndex == 0) {
            mTextViewRight.setText(draftBoxFragment.isShowDelete() ? R.string.dialog_cancel : R.string.text_error_book_right);
            mTextViewRight.setVisibility(draftBoxFragment.showRight() ? View.VISIBLE : View.GONE);
        } else {
            mTextViewRight.setText(printHistoryFragment.isShowDelete() ? R.string.dialog_cancel : R.string.text_error_book_right);
            mTextViewRight.setVisibility(printHistoryFragment.showRight() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, together with its data. Any other result leaves this screen
        // open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_history;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    /**
     * Lets callers outside this class hide or show the right-hand text directly, without going
     * through changeRight.
     */
    public void showRight(boolean show) {
        mTextViewRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
