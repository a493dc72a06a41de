/*
 * Shows one wrong-question entry passed in through the launching Intent: its image, its tag chips
 * and, when the entry has a title or an answer, its question text, with buttons to edit, print,
 * run text recognition, insert a paper slip and match the question. initData reads the entry and
 * the tag map from the extras, gives both to the view model, requests an OCR access token and
 * loads the image with Glide into mOldBitmap. The OCR, insert and match handlers each write
 * mOldBitmap to a temporary file before acting. Each value from the view model's singleLiveEvent
 * replaces the shown entry and rebuilds the tag chips through setTags. An EventBus
 * UpdateErrorDetailsEvent swaps in a new tag map and calls viewModel.getModifyErrorBook(true).
 */
package cn.milalia.jj_print.ui.errorBook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.ErrorBooksScreenBean;
import cn.milalia.jj_print.bean.ErrorTagsBean;
import cn.milalia.jj_print.bean.OCRBean;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.databinding.ErrorBookDetailsBinding;
import cn.milalia.jj_print.event.UpdateErrorDetailsEvent;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookDetailsViewModel;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelModel;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.labelEditor.LabelEditorActivity;
import cn.milalia.jj_print.ui.ocr.OCREditActivity;
import cn.milalia.jj_print.ui.photo.GetPhotoActivity;
import cn.milalia.jj_print.ui.preview.fragment.ErrorDetailsImagePrintFragment;
import cn.milalia.jj_print.ui.searchQuestions.JingyouSearchResultActivity;
import cn.milalia.jj_print.ui.searchQuestions.PrintPreviewActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.ShowImageDialog;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayoutAdapter;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import cn.company.lib.base.AppManager;
import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

/**
 * 错题详情
 */
public class ErrorBookDetailsActivity extends BaseActivity<ErrorBookDetailsBinding, ErrorBookDetailsViewModel> {

