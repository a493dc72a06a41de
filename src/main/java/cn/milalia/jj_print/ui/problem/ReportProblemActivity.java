/*
 * Refreshable list screen for reported problems, with loading and list state handled by
 * ReportProblemViewModel. It watches isShowNoData to swap between the empty view and the refresh
 * layout. Tapping the empty view or a base-class reload fetches the first page again. The title
 * bar's right text opens FeedbackListActivity, and the refresh layout is handed to the base class
 * through getTwinklingRefreshLayout.
 */
package cn.milalia.jj_print.ui.problem;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseRefreshActivity;
import cn.milalia.jj_print.databinding.ReportProblemBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import androidx.lifecycle.Observer;

public class ReportProblemActivity extends BaseRefreshActivity<ReportProblemBinding, ReportProblemViewModel> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mSimpleTitleBarBuilder.setRightText(R.string.text_report_problem_record)
                .setRightClickListener(v -> startActivity(FeedbackListActivity.class));
        // true means the first page came back empty, so the list is hidden and the empty view
        // shown; false restores the list.
        mChildModel.isShowNoData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mChildBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    mChildBinding.layoutRefresh.setVisibility(View.GONE);
                } else {
                    mChildBinding.layoutEmpty.setVisibility(View.GONE);
                    mChildBinding.layoutRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
        // The empty view doubles as a retry button that reloads page one.
        mChildBinding.layoutEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChildModel.loadData(false);
            }
        });
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Passing false resets paging to the first page and replaces the list on success.
        mChildModel.loadData(false);
    }

    @Override
    public void initParam() {

    }

    @Override
    public ReportProblemViewModel initModel() {
        // Obtained through ViewModelProviders with the app factory, so the model is scoped to this
        // activity and kept across configuration changes.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(BaseApplication.getInstance()))
                .get(ReportProblemViewModel.class);
    }

    @Override
    public int initVariableId() {
        // Data-binding variable that the layout uses for this model.
        return BR.reportModel;
    }

    @Override
    public String setUMengTag() {
        // No tag is supplied for this screen.
        return null;
    }

    @Override
    protected TwinklingRefreshLayout getTwinklingRefreshLayout() {
        // The base class drives pull-to-refresh and load-more through this layout.
        return mChildBinding.layoutRefresh;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_problem;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_activity_report_problem;
    }
}
