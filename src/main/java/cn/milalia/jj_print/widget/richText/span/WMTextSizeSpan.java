/*
 * Sets a fixed text size for both drawing and measuring, scaled by the paint density; the integer
 * size is only stored for reading back.
 */
package cn.milalia.jj_print.widget.richText.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 文字大小
 */
public class WMTextSizeSpan extends MetricAffectingSpan
{

    private float textSize;
    private int   mSize;
    /**
     * The zoom argument is not stored; only size and textSize are kept.
     */
    public WMTextSizeSpan(int size, boolean zoom, float textSize)
    {
        this.textSize = textSize;
        this.mSize = size;
    }

    public int getSize()
    {
        return mSize;
    }


    public float getTextSize()
    {
        return textSize;
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setTextSize(this.textSize * ds.density);
    }


    @Override
    public void updateMeasureState(TextPaint p)
    {
        // Measuring uses the same scaling as drawing, so at density 2.0 a textSize of 14 both lays
        // out and renders at 28 pixels.
        p.setTextSize(this.textSize * p.density);
    }
}
