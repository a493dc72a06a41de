/*
 * Lets the user adjust a picture for printing. It decodes the image whose path comes in the
 * intent, renders it through a fixed chain of grayscale, brightness and contrast GPU filters, and
 * shows the result. Rotation, flips and cropping replace the unfiltered source bitmap, and the
 * chain is then rendered again from it. The brightness and contrast sliders change filter
 * parameters in place and render from the same source. The latest rendered bitmap is what the
 * preview button writes to file for the print preview. init runs only after the storage
 * permissions are granted, and the editing actions use the objects it creates.
 */
package cn.milalia.jj_print.ui.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.preview.fragment.ImagePrintPreviewFragment;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.TextSeekBar;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

public class ImagePrintEditActivity extends BaseTitleActivity {
    /**
     * Ties the crop screen started in onViewClicked to its answer in onActivityResult.
     */
    private static final int REQUEST_CODE = 0x12;
    /**
     * Pen sizes in pixels, converted from dip once when the class is first loaded, so the
     * application instance must already exist at that point.
     */
    public static float PEN_SIZE_25 = DensityUtils.dip2px(BaseApplication.getInstance(), 25f);
    public static float PEN_SIZE_20 = DensityUtils.dip2px(BaseApplication.getInstance(), 20f);
    public static float PEN_SIZE_15 = DensityUtils.dip2px(BaseApplication.getInstance(), 15f);
    public static float PEN_SIZE_8 = DensityUtils.dip2px(BaseApplication.getInstance(), 8f);
    public static float PEN_SIZE_6 = DensityUtils.dip2px(BaseApplication.getInstance(), 6f);
    public static float PEN_SIZE_4 = DensityUtils.dip2px(BaseApplication.getInstance(), 4f);
    /**
     * Filled by ButterKnife.bind in initData, and shows the current filtered bitmap.
     */
    @BindView(R.id.image_show)
    ImageView imageShow;

    /**
     * 灰度滤镜
     */
    GPUImageGrayscaleFilter gpuImageGrayscaleFilter;
    /**
     * 亮度滤镜
     */
    GPUImageBrightnessFilter lightFilter;
    /**
     * 对比度
     */
    GPUImageContrastFilter duibiFilter;
    /**
     * Holds the source image and the filter group; each render reads the current values of the
     * filter fields below.
     */
    private GPUImage gpuImage;

    /**
     * 第一次进入的图片
     */
    private Bitmap mFirstBitmap;
    /**
     * The picture without filters, which the filters are rendered from; rotate, flip and crop
     * change it.
     */
    private Bitmap mSourceBitmap;
    /**
     * 亮度
     */
    private float mLightChange = 0f;
    /**
     * 对比度
     */
    private float mDuibiChnage = 1f;

    /**
     * 亮度进度
     */
    private int lightPro = 100;
    /**
     * 对比度
     */
    private int duibiPro = 100;

    private boolean isFromPaper = false;

    /**
     * Set once init has run, so a repeated permission callback does not decode the image and build
     * the filters again.
     */
    boolean isInit = false;

