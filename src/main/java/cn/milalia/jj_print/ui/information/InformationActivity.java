/*
 * Screen with three message lists, kept in a ViewPager that is linked both ways to a
 * GlueTabLayout, with mCurrentIndex naming the visible tab. It registers itself as the model's
 * ILoadInformationListener: after each load it shows the tab's unread dot, enables the
 * clear-unread button and hides the manage toggle for an empty list. The manage toggle in the
 * title bar switches the model's choose mode for the current tab, and the clear layout asks the
 * model to clear unread marks. LiveData from the model drives the delete confirmation dialog, the
 * opening of details and the reset after a delete.
 */
package cn.milalia.jj_print.ui.information;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.ActivityInformationBinding;
import cn.milalia.jj_print.ui.information.adapter.InformationViewPagerAdapter;
import cn.milalia.jj_print.ui.information.model.InformationModel;
import cn.milalia.jj_print.ui.information.type.InformationType;
import cn.milalia.jj_print.ui.problem.FeedBackDetailsActivity;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.GlueTabLayout;

import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class InformationActivity extends BaseTitleActivity<ActivityInformationBinding, InformationModel> implements ILoadInformationListener {
    private TextView rightText;
    private ImageView rightView;
    private RelativeLayout layoutClear;
    /**
     * Index of the selected tab. It starts from the intent's "index" extra and is read by the
     * manage toggle, loadFinish and changeCurrentItem.
     */
    private int mCurrentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_information;
    }

    @Override
    public InformationModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(InformationModel.class);

    }

    @Override
    public void initParam() {
        // Without the extra, the second tab (index 1) is opened.
        mCurrentIndex = getIntent().getIntExtra("index", 1);
    }

    @Override
    public int initVariableId() {
        return BR.inforModel;
    }

    @Override
    public void initData() {
        // loadFinish and reCountInformation from the model arrive here, and both use rightView and
        // rightText, which are looked up just below.
        mChildModel.setListener(this);
        mSimpleTitleBarBuilder.inflateRightView(R.layout.layout_information_right);
        rightView = mSimpleTitleBarBuilder.findViewById(R.id.image_clear);
        rightText = mSimpleTitleBarBuilder.findViewById(R.id.text_manager);
        layoutClear = mSimpleTitleBarBuilder.findViewById(R.id.layout_clear);
        // Starts disabled; loadFinish enables it when a list it checks has unread items.
        rightView.setEnabled(false);
        String[] titles = {getString(R.string.text_infoe_system), getString(R.string.text_infor_yun),
                getString(R.string.text_infor_email)};
        InformationViewPagerAdapter adapter = new InformationViewPagerAdapter(titles);
        mChildBinding.layoutViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive when the user switches tabs.
        mChildBinding.layoutViewPager.setOffscreenPageLimit(3);
        // One custom tab view per title. loadFinish later finds text_point inside each one.
        for (int i = 0; i < 3; i++) {
            GlueTabLayout.Tab tab = mChildBinding.layoutTab.newTab();
            View view = LayoutInflater.from(InformationActivity.this).inflate(R.layout.layout_tab_title, null);
            TextView textView = view.findViewById(R.id.text_title);
            textView.setText(titles[i]);
            if (i == 0)
                textView.setTextAppearance(R.style.OtherText);
            tab.setCustomView(view);
            mChildBinding.layoutTab.addTab(tab);
        }
        mChildBinding.layoutTab.setSelectedTabIndicatorHeight((int) DensityUtils.dip2px(ixvodorApplication, 3));
        mChildBinding.layoutTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_8e6be1));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius((int) DensityUtils.dip2px(ixvodorApplication, 2));
        mChildBinding.layoutTab.setSelectedTabIndicator(drawable);
        mChildBinding.layoutTab.setUnboundedRipple(true);
        mChildBinding.layoutTab.setTabIndicatorWidth(0.3f);
        // Pager swipes are passed on to the tabs; the listener below moves the pager when a tab is
        // chosen.
        mChildBinding.layoutViewPager.addOnPageChangeListener(new GlueTabLayout.TabLayoutOnPageChangeListener(mChildBinding.layoutTab));
        mChildBinding.layoutTab.addOnTabSelectedListener(new GlueTabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(GlueTabLayout.Tab tab) {
                mChildModel.setmCuurentIndex(tab.getPosition());
                // changeCurrentItem turns off choose mode for mCurrentIndex, which still holds the
                // old tab at this point. The index must therefore be updated only afterwards.
                if (mCurrentIndex != tab.getPosition()) {
                    changeCurrentItem();
                }
                mChildBinding.layoutViewPager.setCurrentItem(tab.getPosition());
                mCurrentIndex = tab.getPosition();
                ((TextView) tab.getCustomView().findViewById(R.id.text_title)).setTextAppearance(R.style.OtherText);
                // There is nothing to manage in an empty list, so the toggle is hidden.
                if (mChildModel.isEmpty(mCurrentIndex))
                    rightText.setVisibility(View.GONE);
                else
                    rightText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(GlueTabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.text_title);
                // Only the colour is reset here; the selected tab gets its style through
                // setTextAppearance in onTabSelected.
                textView.setTextColor(InformationActivity.this.getColor(R.color.color_666666));
            }

            @Override
            public void onTabReselected(GlueTabLayout.Tab tab) {

            }
        });
        // Opens the tab given by the intent.
        mChildBinding.layoutViewPager.setCurrentItem(mCurrentIndex);
    }

    @Override
    public void initViewObservable() {
        rightText.setOnClickListener(view -> {
            // The label itself holds the mode: showing the cancel text means choose mode is on, so
            // this click turns it off and restores the manage label.
            if (rightText.getText().equals(getString(R.string.dialog_cancel))) {
                mChildModel.showChoose(false, mCurrentIndex);
                rightText.setText(R.string.text_error_manager);
            } else {
                mChildModel.showChoose(true, mCurrentIndex);
                rightText.setText(R.string.dialog_cancel);
            }
        });
        layoutClear.setOnClickListener(view -> {
            // The model's completion callback is posted to the UI thread before the button is
            // disabled and the toast is shown.
            mChildModel.clearUnRead(() -> runOnUiThread(() -> {
                rightView.setEnabled(false);
                ToastUtils.showShortSafe(R.string.toast_clear_unread);
            }));
        });

        // The emitted integer is given to deleteData only if the user confirms; cancel closes the
        // dialog and does nothing else.
        mChildModel.deleteDialog.observe(this, integer -> {
            new AppDialogBuilder(InformationActivity.this)
                    .setLeftString(R.string.dialog_cancel)
                    .isShowTitle(false)
                    .setRightString(R.string.dialog_confirm)
                    .setContent(R.string.dialog_delete_error_list).onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    mChildModel.deleteData(integer);
                }
            }).build().show();
        });
        mChildModel.jumpDetails.observe(this, notifyCommandBean -> {
            // INFORMATION_FEEDBACK opens feedback details by id. Otherwise an empty link opens the
            // in-app details with the whole bean, and a link opens a web page.
            if (!notifyCommandBean.isShow())
                return;
            if (notifyCommandBean.getApplicationType() == InformationType.INFORMATION_FEEDBACK) {
                Bundle bundle = new Bundle();
                // Feedback details receive only the application id under "id".
                bundle.putInt("id", notifyCommandBean.getApplicationId());
                startActivity(FeedBackDetailsActivity.class, bundle);
                return;
            }
            if (TextUtils.isEmpty(notifyCommandBean.getLinkUrl())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", notifyCommandBean);
                startActivity(InformationDetailsActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", notifyCommandBean.getLinkUrl());
                bundle.putString("title", getString(R.string.text_notify_details));
                startActivity(WebActivity.class, bundle);
            }
        });
        // After a delete, the toggle returns to its manage state and choose mode is turned off.
        mChildModel.deleteEvent.observe(this, unused -> {
            changeCurrentItem();
        });
    }

    /**
     * Resets the manage toggle and turns off choose mode for the tab in mCurrentIndex. Callers
     * that switch tabs run it before changing the index.
     */
    private void changeCurrentItem() {
        rightText.setText(R.string.text_error_manager);
        rightText.setVisibility(View.VISIBLE);
        mChildModel.showChoose(false, mCurrentIndex);
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void loadFinish(int index) {
        // index must be a valid tab position, because getTabAt's result is used directly.
        View tabItem = mChildBinding.layoutTab.getTabAt(index).getCustomView();
        if (tabItem != null) {
            TextView pointView = tabItem.findViewById(R.id.text_point);
            boolean unRead = mChildModel.hasUnRead(index);
            // The dot follows the tab's unread state. rightView is only enabled here;
            // reCountInformation and the clear callback disable it.
            pointView.setVisibility(unRead ? View.VISIBLE : View.GONE);
            if (unRead)
                rightView.setEnabled(true);
        } else {
            return;
        }
        // The manage toggle reflects only the visible tab, so loads for other tabs stop here.
        if (index != mCurrentIndex)
            return;
        if (mChildModel.isEmpty(index))
            rightText.setVisibility(View.GONE);
        else
            rightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.e("----------onNewIntent-------->");
        if (intent != null) {
            // Choose mode is turned off on the old tab before the index moves to the new one,
            // which defaults to 1.
            changeCurrentItem();
            mCurrentIndex = intent.getIntExtra("index", 1);
            mChildBinding.layoutViewPager.setCurrentItem(mCurrentIndex);
            // Reloads the list for the newly selected tab.
            mChildModel.loadDataByIndex(mCurrentIndex);
        }
    }

    @Override
    public void reCountInformation() {
        // Disables the button first, then reruns loadFinish for each list, so it ends enabled only
        // if some list still has unread items. For example, if only list 2 has unread items, it is
        // enabled at i = 2.
        rightView.setEnabled(false);
        for (int i = 0; i < mChildModel.observableList.size(); i++) {
            loadFinish(i);
        }
    }
}
