/*
 * Shows one error-book entry: its details are fetched, published, and can be used to open an image
 * view, a similar-question page, or a photo search. setErrorBookListBean must come first, because
 * the details request and search both read errorBookListBean. Search compresses the image, uploads
 * it through requestTakePic, and sends the results, the image path, the label map and the loaded
 * details to the result screen as one Bundle. The loading dialog is turned on before the upload
 * and off first in every callback.
 */
package cn.milalia.jj_print.ui.errorBook.model;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.bean.XuekeResultBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.searchQuestions.JingyouSimilarActivity;
import cn.milalia.jj_print.utils.UMengEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.utils.ImageUtils;
import cn.company.lib.utils.ToastUtils;

public class ErrorBookDetailsViewModel extends BaseViewModel<HttpRepository> {

    /**
     * Fired when a search succeeds but returns a null result.
     */
    public SingleLiveEvent onResultDialog = new SingleLiveEvent();
    public SingleLiveEvent onRefuseDialog = new SingleLiveEvent();
    /**
     * Fired when the search response is not ok.
     */
    public SingleLiveEvent onErrorDialog = new SingleLiveEvent();
    /**
     * True while a search upload runs; every callback sets it back to false.
     */
    public SingleLiveEvent<Boolean> onShowSearchDialog = new SingleLiveEvent<>();
    /**
     * The latest details loaded by getModifyErrorBook, which both click commands read.
     */
    public ObservableField<ErrorBookListBean.ListBean> observableField = new ObservableField<>();
    public SingleLiveEvent<ErrorBookListBean.ListBean> singleLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> showImage = new SingleLiveEvent<>();
    /**
     * The entry given by setErrorBookListBean. It is sent as the details request and read for its
     * errorBackage in search.
     */
    private ErrorBookListBean.ListBean errorBookListBean;

    /**
     * Label choices passed into the search result Bundle under "labelsBeanList".
     */
    HashMap<Integer, ErrorTagsBean> labelsBeanList = new HashMap<>();

    public SingleLiveEvent<Bundle> mJumpSearchResult = new SingleLiveEvent<>();

    public BindingCommand onImageClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Emits the image path of the loaded details.
            showImage.setValue(observableField.get().getIamges());
        }
    });

    public BindingCommand onJumpSimilar = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does nothing until details have loaded.
            if (observableField.get() == null)
                return;
            // An origin of 0 stops here with a toast instead of opening the similar page.
            if (observableField.get().getOrigin() == 0) {
                ToastUtils.showShortSafe(R.string.toast_old_error_book);
                return;
            }
            UMengEvent.onEvent("ANDROID_SIMILAR_RESULT", "错题本-错题列表-错题详情");
            Bundle bundle = new Bundle();
            bundle.putString("id", observableField.get().getTopic_id());
            bundle.putString("path", observableField.get().getIamges());
            startActivity(JingyouSimilarActivity.class, bundle);
        }
    });

    public ErrorBookDetailsViewModel(Application application) {
        super(application);
    }

    public void search(String path) {
        onShowSearchDialog.setValue(true);
        UMengEvent.onEvent("ANDROID_JINGYOU_INTERFACE", "学科网搜题");
        // The upload path is the compressed file's, while the Bundle below keeps the original
        // path.
        ImageUtils.compressWithRx150(path, file -> {
            HttpCallRequest.getInstance().callRequest(HttpJingyouRepository.instance().requestTakePic(((File) file).getAbsolutePath()),
                    new HttpCallBack<BaseResponse<List<XuekeResultBean>>>() {
                        @Override
                        public void onError() {
                            onShowSearchDialog.setValue(false);
                            ToastUtils.showShortSafe(R.string.toast_error);
                        }

                        @Override
                        public void onFailed() {
                            onShowSearchDialog.setValue(false);
                            ToastUtils.showShortSafe(R.string.toast_failed);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<XuekeResultBean>> listBaseResponse) {
                            onShowSearchDialog.setValue(false);
                            if (listBaseResponse.isOk()) {
                                // An ok response with a null result shows onResultDialog.
                                // Otherwise each XuekeResultBean is mapped to its
                                // getJingyouSubjectBean value, keeping its order.
                                if (listBaseResponse.getResult() == null) {
                                    onResultDialog.call();
                                } else {
                                    ArrayList list = new ArrayList<>();
                                    for (XuekeResultBean bean : listBaseResponse.getResult()) {
                                        list.add(bean.getJingyouSubjectBean());
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("list", list);
                                    bundle.putString("path", path);
                                    bundle.putSerializable("labelsBeanList", labelsBeanList);
                                    bundle.putSerializable("parentBean", observableField.get());
                                    // isColor is true only when the entry's errorBackage equals 2.
                                    bundle.putBoolean("isColor", errorBookListBean.getErrorBackage() == 2);
                                    bundle.putBoolean("match", true);
                                    mJumpSearchResult.setValue(bundle);
                                }
                            } else {
                                onErrorDialog.call();
                            }
                        }
                    }, this, false);
        });
    }

    public void setErrorBookListBean(ErrorBookListBean.ListBean errorBookListBean) {
        this.errorBookListBean = errorBookListBean;
        // Passes false, so a failed first load shows noData but keeps the screen open.
        getModifyErrorBook(false);
    }


    public ErrorBookDetailsViewModel(Application application, HttpRepository model) {
        super(application, model);
    }

    /**
     * On an ok response with a result, it calls showData and then publishes the result to both
     * observableField and singleLiveEvent. Otherwise it shows the server message, calls noData,
     * and finishes only when getModify is true. Error and failure callbacks do nothing.
     */
    public void getModifyErrorBook(boolean getModify) {
        HttpCallRequest.getInstance().callRequest(model.requestErrorDetails(errorBookListBean),
                new HttpCallBack<BaseResponse<ErrorBookListBean.ListBean>>() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onSuccess(BaseResponse<ErrorBookListBean.ListBean> response) {
                        if (response.isOk() && response.getResult() != null) {
                            showData.call();
                            observableField.set(response.getResult());
                            singleLiveEvent.setValue(response.getResult());
                        } else {
                            ToastUtils.showShortSafe(response.getMessage());
                            noData.call();
                            if (getModify) {
                                finish();
                            }
                        }
                    }
                }, this);
    }

    public void setLabelsBeanList(HashMap<Integer, ErrorTagsBean> labelsBeanList) {
        this.labelsBeanList = labelsBeanList;
    }
}
