/*
 * Draws a white rectangle or oval behind the children, with a blurred shadow from the paint's
 * shadow layer. The constructor reads the attributes, keeps the layout's own padding, then
 * applyShadow() turns radius and offset into extra padding on each side in shadowSide. onDraw()
 * reads that extra padding back as the card's inset, so the shadow falls into the padded band. The
 * setters re-run applyShadow(), so padding and paint always follow the current values.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.milalia.jj_print.R;

/**
 * A FrameLayout drawn as a white card (rectangle or oval) that casts a soft shadow on the chosen
 * sides (attrs shadowColor, shadowDx, shadowDy, shadowRadius, shadowShape, shadowSide). The children
 * are inset by the room the shadow needs.
 */
public class ShadowLayout extends FrameLayout {

    /**
     * Shape values are compared for equality in onDraw(); any value other than SHAPE_OVAL draws a
     * rectangle.
     */
    public static final int SHAPE_RECTANGLE = 0x0001;
    public static final int SHAPE_OVAL = 0x0010;

    /**
     * Each side owns one hex digit, so sides combine by OR and are tested by AND in applyShadow();
     * SIDE_ALL is all four ORed together.
     */
    public static final int SIDE_LEFT = 0x0001;
    public static final int SIDE_TOP = 0x0010;
    public static final int SIDE_RIGHT = 0x0100;
    public static final int SIDE_BOTTOM = 0x1000;
    public static final int SIDE_ALL = 0x1111;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mShadowColor;
    private float mShadowRadius;
    private float mShadowDx;
    private float mShadowDy;
    private int mShadowShape;
    private int mShadowSide;

    /** the padding given in the layout, to which the shadow's room is added */
    private final int mBasePaddingLeft;
    /**
     * These never change after construction, so padding computed by applyShadow() is always the
     * layout padding plus the current shadow room, never piled on the previous result.
     */
    private final int mBasePaddingTop;
    private final int mBasePaddingRight;
    private final int mBasePaddingBottom;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        // Defaults: a translucent black shadow with no radius or offset, a rectangle, and all four
        // sides.
        mShadowColor = a.getColor(R.styleable.ShadowLayout_shadowColor, 0x33000000);
        mShadowRadius = a.getDimension(R.styleable.ShadowLayout_shadowRadius, 0);
        mShadowDx = a.getDimension(R.styleable.ShadowLayout_shadowDx, 0);
        mShadowDy = a.getDimension(R.styleable.ShadowLayout_shadowDy, 0);
        mShadowShape = a.getInt(R.styleable.ShadowLayout_shadowShape, SHAPE_RECTANGLE);
        mShadowSide = a.getInt(R.styleable.ShadowLayout_shadowSide, SIDE_ALL);
        a.recycle();

        mBasePaddingLeft = getPaddingLeft();
        mBasePaddingTop = getPaddingTop();
        mBasePaddingRight = getPaddingRight();
        mBasePaddingBottom = getPaddingBottom();

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // blurred shadows of shapes are drawn in software
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout skips onDraw() by default; this makes the card and shadow get drawn.
        setWillNotDraw(false);
        applyShadow();
    }

    public void setShadowRadius(float radius) {
        // Negative radii are taken as 0.
        mShadowRadius = Math.max(0, radius);
        applyShadow();
    }

    public float getShadowRadius() {
        return mShadowRadius;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
        applyShadow();
    }

    private boolean isShadowDrawn() {
        // With no blur and no offset there is nothing to show, and onDraw() then draws no card at
        // all.
        return mShadowRadius > 0 || mShadowDx != 0 || mShadowDy != 0;
    }

    private void applyShadow() {
        if (isShadowDrawn()) {
            mPaint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
        } else {
            mPaint.clearShadowLayer();
        }
        // Room per side is the blur minus the offset toward that side, e.g. radius 10 and dy 4
        // give top 6 and bottom 14 (left and right 10). A side not in shadowSide gets none, and an
        // offset larger than the radius gives a negative room that the max(0, …) below drops.
        int left = (mShadowSide & SIDE_LEFT) != 0 ? (int) (mShadowRadius - mShadowDx) : 0;
        int top = (mShadowSide & SIDE_TOP) != 0 ? (int) (mShadowRadius - mShadowDy) : 0;
        int right = (mShadowSide & SIDE_RIGHT) != 0 ? (int) (mShadowRadius + mShadowDx) : 0;
        int bottom = (mShadowSide & SIDE_BOTTOM) != 0 ? (int) (mShadowRadius + mShadowDy) : 0;
        setPadding(mBasePaddingLeft + Math.max(0, left), mBasePaddingTop + Math.max(0, top),
                mBasePaddingRight + Math.max(0, right), mBasePaddingBottom + Math.max(0, bottom));
        // Padding changes relayout the children; invalidate() redraws the card with the new paint.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isShadowDrawn()) {
            // The shadow room is recovered as current padding minus layout padding. With the
            // example above the card spans (10, 6) to (width − 10, height − 14), and the shadow,
            // moved 4 down and blurred 10, reaches exactly from 0 to the view's height.
            mRect.set(getPaddingLeft() - mBasePaddingLeft, getPaddingTop() - mBasePaddingTop,
                    getWidth() - (getPaddingRight() - mBasePaddingRight),
                    getHeight() - (getPaddingBottom() - mBasePaddingBottom));
            if (mShadowShape == SHAPE_OVAL) {
                canvas.drawOval(mRect, mPaint);
            } else {
                canvas.drawRect(mRect, mPaint);
            }
        }
        super.onDraw(canvas);
    }
}
