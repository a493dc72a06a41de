/*
 * Converts Android bitmaps to and from Base64 and hexadecimal text, applies per-pixel effects
 * (ice, sketch, error-diffused black and white, greyscale), composes images (watermarks, text,
 * reflections, rounded corners), measures and decodes down-sampled images from paths, assets,
 * resources, byte arrays and URIs, scales them, and writes them to storage. Decoding uses a
 * two-pass pattern: a bounds-only decode fills outWidth and outHeight, calculateInSampleSize turns
 * those into a power-of-two divisor, and a second decode reads the pixels at that reduced size.
 * The path, asset and resource scaling overloads feed such a decode into the Bitmap-based
 * scalingBitmapByCreate, scalingBitmapByMatrix or scalingBitmapByExtractThumbnail. The sketch
 * effect chains a greyscale pass, gaussBlur on the inverted copy and colorDodge to merge the two.
 * The class has no fields, so calls share no state.
 */
package com.ixvodor.rotation_view.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * All members are static except saveBmp and its three private write helpers, which need an
 * instance; the nested compressType enum selects the format for getByteFromBitmap.
 */
public class BitmapHelper
{
    /**
     * 将Base64字节流转换成图片
     *
     * @param b 图片数组
     * @return “成功返回Bitmap图片,失败返回null”
     */
    public static Bitmap Base64Byte2Bitmap(byte[] b)
    {
        // Base64.DEFAULT matches the flag the encoders below use, so their line-wrapped output
        // decodes here; decodeByteArray returns null when the decoded bytes are not a recognised
        // image, while malformed Base64 makes Base64.decode throw instead.
        byte[] bytes = Base64.decode(b, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 将Base64字符串转换成Bitmap图片
     *
     * @param str 被转换的字符串
     * @return “转换后的图片”
     */
    public static Bitmap Base64String2Bitmap(String str)
    {
        // Null and empty input short-circuit to null before any decoding; anything else goes
        // through Base64.decode, whose exceptions are not caught here and reach the caller.
        if (str == null || str.isEmpty())
        {
            return null;
        }
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 将图片转为BASE字节流
     *
     * @param pBitmap "需要转换的图片"
     * @return 成功直接返回字节数组, 失败返回null.
     */
    public static byte[] Bitmap2Base64Byte(Bitmap pBitmap)
    {
        if (pBitmap == null)
        {
            return null;
        }
        ByteArrayOutputStream stream = null;
        try
        {
            stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect and Base64String2Bitmap can
            // rebuild the same pixels from the result.
            pBitmap.compress(CompressFormat.PNG, 100, stream);
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // compressed bytes afterwards, and the second close in finally is harmless for the
            // same reason.
            stream.flush();
            stream.close();
            // Base64.encode returns the encoded ASCII bytes, not the PNG bytes, and DEFAULT
            // inserts line breaks into long output.
            return Base64.encode(stream.toByteArray(), Base64.DEFAULT);
        }
        catch (Exception e)
        {
            // Any failure is printed to standard output and reported to the caller only as a null
            // return.
            System.out.println("" + e.getMessage());
            return null;
        }
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.flush();
                    stream.close();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 将图片转为Base64的字符串
     *
     * @param pBitmap 需要转换的图片
     * @return 成功直接返回字符串, 失败返回null.
     */
    public static String Bitmap2Base64String(Bitmap pBitmap)
    {
        if (pBitmap == null)
        {
            return null;
        }
        ByteArrayOutputStream stream = null;
        try
        {
            stream = new ByteArrayOutputStream();
            pBitmap.compress(CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            // Produces the same encoding as Bitmap2Base64Byte but as a String, which is the form
            // Base64String2Bitmap takes back.
            return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            return null;
        }
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.flush();
                    stream.close();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 将图片转为十六进制的字符串
     *
     * @param pBitmap 需要转换的图片
     * @return 成功直接返回字符串, 失败返回null.
     */
    public static String Bitmap2HexString(Bitmap pBitmap)
    {
        if (pBitmap == null)
        {
            return null;
        }
        ByteArrayOutputStream stream = null;
        try
        {
            stream = new ByteArrayOutputStream();
            pBitmap.compress(CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            byte[] b = stream.toByteArray();
            StringBuilder sb = new StringBuilder();
            for (byte item : b)
            {
                // Masking with 0xFF widens the signed byte to 0..255 so negative bytes do not turn
                // into eight-digit strings; for example byte -1 becomes "ff" and byte 10 becomes
                // "a".
                String value = Integer.toHexString(item & 0xFF);
                // Single-digit values are left-padded so every byte takes exactly two characters,
                // e.g. "a" becomes "0a"; HexString2Bitmap depends on this fixed width.
                if (value.length() == 1)
                {
                    value = "0" + value;
                }
                // Upper-casing gives output such as "0A" or "FF"; both parsers below accept either
                // case.
                sb.append(value.toUpperCase());
            }
            return sb.toString();
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            return null;
        }
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.flush();
                    stream.close();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 将十六进制的字符串转换成图片
     *
     * @param str 被转换的字符串
     * @return “转换后的图片”
     */
    public static Bitmap HexString2Bitmap(String str)
    {
        if (str == null || str.isEmpty())
        {
            return null;
        }
        // Each byte needs exactly two digits, so an odd-length string cannot be split evenly and
        // yields null rather than a partial decode.
        if (str.length() % 2 != 0)
        {
            return null;
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Characters 2i and 2i+1 are joined behind a 0x prefix and parsed by Integer.decode,
            // then narrowed: "FF" gives 255, which byteValue turns into -1, the same signed byte
            // Bitmap2HexString started from; a non-hex character throws NumberFormatException,
            // which is not caught here.
            bytes[i] = Integer.decode("0x" + str.substring(i * 2, i * 2 + 1) + str.substring(i * 2 + 1, i * 2 + 2)).byteValue();
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 冰冻效果
     */
    public static Bitmap IceImage(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The result is RGB_565, so any alpha in the source is dropped and each channel is
        // quantised to 5 or 6 bits when setPixels stores it.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
        int[] dst = new int[width * height];
        bitmap.getPixels(dst, 0, width, 0, 0, width, height);
        int color = 0;
        int alpha = 0xFF;
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                // Pixels are stored row-major, so row i, column j sits at i * width + j in the
                // array filled by getPixels.
                int index = i * width + j;
                int a = dst[index];
                int r = Color.red(a);
                int g = Color.green(a);
                int b = Color.blue(a);
                // Each new channel is the absolute difference between that channel and the other
                // two, times 3/2, capped at 255; for r=200, g=50, b=30 this gives
                // newR=(200-80)*3/2=180, newG=|(50-230)*3/2|=270, capped to 255, and
                // newB=|(30-250)*3/2|=330, also capped to 255.
                int newR = (r - g - b) * 3 / 2;
                if (newR < 0)
                {
                    newR = -newR;
                }
                if (newR > 255)
                {
                    newR = 255;
                }
                int newG = (g - b - r) * 3 / 2;
                if (newG < 0)
                {
                    newG = -newG;
                }
                if (newG > 255)
                {
                    newG = 255;
                }
                int newB = (b - g - r) * 3 / 2;
                if (newB < 0)
                {
                    newB = -newB;
                }
                if (newB > 255)
                {
                    newB = 255;
                }
                // Alpha is fixed at 0xFF, so every output pixel is opaque whatever the source
                // alpha was.
                color = Color.argb(alpha, newR, newG, newB);
                dst[index] = color;
            }
        }
        newBitmap.setPixels(dst, 0, width, 0, 0, width, height);
        return newBitmap;
    }

    /**
     * 素描效果：灰度图与其反相模糊图做颜色减淡
     */
    public static Bitmap SuMiaoImage(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] dst = new int[width * height];
        int[] newDst = new int[width * height];
        // The sketch output is also RGB_565; intermediate values are kept in the two int arrays
        // and only the final dodge result is written into it.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
        bitmap.getPixels(dst, 0, width, 0, 0, width, height);
        int color = 0;
        int alpha = 0xFF;
        // The loops skip the one-pixel border: there newDst keeps its initial 0 and dst keeps the
        // original colour, which the blur below still reads.
        for (int i = 1; i < height - 1; i++)
        {
            for (int j = 1; j < width - 1; j++)
            {
                int index = i * width + j;
                int a = dst[index];
                int r = Color.red(a);
                int g = Color.green(a);
                int b = Color.blue(a);
                // Luma with weights 0.3, 0.59 and 0.11, truncated by the int cast; for (100, 150,
                // 200) this is 30 + 88.5 + 22 = 140.5, giving 140.
                a = (int) (r * 0.3 + g * 0.59 + b * 0.11);
                color = Color.argb(alpha, a, a, a);
                newDst[index] = color;
                // dst is overwritten with the inverted grey, 255 - 140 = 115 in that example, so
                // dst becomes the layer that gets blurred while newDst keeps the plain grey.
                color = 255 - a;
                color = Color.argb(alpha, color, color, color);
                dst[index] = color;
            }
        }
        // Radius 10 gives a 21-tap kernel with sigma 3; gaussBlur changes dst in place and returns
        // that same array.
        int[] gaussianDst = gaussBlur(dst, width, height, 10, 3.0F);
        // colorDodge writes the blend into newDst and returns it, so dstDodge and newDst are the
        // same array.
        int[] dstDodge = colorDodge(newDst, gaussianDst);
        newBitmap.setPixels(dstDodge, 0, width, 0, 0, width, height);
        return newBitmap;
    }

    /**
     * 颜色减淡混合，结果写回baseColor
     */
    private static int[] colorDodge(int[] baseColor, int[] mixColor)
    {
        // Blends channel by channel with colorDodgeFormular, overwriting baseColor in place; both
        // arrays must be at least as long as baseColor, which holds for the equal-sized arrays
        // SuMiaoImage passes in.
        for (int i = 0, length = baseColor.length; i < length; i++)
        {
            int bA = baseColor[i];
            int mA = mixColor[i];
            // Each mask-and-shift pulls one channel out as 0..255, and the alpha byte of either
            // input is ignored.
            int resultR = colorDodgeFormular((bA & 0xff0000) >> 16, (mA & 0xff0000) >> 16);
            int resultG = colorDodgeFormular((bA & 0xff00) >> 8, (mA & 0xff00) >> 8);
            int resultB = colorDodgeFormular(bA & 0xff, mA & 0xff);
            // Alpha is forced to 0xFF, and each channel stays within 0..255 because
            // colorDodgeFormular caps it, so no bits spill into a neighbouring channel.
            baseColor[i] = 0xff000000 | (resultR << 16) | (resultG << 8) | resultB;
        }
        return baseColor;
    }

    /**
     * Computes base + base * mix / (255 - mix) with integer division, capped at 255; mix 255 is
     * handled first because it would divide by zero. With base 140 and mix 115 the result is 140 +
     * 16100 / 140 = 255, so a grey pixel dodged by its own unblurred inverse turns white, and only
     * places where the blur changed the inverse stay darker. Mix 0 leaves base unchanged.
     */
    private static int colorDodgeFormular(int base, int mix)
    {
        int result = mix == 255 ? 255 : base + base * mix / (255 - mix);
        result = (result > 255) ? 255 : result;
        return result;
    }

    /**
     * 高斯模糊，先横向后纵向，结果写回data
     */
    private static int[] gaussBlur(int[] data, int width, int height, int radius, float sigma)
    {
        // pa is the Gaussian normalising factor 1/(sqrt(2*pi)*sigma) and pb the exponent factor
        // -1/(2*sigma^2); with sigma 3, pb is -1/18.
        float pa = (float) (1.0D / (Math.sqrt(2 * Math.PI) * sigma));
        float pb = -1.0F / (2.0F * sigma * sigma);

        // The kernel covers offsets -radius..radius, so it holds 2 * radius + 1 weights, 21 for
        // radius 10.
        float[] kernel = new float[radius * 2 + 1];

        float sum = 0.0F;
        for (int i = -radius, k = 0; i <= radius; i++, k++)
        {
            // The weight is stored and added to sum in the same expression; k runs from 0 while i
            // runs from -radius.
            sum += kernel[k] = (float) (pa * Math.exp(pb * i * i));
        }
        // Dividing by the sum makes the weights add up to 1, which also cancels pa, so only the
        // shape set by sigma matters.
        for (int i = 0, length = kernel.length; i < length; i++)
        {
            kernel[i] = kernel[i] / sum;
        }
        // First pass: each row is blurred horizontally.
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                float r = 0.0F;
                float g = 0.0F;
                float b = 0.0F;
                float sumN = 0.0F;
                for (int l = -radius; l <= radius; l++)
                {
                    // Taps that fall outside the row are skipped, and sumN gathers only the
                    // weights actually used, so dividing by it renormalises at the edges; at j = 0
                    // only offsets 0..radius contribute.
                    if ((j + l >= 0) && (j + l < width))
                    {
                        int color = data[(i * width + j + l)];
                        int mR = (color & 0xff0000) >> 16;
                        int mG = (color & 0xff00) >> 8;
                        int mB = color & 0xff;
                        sumN += kernel[(l + radius)];
                        r += mR * kernel[(l + radius)];
                        g += mG * kernel[(l + radius)];
                        b += mB * kernel[(l + radius)];
                    }
                }
                // Because r/sumN is a weighted average of 0..255 values it stays within 0..255
                // after the int cast truncates it, so the three shifted channels do not overlap;
                // alpha is forced opaque.
                data[(i * width + j)] = 0xff000000 | (int) (r / sumN) << 16 | (int) (g / sumN) << 8 | (int) (b / sumN);
            }
        }
        // Second pass: each column of the horizontally blurred data is blurred vertically, which
        // together gives a two-dimensional Gaussian blur from two one-dimensional passes.
        for (int j = 0; j < width; j++)
        {
            for (int i = 0; i < height; i++)
            {
                float r = 0.0F;
                float g = 0.0F;
                float b = 0.0F;
                float sumN = 0.0F;
                for (int l = -radius; l <= radius; l++)
                {
                    // Same edge rule vertically: rows above the top or below the bottom are
                    // skipped and sumN renormalises the rest.
                    if ((i + l >= 0) && (i + l < height))
                    {
                        int color = data[((i + l) * width + j)];
                        int mR = (color & 0xff0000) >> 16;
                        int mG = (color & 0xff00) >> 8;
                        int mB = color & 0xff;

                        sumN += kernel[(l + radius)];
                        r += mR * kernel[(l + radius)];
                        g += mG * kernel[(l + radius)];
                        b += mB * kernel[(l + radius)];
                    }
                }
                data[(i * width + j)] = 0xff000000 | (int) (r / sumN) << 16 | (int) (g / sumN) << 8 | (int) (b / sumN);
            }
        }
        return data;
    }

    /**
     * 用Floyd-Steinberg误差扩散法转成黑白二值图
     */
    public static Bitmap convertGreyImgByFloyd(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[width * height];
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                int pixel = pixels[(i * width + j)];
                // Only the red channel is taken as the grey level, so colour input is thresholded
                // on red alone; input whose channels are equal, such as convertToGrayscale output,
                // behaves as true grey.
                gray[(i * width + j)] = ((pixel & 0xff0000) >> 16);
            }
        }
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                // gray values can leave 0..255 once diffused error has been added; they are only
                // compared with 128, so no clamping is needed.
                int g = gray[(i * width + j)];

                // At 128 or above the pixel becomes white and its error is g - 255 (negative);
                // below 128 it becomes black and keeps error g.
                if (g >= 128)
                {
                    pixels[(i * width + j)] = Color.WHITE;
                    g -= 255;
                } else
                {
                    pixels[(i * width + j)] = Color.BLACK;
                }
                // The error goes 3/8 to the right, 3/8 below and 1/4 below-right, adding up to 1;
                // g=100 (black) adds 37, 37 and 25, while g=200 (white) has error -55 and adds
                // -20, -20 and -13, integer division truncating toward zero.
                if ((j < width - 1) && (i < height - 1))
                {
                    gray[(i * width + j + 1)] += 3 * g / 8;
                    gray[((i + 1) * width + j)] += 3 * g / 8;
                    gray[((i + 1) * width + j + 1)] += g / 4;
                } else if ((j == width - 1) && (i < height - 1))
                {
                    gray[((i + 1) * width + j)] += 3 * g / 8;
                } else if ((j < width - 1) && (i == height - 1))
                {
                    gray[(i * width + j + 1)] += g / 4;
                }
            }
        }
        // pixels now holds only Color.WHITE or Color.BLACK, and storing them in RGB_565 loses
        // nothing.
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mBitmap;
    }

    /**
     * Writes each pixel's luma, weighted 0.3, 0.59 and 0.11, into all three channels; there is no
     * threshold, so the result keeps all grey levels rather than only black and white.
     */
    public static Bitmap convertToBlackWhite(Bitmap bmp)
    {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                int grey = pixels[(width * i + j)];
                int red = ((grey & 0xFF0000) >> 16);
                int green = ((grey & 0xFF00) >> 8);
                int blue = (grey & 0xFF);
                grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                // Shifts bind tighter than |, so this is alpha | (grey << 16) | (grey << 8) |
                // grey; grey 140 (0x8C) becomes 0xFF8C8C8C.
                grey = alpha | grey << 16 | grey << 8 | grey;
                pixels[(width * i + j)] = grey;
            }
        }
        Bitmap newBmp = Bitmap.createBitmap(width, height, Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }

