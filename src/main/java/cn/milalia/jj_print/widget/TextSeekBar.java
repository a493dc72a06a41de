/*
 * A seek bar that draws its current value as text centred above the thumb, optionally shifted by a
 * begin value and preceded by a prefix. init sets up the paint and pads the top so the label fits.
 * onDraw recomputes the label each frame through getTextLocation, and each setter invalidates to
 * trigger a redraw. setBeginAndEnd has to run before setProgressStart, since MIDDLE only moves the
 * thumb once begin and end are non-zero.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.utils.DensityUtils;

/**
 * 自带数字指示
 */
public class TextSeekBar extends AppCompatSeekBar {

    private Paint mPaint;
    private String mText;
    private float mTextWidth;
    private float mTextBaseLineY;
    private int mBegin;
    private int mEnd;
    private String preFix = "";
    private ProgressStart progressStart = ProgressStart.START;

    public enum ProgressStart {
        START, MIDDLE
    }

    public TextSeekBar(Context context) {
        super(context);
        init();
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds mBegin only when both bounds are non-zero; e.g. begin 10, end 30 and progress 5 shows
     * 15.
     */
    private int countProgress() {
        int num = this.getProgress();
        if (mBegin != 0 && mEnd != 0) {
            num = getProgress() + mBegin;
        }
        return num;
    }

    private void getTextLocation() {
        // 计算文字内容、宽度及基线位置
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mText = preFix + countProgress();
        mTextWidth = mPaint.measureText(mText);
        // Ascent is negative, so ascent -30 and descent 8 give a baseline of 8 + 38/2 = 27.
        mTextBaseLineY = fm.descent + (fm.descent - fm.ascent) / 2;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.color_2e2e2e));
        mPaint.setTextSize(DensityUtils.sp2px(getContext(), 13));
        int offset = (int) Math.ceil(40);
        getTextLocation();
        // Top padding of 40 plus the baseline reserves room for the label above the track.
        int top = (int) Math.ceil(40 + mTextBaseLineY);
        int right = (int) Math.ceil(40);
        int bottom = 10;
        setPadding(offset, top, right, bottom);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getTextLocation();
        Rect bounds = this.getThumb().getBounds();
        // Thumb bounds are relative to the padded area, so the 40 here must match the left padding
        // set in init.
        float bounds_x = bounds.left + bounds.width() / 2.0F - mTextWidth / 2 + 40;
        float bounds_y = mTextBaseLineY;
        canvas.drawText(mText, bounds_x, bounds_y, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Redraws on every touch so the label follows the thumb while dragging.
        invalidate();
        return super.onTouchEvent(event);
    }

    public void setBeginAndEnd(int begin, int end) {
        mBegin = begin;
        mEnd = end;
        // Max becomes the span, so progress 0 to end - begin maps to the values begin to end.
        this.setMax(end - begin);
        invalidate();
    }

    public void setPreFix(String text) {
        this.preFix = text;
        invalidate();
    }

    public void setProgressStart(ProgressStart progressStart) {
        this.progressStart = progressStart;
        switch (progressStart) {
            case START:
                if (mBegin != 0 && mEnd != 0) {
                    setProgress(0);
                }
                break;
            case MIDDLE:
                if (mBegin != 0 && mEnd != 0) {
                    // Half the span, e.g. 10 to 30 gives progress 10, shown as 20.
                    setProgress((mEnd - mBegin) / 2);
                }
                break;
        }
        invalidate();
    }

    public void setTextProgress(int progress) {
        this.setProgress(progress);
    }
}
