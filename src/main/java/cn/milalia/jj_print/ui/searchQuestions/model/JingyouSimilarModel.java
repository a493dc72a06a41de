/*
 * Loads similar questions for one question id and exposes them to a list screen. getSimilar sends
 * the request through HttpCallRequest. On a non-empty reply, each XuekeResultBean becomes an item
 * model in observableList, and the same beans are emitted through onSimilarSize. Errors, failures
 * and empty replies fire noData, together with a toast or a no-data dialog message. The print and
 * close buttons are bound to onPrintClick and onFinish.
 */
package cn.milalia.jj_print.ui.searchQuestions.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.bean.XuekeResultBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.utils.UMengEvent;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.utils.ToastUtils;

public class JingyouSimilarModel extends BaseViewModel<HttpJingyouRepository> {

    /**
     * Fires once per successful load with the SubjectBeans in the same order as observableList.
     */
    public SingleLiveEvent<List<SubjectBean>> onSimilarSize = new SingleLiveEvent();
    public ObservableList<JingyouSimilarItemModel> observableList = new ObservableArrayList<>();
    // 38: binding variable id of the item layout
    public ItemBinding<JingyouSimilarItemModel> itemBinding = ItemBinding.of(BR.itemSimilarModel, R.layout.item_jingyou_similar_layout);
    /**
     * Carries the text for the empty-result dialog, which is read from resources through
     * ixvodorApplication.
     */
    public SingleLiveEvent<String> noDataDialog = new SingleLiveEvent<>();
    private IxvodorApplication ixvodorApplication;

    public SingleLiveEvent<Object> onPrintDetails = new SingleLiveEvent<>();

    public JingyouSimilarModel(Application application, HttpJingyouRepository model) {
        super(application, model);
        // The cast needs the app's Application class to be IxvodorApplication. It is used to read
        // string resources.
        ixvodorApplication = (IxvodorApplication)application;
    }


    /**
     * Only forwards the click to observers of onPrintDetails; this model prints nothing itself.
     */
    public BindingCommand onPrintClick = new BindingCommand<>(() -> onPrintDetails.call());

    public BindingCommand onFinish = new BindingCommand<>(() -> finish());

    public void getSimilar(String id) {
        UMengEvent.onEvent("ANDROID_JINGYOU_INTERFACE","学科网相似题");
        // model is the HttpJingyouRepository passed to the constructor, and the last argument
        // hands this view model to the call helper.
        HttpCallRequest.getInstance().callRequest(model.reqeustSearchSimilar(id), new HttpCallBack<BaseResponse<List<XuekeResultBean>>>() {
            @Override
            public void onError() {
                noData.call();
                ToastUtils.showShortSafe(R.string.toast_error);
            }

            @Override
            public void onFailed() {
                noData.call();
                ToastUtils.showShortSafe(R.string.toast_failed);
            }

            @Override
            public void onSuccess(BaseResponse<List<XuekeResultBean>> response) {
                // A reply that is not ok only shows a toast; it neither fires noData nor sets
                // noDataDialog.
                if (!response.isOk()) {
                    ToastUtils.showShortSafe(R.string.toast_failed);
                } else {
                    // A null or empty result counts as no data. For example, zero similar
                    // questions fires noData and posts the no-data message.
                    if (response.isOk() && response.getResult() != null && !response.getResult().isEmpty()) {
                        List<SubjectBean> similar = new ArrayList<>();
                        for (XuekeResultBean xuekeResultBean : response.getResult()) {
                            // Items are appended, so calling getSimilar again adds to the earlier
                            // list instead of replacing it.
                            JingyouSimilarItemModel itemModel = new JingyouSimilarItemModel(JingyouSimilarModel.this, xuekeResultBean.getJingyouSubjectBean());
                            observableList.add(itemModel);
                            similar.add(itemModel.listBeanObservableField.get());
                        }
                        // similar is built from the item models' own fields, so it holds the same
                        // beans in the same order as observableList.
                        onSimilarSize.setValue(similar);
                    } else {
                        noData.call();
                        noDataDialog.setValue(ixvodorApplication.getString(R.string.dialog_similar_no_data));
                    }
                }
            }
        }, JingyouSimilarModel.this);
    }

}
