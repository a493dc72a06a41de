/*
 * One tab page of the notice screen: it pages through entries of a single message type from the
 * server, wraps each in an InformationChildItemModel, and runs a multi-select mode for deleting
 * them. Loading starts in the constructor; loadData(boolean) sends the request, and its callback
 * passes the entries to loadData(List, boolean), which replaces or extends observableList and
 * tells the listener which tab finished. Selection is kept in chooseList together with the
 * select-all flag and the colours bound to the delete controls. Opening details, confirming a
 * delete and reporting it are signalled through the parent InformationModel's events.
 */
package cn.milalia.jj_print.ui.information.model;

import android.graphics.Color;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.ItemViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.DeleteInforBean;
import cn.milalia.jj_print.bean.InformationBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.requestBean.DeleteInformationRequest;
import cn.milalia.jj_print.http.requestBean.InformationAllRequest;
import cn.milalia.jj_print.http.requestBean.InformationReadRequest;
import cn.milalia.jj_print.ui.information.ILoadInformationListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;

public class InformationItemModel extends ItemViewModel<InformationModel> {
    //9为子条目布局的绑定变量ID
    public ItemBinding<InformationChildItemModel> itemBinding = ItemBinding.of(BR.childModel, R.layout.item_information_child_layout);
    /**
     * Rows shown in this page's RecyclerView in server order; a refresh replaces them and load
     * more appends.
     */
    public ObservableList<InformationChildItemModel> observableList = new ObservableArrayList<>();

    //头部占用高度
    public ObservableField<Integer> mVerticalSpace = new ObservableField<>();

    //是否展示RecyclerView
    public ObservableField<Boolean> visible = new ObservableField<>();

    //全选按钮背景色
    public ObservableField<Integer> deleteAllDrawable = new ObservableField<>();

    //选中的集合
    public ObservableList<InformationChildItemModel> chooseList = new ObservableArrayList<>();

    //删除按钮的颜色
    public ObservableField<Integer> deleteAllColor = new ObservableField<>(Color.parseColor("#919191"));

    //底部隐藏显示
    public ObservableField<Boolean> bottomVisible = new ObservableField<>();

    //是否全选
    public ObservableField<Boolean> isAllChoose = new ObservableField<>();

    //分页数
    private int index = 0;

    //信息的类型
    private int messageType = 0;

    //是否加载完成
    public ObservableField<Boolean> loadFinish = new ObservableField<>();

    //下标
    private int itemIndex = 0;

