// Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (tkrefreshlayout 1.0.7, not served):
// a FrameLayout around one scrolling child. Pulling the child down past the top calls
// onRefresh, pulling it up past the bottom calls onLoadMore; the child follows the finger and
// springs back when the gesture ends or when finishRefreshing / finishLoadmore is called.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    /** How long the library's header takes to move into place before onRefresh. */
    private static final long HEAD_ANIMATION_MS = 300;

    private static final float DRAG_RATE = 0.5f;

    private RefreshListenerAdapter refreshListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private float lastOffset;
    /** 1 while pulling down (refresh), -1 while pulling up (load more), 0 otherwise. */
    private int dragDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * Starts a refresh as if the user had pulled down, and calls onRefresh. As in the library, onRefresh
     * comes once the header has moved into place (its animation takes a few hundred ms), so a listener
     * set meanwhile (a data-binding layout sets it on its next rebind) gets it.
     */
    public void startRefresh() {
        postDelayed(() -> {
            if (refreshing) {
                return;
            }
            refreshing = true;
            moveContent(triggerDistance);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }, HEAD_ANIMATION_MS);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (!loadingMore) {
            springBack();
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (!refreshing) {
            springBack();
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canChildScrollUp() {
        View child = content();
        return child != null && child.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View child = content();
        return child != null && child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Starts a pull once the finger has moved past the touch slop where the child cannot scroll on. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && enableRefresh && !canChildScrollUp()) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadmore && !canChildScrollDown()) {
            dragDirection = -1;
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch: the pull can still start from here.
                downY = ev.getY();
                dragDirection = 0;
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDrag(ev)) {
                    return true;
                }
                float offset = (ev.getY() - downY) * DRAG_RATE;
                if (dragDirection > 0) {
                    offset = Math.max(0, offset);
                } else {
                    offset = Math.min(0, offset);
                }
                moveContent(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                if (direction != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(lastOffset) >= triggerDistance) {
                    if (direction > 0) {
                        refreshing = true;
                        if (refreshListener != null) {
                            refreshListener.onRefresh(this);
                        }
                    } else {
                        loadingMore = true;
                        if (refreshListener != null) {
                            refreshListener.onLoadMore(this);
                        }
                    }
                    if (refreshing || loadingMore) {
                        // Held at the trigger distance until the matching finish call.
                        moveContent(direction * triggerDistance);
                    }
                } else {
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float offset) {
        lastOffset = offset;
        View child = content();
        if (child != null) {
            child.animate().cancel();
            child.setTranslationY(offset);
        }
    }

    private void springBack() {
        lastOffset = 0;
        View child = content();
        if (child != null) {
            child.animate().translationY(0).setDuration(200).start();
        }
    }
}
