/*
 * Fetches the type entries under one id and either hands the whole list to the view through
 * loadData or signals loadNoData. doQueryType chooses between the followed and the general
 * repository call by isCollect. Both calls go through createHttpData, which treats a non-ok
 * response, a null or empty list, an error and a failure the same way.
 */
package cn.milalia.jj_print.ui.formula.model;

import android.app.Application;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.SubjectTypeBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;

import java.util.List;

public class FormulaAnswerTypeModel extends BaseViewModel<HttpRepository> {

    /**
     * Delivers the full list in one value, and only when it holds at least one entry.
     */
    public SingleLiveEvent<List<SubjectTypeBean>> loadData = new SingleLiveEvent<>();

    public SingleLiveEvent loadNoData = new SingleLiveEvent<>();


    public FormulaAnswerTypeModel(Application application, HttpRepository model) {
        super(application, model);

    }

    private void createHttpData(io.reactivex.Observable<BaseResponse<List<SubjectTypeBean>>> observable) {
        HttpCallRequest.getInstance().callRequest(observable, new HttpCallBack<BaseResponse<List<SubjectTypeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SubjectTypeBean>> object) {
                if (object.isOk()) {
                    List<SubjectTypeBean> beanList = object.getResult();
                    if (beanList != null && !beanList.isEmpty()) {
                        loadData.setValue(beanList);
                    } else {
                        loadNoData.call();
                    }
                } else {
                    loadNoData.call();
                }
            }

            @Override
            public void onError() {
                loadNoData.call();
            }

            @Override
            public void onFailed() {
                loadNoData.call();
            }
        }, FormulaAnswerTypeModel.this);
    }

    /**
     * For example, typeId 7 with isCollect true sends "7" to requestFollowSubjectType.
     */
    public void doQueryType(int typeId, boolean isCollect) {
        createHttpData(isCollect ? model.requestFollowSubjectType(String.valueOf(typeId)) :
                model.requestSubjectType(String.valueOf(typeId)));
    }
}
