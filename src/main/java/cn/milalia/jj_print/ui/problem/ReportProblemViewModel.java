/*
 * Loads the reported-problems list in pages of 15, tracking the current page in index. A
 * non-load-more request resets to page 1 and replaces the list on success, while load-more
 * advances the page and appends. Each result stops both the refresh and the load-more indicators.
 * isShowNoData tells the activity whether to show the empty state. The constructor posts an
 * auto-refresh event, and onRefresh and onLoadMore map onto loadData.
 */
package cn.milalia.jj_print.ui.problem;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ReportProblemBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.ProblemListRequest;
import cn.milalia.jj_print.model.BaseRefreshModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;

public class ReportProblemViewModel extends BaseRefreshModel<HttpRepository> {
    public SingleLiveEvent<Boolean> isShowNoData = new SingleLiveEvent<>();
    public ObservableList<ReportItemModel> observableList = new ObservableArrayList<>();
    public ItemBinding<ReportItemModel> itemBinding = ItemBinding.of(BR.reportItemModel, R.layout.item_report_problem);
    public BindingCommand onReport = new BindingCommand(() -> startActivity(FillReportProblmeActivity.class));
    /**
     * Page number of the last request, starting at 1.
     */
    private int index = 1;

    public ReportProblemViewModel(Application application, HttpRepository model) {
        super(application, model);
        postAutoRefreshEvent();
    }


    /**
     * The page is changed before the request, e.g. after pages 1 and 2 a load-more asks for page
     * 3.
     */
    public void loadData(boolean isLoadMore) {
        if (isLoadMore) {
            index++;
        } else {
            index = 1;
        }
        HttpCallRequest.getInstance().callRequest(model.requestReport(new ProblemListRequest("", index, 15)), new HttpCallBack<BaseResponse<ReportProblemBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReportProblemBean> data) {
                // Both indicators are stopped whichever one started the request.
                postStopRefreshEvent();
                postStopLoadMoreEvent();
                // An empty first page shows the empty state; an empty later page leaves the list
                // as it is and keeps the advanced index.
                if (data.getResult() == null || data.getResult().getList() == null || data.getResult().getList().isEmpty()) {
                    if (!isLoadMore) {
                        isShowNoData.setValue(Boolean.TRUE);
                    }
                } else {
                    if (!isLoadMore) {
                        // Old rows are cleared only once new data has arrived, so a failed refresh
                        // keeps the previous list.
                        observableList.clear();
                    }
                    for (ReportProblemBean.ListBean bean : data.getResult().getList()) {
                        ReportItemModel itemModel = new ReportItemModel(ReportProblemViewModel.this, bean);
                        observableList.add(itemModel);
                    }
                    // Any non-empty page hides the empty state.
                    isShowNoData.setValue(Boolean.FALSE);
                }
            }

            @Override
            public void onError() {
                postStopRefreshEvent();
                postStopLoadMoreEvent();
                // Rolls the page back so the next load-more retries it, e.g. a failed request for
                // page 3 resets index to 2 and the next attempt asks for 3 again.
                if (isLoadMore) {
                    index--;
                }
            }

            @Override
            public void onFailed() {
                postStopRefreshEvent();
                postStopLoadMoreEvent();
                // Same rollback as onError, so either failure path keeps index pointing at the
                // last loaded page.
                if (isLoadMore) {
                    index--;
                }
            }
        }, this);
    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }
}
