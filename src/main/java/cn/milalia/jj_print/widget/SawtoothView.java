/*
 * Draws a white filled band whose top edge, bottom edge or both are cut into triangular teeth.
 * Every constructor ends in init, which reads the edge choice from the layout attributes and sizes
 * the teeth. onDraw then stretches the teeth so an even number of half-tooth steps spans the full
 * width, and builds and fills the outline with one Path.
 */
package cn.milalia.jj_print.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.utils.DensityUtils;

public class SawtoothView extends View{

	/**
	 * whereSawTooth属性 凸出位置
	 */
	private static int TOP = 1; //顶部
	private static int BOTTOM = 2;  //底部
	/**
	 * BOTH keeps the default 0, which is also init's fallback, so a missing attribute gives teeth
	 * on both edges.
	 */
	private static int BOTH; //上下都有

	private boolean state = true;
	private int big_heigth; //大矩形的高
	private int big_width;  //大矩形的宽
	private int triangle_width; //三角形的宽
	private int triangle_height; //三角形的高
	private Paint paint;  //画笔
	private DisplayMetrics dm;
	private int whereSawTooth = BOTH;

	/**
	 * Casts the context to Activity to read the display metrics, so the view must be inflated with
	 * an Activity context.
	 */
	private void init(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.SawtoothView, 0, 0);
		// Index 0 of the SawtoothView styleable holds the edge choice, compared in onDraw against
		// TOP 1, BOTTOM 2 and BOTH 0.
		whereSawTooth = a.getInteger(0, BOTH);
		a.recycle();

		dm = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		paint = new Paint();
		paint.setAntiAlias(true); // 消除锯齿
		paint.setColor(Color.WHITE);
		big_heigth = (int) (30 * dm.density);
		big_width = dm.widthPixels;
		triangle_width = (int) (DensityUtils.dip2px(getContext(),6));// 三角形的宽
		triangle_height = (int) (DensityUtils.dip2px(getContext(),6)); // 三角形的高

	}


	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		int heigth = getHeight();
		float width = getWidth();
		// Example: width 100 and tooth width 12 give temp 4 and count 16, so each half-tooth step
		// is 6 + 4/16 = 6.25 and the 16 steps end exactly at 100.
		float temp = width % triangle_width;
		int count = getWidth() / triangle_width * 2;
		float per_trangle_width = triangle_width / 2.0F;

		float startWidth = per_trangle_width + temp/count;
		if (whereSawTooth == BOTH || whereSawTooth == BOTTOM) {
			//画底部(上凸)
			path.moveTo(0, 0);
			path.lineTo(0, heigth - triangle_height);
			int top = 1;
			// Odd steps reach the bottom edge as tooth tips and even steps return to the base
			// line; count is even, so the last point sits on the base.
			for (; top <= count; top++) {
				// 依次连接锯齿顶点
				path.lineTo(startWidth * top, (top % 2 == 1) ? heigth
						: (heigth - triangle_height));
			}
			// top stays 1 only when count is zero and the loop never ran.
			if (top > 1) {
				path.lineTo(startWidth * (top - 1), triangle_height);
			} else {
				path.lineTo(startWidth * top, triangle_height);
			}
			path.lineTo(0 ,triangle_height);
			canvas.drawPath(path, paint);
		} else {
			//纯色
			path.moveTo(0, heigth - triangle_height);
			path.lineTo(0, heigth);
			path.lineTo(width, heigth);
			path.lineTo(width, heigth - triangle_height);
			canvas.drawPath(path, paint);
		}
		if (whereSawTooth == BOTH || whereSawTooth == TOP) {
			//画顶部(下凸)
			path.moveTo(0, triangle_height);
			int top = 1;
			for (; top <= count; top++) {
				// 依次连接锯齿顶点
				path.lineTo(startWidth * top, (top % 2 == 1) ? 0
						: triangle_height);
			}
			if (top > 1) {
				path.lineTo(startWidth * (top - 1), 0);
				path.lineTo(startWidth * (top - 1),
						heigth - triangle_height);
			} else {
				path.lineTo(startWidth * top, 0);
				path.lineTo(startWidth * top, heigth - triangle_height);
			}

			path.lineTo(0, heigth - triangle_height);
			path.lineTo(0, 0);
			canvas.drawPath(path, paint);
		}
	}

	public SawtoothView(Context context) {
		this(context, null);
	}

	public SawtoothView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SawtoothView(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SawtoothView(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	public boolean getState() {
		return state;
	}

	public void setBig_heigth(int big_heigth) {
		this.big_heigth = big_heigth;
	}

	public void setBig_width(int big_width) {
		this.big_width = big_width;
	}

	public void setDm(DisplayMetrics dm) {
		this.dm = dm;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public void setState(boolean state) {
		this.state = state;
	}

}