    /**
     * Flips the select-all flag first, then checks every row or unchecks the chosen ones to match
     * the new value.
     */
    public BindingCommand onChooseClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            isAllChoose.set(!isAllChoose.get());
            chooseOrUnChooseAllList(isAllChoose.get());
        }
    });

    public InformationItemModel(InformationModel viewModel, int messageType, int index) {
        super(viewModel);
        mVerticalSpace.set(10);
        visible.set(false);
        bottomVisible.set(false);
        this.messageType = messageType;
        loadFinish.set(false);
        itemIndex = index;
        deleteAllDrawable.set(R.drawable.shape_dcdcdc_round_bg);
        // The first page is requested as soon as the model is built.
        loadData(false);
    }

    public BindingCommand mRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Pull to refresh: reload from page 1.
            loadData(false);
        }
    });

    public BindingCommand mLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Scrolling to the end asks for the next page.
            loadData(true);
        }
    });

    /**
     * Rows are matched by identity. A row counts as chosen if it is itself in chooseList, and
     * then it is the one removed.
     */
    void addOrRemoveItem(InformationChildItemModel informationChildItemModel) {
        // Scans the whole list for this exact instance; equals is not used.
        Iterator<InformationChildItemModel> it = chooseList.iterator();
        InformationChildItemModel item = null;
        while (it.hasNext()) {
            InformationChildItemModel model = it.next();
            if (model == informationChildItemModel) {
                item = model;
            }
        }
        if (item != null) {
            chooseList.remove(item);
        } else {
            chooseList.add(informationChildItemModel);
        }
        // Example: with 15 rows, choosing the 15th makes the sizes equal, so select-all turns on
        // and the highlight colour and drawable are applied; unchoosing any row brings back the
        // default colour and drawable.
        if (chooseList.size() == observableList.size()) {
            deleteAllColor.set(Color.parseColor("#9C9FFF"));
            deleteAllDrawable.set(R.drawable.shape_stoke_white);
            isAllChoose.set(true);
        } else {
            deleteAllColor.set(Color.parseColor("#919191"));
            deleteAllDrawable.set(R.drawable.shape_dcdcdc_round_bg);
            isAllChoose.set(false);
        }
    }

    public BindingCommand onDelete = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // With nothing chosen no dialog is asked for; otherwise this page's position is
            // posted, and InformationModel.deleteData takes that position back to this model's
            // delete.
            if (chooseList.isEmpty()) return;
            viewModel.deleteDialog.setValue(itemIndex);
        }
    });

    void chooseOrUnChooseAllList(boolean isCheck) {
        if (isCheck) {
            // Clearing first keeps rows that were already chosen from being added twice.
            chooseList.clear();
            for (InformationChildItemModel item : observableList) {
                item.isCheck.set(true);
                chooseList.add(item);
            }
        } else {
            // Only the rows currently in chooseList are unchecked here.
            for (InformationChildItemModel item : chooseList) {
                item.isCheck.set(false);
            }
            chooseList.clear();
        }
    }

    //跳转到详情
    public void clickItemJump(InformationChildItemModel informationChildItemModel) {
        InformationBean.ContentBean contentBean = informationChildItemModel.observableField.get();
        // A red count of 0 means unread: a read request goes out, and only on success is the row
        // marked read locally and the listener asked to recount unread items.
        if (contentBean.getRedCount() == 0) {
            InformationReadRequest informationReadRequest =
                    new InformationReadRequest(contentBean.getId(), contentBean.getMessageid());
            HttpCallRequest.getInstance()
                    .callRequest(viewModel.getModel()
                                    .requestReadInformation(informationReadRequest),
                            new HttpCallBack<BaseResponse>() {

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    if (response.isOk()) {
                                        informationChildItemModel.observableField.get().setRedCount(1);
                                        informationChildItemModel.showUnReadPoint.set(false);
                                        if (iLoadInformationListener != null) {
                                            iLoadInformationListener.reCountInformation();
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
                            viewModel, false);

        }
        // Posted at once for read and unread rows alike, without waiting for the read response.
        viewModel.jumpDetails.setValue(contentBean);
    }

    public void delete() {
        if (chooseList.isEmpty()) return;
        // Each chosen row becomes a DeleteInforBean with its id and user id, and all are sent in
        // one request.
        List<DeleteInforBean> list = new ArrayList<>();
        for (InformationChildItemModel model : chooseList) {
            list.add(new DeleteInforBean(model.observableField.get().getId(), model.observableField.get().getUserId()));
        }

        DeleteInformationRequest deleteInformationRequest = new DeleteInformationRequest(list);
        HttpCallRequest.getInstance()
                .callRequest(viewModel.getModel().requestDeleteInformation(deleteInformationRequest),
                        new HttpCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (response.isOk()) {
                                    // After a successful delete the parent's deleteEvent fires and
                                    // the page is reloaded from page 1, which rebuilds the rows.
                                    viewModel.deleteEvent.call();
                                    loadData(false);
                                }
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onFailed() {

                            }
                        }, viewModel);
    }

    /**
     * True as soon as one row has a red count of 0; false for an empty list.
     */
    public boolean hasUnRead() {
        if (null == observableList || observableList.isEmpty()) return false;
        boolean hasUnRead = false;
        for (InformationChildItemModel item : observableList) {
            if (item.observableField.get().getRedCount() == 0) {
                hasUnRead = true;
                break;
            }
        }
        return hasUnRead;
    }

    //底部隐藏显示
    public void isShowChoose(boolean isShowChoose) {
        // Entering or leaving selection mode starts with nothing chosen and the delete colours
        // reset, and setIsShowChoose clears each row's check. isAllChoose is not touched here, so
        // callers in InformationModel reset it first.
        chooseList.clear();
        deleteAllColor.set(Color.parseColor("#919191"));
        deleteAllDrawable.set(R.drawable.shape_dcdcdc_round_bg);
        bottomVisible.set(isShowChoose);
        for (InformationChildItemModel model : observableList) {
            model.setIsShowChoose(isShowChoose);
        }
    }

    /**
     * On a refresh the list is cleared even when the new page is empty. On load more an empty page
     * returns early, keeping the existing rows and skipping the listener; for example, a page 3
     * with no entries leaves the 30 rows already shown.
     */
    public void loadData(List<InformationBean.ContentBean> beanList, boolean isLoadMore) {
        if (!isLoadMore)
            observableList.clear();
        else {
            if (beanList == null || beanList.isEmpty()) {
                return;
            }
        }
        if (beanList != null && !beanList.isEmpty()) {
            // visible is true only when entries arrived; a refresh with none sets it false, which
            // InformationModel.isEmpty reads as an empty panel.
            visible.set(true);
            for (InformationBean.ContentBean bean : beanList) {
                observableList.add(new InformationChildItemModel(viewModel, this, bean));
            }

        } else {
            visible.set(false);
        }

        if (iLoadInformationListener != null) {
            iLoadInformationListener.loadFinish(itemIndex);
        }
    }

    /**
     * Marks every loaded row read locally after the server accepted read-all; the listener gets
     * loadFinish, not reCountInformation.
     */
    public void read() {
        for (InformationChildItemModel item : observableList) {
            item.observableField.get().setRedCount(1);
            item.showUnReadPoint.set(false);
        }
        if (iLoadInformationListener != null) {
            iLoadInformationListener.loadFinish(itemIndex);
        }
    }

    /**
     * Example: a refresh sets index to 1, two load-more calls then ask for pages 2 and 3, and if
     * page 3 fails index drops back to 2, so the next load more asks for page 3 again. Each
     * request asks for 15 entries of this page's messageType, with empty strings for its two text
     * parameters.
     */
    public void loadData(boolean isLoadMore) {
        if (isLoadMore) {
            index++;
        } else {
            index = 1;
        }
        loadFinish.set(false);
        InformationAllRequest requestBean = new InformationAllRequest(
                messageType, "", index, 15, "");

        HttpCallRequest.getInstance()
                .callRequest(viewModel.getModel().requestAllInformation(requestBean),
                        new HttpCallBack<BaseResponse<InformationBean>>() {
                            @Override
                            public void onSuccess(BaseResponse<InformationBean> response) {
                                // loadFinish becomes true even when isOk is false; the rows are
                                // then left unchanged and the listener is not called.
                                loadFinish.set(true);
                                if (response.isOk()) {
                                    // isLoadMore is the argument of the enclosing call, so a
                                    // refresh replaces the rows and load more appends.
                                    loadData(response.getResult().getContent(), isLoadMore);
                                }
                            }

                            @Override
                            public void onError() {
                                if (isLoadMore) index--;
                                loadFinish.set(true);
                            }

                            @Override
                            public void onFailed() {
                                if (isLoadMore) index--;
                                loadFinish.set(true);
                            }
                        },
                        viewModel);
    }


    /**
     * Package-private access to the chosen rows for other classes in this package.
     */
    ObservableList<InformationChildItemModel> getmChooseList() {
        return chooseList;
    }

    /**
     * Set by InformationModel.setListener; every call site checks it for null first.
     */
    private ILoadInformationListener iLoadInformationListener;

    public void setiLoadInformationListener(ILoadInformationListener iLoadInformationListener) {
        this.iLoadInformationListener = iLoadInformationListener;
    }
}
