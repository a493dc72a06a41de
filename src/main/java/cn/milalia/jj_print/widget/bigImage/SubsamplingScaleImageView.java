/*
 * Zoomable image view. setImage() keeps the source bitmap for sizes and a draw bitmap no larger
 * than MAX_DRAW_SIZE on a side, then marks the scale stale. The next onDraw() after an image or
 * size change calls resetScale() to fit the image and centre it. Gestures go through zoomTo() and
 * the scroll handler, which change mScale and the translation, clamp them with fitBounds(), and
 * redraw. All geometry is in source-image pixels; only onDraw() converts to the draw bitmap
 * through mDrawBitmapRatio.
 */
package cn.milalia.jj_print.widget.bigImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows an image ({@link ImageSource}) fitted inside the view, and lets the user zoom it (pinch,
 * double tap) and move it while zoomed. With a height of wrap_content the view takes the image's
 * height at the view's width. An image larger than {@link #MAX_DRAW_SIZE} pixels on a side is drawn
 * from a reduced copy, since a canvas cannot draw bitmaps of any size.
 */
public class SubsamplingScaleImageView extends View {

    /** longest side drawn directly */
    static final int MAX_DRAW_SIZE = 4096;
    /**
     * Largest zoom, as a multiple of the fitted scale mMinScale rather than an absolute scale.
     */
    private static final float MAX_ZOOM = 3f;

