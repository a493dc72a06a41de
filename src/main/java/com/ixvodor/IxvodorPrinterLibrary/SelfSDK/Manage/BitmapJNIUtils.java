/*
 * Turns a colour bitmap into a black-and-white dot image for print preview. createPointBitmap
 * copies the pixels out, getPic greys and dithers them, and the result becomes a new bitmap of the
 * same size.
 */
package com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage;

import android.graphics.Bitmap;

public class BitmapJNIUtils {

    /**
     * 生成打印预览用的黑白点图（原为 JNI 实现，现由 getPic 在 Java 中完成）
     */

    public static Bitmap createPointBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixl = new int[w * h];
        // Offset 0 and stride w pack the rows with no gaps, which is the row-major layout getPic
        // indexes as y * w + x.
        bitmap.getPixels(pixl,0,w,0,0,w,h);
        int []rgb = getPic(pixl,w,h);
        return Bitmap.createBitmap(rgb,w,h, Bitmap.Config.RGB_565);
    }

    /**
     * 把彩色像素转换为打印用的黑白点：先按亮度（0.299R + 0.587G + 0.114B）取灰度，再用
     * Floyd-Steinberg 误差扩散二值化（右 7/16、左下 3/16、下 5/16、右下 1/16）。透明像素按白色处理。
     *
     * @param pixl 按行排列的 ARGB 像素，w*h 个
     * @return 同样大小的像素数组，只含不透明的黑（0xFF000000）和白（0xFFFFFFFF）
     */
    public static int[] getPic(int[] pixl,int w,int h) {
        int size = w * h;
        int[] gray = new int[size];
        for (int i = 0; i < size; i++) {
            int color = pixl[i];
            // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
            int alpha = (color >>> 24);
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            // The weights sum to 1000, so the result stays in 0..255; pure red gives 255 * 299 /
            // 1000 = 76.
            int luminance = (r * 299 + g * 587 + b * 114) / 1000;
            // Composited over white, so a transparent pixel counts as white.
            gray[i] = (luminance * alpha + 255 * (255 - alpha)) / 255;
        }
        int[] result = new int[size];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = y * w + x;
                int oldValue = gray[index];
                int newValue = oldValue < 128 ? 0 : 255;
                result[index] = newValue == 0 ? 0xFF000000 : 0xFFFFFFFF;
                // Example: gray 100 becomes black with error 100, adding 700 / 16 = 43 to the
                // right neighbour; gray 200 becomes white with error -55, subtracting 24, because
                // integer division truncates toward zero.
                int error = oldValue - newValue;
                if (x + 1 < w) {
                    gray[index + 1] += error * 7 / 16;
                }
                if (y + 1 < h) {
                    if (x > 0) {
                        gray[index + w - 1] += error * 3 / 16;
                    }
                    gray[index + w] += error * 5 / 16;
                    if (x + 1 < w) {
                        gray[index + w + 1] += error / 16;
                    }
                }
            }
        }
        return result;
    }

}
