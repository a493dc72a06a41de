/*
 * Drives the word-details pages. It loads word entries from the server 30 at a time, wraps each in
 * an EnglishDetailsItemModel, reports viewed words as read and toggles a word's collect state.
 * englishDictionaryBean and loadRead should be set before loading, because each new item and each
 * list request reads them. The type field is used by read and collect, while requestMoreData takes
 * its own type argument. index is the page cursor shared by all loads.
 */
package cn.milalia.jj_print.ui.english.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.EnglishListRequest;
import cn.milalia.jj_print.http.requestBean.EnglishReadRequest;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds word pages either loaded page by page from the server into observableList or given up
 * front through setContentList. A non-empty contentList takes precedence in getCurrentBean (when
 * preferContentList is true), getPrintAllSize and read.
 */
public class EnglishDetailsModel extends BaseViewModel<HttpRepository> {

    /**
     * Also the fallback source for getCurrentBean and getPrintAllSize when contentList is empty.
     */
    public ObservableList<EnglishDetailsItemModel> observableList = new ObservableArrayList<>();
    public ItemBinding<EnglishDetailsItemModel> itemBinding = ItemBinding.of(BR.itemModel, R.layout.item_english_details_layout);

    /**
     * Keeps the last non-zero total reported by the server and starts at 0.
     */
    public ObservableField<Integer> totalSize = new ObservableField<>();
    private int type;
    /**
     * Number of the last requested page, counted from 1.
     */
    private int index;
    private List<EnglishBean.ContentBean> contentList = new ArrayList<>();
    private EnglishDictionaryBean englishDictionaryBean;


    public EnglishDetailsModel(@NonNull Application application, HttpRepository repository) {
        super(application, repository);
        totalSize.set(0);
    }



    /**
     * With preferContentList true and a non-empty contentList, position indexes contentList.
     * Otherwise it indexes observableList. Returns null when the chosen source is empty, and
     * position must be within its range.
     */
    public EnglishBean.ContentBean getCurrentBean(int position,boolean preferContentList){
        if(contentList!=null&&!contentList.isEmpty()&&preferContentList){
            return contentList.get(position);
        }else if(observableList!=null&&!observableList.isEmpty()){
            return observableList.get(position).observableField.get();
        }
        return null;
    }

    /**
     * Counts contentList when it has entries and otherwise the loaded items; unlike getCurrentBean
     * it takes no preference flag.
     */
    public int getPrintAllSize(){
        if(contentList!=null&&!contentList.isEmpty()){
            return contentList.size();
        }else{
            return observableList.size();
        }
    }

    /**
     * Appends without clearing, so items already loaded stay ahead of the inserted ones.
     */
    public void initInsertData(List<EnglishBean.ContentBean> contentBeans) {
        for (EnglishBean.ContentBean bean : contentBeans) {
            observableList.add(new EnglishDetailsItemModel(this, bean,englishDictionaryBean));
        }
    }

    /**
     * When true, lists come from the read endpoint and read skips reporting.
     */
    private boolean loadRead = false;


    /**
     * Reports as read every unread word from position 0 through lastPosition inclusive, so
     * lastPosition must be below observableList's size. Word ids are joined with semicolons:
     * unread ids 5 and 9 give "5;9". Nothing is sent when a contentList is in use, when loadRead
     * is set, or when all those words are already read.
     */
    public void read(int lastPosition) {
        if (observableList == null || observableList.isEmpty())return;
        if(contentList!=null&&!contentList.isEmpty() || loadRead){
            return;
        }
        StringBuilder builder = new StringBuilder("");
        List<EnglishDetailsItemModel> readMap = new ArrayList<>();
        for (int i = 0; i <= lastPosition; i++) {
            EnglishDetailsItemModel detailsItemModel = observableList.get(i);
            if (detailsItemModel.observableField.get().getIsRead() != 1) {
                readMap.add(detailsItemModel);
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(detailsItemModel.observableField.get().getWordId());
            }
        }
        if (TextUtils.isEmpty(builder)) {
            return;
        }


        HttpCallRequest.getInstance().callRequest(model.requestReadEnglish(new EnglishReadRequest(type, builder.toString())), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isOk()) {
                    // Local read flags change only for the words that were sent, and only after
                    // the server accepts them, so a failed call leaves them unread and they are
                    // sent again next time.
                    for (EnglishDetailsItemModel item : readMap) {
                        item.observableField.get().setIsRead(1);
                    }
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



    /**
     * A fresh load resets index to 1, and a follow-up load advances it, for example from 2 to 3.
     * If that follow-up fails, errors or gets a not-ok response, index drops back to 2 so the same
     * page is requested again.
     */
    public void requestMoreData(boolean isMore, int type, @Nullable Runnable runnable,@Nullable Runnable onEmpty) {
        if (isMore) {
            index++;
        } else {
            index = 1;
        }
        HttpCallRequest.getInstance().callRequest(loadRead? model.requestEnglishListRead(new EnglishListRequest(type, index, 30)):model.requestEnglishListUnRead(new EnglishListRequest(type, index, 30)), new HttpCallBack<BaseResponse<EnglishBean>>() {
            @Override
            public void onSuccess(BaseResponse<EnglishBean> response) {
                if (!isMore) {
                    // The list is cleared on any reply to a fresh load that reaches onSuccess,
                    // even a not-ok one, so the noData check below then fires.
                    observableList.clear();
                }
                if (response.isOk()) {
                    // A zero total is ignored so that an empty page does not wipe the count
                    // already shown.
                    if (response.getResult().getTotalSize() != 0) {
                        totalSize.set(response.getResult().getTotalSize());
                    }
                    List<EnglishBean.ContentBean> beanList = response.getResult().getContent();
                    if (beanList != null && !beanList.isEmpty()) {
                        for (EnglishBean.ContentBean bean : beanList) {
                            observableList.add(new EnglishDetailsItemModel(EnglishDetailsModel.this, bean,englishDictionaryBean));
                        }
                    }else{
                        // onEmpty runs only when a follow-up page comes back empty, which marks
                        // the end of the list; runnable runs after every ok response.
                        if(onEmpty!=null&&isMore){
                            onEmpty.run();
                        }
                    }
                    if (runnable != null) {
                        runnable.run();
                    }
                } else if (isMore) {
                    index--;
                }
                if (!isMore && observableList.isEmpty()) {
                    noData.call();
                }
            }

            @Override
            public void onError() {
                // A failing first page reports a network error or no data to the screen, whereas a
                // failing follow-up page only rolls the index back.
                if (!isMore) {
                    netError.call();
                } else {
                    index--;
                }
            }

            @Override
            public void onFailed() {
                if (!isMore) {
                    noData.call();
                } else {
                    index--;
                }
            }
        }, this, !isMore);
    }

    /**
     * Sends the toggle for the item's word id with the type field. runnable runs only on an ok
     * response; errors and failures leave the item unchanged.
     */
    public void collect(EnglishDetailsItemModel model, Runnable runnable) {
        HttpCallRequest.getInstance().callRequest(this.model.requestEnglishCollectOrNot(type, model.observableField.get().getWordId()), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isOk()) {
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

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setContentList(List<EnglishBean.ContentBean> contentList) {
        this.contentList = contentList;
    }

    public void setEnglishDictionaryBean(EnglishDictionaryBean englishDictionaryBean) {
        this.englishDictionaryBean = englishDictionaryBean;
    }

    public boolean isLoadRead() {
        return loadRead;
    }

    public void setLoadRead(boolean loadRead) {
        this.loadRead = loadRead;
    }
}
