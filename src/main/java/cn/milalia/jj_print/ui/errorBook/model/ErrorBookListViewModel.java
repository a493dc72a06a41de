/*
 * Backs a paged, filterable list of error-book entries, with multi-select, delete and move actions
 * bound to the view. Filters arrive through setTags and are turned into request fields by
 * createRequest, which loadData, deleteAll and moveAll all share, so a bulk delete or move hits
 * the same filtered set the list shows. A label catalogue fetched by getLable is kept in listBeans
 * and used to build each row's label map when a page arrives. Selection lives in onChooseItemList
 * and drives changeCheck and isDeleteEnable. setBookManagerBean must be called before any request
 * is made, because every request reads the book's id.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.event.UpdateEvent;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.ErrorBookSingleRequest;
import cn.milalia.jj_print.http.requestBean.RequestMoveErrorList;
import cn.milalia.jj_print.model.BaseRefreshModel;
import cn.milalia.jj_print.ui.errorBook.ErrorBookManagerActivity;
import cn.milalia.jj_print.ui.errorBook.ErrorBooksScreenActivity;
import cn.milalia.jj_print.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class ErrorBookListViewModel extends BaseRefreshModel<HttpRepository> {

    /**
     * Set from outside through setAllCheck; together with changeCheck it decides whether
     * deleteListData deletes the whole filtered set or only the chosen rows.
     */
    private boolean isAllCheck = false;
    public SingleLiveEvent isChooseAll = new SingleLiveEvent();
    public SingleLiveEvent<Boolean> changeCheck = new SingleLiveEvent();
    public SingleLiveEvent hideAllChooseView = new SingleLiveEvent();
    /**
     * Rows loaded so far: a refresh replaces them, a load-more appends to them.
     */
    public ObservableList<ErrorBookListItemModel> observableList = new ObservableArrayList();
    /**
     * Rows the user has ticked, kept unique by bean id in addOrRemoveItem; emptied after each
     * successful delete or move.
     */
    public ObservableList<ErrorBookListItemModel> onChooseItemList = new ObservableArrayList();
    /**
     * Label catalogue from getLable; each loaded row is matched against every type in it.
     */
    public List<ErrorBooksScreenBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Active filter, keyed by an integer id, with one ErrorTagsBean per filter category; replaced
     * whole by setTags.
     */
    private HashMap<Integer, ErrorTagsBean> tags = new HashMap<>();
    private ErrorBookManagerBean bookManagerBean;
    public SingleLiveEvent deleteDialog = new SingleLiveEvent();
    /**
     * Page number sent to the server: reset to 1 on refresh, raised on load-more and lowered again
     * if that request fails.
     */
    private int index;
    /**
     * -1 until a non-empty page arrives, so a selection size can never match it and changeCheck
     * stays false before then.
     */
    private int mTotalSize = -1;
    /**
     * 能否删除
     */
    public SingleLiveEvent<Boolean> isDeleteEnable = new SingleLiveEvent<>();
    public ItemBinding<ErrorBookListItemModel> itemBinding = ItemBinding.of(BR.errorListItemModel, R.layout.item_error_book_list_layout);
    public BindingCommand onChooseClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isChooseAll.call();
        }
    });

    /**
     * Passes the ticked beans, the select-all flag and the book to ErrorBookManagerActivity; with
     * nothing ticked it does nothing.
     */
    public BindingCommand onMove = new BindingCommand(() -> {
        if (onChooseItemList.isEmpty()) {
            return;
        }
        ArrayList<ErrorBookListBean.ListBean> arrayList = new ArrayList<>();
        for (ErrorBookListItemModel itemModel : onChooseItemList) {
            arrayList.add(itemModel.observableField.get());
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("error_move", true);
        bundle.putBoolean("isAll", changeCheck.getValue());
        bundle.putSerializable("managerBean", bookManagerBean);
        bundle.putSerializable("errorlist", arrayList);
        startActivity(ErrorBookManagerActivity.class, bundle);
    });
    public BindingCommand onJumpScreen = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(ErrorBooksScreenActivity.class);
        }
    });
    /**
     * Only asks the view to show a confirmation; the deletion itself runs when the view calls
     * deleteListData.
     */
    public BindingCommand onDelete = new BindingCommand(() -> {
        if (onChooseItemList.isEmpty()) {
            return;
        }
        deleteDialog.call();
    });

    /**
     * Gives changeCheck a value before addOrRemoveItem, onMove and deleteListData read it;
     * isDeleteEnable starts false because nothing is selected yet.
     */
    public ErrorBookListViewModel(Application application, HttpRepository model) {
        super(application, model);
        changeCheck.setValue(false);
        isDeleteEnable.setValue(!onChooseItemList.isEmpty());
    }

    /**
     * Copies the active filter onto the request: each category's non-zero label ids go into the
     * request field chosen by its type name (or, for subject, its type id), and the time category
     * becomes start and end timestamps in milliseconds.
     */
    private void createRequest(ErrorBookSingleRequest bookSingleRequest) {
        if (tags != null && !tags.isEmpty()) {
            Logger.i("---->size = " + tags.size());
            for (ErrorTagsBean errorTagsBean : tags.values()) {
                List<Integer> ids = new ArrayList<>();
                Logger.i("---->" + errorTagsBean.getTypeName());
                for (ErrorBooksScreenBean.ListBean.LabelsBean labelsBean : errorTagsBean.getList()) {
                    Logger.i("---->" + labelsBean.getLabelDesc() + "---->id = " + labelsBean.getLabelId());
                    // Labels with id 0 are left out, so a category may set an empty id list.
                    if (labelsBean.getLabelId() == 0) continue;
                    ids.add(labelsBean.getLabelId());
                }

                // Categories are recognised by comparing the type name with localized string
                // resources, so the match depends on the current locale's text.
                if (errorTagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_from))) {
                    bookSingleRequest.setSource(ids);
                }
                if (errorTagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type))) {
                    bookSingleRequest.setType(ids);
                }
                // Subject is the only category matched by type id, against
                // ErrorBooksScreenViewModel.ID_XUE_KE, not by name.
                if (errorTagsBean.getTypeId()==ErrorBooksScreenViewModel.ID_XUE_KE) {
                    bookSingleRequest.setSubject(ids);
                }
                if (errorTagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_zhang))) {
                    bookSingleRequest.setLevel(ids);
                }
                if (errorTagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_level))) {
                    bookSingleRequest.setDifficult(ids);
                }
                if (errorTagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_why))) {
                    bookSingleRequest.setReason(ids);
                }
                if (errorTagsBean.getTypeName().equals(BaseApplication.getInstance().getString(R.string.text_screen_time))) {
                    // Only the first label of the time category is read; its description picks the
                    // range.
                    ErrorBooksScreenBean.ListBean.LabelsBean labelsBean = errorTagsBean.getList().get(0);
                    if (!TextUtils.isEmpty(labelsBean.getLabelDesc())) {
                        String time = labelsBean.getLabelDesc();
                        // End is now and start is an offset back from it; for the week option,
                        // start = now - 7 × 86400000 = now - 604800000 ms.
                        bookSingleRequest.setEndTime(String.valueOf(System.currentTimeMillis()));
                        if (time.equals(BaseApplication.getInstance().getString(R.string.text_time_label_week))) {
                            bookSingleRequest.setStartTime(String.valueOf(System.currentTimeMillis() - 7 * 86400000L));
                        } else if (time.equals(BaseApplication.getInstance().getString(R.string.text_time_label_month))) {
                            bookSingleRequest.setStartTime(String.valueOf(System.currentTimeMillis() - 30 * 86400000L));
                        } else if (time.equals(BaseApplication.getInstance().getString(R.string.text_time_label_half_year))) {
                            // 15768000000 ms is 182.5 days.
                            bookSingleRequest.setStartTime(String.valueOf(System.currentTimeMillis() - 15768000000L));
                        } else if (time.equals(BaseApplication.getInstance().getString(R.string.text_time_label_year))) {
                            bookSingleRequest.setStartTime(String.valueOf(System.currentTimeMillis() - 365 * 86400000L));
                        } else if (time.equals(BaseApplication.getInstance().getString(R.string.text_time_label))) {
                            // The text_time_label option clears both bounds, sending empty strings
                            // for them.
                            bookSingleRequest.setStartTime("");
                            bookSingleRequest.setEndTime("");
                        } else {
                            try {
                                // A custom range is "start~end" in the format
                                // DateUtils.stringToLong parses; one day is added to the end so
                                // the last day is included whole. Any parse failure, including a
                                // missing "~", clears both bounds.
                                bookSingleRequest.setStartTime(String.valueOf(DateUtils.stringToLong(time.split("~")[0])));
                                bookSingleRequest.setEndTime(String.valueOf(DateUtils.stringToLong(time.split("~")[1]) + 86400000L));
                            } catch (Exception e) {
                                bookSingleRequest.setStartTime("");
                                bookSingleRequest.setEndTime("");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据id一键删除
     */
    private void deleteAll() {
        // Sends only the book id plus the filter, with no page or size, so the server acts on
        // every entry matching the filter rather than on the ticked rows.
        ErrorBookSingleRequest bookSingleRequest = new ErrorBookSingleRequest(bookManagerBean.getId());
        createRequest(bookSingleRequest);
        HttpCallRequest.getInstance().callRequest(model.requestDeleteErrorList(bookSingleRequest), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // On success the selection is cleared, the select view hidden, other screens
                // notified through UpdateEvent and the list reloaded from page 1; otherwise the
                // server's message is shown.
                if (response.isOk()) {
                    onChooseItemList.clear();
                    ToastUtils.showShortSafe(R.string.tip_success);
                    hideAllChooseView.call();
                    EventBus.getDefault().post(new UpdateEvent());
                    loadData(false);
                } else {
                    ToastUtils.showShortSafe(response.getMessage());
                }
            }

            // Errors and failures are ignored here; the selection and list stay as they were.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, ErrorBookListViewModel.this);
    }

    /**
     * Finds an already-selected row by bean id, so ticking the same entry twice adds it once.
     * Example: mTotalSize 3 and two rows ticked; ticking a third makes the size 3, which sets
     * changeCheck true, and unticking one drops it to 2, which resets it to false.
     */
    public void addOrRemoveItem(ErrorBookListItemModel itemModel, boolean isChecked) {
        ErrorBookListItemModel model = null;
        for (ErrorBookListItemModel b : onChooseItemList) {
            if (b.observableField.get().getId() == itemModel.observableField.get().getId()) {
                model = b;
            }
        }
        if (model != null && !isChecked) {
            onChooseItemList.remove(model);
        }
        if (model == null && isChecked) {
            onChooseItemList.add(itemModel);
        }
        if (onChooseItemList.size() == mTotalSize) {
            changeCheck.setValue(true);
        } else {
            // Writes false only when it was true, so observers are not fired again on every
            // toggle.
            if (changeCheck.getValue()) {
                changeCheck.setValue(false);
            }
        }
        // Delete stays enabled only while at least one row is ticked.
        isDeleteEnable.setValue(!onChooseItemList.isEmpty());
    }

    public void deleteListData() {
        // Uses the filtered bulk delete when every loaded total is ticked or select-all was set
        // from outside; otherwise it deletes only the ticked beans.
        if (changeCheck.getValue() || isAllCheck) {
            deleteAll();
        } else {
            // This local list shadows the listBeans field that holds the label catalogue.
            List<ErrorBookListBean.ListBean> listBeans = new ArrayList<>();
            for (ErrorBookListItemModel book : onChooseItemList) {
                listBeans.add(book.observableField.get());
            }
            HttpCallRequest.getInstance().callRequest(model.requestDeleteBookList(listBeans), new HttpCallBack<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.isOk()) {
                        onChooseItemList.clear();
                        hideAllChooseView.call();
                        EventBus.getDefault().post(new UpdateEvent());
                        loadData(false);
                    } else {
                        ToastUtils.showShortSafe(response.getMessage());
                    }

                }

                @Override
                public void onError() {

                }

                @Override
                public void onFailed() {

                }
            }, ErrorBookListViewModel.this);
        }

    }

    /**
     * Loads one page of 15 entries for the current book and filter. A refresh starts again at page
     * 1; a load-more asks for the next page.
     */
    public void loadData(boolean isLoadMore) {
        if (isLoadMore) {
            index++;
        } else {
            index = 1;
        }
        ErrorBookSingleRequest bookSingleRequest = new ErrorBookSingleRequest(bookManagerBean.getId(), index, 15);
        createRequest(bookSingleRequest);
        HttpCallRequest.getInstance().callRequest(model.requestErrorBookListSingle(bookSingleRequest), new HttpCallBack<BaseResponse<ErrorBookListBean>>() {
            @Override
            public void onError() {
                // The page counter is rolled back so the next load-more asks for the same page
                // again.
                if (isLoadMore) {
                    index--;
                }
                postStopLoadMoreEvent();
                postStopRefreshEvent();
            }

            @Override
            public void onFailed() {
                if (isLoadMore) {
                    index--;
                }
                postStopLoadMoreEvent();
                postStopRefreshEvent();
            }

            @Override
            public void onSuccess(BaseResponse<ErrorBookListBean> response) {
                // A refresh clears only once the reply arrives, so the old rows stay visible until
                // then.
                if (!isLoadMore) {
                    observableList.clear();
                }
                if (response.getResult() != null && response.getResult().getContent() != null && !response.getResult().getContent().isEmpty()) {
                    // The total comes from the reply and is what addOrRemoveItem compares the
                    // selection size against.
                    mTotalSize = response.getResult().getTotalSize();
                    for (ErrorBookListBean.ListBean listBean : response.getResult().getContent()) {
                        ErrorBookListItemModel itemModel = new ErrorBookListItemModel(ErrorBookListViewModel.this, listBean);
                        // For each catalogue type, this collects the labels whose description
                        // appears in any of the bean's comma-separated difficult, source, level,
                        // type or reason fields. A label found in two fields is added twice.
                        HashMap<Integer, ErrorTagsBean> labels = new HashMap<>();
                        for (ErrorBooksScreenBean.ListBean bean : listBeans) {
                            List<ErrorBooksScreenBean.ListBean.LabelsBean> matchedLabels = new ArrayList<>();
                            for (ErrorBooksScreenBean.ListBean.LabelsBean labelsBean : bean.getLabels()) {
                                if (getStringToArray(labelsBean.getLabelDesc(), listBean.getDifficult())) {
                                    matchedLabels.add(labelsBean);
                                }
                                if (getStringToArray(labelsBean.getLabelDesc(), listBean.getSource())) {
                                    matchedLabels.add(labelsBean);
                                }
                                if (getStringToArray(labelsBean.getLabelDesc(), listBean.getLevel())) {
                                    matchedLabels.add(labelsBean);
                                }
                                if (getStringToArray(labelsBean.getLabelDesc(), listBean.getType())) {
                                    matchedLabels.add(labelsBean);
                                }
                                if (getStringToArray(labelsBean.getLabelDesc(), listBean.getReason())) {
                                    matchedLabels.add(labelsBean);
                                }
                            }
                            // Keyed by type id; every catalogue type gets an entry, even one with
                            // no matched labels.
                            labels.put(bean.getTypeId(), new ErrorTagsBean(bean.getTypeId(), bean.getTypeDesc(), matchedLabels));
                        }
                        itemModel.setLabelsBeanList(labels);
                        observableList.add(itemModel);
                        // Fires once for every added row, not once per page.
                        showData.call();
                    }
                } else {
                    // An empty page on load-more keeps the rows already shown; only an empty
                    // refresh reports no data.
                    if (!isLoadMore) {
                        noData.call();
                    }
                }
                // Both stop events are posted whatever the reply, so the view ends whichever
                // spinner is running.
                postStopLoadMoreEvent();
                postStopRefreshEvent();
            }
        }, ErrorBookListViewModel.this);
    }

    /**
     * Bulk move of every entry matching the current filter; value is passed to
     * RequestMoveErrorList as the second argument, together with the book id.
     */
    public void moveAll(int value) {
        RequestMoveErrorList bookSingleRequest = new RequestMoveErrorList(bookManagerBean.getId(), value);
        createRequest(bookSingleRequest);
        HttpCallRequest.getInstance().callRequest(model.requestMoveErrorList(bookSingleRequest), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isOk()) {
                    onChooseItemList.clear();
                    hideAllChooseView.call();
                    ToastUtils.showShortSafe(R.string.tip_success);
                    EventBus.getDefault().post(new UpdateEvent());
                    loadData(false);
                } else {
                    ToastUtils.showShortSafe(response.getMessage());
                }

            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed() {

            }
        }, ErrorBookListViewModel.this);
    }

    /**
     * True when value, split on commas, holds an exact match for label. Example: "a,b" with label
     * "b" gives true, but "a, b" gives " b" and no match; an empty or null value gives false.
     */
    private boolean getStringToArray(String label, String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String[] split = value.split(",");
        for (String str : split) {
            if (str.equals(label)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replacing the filter reloads from page 1 right away.
     */
    public void setTags(HashMap<Integer, ErrorTagsBean> tags) {
        this.tags = tags;
        loadData(false);
    }

    /**
     * Clears the ticked rows only; changeCheck and isDeleteEnable keep their last values.
     */
    public void clearSelect() {
        this.onChooseItemList.clear();
    }

    /**
     * Loads the label catalogue and, once it arrives, reloads page 1 so the rows get label maps; a
     * null result or list keeps the old catalogue and does not reload.
     */
    public void getLable() {
        HttpCallRequest.getInstance().callRequest(model.requestErrorLable(), new HttpCallBack<BaseResponse<ErrorBooksScreenBean>>() {
            @Override
            public void onSuccess(BaseResponse<ErrorBooksScreenBean> response) {
                if (response.isOk()) {
                    if (response.getResult() != null && response.getResult().getList() != null) {
                        listBeans = response.getResult().getList();
                        loadData(false);
                    }
                } else {
                    ToastUtils.showShortSafe(response.getMessage());
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, ErrorBookListViewModel.this, false);
    }

    /**
     * Bound to the refresh layout's load-more gesture.
     */
    @Override
    public void onLoadMore() {
        loadData(true);
    }

    /**
     * Bound to pull-to-refresh; goes back to page 1.
     */
    @Override
    public void onRefresh() {
        loadData(false);
    }

    public void setAllCheck(boolean allCheck) {
        isAllCheck = allCheck;
    }

    /**
     * Needed before loadData, deleteAll or moveAll, each of which reads this bean's id.
     */
    public void setBookManagerBean(ErrorBookManagerBean bookManagerBean) {
        this.bookManagerBean = bookManagerBean;
    }

}
