/*
 * Full-screen overlay that draws a white three-by-three grid. onMeasure ignores the parent's specs
 * and sizes the view to the display width and to the display height plus the status bar height.
 * onDraw splits that size into thirds and draws two vertical and two horizontal lines.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

public class NineLineView extends View {
    private Paint mPaint = null;
    private int width, height;

    public NineLineView(Context context) {
        super(context);
        init();
    }

    public NineLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NineLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NineLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    //获得状态栏高度
    private int getStatusBarHeight(Context context) {
        int result = 0;

        // Looks up the platform's status_bar_height dimension by name; if it is not found,
        // getIdentifier returns 0 and getDimensionPixelSize throws.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resId);


        return result;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a width of 1080 puts lines at x 360 and 720, and 1081 gives the same
        // lines, leaving the last column 1 px wider.
        int widthDivider = width / 3;
        int heightDivider = height / 3;
        for (int i = 1; i <= 2; i++) {
            canvas.drawLine(widthDivider * i, 0, widthDivider * i, height, mPaint);
        }

        for (int i = 1; i <= 2; i++) {
            canvas.drawLine(0, heightDivider * i, width, heightDivider * i, mPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        width = manager.getDefaultDisplay().getWidth();
        // width and height are kept in fields for onDraw, which runs after measuring.
        height = manager.getDefaultDisplay().getHeight() + getStatusBarHeight(getContext());
        setMeasuredDimension(width, height);
    }

}
