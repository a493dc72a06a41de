/*
 * Lets the user edit a grid template: it sizes a CourseTextView from the dp values of a
 * CourseParamsEntity, fills cells with labels picked from a list, and turns the result into
 * bitmaps for saving or printing. initParam reads the entity and the label list, initData lays out
 * the editor grid inside nested posts, and initViewObservable wires the row/column pickers, the
 * save button and the print button. onItemClick edits the shared mTempCourseParams list, which
 * both grid views draw from. Saving or printing goes createPrintView → getVerturlBitmap, which
 * re-lays out a hidden print layout at printer width, renders it on a worker, and hands back an
 * upright composite. createPrintView then also builds a rotated composite, writes both images to
 * files, and either opens the print preview or calls saveCourse. The save button's enabled state
 * serves as the unsaved-changes flag.
 */
package cn.milalia.jj_print.ui.templates;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.CourseEditBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.courseParams.ImageCourseParams;
import cn.milalia.jj_print.db.entity.courseParams.TextCourseParams;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.preview.fragment.TemplatesPrintPreviewFragment;
import cn.milalia.jj_print.ui.templates.adapter.CourseItemAdapter;
import cn.milalia.jj_print.ui.templates.model.CourseEditModel;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CourseTextView;
import cn.milalia.jj_print.widget.PopupDialog;

import com.alibaba.fastjson.JSON;
import com.ixvodor.rotation_view.HVScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import org.opencv.utils.ImageOpencvChangeUtils;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import cn.milalia.jj_print.utils.ThreadTask;
import cn.milalia.jj_print.utils.ThreadUtils;
import cn.company.lib.utils.ToastUtils;

/**
 * Registers as the grid's item listener in initData, so cell taps arrive in onItemClick with the
 * tapped column and row.
 */
