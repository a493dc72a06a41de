/*
 * Shows a bitmap scaled to fit the view, with a crop frame over it that the user moves or resizes
 * by touch, and turns view coordinates into bitmap pixels. layoutImage sets mImageRect and mScale
 * from the view size, then resetCropRect places mCropRect inside that rectangle. onTouchEvent
 * picks a handle on ACTION_DOWN, then moveBy or resize change mCropRect, clamped to mImageRect.
 * getActualCropRect and getCroppedImage read the frame back as bitmap pixels by undoing the offset
 * and mScale. rotateImageWithAnimation replaces the bitmap with a turned copy and animates
 * mAnimDegrees back to zero, and onDraw hides the frame while that value is non-zero.
 */
package cn.milalia.jj_print.widget.crop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted inside the view with a crop frame over it. The frame is moved by dragging
 * inside it and resized by its corners and edges, optionally keeping an aspect ratio
 * ({@link #setFixedAspectRatio(boolean)}, {@link #setAspectRatio(int, int)}). {@link #getCroppedImage()}
 * cuts the bitmap to the frame; {@link #getActualCropRect()} is the frame in bitmap pixels.
 */
public class CropImageView extends View {

    /**
     * Handle codes are single bits, so findHandle can OR an edge pair into a corner (LEFT|TOP = 3)
     * and resize tests each edge with a mask; HANDLE_MOVE is used alone.
     */
    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_LEFT = 1;
    private static final int HANDLE_TOP = 2;
    private static final int HANDLE_RIGHT = 4;
    private static final int HANDLE_BOTTOM = 8;
    private static final int HANDLE_MOVE = 16;

    /**
     * Methods that read the bitmap first copy this field into a local and work only with that
     * copy.
     */
    private volatile Bitmap mBitmap;
    private final Matrix mDrawMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint mDimPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** where the bitmap is drawn, in view coordinates */
    private final RectF mImageRect = new RectF();
    /** the crop frame, in view coordinates (always inside mImageRect) */
    private final RectF mCropRect = new RectF();
    /** view pixels per bitmap pixel */
    private float mScale = 1f;

    private boolean mFixedAspectRatio = false;
    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;

    /**
     * These sizes are given in dp and converted to pixels once, in the constructor.
     */
    private final float mMinCropSize;
    private final float mTouchRadius;
    private final float mCornerLength;
    private final float mCornerThickness;
    private final float mMargin;

    /**
     * The handle chosen on ACTION_DOWN stays in force until ACTION_UP or ACTION_CANCEL; mLastX and
     * mLastY hold the previous touch point, so each move applies only the step since the last
     * event.
     */
    private int mHandle = HANDLE_NONE;
    private float mLastX;
    private float mLastY;

    /** extra rotation of the drawn image while a rotation is animated */
    private float mAnimDegrees;
    private ValueAnimator mRotateAnimator;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converting with the screen density keeps the handles and the minimum frame the same
        // physical size on every screen, e.g. 24 dp becomes 72 px at density 3.
        float density = getResources().getDisplayMetrics().density;
        mMinCropSize = 40 * density;
        mTouchRadius = 24 * density;
        mCornerLength = 16 * density;
        mCornerThickness = 3 * density;
        mMargin = 12 * density;
        mDimPaint.setColor(0x99000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(0xFFFFFFFF);
        mBorderPaint.setStrokeWidth(1.5f * density);
        mGuidePaint.setStyle(Paint.Style.STROKE);
        mGuidePaint.setColor(0x88FFFFFF);
        mGuidePaint.setStrokeWidth(1);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setColor(0xFFFFFFFF);
        mCornerPaint.setStrokeWidth(mCornerThickness);
    }

    // ------------------------------------------------------------------ API

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // layoutImage must run before resetCropRect, because the frame is built from mImageRect.
        // Before the view has a size, both rectangles stay empty and onSizeChanged fills them in
        // later.
        layoutImage();
        resetCropRect();
        invalidate();
    }

    /**
     * Width in pixels of the bitmap being cropped.
     */
    public int getBitmapWidth() {
        Bitmap bitmap = mBitmap;
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public void setFixedAspectRatio(boolean fixed) {
        mFixedAspectRatio = fixed;
        resetCropRect();
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Zero is rejected because the ratio is later used as a divisor, as in h = w / ratio.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("aspect ratio values must be greater than 0");
        }
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        // With a free frame the new ratio is only stored, and it takes effect on the next
        // setFixedAspectRatio(true).
        if (mFixedAspectRatio) {
            resetCropRect();
            invalidate();
        }
    }

    /**
     * The crop frame in pixels of the bitmap.
     */
    public RectF getActualCropRect() {
        Bitmap bitmap = mBitmap;
        // A missing bitmap, or a scale of zero (which would divide by zero below), gives an empty
        // rectangle.
        if (bitmap == null || mScale <= 0) {
            return new RectF();
        }
        // Subtracting the image origin and dividing by mScale maps the frame from the view to the
        // bitmap. For example, with the image at left 12 and scale 0.5, a frame left of 112
        // becomes bitmap x 200.
        float left = (mCropRect.left - mImageRect.left) / mScale;
        float top = (mCropRect.top - mImageRect.top) / mScale;
        float right = (mCropRect.right - mImageRect.left) / mScale;
        float bottom = (mCropRect.bottom - mImageRect.top) / mScale;
        // The results are clamped to the bitmap bounds, so float error at the image edges cannot
        // reach past the pixels.
        return new RectF(Math.max(0, left), Math.max(0, top),
                Math.min(bitmap.getWidth(), right), Math.min(bitmap.getHeight(), bottom));
    }

    /**
     * The part of the bitmap inside the crop frame, or null without a bitmap.
     */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = mBitmap;
        if (bitmap == null) {
            return null;
        }
        RectF actual = getActualCropRect();
        // The float rectangle is rounded to whole pixels and cut to the bitmap again. A frame
        // narrower than one pixel then gives null instead of a failed createBitmap.
        Rect rect = new Rect(Math.round(actual.left), Math.round(actual.top),
                Math.round(actual.right), Math.round(actual.bottom));
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * Turns the bitmap by the given degrees (clockwise), showing the turn as a short animation; the
     * crop frame starts again over the whole turned image.
     */
    public void rotateImageWithAnimation(int degrees) {
        Bitmap bitmap = mBitmap;
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The turned copy replaces the bitmap at once, so the layout, the frame and
        // getCroppedImage all work on the new orientation straight away.
        mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        layoutImage();
        resetCropRect();
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
        }
        // The copy is already turned, so drawing it at -degrees first shows it in its old
        // orientation. Animating to 0 makes the image appear to rotate into place. Any earlier
        // animation is cancelled so two animators never write mAnimDegrees.
        mRotateAnimator = ValueAnimator.ofFloat(-degrees, 0f);
        mRotateAnimator.setDuration(250);
        mRotateAnimator.addUpdateListener(animation -> {
            mAnimDegrees = (float) animation.getAnimatedValue();
            invalidate();
        });
        mRotateAnimator.start();
        invalidate();
    }

    // ------------------------------------------------------------------ layout

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old frame is read in bitmap pixels before layoutImage overwrites mImageRect and
        // mScale, because the conversion needs the old values.
        RectF oldActual = mBitmap != null && !mImageRect.isEmpty() ? getActualCropRect() : null;
        layoutImage();
        if (oldActual != null && !oldActual.isEmpty()) {
            // The saved frame is mapped back with the new scale, so after a resize it covers the
            // same pixels. For example, bitmap x 200 at a new scale of 0.25 with the image at left
            // 20 gives a view left of 70.
            mCropRect.set(mImageRect.left + oldActual.left * mScale, mImageRect.top + oldActual.top * mScale,
                    mImageRect.left + oldActual.right * mScale, mImageRect.top + oldActual.bottom * mScale);
        } else {
            resetCropRect();
        }
    }

    /**
     * Fits the bitmap inside the view (less a margin for the handles).
     */
    private void layoutImage() {
        Bitmap bitmap = mBitmap;
        // The margin is kept clear on every side so the corner marks and touch zones around the
        // image edge stay inside the view.
        float availW = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mMargin;
        float availH = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * mMargin;
        if (bitmap == null || availW <= 0 || availH <= 0) {
            mImageRect.setEmpty();
            return;
        }
        // The smaller of the two scales fits the whole bitmap. For example, a 976×776 space and a
        // 2000×1000 bitmap give min(0.488, 0.776) = 0.488, an image of 976×488, and top = margin +
        // (776 − 488) / 2 = margin + 144.
        mScale = Math.min(availW / bitmap.getWidth(), availH / bitmap.getHeight());
        float w = bitmap.getWidth() * mScale;
        float h = bitmap.getHeight() * mScale;
        float left = getPaddingLeft() + mMargin + (availW - w) / 2f;
        float top = getPaddingTop() + mMargin + (availH - h) / 2f;
        mImageRect.set(left, top, left + w, top + h);
    }

    /**
     * The frame covers the whole image, or with a fixed ratio the largest centred part of that ratio.
     */
    private void resetCropRect() {
        if (mImageRect.isEmpty()) {
            mCropRect.setEmpty();
            return;
        }
        if (!mFixedAspectRatio) {
            mCropRect.set(mImageRect);
            return;
        }
        // Starting from the full width and shrinking only if the height overflows gives the
        // largest fit. For example, at 3:4 in a 976×488 image, h = 976 / 0.75 ≈ 1301 > 488, so h =
        // 488 and w = 366, centred.
        float ratio = mAspectRatioX / (float) mAspectRatioY;
        float w = mImageRect.width();
        float h = w / ratio;
        if (h > mImageRect.height()) {
            h = mImageRect.height();
            w = h * ratio;
        }
        float cx = mImageRect.centerX();
        float cy = mImageRect.centerY();
        mCropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = mBitmap;
        if (bitmap == null || mImageRect.isEmpty()) {
            return;
        }
        // The order is scale to view size, shift to the image origin, then turn about the image
        // centre while the animation runs.
        mDrawMatrix.setScale(mScale, mScale);
        mDrawMatrix.postTranslate(mImageRect.left, mImageRect.top);
        if (mAnimDegrees != 0f) {
            mDrawMatrix.postRotate(mAnimDegrees, mImageRect.centerX(), mImageRect.centerY());
        }
        canvas.drawBitmap(bitmap, mDrawMatrix, mBitmapPaint);
        if (mAnimDegrees != 0f) {
            // While the image is turning, the frame and the dimming would not match the drawn
            // image, so only the bitmap is drawn.
            return;
        }
        // dim outside the frame
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mCropRect.top, mDimPaint);
        // The top and bottom bands span the full width; the side bands cover only the rows between
        // them, so no area is dimmed twice.
        canvas.drawRect(mImageRect.left, mCropRect.bottom, mImageRect.right, mImageRect.bottom, mDimPaint);
        canvas.drawRect(mImageRect.left, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, mImageRect.right, mCropRect.bottom, mDimPaint);
        // rule of thirds
        float thirdW = mCropRect.width() / 3f;
        float thirdH = mCropRect.height() / 3f;
        for (int i = 1; i <= 2; i++) {
            canvas.drawLine(mCropRect.left + thirdW * i, mCropRect.top, mCropRect.left + thirdW * i, mCropRect.bottom, mGuidePaint);
            canvas.drawLine(mCropRect.left, mCropRect.top + thirdH * i, mCropRect.right, mCropRect.top + thirdH * i, mGuidePaint);
        }
        canvas.drawRect(mCropRect, mBorderPaint);
        // corner marks
        float o = mCornerThickness / 2f;
        float l = mCropRect.left - o, t = mCropRect.top - o, r = mCropRect.right + o, b = mCropRect.bottom + o;
        canvas.drawLine(l, t, l + mCornerLength, t, mCornerPaint);
        canvas.drawLine(l, t, l, t + mCornerLength, mCornerPaint);
        canvas.drawLine(r, t, r - mCornerLength, t, mCornerPaint);
        canvas.drawLine(r, t, r, t + mCornerLength, mCornerPaint);
        canvas.drawLine(l, b, l + mCornerLength, b, mCornerPaint);
        canvas.drawLine(l, b, l, b - mCornerLength, mCornerPaint);
        canvas.drawLine(r, b, r - mCornerLength, b, mCornerPaint);
        canvas.drawLine(r, b, r, b - mCornerLength, mCornerPaint);
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here, or on a down that hits no handle, leaves the gesture to the parent
        // or to other views.
        if (!isEnabled() || mBitmap == null || mCropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHandle = findHandle(x, y);
                mLastX = x;
                mLastY = y;
                if (mHandle != HANDLE_NONE && getParent() != null) {
                    // Once a handle is held, a scrolling parent is told not to take over the drag;
                    // the request is withdrawn on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mHandle != HANDLE_NONE;
            case MotionEvent.ACTION_MOVE:
                if (mHandle == HANDLE_NONE) {
                    return false;
                }
                if (mHandle == HANDLE_MOVE) {
                    moveBy(x - mLastX, y - mLastY);
                } else {
                    resize(x - mLastX, y - mLastY);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandle = HANDLE_NONE;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return mHandle != HANDLE_NONE;
        }
    }

    private int findHandle(float x, float y) {
        int handle = HANDLE_NONE;
        boolean withinX = x > mCropRect.left - mTouchRadius && x < mCropRect.right + mTouchRadius;
        boolean withinY = y > mCropRect.top - mTouchRadius && y < mCropRect.bottom + mTouchRadius;
        if (!withinX || !withinY) {
            return HANDLE_NONE;
        }
        // Each edge zone is capped at a third of the frame. For example, a 60 px wide frame with a
        // 24 px radius gets 20 px zones, which leaves the middle third for moving. Without the
        // cap, the left test would win across the whole of a small frame.
        float rx = Math.min(mTouchRadius, mCropRect.width() / 3f);
        float ry = Math.min(mTouchRadius, mCropRect.height() / 3f);
        // The left zone also reaches up to mTouchRadius outside the frame, as the withinX test
        // allows. Because of the else, a point can match only one of left or right, and only one
        // of top or bottom.
        if (x <= mCropRect.left + rx) handle |= HANDLE_LEFT;
        else if (x >= mCropRect.right - rx) handle |= HANDLE_RIGHT;
        if (y <= mCropRect.top + ry) handle |= HANDLE_TOP;
        else if (y >= mCropRect.bottom - ry) handle |= HANDLE_BOTTOM;
        // Moving is chosen only inside the frame and away from every edge zone; a point near the
        // frame but outside it that hits no edge zone gives HANDLE_NONE.
        if (handle == HANDLE_NONE && mCropRect.contains(x, y)) {
            handle = HANDLE_MOVE;
        }
        return handle;
    }

    private void moveBy(float dx, float dy) {
        // The step is clamped between the room left on each side. For example, a frame 10 px from
        // the image's left edge and 50 px from its right takes dx = −30 as −10 and dx = 80 as 50.
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, dx));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    private void resize(float dx, float dy) {
        // The minimum size is capped at the image size, so the clamp bounds never cross on an
        // image smaller than mMinCropSize.
        float minW = Math.min(mMinCropSize, mImageRect.width());
        float minH = Math.min(mMinCropSize, mImageRect.height());
        // A copy is edited so applyAspectRatio can still compare the new size with the old one in
        // mCropRect.
        RectF r = new RectF(mCropRect);
        // Each dragged edge stays between the image edge and the opposite side minus the minimum
        // size. The opposite side itself does not move.
        if ((mHandle & HANDLE_LEFT) != 0) r.left = clamp(r.left + dx, mImageRect.left, r.right - minW);
        if ((mHandle & HANDLE_RIGHT) != 0) r.right = clamp(r.right + dx, r.left + minW, mImageRect.right);
        if ((mHandle & HANDLE_TOP) != 0) r.top = clamp(r.top + dy, mImageRect.top, r.bottom - minH);
        if ((mHandle & HANDLE_BOTTOM) != 0) r.bottom = clamp(r.bottom + dy, r.top + minH, mImageRect.bottom);
        if (mFixedAspectRatio) {
            applyAspectRatio(r);
        }
        mCropRect.set(r);
    }

    /**
     * Brings r back to the fixed ratio: the side that was dragged decides the size, the opposite side
     * (or the centre, for an edge) stays; the result is kept inside the image.
     */
    private void applyAspectRatio(RectF r) {
        float ratio = mAspectRatioX / (float) mAspectRatioY;
        // Horizontal and vertical mean that a left/right or top/bottom edge is held; a corner sets
        // both.
        boolean horizontal = (mHandle & (HANDLE_LEFT | HANDLE_RIGHT)) != 0;
        boolean vertical = (mHandle & (HANDLE_TOP | HANDLE_BOTTOM)) != 0;
        float w = r.width();
        float h = r.height();
        if (horizontal && vertical) {
            // corner: the larger relative change wins
            if (Math.abs(w - mCropRect.width()) / ratio >= Math.abs(h - mCropRect.height())) h = w / ratio; else w = h * ratio;
        } else if (horizontal) {
            h = w / ratio;
        } else {
            w = h * ratio;
        }
        // room available from the fixed anchor
        float maxW = (mHandle & HANDLE_LEFT) != 0 ? r.right - mImageRect.left
                : (mHandle & HANDLE_RIGHT) != 0 ? mImageRect.right - r.left
                : 2 * Math.min(r.centerX() - mImageRect.left, mImageRect.right - r.centerX());
        float maxH = (mHandle & HANDLE_TOP) != 0 ? r.bottom - mImageRect.top
                : (mHandle & HANDLE_BOTTOM) != 0 ? mImageRect.bottom - r.top
                : 2 * Math.min(r.centerY() - mImageRect.top, mImageRect.bottom - r.centerY());
        // Shrinking w and then h, each time recomputing the other, keeps the ratio while fitting
        // both limits. For example, at ratio 1 with w = 300 and maxW = 250, both sides become 250.
        if (w > maxW) {
            w = maxW;
            h = w / ratio;
        }
        if (h > maxH) {
            h = maxH;
            w = h * ratio;
        }
        // The centre is read before any side moves, so the axis that is not dragged shrinks or
        // grows evenly about it.
        float cx = r.centerX();
        float cy = r.centerY();
        if ((mHandle & HANDLE_LEFT) != 0) {
            r.left = r.right - w;
        } else if ((mHandle & HANDLE_RIGHT) != 0) {
            r.right = r.left + w;
        } else {
            r.left = cx - w / 2f;
            r.right = cx + w / 2f;
        }
        if ((mHandle & HANDLE_TOP) != 0) {
            r.top = r.bottom - h;
        } else if ((mHandle & HANDLE_BOTTOM) != 0) {
            r.bottom = r.top + h;
        } else {
            r.top = cy - h / 2f;
            r.bottom = cy + h / 2f;
        }
    }

    /**
     * When min exceeds max, min is returned.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
