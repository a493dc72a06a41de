// Stand-in for cn.hzw.doodle.core.IDoodleTouchDetector (Doodle 5.5.3, not served).
package cn.hzw.doodle.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
