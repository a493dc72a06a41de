package cn.milalia.jj_print.widget;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

/**
 * Places a guide's tip layout at a fixed offset (in pixels) from the top-left corner of the view it
 * explains, e.g. new RelativeGuide(-300, 500): 300 px to the left of and 500 px below that corner.
 */
public class RelativeGuide extends OnBaseCallback {

    private final int mOffsetX;
    private final int mOffsetY;

    public RelativeGuide(int offsetX, int offsetY) {
        this.mOffsetX = offsetX;
        this.mOffsetY = offsetY;
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.marginLeft = rectF.left + mOffsetX;
        marginInfo.marginTop = rectF.top + mOffsetY;
    }
}
