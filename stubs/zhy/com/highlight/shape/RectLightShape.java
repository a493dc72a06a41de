// Stand-in for zhy.com.highlight.shape.RectLightShape (HighLight 1.8.0, not served): a rectangular hole
// over the target, grown by -dx / -dy (negative values enlarge it), with rounded corners rx / ry and
// an optional blur radius on its edge.
package zhy.com.highlight.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {

    private final float dx;
    private final float dy;
    private final float blurRadius;
    private final float rx;
    private final float ry;

    public RectLightShape(float dx, float dy) {
        this(dx, dy, 15, 6, 6);
    }

    public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public void shape(Canvas canvas, Paint paint, RectF targetRect) {
        RectF r = new RectF(targetRect);
        r.inset(dx, dy);
        if (blurRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        canvas.drawRoundRect(r, rx, ry, paint);
        paint.setMaskFilter(null);
    }
}
