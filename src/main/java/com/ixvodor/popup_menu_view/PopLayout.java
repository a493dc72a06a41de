/*
 * Draws its own background in onDraw as one path: a rounded box inset by a shadow margin, joined
 * with a triangular bulge on the edge chosen by the site mode. updatePadding keeps the children
 * inside the box and off the bulge. Each setter that changes the radius, the bulge or the side
 * therefore updates the padding before it invalidates.
 */
package com.ixvodor.popup_menu_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * The bubble of a {@link PopupMenuView}: a rounded box with a small pointed bulge on its bottom
 * (or top) edge that points at the place the menu belongs to.
 */
public class PopLayout extends FrameLayout {

    public static final int SITE_BOTTOM = 0;
    public static final int SITE_TOP = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mBox = new RectF();
    /**
     * Sizes are in pixels, 8 dp and 6 dp by default. The bulge reaches this far past the box edge,
     * and its base is twice as wide.
     */
    private int mRadiusSize;
    private int mBulgeSize;
    private int mSiteMode = SITE_BOTTOM;
    /** x of the bulge's point, from the left edge; negative = centre */
    private float mBulgeX = -1;

    public PopLayout(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mRadiusSize = (int) (8 * density);
        mBulgeSize = (int) (6 * density);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
        // A soft shadow shifted down by one dp, drawn inside the shadowRoom margin.
        mPaint.setShadowLayer(3 * density, 0, density, 0x33000000);
        // A software layer is used so that the paint's shadow layer is drawn for a path.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        updatePadding();
    }

    public void setRadiusSize(int radiusSize) {
        mRadiusSize = radiusSize;
        updatePadding();
        invalidate();
    }

    public void setBulgeSize(int bulgeSize) {
        mBulgeSize = bulgeSize;
        updatePadding();
        invalidate();
    }

    /**
     * {@link #SITE_BOTTOM}: the bulge is on the bottom edge (the bubble is above its target).
     */
    public void setSiteMode(int siteMode) {
        mSiteMode = siteMode;
        updatePadding();
        invalidate();
    }

    void setBulgeX(float bulgeX) {
        mBulgeX = bulgeX;
        invalidate();
    }

    private int shadowRoom() {
        return (int) (4 * getResources().getDisplayMetrics().density);
    }

    private void updatePadding() {
        int room = shadowRoom();
        // Each side is inset by shadowRoom plus a third of the radius, and the bulge side also by
        // the bulge size. At density 2 with the defaults, that is 8 + 5 = 13 px on each side and
        // 25 px on the bulge side.
        int inner = mRadiusSize / 3;
        setPadding(room + inner, room + inner + (mSiteMode == SITE_TOP ? mBulgeSize : 0),
                room + inner, room + inner + (mSiteMode == SITE_BOTTOM ? mBulgeSize : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int room = shadowRoom();
        float top = room + (mSiteMode == SITE_TOP ? mBulgeSize : 0);
        float bottom = getHeight() - room - (mSiteMode == SITE_BOTTOM ? mBulgeSize : 0);
        mBox.set(room, top, getWidth() - room, bottom);
        mPath.reset();
        mPath.addRoundRect(mBox, mRadiusSize, mRadiusSize, Path.Direction.CW);
        if (mBulgeSize > 0) {
            float x = mBulgeX < 0 ? getWidth() / 2f : mBulgeX;
            // Keeps the bulge on the straight part of the edge, clear of the corners. At density 2
            // and a width of 200, the box runs from 8 to 192, so x stays between 36 and 164.
            x = Math.max(mBox.left + mRadiusSize + mBulgeSize, Math.min(mBox.right - mRadiusSize - mBulgeSize, x));
            Path bulge = new Path();
            if (mSiteMode == SITE_BOTTOM) {
                // The base sits one pixel inside the box, so the union leaves no seam.
                bulge.moveTo(x - mBulgeSize, bottom - 1);
                bulge.lineTo(x, bottom + mBulgeSize);
                bulge.lineTo(x + mBulgeSize, bottom - 1);
            } else {
                bulge.moveTo(x - mBulgeSize, top + 1);
                bulge.lineTo(x, top - mBulgeSize);
                bulge.lineTo(x + mBulgeSize, top + 1);
            }
            bulge.close();
            // The united path gets one fill and one shadow outline.
            mPath.op(bulge, Path.Op.UNION);
        }
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
