/*
 * A paged list of words in one dictionary. setType stores the dictionary and triggers an auto
 * refresh, which arrives as onRefresh or onLoadMore and then calls requestEnglishList. The
 * endpoint is picked by the collect flag first, then by fragmentType. Each page's words become
 * EnglishItemModel rows, and showOrHide signals the empty state. The rows call back into
 * jumpDetails, collect and changeBeanStatus, and changeItemStatus applies collect changes made
 * elsewhere to the matching rows.
 */
package cn.milalia.jj_print.ui.english.model;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.EnglishListRequest;
import cn.milalia.jj_print.model.BaseRefreshModel;
import cn.milalia.jj_print.ui.english.EnglishDetailsActivity;
import cn.milalia.jj_print.ui.english.listener.ICollectListener;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.data.IntentDataUtils;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.utils.ToastUtils;

public class EnglishModel extends BaseRefreshModel<HttpRepository> {
    public ObservableList<EnglishItemModel> observableList = new ObservableArrayList();
    public ItemBinding<EnglishItemModel> itemBinding = ItemBinding.of(BR.itemModel, R.layout.item_englis_list_layout);
    /**
     * The 1-based page number of the last requested page; a load more that fails puts it back.
     */
    private int index = 1;
    /**
     * Starts from the cached eye setting, and each new row copies it.
     */
    private boolean showMore = false;

    public EnglishModel(Application application, HttpRepository httpRepository) {
        super(application, httpRepository);

        showMore = CacheUtils.FLAG_ENGLISH_EYE_IS_OPEN.getValue(application);
    }

    private boolean isCollect = false;

    private EnglishDictionaryBean englishDictionaryBean;
    /**
     * The total reported by the last successful response; it is passed to the details screen.
     */
    private int totalSize = 0;

    private ICollectListener iCollectListener;

    public void setiCollectListener(ICollectListener listener) {
        iCollectListener = listener;
    }


    public void changeBeanStatus(EnglishBean.ContentBean contentBean) {
        if (iCollectListener != null)
            iCollectListener.onCollect(contentBean);
    }

    /**
     * Updates every row with the same word id, both the bean value and the bound flag.
     */
    public void changeItemStatus(EnglishBean.ContentBean bean) {
        for (EnglishItemModel old : observableList) {
            if (bean.getWordId() == old.observableField.get().getWordId()) {
                old.observableField.get().setIsCollect(bean.getIsCollect());
                old.isCollect.set(bean.getIsCollect() == 1);
            }
        }
    }

    /**
     * The word list goes through IntentDataUtils rather than the Bundle; only the position, the
     * dictionary and the total travel in the Bundle.
     */
    public void jumpDetails(EnglishItemModel item) {
        List<EnglishBean.ContentBean> list = new ArrayList<>();
        // This local shadows the page field. It stays 0 if the item is not found, and the last row
        // with a matching id wins.
        int index = 0;
        for (int i = 0; i < observableList.size(); i++) {
            if (item.observableField.get().getWordId() == observableList.get(i).observableField.get().getWordId()) {
                index = i;
            }
            list.add(observableList.get(i).observableField.get());
        }
        IntentDataUtils.getInstance().putData("key_bean_list", list);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("key_english_bean", englishDictionaryBean);
        bundle.putInt("key_total", totalSize);
        startActivityForResult(EnglishDetailsActivity.class, bundle, 1);
    }

    public void needShowMoreInfo(boolean showMore) {
        this.showMore = showMore;
        for (EnglishItemModel model : observableList) {
            model.showMoreInfo(showMore);
        }
    }