    /**
     * Source sizes drive measuring, fitting and zooming; the draw bitmap is only what gets
     * painted.
     */
    private Bitmap mSourceBitmap;
    private Bitmap mDrawBitmap;
    /** image pixels per draw-bitmap pixel */
    private float mDrawBitmapRatio = 1f;

    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    /** screen pixels per image pixel */
    private float mScale;
    /**
     * The scale that fits the whole image in the view; zoom never goes below it.
     */
    private float mMinScale;
    /** position of the image's left/top corner in the view */
    private float mTranslateX;
    private float mTranslateY;
    /**
     * False after a new image or a size change, until onDraw() has fitted the image; zoom and
     * touch are ignored while it is false.
     */
    private boolean mReady;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale step multiplies the current scale, so a pinch zooms around the
                // fingers' midpoint.
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging only moves a zoomed image; at the fitted scale the drag is left
                // unhandled. The distances are the finger's movement reversed, so they are
                // subtracted.
                if (mScale > mMinScale) {
                    mTranslateX -= distanceX;
                    mTranslateY -= distanceY;
                    fitBounds();
                    invalidate();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed image (more than 1 % over the fit) returns to the fit; otherwise it
                // zooms to twice the fit, which is below MAX_ZOOM.
                float target = mScale > mMinScale * 1.01f ? mMinScale : Math.min(mMinScale * 2f, mMinScale * MAX_ZOOM);
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap, not a double tap, reaches the view's click listener.
                return performClick();
            }
        });
    }

    /**
     * Shows the image, fitted inside the view.
     */
    public void setImage(ImageSource imageSource) {
        mSourceBitmap = imageSource.getBitmap();
        int longest = Math.max(mSourceBitmap.getWidth(), mSourceBitmap.getHeight());
        if (longest > MAX_DRAW_SIZE) {
            // E.g. an 8000 × 6000 image gives ratio 1.953125 and a 4096 × 3072 draw bitmap; each
            // side is at least 1 pixel.
            mDrawBitmapRatio = longest / (float) MAX_DRAW_SIZE;
            mDrawBitmap = Bitmap.createScaledBitmap(mSourceBitmap,
                    Math.max(1, Math.round(mSourceBitmap.getWidth() / mDrawBitmapRatio)),
                    Math.max(1, Math.round(mSourceBitmap.getHeight() / mDrawBitmapRatio)), true);
        } else {
            mDrawBitmapRatio = 1f;
            mDrawBitmap = mSourceBitmap;
        }
        // The fit is recomputed on the next draw, since the old scale belonged to the previous
        // image.
        mReady = false;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mSourceBitmap != null) {
            int sWidth = mSourceBitmap.getWidth();
            int sHeight = mSourceBitmap.getHeight();
            if (widthMode != MeasureSpec.EXACTLY) {
                // A non-exact width takes the image width, capped by an AT_MOST limit.
                width = widthMode == MeasureSpec.AT_MOST ? Math.min(width, sWidth) : sWidth;
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                // The height follows the image's aspect ratio at that width, e.g. a 2000 × 1000
                // image at width 1080 wants height 540.
                int wanted = Math.round(sHeight * (width / (float) sWidth));
                height = heightMode == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
            }
        } else {
            // Without an image the view takes no space when unconstrained, and otherwise the size
            // it is offered.
            if (widthMode == MeasureSpec.UNSPECIFIED) width = 0;
            if (heightMode == MeasureSpec.UNSPECIFIED) height = 0;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size needs a new fit, done on the next draw.
        mReady = false;
    }

    private void resetScale() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or with padding larger than the view, there is nothing to fit and mReady
        // stays false.
        if (mSourceBitmap == null || width <= 0 || height <= 0) {
            return;
        }
        // The smaller of the two ratios, so the whole image fits, e.g. a 1080 × 1920 view and a
        // 2000 × 1000 image give min(0.54, 1.92) = 0.54.
        mMinScale = Math.min(width / (float) mSourceBitmap.getWidth(), height / (float) mSourceBitmap.getHeight());
        mScale = mMinScale;
        fitBounds();
        mReady = true;
    }

    /**
     * Centres the image along an axis where it is smaller than the view, otherwise keeps the view
     * covered.
     */
    private void fitBounds() {
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float imageWidth = mSourceBitmap.getWidth() * mScale;
        float imageHeight = mSourceBitmap.getHeight() * mScale;
        if (imageWidth <= viewWidth) {
            mTranslateX = getPaddingLeft() + (viewWidth - imageWidth) / 2f;
        } else {
            // The translation stays between paddingLeft + viewWidth − imageWidth (right edge
            // flush) and paddingLeft (left edge flush), so no gap shows at either side.
            mTranslateX = Math.min(getPaddingLeft(), Math.max(getPaddingLeft() + viewWidth - imageWidth, mTranslateX));
        }
        if (imageHeight <= viewHeight) {
            mTranslateY = getPaddingTop() + (viewHeight - imageHeight) / 2f;
        } else {
            mTranslateY = Math.min(getPaddingTop(), Math.max(getPaddingTop() + viewHeight - imageHeight, mTranslateY));
        }
    }

    /**
     * Zooms keeping the image point under (focusX, focusY) in place.
     */
    private void zoomTo(float scale, float focusX, float focusY) {
        if (!mReady) {
            return;
        }
        // The requested scale is held within the fit and MAX_ZOOM times the fit.
        float newScale = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, scale));
        // The focus point in image pixels under the old scale; the new translation below puts that
        // same image point back under the focus, e.g. focus 500, translate 100, scale 0.5 gives
        // image x 800, and at scale 1 the translation becomes −300.
        float imageX = (focusX - mTranslateX) / mScale;
        float imageY = (focusY - mTranslateY) / mScale;
        mScale = newScale;
        mTranslateX = focusX - imageX * mScale;
        mTranslateY = focusY - imageY * mScale;
        // Clamping can shift the image off the focus near an edge, and this takes precedence over
        // keeping the point fixed.
        fitBounds();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawBitmap == null) {
            return;
        }
        if (!mReady) {
            // Layout has finished by the time of drawing, so the fit is computed here; if the view
            // still has no room nothing is drawn.
            resetScale();
            if (!mReady) {
                return;
            }
        }
        // mScale is per source pixel, so a reduced draw bitmap is enlarged by its ratio to cover
        // the same screen area.
        float drawScale = mScale * mDrawBitmapRatio;
        mMatrix.setScale(drawScale, drawScale);
        mMatrix.postTranslate(mTranslateX, mTranslateY);
        canvas.drawBitmap(mDrawBitmap, mMatrix, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before an image is fitted, touches get the default handling.
        if (mSourceBitmap == null || !mReady) {
            return super.onTouchEvent(event);
        }
        // Both detectors get every event, so a pinch and a drag or double tap can be recognised
        // from the same stream.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // while zoomed the image, not the parent, takes the drags
        if (getParent() != null) {
            // The 0.1 % tolerance treats floating-point noise at the fitted scale as not zoomed; a
            // second finger counts as zoomed so a pinch is not taken by the parent. Lifting the
            // last finger gives interception back.
            boolean zoomed = mScale > mMinScale * 1.001f || event.getPointerCount() > 1;
            getParent().requestDisallowInterceptTouchEvent(zoomed && event.getActionMasked() != MotionEvent.ACTION_UP);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
