/*
 * Lists feedback entries with pull-to-refresh and lets the user switch into a selection mode to
 * delete chosen entries. The right title button toggles the view model's isShowChoose flag, swaps
 * its own label between the normal text and cancel, and then calls showChoose. initViewObservable
 * reacts to two view model events: hideRight hides that button, and showDeleteDialog opens a
 * confirmation whose confirm button calls delete.
 */
package cn.milalia.jj_print.ui.problem;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseRefreshActivity;
import cn.milalia.jj_print.databinding.FeedbackBinding;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import androidx.lifecycle.Observer;

public class FeedbackListActivity extends BaseRefreshActivity<FeedbackBinding, FeedbackListViewModel> {

    private PopupDialog popupDialog;

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return BR.feedbackModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_activity_feed_back_list;
    }

    @Override
    public void initData() {
        mSimpleTitleBarBuilder.setRightText(R.string.text_error_book_right);
        mSimpleTitleBarBuilder.setRightVisible(true);
        mSimpleTitleBarBuilder.setRightClickListener(view -> {
            // The label is picked from the new flag value, so it reads cancel while selection mode
            // is on.
            mChildModel.isShowChoose.set(!mChildModel.isShowChoose.get());
            if (mChildModel.isShowChoose.get()) {
                mSimpleTitleBarBuilder.setRightText(R.string.dialog_cancel);
            } else {
                mSimpleTitleBarBuilder.setRightText(R.string.text_error_book_right);
            }
            mChildModel.showChoose();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mChildModel.hideRight.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                mSimpleTitleBarBuilder.setRightVisible(false);
            }
        });

        mChildModel.showDeleteDialog.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // A new dialog is built only when none exists or the last one is closed, so
                // repeated events do not stack dialogs.
                if (popupDialog == null || !popupDialog.isShowing()) {
                    popupDialog = new AppDialogBuilder(FeedbackListActivity.this)
                            .setLeftString(R.string.dialog_cancel)
                            .isShowTitle(false)
                            .setRightString(R.string.dialog_confirm)
                            .setContent(R.string.dialog_delete_error_list)
                            .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    mChildModel.delete();
                                }
                            })
                            .build();
                    popupDialog.show();
                }
            }
        });

    }

    @Override
    public String setUMengTag() {
        return null;
    }


    @Override
    public void reloadData() {
        super.reloadData();
        // After the base reload, the list is fetched again through the view model.
        mChildModel.loadData(false);
    }

    @Override
    public FeedbackListViewModel initModel() {
        // The view model comes from ViewModelProviders with the app factory, so it is scoped to
        // this activity and survives configuration changes.
        return ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(BaseApplication.getInstance())).get(FeedbackListViewModel.class);
    }


    @Override
    protected TwinklingRefreshLayout getTwinklingRefreshLayout() {
        // Gives the base class the refresh layout from this screen's binding so it can drive
        // pull-to-refresh.
        return mChildBinding.layoutRefresh;
    }
}
