/*
 * Tracks horizontal finger movement itself. When the first page is dragged right or the last page
 * dragged left, it shifts the whole view by a third of the movement instead of paging, then
 * animates back on release. mLastX is reset on every ACTION_DOWN, in both the intercept and touch
 * paths, so a delta never spans two gestures.
 */
package cn.milalia.jj_print.ui.english.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 单词卡片的ViewPager：在第一页继续右拉、最后一页继续左拉时，卡片随手指被拉出一段（阻尼为1/3），
 * 松手后弹回原位。其余行为同ViewPager。
 */
public class BounceBackViewPager extends ViewPager {
    /** 拉动距离与手指移动距离之比 */
    private static final float RATIO = 1f / 3f;
    /** 弹回动画时长 */
    private static final long BACK_DURATION = 300L;

    /**
     * X position at the previous event; each move uses the difference since then.
     */
    private float mLastX;
    /** 当前拉出的距离（正数=向右拉出第一页，负数=向左拉出最后一页） */
    private float mOffset;
    /**
     * Whether the view is currently pulled out, which decides if UP/CANCEL is consumed to animate
     * back.
     */
    private boolean mBouncing;

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastX;
                mLastX = ev.getX();
                // 从原位开始时，只有第一页向右、最后一页向左才拉出
                if (mOffset == 0 && !(dx > 0 && atFirst() || dx < 0 && atLast())) {
                    break;
                }
                // Example: on the first page a 30 px move right gives offset +10; a later 60 px
                // move left gives 10 - 20 = -10, which crosses the origin and is clamped to 0.
                float next = mOffset + dx * RATIO;
                // 拉回越过原位即结束，交还给ViewPager正常翻页
                if (mOffset > 0 && next < 0 || mOffset < 0 && next > 0) {
                    next = 0;
                }
                mOffset = next;
                setTranslationX(mOffset);
                mBouncing = mOffset != 0;
                if (mBouncing) {
                    // Consuming the move keeps ViewPager from scrolling at the same time.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBouncing) {
                    bounceBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void bounceBack() {
        mBouncing = false;
        // The offset is cleared at once, so a new gesture starts from the origin even while the
        // animation is still running.
        mOffset = 0;
        animate().translationX(0).setDuration(BACK_DURATION).setInterpolator(new DecelerateInterpolator()).start();
    }

    private boolean atFirst() {
        return getCurrentItem() == 0;
    }

    private boolean atLast() {
        PagerAdapter adapter = getAdapter();
        // With no adapter the pager counts as being on its last page.
        return adapter == null || getCurrentItem() >= adapter.getCount() - 1;
    }
}
