// Stand-in for zhy.com.highlight.view.HightLightView (HighLight 1.8.0, not served): the overlay added to
// the activity's content frame. It dims everything, cuts a hole over each shown target with its
// LightShape, and holds the tip views.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;

public class HightLightView extends FrameLayout {

    private static final int MASK_COLOR = 0xCC000000;

    private final List<RectF> holes = new ArrayList<>();
    private final List<HighLight.LightShape> shapes = new ArrayList<>();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap maskBitmap;

    public HightLightView(Context context) {
        super(context);
        setWillNotDraw(false);
        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** The holes to cut in the mask, one per shown highlight. */
    public void setHoles(List<RectF> rects, List<HighLight.LightShape> lightShapes) {
        holes.clear();
        holes.addAll(rects);
        shapes.clear();
        shapes.addAll(lightShapes);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        maskBitmap.eraseColor(MASK_COLOR);
        Canvas maskCanvas = new Canvas(maskBitmap);
        for (int i = 0; i < holes.size(); i++) {
            HighLight.LightShape shape = shapes.get(i);
            if (shape != null) {
                shape.shape(maskCanvas, clearPaint, holes.get(i));
            } else {
                maskCanvas.drawRect(holes.get(i), clearPaint);
            }
        }
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }
}
