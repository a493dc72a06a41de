/*
 * A HorizontalScrollView whose touch handling two flags can turn off. By default it never
 * intercepts touches from its children, so they keep every gesture; setIntercept(true) brings back
 * the normal intercept test. setCanSroll(false) makes the view take its own touches without
 * scrolling, and either flag can be changed between events.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.orhanobut.logger.Logger;

public class ControlHScroll extends HorizontalScrollView {
    // 是否可以滚动
    private boolean canSroll = true;
    // 是否拦截Touch 事件
    private boolean isIntercept = false;

    public ControlHScroll(Context context) {
        super(context);
    }

    public ControlHScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlHScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ControlHScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.e("-----ControlHScroll------onInterceptTouchEvent------");
        // While isIntercept is false, which is the default, this returns false for every event.
        // The view then scrolls only from touches that no child handles.
        if (!isIntercept) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger.e("-----ControlHScroll------onTouchEvent------");
        // The flag is checked on each event, so clearing it partway through a drag stops the
        // scroll from the next event on.
        if (!canSroll) {
            // 返回true表示touch事件已消耗，scrollview不会接收到touch事件也就不会发生滚动
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 是否允许滚动
     *
     * @param canSroll
     */
    public void setCanSroll(boolean canSroll) {
        this.canSroll = canSroll;
    }

    /**
     * 设置是否拦截 Touch 事件
     *
     * @param intercept 拦住 true
     */
    public void setIntercept(boolean intercept) {
        this.isIntercept = intercept;
    }
}
