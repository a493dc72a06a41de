/*
 * Turns a label description (an optional background plus text, line, frame and image blocks) into
 * LZO-compressed rows of 1-bit dot data for the printer. getDotArrayFromPixelsForP70S draws each
 * block on its own bitmap with the block's scale and angle. It then rotates and crops that bitmap
 * and merges it onto a label canvas with DARKEN blending. The result is centred in a bitmap
 * _contentMaxByte*8 pixels wide and cut into row batches, and each batch goes through
 * pixelsToByteArray and LZO compression. Each call overwrites the static verticalScale, and it
 * recycles the label's background bitmap and sets it to null.
 */
package com.ixvodor.wewinprinter_api.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.ixvodor.wewinprinter_api.ixvodorPrinterBlockParamHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;

import java.util.ArrayList;

import org.minilzo.common.LZOUtil;

public class CreateP70SDotArray {
    /**
     * Lazily created single instance; volatile lets the double-checked locking in getInstance see
     * a fully built object.
     */
    private volatile static CreateP70SDotArray aInstance = null;
    /**
     * Shared by all callers and overwritten with _verticalScale at the start of every
     * getDotArrayFromPixelsForP70S call, so it holds the scale of the most recent call.
     */
    public static float verticalScale = 1.0f;

    public static CreateP70SDotArray getInstance() {
        // First check skips the lock once the instance exists; the second check inside the lock
        // stops two racing threads from each creating an instance.
        if (aInstance == null) {
            synchronized (CreateP70SDotArray.class) {
                if (aInstance == null) {
                    aInstance = new CreateP70SDotArray();
                }
            }
        }
        return aInstance;
    }

    /**
     * 将每个像素转换为字节数组，以便将图像显示到文本点内容
     *
     * @param pix        每个像素数组
     * @param height     高度
     * @param width      宽度
     * @param maxBytes   每行最大字节数
     * @param leftOffset 左侧偏移值
     * @param rightWidth 有效内容右边界
     * @return 结果数组
     */
    private byte[] pixelsToByteArray(int[] pix, int height, int width, int maxBytes, int leftOffset, int rightWidth) {
        // Clamps the scan window to the row, so columns before 0 or past width are never read.
        if (leftOffset < 0) leftOffset = 0;
        if (rightWidth > width) rightWidth = width;
        // 根据图片的像素信息，设置打印机对应的点数据
        byte[] data = new byte[height * (maxBytes)];
        int color, alpha, red, green, blue, colorInt;
        int offset = 0;
        // Threshold compared against each colour channel; a channel at or above it becomes 0xff,
        // below it becomes 0.
        int clrAvgInt = PrinterMathHelper.dotConvertValue;
        for (int y = 0; y < height; y++) {
            StringBuilder sb = new StringBuilder();
            for (int x = leftOffset; x < rightWidth; x++) {
                if (width * y + x > pix.length) {
                    break;
                }
                // 获取一个像素
                color = pix[width * y + x];
                alpha = (color & 0xff000000) >> 24;
                red = (color & 0x00ff0000) >> 16;
                green = (color & 0x0000ff00) >> 8;
                blue = (color & 0x000000ff) >> 0;
                // Keeps alpha and snaps each channel to 0 or 0xff. For example, with a threshold
                // of 128, 0xFF404040 becomes 0xFF000000, which is printed, while 0xFFC0C0C0
                // becomes 0xFFFFFFFF, opaque white, which is not. A fully transparent black pixel
                // gives 0 and is also not printed.
                colorInt = (alpha << 24) | ((red >= clrAvgInt ? 0xff : 0x0) << 16)
                        | ((green >= clrAvgInt ? 0xff : 0x0) << 8)
                        | ((blue >= clrAvgInt ? 0xff : 0x0) << 0);
                // 透明或白色的像素不打印
                if (0 != colorInt && 0xffffffff != colorInt) {
                    sb.append("1");
                } else {
                    sb.append("0");
                }
                // At the last column of a row, pads a partial group with zeros up to 16 bits so
                // the row's trailing pixels are still written.
                if (x == width - 1 && sb.length() < 16) {
                    int avl = 16 - sb.length();
                    for (int i = 0; i < avl; i++) {
                        sb.append("0");
                    }
                }
                // Each 16 pixels are flushed as two bytes, so leftOffset must sit on a 16-pixel
                // boundary for the byte index below to land on the right pair.
                if (sb.length() == 16) {
                    String firstBits = sb.substring(0, 8);
                    String secondBits = sb.substring(8, 16);
                    int b = 0xFF & Integer.parseInt(firstBits, 2);
                    int c = 0xFF & Integer.parseInt(secondBits, 2);
                    int index = 1;// 索引命令集
                    // Byte count up to and including column x. For example, x=15 gives
                    // ((22/8*8)+1)/8 = 2, and x=95 gives 12.
                    int sn = ((x + 7) / 8 * 8 + 1) / 8;
                    // The two bytes of a group are stored swapped: the first 8 pixels go to the
                    // higher index and the next 8 to the lower. For x=15 that is data[1] and
                    // data[0], and for x=95 data[11] and data[10]. Bytes outside [leftOffset,
                    // rightWidth) stay 0.
                    data[offset + (sn - 1 - index + 1) + maxBytes * y] = (byte) b;// 字节命令集
                    data[offset + (sn - 1 - index) + maxBytes * y] = (byte) c;// 字节命令集
                    sb = new StringBuilder();
                }
            }
        }
        return data;
    }

