/*
 * Backs a screen that loads web link groups and adds a link to one group, sending each request
 * through the shared HttpCallRequest with the repository held as model. Each call runs the
 * caller's Runnable only when the response is OK. A failed call does nothing, and an error calls
 * showData. A successful requestWebGroup stores the loaded groups in webGroupBeanList before
 * running its Runnable, so that Runnable is the point where getWebGroupBeanList returns fresh
 * data.
 */
package cn.milalia.jj_print.ui.webPrint.model;

import android.app.Application;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.WebGroupBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.WebAddRequest;

import java.util.ArrayList;
import java.util.List;

import cn.company.lib.utils.ToastUtils;

public class WebManagerViewModel extends BaseViewModel<HttpRepository> {
    /**
     * Starts empty, so reading it before requestWebGroup succeeds gives an empty list. A
     * successful load replaces the whole list instead of adding to it.
     */
    private List<WebGroupBean> webGroupBeanList=new ArrayList<>();
    public WebManagerViewModel(Application application, HttpRepository repository) {
        super( application, repository);
    }

    public void addurl(WebGroupBean webGroupBean, String url, String title, Runnable runnable) {
        // The new link takes the group's id and user id from the bean, with 0 passed as the second
        // argument.
        WebAddRequest webAddRequest=new WebAddRequest(webGroupBean.getId(),0,title,url,webGroupBean.getUserId());

        HttpCallRequest.getInstance().callRequest(model.requestAddWebUrl(webAddRequest), new HttpCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                // A response that is not OK shows no toast and skips the Runnable, so the caller
                // gets no signal for that case.
                if (response.isOk()){
                    ToastUtils.showShortSafe(R.string.toast_save_success);
                    runnable.run();
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError() {
                showData.call();
            }
        },this,false);
    }

    public List<WebGroupBean> getWebGroupBeanList() {
        return webGroupBeanList;
    }

    public void requestWebGroup(Runnable runnable) {
        HttpCallRequest.getInstance().callRequest(model.requestWebGroup(), new HttpCallBack<BaseResponse<List<WebGroupBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WebGroupBean>> response) {
                if (response.isOk()){
                    webGroupBeanList=response.getResult();
                    runnable.run();
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError() {
                showData.call();
            }
        },this,false);
    }
}
