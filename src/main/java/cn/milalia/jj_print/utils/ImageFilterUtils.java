/*
 * Applies one of several image effects to a bitmap, chosen by an integer type, and returns the
 * resulting bitmap. Types 1 and 4 through 14 run on one GPUImage instance held in a field, which
 * is created on first use and then reused with a new image and filter each call. Types 2 and 3
 * hand the bitmap to ImageOpencvChangeUtils instead. Any other type returns an RGB_565 copy of the
 * input. Every branch first passes a Chinese label for the effect to UMengEvent.onEvent.
 */
package cn.milalia.jj_print.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.opencv.utils.ImageOpencvChangeUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * 图片滤镜处理工具类
 */
public class ImageFilterUtils {
    /**
     * Kept only so that the GPUImage below can be built lazily; the OpenCV and copy paths never
     * use it.
     */
    private Context context;

    public ImageFilterUtils(Context context) {
        this.context = context;
    }

    /**
     * Shared across calls, so each GPU call must set both the image and the filter again before
     * reading a result.
     */
    private GPUImage gpuImage;

    /**
     * Types 1 and 4–14 use GPUImage filters, 2 and 3 use ImageOpencvChangeUtils, and anything
     * else, such as 0, 15 or a negative value, returns a plain copy.
     */
    public Bitmap getFilterBitmap(Bitmap bitmap, int type) {
        Bitmap newBitmap;
        switch (type) {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // Built on the first GPU-path call and then kept, so OpenCV-only callers never
                // create it.
                if (gpuImage == null) gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap);
                gpuImage.requestRender();
                if (type == 1) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "灰度");
                    gpuImage.setFilter(new GPUImageGrayscaleFilter());
                }
                if (type == 4) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "黑白");
                    gpuImage.setFilter(new GPUImageLuminanceThresholdFilter());
                }
                if (type == 5) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "白底");
                    gpuImage.setFilter(new GPUImageBrightnessFilter(1f));
                    gpuImage.getBitmapWithFilterApplied();
                    gpuImage.setFilter(new GPUImageGrayscaleFilter());
                }
                if (type == 6) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "锐化");
                    gpuImage.setFilter(new GPUImageSharpenFilter());
                }
                if (type == 7) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "线性");
                    // Hatch spacing 0.015 and line width 0.0015, both fractions of the image size,
                    // giving fine, tightly packed lines.
                    gpuImage.setFilter(new GPUImageCrosshatchFilter(0.015f, 0.0015f));
                }
                if (type == 8) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "油画");
                    gpuImage.setFilter(new GPUImageKuwaharaFilter());
                }
                if (type == 9) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "碳化");
                    gpuImage.setFilter(new GPUImageSobelEdgeDetectionFilter());
                }
                if (type == 10) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "线稿");
                    GPUImageSobelThresholdFilter filter = new GPUImageSobelThresholdFilter();
                    // Overrides the filter's own edge threshold with 0.8.
                    filter.setThreshold(0.8F);
                    gpuImage.setFilter(filter);
                }
                if (type == 11) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "素描");
                    gpuImage.setFilter(new GPUImageSketchFilter());
                }
                if (type == 12) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "剪影");
                    gpuImage.setFilter(new GPUImageLuminanceThresholdFilter());
                }
                if (type == 13) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "晕影");
                    // Vignette centred on the middle of the image (0.5, 0.5) in black, starting
                    // its fade at 0.4 and reaching full strength at 0.75 of the distance from the
                    // centre.
                    gpuImage.setFilter(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f),
                            new float[]{0.0f, 0.0f, 0.0f}, 0.4F, 0.75F));
                }
                if (type == 14) {
                    UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "反色");
                    gpuImage.setFilter(new GPUImageColorInvertFilter());
                }
                // Renders whichever filter the type set above onto the image set at the top of
                // this case.
                newBitmap = gpuImage.getBitmapWithFilterApplied();
                break;
            // Cases 3 and 2 never touch gpuImage, so the field stays null if only these types are
            // used.
            case 3:
                //二值化
                UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "二值化");
                newBitmap = ImageOpencvChangeUtils.getThresholdWith127(bitmap);
                break;
            case 2:
                //文字增强 局部二值
                UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "文字增强");
                newBitmap = ImageOpencvChangeUtils.getAdaptiveThreshold(bitmap);
                break;
            default:
                //原图
                UMengEvent.onEvent("ANDROID_IMAGE_PUZZLE_FILTER", "原图");
                // RGB_565 has no alpha channel, so transparency in the input is dropped; the copy
                // is mutable.
                newBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                break;
        }
        return newBitmap;
    }
}
