// Stand-in for cn.hzw.doodle.DoodleTouchDetector (Doodle 5.5.3, not served): turns touch events into the
// scroll (one finger), scale (two fingers) and tap calls of a DoodleOnTouchGestureListener.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import cn.hzw.doodle.core.IDoodleTouchDetector;

/**
 * Only scrolls, single taps and two-finger zoom and pan reach the listener in this stub. The real
 * detector is built on Android's GestureDetector and also reports flings, long presses and double
 * taps.
 */
public class DoodleTouchDetector implements IDoodleTouchDetector {

    private final DoodleOnTouchGestureListener listener;
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean scrolling;
    private boolean multiTouch;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                scrolling = false;
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (scrolling) {
                    listener.onScrollEnd(event.getX(0), event.getY(0));
                    scrolling = false;
                }
                multiTouch = true;
                listener.onMultiTouchBegin((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch) {
                    if (event.getPointerCount() >= 2) {
                        listener.onMultiTouchMove((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    break;
                }
                if (!scrolling && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    listener.onScrollBegin(downX, downY);
                }
                if (scrolling) {
                    listener.onScroll(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    listener.onScrollEnd(event.getX(), event.getY());
                } else if (!multiTouch) {
                    listener.onSingleTapUp(event.getX(), event.getY());
                }
                scrolling = false;
                multiTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    listener.onScrollEnd(event.getX(), event.getY());
                }
                scrolling = false;
                multiTouch = false;
                break;
            default:
                break;
        }
        return true;
    }
}
