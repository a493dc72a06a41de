/*
 * Drives a paged feedback list with a multi-select delete mode. loadData fetches pages of 15 into
 * observableList, and each item is built with the current checkbox-visibility and select-all
 * flags. Item taps come back through addOrRemove, while onChooseClick selects or clears every
 * loaded item; both keep selectList, isAllChoose and isEnable in step. onDelete only raises
 * showDeleteDialog, and delete() is not called from inside this class. A delete either clears
 * everything in one request or sends the selected ids and reloads page 1.
 */
package cn.milalia.jj_print.ui.problem;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.FeedbackListBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.FeedListRequest;
import cn.milalia.jj_print.model.BaseRefreshModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;

/**
 * Describe:意见反馈列表viewModel
 */

public class FeedbackListViewModel extends BaseRefreshModel<HttpRepository> {
    public ObservableList<FeedbackListItemModel> observableList = new ObservableArrayList<>();
    public ItemBinding<FeedbackListItemModel> itemBinding = ItemBinding.of(BR.feedItemModel, R.layout.item_feed_back_layout);
    /**
     * Fired only when a first-page load returns no items, never on an empty load-more page.
     */
    public SingleLiveEvent hideRight = new SingleLiveEvent();
    /**
     * Whether item checkboxes are shown; read when items are built and pushed to existing items by
     * showChoose().
     */
    public ObservableField<Boolean> isShowChoose = new ObservableField<>();
    public ObservableField<Boolean> isAllChoose = new ObservableField<>();
    /**
     * Holds the same item objects as observableList, so contains/remove in addOrRemove depend on
     * how FeedbackListItemModel compares.
     */
    public ObservableList<FeedbackListItemModel> selectList = new ObservableArrayList<>();
    public SingleLiveEvent showDeleteDialog = new SingleLiveEvent();
    /**
     * Kept equal to "selectList is not empty" after every change, so the delete button is enabled
     * only with something selected.
     */
    public ObservableField<Boolean> isEnable = new ObservableField<>();
    /**
     * 1-based number of the last requested page: reset to 1 on refresh, raised on load-more and
     * rolled back when that request fails.
     */
    private int index;
    /**
     * True while select-all was turned on with its button, which stands for every feedback on the
     * server; ticking each loaded item by hand covers the loaded ones only.
     */
    private boolean allChosenByButton;


