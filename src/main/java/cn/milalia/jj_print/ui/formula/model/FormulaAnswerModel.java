/*
 * Loads the subjects for the formula or answer screen from one of two repository calls and exposes
 * them as bindable row models, each with its own child list. Both query methods feed the same
 * response handler. On an ok response with data, that handler replaces the rows; in every other
 * case it fires loadNoData. Child rows call back into jumpSubject, which opens the type screen
 * with the clicked entry, the parent id and the two mode flags. Because of that, setFormula and
 * setCollect must run before the user clicks.
 */
package cn.milalia.jj_print.ui.formula.model;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.FormulaSubjectBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.formula.FormulaAnswerTypeActivity;
import cn.milalia.jj_print.ui.formula.model.item.FormulaAnswerItemModel;
import cn.milalia.jj_print.utils.UMengEvent;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FormulaAnswerModel extends BaseViewModel<HttpRepository> {

    /**
     * Picks the analytics event name and the key_type value sent in jumpSubject: 1 when true, 2
     * when false.
     */
    private boolean isFormula = false;
    /**
     * Forwarded unchanged to the next screen as key_collect.
     */
    private boolean isCollect = false;

    /**
     * Fires on an empty result, a non-ok response, an error or a failure. Only the ok but empty
     * case clears the rows first; the other three leave the previous rows in place.
     */
    public SingleLiveEvent loadNoData = new SingleLiveEvent<>();

    //列表内容
    public ObservableList<FormulaAnswerItemModel> observableList = new ObservableArrayList<>();
    /**
     * Each row is bound to the formulaItemModel variable of the item_formula_answer layout.
     */
    public ItemBinding<FormulaAnswerItemModel> itemBinding = ItemBinding.of(BR.formulaItemModel, R.layout.item_formula_answer);

    public FormulaAnswerModel(Application application, HttpRepository model) {
        super(application, model);

    }

    public void setFormula(boolean formula) {
        isFormula = formula;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * The list is cleared only after isOk passes, so a non-ok response keeps the old rows.
     * showData fires once per non-empty result, before the rows are added.
     */
    private void doCreateData(BaseResponse<List<FormulaSubjectBean>> object){
        if (object.isOk()) {
            observableList.clear();
            List<FormulaSubjectBean> beanList = object.getResult();
            if (beanList != null && !beanList.isEmpty()) {
                showData.call();
                for (FormulaSubjectBean bean : beanList) {
                    observableList.add(new FormulaAnswerItemModel(this, bean));
                }
            } else {
                loadNoData.call();
            }
        } else {
            loadNoData.call();
        }
    }

    /**
     * suitId is the id of the parent subject, supplied by the child row that was clicked.
     */
    public void jumpSubject(FormulaSubjectBean.FormulaSubBean bean, int suitId) {
        UMengEvent.onEvent(isFormula ? "ANDROID_FORMULA_GRADE_ITEM" : "ANDROID_ANSWER_GRADE_ITEM",
                bean.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean", bean);
        bundle.putInt("key_id", suitId);
        bundle.putBoolean("key_collect", isCollect);
        bundle.putInt("key_type", isFormula ? 1 : 2);
        startActivity(FormulaAnswerTypeActivity.class, bundle);
    }


    /**
     * This and the next query method differ only in the repository call. The numeric id is sent as
     * its decimal string, so 12 becomes "12".
     */
    public void doQueryCollectData(int subjectId) {
        HttpCallRequest.getInstance().callRequest(model.requestFollowFormulaCollect(String.valueOf(subjectId)), new HttpCallBack<BaseResponse<List<FormulaSubjectBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<FormulaSubjectBean>> object) {
                doCreateData(object);
            }

            @Override
            public void onError() {
                loadNoData.call();
            }

            @Override
            public void onFailed() {
                loadNoData.call();
            }
        }, FormulaAnswerModel.this);
    }

    public void doQueryFormulaAnswerData(int subjectId) {
        HttpCallRequest.getInstance().callRequest(model.requestFormulaCollect(String.valueOf(subjectId)), new HttpCallBack<BaseResponse<List<FormulaSubjectBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<FormulaSubjectBean>> object) {
                doCreateData(object);
            }

            @Override
            public void onError() {
                loadNoData.call();
            }

            @Override
            public void onFailed() {
                loadNoData.call();
            }
        }, FormulaAnswerModel.this);
    }
}
