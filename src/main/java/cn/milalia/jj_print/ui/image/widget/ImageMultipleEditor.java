/*
 * Stacks image views vertically and lets the user resize the selected MyImageView by dragging
 * handles. dispatchDraw paints a border with corner icons around the selected child and, after
 * setShowClipButton(true), a handle centred on its top and bottom edges. A down press inside a
 * handle's hit area is intercepted in onInterceptTouchEvent, which sets touchMode to UP or DOWN.
 * onTouchEvent then turns each vertical move into a height change through setSettingParam and
 * requestLayout(int, int), and resets touchMode on release. After each change the editor's own
 * height is recomputed from its MyImageView children, and a ScrollView ancestor found on attach is
 * kept from intercepting during a drag.
 */
package cn.milalia.jj_print.ui.image.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.utils.CommonUtils;

import com.ixvodor.rotation_view.utils.ConversionUtils;

import skin.support.res.SkinCompatResources;

public class ImageMultipleEditor extends LinearLayout {
    /**
     * 修改高度的3种模式
     */
    public static final int NONE = 0; //无
    public static final int UP = 1;// 上
    public static final int DOWN = 2;//下
    //选中布局的边框
    private Paint mPaint;
    /**
     * Nearest ScrollView ancestor, found in onAttachedToWindow; it stays null when there is none,
     * and each use checks for null.
     */
    private ScrollView mScrollView;
    // 绘制编辑按钮
    private Bitmap mHandleBitmap;
    // 绘制事件的模式
    private int touchMode = NONE;
    //滑动时，记录上次的位置
    private PointF startMovePoint = new PointF();
    //滑动时，记录当前位置
    private PointF endMovePoint = new PointF();

    // 选中的子控件位置
    private int mPosition = -1;
    //绘制4个角的图标
    private Bitmap topLeft, topRight, bottomLeft, bottomRight;

    /**
     * The selected child that the border, handles, hit tests and resizing all act on; while it is
     * null nothing is drawn around it and no press is intercepted.
     */
    private MyImageView mMyImageView;
    /**
     * Gates the drawing of the two handles, the interception of presses on them and the resizing
     * during moves.
     */
    private boolean isShowClipButton = false;

    public ImageMultipleEditor(Context context) {
        this(context, null);
    }

