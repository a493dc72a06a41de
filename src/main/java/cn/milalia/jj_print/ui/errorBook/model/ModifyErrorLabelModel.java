/*
 * Backs a screen for editing error-book labels. It loads rows into observableList and sends add,
 * delete and update requests through HttpRepository, whose callbacks change the list and fire
 * SingleLiveEvents for the view. getLable starts the load chain: it clears the list, getErrorBooks
 * puts a built error-book row at index 0, and getLabelData then appends one row per label
 * category. The error-book list and three label categories end with a placeholder entry that has a
 * negative id, and new items returned by the server are inserted just before it. requestBg,
 * updateError and updateOrAddErrorBook are separate requests, each with its own callback.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.AddLabelDataBean;
import cn.milalia.jj_print.bean.ErrorBookBgbean;
import cn.milalia.jj_print.bean.ErrorBookManagerBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.event.UpdateErrorDetailsEvent;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.ErrorBookRequest;
import cn.milalia.jj_print.http.requestBean.ErrorLableAddDelUpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import org.greenrobot.eventbus.EventBus;
import cn.company.lib.utils.ToastUtils;

/**
 * The repository is reached through the inherited model field, and every request passes this
 * instance to HttpCallRequest along with its callback.
 */
public class ModifyErrorLabelModel extends BaseViewModel<HttpRepository> {

    /**
     * 科目分类id
     */
    public final static int ID_XUE_KE = -1000;
    /**
     * 添加
     */
    public final static int ID_ADD = -997;
    /**
     * 错误本下添加科目
     */
    public final static int ID_ADD_SUBJECT = -996;

    /**
     * Filled only by requestBg. getSubjectBg returns this same list, so callers see later appends.
     */
    private List<ErrorBookBgbean> subjectBg = new ArrayList<>();

    /**
     * 修改完标签后给服务器主动提交
     */
    public SingleLiveEvent mSave = new SingleLiveEvent();

    /**
     * 查询是否有关联的题被删除
     */
    public SingleLiveEvent<ErrorLableAddDelUpRequest> showQueryDialog = new SingleLiveEvent<>();
    /**
     * 关联的题被删除
     */
    public SingleLiveEvent<ErrorLableAddDelUpRequest> showDeleteDialog = new SingleLiveEvent<>();


    /**
     * 获取屏幕选项
     */
    public SingleLiveEvent<List<ErrorBooksScreenBean.ListBean>> screenChooseLabel = new SingleLiveEvent<>();

    /**
     * 更新adapter数据事件
     */
    public SingleLiveEvent notifyAdapterData = new SingleLiveEvent();

    /**
     * Rows of the screen. After a full load, index 0 holds the error-book row and the
     * label-category rows follow in server order.
     */
    public ObservableList<ModifyErrorLabelItemModel> observableList = new ObservableArrayList<>();
    /**
     * Each row is bound to item_modify_error_label through the modifyItemModel binding variable.
     */
    public ItemBinding<ModifyErrorLabelItemModel> itemBinding = ItemBinding.of(BR.modifyItemModel, R.layout.item_modify_error_label);
    /**
     * The save button only fires mSave. What is submitted is decided by whoever observes it.
     */
    public BindingCommand onSave = new BindingCommand(() -> mSave.call());

    public ModifyErrorLabelModel(@NonNull Application application) {
        super(application);
    }

    public ModifyErrorLabelModel(@NonNull Application application, HttpRepository model) {
        super(application, model);
    }

