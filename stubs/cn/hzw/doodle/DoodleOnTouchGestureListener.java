// Stand-in for cn.hzw.doodle.DoodleOnTouchGestureListener (Doodle 5.5.3 as forked by the app, not served):
// with the BRUSH pen (outside edit mode) one finger draws a stroke, which becomes an item of the
// doodle when the finger lifts; with the TEXT pen or in edit mode one finger moves the picture and a
// tap is reported as onCreateSelectableItem. Two fingers zoom and move the picture.
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleOnTouchGestureListener {

    /**
     * This stub never calls onSelectedItem; the real listener calls it when a tap in edit mode
     * lands on a selectable item, so tests here never see an item being selected.
     */
    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);

        void onDrawing(boolean isDrawing);
    }

    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private DoodlePath currentPath;
    private float lastX;
    private float lastY;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        this.doodle = doodle;
        this.selectionListener = selectionListener;
    }

    private boolean drawsStrokes() {
        return doodle.getPen() == DoodlePen.BRUSH && !doodle.isEditMode();
    }

    void onScrollBegin(float x, float y) {
        lastX = x;
        lastY = y;
        if (drawsStrokes()) {
            currentPath = new DoodlePath(doodle.getColor(), doodle.getSize(), doodle.toX(x), doodle.toY(y));
            doodle.setDrawingPath(currentPath, x, y);
            if (selectionListener != null) {
                selectionListener.onDrawing(true);
            }
        }
    }

    void onScroll(float x, float y) {
        if (currentPath != null) {
            currentPath.lineTo(doodle.toX(x), doodle.toY(y));
            doodle.setDrawingPath(currentPath, x, y);
        } else {
            doodle.translateBy(x - lastX, y - lastY);
        }
        lastX = x;
        lastY = y;
    }

    void onScrollEnd(float x, float y) {
        if (currentPath != null) {
            currentPath.lineTo(doodle.toX(x), doodle.toY(y));
            currentPath.finish();
            doodle.setDrawingPath(null, x, y);
            doodle.addItem(currentPath);
            currentPath = null;
            if (selectionListener != null) {
                selectionListener.onDrawing(false);
            }
        }
    }

    void onSingleTapUp(float x, float y) {
        if (drawsStrokes()) {
            DoodlePath dot = new DoodlePath(doodle.getColor(), doodle.getSize(), doodle.toX(x), doodle.toY(y));
            dot.finish();
            if (selectionListener != null) {
                selectionListener.onDrawing(true);
            }
            doodle.addItem(dot);
            if (selectionListener != null) {
                selectionListener.onDrawing(false);
            }
        } else if (selectionListener != null) {
            selectionListener.onCreateSelectableItem(doodle, doodle.toX(x), doodle.toY(y));
        }
    }

    void onMultiTouchBegin(float x, float y) {
        lastX = x;
        lastY = y;
    }

    void onMultiTouchMove(float focusX, float focusY) {
        doodle.translateBy(focusX - lastX, focusY - lastY);
        lastX = focusX;
        lastY = focusY;
    }

    void onScale(float scaleFactor, float focusX, float focusY) {
        doodle.scaleBy(scaleFactor, focusX, focusY);
    }
}