    /**
     * Greyscale through a canvas draw instead of a pixel loop: a ColorMatrix with saturation 0,
     * used as the paint's colour filter, drops colour while the source is drawn at the origin into
     * an RGB_565 bitmap, which also drops alpha.
     */
    public static Bitmap convertToGrayscale(Bitmap src)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bitmapGray = Bitmap.createBitmap(width, height, Config.RGB_565);
        Canvas canvasGray = new Canvas(bitmapGray);
        Paint paintGray = new Paint();
        ColorMatrix cmGray = new ColorMatrix();
        cmGray.setSaturation(0.0F);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cmGray);
        paintGray.setColorFilter(f);
        canvasGray.drawBitmap(src, 0.0F, 0.0F, paintGray);
        return bitmapGray;
    }

    /**
     * 两张图片合并在一起
     *
     * @param bitmap 背景图
     * @param watermark 水印图
     * @return 返回创建的图片
     */
    public static Bitmap createBitmap(Bitmap bitmap, Bitmap watermark)
    {
        if (bitmap == null || watermark == null)
        {
            return null;
        }
        Bitmap result = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int watermarkWidth = watermark.getWidth();
        int watermarkHeight = watermark.getHeight();
        // The result takes the background's size in ARGB_8888, so the watermark's transparency
        // blends over the background instead of being flattened.
        result = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        // The watermark's bottom-right corner sits 5 px inside the background's; for an 800x600
        // background and a 100x50 watermark it is drawn at (695, 545), and a watermark larger than
        // the background gets negative offsets and is clipped.
        canvas.drawBitmap(watermark, width - watermarkWidth - 5, height - watermarkHeight - 5, null);
        canvas.save();
        canvas.restore();
        return result;
    }

    public static Bitmap createReflectionImageWithOrigin(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // A y scale of -1 flips the copy upside down.
        matrix.preScale(1.0F, -1.0F);
        // The flipped copy takes the lower half of the source: for height 300, rows 150..299
        // become a 150-row reflection, and the output is 300 + 150 = 450 rows tall.
        Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0, height / 2, width, height / 2, matrix, false);
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, height + height / 2, Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        Paint defaultPaint = new Paint();
        // A 4-pixel band below the original is filled with a default Paint, which is opaque black,
        // and separates the original from its reflection.
        canvas.drawRect(0.0F, height, width, height + 4, defaultPaint);
        // The reflection starts below that band, at y = height + 4; rows that run past the bottom
        // of the output are clipped.
        canvas.drawBitmap(reflectionImage, 0.0F, height + 4, null);
        Paint paint = new Paint();
        LinearGradient shader = new LinearGradient(
                0.0F, bitmap.getHeight(),
                0.0F, bitmapWithReflection.getHeight() + 4,
                1895825407, 16777215,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // DST_IN keeps the pixels already drawn and multiplies their alpha by the gradient's
        // alpha, so the gradient only sets how the reflection fades; the rectangle starts at
        // height, leaving the original untouched.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0.0F, height, width, bitmapWithReflection.getHeight() + 4, paint);
        return bitmapWithReflection;
    }

    /**
     * 图片转成Drawable
     *
     * @param bitmap "图片"
     * @return 图片转成的Drawable
     */
    public static Drawable bitmapToDrawable(Bitmap bitmap)
    {
        // Uses the BitmapDrawable constructor that takes no Resources, so the drawable is not
        // given the display density of any context.
        return new BitmapDrawable(bitmap);
    }

    /**
     * Finds the power of two by which both halved dimensions still exceed the request, so the
     * decoded image is never smaller than requested. For a 4000x3000 image and a 1000x750 request
     * the halves are 2000x1500; at 1 both exceed the request so it doubles to 2, then 1500/2 = 750
     * is not above 750, so 2 is returned and the decode gives 2000x1500. A zero or negative
     * request, or an image already within bounds, returns 1, i.e. no sampling.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth))
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
            {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 根据图片的路径，获取图片的Bitmap，并返回值
     *
     * @param content "需要解析图片的地址"
     * @return 返回解析成功的Bitmap对象, 失败则返回null
     */
    public static Bitmap decodeInSampledBitmapFromAssets(Resources resources, String content)
    {
        // Passing 0, 0 makes calculateInSampleSize return 1, so the asset is decoded at full size.
        return decodeInSampledBitmapFromAssets(resources, content, 0, 0);
    }

    /**
     * 根据图片的路径，获取图片的Bitmap，并返回值
     *
     * @param filePath "需要解析图片的地址"
     * @return 返回解析成功的Bitmap对象, 失败则返回null
     */
    public static Bitmap decodeInSampledBitmapFromFilePath(String filePath)
    {
        // 0, 0 disables sampling, so the file is decoded at its full dimensions if it exists.
        return decodeInSampledBitmapFromFilePath(filePath, 0, 0);
    }

    /**
     * 根据资源文件的索引，获取图片的Bitmap，并返回值
     *
     * @param res 资源文件
     * @param id "需要解析图片的id"
     * @return 返回解析成功的Bitmap对象, 失败则返回null
     */
    public static Bitmap decodeInSampledBitmapFromResource(Resources res, int id)
    {
        // With 0, 0 the resource is decoded without down-sampling.
        return decodeInSampledBitmapFromResource(res, id, 0, 0);
    }

    /**
     * 根据输入的文本内容，生成Bitmap图片
     *
     * @param width 图片的宽度
     * @param height 图片的高度
     * @param text 接收需要添加的文本内容
     * @param textSize 文本的大小
     * @return 生成的图片
     */
    public static Bitmap drawBitmapByText(int width, int height, String text, float textSize)
    {
        // ALPHA_8 stores only alpha, so the text is kept as a coverage mask with no colour.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Align.LEFT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // The y value 10 is the text baseline, so with a text size above about 10 the glyphs rise
        // past the top edge and are clipped; x 10 leaves a 10-pixel left margin.
        canvas.drawText(text, 10, 10, textPaint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Drawable转成图片
     *
     * @param drawable "图片"
     * @return 转换成功返回Bitmap类变量
     */
    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        // Uses the intrinsic size; a drawable without one reports -1, and createBitmap then throws
        // IllegalArgumentException, which is not caught here.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opaque drawables go into RGB_565, half the memory of ARGB_8888; any other opacity keeps
        // an alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888 : Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw paints into the drawable's bounds, so without setBounds it would paint into its
        // current, possibly empty, rectangle instead of filling the bitmap.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 根据图片的字节，转化成Bitmap数据
     *
     * @param bytes 需要转化成图片的字节
     * @param reqWidth 需要转化成的图片的宽
     * @param reqHeight 需要转化成的图片的高
     * @return 成功返回转化成的图片，失败则返回null
     */
    public static Bitmap getBitmapFromByte(byte[] bytes, int reqWidth, int reqHeight)
    {
        Bitmap result = null;
        InputStream in = null;
        try
        {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the header into outWidth and outHeight and allocates no
            // pixels; calculateInSampleSize then uses those sizes.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            in = new ByteArrayInputStream(bytes);
            // get() is called at once, so result is simply the decoded bitmap, or null when
            // decodeStream cannot decode the bytes; null bytes throw at bytes.length and end in
            // the catch with a null result.
            result = new SoftReference<>(BitmapFactory.decodeStream(in, null, options)).get();
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 根据图片的路径，获取图片的宽、高
     *
     * @param filePath 传入文件路径
     * @return 返回图片的宽、高,失败返回{0, 0}
     */
    public static int[] getBitmapWidthHeight(String filePath)
    {
        try
        {
            File mFile = new File(filePath);
            // A missing file gives {0, 0} without any decode.
            if (!mFile.exists())
            {
                return new int[]{0, 0};
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Bounds-only decode: only the header is read, and the returned array is {width,
            // height}.
            BitmapFactory.decodeFile(filePath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            options.inJustDecodeBounds = false;
            return new int[]{width, height};
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            return new int[]{0, 0};
        }
    }

    /**
     * 通过HexString来获取一张图片的宽高
     *
     * @param hexStr 十六进制的字符串
     * @return 返回包含图片的宽高的数组，比如int[0]==图片的宽
     */
    public static int[] getBitmapWidthHeightByHexString(String hexStr)
    {
        try
        {
            // Null or empty input gives {0, 0}, the same value used for any failure below.
            if (hexStr == null || hexStr.isEmpty())
            {
                return new int[]{0, 0};
            }
            int length = 0;
            if (hexStr.length() % 2 == 0)
            {
                length = hexStr.length() / 2;
            } else
            {
                length = hexStr.length() / 2 + 1;
                hexStr = "" + hexStr;
            }
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++)
            {
                // Each pair of characters is parsed as base-16; an invalid character throws
                // NumberFormatException, which the catch turns into {0, 0}.
                bytes[i] = Integer.valueOf(hexStr.substring(i * 2, i * 2 + 2), 16).byteValue();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Only the header is parsed, so the bytes never have to become a full bitmap to report
            // {width, height}.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int width = options.outWidth;
            int height = options.outHeight;
            options.inJustDecodeBounds = false;
            return new int[]{width, height};
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            return new int[]{0, 0};
        }
    }

    /**
     * 将图片不是PNG格式时候变成字节
     *
     * @param bitmap 图片
     * @param quality 压缩质量
     * @param type 压缩的格式
     * @return 返回压缩成功的字节
     */
    public static byte[] getByteFromBitmap(Bitmap bitmap, int quality, compressType type)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // quality runs from 0 to 100 and is honoured for JPEG; PNG is lossless and ignores it.
        bitmap.compress(getCompressFormat(type), quality, stream);
        try
        {
            stream.flush();
            stream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // The compressed bytes are returned even if flushing or closing printed an exception,
        // since a ByteArrayOutputStream keeps its buffer.
        return stream.toByteArray();
    }

    /**
     * 将bitmap图片转为二进制的字节数组
     *
     * @param bitmap "需要压缩的图片"
     * @return 直接返回
     */
    public static byte[] getByteFromBitmap(Bitmap bitmap)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Always PNG at quality 100, the same encoding the Base64 and hex converters use, but
        // returned as raw bytes.
        bitmap.compress(CompressFormat.PNG, 100, stream);
        try
        {
            stream.flush();
            stream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return stream.toByteArray();
    }

    /**
     * 获取压缩格式
     *
     * @param type 枚举的类型
     * @return 返回压缩的格式
     */
    private static CompressFormat getCompressFormat(compressType type)
    {
        // Switching on a null compressType throws NullPointerException, so callers must pass png
        // or jpg.
        switch (type)
        {
            case png:
                return CompressFormat.PNG;
            case jpg:
                return CompressFormat.JPEG;
        }
        // Java does not treat a switch without default as covering every enum constant, so a
        // return after it is required to compile; PNG is the fallback.
        return CompressFormat.PNG;
    }

    /**
     * 将图片转变成圆角的形状
     *
     * @param bitmap "图片"
     * @param pixels 圆角
     * @return 转变成圆角的图片
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // The output starts fully transparent, so everything outside the rounded rectangle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // Draws the mask with corner radius pixels on both axes, covering the whole bitmap.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        // SRC_IN keeps the source bitmap's pixels only where the mask was painted, cutting the
        // corners away.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // Source and destination rectangles are both the full bitmap, so the image is copied
        // without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 将view转成Bitmap图片
     *
     * @param v 需要转换的View
     * @return 成功返回View生成的Bitmap对象, "失败返回NULL"
     */
    public static Bitmap getViewBitmap(View v)
    {
        WeakReference<Bitmap> viewReference = null;
        Bitmap viewBitmap = null;
        try
        {
            // Clearing focus and pressed state keeps highlight drawables out of the capture.
            v.clearFocus();
            v.setPressed(false);
            // The view's cache flag and background colour are saved so they can be put back after
            // the capture.
            boolean willNotCache = v.willNotCacheDrawing();
            v.setWillNotCacheDrawing(false);
            int color = v.getDrawingCacheBackgroundColor();
            // A zero background colour builds the cache with a transparent background; if the view
            // had a different colour, its old cache is destroyed so the rebuild uses the new one.
            v.setDrawingCacheBackgroundColor(0);
            if (color != 0)
            {
                v.destroyDrawingCache();
            }
            v.buildDrawingCache();
            // buildDrawingCache can leave no cache, for example when the view has no size yet, and
            // then null is returned.
            if (v.getDrawingCache() == null)
            {
                return null;
            }
            // The copy is needed because the cache bitmap belongs to the view and is destroyed two
            // lines later.
            viewBitmap = Bitmap.createBitmap(v.getDrawingCache());
            viewReference = new WeakReference<>(viewBitmap);
            v.destroyDrawingCache();
            v.setWillNotCacheDrawing(willNotCache);
            v.setDrawingCacheBackgroundColor(color);
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            // If an exception hits after the copy was made, the copy is recycled, and
            // viewReference is reset to null so the method returns null.
            if (viewReference != null && !viewReference.get().isRecycled())
            {
                viewReference.get().recycle();
                viewReference = null;
            }
        }
        finally
        {
            // System.gc only asks the runtime to collect; the result does not depend on it.
            System.gc();
        }
        // A non-null reference means the copy finished, so the strong viewBitmap is what gets
        // returned.
        if (viewReference != null)
        {
            return viewBitmap;
        }
        else
        {
            return null;
        }
    }

    /**
     * 保存图片为主流格式
     *
     * @param bitmap 图片
     * @param spath 保存地址和其他内容
     */
    public static void savePic(Bitmap bitmap, String spath)
    {
        // A null bitmap or blank path returns without writing; a null spath throws
        // NullPointerException at trim.
        if (spath.trim().equals("") || bitmap == null)
        {
            return;
        }
        String strFileName = "";
        String strPath = "";
        if (spath.lastIndexOf("") >= 0)
        {
            strFileName = spath.substring(spath.lastIndexOf("") + 1);
            strPath = spath.substring(0, spath.lastIndexOf(""));
        } else
        {
            strFileName = spath;
        }
        if (strPath.trim().equals(""))
        {
            // When the path gives no directory part, the file goes into the external storage root.
            strPath = Environment.getExternalStorageDirectory().getPath();
        }
        FileOutputStream fileOut = null;
        try
        {
            File mfile = new File(strPath, strFileName);
            // Any existing file is deleted and recreated; delete or create failures are only
            // printed, and the write is still attempted.
            if (mfile.exists())
            {
                if (!mfile.delete())
                {
                    System.out.println("");
                }
            }
            if (!mfile.createNewFile())
            {
                System.out.println("");
            }
            fileOut = new FileOutputStream(strPath + "" + strFileName);
            // The bitmap is always written as PNG at quality 100, whatever extension the name has;
            // I/O errors are printed, never rethrown, so the caller gets no signal of failure.
            bitmap.compress(CompressFormat.PNG, 100, fileOut);
            fileOut.flush();
            fileOut.close();
        }
        catch (FileNotFoundException ex)
        {
            ex.printStackTrace();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (fileOut != null)
            {
                try
                {
                    fileOut.flush();
                    fileOut.close();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据传参的宽度和高度,把目标图片缩放到适应的显示，并且返回新的Bitmap图片
     *
     * @param fileName 文件路径
     * @param w 需要变更的宽度
     * @param h 需要变更的高度
     * @return 成功返回变更后的Bitmap图片,"失败则返回NULL"
     */
    public static Bitmap scalingBitmapByCreate(String fileName, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromFilePath(fileName, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByCreate(bitmap, w, h);
        // A missing or undecodable file gives a null bitmap, which scalingBitmapByCreate(Bitmap,
        // int, int) hands straight back as null.
        return newBitmap;
    }

    /**
     * 提取原Bitmap的正中部分，生成缩略图
     *
     * @param filePath "文件地址和名称"
     * @param w 图片的宽度
     * @param h 图片的高度
     * @return 缩放成功返回Bitmap图片, "失败则返回NULL"
     */
    public static Bitmap scalingBitmapByExtractThumbnail(String filePath, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromFilePath(filePath, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByExtractThumbnail(bitmap, w, h);
        // The sampled decode is passed to ThumbnailUtils, which also returns null for a null
        // source and recycles the decoded intermediate.
        return newBitmap;
    }

    /**
     * 根据传参的宽度和高度,把目标图片缩放到适应的显示，并且返回新的Bitmap图片
     *
     * @param filePath 文件路径
     * @param w 需要变更的宽度
     * @param h 需要变更的高度
     * @return 成功返回变更后的Bitmap图片,"失败则返回NULL"
     */
    public static Bitmap scalingBitmapByMatrix(String filePath, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromFilePath(filePath, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByMatrix(bitmap, w, h);
        // Decodes with sampling toward w and h, then scales the result with a matrix; see the
        // Bitmap overload for how the factor is picked.
        return newBitmap;
    }

    private void writeDWord(FileOutputStream stream, long value)
            throws IOException
    {
        stream.write(new byte[]{});
    }

    private void writeLong(FileOutputStream stream, long value)
            throws IOException
    {
        stream.write(new byte[]{});
    }

    private void writeWord(FileOutputStream stream, int value)
            throws IOException
    {
        stream.write(new byte[]{});
    }

    /**
     * 将图片保存为bmp格式
     *
     * @param bitmap "图片"
     * @param path "保存地址"
     */
    public void saveBmp(Bitmap bitmap, String path)
    {
        // A null bitmap or blank path returns at once; a null path throws at trim.
        if (bitmap == null || path.trim().equals(""))
        {
            return;
        }
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();
        // 24-bit pixels take three bytes each, stored blue, green, red.
        int wWidth = bWidth * 3;
        // Row stride is 3 * width + width % 4, which is always a multiple of 4 because it is
        // congruent to 4 * width modulo 4; width 5 gives 15 + 1 = 16 and width 6 gives 18 + 2 =
        // 20.
        int depth = wWidth + bWidth % 4;
        int imageSize = depth * bHeight;
        long fileSize = imageSize + 54;
        FileOutputStream fileOut = null;
        try
        {
            File orignFile = new File(path);
            if (orignFile.exists())
            {
                if (!orignFile.delete())
                {
                    System.out.println("");
                }
            }
            if (!orignFile.createNewFile())
            {
                System.out.println("");
            }
            fileOut = new FileOutputStream(path);

            writeWord(fileOut, 19778);
            writeDWord(fileOut, fileSize);
            writeWord(fileOut, 0);
            writeWord(fileOut, 0);
            writeDWord(fileOut, 54L);

            writeDWord(fileOut, 40L);
            writeLong(fileOut, bWidth);
            writeLong(fileOut, bHeight);
            writeWord(fileOut, 1);
            writeWord(fileOut, 24);

            writeDWord(fileOut, 0L);
            writeDWord(fileOut, 0L);
            writeLong(fileOut, 0L);
            writeLong(fileOut, 0L);
            writeDWord(fileOut, 0L);

            writeDWord(fileOut, 0L);
            // The buffer starts zeroed, so the padding bytes at the end of each row stay 0.
            byte[] imageData = new byte[imageSize];
            int i = 0;
            int newPix = depth;
            // BMP的像素行自下而上存储
            int dstRow = bHeight - 1;
            for (int col = 0; col < bHeight; col++)
            {
                i = 0;
                for (int row = 0; row < bWidth; row++)
                {
                    // getPixel takes (x, y): here row runs along x and col along y, and i moves
                    // three bytes per pixel within the stride.
                    int clr = bitmap.getPixel(row, col);
                    // Channels are written in blue, green, red order, and alpha is discarded.
                    imageData[(dstRow * newPix + i)] = ((byte) Color.blue(clr));
                    imageData[(dstRow * newPix + i + 1)] = ((byte) Color.green(clr));
                    imageData[(dstRow * newPix + i + 2)] = ((byte) Color.red(clr));
                    i += 3;
                }
                dstRow--;
            }
            fileOut.write(imageData);
            fileOut.flush();
            fileOut.close();
        }
        catch (FileNotFoundException ex)
        {
            ex.printStackTrace();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (fileOut != null)
            {
                try
                {
                    fileOut.flush();
                    fileOut.close();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据图片的字符串，获取图片的Bitmap，并返回值
     *
     * @param res "Resources类对象"
     * @param fileName "需要解析图片的地址"
     * @param reqWidth "宽"
     * @param reqHeight "高"
     * @return 成功返回Bitmap图片，失败返回null
     */
    public static Bitmap decodeInSampledBitmapFromAssets(Resources res, String fileName, int reqWidth, int reqHeight)
    {
        Bitmap bitmap = null;
        InputStream in = null;
        try
        {
            // ACCESS_BUFFER opens the asset for buffered access; a missing asset makes open throw
            // and returns null at once, with the finally block still run.
            AssetManager assets = res.getAssets();
            try
            {
                in = assets.open(fileName, AssetManager.ACCESS_BUFFER);
            }
            catch (Exception e)
            {
                return null;
            }
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Bounds-only first pass; it moves the stream past the header it read.
            BitmapFactory.decodeStream(in, null, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // reset rewinds the asset stream to its start, so the second decode sees the whole
            // image rather than the bytes after the header.
            in.reset();
            bitmap = BitmapFactory.decodeStream(in, null, options);
            // If the sampled decode fails, the stream is rewound again, read fully into memory in
            // 1 KB chunks and decoded from the bytes with default options, so this fallback is not
            // down-sampled.
            if (bitmap == null)
            {
                in.reset();
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                byte[] temp = new byte[1024];
                int size = 0;
                while ((size = in.read(temp, 0, temp.length)) != -1)
                {
                    byteOut.write(temp, 0, size);
                    byteOut.flush();
                }
                byte[] mapData = byteOut.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(mapData, 0, mapData.length);
            }
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            // On an exception a partially obtained bitmap is recycled so null is returned instead
            // of a half-used object.
            if (bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
                bitmap = null;
            }
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            System.gc();
        }
        return bitmap;
    }

    /**
     * 根据图片的路径，获取图片的Bitmap，并返回值
     *
     * @param pathName 需要解析图片的地址
     * @param reqWidth 需要显示的宽度
     * @param reqHeight 需要显示的高度
     * @return 成功返回解析的图片，失败返回null
     */
    public static Bitmap decodeInSampledBitmapFromFilePath(String pathName, int reqWidth, int reqHeight)
    {
        File orignFile = new File(pathName);
        // A missing file returns null before any decode; a null pathName throws from the File
        // constructor, outside the try.
        if (!orignFile.exists())
        {
            return null;
        }
        Bitmap bm = null;
        try
        {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeFile(pathName, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // decodeFile returns null for an unreadable or non-image file, and that null is what
            // the caller gets.
            bm = BitmapFactory.decodeFile(pathName, options);
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
        }
        finally
        {
            System.gc();
        }
        return bm;
    }

    /**
     * 根据图片的索引，获取图片的Bitmap，并返回值
     *
     * @param res "Resources类对象"
     * @param resId "需要解析图片的资源id"
     * @param reqWidth "宽"
     * @param reqHeight "高"
     * @return 成功返回Bitmap图片，失败返回null
     */
    public static Bitmap decodeInSampledBitmapFromResource(Resources res, int resId, int reqWidth, int
            reqHeight)
    {
        Bitmap bm = null;
        try
        {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Bounds-only pass on the resource; decodeResource then decodes again with the
            // computed sample size.
            BitmapFactory.decodeResource(res, resId, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeResource(res, resId, options);
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
        }
        finally
        {
            System.gc();
        }
        return bm;
    }

    /**
     * 根据传参的宽度和高度,把目标图片缩放到适应的显示，并且返回新的Bitmap图片
     *
     * @param res "Resources类对象"
     * @param resId "图片的资源id"
     * @param w "宽"
     * @param h "高"
     * @return 成功返回变更后的Bitmap图片, "失败则返回NULL"
     */
    public static Bitmap scalingBitmapByCreate(Resources res, int resId, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromResource(res, resId, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByCreate(bitmap, w, h);
        // Decodes the resource sampled toward w and h, then scales it keeping aspect ratio; null
        // from the decode propagates as null.
        return newBitmap;
    }

    /**
     * 提取原Bitmap的正中部分，生成缩略图
     *
     * @param res "Resources类对象"
     * @param fileName "文件地址和名称"
     * @param w 图片的宽度
     * @param h 图片的高度
     * @return 缩放成功返回Bitmap图片, "失败则返回NULL"
     */
    public static Bitmap scalingBitmapByExtractThumbnail(Resources res, String fileName, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromAssets(res, fileName, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByExtractThumbnail(bitmap, w, h);
        // Decodes the asset sampled toward w and h, then crops its centre to exactly w by h via
        // ThumbnailUtils.
        return newBitmap;
    }

    /**
     * 根据传参的宽度和高度,把目标图片缩放到适应的显示，并且返回新的Bitmap图片
     *
     * @param res Resources类对象
     * @param resId 图片的资源id
     * @param w "宽"
     * @param h "高"
     * @return 成功返回变更后的Bitmap图片,"失败则返回NULL"
     */
    public static Bitmap scalingBitmapByMatrix(Resources res, int resId, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromResource(res, resId, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByMatrix(bitmap, w, h);
        // A resource that fails to decode yields null, which scalingBitmapByMatrix returns
        // unchanged.
        return newBitmap;
    }

    /**
     * 根据传参的宽度和高度,把目标图片缩放到适应的显示，并且返回新的Bitmap图片
     *
     * @param res Resources类对象
     * @param fileName 文件地址和名称
     * @param w "宽"
     * @param h "高"
     * @return 成功返回变更后的Bitmap图片,"失败则返回NULL"
     */
    public static Bitmap scalingBitmapByCreate(Resources res, String fileName, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromAssets(res, fileName, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByCreate(bitmap, w, h);
        // Asset variant of the create-based scaling; a missing asset gives null all the way
        // through.
        return newBitmap;
    }

    /**
     * 提取原Bitmap的正中部分，生成缩略图
     *
     * @param res "Resources类对象"
     * @param resId 图片的资源id
     * @param w 图片的宽度
     * @param h 图片的高度
     * @return 缩放成功返回Bitmap图片, "失败则返回NULL"
     */
    public static Bitmap scalingBitmapByExtractThumbnail(Resources res, int resId, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromResource(res, resId, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByExtractThumbnail(bitmap, w, h);
        // The sampled resource bitmap is recycled by ThumbnailUtils once the centred thumbnail has
        // been made.
        return newBitmap;
    }

    /**
     * 根据传参的宽度和高度,把目标图片缩放到适应的显示，并且返回新的Bitmap图片
     *
     * @param res Resources类对象
     * @param fileName "文件地址和名称"
     * @param w "宽"
     * @param h "高"
     * @return 成功返回变更后的Bitmap图片,"失败则返回NULL"
     */
    public static Bitmap scalingBitmapByMatrix(Resources res, String fileName, int w, int h)
    {
        //不缩放的图片bitmap
        Bitmap bitmap = decodeInSampledBitmapFromAssets(res, fileName, w, h);
        //缩放后的bitmap
        Bitmap newBitmap = scalingBitmapByMatrix(bitmap, w, h);
        // Asset variant of the matrix-based scaling; the intermediate decode is not recycled here.
        return newBitmap;
    }

    /**
     * 根据传参的宽度和高度,把目标图片缩放到适应的显示，并且返回新的Bitmap图片
     *
     * @param b "需要缩放的图片"
     * @param w "需要变更的宽度"
     * @param h "需要变更的高度"
     * @return 成功返回变更后的Bitmap图片,"失败则返回NULL"
     */
    public static Bitmap scalingBitmapByCreate(Bitmap b, int w, int h)
    {
        if (b == null)
        {
            return null;
        }
        Bitmap newBitmap = null;
        int w2 = b.getWidth();
        int h2 = b.getHeight();
        float sw = 1.0F;
        float sh = 1.0F;
        // One factor keeps the aspect ratio, taken from whichever requested side is larger; a
        // 400x300 source with w=200 and h=100 gives factor 0.5 and a 200x150 result, so the other
        // side can exceed its request.
        if (w >= h)
        {
            sw = (float) w / w2;
            sh = sw;
        } else
        {
            sh = (float) h / h2;
            sw = sh;
        }
        // A zero or negative request gives a factor of 0 or less, which would create an empty
        // bitmap, so the original size is kept; sh equals sw, so checking sw covers both.
        if (sw <= 0.0F)
        {
            sw = 1.0F;
            sh = 1.0F;
        }
        int resultw = Math.round(w2 * sw);
        int resulth = Math.round(h2 * sh);
        try
        {
            // createScaledBitmap with filter true scales bilinearly into a new bitmap.
            newBitmap = Bitmap.createScaledBitmap(b, resultw, resulth, true);
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            // On failure the caller's source bitmap is recycled, so it must not be drawn
            // afterwards, and null is returned.
            if (!b.isRecycled())
            {
                b.recycle();
            }
        }
        finally
        {
            System.gc();
        }
        return newBitmap;
    }

    /**
     * 提取原Bitmap的正中部分，生成缩略图
     *
     * @param b "Bitmap图片"
     * @param w "宽"
     * @param h "高"
     * @return 缩放成功返回Bitmap图片, "失败则返回NULL"
     */
    public static Bitmap scalingBitmapByExtractThumbnail(Bitmap b, int w, int h)
    {
        // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle b, so callers must not use b
        // afterwards; the image is scaled to cover w by h and its centre is cropped to that size.
        return ThumbnailUtils.extractThumbnail(b, w, h, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 根据传参的宽度和高度,把目标图片缩放到适应的显示，并且返回新的Bitmap图片
     *
     * @param b     "bitmap数据"
     * @param w "图片宽度"
     * @param h "图片高度"
     * @return 成功返回变更后的Bitmap图片,"失败则返回NULL"
     */
    public static Bitmap scalingBitmapByMatrix(Bitmap b, int w, int h)
    {
        if (b == null)
        {
            return null;
        }
        Bitmap newBitmap = null;
        int w2 = b.getWidth();
        int h2 = b.getHeight();
        float sw = (float) w / w2;
        float sh = (float) h / h2;
        // Only sw is applied, uniformly on both axes; h is used only when w is 0. For a 400x300
        // source: w=200, h=0 gives 0.5; w=0, h=150 gives 0.5 from sh; w=0, h=0 keeps 1; w=200,
        // h=600 still uses 0.5 and ignores h.
        if (sw == 0.0F && sh == 0.0F)
        {
            sw = 1.0F;
        } else
        {
            sw = sw == 0 ? sh : sw;
        }
        Matrix m = new Matrix();
        m.postScale(sw, sw);
        try
        {
            // The matrix is applied to the full source with filtering, producing a new bitmap of
            // about w2 * sw by h2 * sw.
            newBitmap = Bitmap.createBitmap(b, 0, 0, w2, h2, m, true);
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            // As in scalingBitmapByCreate, a failure recycles the source and returns null.
            if (!b.isRecycled())
            {
                b.recycle();
            }
        }
        finally
        {
            System.gc();
        }
        return newBitmap;
    }

    /**
     * 加入水印到Bitmap中.
     *
     * @param bitmap 原图
     * @param content 要加入的水印内容
     * @param x 水印的x轴位置
     * @param y 水印的y轴位置
     * @param textSize 水印文字的大小
     * @return 成功返回合成图片，失败返回null
     */
    public static Bitmap createBitmap(Bitmap bitmap, String content, float x, float y, float textSize)
    {

        if (bitmap == null)
        {
            return null;
        }
        // The source is copied into a new ARGB_8888 bitmap, so it is never modified and may be
        // immutable.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint();
        paint.setTextAlign(Align.LEFT);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        // x and y set the start of the text baseline, and a default Paint draws it in black.
        canvas.drawText(content, x, y, paint);
        canvas.save();
        canvas.restore();
        return bitmap2;
    }

    /**
     * 根据图片的资源id，获取图片的的宽、高
     *
     * @param context "上下文对象"
     * @param resId 需要获取的图片资源id
     * @return 返回图片的宽、高, 失败则返回{0, 0}
     */
    public static int[] getBitmapWidthHeight(Context context, int resId)
    {
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Bounds-only decode of the resource; a resource that is not a bitmap leaves the out
            // fields at whatever decodeResource reports rather than throwing.
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            int width = options.outWidth;
            int height = options.outHeight;
            options.inJustDecodeBounds = false;
            return new int[]{width, height};
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            return new int[]{0, 0};
        }
    }

    /**
     * 根据图片的Uri，获取图片的宽、高
     *
     * @param context "上下文对象"
     * @param photoUri 需要获取的图片Uri
     * @return 返回图片的宽、高, 失败则返回{0, 0}
     */
    public static int[] getBitmapWidthHeight(Context context, Uri photoUri)
    {
        try
        {
            // A URI that cannot be opened throws, and the catch returns {0, 0}; a null stream also
            // falls through to {0, 0}.
            InputStream stream = context.getContentResolver().openInputStream(photoUri);
            if (stream != null)
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                // The Rect receives any nine-patch padding and is then ignored; only outWidth and
                // outHeight are used.
                BitmapFactory.decodeStream(stream, new Rect(0, 0, 0, 0), options);
                stream.close();
                int width = options.outWidth;
                int height = options.outHeight;
                options.inJustDecodeBounds = false;
                return new int[]{width, height};
            }
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
        }
        return new int[]{0, 0};
    }

    /**
     * 将view的截图，获取View的部分或整张图片
     *
     * @param v 截图的View
     * @param startw "开始截取的x坐标"
     * @param starth "开始截取的y坐标"
     * @param w "图片的宽度"
     * @param h "图片的高度"
     * @return 成功返回View生成的Bitmap对象, "失败返回NULL"
     */
    public static Bitmap getViewBitmap(View v, int startw, int starth, int w, int h)
    {
        WeakReference<Bitmap> viewReference = null;
        Bitmap viewBitmap = null;
        try
        {
            v.clearFocus();
            v.setPressed(false);
            boolean willNotCache = v.willNotCacheDrawing();
            v.setWillNotCacheDrawing(false);
            int color = v.getDrawingCacheBackgroundColor();
            v.setDrawingCacheBackgroundColor(0);
            if (color != 0)
            {
                v.destroyDrawingCache();
            }
            v.buildDrawingCache();
            if (v.getDrawingCache() == null)
            {
                return null;
            }
            // The region (startw, starth, w, h) must lie inside the cache bitmap; otherwise
            // createBitmap throws IllegalArgumentException, and since viewReference is still null
            // the method returns null.
            viewBitmap = Bitmap.createBitmap(v.getDrawingCache(), startw, starth, w, h);
            viewReference = new WeakReference<>(viewBitmap);
            v.destroyDrawingCache();
            v.setWillNotCacheDrawing(willNotCache);
            v.setDrawingCacheBackgroundColor(color);
        }
        catch (Exception e)
        {
            System.out.println("" + e.getMessage());
            if (viewReference != null && !viewReference.get().isRecycled())
            {
                viewReference.get().recycle();
                viewReference = null;
            }
        }
        finally
        {
            System.gc();
        }
        if (viewReference != null)
        {
            return viewBitmap;
        }
        else
        {
            return null;
        }
    }

    /**
     * 可以转换的图片的格式枚举， 0:压缩成PNG格式， 1:压缩成JPG格式
     *
     */
    public enum compressType
    {
        /**
         * png carries value 0 and jpg value 1; getCompressFormat switches on the constant itself,
         * not on this value.
         */
        png(0),
        jpg(1);

        /**
         * The number is exposed only through getValue.
         */
        private final int value;

        compressType(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }
}
