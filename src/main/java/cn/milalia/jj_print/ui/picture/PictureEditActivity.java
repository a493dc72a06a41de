/*
 * Lets the user position and crop one picture in an editable scroll layout, then renders it at
 * printer width for a print preview. initData reads the image paths and filter flags from the
 * intent, builds the picture in layoutScroll and, with no printer linked, shrinks it to half size.
 * Cropping goes out to CropImageActivity; onActivityResult stores the new path and, on a
 * background cropThread, cuts the color and background images to the same region. Printing copies
 * the content into the hidden layoutScrollHide, scales it through chained view posts and waits for
 * any running cropThread first. printImage then writes a PNG and opens the preview, while
 * ViewModel observers show search and loading dialogs.
 */
package cn.milalia.jj_print.ui.picture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.PicEditBinding;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.event.FinishEvent;
import cn.milalia.jj_print.ui.labelEditor.listener.IChildrenViewCallListener;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.photo.GetPhotoActivity;
import cn.milalia.jj_print.ui.picture.adapter.PicBottomItemAdapter;
import cn.milalia.jj_print.ui.picture.model.PictureEditModel;
import cn.milalia.jj_print.ui.preview.fragment.ErrorImagePrintPreviewFragment;
import cn.milalia.jj_print.ui.searchQuestions.JingyouSearchResultActivity;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.PopupDialog;
import cn.milalia.jj_print.widget.filter.GPUImageBlackColorFilter;

import com.ixvodor.rotation_view.RotationView;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.opencv.utils.ImageOpencvChangeUtils;

import org.greenrobot.eventbus.EventBus;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import com.orhanobut.logger.Logger;

public class PictureEditActivity extends BaseTitleActivity<PicEditBinding, PictureEditModel> implements IChildrenViewCallListener {
    /**
     * Request code shared by openImageCutterActivity and onActivityResult, so only the cropper's
     * result is handled there.
     */
    private static final int REQUEST_CODE = 18;
    /**
     * Crop rectangle returned by the cropper; its left and top are where the color and background
     * images are cut after scaling.
     */
    private RectF rectF;
    /**
     * Path of the picture shown and printed; onActivityResult replaces it with the cropped file.
     */
    private String mPath;
    /**
     * 是否是彩色图片
     */
    private boolean isColor = false;
    /**
     * Set during printing to the last RotationView found in the hidden layout, then passed to
     * printImage.
     */
    RotationView rotationView;
    private GPUImage gpuImage;
    private GPUImageFilter gpuImageFilter;
    private GPUImageFilterGroup gpuImageFilterGroup;
    /**
     * Blur strength passed to the OpenCV change in printImage, cast to int there; the intent value
     * defaults to 10.
     */
    private float blur = 10.0f;
    private int blockSize = 45;
    /**
     * The red, blue and allColor flags go to the black color filter in initData and to the OpenCV
     * change in printImage.
     */
    private boolean blue;
    private boolean red;
    private boolean allColor;
    /**
     * When non-empty, printing builds the picture from this color image plus the drawPath
     * background instead of using the plain view snapshot.
     */
    private String colorPath;
    private String drawPath;
    private List<GPUImageFilter> gpuImageFilterArrayList = new ArrayList<>();
    /**
     * Reused for every print; printImage resets it before building a new rotation and translation.
     */
    Matrix matrix = new Matrix();
    private GPUImageBlackColorFilter gpuImageBlackColorFilter;
    /**
     * Center of the last view after the first layout; resizeRotationView writes its halved y back
     * into this same array.
     */
    private int[] initCenter;
    /**
     * Background job that rewrites colorPath and drawPath after a crop; printing must not read
     * those files while it runs.
     */
    private Thread cropThread;


