package cn.milalia.jj_print.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Unit conversions and display measures. The "print" and "edit" scales refer to the large printer
 * type (1824 px print width) whose layouts are drawn at the xhdpi density (320 dpi).
 */
public final class DensityUtils {
    /** density the large-printer layouts and text sizes are made for */
    private static final float PRINT_DPI = 320f;
    /** screen width the guide offsets are made for */
    private static final float BASE_SCREEN_WIDTH = 720f;

    private DensityUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float dip2px(Context context, float dpValue) {
        return dpValue * metrics(context).density;
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / metrics(context).density + 0.5f);
    }

    public static float sp2px(Context context, float spValue) {
        return spValue * metrics(context).scaledDensity;
    }

    public static float px2sp(Context context, float pxValue) {
        return pxValue / metrics(context).scaledDensity;
    }

    /**
     * @return the full size of the default display in pixels (x = width, y = height)
     */
    public static Point getDisplay(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            point.x = metrics(context).widthPixels;
            point.y = metrics(context).heightPixels;
        }
        return point;
    }

    public static int getDisplayWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getDpi(Context context) {
        return metrics(context).densityDpi;
    }

    /**
     * 全面屏: the display is at least 1.97 times as tall as it is wide.
     */
    public static boolean isAllScreenDevice(Context context) {
        Point point = getDisplay(context);
        float width = Math.min(point.x, point.y);
        float height = Math.max(point.x, point.y);
        return width > 0 && height / width >= 1.97f;
    }

    /**
     * @return the screen width relative to the 720 px screen the guide offsets are made for
     */
    public static float getSizeScale(Context context) {
        return getDisplayWidth(context) / BASE_SCREEN_WIDTH;
    }

    /**
     * Text sizes set in sp grow with the screen density. For the large printer the editor text is
     * multiplied by this so that it comes out at the size it has at 320 dpi, whatever the phone.
     */
    public static float getTextSizeEditScale(Context context) {
        return PRINT_DPI / getDpi(context);
    }

    /**
     * @return a length in print pixels as CSS pixels of a WebView (line height, letter spacing)
     */
    public static double getPrintLineHeight(Context context, float pxValue) {
        return pxValue / metrics(context).density;
    }

    /**
     * @return a font size in print pixels as a CSS font size of a WebView
     */
    public static double getPrintTextSize(Context context, float pxValue) {
        return pxValue / metrics(context).scaledDensity;
    }
}
