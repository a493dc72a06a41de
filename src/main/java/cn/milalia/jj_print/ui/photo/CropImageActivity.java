/*
 * Shows a photo in a crop view and sends the cropped image where the launch intent's flags say.
 * Depending on those flags it writes back to a caller's output URI, returns a PNG path and crop
 * rectangle as the result, runs Baidu OCR and opens the OCR editor, opens the picture-details
 * screen, or runs a picture search through the view model. Control runs from initData through the
 * permission grant to init, which reads the flags and may compress the file, and then to inData,
 * which decodes, rotates and shows the bitmap. The mode flags and mPath are shared by every
 * handler. OCR requests only go out once the access-token callback has set isLoadToken.
 */
package cn.milalia.jj_print.ui.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BasePhotoActivity;
import cn.milalia.jj_print.bean.OCRBean;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.databinding.CropModelBinding;
import cn.milalia.jj_print.event.FinishEvent;
import cn.milalia.jj_print.takePhoto.model.TImage;
import cn.milalia.jj_print.takePhoto.model.TResult;
import cn.milalia.jj_print.ui.ocr.OCREditActivity;
import cn.milalia.jj_print.ui.photo.model.PictureSearchModel;
import cn.milalia.jj_print.ui.picture.PictureDetailsActivity;
import cn.milalia.jj_print.ui.searchQuestions.JingyouSearchResultActivity;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CommonDialogUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import cn.company.lib.utils.ImageUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import androidx.lifecycle.Observer;
import cn.company.lib.utils.ToastUtils;

public class CropImageActivity extends BasePhotoActivity<CropModelBinding, PictureSearchModel> {

    /**
     * Path of the image being worked on: it starts as the "bitmap" extra, is replaced by the
     * compressed file, and is overwritten with a new temp file by the search and ratio-save
     * actions; mSearchSuccess reads whatever value it holds last.
     */
    private String mPath;
    private boolean isPicPrint = false;
    private boolean isFromPaper = false;
    /**
     * Guards init so the image is loaded once even if agreePermission fires more than once.
     */
    boolean isInit = false;
    private boolean isOnlyCrop = false;
    private boolean isFromHeader = false;
    private boolean isFromOCR = false;
    /**
     * Set only in an access-token onResult callback; doOCRReuqest sends nothing while it is false.
     */
    private boolean isLoadToken = false;
    /**
     * Source image used only in only-crop mode, where the "bitmap" path is empty.
     */
    private Uri mFromUri;
    /**
     * Destination that saveImageUri writes the JPEG to; when null, the activity finishes without
     * setting a result.
     */
    private Uri mSaveUri;

    /**
     * Reads the rotation from mPath, so mPath must already name the file the bitmap came from. The
     * crop view must be measured, which is why callers run this inside imageCrop.post.
     */
    private Bitmap changeBitmap(Bitmap bitmap) {
        /**按拍摄角度旋转图片，宽度小于裁剪控件时按比例放大*/
        int readPictureDegree = FileUtils.readPictureDegree(mPath);
        Bitmap bm = FileUtils.rotatingImageView(readPictureDegree, bitmap);
        if (bm.getWidth() < binding.imageCrop.getWidth()) {
            // Keeps the aspect ratio while matching the view width: a 500x1000 bitmap in a
            // 1080-wide view gives ratio 0.5, so height = 1080 / 0.5 = 2160 and the bitmap is
            // scaled to 1080x2160.
            int height = (int) (binding.imageCrop.getWidth() / ((float) bm.getWidth() / bm.getHeight()));
            bm = Bitmap.createScaledBitmap(bm, binding.imageCrop.getWidth(), height, true);
        }
        return bm;
    }

