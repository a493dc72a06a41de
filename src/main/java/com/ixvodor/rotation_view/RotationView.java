/*
 * Implements an element that can be selected, dragged, rotated and resized: text, image,
 * text_image, paster_image or doodle, placed as a child of a RelativeLayout print area. Touch
 * events set a mode and feed offsets, angles and scale ratios into moveViewByCenterOffset or
 * setSettingParam. Both end in setCPoint, which rotates the padded content rectangle, lays the
 * view out around its centre and rebuilds the bitmap matrix. onDraw draws the content, re-clamps
 * the size in checkViewWidthHeight, lays out again and draws the frame with its corner icons.
 * Sibling RotationViews in the same print area share selection, and a touch outside the rotated
 * frame can be handed to an overlapping sibling. Taps, double taps, long presses and icon clicks
 * are reported through mIPropertyChangedListener.
 */
package com.ixvodor.rotation_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixvodor.rotation_view.polygon.Point;
import com.ixvodor.rotation_view.polygon.Polygon;
import com.ixvodor.rotation_view.utils.BitmapHelper;
import com.ixvodor.rotation_view.utils.ConversionUtils;
import com.ixvodor.rotation_view.utils.ProcessEventUtils;

import java.util.Date;
import java.util.List;

public class RotationView extends RotationViewBase {

    /**
     * Lower bounds used by getSelectedViewMinWidth for image-like views. setImageBitmap* lowers
     * them to the loaded bitmap's size, so a 60x40 bitmap makes them 60 and 40; nothing here
     * raises them again.
     */
    private int minGraphicWidth = 100;
    private int minGraphicHeight = 100;

    /**
     * Touch modes held in mode. ACTION_DOWN picks CLOSE, CUTTER or one of the three handle modes
     * from the icon hit. NONE turns into DRAG once a move passes the 5 px threshold, and ACTION_UP
     * and ACTION_CANCEL reset it to NONE.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int CLOSE = 2;
    private static final int CUTTER = 3;
    private static final int ZOOM_OR_ROTATE = 4;
    private static final int ROTATION = 5;
    private static final int ZOOM = 6;

    private int mode = NONE;
    /**
     * Raw screen position of the last processed touch. Each ACTION_MOVE measures from it and then
     * overwrites it, so drag offsets are per-event deltas. The long-press runnable sets it to
     * null, which makes ACTION_MOVE ignore the rest of the gesture until the next ACTION_DOWN
     * recreates it.
     */
    private PointF startMovingPoint = new PointF();
    private PointF endMovingPoint = new PointF();

    /**
     * Uniform scale baked into matrix by setCPoint. setSettingParam resets it to 1 and, for
     * image-like views, sets it to the new width over the cached bitmap width. changeBitmap
     * multiplies it.
     */
    private float scaleWH = 1.0f;
    /**
     * Bitmap drawing matrix, rebuilt in setCPoint as a scale followed by a translate into the
     * padded frame. drawNewBitmap draws the cached bitmap through it on a canvas rotated by the
     * view degree.
     */
    private Matrix matrix = new Matrix();

    /**
     * Parent RelativeLayout that holds this view and its sibling elements. Selection, layout
     * clamping and touch forwarding all consult its children and its size.
     */
    private RelativeLayout printArea;

    /**
     * Scrolling ancestors found once at construction. While a frame is selected they are asked not
     * to intercept touches, so dragging the element does not scroll the page.
     */
    private HVScrollView mVerticalScrollView;// 纵向
    private HorizontalScrollView horizontalScrollView;// 横向
    private ScrollView scrollView;// 其他

    /**
     * Padding in px added on each side of the content before rotation, so the frame sits 10 px
     * outside the text or bitmap. Drawing offsets add it back.
     */
    private int defaultSpace = 10;
    /**
     * Size of the laid-out view: the axis-aligned bounding box of the rotated padded rectangle
     * plus one button size. reSetViewRectangle sets it and setCPoint reads it.
     */
    private int rotatedLineRectW = 0;
    private int rotatedLineRectH = 0;

    private Bitmap closeButtonBitmap;
    private Bitmap rotationButtonBitmap;
    private Bitmap cutterButtonBitmap;

    /**
     * Shift that moves the rotated frame points so their bounding box starts at 0,0, before the
     * button margin is added. setCPoint reuses it to translate the bitmap matrix.
     */
    private float dx = 0, dy = 0;

    /**
     * Bitmap drawn for image-like views. It is decoded and sized through createNewBitmapByScale,
     * and mirrored when flipImage is set.
     */
    private Bitmap viewCacheBitmap = null;

    private PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint paint;

    /**
     * True while a handle drag has snapped to a multiple of 90 degrees. It makes the frame stroke
     * thick and limits the vibration to one pulse per snap.
     */
    private boolean isRotateStop = false;

    public static final String THEME_ORANGE = "theme_orange";
    public static final String PACKAGE_INTERNATIONAL = "international";
    public static final String PACKAGE_MAIN = "main";

    /**
     * Text inset inside a text_image view, as fractions of the view width and height. A left value
     * of 0.1 puts the text start 10% of the width in from the left edge.
     */
    private RectF drawTextPaddingRect = new RectF(0, 0, 0, 0);
    private Object popBeanObject = null;
    private boolean isEditing = false;
    /**
     * When false and the view is locked, ACTION_MOVE does not move or resize the element and
     * reports onDragFailedEvent instead.
     */
    private boolean isCanMove = true;

    /**
     * Target pixel size for the cached bitmap. checkViewWidthHeight writes it after clamping and
     * drawNewBitmap copies it back into the start size. The bitmap factories seed it from the
     * start size when either entry is 0.
     */
    private int[] bitmapWH = new int[]{0, 0};

    private String stylePackage = PACKAGE_MAIN;

    /**
     * Null and empty names are ignored, so the package keeps its last value, PACKAGE_MAIN by
     * default. The frame colour in drawDottedLine follows the new package on the next draw.
     */
    public void setStylePackage(String stylePackage) {
        if (stylePackage != null && !stylePackage.isEmpty()) {
            this.stylePackage = stylePackage;
        }
    }

    private String getStylePackage() {
        return this.stylePackage;
    }

    private boolean isPrintPreview = false;

    // 是否转发点击事件（需要转发的情况：当前的view是在其他view的上面且重叠部分有东西点击）
    private boolean isDispatchTouch = false;

    /**
     * Set when the text content or size changes. drawNewText then re-splits the text into lines
     * for the current width and clears the flag.
     */
    private boolean isChangedText = false;

    //是否显示删除图标
    private boolean isShowDelete = true;
    //是否显示剪切图标
    private boolean isShowClip = true;

    /**
     * Whether the cached bitmap is mirrored horizontally. setImageBitmap* apply the mirror again
     * to each newly decoded bitmap while the flag is set.
     */
    private boolean flipImage = false;

    private RotationButtonType mRotationButtonType = RotationButtonType.Rotation_Zoom;

    /**
     * Chooses what a drag on the bottom-right handle or a second finger does. Rotation maps to
     * mode ROTATION, Zoom to ZOOM, and Rotation_Zoom to ZOOM_OR_ROTATE.
     */
    public enum RotationButtonType {
        Rotation,//旋转
        Zoom,//放大缩小
        Rotation_Zoom,//旋转/放大缩小
    }

