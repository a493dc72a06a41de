/*
 * Keeps a RecyclerView nested in a parent pager from losing its drags to that parent. Each gesture
 * starts by blocking the parent from intercepting. Every move is then checked against the starting
 * point, and control goes back to the parent only when the list cannot scroll further along the
 * axis the finger has mostly travelled. Release or cancel always restores interception.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Touch position at ACTION_DOWN; every later move is measured from here, not from the previous
     * move.
     */
    private int startX, startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                //请求父 ViewPager2 不拦截事件，此后其 onInterceptTouchEvent 不会被调用
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Equal travel on both axes falls to the vertical branch. startX - endX is
                // positive when the finger moves left, e.g. down at 300 and now at 200 gives 100,
                // which asks whether the list can scroll toward its end.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    if (canScrollHorizontally(startX - endX)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    if (canScrollVertically(startY - endY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
