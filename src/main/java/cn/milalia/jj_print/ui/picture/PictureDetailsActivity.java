/*
 * Lets the user adjust a photo in one of two modes: a black version built by
 * ImageOpencvChangeUtils.changeBitmap from a GPUImage-filtered copy, or the colour image. Both are
 * shown in one DoodleView, where a white brush can be painted over them. After permission is
 * granted, init decodes the image named by the "path" extra, derives a starting blur from its
 * aspect ratio and builds the doodle view. Seek bars and colour-removal checkboxes rebuild the
 * black bitmap on a worker thread and swap it into the view. Switching modes parks the current
 * undo and redo items in per-mode lists and restores the other mode's. Saving goes through
 * onSaved, which writes PNG files and opens the next screen with their paths and the current
 * settings.
 */
package cn.milalia.jj_print.ui.picture;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseApplication;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.event.FinishEvent;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.filter.GPUImageBlackColorFilter;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.greenrobot.eventbus.ThreadMode;
import org.opencv.utils.ImageOpencvChangeUtils;

import skin.support.res.SkinCompatResources;

import org.greenrobot.eventbus.Subscribe;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

/**
 * Passed as the listener to the DoodleView built in init, so that view's callbacks arrive in
 * onReady and onSaved.
 */
public class PictureDetailsActivity extends BaseAppActivity implements IDoodleListener {
    @BindView(R.id.text_clear_red)
    CheckBox textClearRed;
    @BindView(R.id.text_clear_blue)
    CheckBox textClearBlue;
    @BindView(R.id.text_clear_color)
    CheckBox textClearColor;
    @BindView(R.id.image_save)
    ImageView imageSave;
    @BindView(R.id.radio_black)
    RadioButton radioBlack;
    @BindView(R.id.radio_other)
    RadioButton radioOther;
    @BindView(R.id.group_black_choose)
    RadioGroup groupBlackChoose;
    @BindView(R.id.layout_black)
    LinearLayout layoutBlack;
    @BindView(R.id.duibi_seek)
    SeekBar duibiSeek;
    @BindView(R.id.layout_duibi)
    LinearLayout layoutDuibi;
    @BindView(R.id.layout_color)
    LinearLayout layoutColor;
    @BindView(R.id.layout_left)
    LinearLayout layoutLeft;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.image_back_clear)
    ImageView imageBackClear;
    @BindView(R.id.image_back_redo)
    ImageView imageBackRedo;
    @BindView(R.id.image_color_clear)
    ImageView imageColorClear;
    @BindView(R.id.image_color_redo)
    ImageView imageColorRedo;
    @BindView(R.id.mySeekBar)
    SeekBar mySeekBar;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.check_duibi)
    CheckBox checkDuibi;
    @BindView(R.id.radio_4)
    RadioButton radio4;
    @BindView(R.id.radio_6)
    RadioButton radio6;
    @BindView(R.id.radio_8)
    RadioButton radio8;
    @BindView(R.id.radio_12)
    RadioButton radio12;
    @BindView(R.id.radio_15)
    RadioButton radio15;
    @BindView(R.id.radio_20)
    RadioButton radio20;
    @BindView(R.id.radio_25)
    RadioButton radio25;
    @BindView(R.id.layout_clear_circle)
    RadioGroup layoutClearCircle;
    @BindView(R.id.check_clear)
    CheckBox checkClear;
    @BindView(R.id.layout_clear)
    FrameLayout layoutClear;
    /**
     * Guards init so a second permission grant does not build a second DoodleView.
     */
    boolean isInit = false;

    /**
     * Brush widths in pixels, converted from dp once when the class loads, so
     * BaseApplication.getInstance() must already return a context by then. At density 3, for
     * example, PEN_SIZE_12 is 36 px.
     */
    public static float PEN_SIZE_25 = DensityUtils.dip2px(BaseApplication.getInstance(), 25f);
    public static float PEN_SIZE_20 = DensityUtils.dip2px(BaseApplication.getInstance(), 20f);
    public static float PEN_SIZE_15 = DensityUtils.dip2px(BaseApplication.getInstance(), 15f);
    public static float PEN_SIZE_12 = DensityUtils.dip2px(BaseApplication.getInstance(), 12f);
    public static float PEN_SIZE_8 = DensityUtils.dip2px(BaseApplication.getInstance(), 8f);
    public static float PEN_SIZE_6 = DensityUtils.dip2px(BaseApplication.getInstance(), 6f);
    public static float PEN_SIZE_4 = DensityUtils.dip2px(BaseApplication.getInstance(), 4f);
    private DoodleView mDoodleBack;
    private String imagePath;
    /**
     * mFirstBitmap is the decoded source image, mBlackBitmap the latest black rendering. Only
     * copies of mBlackBitmap are handed to the doodle view, so the kept bitmap stays untouched.
     */
    private Bitmap mBlackBitmap, mFirstBitmap, mPen;
    private GPUImageBlackColorFilter gpuImageBlackColorFilter;
    public static final String DETAILS_KEY = "details_key";
    private GPUImage gpuImage;
    /**
     * blure and blockSize are the two tuning values passed to changeBitmap. size holds the blur
     * slider's upper bound, which getSize sets to twice the starting blur.
     */
    private int blure = 15, blockSize = 45, size = 0;
    private float mDefaultPenSize = PEN_SIZE_12;
    /**
     * The single doodle view is shared by both modes, so each mode's drawn items and redo items
     * are kept here while the other mode is showing.
     */
    private List<IDoodleItem> mItemBlackStack = new ArrayList<>(), mItemBlackRedoStack = new ArrayList<>();
    private List<IDoodleItem> mItemColorStack = new ArrayList<>(), mItemColorRedoStack = new ArrayList<>();
    /**
     * Android 13 and later request READ_MEDIA_IMAGES instead of the legacy storage pair; onCreate
     * picks the array by SDK level.
     */
    private String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] perms_api33 = new String[]{Manifest.permission.READ_MEDIA_IMAGES};

    @Override
    public void onReady(IDoodle doodle) {

    }

    /**
     * 这里是保存涂层按钮的回调
     *
     * @param itemSet  当前的涂鸦
     * @param bitmap   当前doodle的图片
     */
    @Override
    public void onSaved(IDoodle itemSet, Bitmap bitmap, Bitmap drawBgBitmap, Runnable runnable) {
        // All file writing runs off the UI thread. The passed-in runnable runs first, before any
        // bitmap is read. Any exception is caught and printed, so dismissGifDialog at the end
        // always runs and closes the loading dialog opened by the save click.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                    //将文件保存在本地
                    String colorPath = FileUtils.createTempPngPath();
                    // Black mode writes three PNGs: the doodle result, the drawBgBitmap layer, and
                    // the source re-decoded from imagePath. The writes are nested, so a failed
                    // write skips the later files and the launch.
                    if (radioBlack.isChecked()) {
                        // The doodle result is copied to a mutable RGB_565 bitmap before rotation,
                        // so the bitmap passed to this callback is not the one written and
                        // recycled here.
                        Bitmap bitmapss = rotateImage(bitmap.copy(Bitmap.Config.RGB_565, true));
                        Bitmap drawBgBitmaps = rotateImage(drawBgBitmap);
                        Bitmap bitmapsss = rotateImage(BitmapFactory.decodeFile(imagePath));
                        try {
                            if (FileUtils.writeImagePng(bitmapss, colorPath, 100)) {
                                String drawBgPath = FileUtils.createTempPngPath();
                                if (FileUtils.writeImagePng(drawBgBitmaps, drawBgPath, 100)) {
                                    String originPath = FileUtils.createTempPngPath();
                                    if (FileUtils.writeImagePng(bitmapsss, originPath, 100)) {
                                        Intent intent;
                                        // The flag chooses the next screen: when it is true the
                                        // editor opens directly, otherwise PicGuideActivity opens
                                        // first.
                                        if (CacheUtils.FLAG_FIRST_IN_PIC_EDIT.getValue(ixvodorApplication)) {
                                            intent = new Intent(PictureDetailsActivity.this, PictureEditActivity.class);
                                        } else {
                                            intent = new Intent(PictureDetailsActivity.this, PicGuideActivity.class);
                                        }
                                        intent.putExtra("path", colorPath);
                                        // "path" carries the doodle result and "colorPath" carries
                                        // the source image. Blur, block size and the three colour
                                        // flags go along so the next screen knows how the black
                                        // image was made.
                                        intent.putExtra("colorPath", originPath);
                                        intent.putExtra("drawBgPath", drawBgPath);
                                        intent.putExtra("color", false);
                                        intent.putExtra("blur", blure);
                                        intent.putExtra("blockSize", blockSize);
                                        intent.putExtra("red", textClearRed.isChecked());
                                        intent.putExtra("blue", textClearBlue.isChecked());
                                        intent.putExtra("allColor", textClearColor.isChecked());
                                        startActivity(intent);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Rotated or copied bitmaps are recycled whether or not the writes
                            // succeed, to free their pixel memory on this thread.
                            if (bitmapss != null) {
                                bitmapss.recycle();
                            }
                            if (drawBgBitmaps != null) {
                                drawBgBitmaps.recycle();
                            }
                            if (bitmapsss != null) {
                                bitmapsss.recycle();
                            }
                        }
                    } else {
                        // Colour mode saves only the doodle result and marks the launch with
                        // color=true, so no background layer, original or tuning values are
                        // passed.
                        Bitmap bitmaps = rotateImage(bitmap);
                        if (FileUtils.writeImagePng(bitmaps, colorPath, 100)) {
                            Intent intent;
                            if (CacheUtils.FLAG_FIRST_IN_PIC_EDIT.getValue(ixvodorApplication)) {
                                intent = new Intent(PictureDetailsActivity.this, PictureEditActivity.class);
                            } else {
                                intent = new Intent(PictureDetailsActivity.this, PicGuideActivity.class);
                            }
                            intent.putExtra("path", colorPath);
                            intent.putExtra("color", true);
                            startActivity(intent);
                        }
                        if (bitmaps != null) {
                            bitmaps.recycle();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissGifDialog();
            }
        }).start();
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_details);
        ButterKnife.bind(this);
        // The whole screen depends on the permission result: a grant runs init once, a refusal
        // closes the activity.
        requestPermission(new PermissionCallBack() {
            @Override
            public void agreePermission(String perm) {
                if (isInit) {
                    return;
                }
                init();
                isInit = true;
            }

            @Override
            public void refusePermission(String perm) {
                finish();
            }

            @Override
            public void shouldShowRequestPermission(String perm) {

            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? perms_api33 : perms);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    /**
     * Shows the controls for the chosen mode. Black mode shows the blur and colour-removal
     * controls. The brush panel of the active mode is visible only while checkClear is checked,
     * because the later setVisibility calls overwrite the earlier ones. layoutProgress is changed
     * only when checkDuibi is checked, so otherwise its current state is left as it is.
     */
    private void changeView(boolean isBlack) {
        layoutBlack.setVisibility(isBlack ? View.VISIBLE : View.GONE);
        layoutDuibi.setVisibility(isBlack ? View.VISIBLE : View.GONE);
        layoutColor.setVisibility(isBlack ? View.GONE : View.VISIBLE);
        if (checkDuibi.isChecked()) {
            layoutProgress.setVisibility(isBlack ? View.VISIBLE : View.GONE);
        }
        textClearRed.setVisibility(isBlack ? View.VISIBLE : View.GONE);
        textClearBlue.setVisibility(isBlack ? View.VISIBLE : View.GONE);
        textClearColor.setVisibility(isBlack ? View.VISIBLE : View.GONE);
        layoutBlack.setVisibility(isBlack && checkClear.isChecked() ? View.VISIBLE : View.GONE);
        layoutColor.setVisibility(isBlack ? View.GONE : View.VISIBLE);
        if (!isBlack) {
            layoutColor.setVisibility(checkClear.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rebuilds the black bitmap from the GPUImage output with the current blur, block size and
     * colour flags. The slow step runs on a worker thread, and only the view update and dialog
     * dismissal go back to the UI thread.
     */
    private void changeBlackImageColor() {
        // 根据去除颜色的选项重新生成黑白图片
        runOnUiThread(() -> showDialog(""));
        new Thread(() -> {
            mBlackBitmap = ImageOpencvChangeUtils.changeBitmap(gpuImage.getBitmapWithFilterApplied(), blure, blockSize, textClearRed.isChecked(), textClearBlue.isChecked(), textClearColor.isChecked());
            runOnUiThread(() -> {
                mDoodleBack.changeBitmap(mBlackBitmap.copy(Bitmap.Config.RGB_565, true));
                dismissDialog();
            });
        }).start();
    }

    /**
     * Derives the starting blur from width divided by height. Very narrow images (ratio between
     * 0.10 and 0.30) use the finer 0.016 divisor. For example, 1000x4000 gives 0.25 and 0.25/0.016
     * = 15, while 3000x4000 gives 0.75 and 0.75/0.02 = 37.
     */
    private void getSize() {
        // 图片宽高比
        float imageWidthHeightAverage = (float) mFirstBitmap.getWidth() / (float) mFirstBitmap.getHeight();
        if (0.30f > imageWidthHeightAverage && 0.10f < imageWidthHeightAverage) {
            size = (int) (imageWidthHeightAverage / 0.016f);
        } else {
            size = (int) (imageWidthHeightAverage / 0.02f);
        }
        // The blur is capped at 40 (a ratio of 1.5 would give 75). size becomes twice the blur, so
        // the blur slider at 100 reaches 2x the start value; for the 3000x4000 case blure is 37
        // and size 74.
        int value = size > 40 ? 40 : size;
        blure = value;
        size = blure * 2;
    }

    private void init() {
        // 获取初始化未删除颜色的Bitmap
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        imagePath = intent.getStringExtra("path");
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 halves memory compared with ARGB_8888. The image has no alpha to keep.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        mFirstBitmap = BitmapFactory.decodeFile(imagePath, opts);
        // 防止获取失败
        if (mFirstBitmap == null) {
            finish();
            Logger.e("--------bitmap is null and path = %s", imagePath);
            return;
        }
        getSize();
        // The first black rendering runs on the calling thread from a copy of the source. Later
        // rebuilds start from gpuImage.getBitmapWithFilterApplied instead.
        mBlackBitmap = ImageOpencvChangeUtils.changeBitmap(mFirstBitmap.copy(Bitmap.Config.RGB_565, true), blure, blockSize, textClearRed.isChecked(), textClearBlue.isChecked(), textClearColor.isChecked());
        mDoodleBack = new DoodleView(this, mBlackBitmap.copy(Bitmap.Config.RGB_565, true), PictureDetailsActivity.this);
        initDoodle(mDoodleBack);
        layoutContent.addView(mDoodleBack);
        // GPUImage holds the source with the black colour filter. The rebuild paths and the mode
        // switch read its filtered output, so gpuImage must be set up before any listener below
        // can fire.
        gpuImageBlackColorFilter = new GPUImageBlackColorFilter();
        gpuImage = new GPUImage(this);
        gpuImage.setImage(mFirstBitmap);
        gpuImage.setFilter(gpuImageBlackColorFilter);
        // Listeners are attached after the first rendering, so checkbox states coming from the
        // layout do not trigger a rebuild during setup.
        textClearRed.setOnCheckedChangeListener(onCheckedChangeListener);
        textClearBlue.setOnCheckedChangeListener(onCheckedChangeListener);
        textClearColor.setOnCheckedChangeListener(onCheckedChangeListener);
        layoutClearCircle.setOnCheckedChangeListener(onGroupListener);
        groupBlackChoose.setOnCheckedChangeListener(onGroupListener);
        checkDuibi.setOnCheckedChangeListener(onCheckedChangeListener);
        checkClear.setOnCheckedChangeListener(onCheckedChangeListener);

        mySeekBar.setProgressDrawable(SkinCompatResources.getDrawable(ixvodorApplication, R.drawable.shape_picture_progress));
        mySeekBar.setThumb(SkinCompatResources.getDrawable(ixvodorApplication, R.drawable.shape_picture_progress_seek));
        mySeekBar.setThumbOffset(0);
        mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps slider progress onto 0..size and keeps the blur at least 1. With size 30,
                // progress 50 gives 15 and progress 0 gives 1.
                blure = (int) ((size * seekBar.getProgress() / 100f));
                blure = blure == 0 ? 1 : blure;
                showDialog("");
                // Same worker-thread rebuild as changeBlackImageColor, started once the user lifts
                // their finger rather than on every progress step.
                new Thread(() -> {
                    mBlackBitmap = ImageOpencvChangeUtils.changeBitmap(gpuImage.getBitmapWithFilterApplied(), blure, blockSize, textClearRed.isChecked(), textClearBlue.isChecked(), textClearColor.isChecked());
                    runOnUiThread(() -> {
                        mDoodleBack.changeBitmap(mBlackBitmap.copy(Bitmap.Config.RGB_565, true));
                        dismissDialog();
                    });
                }).start();
            }
        });
        duibiSeek.setProgressDrawable(SkinCompatResources.getDrawable(ixvodorApplication, R.drawable.shape_picture_progress));
        duibiSeek.setThumb(SkinCompatResources.getDrawable(ixvodorApplication, R.drawable.shape_picture_progress_seek));
        duibiSeek.setThumbOffset(0);
        duibiSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Block size is 90 percent of progress with a floor of 2. Progress 50 gives the
                // default 45, and progress 1 gives 0, which is raised to 2.
                blockSize = (int) (seekBar.getProgress() * 0.9);
                blockSize = Math.max(2, blockSize);
                showDialog("");
                new Thread(() -> {
                    mBlackBitmap = ImageOpencvChangeUtils.changeBitmap(gpuImage.getBitmapWithFilterApplied(), blure, blockSize, textClearRed.isChecked(), textClearBlue.isChecked(), textClearColor.isChecked());
                    runOnUiThread(() -> {
                        mDoodleBack.changeBitmap(mBlackBitmap.copy(Bitmap.Config.RGB_565, true));
                        dismissDialog();
                    });
                }).start();
            }
        });
        // 初始化画笔笔尖的Bitmap
        Drawable bd = getResources().getDrawable(R.drawable.shape_white_pain);
        // The cast needs shape_white_pain to inflate as a GradientDrawable, or a
        // ClassCastException is thrown here.
        mPen = BitmapUtils.drawableToBitmap((GradientDrawable) bd);
        // Applies StatusBarUtil's transparent status bar handling with layoutLeft as the view
        // passed in.
        StatusBarUtil.setTransparentForImageView(this, layoutLeft);
    }

    private void initDoodle(DoodleView mDoodle) {
        // Only onDrawing reacts. When a stroke is drawn it switches the active mode's undo icon to
        // the white variant, which is the one onViewClicked uses when undo is possible.
        DoodleOnTouchGestureListener touchGestureListener = new DoodleOnTouchGestureListener(mDoodle,
                new DoodleOnTouchGestureListener.ISelectionListener() {
                    @Override
                    public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {

                    }

                    @Override
                    public void onCreateSelectableItem(IDoodle doodle, float x, float y) {

                    }

                    @Override
                    public void onDrawing(boolean isDrawing) {
                        if (radioBlack.isChecked()) {
                            imageBackClear.setImageResource(R.drawable.ic_clear_back_white);
                        } else {
                            imageColorClear.setImageResource(R.drawable.ic_clear_back_white);
                        }
                    }
                });
        DoodleTouchDetector moveDetector = new DoodleTouchDetector(getApplicationContext(), touchGestureListener);
        // The same detector handles default touches and the BRUSH pen. The view starts on TEXT,
        // and check_clear switches it to BRUSH.
        mDoodle.setDefaultTouchDetector(moveDetector);
        mDoodle.bindTouchDetector(DoodlePen.BRUSH, moveDetector);
        mDoodle.setPen(DoodlePen.TEXT);
        // Starting size is PEN_SIZE_12, which matches the default of mDefaultPenSize.
        mDoodle.setSize(PEN_SIZE_12);
        // Zoom is limited to 1x–8x. setClearPen divides by this scale so the brush keeps its
        // on-screen width while zoomed.
        mDoodle.setDoodleMinScale(1.0f);
        mDoodle.setDoodleMaxScale(8.0f);
        mDoodle.setShape(DoodleShape.HAND_WRITE);
        mDoodle.setDrawPathColor(SkinCompatResources.getColor(getApplicationContext(), R.color.doodle_draw_path));
        mDoodle.setColor(new DoodleColor(Color.WHITE)); // 设置画笔颜色
        mDoodle.setEditMode(false); // 不进入编辑模式
    }

    /**
     * Shared by all checkboxes and dispatched on view id. check_clear and check_duibi uncheck each
     * other, and because this listener is attached to both, the uncheck re-enters here with
     * isChecked false.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.text_clear_red:
                case R.id.text_clear_blue:
                case R.id.text_clear_color:
                    // Any change to the colour-removal flags rebuilds the black image.
                    changeBlackImageColor();
                    break;
                case R.id.check_clear:
                    layoutClearCircle.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    if (isChecked) {
                        checkDuibi.setChecked(false);
                    }
                    if (isChecked) {
                        // Turning the eraser on selects the brush, shows the active mode's panel
                        // and reapplies the chosen width at the current zoom. Turning it off goes
                        // back to TEXT and hides both panels.
                        mDoodleBack.setPen(DoodlePen.BRUSH);
                        changeView(radioBlack.isChecked());
                        setClearPen((int) mDefaultPenSize);
                    } else {
                        mDoodleBack.setPen(DoodlePen.TEXT);
                        layoutBlack.setVisibility(View.GONE);
                        layoutColor.setVisibility(View.GONE);
                    }
                    break;
                case R.id.check_duibi:
                    layoutProgress.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    if (isChecked) {
                        checkClear.setChecked(false);
                    }
                    break;
            }
        }
    };
    /**
     * Shared by the mode group and the brush-size group, so it dispatches on checkedId alone.
     */
    private RadioGroup.OnCheckedChangeListener onGroupListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio_black:
                    changeView(true);
                    // Order matters: the outgoing mode's items are read from the view before the
                    // other mode's lists are set. Reversing these steps would overwrite one mode's
                    // undo history with the other's.
                    mItemColorStack = mDoodleBack.getAllItem();
                    mItemColorRedoStack = mDoodleBack.getAllRedoItem();
                    // The black filter is restored on GPUImage so later rebuilds start from
                    // filtered input, while the view gets a copy of the stored black bitmap.
                    gpuImage.setFilter(gpuImageBlackColorFilter);
                    gpuImage.requestRender();
                    mDoodleBack.setItems(mItemBlackStack);
                    mDoodleBack.setRedoItem(mItemBlackRedoStack);
                    mDoodleBack.changeBitmap(mBlackBitmap.copy(Bitmap.Config.RGB_565, true));
                    break;
                case R.id.radio_other:
                    changeView(false);
                    // Colour mode swaps in a plain GPUImageFilter, so the bitmap pushed to the
                    // view is the unfiltered source.
                    gpuImage.setFilter(new GPUImageFilter());
                    gpuImage.requestRender();
                    mItemBlackStack = mDoodleBack.getAllItem();
                    mItemBlackRedoStack = mDoodleBack.getAllRedoItem();
                    mDoodleBack.setRedoItem(mItemColorRedoStack);
                    mDoodleBack.setItems(mItemColorStack);
                    mDoodleBack.changeBitmap(gpuImage.getBitmapWithFilterApplied().copy(Bitmap.Config.RGB_565, true));
                    break;
                case R.id.radio_4:
                    // Each size button stores the width for later eraser toggles and applies it at
                    // once, scaled by the current zoom.
                    mDefaultPenSize = PEN_SIZE_4;
                    setClearPen((int) mDefaultPenSize);
                    break;
                case R.id.radio_6:
                    mDefaultPenSize = PEN_SIZE_6;
                    setClearPen((int) mDefaultPenSize);
                    break;
                case R.id.radio_8:
                    mDefaultPenSize = PEN_SIZE_8;
                    setClearPen((int) mDefaultPenSize);
                    break;
                case R.id.radio_12:
                    mDefaultPenSize = PEN_SIZE_12;
                    setClearPen((int) mDefaultPenSize);
                    break;
                case R.id.radio_15:
                    mDefaultPenSize = PEN_SIZE_15;
                    setClearPen((int) mDefaultPenSize);
                    break;
                case R.id.radio_20:
                    mDefaultPenSize = PEN_SIZE_20;
                    setClearPen((int) mDefaultPenSize);
                    break;
                case R.id.radio_25:
                    mDefaultPenSize = PEN_SIZE_25;
                    setClearPen((int) mDefaultPenSize);
                    break;
            }
        }
    };

    @OnClick({R.id.image_close, R.id.image_back_clear, R.id.image_back_redo, R.id.image_color_clear, R.id.image_color_redo, R.id.image_save, R.id.layout_clear, R.id.layout_duibi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Analytics events record which colour removals were on (black mode only) and which
            // mode was saved. The loading dialog shown before save is closed at the end of
            // onSaved's worker thread.
            case R.id.image_save:
                {
                    if (radioBlack.isChecked()) {
                        if (textClearRed.isChecked()) {
                            UMengEvent.onEvent("ANDROID_TAKE_DETAILS_CLEAR_COLOR", "去红色");
                        }
                        if (textClearBlue.isChecked()) {
                            UMengEvent.onEvent("ANDROID_TAKE_DETAILS_CLEAR_COLOR", "去蓝色");
                        }
                        if (textClearColor.isChecked()) {
                            UMengEvent.onEvent("ANDROID_TAKE_DETAILS_CLEAR_COLOR", "去彩色");
                        }
                    }
                    UMengEvent.onEvent("ANDROID_TAKE_DETAILS_IMAGE_TYPE", radioBlack.isChecked() ? "黑色" : "彩色");
                    loadingGifDialog(getString(R.string.text_detailing));
                    mDoodleBack.save();
                }
                break;
            case R.id.image_back_clear: {
                // Undo acts on the shared view, so it affects only the current mode's items. The
                // undo icon reverts to the plain one when nothing is left, and the redo icon turns
                // white because an item can now be redone.
                if (mDoodleBack.undo()) {
                    // 如果没有撤销项，则取消箭头透明度
                    if (mDoodleBack.getAllItem() == null || mDoodleBack.getAllItem().isEmpty()) {
                        imageBackClear.setImageResource(R.drawable.ic_clear_back);
                    }
                    imageBackRedo.setImageResource(R.drawable.ic_clear_redo_white);
                }
            }
            break;
            case R.id.image_color_clear: {
                if (mDoodleBack.undo()) {
                    // 如果没有撤销项，则取消箭头透明度
                    if (mDoodleBack.getAllItem() == null || mDoodleBack.getAllItem().isEmpty()) {
                        imageColorClear.setImageResource(R.drawable.ic_clear_back);
                    }
                    imageColorRedo.setImageResource(R.drawable.ic_clear_redo_white);
                }
            }
            break;
            case R.id.image_back_redo:
                // Redoes one item. The redo icon reverts when the redo list is empty, and the undo
                // icon turns white because an item now exists.
                if (mDoodleBack.redo(1)) {
                    if (mDoodleBack.getRedoItemCount() == 0) {
                        imageBackRedo.setImageResource(R.drawable.ic_clear_redo);
                    }
                    imageBackClear.setImageResource(R.drawable.ic_clear_back_white);
                }
                break;
            case R.id.image_color_redo:
                if (mDoodleBack.redo(1)) {
                    if (mDoodleBack.getRedoItemCount() == 0) {
                        imageColorRedo.setImageResource(R.drawable.ic_clear_redo);
                    }
                    imageColorClear.setImageResource(R.drawable.ic_clear_back_white);
                }
                break;
            case R.id.layout_clear:
                // Toggling the checkbox runs onCheckedChangeListener, which does the real eraser
                // switching.
                checkClear.setChecked(!checkClear.isChecked());
                break;
            case R.id.image_close:
                finish();
                break;
            case R.id.layout_duibi:
                checkDuibi.setChecked(!checkDuibi.isChecked());
                break;
        }
    }

    /**
     * Turns a portrait bitmap 90° counter-clockwise only when the stored device type is the
     * six-inch one. For example, 1000x2000 becomes 2000x1000. In every other case the same bitmap
     * object is returned unchanged.
     */
    public Bitmap rotateImage(Bitmap bitmap) {
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH && bitmap.getWidth() < bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.setRotate(-90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);//选择-90度旋转
        }
        return bitmap;
    }

    /**
     * Converts a screen width to doodle coordinates. A 36 px brush at 2x zoom is set to 18, so it
     * keeps its on-screen width.
     */
    private void setClearPen(int size) {
        mDoodleBack.setSize(size / mDoodleBack.getAllScale());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMethod(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