    public ImageMultipleEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageMultipleEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes();
    }

    public MyImageView getMyImageView() {
        return mMyImageView;
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }

    public void setMyImageView(MyImageView myImageView) {
        mMyImageView = myImageView;
    }


    private void initAttributes() {
        setWillNotDraw(false);
        setClickable(true);
        setFocusable(true);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The 4 px stroke is centred on its path, which is why drawViewLine insets the rectangle
        // by half of it, 2 px, on each side.
        mPaint.setStrokeWidth(4);
        mPaint.setColor(SkinCompatResources.getColor(getContext(), R.color.color_8e6be1));
        mPaint.setStyle(Paint.Style.STROKE);
        // The handle and corner icons are rendered to bitmaps once here and reused on every draw.
        mHandleBitmap = drawableToBitamp(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_puzzle_button));

        topLeft = drawableToBitamp(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_top_left));
        topRight = drawableToBitamp(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_top_right));
        bottomLeft = drawableToBitamp(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_bottom_left));
        bottomRight = drawableToBitamp(SkinCompatResources.getDrawable(getContext(), R.drawable._ic_bottom_right));

    }

    /**
     * 绘制边框
     *
     * @param canvas
     */
    private void drawViewLine(Canvas canvas) {
        if (canvas != null && mMyImageView != null) {
            // Child bounds are in this view's coordinates, so the border sits on the selected
            // child; the 2 px inset keeps the whole stroke inside those bounds.
            Rect boardRect = new Rect(mMyImageView.getLeft(), mMyImageView.getTop(), mMyImageView.getRight(), mMyImageView.getBottom());
            boardRect.bottom -= 2;
            boardRect.right -= 2;
            boardRect.left += 2;
            boardRect.top += 2;
            canvas.drawRect(boardRect, mPaint);

            // 绘制4个角
            // top_left
            canvas.drawBitmap(topLeft, boardRect.left, boardRect.top, mPaint);
            // top_right
            canvas.drawBitmap(topRight, (boardRect.right - topRight.getWidth()), boardRect.top, mPaint);
            // bottom_left
            canvas.drawBitmap(bottomLeft, boardRect.left, (boardRect.bottom - bottomLeft.getHeight()), mPaint);
            // bottom_right
            canvas.drawBitmap(bottomRight, (boardRect.right - bottomRight.getWidth()), (boardRect.bottom - bottomRight.getHeight()), mPaint);
        }
    }

    /**
     * 绘制上下两个调整高度的按钮
     *
     * @param canvas
     */
    private void drawViewButton(Canvas canvas) {
        if (canvas != null && mMyImageView != null && isShowClipButton) {
            // top-center
            canvas.drawBitmap(mHandleBitmap, ((mMyImageView.getWidth() - mHandleBitmap.getWidth()) / 2f), (mMyImageView.getTop() - (mHandleBitmap.getHeight() / 2f)), mPaint);
            // bottom-center
            canvas.drawBitmap(mHandleBitmap, ((mMyImageView.getWidth() - mHandleBitmap.getWidth()) / 2f), (mMyImageView.getBottom() - (mHandleBitmap.getHeight() / 2f)), mPaint);

        }
    }

    /**
     * Drawable转换成Bitmap
     *
     * @param drawable
     * @return
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, so the drawable must report a positive
        // width and height for createBitmap to succeed.
        int h = drawable.getIntrinsicHeight();
        int w = drawable.getIntrinsicWidth();
        // Opaque drawables need no alpha and get the smaller RGB_565 format; all others keep
        // ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        System.out.println("Drawable转Bitmap");
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 拦截
     *
     * @param event
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes the gesture from the children only when it lands on a handle's hit area, and sets
        // touchMode as a side effect. Only a first-finger down with the handles shown is tested.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || !isShowClipButton) return false;
        PointF downPoint = new PointF(event.getX(), event.getY());
        return isTouchedViewButton(downPoint);
    }

    /**
     * 处理上下就按钮改变图片的高度
     *
     * @param downPoint
     * @return
     */
    private boolean isTouchedViewButton(PointF downPoint) {
        if (mMyImageView == null) {
            return false;
        } else {
            // Tests the top handle first, then the bottom one. Each hit area is larger than the
            // drawn handle: half its width is added left and right, and its full height above and
            // below. With a 1080 px wide child, a top of 200 and a 60 px handle, the top area
            // spans x 480 to 600 and y 110 to 290.
            float left = (mMyImageView.getWidth() - mHandleBitmap.getWidth()) / 2f;
            float top = mMyImageView.getTop() - (mHandleBitmap.getHeight() / 2f);

            RectF rect = new RectF(left, top, left + mHandleBitmap.getWidth(), top + mHandleBitmap.getHeight());
            rect.left -= mHandleBitmap.getWidth() / 2f;
            rect.top -= mHandleBitmap.getHeight();
            rect.right += mHandleBitmap.getWidth() / 2f;
            rect.bottom += mHandleBitmap.getHeight();

            boolean isIntercepted = rect.contains(downPoint.x, downPoint.y);

            // touchMode is set only on a hit; a miss leaves its previous value unchanged.
            if (!isIntercepted) {
                left = (mMyImageView.getWidth() - mHandleBitmap.getWidth()) / 2f;
                top = mMyImageView.getBottom() - (mHandleBitmap.getHeight() / 2f);
                rect = new RectF(left, top, left + mHandleBitmap.getWidth(), top + mHandleBitmap.getHeight());
                rect.left -= mHandleBitmap.getWidth() / 2f;
                rect.top -= mHandleBitmap.getHeight();
                rect.right += mHandleBitmap.getWidth() / 2f;
                rect.bottom += mHandleBitmap.getHeight();
                isIntercepted = rect.contains(downPoint.x, downPoint.y);
                if (isIntercepted) {
                    touchMode = DOWN;
                }
            } else {
                touchMode = UP;
            }
            return isIntercepted;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The overlays are drawn after super.dispatchDraw so that the border and handles appear
        // above the children.
        super.dispatchDraw(canvas);
        drawViewLine(canvas);
        drawViewButton(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();

        // Walks up the parent chain and keeps the first ScrollView found.
        while (parent != null) {
            if (parent instanceof ScrollView) {
                mScrollView = (ScrollView) parent;
                break;
            } else {
                parent = parent.getParent();
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 触摸事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a gesture that began on a handle is handled here; otherwise returning false lets
        // the event pass on.
        if (touchMode == NONE) return false;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (mScrollView != null) {
                    // Keeps the ScrollView from taking over the drag; released again on ACTION_UP or ACTION_CANCEL.
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Raw screen coordinates are used, so the deltas do not shift when this view
                // resizes or moves during the drag.
                startMovePoint.set(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                if (mScrollView != null) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                }
                if (action == MotionEvent.ACTION_UP) performClick();
                break;
            case MotionEvent.ACTION_MOVE:
                endMovePoint.set(event.getRawX(), event.getRawY());
                float xSpan = endMovePoint.x - startMovePoint.x;
                float ySpan = endMovePoint.y - startMovePoint.y;
                // Moves of 1 px or less on both axes do not resize anything.
                if ((Math.abs(xSpan) > 1.0f || Math.abs(ySpan) > 1.0f) && isShowClipButton) {
                    setSettingParam(new PointF[]{startMovePoint, endMovePoint});
                }
                // The start point advances on every move, even an ignored one, so each
                // setSettingParam call sees only the step since the previous event.
                startMovePoint.set(endMovePoint.x, endMovePoint.y);
                break;
            default:
                break;
        }
        // setClickable(true) in initAttributes makes super.onTouchEvent return true, so this view
        // keeps receiving the rest of the gesture.
        return super.onTouchEvent(event);
    }

    /**
     * Returns the index of the selected child among this view's children, or -1 when none is
     * selected. If the selected view is not a child, the previously stored value is returned.
     */
    public int getMyImageViewPosition() {
        if (mMyImageView == null) {
            mPosition = -1;
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) == mMyImageView) {
                    mPosition = i;
                    break;
                }
            }
        }
        return mPosition;
    }

    /**
     * Turns the vertical drag step into a signed height change: dragging the top handle up or the
     * bottom handle down grows the child, and the opposite shrinks it. The new height is the
     * current height plus the change, raised to the floor from ConversionUtils.dp2px(..., 100) and
     * capped at getInitViewHeight(). For example, height 320, change -50 and a 300 px floor give
     * 300.
     */
    private void setSettingParam(PointF[] points) {
        PointF startPoint = points[0];
        PointF endPoint = points[1];
        Point startPoint1 = CommonUtils.rotationPoint(new Point(0, 0), new Point(ConversionUtils.MathFloat(startPoint.x), ConversionUtils.MathFloat(startPoint.y)), 0f);
        Point endPoint1 = CommonUtils.rotationPoint(new Point(0, 0), new Point(ConversionUtils.MathFloat(endPoint.x), ConversionUtils.MathFloat(endPoint.y)), 0f);
        float increase = Math.abs(startPoint1.y - endPoint1.y);
        // 根据拖动方向与当前按钮决定高度增减
        if (startPoint1.y > endPoint1.y ? touchMode == DOWN : touchMode == UP) {
            increase *= -1;
        }
        int scaleHeight = ConversionUtils.MathFloat(ConversionUtils.dp2px(getContext(), 100));
        int scrollViewHeight = Math.max(scaleHeight, getMyImageView().getHeight() + ConversionUtils.MathFloat(increase));
        scrollViewHeight = scrollViewHeight > getMyImageView().getInitViewHeight() ? getMyImageView().getInitViewHeight(): scrollViewHeight;
        requestLayout(ConversionUtils.MathFloat(increase), scrollViewHeight);
    }

    /**
     * In UP mode the inner content's topMargin moves with the drag, so shrinking from the top
     * crops the top of the content. The margin is clamped between -(initial height - floor) and 0,
     * so an initial height of 900 and a floor of 300 keep it within -600 to 0. It changes only
     * while the child is taller than the floor.
     */
    private void requestLayout(int increase, int scaleHeight) {
        MyImageView mMyImageView = getMyImageView();
        LayoutParams viewGroup = (LinearLayout.LayoutParams) mMyImageView.getChildAt(0).getLayoutParams();
        if (touchMode == UP) {
            int topMargin = viewGroup.topMargin + increase;
            int scrollViewInit = ConversionUtils.MathFloat(ConversionUtils.dp2px(getContext(), 100));
            if (getMyImageView().getHeight() > scrollViewInit) {
                topMargin = Math.max(-(getMyImageView().getInitViewHeight() - scrollViewInit), topMargin);
                topMargin = Math.min(0, topMargin);
                viewGroup.topMargin = topMargin;
                getMyImageView().getChildAt(0).setLayoutParams(viewGroup);
            }
        }
        // The inner content always keeps the full initial height; this change is made on the
        // params object in place and is applied by the layout pass requested at the end.
        viewGroup.height = getMyImageView().getInitViewHeight();
        LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) getMyImageView().getLayoutParams();
        if (touchMode == DOWN) {
            // In DOWN mode the height is also capped by what remains below the cropped top: an
            // initial height of 900 and a topMargin of -200 allow at most 700.
            linearLayoutParams.height = Math.min(getMyImageView().getInitViewHeight() - Math.abs(viewGroup.topMargin), scaleHeight);
        } else {
            linearLayoutParams.height = scaleHeight;
        }
        getMyImageView().setLayoutParams(linearLayoutParams);
        ViewGroup.LayoutParams editorParams = getLayoutParams();
        // The editor's height becomes the new height plus the current heights of the other
        // MyImageView children, and those children's params heights are pinned to these values.
        // Children of any other type are not counted.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MyImageView) {
                if (child != getMyImageView()) {
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.height = child.getHeight();
                    scaleHeight += layoutParams.height;
                }
            }
        }
        editorParams.height = scaleHeight;
        setLayoutParams(editorParams);
        requestLayout();
    }

    public void setShowClipButton(boolean showClipButton) {
        isShowClipButton = showClipButton;
    }
}
