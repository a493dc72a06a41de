/*
 * Drives the error-book filter and label screen by building an observable list of label groups,
 * each wrapped in an ErrorBooksScreenItemModel, which the bound list view renders through
 * itemBinding. getLable chooses the mode. Add mode first fetches the error-book list and then the
 * server labels; the other modes insert a local time-range group at the top and then fetch labels.
 * Item models call back into addOrDelete and updateOrAddErrorBook, which send requests, splice the
 * server's result into the matching group and fire notifyAdapterData. A delete starts with a query
 * request whose answer picks the confirmation dialog event; deleteLabel then reloads the whole
 * list in the remembered mode.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.alibaba.fastjson.JSON;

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
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.ErrorBookRequest;
import cn.milalia.jj_print.http.requestBean.ErrorLableAddDelUpRequest;
import cn.milalia.jj_print.ui.errorBook.ErrorBooksScreenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import com.orhanobut.logger.Logger;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;
import cn.company.lib.utils.ToastUtils;

public class ErrorBooksScreenViewModel extends BaseViewModel<HttpRepository> {
    /**
     * Negative sentinel ids sit beside server ids in the same fields. ID_USER marks the custom
     * time entry, ID_ADD the trailing add entry of a label group, ID_XUE_KE the subject group's
     * type id, and ID_TYPE_TIME the local time group's type id.
     */
    public static final int ID_USER = -999;
    public static final int ID_ADD = -997;
    public static final int ID_XUE_KE = -1000;
    public static final int ID_ALL = 0;
    public static final int ID_TYPE_TIME = -995;

    /**
     * Mode from the most recent getLable call. getLabelData reads it to decide whether to append
     * add entries, and deleteLabel reuses it to reload in the same mode.
     */
    private ErrorBooksScreenActivity.ModifyType isModify = ErrorBooksScreenActivity.ModifyType.TYPE_SCREEN;
    /**
     * Filled only by requestBg. Nothing here clears it, so each successful call appends the whole
     * server list again.
     */
    private List<ErrorBookBgbean> subjectBg = new ArrayList<>();
    /**
     * Id of the trailing add entry in the subject group built by getErrorBooks.
     */
    public static final int ID_ADD_SUBJECT = -996;

    public ErrorBooksScreenViewModel(Application application) {
        super(application);
    }

    public ErrorBooksScreenViewModel(Application application, HttpRepository repository) {
        super(application, repository);
    }

    /**
     * Forwards the bound save click to mSave, so the observing activity handles the actual save.
     */
    public BindingCommand onSave = new BindingCommand(() -> this.mSave.call());

    public List<ErrorBookBgbean> getSubjectBg() {
        return subjectBg;
    }

    public void requestBg() {
        HttpCallRequest.getInstance().callRequest(model.requestErrorBg(), new HttpCallBack<BaseResponse<ErrorBookBgbean>>() {
            @Override
            public void onSuccess(BaseResponse<ErrorBookBgbean> baseResponse) {
                // Appends only when the response is ok and the list is non-empty. Failures and
                // errors are ignored, which leaves subjectBg as it was.
                if (baseResponse.isOk() && baseResponse.getResult().getList() != null && !baseResponse.getResult().getList().isEmpty()) {
                    subjectBg.addAll(baseResponse.getResult().getList());
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError() {

            }
        }, this);
    }

    /**
     * One-shot events observed by the activity. The two dialog events carry the label request that
     * the chosen dialog later hands to deleteLabel.
     */
    public SingleLiveEvent mSave = new SingleLiveEvent();
    public SingleLiveEvent<ErrorLableAddDelUpRequest> showQueryDialog = new SingleLiveEvent();
    public SingleLiveEvent<ErrorLableAddDelUpRequest> showDeleteDialog = new SingleLiveEvent();
    public SingleLiveEvent notifyAdapterData = new SingleLiveEvent();

    /**
     * observableList 集合中数据的改变，通过binding可以直接刷新list_view界面，自动更新
     */
    public ObservableList<ErrorBooksScreenItemModel> observableList = new ObservableArrayList<>();

    /**
     * bind_view layoutid
     */
    // 58: binding variable id of the item layout
    public ItemBinding<ErrorBooksScreenItemModel> itemBinding = ItemBinding.of(BR.screenItemModel, R.layout.item_error_boosk_screen_layout);

    /**
     * 添加，或修改，删除标签
     *
     * @param itemModel 点到的标签model
     * @param typeId    标签分类 id
     * @param isDelete  true 删除模式
     */
    public void addOrDelete(ErrorBooksScreenBean.ListBean.LabelsBean itemModel, int typeId, boolean isDelete) {
        // Delete mode removes nothing here. It goes to queryLabel, which asks the server first and
        // lets the screen confirm through a dialog.
        ErrorLableAddDelUpRequest request = new ErrorLableAddDelUpRequest();
        if (isDelete) {
            request.setDelete(new ErrorLableAddDelUpRequest.LableBean(itemModel.getLabelId(), itemModel.getLabelDesc(), typeId));
            queryLabel(itemModel, typeId);
            return;
        } else {
            request.setInsert(new ErrorLableAddDelUpRequest.LableBean(itemModel.getLabelId(), itemModel.getLabelDesc(), typeId));
        }
        // Sends an insert holding the label id, its description and the group's typeId. On
        // success, the label the server returns is placed into the first group whose typeId
        // matches.
        HttpCallRequest.getInstance().callRequest(model.requestAddDeleteUpdateLable(request), new HttpCallBack<BaseResponse<AddLabelDataBean>>() {
            @Override
            public void onSuccess(BaseResponse<AddLabelDataBean> baseResponse) {
                if (baseResponse.isOk()) {
                    ToastUtils.showShortSafe("已添加成功");
                    for (ErrorBooksScreenItemModel item : observableList) {
                        if (item.getErrorBooksScreenBean().getTypeId() != typeId) continue;
                        ErrorBooksScreenBean.ListBean.LabelsBean labelsBean = new ErrorBooksScreenBean.ListBean.LabelsBean(baseResponse.getResult().getId(), baseResponse.getResult().getName());
                        item.setAddLabel(labelsBean);
                        // Inserting at size - 1 keeps the last entry, the ID_ADD entry appended by
                        // getLabelData in edit modes, at the end. For example, [A, B, add] becomes
                        // [A, B, New, add]. An empty label list would give index -1, and List.add
                        // throws IndexOutOfBoundsException.
                        item.getErrorBooksScreenBean().getLabels().add(item.getErrorBooksScreenBean().getLabels().size() - 1, labelsBean);
                        notifyAdapterData.call();
                        // Stops after the first matching group, so only one group receives the new
                        // label.
                        break;
                    }
                } else ToastUtils.showShortSafe(baseResponse.getMessage());
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError() {

            }
        }, this);
    }

    public void getLable(ErrorBooksScreenActivity.ModifyType modifyType) {
        isModify = modifyType;
        // Clears the list at once. The groups come back asynchronously from the fetches below, so
        // the list is briefly empty.
        observableList.clear();
        if (modifyType == ErrorBooksScreenActivity.ModifyType.TYPE_ADD) {
            //如果是添加错题调用
            getErrorBooks();
        } else {
            // The time group is added synchronously at index 0. The server groups are appended
            // later in the callback, so the time group stays first.
            getTimeLable();
            getLabelData();
        }
    }

    /**
     * Builds the time group locally, with no request. Labels 0 to 4 are preset choices and ID_USER
     * is the custom entry. The ID_TYPE_TIME type id keeps this group apart from server groups.
     */
    public void getTimeLable() {
        ErrorBooksScreenBean.ListBean model = new ErrorBooksScreenBean.ListBean();
        model.setTypeId(ID_TYPE_TIME);
        model.setTypeDesc(BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_screen_time));
        List<ErrorBooksScreenBean.ListBean.LabelsBean> labelsBeans = new ArrayList<>();
        labelsBeans.add(new ErrorBooksScreenBean.ListBean.LabelsBean(0, BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_time_label)));
        labelsBeans.add(new ErrorBooksScreenBean.ListBean.LabelsBean(1, BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_time_label_week)));
        labelsBeans.add(new ErrorBooksScreenBean.ListBean.LabelsBean(2, BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_time_label_month)));
        labelsBeans.add(new ErrorBooksScreenBean.ListBean.LabelsBean(3, BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_time_label_half_year)));
        labelsBeans.add(new ErrorBooksScreenBean.ListBean.LabelsBean(4, BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_time_label_year)));
        labelsBeans.add(new ErrorBooksScreenBean.ListBean.LabelsBean(ID_USER, BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_screen_time_des)));
        model.setLabels(labelsBeans);
        observableList.add(0, new ErrorBooksScreenItemModel(this, model));
    }

    /**
     * Requires at least one value in hashMap whose typeId is ID_XUE_KE. Otherwise it shows a toast
     * and returns without any request. When isIntelligent is true, the subjectBean argument is
     * passed as null, but its id is still sent if the bean is non-null.
     */
    public void joinError(String url, SubjectBean subjectBean, HashMap<Integer, ErrorTagsBean> hashMap, boolean isIntelligent, String id, boolean isFive) {
        boolean isSubject = false;
        for (ErrorTagsBean bean : hashMap.values()) {
            if (bean.getTypeId() == ErrorBooksScreenViewModel.ID_XUE_KE) {
                isSubject = true;
            }
        }
        if (!isSubject) {
            ToastUtils.showShortSafe(R.string.tip_no_error);
            return;
        }
        // The progress dialog opened here is dismissed in both onSuccess and onError, so each
        // outcome closes it.
        showGifDialog("");
        HttpRepository.getInstance().okGoGet(url, isIntelligent ? null : subjectBean, hashMap, 0, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i("--------------->response = " + response.body());
                dismissGifDialog();
                // Parses the raw body into an untyped BaseResponse with fastjson, because a
                // StringCallback gives the body as text.
                BaseResponse baseResponse = JSON.parseObject(response.body(), BaseResponse.class);
                if (baseResponse.isOk()) {
                    ToastUtils.showShortSafe("已加入错题本");
                    // Finishes only when the server reported success.
                    finish();
                } else ToastUtils.showShortSafe(baseResponse.getMessage());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissGifDialog();
            }
        }, subjectBean != null ? subjectBean.getID() : "", id, isFive, 0);
    }

    /**
     * Loads label groups from the server and appends them after any group already placed at index
     * 0.
     */
    private void getLabelData() {
        HttpCallRequest.getInstance().callRequest(model.requestErrorLable(), new HttpCallBack<BaseResponse<ErrorBooksScreenBean>>() {
            @Override
            public void onSuccess(BaseResponse<ErrorBooksScreenBean> baseResponse) {
                if (baseResponse.isOk()) {
                    if (baseResponse.getResult() != null && baseResponse.getResult().getList() != null) {
                        for (ErrorBooksScreenBean.ListBean bean : baseResponse.getResult().getList()) {
                            // Skips the subject group by comparing its description text with a
                            // string resource. Skipping works only when the server's text equals
                            // the app's resource string exactly.
                            if (bean.getTypeDesc().equals(BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_leble_type_subject))) {
                                //过滤学科
                                continue;
                            }
                            // In any mode other than TYPE_SCREEN, groups whose description matches
                            // one of the three resource strings get a trailing ID_ADD entry, whose
                            // text is formatted with the group description. addOrDelete relies on
                            // this entry staying last.
                            if (isModify != ErrorBooksScreenActivity.ModifyType.TYPE_SCREEN) {
                                if ((bean.getTypeDesc().equals(BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_leble_type_from))
                                        || bean.getTypeDesc().equals(BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_leble_type)) || bean.getTypeDesc().equals(BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_leble_type_why)))) {
                                    bean.getLabels().add(new ErrorBooksScreenBean.ListBean.LabelsBean(ID_ADD, BaseApplication
                                            .getInstance().getString(cn.milalia.jj_print.R.string.text_screen_from_error_des, bean.getTypeDesc())));
                                }
                            }
                            // The outer instance is passed explicitly because plain this here
                            // would be the anonymous callback.
                            observableList.add(new ErrorBooksScreenItemModel(ErrorBooksScreenViewModel.this, bean));
                        }
                    }
                } else ToastUtils.showShortSafe(baseResponse.getMessage());
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError() {

            }
        }, this);
    }

    /**
     * Sends the label as a delete payload to the query endpoint without deleting it. An ok
     * response fires showDeleteDialog and code 7003 fires showQueryDialog, both with the same
     * request. Any other code, failure or error shows nothing.
     */
    private void queryLabel(ErrorBooksScreenBean.ListBean.LabelsBean itemModel, int typeId) {
        ErrorLableAddDelUpRequest request = new ErrorLableAddDelUpRequest();
        request.setDelete(new ErrorLableAddDelUpRequest.LableBean(itemModel.getLabelId(), itemModel.getLabelDesc(), typeId));
        HttpCallRequest.getInstance().callRequest(model.requestQueryLable(request), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.isOk()) {
                    showDeleteDialog.setValue(request);
                } else if (baseResponse.getCode() == 7003) {
                    showQueryDialog.setValue(request);
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onError() {

            }
        }, this);
    }

    /**
     * On success the list is not edited locally. getLable(isModify) clears it and refetches
     * everything in the current mode.
     */
    public void deleteLabel(ErrorLableAddDelUpRequest request) {
        HttpCallRequest.getInstance().callRequest(model.requestDeleteLabel(request), new HttpCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.isOk()) {
                    ToastUtils.showShortSafe(R.string.tip_success);
                    getLable(isModify);
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onError() {

            }
        }, this);
    }

    /**
     * Builds the subject group for add mode, with type id ID_XUE_KE and the server's error books
     * followed by an ID_ADD_SUBJECT entry, and inserts it at index 0 ahead of the label groups.
     */
    public void getErrorBooks() {
        HttpCallRequest.getInstance().callRequest(model.requestErrorBookList(), new HttpCallBack<BaseResponse<ErrorBookManagerBean>>() {
            @Override
            public void onSuccess(BaseResponse<ErrorBookManagerBean> baseResponse) {
                if (baseResponse.isOk()) {
                    ErrorBookManagerBean bean = baseResponse.getResult();
                    ErrorBooksScreenBean.ListBean model = new ErrorBooksScreenBean.ListBean();
                    model.setTypeDesc(BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_screen_add_error_title));
                    model.setTypeId(ID_XUE_KE);
                    ErrorBookManagerBean addTagBean = new ErrorBookManagerBean();
                    addTagBean.setId(ID_ADD_SUBJECT);
                    addTagBean.setName(BaseApplication.getInstance().getString(cn.milalia.jj_print.R.string.text_screen_add_error_des));
                    // A missing or empty list still shows the group, holding only the add entry,
                    // so a first book can be created.
                    if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                        bean.getList().add(addTagBean);
                        model.setErrorBookManagerBeans(bean.getList());
                        observableList.add(0, new ErrorBooksScreenItemModel(ErrorBooksScreenViewModel.this, model));
                    } else {
                        //学科为空也显示
                        List<ErrorBookManagerBean> managerBeans = new ArrayList<>();
                        managerBeans.add(addTagBean);
                        model.setErrorBookManagerBeans(managerBeans);
                        observableList.add(0, new ErrorBooksScreenItemModel(ErrorBooksScreenViewModel.this, model));
                    }
                }
                // Runs whether or not the response was ok, so label groups load even when the
                // subject group is missing.
                getLabelData();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError() {

            }
        }, this);
    }

    /**
     * Sends the book's id, labelId and name. On success the passed bean's id is overwritten with
     * the server id, and the bean is inserted before the trailing ID_ADD_SUBJECT entry, so [Math,
     * add] becomes [Math, New, add]. An empty book list would give index -1 and throw.
     */
    public void updateOrAddErrorBook(ErrorBookManagerBean bean, long labelId, ErrorBooksScreenItemModel itemModel) {
        HttpCallRequest.getInstance().callRequest(model.requestUpdateAddErrorBook(new ErrorBookRequest(bean.getId(), labelId, bean.getName())), new HttpCallBack<BaseResponse<AddLabelDataBean>>() {
            @Override
            public void onSuccess(BaseResponse<AddLabelDataBean> baseResponse) {
                if (baseResponse.isOk()) {
                    bean.setId(baseResponse.getResult().getId());
                    ErrorBooksScreenBean.ListBean.LabelsBean labelsBean = new ErrorBooksScreenBean.ListBean.LabelsBean(baseResponse.getResult().getId(), baseResponse.getResult().getName());
                    itemModel.setAddLabel(labelsBean);
                    itemModel.getErrorBooksScreenBean().getErrorBookManagerBeans().add(itemModel.getErrorBooksScreenBean().getErrorBookManagerBeans().size() - 1, bean);
                    notifyAdapterData.call();
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError() {

            }
        }, this);
    }

}
