/*
 * Hosts two BaseOtherImageHistoryFragment pages in a tabbed ViewPager: index 0 is the draft box
 * and index 1 is the print history. A title-bar text acts as a toggle that puts the visible page
 * into selection mode. When the toggle's label equals the cancel string, a click turns selection
 * off on both pages. Otherwise it turns selection on for the page at mCurrentIndex. Tab switches
 * and onChangeItem callbacks from either fragment reset the toggle, hide it when the current page
 * reports no data, and clear selection mode on one page. mCurrentIndex is the shared state that
 * links tab selection to the fragment the toggle acts on.
 */
package cn.milalia.jj_print.ui.otherImge;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.ActivityOtherImageHistoryBinding;
import cn.milalia.jj_print.ui.formula.adapter.FragmentContentAdapter;
import cn.milalia.jj_print.ui.otherImge.fragment.BaseOtherImageHistoryFragment;
import cn.milalia.jj_print.ui.templates.listener.OnItemChangeListener;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.widget.GlueTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OtherImageHistoryActivity extends BaseTitleActivity<ActivityOtherImageHistoryBinding, BaseViewModel>
		implements OnItemChangeListener {
	private BaseOtherImageHistoryFragment mDraft;
	private BaseOtherImageHistoryFragment mHistory;
	/**
	 * Selected tab position, 0 for drafts and 1 for history. It is written on tab selection and
	 * read by the toggle and by onChangeItem.
	 */
	private int mCurrentIndex = 0;
	/**
	 * Passed to both fragments at creation and never changed here, so both receive 0.
	 */
	private int mChildIndex = 0;
	private TextView rightText;

	@Override
	public int getLayoutId() {
		return R.layout.activity_other_image_history;
	}

	@Override
	public int getTitleRes() {
		return R.string.title_templates_history;
	}

	@Override
	public void initParam() {
	}

	@Override
	public int initVariableId() {
		return 0;
	}

	@Override
	public BaseViewModel initModel() {
		return null;
	}

	@Override
	public void initData() {
		mSimpleTitleBarBuilder.setRightVisible(true).setRightText(R.string.text_error_book_right)
				.setRightTextColor(Color.parseColor("#6a6a6a")).setRightClickListener(v -> {
					// The toggle's state is read from its own label rather than from a flag, so
					// the label text decides which branch runs.
					if (rightText.getText().equals(getString(R.string.dialog_cancel))) {
						mDraft.showChooseView(false);
						mHistory.showChooseView(false);
						rightText.setText(R.string.text_error_book_right);
					} else {
						if (mCurrentIndex == 0) {
							mDraft.showChooseView(true);
						} else {
							mHistory.showChooseView(true);
						}
						rightText.setText(R.string.dialog_cancel);
					}
				});

		// Assigned after the click listener is registered. The listener only reads it when
		// clicked, and by then this assignment has run.
		rightText = mSimpleTitleBarBuilder.findViewById(R.id.tv_simple_title_bar_right_text);

		// 草稿箱
		mDraft = BaseOtherImageHistoryFragment.newInstance(0);
		mDraft.setmCurrentIndex(mChildIndex);
		mDraft.setOnItemChangeListener(this);

		// 打印历史
		mHistory = BaseOtherImageHistoryFragment.newInstance(1);
		mHistory.setmCurrentIndex(mChildIndex);
		// Insertion order fixes the page positions, drafts at 0 and history at 1. This order must
		// match the titles list and the mCurrentIndex checks.
		List fragments = new ArrayList<>();
		fragments.add(mDraft);
		fragments.add(mHistory);
		mHistory.setOnItemChangeListener(this);

		List<String> titles = new ArrayList<>();
		titles.add(getString(R.string.title_print_left));
		titles.add(getString(R.string.title_templates_history));

		FragmentContentAdapter fragmentContentAdapter = new FragmentContentAdapter(getSupportFragmentManager(), 0, fragments, titles);
		mChildBinding.viewPagerParent.setAdapter(fragmentContentAdapter);

		// Indicator height and corner radius are given in dp and converted to pixels for the
		// screen density.
		mChildBinding.layoutTab.setSelectedTabIndicatorHeight((int) DensityUtils.dip2px(ixvodorApplication, 4));
		mChildBinding.layoutTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_8e6be1));
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius((int) DensityUtils.dip2px(ixvodorApplication, 2));
		mChildBinding.layoutTab.setSelectedTabIndicator(drawable);
		mChildBinding.layoutTab.setUnboundedRipple(true);
		mChildBinding.layoutTab.setTabIndicatorWidth(0.3f);

		mChildBinding.layoutTab.setupWithViewPager(mChildBinding.viewPagerParent);

		mChildBinding.layoutTab.addOnTabSelectedListener(new GlueTabLayout.BaseOnTabSelectedListener() {
			@Override
			public void onTabSelected(GlueTabLayout.Tab tab) {
				// Every tab switch restores the toggle's initial label and shows it, then hides it
				// if the newly selected page has no data.
				rightText.setText(R.string.text_error_book_right);
				rightText.setVisibility(View.VISIBLE);
				mCurrentIndex = tab.getPosition();
				if (mCurrentIndex == 1) {
					if (mHistory.isEmptyData()) {
						rightText.setVisibility(View.GONE);
					}
					// Selecting history clears selection mode on the drafts page, the page just
					// left; the else branch does the reverse.
					mDraft.showChooseView(false);
				} else {
					if (mDraft.isEmptyData()) {
						rightText.setVisibility(View.GONE);
					}
					mHistory.showChooseView(false);
				}
				mCurrentIndex = tab.getPosition();
			}

			@Override
			public void onTabUnselected(GlueTabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(GlueTabLayout.Tab tab) {
			}
		});

	}

	@Override
	public void initViewObservable() {
	}

	@Override
	public String setUMengTag() {
		return null;
	}

	/**
	 * Called by either fragment when its items change. Unlike a tab switch, it clears selection
	 * mode on the current page itself and hides the toggle if that page is now empty.
	 */
	@Override
	public void onChangeItem() {
		rightText.setText(R.string.text_error_book_right);
		rightText.setVisibility(View.VISIBLE);
		if (mCurrentIndex == 1) {
			if (mHistory.isEmptyData()) {
				rightText.setVisibility(View.GONE);
			}
			mHistory.showChooseView(false);
		} else {
			if (mDraft.isEmptyData()) {
				rightText.setVisibility(View.GONE);
			}
			mDraft.showChooseView(false);
		}
	}
}
