/*
 * Draws a faint full ring and a quarter arc whose start angle follows the time since it last began
 * running, turning once per second. A self-reposting Runnable invalidates the view each animation
 * frame while mRunning is true; updateRunning sets that flag from attachment, view visibility and
 * window visibility, and detaching clears it directly. Each restart resets mStartTime, so the arc
 * starts again at the top.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import cn.milalia.jj_print.R;

/**
 * An endless circular progress mark (a turning arc) shown while searching / loading. It turns only
 * while it is visible and attached.
 */
public class CircleProgress extends View {

    /** one turn per second */
    private static final float DEGREES_PER_MS = 0.36f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private long mStartTime;
    /**
     * True while the tick chain is posted; only updateRunning and onDetachedFromWindow change it.
     */
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                invalidate();
                // Reposting from inside run keeps one frame callback in flight; once mRunning is
                // false the chain ends at its next run.
                postOnAnimation(this);
            }
        }
    };

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        int color = getResources().getColor(R.color.color_8e6be1, context.getTheme());
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        // Keeps the colour's RGB and sets alpha to 0x33, about 20% opacity, for the track.
        mTrackPaint.setColor((color & 0x00FFFFFF) | 0x33000000);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 32 dp by default; resolveSize takes the parent's exact size, or the smaller of 32 dp and
        // an at-most limit.
        int defaultSize = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mArcPaint.getStrokeWidth() / 2;
        // The ring fits the smaller padded side and is centred in the other; the oval is inset by
        // half a stroke so the stroke stays inside that square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(mOval, mTrackPaint);
        // The -90 moves angle 0 to twelve o'clock, e.g. after 2500 ms: 2500 * 0.36 = 900, mod 360
        // = 180, so the arc starts at six o'clock.
        float angle = ((SystemClock.uptimeMillis() - mStartTime) * DEGREES_PER_MS) % 360f;
        canvas.drawArc(mOval, angle - 90, 90, false, mArcPaint);
    }

    private void updateRunning() {
        boolean run = isAttachedToWindow() && getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE;
        // Returning on an unchanged state keeps repeated visibility callbacks from posting a
        // second tick chain or resetting the start time.
        if (run == mRunning) {
            return;
        }
        mRunning = run;
        removeCallbacks(mTick);
        if (run) {
            mStartTime = SystemClock.uptimeMillis();
            postOnAnimation(mTick);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRunning = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateRunning();
    }
}
