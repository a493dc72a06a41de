/*
 * Turns views into bitmaps and bitmaps into PNG bytes, and converts dp, screen-proportional sizes
 * and the status bar height into pixels. Snapshots go through the view's drawing cache and are
 * copied into a new ARGB_8888 bitmap, so the result outlives the cache. Screen-relative sizes come
 * from DensityUtils.getDisplay.
 */
package cn.milalia.jj_print.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.io.ByteArrayOutputStream;

public final class ViewUtils {

	/**
	 * 传入View  直接使用缓存
	 *
	 * @param context
	 * @param view
	 * @return
	 */
	public static Bitmap view2Bitmap(Context context, View view) {
		// Passing true skips the forced measure and layout, so the view should already be laid
		// out, or the cache may come back null.
		return view2Bitmap(context, view, true);
	}


	/**
	 * @param bitmap
	 * @param recycle
	 * @return PNG 形式的字节
	 */
	public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect. Recycling afterwards is
		// allowed because the compressed bytes are already in output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (recycle) {
			bitmap.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			// Closing a ByteArrayOutputStream has no effect, so the catch exists only because
			// close declares IOException.
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * 不缓存
	 *
	 * @param context
	 * @param view
	 * @return
	 */
	public static Bitmap view2Bitmap(Context context, View view, boolean isReBuild) {
		// When false, the view is measured exactly 500 px wide and at most 180 px tall, then laid
		// out at the origin. The snapshot then has those bounds, whatever size its parent gave it.
		if (!isReBuild) {
			view.measure(View.MeasureSpec.makeMeasureSpec(500,
					View.MeasureSpec.EXACTLY), View.MeasureSpec
					.makeMeasureSpec(180, View.MeasureSpec.AT_MOST));
			view.layout(0, 0, view.getMeasuredWidth(),
					view.getMeasuredHeight());
		}

		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap cache = view.getDrawingCache();
		if (cache == null) {
			return null;
		}
		Bitmap bitmap = Bitmap.
				createBitmap(
						context.getResources().getDisplayMetrics(),
						cache.getWidth(), cache.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(cache, 0f, 0f, null);
		// Disabling the cache destroys the cached bitmap, which is why its pixels were copied into
		// a new bitmap first.
		view.setDrawingCacheEnabled(false);
		return bitmap;
	}


	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;

		// Adding 0.5 before the int cast rounds to the nearest value: 10 dp at density 2.75 gives
		// 27.5 + 0.5, truncated to 28.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int getScaleHeight(Context context, int oldHeight, int height) {
		Point display = DensityUtils.getDisplay(context);
		// Uses integer math: with a 1080 px wide display, oldHeight 200 and height 400 give
		// 1080*200/400 = 540. A height of 0 throws ArithmeticException.
		return (display.x * oldHeight) / height;
	}

	public static int getYScaleHeight(Context context, int oldHeight, int height) {
		Point display = DensityUtils.getDisplay(context);
		return (height * display.y) / oldHeight;
	}

	public static int getScaleWidth(Context context, int oldWidth, int width) {
		Point display = DensityUtils.getDisplay(context);
		return (width * display.x) / oldWidth;
	}


	/**
	 * is view visible
	 *
	 * @param context
	 * @return
	 */
	public static boolean isVisible(Context context, View view) {
		Point display = DensityUtils.getDisplay(context);
		Rect screenRect = new Rect(0, 0, display.x, display.y);
		final int[] loc = new int[2];
		view.getLocationInWindow(loc);
		// Returns true when any part of the view is visible. screenRect is overwritten with that
		// visible part in the view's own coordinates.
		return view.getLocalVisibleRect(screenRect);
	}

	/**
	 * 获取状态栏高度
	 *
	 * @param activity
	 * @return
	 */
	public static int getStatusBarHeight(Activity activity) {
		int statusBarHeight = 0;
		if (activity != null) {
			Resources resources = activity.getResources();
			// Looks up the platform's status_bar_height dimen by name. When activity is null, the
			// method returns 0 without looking it up.
			int resourceId = resources.getIdentifier("status_bar_height",
					"dimen", "android");
			statusBarHeight = resources.getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	}
}