    /**
     * The entry on screen, first read from the extras and then replaced by every value
     * singleLiveEvent emits; the edit and print handlers check it for null.
     */
    private ErrorBookListBean.ListBean errorBookListBean;
    /**
     * Tag groups keyed by Integer, read by setTags; replaced from the extras and by
     * UpdateErrorDetailsEvent, and the edit handler puts an empty map in place of null before
     * passing it on.
     */
    HashMap<Integer, ErrorTagsBean> labelsBeanList = new HashMap<>();
    /**
     * Set to true only in an access-token callback and never reset; doOCRReuqest sends no
     * recognition request until it is true.
     */
    private boolean isLoadToken; //标识是否获取到tolen
    /**
     * The bitmap as Glide delivered it, before the scaling and cropping done for display; it stays
     * null until the first load finishes.
     */
    private Bitmap mOldBitmap; //错题详情图片

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_error_book_details;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return BR.errorDetailsModel;
    }

    @Override
    public ErrorBookDetailsViewModel initModel() {
        // The view model is scoped to this activity and built through the app's factory.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(ErrorBookDetailsViewModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without extras the activity finishes at once and none of the loading below happens.
        if (null != intent && intent.getExtras() != null) {
            StatusBarUtil.setTransparentForImageView(this, binding.layoutTop);
            Bundle bundle = intent.getExtras();
            errorBookListBean = (ErrorBookListBean.ListBean) bundle.getSerializable("ErrorBookListBean");
            // Bundle.getSerializable returns null for a missing key, which is why later code
            // checks this map for null.
            labelsBeanList = (HashMap<Integer, ErrorTagsBean>) bundle.getSerializable("labelsBeanList");
            viewModel.setErrorBookListBean(errorBookListBean);
            viewModel.setLabelsBeanList(labelsBeanList);
            // The token arrives asynchronously, so the OCR button can be tapped before isLoadToken
            // is set; doOCRReuqest then asks for the token again.
            OCR.getInstance(ixvodorApplication).initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken accessToken) {
                    isLoadToken = true;
                    Logger.e("-----onResult------->");
                }

                @Override
                public void onError(OCRError ocrError) {
                    Logger.e("-----onError------->" + ocrError.getMessage() + "------------>" + ocrError.getMessage());
                }
            }, ixvodorApplication);
            // The load runs from the view's message queue, and the scaling below reads imagePic's
            // width and height at that time.
            binding.imagePic.post(() -> {
                Glide.with(this).asBitmap().load(errorBookListBean.getIamges()).apply(new RequestOptions()
                        .placeholder(R.drawable.ic_loading_image)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            // Width over height, for example 800 by 1200 gives about 0.667.
                            float imageAspectRatio = (float) resource.getWidth() / resource.getHeight();
                            mOldBitmap = resource;
                            //标记为刷题的错题缩放
                            if (errorBookListBean != null && !TextUtils.isEmpty(errorBookListBean.getTitle())) {
                                // Only entries with a title are scaled: the width is matched to
                                // imagePic and the height keeps the ratio. With an 800 by 1200
                                // image and a 600 by 500 view, the result is 600 by 900.
                                Bitmap scaleBitmap = Bitmap.createScaledBitmap(resource, binding.imagePic.getWidth(), (int) (binding.imagePic.getWidth() / imageAspectRatio), true);
                                if (scaleBitmap.getHeight() > binding.imagePic.getHeight()) {
                                    // Too tall for the view, so only the top rows are kept: in the
                                    // example the 600 by 900 bitmap is cut to 600 by 500.
                                    resource = Bitmap.createBitmap(scaleBitmap, 0, 0, scaleBitmap.getWidth(), binding.imagePic.getHeight(), null, false);
                                } else {
                                    resource = scaleBitmap;
                                }
                            }
                            // Entries without a title show the bitmap as loaded, unscaled.
                            binding.imagePic.setImageBitmap(resource);
                        }
                    }
                });
            });
        } else {
            finish();
        }
    }

    @Override
    public void initViewObservable() {
        //返回
        binding.imageBack.setOnClickListener(v -> finish());
        //编辑
        binding.imageEdit.setOnClickListener(v -> {
            // Editing needs an entry; nothing opens while it is null.
            if (errorBookListBean == null)
                return;
            if (labelsBeanList == null) {
                labelsBeanList = new HashMap<>();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("labelsBeanList", labelsBeanList);
            bundle.putSerializable("errorBookListBean", errorBookListBean);
            Intent errorIntent = new Intent(ErrorBookDetailsActivity.this, ModifyErrorLabelActivity.class);
            errorIntent.putExtras(bundle);
            startActivity(errorIntent);
        });
        //标签赋值
        viewModel.singleLiveEvent.observe(this, listBean -> {
            errorBookListBean = listBean;
            setTags();
            // An entry with neither answer nor title is treated as image-only: the
            // similar-question text is hidden and the insert-slip button shown. Otherwise
            // layoutScroll receives the six text fields.
            if (errorBookListBean != null && TextUtils.isEmpty(errorBookListBean.getAnswer()) && TextUtils.isEmpty(errorBookListBean.getTitle())) {
                binding.textSimilar.setVisibility(View.GONE);
                binding.layoutInsert.setVisibility(View.VISIBLE);
            } else {
                binding.layoutInsert.setVisibility(View.GONE);
                binding.textSimilar.setVisibility(View.VISIBLE);
                binding.layoutScroll.setData(listBean.getTitle(), listBean.getAnswer(), listBean.getPoint(), listBean.getAnalysis(), listBean.getComment(), listBean.getOption());
            }
        });
        //显示照片
        viewModel.showImage.observe(this, imageUrl -> new ShowImageDialog(this, imageUrl,
                true, ShowImageDialog.IntoType.TYPE_DETAILS, true).show());
        //打印
        binding.layoutPrint.setOnClickListener(v -> {
            // Printing stops here whenever isDeviceConnect() returns false.
            if (!isDeviceConnect()) return;
            // Image-only entries are printed as a picture: the image is loaded again at full size,
            // saved at quality 100 and opened in the image print preview. Other entries go to
            // PrintPreviewActivity with the whole entry.
            if (errorBookListBean != null && TextUtils.isEmpty(errorBookListBean.getAnswer()) && TextUtils.isEmpty(errorBookListBean.getTitle())) {
                Glide.with(this).asBitmap().load(errorBookListBean.getIamges()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        String path = FileUtils.createTempPath();
                        boolean isSave = FileUtils.writeImage(resource, path, 100);
                        // If saving fails, nothing opens and no message is shown.
                        if (isSave) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_PATH", path);
                            // KEY_CHANGE is true only when getErrorBackage() returns 2.
                            bundle.putBoolean("KEY_CHANGE", errorBookListBean.getErrorBackage() == 2);
                            startPreviewActivity(ErrorDetailsImagePrintFragment.class.getCanonicalName(), bundle);
                        }
                    }
                });
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("errorBookListBean", errorBookListBean);
                bundle.putBoolean("fromErrorDetails", true);
                startActivity(PrintPreviewActivity.class, bundle);
            }
        });
        //文字识别
        binding.layoutOcr.setOnClickListener(v -> {
            // The loading dialog opens first; it is closed on a failed save below, or by
            // doOCRReuqest in each of its outcomes.
            loadingFileDialog(getString(R.string.dialog_ocr_file));
            UMengEvent.onEvent("ANDROID_ERROE_DETAILS_CLICK_TYPE", "文字识别");
            String path = FileUtils.createTempPath();
            // The unscaled mOldBitmap is written, not the cropped bitmap shown on screen.
            boolean isSave = FileUtils.writeImage(mOldBitmap, path, 100);
            if (isSave) {
                doOCRReuqest(new File(path));
            } else {
                dismissFileLoading();
            }
        });
        //插入纸条
        binding.layoutInsert.setOnClickListener(v -> {
            UMengEvent.onEvent("ANDROID_ERROE_DETAILS_CLICK_TYPE", "插入纸条");
            String path = FileUtils.createTempPath();
            boolean isSave = FileUtils.writeImage(mOldBitmap, path, 100);
            if (isSave) {
                // Under THEME_STUDY finishOtherActivity is given HomeActivity, otherwise
                // GapHomeActivity, before the label editor starts.
                if (CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication).intValue() == ThemeTypeConstant.THEME_STUDY) {
                    AppManager.getAppManager().finishOtherActivity(HomeActivity.class);
                } else {
                    AppManager.getAppManager().finishOtherActivity(GapHomeActivity.class);
                }
                // The Intent is built from the application context and carries
                // FLAG_ACTIVITY_NEW_TASK; the editor receives the saved image path under
                // "imagePath".
                Intent intent = new Intent(BaseApplication.getInstance(), LabelEditorActivity.class);
                intent.putExtra("imagePath", path);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        //匹配
        binding.layoutSearch.setOnClickListener(v -> {
            UMengEvent.onEvent("ANDROID_ERROE_DETAILS_CLICK_TYPE", "匹配");
            String path = FileUtils.createTempPath();
            boolean isSave = FileUtils.writeImage(mOldBitmap, path, 100);
            if (isSave) {
                // Only the file path goes to the view model; the observers below react to the
                // dialogs, empty state and result bundle it posts.
                viewModel.search(path);
            }
        });
        //搜题弹窗
        viewModel.onRefuseDialog.observe(this, refuseTips -> {
            // The dialog sets only the right button text; confirming closes this activity and the
            // left callback does nothing.
            new AppDialogBuilder(this)
                    .isShowTitle(false)
                    .setContent(R.string.dialog_search_refuse)
                    .setRightString(R.string.dialog_confirm_zhidao_point)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            ErrorBookDetailsActivity.this.finish();
                        }
                    })
                    .build()
                    .show();
        });
        //搜题失败
        viewModel.onErrorDialog.observe(this, errorTips -> {
            // The failure dialog's callback opens GetPhotoActivity with isPicPrint set to true.
            CommonDialogUtils.showSearchFailedDialog(this, () -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPicPrint", true);
                startActivity(GetPhotoActivity.class, bundle);
            });
        });
        //显示搜题动画
        viewModel.onShowSearchDialog.observe(this, show -> {
            // true opens the searching dialog and false closes it.
            if (show) {
                loadingFileDialog(getString(R.string.text_searching));
            } else {
                dismissFileLoading();
            }
        });
        //显示空数据
        viewModel.noData.observe(this, o -> {
            // Nothing in this class hides the empty layout again once shown.
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        });
        //匹配详情
        viewModel.mJumpSearchResult.observe(this, bundle -> {
            // The bundle built by the view model is passed through unchanged to the result screen.
            Intent intent = new Intent(this, JingyouSearchResultActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Delivered on the main thread because it touches view state. setTags reads labelsBeanList the
     * next time singleLiveEvent emits, so the map is replaced before the request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetails(UpdateErrorDetailsEvent updateDetails) {
        labelsBeanList = updateDetails.getListBeans();
        viewModel.getModifyErrorBook(true);
    }

    /**
     * 显示标签
     */
    private void setTags() {
        // All groups' tags are flattened into one list for a single flow layout.
        ArrayList<ErrorBooksScreenBean.ListBean.LabelsBean> listAllTage = new ArrayList<>();
        if (labelsBeanList != null && !labelsBeanList.isEmpty()) {
            for (ErrorTagsBean errorTagsBean : labelsBeanList.values()) {
                // Groups with type id ID_XUE_KE are left out, as are groups whose list is null or
                // empty. Tag order follows the HashMap's value order.
                if (errorTagsBean.getTypeId() == ModifyErrorLabelModel.ID_XUE_KE || errorTagsBean.getList() == null || errorTagsBean.getList().isEmpty())
                    continue;
                listAllTage.addAll(errorTagsBean.getList());
            }
        }
        // With no tags an empty adapter replaces any tags shown earlier.
            FlowLayoutAdapter<ErrorBooksScreenBean.ListBean.LabelsBean> flowLayoutAdapter = new FlowLayoutAdapter<ErrorBooksScreenBean.ListBean.LabelsBean>(listAllTage) {
                @Override
                public int getItemLayoutID(int position, ErrorBooksScreenBean.ListBean.LabelsBean data) {
                    return R.layout.item_error_books_scrren_tags;
                }

                @Override
                public void bindDataToView(ViewHolder holder, int position, ErrorBooksScreenBean.ListBean.LabelsBean data) {
                    CheckBox checkBox = (CheckBox) holder.getView(R.id.text_tag);
                    // Even positions (0, 2, 4 …) use one background selector and odd positions the
                    // other, so neighbouring chips alternate.
                    if (position % 2 == 0) {
                        checkBox.setBackgroundResource(R.drawable.selector_tag_zi_choose);
                    } else {
                        checkBox.setBackgroundResource(R.drawable.selector_tag_choose);
                    }
                    // Every chip is shown checked so the selectors draw their checked state; taps
                    // do nothing because onItemClick is empty.
                    checkBox.setChecked(true);
                    holder.setText(R.id.text_tag, data.getLabelDesc());
                }

                @Override
                public void onItemClick(int position, ErrorBooksScreenBean.ListBean.LabelsBean data) {

                }
            };
            binding.layoutTags.setAdapter(flowLayoutAdapter);
    }

    /**
     * 文字识别
     */
    private void doOCRReuqest(File imagePath) {
        // 通用文字识别参数设置
        GeneralBasicParams param = new GeneralBasicParams();
        // Direction detection is switched on for the image.
        param.setDetectDirection(true);
        param.setImageFile(imagePath);
        param.setDetectLanguage(true); //是否开启语言自动识别功能
        // Without a token the loading dialog is closed, a failure message is shown and the token
        // is requested again; no recognition request is made.
        if (isLoadToken) {
            // Both callbacks close the loading dialog opened by the OCR button before doing
            // anything else.
            OCR.getInstance(ixvodorApplication).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    dismissFileLoading();
                    // A null or empty word list counts as failure and gets the same toast as an
                    // error.
                    if (result.getWordList() != null && !result.getWordList().isEmpty()) {
                        // Same theme-based finishOtherActivity call as the insert-slip handler,
                        // made before opening the OCR editor.
                        if (CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication).intValue() == ThemeTypeConstant.THEME_STUDY) {
                            AppManager.getAppManager().finishOtherActivity(HomeActivity.class);
                        } else {
                            AppManager.getAppManager().finishOtherActivity(GapHomeActivity.class);
                        }
                        ArrayList<OCRBean> ocrBeans = new ArrayList<>();
                        // One OCRBean per recognized word entry, in the order the result lists
                        // them.
                        for (WordSimple wordSimple : result.getWordList()) {
                            ocrBeans.add(new OCRBean(wordSimple.getWords()));
                        }
                        Intent intent = new Intent(ErrorBookDetailsActivity.this, OCREditActivity.class);
                        intent.putExtra("ocrlist", ocrBeans);
                        // The editor also receives the temporary image file's absolute path.
                        intent.putExtra("path", imagePath.getAbsolutePath());//记录图片地址
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortSafe(R.string.text_ocr_failed);
                    }
                }

                @Override
                public void onError(OCRError error) {
                    dismissFileLoading();
                    ToastUtils.showShortSafe(R.string.text_ocr_failed);
                }
            });
        } else {
            dismissFileLoading();
            ToastUtils.showShortSafe(R.string.text_ocr_failed);
            // The retry only sets isLoadToken; the user must tap the OCR button again for
            // recognition to run.
            OCR.getInstance(ixvodorApplication).initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken accessToken) {
                    isLoadToken = true;
                }

                @Override
                public void onError(OCRError ocrError) {
                    Logger.e("-----onError------->" + ocrError.getMessage());
                }
            }, ixvodorApplication);
        }
    }


    @Override
    public String setUMengTag() {
        // No tag is supplied; null is returned.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Nothing is released here beyond what the superclass does.
        super.onDestroy();
    }
}
