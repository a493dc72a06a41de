/*
 * Drives a paged, pull-to-refresh list of content entries for one subject request, in either the
 * followed or the general mode. The refresh and load-more commands edit the page number of the
 * shared SubjectContentRequest and then call doRequestFollowData or doRequestData. Both of those
 * end in createHttpRequest, which clears the list for a refresh, appends rows on success and steps
 * the page back when a load-more fails. Row clicks and follow toggles come back through
 * jumpDetails and doChangeFollow. setSubjectContentRequest and the mode setters must therefore run
 * before the list is used.
 */
package cn.milalia.jj_print.ui.formula.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectTypeContentBean;
import cn.milalia.jj_print.event.FormulaAnswerCollectChangeEvent;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.SubjectContentRequest;
import cn.milalia.jj_print.ui.formula.model.item.FormulaContentItemModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;
import cn.company.lib.binding.command.BindingCommand;

public class FormulaTypeContentModel extends BaseViewModel<HttpRepository> {

    /**
     * Shared with the caller and changed in place for paging. Both commands dereference it without
     * a null check, so it must be set before either one runs.
     */
    private SubjectContentRequest subjectContentRequest;

    private boolean isCollect = false;


    /**
     * Copied into every new row. A row shows its title only when this value is not 1, so the
     * default hides titles.
     */
    private int mLoadTyp = 1;

    /**
     * Passed to each row, where it becomes the grade visibility.
     */
    private boolean isSearch = false;

    //列表内容
    public ObservableList<FormulaContentItemModel> observableList = new ObservableArrayList<>();
    public ItemBinding<FormulaContentItemModel> itemBinding = ItemBinding.of(BR.itemModel, R.layout.item_formula_content);

    //上拉加载下拉刷新
    public SingleLiveEvent mLoadFinish = new SingleLiveEvent<>();

    /**
     * Carries the clicked row to the view, which decides where to navigate.
     */
    public SingleLiveEvent<FormulaContentItemModel> mPrintJump = new SingleLiveEvent();

    public FormulaTypeContentModel(Application application, HttpRepository model) {
        super(application, model);
        // Refresh always restarts from page 1, in whichever mode isCollect selects.
        mRefreshCommand = new BindingCommand<>(() -> {
            subjectContentRequest.setPageNum(1);
            if (isCollect) {
                doRequestFollowData(subjectContentRequest, false);
            } else {
                doRequestData(subjectContentRequest, false);
            }
        });

        mLoadMoreCommand = new BindingCommand<>(() -> {
            // The shared request is changed in place, and a failed load-more steps the page number
            // back. For example, page 3 becomes page 4 for this call and for the next
            // refresh base.
            int page = subjectContentRequest.getPageNum() + 1;
            subjectContentRequest.setPageNum(page);
            if (isCollect) {
                doRequestFollowData(subjectContentRequest, true);
            } else {
                doRequestData(subjectContentRequest, true);
            }
        });
    }

    public void setSubjectContentRequest(SubjectContentRequest subjectContentRequest) {
        this.subjectContentRequest = subjectContentRequest;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    private void createHttpRequest(io.reactivex.Observable<BaseResponse<SubjectTypeContentBean>> observable, boolean isLoadMore) {
        // A refresh empties the list before the request is sent, so the old rows disappear even if
        // the request later fails.
        if (!isLoadMore) {
            observableList.clear();
        }
        HttpCallRequest.getInstance().callRequest(observable, new HttpCallBack<BaseResponse<SubjectTypeContentBean>>() {
            @Override
            public void onSuccess(BaseResponse<SubjectTypeContentBean> object) {
                // Fired first on every outcome, so the refresh or load-more indicator stops
                // whatever the result.
                mLoadFinish.call();
                if (object.isOk()) {
                    // An ok response is expected to carry a result; only the content list inside
                    // it is checked for null or empty.
                    List<SubjectTypeContentBean.ContentBean> contentBeanList = object.getResult().getContent();
                    if (contentBeanList != null && !contentBeanList.isEmpty()) {
                        showData.call();
                        for (SubjectTypeContentBean.ContentBean contentBean : contentBeanList) {
                            observableList.add(new FormulaContentItemModel(FormulaTypeContentModel.this, contentBean,
                                    mLoadTyp, isCollect, isSearch));
                        }
                    } else {
                        // An empty load-more page keeps the current rows, shows no empty state and
                        // does not roll the page back. The next load-more therefore asks for the
                        // page after it.
                        if (!isLoadMore) {
                            noData.call();
                        }
                    }
                } else {
                    // Only this branch and the two error callbacks undo the load-more increment.
                    rollBackPage(isLoadMore);
                    noData.call();
                }
            }

            @Override
            public void onError() {
                mLoadFinish.call();
                rollBackPage(isLoadMore);
                // An error reports a network problem, while a failure or a non-ok response reports
                // no data.
                netError.call();
            }

            @Override
            public void onFailed() {
                mLoadFinish.call();
                rollBackPage(isLoadMore);
                noData.call();
            }
        }, this);
    }

    /**
     * Undoes the increment made by the load-more command; for example, a failed load of page 4
     * leaves the request at page 3. A refresh is never rolled back, because it set page 1
     * outright.
     */
    private void rollBackPage(boolean isLoadMore) {
        if (isLoadMore && subjectContentRequest != null) {
            subjectContentRequest.setPageNum(subjectContentRequest.getPageNum() - 1);
        }
    }

    public void jumpDetails(FormulaContentItemModel itemModel) {
        mPrintJump.setValue(itemModel);
    }

    /**
     * Sends the row's content id to toggle its follow state. Other screens are notified through
     * the event bus only on success, and errors are ignored. The row flips its own flag without
     * waiting for this result.
     */
    public void doChangeFollow( FormulaContentItemModel itemModel) {
        HttpCallRequest.getInstance().callRequest(model.requestFollow(String.valueOf(itemModel.observableField.get().getId())), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse object) {
                EventBus.getDefault().post(new FormulaAnswerCollectChangeEvent());
            }

            @Override
            public void onError() {}

            @Override
            public void onFailed() {}
        }, this, false);
    }

    public void doRequestData(SubjectContentRequest request, boolean isLoadMore) {
        io.reactivex.Observable<BaseResponse<SubjectTypeContentBean>> observable = model.requestSubjectSearch(request);
        createHttpRequest(observable, isLoadMore);
    }

    public void doRequestFollowData(SubjectContentRequest request, boolean isLoadMore) {
        io.reactivex.Observable<BaseResponse<SubjectTypeContentBean>> observable = model.requestFollowSubjectSearch(request);
        createHttpRequest(observable, isLoadMore);
    }

    //下拉刷新
    public BindingCommand mRefreshCommand;
    //加载更多
    public BindingCommand mLoadMoreCommand;

    public int getmLoadTyp() {
        return mLoadTyp;
    }

    /**
     * The new value applies only to rows created after this call.
     */
    public void setmLoadTyp(int mLoadTyp) {
        this.mLoadTyp = mLoadTyp;
    }
}