    /**
     * Called from the permission callback. It reads the intent, installs the preview-print button,
     * decodes the source image and builds the filter chain, then renders and shows the first
     * result. With no intent the activity just closes.
     */
    private void init() {
        Intent intent = this.getIntent();
        if (intent == null) {
            this.finish();
            return;
        }
        this.isFromPaper = intent.getBooleanExtra("isFromPaper", false);
        //预览打印
        mSimpleTitleBarBuilder.setRightDrawable(R.drawable.ic_pic_preview_print).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is written unless a printer is connected.
                if (!isDeviceConnect())
                    return;
                try {
                    MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT");
                    // The filtered bitmap, not the source, is saved at quality 100, and its path
                    // goes to the preview screen. If the write returns false or throws, the
                    // preview is not opened and the error is only logged.
                    String path = FileUtils.createSaveDatabaseImagePath();
                    if (FileUtils.writeImage(mFirstBitmap, path, 100)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_PATH", path);
                        bundle.putBoolean("shouldChangePoint", true);
                        startPreviewActivity(ImagePrintPreviewFragment.class.getCanonicalName(), bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The path comes from the "images" extra; the decoded bitmap stays unfiltered as the
        // render source.
        mSourceBitmap = BitmapFactory.decodeFile(intent.getStringExtra("images"));
        gpuImageGrayscaleFilter = new GPUImageGrayscaleFilter();
        lightFilter = new GPUImageBrightnessFilter(mLightChange);
        duibiFilter = new GPUImageContrastFilter(mDuibiChnage);
        // The filters are applied in this order: grayscale, then brightness, then contrast. The
        // starting values 0 and 1 leave brightness and contrast unchanged, so the first render is
        // only gray.
        List<GPUImageFilter> filters = new ArrayList<>();
        filters.add(gpuImageGrayscaleFilter);
        filters.add(lightFilter);
        filters.add(duibiFilter);
        gpuImage = new GPUImage(this);
        // setImage comes before the filter and the render, so the first getBitmapWithFilterApplied
        // has a picture to work on.
        gpuImage.setImage(mSourceBitmap);
        gpuImage.setFilter(new GPUImageFilterGroup(filters));
        gpuImage.requestRender();
        // mFirstBitmap is the filtered result that is shown and printed; each later change is
        // rendered again from mSourceBitmap.
        mFirstBitmap = gpuImage.getBitmapWithFilterApplied();
        imageShow.setImageBitmap(mFirstBitmap);
    }

    /**
     * Only the source changes here; callers follow with setBitmap to render and show it.
     */
    private void rotateImage(int rotation) {
        this.mSourceBitmap = BitmapPicUtils.rotateBitmap(rotation, mSourceBitmap);
    }

    /**
     * Rotate, flip and crop replace the source image; the filters are rendered again from it.
     */
    private void setBitmap() {
        gpuImage.setImage(mSourceBitmap);
        gpuImage.requestRender();
        // The brightness and contrast set earlier stay in the filters, so they carry over to the
        // rotated, flipped or cropped picture.
        mFirstBitmap = gpuImage.getBitmapWithFilterApplied();
        imageShow.setImageBitmap(mFirstBitmap);
    }

    /**
     * Opens the brightness and contrast sheet. The radio group switches which slider is visible,
     * and each slider updates its own filter and renders again as it moves.
     */
    private void showChangeImageDialog() {
        BottomPopupDialog dialog = new BottomPopupDialog(this, R.layout.dialog_change_light, false);
        dialog.setViewClickListener(R.id.image_close, v -> dialog.dismiss());
        TextSeekBar light = dialog.findViewById(R.id.seek_light);
        TextSeekBar duibi = dialog.findViewById(R.id.seek_duibi);
        ((RadioGroup) dialog.findViewById(R.id.group_change)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two radio buttons leave visibility as it is.
                switch (checkedId) {
                    case R.id.radio_duibi:
                        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT_GROW_DUIBI");
                        light.setVisibility(View.GONE);
                        duibi.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_light:
                        MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT_GROW_LIGHT");
                        light.setVisibility(View.VISIBLE);
                        duibi.setVisibility(View.GONE);
                        break;
                }
            }
        });
        light.setBeginAndEnd(-100, 100);
        light.setProgressStart(TextSeekBar.ProgressStart.MIDDLE);
        light.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 100 is the middle of the bar and means no brightness change. Below the
                // middle the value runs from about -0.33 at 0 up to about -0.003 at 99, and above it
                // from about 0.003 at 101 up to 0.33 at 200.
                if (progress == 100) {
                    mLightChange = 0;
                }
                if (progress < 100) {
                    // Progress 99 gives about -0.003 while 100 gives 0.
                    mLightChange = (progress - 100) / 300f;
                }
                if (progress > 100) {
                    mLightChange = (progress - 100) / 300f;
                }
                // Remembered so that reopening the sheet puts the slider back where it was.
                lightPro = progress;
                // Changing the parameter on the filter already in the group is enough, so the
                // group is not rebuilt. mFirstBitmap again becomes what the preview button prints.
                lightFilter.setBrightness(mLightChange);
                gpuImage.requestRender();
                mFirstBitmap = gpuImage.getBitmapWithFilterApplied();
                imageShow.setImageBitmap(mFirstBitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        duibi.setBeginAndEnd(-100, 100);
        duibi.setProgressStart(TextSeekBar.ProgressStart.MIDDLE);
        duibi.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress linearly to contrast. Progress 100 gives 1.0, which is unchanged,
                // as the field starts; 0 gives 0.5 and 200 gives 1.5.
                mDuibiChnage = progress / 200f + 0.5f;
                duibiFilter.setContrast(mDuibiChnage);
                gpuImage.requestRender();
                mFirstBitmap = gpuImage.getBitmapWithFilterApplied();
                imageShow.setImageBitmap(mFirstBitmap);
                duibiPro = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Sets each slider to its remembered position. Both listeners are already attached here,
        // so any callback this fires uses the same remembered values.
        light.setProgress(lightPro);
        duibi.setProgress(duibiPro);
        dialog.show();
    }

    /**
     * 弹出旋转图片的弹出框
     */
    private void showRotationImageDialog() {
        // Each button changes mSourceBitmap and then calls setBitmap at once, so the filtered
        // result updates with every tap.
        BottomPopupDialog dialog = new BottomPopupDialog(this, R.layout.dialog_change_rotation, false);
        dialog.setViewClickListener(R.id.text_rotation, v -> {
            MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT_DIALOG_ROTATION");
            rotateImage(90);
            setBitmap();
        });
        dialog.setViewClickListener(R.id.text_left_right, v -> {
            MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT_DIALOG_LR");
            mSourceBitmap = BitmapPicUtils.reverseImage(mSourceBitmap, -1, 1);
            setBitmap();
        });
        dialog.setViewClickListener(R.id.text_top_bottom, v -> {
            MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT_DIALOG_TB");
            mSourceBitmap = BitmapPicUtils.reverseImage(mSourceBitmap, 1, -1);
            setBitmap();
        });
        dialog.setViewClickListener(R.id.image_close, v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void initData() {
        // Views must be bound before init, because init writes to imageShow.
        ButterKnife.bind(this);
        requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void agreePermission(String permission) {
                if (isInit)
                     return;
                init();
                isInit = true;
            }

            @Override
            public void refusePermission(String permission) {
                // Without storage access the image path cannot be decoded, so the screen closes.
                finish();
            }

            @Override
            public void shouldShowRequestPermission(String permission) {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop or another request leaves the current image as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The crop screen returns the path of the cropped file, and the source image is
            // replaced by it.
            mSourceBitmap = BitmapFactory.decodeFile(data.getStringExtra("path"));
            setBitmap();
        }
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain image_show and the three buttons handled in onViewClicked.
        return R.layout.activity_image_print_edit;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int getTitleRes() {
        return R.string.title_image_beauty;
    }


    @Override
    public void initViewObservable() {

    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @OnClick({R.id.layout_grow, R.id.layout_rotation, R.id.layout_crop})
    public void onViewClicked(View view) {
        // The ids come from the @OnClick list. Crop goes through a temporary file and
        // CropImageActivity; the other two open bottom sheets.
        switch (view.getId()) {
            case R.id.layout_crop://剪裁
                MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT_CROP");
                try {
                    // Cropping works on the unfiltered source, so the cropped file comes back as a
                    // new source, and setBitmap applies the filters to it again.
                    String path = FileUtils.createTempPath();
                    // The source image is written at quality 100 to a temporary file, which is
                    // then handed to the crop screen; if the write fails, nothing opens.
                    boolean result = FileUtils.writeImage(mSourceBitmap, path, 100);
                    if (result) {
                        Intent intent = new Intent(this, CropImageActivity.class);
                        intent.putExtra("bitmap", path);
                        intent.putExtra("isShowCrop", true);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_grow://美化
                MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT_GROW");
                showChangeImageDialog();
                break;
            case R.id.layout_rotation://旋转
                MobclickAgent.onEvent(BaseApplication.getInstance(), "ANDROID_IMAGE_PRINT_ROTATION");
                showRotationImageDialog();
                break;
        }
    }

}
