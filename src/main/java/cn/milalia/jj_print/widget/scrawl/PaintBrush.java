/*
 * Holds a brush's size, size limit, colour and bitmap. setPaintSize clamps the size against the
 * limit from setPaintSizeTypeNo, so the limit should be set first.
 */
package cn.milalia.jj_print.widget.scrawl;

import android.graphics.Bitmap;

/**
 * 类描述：画笔
 */
public class PaintBrush {

    private int paintSize;
    private int paintSizeTypeNo;

    private int paintColor;
    private Bitmap paintBitmap;

    public int getPaintSize() {
        return paintSize;
    }

    public void setPaintSize(int paintSize) {
        // With a limit of 10, 15 becomes 10, 0 becomes 1, and 4 stays 4. With the limit still 0,
        // any non-negative size becomes 0.
        if (paintSize >= this.paintSizeTypeNo) {
            this.paintSize = this.paintSizeTypeNo;
        } else if (paintSize <= 0) {
            this.paintSize = 1;
        } else {
            this.paintSize = paintSize;
        }
    }

    /**
     * Changing the limit does not re-clamp a size that is already stored.
     */
    public void setPaintSizeTypeNo(int paintSizeTypeNo) {
        this.paintSizeTypeNo = paintSizeTypeNo;
    }

    public Bitmap getPaintBitmap() {
        return paintBitmap;
    }

    public void setPaintBitmap(Bitmap paintBitmap) {
        this.paintBitmap = paintBitmap;
    }

    public int getPaintSizeTypeNo() {
        return paintSizeTypeNo;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

}
