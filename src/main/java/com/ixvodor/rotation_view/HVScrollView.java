/*
 * Keeps its own scroll offset and moves it by hand. Every move, whether from a drag, a fling or a
 * smooth scroll, goes through the overridden scrollTo. That method clamps each axis to the extent
 * of the visible children and holds an axis that does not scroll at 0. onInterceptTouchEvent only
 * decides when to take a gesture from a child, once the finger passes the touch slop along a
 * scrolling axis. onTouchEvent then moves the content and, on release, starts a fling on an
 * OverScroller that a posted runnable steps once per frame.
 */
package com.ixvodor.rotation_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A scroll container that scrolls its content horizontally, vertically, both ways or not at all
 * (see {@link #setScrollOrientation(int)}). Children are measured without limit along the axes that
 * scroll, like the child of a ScrollView / HorizontalScrollView.
 * <p>
 * Children that handle drags themselves (RotationView, CourseTextView) call
 * requestDisallowInterceptTouchEvent on it.
 */
public class HVScrollView extends FrameLayout {

    /** no scrolling */
    public static final int SCROLL_NONE = 0;
    /** horizontal only */
    public static final int SCROLL_HORIZONTAL = 1;
    /** vertical only */
    public static final int SCROLL_VERTICAL = 2;
    /** both ways */
    public static final int SCROLL_BOTH = 3;

    /**
     * Duration of smoothScrollBy, in milliseconds.
     */
    private static final int SMOOTH_SCROLL_DURATION = 250;

    /**
     * These are bit flags: SCROLL_BOTH is 1 | 2, so canScrollH and canScrollV each test one bit.
     * For example, 3 & 2 is nonzero but 1 & 2 is 0.
     */
    private int mScrollOrientation = SCROLL_BOTH;
    private final OverScroller mScroller;
    /**
     * Obtained at the first touch event of a gesture and recycled in endDrag.
     */
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;

    /**
     * Set once the finger has passed the slop along a scrolling axis, or when a down lands during
     * a fling.
     */
    private boolean mIsBeingDragged;
    /**
     * The pointer whose motion drives scrolling. Control passes to the other pointer when this one
     * lifts.
     */
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * The last position gives the per-move delta, while the down position below is used for the
     * slop test.
     */
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;

    /**
     * Advances the scroller one frame and reposts while it runs. Because scrollTo clamps, a fling
     * stops at the edge even if the content shrank meanwhile.
     */
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                scrollToClamped(mScroller.getCurrX(), mScroller.getCurrY());
                if (!mScroller.isFinished()) {
                    postOnAnimation(this);
                }
            }
        }
    };

    public HVScrollView(Context context) {
        this(context, null);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        setClipToPadding(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * @param orientation {@link #SCROLL_NONE} 0, {@link #SCROLL_HORIZONTAL} 1, {@link #SCROLL_VERTICAL} 2,
     *                    {@link #SCROLL_BOTH} 3
     */
    public void setScrollOrientation(int orientation) {
        // Setting the same value again returns here, so a running fling is not stopped.
        if (mScrollOrientation == orientation) {
            return;
        }
        mScrollOrientation = orientation;
        // Stops a fling that could still move along an axis that has just been disabled.
        mScroller.forceFinished(true);
        // A new layout is needed because the child measure specs depend on the orientation.
        requestLayout();
        // an axis that no longer scrolls goes back to its start
        scrollTo(canScrollH() ? getScrollX() : 0, canScrollV() ? getScrollY() : 0);
    }

    public int getScrollOrientation() {
        return mScrollOrientation;
    }

    private boolean canScrollH() {
        return (mScrollOrientation & SCROLL_HORIZONTAL) != 0;
    }

    private boolean canScrollV() {
        return (mScrollOrientation & SCROLL_VERTICAL) != 0;
    }

    // ------------------------------------------------------------------ measuring

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // FrameLayout may measure through either method. Routing this one through the other gives
        // both paths the unlimited spec.
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int marginH = 0;
        int marginV = 0;
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) params;
            marginH = lp.leftMargin + lp.rightMargin;
            marginV = lp.topMargin + lp.bottomMargin;
        }
        int usedH = getPaddingLeft() + getPaddingRight() + marginH + widthUsed;
        int usedV = getPaddingTop() + getPaddingBottom() + marginV + heightUsed;
        // UNSPECIFIED lets a wrap-content child measure to its full content along a scrolling
        // axis, so it can grow larger than this view.
        int widthSpec = canScrollH()
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentWidthMeasureSpec), MeasureSpec.UNSPECIFIED)
                : parentWidthMeasureSpec;
        int heightSpec = canScrollV()
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentHeightMeasureSpec), MeasureSpec.UNSPECIFIED)
                : parentHeightMeasureSpec;
        child.measure(getChildMeasureSpec(widthSpec, usedH, params.width),
                getChildMeasureSpec(heightSpec, usedV, params.height));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed first, so the clamp sees their new extents. For example, at 400 with
        // a range that fell to 200, the position becomes 200.
        super.onLayout(changed, left, top, right, bottom);
        // content may have shrunk: keep the scroll position inside the new range
        scrollToClamped(getScrollX(), getScrollY());
    }

    // ------------------------------------------------------------------ scroll range

    private int getScrollRangeX() {
        // The range is the furthest right edge of a non-gone child, plus its margin and the right
        // padding, minus this view's width, floored at 0. A child ending at 1500 with margin 20,
        // padding 10 and width 1080 gives 450. Child edges do not depend on the current scroll.
        int contentRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int right = child.getRight();
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                right += ((MarginLayoutParams) child.getLayoutParams()).rightMargin;
            }
            contentRight = Math.max(contentRight, right);
        }
        return Math.max(0, contentRight + getPaddingRight() - getWidth());
    }

    private int getScrollRangeY() {
        int contentBottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int bottom = child.getBottom();
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                bottom += ((MarginLayoutParams) child.getLayoutParams()).bottomMargin;
            }
            contentBottom = Math.max(contentBottom, bottom);
        }
        return Math.max(0, contentBottom + getPaddingBottom() - getHeight());
    }

    private void scrollToClamped(int x, int y) {
        scrollTo(x, y);
    }

    /**
     * Like ScrollView, keeps the position inside the content, and at 0 along an axis that does not
     * scroll.
     */
    @Override
    public void scrollTo(int x, int y) {
        // With a range of 450, x = 600 becomes 450 and x = -30 becomes 0. With no children the
        // range is 0.
        int newX = canScrollH() ? Math.max(0, Math.min(x, getScrollRangeX())) : 0;
        int newY = canScrollV() ? Math.max(0, Math.min(y, getScrollRangeY())) : 0;
        if (newX != getScrollX() || newY != getScrollY()) {
            super.scrollTo(newX, newY);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!canScrollH()) return false;
        // A negative direction asks about moving toward the start. An axis that does not scroll
        // reports false both ways.
        return direction < 0 ? getScrollX() > 0 : getScrollX() < getScrollRangeX();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (!canScrollV()) return false;
        return direction < 0 ? getScrollY() > 0 : getScrollY() < getScrollRangeY();
    }

    // ------------------------------------------------------------------ programmatic scrolling

    /**
     * Smoothly scrolls by the given amounts, limited to the content.
     */
    public void smoothScrollBy(int dx, int dy) {
        if (getChildCount() == 0) {
            return;
        }
        // The targets are clamped here so the animation ends on the edge, instead of scrollTo
        // cutting it off part way through.
        int targetX = canScrollH() ? Math.max(0, Math.min(getScrollX() + dx, getScrollRangeX())) : 0;
        int targetY = canScrollV() ? Math.max(0, Math.min(getScrollY() + dy, getScrollRangeY())) : 0;
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), getScrollY(), targetX - getScrollX(), targetY - getScrollY(),
                SMOOTH_SCROLL_DURATION);
        // The runnable is removed first so only one frame chain runs. Two chains would step the
        // scroller twice per frame.
        removeCallbacks(mScrollRunnable);
        postOnAnimation(mScrollRunnable);
    }

    public void smoothScrollTo(int x, int y) {
        smoothScrollBy(x - getScrollX(), y - getScrollY());
    }

    /**
     * Scrolls to the top for {@link View#FOCUS_UP}, otherwise to the bottom.
     */
    public boolean fullScrollVertically(int direction) {
        int target = direction == View.FOCUS_UP ? 0 : getScrollRangeY();
        smoothScrollTo(getScrollX(), target);
        return true;
    }

    /**
     * Scrolls to the left edge for {@link View#FOCUS_LEFT} (or FOCUS_UP), otherwise to the right edge.
     */
    public boolean fullScrollHorizontally(int direction) {
        int target = (direction == View.FOCUS_LEFT || direction == View.FOCUS_UP) ? 0 : getScrollRangeX();
        smoothScrollTo(target, getScrollY());
        return true;
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With SCROLL_NONE every event goes to the children, and onTouchEvent falls back to
        // FrameLayout.
        if (mScrollOrientation == SCROLL_NONE) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mLastX = mDownX = ev.getX();
                mLastY = mDownY = ev.getY();
                // a tap while flinging stops the fling and takes the gesture
                mIsBeingDragged = !mScroller.isFinished();
                if (mIsBeingDragged) {
                    mScroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                // A negative index means the active pointer is not in this event.
                if (index < 0) break;
                float x = ev.getX(index);
                float y = ev.getY(index);
                float dx = Math.abs(x - mDownX);
                float dy = Math.abs(y - mDownY);
                // The distance is measured from the down point, so slow movement still adds up.
                // Only scrolling axes count, so a vertical-only view leaves a sideways swipe to
                // its child.
                if ((canScrollH() && dx > mTouchSlop) || (canScrollV() && dy > mTouchSlop)) {
                    mIsBeingDragged = true;
                    mLastX = x;
                    mLastY = y;
                    if (getParent() != null) {
                        // Keeps ancestors such as an outer ScrollView from taking the gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        // Returning true makes the framework cancel the child's gesture and deliver the rest to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mScrollOrientation == SCROLL_NONE) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Every event, down included, feeds the tracker that is read on release.
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down that reaches here directly, with no child taking it, stops any fling.
                mScroller.forceFinished(true);
                mActivePointerId = ev.getPointerId(0);
                mLastX = mDownX = ev.getX();
                mLastY = mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) break;
                float x = ev.getX(index);
                float y = ev.getY(index);
                // The drag can also start here, when the down went to no child and so was never
                // intercepted.
                if (!mIsBeingDragged && ((canScrollH() && Math.abs(x - mDownX) > mTouchSlop)
                        || (canScrollV() && Math.abs(y - mDownY) > mTouchSlop))) {
                    mIsBeingDragged = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mIsBeingDragged) {
                    // Content moves opposite to the finger. A finger moving 30 px left gives
                    // mLastX - x = 30, which scrolls 30 px right.
                    scrollToClamped(getScrollX() + (int) (mLastX - x), getScrollY() + (int) (mLastY - y));
                }
                mLastX = x;
                mLastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = ev.getActionIndex();
                if (ev.getPointerId(pointerIndex) == mActivePointerId) {
                    // With two pointers, the other one is at index 0 or 1. Its position becomes
                    // the new base, so the content does not jump.
                    int newIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = ev.getPointerId(newIndex);
                    mLastX = ev.getX(newIndex);
                    mLastY = ev.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    // Velocity is in pixels per second, capped at the maximum fling velocity.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int vx = canScrollH() ? (int) mVelocityTracker.getXVelocity(mActivePointerId) : 0;
                    int vy = canScrollV() ? (int) mVelocityTracker.getYVelocity(mActivePointerId) : 0;
                    if (Math.abs(vx) > mMinimumVelocity || Math.abs(vy) > mMinimumVelocity) {
                        // The velocity is negated because a finger moving right (positive vx)
                        // scrolls toward the start. The fling is bounded from 0 to each range.
                        mScroller.fling(getScrollX(), getScrollY(), -vx, -vy,
                                0, getScrollRangeX(), 0, getScrollRangeY());
                        removeCallbacks(mScrollRunnable);
                        postOnAnimation(mScrollRunnable);
                    }
                } else {
                    // A release without a drag counts as a tap on this view.
                    performClick();
                }
                // This runs after the velocity was read, since it recycles the tracker.
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        // Always true, so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void endDrag() {
        mIsBeingDragged = false;
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the per-frame runnable and the scroller, so nothing scrolls a detached view.
        removeCallbacks(mScrollRunnable);
        mScroller.forceFinished(true);
    }
}
