// Stand-in for com.contrarywind.view.WheelView (wheelview 4.1.0, not served): a vertical wheel that shows
// itemsVisibleCount rows of its adapter's items, the selected one in the middle between two divider
// lines. Dragging scrolls it, a fling keeps it turning, and it always comes to rest on an item, then
// tells its OnItemSelectedListener; tapping a row above or below the middle turns the wheel to it.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /** Distance scrolled away from currentItem, in pixels (positive = towards later items). */
    private float scrollY;
    private boolean cyclic = true;
    private int itemsVisibleCount = 5;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private String label;
    private boolean centerLabel = true;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private ValueAnimator animator;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        paintCenter.setTypeface(Typeface.DEFAULT);
        paintDivider.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        applyColors();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling travels about a quarter second's worth of its speed before it settles.
                smoothScrollTo(scrollY - velocityY / 4f);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float rows = (e.getY() - getHeight() / 2f) / itemHeight();
                int steps = Math.round(rows);
                if (steps != 0) {
                    smoothScrollTo(scrollY + steps * itemHeight());
                }
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = itemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollY = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        stopAnimation();
        int count = itemsCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        scrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
        requestLayout();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyColors();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyColors();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyColors();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    private void applyColors() {
        paintOuter.setColor(textColorOut);
        paintCenter.setColor(textColorCenter);
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            // No font metrics (e.g. a graphics library that does not measure): the text size stands in.
            textHeight = paintCenter.getTextSize() * 1.2f;
        }
        return textHeight * lineSpacingMultiplier;
    }

    /** The text shown for an item: IPickerViewData's text, two digits for an Integer, else toString(). */
    private String contentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            return String.format(java.util.Locale.ROOT, "%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) Math.ceil(itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        float maxText = 0;
        for (int i = 0, n = itemsCount(); i < n && i < 200; i++) {
            maxText = Math.max(maxText, paintCenter.measureText(contentText(adapter.getItem(i))));
        }
        int desiredWidth = (int) Math.ceil(maxText) + getPaddingLeft() + getPaddingRight() + Math.abs(textXOffset) * 2;
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        if (count == 0) {
            return;
        }
        float position = currentItem + scrollY / itemHeight;
        int first = (int) Math.floor(position) - itemsVisibleCount / 2 - 1;
        int last = (int) Math.ceil(position) + itemsVisibleCount / 2 + 1;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + (i - position) * itemHeight;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? paintCenter : paintOuter;
            String text = contentText(adapter.getItem(index));
            if (label != null && !centerLabel) {
                text = text + label;
            }
            float x = (getWidth() - paint.measureText(text)) / 2f + textXOffset;
            canvas.drawText(text, x, y + baselineShift, paint);
            if (center && label != null && centerLabel) {
                canvas.drawText(label, x + paint.measureText(text) + textXOffset, y + baselineShift, paintCenter);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollY = clamp(scrollY + (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (animator == null || !animator.isRunning()) {
                    smoothScrollTo(scrollY);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Keeps a non-cyclic wheel between its first and last item. */
    private float clamp(float y) {
        if (cyclic) {
            return y;
        }
        float itemHeight = itemHeight();
        float min = -currentItem * itemHeight;
        float max = (itemsCount() - 1 - currentItem) * itemHeight;
        return Math.max(min, Math.min(max, y));
    }

    /** Turns the wheel towards target and lets it settle on the nearest item. */
    private void smoothScrollTo(float target) {
        stopAnimation();
        final float itemHeight = itemHeight();
        float snapped = Math.round(clamp(target) / itemHeight) * itemHeight;
        animator = ValueAnimator.ofFloat(scrollY, snapped);
        animator.setDuration(Math.min(600, 150 + (long) Math.abs(snapped - scrollY) / 4));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            scrollY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    settle();
                }
            }
        });
        animator.start();
    }

    private void settle() {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int steps = Math.round(scrollY / itemHeight());
        int index = currentItem + steps;
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        currentItem = index;
        scrollY = 0;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    private void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            settleWithoutNotify();
        }
    }

    /** Rests on the item nearest to where an interrupted animation stopped. */
    private void settleWithoutNotify() {
        int count = itemsCount();
        if (count == 0) {
            scrollY = 0;
            return;
        }
        float itemHeight = itemHeight();
        int steps = (int) (scrollY / itemHeight);
        int index = currentItem + steps;
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        scrollY -= steps * itemHeight;
        currentItem = index;
    }
}
