/*
 * Provides a selectable on-screen box that shows either an image or wrapped text and that the user
 * can drag, rotate and resize inside a RelativeLayout. Every geometry change goes through
 * setCPoint: reSetViewRectangle rotates the box corners around its center, setViewLayout places
 * the view, and contentMatrix is rebuilt to draw the content in the rotated frame. onTouchEvent
 * sorts each gesture by where it began (body, close, rotate or cutter icon), moves the view or
 * calls setSettingParam, and reports taps, long presses and drags through propertyChangedListener.
 * Sibling RotationViews share the parent layout, so selecting one hides the frame of the others,
 * and editing on any of them blocks touch handling on all.
 */
package com.ixvodor.RotationViewLibrary;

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
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixvodor.RotationViewLibrary.utils.BitmapHelper;
import com.ixvodor.RotationViewLibrary.utils.DoubleClickGuard;
import com.ixvodor.RotationViewLibrary.utils.MathUtils;

import java.util.Date;
import java.util.List;

import com.ixvodor.rotation_view.polygon.Polygon;

/**
 * 带旋转缩放View控件
 */
public class RotationView extends RotationViewBase {

    /**
     * Lower limits for image content size; both are lowered to the bitmap's own pixel size when a
     * smaller bitmap is loaded, and they feed getSelectedViewMinWidth.
     */
    private int minImageWidth = 100;
    private int minImageHeight = 100;
    /**
     * Gesture kind for the current touch: 0 nothing yet, 1 dragging the body, 2 close icon, 3
     * cutter icon (image views only), 4 rotate icon. ACTION_UP and ACTION_CANCEL reset it to 0.
     */
    private int touchMode = 0;
    private Paint borderPaint;
    private Bitmap closeIconBitmap;
    private Bitmap rotateIconBitmap;
    private Bitmap cutterIconBitmap;
    /**
     * Rotated box corners in this view's local coordinates, shifted by xOff/yOff plus the button
     * half size; they are hit-tested for the icons, used as the polygon in isCoordinatePoint and
     * as the drawing origin.
     */
    private PointF topLeftPoint;
    private PointF topRightPoint;
    private PointF bottomRightPoint;
    private PointF bottomLeftPoint;
    /**
     * Rotated midpoints of the four edges, computed alongside the corners in reSetViewRectangle.
     */
    private PointF edgeBottomCenterPoint;
    private PointF edgeRightCenterPoint;
    private PointF edgeTopCenterPoint;
    private PointF edgeLeftCenterPoint;
    /**
     * Raw screen coordinates of the last handled touch position; each ACTION_MOVE measures its
     * delta from here and then copies the end point into it, so deltas are incremental. It is set
     * to null after a long press, which makes moves ignored until the next ACTION_DOWN.
     */
    private PointF startMovingPoint = new PointF();
    private PointF endMovingPoint = new PointF();
    /**
     * Scale applied to the content bitmap by contentMatrix; for images it is the ratio of the box
     * start width to the bitmap width.
     */
    private float imageScale = 1.0f;
    /**
     * Scale, rotation and translation used to draw the content bitmap; rebuilt from scratch on
     * every setCPoint.
     */
    private Matrix contentMatrix = new Matrix();
    /**
     * Outer size of the view: the rotated bounding box plus one button size on each axis, so the
     * corner icons fit inside.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Shift that moves the rotated rectangle's center onto the center of its bounding box; reused
     * as the translation in contentMatrix.
     */
    private int xOff = 0;
    private int yOff = 0;
    /**
     * Cached rendering of the content: the scaled image, or for text the offscreen bitmap rebuilt
     * in drawNewText.
     */
    private Bitmap contentBitmap = null;
    /**
     * Turns on anti-aliasing and bitmap filtering for everything drawn in onDraw.
     */
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean editing = false;
    private boolean canMove = true;
    /**
     * Target pixel width and height for image content; checkViewWidthHeight writes it and
     * drawNewBitmap copies it back into the start size.
     */
    private int[] bitmapWH = {0, 0};
    /**
     * Style name inserted into the button icon resource names; the value "main" also picks the
     * frame color in drawDottedLine.
     */
    private String stylePackage = "main";
    /**
     * When true, drawNewText does not draw text lines straight onto the canvas and instead draws
     * the rotated offscreen bitmap.
     */
    private boolean printPreview = false;

    /**
     * Container holding this view and its siblings; it is scanned for other RotationViews and
     * EditTexts and bounds the drag and rotate clamping.
     */
    private RelativeLayout parentLayout;
    /**
     * The layout's parent if it is a ScrollView; told not to intercept touches while a selected
     * view is being touched.
     */
    private ScrollView parentScrollView;

    /**
     * 是否允许事件传递给下层View
     */
    private boolean dispatchTouch = false;

    /**
     * Pending runnables on the view's handler; each is removed before a new one is posted so at
     * most one of each kind is queued.
     */
    private Runnable touchUpRunnable;
    private Runnable longPressRunnable;

    /**
     * Set when the text string changes; drawNewText then rewraps the text to the box width and
     * clears it.
     */
    private boolean changedText = false;

    /**
     * Number of taps within the double-tap window; the touch-up runnable treats a count above 1 as
     * a double click.
     */
    private int clickCount = 0;

    /**
     * True once the body has been dragged during the current gesture; it makes drawNewText reuse
     * the cached bitmap and makes ACTION_UP report a location change.
     */
    private boolean hasMoved = false;

    /**
     * True once any movement was seen since ACTION_DOWN; a second tap inside the double-tap window
     * clears it so the tap is not treated as a drag.
     */
    private boolean isDragging = false;

    private boolean isTouchDown = false;

    /**
     * Whether the frame was already shown when the finger went down; it picks the tap window (300
     * ms instead of 450 ms) and tells re-click apart from first selection.
     */
    private boolean showLineOnDown = false;

    /**
     * Set by the long-press runnable so the following touch-up is swallowed.
     */
    private boolean isLongPressed = false;

    /**
     * Time of the previous ACTION_UP, used to measure the double-tap interval.
     */
    private Date lastClickTime = null;

    /**
     * 判断按下位置是否在控体按钮上
     */
    private int isActionDownIcon(int docX, int docY) {
        // Icons exist only while the frame is shown, so a hidden view never reports an icon hit.
        // Input is in view-local coordinates, like the corner points.
        if (!this.isShowLine()) {
            return 0;
        }

        // A touch counts as an icon hit when its distance to the icon's corner is below the larger
        // button half size; the checks run close, rotate, cutter, so close wins where icons
        // overlap. Returns 1 close, 2 rotate, 3 cutter, 0 none.
        int distanceClose = (int) Math.sqrt(Math.pow(docX - this.topLeftPoint.x, 2) + Math.pow(docY - this.topLeftPoint.y, 2));
        int distanceRotate = (int) Math.sqrt(Math.pow(docX - this.bottomRightPoint.x, 2) + Math.pow(docY - this.bottomRightPoint.y, 2));
        int distanceCutter = (int) Math.sqrt(Math.pow(docX - this.bottomLeftPoint.x, 2) + Math.pow(docY - this.bottomLeftPoint.y, 2));
        int touchLimitWH = 0;
        if (this.getViewButtonHalfWidth() >= this.getViewButtonHalfHeight()) {
            touchLimitWH = this.getViewButtonHalfWidth();
        } else {
            touchLimitWH = this.getViewButtonHalfHeight();
        }
        if (distanceClose < touchLimitWH) {
            return 1;
        }
        if (distanceRotate < touchLimitWH) {
            return 2;
        }
        if (distanceCutter < touchLimitWH) {
            return 3;
        }
        return 0;
    }

    /**
     * 计算两条直线的交点
     */
    private Point intersects(PointF m_minPoint, PointF m_maxPoint, PointF diot, PointF end) {
        // Intersects the line through m_minPoint and m_maxPoint with the line through diot and
        // end. x and y are cross products whose ratio is the parameter along diot→end, and the
        // result is truncated to int. reSetViewRectangle passes the two diagonals, so the result
        // is the rectangle's center.
        Point point = new Point(0, 0);
        double x = (m_maxPoint.y - m_minPoint.y) * (m_minPoint.x - diot.x) - (m_maxPoint.x - m_minPoint.x) * (m_minPoint.y - diot.y);
        double y = (m_maxPoint.y - m_minPoint.y) * (end.x - diot.x) - (m_maxPoint.x - m_minPoint.x) * (end.y - diot.y);
        point.x = (int) (diot.x + (end.x - diot.x) * x / y);
        point.y = (int) (diot.y + (end.y - diot.y) * x / y);
        return point;
    }

