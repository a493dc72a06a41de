/*
 * Backs the search-result screen. initData wraps each SubjectBean in an item model for a paged
 * list, and onPageSelectedCommand records which page is showing in currentIndex. Every action
 * reads the item at that index: print preview, similar questions, adding to an error book and
 * uploading a match. Results reach the view through SingleLiveEvents, or by starting activities
 * with Bundles that carry path and isColor. The host must therefore call setPath and setColor
 * before the user acts.
 */
package cn.milalia.jj_print.ui.searchQuestions.model;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.fastjson.JSON;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.event.UpdateErrorDetailsEvent;
import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.errorBook.ErrorBooksScreenActivity;
import cn.milalia.jj_print.ui.photo.GetPhotoActivity;
import cn.milalia.jj_print.ui.searchQuestions.JingyouSimilarActivity;
import cn.milalia.jj_print.utils.UMengEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.command.BindingConsumer;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import cn.company.lib.utils.ToastUtils;

public class JingyouSearchModel extends BaseViewModel<HttpJingyouRepository> {

    public ObservableList<JingyouSearchItemModel> observableList = new ObservableArrayList<>();
    /**
     * Holds the page the user is on. It starts at 0 and changes only in onPageSelectedCommand, and
     * every action indexes observableList or listBeans with it, so it must stay below their size.
     */
    private int currentIndex = 0;
    public SingleLiveEvent<Integer> mSelectIndex = new SingleLiveEvent();
    // 59: binding variable id of the item layout
    public ItemBinding<JingyouSearchItemModel> itemBinding = ItemBinding.of(BR.searchItemModel, R.layout.item_search_pic);
    /**
     * This is the same list that initData wraps, so after a single initData call listBeans.get(i)
     * and observableList.get(i) are the same question.
     */
    private List<SubjectBean> listBeans = new ArrayList<>();
    /**
     * The image path sent in every outgoing Bundle and to the upload in doMatchRequest.
     */
    private String path;

    public ObservableList<JingyouSearchItemModel> getObservableList() {
        return observableList;
    }

    public SingleLiveEvent<SubjectBean> jumpPreview = new SingleLiveEvent();
    public SingleLiveEvent showEmptyErrorDialog = new SingleLiveEvent();

    /**
     * Passed as isColor to ErrorBooksScreenActivity and to the upload; it stays false unless
     * setColor is called.
     */
    private boolean isColor = false;

    public void setColor(boolean color) {
        isColor = color;
    }


    /**
     * Only the two-argument constructor sets this to false; with the one-argument constructor it
     * holds null.
     */
    public ObservableField<Boolean> isEmptyShow = new ObservableField<>();

    public JingyouSearchModel(Application application) {
        super(application);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JingyouSearchModel(Application application, HttpJingyouRepository model) {
        super(application, model);
        isEmptyShow.set(false);
    }

    public BindingCommand onPrintPreview = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Without this guard, get(currentIndex) would throw when no results were loaded.
            if (observableList.isEmpty()) {
                return;
            }
            try {
                //点击打印
                SubjectBean bean = observableList.get(currentIndex).subjectBeanObservableField.get();
                if (bean == null)
                    return;
                // Hands the selected question to whoever observes jumpPreview; a null SubjectBean
                // sends nothing.
                jumpPreview.setValue(bean);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    });

