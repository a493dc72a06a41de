/*
 * View model for the home screen. It exposes click commands for the layout to bind, and each
 * command usually logs an analytics event and then starts a screen. Commands that need an account
 * first check for cached login info; without it they fire mShowLoginDialog and open nothing. The
 * constructor fetches the server's icon configuration at once and fills the observable URL fields
 * and the tab events. The three banner requests are public and must be called by the view; their
 * results reach it through the lazily created HomeChange events, which it observes.
 */
package cn.milalia.jj_print.ui.home.fragment;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.bean.AppIconBean;
import cn.milalia.jj_print.bean.EnglishLoginDictionaryIdBean;
import cn.milalia.jj_print.bean.HomeBannerBean;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.BannerRequest;
import cn.milalia.jj_print.ui.device.DeviceInfoActivity;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.ui.docment.FileListActivity;
import cn.milalia.jj_print.ui.english.EnglishDictionaryActivity;
import cn.milalia.jj_print.ui.english.EnglishDictionaryDetailsActivity;
import cn.milalia.jj_print.ui.errorBook.ErrorBookManagerActivity;
import cn.milalia.jj_print.ui.formula.FormulaAnswerActivity;
import cn.milalia.jj_print.ui.formula.constant.JumpFormulaType;
import cn.milalia.jj_print.ui.image.fragment.ImagePrintChooseFragment;
import cn.milalia.jj_print.ui.labelEditor.LabelChooseActivity;
import cn.milalia.jj_print.ui.labelEditor.LabelEditorActivity;
import cn.milalia.jj_print.ui.ocr.OCRPictureActivity;
import cn.milalia.jj_print.ui.photo.GetPhotoActivity;
import cn.milalia.jj_print.ui.templates.TemplatesActivity;
import cn.milalia.jj_print.ui.templates.type.TemplatesType;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.ui.webPrint.WebBrowseManagerActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import java.util.List;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;

public class HomeItemViewModel extends BaseViewModel<HttpRepository> {
    /**
     * Lazily created by getmHomeChange; the banner callbacks reach it only through that getter, so
     * it is never read while null.
     */
    private HomeChange mHomeChange;
    /**
     * Fired in place of navigation by every command that requires login; the view decides how to
     * show the prompt.
     */
    public SingleLiveEvent<Void> mShowLoginDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showLabelDeviceDialog = new SingleLiveEvent<>();

    /**
     * Each icon URL starts as an empty string and stays empty unless requestAppIcon receives an
     * enabled entry with the matching function name.
     */
    public ObservableField<String> urlDoc = new ObservableField<>("");
    public ObservableField<String> urlGap = new ObservableField<>("");
    public ObservableField<String> urlLabel = new ObservableField<>("");
    public ObservableField<String> urlImage = new ObservableField<>("");
    public ObservableField<String> urlWeb = new ObservableField<>("");
    public ObservableField<String> urlTemp = new ObservableField<>("");
    public ObservableField<String> urlOCR = new ObservableField<>("");
    public ObservableField<String> urlPhoto = new ObservableField<>("");
    public ObservableField<String> urlFormula = new ObservableField<>("");
    public ObservableField<String> urlAnswer = new ObservableField<>("");
    public ObservableField<String> urlEnglish = new ObservableField<>("");
    public ObservableField<String> urlErrorbook = new ObservableField<>("");
    public ObservableField<String> urlCourse = new ObservableField<>("");
    public ObservableField<String> urlList = new ObservableField<>("");
    public ObservableField<String> urlStickNote = new ObservableField<>("");
    public ObservableField<String> urlGoods = new ObservableField<>("");

    /**
     * Carry the whole config bean, not only an icon, for the two bottom tabs; they are set only
     * when the icon response contains those entries.
     */
    public SingleLiveEvent<AppIconBean.ContentBean> onTabHome = new SingleLiveEvent<>();
    public SingleLiveEvent<AppIconBean.ContentBean> onTabMine = new SingleLiveEvent<>();