    /**
     * 重设控体矩形
     */
    private void reSetViewRectangle(int left, int top, int right, int bottom, float degree) {

        // Builds the unrotated rectangle and its center; integer division makes the center exact
        // only for even sizes. Each point is then rotated by degree around that center.
        PointF cTopLeftPoint = new PointF(left, top);
        PointF cTopRightPoint = new PointF(right, top);
        PointF cBottomRightPoint = new PointF(right, bottom);
        PointF cBottomLeftPoint = new PointF(left, bottom);
        PointF cCenterPoint = new PointF((left + right) / 2, (top + bottom) / 2);

        PointF cEdgeBottomCenterPoint = new PointF((left + right) / 2, bottom);
        PointF cEdgeRightCenterPoint = new PointF(right, (top + bottom) / 2);
        PointF cEdgeTopCenterPoint = new PointF((left + right) / 2, top);
        PointF cEdgeLeftCenterPoint = new PointF(left, (top + bottom) / 2);
        // rotationPoint changes the point passed in, so fresh PointF objects are created for every
        // call.
        this.topLeftPoint = rotationPoint(cCenterPoint, cTopLeftPoint, degree);
        this.topRightPoint = rotationPoint(cCenterPoint, cTopRightPoint, degree);
        this.bottomRightPoint = rotationPoint(cCenterPoint, cBottomRightPoint, degree);
        this.bottomLeftPoint = rotationPoint(cCenterPoint, cBottomLeftPoint, degree);

        this.edgeBottomCenterPoint = rotationPoint(cCenterPoint, cEdgeBottomCenterPoint, degree);
        this.edgeRightCenterPoint = rotationPoint(cCenterPoint, cEdgeRightCenterPoint, degree);
        this.edgeTopCenterPoint = rotationPoint(cCenterPoint, cEdgeTopCenterPoint, degree);
        this.edgeLeftCenterPoint = rotationPoint(cCenterPoint, cEdgeLeftCenterPoint, degree);

        // Extent along x of the rotated points. The edge midpoints lie between corners and cannot
        // widen the range, so the four corners decide it.
        float maxX = this.topLeftPoint.x;
        if (this.topRightPoint.x > maxX) {
            maxX = this.topRightPoint.x;
        }
        if (this.bottomRightPoint.x > maxX) {
            maxX = this.bottomRightPoint.x;
        }
        if (this.bottomLeftPoint.x > maxX) {
            maxX = this.bottomLeftPoint.x;
        }
        if (this.edgeBottomCenterPoint.x > maxX) {
            maxX = this.edgeBottomCenterPoint.x;
        }
        if (this.edgeRightCenterPoint.x > maxX) {
            maxX = this.edgeRightCenterPoint.x;
        }

        float minX = this.topLeftPoint.x;
        if (this.topRightPoint.x < minX) {
            minX = this.topRightPoint.x;
        }
        if (this.bottomRightPoint.x < minX) {
            minX = this.bottomRightPoint.x;
        }
        if (this.bottomLeftPoint.x < minX) {
            minX = this.bottomLeftPoint.x;
        }
        if (this.edgeBottomCenterPoint.x < minX) {
            minX = this.edgeBottomCenterPoint.x;
        }
        if (this.edgeRightCenterPoint.x < minX) {
            minX = this.edgeRightCenterPoint.x;
        }
        // Bounding box width of the rotated rectangle, for example 100 for a 100x50 box at 0° and
        // 50 at 90°.
        int newWidth = MathUtils.MathFloat(maxX - minX);

        float maxY = this.topLeftPoint.y;
        if (this.topRightPoint.y > maxY) {
            maxY = this.topRightPoint.y;
        }
        if (this.bottomRightPoint.y > maxY) {
            maxY = this.bottomRightPoint.y;
        }
        if (this.bottomLeftPoint.y > maxY) {
            maxY = this.bottomLeftPoint.y;
        }
        if (this.edgeBottomCenterPoint.y > maxY) {
            maxY = this.edgeBottomCenterPoint.y;
        }
        if (this.edgeRightCenterPoint.y > maxY) {
            maxY = this.edgeRightCenterPoint.y;
        }

        float minY = this.topLeftPoint.y;
        if (this.topRightPoint.y < minY) {
            minY = this.topRightPoint.y;
        }
        if (this.bottomRightPoint.y < minY) {
            minY = this.bottomRightPoint.y;
        }
        if (this.bottomLeftPoint.y < minY) {
            minY = this.bottomLeftPoint.y;
        }
        if (this.edgeBottomCenterPoint.y < minY) {
            minY = this.edgeBottomCenterPoint.y;
        }
        if (this.edgeRightCenterPoint.y < minY) {
            minY = this.edgeRightCenterPoint.y;
        }
        int newHeight = MathUtils.MathFloat(maxY - minY);

        // Center of the rotated rectangle, found as the intersection of its diagonals.
        Point CPoint = this.intersects(this.bottomLeftPoint, this.topRightPoint, this.topLeftPoint, this.bottomRightPoint);
        // Offsets that move the rectangle's center onto the bounding box center. Example for left
        // 0, top 0, right 100, bottom 50 at 90°: corners span x 25..75 and y -25..75, so the box
        // is 50x100, the center is (50,25), xOff = 25-50 = -25 and yOff = 50-25 = 25.
        this.xOff = (newWidth / 2) - CPoint.x;
        this.yOff = (newHeight / 2) - CPoint.y;

        // Every point is also moved by one button half size so the icons drawn on the corners stay
        // inside the view. Continuing the 90° example with half size 20, the top-left corner
        // (75,-25) ends at (70,20).
        this.topLeftPoint.x += this.xOff + this.getViewButtonHalfWidth();
        this.topRightPoint.x += this.xOff + this.getViewButtonHalfWidth();
        this.bottomRightPoint.x += this.xOff + this.getViewButtonHalfWidth();
        this.bottomLeftPoint.x += this.xOff + this.getViewButtonHalfWidth();

        this.edgeBottomCenterPoint.x += this.xOff + this.getViewButtonHalfWidth();
        this.edgeRightCenterPoint.x += this.xOff + this.getViewButtonHalfWidth();
        this.edgeTopCenterPoint.x += this.xOff + this.getViewButtonHalfWidth();
        this.edgeLeftCenterPoint.x += this.xOff + this.getViewButtonHalfWidth();

        this.topLeftPoint.y += this.yOff + this.getViewButtonHalfHeight();
        this.topRightPoint.y += this.yOff + this.getViewButtonHalfHeight();
        this.bottomRightPoint.y += this.yOff + this.getViewButtonHalfHeight();
        this.bottomLeftPoint.y += this.yOff + this.getViewButtonHalfHeight();

        this.edgeBottomCenterPoint.y += this.yOff + this.getViewButtonHalfHeight();
        this.edgeRightCenterPoint.y += this.yOff + this.getViewButtonHalfHeight();
        this.edgeTopCenterPoint.y += this.yOff + this.getViewButtonHalfHeight();
        this.edgeLeftCenterPoint.y += this.yOff + this.getViewButtonHalfHeight();

        // Outer view size adds a full button size per axis; the 90° example with half size 20
        // gives 90x140.
        this.viewWidth = newWidth + 2 * this.getViewButtonHalfWidth();
        this.viewHeight = newHeight + 2 * this.getViewButtonHalfHeight();
    }

    /**
     * 角度转弧度
     */
    private double degreeToRadian(double degree) {
        return degree * Math.PI / 180;
    }

    /**
     * 弧度转角度
     */
    private double radianToDegree(double radian) {
        return radian * 180 / Math.PI;
    }

    /**
     * 指定点围绕旋转点旋转后新坐标点
     */
    private PointF rotationPoint(PointF centerPoint, PointF dotPoint, float degree) {
        // The point is made relative to the center in place, so the argument passed in is
        // modified.
        dotPoint.x = dotPoint.x - centerPoint.x;
        dotPoint.y = dotPoint.y - centerPoint.y;

        PointF p = new PointF();
        double len = Math.sqrt(dotPoint.x * dotPoint.x + dotPoint.y * dotPoint.y);

        // A point on the center returns the center object itself instead of a new point.
        if (dotPoint.x == 0 && dotPoint.y == 0) {
            return centerPoint;
        }

        // Finds the polar angle in [0, 2π) one quadrant at a time: the angle past each quadrant
        // boundary comes from asin of the matching coordinate. Example: (-3,4) with len 5 gives
        // asin(3/5)+π/2 ≈ 126.87°.
        double asin = 0;
        if (dotPoint.x >= 0 && dotPoint.y >= 0) {
            asin = Math.asin(dotPoint.y / len);
        } else if (dotPoint.x < 0 && dotPoint.y >= 0) {
            asin = Math.asin(Math.abs(dotPoint.x) / len) + Math.PI / 2;

        } else if (dotPoint.x < 0 && dotPoint.y < 0) {
            asin = Math.asin(Math.abs(dotPoint.y) / len) + Math.PI;
        } else if (dotPoint.x >= 0 && dotPoint.y < 0) {
            asin = Math.asin(dotPoint.x / len) + Math.PI * 3 / 2;
        }
        double nDegree = radianToDegree(asin);
        // Adds the rotation. With y pointing down on screen, a positive degree turns the point
        // clockwise on screen.
        double ntDegree = nDegree + degree;

        double ntRadian = degreeToRadian(ntDegree);

        // Coordinates are rounded to whole pixels before the center is added back, so repeated
        // rotations snap to integer positions.
        p.x = (int) Math.round(Math.cos(ntRadian) * len);
        p.y = (int) Math.round(Math.sin(ntRadian) * len);

        p.x += centerPoint.x;
        p.y += centerPoint.y;
        return p;
    }