public class CourseEditActivity extends BaseTitleActivity<CourseEditBinding, CourseEditModel> implements CourseTextView.onItemClickListener{
    /**
     * Template being edited, read from the "entity" intent extra in initParam. Every size, margin
     * and border below is derived from its dp fields, and the same object is updated and then
     * stored or passed to the preview.
     */
    private CourseParamsEntity courseParamsEntity;
    private CourseItemAdapter courseItemAdapter;
    /**
     * Label strings offered for cells, loaded in initParam either from cached JSON or from the
     * resource array. The adapter takes this list, and saveCourseItem writes the adapter's list
     * back to the cache.
     */
    private List<String> courseItemList = new ArrayList<>();
    /**
     * Label applied by the next cell tap. It is set by choosing it in the list or by inserting a
     * new one. While it is empty, tapping a cell that has no entry adds nothing.
     */
    private String mCurrentChooseCourse = "";
    /**
     * Title bar save button. It is enabled by any edit and disabled again by saveCourse.
     * onBackPressed and the save click read its state to decide whether there are unsaved changes.
     */
    private TextView mRight;
    /**
     * Cell texts, each keyed by x = column and y = row. This one list is handed to both grid views
     * through addInitInfo and to setmStringItems, so edits show up in the print view as well.
     */
    private List<TextCourseParams> mTempCourseParams = new ArrayList<>();
    /**
     * 按图片名缓存已加载的图片
     */
    private HashMap<String, Bitmap> mImageListViewMap = new HashMap<>();
    /**
     * Kept so that showInsertCourseItemDialog can refuse to open a second dialog while this one is
     * showing.
     */
    private PopupDialog insetCourseItemDialog;
    /**
     * Collects the background render tasks so that onDestroy can dispose of any that are still
     * running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Sizes a grid view, its content frame and its border frame in pixels from the entity's dp
     * values times scale. The editor uses scale 1f; the print layout passes printer width divided
     * by editor width.
     */
    private void changeGridView(RelativeLayout layoutCurse, FrameLayout layoutContent, CourseTextView courseView, HVScrollView layoutParentScroll, int column, int line, float scale) {
        int intWidth = (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getLineWidth() * scale);
        // Forces an even line width of at least 2 px: a 3 px conversion becomes 4, and 1 px or 0
        // px becomes 2.
        int lineWidth = Math.max(2, intWidth % 2 == 1 ? intWidth + 1 : intWidth);
        int intItemWidth = (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getItemWidth() * scale);
        int intItemHeight = (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getItemHeight() * scale);
        // Cells plus the lines between them: with 60 px items, 5 columns and 2 px lines, the width
        // is 5*60 + 4*2 = 308 px. A sub border adds 4 more, giving 312 px.
        int width = intItemWidth * column + (column - 1) * lineWidth;
        int height = intItemHeight * line + (line - 1) * lineWidth;
        Typeface typeface;
        // A non-empty text type is treated as a font path in assets; otherwise the default sans
        // serif is used.
        if (!TextUtils.isEmpty(courseParamsEntity.getTextType())) {
            typeface = Typeface.createFromAsset(ixvodorApplication.getAssets(), courseParamsEntity.getTextType());
        } else {
            typeface = Typeface.SANS_SERIF;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) courseView.getLayoutParams();

        // A sub border draws one line width on each outer edge, so both dimensions grow by two
        // line widths.
        if (courseParamsEntity.getHaveSubBorder() == 1) {
            width = width + lineWidth * 2;
            height = height + lineWidth * 2;
        }

        lp.width = width;
        lp.height = height;

        // These margins use the unscaled constraints. getVerturlBitmap overwrites them with scaled
        // margins for the print view once it has been laid out.
        lp.setMargins(
                (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getLeftConstraint()),
                (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getTopConstraint()),
                (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getRightConstraint()),
                (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBottomConstraint()));

        courseView.setHvScrollView(layoutParentScroll);
        courseView.setLayoutParams(lp);
        // Passes the cell size, font, sub border flag, line width, scaled font size, bold flag and
        // the shared cell list, so the view draws every entry of mTempCourseParams.
        courseView.addInitInfo(
                intItemWidth,
                intItemHeight,
                typeface,
                courseParamsEntity.getHaveSubBorder() == 1, lineWidth, courseParamsEntity.getFont() * scale, courseParamsEntity.getIsBold() == 1, mTempCourseParams);
        courseView.setColumnAndRow(column, line);
        // The content frame is the grid plus the scaled outer constraints on each side, which
        // gives the scroll view its full extent.
        ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
        layoutParams.width = (int) (DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getLeftConstraint() * scale) + width + DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getRightConstraint() * scale));
        layoutParams.height = (int) (DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getTopConstraint() * scale) + height + DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBottomConstraint() * scale));
        layoutContent.setLayoutParams(layoutParams);

        // The border frame is the content size with the border insets taken off, so the drawn
        // border sits inside the content by the border constraints.
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) layoutCurse.getLayoutParams();
        lp2.width = (int) (width
                + DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getLeftConstraint() * scale)
                + DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getRightConstraint() * scale)
                - DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderRightConstraint() * scale)
                - DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderLeftConstraint() * scale));
        lp2.height = (int) (height
                + DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getTopConstraint() * scale)
                + DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBottomConstraint() * scale)
                - DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderBottomConstraint() * scale)
                - DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderTopConstraint() * scale));
        layoutCurse.setLayoutParams(lp2);
    }

    /**
     * Background capture without the grid. Both the getVerturlBitmap stages and the
     * createPrintView stages overwrite it, and the worker thread replaces it with its processed
     * result.
     */
    private Bitmap preview;
    /**
     * Grid-only capture. Like preview, it is shared by the UI-thread steps and the worker steps of
     * both render stages.
     */
    private Bitmap sheet;


    /**
     * Produces two images: the upright composite at printer width from getVerturlBitmap, and a
     * rotated composite built here. isPrint chooses between opening the print preview and saving
     * to the database; isFinish closes the activity after either one.
     */
    private void createPrintView(boolean isPrint, boolean isFinish){
        showDialog("");
        // INVISIBLE, unlike GONE, keeps the print container in layout, so its children are still
        // measured and can be drawn into bitmaps.
        mChildBinding.viewContent.setVisibility(View.INVISIBLE);
        final int contentWidth = mChildBinding.layoutContent.getWidth();
        final int contentHeight = mChildBinding.layoutContent.getHeight();
        final int printerWidth = CommonUtils.getPrinterWidth();
        // If the printer width were 384 px and the content 768x1024 px, the scale would be 0.5 and
        // the requested size 384 x (384 / 0.75) = 512 px, which keeps the editor's aspect ratio.
        final float scale = printerWidth / (float) contentWidth;
        getVerturlBitmap(printerWidth, (int) (printerWidth / ((float) contentWidth / contentHeight)), scale, bitmap -> {
            // Height over width of the upright composite, used below to convert the print view's
            // margins into the rotated image's units.
            final float ratio = (float) bitmap.getHeight() / bitmap.getWidth();

            // The grid is hidden so that only the background, border and images are captured. That
            // capture is turned 90° and scaled to the composite's width, keeping its own aspect
            // ratio.
            mChildBinding.coursePrintView.setVisibility(View.GONE);
            preview = BitmapUtils.viewConversionBitmap(mChildBinding.layoutPrintContent);
            preview = BitmapPicUtils.rotateBitmap(90f,preview);

            //判断宽高
            float previewRatio = (float) preview.getWidth() / preview.getHeight();
            // Example: a 384x512 capture rotates to 512x384 with a ratio of 1.333, and is scaled
            // to 384 x 288.
            preview = Bitmap.createScaledBitmap(preview, bitmap.getWidth(), (int) (bitmap.getWidth() / previewRatio), true);

            // The grid is shown again and captured alone, and its margins are kept so it can be
            // offset inside the rotated background.
            mChildBinding.coursePrintView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildBinding.coursePrintView.getLayoutParams();
            Rect padding = new Rect(lp.leftMargin,lp.topMargin,lp.rightMargin,lp.bottomMargin);
            sheet = BitmapUtils.viewConversionBitmap(mChildBinding.coursePrintView);
            sheet = BitmapPicUtils.rotateBitmap(90f,sheet);
            // The rotated grid's width is the composite width minus the scaled top and bottom
            // margins. With margins of 10 px and a ratio of 1.333, that is 384 - 7.5 - 7.5 = 369
            // px.
            int widthNew = (int) (bitmap.getWidth() - (padding.bottom / ratio) - (padding.top / ratio));
            float sheetRatio = (float) sheet.getWidth() / sheet.getHeight();
            sheet = Bitmap.createScaledBitmap(sheet, widthNew, (int) (widthNew / sheetRatio), true);
            // doInThread transforms sheet and preview, and doCallBack composes those results, so
            // the callback depends on running after the worker step.
            Disposable disPosable = ThreadUtils.createUseTimeThread(new ThreadTask(){

                @Override
                public void doCallBack() {
                    // Background at the origin, with the grid drawn on top at an offset taken from
                    // the margins converted by ratio.
                    Bitmap target = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(target);
                    canvas.drawBitmap(preview, 0, 0, null);
                    canvas.drawBitmap(sheet, padding.bottom / ratio, padding.left / ratio, null);
                    canvas.save();
                    canvas.restore();

                    // File writes and database work run on a separate thread. The entity's paths,
                    // cell list and grid size are updated only when both image writes succeed.
                    new Thread(() -> {
                        String imagePath = FileUtils.createSaveDatabaseImagePath();
                        boolean isDevicePre = FileUtils.writeImage(bitmap, imagePath, 100);
                        if (isDevicePre) {
                            String imagePathH = FileUtils.createSaveDatabaseImagePath();
                            boolean isDevidePreH = FileUtils.writeImage(target, imagePathH, 100);
                            if (isDevidePreH){
                                courseParamsEntity.setClassItemList(mTempCourseParams);
                                courseParamsEntity.setDevideHPre(imagePathH);
                                courseParamsEntity.setDevicePreview(imagePath);
                                courseParamsEntity.setNumberOfColumn(mChildBinding.courseView.getColumns());
                                courseParamsEntity.setNumnerOfLines(mChildBinding.courseView.getRows());

                                // Printing hands both file paths and the whole entity to the
                                // preview screen; otherwise the same paths are stored through
                                // saveCourse.
                                if (isPrint) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("KEY_PATH", imagePath);
                                    bundle.putString("hpath", imagePathH);
                                    bundle.putSerializable("KEY_ENTITY_ID", courseParamsEntity);
                                    startPreviewActivity(TemplatesPrintPreviewFragment.class.getCanonicalName(), bundle);
                                }else {
                                    saveCourse(imagePath, imagePathH);
                                }
                            }
                        }
                        // Runs whether or not the writes succeeded, so the loading dialog always
                        // closes and the three working bitmaps are freed before any finish.
                        target.recycle();
                        dismissDialog();
                        preview.recycle();
                        sheet.recycle();
                        if (isFinish) {
                            finish();
                        }
                    }).start();

                }

                @Override
                public void doInThread() {
                    Logger.e("---------------->getVerturlBitmap22222222");
                    // The sheet is first copied into a mutable RGB_565 bitmap before
                    // getThresholdWith127 runs. The preview goes through createPointBitmap, and
                    // both results replace the fields.
                    sheet = ImageOpencvChangeUtils.getThresholdWith127(sheet.copy(Bitmap.Config.RGB_565, true));
                    preview = BitmapJNIUtils.createPointBitmap(preview);
                }
            });
            compositeDisposable.add(disPosable);
        });
    }

    /**
     * Receives the upright printer-width composite once getVerturlBitmap's background step has
     * finished.
     */
    private interface BitmapCreateListener {
        void bitmap(Bitmap bitmap);
    }

    /**
     * Re-lays out the hidden print layout at the given pixel size, captures it and passes the
     * composite to listener. Each nested post waits for the previous setLayoutParams to be
     * applied, so every step measures the sizes set by the step before it.
     */
    private void getVerturlBitmap(int width, int height, float ratio, BitmapCreateListener listener) {
        final ViewGroup.LayoutParams layoutParams = mChildBinding.layoutPrintContent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mChildBinding.layoutPrintContent.setLayoutParams(layoutParams);
        mChildBinding.layoutPrintContent.post(() -> {
            // Builds the print grid with the editor's current column and row counts, scaled by
            // ratio.
            changeGridView(mChildBinding.layoutPrintCourse,
                    mChildBinding.layoutPrintContent,
                    mChildBinding.coursePrintView,
                    mChildBinding.viewContent,
                    mChildBinding.courseView.getColumns(),
                    mChildBinding.courseView.getRows(),
                    ratio);

            mChildBinding.coursePrintView.post(() -> {
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mChildBinding.coursePrintView.getLayoutParams();
                // Replaces the unscaled margins that changeGridView set with margins scaled by
                // ratio.
                lp2.setMargins(
                        (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getLeftConstraint() * ratio),
                        (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getTopConstraint() * ratio),
                        (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getRightConstraint() * ratio),
                        (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBottomConstraint() * ratio));
                mChildBinding.coursePrintView.setLayoutParams(lp2);

                // mutate gives this view its own drawable state, so changing the radius and stroke
                // does not alter other views that share the background resource.
                if (courseParamsEntity.getHaveBorder() == 1) {
                    FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) mChildBinding.layoutPrintCourse.getLayoutParams();
                    lp3.setMargins(
                            (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderLeftConstraint() * ratio),
                            (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderTopConstraint() * ratio),
                            (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderRightConstraint() * ratio),
                            (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderBottomConstraint() * ratio));
                    mChildBinding.layoutPrintCourse.setLayoutParams(lp3);

                    mChildBinding.layoutPrintCourse.post(() -> {
                        GradientDrawable drawable_green = (GradientDrawable) mChildBinding.layoutPrintCourse.getBackground().mutate();
                        drawable_green.setCornerRadius(DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderRadian() * ratio));
                        int topSize = (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getLineWidth() * ratio);
                        drawable_green.setStroke(topSize, getResources().getColor(R.color.black));
                        mChildBinding.layoutPrintCourse.setBackground(drawable_green);
                    });
                } else {
                    mChildBinding.layoutPrintCourse.setBackground(null);
                }

                // Re-adds the template images at print scale; the runnable is posted after they
                // have been added.
                setImageView(mChildBinding.layoutPrintContent, ratio, () -> {
                    courseParamsEntity.setClassItemList(mTempCourseParams);
                    // The grid is captured while still visible and then hidden, so the second
                    // capture holds only the background, border and images. The callback makes the
                    // grid visible again.
                    sheet = BitmapUtils.viewConversionBitmap(mChildBinding.coursePrintView);
                    FrameLayout.LayoutParams printLp = (FrameLayout.LayoutParams) mChildBinding.coursePrintView.getLayoutParams();
                    Rect padding = new Rect(printLp.leftMargin, printLp.topMargin, printLp.rightMargin, printLp.bottomMargin);
                    mChildBinding.coursePrintView.setVisibility(View.GONE);
                    preview = BitmapUtils.viewConversionBitmap(mChildBinding.layoutPrintContent);
                    Disposable disPosable = ThreadUtils.createUseTimeThread(new ThreadTask() {

                        @Override
                        public void doCallBack() {
                            Bitmap target = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(target);
                            canvas.drawBitmap(preview, 0, 0, null);
                            // Unlike the rotated composite in createPrintView, the grid is placed
                            // here directly at its left and top margins.
                            canvas.drawBitmap(sheet, padding.left, padding.top, null);
                            canvas.save();
                            canvas.restore();
                            if (listener != null) {
                                listener.bitmap(target);
                            }
                            mChildBinding.coursePrintView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void doInThread() {
                            Logger.e("---------------->getVerturlBitmap");
                            // Here the sheet capture itself is thresholded, without a copy, and
                            // the preview goes through createPointBitmap as well.
                            sheet = ImageOpencvChangeUtils.getThresholdWith127(sheet);
                            preview = BitmapJNIUtils.createPointBitmap(preview);
                        }
                    });
                    compositeDisposable.add(disPosable);
                });
            });
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_edit;
    }

    @Override
    public int initVariableId() {
        return BR.courseEditModel;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_templates_course_edit;
    }

    /**
     * The pickers are bounded by the entity's min and max counts and start at its saved counts.
     * The grid, border and images are laid out only after the scroll view and grid view have had a
     * layout pass.
     */
    @Override
    public void initData() {
        mChildBinding.textNum.setMaxValue(courseParamsEntity.getMaxOfLines());
        mChildBinding.textNum.setMinValue(courseParamsEntity.getMinOfLines());
        mChildBinding.textNum.setValue(courseParamsEntity.getNumnerOfLines());

        mChildBinding.textLie.setMaxValue(courseParamsEntity.getMaxOfColumn());
        mChildBinding.textLie.setMinValue(courseParamsEntity.getMinOfColumn());
        mChildBinding.textLie.setValue(courseParamsEntity.getNumberOfColumn());

        mChildBinding.layoutParentScroll.post(() -> {
            mChildBinding.courseView.post(() -> {
                changeGridView(mChildBinding.layoutCourse,
                        mChildBinding.layoutContent,
                        mChildBinding.courseView,
                        mChildBinding.layoutParentScroll,
                        courseParamsEntity.getNumberOfColumn(),
                        courseParamsEntity.getNumnerOfLines(), 1f);
                mChildBinding.courseView.setOnItemClickListener(this);
                mChildBinding.layoutCourse.post(() -> {
                    Logger.e("-------->layoutCourse = " + mChildBinding.layoutCourse.getWidth());
                    // A border flag of 0 removes the border background. Any other value styles the
                    // shared drawable with the radius and line width at scale 1.
                    if (courseParamsEntity.getHaveBorder() == 0) {
                        mChildBinding.layoutCourse.setBackground(null);
                    }else {
                        GradientDrawable drawable_green = (GradientDrawable) mChildBinding.layoutCourse.getBackground().mutate();
                        drawable_green.setCornerRadius(DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderRadian()));
                        int borderTopSize = (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getLineWidth());
                        drawable_green.setStroke(borderTopSize, getResources().getColor(R.color.black));
                        mChildBinding.layoutCourse.setBackground(drawable_green);
                    }

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mChildBinding.layoutCourse.getLayoutParams();
                    layoutParams.setMargins(
                            (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderLeftConstraint()),
                            (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderTopConstraint()),
                            (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderRightConstraint()),
                            (int) DensityUtils.dip2px(ixvodorApplication,courseParamsEntity.getBorderBottomConstraint()));
                    mChildBinding.layoutCourse.setLayoutParams(layoutParams);

                });
            });


            mChildBinding.layoutContent.post(() -> {
                Logger.e("-------->layoutContent = " + mChildBinding.layoutContent.getWidth());
                // Template images are added only when the entity has an image list, with no
                // follow-up runnable.
                if(courseParamsEntity.getImagesList() != null){
                    setImageView(mChildBinding.layoutContent, 1, null);
                }
            });
        });

        // Labels are shown in two horizontal rows, with gap handling turned off so items are not
        // shifted between spans.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mChildBinding.layoutCourseItem.setLayoutManager(manager);
        mChildBinding.layoutCourseItem.setAdapter(courseItemAdapter = new CourseItemAdapter(courseItemList, new CourseItemAdapter.ChooseItemChangeListener() {
            @Override
            public void onLongChange(String choose, int position) {
                new AppDialogBuilder(CourseEditActivity.this)
                        .isShowTitle(false)
                        .setLeftString(R.string.dialog_cancel)
                        .setRightString(R.string.dialog_confirm)
                        .setContent(R.string.dialog_delete_content)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onLeftClick() {
                                // 左边
                            }

                            @Override
                            public void onRightClick() {
                                courseItemAdapter.deleteItem(choose, position);
                                saveCourseItem();
                            }
                        })
                        .build()
                        .show();
            }

            @Override
            public void onChange(String s) {
                // Choosing a label only changes what the next cell tap applies; it does not mark
                // the template as changed.
                mCurrentChooseCourse = s;
            }
        }));

    }

    @Override
    public String setUMengTag() {
        return null;
    }

    /**
     * initData and changeGridView read courseParamsEntity, so this must run before them. When the
     * cached JSON is empty and the list has never been seeded, the resource array is copied in and
     * stored. If it was seeded before, the list stays empty.
     */
    @Override
    public void initParam() {
        StatusBarUtil.setColor(this, 0xFFFFFF, 1);
        Intent intent = getIntent();
        if (intent != null) {
            courseParamsEntity = (CourseParamsEntity) intent.getSerializableExtra("entity");
            String json = CacheUtils.FLAG_COURSE_ITEM.getValue(ixvodorApplication);
            boolean isLoadItem = CacheUtils.FLAG_IA_LOAD_COURSE.getValue(ixvodorApplication);
            if (TextUtils.isEmpty(json)) {
                if (!isLoadItem) {
                    List<String> collect = Arrays.asList(getResources().getStringArray(R.array.courseArray));
                    courseItemList = new ArrayList<>(collect);
                    CacheUtils.FLAG_IA_LOAD_COURSE.putValue(true, ixvodorApplication);
                    CacheUtils.FLAG_COURSE_ITEM.putValue(JSON.toJSONString(courseItemList), ixvodorApplication);
                }
            } else {
                courseItemList = JSON.parseArray(json, String.class);

            }

            // Shares the entity's own cell list, so edits to mTempCourseParams change the entity
            // directly.
            mTempCourseParams = courseParamsEntity.getClassItemList();
        }
    }

    @Override
    public void initViewObservable() {
        // Column picker. Its value, named newRows, is applied as the column count. An unchanged
        // value returns early, so the save button is not enabled without a real change.
        mChildBinding.textLie.setListener(newRows -> {
            if (newRows == mChildBinding.courseView.getColumns()) {
                return;
            }
            mRight.setEnabled(true);
            mChildBinding.courseView.setColumns(newRows);
            changeGridView(mChildBinding.layoutCourse,
                    mChildBinding.layoutContent,
                    mChildBinding.courseView,
                    mChildBinding.layoutParentScroll,
                    mChildBinding.courseView.getColumns(),
                    mChildBinding.courseView.getRows(), 1f);
            // Scrolls after the content frame's next layout pass, once the resized grid has its
            // new extent.
            mChildBinding.layoutContent.post(() -> mChildBinding.layoutParentScroll.fullScrollHorizontally(View.FOCUS_RIGHT));

        });

        // Row picker. It follows the same steps as the column picker but applies the value as the
        // row count.
        mChildBinding.textNum.setListener(newItems -> {
            if (newItems == mChildBinding.courseView.getRows()) {
                return;
            }
            mRight.setEnabled(true);
            mChildBinding.courseView.setRows(newItems);
            changeGridView(mChildBinding.layoutCourse,
                    mChildBinding.layoutContent,
                    mChildBinding.courseView,
                    mChildBinding.layoutParentScroll,
                    mChildBinding.courseView.getColumns(),
                    mChildBinding.courseView.getRows(), 1f);
            mChildBinding.layoutContent.post(() -> mChildBinding.layoutParentScroll.fullScrollHorizontally(View.FOCUS_DOWN));
        });

        mChildBinding.textAdd.setOnClickListener(view -> showInsertCourseItemDialog());

        // Starts disabled because nothing has been edited yet. The click handler also checks the
        // enabled state before starting a save-only render.
        mRight = (TextView) mSimpleTitleBarBuilder.findViewById(R.id.tv_simple_title_bar_right_text);
        mRight.setEnabled(false);
        mSimpleTitleBarBuilder
                .setRightVisible(true)
                .setRightClickListener(v -> {
                    if (!mRight.isEnabled()) return;
                    createPrintView(false, false);
                })
                .setRightDrawable(R.drawable.select_label_editor_save_button_background)
                .setLeftClickListener(v -> onBackPressed());

        // Printing is refused unless a device is connected; after that it follows the same render
        // path as saving, with isPrint set.
        mChildBinding.layoutPrint.setOnClickListener(v -> {
            if (!isDeviceConnect()) {
                return;
            }
            createPrintView(true, false);
        });

    }

    /**
     * With unsaved changes, a non-dismissable dialog asks what to do. Cancel closes without
     * saving, and confirm saves and then closes through createPrintView(false, true).
     */
    @Override
    public void onBackPressed() {
        if (mRight.isEnabled()) {
            KeyboardManager.hideSoftKeyBoard(this);
            new AppDialogBuilder(this)
                    .setContent(R.string.dialog_save_course_content)
                    .setCancelOutOutSide(false)
                    .setShowCloseImage(true)
                    .setRightString(R.string.dialog_confirm)
                    .setLeftString(R.string.dialog_cancel)
                    .isShowTitle(false)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            createPrintView(false, true);
                        }
                    })
                    .build()
                    .show();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Persists the label list, recycles every cached asset bitmap that is not already recycled,
     * and disposes of pending render tasks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveCourseItem();
        for (Bitmap value : mImageListViewMap.values()) {
            if (value != null && !value.isRecycled()) {
                value.recycle();
            }
        }
        compositeDisposable.dispose();
    }

    /**
     * 在课程内容上绘制文字
     */
    @Override
    public void onItemClick(int position, int column, int row) {
        // A column or row value of -1 turns the blocked-cell check off; otherwise taps on that
        // column or row are ignored.
        if (courseParamsEntity.getNoClickOfColumn() != -1) {
            if (courseParamsEntity.getNoClickOfColumn() == column) {
                return;
            }
        }
        if (courseParamsEntity.getNoClickOfLines() != -1) {
            if (courseParamsEntity.getNoClickOfLines() == row) {
                return;
            }
        }

        boolean isFind = false;

        // Toggles the label in each matching cell. Empty content takes the current label, the same
        // label is cleared to "", and a different label replaces it. With label "A", tapping an
        // "A" cell clears it and tapping it again restores "A". The loop has no break, so every
        // entry with these coordinates is updated.
        for (TextCourseParams textCourseParams : mTempCourseParams) {
            if (textCourseParams.getX() == column && textCourseParams.getY() == row) {
                //发生改变
                if (TextUtils.isEmpty(textCourseParams.getContent())) {
                    textCourseParams.setContent(mCurrentChooseCourse);
                } else {
                    if (mCurrentChooseCourse.equals(textCourseParams.getContent())) {
                        textCourseParams.setContent("");
                    } else {
                        textCourseParams.setContent(mCurrentChooseCourse);
                    }
                }
                isFind = true;
            }
        }

        // Any existing entry for the cell enables saving, even when its content did not change.
        if (isFind) {
            mRight.setEnabled(true);
        }

        // A cell with no entry gets a new one only when a label is chosen. The grid is then
        // redrawn from the shared list.
        if (!isFind && !TextUtils.isEmpty(mCurrentChooseCourse)) {
            TextCourseParams textCourseParams = new TextCourseParams(mCurrentChooseCourse, column, row);
            mTempCourseParams.add(textCourseParams);
            mRight.setEnabled(true);
        }
        mChildBinding.courseView.setmStringItems(mTempCourseParams);

    }

    @Override
    public CourseEditModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(CourseEditModel.class);
    }

    /**
     * Called from the file-writing thread, so the button change is posted to the UI thread while
     * the database work stays on this thread.
     */
    private void saveCourse(String imagePath, String imagePathH) {
        int id = courseParamsEntity.getId();
        courseParamsEntity.setClassItemList(mTempCourseParams);

        runOnUiThread(() -> mRight.setEnabled(false));
        courseParamsEntity.setTime(new Date());
        courseParamsEntity.setDevicePreview(imagePath);
        courseParamsEntity.setDevideHPre(imagePathH);
        courseParamsEntity.setNumberOfColumn(mChildBinding.courseView.getColumns());
        courseParamsEntity.setNumnerOfLines(mChildBinding.courseView.getRows());
        courseParamsEntity.setRotationType(0);
        courseParamsEntity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));

        // An id of 0 or a record type of 1 is stored as a new row: the id is cleared, the record
        // type set to 0, and the returned row id kept so later saves update that row.
        if (id == 0 || courseParamsEntity.getRecordType() == 1) {//新增
            courseParamsEntity.setId(0);
            courseParamsEntity.setRecordType(0);
            int insertId = (int) LocalDB.getInstance().getCourseParamsDao().addCourseParams(courseParamsEntity);
            Logger.e("--save--> id = %s", insertId);
            courseParamsEntity.setId(insertId);
        } else {
            courseParamsEntity.setRecordType(0);
            LocalDB.getInstance().getCourseParamsDao().updateCourseParams(courseParamsEntity);
        }

        ToastUtils.showShortSafe(R.string.toast_save_success);
    }


    /**
     * Rebuilds the template image views in layout at the given scale. The first two children
     * belong to the layout itself, so anything after them is removed first; with 5 children, 3 are
     * removed starting at index 2. This keeps repeated calls from stacking images.
     */
    private void setImageView(FrameLayout layout, float ratio, Runnable listener) {
        int childCount = layout.getChildCount();
        Logger.e("--------setImageView----------> count = %s", childCount);
        if (childCount > 2) {
            layout.removeViews(2, childCount - 2);
        }
        Logger.e("--------setImageView----------> count2 = %s", layout.getChildCount());
        // A null image list is treated as empty, so only the removal and the optional post take
        // place.
        for (ImageCourseParams itemsBean : courseParamsEntity.getImagesList() != null ? courseParamsEntity.getImagesList() : new ArrayList<ImageCourseParams>()) {
            ImageView imageView = new ImageView(this);
            int imageWidth = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getImageWidth() * ratio);
            int imageHeight = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getImageHeight() * ratio);

            Logger.e("--setImageView-------->width = " + imageWidth + "----------> height = " + imageHeight);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageWidth, imageHeight);
            // Align values 1 to 8 choose the gravity and which constraints become margins. Any
            // other value leaves the default gravity and no margins, so FrameLayout places the
            // image at its top-left.
            switch (itemsBean.getAlign()) {
                case 1:
                    //LEFT_TOP
                    lp.gravity = Gravity.LEFT | Gravity.TOP;
                    lp.leftMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getLeftConstraint() * ratio);
                    lp.topMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getTopConstraint() * ratio);
                    break;
                case 2:
                    //RIGHT_TOP
                    lp.gravity = Gravity.RIGHT | Gravity.TOP;
                    lp.rightMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getRightConstraint() * ratio);
                    lp.topMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getTopConstraint() * ratio);
                    break;
                case 3:
                    //TOP_CENTER
                    lp.gravity = Gravity.TOP | Gravity.CENTER;
                    lp.topMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getTopConstraint() * ratio);
                    break;
                case 4:
                    //BOTTOM_LEFT
                    lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    lp.leftMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getLeftConstraint() * ratio);
                    lp.bottomMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getBottomConstraint() * ratio);
                    break;
                case 5:
                    // 左边居中
                    lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    lp.leftMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getLeftConstraint() * ratio);
                    break;
                case 6:
                    // 右边居中
                    lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    lp.rightMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getRightConstraint() * ratio);
                    break;
                case 7:
                    // 右边下边
                    lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    lp.rightMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getRightConstraint() * ratio);
                    lp.bottomMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getBottomConstraint() * ratio);
                    break;
                case 8:
                    // 底部居中
                    lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
                    lp.rightMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getRightConstraint() * ratio);
                    lp.bottomMargin = (int) DensityUtils.dip2px(ixvodorApplication,itemsBean.getBottomConstraint() * ratio);
                    break;
                default:
                    break;
            }
            imageView.setLayoutParams(lp);
            // Bitmaps are cached by image name and shared by the editor and print layouts, so each
            // asset under templates/course/<entity name>/ is decoded only once. onDestroy recycles
            // them.
            if (mImageListViewMap.containsKey(itemsBean.getImageName())) {
                imageView.setImageBitmap(mImageListViewMap.get(itemsBean.getImageName()));
            } else {
                Bitmap bitmap = BitmapUtils.getBitmapFromAssets("templates/course/" + courseParamsEntity.getName() + "/" + itemsBean.getImageName());
                imageView.setImageBitmap(bitmap);
                mImageListViewMap.put(itemsBean.getImageName(), bitmap);
            }
            layout.addView(imageView);
        }
        if (listener != null) {
            layout.post(listener);
        }
    }


    /**
     * Opens at most one insert dialog at a time. Input is capped at 8 characters, the counter
     * shows n/8, and the confirm button is disabled while the count is 0.
     */
    private void showInsertCourseItemDialog() {
        if (insetCourseItemDialog != null && insetCourseItemDialog.isShowing()) {
            return;
        }
        insetCourseItemDialog = new PopupDialog(this, R.layout.dialog_course_add_item, true);
        EditText editText = insetCourseItemDialog.findViewById(R.id.text_input);
        editText.requestFocus();
        TextView textNum = insetCourseItemDialog.findViewById(R.id.input_num);
        TextView insert = insetCourseItemDialog.findViewById(R.id.text_ok);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count comes from CommonUtils.editTextNum and drives both the counter text
                // and the enabled state of the confirm button.
                int num = CommonUtils.editTextNum(editText, 8);
                textNum.setText(num + "/8");
                if (num == 0) {
                    insert.setEnabled(false);
                } else {
                    insert.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        insetCourseItemDialog
                .setOnDismissListener(dialog -> editText.clearFocus());
        // A new label becomes the current choice, is added to the adapter and persisted, and the
        // list scrolls to position 0.
        insert.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editText.getText())) {
                ToastUtils.showShortSafe(R.string.text_null_course_tag);
                return;
            }
            mCurrentChooseCourse = editText.getText().toString();
            insetCourseItemDialog.dismiss();
            courseItemAdapter.addItem(editText.getText().toString());
            saveCourseItem();
            mChildBinding.layoutCourseItem.scrollToPosition(0);
        });
        insetCourseItemDialog.setViewClickListener(R.id.image_close, v -> insetCourseItemDialog.dismiss());
        // The dialog can be closed only with the close image or by confirming, not by back or an
        // outside touch.
        insetCourseItemDialog.setCanceledOnTouchOutside(false);
        insetCourseItemDialog.setCancelable(false);
        // The soft keyboard is requested only once the dialog is showing, so the focused EditText
        // is attached to a window.
        insetCourseItemDialog.setOnShowListener(dialog -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0x1);
        });
        insetCourseItemDialog.show();
    }

    /**
     * Stores the adapter's current list as JSON under the cached label key, which initParam reads
     * on the next launch. It is called after an add, after a delete and in onDestroy.
     */
    private void saveCourseItem() {
        CacheUtils.FLAG_COURSE_ITEM.putValue(JSON.toJSONString(courseItemAdapter.getList()), ixvodorApplication);
    }
}