    /**
     * 修改标签
     */
    public void addOrDelete(ErrorBooksScreenBean.ListBean.LabelsBean label, int id, boolean isDelete) {
        ErrorLableAddDelUpRequest request = new ErrorLableAddDelUpRequest();

        if (isDelete) {
            // A delete does not remove anything here. queryLabel first asks the server, and its
            // dialog events carry a request of the type that deleteLabel accepts.
            request.setDelete(new ErrorLableAddDelUpRequest.LableBean(label.getLabelId(), label.getLabelDesc(), id));
            queryLabel(label, id);
        } else {
            request.setInsert(new ErrorLableAddDelUpRequest.LableBean(label.getLabelId(), label.getLabelDesc(), id));
            // The insert entry carries the label id, its description and the category id, which is
            // then used to find the matching row.
            HttpCallRequest.getInstance().callRequest(model.requestAddDeleteUpdateLable(request),
                    new HttpCallBack<BaseResponse<AddLabelDataBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<AddLabelDataBean> response) {
                            if (response.isOk()) {
                                ToastUtils.showShortSafe(R.string.tip_success);
                                for (ModifyErrorLabelItemModel itemModel : observableList) {
                                    // Rows are matched on typeId against the category id. The loop
                                    // breaks at the first match, so only one row is updated.
                                    if (itemModel.getErrorBooksScreenBean().getTypeId() == id) {
                                        ErrorBooksScreenBean.ListBean.LabelsBean labelsBean = new ErrorBooksScreenBean.ListBean.LabelsBean(response.getResult().getId(), response.getResult().getName());
                                        itemModel.setAddLabel(labelsBean);
                                        // The new label goes just before the last entry, which is
                                        // the placeholder. For example, labels [A, B, Add] of size
                                        // 3 get the new label at index 2, giving [A, B, New, Add].
                                        itemModel.getErrorBooksScreenBean().getLabels().add(itemModel.getErrorBooksScreenBean().getLabels().size() - 1, labelsBean);
                                        // The labels list lives inside the item's bean, not in
                                        // observableList, so the list itself raises no change and
                                        // the adapter has to be told explicitly.
                                        notifyAdapterData.call();
                                        break;
                                    }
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
                    }, ModifyErrorLabelModel.this);
        }

    }

    /**
     * 查询给用户标签下是否有题，有的话 提出提示去板题后删除。
     */
    private void queryLabel(ErrorBooksScreenBean.ListBean.LabelsBean label, int id) {
        ErrorLableAddDelUpRequest request = new ErrorLableAddDelUpRequest();
        // The request carries only a delete entry. The same object is handed to whichever dialog
        // event fires.
        request.setDelete(new ErrorLableAddDelUpRequest.LableBean(label.getLabelId(), label.getLabelDesc(), id));
        HttpCallRequest.getInstance().callRequest(model.requestQueryLable(request),
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isOk()) {
                            // An ok response leads to the plain delete confirmation.
                            showDeleteDialog.setValue(request);
                        } else {
                            // Only a non-ok response with code 7003 opens the query dialog. Any
                            // other failing code is ignored without a message.
                            if (response.getCode()==7003) {
                                showQueryDialog.setValue(request);
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed() {

                    }
                }, ModifyErrorLabelModel.this);
    }

    /**
     * 标签
     */
    public void getLable() {
        // getLabelData only appends rows, so without this clear a reload would list every category
        // twice.
        observableList.clear();
        getErrorBooks();
    }



    /**
     * 获取标签
     */
    private void getLabelData() {
        HttpCallRequest.getInstance().callRequest(model.requestErrorLable(),
                new HttpCallBack<BaseResponse<ErrorBooksScreenBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ErrorBooksScreenBean> response) {
                        if (response.isOk()) {
                            if (response.getResult() != null && response.getResult().getList() != null) {
                                List<ErrorBooksScreenBean.ListBean> screenList = new ArrayList<>();
                                for (ErrorBooksScreenBean.ListBean listBean : response.getResult().getList()) {
                                    // Categories are recognised by comparing typeDesc with
                                    // localized string resources, so matching depends on the
                                    // server text equalling the app's current strings.
                                    if (listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_subject))) {
                                        //不展示科目，因为上面已经展示了
                                    } else {
                                        if (listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_from))
                                                || listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type))
                                                || listBean.getTypeDesc().equals(BaseApplication.getInstance().getString(R.string.text_leble_type_why))) {
                                            // Only these three categories get an add placeholder,
                                            // built with ID_ADD and a caption formatted with the
                                            // category's typeDesc. It goes at the end, so
                                            // addOrDelete inserts new labels before it.
                                            listBean.getLabels().add(new ErrorBooksScreenBean.ListBean.LabelsBean(ID_ADD, BaseApplication.getInstance().getString(R.string.text_screen_from_error_des, listBean.getTypeDesc())));
                                        }
                                        screenList.add(listBean);
                                        // Rows and screenList share the same bean objects, so the
                                        // placeholder added above appears in both.
                                        observableList.add(new ModifyErrorLabelItemModel(ModifyErrorLabelModel.this, listBean));
                                    }
                                }
                                // Emitted once, after every category has been processed.
                                screenChooseLabel.setValue(screenList);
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
                }, ModifyErrorLabelModel.this);
    }

    public void deleteLabel(ErrorLableAddDelUpRequest request) {
        HttpCallRequest.getInstance().callRequest(model.requestDeleteLabel(request),
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isOk()) {
                            ToastUtils.showShortSafe(R.string.tip_success);
                            // After an ok delete the whole list is rebuilt through getLable
                            // instead of removing the single label.
                            getLable();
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
     * 获取错误本--
     */
    public void getErrorBooks() {
        HttpCallRequest.getInstance().callRequest(model.requestErrorBookList(),
                new HttpCallBack<BaseResponse<ErrorBookManagerBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ErrorBookManagerBean> response) {
                        if (response.isOk()) {
                            ErrorBookManagerBean errorBookManagerBean = response.getResult();
                            // This row has no labels of its own. It shows the error books through
                            // setErrorBookManagerBeans under the ID_XUE_KE type id.
                            ErrorBooksScreenBean.ListBean errorBook = new ErrorBooksScreenBean.ListBean();
                            errorBook.setTypeDesc(BaseApplication.getInstance().getString(R.string.text_screen_add_error_title));
                            errorBook.setTypeId(ID_XUE_KE);
                            ErrorBookManagerBean bookManagerBean = new ErrorBookManagerBean();
                            bookManagerBean.setId(ID_ADD_SUBJECT);
                            bookManagerBean.setName(BaseApplication.getInstance().getString(R.string.text_screen_add_error_des));
                            // When the server returns books, the placeholder is appended to that
                            // returned list. Otherwise a new list holding only the placeholder is
                            // used, so the row always ends with it.
                            if (errorBookManagerBean != null && errorBookManagerBean.getList() != null && !errorBookManagerBean.getList().isEmpty()) {
                                errorBookManagerBean.getList().add(bookManagerBean);
                                errorBook.setErrorBookManagerBeans(errorBookManagerBean.getList());
                                // Inserted at index 0, so it stays at the top even though label
                                // rows are added later.
                                ModifyErrorLabelModel.this.observableList.add(0, new ModifyErrorLabelItemModel(ModifyErrorLabelModel.this, errorBook));
                            } else {
                                List<ErrorBookManagerBean>  errorBookManagerBeans = new ArrayList<>();
                                errorBookManagerBeans.add(bookManagerBean);
                                errorBook.setErrorBookManagerBeans(errorBookManagerBeans);
                                ModifyErrorLabelModel.this.observableList.add(0, new ModifyErrorLabelItemModel(ModifyErrorLabelModel.this, errorBook));
                            }

                        }
                        // Runs after any response that reaches onSuccess, ok or not. On error or
                        // failure the label categories are not loaded.
                        getLabelData();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed() {

                    }
                }, ModifyErrorLabelModel.this, false);
    }

    public List<ErrorBookBgbean> getSubjectBg() {
        return subjectBg;
    }

    public void requestBg() {
        HttpCallRequest.getInstance().callRequest(model.requestErrorBg(),
                new HttpCallBack<BaseResponse<ErrorBookBgbean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ErrorBookBgbean> response) {
                        if (response.isOk()) {
                            if (response.getResult().getList() != null && !response.getResult().getList().isEmpty()) {
                                // Results are appended and subjectBg is never cleared, so each
                                // successful call adds its entries to what is already there.
                                subjectBg.addAll(response.getResult().getList());
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed() {

                    }
                }, ModifyErrorLabelModel.this, false);
    }


    public void updateError(int id, HashMap<Integer, ErrorTagsBean> tags) {

        // Uses callRequestWithGif instead of callRequest. The only values taken from the caller
        // are tags and id.
        HttpCallRequest.getInstance().callRequestWithGif(model.requestAddUpdateError("", null, tags, id, 0),
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isOk()) {
                            ToastUtils.showShortSafe(R.string.tip_success);
                            // The event carries the same tags map that was sent.
                            EventBus.getDefault().post(new UpdateErrorDetailsEvent(tags));
                        } else {
                            ToastUtils.showShortSafe(response.getMessage());
                        }
                        // Runs for ok and non-ok responses alike, but only from onSuccess. Errors
                        // and failures leave the screen open.
                        finish();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed() {

                    }

                }, ModifyErrorLabelModel.this);
    }

    /**
     * 修改错误本
     * @param bookManagerBean 错误本已有实体类
     * @param subId 关联的科目id
     * @param model 当前错误本下科目的adapter 的model
     */
    public void updateOrAddErrorBook(ErrorBookManagerBean bookManagerBean,long subId, ModifyErrorLabelItemModel model) {
        // this.model is needed because the parameter named model shadows the repository field.
        HttpCallRequest.getInstance().callRequest(this.model.requestUpdateAddErrorBook
                        (new ErrorBookRequest(bookManagerBean.getId(),subId,bookManagerBean.getName())),
                new HttpCallBack<BaseResponse<AddLabelDataBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AddLabelDataBean> response) {
                        if (response.isOk()) {
                            // The bean takes the id returned by the server, so a book created here
                            // gets its real id before it is listed.
                            bookManagerBean.setId(response.getResult().getId());
                            ErrorBooksScreenBean.ListBean.LabelsBean labelsBean = new ErrorBooksScreenBean.ListBean.LabelsBean(response.getResult().getId(), response.getResult().getName());
                            model.setAddLabel(labelsBean);
                            // The book goes before the trailing ID_ADD_SUBJECT placeholder. For
                            // example, [B1, Add] of size 2 gets the book at index 1, giving [B1,
                            // New, Add].
                            model.getErrorBooksScreenBean().getErrorBookManagerBeans().add(model.getErrorBooksScreenBean().getErrorBookManagerBeans().size()-1,bookManagerBean);
                            // As in addOrDelete, only the row's inner list changed, so the adapter
                            // needs this explicit notice.
                            notifyAdapterData.call();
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
                }, this);
    }
}