    public BindingCommand onJumpSimilar = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (observableList.isEmpty()) {
                return;
            }
            UMengEvent.onEvent("ANDROID_SIMILAR_RESULT","搜题打印-搜题结果");
            Bundle bundle = new Bundle();
            // The id is taken from listBeans rather than from the item model. With results A, B
            // and C and page 1 selected, B's ID is sent.
            bundle.putString("id", listBeans.get(currentIndex).getID());
            bundle.putString("path", path);
            startActivity(JingyouSimilarActivity.class, bundle);
        }
    });

    public BindingCommand<Integer> onPageSelectedCommand = new BindingCommand(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer position) {
            Logger.i("-------------->" + position);
            UMengEvent.onEvent("ANDROID_SEARCH_RESULT");
            // The position is emitted before it is stored. For example, swiping to the third page
            // posts 2, and later actions use item 2.
            mSelectIndex.setValue(position);
            currentIndex = position;
        }
    });

    public BindingCommand takePicAgain = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            UMengEvent.onEvent("ANDROID_SEARCH_TAKE_PIC_AGAIN");
            startActivity(GetPhotoActivity.class);
            // finish runs after the start call, so this screen leaves the back stack once the
            // photo screen opens.
            finish();
        }
    });

    /**
     * Opens the error-book picker in add mode with onlyPic false and the selected SubjectBean.
     * Unlike the commands above, it does not check for an empty list, so it needs at least one
     * loaded item.
     */
    public void addAllError() {
        UMengEvent.onEvent("ANDROID_SEARCH_ADD_ERROR","整体加入");
        SubjectBean model = observableList.get(currentIndex).subjectBeanObservableField.get();
        //跳转选择错题本，默认跳转整体加入
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putSerializable("modify", ErrorBooksScreenActivity.ModifyType.TYPE_ADD);
        bundle.putBoolean("onlyPic", false);
        bundle.putString("subject", "");
        bundle.putBoolean("isColor", isColor);
        bundle.putSerializable("SubjectBean", model);
        startActivity(ErrorBooksScreenActivity.class, bundle);
    }

    public void addImageError() {
        UMengEvent.onEvent("ANDROID_SEARCH_ADD_ERROR","原图加入");
        SubjectBean model = observableList.get(currentIndex).subjectBeanObservableField.get();
        //跳转选择错题本，默认跳转原图加入
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putSerializable("modify", ErrorBooksScreenActivity.ModifyType.TYPE_ADD);
        // The only differences from addAllError are onlyPic true and the event label.
        bundle.putBoolean("onlyPic", true);
        bundle.putString("subject", "");
        bundle.putBoolean("isColor", isColor);
        bundle.putSerializable("SubjectBean", model);
        startActivity(ErrorBooksScreenActivity.class, bundle);
    }

    /**
     * Uploads the selected question into the chosen error book with the given tags. A loading
     * dialog is shown first and dismissed in both onSuccess and onError, and the reply body is
     * parsed as BaseResponse.
     */
    public void doMatchRequest(ErrorBookListBean.ListBean bean, HashMap<Integer, ErrorTagsBean> tags) {
        showGifDialog("");
        SubjectBean subjectBean = observableList.get(currentIndex).subjectBeanObservableField.get();
        HttpRepository.getInstance().okGoGet(path, subjectBean, tags, bean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> result) {
                dismissGifDialog();
                BaseResponse obj = JSON.parseObject(result.body(), BaseResponse.class);
                // On an ok reply, the tags are posted on EventBus as UpdateErrorDetailsEvent so
                // subscribers can refresh; otherwise the server's message is shown.
                if (obj.isOk()) {
                    ToastUtils.showShortSafe(R.string.tip_success);
                    //刷新当前数据
                    EventBus.getDefault().post(new UpdateErrorDetailsEvent(tags));
                    finish();
                } else {
                    ToastUtils.showShortSafe(obj.getMessage());
                }
                // This runs after either branch, so the screen closes whether or not the server
                // accepted the upload.
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error only closes the dialog, and the screen stays open.
                dismissGifDialog();
            }
        },subjectBean.getID(),bean.getErrorbook(),isColor,bean.getJj_user_errorbooks_id());
    }

    /**
     * Replaces listBeans but appends to observableList without clearing it, so it fits one call
     * per screen with the full result list. An empty list leaves every guarded command doing
     * nothing.
     */
    public void initData(List<SubjectBean> list) {
        listBeans = list;
        for (SubjectBean bean : list) {
            JingyouSearchItemModel model = new JingyouSearchItemModel(this, bean);
            observableList.add(model);
        }
    }
}
