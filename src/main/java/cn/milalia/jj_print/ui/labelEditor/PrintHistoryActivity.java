/*
 * Two-page screen with the draft box at page 0 and the print history at page 1, held in a
 * ViewPager and kept in sync with a RadioGroup in the title bar. The right-hand title text toggles
 * delete mode on whichever fragment mCurrentIndex points at. It reads "cancel" while delete mode
 * is on. The isEditing and fromGap intent flags are forwarded to both fragments. Any RESULT_OK
 * coming back from a child activity is passed on to this screen's caller, and this screen closes.
 */
package cn.milalia.jj_print.ui.labelEditor;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.ui.labelEditor.adapter.PrintHistoryFragmentAdapter;
import cn.milalia.jj_print.ui.labelEditor.fragment.DraftBoxFragment;
import cn.milalia.jj_print.ui.labelEditor.fragment.PrintHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：打印历史界面
 */
public class PrintHistoryActivity extends BaseTitleActivity {
    /**
     * viewPager适配器
     */
    private PrintHistoryFragmentAdapter printHistoryFragmentAdapter;

    private DraftBoxFragment draftBoxFragment;
    private PrintHistoryFragment printHistoryFragment;
    /**
     * Page index that decides which fragment the title button acts on: 0 is the draft box and
     * anything else is print history. Only onPageSelected updates it.
     */
    private int mCurrentIndex = 0;
    private TextView mTextViewRight;
    /**
     * Stays null until ButterKnife.bind runs at the start of initData.
     */
    @BindView(R.id.layout_view_pager)
    ViewPager layoutViewPager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child's data is returned unchanged to whoever opened this screen. Results other than
        // RESULT_OK are ignored and the screen stays open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void initData() {
        // Binding must come first, because layoutViewPager is used further down in this method.
        ButterKnife.bind(this);
        mTextViewRight = (TextView) mSimpleTitleBarBuilder.findViewById(R.id.tv_simple_title_bar_right_text);
        mTextViewRight.setText(R.string.text_error_book_right);
        // Delete mode is flipped first and then read back to choose the label. For example, when
        // it is off, showDelete(true) runs and the text becomes dialog_cancel; a second tap turns
        // it off again and restores text_error_book_right.
        mSimpleTitleBarBuilder.setRightClickListener(v -> {
            if (mCurrentIndex == 0) {
                draftBoxFragment.showDelete(!draftBoxFragment.isShowDelete());
                mTextViewRight.setText(draftBoxFragment.isShowDelete() ? R.string
                        .dialog_cancel : R.string.text_error_book_right);
            } else {
                printHistoryFragment.showDelete(!printHistoryFragment.isShowDelete());
                mTextViewRight.setText(printHistoryFragment.isShowDelete() ? R.string
                        .dialog_cancel : R.string.text_error_book_right);
            }
        });
        RadioGroup radioGroup = findViewById(R.id.layout_center);
        // A radio tap only moves the pager. Index, radio state and title text are then updated
        // through onPageSelected, so swipes and taps share one path.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i) {
                case R.id.check_left:
                    layoutViewPager.setCurrentItem(0);
                    break;
                case R.id.check_right:
                    layoutViewPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        });
        // The order of insertion fixes the page indexes: the draft box is 0 and print history is
        // 1. The checks on mCurrentIndex and the radio ids depend on this order.
        List<Fragment> dataList = new ArrayList<>();
        draftBoxFragment = new DraftBoxFragment();
        dataList.add(draftBoxFragment);

        printHistoryFragment = new PrintHistoryFragment();
        dataList.add(printHistoryFragment);

        printHistoryFragmentAdapter = new PrintHistoryFragmentAdapter(getSupportFragmentManager(), dataList);
        layoutViewPager.setAdapter(printHistoryFragmentAdapter);
        layoutViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index must be stored before changeRight, which reads it to choose the
                // fragment.
                mCurrentIndex = position;
                radioGroup.check((mCurrentIndex == 0) ? R.id.check_left : R.id.check_right);
                changeRight();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layoutViewPager.setCurrentItem(0);

        // Missing extras default to false. Both fragments get the same values.
        Intent intent = getIntent();
        if (intent != null) {
            boolean isEditing = intent.getBooleanExtra("isEditing", false);
            boolean fromGap = intent.getBooleanExtra("fromGap", false);
            draftBoxFragment.setFromGap(fromGap);
            draftBoxFragment.setIsEditing(isEditing);
            printHistoryFragment.setFromGap(fromGap);
            printHistoryFragment.setIsEditing(isEditing);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_history;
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
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initViewObservable() {

    }

    /**
     * 设置右侧是否可见
     *
     * @param visible 是否可见
     */
    public void showRight(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden text takes no space in the title bar.
        mTextViewRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 改变右侧
     */
    public void changeRight() {
        // Brings the title text and its visibility in line with the fragment now shown. For
        // example, after a swipe to page 1 while history is not deleting, the text is
        // text_error_book_right and it is visible only if printHistoryFragment.showRight() is
        // true.
        if (mCurrentIndex == 0) {
            mTextViewRight.setText(draftBoxFragment.isShowDelete() ? R.string.dialog_cancel : R
                    .string.text_error_book_right);
            mTextViewRight.setVisibility(!(draftBoxFragment.showRight()) ? View.GONE : View.VISIBLE);
        } else {
            mTextViewRight.setText(printHistoryFragment.isShowDelete() ? R.string.dialog_cancel :
                    R.string.text_error_book_right);
            mTextViewRight.setVisibility(!(printHistoryFragment.showRight()) ? View.GONE :
                    View.VISIBLE);
        }
    }
}
