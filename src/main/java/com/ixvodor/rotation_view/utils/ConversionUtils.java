package com.ixvodor.rotation_view.utils;

import android.content.Context;
import android.util.TypedValue;

import java.math.BigDecimal;

/**
 * Number and unit conversions used by RotationView and the editors built on it.
 */
public class ConversionUtils {

    private ConversionUtils() {
    }

    /**
     * Rounds half up to a whole number: 2.5f gives 3, 2.49f gives 2.
     */
    public static int MathFloat(float value) {
        BigDecimal bd = new BigDecimal(value + "");
        return Integer.parseInt(bd.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Rounds half up to the given number of decimal places: 2.345f with 2 places gives 2.35.
     */
    public static float MathFloat(float value, int decimalPlaces) {
        BigDecimal bd = new BigDecimal(value + "");
        return Float.parseFloat(bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * dp to pixels for the context's display.
     */
    public static float dp2px(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Pixels to sp for the context's display (the inverse of TypedValue.COMPLEX_UNIT_SP).
     */
    public static float px2sp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * A size in the given TypedValue unit (COMPLEX_UNIT_SP, _DIP, ...) converted to pixels.
     */
    public static float getRawSize(Context context, int unit, float size) {
        return TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
    }
}
