/*
 * NestedScrollView that takes a gesture from its children only when interception is enabled, the
 * base class would intercept, and the gesture detector reports a mostly vertical scroll, so
 * horizontal drags stay with the children.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    private float yDistance;
    private float xDistance;
    private float yLast;
    private float xLast;
    private boolean isNeedScroll = true;
    private GestureDetector mGestureDetector;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) { // intercept only while the gesture scrolls mainly vertically
        // & does not short-circuit, so the base class and the gesture detector both see every event.
        return isNeedScroll & super.onInterceptTouchEvent(ev) & mGestureDetector.onTouchEvent(ev);
    }


    public JudgeNestedScrollView(@NonNull Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    /**
     * false stops all interception and leaves every gesture to the children; true restores the
     * combined test.
     */
    public void setNeedScroll(boolean needScroll) {
        isNeedScroll = needScroll;
    }

    /**
     * Treats a scroll step as vertical when its y distance is larger than its x distance, e.g. dx
     * 5 and dy 12 return true; equal distances return false.
     */
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
