// Part of the stand-in for Doodle 5.5.3 (cn.hzw.doodle, not served): one hand-written stroke, kept in the
// doodle bitmap's coordinates with the colour and width it was drawn with.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import cn.hzw.doodle.core.IDoodleItem;

public class DoodlePath implements IDoodleItem {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private float lastX;
    private float lastY;

    public DoodlePath(DoodleColor color, float size, float x, float y) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(size);
        color.config(paint);
        path.moveTo(x, y);
        // A tap with no movement still leaves a dot.
        path.lineTo(x + 0.1f, y);
        lastX = x;
        lastY = y;
    }

    /** Extends the stroke to (x, y), smoothing through the previous point. */
    public void lineTo(float x, float y) {
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
    }

    public void finish() {
        path.lineTo(lastX, lastY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