    /**
     * Builds the print bitmap in stages, each posted after the previous layout pass, because view
     * sizes and centers are only valid once layout has run.
     */
    private void createParintBitmap() {
        showDialog("");
        // While a crop is still writing files, a helper thread joins it and then restarts the
        // whole method on the UI thread. The dialog is dismissed first because the restart shows
        // it again.
        if (cropThread != null && cropThread.isAlive()) {
            Thread pending = cropThread;
            new Thread(() -> {
                try {
                    pending.join();
                } catch (InterruptedException ignored) {
                }
                runOnUiThread(() -> {
                    dismissDialog();
                    createParintBitmap();
                });
            }).start();
            return;
        }
        try {
            //获取打印机的打印宽度
            int printerWidth = CommonUtils.getPrinterWidth();
            float linePrinterWidth = printerWidth;
            // Scale from screen to printer pixels; for example, printer width 384 on a 1080 pixel
            // wide layout gives v of about 0.356.
            float v = linePrinterWidth / (float) mChildBinding.layoutScroll.getRelativeLayout().getWidth();
            // The hidden copy gets the same content entity as the visible layout so its children
            // match the edited picture.
            mChildBinding.layoutScrollHide.getScrollView().setScrollOrientation(3);
            EditorParamsEntity contentEntity = mChildBinding.layoutScroll.getContentEntity();
            mChildBinding.layoutScrollHide.setContentEntity(contentEntity);
            //获取布局属性
            ViewGroup.LayoutParams relativeLayoutParams = mChildBinding.layoutScrollHide.getRelativeLayout().getLayoutParams();
            relativeLayoutParams.width = printerWidth;
            // Starting height is the visible height scaled by v plus 10 percent; the layout height
            // is set again later from the last view's bottom edge.
            relativeLayoutParams.height = (int) (mChildBinding.layoutScroll.getRelativeLayout().getHeight() * v * 1.1);
            mChildBinding.layoutScrollHide.post(new Runnable() {
                @Override
                public void run() {
                    //重置容器大小
                    mChildBinding.layoutScrollHide.getRelativeLayout().setLayoutParams(relativeLayoutParams);
                    mChildBinding.layoutScrollHide.getRelativeLayout()
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    // Each RotationView has its center, bitmap and start size
                                    // multiplied by v so its placement matches printer width.
                                    // Shown at half width, a 600 by 400 view becomes 300 by 200 at
                                    // v equal to 0.5.
                                    for (int i = 0; i < mChildBinding.layoutScrollHide.getRelativeLayout().getChildCount(); i++) {
                                        View childAt = mChildBinding.layoutScrollHide.getRelativeLayout()
                                                .getChildAt(i);
                                        if (childAt instanceof RotationView) {
                                            rotationView = (RotationView) childAt;
                                            //获取rotationView的属性  这里是中心点的位置
                                            int[] viewCenterPoint = rotationView.getViewCenterPoint();
                                            viewCenterPoint[0] = (int) (v * viewCenterPoint[0]);
                                            viewCenterPoint[1] = (int) (v * viewCenterPoint[1]);
                                            rotationView.setViewCenterPoint(viewCenterPoint);
                                            //放大图片
                                            rotationView.changeBitmap(v);
                                            //矩形的宽高放大
                                            int rotationWidth = (int) (v * rotationView.getViewStartWidth());
                                            int rotationHeight = (int) (v * rotationView.getViewStartHeight());
                                            rotationView.setBitmapWH(new int[]{rotationWidth, rotationHeight});
                                            rotationView.setViewStartWidth(rotationWidth);
                                            rotationView.setViewStartHeight(rotationHeight);
                                            // In color mode the view draws the cropped picture;
                                            // otherwise it draws the color image, which printImage
                                            // may redraw over.
                                            rotationView.setImageBitmapPathString(isColor ? mPath : colorPath);
                                            // Hides the edit outline so it does not appear in the
                                            // printed snapshot.
                                            rotationView.setShowLine(false);
                                            rotationView.postInvalidate();
                                        }

                                    }
                                    // Waits one more layout pass so getMaxYFromLastView reflects
                                    // the scaled views before the height is fixed.
                                    mChildBinding.layoutScrollHide.getRelativeLayout()
                                            .post(() -> {
                                                mChildBinding.layoutScrollHide.setLayoutViewHeight(mChildBinding.layoutScrollHide.getMaxYFromLastView(), true, null);
                                                // Below API level 28, the print is posted to the
                                                // visible layout right after the height change. From
                                                // 28 on, the hidden layout gets one more pass and
                                                // sets its height again before printing.
                                                if (Build.VERSION.SDK_INT < 28) {

                                                    mChildBinding.layoutScroll.getRelativeLayout()
                                                            .post(() -> {
                                                                printImage(rotationView);
                                                            });

                                                } else {
                                                    mChildBinding.layoutScrollHide.getRelativeLayout()
                                                            .post(() -> {
                                                                mChildBinding.layoutScrollHide.setLayoutViewHeight(mChildBinding.layoutScrollHide.getMaxYFromLastView(), true, null);
                                                                printImage(rotationView);
                                                            });
                                                }

                                            });
                                }
                            });
                }
            });


        } catch (Exception e) {
            // Catches only errors from the synchronous setup above; the posted runnables run
            // later, outside this try.
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        //关闭其他页面
        EventBus.getDefault().post(new FinishEvent());
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Initial setup order matters: paths and flags are read before the graphic view is created
        // from mPath in the posted runnable below.
        mChildBinding.layoutBottomItem.setAdapter(new PicBottomItemAdapter());
        showFirstInDialog();
        mPath = intent.getStringExtra("path");
        colorPath = intent.getStringExtra("colorPath");
        drawPath = intent.getStringExtra("drawBgPath");
        isColor = intent.getBooleanExtra("color", false);
        mChildModel.setColor(isColor);
        // Read as an int extra and widened to the float field.
        blur = intent.getIntExtra("blur", 10);
        blockSize = intent.getIntExtra("blockSize", 45);
        Logger.e("----------------->blur = " + blur);
        red = intent.getBooleanExtra("red", false);
        blue = intent.getBooleanExtra("blue", false);
        allColor = intent.getBooleanExtra("allColor", false);
        // A filter group holding only the black color filter is set on gpuImage, then configured
        // from the red, blue and allColor extras.
        gpuImageBlackColorFilter = new GPUImageBlackColorFilter();
        gpuImageFilterArrayList.add(gpuImageBlackColorFilter);
        gpuImageFilterGroup = new GPUImageFilterGroup(gpuImageFilterArrayList);
        gpuImage = new GPUImage(this);
        gpuImage.setFilter(gpuImageFilterGroup);
        gpuImageBlackColorFilter.clearRed(red);
        gpuImageBlackColorFilter.clearBlue(blue);
        gpuImageBlackColorFilter.clearColor(allColor);

        mChildModel.setPath(mPath);
        mChildModel.setPictureScrollLayout(mChildBinding.layoutScroll);
        mChildBinding.layoutScroll.setIChildrenViewCallListener(this);
        //是否是断联使用
        String towDeviceUnion = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // Treated as disconnected only when there is no current Bluetooth device and no cached
        // second-device value.
        boolean isNoConnect = ixvodorApplication.getMyBluetoothDevice() == null && TextUtils.isEmpty(towDeviceUnion);
        //创建画面
        mChildBinding.layoutScroll.post(new Runnable() {
            @Override
            public void run() {
                // Creates the picture view from mPath once layoutScroll has its size.
                mChildBinding.layoutScroll.createGraphicView(mPath);
                // Below API level 28 the layout height is checked before the center is read; from
                // 28 on it is checked only when connected, since the disconnected path resizes
                // instead.
                if (Build.VERSION.SDK_INT < 28) {
                    mChildBinding.layoutScroll.getRelativeLayout()
                            .post(() -> {
                                mChildBinding.layoutScroll.checkLayoutViewHeight(mChildBinding.layoutScroll.getLastView(), false);
                                mChildBinding.layoutScroll.getRelativeLayout()
                                        .post(() -> {
                                            // A missing last view means no picture was created, so
                                            // the page closes.
                                            if (mChildBinding.layoutScroll.getLastView() == null) {
                                                finish();
                                                return;
                                            }
                                            initCenter = mChildBinding.layoutScroll.getLastView().getViewCenterPoint();
                                            Logger.e("-----init-->" + initCenter[0] + "------------>" + initCenter[1]);
                                            if (isNoConnect) {
                                                resizeRotationView();
                                            }
                                        });
                            });
                } else {
                    mChildBinding.layoutScroll.getRelativeLayout()
                            .post(() -> {
                                if (mChildBinding.layoutScroll.getLastView() == null) {
                                    finish();
                                    return;
                                }
                                initCenter = mChildBinding.layoutScroll.getLastView().getViewCenterPoint();
                                Logger.e("-----init-->" + initCenter[0] + "------------>" + initCenter[1]);
                                if (isNoConnect) {
                                    resizeRotationView();
                                } else {
                                    mChildBinding.layoutScroll.checkLayoutViewHeight(mChildBinding.layoutScroll.getLastView(), false);
                                }
                            });
                }

            }
        });

        // Printing starts only when isDeviceConnect allows it, and an analytics event is logged
        // first.
        mChildBinding.layoutPrint.setOnClickListener(view -> {
            if (!isDeviceConnect()) {
                return;
            }
            UMengEvent.onEvent("ANDROID_TAKE_DETAILS_PRINT");
            createParintBitmap();
        });
    }

    @Override
    public void initViewObservable() {
        // Shown when the model finds no search result; the right button prints the picture
        // instead, subject to the same connection check.
        mChildModel.onResultDialog.observe(this, o -> new AppDialogBuilder(this)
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
                        if (!isDeviceConnect()) {
                            return;
                        }
                        createParintBitmap();
                    }
                })
                .build()
                .show());
        // The only button closes the page.
        mChildModel.onRefuseDialog.observe(this, o -> new AppDialogBuilder(this)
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

        // Retrying opens the photo picker flagged as picture printing.
        mChildModel.onErrorDialog.observe(this, o ->
                CommonDialogUtils.showSearchFailedDialog(this, () -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isPicPrint", true);
                    startActivity(GetPhotoActivity.class, bundle);
                }));
        // Both loading observers share one file-loading dialog and differ only in the message
        // shown.
        mChildModel.onShowDialog.observe(this, show -> {
            if (show) {
                loadingFileDialog(getString(R.string.dialog_ocr_file));
            } else {
                dismissFileLoading();
            }
        });
        mChildModel.onShowSearchDialog.observe(this, show -> {
            if (show) {
                loadingFileDialog(getString(R.string.text_searching));
            } else {
                dismissFileLoading();
            }
        });
        // Opens the search results page with the bundle the model built.
        mChildModel.mJumpSearchResult.observe(this, bundle -> {
            Intent intent1 = new Intent(PictureEditActivity.this, JingyouSearchResultActivity.class);
            intent1.putExtras(bundle);
            startActivity(intent1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful crop; cancelled or other results leave all state unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            //获取到裁切的图片
            mPath = data.getStringExtra("path");
            mChildModel.setPath(mPath);
            rectF = data.getParcelableExtra("recf");
            // Width reported by the cropper; the color and background images are scaled to it so
            // rectF offsets apply to them.
            int recWidth = data.getIntExtra("width", 0);
            Logger.i("----------------->recf = %s", rectF);
            RotationView focusViews = mChildBinding.layoutScroll.getFocusView();
            if (focusViews != null) {
                // Refreshes the focused view only when its image path differs from the new crop.
                if (!focusViews.getImageBitmapPathString().equals(mPath)) {
                    focusViews.setImageBitmapPathString(mPath);
                    focusViews.postInvalidate();
                }
            }
            if (!TextUtils.isEmpty(colorPath)) {
                // Runs off the UI thread and is stored in cropThread so createParintBitmap can
                // wait for it.
                cropThread = new Thread(() -> {
                    Bitmap originolBitmap = BitmapFactory.decodeFile(mPath);
                    Bitmap bitmap = BitmapFactory.decodeFile(colorPath);
                    Bitmap bgBitmap = BitmapFactory.decodeFile(drawPath);
                    // Height keeps the aspect ratio at the new width; a 2000 by 3000 image at
                    // recWidth 1000 gives 1000 / 0.667, about 1500.
                    int bitmapHeight = (int) (recWidth / ((float) bitmap.getWidth() / bitmap.getHeight()));
                    Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, recWidth, bitmapHeight, true);
                    int bitmapBgHeight = (int) (recWidth / ((float) bgBitmap.getWidth() / bgBitmap.getHeight()));
                    Bitmap scaleBgBitmap = Bitmap.createScaledBitmap(bgBitmap, recWidth, bitmapBgHeight, true);
                    // Cut height is capped by the cropped picture's height so both cut images are
                    // no taller than it.
                    int minHeight = Math.min(scaleBitmap.getHeight(), originolBitmap.getHeight());
                    // The region at rectF's corner with the cropped width and minHeight must lie
                    // inside the scaled bitmap, as Bitmap.createBitmap requires. The result
                    // overwrites colorPath so it lines up with the cropped picture.
                    Bitmap newPinggBitmap = Bitmap.createBitmap(scaleBitmap, (int) rectF.left, (int) rectF.top,
                            originolBitmap.getWidth(),
                            minHeight);
                    FileUtils.writeImagePng(newPinggBitmap, colorPath, 100);
                    // The background gets the same cut and overwrites drawPath, keeping it aligned
                    // with the color image for the merge in printImage.
                    Bitmap newPingbgBitmap = Bitmap.createBitmap(scaleBgBitmap, (int) rectF.left, (int) rectF.top,
                            originolBitmap.getWidth(),
                            minHeight);
                    FileUtils.writeImagePng(newPingbgBitmap, drawPath, 100);
                    newPinggBitmap.recycle();
                    originolBitmap.recycle();
                    newPingbgBitmap.recycle();
                });
                cropThread.start();
            }
        }
    }


    /**
     * Always passes the current mPath to the cropper, whatever view asked; the result returns
     * through onActivityResult with REQUEST_CODE.
     */
    @Override
    public void openImageCutterActivity(RotationView focusView) {
        try {
            Intent intent = new Intent(PictureEditActivity.this, CropImageActivity.class);
            intent.putExtra("bitmap", mPath);
            intent.putExtra("isShowCrop", true);
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This page supports no text editing, attribute dialogs or z-order changes, so these listener
     * callbacks do nothing; the offset callbacks below return 0 and the focus request returns
     * false.
     */
    @Override
    public void changeTextEditDialog(RotationView rotationView) {

    }

    @Override
    public void openTextEditDialog(RotationView rotationView) {

    }

    @Override
    public void openImageAttributesDialog(RotationView rotationView) {

    }

    @Override
    public void reOpenImageAttributesDialog(RotationView rotationView) {

    }


    @Override
    public void closeRotationView() {

    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void onChildViewLostFocus() {

    }

    @Override
    public int getRotationViewScrollOffsetY(RotationView rotationView) {
        return 0;
    }

    @Override
    public int getEditTextScrollOffsetY(int keyboardSize) {
        return 0;
    }

    @Override
    public boolean onEditTextRequestFocus() {
        return false;
    }

    @Override
    public void onEditTextLostFocus() {

    }

    @Override
    public void onLabelIsChanged() {

    }

    @Override
    public void onLabelIsEditing(boolean isEditing) {

    }

    @Override
    public void onViewChangeZ(RotationView isView, int viewNum) {

    }

    /**
     * The model comes from the app factory, so it is kept across configuration changes of this
     * activity.
     */
    @Override
    public PictureEditModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(PictureEditModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_edit;
    }

    @Override
    public int initVariableId() {
        return 54;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_pic_edit;
    }

    @Override
    public void initParam() {

    }

    /**
     * Runs on the UI thread because it reads view geometry and creates the canvas for the hidden
     * layout.
     */
    private void printImage(RotationView rotationView) {
        runOnUiThread(() -> {
            // Default print source is a snapshot of the hidden layout down to the bottom of its
            // last view.
            Bitmap mBitmap = BitmapUtils.viewConversionBitmap(mChildBinding.layoutScrollHide.getRelativeLayout(), mChildBinding.layoutScrollHide.getMaxYFromLastView());
            try {
                // With a color image, the snapshot is replaced by a picture drawn from files:
                // scaled to the view's start size, passed through the OpenCV change, then merged
                // with the background.
                if (!TextUtils.isEmpty(colorPath)) {
                    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
                    Bitmap rotationBitmap = BitmapFactory.decodeFile(colorPath);
                    Bitmap scaledColorBitmap = Bitmap.createScaledBitmap(rotationBitmap, rotationView.getViewStartWidth(), rotationView.getViewStartHeight(), true);
                    scaledColorBitmap = ImageOpencvChangeUtils.changeBitmap(
                            scaledColorBitmap, (int) blur, blockSize, red, blue, allColor);
                    Bitmap bgBitmap = BitmapFactory.decodeFile(drawPath);
                    //合并背景图
                    Bitmap scaledBitmap = BitmapUtils.combineBitmap(scaledColorBitmap, bgBitmap);
                    bgBitmap.recycle();
                    // RGB_565 canvas the size of the snapshot, filled white so uncovered areas
                    // print blank.
                    mBitmap = Bitmap.createBitmap(
                            mChildBinding.layoutScrollHide.getRelativeLayout().getWidth(),
                            mChildBinding.layoutScrollHide.getMaxYFromLastView(),
                            Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(mBitmap);
                    // The bitmap filter flag smooths the rotated and translated drawing.
                    canvas.setDrawFilter(pfd);
                    canvas.drawColor(Color.WHITE);
                    matrix.reset();
                    // Rotates about the bitmap's own center, then moves it to the view's left and
                    // top plus half the button size and the view offsets. For example, degree 90
                    // on 200 by 100 rotates about (100, 50); left 30, half width 20 and dx 0 move
                    // x to 50.
                    matrix.postRotate(rotationView.getViewDegree(), rotationView.getViewStartWidth() * 1.0f / 2, rotationView.getViewStartHeight() * 1.0f / 2);
                    matrix.postTranslate(rotationView.getLeft() + rotationView.getViewButtonHalfWidth() + rotationView.getDx(), rotationView.getTop() + rotationView.getViewButtonHalfHeight() + rotationView.getDy());
                    //重新绘制Bitmap
                    canvas.drawBitmap(scaledBitmap, matrix, null);
                }
                String printPath = FileUtils.createTempPngPath();
                // The preview gets only the file path and the color flag, so the bitmap is no
                // longer needed once written.
                if (FileUtils.writeImagePng(mBitmap, printPath, 100)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_PATH", printPath);
                    bundle.putBoolean("KEY_CHANGE", isColor);
                    startPreviewActivity(ErrorImagePrintPreviewFragment.class.getCanonicalName(), bundle);
                } else {
                    Toast.makeText(PictureEditActivity.this, "打印图片生成失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(PictureEditActivity.this, "打印图片生成失败", Toast.LENGTH_SHORT).show();
            } finally {
                // Closes the loading dialog and frees the print bitmap on every outcome, including
                // write failure and exceptions.
                dismissDialog();
                if (mBitmap != null) {
                    mBitmap.recycle();
                }

            }


        });

    }


    /**
     * 按初始中心点将最后一个视图缩小一半
     */
    private void resizeRotationView() {
        // Used only when no printer is linked; shrinks the last view to half size around the
        // center recorded in initData.
        RotationView rotationView = mChildBinding.layoutScroll.getLastView();
        // Same array as initCenter, so halving y also changes the stored center; for example (540,
        // 800) becomes (540, 400).
        int[] lastCentPoint = initCenter;
        lastCentPoint[0] = initCenter[0];
        lastCentPoint[1] = initCenter[1] / 2;
        rotationView.setViewCenterPoint(lastCentPoint);
        float scale = 0.50f;
        // Bitmap and start size are scaled by 0.5; a 600 by 900 view becomes 300 by 450.
        rotationView.changeBitmap(scale);
        //矩形的宽高缩小
        int rotationWidth = (int) (rotationView.getViewStartWidth() * scale);
        int rotationHeight = (int) (rotationView.getViewStartHeight() * scale);
        rotationView.setBitmapWH(new int[]{rotationWidth, rotationHeight});
        rotationView.setViewStartWidth(rotationWidth);
        rotationView.setViewStartHeight(rotationHeight);
        rotationView.setImageBitmapPathString(mPath);
        rotationView.postInvalidate();
        // After layout, the layout height becomes the larger of its initial height and the last
        // view's bottom, plus the bottom bar's height.
        mChildBinding.layoutScroll.getRelativeLayout()
                .post(() -> mChildBinding.layoutScroll.setLayoutViewHeight(Math.max(mChildBinding.layoutScroll.getInitLayoutViewHeight(), mChildBinding.layoutScroll.getMaxYFromLastView()) + mChildBinding.layoutBottom.getHeight(), false, null));
    }

    /**
     * 显示第一次进入page的弹窗
     */
    private void showFirstInDialog() {
        // The flag starts false, so the guide appears until the user dismisses it once.
        boolean isFirstIn = CacheUtils.FLAG_FIRST_IN_PIC_EDIT.getValue(ixvodorApplication);
        if (!isFirstIn) {
            // Full-screen and not cancelable, so only the image_known button closes it and sets
            // the flag that stops it appearing again.
            PopupDialog inDialog = new PopupDialog(this, R.layout.dialog_first_in_pic_edit, true);
            inDialog.setWindowRatio(0, 0, 1.0f, 1.0f);
            inDialog.setCancelable(false);
            inDialog.setCanceledOnTouchOutside(false);
            inDialog.setViewClickListener(R.id.image_known, view -> {
                inDialog.dismiss();
                CacheUtils.FLAG_FIRST_IN_PIC_EDIT.putValue(true, ixvodorApplication);
            });
            inDialog.show();
        }
    }
}
