// Stand-in for zhy.com.highlight.position.OnBottomPosCallback (HighLight 1.8.0, not served): the tip goes
// below the target, its left edge at the target's horizontal centre.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnBottomPosCallback extends OnBaseCallback {

    public OnBottomPosCallback() {
    }

    public OnBottomPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.marginLeft = rectF.left + rectF.width() / 2;
        marginInfo.marginTop = rectF.bottom + offset;
    }
}
