// Stand-in for cn.hzw.doodle.DoodleView (Doodle 5.5.3 as forked by the app, not served): shows a bitmap
// fitted into the view, zoomable between the min and max scale, and draws on it the strokes made
// with the pen (its items, kept in bitmap coordinates, with undo / redo). save() hands the bitmap
// with the strokes and the strokes alone to IDoodleListener.onSaved. The (context, width, height)
// constructor doodles on a blank transparent canvas of that size.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleView extends View implements IDoodle {

    private final IDoodleListener listener;
    private Bitmap bitmap;
    private final List<IDoodleItem> items = new ArrayList<>();
    private final List<IDoodleItem> redoItems = new ArrayList<>();
    private final Map<DoodlePen, IDoodleTouchDetector> touchDetectors = new EnumMap<>(DoodlePen.class);
    private IDoodleTouchDetector defaultTouchDetector;

    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(0xFFFF0000);
    private float size = 30;
    private boolean editMode;
    private float minScale = 0.25f;
    private float maxScale = 5f;
    private boolean showDrawPath = true;
    private final Paint drawPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Fit of the bitmap in the view (centre-inside) and the user's zoom and pan on top of it. */
    private float centerScale = 1;
    private float centerTransX;
    private float centerTransY;
    private float scale = 1;
    private float transX;
    private float transY;
    private boolean ready;

    private DoodlePath drawingPath;
    private float touchX;
    private float touchY;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        drawPathPaint.setStyle(Paint.Style.STROKE);
        drawPathPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        drawPathPaint.setColor(0xAA000000);
    }

    public DoodleView(Context context, int width, int height, IDoodleListener listener) {
        this(context, Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888), listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    private void fit() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || bitmap == null) {
            return;
        }
        centerScale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        centerTransX = (w - bitmap.getWidth() * centerScale) / 2;
        centerTransY = (h - bitmap.getHeight() * centerScale) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = bitmap == null ? 0 : bitmap.getWidth();
        int h = bitmap == null ? 0 : bitmap.getHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(centerTransX + transX, centerTransY + transY);
        float allScale = getAllScale();
        canvas.scale(allScale, allScale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (IDoodleItem item : items) {
            item.draw(canvas);
        }
        if (drawingPath != null) {
            drawingPath.draw(canvas);
        }
        canvas.restore();
        if (showDrawPath && drawingPath != null) {
            canvas.drawCircle(touchX, touchY, size * allScale / 2, drawPathPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IDoodleTouchDetector detector = touchDetectors.get(pen);
        if (detector == null) {
            detector = defaultTouchDetector;
        }
        return detector != null ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    // ---- coordinates, zoom and pan (used by DoodleOnTouchGestureListener) ----

    /** The bitmap x under the view x. */
    public float toX(float touchX) {
        return (touchX - centerTransX - transX) / getAllScale();
    }

    public float toY(float touchY) {
        return (touchY - centerTransY - transY) / getAllScale();
    }

    void translateBy(float dx, float dy) {
        transX += dx;
        transY += dy;
        invalidate();
    }

    /** Zooms by factor about the view point (px, py), within the min and max scale. */
    void scaleBy(float factor, float px, float py) {
        float newScale = Math.max(minScale, Math.min(maxScale, scale * factor));
        float bx = toX(px);
        float by = toY(py);
        scale = newScale;
        transX = px - centerTransX - bx * getAllScale();
        transY = py - centerTransY - by * getAllScale();
        invalidate();
    }

    void setDrawingPath(DoodlePath path, float x, float y) {
        drawingPath = path;
        touchX = x;
        touchY = y;
        invalidate();
    }

    // ---- IDoodle ----

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public float getAllScale() {
        return centerScale * scale;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public List<IDoodleItem> getAllItem() {
        return new ArrayList<>(items);
    }

    /** A new item also empties the redo list. */
    @Override
    public void addItem(IDoodleItem item) {
        items.add(item);
        redoItems.clear();
        invalidate();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    // ---- what the app calls ----

    public void bindTouchDetector(DoodlePen pen, IDoodleTouchDetector detector) {
        if (detector == null) {
            touchDetectors.remove(pen);
        } else {
            touchDetectors.put(pen, detector);
        }
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector detector) {
        this.defaultTouchDetector = detector;
    }

    public void setPen(DoodlePen pen) {
        this.pen = pen;
    }

    public DoodlePen getPen() {
        return pen;
    }

    public void setShape(DoodleShape shape) {
        this.shape = shape;
    }

    public DoodleShape getShape() {
        return shape;
    }

    public void setColor(DoodleColor color) {
        this.color = color;
    }

    public DoodleColor getColor() {
        return color;
    }

    /** Stroke width in bitmap pixels. */
    public void setSize(float size) {
        this.size = size;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setDoodleMinScale(float minScale) {
        this.minScale = minScale;
        scaleBy(1, getWidth() / 2f, getHeight() / 2f);
    }

    public void setDoodleMaxScale(float maxScale) {
        this.maxScale = maxScale;
        scaleBy(1, getWidth() / 2f, getHeight() / 2f);
    }

    /** Colour of the circle that shows the pen under the finger while drawing. */
    public void setDrawPathColor(int color) {
        drawPathPaint.setColor(color);
        invalidate();
    }

    public void setShowDrawPath(boolean showDrawPath) {
        this.showDrawPath = showDrawPath;
        invalidate();
    }

    /** Takes back the last item; false when there is none. */
    public boolean undo() {
        return undo(1);
    }

    public boolean undo(int step) {
        if (items.isEmpty() || step <= 0) {
            return false;
        }
        for (int i = 0; i < step && !items.isEmpty(); i++) {
            redoItems.add(items.remove(items.size() - 1));
        }
        invalidate();
        return true;
    }

    /** Puts back the last undone items; false when there is none. */
    public boolean redo(int step) {
        if (redoItems.isEmpty() || step <= 0) {
            return false;
        }
        for (int i = 0; i < step && !redoItems.isEmpty(); i++) {
            items.add(redoItems.remove(redoItems.size() - 1));
        }
        invalidate();
        return true;
    }

    public int getRedoItemCount() {
        return redoItems.size();
    }

    public List<IDoodleItem> getAllRedoItem() {
        return new ArrayList<>(redoItems);
    }

    public void setItems(List<IDoodleItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        invalidate();
    }

    public void setRedoItem(List<IDoodleItem> newRedoItems) {
        redoItems.clear();
        if (newRedoItems != null) {
            redoItems.addAll(newRedoItems);
        }
    }

    /** Doodles on another picture, keeping the items. */
    public void changeBitmap(Bitmap newBitmap) {
        this.bitmap = newBitmap;
        fit();
        requestLayout();
        invalidate();
    }

    /** Renders the picture with the strokes, and the strokes alone, and hands both to onSaved. */
    public void save() {
        if (bitmap == null || listener == null) {
            return;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (IDoodleItem item : items) {
            item.draw(canvas);
        }
        Bitmap drawOnly = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas drawCanvas = new Canvas(drawOnly);
        for (IDoodleItem item : items) {
            item.draw(drawCanvas);
        }
        listener.onSaved(this, result, drawOnly, this::postInvalidate);
    }
}
