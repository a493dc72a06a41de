package standin.render;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * OpenCV's bridge between Android Bitmaps and Mats (org.opencv.android.Utils) is native code built
 * for Android only. This shadow does the same copy in Java (RGBA bytes), so that the app's OpenCV
 * code runs on the host's OpenCV library (org.openpnp:opencv, test scope).
 */
@Implements(Utils.class)
public class ShadowOpenCvUtils {
    @Implementation
    public static void bitmapToMat(Bitmap bmp, Mat mat, boolean unPremultiplyAlpha) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            data[i * 4] = (byte) (c >> 16);
            data[i * 4 + 1] = (byte) (c >> 8);
            data[i * 4 + 2] = (byte) c;
            data[i * 4 + 3] = (byte) (c >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    @Implementation
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        bitmapToMat(bmp, mat, false);
    }

    /** Takes a Mat of 1 (grey), 3 (RGB) or 4 (RGBA) 8-bit channels, as OpenCV's own does. */
    @Implementation
    public static void matToBitmap(Mat mat, Bitmap bmp, boolean premultiplyAlpha) {
        int w = mat.cols(), h = mat.rows(), ch = mat.channels();
        byte[] data = new byte[w * h * ch];
        mat.get(0, 0, data);
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int r, g, b, a = 255;
            if (ch == 1) {
                r = g = b = data[i] & 0xff;
            } else {
                r = data[i * ch] & 0xff;
                g = data[i * ch + 1] & 0xff;
                b = data[i * ch + 2] & 0xff;
                if (ch == 4) {
                    a = data[i * ch + 3] & 0xff;
                }
            }
            px[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bmp.setPixels(px, 0, w, 0, 0, w, h);
    }

    @Implementation
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        matToBitmap(mat, bmp, false);
    }
}