    /**
     * Picks the display mode in a fixed priority: only-crop first, then OCR, then picture print,
     * then the default crop. The search handler later dispatches in the same order.
     */
    private void inData() {
        if (isOnlyCrop) {
            binding.imageCrop.post(() -> {
                try {
                    showDialog("");
                    // The URI image is written to a temp file at quality 100 so that the
                    // path-based compressor can process it.
                    Bitmap bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mFromUri);
                    String fileName = FileUtils.createTempPath();
                    boolean isSave = FileUtils.writeImage(bm, fileName, 100);
                    if (isSave) {
                        // The decoded original is recycled once saved, since the compressed file
                        // is decoded again below.
                        bm.recycle();
                        ImageUtils.compressWithRx(fileName, value -> {
                            File newFile = (File) value;
                            dismissDialog();
                            // mPath must point at the compressed file before changeBitmap runs,
                            // because the rotation is read from that path.
                            mPath = newFile.getAbsolutePath();
                            Bitmap newBitmap = BitmapFactory.decodeFile(mPath);
                            newBitmap = changeBitmap(newBitmap);
                            binding.imageCrop.setImageBitmap(newBitmap);
                            // Locks the crop frame to 1:1, 150 ms after the bitmap is set, so the
                            // ratio is applied to the newly loaded image.
                            new Handler().postDelayed(() -> {
                                binding.imageCrop.setFixedAspectRatio(true);
                                binding.imageCrop.setAspectRatio(1, 1);
                            }, 150);
                        });
                    } else {
                        // A failed write closes the activity without setting any result.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            });


        } else {
            // OCR mode swaps the action icon and starts fetching the access token in parallel with
            // showing the image. If the token fetch fails, isLoadToken stays false and later OCR
            // taps only close the loader.
            if (isFromOCR) {
                binding.imageSearch.setImageResource(R.drawable.ic_ocr_crop);

                OCR.getInstance(ixvodorApplication).initAccessToken(new OnResultListener<AccessToken>() {
                    @Override
                    public void onResult(AccessToken accessToken) {
                        isLoadToken = true;
                        Logger.e("-----onResult------->%s", accessToken.getAccessToken());
                    }

                    @Override
                    public void onError(OCRError ocrError) {
                        Logger.e("-----onError------->" + ocrError.getMessage() + "------------>" + ocrError.getMessage());
                    }
                }, ixvodorApplication);


                binding.imageCrop.post(() -> {
                    Bitmap newBitmap = BitmapFactory.decodeFile(mPath);
                    newBitmap = changeBitmap(newBitmap);
                    binding.imageCrop.setImageBitmap(newBitmap);
                });
                // Returning here keeps the picture-print and default branches from also running.
                return;
            }
            // Picture-print mode replaces the default bottom bar with the one holding the OCR,
            // print and search buttons. It fetches the token as well, so that the OCR button can
            // work.
            if (isPicPrint) {
                binding.layoutBottom.setVisibility(View.GONE);
                binding.layoutTop.setVisibility(View.VISIBLE);
                binding.layoutBottomPic.setVisibility(View.VISIBLE);


                OCR.getInstance(ixvodorApplication).initAccessToken(new OnResultListener<AccessToken>() {
                    @Override
                    public void onResult(AccessToken accessToken) {
                        isLoadToken = true;
                        Logger.e("-----onResult------->%s", accessToken.getAccessToken());
                    }

                    @Override
                    public void onError(OCRError ocrError) {
                        Logger.e("-----onError------->" + ocrError.getMessage() + "------------>" + ocrError.getMessage());
                    }
                }, ixvodorApplication);


                binding.imageCrop.post(() -> {
                    Bitmap newBitmap = BitmapFactory.decodeFile(mPath);
                    newBitmap = changeBitmap(newBitmap);
                    binding.imageCrop.setImageBitmap(newBitmap);
                });

            } else {
                // Default crop: images from the paper flow are shown as decoded, without rotation
                // or upscaling.
                binding.imageCrop.post(() -> {
                    Bitmap newBitmap = BitmapFactory.decodeFile(mPath);
                    if (!isFromPaper)
                        newBitmap = changeBitmap(newBitmap);
                    binding.imageCrop.setImageBitmap(newBitmap);
                    if (isFromHeader) {
                        new Handler().postDelayed(() -> {
                            binding.imageCrop.setFixedAspectRatio(true);
                            binding.imageCrop.setAspectRatio(1, 1);
                        }, 150);
                    }
                    // When the caller asks for it, the ratio-picking panel replaces the normal
                    // controls.
                    boolean isShowCrop = getIntent().getBooleanExtra("isShowCrop", false);
                    if (isShowCrop) {
                        binding.layoutParent.setBackgroundColor(getResources().getColor(R.color.color_777777));
                        showCropChangeDialog();
                    }
                });
            }
        }

    }

    /**
     * A newly taken photo replaces mPath with its first image and is shown as decoded, without
     * compression or rotation. An empty or null image list leaves the current image unchanged.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImages() == null || result.getImages().isEmpty()) {
            return;
        }
        TImage image = result.getImages().get(0);
        mPath = image.getOriginalPath();
        Bitmap bitmap = BitmapFactory.decodeFile(mPath);
        binding.imageCrop.setImageBitmap(bitmap);


    }

    /**
     * Copies every mode flag and URI from the intent before any image work starts, because inData
     * and the click handlers read only these fields.
     */
    private void init() {
        Intent intent = getIntent();
        if (null != intent) {
            mPath = intent.getStringExtra("bitmap");
            isFromPaper = intent.getBooleanExtra("isFromPaper", false);
            isPicPrint = intent.getBooleanExtra("isPicPrint", false);
            isFromOCR = intent.getBooleanExtra("isOCR", false);
            isOnlyCrop = intent.getBooleanExtra("onlyCrop", false);
            isFromHeader = intent.getBooleanExtra("is1to1", false);
            mFromUri = intent.getParcelableExtra("imageUri");
            mSaveUri = intent.getParcelableExtra("outPutUri");
            // Picture-print and empty-path launches skip compression; an empty path is the
            // only-crop case, which loads from mFromUri instead. Otherwise the file is compressed
            // and inData runs in the callback, so a null result leaves the crop view empty.
            if (isPicPrint || TextUtils.isEmpty(mPath)) {
                inData();
            } else {
                ImageUtils.compressWithRx4MB(mPath, value -> {
                    File newFile = (File) value;
                    if (newFile != null) {
                        Logger.e("-----------size-->%s", newFile.length());
                        mPath = newFile.getAbsolutePath();
                        inData();
                    }
                });
            }

        }
    }

    /**
     * Asks for READ/WRITE_EXTERNAL_STORAGE below API 33 and READ_MEDIA_IMAGES from API 33 on. A
     * refusal finishes the activity.
     */
    @Override
    public void initData() {
        super.initData();
        requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void agreePermission(String permission) {
                if (isInit) {
                    return;
                }
                init();
                isInit = true;
            }

            @Override
            public void refusePermission(String permission) {
                finish();
            }

            @Override
            public void shouldShowRequestPermission(String permission) {

            }
        }, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? perms : perms_api33);
    }

    /**
     * Writes the crop to mSaveUri as JPEG quality 90. setResultUri runs whenever no IOException is
     * thrown, and an IOException sets result code 404 instead. Every path then recycles the bitmap
     * and finishes.
     */
    private void saveImageUri(Bitmap bitmap) {
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
                setResultUri(mSaveUri);
            } catch (IOException ex) {
                setResultException(ex);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (bitmap != null) {
            bitmap.recycle();
        }

        finish();
    }

    /**
     * Connects view-model events and button clicks to the crop view and to the search, OCR and
     * print flows.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Logs the analytics event that matches the mode, then turns the image by 90 degrees with
        // animation.
        viewModel.rotation.observe(this, aVoid -> {
            if (isPicPrint) {
                UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE_CROP", "90旋转");
            } else if (isFromOCR) {
                UMengEvent.onEvent("ANDROID_OCR_CROP", "90旋转");
            }
            binding.imageCrop.rotateImageWithAnimation(90);

        });
        // Cropping and file writing run on a worker thread, and the mode is chosen in inData's
        // priority order.
        viewModel.search.observe(this, aVoid -> new Thread(() -> {
            Bitmap bitmap = binding.imageCrop.getCroppedImage();
            if (isOnlyCrop) {

                runOnUiThread(() -> showDialog(""));

                saveImageUri(bitmap);
                dismissDialog();
                return;
            }

            // A fresh temp path replaces mPath so that mSearchSuccess sends the file that was
            // actually searched.
            mPath = FileUtils.createTempPath();
            if (isPicPrint) {
                runOnUiThread(() -> {
                    loadingGifDialog(getString(R.string.text_detailing));
                });

                // The picture-print and OCR flows write PNG, while the search flow uses
                // writeImage.
                boolean isWrite = FileUtils.writeImagePng(bitmap, mPath, 100);
                if (isWrite) {
                    dismissGifDialog();
                    Intent intent = new Intent(this, PictureDetailsActivity.class);
                    intent.putExtra("path", mPath);
                    startActivity(intent);
                } else {
                    dismissGifDialog();
                }
                return;
            }

            if (isFromOCR) {
                loadingFileDialog(getString(R.string.dialog_ocr_file));
                // OCR writes the file and starts recognition on a further thread; on a write
                // failure only the loader is closed.
                new Thread(() -> {
                    boolean isWrite = FileUtils.writeImagePng(bitmap, mPath, 100);
                    if (isWrite) {
                        UMengEvent.onEvent("ANDROID_OCR_CROP", "文字识别");

                        doOCRReuqest(new File(mPath));
                    } else {
                        dismissFileLoading();
                    }
                }).start();
                return;
            }

            runOnUiThread(() -> {
                loadingFileDialog(getString(R.string.text_searching));
            });


            boolean isWrite = FileUtils.writeImage(bitmap, mPath, 100);
            if (isWrite) {
                // The outcome comes back through mSearchSuccess, onResultDialog, onRefuseDialog
                // and onErrorDialog, and onSearchFinish closes the loader.
                viewModel.doPicSearch(mPath);
            } else {
                dismissFileLoading();
            }

        }).start());

        // No-result dialog: the right button opens picture details for the path string the view
        // model sent; the left button only closes the dialog.
        viewModel.onResultDialog.observe(this, s -> new AppDialogBuilder(this)
                .isShowTitle(false)
                .setContent(R.string.dialog_search_no_result)
                .setLeftString(R.string.dialog_cancel)
                .setRightString(R.string.dialog_search_print)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(CropImageActivity.this, PictureDetailsActivity.class);
                        intent.putExtra("path", s);
                        startActivity(intent);

                    }
                })
                .build()
                .show());

        viewModel.onResultDialog.observe(this, s -> {
        });

        // Refusal dialog: confirming closes the activity.
        viewModel.onRefuseDialog.observe(this, aVoid -> new AppDialogBuilder(this)
                .isShowTitle(false)
                .setContent(R.string.dialog_search_refuse)
                .setRightString(R.string.dialog_confirm_zhidao_point)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        finish();
                    }
                })
                .build()
                .show());

        // The search-failed dialog's callback closes the activity.
        viewModel.onErrorDialog.observe(this, aVoid -> CommonDialogUtils.showSearchFailedDialog(CropImageActivity.this, CropImageActivity.this::finish));

        // Close button: logs an event in OCR mode, then finishes with no result.
        binding.imageRechoose.setOnClickListener(v -> {
            if (isFromOCR) {
                UMengEvent.onEvent("ANDROID_OCR_CROP", "关闭按钮");
            }
            finish();
        });
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.imageTop);

        // Closes the file loader whenever the view model reports that a search finished.
        viewModel.onSearchFinish.observe(this, aVoid -> dismissFileLoading());
        /**
         * 识别的点击
         */
        binding.layoutOCR.setOnClickListener(v -> {
            if (isPicPrint) {
                UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE_CROP", "识别");

            }
            loadingFileDialog(getString(R.string.dialog_ocr_file));

            // Crops and writes a PNG to its own temp path for OCR, leaving mPath unchanged.
            new Thread(() -> {
                Bitmap bitmap = binding.imageCrop.getCroppedImage();
                String path = FileUtils.createTempPath();
                boolean isWrite = FileUtils.writeImagePng(bitmap, path, 100);
                if (isWrite) {
                    UMengEvent.onEvent("ANDROID_OCR_CROP", "文字识别");
                    doOCRReuqest(new File(path));
                } else {
                    dismissFileLoading();
                }
            }).start();


        });


        /**
         * 印刷错题的点击
         */
        binding.layoutPicture.setOnClickListener(v -> {
            if (isPicPrint) {
                UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE_CROP", "打印错题");

            }
            loadingGifDialog(getString(R.string.text_detailing));
            // Print button: the cropped PNG goes to picture details; on a write failure only the
            // loader is closed.
            new Thread(() -> {
                Bitmap bitmap = binding.imageCrop.getCroppedImage();
                String path = FileUtils.createTempPath();
                boolean isWrite = FileUtils.writeImagePng(bitmap, path, 100);
                if (isWrite) {
                    dismissGifDialog();
                    Intent intent = new Intent(this, PictureDetailsActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                } else {
                    dismissGifDialog();
                }
            }).start();


        });

        /**
         * 搜题的点击
         */
        binding.layoutSearch.setOnClickListener(v -> {
            if (isPicPrint) {
                UMengEvent.onEvent("ANDROID_PHOTO_SEARCH_COMBINE_CROP", "搜题");

            }
            loadingFileDialog(getString(R.string.text_searching));
            // mPath changes only after the write succeeds, so search results are paired with the
            // file that was searched.
            new Thread(() -> {
                Bitmap bitmap = binding.imageCrop.getCroppedImage();
                String path = FileUtils.createTempPath();
                boolean isWrite = FileUtils.writeImage(bitmap, path, 100);
                if (isWrite) {
                    mPath = path;
                    viewModel.doPicSearch(path);
                } else {
                    dismissFileLoading();
                }
            }).start();


        });

        viewModel.mSearchSuccess.observe(this, new Observer<List<SubjectBean>>() {
            @Override
            public void onChanged(List<SubjectBean> bean) {
                Intent intent = new Intent(CropImageActivity.this, JingyouSearchResultActivity.class);
                intent.putExtra("list", (Serializable) bean);
                // Passes mPath, which each search sets to the cropped file it searched.
                intent.putExtra("path", mPath);
                intent.putExtra("isColor", true);
                startActivity(intent);
            }
        });

    }

    /**
     * Permission set used below API 33; perms_api33 is used from API 33 on.
     */
    private String[] perms = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private String[] perms_api33 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES
    };
    /**
     * Index of the chosen ratio, 0 to 5 in the order free, 1:1, 3:4, 4:3, 9:16, 16:9. It only sets
     * the analytics label logged on save.
     */
    int type = 0;


