/*
 * Cleans up photographed document images with OpenCV on Android. A Bitmap becomes a Mat. It may
 * then be flattened against an estimated background, gamma-adjusted and stripped of red, blue or
 * non-neutral pixels by HSV masks. Last, it is turned into a black-and-white Bitmap by adaptive or
 * fixed thresholding. The main path runs from changeBitmap through getBlackAndWhiteBitmap,
 * reduceBackGroundMat2, gamma and clearRedAndBlue to adaptiveThreshold; the other public methods
 * are shorter mixes of the same steps. The class holds no state; its static initializer loads the
 * OpenCV native library that every Mat operation here depends on.
 */
package org.opencv.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import static org.opencv.core.Core.meanStdDev;
import static org.opencv.imgproc.Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C;
import static org.opencv.imgproc.Imgproc.COLOR_RGB2HSV;
import static org.opencv.imgproc.Imgproc.COLOR_RGBA2RGB;
import static org.opencv.imgproc.Imgproc.THRESH_BINARY;
import static org.opencv.imgproc.Imgproc.adaptiveThreshold;
import static org.opencv.imgproc.Imgproc.cvtColor;
import static org.opencv.imgproc.Imgproc.erode;
import static org.opencv.imgproc.Imgproc.getStructuringElement;
import static org.opencv.imgproc.Imgproc.threshold;

/**
 * Static helpers only; the static block below runs when the class is first used, so the native
 * library is loaded before any method builds a Mat.
 */
public final class ImageOpencvChangeUtils {
    public static Bitmap changeBitmap(String picPath, int changeValue, boolean isClearRed, boolean isClearBlue, boolean isClearBlack) {
        // Path overload that fills in the default adaptive block size of 45;
        // BitmapFactory.decodeFile gives null when the file cannot be decoded, and that null is
        // passed on.
        return changeBitmap(BitmapFactory.decodeFile(picPath), changeValue, 45, isClearRed, isClearBlue, isClearBlack);
    }

