/*
 * Backs the notice screen with three tab pages, one InformationItemModel per message type, held in
 * observableList and bound to item_information_list. Screen actions are passed to a page by its
 * position: choosing, deleting, reloading, and asking for unread or empty state. Single-shot
 * events carry what the pages raise: opening details, asking to confirm a delete, and a finished
 * delete. mCurrentIndex tracks the visible tab so that switching away clears its selection, and
 * marking all as read is one server call that then updates every page.
 */
package cn.milalia.jj_print.ui.information.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.InformationBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.information.ILoadInformationListener;
import cn.milalia.jj_print.ui.information.type.InformationType;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class InformationModel extends BaseViewModel<HttpRepository> {

    /**
     * Positions 0, 1 and 2 are fixed by the constructor; every method here that takes a position
     * indexes this list and throws for any other value.
     */
    public ObservableList<InformationItemModel> observableList = new ObservableArrayList<>();
    //46为列表布局的绑定变量ID
    public ItemBinding<InformationItemModel> itemBinding = ItemBinding.of(BR.listModel, R.layout.item_information_list);



    //跳转详情
    public SingleLiveEvent<InformationBean.ContentBean> jumpDetails = new SingleLiveEvent<>();

    //删除成功
    public SingleLiveEvent deleteEvent = new SingleLiveEvent();

    /**
     * Starts at 0, the first tab.
     */
    private int mCurrentIndex = 0;

    /**
     * Carries the position of the page whose delete button was pressed while rows were chosen;
     * deleteData expects that same position back.
     */
    public SingleLiveEvent<Integer> deleteDialog = new SingleLiveEvent<>();

    public InformationModel(Application application, HttpRepository model) {
        super(application, model);

        // The pages at positions 0, 1 and 2 use messageType INFORMATION_SYSTEM,
        // INFORMATION_BUSINESS and INFORMATION_FEEDBACK. Each constructor starts its first load
        // here, before any listener is set.
        observableList.add(new InformationItemModel(this
                , InformationType.INFORMATION_SYSTEM, 0));

        observableList.add(new InformationItemModel(this
                , InformationType.INFORMATION_BUSINESS, 1));

        observableList.add(new InformationItemModel(this
                , InformationType.INFORMATION_FEEDBACK, 2));

    }


    public void deleteData(int index) {
        // The page sends the request only if it still has chosen rows.
        observableList.get(index).delete();
    }

    public void setListener(ILoadInformationListener iLoadInformationListener) {
        // Gives all three pages the same listener; until this is called, their load results and
        // read updates are not reported.
        for (InformationItemModel item : observableList) {
            item.setiLoadInformationListener(iLoadInformationListener);
        }
    }

    public void setmCuurentIndex(int index) {
        // Leaving a tab clears its select-all flag, its selection mode and its checks; the same
        // index again changes nothing.
        if (mCurrentIndex != index) {
            InformationItemModel lastCurrentModel = observableList.get(mCurrentIndex);
            lastCurrentModel.isAllChoose.set(false);
            lastCurrentModel.isShowChoose(false);
            lastCurrentModel.chooseOrUnChooseAllList(false);
        }
        mCurrentIndex = index;
    }


    public void showChoose(boolean isShow, int itemIndex) {
        InformationItemModel model = observableList.get(itemIndex);
        // isAllChoose is reset here because isShowChoose does not touch it.
        model.isAllChoose.set(false);
        model.isShowChoose(isShow);
    }

    //设置全部已读
    public void clearUnRead(Runnable runnable) {
        HttpCallRequest.getInstance()
                .callRequest(model.requestReadAllInformation(),
                        new HttpCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (response.isOk()) {
                                    // The runnable runs before the pages are updated, and only
                                    // when the server reports success; errors and failures do
                                    // nothing.
                                    runnable.run();
                                    for (InformationItemModel item : observableList) {
                                        item.read();
                                    }

                                }
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onFailed() {

                            }
                        },
                        InformationModel.this);
    }

    //是否有未读条目
    public boolean hasUnRead(int position) {
        return observableList.get(position).hasUnRead();
    }

    //面板是否为空
    public boolean isEmpty(int position) {
        // A page counts as empty until a refresh has brought entries, since visible starts false
        // and a refresh with no entries sets it false again.
        return !observableList.get(position).visible.get();
    }

    public void loadDataByIndex(int position) {
        // Reloads that page from page 1, replacing its rows.
        observableList.get(position).loadData(false);
    }
}