    /**
     * Shows the ratio panel. Save writes a PNG and returns path, width and crop rectangle with
     * RESULT_OK. A null crop finishes without a result, and a failed write leaves the activity
     * open.
     */
    private void showCropChangeDialog() {
        UMengEvent.onEvent("ANDROID_IMAGE_PRINT_CROP_SCALE", "自由");

        binding.layoutBottom.setVisibility(View.GONE);
        binding.layoutDialog.setVisibility(View.VISIBLE);

        binding.imageFinish.setOnClickListener(v -> finish());
        binding.imageSave.setOnClickListener(v -> {

            // The event name depends on isFromPaper, and the label comes from type.
            switch (type) {
                case 0:
                    UMengEvent.onEvent(isFromPaper ? "ANDROID_PAPER_PRINT_CROP_SCALE" : "ANDROID_IMAGE_PRINT_CROP_SCALE", "自由");

                    break;
                case 1:
                    UMengEvent.onEvent(isFromPaper ? "ANDROID_PAPER_PRINT_CROP_SCALE" : "ANDROID_IMAGE_PRINT_CROP_SCALE", "1:1");

                    break;
                case 2:
                    UMengEvent.onEvent(isFromPaper ? "ANDROID_PAPER_PRINT_CROP_SCALE" : "ANDROID_IMAGE_PRINT_CROP_SCALE", "3:4");

                    break;
                case 3:
                    UMengEvent.onEvent(isFromPaper ? "ANDROID_PAPER_PRINT_CROP_SCALE" : "ANDROID_IMAGE_PRINT_CROP_SCALE", "4:3");

                    break;
                case 4:
                    UMengEvent.onEvent(isFromPaper ? "ANDROID_PAPER_PRINT_CROP_SCALE" : "ANDROID_IMAGE_PRINT_CROP_SCALE", "9:16");
                    break;
                case 5:
                    UMengEvent.onEvent(isFromPaper ? "ANDROID_PAPER_PRINT_CROP_SCALE" : "ANDROID_IMAGE_PRINT_CROP_SCALE", "16:9");
                    break;
            }
            Bitmap bitmap = binding.imageCrop.getCroppedImage();
            if (bitmap == null) {
                finish();
                return;
            }
            showDialog("");
            mPath = FileUtils.createTempPngPath();
            boolean ret = FileUtils.writeImagePng(bitmap, mPath, 100);
            if (ret) {
                dismissDialog();
                Intent intent = new Intent();
                intent.putExtra("path", mPath);
                //裁剪后图片的宽
                int width = binding.imageCrop.getBitmapWidth();
                intent.putExtra("width", width);
                //裁剪框位置信息
                intent.putExtra("recf", binding.imageCrop.getActualCropRect());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                dismissDialog();
            }
        });
        // Each radio button stores its index in type; every choice except free also locks the crop
        // frame to its ratio.
        binding.layoutGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_free:
                    type = 0;
                    binding.imageCrop.setFixedAspectRatio(false);
                    binding.imageCrop.setAspectRatio(1, 1);
                    break;
                case R.id.radio_1to1:
                    type = 1;
                    binding.imageCrop.setFixedAspectRatio(true);
                    binding.imageCrop.setAspectRatio(1, 1);
                    break;
                case R.id.radio_3to4:
                    type = 2;
                    binding.imageCrop.setFixedAspectRatio(true);
                    binding.imageCrop.setAspectRatio(3, 4);
                    break;
                case R.id.radio_4to3:
                    type = 3;

                    binding.imageCrop.setFixedAspectRatio(true);
                    binding.imageCrop.setAspectRatio(4, 3);
                    break;
                case R.id.radio_9to16:
                    type = 4;

                    binding.imageCrop.setFixedAspectRatio(true);
                    binding.imageCrop.setAspectRatio(9, 16);
                    break;
                case R.id.radio_16to9:
                    type = 5;

                    binding.imageCrop.setFixedAspectRatio(true);
                    binding.imageCrop.setAspectRatio(16, 9);
                    break;
            }
        });

    }

    /**
     * Builds a request with direction and language detection on. Without a loaded token it only
     * closes the loader and shows no message.
     */
    private void doOCRReuqest(File file) {

        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(file);
        param.setDetectLanguage(true);
        if (isLoadToken) {
            OCR.getInstance(ixvodorApplication).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {

                @Override
                public void onResult(GeneralResult result) {
                    dismissFileLoading();
                    // A null or empty word list counts as a failure and shows the failure toast.
                    if (result.getWordList() == null || result.getWordList().isEmpty()) {
                        ToastUtils.showShortSafe(R.string.text_ocr_failed);
                        return;
                    }
                    ArrayList<OCRBean> list = new ArrayList<>();
                    // Each recognised line becomes one OCRBean, in result order, and the editor
                    // gets both the list and the image path.
                    for (WordSimple bean : result.getWordList()) {
                        list.add(new OCRBean(bean.getWords()));
                    }
                    Intent intent = new Intent(CropImageActivity.this, OCREditActivity.class);
                    intent.putExtra("ocrlist", list);
                    intent.putExtra("path", file.getAbsolutePath());
                    startActivity(intent);

                }

                @Override
                public void onError(OCRError error) {
                    dismissFileLoading();
                    Logger.e("---------333333------->%s", error.getMessage());
                    ToastUtils.showShortSafe(R.string.text_ocr_failed);
                }
            });
        } else {
            dismissFileLoading();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_crop_image;
    }

    @Override
    public int initVariableId() {
        return 13;
    }

    @Override
    public PictureSearchModel initModel() {
        // The view model comes from the app factory and is scoped to this activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(PictureSearchModel.class);
    }

    private void setResultException(Throwable t) {
        // Errors are reported with result code 404 and the Throwable under "error".
        setResult(404, new Intent().putExtra("error", t));
    }

    private void setResultUri(Uri uri) {
        // Success hands the caller the same URI it passed as "outPutUri", under "output".
        setResult(Activity.RESULT_OK, new Intent().putExtra("output", uri));
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    /**
     * Any FinishEvent posted on the EventBus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMethod(FinishEvent event) {
        finish();
    }
}
