/*
 * Extends SeekBar to draw the current value as text above the thumb and to allow a minimum below
 * zero. Attributes are read first, then init builds the paint and padding and registers the view
 * as its own change listener, forwarding events to a TipsProgressListener. Before API 26, where
 * SeekBar has no setMin, the range is shifted so stored zero stands for the minimum. In that case
 * setProgress and onProgressChanged translate between stored and shown values, using the adjusting
 * flag. Each onDraw recomputes the label text and its position.
 */
package com.ixvodor.ShowTipsSeekBar;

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

public class ShowTipsSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private Paint paint;
    private boolean showTips = true;
    private String tipText;
    private float textSize;
    private int maxProgress = 100;
    private int minProgress = 0;
    /**
     * Baseline y of the tip text, taken from font metrics; it also feeds the top padding so the
     * text has room above the track.
     */
    private float tipY;
    private float tipWidth;
    /**
     * True while the next non-user change still needs the pre-API-26 offset; cleared while that
     * shift is applied so the re-entrant callback is passed through instead of being shifted
     * again.
     */
    private boolean adjusting = true;
    private TipsProgressListener listener;

    public ShowTipsSeekBar(Context context) {
        this(context, null);
    }

    public ShowTipsSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowTipsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getTextSize());
        // Before API 26 the stored progress is offset by the absolute value of min: with min -20,
        // a stored 0 becomes 20, which the tip then shows as 0.
        if (Build.VERSION.SDK_INT < 26) {
            setProgress(getProgress() + Math.abs(getMinProgress()));
        }
        setSeekBarParams();
        // setSeekBarParams must run first so tipY is known; 40 px side padding leaves room for
        // centred text at the ends, and the same 40 is added back when drawing.
        setPadding((int) Math.ceil(1.0f * 40), (int) Math.ceil(tipY + 1.0f * 40), (int) Math.ceil(1.0f * 40), 10);
        setOnSeekBarChangeListener(this);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        // Missing attributes fall back to 0..100, tips shown and a 36 px text size; the array is
        // recycled after reading.
        TypedArray ta = context.obtainStyledAttributes(attrs, R$styleable.ShowTipsSeekBar);
        setMaxProgress(ta.getInteger(R$styleable.ShowTipsSeekBar_ixvodor__max, 100));
        setMinProgress(ta.getInteger(R$styleable.ShowTipsSeekBar_ixvodor__min, 0));
        setShowTips(ta.getBoolean(R$styleable.ShowTipsSeekBar_ixvodor__show_tips, true));
        setTextSize(ta.getDimensionPixelSize(R$styleable.ShowTipsSeekBar_ixvodor__show_tips_text_size, 36));
        ta.recycle();
    }

    private void setSeekBarParams() {
        // From API 26 progress is stored as is; earlier, min -20 and max 100 make the bar run
        // 0..120, and a stored 20 is shown as 0.
        if (Build.VERSION.SDK_INT >= 26) {
            setMax(getMaxProgress());
            setMin(getMinProgress());
            tipText = String.valueOf(getProgress());
        } else {
            setMax(getMaxProgress() - (getMinProgress() < 0 ? getMinProgress() : 0));
            tipText = String.valueOf(getProgress() + (getMinProgress() < 0 ? getMinProgress() : 0));
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        tipWidth = paint.measureText(tipText);
        // Places the baseline half a line height below the descent: ascent -30 and descent 8 give
        // 8 + 38 / 2 = 27.
        tipY = fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isShowTips() {
        return showTips;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputing here keeps the text, its width and tipY in step with the latest progress.
        setSeekBarParams();
        if (!isShowTips()) {
            return;
        }
        float thumbX;
        // From Jelly Bean the thumb's bounds give its centre directly; on older versions the
        // centre is estimated from progress across the progress drawable's width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Rect bounds = getThumb().getBounds();
            thumbX = bounds.left + bounds.width() / 2.0f;
        } else {
            Rect bounds = getProgressDrawable().getBounds();
            thumbX = bounds.width() / 2.0f - (float) (getMaxProgress() / 2 - getProgress()) * bounds.width() / getMaxProgress();
        }
        // Centres the text on the thumb; the 40 px shift matches the left padding, which the thumb
        // bounds do not include.
        canvas.drawText(tipText, thumbX - tipWidth / 2 + 1.0f * 40, tipY, paint);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (Build.VERSION.SDK_INT < 26) {
            // A programmatic change with a negative min is treated as an unshifted value: it is
            // shifted once by -min, and the re-entrant callback, now with adjusting false, is the
            // one reported.
            if (!fromUser && adjusting && getMinProgress() < 0) {
                adjusting = false;
                setProgress(progress - getMinProgress());
                return;
            }
            // Converts the stored value back to the shown one (stored 20 with min -20 reports 0);
            // anything under min is pushed back to min.
            progress = progress + (getMinProgress() < 0 ? getMinProgress() : 0);
            if (progress < getMinProgress()) {
                setProgress(getMinProgress());
                return;
            }
        }
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
        // Re-arms the shift for the next programmatic change.
        adjusting = true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Redrawing on every touch moves the tip along with the thumb.
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // ACTION_UP is reported through performClick so registered click listeners still fire.
            performClick();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Only stores the value; it reaches the bar on the next setSeekBarParams, which onDraw runs.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    /**
     * This overload takes the tip listener; init keeps the base SeekBar listener set to this view,
     * which relays to the listener stored here.
     */
    public void setOnSeekBarChangeListener(TipsProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void setProgress(int progress) {
        // Values below min are raised to min; before API 26 a value still negative moves into the
        // shifted range (-5 with min -20 becomes 15), and adjusting is cleared so
        // onProgressChanged reports -5 without shifting again.
        if (progress < getMinProgress()) {
            progress = getMinProgress();
        }
        if (Build.VERSION.SDK_INT < 26) {
            if (progress < 0) {
                progress = progress - getMinProgress();
                adjusting = false;
            }
        }
        super.setProgress(progress);
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    /**
     * Read by init when the paint is built; after construction the paint keeps its size.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Mirrors OnSeekBarChangeListener but passes this view and, for progress, the shown value
     * including any min offset.
     */
    public interface TipsProgressListener {
        void onProgressChanged(ShowTipsSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(ShowTipsSeekBar seekBar);

        void onStopTrackingTouch(ShowTipsSeekBar seekBar);
    }
}