    /**
     * Delegates to the private XML constructor first, while printArea is still null there, so that
     * constructor's ancestor lookup fails inside its own catch. This constructor then stores
     * printArea and repeats the lookup from the real parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    public RotationView(RelativeLayout printArea) {
        this(printArea.getContext(), null);

        this.printArea = printArea;
        try {
            ViewParent viewParent = printArea.getParent();

            horizontalScrollView = getHorizontalScrollView(viewParent);

            mVerticalScrollView = getHVScrollView(viewParent);

            scrollView = getScrollView(viewParent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入新文本图元对象
     */
    public RotationView(RelativeLayout printArea, String stylePackage) {
        // Unlike the single-argument constructor, this calls the superclass directly and builds a
        // text element through init(), with the scale taken from getViewScaleMultiple.
        super(printArea.getContext());

        this.printArea = printArea;
        try {
            ViewParent viewParent = printArea.getParent();

            horizontalScrollView = getHorizontalScrollView(viewParent);

            mVerticalScrollView = getHVScrollView(viewParent);

            scrollView = getScrollView(viewParent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Paint used for the cached bitmap and the print-preview bitmap;
        // setBitmapColorMatrixFilter sets its colour filter. setWillNotDraw(false) clears the
        // will-not-draw flag so that onDraw is called.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setARGB(255, 138, 43, 226);
        paint.setStrokeWidth(2);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        setWillNotDraw(false);
        setViewScaleMultiple(getViewScaleMultiple());

        setStylePackage(stylePackage);

        init();
    }

    /**
     * 插入新图元对象
     */
    @SuppressLint("ClickableViewAccessibility")
    public RotationView(RelativeLayout printArea, android.graphics.Point locationCPoint, float rotation, int width, int height,
                        float scale, String stylePackage, ViewTypeEnum viewType) {
        super(printArea.getContext());

        this.printArea = printArea;
        try {
            ViewParent viewParent = printArea.getParent();

            horizontalScrollView = getHorizontalScrollView(viewParent);

            mVerticalScrollView = getHVScrollView(viewParent);

            scrollView = getScrollView(viewParent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setARGB(255, 138, 43, 226);
        paint.setStrokeWidth(2);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        setWillNotDraw(false);
        // Here the scale multiple comes from the caller rather than from the current value.
        setViewScaleMultiple(scale);

        setStylePackage(stylePackage);

        // Sets the type, size and placement from the arguments instead of the text defaults.
        init(locationCPoint, rotation, width, height, viewType);
    }

    /**
     * xml文件初始化
     */
    @SuppressLint("ClickableViewAccessibility")
    private RotationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private RotationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Only the XML path reaches here with printArea unset. It falls back to the direct parent,
        // which is null for a view that is not yet attached.
        if (this.printArea == null) {
            this.printArea = (RelativeLayout) this.getParent();
        }
        try {
            ViewParent viewParent = this.printArea.getParent();

            horizontalScrollView = getHorizontalScrollView(viewParent);

            mVerticalScrollView = getHVScrollView(viewParent);

            scrollView = getScrollView(viewParent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setARGB(255, 138, 43, 226);
        paint.setStrokeWidth(2);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        setWillNotDraw(false);
        setViewScaleMultiple(getViewScaleMultiple());

        setStylePackage(getStylePackage());

        init();
    }

    /**
     * 向上查找指定类型的滚动父控件，遇到FrameLayout时停止
     */
    private HVScrollView getHVScrollView(ViewParent viewParent) {
        // Walks up the parent chain and stops at the first HVScrollView, or returns null at the
        // first FrameLayout. A null parent reached before either stop throws NullPointerException,
        // which the constructors catch, leaving this and any later lookup unset.
        if (viewParent instanceof HVScrollView) {
            return (HVScrollView) viewParent;
        }
        if (viewParent instanceof FrameLayout) {
            return null;
        }
        return getHVScrollView(viewParent.getParent());
    }

    /**
     * Same upward walk as getHVScrollView, looking for a HorizontalScrollView and stopping at a
     * FrameLayout.
     */
    private HorizontalScrollView getHorizontalScrollView(ViewParent viewParent) {
        if (viewParent instanceof HorizontalScrollView) {
            return (HorizontalScrollView) viewParent;
        }
        if (viewParent instanceof FrameLayout) {
            return null;
        }
        return getHorizontalScrollView(viewParent.getParent());
    }

    /**
     * Same upward walk, looking for a ScrollView and stopping at a FrameLayout.
     */
    private ScrollView getScrollView(ViewParent viewParent) {
        if (viewParent instanceof ScrollView) {
            return (ScrollView) viewParent;
        }
        if (viewParent instanceof FrameLayout) {
            return null;
        }
        return getScrollView(viewParent.getParent());
    }

    /**
     * 是否有图元处于编辑状态
     */
    private boolean hasRotationViewEditing() {
        // True when this view, or any other RotationView child of printArea, reports isEditing.
        if (isEditing()) {
            return true;
        }
        for (int i = 0; i < printArea.getChildCount(); i++) {
            View rView = printArea.getChildAt(i);
            if (rView instanceof RotationView) {
                RotationView view = (RotationView) rView;
                if (!view.equals(this) && view.isEditing()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void init() {
        // An unset or empty text is replaced by the placeholder, so a new text element always has
        // one line to draw.
        String textString = getTextString();
        if (textString == null || textString.isEmpty()) {
            setTextString("双击添加文字内容");
            textString = "双击添加文字内容";
        }
        setTextStringList(new String[]{textString});
        setViewType(ViewTypeEnum.text);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setShowLine(true);

        String text = "双击添加文字内容";

        // The start size comes from measuring the placeholder string at unlimited width, which
        // gives a single unwrapped line.
        Paint mPaint = getTextPaint();
        /** 是否自动换行 **/
        int[] array = getPaintMeasureTextSizeByAutoSplit(text, mPaint, Integer.MAX_VALUE);
        int width = array[0];
        int height = array[1];

        setViewStartWidth(width);
        setViewStartHeight(height);

        // Resets the scale and degree and centres the element at half its own start size, which
        // puts its frame at the top-left of printArea.
        setDefaultParam();

        initButtonBitmap();
    }

    private void init(android.graphics.Point locationCPoint, float rotation, int width, int height, ViewTypeEnum viewType) {
        setViewType(viewType);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setShowLine(true);

        // For image types the aspect ratio is taken from the requested size, so 300x150 gives 2.0.
        if (viewType == ViewTypeEnum.image || viewType == ViewTypeEnum.text_image
                || viewType == ViewTypeEnum.paster_image) {
            float imageWidth = width;
            setImageOriginalProportion(imageWidth / height);
            if (viewType == ViewTypeEnum.text_image) {
                // 宽度不能小于文本宽度
                float maxWidth = Math.max(imageWidth, getPaintMeasureTextSize(getTextString(), getTextPaint())[0]);
                float maxHeight = maxWidth / getImageOriginalProportion();
                width = ConversionUtils.MathFloat(maxWidth);
                height = ConversionUtils.MathFloat(maxHeight);
            }
        }

        setViewStartWidth(width);
        setViewStartHeight(height);

        // Places the element at locationCPoint with the given rotation and a scale of 1, which
        // runs the layout and matrix setup through setCPoint.
        setSettingParam(locationCPoint, rotation, 1);

        initButtonBitmap();
    }

    /**
     * Vibrates for 100 ms. It is called when a handle drag first snaps to a right angle and when a
     * ROTATION tap adds 90 degrees. It needs the VIBRATE permission.
     */
    private void initBeepSound() {
        Vibrator vibrator = (Vibrator) this.getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * Icons are looked up by name from the style package, for example
     * ixvodor__view_main_close_button_icon, and scaled to one button size. Rotation uses the _90
     * variant, and Zoom and Rotation_Zoom share one icon. setRotationButtonType reloads them, but
     * setStylePackage does not.
     */
    private void initButtonBitmap() {
        int closeButtonID = getResources().getIdentifier("ixvodor__view_"+getStylePackage()+"_close_button_icon", "drawable", getContext().getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), closeButtonID);
        closeButtonBitmap = BitmapHelper.scalingBitmapByMatrix(bitmap, getViewButtonHalfWidth() * 2, getViewButtonHalfHeight() * 2);
        int rotationButtonID = getResources().getIdentifier("ixvodor__view_"+getStylePackage()+"_rotation_button_icon", "drawable", getContext().getPackageName());
        if (mRotationButtonType == RotationButtonType.Rotation) {
            rotationButtonID = getResources().getIdentifier("ixvodor__view_"+getStylePackage()+"_rotation_button_icon_90", "drawable", getContext().getPackageName());
        }
        if (mRotationButtonType == RotationButtonType.Zoom) {
            rotationButtonID = getResources().getIdentifier("ixvodor__view_"+getStylePackage()+"_rotation_button_icon", "drawable", getContext().getPackageName());
        }
        bitmap = BitmapFactory.decodeResource(getResources(), rotationButtonID);
        rotationButtonBitmap = BitmapHelper.scalingBitmapByMatrix(bitmap, getViewButtonHalfWidth() * 2, getViewButtonHalfHeight() * 2);
        int cutterButtonID = getResources().getIdentifier("ixvodor__view_"+getStylePackage()+"_cutter_button_icon", "drawable", getContext().getPackageName());
        bitmap = BitmapFactory.decodeResource(getResources(), cutterButtonID);
        cutterButtonBitmap = BitmapHelper.scalingBitmapByMatrix(bitmap, getViewButtonHalfWidth() * 2, getViewButtonHalfHeight() * 2);

    }

    /**
     * Skips a missing icon. The canvas is rotated by the view degree about the icon centre, and
     * the icon is drawn centred on point. The rotation is then undone with the opposite angle, so
     * later drawing is unaffected without a save and restore.
     */
    private void drawButtonBitmap(Canvas canvas, Bitmap bitmap, PointF point) {
        if (bitmap == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        if (getViewDegree() != 0) {
            canvas.rotate(getViewDegree(), point.x, point.y);
        }
        canvas.drawBitmap(bitmap, point.x - getViewButtonHalfWidth(),
                point.y - getViewButtonHalfHeight(), paint);
        if (getViewDegree() != 0) {
            canvas.rotate(-getViewDegree(), point.x, point.y);
        }
    }

    /**
     * Top-left of the text area in view coordinates, rotated with the frame. drawNewText starts
     * its lines here and rotates the canvas around this point.
     */
    private PointF drawTextStartPoint;// 绘制文本的起始点

    private void drawDottedLine(Canvas canvas) {

        // No frame or icons are drawn when the element is unselected or not clickable.
        if (!isShowLine() || !isClickable()) {
            return;
        }

        /** 画矩形边框线 **/
        Paint mPaint = new Paint();
        // Frame colour is red when locked; otherwise it follows the style package, with grey for
        // unknown packages.
        if (isLocked()) {// 锁定状态 红色
            mPaint.setARGB(255, 245, 0, 29);
        } else {
            if (getStylePackage().equals(PACKAGE_MAIN)) {// 紫色
                mPaint.setARGB(255, 156, 159, 225);
            } else if (getStylePackage().equals(PACKAGE_INTERNATIONAL)) {// 蓝色
                mPaint.setARGB(255, 30, 113, 225);
            } else if (getStylePackage().equals(THEME_ORANGE)) {// 橙色
                mPaint.setARGB(255, 255, 110, 0);
            } else {
                mPaint.setARGB(255, 126, 126, 126);
            }
        }

        // A 6 px stroke marks an angle on a multiple of 90 degrees or an active snap; other angles
        // get 1.5 px.
        if (isRotateStop || getViewDegree() % 90 == 0) {
            mPaint.setStrokeWidth(6);
        } else {
            mPaint.setStrokeWidth(1.5f);
        }

        mPaint.setStyle(Paint.Style.STROKE);

        // The four edges join the corners in the order top-left, top-right, bottom-right,
        // bottom-left, using the rotated points from reSetViewRectangle.
        Path path = new Path();
        path.moveTo(viewLeftTopPoint.x, viewLeftTopPoint.y);
        path.lineTo(viewRightTopPoint.x, viewRightTopPoint.y);
        path.moveTo(viewRightTopPoint.x, viewRightTopPoint.y);
        path.lineTo(viewRightBottomPoint.x, viewRightBottomPoint.y);
        path.moveTo(viewRightBottomPoint.x, viewRightBottomPoint.y);
        path.lineTo(viewLeftBottomPoint.x, viewLeftBottomPoint.y);
        path.moveTo(viewLeftBottomPoint.x, viewLeftBottomPoint.y);
        path.lineTo(viewLeftTopPoint.x, viewLeftTopPoint.y);
        canvas.drawPath(path, mPaint);
        path.close();

        /** 画四角按钮判断 **/
        if (isShowLine()) {
            // The delete icon sits on the top-left corner and can be hidden with setShowDelete.
            // The handle on the bottom-right is always drawn. The cutter on the bottom-left is
            // drawn only for image and doodle views with setShowClip(true).
            if (isShowDelete) {
                drawButtonBitmap(canvas, closeButtonBitmap, viewLeftTopPoint);
            }
            drawButtonBitmap(canvas, rotationButtonBitmap, viewRightBottomPoint);
            if ((getViewType() == ViewTypeEnum.image || getViewType() == ViewTypeEnum.doodle)
                    && isShowClip) {
                drawButtonBitmap(canvas, cutterButtonBitmap, viewLeftBottomPoint);
            }
        }

    }

    // 留矩边框线外4个边框点[左上角，右上角，右下角，左下角]
    private PointF viewLeftTopPoint;
    private PointF viewRightTopPoint;
    private PointF viewRightBottomPoint;
    private PointF viewLeftBottomPoint;
    // 矩形边框线内4个边框点[左中点，上中点，右中点，下中点]
    private PointF viewLeftCenterPoint;
    private PointF viewTopCenterPoint;
    private PointF viewRightCenterPoint;
    private PointF viewBottomCenterPoint;

    /**
     * Taps counted by ACTION_UP for double-tap detection. The count restarts at 1 after a slow
     * gap, and at 0 after a move, a long press or a double tap.
     */
    private int touchCount = 0;
    /**
     * Per-gesture flags. hasMovingView is set after a drag moved the element, hasTouchMoving once
     * a move passes 5 px, and hasTouched between down and up. hasSelected records that the frame
     * was shown at down, and hasLongTouched that the long press fired. touchUpTime holds the
     * previous ACTION_UP and isTowPointer marks a second finger.
     */
    private boolean hasMovingView = false;
    private boolean hasTouchMoving = false;
    private boolean hasTouched = false;
    private boolean hasSelected = false;
    private boolean hasLongTouched = false;
    private Date touchUpTime = null;
    private boolean isTowPointer = false;

    /**
     * 重新计算矩形旋转边框点
     *
     * @param rotationDegree Bitmap旋转角度
     */
    private void reSetViewRectangle(int left, int top, int right, int bottom, float rotationDegree) {

        // All nine points are built in the unrotated rectangle and rotated around its centre.
        // rotationPoint shifts each input point in place, so fresh PointF objects are created on
        // each call.
        PointF pointLTRaw = new PointF(left, top);// 获取坐标系的第一象限坐标--左上角
        PointF pointRTRaw = new PointF(right, top);// 获取坐标系的第一象限坐标--右上角
        PointF pointRBRaw = new PointF(right, bottom);// 获取坐标系的第一象限坐标--右下角
        PointF pointLBRaw = new PointF(left, bottom);// 获取坐标系的第一象限坐标--左下角

        PointF pointCRaw = new PointF((float) (left + right) / 2, (float) (top + bottom) / 2);// 获取坐标系的第一象限坐标--中点
        PointF pointBCRaw = new PointF((float) (left + right) / 2, bottom);// 获取坐标系的第一象限坐标--下中点
        PointF pointRCRaw = new PointF(right, ((float) (top + bottom) / 2));// 获取坐标系的第一象限坐标--右中点
        PointF pointTCRaw = new PointF((float) (left + right) / 2, top);// 获取坐标系的第一象限坐标--上中点
        PointF pointLCRaw = new PointF(left, (float) (top + bottom) / 2);// 获取坐标系的第一象限坐标--左中点

        // 加上文本偏移位置（用于计算文本绘制位置）
        PointF pointDTRaw = new PointF((float) left + (drawTextPaddingRect.left * (right - left)),
                (float) top + (drawTextPaddingRect.top * (bottom - top)));

        // Example: a 100x50 rectangle at 90 degrees turns around (50,25), and its top-left (0,0)
        // becomes (75,-25). The rotated corners span 50 in x and 100 in y, so width and height
        // swap.
        viewLeftTopPoint = rotationPoint(pointCRaw, pointLTRaw, rotationDegree);
        viewRightTopPoint = rotationPoint(pointCRaw, pointRTRaw, rotationDegree);
        viewRightBottomPoint = rotationPoint(pointCRaw, pointRBRaw, rotationDegree);
        viewLeftBottomPoint = rotationPoint(pointCRaw, pointLBRaw, rotationDegree);
        viewBottomCenterPoint = rotationPoint(pointCRaw, pointBCRaw, rotationDegree);
        viewRightCenterPoint = rotationPoint(pointCRaw, pointRCRaw, rotationDegree);
        viewTopCenterPoint = rotationPoint(pointCRaw, pointTCRaw, rotationDegree);
        viewLeftCenterPoint = rotationPoint(pointCRaw, pointLCRaw, rotationDegree);
        drawTextStartPoint = rotationPoint(pointCRaw, pointDTRaw, rotationDegree);

        /* 获取实际宽度和高度 */
        float diffRight = viewLeftTopPoint.x;
        // Bounding box of the rotated frame, taken from the corners and two edge midpoints; the
        // corners alone already fix the extremes. In the 90-degree example x runs from 25 to 75
        // and y from -25 to 75, giving 50 by 100.
        diffRight = diffRight > viewRightTopPoint.x ? diffRight : viewRightTopPoint.x;
        diffRight = diffRight > viewRightBottomPoint.x ? diffRight : viewRightBottomPoint.x;
        diffRight = diffRight > viewLeftBottomPoint.x ? diffRight : viewLeftBottomPoint.x;
        diffRight = diffRight > viewBottomCenterPoint.x ? diffRight : viewBottomCenterPoint.x;
        diffRight = diffRight > viewRightCenterPoint.x ? diffRight : viewRightCenterPoint.x;

        float diffLeft = viewLeftTopPoint.x;
        diffLeft = diffLeft < viewRightTopPoint.x ? diffLeft : viewRightTopPoint.x;
        diffLeft = diffLeft < viewRightBottomPoint.x ? diffLeft : viewRightBottomPoint.x;
        diffLeft = diffLeft < viewLeftBottomPoint.x ? diffLeft : viewLeftBottomPoint.x;
        diffLeft = diffLeft < viewBottomCenterPoint.x ? diffLeft : viewBottomCenterPoint.x;
        diffLeft = diffLeft < viewRightCenterPoint.x ? diffLeft : viewRightCenterPoint.x;

        // 宽:
        int widthDiff = ConversionUtils.MathFloat(diffRight - diffLeft);

        float diffBottom = viewLeftTopPoint.y;
        diffBottom = diffBottom > viewRightTopPoint.y ? diffBottom : viewRightTopPoint.y;
        diffBottom = diffBottom > viewRightBottomPoint.y ? diffBottom : viewRightBottomPoint.y;
        diffBottom = diffBottom > viewLeftBottomPoint.y ? diffBottom : viewLeftBottomPoint.y;
        diffBottom = diffBottom > viewBottomCenterPoint.y ? diffBottom : viewBottomCenterPoint.y;
        diffBottom = diffBottom > viewRightCenterPoint.y ? diffBottom : viewRightCenterPoint.y;

        float diffTop = viewLeftTopPoint.y;
        diffTop = diffTop < viewRightTopPoint.y ? diffTop : viewRightTopPoint.y;
        diffTop = diffTop < viewRightBottomPoint.y ? diffTop : viewRightBottomPoint.y;
        diffTop = diffTop < viewLeftBottomPoint.y ? diffTop : viewLeftBottomPoint.y;
        diffTop = diffTop < viewBottomCenterPoint.y ? diffTop : viewBottomCenterPoint.y;
        diffTop = diffTop < viewRightCenterPoint.y ? diffTop : viewRightCenterPoint.y;

        // 高:
        int heightDiff = ConversionUtils.MathFloat(diffBottom - diffTop);

        // Centre of the rotated frame, found where its two diagonals cross and truncated to whole
        // pixels.
        PointF realCPoint = intersects(viewLeftBottomPoint, viewRightTopPoint, viewLeftTopPoint,
                viewRightBottomPoint);
        // Shift that puts the bounding box at 0,0. In the example the centre is (50,25) and half
        // the box is (25,50), so dx is -25 and dy is 25.
        dx = widthDiff / 2f - realCPoint.x;
        dy = heightDiff / 2f - realCPoint.y;

        // Every point also moves right and down by half a button, so the corner icons, which are
        // centred on the corners, fit inside the view.
        viewLeftTopPoint.x = viewLeftTopPoint.x + dx + getViewButtonHalfWidth();
        viewRightTopPoint.x = viewRightTopPoint.x + dx + getViewButtonHalfWidth();
        viewRightBottomPoint.x = viewRightBottomPoint.x + dx + getViewButtonHalfWidth();
        viewLeftBottomPoint.x = viewLeftBottomPoint.x + dx + getViewButtonHalfWidth();
        viewBottomCenterPoint.x = viewBottomCenterPoint.x + dx + getViewButtonHalfWidth();
        viewRightCenterPoint.x = viewRightCenterPoint.x + dx + getViewButtonHalfWidth();
        viewTopCenterPoint.x = viewTopCenterPoint.x + dx + getViewButtonHalfWidth();
        viewLeftCenterPoint.x = viewLeftCenterPoint.x + dx + getViewButtonHalfWidth();
        drawTextStartPoint.x = drawTextStartPoint.x + dx + getViewButtonHalfWidth();

        viewLeftTopPoint.y = viewLeftTopPoint.y + dy + getViewButtonHalfHeight();
        viewRightTopPoint.y = viewRightTopPoint.y + dy + getViewButtonHalfHeight();
        viewRightBottomPoint.y = viewRightBottomPoint.y + dy + getViewButtonHalfHeight();
        viewLeftBottomPoint.y = viewLeftBottomPoint.y + dy + getViewButtonHalfHeight();
        viewBottomCenterPoint.y = viewBottomCenterPoint.y + dy + getViewButtonHalfHeight();
        viewRightCenterPoint.y = viewRightCenterPoint.y + dy + getViewButtonHalfHeight();
        viewTopCenterPoint.y = viewTopCenterPoint.y + dy + getViewButtonHalfHeight();
        viewLeftCenterPoint.y = viewLeftCenterPoint.y + dy + getViewButtonHalfHeight();
        drawTextStartPoint.y = drawTextStartPoint.y + dy + getViewButtonHalfHeight();

        // The view is one button size larger than the box: a 50x100 box with 20 px button halves
        // gives 90x140.
        rotatedLineRectW = widthDiff + getViewButtonHalfWidth() * 2;
        rotatedLineRectH = heightDiff + getViewButtonHalfHeight() * 2;

    }

    /**
     * 绕中心点旋转一个点，得到新的坐标
     *
     * @param centerPoint
     * @param originalPoint
     * @param rotationDegree
     * @return
     */
    private PointF rotationPoint(PointF centerPoint, PointF originalPoint, float rotationDegree) {

        // Subtracting the centre changes originalPoint itself. A point that lies on the centre
        // returns the centre object unchanged.
        originalPoint.x -= centerPoint.x;
        originalPoint.y -= centerPoint.y;

        PointF point = new PointF();

        double radius = Math.sqrt(originalPoint.x * originalPoint.x + originalPoint.y * originalPoint.y);
        if (originalPoint.x == 0 && originalPoint.y == 0) {
            return centerPoint;
        }
        double angle = 0;
        // Polar angle measured from +x toward +y, which is clockwise on screen. It is taken from
        // asin within each quadrant and offset by 90, 180 or 270 degrees.
        if (originalPoint.x >= 0 && originalPoint.y >= 0) {
            angle = Math.asin(originalPoint.y / radius);
        } else if (originalPoint.x < 0 && originalPoint.y >= 0) {
            angle = Math.asin(Math.abs(originalPoint.x) / radius) + Math.PI / 2;
        } else if (originalPoint.x < 0 && originalPoint.y < 0) {
            angle = Math.asin(Math.abs(originalPoint.y) / radius) + Math.PI;
        } else if (originalPoint.x >= 0 && originalPoint.y < 0) {
            angle = Math.asin(originalPoint.x / radius) + Math.PI * 3 / 2;
        }
        // Adds the rotation in degrees, so positive values turn clockwise on screen: (10,0) at 90
        // degrees becomes (0,10).
        angle = degreeToRadian(radianToDegree(angle) + rotationDegree);

        // Coordinates are rounded to whole pixels before the centre is added back.
        point.x = (int) Math.round(radius * Math.cos(angle));
        point.y = (int) Math.round(radius * Math.sin(angle));

        point.x += centerPoint.x;
        point.y += centerPoint.y;

        return point;
    }

    /**
     * 弧度转换成角度
     */
    private double radianToDegree(double radian) {
        return radian * 180 / Math.PI;
    }

    /**
     * 角度转换成弧度
     */
    private double degreeToRadian(double degree) {
        return degree * Math.PI / 180;

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        // Order matters. The layout is refreshed from the current size and degree and the content
        // is drawn. checkViewWidthHeight may then change the start size, so the layout is
        // refreshed again before the frame is drawn around the new size and the content corner is
        // stored.
        super.onDraw(canvas);

        /** 设置抗锯齿,解决因线条锯齿引起的模糊不清 **/
        canvas.setDrawFilter(paintFlagsDrawFilter);

        // 刷新view中心点、左上角[x, y]
        reSetViewCenterPoint();

        /** 重新绘制图形 **/
        if (getViewType() == ViewTypeEnum.image || getViewType() == ViewTypeEnum.paster_image || getViewType() == ViewTypeEnum.doodle) {
            // image, paster_image and doodle draw only the cached bitmap, and text draws its lines
            // with no inset. text_image draws the bitmap and then the text inside
            // drawTextPaddingRect.
            drawNewBitmap(canvas);
        }
        if (getViewType() == ViewTypeEnum.text) {
            drawNewText(canvas, null);
        }
        if (getViewType() == ViewTypeEnum.text_image) {
            drawNewBitmapAndText(canvas);
        }
        // 重新设置控件宽度、高度
        checkViewWidthHeight(getViewStartWidth(), getViewStartHeight());

        reSetViewCenterPoint();
        // 重新绘制虚线边框(文字框线，按钮线)
        drawDottedLine(canvas);

        // 重新设置缓存内容起始点
        saveContentStartPoint();
    }

    /**
     * 重新计算图片Bitmap宽度、高度，设置图元放大、缩小、变宽、变窄等效果
     *
     * @param width 设置图元宽度
     * @param height 设置图元高度
     */
    private void checkViewWidthHeight(float width, float height) {

        // Clamps a requested content size to the type's limits and stores it as the start size.
        // For image-like views it also keeps the aspect ratio and writes bitmapWH.
        float minWidth = getSelectedViewMinWidth();
        float minHeight = getViewButtonHalfHeight() * 2;
        float maxWidth = getSelectedViewMaxWidth();
        float maxHeight = Integer.MAX_VALUE;

        // Text height is pinned to the measured height of the lines unless ismGapText lets it
        // grow; the width is only kept between the min and the max.
        if (getViewType() == ViewTypeEnum.text) {
            Paint mPaint = getTextPaint();
            float[] array = getPaintMeasureTextSize(getTextStringList(), mPaint);

            // 不能小于字体要求的最小高度
            if (array[1] > 0) {
                // 字的高度
                minHeight = array[1];
                maxHeight = minHeight;
            }

            if (width < minWidth) {
                width = minWidth;
            }
            if (height < minHeight) {
                height = minHeight;
            }
            if (width > maxWidth) {
                width = maxWidth;
            }
            if (height > maxHeight && !ismGapText()) {
                height = maxHeight;
            }
        } else if (
                getViewType() == ViewTypeEnum.image
                        || getViewType() == ViewTypeEnum.text_image
                        || getViewType() == ViewTypeEnum.paster_image
                        || getViewType() == ViewTypeEnum.doodle
        ) {
            // minHeight follows minWidth through the image ratio, and a paster_image is square.
            // Ratio 2 with a minWidth of 100 gives a minHeight of 50.
            if (getViewType() != ViewTypeEnum.paster_image) {
                minHeight = minWidth / getImageOriginalProportion();
            } else {
                minHeight = minWidth;
            }
            // A portrait request clamps the width and derives the height. A landscape or square
            // request clamps the height and derives the width; if that width passes maxWidth, the
            // width is clamped and the height derived again. Ratio 2 with 300x150 keeps 300x150.
            if (width < height) {
                if (width < minWidth) {
                    width = minWidth;
                }
                if (width > maxWidth) {
                    width = maxWidth;
                }
                if (getViewType() != ViewTypeEnum.paster_image) {
                    height = width / getImageOriginalProportion();
                } else {
                    height = width;
                }
            } else {
                if (height < minHeight) {
                    height = minHeight;
                }
                if (height > maxHeight) {
                    height = maxHeight;
                }
                float newWidth;
                if (getViewType() == ViewTypeEnum.paster_image) {
                    newWidth = height;
                } else {
                    newWidth = height * getImageOriginalProportion();
                }
                if (newWidth > maxWidth) {
                    width = maxWidth;
                    if (getViewType() == ViewTypeEnum.paster_image) {
                        height = width;
                    } else {
                        height = width / getImageOriginalProportion();
                    }
                } else {
                    width = newWidth;
                }
            }

            // bitmapWH changes only on a real size change; drawNewBitmap then adopts it as the
            // start size.
            if (width != getBitmapWH()[0] || height != getBitmapWH()[1]) {
                setBitmapWH(new int[]{ConversionUtils.MathFloat(width), ConversionUtils.MathFloat(height)});
            }
        } else {
            if (width < minWidth) {
                width = minWidth;
            }
            if (width > maxWidth) {
                width = maxWidth;
            }
            if (height < minHeight) {
                height = minHeight;
            }
            if (height > maxHeight) {
                height = maxHeight;
            }
        }

        // A zero or negative size leaves the stored start size untouched.
        if (width <= 0 || height <= 0) {
            return;
        }

        setViewStartWidth(ConversionUtils.MathFloat(width));
        setViewStartHeight(ConversionUtils.MathFloat(height));
    }

    /**
     * [Bitmap位图重新缩放处理]，设置bitmap压缩、缩放之后的宽度、高度，然后根据相对比例进行设置
     *
     * @param mBitmap 原始位图文件
     */
    private Bitmap createNewBitmapByScale(Bitmap mBitmap, boolean hasButton) {
        // Returns null for a missing or recycled source and on any exception.
        Bitmap bitmap = mBitmap;
        try {
            if (mBitmap == null || mBitmap.isRecycled()) {
                return null;
            }
            // Without the button flag the target is bitmapWH divided by the view scale multiple;
            // with it, bitmapWH is used directly. A multiple of 2 with bitmapWH 400x200 gives
            // 200x100.
            int bitmapTexture_w = ConversionUtils.MathFloat(getBitmapWH()[0] / getViewScaleMultiple());
            int bitmapTexture_h = ConversionUtils.MathFloat(getBitmapWH()[1] / getViewScaleMultiple());

            if (hasButton) {
                bitmapTexture_w = getBitmapWH()[0];
                bitmapTexture_h = getBitmapWH()[1];
            }

            if (mBitmap.getWidth() != bitmapTexture_w || mBitmap.getHeight() != bitmapTexture_h) {
                bitmap = BitmapHelper.scalingBitmapByCreate(mBitmap, bitmapTexture_w, bitmapTexture_h);
            } else {
                // Even at the right size a new mutable ARGB_4444 copy is returned, so the caller
                // can recycle the source.
                bitmap = mBitmap.copy(Bitmap.Config.ARGB_4444, true);
            }

        } catch (Exception ignored) {
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * 双指由远到近放大、由近到远缩小（双指缩放）
     */
    private float startSpacing;// 两触点触屏初始距离

    /**
     * 双指由远到近旋转（双指旋转）
     */
    private float startDegree;// 两触点触屏初始角度

    /**
     * 计算双触点角度
     *
     * @param event input参数
     */
    private float getDoublePointerDegree(MotionEvent event) {// 计算双触点触屏角度
        // Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180. It is 0 when
        // only one pointer is down, which the move handler treats as no rotation.
        if (event.getPointerCount() <= 1) {
            return 0;
        }
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * 计算双触点距离
     *
     * @param event input参数
     */
    private float getDoublePointerSpacing(MotionEvent event) {
        // Distance between the first two pointers, or -1 with a single pointer, so callers can
        // test for a positive value.
        if (event.getPointerCount() <= 1) {
            return -1;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 移动
     *
     * @param centerPoint 新的中心点
     */
    public void moveViewByCenterPoint(android.graphics.Point centerPoint) {
        // Lays the view out around the new centre, then stores the new content corner.
        setCPoint(centerPoint);
        saveContentStartPoint();
    }

    /**
     * 移动
     *
     * @param offsetX x坐标偏移量
     * @param offsetY y坐标偏移量
     */
    public void moveViewByCenterOffset(float offsetX, float offsetY) {
        // Offsets are added to the stored centre and rounded, so centre (100,80) with offset
        // (12.4,-3.6) moves to about (112,76).
        int x = ConversionUtils.MathFloat(getViewCenterPoint()[0] + offsetX);
        int y = ConversionUtils.MathFloat(getViewCenterPoint()[1] + offsetY);
        android.graphics.Point point = new android.graphics.Point(x, y);
        moveViewByCenterPoint(point);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When the touch belongs to an overlapping sibling, ACTION_DOWN returns false so the
        // parent offers the gesture to the views below. doDispatchTouch runs for every action and,
        // unless it returns early, clears the siblings' flags each time.
        if (doDispatchTouch(event) && event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each down resets the long-press state and records whether the frame was already
                // shown. A shown frame stops the scrolling ancestors from taking the gesture.
                hasTouched = true;
                hasLongTouched = false;
                hasSelected = isShowLine();

                if (hasSelected) {
                    if (mVerticalScrollView != null)
                        mVerticalScrollView.requestDisallowInterceptTouchEvent(true);
                    if (horizontalScrollView != null)
                        horizontalScrollView.requestDisallowInterceptTouchEvent(true);
                    if (scrollView != null)
                        scrollView.requestDisallowInterceptTouchEvent(true);
                }

                // 单击一个位置，矩形选中方框
                if (startMovingPoint == null) {
                    startMovingPoint = new PointF();
                }
                // Raw screen coordinates are used for movement because the view is laid out again
                // during the drag, which shifts its local coordinates.
                startMovingPoint.set(event.getRawX(), event.getRawY());

                // Icon hits decide the mode. Delete gives CLOSE, and the bottom-right handle gives
                // a handle mode chosen by mRotationButtonType. The bottom-left cutter counts only
                // for image and doodle, and anything else is NONE.
                if (isActionDownIcon((int) event.getX(), (int) event.getY()) == 1) {
                    mode = CLOSE;
                } else if (isActionDownIcon((int) event.getX(), (int) event.getY()) == 2) {
                    switch (mRotationButtonType){
                        case Rotation:
                            mode = ROTATION;
                            break;
                        case Zoom:
                            mode = ZOOM;
                            break;
                        default:
                            mode = ZOOM_OR_ROTATE;
                            break;
                    }
                } else if (isActionDownIcon((int) event.getX(), (int) event.getY()) == 3
                        && (getViewType() == ViewTypeEnum.image || getViewType() == ViewTypeEnum.doodle)) {
                    mode = CUTTER;
                } else {
                    mode = NONE;
                }

                /** 长按事件 **/
                if (getHandler() != null && longTouchRunnable != null) {
                    // Any earlier long-press callback is dropped before a new one is scheduled 500
                    // ms ahead. A move past 5 px, ACTION_UP or ACTION_CANCEL cancels it again.
                    getHandler().removeCallbacks(longTouchRunnable);
                }
                longTouchRunnable = new MyRunnableClass().getLongTouchRunnable(this);
                if (getHandler() != null) {
                    getHandler().postDelayed(longTouchRunnable, 500);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:// 双指
                // A second finger always switches to a handle mode, whatever the first finger
                // touched. It records the starting angle and distance between the two fingers.
                isTowPointer = true;

                switch (mRotationButtonType){
                    case Rotation:
                        mode = ROTATION;
                        break;
                    case Zoom:
                        mode = ZOOM;
                        break;
                    default:
                        mode = ZOOM_OR_ROTATE;
                        break;
                }

                if (mVerticalScrollView != null)
                    mVerticalScrollView.requestDisallowInterceptTouchEvent(true);
                if (horizontalScrollView != null)
                    horizontalScrollView.requestDisallowInterceptTouchEvent(true);
                if (scrollView != null)
                    scrollView.requestDisallowInterceptTouchEvent(true);

                startDegree = getDoublePointerDegree(event);// 计算双触点触屏角度
                startSpacing = getDoublePointerSpacing(event);// 计算两触点触屏距离

                break;
            case MotionEvent.ACTION_MOVE:

                // A null start point means a long press has consumed the gesture.
                if (startMovingPoint == null) {
                    break;
                }

                // A locked, non-movable element reports a failed drag only once: mode becomes
                // DRAG, so later moves in the same gesture skip the callback.
                if (!isCanMove && isLocked()) {
                    if (mode == NONE) {
                        mode = DRAG;
                        if (mIPropertyChangedListener != null) {
                            mIPropertyChangedListener.onDragFailedEvent(this);
                        }
                    }
                    break;
                }

                // 平移
                endMovingPoint.set(event.getRawX(), event.getRawY());// 终点坐标
                float distanceXY_x = endMovingPoint.x - startMovingPoint.x;// 水平距离
                float distanceXY_y = endMovingPoint.y - startMovingPoint.y;// 竖直距离

                // Moves within 5 px on both axes count as jitter. Past that the gesture is a move
                // and the pending long press is dropped.
                if (Math.abs(distanceXY_x) > 5 || Math.abs(distanceXY_y) > 5) {// 判断移动，起始点移动点大于5像素
                    hasTouchMoving = true;
                    // 移动时取消长按
                    if (getHandler() != null && longTouchRunnable != null) {
                        getHandler().removeCallbacks(longTouchRunnable);
                    }
                }

                /** 旋转、放大缩小 **/
                if ((mode == ZOOM_OR_ROTATE || mode == ZOOM || mode == ROTATION) && hasTouchMoving) {

                    float rotationStopDegree = 0;
                    float rotationScale;

                    /** 双触点触屏【角度/距离】计算 **/
                    if (isTowPointer) {
                        // With two fingers, rotation and scale are deltas since the previous
                        // event, because startDegree and startSpacing advance each time. Going
                        // from 200 px to 220 px gives a scale of 1.1, and startSpacing becomes
                        // 220.
                        float down_rotation = getDoublePointerDegree(event);
                        if (down_rotation != 0) {
                            rotationStopDegree = down_rotation - startDegree;// 当前旋转角度
                            startDegree += rotationStopDegree;// 当前触点的初始角度
                        }
                        float moving_spacing = getDoublePointerSpacing(event);
                        if (moving_spacing > 0) {
                            rotationScale = moving_spacing / startSpacing;// 当前缩放比例
                            startSpacing *= rotationScale;// 当前触点的初始距离
                        } else {
                            rotationScale = 1f;
                        }
                    } else {

                        // With one finger on the handle, positions are brought into printArea
                        // coordinates by subtracting its screen location. The angle comes from the
                        // triangle formed by the centre, the previous point and the current point.
                        int[] pointArray = new int[2];
                        printArea.getLocationOnScreen(pointArray);// 获取指定控件在屏幕坐标系的位置
                        float sx = pointArray[0], sy = pointArray[1];

                        double sDistance = spacing(startMovingPoint.x, startMovingPoint.y,
                                getViewCenterPoint()[0] + sx,
                                getViewCenterPoint()[1] + sy);

                        double mDistance = spacing(endMovingPoint.x, endMovingPoint.y, startMovingPoint.x,
                                startMovingPoint.y);

                        double aDistance = spacing(endMovingPoint.x, endMovingPoint.y,
                                getViewCenterPoint()[0] + sx,
                                getViewCenterPoint()[1] + sy);

                        // 余弦定理求旋转角度
                        double cosValue = (sDistance * sDistance + aDistance * aDistance - mDistance
                                * mDistance)
                                / (2 * sDistance * aDistance);
                        // Rounding can push the cosine slightly over 1, which acos cannot take;
                        // clamping it gives 0 degrees. Two equal distances of 100 from the centre
                        // with no movement give a cosine of 1 and 0 degrees.
                        if (cosValue > 1) {
                            cosValue = 1;
                        }
                        float cosAngle = (float) (Math.acos(cosValue) / Math.PI * 180);

                        // Offsets of the previous and current touch from the centre, shifted by
                        // half a button, feed the direction test below. Its branches compare
                        // slopes and sides to decide whether the angle is negated.
                        float cutDownX = (startMovingPoint.x - sx) - getViewCenterPoint()[0] - getViewButtonHalfWidth();
                        float cutDownY = (startMovingPoint.y - sy) - getViewCenterPoint()[1] - getViewButtonHalfHeight();

                        float cutUpX = (endMovingPoint.x - sx) - getViewCenterPoint()[0] - getViewButtonHalfWidth();
                        float cutUpY = (endMovingPoint.y - sy) - getViewCenterPoint()[1] - getViewButtonHalfHeight();

                        // 判断旋转方向
                        if (cutDownX == 0) {
                            if ((cutUpX > 0 && cutDownY >= 0 && cutUpY >= 0) || (cutUpX < 0 && cutDownY < 0 && cutUpY < 0)) {
                                cosAngle = -cosAngle;
                            }
                        } else if (cutUpX == 0) {
                            if ((cutDownX < 0 && cutDownY >= 0 && cutUpY >= 0) || (cutDownX > 0 && cutDownY < 0 && cutUpY < 0)) {
                                cosAngle = -cosAngle;
                            }
                        } else {
                            if (cutDownY / cutDownX < cutUpY / cutUpX) {
                                if ((cutDownX < 0 && cutUpX > 0 && cutDownY >= 0 && cutUpY >= 0)) {
                                    cosAngle = -cosAngle;
                                }
                                if ((cutUpX < 0 && cutDownX > 0 && cutDownY < 0 && cutUpY < 0)) {
                                    cosAngle = -cosAngle;
                                }
                            } else {
                                if (!(cutUpX < 0 && cutDownX > 0 && cutDownY >= 0 && cutUpY >= 0)) {
                                    if (!(cutUpX > 0 && cutDownX < 0 && cutDownY < 0 && cutUpY < 0)) {
                                        cosAngle = -cosAngle;
                                    }
                                }
                            }
                        }

                        rotationStopDegree = cosAngle;// 计算单击触点旋转角度

                        /** 单点触点缩放（上下左右）[触点到中心的距离scale] **/
                        float distanceX = (endMovingPoint.x - getViewCenterPoint()[0]) - sx - getViewButtonHalfWidth();
                        // Scale compares the finger's distance from the centre with half the
                        // diagonal of the current size. 300x400 has a diagonal of 500, so a finger
                        // 300 px away gives 1.2. The diagonal grows with the element, so a finger
                        // held still gives ratios near 1.
                        float distanceY = (endMovingPoint.y - getViewCenterPoint()[1]) - sy - getViewButtonHalfHeight();
                        float distancePoint = (float) Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
                        float distanceView = (float) Math.sqrt(Math.pow(getViewStartWidth(), 2) + Math.pow(getViewStartHeight(), 2));
                        rotationScale = distancePoint / (distanceView / 2);// 当前缩放比例
                    }

                    // In ROTATION mode a drag keeps the angle and only scales. The angle is then
                    // made absolute by adding the current degree.
                    rotationStopDegree = mode == ROTATION ? 0f : rotationStopDegree;

                    rotationStopDegree += getViewDegree();

                    /* 接近90°整数倍时吸附 */
                    if (ConversionUtils.MathFloat(rotationStopDegree) % 90 == 0
                            || (ConversionUtils.MathFloat(rotationStopDegree) - 1) % 90 == 0
                            || (ConversionUtils.MathFloat(rotationStopDegree) + 1) % 90 == 0
                    ) {
                        // A rounded angle within 1 degree of a multiple of 90 is set to that
                        // multiple, so 89 gets +1 and 91 gets -1, both becoming 90. The adjustment
                        // and the vibration happen only when the current degree is not already a
                        // multiple of 90; otherwise the unrounded angle is kept.
                        if (getViewDegree() % 90 != 0) {
                            int degreeDiff = 0;
                            if ((ConversionUtils.MathFloat(rotationStopDegree) - 1) % 90 == 0) {
                                degreeDiff = -1;
                            }
                            if ((ConversionUtils.MathFloat(rotationStopDegree) + 1) % 90 == 0) {
                                degreeDiff = 1;
                            }
                            rotationStopDegree = ConversionUtils.MathFloat(rotationStopDegree) + degreeDiff;
                            if (!isRotateStop) {
                                initBeepSound();// 震动提示
                            }

                        }
                        // isRotateStop stays set while the angle is within the snap range, which
                        // thickens the frame.
                        isRotateStop = true;
                    } else {
                        isRotateStop = false;
                    }

                    // ZOOM keeps the current degree and discards any angle computed above.
                    rotationStopDegree = mode == ZOOM ? getViewDegree() : rotationStopDegree;

                    // 重绘（放大缩小/旋转）
                    setSettingParam(new android.graphics.Point(getViewCenterPoint()[0], getViewCenterPoint()[1]), rotationStopDegree, rotationScale);

                    // Listeners hear of each intermediate change; the final one comes through
                    // onViewHandleMovedEvent on ACTION_UP.
                    if (mIPropertyChangedListener != null) {
                        mIPropertyChangedListener.onDraggingEvent(this);
                    }

                } else if ((mode == NONE || mode == DRAG) && hasTouchMoving) {

                    // A plain drag moves the centre by the raw delta since the previous event.
                    // Because mode is now DRAG, setViewLayout keeps at least four button halves of
                    // the box inside printArea.
                    mode = DRAG;

                    hasMovingView = true;// 移动图形

                    moveViewByCenterOffset(distanceXY_x, distanceXY_y);

                    if (mIPropertyChangedListener != null) {
                        mIPropertyChangedListener.onDraggingEvent(this);
                    }
                }

                // 重新给起始点赋值
                startMovingPoint.x = endMovingPoint.x;
                startMovingPoint.y = endMovingPoint.y;

                break;
            case MotionEvent.ACTION_UP:

                // 恢复父控件拦截事件
                if (scrollView != null)
                    scrollView.requestDisallowInterceptTouchEvent(false);

                /** 移除长按【线程】 **/
                if (getHandler() != null && longTouchRunnable != null) {
                    getHandler().removeCallbacks(longTouchRunnable);
                }

                // touchCount grows on each up. A first up restarts it at 1, as does a gap over 300
                // ms on a selected element or over 450 ms on an unselected one. A second up 200 ms
                // after the first on a selected element leaves 2 and clears hasTouchMoving, so a
                // moved second tap still counts as a tap.
                touchCount++;

                long t = 0;
                if (touchUpTime != null) {
                    t = new Date().getTime() - touchUpTime.getTime();
                }

                if (t == 0) {
                    touchCount = 1;
                } else {
                    if ((hasSelected && t > 300) || (!hasSelected && t > 450)) {
                        touchCount = 1;
                    } else {
                        hasTouchMoving = false;
                    }
                }

                touchUpTime = new Date();

                // An up without movement is a click. On the delete or cutter icon it reports a
                // button click, debounced through ProcessEventUtils.isFastDoubleClick with 1000. A
                // press on the combined handle does nothing.
                if (!hasTouchMoving) {
                    if (mode == CLOSE || mode == CUTTER) {
                        ViewButtonLocation location = ViewButtonLocation.none;
                        if (mode == CLOSE) {
                            location = ViewButtonLocation.leftTop;
                        } else if (mode == CUTTER) {
                            location = ViewButtonLocation.leftBottom;
                        }
                        if (mIPropertyChangedListener != null && !ProcessEventUtils.isFastDoubleClick(mode, 1000)) {
                            mIPropertyChangedListener.onViewButtonClickEvent(this, location);
                        }
                    } else if (mode == ZOOM_OR_ROTATE) {
                        // 按下旋转/缩放按钮未移动时不处理
                    } else if (mode == ROTATION) {
                        // In ROTATION mode, an up still on the handle turns the element a further
                        // 90 degrees with a vibration, for example from 90 to 180. The angle is
                        // not wrapped, so 270 becomes 360. An up elsewhere is handled as a tap.
                        int icon = isActionDownIcon((int) event.getX(), (int) event.getY());
                        if (icon == 2) {
                            initBeepSound();
                            float degree = getViewDegree() + 90;
                            setViewDegree(degree);
                        } else {
                            /**
                             * 单击/双击事件
                             */
                            if (getHandler() != null && touchUpRunnable != null) {
                                getHandler().removeCallbacks(touchUpRunnable);
                            }
                            touchUpRunnable = new MyRunnableClass().getTouchUpRunnable(this);
                            if (getHandler() != null) {
                                getHandler().post(touchUpRunnable);
                            }
                        }
                    } else {
                        /**
                         * 单击/双击事件
                         */
                        if (getHandler() != null && touchUpRunnable != null) {
                            // Taps are handled by a posted runnable that reads touchCount to
                            // choose between a single and a double tap. Removing any pending
                            // runnable first keeps only the latest one.
                            getHandler().removeCallbacks(touchUpRunnable);
                        }
                        touchUpRunnable = new MyRunnableClass().getTouchUpRunnable(this);
                        if (getHandler() != null) {
                            getHandler().post(touchUpRunnable);
                        }
                    }
                } else {
                    // After a move the tap count restarts. A drag reports onLocationChangedEvent
                    // and a handle gesture reports onViewHandleMovedEvent.
                    touchCount = 0;
                    if (hasMovingView) {
                        if (mIPropertyChangedListener != null) {
                            mIPropertyChangedListener.onLocationChangedEvent(this);
                        }
                    } else if (mode != DRAG && mode != NONE) {
                        if (mIPropertyChangedListener != null) {
                            mIPropertyChangedListener.onViewHandleMovedEvent(this);
                        }
                    }
                }

                postInvalidate();

                /** 事件处理 **/
                hasMovingView = false;
                // Gesture state is cleared on every up, so the next down starts fresh.
                hasTouched = false;
                hasTouchMoving = false;
                mode = NONE;

                /* 缩放、旋转成为最初状态 */
                isTowPointer = false;
                isRotateStop = false;

                break;
            // Cancel resets the gesture state as ACTION_UP does, but fires no callbacks and leaves
            // touchCount unchanged.
            case MotionEvent.ACTION_CANCEL:
                if (getHandler() != null && longTouchRunnable != null) {
                    getHandler().removeCallbacks(longTouchRunnable);
                }
                hasMovingView = false;
                hasTouched = false;
                hasTouchMoving = false;
                mode = NONE;
                isTowPointer = false;
                isRotateStop = false;
                break;
        }

        return super.onTouchEvent(event);

    }

    /**
     * 判断是否点击在四个角的图标上
     * return 0：正常点击，>0:点击在图标上
     */
    private int isActionDownIcon(int downX, int downY) {
        // Returns 0 when no frame is shown.
        if (!isShowLine()) {
            return 0;
        }
        // 判断是否点击在X上
        double mDeleteDistance = Math.sqrt(Math.pow((downX - viewLeftTopPoint.x), 2)
                + Math.pow((downY - viewLeftTopPoint.y), 2));
        // 判断是否点击在旋转的点上
        double mRotationDistance = Math.sqrt(Math.pow((downX - viewRightBottomPoint.x), 2)
                + Math.pow((downY - viewRightBottomPoint.y), 2));

        // 判断是否点击在裁剪的点上
        double mCutterDistance = Math.sqrt(Math.pow((downX - viewLeftBottomPoint.x), 2)
                + Math.pow((downY - viewLeftBottomPoint.y), 2));

        // The hit radius is twice the larger button half, which is a full button size. Checks run
        // in the order delete, handle, cutter, so overlapping areas on a small element go to the
        // first match.
        int r = Math.max(getViewButtonHalfWidth(), getViewButtonHalfHeight()) * 2;

        if (mDeleteDistance <= r) {
            return 1;
        } else if (mRotationDistance <= r) {
            return 2;
        } else if (mCutterDistance <= r) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * 获取两点距离
     */
    private float spacing(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 放大缩小
     */
    public void changeBitmap(float scaleSpacing) {
        // The factor multiplies scaleWH. It reaches the matrix only when setCPoint next runs, and
        // setSettingParam resets it.
        scaleWH *= scaleSpacing;
    }

    /**
     * 设置图元最初长按事件
     */
    private Runnable longTouchRunnable;

    /**
     * 设置图元点击事件
     */
    private Runnable touchUpRunnable;

    /**
     * Builds the long-press and tap runnables. Both read and write this view's gesture fields and
     * run through the view's handler.
     */
    private class MyRunnableClass {

        private Runnable getLongTouchRunnable(final RotationView rotationView) {

            return new Runnable() {

                @Override
                public void run() {
                    // Does nothing if the finger has lifted or moved, or if the press already
                    // fired. Otherwise it removes a queued tap, so the press does not also count
                    // as a click.
                    if (!hasTouched || hasTouchMoving || hasMovingView || hasLongTouched) {
                        return;
                    }
                    if (getHandler() != null && touchUpRunnable != null) {
                        getHandler().removeCallbacks(touchUpRunnable);
                    }

                    if (!isEditing()) {
                        postDelayed(this, 200);
                    }
                    hasLongTouched = true;

                    /** 图元操作：长按完成事件 **/
                    if (mIPropertyChangedListener != null) {
                        // With a listener set, the element is selected and raised above its
                        // siblings. Every other RotationView sibling loses its frame before
                        // onLongPressEvent is called.
                        setShowLine(true);
                        bringToFront();
                        postInvalidate();
                        // Every other sibling loses its frame, whatever its id.
                        for (int i = 0; i < printArea.getChildCount(); i++) {
                            View rView = printArea.getChildAt(i);
                            if ((rView instanceof RotationView)
                                    && rView != RotationView.this) {
                                ((RotationView) rView).setShowLine(false);
                                rView.postInvalidate();
                            }
                        }

                        mIPropertyChangedListener.onLongPressEvent(rotationView);

                        // Clearing the start point makes ACTION_MOVE skip the remaining moves of
                        // this gesture.
                        startMovingPoint = null;
                    }

                }
            };
        }

        private Runnable getTouchUpRunnable(final RotationView rotationView) {

            return new Runnable() {

                @Override
                public void run() {
                    // A tap that follows a long press in the same gesture is dropped.
                    if (hasLongTouched) {// 长按已处理
                        touchCount = 0;
                        return;
                    }
                    // Two quick ups select and raise the element and report onDoubleClickEvent.
                    if (touchCount > 1) {// 双点
                        touchCount = 0;

                        setShowLine(true);
                        bringToFront();
                        postInvalidate();

                        /** 双击事件 **/
                        if (mIPropertyChangedListener != null) {
                            mIPropertyChangedListener.onDoubleClickEvent(rotationView);
                        }
                    } else {// 单点
                        // 重新点击输入框时

                        if (hasSelected && !isEditing() && !hasTouchMoving) {
                            /** 重新点击事件 **/
                            if (mIPropertyChangedListener != null) {
                                // A single tap on an element that is already selected and not
                                // editing reports onReClickEvent. Otherwise the tap selects this
                                // element, hides the siblings' frames and reports
                                // onSingleClickEvent.
                                mIPropertyChangedListener.onReClickEvent(rotationView);
                            }
                        } else {
                            setShowLine(true);
                            bringToFront();
                            postInvalidate();
                            for (int i = 0; i < printArea.getChildCount(); i++) {
                                View rView = printArea.getChildAt(i);
                                if ((rView instanceof RotationView)
                                        && rView != RotationView.this) {
                                    ((RotationView) rView).setShowLine(false);
                                    rView.postInvalidate();
                                }
                            }

                            /** 单击事件 **/
                            if (mIPropertyChangedListener != null) {
                                mIPropertyChangedListener.onSingleClickEvent(rotationView);
                            }
                        }

                    }

                }
            };
        }

    }

    /**
     * 计算中心点[水平左上角坐标]--原始及旋转等目标
     */
    public void reSetViewCenterPoint() {
        // Re-applies the current centre, which recomputes the rotated frame and the layout from
        // the current size and degree.
        int[] centerPoint = getViewCenterPoint();
        setCPoint(new android.graphics.Point(centerPoint[0], centerPoint[1]));
    }

    /**
     * 保存绘制内容起始点
     */
    private void saveContentStartPoint() {
        // Top-left frame corner in printArea coordinates: the view's left and top plus the
        // corner's position inside the view.
        float startpoint_x = getLeft() + viewLeftTopPoint.x;
        float startpoint_y = getTop() + viewLeftTopPoint.y;
        setViewContentLeft(startpoint_x);
        setViewContentTop(startpoint_y);
    }

    public PointF getStartMovingPoint() {
        return startMovingPoint;
    }

    public PointF getEndMovingPoint() {
        return endMovingPoint;
    }

    @Override
    public Matrix getMatrix() {
        // Returns the bitmap drawing matrix in place of View's own transform matrix.
        return matrix;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    /**
     * 设置中心点位置
     *
     * @param locationCPoint Bitmap边界中点，用于Bitmap旋转，
     */
    private void setCPoint(android.graphics.Point locationCPoint) {

        // Rebuilds the rotated frame for the content size plus defaultSpace on each side, then
        // centres the laid-out box on locationCPoint. A 90x140 box around (300,200) gets left 255
        // and top 130.
        reSetViewRectangle(0, 0, getViewStartWidth() + defaultSpace * 2, getViewStartHeight() + defaultSpace * 2,
                getViewDegree());

        int rotatedLineLeft = locationCPoint.x - rotatedLineRectW / 2;
        int rotatedLineTop = locationCPoint.y - rotatedLineRectH / 2;

        // The centre is read again from the final left and top, so a layout clamped by
        // setViewLayout also moves the stored centre.
        setViewLayout(rotatedLineLeft, rotatedLineTop, rotatedLineRectW, rotatedLineRectH);

        // 重置中心点
        setViewCenterPoint(new int[]{getLeft() + rotatedLineRectW / 2, getTop() + rotatedLineRectH / 2});

        // 快速置空矩阵
        matrix.reset();
        // The matrix scales the cached bitmap by scaleWH, then moves it past the rotation shift,
        // the button margin and the padding.
        matrix.postScale(scaleWH, scaleWH);
        if (getViewType() == ViewTypeEnum.paster_image && viewCacheBitmap != null) {
            // A paster_image bitmap is also centred in its square. A 200 px square showing a
            // 100x50 bitmap at scale 2 gets offsets of 0 and 50 before the padding.
            int x = (int) ((getViewStartWidth() - viewCacheBitmap.getWidth() * scaleWH) / 2) + defaultSpace;
            int y = (int) ((getViewStartHeight() - viewCacheBitmap.getHeight() * scaleWH) / 2) + defaultSpace;
            matrix.postTranslate(dx + getViewButtonHalfWidth() + x, dy + getViewButtonHalfHeight() + y);
        } else {
            matrix.postTranslate(dx + getViewButtonHalfWidth() + defaultSpace, dy + getViewButtonHalfHeight() + defaultSpace);
        }

    }

    private void setViewLayout(int left, int top, int rotatedLineRectW, int rotatedLineRectH) {
        // Only drags and combined handle gestures are clamped, keeping at least four button halves
        // of the box inside printArea on each side. With halves of 20 and a box 200 px wide, a
        // left of -150 becomes -120.
        if (mode == DRAG || mode == ZOOM_OR_ROTATE) {
            // 不能小于与屏幕相隔宽度
            if (left + rotatedLineRectW <= getViewButtonHalfWidth() * 4) {
                left = getViewButtonHalfWidth() * 4 - rotatedLineRectW;
            }
            if (left >= printArea.getWidth() - getViewButtonHalfWidth() * 4) {
                left = printArea.getWidth() - getViewButtonHalfWidth() * 4;
            }
            if (top + rotatedLineRectH <= getViewButtonHalfHeight() * 4) {
                top = getViewButtonHalfHeight() * 4 - rotatedLineRectH;
            }
            if (top >= printArea.getHeight() - getViewButtonHalfHeight() * 4) {
                top = printArea.getHeight() - getViewButtonHalfHeight() * 4;
            }
        }
        int right = left + rotatedLineRectW;
        int bottom = top + rotatedLineRectH;

        // 当与原来位置不一样时才重绘
        if (getLeft() == left && getTop() == top && getRight() == right && getBottom() == bottom) {
            // layout is skipped when the bounds are unchanged.
            return;
        }
        layout(left, top, right, bottom);

    }

    /**
     * 设置最初参数
     */
    private void setDefaultParam() {
        scaleWH = 1;
        setViewDegree(0);
        setCPoint(new android.graphics.Point(getViewStartWidth() / 2, getViewStartHeight() / 2));
    }

    /**
     * 设置参数
     *
     * @param locationCPoint Bitmap边界中点，用于Bitmap旋转，
     * @param rotationDegree Bitmap旋转角度
     * @param rotationScale Bitmap缩放比例
     */
    private void setSettingParam(android.graphics.Point locationCPoint, float rotationDegree, float rotationScale) {
        // Starts from a scale of 1, so text views draw without matrix scaling and image views
        // recompute the scale below.
        scaleWH = 1;

        setViewDegree(rotationDegree);

        if (getViewType() == ViewTypeEnum.text) {
            float scale = rotationScale;
            float textSize = getTextSize() * scale;
            Log.e("-->", "setSettingParam---->" + textSize);
            // Text views scale the font: size 20 with a scale of 1.1 asks for 22, clamped to the
            // min and the max. Changes under half a point are ignored, so the size stays put
            // during small moves.
            if (textSize < getTextMinSize()) {
                textSize = getTextMinSize();
            }
            if (textSize > getTextMaxSize()) {
                textSize = getTextMaxSize();
            }

            if (Math.abs(textSize - getTextSize()) >= 0.5) {
                setTextSize(textSize);

                Paint mPaint = getTextPaint();
                float[] array = getPaintMeasureTextSize(getTextStringList(), mPaint);
                // The width may grow with the scale but never drops below the measured text width.
                // The height is always the measured text height.
                float viewStartWidth = Math.max(getViewStartWidth() * scale, array[0]);
                setViewStartWidth(ConversionUtils.MathFloat(viewStartWidth > Float.MAX_VALUE ? Float.MAX_VALUE : viewStartWidth));

                setViewStartHeight(ConversionUtils.MathFloat(array[1]));

            }
        }

        if (
                getViewType() == ViewTypeEnum.image
                        || getViewType() == ViewTypeEnum.text_image
                        || getViewType() == ViewTypeEnum.paster_image
                        || getViewType() == ViewTypeEnum.doodle
        ) {
            float scale = rotationScale;
            // The old width is the cached bitmap's pixel width when there is one, otherwise the
            // current start width. The ratio of the new width to it becomes scaleWH.
            float oldViewStartWidth = viewCacheBitmap != null ? viewCacheBitmap.getWidth() : getViewStartWidth();
            float viewStartWidth = getViewStartWidth() * scale;
            if (getViewType() == ViewTypeEnum.text_image) {
                setTextSize(getTextSize());
                setChangedText(true);

                Paint mPaint = getTextPaint();
                getPaintMeasureTextSize(getTextStringList(), mPaint);
                if (viewStartWidth > Float.MAX_VALUE) {
                    viewStartWidth = Float.MAX_VALUE;
                }
            }

            // Height follows the image ratio and a paster_image is forced square;
            // checkViewWidthHeight then applies the limits.
            setViewStartWidth(ConversionUtils.MathFloat(viewStartWidth));
            setViewStartHeight(ConversionUtils.MathFloat(viewStartWidth / getImageOriginalProportion()));
            if (getViewType() == ViewTypeEnum.paster_image) {
                setViewStartWidth((int) viewStartWidth);
                setViewStartHeight((int) viewStartWidth);
            }
            checkViewWidthHeight(getViewStartWidth(), getViewStartHeight());
            if (viewCacheBitmap != null && getViewType() == ViewTypeEnum.paster_image) {
                // A cached bitmap 200 px wide and a new width of 300 give a scaleWH of 1.5. A
                // paster_image scales by its larger bitmap side, so the whole bitmap fits the
                // square.
                scaleWH = (float) getViewStartWidth() / Math.max(viewCacheBitmap.getWidth(), viewCacheBitmap.getHeight());
            } else {
                scaleWH = getViewStartWidth() / oldViewStartWidth;
            }
        }
        setCPoint(locationCPoint);

    }

    public void flipBitmap() {
        // Toggles the flag and replaces the cached bitmap with a mirrored one. Nothing happens
        // when no bitmap is cached.
        if (viewCacheBitmap != null) {
            setFlipImage(!isFlipImage());// 水平翻转
            viewCacheBitmap = reverseImage(viewCacheBitmap, -1, 1);
            postInvalidate();
        }
    }

    /**
     * 旋转/翻转
     *
     * @param scaleX 1：不翻转/-1：翻转
     * @param scaleY 1：不翻转/-1：翻转
     */
    private Bitmap reverseImage(Bitmap bitmap, int scaleX, int scaleY) {
        // Returns a new bitmap transformed by the given scales; -1 on an axis mirrors it.
        Matrix mMatrix = new Matrix();
        mMatrix.postScale(scaleX, scaleY);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mMatrix, true);
        return bitmap;
    }

    /**
     * 从十六进制字符串获取图片数据--Bitmap
     */
    public Bitmap createNewBitmapByHexString(String imageString, boolean hasButton) {
        Bitmap bitmap = null;

        try {

            // bitmapWH falls back to the start size when either dimension is 0, which gives the
            // scaler a target. The decoded source is recycled once createNewBitmapByScale returns.
            if (getBitmapWH()[0] == 0 || getBitmapWH()[1] == 0) {
                setBitmapWH(new int[]{getViewStartWidth(), getViewStartHeight()});
            }
            Bitmap srcBitmap = BitmapHelper.HexString2Bitmap(imageString);
            bitmap = createNewBitmapByScale(srcBitmap, hasButton);
            if (srcBitmap != null) srcBitmap.recycle();

        } catch (Exception e) {
            System.out.println("创建图形异常，原因：" + e.getMessage());
        }

        return bitmap;
    }

    /**
     * 从本地文件获取图片数据--Bitmap
     */
    public Bitmap createNewBitmapByPath(String imageString, boolean hasButton) {
        Bitmap bitmap = null;

        try {
            if (getBitmapWH()[0] == 0 || getBitmapWH()[1] == 0) {
                setBitmapWH(new int[]{getViewStartWidth(), getViewStartHeight()});
            }
            // Same steps as the hex version, decoding from a file path with
            // BitmapFactory.decodeFile. Errors are printed and give null.
            Bitmap srcBitmap = BitmapFactory.decodeFile(imageString);
            bitmap = createNewBitmapByScale(srcBitmap, hasButton);
            if (srcBitmap != null) srcBitmap.recycle();

        } catch (Exception e) {
            System.out.println("创建图形异常，原因：" + e.getMessage());
        }

        return bitmap;
    }

    /**
     * 绘制图片
     */
    public void drawNewBitmap(Canvas canvas) {
        try {
            // Nothing is drawn without a live cached bitmap.
            if (viewCacheBitmap == null || viewCacheBitmap.isRecycled()) {
                return;
            }

            if (getBitmapWH()[0] == 0 || getBitmapWH()[1] == 0) {
                setBitmapWH(new int[]{viewCacheBitmap.getWidth(), viewCacheBitmap.getHeight()});
            }

            // The start size follows bitmapWH, which checkViewWidthHeight keeps clamped.
            if (getBitmapWH()[0] != getViewStartWidth() || getBitmapWH()[1] != getViewStartHeight()) {
                setViewStartWidth(getBitmapWH()[0]);
                setViewStartHeight(getBitmapWH()[1]);
            }

            /** 绘制bitmap到画布 **/
            canvas.save();
            // The canvas is rotated about the view centre for the bitmap only and restored
            // afterwards.
            canvas.rotate(getViewDegree(), getWidth() / 2f, getHeight() / 2f);
            canvas.drawBitmap(viewCacheBitmap, matrix, paint);
            canvas.restore();

        } catch (Exception e) {
            System.out.println("绘制图片至画布异常，原因：" + e.getMessage());
        }
    }

    /**
     * 绘制图片(含文本)
     */
    public void drawNewBitmapAndText(Canvas canvas) {
        try {
            drawNewBitmap(canvas);
            drawNewText(canvas, drawTextPaddingRect);
        } catch (Exception e) {
            System.out.println("绘制图片和文本至画布异常，原因：" + e.getMessage());
        }
    }

    /**
     * 绘制文本
     */
    public void drawNewText(Canvas canvas, RectF textOffset) {
        try {
            // A null inset means the text fills the whole start size.
            if (textOffset == null) {
                textOffset = new RectF(0, 0, 0, 0);
            }

            // 文本宽度
            float dTextWidth = getViewStartWidth() * (1 - textOffset.right - textOffset.left);
            // 文本高度
            float dTextHeight = getViewStartHeight() * (1 - textOffset.bottom - textOffset.top);

            float fontHeight;
            // 获取paint
            Paint mPaint = getTextPaint();

            // After a text or size change the text is wrapped again to the inner width, and an
            // empty text becomes the placeholder.
            if (isChangedText()) {
                // 自动拆分换行
                String textString = getTextString();
                if (TextUtils.isEmpty(textString)) {
                    textString = "双击添加文字内容";
                    setTextString(textString);
                    setTextStringList(new String[]{textString});
                }
                List<String> array = autoSplit(textString, mPaint, dTextWidth);
                // 赋值拆分后的数组到textStringList[]中
                String[] textStringList = new String[array.size()];
                for (int i = 0; i < array.size(); i++) {
                    textStringList[i] = array.get(i);
                }
                setTextStringList(textStringList);

                setChangedText(false);
            }

            // 若没有文本--直接返回
            if (getTextStringList() == null || getTextStringList().length <= 0) {
                return;
            }
            // 文本宽度为0--直接返回
            if (dTextWidth == 0) {
                return;
            }

            // 文本高度为0--直接返回
            if (dTextHeight == 0) {
                return;
            }

            // 获取文本字体高度,并设置偏移位置
            String textString = getTextString();
            if (textString == null || textString.isEmpty()) {
                textString = "双击添加文字内容";
            }
            // Line height is measured on the whole text. The baseline offset centres the ascent
            // and descent within that height.
            float[] array = getPaintMeasureTextSize(textString, mPaint);
            fontHeight = array[1];

            // 文本起始位置，y轴坐标(y为基线)
            float startPoint_y = fontHeight / 2 + (Math.abs(mPaint.ascent()) - mPaint.descent()) / 2;

            Canvas mCanvas = null;
            Bitmap previewBitmap = null;

            // In print preview the text is rendered into a new bitmap, which is then
            // drawn rotated at the button margin offset. A new bitmap is made on each draw.
            if (isPrintPreview) {
                // Print preview draws the lines into a new bitmap the size of the element, which
                // is later rotated and drawn at the button margin.
                previewBitmap = Bitmap.createBitmap(getViewStartWidth(), getViewStartHeight(),
                        Bitmap.Config.ARGB_4444);
                mCanvas = new Canvas(previewBitmap);
            }

            getPaintMeasureTextSize(getTextStringList(), mPaint);
            // 测量最大行数
            int maxLineCount = (int) (dTextHeight / fontHeight);

            // Visible lines are the inner height divided by the line height, at least 1 and at
            // most the number of lines. 100 px of height with 30 px lines gives 3.
            if (maxLineCount <= 0) {
                maxLineCount = 1;
            }

            if (maxLineCount > getTextStringList().length) {
                maxLineCount = getTextStringList().length;
            }

            float drawText_x = drawTextStartPoint.x;

            int size;
            // text_image counts only the lines that fit when centring, while plain text counts all
            // of its lines for the spacing total.
            if (getViewType() == ViewTypeEnum.text_image) {
                size = maxLineCount;
            } else {
                size = getTextStringList() == null ? 0 : getTextStringList().length;
            }

            /** 垂直居中算法 **/

            float textHeight = fontHeight * maxLineCount;// 绘制文本后，总高度；
            // Vertical centring leaves half the spare height above the text. If the text and its
            // spacing are taller than the box, the padding is used as the top offset instead.
            float drawTextStartFillY = (dTextHeight - textHeight - getSpaceSize(size)) / 2;
            if (drawTextStartFillY < 0) {
                drawTextStartFillY = defaultSpace;
            }
            float drawText_y = drawTextStartPoint.y
                    + (textHeight > dTextHeight ? defaultSpace : drawTextStartFillY + defaultSpace);

            /** 开始设置画布旋转角度 **/
            if (getViewDegree() != 0) {
                // Text is drawn on a canvas rotated about the text start point, which is turned
                // back after the loop.
                canvas.rotate(getViewDegree(), drawTextStartPoint.x, drawTextStartPoint.y);
            }

            mPaint.setUnderlineText(false);// 取消下划线

            for (int i = 0; i < maxLineCount; i++) {
                Paint linePaint = new Paint();
                linePaint.setStrokeWidth(2);

                float lineHeight = fontHeight;

                // With more than one visible line, a line whose middle would fall below the box
                // ends the loop.
                if (drawText_y + fontHeight / 2 > drawTextStartPoint.y + dTextHeight && maxLineCount > 1) {// 判断文本是否超过规定框体
                    break;
                }

                String drawText = getTextStringList()[i];

                // 计算文本对齐方式--left\CENTER\right
                if (!isShowTextByVertical()) {
                    // Horizontal lines are aligned within the inner width; left alignment keeps
                    // the current x.
                    switch (getTextAlign()) {
                        case CENTER:
                            drawText_x = drawTextStartPoint.x + (dTextWidth - getPaintMeasureTextSize(drawText, mPaint)[0]) / 2;
                            break;
                        case RIGHT:
                            drawText_x = drawTextStartPoint.x + dTextWidth - getPaintMeasureTextSize(drawText, mPaint)[0];
                            break;
                        default:
                            break;
                    }
                }

                /** 开始绘制文本 **/
                if (!isPrintPreview) {
                    // Vertical text turns the canvas -90 degrees about the line origin and stacks
                    // the characters one below another, measuring each character alone.
                    if (isShowTextByVertical()) {
                        // 文本-垂直显示
                        float mStart_x = 0;
                        if (getTextAlign() == Paint.Align.CENTER) {
                            mStart_x = (dTextWidth - getPaintMeasureTextSize(drawText, mPaint)[0]) / 2;
                        }
                        if (getTextAlign() == Paint.Align.RIGHT) {
                            mStart_x = dTextWidth - getPaintMeasureTextSize(drawText, mPaint)[0];
                        }

                        canvas.save();
                        canvas.rotate(-90, drawText_x, drawText_y);
                        canvas.translate(-lineHeight, mStart_x);

                        float height = 0;
                        for (int index = 0; index < drawText.length(); index++) {
                            char mChar = drawText.charAt(index);
                            float[] heightArray = getPaintMeasureFontSize(mChar, mPaint);
                            startPoint_y = heightArray[0] / 2 + (Math.abs(mPaint.ascent()) - mPaint.descent()) / 2;
                            canvas.drawText(String.valueOf(mChar), drawText_x, drawText_y + height + startPoint_y, mPaint);
                            if (getTextUnderLine()) {
                                float startX = drawText_x;
                                float stopX = drawText_x + heightArray[1];
                                float lineY = drawText_y + height + heightArray[0] - 5;
                                if (getViewDegree() == 90 || getViewDegree() == 270) {
                                    stopX = drawText_x + heightArray[1];
                                }
                                if (getViewDegree() == 180) {
                                    startX = drawText_x + heightArray[1];
                                    stopX = drawText_x;
                                }

                                canvas.drawLine(startX, lineY, stopX, lineY, linePaint);
                            }
                            height += heightArray[0];
                        }
                        canvas.restore();
                    } else {
                        // Horizontal text is drawn defaultSpace to the right of the aligned x. An
                        // optional underline is placed at the line top plus the line height, minus
                        // 5 times the scale multiple.
                        drawText_x += defaultSpace;
                        canvas.drawText(drawText, drawText_x, drawText_y + startPoint_y, mPaint);

                        /** 文本下划线 **/
                        if (getTextUnderLine()) {
                            float startX = drawText_x;
                            float startY = drawText_y + lineHeight - 5 * getViewScaleMultiple();
                            float stopX = startX + mPaint.measureText(drawText);
                            float stopY = startY;

                            canvas.drawLine(startX, startY, stopX, stopY, linePaint);
                        }

                    }

                }

                // The preview bitmap gets the same lines, drawn at its own origin.
                if (mCanvas != null) {
                    if (isShowTextByVertical()) {
                        // 文本-垂直显示
                        float mStart_x = 0;
                        if (getTextAlign() == Paint.Align.CENTER) {
                            mStart_x = (dTextWidth - getPaintMeasureTextSize(drawText, mPaint)[0]) / 2;
                        }
                        if (getTextAlign() == Paint.Align.RIGHT) {
                            mStart_x = dTextWidth - getPaintMeasureTextSize(drawText, mPaint)[0];
                        }
                        mCanvas.save();
                        mCanvas.rotate(-90, 0, 0);
                        mCanvas.translate(-lineHeight, mStart_x);

                        float height = 0;
                        for (int index = 0; index < drawText.length(); index++) {
                            char mChar = drawText.charAt(index);
                            float[] heightArray = getPaintMeasureFontSize(mChar, mPaint);
                            startPoint_y = heightArray[0] / 2 + (Math.abs(mPaint.ascent()) - mPaint.descent()) / 2;
                            mCanvas.drawText(String.valueOf(mChar), 0, height + startPoint_y, mPaint);
                            if (getTextUnderLine()) {
                                float startX = drawText_x;
                                float stopX = drawText_x + heightArray[1];
                                float lineY = drawText_y + height + heightArray[0] - 5;
                                if (getViewDegree() == 90 || getViewDegree() == 270) {
                                    stopX = drawText_x + heightArray[1];
                                }
                                if (getViewDegree() == 180) {
                                    startX = drawText_x + heightArray[1];
                                    stopX = drawText_x;
                                }
                                canvas.drawLine(startX, lineY, stopX, lineY, linePaint);

                            }
                            height += heightArray[0];
                        }
                        mCanvas.restore();
                    } else {

                        /** 文本下划线 **/
                        if (getTextUnderLine()) {
                            float startX = 0;
                            float startY = lineHeight - 5;
                            float stopX = startX + mPaint.measureText(drawText);
                            float stopY = startY;

                            mCanvas.drawLine(startX, startY, stopX, stopY, linePaint);
                        }
                        mCanvas.drawText(drawText, 0, startPoint_y, mPaint);

                    }
                }

                // 计算行间距，并定位下一行y轴位置
                float lineSpacing;
                // Line spacing is a multiple of getTextLineSpacingValue: 50%, 100%, 150% or 200%,
                // and 0.3 times it for any other setting. A value of 10 at 150% adds 15 px between
                // lines.
                switch (getTextLineSpacing()) {
                    case LineSpacing50_Percent:
                        lineSpacing = getTextLineSpacingValue() * 0.5f;
                        break;
                    case LineSpacing100_Percent:
                        lineSpacing = getTextLineSpacingValue();
                        break;
                    case LineSpacing150_Percent:
                        lineSpacing = getTextLineSpacingValue() * 1.5f;
                        break;
                    case LineSpacing200_Percent:
                        lineSpacing = getTextLineSpacingValue() * 2.0f;
                        break;
                    default:
                        lineSpacing = getTextLineSpacingValue() * 0.3f;
                        break;
                }
                drawText_y = drawText_y + lineHeight + lineSpacing;

            }

            /** 开启画布反向旋转角度 **/
            if (getViewDegree() != 0) {
                canvas.rotate(-getViewDegree(), drawTextStartPoint.x, drawTextStartPoint.y);
            }

            if (isPrintPreview) {
                Matrix mMatrix = new Matrix();// 旋转图片
                // The preview bitmap is turned by the view degree about its centre and drawn at
                // the button margin. The rotated copy is recycled after drawing.
                mMatrix.setRotate(getViewDegree(), previewBitmap.getWidth() / (float) 2, previewBitmap.getHeight()
                        / (float) 2);
                Bitmap rotateBitmap = Bitmap.createBitmap(previewBitmap, 0, 0, previewBitmap.getWidth(),
                        previewBitmap.getHeight(), mMatrix, true);

                /** 绘制bitmap到画布 **/
                canvas.drawBitmap(rotateBitmap, getViewButtonHalfWidth(), getViewButtonHalfHeight(), paint);

                /** 释放内存 **/
                rotateBitmap.recycle();

            }

            // 最后重置状态集
            mPaint.setUnderlineText(getTextUnderLine());

        } catch (Exception e) {
            System.out.println("绘制文本至画布异常，原因：" + e.toString());
        }

    }

    /**
     * 设置文本内容
     */
    @Override
    public void setTextString(String text) {

        // Only a real change flags the text for wrapping again.
        if (!getTextString().equals(text)) {
            setChangedText(true);
        }

        super.setTextString(text);

    }

    /**
     * 设置字体大小
     */
    @Override
    public void setTextSize(float textSize) {

        // Sizes are clamped to the text min and max. Every call clears the gap-text flag, so
        // checkViewWidthHeight caps the height again.
        if (textSize < getTextMinSize()) {
            textSize = getTextMinSize();
        }
        if (textSize > getTextMaxSize()) {
            textSize = getTextMaxSize();
        }

        setmGapText(false);

        super.setTextSize(textSize);

    }

    /**
     * 设置文本是否垂直显示
     */
    @Override
    public void setShowTextByVertical(boolean isShowTextByVertical) {

        // Only a real change on a text view re-measures; the element is then resized to the
        // unwrapped text and centred again.
        boolean isChangedText = isShowTextByVertical() != isShowTextByVertical && getViewType() == ViewTypeEnum.text;

        super.setShowTextByVertical(isShowTextByVertical);

        // 重新计算高度、宽度
        if (!isChangedText) {// 不需要处理文本样式
            return;
        }

        if (viewCacheBitmap != null) {
            viewCacheBitmap.recycle();
            viewCacheBitmap = null;
        }

        // 获取paint
        Paint mPaint = getTextPaint();

        // 获取文本高度、宽度
        int[] array = getPaintMeasureTextSizeByAutoSplit(getTextString(), mPaint, Integer.MAX_VALUE);

        setViewStartWidth(array[0]);// view创建时的初始宽度
        setViewStartHeight(array[1]);// view创建时的初始高度

        // The view is laid out again around its current centre.
        reSetViewCenterPoint();

        postInvalidate();
    }

    @Override
    public void setShowLine(boolean showLine) {
        // Hiding a shown frame ends editing and reports onViewLoseFocusEvent. The callback is
        // posted to the main thread when called from another thread.
        boolean isLoseFocus = false;
        if (showLine != isShowLine() && !showLine) {
            setEditing(false);
            isLoseFocus = true;
        }

        super.setShowLine(showLine);

        if (isLoseFocus && mIPropertyChangedListener != null) {
            // 失去焦点回调在主线程执行
            if (Looper.getMainLooper() != Looper.myLooper()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mIPropertyChangedListener.onViewLoseFocusEvent(RotationView.this);
                    }
                });
                return;
            }
            mIPropertyChangedListener.onViewLoseFocusEvent(this);
        }
    }

    /**
     * 设置图片内容
     */
    @Override
    public void setImageBitmapHexString(String bitmapHexString) {
        // Skips null, empty and unchanged strings unless no bitmap is cached yet. When an earlier
        // image is replaced, the start size scales by the pixel ratio of new to old: 400x300
        // replaced by 800x300 turns a 200x150 element into 400x150.
        if (bitmapHexString != null && !bitmapHexString.isEmpty()
                && (!bitmapHexString.equals(getImageBitmapHexString()) || viewCacheBitmap == null)) {

            if (!getImageBitmapHexString().isEmpty()) {
                int[] oldWidthHeight = BitmapHelper.getBitmapWidthHeightByHexString(getImageBitmapHexString());
                int[] newWidthHeight = BitmapHelper.getBitmapWidthHeightByHexString(bitmapHexString);

                float w = newWidthHeight[0] / (float) oldWidthHeight[0];
                float h = newWidthHeight[1] / (float) oldWidthHeight[1];

                setViewStartWidth(ConversionUtils.MathFloat(getViewStartWidth() * w));
                setViewStartHeight(ConversionUtils.MathFloat(getViewStartHeight() * h));

                setBitmapWH(new int[]{getViewStartWidth(), getViewStartHeight()});
            }

            // The bitmap is decoded at bitmapWH and mirrored if flipped. The ratio and minimum
            // sizes are taken from it before the element is placed again at its centre and angle
            // with a scale of 1.
            viewCacheBitmap = createNewBitmapByHexString(bitmapHexString, true);// 原始图片

            if (viewCacheBitmap == null) {
                return;
            }

            if (isFlipImage()) {
                viewCacheBitmap = reverseImage(viewCacheBitmap, -1, 1);
            }

            setImageOriginalProportion((float) viewCacheBitmap.getWidth() / viewCacheBitmap.getHeight());

            // Minimum sizes only shrink toward small bitmaps.
            minGraphicWidth = Math.min(minGraphicWidth, viewCacheBitmap.getWidth());
            minGraphicHeight = Math.min(minGraphicHeight, viewCacheBitmap.getHeight());

            setSettingParam(new android.graphics.Point(getViewCenterPoint()[0], getViewCenterPoint()[1]), getViewDegree(), 1);
        }

        // Reached when the string is skipped or processed successfully; a failed decode returns
        // before the string is stored.
        super.setImageBitmapHexString(bitmapHexString);
    }

    /**
     * 设置图片内容
     */
    @Override
    public void setImageBitmapPathString(String bitmapPathString) {
        // Same steps as setImageBitmapHexString, reading the sizes and pixels from a file path.
        if (bitmapPathString != null && !bitmapPathString.isEmpty()
                && (!bitmapPathString.equals(getImageBitmapPathString()) || viewCacheBitmap == null)) {

            if (!getImageBitmapPathString().isEmpty()) {
                int[] oldWidthHeight = BitmapHelper.getBitmapWidthHeight(getImageBitmapPathString());
                int[] newWidthHeight = BitmapHelper.getBitmapWidthHeight(bitmapPathString);

                float w = newWidthHeight[0] / (float) oldWidthHeight[0];
                float h = newWidthHeight[1] / (float) oldWidthHeight[1];

                setViewStartWidth(ConversionUtils.MathFloat(getViewStartWidth() * w));
                setViewStartHeight(ConversionUtils.MathFloat(getViewStartHeight() * h));

                setBitmapWH(new int[]{getViewStartWidth(), getViewStartHeight()});
            }

            viewCacheBitmap = createNewBitmapByPath(bitmapPathString, true);// 原始图片

            if (viewCacheBitmap == null) {
                return;
            }

            if (isFlipImage()) {
                viewCacheBitmap = reverseImage(viewCacheBitmap, -1, 1);
            }

            setImageOriginalProportion((float) viewCacheBitmap.getWidth() / viewCacheBitmap.getHeight());

            minGraphicWidth = Math.min(minGraphicWidth, viewCacheBitmap.getWidth());
            minGraphicHeight = Math.min(minGraphicHeight, viewCacheBitmap.getHeight());

            setSettingParam(new android.graphics.Point(getViewCenterPoint()[0], getViewCenterPoint()[1]), getViewDegree(), 1);
        }

        super.setImageBitmapPathString(bitmapPathString);
    }


    public void setBitmapColorMatrixFilter(ColorMatrixColorFilter colorMatrixColorFilter, float brightness, float contrast) {
        // The filter goes on paint, which draws the cached bitmap; brightness and contrast are
        // only stored.
        setImageBitmapBrightness(brightness);
        setImageBitmapContrast(contrast);
        paint.setColorFilter(colorMatrixColorFilter);
        postInvalidate();
    }

    public void setRotationButtonType(RotationButtonType mRotationButtonType) {
        // Reloads the icons because the handle icon depends on the type.
        this.mRotationButtonType = mRotationButtonType;
        initButtonBitmap();
    }

    public Object getPopBeanObject() {
        return popBeanObject;
    }

    public void setPopBeanObject(Object popBeanObject) {
        this.popBeanObject = popBeanObject;
    }

    /**
     * The array itself is returned and stored, not a copy.
     */
    public int[] getBitmapWH() {
        return bitmapWH;
    }

    public void setBitmapWH(int[] bitmapWH) {
        this.bitmapWH = bitmapWH;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public boolean isFlipImage() {
        return flipImage;
    }

    public void setFlipImage(boolean flipImage) {
        this.flipImage = flipImage;
    }

    public void setDrawTextPaddingRect(RectF drawTextPaddingRect) {
        this.drawTextPaddingRect = drawTextPaddingRect;
    }

    /**
     * 最小宽度约束，图片按原始比例计算
     */
    public int getSelectedViewMinWidth() {
        // Starts at one button size. Image-like views with a known ratio use the minimum graphic
        // size: a landscape ratio of 2 with minGraphicHeight 100 gives 200, and other ratios use
        // minGraphicWidth.
        float minWidth = getViewButtonHalfWidth() * 2;
        if (getViewType() == ViewTypeEnum.image
                || getViewType() == ViewTypeEnum.text_image
                || getViewType() == ViewTypeEnum.paster_image
                || getViewType() == ViewTypeEnum.doodle
        ) {// 图片大小
            if (getImageOriginalProportion() > 0) {
                if (getImageOriginalProportion() > 1) {// 则最小宽度跟随图片大小而定比例
                    minWidth = ConversionUtils.MathFloat(minGraphicHeight * getImageOriginalProportion());
                } else {
                    minWidth = minGraphicWidth;
                }
            }
        } else {// 字体大小
            // For text, a size under the minimum is raised to it and the width is measured at that
            // size, so this getter changes the text size as a side effect.
            if (getTextSize() < getTextMinSize()) {
                setTextSize(getTextMinSize());
                Paint mPaint = getTextPaint();
                int[] array = getPaintMeasureTextSizeByAutoSplit(getTextString(), mPaint, Integer.MAX_VALUE);
                minWidth = array[0];
            }
        }

        if (minWidth < getViewButtonHalfWidth() * 2) {
            minWidth = getViewButtonHalfWidth() * 2;
        }

        // The result never drops under one button size before the scale multiple is applied.
        return ConversionUtils.MathFloat(minWidth * getViewScaleMultiple());
    }

    /**
     * 最大宽度约束
     */
    public int getSelectedViewMaxWidth() {
        // Text views are uncapped unless their size was above the max; then the size is lowered
        // and the width measured. paster_image, text_image and doodle are capped at the width of
        // printArea's parent, and image is uncapped.
        int maxWidth = Integer.MAX_VALUE;

        if (getViewType() == ViewTypeEnum.text) {// 字体大小
            if (getTextSize() > getTextMaxSize()) {
                setTextSize(getTextMaxSize());
                maxWidth = ConversionUtils.MathFloat(getPaintMeasureTextSizeByAutoSplit(getTextString(), getTextPaint(), Integer.MAX_VALUE)[0]
                        * getViewScaleMultiple());
            }
        }
        if (getViewType() == ViewTypeEnum.paster_image
                || getViewType() == ViewTypeEnum.text_image
                || getViewType() == ViewTypeEnum.doodle
        ) {// 贴图宽度
            if (printArea != null) {
                View parentView = (View) printArea.getParent();
                return parentView.getWidth();
            }
        }
        return maxWidth;
    }

    public void setShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
    }

    public void setShowClip(boolean isShowClip) {
        this.isShowClip = isShowClip;
    }

    /**
     * 是否是静绘预览[打印预览]
     */
    public void setPrintPreview(boolean isPrintPreview) {
        this.isPrintPreview = isPrintPreview;
    }

    public boolean isDispatchTouch() {
        return isDispatchTouch;
    }

    public void setDispatchTouch(boolean isDispatchTouch) {
        this.isDispatchTouch = isDispatchTouch;
    }

    // 转发点击事件
    private boolean doDispatchTouch(MotionEvent event) {
        // Decides whether a touch belongs to a sibling. It returns false for a hit on one of this
        // view's icons, for a touch inside its rotated frame, and when printArea has at most one
        // child.
        int input_x = (int) event.getX();
        int input_y = (int) event.getY();

        if (isActionDownIcon(input_x, input_y) != 0) {
            return false;
        }

        // 触点在当前图元区域内时不转发
        if (isCoordinatePoint(event.getX(), event.getY())) {
            return false;
        }
        int childCount = printArea.getChildCount();
        if (childCount <= 1) {
            return false;
        }

        boolean isActionDown = false;

        float x = event.getRawX();
        float y = event.getRawY();

        for (int i = 0; i < childCount; i++) {
            View rView = printArea.getChildAt(i);
            if (rView.equals(this)) {
                continue;
            }

            // An EditText sibling anywhere takes the touch. A RotationView sibling takes it when
            // its visible rectangle holds the touch without wholly containing this view's
            // rectangle, and it has not itself just passed the touch on.
            if (rView instanceof EditText) {
                isDispatchTouch = true;
                isActionDown = true;
                break;
            }

            RotationView view = null;
            if (rView instanceof RotationView) {
                view = (RotationView) rView;
            }

            if (view != null && !view.isDispatchTouch()) {

                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                if (rect.contains(ConversionUtils.MathFloat(x), ConversionUtils.MathFloat(y))) {
                    Rect ownRect = new Rect();
                    getGlobalVisibleRect(ownRect);
                    // This view's flag stays set when it forwards, while the second loop clears
                    // every sibling's flag. A sibling that then receives the touch will not send
                    // it back here.
                    if (!rect.contains(ownRect)) {
                        isDispatchTouch = true;
                        isActionDown = true;
                        break;
                    }
                }
            }
        }

        for (int i = 0; i < childCount; i++) {
            View rView = printArea.getChildAt(i);
            if (rView.equals(this)) {
                continue;
            }

            RotationView view = null;
            if (rView instanceof RotationView) {
                view = (RotationView) rView;
            }
            if (view != null) {
                view.setDispatchTouch(false);
            }
        }

        return isActionDown;
    }

    /**
     * 未显示选中框时不处理移动事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Moves on an unselected element are refused, so only a selected frame can be dragged.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!isShowLine()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 是否可移动的，主要是作用图片图元
     */
    public void setCanMove(boolean isCanMove) {
        this.isCanMove = isCanMove;
    }

    /**
     * 获取直线AB与直线CD的交点
     */
    private PointF intersects(PointF pA, PointF pB, PointF pC, PointF pD) {
        // Crossing of lines AB and CD, found from cross products; d1 over d2 gives how far along
        // CD the crossing lies. Coordinates are truncated to whole pixels.
        PointF pE = new PointF(0, 0);
        double d1 = (pB.y - pA.y) * (pA.x - pC.x) - (pB.x - pA.x) * (pA.y - pC.y);
        double d2 = (pB.y - pA.y) * (pD.x - pC.x) - (pB.x - pA.x) * (pD.y - pC.y);
        pE.x = (int) (pC.x + (pD.x - pC.x) * d1 / d2);
        pE.y = (int) (pC.y + (pD.y - pC.y) * d1 / d2);
        return pE;
    }

    /**
     * 点击在图元设置框
     */
    private boolean isCoordinatePoint(float x, float y) {
        // Right-angle rotations count any touch as inside; other angles test the rotated
        // quadrilateral built from the four frame corners.
        if (getViewDegree() % 90 == 0) {// 角度为90°整数倍时视为在区域内
            return true;
        } else {// 判断是否在旋转后的四边形区域内
            Polygon mPolygon = Polygon.Builder().addVertex(new Point(viewLeftTopPoint.x, viewLeftTopPoint.y))
                    .addVertex(new Point(viewRightTopPoint.x, viewRightTopPoint.y))
                    .addVertex(new Point(viewRightBottomPoint.x, viewRightBottomPoint.y))
                    .addVertex(new Point(viewLeftBottomPoint.x, viewLeftBottomPoint.y))
                    .build();

            Point point = new Point(x, y);

            return mPolygon.contains(point);
        }
    }

    private boolean isChangedText() {
        return isChangedText;
    }

    public void setChangedText(boolean changedText) {
        isChangedText = changedText;
    }
}