    /**
     * 根据每个像素转换为字节数组后进行lzo1x压缩
     *
     * @param _labelParam     标签参数
     * @param _labelWidth     标签宽度
     * @param _labelHeight    标签高度
     * @param _labelRotation  标签翻转角度
     * @param _widthScale     水平方向比例
     * @param _verticalScale  垂直方向比例
     * @param _contentMaxByte 内容最大字节长度
     * @return 压缩过后的字节数组
     */
    public ArrayList<ixvodorPrinterByteArrayHelper> getDotArrayFromPixelsForP70S(ixvodorPrinterLabelParamHelper _labelParam,
                                                                               int _labelWidth,
                                                                               int _labelHeight,
                                                                               final int _labelRotation,
                                                                               final float _widthScale,
                                                                               final float _verticalScale,
                                                                               int _contentMaxByte) {
        try {
            // Saves the vertical scale in the shared static field before any drawing.
            verticalScale = _verticalScale;
            ArrayList<ixvodorPrinterByteArrayHelper> newDotPosArray = new ArrayList<>();

            // Pixel width of the final output bitmap: 8 dots per content byte.
            int labelWidthByte = (_contentMaxByte * 8);
            int labelWidthPx;
            // Rotations 1 and 3 (90° and 270°) swap the label's sides. The scaled height becomes
            // the dot-row width and the scaled width becomes the height.
            if (_labelRotation == 1 || _labelRotation == 3) {
                labelWidthPx = PrinterMathHelper.MathFloat(_labelHeight * _widthScale);
                _labelHeight = PrinterMathHelper.MathFloat(_labelWidth * _verticalScale);
            } else {
                labelWidthPx = PrinterMathHelper.MathFloat(_labelWidth * _widthScale);
                _labelHeight = PrinterMathHelper.MathFloat(_labelHeight * _verticalScale);
            }
            // 宽度向上取整为8的倍数，最小为8
            _labelWidth = 8;
            if (labelWidthPx >= 8) {
                if (labelWidthPx % 8 > 0) {
                    // Rounds the width up to a multiple of 8. For example, 203 px gives 8 - 3 +
                    // 203 = 208.
                    _labelWidth = 8 - labelWidthPx % 8 + labelWidthPx;
                } else {
                    _labelWidth = labelWidthPx;
                }
            }
            int leftAvl = 0;
            // Centres the label in the output width. For example, 384 - 208 = 176 gives leftAvl =
            // 88, and rightWidth = 296. A label wider than the output keeps leftAvl at 0.
            if (labelWidthByte > _labelWidth) {
                leftAvl = (labelWidthByte - _labelWidth) / 2;
            }
            int rightWidth = leftAvl + _labelWidth;
            // Grows with each merged block but is not read after the loop.
            int contentHeight = _labelHeight;
            // PaintFlagsDrawFilter(clear, set) clears nothing and turns on anti-alias and bitmap
            // filtering for every draw on a canvas that uses it.
            PaintFlagsDrawFilter pdf = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            Bitmap overlap;
            if (_labelParam.getBackground() != null) {
                int bgWidth = _labelParam.getBackground().getWidth();
                int bgHeight = _labelParam.getBackground().getHeight();
                Bitmap bitmap = _labelParam.getBackground();
                // The background is rotated about its centre by 90° per rotation step. It is then
                // stretched, without filtering, to exactly the label's pixel size.
                int angle = 90 * _labelRotation;
                if (angle != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(angle, (float) bgWidth / 2, (float) bgHeight / 2);
                    bitmap = Bitmap.createBitmap(_labelParam.getBackground(), 0, 0, bgWidth, bgHeight, matrix, false);
                }
                overlap = Bitmap.createScaledBitmap(bitmap, _labelWidth, _labelHeight, false);
            } else {
                // Without a background the label starts as an ARGB bitmap painted white below.
                overlap = Bitmap.createBitmap(_labelWidth, _labelHeight, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(overlap);
            if (_labelParam.getBackground() == null) {
                canvas.drawColor(Color.WHITE);
            } else {
                canvas.drawColor(Color.TRANSPARENT);/* 绘制透明背景色 */
            }
            canvas.setDrawFilter(pdf);
            //逐块进行旋转显示贴纸对象
            for (int i = 0; i < _labelParam.getBlockParamList().size(); i++) {
                //贴纸内容块对象
                ixvodorPrinterBlockParamHelper block = _labelParam.getBlockParamList().get(i);
                //画笔对象
                Paint paint = block.getPaint();
                //块旋转角度
                float angle = (block.getRotation() % 360 + 360) % 360;
                //块宽度
                float blockWidth = block.getWidth();
                //块高度
                float blockHeight = block.getHeight();
                // 记录块位置
                float blockPL = block.getLeft();
                float blockPT = block.getTop();
                //1)并绘制文本位图
                if (block.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    String[] blockTextParamList = block.getBlockTextParamList();
                    if (blockTextParamList == null) continue;
                    // A text block is widened to its widest line so no line is cut off.
                    for (String text : blockTextParamList) {
                        // 获取字体所占宽高尺寸
                        float[] textSize = PrinterMathHelper.getPaintMeasureTextSize(text, block.isVerticalText(), paint);
                        blockWidth = Math.max(blockWidth, textSize[0]);
                    }
                }
                // 取整计算
                int imgWidth = PrinterMathHelper.MathFloat(blockWidth);
                int imgHeight = PrinterMathHelper.MathFloat(blockHeight);
                int blockLeft = PrinterMathHelper.MathFloat(blockPL);
                int blockTop = PrinterMathHelper.MathFloat(blockPT);
                int translateX, translateY;
                // For a label rotated 90° or 270°, the x offset uses the vertical scale and the y
                // offset uses the horizontal scale.
                if (_labelRotation == 1 || _labelRotation == 3) {
                    translateX = PrinterMathHelper.MathFloat(blockLeft * _verticalScale);
                    translateY = PrinterMathHelper.MathFloat(blockTop * _widthScale);
                } else {
                    translateX = PrinterMathHelper.MathFloat(blockLeft * _widthScale);
                    translateY = PrinterMathHelper.MathFloat(blockTop * _verticalScale);
                }
                // Combined angle of label and block. For example, label rotation 1 with a block at
                // 270° gives (90 + 270) % 360 = 0, so the scales are not swapped.
                float tempBlockAngle = (_labelRotation * 90 + angle) % 360;
                int newWidth = 0, newHeight = 0;
                if (tempBlockAngle == 90 || tempBlockAngle == 270) {
                    newWidth = PrinterMathHelper.MathFloat(imgWidth * _verticalScale);
                    newHeight = PrinterMathHelper.MathFloat(imgHeight * _widthScale);
                } else {
                    newWidth = PrinterMathHelper.MathFloat(imgWidth * _widthScale);
                    newHeight = PrinterMathHelper.MathFloat(imgHeight * _verticalScale);
                }

                // A block that scales to zero width or height is skipped entirely.
                if (newWidth > 0 && newHeight > 0) {
                    Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas1 = new Canvas(newBitmap);
                    canvas1.drawColor(Color.TRANSPARENT);/* 绘制透明背景色 */
                    if (tempBlockAngle == 90 || tempBlockAngle == 270) {
                        // Scaling the canvas lets all drawing below use the block's unscaled
                        // coordinates, while the bitmap has its scaled size.
                        canvas1.scale(_verticalScale, _widthScale);
                    } else {
                        canvas1.scale(_widthScale, _verticalScale);
                    }
                    // Text canvases get no filter, so the text paint's anti-alias and dither,
                    // turned off below, keep glyph edges hard for thresholding.
                    if (block.getViewType() != ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                        canvas1.setDrawFilter(pdf);
                    }
                    //根据画笔的位置对象原地再次绘制图形块
                    if (block.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                        try {
                            if (block.getBlockTextParamList() == null) continue;
                            paint.setAntiAlias(false);
                            paint.setDither(false);
                            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                            // 计算要绘制文本的行数
                            int textRows = Math.round(imgHeight / PrinterMathHelper.getPaintMeasureTextSize(block.getBlockTextParamList()[0], block.isVerticalText(), paint)[1]);
                            if (textRows < 1) textRows = 1;
                            if (textRows > block.getBlockTextParamList().length) textRows = block.getBlockTextParamList().length;
                            // Each row gets an equal integer slice of the block height; later rows
                            // move down by this amount through textY.
                            int rowBLHeight = imgHeight / textRows;
                            float textY = 0;
                            // 坐标轴起始位置
                            float textX = 0;
                            // 文字区域
                            Rect targetRect = new Rect(0, 0, imgWidth, rowBLHeight);
                            // Baseline that centres the glyphs vertically in a row. For example, a
                            // 30 px row with ascent -20 and descent 5 gives 15 + 7.5 = 22.5.
                            float baseline = targetRect.height() / 2.0f - (fontMetrics.ascent + fontMetrics.descent) / 2;
                            // 多行循环逐行绘制文本
                            for (int rowIndex = 0; rowIndex < textRows; rowIndex++) {
                                String text = block.getBlockTextParamList()[rowIndex];
                                if (text == null)
                                    continue;
                                boolean showIsHorizontalContent = !block.isVerticalText();
                                if (showIsHorizontalContent) {
                                    float addOffset = 0;
                                    float skewXWidth = 0;
                                    skewXWidth = paint.getTextSkewX();
                                    // Skewed text leans sideways by height*tan(|skew|), so right
                                    // and centre alignment move left by all or half of that
                                    // amount.
                                    if (skewXWidth != 0) {
                                        addOffset = targetRect.height() * (float) Math.tan(Math.abs(paint.getTextSkewX()));
                                    }
                                    // drawText follows the paint's own alignment, so textX is the
                                    // text's right edge for RIGHT and its middle for CENTER; LEFT
                                    // keeps 0.
                                    switch (block.getPaintTextAlign()) {
                                        case LEFT:
                                            break;
                                        case RIGHT:
                                            textX = targetRect.width() - addOffset;
                                            break;
                                        case CENTER:
                                            textX = targetRect.width() / 2.0f - addOffset / 2;
                                            break;
                                    }
                                    float useY = baseline + textY;
                                    canvas1.drawText(text, textX, useY, paint);
                                    if (block.getPaintTextUnderLine()) {
                                        Paint p = new Paint();
                                        p.setStrokeWidth(2.0f); // 定义画笔宽度
                                        float drawX = textX;
                                        switch (block.getPaintTextAlign()) {
                                            case LEFT:
                                                break;
                                            case RIGHT:
                                                // For right or centre alignment the underline start
                                                // is moved back from textX by the full or half text
                                                // width, so the line begins at the text's left edge.
                                                drawX = paint.measureText(text);
                                                drawX = textX - drawX;
                                                break;
                                            case CENTER:
                                                drawX = paint.measureText(text) / 2;
                                                drawX = textX - drawX;
                                                break;
                                        }
                                        // Underline is drawn 2 px above the bottom of the current
                                        // row and spans the measured text width.
                                        canvas1.drawLine(drawX, targetRect.height() + textY - 2, drawX + paint.measureText(text), targetRect.height() + textY - 2, p);
                                    }
                                } else {
                                    float drawX = textX, drawY = textY;
                                    float avlWidth = 0;
                                    // Vertical text is laid out with left alignment. avlWidth
                                    // carries the centre or right offset instead: half or all of
                                    // the space left beside the text.
                                    if (block.getPaintTextAlign() != Paint.Align.LEFT) {
                                        paint.setTextAlign(Paint.Align.LEFT);
                                        if (block.getPaintTextAlign() == Paint.Align.CENTER) {
                                            avlWidth = (imgWidth - PrinterMathHelper.getPaintMeasureTextSize(text, block.isVerticalText(), paint)[0]) / 2;
                                        } else {
                                            avlWidth = imgWidth - PrinterMathHelper.getPaintMeasureTextSize(text, block.isVerticalText(), paint)[0];
                                        }
                                    }
                                    float useY = 0;
                                    canvas1.save();
                                    // Rotating -90° about the start point turns the downward drawY
                                    // steps into a column of characters. The translate moves the
                                    // column back into the bitmap and applies avlWidth.
                                    canvas1.rotate(-90, drawX, drawY);
                                    canvas1.translate(-targetRect.height(), avlWidth);
                                    for (int j = 0; j < text.length(); j++) {
                                        //竖向绘制
                                        // 每个文字所占宽高尺寸
                                        char charItem = text.charAt(j);
                                        float[] charSize = PrinterMathHelper.getPaintMeasureFontSize(charItem, block.isVerticalText(), paint);
                                        // Each character is centred on its own measured height
                                        // charSize[0], and drawY then advances by that height.
                                        baseline = charSize[0] / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
                                        useY = baseline + drawY;
                                        canvas1.drawText(String.valueOf(charItem), drawX, useY, paint);
                                        if (block.getPaintTextUnderLine()) {
                                            Paint p = new Paint();
                                            p.setStrokeWidth(2.0f); // 定义画笔宽度
                                            // For a block at 180° the underline is drawn in the
                                            // reverse direction, from the far end back to drawX.
                                            if (angle == 180) {
                                                canvas1.drawLine(drawX + charSize[1], drawY + charSize[0] - 2, drawX, drawY + charSize[0] - 2, p);
                                            } else {
                                                canvas1.drawLine(drawX, drawY + charSize[0] - 2, drawX + charSize[1], drawY + charSize[0] - 2, p);
                                            }
                                        }
                                        drawY += charSize[0];
                                    }
                                    canvas1.restore();
                                    // Restores the block's own alignment so later rows and later
                                    // uses of this paint see it unchanged.
                                    paint.setTextAlign(block.getPaintTextAlign());
                                }
                                textY += targetRect.height();
                            }
                        } catch (Exception e) {
                            System.out.println("重写文本至图片异常，原因：" + e.toString());
                        }
                    }
                    //2)并绘制 线条、线框 位图
                    if (block.getViewType().toString().endsWith("line")) {
                        try {
                            Paint p = new Paint();
                            p.setStrokeWidth(block.getLineWidth()); // 定义画笔宽度
                            p.setAntiAlias(true); //去锯齿
                            p.setStyle(Paint.Style.STROKE);
                            // Half the stroke width; paths are inset by it so the whole stroke
                            // stays inside the block bitmap.
                            float lineWidth = block.getLineWidth() / 2.0f;
                            Path path = new Path();
                            if (block.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.rectangle_line) {
                                float blockPR = 0 + blockWidth;
                                int right, bottom;
                                // Frame corner inset by half the stroke. For example, a width 100,
                                // height 20 frame with stroke 4 gives right = 98 and bottom = 2 +
                                // 20 - 4 = 18.
                                right = PrinterMathHelper.MathFloat(blockPR - lineWidth);
                                bottom = PrinterMathHelper.MathFloat(lineWidth + blockHeight - lineWidth * 2);
                                path.moveTo(0, lineWidth); // 绘制起始点
                                path.lineTo(right, lineWidth);
                                path.lineTo(right, bottom);
                                path.lineTo(0 + lineWidth, bottom);
                                path.lineTo(0 + lineWidth, lineWidth); // 回到起始点
                            } else {
                                // A plain line is a single horizontal stroke across the block
                                // width, half a stroke below the top.
                                path.moveTo(0, lineWidth); // 绘制起始点
                                path.lineTo(blockWidth + 0, lineWidth);
                            }
                            canvas1.drawPath(path, p);
                        } catch (Exception e) {
                            System.out.println("重绘线、线框至图片异常，原因：" + e.toString());

                        }
                    }
                    //3)并绘制行列块的图片元素内容
                    if (block.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.image) {
                        paint.setStrokeWidth(1);
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.FILL);
                        if (block.getBitmap() != null) {
                            // Works on a mutable copy, so recycling it in the finally block leaves
                            // the block's own bitmap intact.
                            Bitmap bitmap = block.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                            if (bitmap != null) {
                                try {
                                    Matrix m = new Matrix();
                                    m.postScale(1.0f / block.getImageScaleMultiple(), 1.0f / block.getImageScaleMultiple());
                                    float moveX = 0;
                                    // Scales the image down by imageScaleMultiple and centres it.
                                    // For example, a 200 px image in a 100 px block with multiple
                                    // 2 gives moveX = (100 - 100) / 2 = 0.
                                    moveX = (imgWidth - bitmap.getWidth() / block.getImageScaleMultiple()) / 2;
                                    float moveY = 0;
                                    moveY = (imgHeight - bitmap.getHeight() / block.getImageScaleMultiple()) / 2;
                                    m.postTranslate(moveX, moveY);
                                    canvas1.drawBitmap(bitmap, m, paint);
                                    m.postTranslate(-moveX, -moveY);
                                } catch (Exception e) {
                                    System.out.println("重写图像至图片异常，原因：" + e.toString());
                                    // 绘制失败时跳过该块
                                    continue;
                                } finally {
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                        bitmap = null;
                                    }
                                }
                            } else
                                continue;
                        } else
                            continue;
                    }
                    Matrix matrix = new Matrix();
                    // Rotates the finished block about its centre; createBitmap sizes the result
                    // to the rotated bounds.
                    matrix.setRotate(angle, (float) newBitmap.getWidth() / 2, (float) newBitmap.getHeight() / 2);// 在中心旋转
                    Bitmap afterAngleRotate = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, false);
                    //根据位置进行合并到Bitmap上
                    Rect blockRec1 = new Rect(0, 0, _labelWidth, _labelHeight);
                    // Block bounds in label coordinates. The crop below reads newRec relative to
                    // translateX/translateY, so newRec must lie inside this rectangle.
                    Rect blockRec2 = new Rect(translateX, translateY, translateX + afterAngleRotate.getWidth(), translateY + afterAngleRotate.getHeight());
                    Rect newRec = PrinterMathHelper.getNewBlockRect(blockRec1, blockRec2);
                    if (!newRec.isEmpty()) {
                        //根据 newRec的位置,截取 afterAngleRotate 的位图为 finalBit 后
                        Bitmap finalBit = Bitmap.createBitmap(afterAngleRotate,
                                newRec.left - translateX,
                                newRec.top - translateY,
                                newRec.width(), newRec.height(), null, false);
                        if (!afterAngleRotate.isRecycled()) {
                            afterAngleRotate.recycle();
                            afterAngleRotate = null;
                        }
                        Matrix matrix1 = new Matrix();
                        // The cropped block is rotated again by the label rotation, so its content
                        // lines up with the rotated background.
                        matrix1.setRotate(_labelRotation * 90, (float) finalBit.getWidth() / 2, (float) finalBit.getHeight() / 2);// 在中心旋转
                        finalBit = Bitmap.createBitmap(finalBit, 0, 0, finalBit.getWidth(), finalBit.getHeight(), matrix1, false);
                        int offsetX = Math.max(translateX, 0);
                        int offsetY = Math.max(translateY, 0);
                        int[] offsetXYs = {offsetX, offsetY};
                        // Top-left corner of the cropped block after the label turns by 90°, 180°
                        // or 270°, measured from the label's width and height.
                        int[] offsetXYs_90 = {Math.max(translateY, 0), _labelWidth - Math.max(translateX, 0) - newRec.width()};
                        int[] offsetXYs_180 = {_labelWidth - Math.max(translateX, 0) - newRec.width(), _labelHeight - Math.max(translateY, 0) - newRec.height()};
                        int[] offsetXYs_270 = {_labelHeight - Math.max(translateY, 0) - newRec.height(), Math.max(translateX, 0)};
                        String strXY = null;
                        // Rotation 1 takes the 270° corner set and rotation 3 the 90° set; any
                        // other value keeps the unrotated offsets.
                        switch (_labelRotation) {
                            case 0:
                                strXY = offsetXYs[0] + "_" + offsetXYs[1];
                                break;
                            case 1:
                                strXY = offsetXYs_270[0] + "_" + offsetXYs_270[1];
                                break;
                            case 2:
                                strXY = offsetXYs_180[0] + "_" + offsetXYs_180[1];
                                break;
                            case 3:
                                strXY = offsetXYs_90[0] + "_" + offsetXYs_90[1];
                                break;
                            default:
                                strXY = offsetXYs[0] + "_" + offsetXYs[1];
                        }
                        // The corner passes through an "x_y" string and is parsed back; negative
                        // values are clamped to 0.
                        offsetX = Integer.parseInt(strXY.split("_", 2)[0]);
                        offsetX = offsetX < 0 ? 0 : offsetX;
                        offsetY = Integer.parseInt(strXY.split("_", 2)[1]);
                        offsetY = offsetY < 0 ? 0 : offsetY;
                        int bwidth = newRec.width();
                        int bhight = newRec.height();
                        int offsetWidth = offsetX + leftAvl;
                        // Since offsetX is at least 0, leftAvl stays unchanged here. rightWidth
                        // grows to cover the block's right edge shifted by the centring margin.
                        leftAvl = Math.min(leftAvl, offsetWidth);
                        rightWidth = Math.max(rightWidth, offsetWidth + bwidth);
                        contentHeight = Math.max(contentHeight, offsetY + bhight);
                        // DARKEN keeps the darker of each block and label pixel, so dark content
                        // drawn earlier is never covered by light areas of later blocks.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                        canvas.drawBitmap(finalBit, offsetX, offsetY, paint);
                        //调试查看块内容数据
                        PrinterMathHelper.getInstance().saveDebugImage(finalBit, "block_" + (i + 1));
                        if (!finalBit.isRecycled()) {
                            finalBit.recycle();
                            finalBit = null;
                        }
                    } else {
                        if (!afterAngleRotate.isRecycled()) {
                            afterAngleRotate.recycle();
                            afterAngleRotate = null;
                        }
                    }
                }
            }
            // Final bitmap has the full output width, with the label drawn at the centring offset
            // leftAvl.
            Bitmap labelBitmap = Bitmap.createBitmap(labelWidthByte, overlap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(labelBitmap);
            canvas.drawColor(Color.TRANSPARENT);/* 绘制透明背景色 */
            canvas.setDrawFilter(pdf);
            if (leftAvl >= 0) {
                canvas.drawBitmap(overlap, leftAvl, 0, null);
            } else {
                int left = Math.abs(leftAvl);
                int right = overlap.getWidth() - left;
                int top = 0;
                int bottom = labelBitmap.getHeight();
                Rect rowRect = new Rect(left, top, right, bottom);
                Rect newRect = new Rect(0, 0, labelBitmap.getWidth(), labelBitmap.getHeight());
                canvas.drawBitmap(overlap, rowRect, newRect, null);
            }
            if (!overlap.isRecycled()) {
                overlap.recycle();
                overlap = null;
            }
            PrinterMathHelper.getInstance().saveDebugImage(labelBitmap, "label_1");
            //遍历bitMap，转成位点命令
            int left = leftAvl / 16 * 16;
            int right = (rightWidth + 15) / 16 * 16;
            //分割计算内容
            int labelWidth = labelBitmap.getWidth();
            int labelHeight = labelBitmap.getHeight();
            // 每批处理的行数
            int h = 600;
            if (_labelParam.getHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300 || _labelParam.getHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300_FontArea) {
                h = 400;
            }
            // For example, 1000 rows at h = 600 give 1 full batch and a remainder of 400, so 2
            // batches, the last 400 rows tall.
            int fullBatchCount = labelHeight / h;
            int remainderRows = labelHeight % h;
            // Bytes per dot row; this is the stride pixelsToByteArray uses, so each batch holds h
            // * labelWidthBytes bytes before compression.
            int labelWidthBytes = labelWidth / 8;
            // 分割数
            int batchCount = fullBatchCount;
            if (remainderRows > 0) {
                batchCount = fullBatchCount + 1;
            }
            int[] pixs = null;
            int startY = 0;
            // 分批进行
            for (int j = 0; j < batchCount; j++) {
                // Only the last batch shrinks to the remainder; startY has already advanced past
                // all full batches.
                if (j == (batchCount - 1)) {
                    if (remainderRows > 0) {
                        h = remainderRows;
                    }
                }
                pixs = new int[labelWidth * h];
                // Reads just this batch's rows so the full label is never held as one int array.
                labelBitmap.getPixels(pixs, 0, labelWidth, 0, startY, labelWidth, h);
                byte[] temp = pixelsToByteArray(pixs, h, labelWidth, labelWidthBytes, left, right);
                //进行lzo压缩
                byte[] lzo = LZOUtil.lzo1xCompress(temp);
                ixvodorPrinterByteArrayHelper lzoObject = new ixvodorPrinterByteArrayHelper();
                lzoObject.setWidth(labelWidth);
                lzoObject.setHeight(h);
                lzoObject.setByteArray(lzo);
                newDotPosArray.add(lzoObject);
                startY += h;
            }
            //  回收 Bitmap 对象
            if (_labelParam.getBackground() != null) {
                if (!_labelParam.getBackground().isRecycled()) {
                    _labelParam.getBackground().recycle();
                    _labelParam.setBackground(null);
                }
            }
            if (!labelBitmap.isRecycled()) {
                labelBitmap.recycle();
                labelBitmap = null;
            }
            return newDotPosArray;
        } catch (Exception e) {
            System.out.println("生成块点阵内容异常，原因：" + e.toString());
            return null;
        }
    }

}
