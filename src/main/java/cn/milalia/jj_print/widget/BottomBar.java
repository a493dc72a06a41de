/*
 * Draws a horizontal line across the bar with a raised hump at the centre, stroked in a
 * transparent colour so that only its blurred grey shadow shows. init sets up the paint, the
 * software layer and the top padding once per constructor. onDraw rebuilds the geometry on each
 * pass from the current width and fixed dp offsets.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;

import com.orhanobut.logger.Logger;

public class BottomBar extends RelativeLayout {
    private Paint mPaint;
    private Path mPath;

    private int truethHeight;


    public BottomBar(Context context) {
        super(context);
        init(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        Logger.i("init----->");

        // The colour is transparent, so the stroke itself is invisible and only the shadow layer
        // set below renders; the corner effect rounds joins with a 10px radius.
        mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setPathEffect(new CornerPathEffect(10));
        mPaint.setStrokeWidth(2);
        mPaint.setTextSize(12);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.TRANSPARENT);

        mPaint.setShadowLayer(dip2px(2), 0, 0, getContext().getResources().getColor(R.color.color_3b5a5a5a));

        mPath = new Path();

        // Shadow layers on paths draw only with software rendering on many Android versions, and a
        // layout skips onDraw unless setWillNotDraw(false) is called.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // 设置内边距
        setPadding(0, (int) dip2px(5), 0, 0);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The baseline is fixed in dp rather than taken from getHeight(); at density 2 it is 226.5
        // - 10.5 - 74.5 = 141.5, truncated to 141 px.
        truethHeight = (int) (dip2px(113) - dip2px(5) -dip2px(37));


        Logger.i("onDraw----->--getHeight() = " + truethHeight + "-----" + getHeight());


        mPath.reset();
        canvas.drawLine(0, truethHeight, getWidth() / 2 - dip2px(62), truethHeight, mPaint);

        mPath.moveTo(getWidth() / 2 - dip2px(62), truethHeight);

        // Left half of the hump: a cubic curve from 62dp left of centre, rising 37dp to the centre
        // point; the mirrored curve below completes it.
        mPath.cubicTo(getWidth() / 2 - dip2px(25), truethHeight, getWidth() / 2 - dip2px(36), truethHeight - dip2px(37), getWidth() / 2, truethHeight - dip2px(37));

        canvas.drawPath(mPath, mPaint);

        mPath.reset();
        mPath.moveTo(getWidth() / 2, truethHeight - dip2px(37));
        mPath.cubicTo(getWidth() / 2 + dip2px(36), truethHeight - dip2px(37), getWidth() / 2 + dip2px(25), truethHeight, getWidth() / 2 + dip2px(62), truethHeight);

        canvas.drawPath(mPath, mPaint);


        canvas.drawLine( getWidth() / 2 + dip2px(62),truethHeight,getWidth(),truethHeight,mPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    private float dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest value when callers cast the result to int.
        return (float) (dpValue * scale + 0.5f);
    }
}