    /**
     * Builds a per-pixel colour mask rather than a cleaned image: dst starts as all-zero RGBA, and
     * each pixel whose HSV values fall in a selected range is set to opaque white. Hue uses
     * OpenCV's 8-bit 0–180 scale, so the red upper bound of 255 reaches no further than 180. When
     * isClearBlack is set, the red and blue flags are ignored.
     */
    private static Mat clearBitmap(Bitmap bitmap, boolean isClearRed, boolean isClearBlue, boolean isClearBlack) {
        Mat temp = new Mat();
        Mat hsv = new Mat();
        Utils.bitmapToMat(bitmap, temp);
        cvtColor(temp, hsv, COLOR_RGB2HSV);
        int rows = hsv.rows(), cols = hsv.cols();
        Mat dst = Mat.zeros(rows, cols, CvType.CV_8UC4);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                double[] hsvInfo = hsv.get(row, col);
                double hInfo = hsvInfo[0];
                double sInfo = hsvInfo[1];
                double vInfo = hsvInfo[2];
                double[] white = new double[]{255, 255, 255, 255};
                //清除底色
                if (isClearBlack) {//去除黑色底色
                    // Marks pixels that are neither dark (V 0–46) nor grey (S up to 43 with V
                    // 46–220). For example H 60, S 100, V 150 turns white in the mask, while S 20,
                    // V 100 stays zero.
                    if (!(vInfo >= 0 && vInfo <= 46) && !(sInfo >= 0 && sInfo <= 43 && vInfo >= 46 && vInfo <= 220)) {
                        dst.put(row, col, white);
                    }
                } else {
                    if (isClearRed) {//清除红色
                        // Red wraps around the hue circle, so it needs two bands, 0–10 and 156
                        // upward; the S ≥ 43 and V ≥ 46 test below rejects greyish and dark pixels
                        // whose hue says little.
                        if ((hInfo >= 0 && hInfo <= 10) || (hInfo >= 156 && hInfo <= 255)) {
                            if (sInfo >= 43 && vInfo >= 46) {
                                dst.put(row, col, white);
                            }
                        }
                    }
                    if (isClearBlue) {//清除蓝色
                        // Blue is the single hue band 100–124 with the same saturation and value
                        // floor as red.
                        if (hInfo <= 124 && hInfo >= 100) {
                            if (sInfo >= 43 && vInfo >= 46) {
                                dst.put(row, col, white);
                            }
                        }
                    }
                }
            }
        }
        return dst;

    }

    /**
     * 清除蓝色
     *
     * @param image 输入图片
     * @return 清除蓝色后的图片
     */
    public static Mat clearBlue(Mat image) {
        // Pixels with H 78–130, S ≥ 55 and V ≥ 10 form the mask. They are painted HSV (0,0,255),
        // which is RGB white after conversion, and Core.add saturates at 255, so masked pixels end
        // up white while the zeros elsewhere in result leave the image as it was.
        Mat result = new Mat();

        Mat hsv = new Mat();
        // Converts the caller's Mat to three-channel RGB in place, so the argument is changed by
        // this call; the final add needs image and result to match in size and channel count.
        cvtColor(image, image, COLOR_RGBA2RGB);
        cvtColor(image, hsv, COLOR_RGB2HSV);


        //去除蓝色
        Mat Lower2 = new Mat();
        Core.inRange(hsv, new Scalar(78, 55, 10), new Scalar(130, 255, 255), Lower2);//上下边界，得到蓝色的二值图
        Mat white = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
        white.copyTo(result, Lower2);

        Imgproc.cvtColor(result, result, Imgproc.COLOR_HSV2RGB);

        Core.add(image, result, result);

        return result;
    }

    /**
     * 清除红色
     *
     * @param image 输入图片
     * @return 清除红色后的图片
     */
    public static Mat clearRed(Mat image) {
        Mat result = new Mat();

        Mat hsv = new Mat();
        cvtColor(image, image, COLOR_RGBA2RGB);
        cvtColor(image, hsv, COLOR_RGB2HSV);

        //消除红色
        Mat Lower1 = new Mat();
        Mat Lower3 = new Mat();
        Mat Lower = new Mat();
        // First red band: H 0–10 with S ≥ 50 and V ≥ 143, so darker reds stay in the image.
        Core.inRange(hsv, new Scalar(0, 50, 143), new Scalar(10, 255, 255), Lower1);//上下边界，得到红色的二值图
        // The second band H 156–180 starts at S 0, so any bright pixel with hue there counts,
        // however grey. The two bands share no hue, so the xor below gives the same union an or
        // would.
        Core.inRange(hsv, new Scalar(156, 0, 136), new Scalar(180, 255, 255), Lower3);
        // 将两种边界找到的红色二值图合二为一
        Core.bitwise_xor(Lower1, Lower3, Lower);
        Mat white = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
        white.copyTo(result, Lower);

        Imgproc.cvtColor(result, result, Imgproc.COLOR_HSV2RGB);

        Core.add(image, result, result);

        return result;
    }

    /**
     * 清除指定的颜色
     *
     * @param image 输入图片
     * @return 清除指定的颜色后的图片
     */
    public static Mat clearColor(Mat image) {
        Mat result = new Mat();

        Mat hsv = new Mat();
        cvtColor(image, image, COLOR_RGBA2RGB);
        cvtColor(image, hsv, COLOR_RGB2HSV);

        Mat Lower = new Mat();
        // Any pixel with saturation of at least 1 counts as coloured, so only exactly neutral
        // pixels keep their value; RGB (200,200,201), for example, has S of about 1 and is
        // whitened.
        Core.inRange(hsv, new Scalar(0, 1, 0), new Scalar(180, 255, 255), Lower);//上下边界，得到彩色的二值图

        Mat white = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
        white.copyTo(result, Lower);

        cvtColor(result, result, Imgproc.COLOR_HSV2RGB);

        Core.add(image, result, result);

        return result;
    }

    /**
     * 清除红色和蓝色的印章
     *
     * @param image        bitmap
     * @param isClearRed   是否清除红色
     * @param isClearBlue  是否清除蓝色
     * @param isClearBlack 是否清除黑色
     * @return Mat
     */
    public static Mat clearRedAndBlue(Mat image, boolean isClearRed, boolean isClearBlue, boolean isClearBlack) {
        // With no flag set the input is returned untouched, without the in-place RGBA-to-RGB
        // conversion done on the other branch.
        boolean isChange = isClearRed || isClearBlue || isClearBlack;
        Mat result;
        if (isChange) {
            try {
                // result is shared by the blue and red steps: each copyTo paints its own mask onto
                // the same Mat, so with both flags the whitened area is the union of the two
                // masks.
                result = new Mat();
                Mat hsv = new Mat();
                cvtColor(image, image, COLOR_RGBA2RGB);
                Imgproc.cvtColor(image, hsv, Imgproc.COLOR_RGB2HSV);

                if (isClearBlue) {
                    //消除蓝色
                    Mat temp = new Mat();

                    Core.inRange(hsv, new Scalar(78, 55, 10), new Scalar(130, 255, 255), temp);//上下边界，得到蓝色的二值图

                    Mat white = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
                    white.copyTo(result, temp);
                }
                if (isClearRed) {
                    //消除红色
                    Mat lower1 = new Mat();
                    Mat lower3 = new Mat();
                    Mat temp = new Mat();

                    // The red bands here are wider than in clearRed: H 0–15 and 150–180.
                    Core.inRange(hsv, new Scalar(0, 50, 143), new Scalar(15, 255, 255), lower1);//上下边界，得到红色的二值图
                    Core.inRange(hsv, new Scalar(150, 0, 136), new Scalar(180, 255, 255), lower3);
                    // 将两种边界找到的红色二值图合二为一
                    Core.bitwise_xor(lower1, lower3, temp);

                    Mat white = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
                    white.copyTo(result, temp);
                }

                // Black, white (S ≤ 30, V ≥ 221) and grey (S ≤ 43, V 43–220) are joined and then
                // inverted. The mask therefore covers every pixel outside those three sets, mostly
                // coloured ones, and those are whitened.
                if (isClearBlack) {
                    // 清除黑色时丢弃前面红色、蓝色的结果
                    result = new Mat();
                    Mat hsv_l = new Mat();//黑色
                    Mat hsv_h = new Mat();//白色
                    Mat hsv_g = new Mat();//灰色

                    Core.inRange(hsv, new Scalar(0, 0, 0), new Scalar(180, 255, 46), hsv_l);
                    Core.inRange(hsv, new Scalar(0, 0, 221), new Scalar(180, 30, 255), hsv_h);
                    Core.inRange(hsv, new Scalar(0, 0, 43), new Scalar(180, 43, 220), hsv_g);

                    Mat temp = new Mat();
                    // hsv_l stops at V 46 and hsv_h starts at V 221, so this xor acts as their
                    // union.
                    Core.bitwise_xor(hsv_l, hsv_h, temp);

                    Mat temp1 = new Mat();
                    // hsv_l and hsv_g overlap at V 43–46 with S ≤ 43. The or keeps those pixels in
                    // the mask, so after the not below they are left as they are.
                    Core.bitwise_or(temp, hsv_g, temp1);

                    Mat temp2 = new Mat();
                    Core.bitwise_not(temp1, temp2);

                    Mat white = new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255));
                    white.copyTo(result, temp2);
                }

                // Back to RGB so the white paint matches the image; result is zero outside the
                // masks, so the saturating add changes only masked pixels.
                Imgproc.cvtColor(result, result, Imgproc.COLOR_HSV2RGB);

                Core.add(image, result, result);
            } catch (Exception e) {
                // On any OpenCV failure the input is returned, possibly already converted to RGB
                // by the step above.
                e.printStackTrace();
                return image;
            }
        } else {
            result = image;
        }
        return result;
    }

    /**
     * 伽马变换
     *
     * @param src 输入图片
     * @param c   伽马值，像素值取 1/c 次幂
     * @return 伽马变换后的图片
     */
    public static Mat gamma(Mat src, float c) {
        // convertTo takes only the depth from this type value, so the channel count of src is
        // kept.
        int depth = src.type();
        Mat corret = new Mat();
        //将Mat像素类型转为double类型
        src.convertTo(corret, CvType.CV_64F, 1.0 / 255, 0);

        // Pixels are scaled to 0–1 first so the power keeps them in range. For c = 0.5 the
        // exponent is 2: 128 becomes 0.502, then 0.252, then 64 after scaling back, so midtones
        // darken while 0 and 255 stay fixed.
        Core.pow(corret, 1 / c, corret);


        Mat unit8Mat = new Mat();
        // 浮点型转回原类型
        corret.convertTo(unit8Mat, depth, 255, 0);

        return unit8Mat;
    }

    //自适应阈值，二值化
    public static Bitmap getAdaptiveThreshold(Mat image) {
        Bitmap bitmap = null;
        // reduceBackGroundMat yields an 8-bit three-channel image, which the grey conversion below
        // takes as input.
        Mat src = reduceBackGroundMat(image);
        Mat grayImage = new Mat();
        Mat dstImage = new Mat();

        cvtColor(src, grayImage, Imgproc.COLOR_BGR2GRAY);
        // A pixel turns white when it exceeds the Gaussian-weighted mean of its 45×45
        // neighbourhood minus 9, and black otherwise, so strokes darker than their surroundings
        // become black.
        adaptiveThreshold(grayImage, dstImage, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, 9);

        //减少红色和黄色的文件的干扰
        Mat element = getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
        erode(dstImage, dstImage, element);


        bitmap = Bitmap.createBitmap(dstImage.cols(), dstImage.rows(), android.graphics.Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dstImage, bitmap);
        return bitmap;
    }

    /**
     * Same pipeline with the subtracted constant as a parameter; a larger i lowers each local
     * threshold, so fewer pixels turn black. Any exception returns the input bitmap itself.
     */
    public static Bitmap getAdaptiveThreshold(Bitmap bitmap, int i) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Mat mat = bitmapToMat(bitmap);
            Mat src = reduceBackGroundMat(mat);
            Mat grayImage = new Mat();
            Mat dstImage = new Mat();

            cvtColor(src, grayImage, Imgproc.COLOR_BGR2GRAY);
            adaptiveThreshold(grayImage, dstImage, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, i);

            //减少红色和黄色的文件的干扰
            Mat element = getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
            erode(dstImage, dstImage, element);

            // Sized from the input bitmap, which matches dstImage because every step keeps the
            // image size.
            Bitmap newBitmap = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dstImage, newBitmap);
            return newBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * 按宽高比计算阈值后做自适应阈值二值化
     *
     * @param bmp 需要计算的图片
     * @return 二值化后的图片，阈值最大为 40
     */
    public static Bitmap getAdaptiveThreshold(Bitmap bmp) {
        // percent is width over height. Example: 1000×4000 gives 0.25, inside the narrow band, so
        // 0.25 / 0.016 truncates to 15; 3000×4000 gives 0.75 / 0.02 = 37; any landscape image
        // reaches the cap of 40.
        float percent = bmp.getWidth() * 1F / bmp.getHeight();
        float cur;
        if (percent < 0.3f && percent > 0.1f) {
            cur = 0.016f;
        } else {
            cur = 0.02f;
        }

        int percentCur = (int) (percent / cur);//阈值
        if (percentCur > 40) {
            percentCur = 40;
        }
        // The value goes in as the constant subtracted from the local mean, not as an absolute
        // grey level.
        return ImageOpencvChangeUtils.getAdaptiveThreshold(bmp, percentCur);
    }

    /**
     * bitmap转换为mat
     *
     * @param bitmap 原始位图
     * @return Mat格式图片
     */
    public static Mat bitmapToMat(Bitmap bitmap) {
        Mat dst = new Mat();
        //bitmap不可为空
        Utils.bitmapToMat(bitmap, dst, true);
        return dst;
    }

    static {
        // Runs once, on first use of the class.
        System.loadLibrary("opencv_java4");
    }

    public static Mat reduceBackGroundMat(Mat image) {
        // Evens out lighting by estimating a smooth background and dividing the image by it, so
        // paper areas come out near white. Edges found on a sharpened grey copy keep strokes out
        // of that estimate.
        Mat result = new Mat();

        //高斯去噪
        Imgproc.GaussianBlur(image, result, new Size(3, 3), 0);

        //图像锐化
        Mat sharpenMat = new Mat();
        Imgproc.cvtColor(result, sharpenMat, Imgproc.COLOR_RGB2GRAY);
        //（对应中心像素 =  中心像素 * 5 ）周边像素像素 * -1）
        Mat sharpenMatKernel = new Mat(3, 3, CvType.CV_32F, new Scalar(0));
        // / 定义掩码来做锐化操作
        sharpenMatKernel.put(0, 1, -1f);
        sharpenMatKernel.put(1, 0, -1f);
        sharpenMatKernel.put(1, 2, -1f);
        sharpenMatKernel.put(2, 1, -1f);
        // The kernel weights sum to 1 (5 minus four 1s), so flat areas keep their level and only
        // differences from the four neighbours are amplified.
        sharpenMatKernel.put(1, 1, 5f);
        // / 对图像进行卷积运算
        Imgproc.filter2D(sharpenMat, sharpenMat, -1, sharpenMatKernel);

        //边缘检测
        Mat edges = new Mat();
        // / 使用 Canny 算子
        Imgproc.Canny(sharpenMat, edges, 85, 255);

        Mat element = getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        // Dilate, erode, dilate with a 3×3 square first closes small gaps in the Canny edges, then
        // thickens them by a pixel; the result is the mask used by copyTo below.
        Imgproc.dilate(edges, sharpenMat, element, new Point(-1, -1), 1);
        Imgproc.erode(sharpenMat, sharpenMat, element, new Point(-1, -1), 1);
        Imgproc.dilate(sharpenMat, sharpenMat, element, new Point(-1, -1), 1);

        //底色检测
        Mat background = new Mat();
        Mat dst2 = new Mat();
        Mat tmp1 = new Mat();
        Mat tmp2 = new Mat();
        Mat newDst = new Mat();

        //均值模糊
        Imgproc.blur(image, background, new Size(101, 101));
        // / 在固定了权值后，权值之和小于1的话，那么图像会变暗，反之图像会变亮
        Core.addWeighted(background, 0.5, image, 0.5, 0, dst2);
        // Where the edge mask is set, dst2 takes the pure blurred background; elsewhere it is the
        // half-and-half mix of background and image.
        background.copyTo(dst2, sharpenMat);

        //高斯模糊
        Imgproc.GaussianBlur(dst2, dst2, new Size(3, 3), 0);

        //图片除法
        image.convertTo(tmp1, CvType.CV_32FC3, 1.0f / 255);
        dst2.convertTo(tmp2, CvType.CV_32FC3, 1.0f / 255);
        // Per-pixel ratio of image to estimate: a pixel of 50 over an estimate of 200 gives 0.25
        // and ends near 64, and a pixel equal to its estimate gives 1.0 and ends at 255. Ratios
        // above 1 saturate to 255 in the 8-bit conversion below.
        Core.divide(tmp1, tmp2, newDst);

        //光照纠正
        Mat whiteBalanceMat = new Mat();
        newDst.convertTo(whiteBalanceMat, CvType.CV_8UC3, 255);

        return whiteBalanceMat;
    }


    public static Mat reduceBackGroundMat2(Mat image) {
        // Same background division as reduceBackGroundMat, but without the first 3×3 blur or grey
        // conversion: sharpening runs on the image's own channels, and the background comes from a
        // larger 131×131 box blur, a smoother estimate.
        Mat unsharpenMat = new Mat();

        //图像锐化  (对应中心像素 =  中心像素 * 5 - （周边像素像素 * 1）)
        //3x3模板卷积核
        Mat unsharpenMatKernel = new Mat(3, 3, CvType.CV_32F, new Scalar(0));
        // / 定义掩码来做锐化操作
        unsharpenMatKernel.put(0, 1, -1f);
        unsharpenMatKernel.put(1, 0, -1f);
        unsharpenMatKernel.put(1, 2, -1f);
        unsharpenMatKernel.put(2, 1, -1f);
        unsharpenMatKernel.put(1, 1, 5f);
        // / 对图像进行卷积运算
        Imgproc.filter2D(image, unsharpenMat, -1, unsharpenMatKernel);

        //边缘检测
        Mat edges = new Mat();
        // 使用 Canny 算子
        Imgproc.Canny(unsharpenMat, edges, 85, 255);
        Mat element = getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        // Same closing-then-dilation as in reduceBackGroundMat; it overwrites the sharpened image,
        // whose only remaining use was the edge detection.
        Imgproc.dilate(edges, unsharpenMat, element, new Point(-1, -1), 1);
        Imgproc.erode(unsharpenMat, unsharpenMat, element, new Point(-1, -1), 1);
        Imgproc.dilate(unsharpenMat, unsharpenMat, element, new Point(-1, -1), 1);

        //底色检测
        Mat background = new Mat();
        Mat dst2 = new Mat();
        Mat tmp1 = new Mat();
        Mat tmp2 = new Mat();
        Mat newDst = new Mat();

        //均值模糊
        Imgproc.blur(image, background, new Size(131, 131));
        // / 在固定了权值后，权值之和小于1的话，那么图像会变暗，反之图像会变亮
        Core.addWeighted(background, 0.5, image, 0.5, 0, dst2);
        //generate unsharpenMat mask
        background.copyTo(dst2, unsharpenMat);

        //gaussian blur filter
        Imgproc.GaussianBlur(dst2, dst2, new Size(3, 3), 0);

        //光学校准
        //divide
        image.convertTo(tmp1, CvType.CV_32FC3, 1.0f / 255);
        dst2.convertTo(tmp2, CvType.CV_32FC3, 1.0f / 255);
        Core.divide(tmp1, tmp2, newDst);

        //convert color space , white balance
        Mat whiteBalanceMat = new Mat();
        newDst.convertTo(whiteBalanceMat, CvType.CV_8UC3, 255);

        return whiteBalanceMat;
    }

    public static Bitmap getBlackAndWhiteBitmap(Mat image, Mat hsv, int thresholdValue, int pixelSize, boolean isClearRed, boolean isClearBlue, boolean isClearBlack) {
        // Main cleaning path: background division, gamma 0.5, colour clearing, grey, then adaptive
        // threshold with block pixelSize and constant thresholdValue. adaptiveThreshold needs an
        // odd block size above 1; changeBitmap makes the size odd before calling.
        Bitmap bitmap = null;
        try {
            Mat src = reduceBackGroundMat2(image);
            // Normalised values are squared here, so a background level of 200 drops to about 157
            // and faint strokes darken before thresholding.
            src = gamma(src, 0.5f);
            Mat grayImage = new Mat();
            try {
                Mat dst = ImageOpencvChangeUtils.clearRedAndBlue(src, isClearRed, isClearBlue, isClearBlack);
                cvtColor(dst, grayImage, Imgproc.COLOR_BGR2GRAY);
            } catch (Exception e) {
                e.printStackTrace();
                // If clearing fails on the processed image, it is retried on the raw input,
                // without background division or gamma.
                Mat dst = ImageOpencvChangeUtils.clearRedAndBlue(image, isClearRed, isClearBlue, isClearBlack);
                cvtColor(dst, grayImage, Imgproc.COLOR_BGR2GRAY);
            }

            //提升亮度，去除底色噪声
            Mat dstImage = new Mat();

            adaptiveThreshold(grayImage, dstImage, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, pixelSize, thresholdValue);

            //减少黄色、红色的噪点
            Mat element = getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
            erode(dstImage, dstImage, element);

            // ARGB_4444 takes 16 bits per pixel, half of ARGB_8888, and the 0 and 255 of a binary
            // image survive its 4-bit channels exactly.
            bitmap = Bitmap.createBitmap(dstImage.cols(), dstImage.rows(), android.graphics.Bitmap.Config.ARGB_4444);
            Utils.matToBitmap(dstImage, bitmap);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Failure yields null here, whereas the overload below falls back to the input image.
            return null;
        }
    }

    public static Bitmap getBinaryBitmap(Bitmap bitmap) {
        // Same steps as getAdaptiveThreshold(bitmap, 9), except that Utils.bitmapToMat runs
        // without un-premultiplying alpha; failure returns the input bitmap.
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Mat mat = new Mat(width, height, CvType.CV_8UC4);
            Utils.bitmapToMat(bitmap, mat);
            Mat dstMat = ImageOpencvChangeUtils.reduceBackGroundMat(mat);
            Mat grayImage = new Mat();
            Mat dstImage = new Mat();
            cvtColor(dstMat, grayImage, Imgproc.COLOR_BGR2GRAY);
            adaptiveThreshold(grayImage, dstImage, 255, ADAPTIVE_THRESH_GAUSSIAN_C, THRESH_BINARY, 45, 9);

            //减少黄色、红色的噪点
            Mat element = getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
            erode(dstImage, dstImage, element);

            Bitmap dst = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dstImage, dst);
            return dst;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    public static Bitmap getBinaryBitmap(Bitmap bitmap, int thresholdValue) {
        // Skips background division: the grey image gets a 5×5 Gaussian blur and is compared with
        // the plain 45×45 mean minus thresholdValue.
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Mat mat = new Mat(width, height, CvType.CV_8UC4);
            Utils.bitmapToMat(bitmap, mat);
            Mat grayImage = new Mat();
            cvtColor(mat, grayImage, Imgproc.COLOR_BGR2GRAY);
            Mat dstImage = new Mat();
            Imgproc.GaussianBlur(grayImage, dstImage, new Size(5, 5), 0, 0, Core.BORDER_DEFAULT);
            adaptiveThreshold(dstImage, dstImage, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, THRESH_BINARY, 45, thresholdValue);

            Mat element = getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
            erode(dstImage, dstImage, element);

            Bitmap dst = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dstImage, dst);
            return dst;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    public static Bitmap getBlackAndWhiteBitmap(Mat image, boolean converColor, int thresholdValue, int pixelSize, boolean isClearRed, boolean isClearBlue, boolean isClearBlack) {
        // Differs from the other getBlackAndWhiteBitmap in two ways: gamma runs inside the inner
        // try, so the retry uses the background-divided image without gamma, and an outer failure
        // returns the input image as a bitmap instead of null.
        Bitmap bitmap = null;
        try {
            Mat src = reduceBackGroundMat2(image);
            Mat grayImage = new Mat();
            try {
                Mat dst = ImageOpencvChangeUtils.clearRedAndBlue(gamma(src, 0.5f), isClearRed, isClearBlue, isClearBlack);
                cvtColor(dst, grayImage, Imgproc.COLOR_BGR2GRAY);
            } catch (Exception e) {
                e.printStackTrace();
                Mat dst = ImageOpencvChangeUtils.clearRedAndBlue(src, isClearRed, isClearBlue, isClearBlack);
                cvtColor(dst, grayImage, Imgproc.COLOR_BGR2GRAY);
            }

            //提升亮度，去除底色噪声
            Mat dstImage = new Mat();

            adaptiveThreshold(grayImage, dstImage, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, pixelSize, thresholdValue);

            //减少黄色、红色的噪点
            Mat element = getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
            erode(dstImage, dstImage, element);

            bitmap = Bitmap.createBitmap(dstImage.cols(), dstImage.rows(), android.graphics.Bitmap.Config.ARGB_4444);
            Utils.matToBitmap(dstImage, bitmap);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return matToBitmap(image);
        }
    }


    public static Bitmap getThresholdBitmap(Bitmap bitmap) {
        // Converts with alpha un-premultiplied, then thresholds through the Mat overload.
        return getThresholdBitmap(bitmapToMat(bitmap));
    }

    public static Bitmap getRotationBitmap(Bitmap bitmap, float angle) {
        // Rotates about the image centre by angle degrees, counter-clockwise for positive values
        // in OpenCV, and sizes the output to the rotated rectangle's bounding box so no corner is
        // cut off.
        Mat mat = bitmapToMat(bitmap);
        Mat dst_mat = new Mat();
        Point center = new Point(mat.cols() / 2, mat.rows() / 2);
        Mat rot_mat = Imgproc.getRotationMatrix2D(center, (double) angle, 1.0D);
        Rect rotBox = (new RotatedRect(center, mat.size(), (double) angle)).boundingRect();
        // 平移旋转结果，使其完整落在外接矩形内
        rot_mat.put(0, 2, new double[]{rot_mat.get(0, 2)[0] + (rotBox.width / 2 - center.x)});
        rot_mat.put(1, 2, new double[]{rot_mat.get(1, 2)[0] + (rotBox.height / 2 - center.y)});
        Imgproc.warpAffine(mat, dst_mat, rot_mat, rotBox.size());
        return matToBitmap(dst_mat);
    }

    public static Bitmap getBrightBitmap(Bitmap bitmap,int alpha,int beta) {
        //创建Mat
        Mat mat =new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        //把bitmap转成Mat
        Utils.bitmapToMat(bitmap, mat);
        //把Mat的像素数据，根据alpha改变对比度，根据beta改变亮度，然后放回到mat
        mat.convertTo(mat, mat.type(),alpha,beta);
        Bitmap dst = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        //把mat转成bitmap
        Utils.matToBitmap(mat, dst);
        return dst;
    }

    public static Bitmap getThreshold(Bitmap bitmap,int thresholdValue) {
        Mat grayMat = new Mat();
        Mat threMat = new Mat();
        Utils.bitmapToMat(bitmap, grayMat, true);
        cvtColor(grayMat, grayMat, Imgproc.COLOR_BGR2GRAY); //灰色处理
        // Fixed global threshold: grey values above thresholdValue become 255, the rest 0; RGB_565
        // has no alpha channel but holds 0 and 255 exactly.
        threshold(grayMat, threMat,thresholdValue, 255, Imgproc.THRESH_BINARY);
        Bitmap threBitmap = Bitmap.createBitmap(threMat.cols(), threMat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(threMat, threBitmap);
        return threBitmap;
    }

    public static Bitmap getThreadBitmap(Bitmap bitmap) {
        //创建Mat
        Mat mSrcMat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        //把bitmap转成Mat
        Utils.bitmapToMat(bitmap, mSrcMat);
        //把Mat转灰度图
        Mat mGrayMat = new Mat();
        Imgproc.cvtColor(mSrcMat,mGrayMat,Imgproc.COLOR_BGR2GRAY);
        MatOfDouble mean =new MatOfDouble();
        MatOfDouble stddev =new MatOfDouble();
        //得到灰度图的标准偏差和均值
        Core.meanStdDev(mGrayMat, mean, stddev);
        //标准偏差
        double std= stddev.get(0,0)[0];
        //均值
        double m=mean.get(0,0)[0];
        //计算自适应阈值
        double threshold;
        // Threshold from the grey mean and deviation: mean 180 with deviation 40 gives 180 − 40 +
        // 10 = 150, while mean 30 with deviation 50 falls back to the mean, 30.
        if (m > std) {
            threshold = m - std + 10;
        }
        else{
            threshold = m;
        }
        //把灰度图根据自适应阈值作二值化
        Mat mThreshold=new Mat();
        Imgproc.threshold(mGrayMat, mThreshold,threshold, 255, Imgproc.THRESH_BINARY);
        //再转Bitmap
        Bitmap dst = Bitmap.createBitmap(mThreshold.cols(), mThreshold.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mThreshold, dst);
        return dst;
    }

    public static Bitmap getThresholdWith127(Bitmap bitmap) {
        Mat grayMat = new Mat();
        Mat threMat = new Mat();
        Utils.bitmapToMat(bitmap, grayMat, true);
        cvtColor(grayMat, grayMat, Imgproc.COLOR_BGR2GRAY); //灰色处理
        // Fixed level chosen by Android version: 145 on API 28 (P) and above, 127 below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            threshold(grayMat, threMat, 145, 255, Imgproc.THRESH_BINARY);
        } else {
            threshold(grayMat, threMat, 127, 255, Imgproc.THRESH_BINARY);
        }
        Bitmap threBitmap = Bitmap.createBitmap(threMat.cols(), threMat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(threMat, threBitmap);
        return threBitmap;
    }


    /**
     * Mat转 Bitmap
     *
     * @param srcMat mat
     * @return bitmap
     */
    public static Bitmap matToBitmap(Mat srcMat) {
        // Output size follows the Mat; Utils.matToBitmap accepts 8-bit Mats with one, three or
        // four channels.
        Bitmap bitmap = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), android.graphics.Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(srcMat, bitmap);
        return bitmap;
    }

    /**
     * 阈值二值化
     *
     * @param image 原始图像
     * @return 二值化后的图片
     */
    public static Bitmap getThresholdBitmap(Mat image) {
        Bitmap bitmap = null;
        Mat grayImage = new Mat();
        Mat dstImage = new Mat();
        MatOfDouble mean = new MatOfDouble();//均值
        MatOfDouble sd = new MatOfDouble();//标准偏差
        double m;
        double s;
        double meanM;
        double thresholdValue = 0;
        cvtColor(image, grayImage, Imgproc.COLOR_BGR2GRAY);

        meanStdDev(grayImage, mean, sd);
        m = mean.get(0, 0)[0];//获取均值
        s = sd.get(0, 0)[0];//获取标准偏差
        meanM = m - s;
        // Example: mean 150 with deviation 40 gives 150 − 40 + 15 = 125. The computed value can be
        // 0 only when the mean is 0, an all-black grey image, which is returned without
        // thresholding.
        if (meanM > 0) {
            thresholdValue = meanM + 15;
        } else {
            thresholdValue = m;
        }
        if (thresholdValue == 0) {
            bitmap = matToBitmap(image);
            return bitmap;
        }
        Log.e("--->","-getThresholdBitmap---->" + thresholdValue);
        // From here the level applied is the fixed 75; the computed value decides only the early
        // return above and what is logged.
        thresholdValue =75;
        threshold(grayImage, dstImage, thresholdValue, 255, Imgproc.THRESH_BINARY);

        bitmap = Bitmap.createBitmap(dstImage.cols(), dstImage.rows(), android.graphics.Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dstImage, bitmap);
        return bitmap;
    }

    public static Bitmap changeBitmap(String picPath, int changeValue, int blockSize, boolean isClearRed, boolean isClearBlue, boolean isClearBlack) {
        // Path overload with an explicit block size; decoding works as in the shorter path
        // overload.
        return changeBitmap(BitmapFactory.decodeFile(picPath), changeValue, blockSize, isClearRed, isClearBlue, isClearBlack);
    }

    public static Bitmap changeBitmap(Bitmap bitmap, int changeValue, boolean isClearRed, boolean isClearBlue, boolean isClearBlack) {
        // Bitmap overload with the default block size of 45.
        return changeBitmap(bitmap, changeValue, 45, isClearRed, isClearBlue, isClearBlack);
    }

    public static Bitmap changeBitmap(Bitmap bitmap, int thresholdValue, int blockSize, boolean isClearRed, boolean isClearBlue, boolean isClearBlack) {
        Mat image = new Mat();
        Mat hsv = new Mat();
        // Entry to the main path: converts with alpha un-premultiplied and hands an empty hsv Mat
        // to getBlackAndWhiteBitmap.
        Utils.bitmapToMat(bitmap, image, true);
        // 自适应阈值的块大小必须为奇数
        if (blockSize % 2 == 0) {
            // adaptiveThreshold needs an odd block size, so 44 becomes 45 while 45 is left as it
            // is.
            blockSize = blockSize + 1;
        }
        Log.e("------>", "--changeBitmap--->" + thresholdValue + "--------------i");
        return getBlackAndWhiteBitmap(image, hsv, thresholdValue, blockSize, isClearRed, isClearBlue, isClearBlack);
    }


}