    /**
     * The lambdas here read ixvodorApplication, which is assigned in the constructor after these
     * field initializers run; this works because a command only runs when clicked, after
     * construction.
     */
    public BindingCommand<Void> mDeviceConnect = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Goes to device search only when all four checks agree there is no device: not
            // connected, no device object, and both cached device keys empty. If any one fails it
            // goes to the info screen. For example, a device that is disconnected but still cached
            // under BLUE_DEVICE logs the disconnected event and opens DeviceInfoActivity.
            if (!ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() == null
                    && TextUtils.isEmpty(CacheUtils.BLUE_DEVICE.getValue(ixvodorApplication)) && TextUtils.isEmpty(CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication))) {
                UMengEvent.onEvent("ANDROID_HOME_CONNECT_TYPE","未连接");
                startActivity(DeviceSearchActivity.class);
            } else {
                if (ixvodorApplication.isDeviceConnect()) {
                    UMengEvent.onEvent("ANDROID_HOME_CONNECT_TYPE","已连接");
                }else {
                    UMengEvent.onEvent("ANDROID_HOME_CONNECT_TYPE","断开连接");
                }
                startActivity(DeviceInfoActivity.class);
            }
        }
    });
    /**
     * Instead of naming an activity, passes the fragment's canonical class name to the base
     * class's container helper.
     */
    public BindingCommand mImagePrint = new BindingCommand<>(() -> {
        UMengEvent.onEvent("ANDROID_HOME_CLICK_IMAGE_PRINT");
        startContainerActivity(ImagePrintChooseFragment.class.getCanonicalName());
    });

    public BindingCommand mWrongList = new BindingCommand<>(() -> {
        if (needLogin()) {
            jumpToLogin();
            return;
        }
        UMengEvent.onEvent("ANDROID_HOME_CLICK_ERROR_BOOK");
        startActivity(ErrorBookManagerActivity.class);
    });

    public BindingCommand mEditPaper = new BindingCommand<>(() -> {
        UMengEvent.onEvent("ANDROID_HOME_CLICK_LABEL");
        startActivity(LabelEditorActivity.class);
    });

    /**
     * When the cached device type is the six-inch type, no screen is started; the view gets
     * showLabelDeviceDialog and handles the choice itself.
     */
    public BindingCommand mEditLabel = new BindingCommand<>(() -> {
        UMengEvent.onEvent("ANDROID_HOME_CLICK_GAP_LABEL");
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(this.ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH) {
            showLabelDeviceDialog.call();
        } else {
            startActivity(LabelChooseActivity.class);
        }
    });
    public BindingCommand mFile = new BindingCommand<>(() -> {
        if (needLogin()) {
            jumpToLogin();
            return;
        }
        UMengEvent.onEvent("ANDROID_HOME_FILE_CLICK");
        startActivity(FileListActivity.class);
    });
    public BindingCommand onOcr = new BindingCommand<>(() -> {
        if (needLogin()) {
            jumpToLogin();
            return;
        }
        UMengEvent.onEvent("ANDROID_HOME_ITEM_OCR");
        startActivity(OCRPictureActivity.class);
    });

    /**
     * Opens the shared web screen with a fixed help page and a localized title; it needs no login
     * and logs no event.
     */
    public BindingCommand jumpShuoming = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("url","https://docs.example/static/instructions/label.html");
        bundle.putString("title", BaseApplication.getInstance().getString(R.string.text_mine_use));
        startActivity(WebActivity.class,bundle);
    });

    /**
     * Decides between the dictionary details screen and the dictionary chooser, using cached flags
     * and the cached per-user dictionary list.
     */
    public BindingCommand onEnglish = new BindingCommand<>(() -> {
        if (needLogin()) {
            jumpToLogin();
            return;
        }
        boolean value = CacheUtils.FLAG_FIRST_IN_DICTIONARY.getValue(this.ixvodorApplication);
        // Both cached JSON strings are parsed on every click. loginInfo is non-null here because
        // needLogin has just returned false for the same key.
        List<EnglishLoginDictionaryIdBean> englishLoginDictionaryIdBeans = JSON.parseArray(CacheUtils.FLAG_ENGLISH_DICTIONARY.getValue(BaseApplication.getInstance()), EnglishLoginDictionaryIdBean.class);
        LoginInfo loginInfo = JSON.parseObject(CacheUtils.FLAG_LOGIN_INFO.getValue(BaseApplication.getInstance()), LoginInfo.class);
        // Look up the dictionary last chosen by the logged-in user
        int dictionaryId = -1;
        // In the loop, when several entries share the user id the last one wins. If anything
        // inside throws, for example a null userInfo, the trace is printed and dictionaryId keeps
        // whatever value it held before.
        if(englishLoginDictionaryIdBeans != null && !englishLoginDictionaryIdBeans.isEmpty()) {
            try {
                for (EnglishLoginDictionaryIdBean bean : englishLoginDictionaryIdBeans) {
                    if (loginInfo.userInfo.getUserId() == bean.getUserId()) {
                        dictionaryId = bean.getDictionaryid();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The details screen needs both the first-in flag and a found id. For example, a flag of
        // true with an entry for user 42 pointing at dictionary 7 opens the details screen, while
        // a flag of false opens the chooser whatever the list holds. The id only serves as a found
        // or not-found test and is not passed on.
        if(value && dictionaryId != -1) {
            startActivity(EnglishDictionaryDetailsActivity.class);
        }else {
            startActivity(EnglishDictionaryActivity.class);
        }

    });
    /**
     * The four template commands below open the same TemplatesActivity and differ only in the
     * TemplatesType stored under the "templates" key, which the target screen must read with that
     * same key.
     */
    public BindingCommand mTemplates = new BindingCommand<>(() -> {
        UMengEvent.onEvent("ANDROID_HOME_ITEM_CLICK_COURSE");
        Bundle bundle=new Bundle();
        bundle.putSerializable("templates",TemplatesType.TYPE_COURSE);
        startActivity(TemplatesActivity.class,bundle);
    });
    public BindingCommand mTemplateslist = new BindingCommand<>(() -> {
        UMengEvent.onEvent("ANDROID_HOME_ITEM_CLICK_LIST");
        Bundle bundle=new Bundle();
        bundle.putSerializable("templates",TemplatesType.TYPE_LIST);
        startActivity(TemplatesActivity.class,bundle);
    });
    public BindingCommand mConvenient = new BindingCommand<>(() -> {
        UMengEvent.onEvent("ANDROID_HOME_ITEM_CLICK_STICKY");
        Bundle bundle=new Bundle();
        bundle.putSerializable("templates", TemplatesType.TYPE_CONVENIENT);
        startActivity(TemplatesActivity.class,bundle);
    });
    public BindingCommand mGoodsList = new BindingCommand<>(() -> {
        UMengEvent.onEvent("ANDROID_HOME_ITEM_CLICK_GOODS");
        Bundle bundle=new Bundle();
        bundle.putSerializable("templates",TemplatesType.TYPE_GOODS);
        startActivity(TemplatesActivity.class,bundle);   });
    /**
     * Requires login but logs no analytics event; it opens the photo screen with isPicPrint set to
     * true.
     */
    public BindingCommand mSearchTakeAll = new BindingCommand<>(() -> {
        if (needLogin()) {
            jumpToLogin();
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putBoolean("isPicPrint",true);
        startActivity(GetPhotoActivity.class,bundle);
     });
    public BindingCommand mNetPage = new BindingCommand<>(() -> {
        UMengEvent.onEvent("ANDROID_HOME_ITEM_CLICK_WEB");
        startActivity(WebBrowseManagerActivity.class);
    });
    /**
     * The formula and answer commands share FormulaAnswerActivity and are told apart only by the
     * JumpFormulaType stored under "jump_key".
     */
    public BindingCommand<Void> mFormula = new BindingCommand<>(() -> {
        if (needLogin()) {
            jumpToLogin();
            return;
        }
        UMengEvent.onEvent("ANDROID_HOME_ITEM_CLICK_FORMULA");
        Bundle bundle=new Bundle();
        bundle.putSerializable("jump_key", JumpFormulaType.TYPE_FORMULA);
        startActivity(FormulaAnswerActivity.class,bundle);
    });
    public BindingCommand<Void> mAnswer = new BindingCommand<>(() -> {
        if (needLogin()) {
            jumpToLogin();
            return;
        }
        UMengEvent.onEvent("ANDROID_HOME_ITEM_CLICK_ANSWER");
        Bundle bundle=new Bundle();
        bundle.putSerializable("jump_key", JumpFormulaType.TYPE_ANSWER);
        startActivity(FormulaAnswerActivity.class,bundle);
    });

    private IxvodorApplication ixvodorApplication;

    /**
     * The cast assumes the process's Application is an IxvodorApplication; any other Application
     * type throws ClassCastException here. Because the icon request starts in the constructor,
     * each new instance of this view model fetches the icons once.
     */
    public HomeItemViewModel(Application application, HttpRepository model) {
        super(application, model);
        ixvodorApplication = (IxvodorApplication) application;
        requestAppIcon();
    }

    /**
     * Not synchronized; it is called from the request callbacks as well as from the view.
     */
    public HomeChange getmHomeChange(){
        if(mHomeChange == null){
            mHomeChange = new HomeChange();
        }
        return mHomeChange;
    }

    private void jumpToLogin() {
        mShowLoginDialog.call();
    }


    /**
     * Login counts as present only when the cached login JSON parses to a non-null object; the
     * contents of that object are not checked.
     */
    private boolean needLogin() {
        LoginInfo loginInfo = JSON.parseObject(CacheUtils.FLAG_LOGIN_INFO.getValue(ixvodorApplication), LoginInfo.class);
        if (loginInfo == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Serves only as a holder for the three banner events; its own Void event is never fired here.
     */
    public final class HomeChange extends SingleLiveEvent<Void> {

        private SingleLiveEvent<List<HomeBannerBean.ContentBean>> mADBannerChange;
        private SingleLiveEvent<List<HomeBannerBean.ContentBean>> mBannerChange;
        private SingleLiveEvent<List<HomeBannerBean.ContentBean>> mOpenBannerChange;

        public SingleLiveEvent<List<HomeBannerBean.ContentBean>> getmADBannerChange() {
            // Each getter passes its field to createLiveData and stores the result back, so the
            // field holds whatever instance is handed out and observers and the callbacks share
            // it.
            return mADBannerChange = createLiveData(mADBannerChange);
        }

        public SingleLiveEvent<List<HomeBannerBean.ContentBean>> getmBannerChange() {
            return mBannerChange = createLiveData(mBannerChange);
        }

        public SingleLiveEvent<List<HomeBannerBean.ContentBean>> getmOpenBannerChange() {
            return mOpenBannerChange = createLiveData(mOpenBannerChange);
        }
    }

    private void requestAppIcon() {
        HttpCallRequest.getInstance().callRequest(model.requestIcon(), new HttpCallBack<BaseResponse<AppIconBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppIconBean> baseResponse) {
                // Only responses reported as OK are read, and a null or empty content list ends
                // the method with every field left unchanged.
                if (baseResponse.isOk() ) {
                    List<AppIconBean.ContentBean> content = baseResponse.getResult().getContent();
                    if(content == null || content.isEmpty()){
                        return;
                    }
                    for (AppIconBean.ContentBean bean: content) {
                        // Entries whose status is anything other than 1 are skipped, so a disabled
                        // function keeps its previous or empty icon.
                        if(bean.getStatus() != 1){
                            continue;
                        }
                        // The name checks are independent ifs rather than else-if, but each name
                        // matches at most one branch. If the list repeats a name, the later entry
                        // overwrites the earlier one.
                        if("文档打印".equals(bean.getFunctionName())){
                            urlDoc.set(bean.getIcon());
                        }
                        if("标签打印".equals(bean.getFunctionName())){
                            urlGap.set(bean.getIcon());
                        }
                        if("图文便签".equals(bean.getFunctionName())){
                            urlLabel.set(bean.getIcon());
                        }
                        if("图片打印".equals(bean.getFunctionName())){
                            urlImage.set(bean.getIcon());
                        }
                        if("模板打印".equals(bean.getFunctionName())){
                            urlTemp.set(bean.getIcon());
                        }
                        if("网页打印".equals(bean.getFunctionName())){
                            urlWeb.set(bean.getIcon());
                        }
                        if("文字识别".equals(bean.getFunctionName())){
                            urlOCR.set(bean.getIcon());
                        }
                        if("拍照扫描".equals(bean.getFunctionName())){
                            urlPhoto.set(bean.getIcon());
                        }
                        // The two tab entries publish the whole bean through setValue, which
                        // updates the LiveData directly, so this callback is expected to run on
                        // the main thread.
                        if("首页".equals(bean.getFunctionName())){
                            onTabHome.setValue(bean);
                        }
                        if("我的".equals(bean.getFunctionName())){
                            onTabMine.setValue(bean);
                        }
                        if("公式打印".equals(bean.getFunctionName())){
                            urlFormula.set(bean.getIcon());
                        }
                        if("答题技巧".equals(bean.getFunctionName())){
                            urlAnswer.set(bean.getIcon());
                        }
                        if("英语词典".equals(bean.getFunctionName())){
                            urlEnglish.set(bean.getIcon());
                        }
                        if("错题本".equals(bean.getFunctionName())){
                            urlErrorbook.set(bean.getIcon());
                        }
                        if("课程表".equals(bean.getFunctionName())){
                            urlCourse.set(bean.getIcon());
                        }
                        if("待办清单".equals(bean.getFunctionName())){
                            urlList.set(bean.getIcon());
                        }
                        if("便利贴".equals(bean.getFunctionName())){
                            urlStickNote.set(bean.getIcon());
                        }
                        if("退换货卡".equals(bean.getFunctionName())){
                            urlGoods.set(bean.getIcon());
                        }
                    }
                }

            }


            // Both error and failure are ignored, so the icon fields keep their empty defaults and
            // the view has to cope with empty URLs.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed() {

            }
        }, this, false);
    }



    /**
     * Publishes the ad banner list only when it is non-empty. Empty results, errors and failures
     * all publish nothing, so observers keep their last value or never fire.
     */
    public void requestADBanner(){
        // The banner request differs between the three methods only in its first constructor
        // argument; the other three values are the same in each.
        HttpCallRequest.getInstance().callRequest(model.requestBanner(new BannerRequest(2,1,99,0)), new HttpCallBack<BaseResponse<HomeBannerBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeBannerBean> baseResponse) {
                if (baseResponse.getResult() != null && baseResponse.getResult().getContent() != null && !baseResponse.getResult().getContent().isEmpty()) {
                    getmHomeChange().getmADBannerChange().setValue(baseResponse.getResult().getContent());
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed() {
            }
        }, this, false);
    }

    /**
     * Unlike the other two banner requests, this one publishes null on an empty result, on error
     * and on failure, so observers always get an answer and must handle null.
     */
    public void requestBanner(){
        HttpCallRequest.getInstance().callRequest(model.requestBanner(new BannerRequest(1,1,99,0)), new HttpCallBack<BaseResponse<HomeBannerBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeBannerBean> baseResponse) {
                if (baseResponse.getResult() != null && baseResponse.getResult().getContent() != null && !baseResponse.getResult().getContent().isEmpty()) {
                    getmHomeChange().getmBannerChange().setValue(baseResponse.getResult().getContent());
                } else {
                    getmHomeChange().getmBannerChange().setValue(null);
                }
            }

            @Override
            public void onError() {
                getmHomeChange().getmBannerChange().setValue(null);
            }

            @Override
            public void onFailed() {
                getmHomeChange().getmBannerChange().setValue(null);
            }
        }, this, false);
    }
    /**
     * Publishes null when the list is empty but stays silent on error and failure, so an observer
     * waiting on this event gets no answer when the request fails.
     */
    public void requestOpenADBanner(){
        HttpCallRequest.getInstance().callRequest(model.requestBanner(new BannerRequest(3,1,99,0)), new HttpCallBack<BaseResponse<HomeBannerBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeBannerBean> baseResponse) {
                if (baseResponse.getResult() != null && baseResponse.getResult().getContent() != null && !baseResponse.getResult().getContent().isEmpty()) {
                    // The list goes to mOpenBannerChange, kept apart from the other two banner
                    // events so each banner can be observed on its own.
                    getmHomeChange().getmOpenBannerChange().setValue(baseResponse.getResult().getContent());
                } else {
                    getmHomeChange().getmOpenBannerChange().setValue(null);
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed() {
            }
        }, this, false);
    }

}
