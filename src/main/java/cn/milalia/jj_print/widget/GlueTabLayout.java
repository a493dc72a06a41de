package cn.milalia.jj_print.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Material's TabLayout (tabs, Tab, BaseOnTabSelectedListener, TabLayoutOnPageChangeListener,
 * setupWithViewPager ...) whose selected-tab indicator can be narrower than the tab:
 * {@link #setTabIndicatorWidth(float)} gives its width as a fraction of the tab, centred.
 */
public class GlueTabLayout extends TabLayout {

    /** indicator width / tab width; 0 or 1 = the whole tab */
    private float mIndicatorWidthFraction;
    /** height given by setSelectedTabIndicatorHeight; kept when the indicator drawable is replaced */
    private Integer mIndicatorHeight;

    public GlueTabLayout(Context context) {
        super(context);
    }

    public GlueTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlueTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param fraction width of the indicator as a part of the tab's width, e.g. 0.5f = half, centred
     */
    public void setTabIndicatorWidth(float fraction) {
        mIndicatorWidthFraction = fraction;
        Drawable indicator = getTabSelectedIndicator();
        if (!(indicator instanceof FractionDrawable)) {
            super.setSelectedTabIndicator(new FractionDrawable(indicator));
        }
        invalidate();
        // the indicator is drawn by the tab strip
        if (getChildCount() > 0) {
            getChildAt(0).invalidate();
        }
    }

    @Override
    public void setSelectedTabIndicator(Drawable tabSelectedIndicator) {
        // TabLayout's constructor calls this before the fields of this class exist
        if (tabSelectedIndicator != null && !(tabSelectedIndicator instanceof FractionDrawable)) {
            tabSelectedIndicator = new FractionDrawable(tabSelectedIndicator);
        }
        super.setSelectedTabIndicator(tabSelectedIndicator);
        if (mIndicatorHeight != null) {
            super.setSelectedTabIndicatorHeight(mIndicatorHeight);
        }
    }

    @Override
    public void setSelectedTabIndicatorHeight(int height) {
        mIndicatorHeight = height;
        super.setSelectedTabIndicatorHeight(height);
    }

    /**
     * Draws the wrapped indicator in the centred part of its bounds.
     */
    private class FractionDrawable extends Drawable implements Drawable.Callback {
        private final Drawable mInner;
        private final Rect mInnerBounds = new Rect();

        FractionDrawable(Drawable inner) {
            mInner = inner;
            mInner.setCallback(this);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float fraction = mIndicatorWidthFraction;
            if (fraction <= 0f || fraction >= 1f) {
                mInnerBounds.set(bounds);
            } else {
                int width = Math.round(bounds.width() * fraction);
                int left = bounds.left + (bounds.width() - width) / 2;
                mInnerBounds.set(left, bounds.top, left + width, bounds.bottom);
            }
            mInner.setBounds(mInnerBounds);
            mInner.draw(canvas);
        }

        @Override
        public int getIntrinsicHeight() {
            return mInner.getIntrinsicHeight();
        }

        @Override
        public int getIntrinsicWidth() {
            return mInner.getIntrinsicWidth();
        }

        @Override
        public void setAlpha(int alpha) {
            mInner.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mInner.setColorFilter(colorFilter);
        }

        @Override
        public void setColorFilter(int color, PorterDuff.Mode mode) {
            mInner.setColorFilter(color, mode);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            mInner.setTintList(tint);
        }

        @Override
        public void setTintMode(PorterDuff.Mode tintMode) {
            mInner.setTintMode(tintMode);
        }

        @Override
        public int getOpacity() {
            return mInner.getOpacity();
        }

        @Override
        public Drawable mutate() {
            mInner.mutate();
            return this;
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    }
}
