/*
 * GridView that never scrolls. It measures every row by giving itself an effectively unbounded
 * height, and it drops move events so drags do nothing while down and up still reach it for taps.
 */
package cn.milalia.jj_print.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

@SuppressLint({"NewApi", "AppCompatCustomView"})
public class NoScrollGridView extends GridView {

    public NoScrollGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Returning true marks the move as handled without passing it to GridView.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The same oversized AT_MOST spec as in NoScrollEditText, shifted by 2 to leave the mode
        // bits free.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public NoScrollGridView(final Context context) {
        super(context);
    }

    public NoScrollGridView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

}
