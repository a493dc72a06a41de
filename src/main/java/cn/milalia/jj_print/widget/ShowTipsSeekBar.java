/*
 * A seek bar that draws its current value as text above the thumb and allows a negative minimum.
 * On API 28 and later the range comes straight from setMin and setMax. Below API 28 the bar keeps
 * an internal range starting at 0, shifted by the negative minimum, and shifts values back when it
 * draws and reports them. The view registers itself as its own platform listener and passes events
 * on to a listener of its own type. onDraw recomputes the label and its metrics on every frame,
 * and the top padding keeps room for the text.
 */
package cn.milalia.jj_print.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import cn.milalia.jj_print.R;

import skin.support.res.SkinCompatResources;

public class ShowTipsSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    private String mText;
    private float mTextWidth, mTextSize, mTextBaseLineY;
    private int maxProgress = 100, minProgress = 0;
    private boolean isShowTips = true;
    private Paint mPaint;
    private ShowTipsSeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * Used as the left and right padding, as the gap above the text in the top padding, and as the
     * x offset that turns thumb bounds into view coordinates.
     */
    private final float mDrawablePadding = 30;
    /**
     * Below API 28, true means the next programmatic progress change carries an unshifted value,
     * which onProgressChanged must shift into the internal range; setProgress clears it when it
     * has already shifted a value itself.
     */
    private boolean isResetProgress = true;

    public ShowTipsSeekBar(Context context) {
        this(context, null);
    }

    public ShowTipsSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowTipsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setProgressDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.shape_dialog_text_progress));
        setThumb(SkinCompatResources.getDrawable(getContext(), R.drawable.shape_dialog_text_progress_seek));
        setThumbOffset(0);
        // parseAttrs runs before init creates the paint, so its setTextSize call only stores the
        // size, and init then applies it to the paint.
        parseAttrs(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(getTextSize());
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28 the starting progress is raised by the size of the minimum so that it
            // lands in the shifted range.
            setProgress(getProgress() + Math.abs(getMinProgress()));
        }
        setSeekBarParams();
        // The top padding keeps room for the text above the bar, using the baseline that
        // setSeekBarParams has just computed.
        int left = (int) Math.ceil(mDrawablePadding);
        int top = (int) Math.ceil(mDrawablePadding + mTextBaseLineY);
        int right = (int) Math.ceil(mDrawablePadding);
        int bottom = 10;
        setPadding(left, top, right, bottom);

        // This resolves to the platform overload because the class implements only
        // SeekBar.OnSeekBarChangeListener, so the view hears its own changes and passes them to
        // mOnSeekBarChangeListener.
        setOnSeekBarChangeListener(this);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShowTipsSeekBar);
        // Indexes 0 to 3 follow the attribute order of the ShowTipsSeekBar styleable, and the text
        // size defaults to 36 pixels.
        setMaxProgress(ta.getInteger(0, 100));
        setMinProgress(ta.getInteger(1, 0));
        setShowTips(ta.getBoolean(2, true));
        setTextSize(ta.getDimensionPixelSize(3, 36));
        ta.recycle();
    }

    private void setSeekBarParams() {
        if (Build.VERSION.SDK_INT >= 28) {
            setMax(getMaxProgress());
            setMin(getMinProgress());
            mText = String.valueOf(getProgress());
        } else {
            // No setMin before API 28: the range is shifted by the negative minimum
            setMax(getMaxProgress() - Math.min(getMinProgress(), 0));
            // The label adds the negative minimum back, so a minimum of -50 and an internal
            // progress of 30 show -20; a minimum of 0 or more adds nothing.
            mText = String.valueOf(getProgress() + Math.min(getMinProgress(), 0));
        }
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        mTextWidth = mPaint.measureText(mText);
        // The baseline sits half the text height below the descent, so an ascent of -30 and a
        // descent of 8 give 8 + 19 = 27; this value is both the y of the drawn text and part of
        // the top padding.
        mTextBaseLineY = fontMetrics.descent + ((fontMetrics.descent - fontMetrics.ascent) / 2);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label and its width are recomputed on every frame so the text follows the latest
        // progress, and this happens even when tips are hidden.
        setSeekBarParams();
        if (!isShowTips()) {
            return;
        }

        Rect mBounds = getThumb().getBounds();
        // Thumb bounds are relative to the padded track, so the left padding is added back to
        // centre the text over the thumb: left 100, width 40 and text width 20 give 100 + 20 - 10
        // + 30 = 140.
        float x = mBounds.left + mBounds.width() / 2f - mTextWidth / 2 + mDrawablePadding;
        float y = mTextBaseLineY;
        canvas.drawText(mText, x, y, this.mPaint);
    }


    @Override
    public void setProgress(int progress) {
        // Values below the minimum are clamped first.
        if (progress < getMinProgress()) {
            progress = getMinProgress();
        }
        // Below API 28 a negative value is mapped into the shifted range, so a minimum of -50
        // turns -20 into 30, and the flag is cleared so that onProgressChanged does not shift it
        // again.
        if (Build.VERSION.SDK_INT < 28 && progress < 0) {
            progress = progress - getMinProgress();
            isResetProgress = false;
        }
        super.setProgress(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (Build.VERSION.SDK_INT < 28) {
            // A programmatic change that still carries an unshifted value is shifted once and
            // applied again; the flag is cleared first so that the callback from the nested
            // setProgress is passed on rather than shifted a second time.
            if (!fromUser && isResetProgress) {
                isResetProgress = false;
                setProgress(progress - Math.min(getMinProgress(), 0));
                return;
            }
            // The internal progress is turned back into the reported value before the range check
            // and before it is passed on.
            progress = progress + Math.min(getMinProgress(), 0);
            if (progress < getMinProgress()) {
                setProgress(getMinProgress());
                return;
            }
        }
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
        // Sets the flag again so the next programmatic change gets shifted.
        isResetProgress = true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Redraws the tip while dragging. Lifting the finger counts as a click.
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Returns true whatever the superclass reports.
        super.performClick();
        return true;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public boolean isShowTips() {
        return isShowTips;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setOnSeekBarChangeListener(ShowTipsSeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        // Before init the paint is null, so only the size is stored; once the paint exists, the
        // metrics and the top padding are recalculated for the new size.
        if (mPaint != null) {
            mPaint.setTextSize(textSize);
            setSeekBarParams();
            setPadding(getPaddingLeft(), (int) Math.ceil(mDrawablePadding + mTextBaseLineY),
                    getPaddingRight(), getPaddingBottom());
            invalidate();
        }
    }

    /**
     * Has the same methods as the platform listener but passes this class as the source; below API
     * 28 the progress it receives is the reported value, with the negative minimum added back.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(ShowTipsSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(ShowTipsSeekBar seekBar);

        void onStopTrackingTouch(ShowTipsSeekBar seekBar);
    }

}