    /**
     * Example: a refresh requests page 1, the next load more requests page 2, and if that one
     * fails the counter goes back to 1.
     */
    public void requestEnglishList(boolean isLoadMore) {
        if (isLoadMore) {
            index++;
        } else {
            index = 1;
        }

        // Pages hold 30 words. englishDictionaryBean must already be set by setType, or this line
        // throws.
        EnglishListRequest request = new EnglishListRequest(englishDictionaryBean.getModuleId(),
                index, 30);

        io.reactivex.Observable<BaseResponse<EnglishBean>> flowable;
        if (isCollect) {
            flowable = model.requestEnglishListCollect(request);
        } else {
            // Type 1 lists read words, type 2 unread words, and any other value (including the
            // default 0) lists all words; the type is ignored for collect lists.
            switch (fragmentType) {
                case 1:
                    flowable = model.requestEnglishListRead(request);
                    break;
                case 2:
                    flowable = model.requestEnglishListUnRead(request);
                    break;
                default:
                    flowable = model.requestEnglishList(request);
            }
        }
        HttpCallRequest.getInstance().callRequest(flowable,
                new HttpCallBack<BaseResponse<EnglishBean>>() {
                    @Override
                    public void onError() {
                        // A failed refresh shows the empty state, while a failed load more only
                        // rolls back the page.
                        if (!isLoadMore)
                            showOrHide.setValue(true);
                        else
                            index--;

                        postStopLoadMoreEvent();
                        postStopRefreshEvent();
                    }

                    @Override
                    public void onFailed() {
                        if (!isLoadMore)
                            showOrHide.setValue(true);
                        else
                            index--;

                        postStopLoadMoreEvent();
                        postStopRefreshEvent();
                    }

                    @Override
                    public void onSuccess(BaseResponse<EnglishBean> response) {
                        // Both loading indicators are stopped before anything else, whatever the
                        // outcome.
                        postStopLoadMoreEvent();
                        postStopRefreshEvent();

                        // A refresh clears the rows before checking the response, so a non-ok
                        // refresh ends with an empty list and the empty state shown.
                        if (!isLoadMore)
                            observableList.clear();
                        if (response.isOk()) {
                            // Assumes an ok response always carries a result body.
                            totalSize = response.getResult().getTotalSize();
                            List<EnglishBean.ContentBean> list = response.getResult().getContent();
                            if (list == null || list.isEmpty()) {
                                // An empty page during a load more shows a toast, while an empty
                                // refresh falls through to the empty state.
                                if (isLoadMore)
                                    ToastUtils.showShortSafe(R.string.toast_no_more_data);
                            } else {
                                showOrHide.setValue(false);
                                for (EnglishBean.ContentBean bean : list) {
                                    observableList.add(new EnglishItemModel(EnglishModel.this, bean, showMore, bean.getIsRead() == 1));
                                }
                                // Returns early so a non-empty page never raises the empty state.
                                return;
                            }

                        } else if (isLoadMore) {
                            index--;
                        }
                        // Reached for an empty page or a non-ok response. Only a refresh shows the
                        // empty state; a load more keeps the rows it already has.
                        if (!isLoadMore)
                            showOrHide.setValue(true);
                    }
                }, this);
    }

    @Override
    public void onRefresh() {
        requestEnglishList(false);
    }

    @Override
    public void onLoadMore() {
        requestEnglishList(true);
    }

    public SingleLiveEvent<Boolean> showOrHide = new SingleLiveEvent<>();

    /**
     * Changing the dictionary always triggers a full refresh starting from page 1.
     */
    public void setType(EnglishDictionaryBean bean) {
        englishDictionaryBean = bean;
        postAutoRefreshEvent();
    }

    /**
     * Uses the current dictionary's module id and the row's word id. The runnable runs only when
     * the response is ok, and errors and failures are dropped silently.
     */
    public void collect(EnglishItemModel model, Runnable runnable) {
        HttpCallRequest.getInstance().callRequest(this.model.requestEnglishCollectOrNot(englishDictionaryBean.getModuleId(),
                model.observableField.get().getWordId()),
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse base) {
                        if (base.isOk()) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed() {

                    }
                }, this, false);
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }


    /**
     * Set by setFragmentType and read only when the list is not a collect list; see the switch in
     * requestEnglishList.
     */
    private int fragmentType;

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }
}