    /**
     * 两点间的距离
     */
    private float spacing(float x1, float y1, float x2, float y2) {
        // Euclidean distance; onTouchEvent uses it for the three triangle sides in the rotate
        // gesture.
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 更新控体开始位置
     */
    private void saveContentStartPoint() {
        // 保存控体起始点坐标
        float startX = this.getLeft() + this.topLeftPoint.x;
        // Parent coordinates of the rotated top-left corner, stored as the content start position
        // in the base class.
        float startY = this.getTop() + this.topLeftPoint.y;
        this.setViewContentLeft(startX);
        this.setViewContentTop(startY);
    }

    /**
     * 设置新控体中心坐标点
     */
    private void setCPoint(Point CPoint) {
        // 重置控体
        reSetViewRectangle(0, 0, this.getViewStartWidth(), this.getViewStartHeight(), this.getViewDegree());

        // 重设位置
        this.setViewLayout(CPoint.x - this.viewWidth / 2, CPoint.y - this.viewHeight / 2, this.viewWidth, this.viewHeight);

        // 计算控体中心点坐标并保存
        int left = this.getLeft() + this.viewWidth / 2;
        // The center is read back from getLeft after layout rather than from CPoint, so any
        // clamping done by setViewLayout is kept.
        int top = this.getTop() + this.viewHeight / 2;
        this.setViewCenterPoint(new int[]{left, top});

        // 旋转图片
        contentMatrix.reset();
        // The order matters: scale the content to the box, rotate it around the box center (start
        // size halves), then translate it by the bounding box offset and button margin so it lines
        // up with the rotated corner points.
        contentMatrix.postScale(imageScale, imageScale);
        contentMatrix.postRotate(this.getViewDegree(), this.getViewStartWidth() / 2.0f, this.getViewStartHeight() / 2.0f);
        contentMatrix.postTranslate(this.xOff + this.getViewButtonHalfWidth(), this.yOff + this.getViewButtonHalfHeight());
    }

    /**
     * 设置新控体位置与宽高
     */
    private void setViewLayout(int x, int y, int width, int height) {
        // Clamping applies only while dragging (mode 1) or rotating (mode 4); it keeps at least
        // four button half sizes of the view inside the parent on each side. Example with half
        // width 20: if x + width ≤ 80, x becomes 80 - width, so the right edge stays at 80. Layout
        // during construction runs with mode 0 and skips this.
        if (touchMode == 1 || touchMode == 4) {
            if ((x + width) <= (this.getViewButtonHalfWidth() * 4)) {
                x = this.getViewButtonHalfWidth() * 4 - width;
            }
            if (x >= (parentLayout.getWidth() - this.getViewButtonHalfWidth() * 4)) {
                x = (parentLayout.getWidth() - this.getViewButtonHalfWidth() * 4);
            }
            if ((y + height) <= (this.getViewButtonHalfHeight() * 4)) {
                y = (this.getViewButtonHalfHeight() * 4) - height;
            }
            if (y >= parentLayout.getHeight() - this.getViewButtonHalfHeight() * 4) {
                y = parentLayout.getHeight() - this.getViewButtonHalfHeight() * 4;
            }
        }
        int newRight = x + width;
        int newBottom = y + height;
        // Skips layout when the bounds are unchanged, avoiding a layout pass on every onDraw call.
        if (this.getLeft() == x && this.getTop() == y && this.getRight() == newRight && this.getBottom() == newBottom) {
            return;
        }
        this.layout(x, y, newRight, newBottom);
    }

    /**
     * 设置缩放、平移控体参数
     */
    private void setDefaultParam() {
        // Resets to unscaled and unrotated, with the center at half the start size. Example: start
        // 200x60 and half size 20 give a 240x100 view with left -20, so the content begins at the
        // parent origin.
        this.imageScale = 1.0f;
        this.setViewDegree(0.0f);

        Point point = new Point(this.getViewStartWidth() / 2, this.getViewStartHeight() / 2);
        this.setCPoint(point);
    }

    private int[] getBitmapWH() {
        return this.bitmapWH;
    }

    private void setBitmapWH(int[] wh) {
        this.bitmapWH = wh;
    }

    /**
     * 设置缩放、平移控体参数
     */
    private void setSettingParam(Point point, float degree, float viewScale) {
        // The degree is absolute, while viewScale is relative to the current start size.
        this.imageScale = 1.0f;
        this.setViewDegree(degree);

        if (this.getViewType() == ViewTypeEnum.image) {
            // Holds the bitmap's pixel width (or the start width when no bitmap exists), used
            // below as the divisor for imageScale.
            float newViewScale = 1.0f;
            Bitmap tBmp = contentBitmap;
            if (tBmp != null) {
                newViewScale = tBmp.getWidth();
            } else {
                newViewScale = this.getViewStartWidth();
            }

            // Proportion is width/height. Portrait or square images scale the width and derive the
            // height; landscape images scale the height and derive the width. An unset proportion
            // of 0 leaves the size alone. Example: 200x100 with proportion 2 and viewScale 1.5
            // becomes 300x150.
            if (this.getImageOriginalProportion() <= 1.0f && this.getImageOriginalProportion() > 0.0f) {
                this.setViewStartWidth(MathUtils.MathFloat(this.getViewStartWidth() * viewScale));
                this.setViewStartHeight(MathUtils.MathFloat(this.getViewStartWidth() / this.getImageOriginalProportion()));
            } else if (this.getImageOriginalProportion() > 1.0f) {
                this.setViewStartHeight(MathUtils.MathFloat(this.getViewStartHeight() * viewScale));
                this.setViewStartWidth(MathUtils.MathFloat(this.getViewStartHeight() * this.getImageOriginalProportion()));
            }

            this.checkViewWidthHeight(this.getViewStartWidth(), this.getViewStartHeight());

            // The bitmap is drawn at this factor so it fills the box: a 400 px wide bitmap in a
            // 300 px box gives 0.75.
            this.imageScale = this.getViewStartWidth() / newViewScale;
        } else if (this.getViewType() == ViewTypeEnum.text) {
            // Text resizing goes through the font size, clamped to the allowed range.
            float newViewScale = getTextSize() * viewScale;
            if (newViewScale < this.getTextMinSize()) {
                newViewScale = this.getTextMinSize();
            }
            if (newViewScale > this.getTextMaxSize()) {
                newViewScale = this.getTextMaxSize();
            }

            // Changes under half a point are ignored, so the box is re-measured only for visible
            // changes. Example: size 20 with viewScale 1.02 gives 20.4 and nothing happens.
            if (Math.abs(newViewScale - this.getTextSize()) >= 0.5) {
                this.setTextSize(newViewScale);
                Paint paint = this.getTextPaint();
                float[] newWH = this.measureLines(this.getTextStringList(), paint);
                // The width grows with the scale but never below the measured text width; the
                // height follows the measured lines.
                this.setViewStartWidth(MathUtils.MathFloat(Math.max(this.getViewStartWidth() * viewScale, newWH[0])));
                this.setViewStartHeight(MathUtils.MathFloat(newWH[1]));
            }
        }
        this.setCPoint(point);
    }

    /**
     * 校正控体宽高，使其处于允许范围内
     */
    private void checkViewWidthHeight(float width, float height) {
        // The minimum height defaults to one button size, and the upper limits start effectively
        // unbounded.
        float minWidth = this.getSelectedViewMinWidth();
        float minHeight = this.getViewButtonHalfHeight() * 2;
        float maxWidth = this.getSelectedViewMaxWidth();
        float maxHeight = 2.1474836E09F;
        if (this.getViewType() == ViewTypeEnum.text) {
            Paint textPaint = this.getTextPaint();
            // For text, a measurable height becomes both the minimum and the maximum, so the box
            // height always equals the text height and only the width can be adjusted freely.
            maxHeight = MathUtils.MathFloat(this.measureLines(this.getTextStringList(), textPaint)[1], 0);
            if (maxHeight > 0.0F) {
                // 文本控体高度取文本测量高度
                minHeight = maxHeight;
            } else {
                maxHeight = 2.1474836E09F;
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
            if (height > maxHeight) {
                height = maxHeight;
            }
        } else if (this.getViewType() == ViewTypeEnum.image) {
            // 图片控体按原始比例调整宽高
            float minHeightByWidth = MathUtils.MathFloat(minWidth / this.getImageOriginalProportion());
            // Images keep their aspect ratio: a portrait request clamps the width and derives the
            // height, otherwise the height is clamped (at least minWidth divided by proportion)
            // and the width is derived.
            if (width < height) {
                if (width < minWidth) {
                    width = minWidth;
                }
                if (width > maxWidth) {
                    width = maxWidth;
                }
                height = MathUtils.MathFloat(width / this.getImageOriginalProportion());
            } else {
                if (height < minHeightByWidth) {
                    height = minHeightByWidth;
                }
                if (height > 2.1474836E09F) {
                    height = 2.1474836E09F;
                }
                width = MathUtils.MathFloat(this.getImageOriginalProportion() * height);
            }
            // The corrected image size is stored in bitmapWH, which drawNewBitmap copies into the
            // start size on the next draw.
            if (width != this.getBitmapWH()[0] || height != this.getBitmapWH()[1]) {
                this.setBitmapWH(new int[]{MathUtils.MathFloat(width), MathUtils.MathFloat(height)});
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
            if (height > 2.1474836E09F) {
                height = 2.1474836E09F;
            }
        }
        // A non-positive result is discarded and the start size is left unchanged.
        if (!(width <= 0.0F) && !(height <= 0.0F)) {
            this.setViewStartWidth(MathUtils.MathFloat(width));
            this.setViewStartHeight(MathUtils.MathFloat(height));
        }
    }

    /**
     * 是否有控体处于编辑状态
     */
    private boolean hasRotationViewEditing() {
        // Checks itself first and then every sibling RotationView in the parent layout; one
        // editing view is enough.
        if (this.isEditing()) {
            return true;
        }

        int counts = this.parentLayout.getChildCount();
        for (int i = 0; i < counts; i++) {
            View v = this.parentLayout.getChildAt(i);
            if (v instanceof RotationView) {
                RotationView rv = (RotationView) v;
                if (!rv.equals(this)) {
                    if (rv.isEditing()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 构造函数
     */
    private RotationView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with default style 0.
        this(context, attrs, 0);
    }

    private RotationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The view has no parent yet during construction, so parentLayout is normally still null
        // here. The guarded block lets scroll view lookup fail quietly; the public constructor
        // sets the layout and repeats the lookup.
        if (parentLayout == null) {
            parentLayout = (RelativeLayout) this.getParent();
        }

        try {
            parentScrollView = (ScrollView) parentLayout.getParent();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // borderPaint is the paint used to draw the content bitmap, not the frame; it also carries
        // the color filter from setBitmapColorMatrixFilter.
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setARGB(255, 138, 43, 226);
        this.borderPaint.setStrokeWidth(2);
        this.borderPaint.setFilterBitmap(true);
        this.setWillNotDraw(false);

        // Passes the current scale multiple and style back through the setters before init builds
        // the default text box.
        this.setViewScaleMultiple(this.getViewScaleMultiple());
        this.setStylePackage(this.getStylePackage());

        init();
    }

    public RotationView(RelativeLayout parentLayout) {
        this(parentLayout.getContext(), null);
        // Assigned after the chained constructor, which already ran init with touchMode 0, so no
        // clamping needed the layout.
        this.parentLayout = parentLayout;

        try {
            parentScrollView = (ScrollView) this.parentLayout.getParent();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public RotationView(RelativeLayout parentLayout, Point viewCenterPoint, float viewRotationDegree, int viewWidth, int viewHeight, float viewScaleMultiple, String stylePackage, ViewTypeEnum viewType) {
        // Unlike the other public constructor, this one skips init() and sets up an explicit size,
        // angle, center and type through the second init overload.
        super(parentLayout.getContext());
        this.parentLayout = parentLayout;

        try {
            parentScrollView = (ScrollView) this.parentLayout.getParent();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setARGB(255, 138, 43, 226);
        this.borderPaint.setStrokeWidth(2);
        this.borderPaint.setFilterBitmap(true);
        this.setWillNotDraw(false);

        this.setViewScaleMultiple(viewScaleMultiple);
        this.setStylePackage(stylePackage);

        // The style package must be set before init, because initButtonBitmap builds the icon
        // resource names from it.
        init(viewCenterPoint, viewRotationDegree, viewWidth, viewHeight, viewType);
    }

    /**
     * 获取控体所选线的最小宽（细像素）
     */
    public int getSelectedViewMinWidth() {
        // Starts from one button size. Portrait or square images use minImageWidth, landscape
        // images use minImageHeight times the proportion (100 and 2 give 200), and text raises a
        // too-small font to the minimum and measures a single line. The result is at least one
        // button size and is then multiplied by the view scale multiple.
        float newMinWidth = this.getViewButtonHalfWidth() * 2f;
        if (this.getViewType() == ViewTypeEnum.image) {
            if (this.getImageOriginalProportion() <= 1.0f && this.getImageOriginalProportion() > 0.0f) {
                float oldMinWidth = this.minImageWidth;
                newMinWidth = oldMinWidth;
            } else if (this.getImageOriginalProportion() > 1) {
                newMinWidth = MathUtils.MathFloat(this.minImageHeight * this.getImageOriginalProportion());
            }
        } else {
            if (this.getTextSize() < this.getTextMinSize()) {
                this.setTextSize(this.getTextMinSize());
                newMinWidth = this.measureWrappedText(this.getTextString(), this.getTextPaint(), Integer.MAX_VALUE)[0];
            }
        }
        if (newMinWidth < this.getViewButtonHalfWidth() * 2) {
            newMinWidth = this.getViewButtonHalfWidth() * 2;
        }
        return MathUtils.MathFloat(newMinWidth * this.getViewScaleMultiple());
    }

    /**
     * 获取控体所选线的最大宽度（细像素）
     */
    public int getSelectedViewMaxWidth() {
        // Unbounded unless a text view's font exceeds the maximum; then the font is lowered to the
        // maximum and the width of one unwrapped line, times the scale multiple, becomes the
        // limit.
        int newMaxWidth = Integer.MAX_VALUE;
        if (this.getViewType() == ViewTypeEnum.text) {
            if (this.getTextSize() > this.getTextMaxSize()) {
                this.setTextSize(this.getTextMaxSize());
                newMaxWidth = this.measureWrappedText(this.getTextString(), this.getTextPaint(), Integer.MAX_VALUE)[0];
                newMaxWidth = MathUtils.MathFloat(newMaxWidth * this.getViewScaleMultiple());
            }
        }
        return newMaxWidth;
    }

    public PointF getEndMovingPoint() {
        return endMovingPoint;
    }

    public PointF getStartMovingPoint() {
        return startMovingPoint;
    }

    private boolean isChangedText() {
        return this.changedText;
    }

    private void setChangedText(boolean flag) {
        this.changedText = flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Move events reach this view only while its frame is shown; otherwise false is returned
        // and the move is not handled here.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && !isShowLine()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 此次事件是否应传递下层控体
     */
    private boolean doDispatchTouch(MotionEvent event) {
        // Decides whether a touch on this view should fall through to what is below. It never does
        // on an icon or inside the rotated content polygon; isCoordinatePoint is always true at
        // multiples of 90°, so only the corner triangles of a tilted box can pass touches on.
        int iFlag = this.isActionDownIcon((int) event.getX(), (int) event.getY());
        if (iFlag != 0) { // 按下控体按钮时不传递事件
            return false;
        }
        if (isCoordinatePoint(event.getX(), event.getY())) {
            return false;
        }
        // A sibling is needed for anything to receive the touch.
        int counts = this.parentLayout.getChildCount();
        if (counts <= 1) { // 控体不足两个
            return false;
        }
        float fx = event.getRawX();
        float fy = event.getRawY();

        boolean flag = false;

        // 判断此x,y坐标是否落入其它控体内
        for (int i = 0; i < counts; i++) {
            View v = this.parentLayout.getChildAt(i);
            if (v.equals(this)) // 仅处理其它控体
            {
                continue;
            }
            // Any EditText sibling makes the touch pass through, whatever its position.
            if (v instanceof EditText) {
                // 其它控体为文本输入框
                flag = true;
                this.setDispatchTouch(flag);
                break;
            }

            RotationView rv = null;
            if (v instanceof RotationView) {
                rv = (RotationView) v;
            }
            if (rv == null) {
                continue;
            }
            // Siblings already flagged for dispatch are skipped so a touch is not bounced between
            // overlapping views.
            if (rv.isDispatchTouch()) { // 跳过已处理事件分发的
                continue;
            }

            // 判断此x,y坐标是否包含在该控体可见区域内
            Rect rvRect = new Rect();
            rv.getGlobalVisibleRect(rvRect);
            // The sibling must contain the raw touch point in screen coordinates and must not
            // fully enclose this view; an enclosing sibling is treated as a background layer and
            // does not take the touch.
            if (!rvRect.contains(MathUtils.MathFloat(fx), MathUtils.MathFloat(fy))) {
                continue;
            }

            Rect thisRect = new Rect();
            this.getGlobalVisibleRect(thisRect);
            if (rvRect.contains(thisRect)) { // 检查是否层内嵌(含于)
                continue;
            }

            // 存在事件传递判断
            flag = true;
            this.setDispatchTouch(flag);
            break;
        }
        // Clears the dispatch flag on all other RotationViews after the decision; this view's own
        // flag stays as set above.
        for (int i = 0; i < counts; i++) {
            View v = this.parentLayout.getChildAt(i);
            if (v.equals(this)) // 仅处理其它控体
            {
                continue;
            }

            RotationView rv = null;
            if (v instanceof RotationView) {
                rv = (RotationView) v;
            }
            if (rv == null) {
                continue;
            }
            rv.setDispatchTouch(false); // 控体重置
        }
        return flag;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passing through applies to ACTION_DOWN: returning false there means this view receives
        // no further events of the gesture.
        if (this.doDispatchTouch(event)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return false;
            }
        }

        // 有控体处于编辑状态时不处理触控
        if (this.hasRotationViewEditing()) {
            // While any view is editing, events are consumed without moving, selecting or
            // clicking.
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                isTouchDown = true;
                isLongPressed = false;

                // 禁止父ScrollView控体竖向滚动
                showLineOnDown = isShowLine();
                // Only a selected view blocks the ScrollView, so touching an unselected one still
                // lets the page scroll.
                if (showLineOnDown) {
                    if (this.parentScrollView != null) {
                        this.parentScrollView.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (startMovingPoint == null) {
                    startMovingPoint = new PointF();
                }
                startMovingPoint.set(event.getRawX(), event.getRawY());
                // Picks the gesture kind from the touch position; the cutter icon counts only for
                // image views, and anything else starts as mode 0.
                if (isActionDownIcon((int) event.getX(), (int) event.getY()) == 1) {
                    touchMode = 2; //关闭图标
                } else if (isActionDownIcon((int) event.getX(), (int) event.getY()) == 2) {
                    touchMode = 4; //旋转图标
                } else if (isActionDownIcon((int) event.getX(), (int) event.getY()) == 3 && getViewType() == ViewTypeEnum.image) {
                    touchMode = 3; //抠图图标
                } else {
                    touchMode = 0;
                }

                // 长按事件触控处理
                if (getHandler() != null && longPressRunnable != null) {
                    getHandler().removeCallbacks(longPressRunnable);
                }
                longPressRunnable = new TouchRunnableFactory().getLongTouchRunnable(this);
                if (getHandler() != null) {
                    getHandler().postDelayed(longPressRunnable, 500);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP: {
                // 取消长按事件
                if (getHandler() != null && longPressRunnable != null) {
                    getHandler().removeCallbacks(longPressRunnable);
                }

                // Double-tap counting: the first tap, or a tap later than 300 ms (frame shown at
                // down) or 450 ms (hidden) after the previous up, restarts the count at 1.
                // Example: selected view, taps 250 ms apart, count 2, so the touch-up runnable
                // reports a double click. A second tap in the window also clears isDragging so it
                // counts as a click.
                clickCount++;

                long timeD = 0;
                if (lastClickTime != null) {
                    timeD = new Date().getTime() - lastClickTime.getTime();
                }
                if (timeD == 0 || timeD > (this.showLineOnDown ? 300 : 450)) {
                    clickCount = 1;
                } else {
                    isDragging = false;
                }
                lastClickTime = new Date();
                // A finished drag resets the tap count. A body drag reports a new location; a
                // gesture that began on an icon (not mode 0 or 1) reports handle movement instead.
                if (isDragging) {
                    clickCount = 0;
                    if (hasMoved) {
                        if (this.propertyChangedListener != null) {
                            this.propertyChangedListener.onLocationChangedEvent(this);
                        }
                    } else if (touchMode != 1 && touchMode != 0) {
                        if (this.propertyChangedListener != null) {
                            this.propertyChangedListener.onViewHandleMovedEvent(this);
                        }
                    }
                } else {
                    // Taps on the close or cutter icon fire a button event right away, debounced
                    // per mode over 1000 ms; all other taps go through the touch-up runnable so it
                    // can tell single from double clicks.
                    if (touchMode == 2 || touchMode == 3) {
                        ViewButtonLocation vLoc = ViewButtonLocation.none;
                        switch (touchMode) {
                            case 2: // 关闭按钮
                                vLoc = ViewButtonLocation.leftTop;
                                break;
                            case 3: // 抠图按钮
                                vLoc = ViewButtonLocation.leftBottom;
                                break;
                        }
                        if (this.propertyChangedListener != null) {
                            if (!DoubleClickGuard.isFastDoubleClick(touchMode, 1000)) {
                                this.propertyChangedListener.onViewButtonClickEvent(this, vLoc);
                            }
                        }
                    } else {
                        // 处理单选、双击事件触控
                        if (getHandler() != null && touchUpRunnable != null) {
                            getHandler().removeCallbacks(touchUpRunnable);
                        }
                        touchUpRunnable = new TouchRunnableFactory().getTouchUpRunnable(this);
                        if (getHandler() != null) {
                            getHandler().post(touchUpRunnable);
                        }
                    }
                }

                postInvalidate();
                hasMoved = false;
                isTouchDown = false;
                isDragging = false;
                touchMode = 0;
                break;
            }
            // Cancellation drops the long-press check and gesture state but reports nothing.
            case MotionEvent.ACTION_CANCEL: {
                // 取消长按事件
                if (getHandler() != null && longPressRunnable != null) {
                    getHandler().removeCallbacks(longPressRunnable);
                }
                hasMoved = false;
                isTouchDown = false;
                isDragging = false;
                touchMode = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A long press with a listener nulls the start point, so the rest of that gesture
                // cannot move the view.
                if (startMovingPoint == null) {
                    break;
                }
                // A locked view that may not move reports a failed drag once per gesture: mode
                // becomes 1, so later moves skip the report.
                if (!canMove && this.isLocked()) {
                    if (touchMode == 0) {
                        touchMode = 1;
                        if (this.propertyChangedListener != null) {
                            this.propertyChangedListener.onDragFailedEvent(this);
                        }
                    }
                    break;
                }

                endMovingPoint.set(event.getRawX(), event.getRawY());
                float diffX = endMovingPoint.x - startMovingPoint.x;
                float diffY = endMovingPoint.y - startMovingPoint.y;
                // 移动偏差处理
                if (Math.abs(diffX) > 0 || Math.abs(diffY) > 0) {
                    isDragging = true;
                    // 控体移动消息处理
                    if (getHandler() != null && longPressRunnable != null) {
                        getHandler().removeCallbacks(longPressRunnable);
                    }
                }

                if (touchMode == 4 && isDragging) {
                    //旋转
                    int[] timp = new int[2];
                    // The view center is stored in parent coordinates, so the parent's screen
                    // position is added to compare it with raw touch points.
                    parentLayout.getLocationOnScreen(timp);
                    float tx = timp[0];
                    float ty = timp[1];
                    // Triangle with sides a = center to previous point, b = previous to current
                    // point, c = center to current point. The law of cosines gives the angle at
                    // the center; cosb is capped at 1 because rounding can push it just above and
                    // acos would return NaN.
                    double a = spacing(startMovingPoint.x, startMovingPoint.y, getViewCenterPoint()[0] + tx, getViewCenterPoint()[1] + ty);
                    double b = spacing(endMovingPoint.x, endMovingPoint.y, startMovingPoint.x, startMovingPoint.y);
                    double c = spacing(endMovingPoint.x, endMovingPoint.y, getViewCenterPoint()[0] + tx, getViewCenterPoint()[1] + ty);

                    double cosb = (a * a + c * c - b * b) / (2 * a * c);

                    if (cosb > 1) {
                        cosb = 1;
                    }
                    double bai = Math.acos(cosb);
                    float pai = (float) (bai / Math.PI * 180);

                    // Previous and current touch vectors relative to the center, used only to pick
                    // the sign of the angle.
                    float tdiffX = (float) (startMovingPoint.x - tx - getViewCenterPoint()[0] - this.getViewButtonHalfWidth());
                    float tdiffX2 = (float) (endMovingPoint.x - tx - getViewCenterPoint()[0] - this.getViewButtonHalfWidth());

                    float tdiffY = (float) (startMovingPoint.y - ty - getViewCenterPoint()[1] - this.getViewButtonHalfHeight());
                    float tdiffY2 = (float) (endMovingPoint.y - ty - getViewCenterPoint()[1] - this.getViewButtonHalfHeight());

                    // Vertical vectors (x difference of 0) are handled before the slope comparison
                    // to avoid dividing by zero; otherwise the slopes and the signs of the
                    // components decide whether the angle is negated, so the box follows the
                    // finger's turning direction.
                    if (tdiffX == 0) {
                        if (tdiffX2 > 0 && tdiffY >= 0 && tdiffY2 >= 0
                                || tdiffX2 < 0 && tdiffY < 0 && tdiffY2 < 0) {
                            pai = -pai;
                        }
                    } else if (tdiffX2 == 0) {
                        if (tdiffX < 0 && tdiffY >= 0 && tdiffY2 >= 0
                                || tdiffX > 0 && tdiffY < 0 && tdiffY2 < 0) {
                            pai = -pai;
                        }
                    } else if (tdiffY / tdiffX < tdiffY2 / tdiffX2) {
                        if (tdiffX < 0 && tdiffX2 > 0 && tdiffY >= 0 && tdiffY2 >= 0) {
                            pai = -pai;
                        }
                        if (tdiffX2 < 0 && tdiffX > 0 && tdiffY < 0 && tdiffY2 < 0) {
                            pai = -pai;
                        }
                    } else {
                        if (tdiffX2 < 0 && tdiffX > 0 && tdiffY >= 0 && tdiffY2 >= 0
                                || tdiffX2 > 0 && tdiffX < 0 && tdiffY < 0 && tdiffY2 < 0) {
                        } else {
                            pai = -pai;
                        }
                    }

                    // Scale factor is the finger's distance from the center divided by half the
                    // box diagonal. Example: a 300x400 box has half diagonal 250; a finger 300
                    // away gives 1.2, so the box grows by 20%.
                    float diffX1 = (float) (endMovingPoint.x - getViewCenterPoint()[0] - tx - this.getViewButtonHalfWidth());
                    float diffY1 = (float) (endMovingPoint.y - getViewCenterPoint()[1] - ty - this.getViewButtonHalfHeight());
                    float juli1 = (float) (Math.sqrt(Math.pow(diffX1, 2) + Math.pow(diffY1, 2)));
                    float suofang = getViewStartWidth();
                    float suofang2 = getViewStartHeight();
                    float juli2 = (float) (Math.sqrt(Math.pow(suofang, 2) + Math.pow(suofang2, 2)) / 2);
                    float viewScale = juli1 / juli2;

                    Point viewCenterPoint = new Point(getViewCenterPoint()[0], getViewCenterPoint()[1]);
                    float viewRotationDegree = this.getViewDegree() + pai;
                    float viewScaleMultiple = viewScale;

                    // Applies the new absolute angle and relative scale while keeping the same
                    // center.
                    setSettingParam(viewCenterPoint, viewRotationDegree, viewScaleMultiple);

                    startMovingPoint.x = endMovingPoint.x;
                    startMovingPoint.y = endMovingPoint.y;
                    break;
                } else if (touchMode == 1 || touchMode == 0) {
                    if (isDragging) {
                        touchMode = 1;
                        hasMoved = true;
                        // Body drag: the center moves by the screen delta of this move event, with
                        // the clamping in setViewLayout, and listeners get a dragging event.
                        moveViewByCenterOffset(diffX, diffY);
                        if (this.propertyChangedListener != null) {
                            this.propertyChangedListener.onDraggingEvent(this);
                        }
                    }
                }
                startMovingPoint.x = endMovingPoint.x;
                startMovingPoint.y = endMovingPoint.y;
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 打印预览
     */
    public void setPrintPreview(boolean flag) {
        printPreview = flag;
    }

    /**
     * 是否响应点击、长按、移动事件传递到下层控体或容器
     */
    public boolean isDispatchTouch() {
        return dispatchTouch;
    }

    /**
     * 设置移动事件是否传递至下层控体或容器
     */
    public void setDispatchTouch(boolean flag) {
        this.dispatchTouch = flag;
    }


    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    private void init() {
        // A missing text gets the default prompt as both the string and the only line.
        String strText = this.getTextString();
        if (strText == null || strText.isEmpty()) {
            this.setTextString("双击添加文字内容");
            strText = "双击添加文字内容";
        }
        String[] textLines = {strText};
        this.setTextStringList(textLines);
        this.setViewType(ViewTypeEnum.text);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setClickable(true);
        this.setShowLine(true);
        // The box starts exactly as large as the unwrapped prompt text.
        int[] rect = this.measureWrappedText("双击添加文字内容", this.getTextPaint(), Integer.MAX_VALUE);
        int newWidth = rect[0];
        int newHeight = rect[1];
        this.setViewStartWidth(newWidth);
        this.setViewStartHeight(newHeight);
        this.setDefaultParam();
        this.initButtonBitmap();
    }

    private void init(Point viewCenterPoint, float viewRotationDegree, int viewWidth, int viewHeight, ViewTypeEnum viewType) {
        this.setViewType(viewType);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setClickable(true);
        this.setShowLine(true);
        this.setViewStartWidth(viewWidth);
        this.setViewStartHeight(viewHeight);
        if (viewType == ViewTypeEnum.image) {
            // For images the aspect ratio comes from the requested size, before setSettingParam
            // uses it to choose its width-led or height-led branch.
            this.setImageOriginalProportion((float) viewWidth / viewHeight);
        }
        // A scale of 1.0 keeps the requested size apart from the clamping in checkViewWidthHeight.
        this.setSettingParam(viewCenterPoint, viewRotationDegree, 1.0f);
        this.initButtonBitmap();
    }

    private void initButtonBitmap() {
        // Each icon is looked up by a name built from the style package in the app's drawable
        // resources and scaled to one full button size.
        int tClose = getResources().getIdentifier("ixvodor__view_" + this.getStylePackage() + "_close_button_icon", "drawable", getContext().getPackageName());
        Bitmap bmpClose = BitmapHelper.scalingBitmapByMatrix(BitmapFactory.decodeResource(getResources(), tClose), this.getViewButtonHalfWidth() * 2, this.getViewButtonHalfHeight() * 2);
        this.closeIconBitmap = bmpClose;

        tClose = getResources().getIdentifier("ixvodor__view_" + this.getStylePackage() + "_rotation_button_icon", "drawable", getContext().getPackageName());
        bmpClose = BitmapHelper.scalingBitmapByMatrix(BitmapFactory.decodeResource(getResources(), tClose), this.getViewButtonHalfWidth() * 2, this.getViewButtonHalfHeight() * 2);
        this.rotateIconBitmap = bmpClose;

        tClose = getResources().getIdentifier("ixvodor__view_" + this.getStylePackage() + "_cutter_button_icon", "drawable", getContext().getPackageName());
        bmpClose = BitmapHelper.scalingBitmapByMatrix(BitmapFactory.decodeResource(getResources(), tClose), this.getViewButtonHalfWidth() * 2, this.getViewButtonHalfHeight() * 2);
        this.cutterIconBitmap = bmpClose;
    }

    private String getStylePackage() {
        return stylePackage;
    }

    public void setStylePackage(String stylePackage) {
        // Null or empty names are ignored, keeping the previous style.
        if (stylePackage == null || stylePackage.isEmpty()) {
            return;
        }
        this.stylePackage = stylePackage;
    }

    @Override
    public void setTextSize(float textSize) {
        // Clamps to the view's min and max text size before storing.
        if (textSize < this.getTextMinSize()) {
            textSize = this.getTextMinSize();
        }
        if (textSize > this.getTextMaxSize()) {
            textSize = this.getTextMaxSize();
        }
        super.setTextSize(textSize);
    }

    @Override
    public void setTextString(String textString) {
        // Only a real change marks the text for rewrapping on the next draw.
        if (!this.getTextString().equals(textString)) {
            this.setChangedText(true);
        }
        super.setTextString(textString);
    }


    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    /**
     * 设置是否显示控线框，隐藏时控体失去焦点
     */
    @Override
    public void setShowLine(boolean showLine) {
        // Hiding a shown frame also ends editing and counts as losing focus; showing it, or
        // setting the same value again, has no side effect here.
        boolean nowShowLine = this.isShowLine();
        boolean tLoseFocus = false;
        if (showLine != nowShowLine) {
            if (!showLine) {
                this.setEditing(false); // 失去焦点
                tLoseFocus = true;
            }
        }
        super.setShowLine(showLine);

        if (tLoseFocus) {
            if (this.propertyChangedListener != null) {
                // The lose-focus callback always runs on the main thread: it is posted there when
                // this is called from another thread.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            propertyChangedListener.onViewLoseFocusEvent(RotationView.this);
                        }
                    });
                } else {
                    this.propertyChangedListener.onViewLoseFocusEvent(this);
                }
            }
        }
    }

    /**
     * 设置是否使用竖排文字显示，仅Text类型控体重新计算大小
     */
    @Override
    public void setShowTextByVertical(boolean showTextByVertical) {
        boolean oldFlag = this.isShowTextByVertical();
        boolean isResize = false;
        // Only text views are re-measured, and only when the orientation really changes.
        if (oldFlag != showTextByVertical) {
            if (this.getViewType() == ViewTypeEnum.text) {
                isResize = true;
            }
        }
        super.setShowTextByVertical(showTextByVertical);
        if (!isResize) {
            return;
        }
        // The cached text bitmap is dropped so it is rebuilt at the new size.
        if (contentBitmap != null) {
            contentBitmap.recycle();
            contentBitmap = null;
        }
        Paint paint = this.getTextPaint();
        int[] wh = this.measureWrappedText(this.getTextString(), paint, Integer.MAX_VALUE);
        this.setViewStartWidth(wh[0]);
        this.setViewStartHeight(wh[1]);

        // Re-applies the saved center so the resized box stays centered in place.
        this.reSetViewCenterPoint();
        this.postInvalidate();
    }

    /**
     * 坐标点是否落在控体区域内
     */
    private boolean isCoordinatePoint(float x, float y) {
        // At multiples of 90° every touch is treated as inside without a polygon test.
        if (this.getViewDegree() % 90 == 0) { // 旋转角度为90度的整数倍，此处无需特殊处理
            return true;
        }

        // 按四个顶点生成多边形，判断坐标点是否在其内
        return Polygon.Builder()
                .addVertex(new com.ixvodor.rotation_view.polygon.Point(this.topLeftPoint.x, this.topLeftPoint.y))
                .addVertex(new com.ixvodor.rotation_view.polygon.Point(this.topRightPoint.x, this.topRightPoint.y))
                .addVertex(new com.ixvodor.rotation_view.polygon.Point(this.bottomRightPoint.x, this.bottomRightPoint.y))
                .addVertex(new com.ixvodor.rotation_view.polygon.Point(this.bottomLeftPoint.x, this.bottomLeftPoint.y))
                .build().contains(new com.ixvodor.rotation_view.polygon.Point(x, y));
    }

    /**
     * 设置图片颜色滤镜
     */
    public void setBitmapColorMatrixFilter(ColorMatrixColorFilter ccf, float brightness, float contrast) {
        // Brightness and contrast are only stored; the visible effect comes from the filter on
        // borderPaint, which draws the content bitmap.
        this.setImageBitmapBrightness(brightness);
        this.setImageBitmapContrast(contrast);

        borderPaint.setColorFilter(ccf);
        this.postInvalidate();
    }


    @Override
    public void setImageBitmapHexString(String hexString) {
        // Empty or null strings, and an unchanged string with a bitmap already loaded, skip
        // straight to storing the value.
        if (hexString != null && !hexString.isEmpty()) {
            if (!hexString.equals(this.getImageBitmapHexString()) || contentBitmap == null) {
                // With a previous image the box is scaled per axis by new/old pixel size. Example:
                // old 800x600, new 400x600, box 200x150 becomes 100x150.
                if (!this.getImageBitmapHexString().isEmpty()) {
                    // 按新旧图比例缩放图片控体大小
                    int[] tWHOld = BitmapHelper.getBitmapWidthHeightByHexString(this.getImageBitmapHexString()); // 老图大小
                    int[] tWHNew = BitmapHelper.getBitmapWidthHeightByHexString(hexString); // 新图大小
                    float scaleWidth = (float) tWHNew[0] / tWHOld[0];
                    float scaleHeight = (float) tWHNew[1] / tWHOld[1];
                    this.setViewStartWidth(MathUtils.MathFloat(this.getViewStartWidth() * scaleWidth));
                    this.setViewStartHeight(MathUtils.MathFloat(this.getViewStartHeight() * scaleHeight));

                    this.setBitmapWH(new int[]{this.getViewStartWidth(), this.getViewStartHeight()});
                }
                // The bitmap is created at bitmapWH, so its width normally equals the start width
                // and the scale passed to setSettingParam below is about 1.
                contentBitmap = this.createNewBitmapByHexString(hexString, true);

                // When decoding fails, the method returns before super, so the stored string is
                // not updated.
                if (contentBitmap == null) {
                    return;
                }

                this.setImageOriginalProportion((float) contentBitmap.getWidth() / contentBitmap.getHeight());
                // The minimum size is lowered to the bitmap's own size, so a small image can still
                // reach its minimum.
                this.minImageWidth = Math.min(minImageWidth, contentBitmap.getWidth());
                this.minImageHeight = Math.min(minImageHeight, contentBitmap.getHeight());
                this.setSettingParam(new Point(this.getViewCenterPoint()[0], this.getViewCenterPoint()[1]), this.getViewDegree(), (float) this.getViewStartWidth() / contentBitmap.getWidth());
            }
        }
        super.setImageBitmapHexString(hexString);
    }

    @Override
    public void setImageBitmapPathString(String imagePath) {
        // Same flow as setImageBitmapHexString, reading the image sizes and pixels from a file
        // path.
        if (imagePath != null && !imagePath.isEmpty()) {
            if (!imagePath.equals(this.getImageBitmapPathString()) || contentBitmap == null) {
                if (!this.getImageBitmapPathString().isEmpty()) {
                    // 按新旧图比例缩放图片控体大小
                    int[] tWHOld = BitmapHelper.getBitmapWidthHeight(this.getImageBitmapPathString()); // 老图大小
                    int[] tWHNew = BitmapHelper.getBitmapWidthHeight(imagePath); // 新图大小
                    float scaleWidth = (float) tWHNew[0] / tWHOld[0];
                    float scaleHeight = (float) tWHNew[1] / tWHOld[1];
                    this.setViewStartWidth(MathUtils.MathFloat(this.getViewStartWidth() * scaleWidth));
                    this.setViewStartHeight(MathUtils.MathFloat(this.getViewStartHeight() * scaleHeight));

                    this.setBitmapWH(new int[]{this.getViewStartWidth(), this.getViewStartHeight()});
                }
                contentBitmap = this.createNewBitmapByPath(imagePath, true);
                // When decoding fails, the method returns before super, so the stored path is not
                // updated.
                if (contentBitmap == null) {
                    return;
                }

                this.setImageOriginalProportion((float) contentBitmap.getWidth() / contentBitmap.getHeight());
                this.minImageWidth = Math.min(minImageWidth, contentBitmap.getWidth());
                this.minImageHeight = Math.min(minImageHeight, contentBitmap.getHeight());
                this.setSettingParam(new Point(this.getViewCenterPoint()[0], this.getViewCenterPoint()[1]), this.getViewDegree(), (float) this.getViewStartWidth() / contentBitmap.getWidth());
            }
        }
        super.setImageBitmapPathString(imagePath);
    }

    /**
     * 根据16进制字符串创建位图，并按控体大小缩放
     */
    public Bitmap createNewBitmapByHexString(String hexString, boolean isEquRatio) {
        Bitmap resultBitmap = null;
        try {
            // An unset target size defaults to the current box size.
            if (this.getBitmapWH()[0] == 0 || this.getBitmapWH()[1] == 0) {
                this.setBitmapWH(new int[]{this.getViewStartWidth(), this.getViewStartHeight()});
            }
            // The decoded source is recycled once the scaled result exists.
            Bitmap bitmap = BitmapHelper.HexString2Bitmap(hexString);
            resultBitmap = this.createNewBitmapByScale(bitmap, isEquRatio);
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception ex) {
            // Failures are logged and give null, which the callers treat as "keep the old state".
            System.out.println("创建图形异常，原因：" + ex.getMessage());
        }
        return resultBitmap;
    }

    /**
     * 根据图片路径创建位图，并按控体大小缩放
     */
    public Bitmap createNewBitmapByPath(String path, boolean isEquRatio) {
        Bitmap resultBitmap = null;
        try {
            // An unset target size defaults to the current box size.
            if (this.getBitmapWH()[0] == 0 || this.getBitmapWH()[1] == 0) {
                this.setBitmapWH(new int[]{this.getViewStartWidth(), this.getViewStartHeight()});
            }

            Bitmap bitmap = BitmapFactory.decodeFile(path);
            resultBitmap = this.createNewBitmapByScale(bitmap, isEquRatio);
            // The decoded source is recycled after scaling.
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception ex) {
            System.out.println("创建图形异常，原因：" + ex.getMessage());
        }
        return resultBitmap;
    }

    /**
     * 按倍数创建位图
     */
    private Bitmap createNewBitmapByScale(Bitmap bitmap, boolean isEquRatio) {
        try {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            // Without equal ratio the target is bitmapWH divided by the view scale multiple; with
            // it, bitmapWH itself.
            int width = MathUtils.MathFloat(this.getBitmapWH()[0] / this.getViewScaleMultiple());
            int height = MathUtils.MathFloat(this.getBitmapWH()[1] / this.getViewScaleMultiple());
            if (isEquRatio) {
                width = this.getBitmapWH()[0];
                height = this.getBitmapWH()[1];
            }
            int newWidth = width;
            int newHeight = height;
            Bitmap tBmp = null;
            // A matching size still yields a mutable ARGB_4444 copy, so the callers can recycle
            // the source in every case.
            if (bitmap.getWidth() == newWidth && bitmap.getHeight() == newHeight) {
                tBmp = bitmap.copy(Bitmap.Config.ARGB_4444, true);
            } else {
                tBmp = BitmapHelper.scalingBitmapByCreate(bitmap, newWidth, newHeight);
            }
            return tBmp;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 重新绘制位图到画布
     */
    public void drawNewBitmap(Canvas canvas) {
        try {
            if (contentBitmap == null) {
                return;
            }
            if (contentBitmap.isRecycled()) {
                return;
            }

            // The first draw takes the bitmap's own size as the target when none was set.
            if (this.getBitmapWH()[0] == 0 || this.getBitmapWH()[1] == 0) {
                this.setBitmapWH(new int[]{contentBitmap.getWidth(), contentBitmap.getHeight()});
            }
            // bitmapWH is where checkViewWidthHeight keeps the corrected image size; copying it
            // into the start size lets the next setCPoint lay the box out to match.
            if (this.getBitmapWH()[0] != this.getViewStartWidth() || this.getBitmapWH()[1] != this.getViewStartHeight()) {
                this.setViewStartWidth(this.getBitmapWH()[0]);
                this.setViewStartHeight(this.getBitmapWH()[1]);
            }
            canvas.drawBitmap(contentBitmap, contentMatrix, borderPaint);
        } catch (Exception ex) {
            System.out.println("绘制图片至画布异常，原因：" + ex.getMessage());
        }
    }

    /**
     * 重写文本
     */
    public void drawNewText(Canvas canvas) {
        try {
            // During a drag the previous rendering is redrawn through contentMatrix instead of
            // laying the text out again.
            if (contentBitmap != null && !contentBitmap.isRecycled() && hasMoved) {
                canvas.drawBitmap(contentBitmap, contentMatrix, borderPaint);
                return;
            }
            Paint textPaint = this.getTextPaint();

            // Changed text is rewrapped to the current box width before drawing.
            if (this.isChangedText()) {
                String mText = this.getTextString();

                if (mText == null || mText.isEmpty()) {
                    mText = "双击添加文字内容";
                }
                List<String> list = this.wrapText(mText, textPaint, this.getViewStartWidth());
                String[] array = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    array[i] = list.get(i);
                }
                this.setTextStringList(array);
                this.setChangedText(false);
            }
            if (this.getTextStringList() == null) {
                return;
            }
            if (this.getTextStringList().length <= 0) {
                return;
            }
            if (this.getViewStartWidth() == 0 || this.getViewStartHeight() == 0) {
                return;
            }
            String mText = this.getTextString();
            if (mText == null || mText.isEmpty()) {
                mText = "双击添加文字内容";
            }
            float[] wh = this.measureText(mText, textPaint);
            float textLineHeight = wh[1];
            // Baseline offset that centers the glyphs vertically in a line of height
            // textLineHeight.
            float textHeight = (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2 + textLineHeight / 2;

            // A new offscreen bitmap of the box size is created on every full draw; it gets the
            // same lines with coordinates relative to the box origin and is reused during drags
            // and for print preview.
            contentBitmap = Bitmap.createBitmap(this.getViewStartWidth(), this.getViewStartHeight(), Bitmap.Config.ARGB_4444);
            Canvas backCanvas = new Canvas(contentBitmap);

            float startX = this.topLeftPoint.x;
            float startY = this.topLeftPoint.y;

            // 计算可容纳文本行数
            int lineCount = Math.round(this.getViewStartHeight() / textLineHeight);
            if (lineCount <= 0) {
                lineCount = 1;
            }
            if (lineCount > this.getTextStringList().length) {
                lineCount = this.getTextStringList().length;
            }

            // Text is drawn in the rotated frame by turning the canvas around the top-left corner;
            // the same rotation is undone after the loop.
            if (this.getViewDegree() != 0) {
                canvas.rotate(this.getViewDegree(), this.topLeftPoint.x, this.topLeftPoint.y);
            }

            for (int i = 0; i < lineCount; i++) {
                String rowString = this.getTextStringList()[i];

                if (!this.isShowTextByVertical()) {
                    // Center and right alignment set startX per row from the row width; for any
                    // other alignment startX keeps its value, the corner x.
                    switch (this.getTextAlign()) {
                        case CENTER: // 文字居中
                            startX = this.topLeftPoint.x + (this.getViewStartWidth() - this.measureText(rowString, textPaint)[0]) / 2;
                            break;
                        case RIGHT: // 文字居右
                            startX = this.topLeftPoint.x + this.getViewStartWidth() - this.measureText(rowString, textPaint)[0];
                            break;
                        default:
                            break;
                    }
                }

                if (!printPreview) {
                    // Vertical text turns the canvas -90° around the line start and draws one
                    // character at a time, advancing by each character's width.
                    if (this.isShowTextByVertical()) {
                        float tOffsetX = 0;
                        if (this.getTextAlign() == Paint.Align.CENTER) {
                            tOffsetX = (this.getViewStartWidth() - this.measureText(rowString, textPaint)[0]) / 2;
                        }
                        if (this.getTextAlign() == Paint.Align.RIGHT) {
                            tOffsetX = this.getViewStartWidth() - this.measureText(rowString, textPaint)[0];
                        }
                        canvas.save();
                        canvas.rotate(-90, startX, startY);
                        canvas.translate(-textLineHeight, tOffsetX);
                        float tOffsetY = 0;
                        for (int trs = 0; trs < rowString.length(); trs++) {
                            char tChar = rowString.charAt(trs);
                            float[] tCharWH = this.measureChar(tChar, textPaint);
                            textHeight = (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2 + tCharWH[0] / 2;
                            canvas.drawText(String.valueOf(tChar), startX, startY + tOffsetY + textHeight, textPaint);
                            tOffsetY += tCharWH[0];
                        }
                        canvas.restore();
                    } else {
                        canvas.drawText(rowString, startX, startY + textHeight, textPaint);
                    }
                }

                if (this.isShowTextByVertical()) { // 垂直

                    float tOffsetX = 0;
                    if (this.getTextAlign() == Paint.Align.CENTER) {
                        tOffsetX = (this.getViewStartWidth() - this.measureText(rowString, textPaint)[0]) / 2;
                    }
                    if (this.getTextAlign() == Paint.Align.RIGHT) {
                        tOffsetX = this.getViewStartWidth() - this.measureText(rowString, textPaint)[0];
                    }

                    backCanvas.save();
                    // Same vertical layout on the offscreen canvas, with coordinates made relative
                    // to the top-left corner.
                    backCanvas.rotate(-90, startX - this.topLeftPoint.x, startY - this.topLeftPoint.y);

                    backCanvas.translate(-textLineHeight, tOffsetX);

                    float tOffsetY = 0;
                    for (int trs = 0; trs < rowString.length(); trs++) {
                        char tChar = rowString.charAt(trs);
                        float[] tCharWH = this.measureChar(tChar, textPaint);
                        textHeight = (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2 + tCharWH[0] / 2;
                        backCanvas.drawText(String.valueOf(tChar), startX - this.topLeftPoint.x, startY - this.topLeftPoint.y + tOffsetY + textHeight, textPaint);

                        tOffsetY += tCharWH[0];
                    }
                    backCanvas.restore();

                } else {
                    backCanvas.drawText(rowString, startX - this.topLeftPoint.x, startY - this.topLeftPoint.y + textHeight, textPaint);
                }

                // Advances to the next line by the line height plus extra spacing: 0.5, 1, 1.5 or
                // 2 times the spacing value, or 0.3 times by default.
                startY += textLineHeight;
                switch (this.getTextLineSpacing()) {
                    case LineSpacing50_Percent:
                        startY += this.getTextLineSpacingValue() * 0.5F;
                        break;
                    case LineSpacing100_Percent:
                        startY += this.getTextLineSpacingValue();
                        break;
                    case LineSpacing150_Percent:
                        startY += this.getTextLineSpacingValue() * 1.5F;
                        break;
                    case LineSpacing200_Percent:
                        startY += this.getTextLineSpacingValue() * 2.0F;
                        break;
                    default:
                        startY += this.getTextLineSpacingValue() * 0.3F;
                        break;
                }
            }
            if (this.getViewDegree() != 0) {
                canvas.rotate(-this.getViewDegree(), this.topLeftPoint.x, this.topLeftPoint.y);
            }
            // Print preview draws the offscreen bitmap rotated around its center at the button
            // margin; the rotated copy is recycled right after drawing.
            if (printPreview) {
                Matrix matrix = new Matrix();
                matrix.setRotate(this.getViewDegree(), contentBitmap.getWidth() / 2f, contentBitmap.getHeight() / 2f);
                Bitmap bmp = Bitmap.createBitmap(contentBitmap, 0, 0, contentBitmap.getWidth(), contentBitmap.getHeight(), matrix, true);
                canvas.drawBitmap(bmp, this.getViewButtonHalfWidth(), this.getViewButtonHalfHeight(), borderPaint);
                bmp.recycle();
            }
        } catch (Exception ex) {
            System.out.println("重写文本异常，原因：" + ex.toString());
        }
    }

    /**
     * 绘制边框线、控体按钮
     */
    private void drawDottedLine(Canvas canvas) {
        // The frame and icons are drawn only while the frame is shown and the view is clickable.
        if (!this.isShowLine()) {
            return;
        }
        if (!this.isClickable()) {
            return;
        }
        Paint paint = new Paint();
        // Locked views use one fixed color; otherwise the "main" style and all other styles get
        // different colors.
        if (this.isLocked()) {
            paint.setARGB(255, 0xf5, 0, 0x1d);
        } else {
            if (this.getStylePackage().equals("main")) {
                paint.setARGB(255, 142, 107, 225);
            } else {
                paint.setARGB(255, 126, 126, 126);
            }
        }
        paint.setStrokeWidth(1.5f);
        paint.setStyle(Paint.Style.STROKE);
        // Four separate edge segments between the rotated corners.
        Path mPath = new Path();
        mPath.moveTo(topLeftPoint.x, topLeftPoint.y);
        mPath.lineTo(topRightPoint.x, topRightPoint.y);
        mPath.moveTo(topRightPoint.x, topRightPoint.y);
        mPath.lineTo(bottomRightPoint.x, bottomRightPoint.y);
        mPath.moveTo(bottomRightPoint.x, bottomRightPoint.y);
        mPath.lineTo(bottomLeftPoint.x, bottomLeftPoint.y);
        mPath.moveTo(bottomLeftPoint.x, bottomLeftPoint.y);
        mPath.lineTo(topLeftPoint.x, topLeftPoint.y);
        canvas.drawPath(mPath, paint);
        mPath.close();

        if (this.isShowLine()) {
            // Close icon on the top-left corner, rotate icon on the bottom-right; the cutter icon
            // on the bottom-left is only for image views.
            this.drawButtonBitmap(canvas, closeIconBitmap, topLeftPoint);
            this.drawButtonBitmap(canvas, rotateIconBitmap, bottomRightPoint);

            if (this.getViewType() == ViewTypeEnum.image) { // 仅对图片类型控体提供抠图功能
                this.drawButtonBitmap(canvas, cutterIconBitmap, bottomLeftPoint);
            }
        }
    }

    private void drawButtonBitmap(Canvas canvas, Bitmap bmpButton, PointF centerPoint) {
        if (bmpButton == null) {
            return;
        }
        Paint tPaint = new Paint();
        tPaint.setAntiAlias(true);
        tPaint.setFilterBitmap(true); // 缩放时处理，增强抗锯齿

        // The icon is rotated around its own center to match the box angle and the rotation is
        // undone afterwards, leaving the canvas unchanged for later drawing.
        if (this.getViewDegree() != 0) {
            canvas.rotate(this.getViewDegree(), centerPoint.x, centerPoint.y);
        }
        canvas.drawBitmap(bmpButton, centerPoint.x - this.getViewButtonHalfWidth(), centerPoint.y - this.getViewButtonHalfHeight(), tPaint);
        if (this.getViewDegree() != 0) {
            canvas.rotate(-this.getViewDegree(), centerPoint.x, centerPoint.y);
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // Re-applies the center first so the layout and matrix match the current size and angle
        // before content is drawn.
        this.reSetViewCenterPoint();
        if (this.getViewType() == ViewTypeEnum.image) {
            this.drawNewBitmap(canvas);
        }
        if (this.getViewType() == ViewTypeEnum.text) {
            this.drawNewText(canvas);
        }
        // Drawing may change the start size (images copy bitmapWH), so the size is clamped and the
        // center re-applied before the frame is drawn on the final corners.
        this.checkViewWidthHeight(this.getViewStartWidth(), this.getViewStartHeight());
        this.reSetViewCenterPoint();
        this.drawDottedLine(canvas);
        // Records the parent-space top-left corner after all size changes.
        this.saveContentStartPoint();
    }

    public void reSetViewCenterPoint() {
        // Re-runs the full geometry pass around the stored center.
        int left = this.getViewCenterPoint()[0];
        int top = this.getViewCenterPoint()[1];
        Point centerPoint = new Point(left, top);
        this.setCPoint(centerPoint);
    }

    /**
     * 设置偏移量控体中心位置
     */
    public void moveViewByCenterOffset(float xOff, float yOff) {
        // Adds the offset to the stored center and converts each sum to int with
        // MathUtils.MathFloat.
        int xOffNew = MathUtils.MathFloat(this.getViewCenterPoint()[0] + xOff);
        int yOffNew = MathUtils.MathFloat(this.getViewCenterPoint()[1] + yOff);

        Point cpoint = new Point(xOffNew, yOffNew);
        this.moveViewByCenterPoint(cpoint);
    }

    /**
     * 平移控体中心位置
     */
    public void moveViewByCenterPoint(Point cpoint) {
        // setCPoint does the layout and clamping; the content start point is then updated from the
        // new position.
        this.setCPoint(cpoint);

        // 重设内容位置
        this.saveContentStartPoint();
    }

    /**
     * Builds the delayed runnables for onTouchEvent; they read and change the outer view's gesture
     * fields on the view's handler.
     */
    private class TouchRunnableFactory {
        //获取控体长按事件对象
        private Runnable getLongTouchRunnable(RotationView rotationView) {
            return new Runnable() {
                @Override
                public void run() {
                    // Fires only while the finger is still down and has not moved. It cancels a
                    // pending touch-up decision and, unless editing, reposts itself every 200 ms,
                    // so the long-press event repeats until ACTION_UP or a move removes it.
                    if (isTouchDown && !isDragging && !hasMoved) {
                        if (getHandler() != null && touchUpRunnable != null) {
                            getHandler().removeCallbacks(touchUpRunnable);
                        }
                        if (!isEditing()) {
                            postDelayed(this, 200);
                        }
                        isLongPressed = true;
                        if (propertyChangedListener != null) {
                            propertyChangedListener.onLongPressEvent(rotationView);
                            // Nulling the start point makes later moves of this gesture ignored.
                            startMovingPoint = null;
                        }
                    }
                }
            };
        }

        //鼠标弹起事件
        private Runnable getTouchUpRunnable(RotationView rotationView) {
            return new Runnable() {
                @Override
                public void run() {
                    // A touch-up after a long press is swallowed and resets the tap count.
                    if (isLongPressed) {
                        clickCount = 0;
                        return;
                    }
                    // Double click: selects the view, brings it to the front and reports it.
                    if (clickCount > 1) {
                        clickCount = 0;
                        setShowLine(true);
                        bringToFront();
                        postInvalidate();
                        //控体双击事件
                        if (propertyChangedListener != null) {
                            propertyChangedListener.onDoubleClickEvent(rotationView);
                        }
                    } else {
                        // A tap on a view that was already selected at touch down counts as a
                        // re-click; any other tap selects this view and hides the frame of every
                        // sibling RotationView before reporting a single click.
                        if (showLineOnDown && !isEditing() && !isDragging) {
                            //被单击控体再次点击
                            if (propertyChangedListener != null) {
                                propertyChangedListener.onReClickEvent(rotationView);
                            }
                        } else {
                            setShowLine(true);
                            bringToFront();
                            postInvalidate();
                            //取消其他控体选定(线条)效果
                            int childCount = parentLayout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View child = parentLayout.getChildAt(i);
                                if (child instanceof RotationView) {
                                    if (child != RotationView.this) {
                                        RotationView otherView = (RotationView) child;
                                        otherView.setShowLine(false);
                                        otherView.postInvalidate();
                                    }
                                }
                            }
                            if (propertyChangedListener != null) {
                                propertyChangedListener.onSingleClickEvent(rotationView);
                            }
                        }
                    }
                }
            };
        }
    }
}
