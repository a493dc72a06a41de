/*
 * Helpers that build new bitmaps for printing and display: adding a white cut margin with a dashed
 * line to the right of an image, scaling, rendering a view or drawable onto a bitmap, loading an
 * asset image, and laying one bitmap over another. Every method is static, keeps no state between
 * calls, and returns a new bitmap rather than drawing into its argument.
 */
package cn.milalia.jj_print.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.DisplayMetrics;
import android.view.View;

import com.orhanobut.logger.Logger;

/**
 * to change the bitmap
 *
 */
public final class BitmapUtils {

    /**
     * add the cut sign
     * @param srcBitmap the bitmap to change
     * @return result
     */
    public static Bitmap addCutFlagBitmap(Bitmap srcBitmap) {

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        // extra width on the right: 8 px white area plus a 2 px dashed line
        int desWidth = srcWidth + 2 + StaticArgs.DEFAULT_CUT_SPACE_WIDTH;
        DisplayMetrics dm = new DisplayMetrics();
        //设置bitmap的dpi，才能根据dpi以及宽高返回bitmap
        int dpi = srcBitmap.getDensity();
        dm.densityDpi = dpi;

        Bitmap bitmap = Bitmap.createBitmap(dm, desWidth, srcHeight, Bitmap.Config.ARGB_8888);

        // dash effect
        int everyWidth = 9;
        // The dash and gap are each one ninth of the height, and the phase is half the leftover:
        // for a height of 100 the dash and gap are each 11 px and the pattern is offset by 0.5 px.
        int everyHeight = bitmap.getHeight() % everyWidth;
        int interval = bitmap.getHeight() / everyWidth;
        PathEffect effects = new DashPathEffect(new float[]{interval, interval}, everyHeight / 2f);
        Paint dashPaint = new Paint();
        dashPaint.setPathEffect(effects);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.BLACK);
        dashPaint.setStrokeWidth(2);

        Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);

        Canvas canvas = new Canvas(bitmap);
        // draw the source bitmap
        canvas.drawBitmap(srcBitmap, 0f, 0f, null);

        // draw the cut sign
        canvas.drawRect(srcWidth, 0f, desWidth, srcHeight, whitePaint);

        float startX = (float) desWidth - 2f;
        canvas.drawLine(startX, 0f, startX, srcHeight, dashPaint);

        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * 按照给定的大小size，将bitmap的宽度和高度进行缩放
     *
     * @param bitmap 原始图像
     * @param width  缩放宽度
     * @param height 缩放高度
     * @return 缩放后的图像
     */
    public static Bitmap createBitmapBySize (Bitmap bitmap, int width, int height) {
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Each factor is target over source, so a 200x100 bitmap asked for 100x50 gets 0.5 on both
        // axes; the two factors are independent, so the aspect ratio is not kept.
        matrix.postScale(width / bitmapWidth, height / bitmapHeight);
        // Passing true turns on bilinear filtering while the pixels are scaled.
        return Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
    }

    /**
     * 将View转换成Bitmap,给bitmap加上白色背景后的bitmap
     *
     * @param v             转换的view
     * @param contentHeight view的真正高度，有可能没展开，布局有隐藏
     * @return 转换后的bitmap
     */
    public static Bitmap viewConversionBitmap (View v, int contentHeight) {
        // A view that has not been laid out has zero size, and createBitmap rejects a zero
        // dimension, so both cases return null before a bitmap is made.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return null;
        }
        if (contentHeight == 0) {
            return null;
        }
        int w = v.getWidth();
        int h = v.getHeight();
        Logger.i("viewConversionBitmap--->viewHeight:%d---contentHeight:%d", h, contentHeight);
        // The bitmap is contentHeight tall rather than the view's height; RGB_565 has no alpha, so
        // the white fill is what shows behind transparent parts of the view.
        Bitmap bmWhiteBG = Bitmap.createBitmap(w, contentHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmWhiteBG);
        // white background, then the view image
        canvas.drawColor(Color.WHITE);
        // The view draws at its own size: anything below contentHeight is clipped, and if
        // contentHeight is larger the extra rows stay white.
        v.draw(canvas);
        return bmWhiteBG;
    }

    /**
     * 将View按其自身高度转换成白底的Bitmap（view尚未布局时返回null）
     */
    public static Bitmap viewConversionBitmap (View v) {
        return viewConversionBitmap(v, v.getHeight());
    }

    /**
     * 读取assets中的图片（文件不存在或无法解码时返回null）
     */
    public static Bitmap getBitmapFromAssets (String path) {
        // try-with-resources closes the asset stream on both return paths; decodeStream gives null
        // for data it cannot decode.
        try (java.io.InputStream in = cn.company.lib.base.BaseApplication.getInstance().getAssets().open(path)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            Logger.e("getBitmapFromAssets--->%s", path);
            return null;
        }
    }

    /**
     * 将Drawable画成其自身大小的Bitmap（无自身大小时为1x1）
     */
    public static Bitmap drawableToBitmap (android.graphics.drawable.Drawable drawable) {
        // The intrinsic size is -1 when the drawable has none, and max turns that into 1 px, so a
        // drawable reporting 48 by -1 becomes 48x1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 合并图片：把foreground（如透明底上的涂抹笔迹）拉伸到background的大小后画在background上，返回新图
     */
    public static Bitmap combineBitmap (Bitmap background, Bitmap foreground) {
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        // A null source rect takes the whole foreground and stretches it over the background's
        // full area, whatever its own size or aspect.
        canvas.drawBitmap(foreground, null, new android.graphics.Rect(0, 0, background.getWidth(), background.getHeight()), null);
        return result;
    }
}
