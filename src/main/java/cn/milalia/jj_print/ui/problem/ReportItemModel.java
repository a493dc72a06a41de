/*
 * One row of the reported-problems list. It holds the row's bean, and a click opens WebActivity
 * with the bean id added to the survey page address as a query parameter. The title passed along
 * is the report-details title.
 */
package cn.milalia.jj_print.ui.problem;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ReportProblemBean;
import cn.milalia.jj_print.ui.web.WebActivity;

import cn.company.lib.binding.command.BindingCommand;

public class ReportItemModel extends ItemViewModel<ReportProblemViewModel> {
    public ObservableField<ReportProblemBean.ListBean> mBean = new ObservableField<>();
    public BindingCommand onCLick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // mBean.get() is the bean given to the constructor; a null bean here would fail when getId
        // is called.
        bundle.putString("url", "https://res.example/static/survey/question.html?id=" + mBean.get().getId());
        bundle.putString("title", BaseApplication.getInstance().getString(R.string.title_activity_report_details));
        viewModel.startActivity(WebActivity.class, bundle);
    });

    public ReportItemModel(ReportProblemViewModel viewModel, ReportProblemBean.ListBean bean) {
        super(viewModel);
        mBean.set(bean);
    }
}