    /**
     * The flags start false because onChooseClick and delete unbox them with get(), and a null
     * Boolean would throw there; the auto-refresh event then triggers the first load.
     */
    public FeedbackListViewModel(Application application, HttpRepository repository) {
        super(application, repository);
        isShowChoose.set(false);
        isAllChoose.set(false);
        isEnable.set(false);
        postAutoRefreshEvent();
    }
    /**
     * Toggles one item's check state and its membership in selectList, then recomputes the
     * select-all and enable flags.
     */
    public void addOrRemove(FeedbackListItemModel itemModel){
        if(selectList.contains(itemModel)){
            itemModel.isChecked.set(false);
            selectList.remove(itemModel);
        }else{
            itemModel.isChecked.set(true);
            selectList.add(itemModel);
        }
        // Any manual tap drops the button-driven state, so delete() falls back to sending ids even
        // if every item ends up ticked.
        allChosenByButton = false;
        // Counts only loaded items: with 15 loaded and 15 selected this reads as all chosen, even
        // if more pages exist on the server, but delete() then still sends only their ids.
        if(selectList.size()==observableList.size()){
            isAllChoose.set(true);
        }else{
            isAllChoose.set(false);
        }
        isEnable.set(!selectList.isEmpty());
    }
    /**
     * Flips select-all and mirrors it into every loaded item and into selectList.
     */
    public BindingCommand onChooseClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isAllChoose.set(!isAllChoose.get());
            allChosenByButton = isAllChoose.get();
            for (FeedbackListItemModel item : observableList) {
                item.isChecked.set(isAllChoose.get());
            }
            // Cleared before addAll so items that were already ticked by hand are not added a
            // second time.
            selectList.clear();
            if (isAllChoose.get()) {
                selectList.addAll(observableList);
            }
            isEnable.set(!selectList.isEmpty());
        }
    });
    public BindingCommand onDelete = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showDeleteDialog.call();
        }
    });

    /**
     * With select-all turned on by its button, one request removes all feedback without sending
     * ids and the page switches to the empty state without reloading. Otherwise the selected ids
     * are sent and the list reloads from page 1. On error or failure the selection is left as it
     * was.
     */
    public void delete() {
        // Both flags are needed: ticking every item by hand sets isAllChoose but leaves
        // allChosenByButton false, so that case takes the id branch.
        if (isAllChoose.get() && allChosenByButton) {
            HttpCallRequest.getInstance().callRequest(HttpRepository.getInstance().requestDeleteFeedbakAll(), new HttpCallBack<BaseResponse>() {
                @Override
                public void onError() { }
                @Override
                public void onFailed() { }
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.isOk()) {
                        selectList.clear();
                        observableList.clear();
                        isAllChoose.set(false);
                        // Shows the empty state directly instead of reloading, since every entry
                        // was removed.
                        noData.call();
                        isEnable.set(!selectList.isEmpty());
                    }
                }
            }, this);
        } else {
            List<Integer> idList = new ArrayList<>();
            for (FeedbackListItemModel item : selectList) {
                // Reads the id from each item's bean, so every selected item must still hold its
                // bean.
                idList.add(item.observableField.get().getId());
            }
            HttpCallRequest.getInstance().callRequest(HttpRepository.getInstance().requestDeleteFeedbakByIds(idList), new HttpCallBack<BaseResponse>() {
                @Override
                public void onError() {
                }
                @Override
                public void onFailed() {
                }
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.isOk()) {
                        selectList.clear();
                        isAllChoose.set(false);
                        isEnable.set(!selectList.isEmpty());
                        // A refresh load also clears observableList, selectList and isEnable
                        // before adding page 1.
                        loadData(false);
                    }
                }
            }, this);
        }

    }

    @Override
    protected int getVerticalSpace() {
        return 10;
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        loadData(true);
    }

    /**
     * Refresh (false) restarts at page 1 and replaces the list; load-more (true) requests the next
     * page and appends to it.
     */
    public void loadData(boolean isLoadMore) {
        if (isLoadMore) {
            index++;
        } else {
            index = 1;
        }
        // Asks for page index with a page size of 15.
        HttpCallRequest.getInstance().callRequest(model.requestFeedbackList(new FeedListRequest("", index, 15)),
                new HttpCallBack<BaseResponse<FeedbackListBean>>() {
                    @Override
                    public void onFailed() {
                        // Undoes the increment so the next load-more asks for the same page again:
                        // a failed request for page 3 leaves index at 2, and the retry asks for 3.
                        if (isLoadMore) {
                            index--;
                        }
                        postStopLoadMoreEvent();
                        postStopRefreshEvent();
                    }

                    @Override
                    public void onError() {
                        if (isLoadMore) {
                            index--;
                        }
                        postStopLoadMoreEvent();
                        postStopRefreshEvent();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FeedbackListBean> response) {
                        postStopLoadMoreEvent();
                        postStopRefreshEvent();
                        // isAllChoose is not reset on refresh, so new items come back checked and
                        // selected if select-all is still on.
                        if (!isLoadMore) {
                            observableList.clear();
                            selectList.clear();
                            isEnable.set(false);
                        }
                        if (response.getResult() != null && response.getResult().getList() != null && !response.getResult().getList().isEmpty()) {
                            showData.call();
                            for (FeedbackListBean.ListBean listBean : response.getResult().getList()) {
                                FeedbackListItemModel item = new FeedbackListItemModel(FeedbackListViewModel.this, listBean,isShowChoose.get(),isAllChoose.get()) ;
                                observableList.add(item);
                                // While select-all is on, items from later pages are selected as
                                // they arrive, so the selection grows as more pages load.
                                if(isAllChoose.get()){
                                    selectList.add(item);
                                }
                            }
                            isEnable.set(!selectList.isEmpty());
                        } else {
                            // An empty load-more page leaves the current list as it is and shows
                            // nothing.
                            if (!isLoadMore) {
                                noData.call();
                                hideRight.call();
                            }

                        }
                    }
                }, this);
    }

    /**
     * Only updates items already loaded; items built later take isShowChoose through their
     * constructor.
     */
    public void showChoose() {
        for (FeedbackListItemModel item : observableList) {
            item.isChooseVisivle.set(isShowChoose.get());
        }
    }
}
