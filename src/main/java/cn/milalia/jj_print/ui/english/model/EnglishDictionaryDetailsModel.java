/*
 * Loads the list of English dictionaries and resets a dictionary's read progress. Results are
 * reported through single-shot live events and through the base model's noData and netError
 * signals. The two requests are independent and can be called in any order.
 */
package cn.milalia.jj_print.ui.english.model;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;

import java.util.List;

public class EnglishDictionaryDetailsModel extends BaseViewModel<HttpRepository> {



    public EnglishDictionaryDetailsModel(@NonNull Application application, HttpRepository repository) {
        super(application, repository);
    }

    /**
     * Fires only with a non-empty list; a not-ok, null or empty result signals noData instead.
     */
    public SingleLiveEvent<List<EnglishDictionaryBean>> loadFinish = new SingleLiveEvent<>();

    /**
     * showDialog is passed straight to the request helper.
     */
    public void requestEnglishDictionary(boolean showDialog) {
        HttpCallRequest.getInstance().callRequest(model.requestEnglishDictionary(), new HttpCallBack<BaseResponse<List<EnglishDictionaryBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<EnglishDictionaryBean>> response) {
                if (response.isOk() && response.getResult()!=null&&!response.getResult().isEmpty()) {
                    loadFinish.setValue(response.getResult());
                } else {
                    noData.call();
                }
            }

            @Override
            public void onError() {
                // Network errors and server failures are kept apart: the first raises netError and
                // the second raises noData.
                netError.call();
            }

            @Override
            public void onFailed() {
                noData.call();
            }
        }, this, showDialog);
    }


    /**
     * Fires once after the server accepts a reset; errors and failures raise nothing.
     */
    public SingleLiveEvent<Void> resetReadOk = new SingleLiveEvent<>();

    /**
     * Uses the request overload without the extra flag argument.
     */
    public void requestResetRead(int type) {
        HttpCallRequest.getInstance().callRequest(model.requestEnglishResetRead(type), new HttpCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isOk()) {
                    resetReadOk.call();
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
