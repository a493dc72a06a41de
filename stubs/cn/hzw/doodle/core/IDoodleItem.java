// Stand-in for cn.hzw.doodle.core.IDoodleItem (Doodle 5.5.3, not served): one thing drawn on a doodle,
// in the doodle bitmap's coordinates.
package cn.hzw.doodle.core;

import android.graphics.Canvas;

public interface IDoodleItem {
    void draw(Canvas canvas);
}
