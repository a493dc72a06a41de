// Stand-in for cn.hzw.doodle.DoodleColor (Doodle 5.5.3, not served): a plain pen colour.
package cn.hzw.doodle;

import android.graphics.Paint;

public class DoodleColor {

    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void config(Paint paint) {
        paint.setColor(color);
    }
}
