package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage;

import android.graphics.Bitmap;

public class BitmapJNIUtils {

    static {
        System.loadLibrary("yuv-decoder");
    }

    /**
     * jni相关
     */

    public static Bitmap createPointBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixl = new int[w * h];
        bitmap.getPixels(pixl,0,w,0,0,w,h);
        int []rgb = getPic(pixl,w,h);
        // The native result must hold at least w*h colors, or createBitmap throws.
        Bitmap bitmapNew = Bitmap.createBitmap(rgb,w,h, Bitmap.Config.RGB_565);
        return bitmapNew;
    }

    public static native int[] getPic(int[] pixl,int w,int h);

}
