/*
 * Drives a data-bound list of error-book categories. requestData loads categories from the
 * repository into observableList as ErrorBookItemModel rows, and appends a shared "add" row unless
 * isDeleteOrEdit is set. Tapping a row either opens that category through onActvityJump or, when
 * setMoveBooks(true) is set, moves the errors passed to setmErrorBookList into it; with setMoveAll
 * it instead posts the target id and closes. Successful update, add and delete requests each
 * refetch the whole list. requestBg caches backgrounds in list, and requestDeleteBook needs that
 * cache to be non-empty, so the flags and bookManagerBean must be set before requestData runs.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.AddLabelDataBean;
import cn.milalia.jj_print.bean.ErrorBookBgbean;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.event.UpdateErrorDetailsEvent;
import cn.milalia.jj_print.event.UpdateListEvent;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.ErrorBookRequest;
import cn.milalia.jj_print.http.requestBean.MoveErrorListRequest;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import org.greenrobot.eventbus.EventBus;
import cn.company.lib.utils.ToastUtils;

public class ErrorBookManagerViewModel extends BaseViewModel<HttpRepository> {

    //移动到分类需要请求接口，把错题移动到新分类所以需要知道 是否正在其他页面，移动到分类
    private boolean isMoveBooks=false;
    //点击全部移动到类代表只移动当前分类，而不需要请求列表，只需要关闭当前页面，回传当前分类
    private boolean isMoveAll=false;
    //删除接口和重命名接口返回后需要更新UI，主要是防止添加和移动到分类时加入多余的数据
    private boolean isDeleteOrEdit =false;
    //获取背景接口会重复使用，所以缓存背景在当前界面
    private List<ErrorBookBgbean> list=new ArrayList<>();
    public SingleLiveEvent onLongClick = new SingleLiveEvent();
    //需要移动的错题
    private List<ErrorBookListBean.ListBean> mErrorBookList = new ArrayList<>();
    //移动到分类时不应该显示此分类
    private ErrorBookManagerBean bookManagerBean;
    public SingleLiveEvent<ErrorBookManagerBean> onEditOrAddDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<ErrorBookManagerBean> onActvityJump = new SingleLiveEvent<>();
    public ObservableList<ErrorBookItemModel> observableList = new ObservableArrayList<>();
    public ItemBinding<ErrorBookItemModel> itemBinding =
            ItemBinding.of(BR.errorItemModel, R.layout.item_error_book_manager_layout);
    private ErrorBookItemModel mLastAddModel ;
    //在界面监听集合判断是否错题本为空
    public SingleLiveEvent<Boolean> noError = new SingleLiveEvent<>();
    public BindingCommand onManagerClick = new BindingCommand(() -> {
    });

    public void setMoveAll(boolean moveAll) {
        isMoveAll = moveAll;
    }

    public boolean isMoveBooks() {
        return isMoveBooks;
    }

    public void setMoveBooks(boolean moveBooks) {
        isMoveBooks = moveBooks;
    }

    public List<ErrorBookBgbean> getList() {
        return list;
    }

    public void setmErrorBookList(List<ErrorBookListBean.ListBean> mErrorBookList) {
        this.mErrorBookList = mErrorBookList;
    }

    public void setDeleteOrEdit(boolean deleteOrEdit) {
        isDeleteOrEdit = deleteOrEdit;
    }

    public void setBookManagerBean(ErrorBookManagerBean bookManagerBean) {
        this.bookManagerBean = bookManagerBean;
    }

    public ErrorBookManagerViewModel(Application application) {
        super(application);
    }

    public ErrorBookManagerViewModel(Application application, HttpRepository model) {
        super(application, model);
        ErrorBookManagerBean bean=new ErrorBookManagerBean();
        bean.setAdd(true);
        // Only this constructor builds the shared add row, a bean flagged as "add". With the
        // one-argument constructor mLastAddModel stays null.
        mLastAddModel=new ErrorBookItemModel(this,bean);
    }

    /**
     * Passing false appends the add row and true removes it, but only outside move mode. noError
     * is then recomputed from whether the list is empty: a list holding only the add row becomes
     * empty after removal, so noError is set to true.
     */
    public void removeOrAddLastIndex(boolean moveOrDelete){
        if (!isMoveBooks){
            if (!moveOrDelete){
                observableList.add(mLastAddModel);
            }else {
                observableList.remove(mLastAddModel);
            }
        }
        if (!observableList.isEmpty()){
            noError.setValue(false);
        }else {
            noError.setValue(true);
        }
    }

    /**
     * In move mode the tapped category is the destination, and the move-all case skips the network
     * entirely. Outside move mode the bean goes to the view, which opens the category.
     */
    public void onItemNormalClick(ErrorBookManagerBean bookManagerBean){
        if (isMoveBooks){
            if (isMoveAll){
                moveAll(bookManagerBean);
                return;
            }
            // The request pairs the destination id with every error currently held in
            // mErrorBookList.
            MoveErrorListRequest request=new MoveErrorListRequest(bookManagerBean.getId(),mErrorBookList);
            HttpCallRequest.getInstance().callRequest(model.requestMoveErrorList(request), new HttpCallBack<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (data.isOk()){
                        ToastUtils.showShortSafe(R.string.tip_success);
                    }else {
                        ToastUtils.showShortSafe(data.getMessage());
                    }
                    // The details page is told to refresh and this page closes whether or not the
                    // server accepted the move. onError and onFailed leave the page open with no
                    // message.
                    EventBus.getDefault().post(new UpdateErrorDetailsEvent());
                    finish();
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFailed() {

                }
            }, ErrorBookManagerViewModel.this);
        }else {
            onActvityJump.setValue(bookManagerBean);
        }
    }

    /**
     * No request is made here. The id reaches whoever subscribes to UpdateListEvent, which is
     * expected to perform the move itself.
     */
    private void moveAll(ErrorBookManagerBean bookManagerBean) {
        UpdateListEvent updateListEvent=new UpdateListEvent();
        updateListEvent.setToBookId(bookManagerBean.getId());
        EventBus.getDefault().post(updateListEvent);
        finish();
    }

    /**
     * When isSuccess is true, every row whose bean id matches gets the new bean, so its binding
     * redraws. When it is false nothing changes.
     */
    public void updateList(ErrorBookManagerBean bookManagerBeans,boolean isSuccess){
        if (isSuccess){
            for (ErrorBookItemModel bookItemModel:observableList){
                if (bookItemModel.bookManagerBeanObservableField.get().getId()==bookManagerBeans.getId()){
                    bookItemModel.bookManagerBeanObservableField.set(bookManagerBeans);
                }
            }
        }
    }

    /**
     * The request carries the bean's id and name plus the chosen background id. A successful reply
     * rebuilds the list from scratch rather than patching one row.
     */
    public void updateOrAddErrorBook(ErrorBookManagerBean bookManagerBean,long bg){
        ErrorBookRequest request=new ErrorBookRequest(bookManagerBean.getId(),bg,bookManagerBean.getName());
        HttpCallRequest.getInstance().callRequest(model.requestUpdateAddErrorBook(request), new HttpCallBack<BaseResponse<AddLabelDataBean>>() {
            @Override
            public void onSuccess(BaseResponse<AddLabelDataBean> data) {
                if (data.isOk()){
                    requestData();
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }

    /**
     * 请求列表
     */
    public void requestData() {
        // The list is cleared before the request is sent. The screen stays empty while waiting,
        // and it stays empty if the call errors or fails.
        observableList.clear();
        HttpCallRequest.getInstance().callRequest(model.requestErrorBookList(), new HttpCallBack<BaseResponse<ErrorBookManagerBean>>() {
            @Override
            public void onSuccess(BaseResponse<ErrorBookManagerBean> data) {
                if (data.isOk()) {
                    showData.call();
                    if (data.getResult()!=null&&data.getResult().getList()!=null&&!data.getResult().getList().isEmpty()){
                        for (ErrorBookManagerBean bookManagerBean:data.getResult().getList()){
                            // In move mode the source category is left out so errors cannot be
                            // moved into it. This dereferences bookManagerBean, so
                            // setBookManagerBean must have been called first.
                            if (isMoveBooks&&bookManagerBean.getId()==ErrorBookManagerViewModel.this.bookManagerBean.getId()){
                                continue;
                            }
                            observableList.add(new ErrorBookItemModel(ErrorBookManagerViewModel.this,bookManagerBean));
                        }
                    }else {
                        // An empty result sets noError only after a delete or edit. Otherwise the
                        // add row appended below keeps the list non-empty.
                        if (isDeleteOrEdit){
                            noError.setValue(true);
                        }
                    }
                    // The add row always goes last, after every fetched category.
                    if (!isDeleteOrEdit){
                        observableList.add(mLastAddModel);
                    }
                } else {
                    noData.call();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this);
    }

    public void requestDeleteBook(ErrorBookManagerBean errorBookManagerBean) {
        // Nothing is sent until requestBg has filled the background cache.
        if (list!=null&&!list.isEmpty()){
            long bg=0;
            // The background id is found by matching the category's front image. If several
            // backgrounds match, the last one wins; if none match, bg stays 0.
            for (ErrorBookBgbean bgbean:list){
                if (bgbean.getFrontImages().equals(errorBookManagerBean.getFrontImages())){
                    bg=bgbean.getId();
                }
            }
            // This local list shadows the background cache. The delete endpoint takes a list, here
            // holding one entry.
            List<ErrorBookRequest> list=new ArrayList<>();
            list.add(new ErrorBookRequest(errorBookManagerBean.getId(),bg,errorBookManagerBean.getName()));
            HttpCallRequest.getInstance().callRequest(model.requestDeleteErrorBook(list), new HttpCallBack<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    if (data.isOk()){
                       requestData();
                    }
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFailed() {

                }
            }, this);
        }
    }

    /**
     * Each fetched background is appended to the cache, and existing entries are kept, so calling
     * this again adds the same backgrounds a second time.
     */
    public void requestBg() {
        HttpCallRequest.getInstance().callRequest(model.requestErrorBg(), new HttpCallBack<BaseResponse<ErrorBookBgbean>>() {
            @Override
            public void onSuccess(BaseResponse<ErrorBookBgbean> data) {
                if (data.isOk()){
                    if (data.getResult().getList() != null && !data.getResult().getList().isEmpty()) {
                        list.addAll(data.getResult().getList());
                    }
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this,false);


    }
}
