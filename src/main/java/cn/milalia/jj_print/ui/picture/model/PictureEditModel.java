/*
 * Drives the picture editing screen: it builds the bottom tiles, maps a tapped tile's position to
 * a command, and opens the next screen for the current image. The host screen supplies the image
 * path, the color flag and the scroll layout through setters, and the commands read those values
 * when they run. The constructor that takes a repository also requests the OCR access token, and
 * text recognition proceeds only after that token has arrived. Results reach the view in two ways:
 * by starting an activity directly, or by posting to the single-shot live events, such as the
 * search result bundle and the dialog toggles.
 */
package cn.milalia.jj_print.ui.picture.model;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.OCRBean;
import cn.milalia.jj_print.bean.PictureEditBottomBean;
import cn.milalia.jj_print.bean.XuekeResultBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.errorBook.ErrorBooksScreenActivity;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.labelEditor.LabelEditorActivity;
import cn.milalia.jj_print.ui.ocr.OCREditActivity;
import cn.milalia.jj_print.ui.picture.widget.PictureScrollLayout;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.data.IntentDataUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.base.AppManager;
import cn.company.lib.utils.ImageUtils;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class PictureEditModel extends BaseViewModel<HttpRepository> {

    /**
     * Fired with no value: onResultDialog when a successful search returns no result list, and
     * onErrorDialog when the search response is not OK.
     */
    public SingleLiveEvent onResultDialog = new SingleLiveEvent();
    public SingleLiveEvent onRefuseDialog = new SingleLiveEvent();
    public SingleLiveEvent onErrorDialog = new SingleLiveEvent();
    /**
     * Show or hide the progress dialog for OCR and for search; this class only hides the search
     * one, in every search callback.
     */
    public SingleLiveEvent<Boolean> onShowDialog = new SingleLiveEvent();
    public SingleLiveEvent<Boolean> onShowSearchDialog = new SingleLiveEvent();

    /**
     * Carries the search result bundle with the list, path and isColor keys for the view to open
     * the result screen.
     */
    public SingleLiveEvent<Bundle> mJumpSearchResult = new SingleLiveEvent();
    /**
     * Image being edited, read by every command, so setPath must run first; a null path makes new
     * File(path) throw in onOcr.
     */
    private String path;

    /**
     * Bottom tiles in display order; the index in this list is the position onItemClick receives
     * from the adapter.
     */
    public ObservableList<PictureEditBottomItemModel> observableList = new ObservableArrayList<>();
    /**
     * Binds each tile to the item layout through the itemPicBottom variable.
     */
    public ItemBinding<PictureEditBottomItemModel> itemBinding = ItemBinding.of(BR.itemPicBottom, R.layout.item_pic_edit_bottom);

    private PictureScrollLayout pictureScrollLayout;

    private boolean isColor = false;

    /**
     * Set from the OCR SDK callback once the access token arrives; until then onOcr hides its
     * dialog and does nothing.
     */
    private boolean isLoadToken = false;


    /**
     * This constructor creates no tiles and requests no OCR token; only the repository constructor
     * does both.
     */
    public PictureEditModel(Application application) {
        super(application);
    }

    public PictureEditModel(Application application, HttpRepository repository) {
        super(application, repository);
        createBottomItem();

        // The token request is asynchronous, so an OCR tap right after construction can still find
        // isLoadToken false.
        initOCRToken(application);
    }

    private void initOCRToken(Application application) {
        OCR.getInstance(application).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                isLoadToken = true;
                Logger.e("-----onResult------->");
            }
            @Override
            public void onError(OCRError error) {
                // A failed request leaves isLoadToken false, so later OCR taps on this instance do
                // nothing.
                Logger.e("-----onError------->" + error.getMessage() + "------------>" + error.getMessage());
            }

        }, application);
    }

    /**
     * 创建底部
     */
    private void createBottomItem() {
        // The order of adds fixes the positions: error book is 0, OCR is 1 and insert paper is 2,
        // matching the switch in onItemClick.
        PictureEditBottomItemModel errorBookItem = new PictureEditBottomItemModel(PictureEditModel.this, new PictureEditBottomBean(R.drawable.ic_pic_edit_error, BaseApplication.getInstance().getString(R.string.text_home_error_book)));
        observableList.add(errorBookItem);

        PictureEditBottomItemModel ocrItem = new PictureEditBottomItemModel(PictureEditModel.this, new PictureEditBottomBean(R.drawable.ic_pic_edit_ocr, BaseApplication.getInstance().getString(R.string.text_ocr)));
        observableList.add(ocrItem);

        PictureEditBottomItemModel insertPaperItem = new PictureEditBottomItemModel(PictureEditModel.this, new PictureEditBottomBean(R.drawable.icc_pic_edit_paper, BaseApplication.getInstance().getString(R.string.text_insert_paper)));
        observableList.add(insertPaperItem);
    }

    public void onItemClick(int position) {
        // Positions without a case do nothing. The positions are those of createBottomItem's
        // tiles, which offer no search.
        switch (position) {
            case 0://错题本
                onAddClick.execute();
                break;
            case 1://OCR
                onOcr.execute();
                break;
            case 2://插入纸条
                onPaper.execute();
                break;
        }
    }

    public void setColor(boolean color) {
        isColor = color;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Must be set before the insert paper tile is used, since insertPaper calls getContentEntity
     * on it, and a null layout throws there.
     */
    public void setPictureScrollLayout(PictureScrollLayout pictureScrollLayout) {
        this.pictureScrollLayout = pictureScrollLayout;
    }

    //错题本
    public BindingCommand onAddClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the error book screen in add mode with the current path and color flag as
            // extras.
            UMengEvent.onEvent("ANDROID_TAKE_DETAILS_EDIT_TO_OTHER", "错题本");
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            bundle.putSerializable("modify", ErrorBooksScreenActivity.ModifyType.TYPE_ADD);
            bundle.putBoolean("isColor", isColor);
            startActivity(ErrorBooksScreenActivity.class, bundle);
        }
    });


    /**
     * No bottom tile maps to this command, so search starts only through a binding to it.
     */
    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            UMengEvent.onEvent("ANDROID_TAKE_DETAILS_EDIT_TO_OTHER", "搜题");
            search();
        }
    });

    public BindingCommand onOcr = new BindingCommand(() -> {
        UMengEvent.onEvent("ANDROID_TAKE_DETAILS_EDIT_TO_OTHER", "识别");
        // The dialog is shown first and hidden on every exit: at once when there is no token, or
        // in either recognition callback.
        onShowDialog.setValue(true);

        if (isLoadToken) {
            GeneralBasicParams param = new GeneralBasicParams();
            // Asks the SDK to detect the image orientation and the text language along with the
            // words.
            param.setDetectDirection(true);
            param.setImageFile(new File(path));
            param.setDetectLanguage(true);

            OCR.getInstance(BaseApplication.getInstance()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    onShowDialog.setValue(false);
                    // A missing or empty word list counts as failure, so OCREditActivity is never
                    // opened without lines.
                    if (result.getWordList() == null || result.getWordList().isEmpty()) {
                        ToastUtils.showShortSafe(R.string.text_ocr_failed);
                        return;
                    }

                    ArrayList<OCRBean> ocrBeans = new ArrayList<>();

                    // Each recognized line becomes one OCRBean, kept in the order the SDK returns
                    // them.
                    for (WordSimple wordSimple : result.getWordList()) {
                        ocrBeans.add(new OCRBean(wordSimple.getWords()));
                    }

                    // Passes HomeActivity to finishOtherActivity for the study theme and
                    // GapHomeActivity for any other theme before opening the editor.
                    if (CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance()) == ThemeTypeConstant.THEME_STUDY) {
                        AppManager.getAppManager().finishOtherActivity(HomeActivity.class);
                    } else {
                        AppManager.getAppManager().finishOtherActivity(GapHomeActivity.class);
                    }

                    Intent intent = new Intent();
                    intent.setClass(BaseApplication.getInstance(), OCREditActivity.class);
                    intent.putExtra("ocrlist", ocrBeans);
                    intent.putExtra("path", path);
                    // The intent's component is set against the application context, not an
                    // activity, and Android needs the new-task flag to launch from such a context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                @Override
                public void onError(OCRError error) {
                    onShowDialog.setValue(false);
                    Logger.e("---------333333------->" + error.getMessage());
                    ToastUtils.showShortSafe(R.string.text_ocr_failed);
                }
            });
        } else {
            // Without a token the dialog is hidden again and no message is shown.
            onShowDialog.setValue(false);
        }
    });

    public BindingCommand onPaper = new BindingCommand(() -> {
        insertPaper();
    });

    /**
     * Makes the same home-activity choice as onOcr, then opens the label editor with the image
     * path as an extra.
     */
    private void insertPaper() {
        UMengEvent.onEvent("ANDROID_TAKE_DETAILS_EDIT_TO_OTHER", "插入纸条");
        if (CacheUtils.FLAG_THEME_TYPE.getValue(BaseApplication.getInstance()) == ThemeTypeConstant.THEME_STUDY) {
            AppManager.getAppManager().finishOtherActivity(HomeActivity.class);
        } else {
            AppManager.getAppManager().finishOtherActivity(GapHomeActivity.class);
        }
        Intent intent = new Intent(BaseApplication.getInstance(), LabelEditorActivity.class);
        intent.putExtra("imagePath", path);
        // The content entity goes through IntentDataUtils under the key entity, not as an intent
        // extra.
        IntentDataUtils.getInstance().putData("entity", pictureScrollLayout.getContentEntity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Compresses the image, sends the compressed file to the search request, and reports through
     * the events. OK with no list opens the no-result dialog, OK with a list posts
     * mJumpSearchResult, and a response that is not OK opens the error dialog.
     */
    public void search() {
        UMengEvent.onEvent("ANDROID_JINGYOU_INTERFACE", "学科网搜题");
        ImageUtils.compressWithRx150(path, o -> {
            // The compression callback hands back an untyped object, which is cast to File here.
            File file = (File) o;
            HttpCallRequest.getInstance()
                    .callRequest(HttpJingyouRepository
                                    .instance().requestTakePic(file.getAbsolutePath()),
                            new HttpCallBack<BaseResponse<List<XuekeResultBean>>>() {
                                @Override
                                public void onSuccess(BaseResponse<List<XuekeResultBean>> data) {
                                    onShowSearchDialog.setValue(false);
                                    if (data.isOk()) {
                                        if (null == data.getResult()) {
                                            onResultDialog.call();
                                        } else {
                                            // Each result contributes only its subject bean, kept
                                            // in result order.
                                            ArrayList<Object> xuekeResultBeans = new ArrayList<>();
                                            for (XuekeResultBean xuekeResultBean : data.getResult()) {
                                                xuekeResultBeans.add(xuekeResultBean.getJingyouSubjectBean());
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("list", xuekeResultBeans);
                                            bundle.putString("path", path);
                                            bundle.putBoolean("isColor", isColor);
                                            mJumpSearchResult.setValue(bundle);
                                        }
                                    } else {
                                        onErrorDialog.call();
                                    }
                                }

                                @Override
                                public void onFailed() {
                                    // Failure and error both hide the search dialog and differ
                                    // only in the toast text.
                                    onShowSearchDialog.setValue(false);
                                    ToastUtils.showShortSafe(R.string.toast_failed);
                                }

                                @Override
                                public void onError() {
                                    onShowSearchDialog.setValue(false);
                                    ToastUtils.showShortSafe(R.string.toast_error);
                                }
                            }, PictureEditModel.this);
        });
    }
}
