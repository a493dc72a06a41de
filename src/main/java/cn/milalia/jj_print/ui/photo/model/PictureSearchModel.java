/*
 * View model for the photo search screen: its commands only fire SingleLiveEvents that the view
 * observes, and doPicSearch runs the search itself. doPicSearch compresses the picture, uploads
 * the compressed file through the inherited repository `model` via HttpCallRequest, and turns the
 * reply into exactly one outcome event. In each of the three callbacks onSearchFinish fires first,
 * followed by a toast, onResultDialog, mSearchSuccess or onErrorDialog.
 */
package cn.milalia.jj_print.ui.photo.model;

import android.app.Application;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.bean.XuekeResultBean;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.utils.UMengEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.utils.ImageUtils;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class PictureSearchModel extends BaseViewModel<HttpJingyouRepository> {
    public PictureSearchModel(Application application) {
        super(application);
    }

    public PictureSearchModel(Application application, HttpJingyouRepository repository) {
        super(application, repository);
    }

    /**
     * Carries no value; onRotation is its only trigger here.
     */
    public SingleLiveEvent rotation = new SingleLiveEvent();
    /**
     * Only fires search, because doPicSearch needs a picture path that this command does not have.
     */
    public BindingCommand onSearch = new BindingCommand(() -> this.search.call());
    public BindingCommand onRotation = new BindingCommand(() -> rotation.call());
    public SingleLiveEvent search = new SingleLiveEvent<>();
    /**
     * Carries the original, uncompressed picPath given to doPicSearch, not the compressed upload
     * file.
     */
    public SingleLiveEvent<String> onResultDialog = new SingleLiveEvent<>();
    public SingleLiveEvent onRefuseDialog = new SingleLiveEvent();
    public SingleLiveEvent onErrorDialog = new SingleLiveEvent();
    /**
     * Called at the start of onError, onFailed and onSuccess, so it always fires before any other
     * outcome of a search.
     */
    public SingleLiveEvent onSearchFinish = new SingleLiveEvent();
    /**
     * Holds one SubjectBean per returned XuekeResultBean, in the same order.
     */
    public SingleLiveEvent<List<SubjectBean>> mSearchSuccess =new SingleLiveEvent<>();
    /**
     * Records the analytics event before finish(), so the close is logged even though the screen
     * then goes away.
     */
    public BindingCommand onFinish = new BindingCommand(() -> {
        UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE_CROP","关闭");
        finish();
    });

    /**
     * The search is asynchronous: this returns at once, and results arrive only through the events
     * above.
     */
    public void doPicSearch(String picPath){
        UMengEvent.onEvent("ANDROID_JINGYOU_INTERFACE","学科网搜题");
        // The compression callback hands back an untyped value that is cast to File, and its
        // absolute path (not picPath) is what gets uploaded.
        ImageUtils.compressWithRx150(picPath,s->{
                HttpCallRequest.getInstance().callRequest(model.requestTakePic(((File) s).getAbsolutePath()), new HttpCallBack<BaseResponse<List<XuekeResultBean>>>() {
                    @Override
                    public void onError(){
                        Logger.e("-------------搜题失败，网络异常----------");
                        onSearchFinish.call();
                        ToastUtils.showShortSafe(R.string.toast_error);
                    }
                    @Override
                    public void onFailed() {
                        Logger.e("-------------搜题失败----------");
                        onSearchFinish.call();
                        ToastUtils.showShortSafe(R.string.toast_failed);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<XuekeResultBean>> baseResponse) {
                        onSearchFinish.call();
                        // A response that is not ok goes to onErrorDialog, even when it carries
                        // data.
                        if(baseResponse.isOk()){
                            // An ok reply with a null or empty list means nothing was found, so
                            // the dialog receives the original path; for example, zero results
                            // gives onResultDialog(picPath).
                            if(baseResponse.getResult() == null || baseResponse.getResult().isEmpty()){
                                onResultDialog.setValue(picPath);
                            }else{
                                List<SubjectBean> beanList = new ArrayList<>();
                                // Maps each result to its subject bean, so three results become a
                                // three-element list; a null bean from getJingyouSubjectBean is
                                // added as is.
                                for (XuekeResultBean bean : baseResponse.getResult()) {
                                    beanList.add(bean.getJingyouSubjectBean());
                                }
                                mSearchSuccess.setValue(beanList);
                            }
                        }else{
                            Logger.e("-------------搜题失败,数据为null----------");
                            onErrorDialog.call();
                        }
                    }

                },this,false);
        });
    }
}
