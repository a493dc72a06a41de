/*
 * Renders a label's blocks (text, lines, frames and images) into one bitmap as wide as the print
 * row, then turns it into LZO-compressed one-bit dot strips. getDotArrayFromPixelsForP70S draws
 * each block into its own bitmap, scaled by dpiFactor horizontally and dotScaleForImage
 * vertically. It rotates the block by its own angle, clips it to the label, rotates it again by
 * ImagePixelRotation quarter turns and darkens it onto the label canvas. The canvas is cut into
 * row strips, and pixelsToByteArray packs each strip before it is compressed. The renderer is a
 * lazily created singleton; each render writes the static dotScale field and recycles the label's
 * background bitmap when it finishes.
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

import java.util.ArrayList;

/**
 * 标签点阵图像渲染器
 */
public class LabelDotRenderer {

    /**
     * 单例
     */
    private volatile static LabelDotRenderer instance;

    /**
     * Overwritten with dotScaleForImage at the start of every getDotArrayFromPixelsForP70S call.
     * Because it is public and static, it holds the vertical scale of the most recent render for
     * every caller, not one per instance.
     */
    public static float dotScale = 1.0f;

    /**
     * 获取单例
     *
     * @return 对象
     */
    public static LabelDotRenderer getInstance() {
        // Double-checked locking: the unsynchronised check avoids taking the class lock once the
        // instance exists. The volatile field makes a fully constructed instance visible to other
        // threads.
        if (instance == null) {
            synchronized (LabelDotRenderer.class) {
                if (instance == null) {
                    instance = new LabelDotRenderer();
                }
            }
        }
        // Every call after the first returns the same renderer, so state on it and the static
        // dotScale are shared process-wide.
        return instance;
    }


    /**
     * 获取交叉点矩形，仅仅提供内部方法使用
     *
     * @param blockRect    参与求交的第一个区域
     * @param templateRect 参与求交的第二个区域
     * @return 内部矩形
     */
    private Rect getNewBlockRect(Rect blockRect, Rect templateRect) {
        // Starts as an empty rectangle, so an empty input, a failed intersection or an exception
        // all return a rectangle whose isEmpty() is true.
        Rect result = new Rect(0, 0, 0, 0);
        try {
            // If either area has no width or height, the result stays (0,0,0,0).
            boolean isempty = blockRect.isEmpty() || templateRect.isEmpty();
            if (isempty) {
                return result;
            }

            // setIntersect leaves result unchanged when the rectangles do not overlap, so blocks
            // wholly outside the label come back empty and the caller skips them.
            result.setIntersect(blockRect, templateRect);
        } catch (Exception ex) {
            System.out.println("获取块在模板中的区域异常，原因：" + ex.getMessage());
        }

        return result;
    }

    /**
     * 将单色点阵转换成压缩前的ByteArray
     *
     * @param pixels    点数组
     * @param height    高度（行数）
     * @param width     宽度
     * @param MapOffset 行偏移量
     * @param subWidth  起始列
     * @param zeroCount 结束列（不含）
     * @return 点阵字节数组
     */
    private byte[] pixelsToByteArray(int[] pixels, int height, int width, int MapOffset, int subWidth, int zeroCount) {
        // Clamps the column range to [0, width). With the caller's arguments, leftOffset is the
        // 16-aligned left edge of the drawn content and rightOffset is its 16-aligned right edge.
        int leftOffset = subWidth < 0 ? 0 : subWidth;
        int rightOffset = zeroCount > width ? width : zeroCount;

        // One row takes MapOffset bytes, and the array starts zero-filled. Columns outside
        // [leftOffset, rightOffset) therefore stay 0, which means no dot.
        byte[] arr = new byte[MapOffset * height];
        for (int i = 0; i < height; i++) {
            StringBuilder sb = new StringBuilder();
            for (int j = leftOffset; j < rightOffset; j++) {
                // Ends the row early if the index runs past the pixel array.
                if (i * width + j > pixels.length) {
                    break;
                }
                int pixel = pixels[i * width + j];
                // The mask and signed shift give a negative alpha for opaque pixels (0xFF becomes
                // -1). Shifting it back left by 24 below still restores the original top byte, so
                // the rebuilt pixel keeps its alpha.
                int alpha = (pixel & 0xFF000000) >> 24;
                int red = (pixel & 0x00FF0000) >> 16;
                int green = (pixel & 0x0000FF00) >> 8;
                int blue = pixel & 0x000000FF;

                // Each colour channel is snapped to 0 or 255 at a threshold of 128. For example,
                // 0xFF808080 becomes 0xFFFFFFFF, while 0xFF7F7F7F becomes 0xFF000000.
                if(red >= 128) red = 255; else red = 0;
                if(green >= 128) green = 255; else green = 0;
                if(blue >= 128) blue = 255; else blue = 0;

                pixel = (alpha << 24) | (red << 16) | (green << 8) | blue;

                // Only a pixel that snaps to fully transparent black (0) or opaque white
                // (0xFFFFFFFF) gives a 0 bit; any other snapped colour, such as opaque black or a
                // tinted pixel, prints a dot.
                if(pixel == 0 || pixel == 0xFFFFFFFF){
                    sb.append("0");
                } else {
                    sb.append("1");
                }

                //每行末尾不足16个时补零
                if (j == width - 1 && sb.length() < 16) {
                    // At the last column of the bitmap, a short group is padded with zeros to 16
                    // bits so it is still flushed. Example: with width 20 and leftOffset 0,
                    // columns 16–19 give four bits plus twelve zeros.
                    int c = 16 - sb.length();
                    for (int k = 0; k < c; k++) {
                        sb.append("0");
                    }
                }
                //每一行16个一组，如一行17个，则可分批成16、1个，后续补全
                if (sb.length() == 16) {
                    String firstBits = sb.substring(0, 8);//0~7
                    String secondBits = sb.substring(8, 16);//8~15
                    // Computes floor((j+7)/8) - 1 plus the row base. Example: a group ending at j
                    // = 15 in row 0 gives (22 - 6 + 1)/8 - 1 = 1, so it writes arr[1], and arr[0]
                    // just below.
                    int index = (((j + 7) - (j + 7) % 8) + 1) / 8 - 1 + i * MapOffset;

                    // The first eight columns of the group go to the higher byte index and the
                    // next eight go to the byte before it. Columns 0–7 therefore land in arr[1]
                    // and columns 8–15 in arr[0], giving swapped byte pairs within each 16-column
                    // word.
                    arr[index] = (byte) (Integer.parseInt(firstBits, 2) & 0XFF);
                    // The second byte is written only when the group ends in the upper half of a
                    // 16-column word. For the padded group in the width-20 example, j = 19 gives
                    // (19 - 0) % 16 = 3, so only arr[2] is set.
                    if ((j - leftOffset) % 16 >= 8) {
                        arr[index - 1] = (byte) ((Integer.parseInt(secondBits, 2) & 0XFF));
                    }
                    sb = new StringBuilder();
                }
            }
        }
        // Returns uncompressed rows of MapOffset bytes each; the caller LZO-compresses them per
        // strip.
        return arr;
    }

    /**
     * 生成标签的点阵信息
     *
     * @param tagParam           标签参数
     * @param tagWidthLowLevel   标签原宽度
     * @param tagHeightLowLevel  标签原高度
     * @param ImagePixelRotation 图片旋转度
     * @param dpiFactor          DPI因子
     * @param dotScaleForImage   点阵缩放系数
     * @param MapOffset          行偏移量（每行多少字节）
     * @return 字节数组
     */
    public ArrayList<ixvodorPrinterByteArrayHelper> getDotArrayFromPixelsForP70S(ixvodorPrinterLabelParamHelper tagParam, int tagWidthLowLevel, int tagHeightLowLevel, int ImagePixelRotation, float dpiFactor, float dotScaleForImage, int MapOffset) {
        try {
            // Stored in the shared static field before any drawing.
            dotScale = dotScaleForImage;

            ArrayList<ixvodorPrinterByteArrayHelper> labelBytes = new ArrayList<>();
            int newTagWidth, newTagHeight;
            // The canvas is always MapOffset * 8 dots wide, one bit per dot of a row. Label
            // content narrower than that is centred using LeftOffset.
            int tagWidth = MapOffset * 8;
            int LeftOffset = 0;

            // Rotations 1 and 3 are quarter turns, so the label's height becomes the printed width
            // and its width becomes the printed length. The horizontal factor dpiFactor and the
            // vertical factor dotScaleForImage follow the swap.
            if (ImagePixelRotation == 1 || ImagePixelRotation == 3) {
                //纵向标签需要交换宽高
                newTagWidth = PrinterMathHelper.getInstance().MathFloat((float) tagHeightLowLevel * dpiFactor);
                newTagHeight = PrinterMathHelper.getInstance().MathFloat((float) tagWidthLowLevel * dotScaleForImage);
            } else {
                newTagWidth = PrinterMathHelper.getInstance().MathFloat((float) tagWidthLowLevel * dpiFactor);
                newTagHeight = PrinterMathHelper.getInstance().MathFloat((float) tagHeightLowLevel * dotScaleForImage);
            }

            // Example: MapOffset 72 gives tagWidth 576. A label 400 dots wide gets LeftOffset (576
            // - 400) / 2 = 88, and every block is shifted right by that amount.
            if(tagWidth > newTagWidth) {
                LeftOffset = (tagWidth - newTagWidth) / 2;
            }

            PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

            Bitmap resultPng;
            if (tagParam.getBackground() != null) {
                // A background is stretched to the full canvas width, not to newTagWidth, so it
                // covers the centring margins as well.
                resultPng = Bitmap.createScaledBitmap(tagParam.getBackground(), tagWidth, newTagHeight, true);
            } else {
                resultPng = Bitmap.createBitmap(tagWidth, newTagHeight, Bitmap.Config.ARGB_8888);
            }

            Canvas tagCanvas = new Canvas(resultPng);

            // A blank canvas is filled with white, so empty dots snap to 0xFFFFFFFF and give 0
            // bits. Drawing TRANSPARENT in the default blend mode leaves a scaled background as it
            // is.
            if (tagParam.getBackground() == null) {
                tagCanvas.drawColor(Color.WHITE);
            } else {
                tagCanvas.drawColor(Color.TRANSPARENT);
            }

            // The filter adds anti-aliasing and bitmap filtering to every draw on the label
            // canvas, including the compositing of each block.
            tagCanvas.setDrawFilter(filter);

            // Label size in the block coordinate space before the ImagePixelRotation turn, with
            // the same axis swap as newTagWidth/newTagHeight. It is the clip area for every block.
            int ImageTagWidthNow, ImageTagHeightNow;
            if (ImagePixelRotation == 1 || ImagePixelRotation == 3) {
                ImageTagWidthNow = PrinterMathHelper.getInstance().MathFloat((float) tagWidthLowLevel * dotScaleForImage);
                ImageTagHeightNow = PrinterMathHelper.getInstance().MathFloat((float) tagHeightLowLevel * dpiFactor);
            } else {
                ImageTagWidthNow = PrinterMathHelper.getInstance().MathFloat((float) tagWidthLowLevel * dpiFactor);
                ImageTagHeightNow = PrinterMathHelper.getInstance().MathFloat((float) tagHeightLowLevel * dotScaleForImage);
            }

            int subWidth = 0;
            int subHeight = 0;
            boolean imageNull;
            Bitmap imgBitmap = null;
            Rect blockTextRect = new Rect();
            boolean isLine;

            // Each block goes through the same steps: draw it at its own size, rotate it by its
            // angle, clip it to the label, rotate it by the label rotation, then place it. A block
            // that fails a check is skipped with continue.
            for (int i = 0; i < tagParam.getBlockParamList().size(); i++) {
                //遍历所有块
                ixvodorPrinterBlockParamHelper blockParam = tagParam.getBlockParamList().get(i);
                Paint paint = blockParam.getPaint();
                float angle = blockParam.getRotation();
                // Angles are normalised into 0–360, so negative angles map to their positive
                // equivalents before the swapped-axis check.
                angle = (angle % 360 + 360) % 360;
                float newBlockWidth = blockParam.getWidth();
                float heightTextBlock = blockParam.getHeight();
                float blockTop = blockParam.getTop();
                float blockLeft = blockParam.getLeft();

                if (blockParam.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    String[] textParams = blockParam.getBlockTextParamList();
                    if (textParams == null) {
                        continue;
                    }

                    // The text block is widened to its widest measured line so no line is cut off
                    // at the right edge.
                    for (String textParam : textParams) {
                        float[] xys = PrinterMathHelper.getPaintMeasureTextSize(textParam, blockParam.isVerticalText(), paint);
                        newBlockWidth = Math.max(newBlockWidth, xys[0]);
                    }
                }

                // Block size and position are rounded to whole dots before they are scaled, so
                // scaling works on integer values.
                int tagWidth2 = PrinterMathHelper.getInstance().MathFloat(newBlockWidth);
                int tagHeight2 = PrinterMathHelper.getInstance().MathFloat(heightTextBlock);

                int blockLeft2 = PrinterMathHelper.getInstance().MathFloat(blockLeft);
                int blockTop2 = PrinterMathHelper.getInstance().MathFloat(blockTop);

                // For rotated labels the block's left becomes a row position and its top a column
                // position. Left is therefore scaled by dotScaleForImage and top by dpiFactor.
                int newBlockLeft, newBlockTop;
                if (ImagePixelRotation == 1 || ImagePixelRotation == 3) {
                    newBlockLeft = PrinterMathHelper.getInstance().MathFloat((float) blockLeft2 * dotScaleForImage);
                    newBlockTop = PrinterMathHelper.getInstance().MathFloat((float) blockTop2 * dpiFactor);
                } else {
                    newBlockLeft = PrinterMathHelper.getInstance().MathFloat((float) blockLeft2 * dpiFactor);
                    newBlockTop = PrinterMathHelper.getInstance().MathFloat((float) blockTop2 * dotScaleForImage);
                }

                // Combines the label quarter turns with the block's own angle. Example:
                // ImagePixelRotation 1 and angle 0 give 90, so the block's width is scaled
                // vertically (dotScaleForImage) and its height horizontally (dpiFactor).
                float newAngle = (((float) ImagePixelRotation * 90) + angle) % 360;
                int newBlockWidth2, newBlockHeight2;
                if (newAngle == 90 || newAngle == 270) {
                    newBlockWidth2 = PrinterMathHelper.getInstance().MathFloat((float) tagWidth2 * dotScaleForImage);
                    newBlockHeight2 = PrinterMathHelper.getInstance().MathFloat((float) tagHeight2 * dpiFactor);
                } else {
                    newBlockWidth2 = PrinterMathHelper.getInstance().MathFloat((float) tagWidth2 * dpiFactor);
                    newBlockHeight2 = PrinterMathHelper.getInstance().MathFloat((float) tagHeight2 * dotScaleForImage);
                }

                // Blocks that scale to zero or negative size are dropped, since a bitmap cannot be
                // created with them.
                if (newBlockWidth2 <= 0 || newBlockHeight2 <= 0) {
                    continue;
                }

                // Block bitmap in final dots; the canvas scale below lets the drawing code keep
                // using unscaled block units.
                Bitmap blockNowMap = Bitmap.createBitmap(newBlockWidth2, newBlockHeight2, Bitmap.Config.ARGB_8888);
                Canvas blockNowMap_Canvas = new Canvas(blockNowMap);
                blockNowMap_Canvas.drawColor(Color.TRANSPARENT);
                // The scale follows the same axis choice as the bitmap size above, so drawing in
                // block units fills the bitmap exactly.
                if (newAngle == 90 || newAngle == 270) {
                    blockNowMap_Canvas.scale(dotScaleForImage, dpiFactor);
                } else {
                    blockNowMap_Canvas.scale(dpiFactor, dotScaleForImage);
                }

                // Text blocks skip the draw filter, and their paint has anti-aliasing and dither
                // turned off below. Glyph edges stay hard pixels that threshold cleanly to dots.
                if (blockParam.getViewType() != ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    blockNowMap_Canvas.setDrawFilter(filter);
                }

                if (blockParam.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text)//文本重写
                {
                    try {
                        if (blockParam.getBlockTextParamList() == null) {
                            continue;
                        }

                        // These settings are written to the block's own Paint and remain on it
                        // after this call.
                        paint.setAntiAlias(false);
                        paint.setDither(false);

                        float lineAllX = 0;
                        float lineAllY = 0;
                        float baseline = 0;
                        float posXFix = 0;

                        Rect blockRect = null;

                        Paint.FontMetrics fm = paint.getFontMetrics();
                        float[] xys = PrinterMathHelper.getPaintMeasureTextSize(blockParam.getBlockTextParamList()[0], blockParam.isVerticalText(), paint);
                        // The number of lines that fit is the block height divided by the first
                        // line's measured height, rounded and clamped to 1..line count. Example:
                        // height 60 and line height 20 give 3; if only two lines exist, 2.
                        int lineCount = Math.round((float) tagHeight2 / xys[1]);
                        if (lineCount < 1) lineCount = 1;

                        if (lineCount > blockParam.getBlockTextParamList().length) {
                            lineCount = blockParam.getBlockTextParamList().length;
                        }

                        // Each line gets an equal slice of the block height, and blockRect is that
                        // one-line box.
                        int lineOffset = tagHeight2 / lineCount;
                        blockRect = new Rect(0, 0, tagWidth2, lineOffset);
                        // Centres the font's ascent/descent span in the line box. Example: line
                        // height 20, ascent -15 and descent 5 give a baseline of 10 - (-5) = 15.
                        baseline = (blockRect.height() / 2 - (fm.ascent + fm.descent) / 2);

                        for (int m = 0; m < lineCount; m++) {
                            String text_Line = blockParam.getBlockTextParamList()[m];
                            if (text_Line == null)
                                continue;
                            posXFix = 0;
                            if (blockParam.isVerticalText() == false)//横排
                            {
                                // For skewed text, the horizontal lean across one line height is
                                // height * tan(|skewX|). It is used to pull the start point back
                                // so the slanted glyphs stay inside the block.
                                if (paint.getTextSkewX() != 0)//存在斜体时修正起笔位置
                                {
                                    posXFix = blockRect.height() * (float) Math.tan(Math.abs(paint.getTextSkewX()));
                                }
                                Paint.Align paintOldAlign = blockParam.getPaintTextAlign();
                                // Horizontal text relies on the paint's own alignment, so x is the
                                // centre for CENTER, the right edge for RIGHT and 0 otherwise.
                                // Half the skew correction is taken off for centred text and all
                                // of it for right-aligned text.
                                switch (paintOldAlign) {
                                    case CENTER:
                                        posXFix = posXFix / 2;
                                        lineAllX = (tagWidth2 / 2) - posXFix;
                                        break;
                                    case RIGHT:
                                        lineAllX = tagWidth2 - posXFix;
                                        break;
                                    default:
                                        lineAllX = 0;
                                        break;
                                }
                                blockNowMap_Canvas.drawText(text_Line, lineAllX, lineAllY + baseline, paint);//绘制
                            } else {
                                // Vertical text is drawn one character at a time with LEFT
                                // alignment. CENTER and RIGHT are reproduced by a manual offset,
                                // subOffset, computed from the measured line width.
                                Paint.Align paintOldAlign = blockParam.getPaintTextAlign();
                                float subOffset = 0;
                                if (paintOldAlign != Paint.Align.LEFT)//非左对齐时临时设为左对齐，按文字长度重新计算起笔点
                                {
                                    paint.setTextAlign(Paint.Align.LEFT);

                                    if (paintOldAlign == Paint.Align.CENTER)//居中对齐
                                    {
                                        subOffset = (blockRect.width() - PrinterMathHelper.getPaintMeasureTextSize(text_Line, blockParam.isVerticalText(), paint)[0]) / 2.0f;
                                    } else//居右对齐
                                    {
                                        subOffset = blockRect.width() - PrinterMathHelper.getPaintMeasureTextSize(text_Line, blockParam.isVerticalText(), paint)[0];
                                    }
                                }
                                lineAllX = 0;
                                blockNowMap_Canvas.save();
                                // After rotating by -90 and shifting by one line height,
                                // characters drawn at increasing y advance along the line, one
                                // glyph after another.
                                blockNowMap_Canvas.rotate(-90, lineAllX, lineAllY);//竖排字体需要逆时针旋转90度
                                blockNowMap_Canvas.translate(-blockRect.height(), subOffset);
                                float charOffset = 0;
                                for (int n = 0; n < text_Line.length(); n++)//逐个字符绘制
                                {
                                    char c = text_Line.charAt(n);
                                    // Each character is advanced by its own measured size, and
                                    // plusY centres the glyph in that cell the same way the
                                    // baseline centres a horizontal line.
                                    float[] xyMeasure = PrinterMathHelper.getPaintMeasureFontSize(c, blockParam.isVerticalText(), paint);
                                    float plusY = ((xyMeasure[0] / 2) - (fm.ascent + fm.descent) / 2);
                                    blockNowMap_Canvas.drawText(String.valueOf(c), lineAllX, lineAllY + charOffset + plusY, paint);//绘制
                                    charOffset = charOffset + xyMeasure[0];//重新定位
                                }
                                blockNowMap_Canvas.restore();
                                // Restores the caller's alignment, which was switched to LEFT
                                // above, so the block's Paint keeps its alignment for later use.
                                paint.setTextAlign(paintOldAlign);//恢复原对齐方式
                            }

                            // The next line starts one line-box height lower.
                            lineAllY += blockRect.height();
                        }
                    } catch (Exception ex) {
                        System.out.println("重写文本至图片异常，原因：" + ex.toString());
                    }
                }

                // Line kinds are recognised by an enum name ending in "line". This covers
                // rectangle_line and any other such kind, which is drawn as a straight line.
                isLine = blockParam.getViewType().toString().endsWith("line");
                if (isLine)//重写线
                {
                    try {
                        Paint paint_Line = new Paint();
                        paint_Line.setStrokeWidth(blockParam.getLineWidth());
                        paint_Line.setAntiAlias(true);
                        paint_Line.setStyle(Paint.Style.STROKE);
                        // A stroke is centred on its path, so the path is moved inward by half the
                        // line width to keep the whole stroke inside the block bitmap.
                        float off_lineWidth = blockParam.getLineWidth() / 2.0f;

                        Path path = new Path();
                        // The frame is drawn as an open path of four segments, inset by half the
                        // stroke on the left and top edges.
                        if (blockParam.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.rectangle_line)//线框
                        {
                            //线与坐标重合，因此需要偏移，否则只显示右下
                            float left_x = 0 + off_lineWidth;
                            float top_y = off_lineWidth;
                            int right_w = PrinterMathHelper.getInstance().MathFloat(newBlockWidth + 0 - off_lineWidth);
                            int bottom_h = PrinterMathHelper.getInstance().MathFloat(heightTextBlock + 0 + off_lineWidth - off_lineWidth * 2);
                            path.moveTo(0, top_y);  //设置路径起始点
                            path.lineTo(right_w, off_lineWidth);    //顶线
                            path.lineTo(right_w, bottom_h);         //右线
                            path.lineTo(left_x, bottom_h);          //底线
                            path.lineTo(left_x, off_lineWidth);     //左线
                        } else//直线
                        {
                            // A plain line is horizontal across the full block width, half a
                            // stroke down from the top.
                            path.moveTo(0, off_lineWidth);  //设置路径起始点
                            path.lineTo(newBlockWidth + 0, off_lineWidth);
                        }
                        // Lines use their own anti-aliased Paint, so the block's Paint is not
                        // changed by this step.
                        blockNowMap_Canvas.drawPath(path, paint_Line);
                    } catch (Exception ex) {
                        System.out.println("重绘线、线框至图片异常，原因：" + ex.toString());
                    }
                }

                if (blockParam.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.image) {
                    paint.setStrokeWidth(1);           //设置画笔宽度
                    paint.setAntiAlias(true);         //设置为抗锯齿
                    paint.setStyle(Paint.Style.FILL); //填充模式（实心）
                    imageNull = false;
                    if (blockParam.getBitmap() == null) {
                        imageNull = true;
                    }
                    imgBitmap = null;
                    if (!imageNull) {
                        // Drawing uses a mutable ARGB_8888 copy, so the block's bitmap is never
                        // drawn directly. The copy is recycled in the finally below.
                        imgBitmap = blockParam.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                    }

                    if (imgBitmap == null) {
                        continue;
                    }

                    try {
                        Matrix imgBitmaptempCrop = new Matrix();
                        // Shrinks the image by ImageScaleMultiple and centres it in the block.
                        // Example: a 300-wide image with multiple 3 in a 100-wide block becomes
                        // 100 wide with offsetX (100 - 100) / 2 = 0.
                        imgBitmaptempCrop.postScale((float) 1 / blockParam.getImageScaleMultiple(), (float) 1 / blockParam.getImageScaleMultiple());
                        float offsetX = (tagWidth2 - (float) imgBitmap.getWidth() / blockParam.getImageScaleMultiple()) / 2;
                        float offsetY = (tagHeight2 - (float) imgBitmap.getHeight() / blockParam.getImageScaleMultiple()) / 2;
                        imgBitmaptempCrop.postTranslate(offsetX, offsetY);//坐标偏移
                        blockNowMap_Canvas.drawBitmap(imgBitmap, imgBitmaptempCrop, paint);
                        imgBitmaptempCrop.postTranslate(-offsetX, -offsetY);//复原坐标
                    } catch (Exception ex) {
                        System.out.println("重写图像至图片异常，原因：" + ex.toString());
                        continue;
                    } finally {
                        // Runs even when the catch skips the block with continue, so the copy is
                        // released on both paths.
                        if (imgBitmap != null && !imgBitmap.isRecycled()) {
                            imgBitmap.recycle();
                        }
                    }
                }

                //按块角度旋转
                Matrix imgBitmaptemp = new Matrix();
                // createBitmap with a rotation matrix returns the rotated content's bounding box.
                // A 90° turn swaps width and height, and other angles enlarge the box.
                imgBitmaptemp.setRotate(angle, blockNowMap.getWidth() / 2, blockNowMap.getHeight() / 2);
                Bitmap blockNowMap_Rotate = Bitmap.createBitmap(blockNowMap, 0, 0, blockNowMap.getWidth(), blockNowMap.getHeight(), imgBitmaptemp, true);
                // Clip area for the block: the label in unrotated block coordinates.
                Rect tagAllRect = new Rect(0, 0, ImageTagWidthNow, ImageTagHeightNow);//tagAllRect：标签区域
                int blockRight = newBlockLeft + blockNowMap_Rotate.getWidth();
                int blockBottom = newBlockTop + blockNowMap_Rotate.getHeight();
                Rect blockRect = new Rect(newBlockLeft, newBlockTop, blockRight, blockBottom);//块在标签中的位置和宽高
                // The visible part of the block. An empty result means the block lies wholly
                // outside the label and is dropped.
                blockTextRect = getNewBlockRect(tagAllRect, blockRect);//块与标签的交集
                if (blockTextRect.isEmpty()) {
                    if (blockNowMap_Rotate.isRecycled() == false) {
                        blockNowMap_Rotate.recycle();
                    }

                    continue;
                }//处于模板矩形/正方形以外

                // Crops only the visible part. The offsets are relative to the block's own origin,
                // so a block starting at x = -20 loses its first 20 columns.
                Bitmap blockReplaceMap = Bitmap.createBitmap(
                        blockNowMap_Rotate,
                        blockTextRect.left - newBlockLeft,
                        blockTextRect.top - newBlockTop,
                        blockTextRect.width(),
                        blockTextRect.height(), null, true);

                if (blockNowMap_Rotate != null && blockNowMap_Rotate.isRecycled() == false) {
                    blockNowMap_Rotate.recycle();
                }
                Matrix blockRotateMatrex = new Matrix();
                // Turns the clipped block by the label's quarter-turn count so it matches the
                // printed orientation of the canvas.
                blockRotateMatrex.setRotate((float) ImagePixelRotation * 90, blockReplaceMap.getWidth() / 2, blockReplaceMap.getHeight() / 2);
                Bitmap blockReplaceMap2 = Bitmap.createBitmap(blockReplaceMap, 0, 0, blockReplaceMap.getWidth(), blockReplaceMap.getHeight(), blockRotateMatrex, true);
                int blockX = 0, blockY = 0;

                //纵向标签经过两次变化：旋转90度、从左上角坐标扣除自身尺寸
                //根据不同旋转角度，对即将放置到标签图片指定位置的内容进行定位
                if (newBlockLeft < 0) newBlockLeft = 0;
                if (newBlockTop < 0) newBlockTop = 0;
                // Each pair maps the block's unrotated position to canvas coordinates for one
                // label rotation, plus the centring offset. Example for rotation 2:
                // ImageTagWidthNow 400, left 50, clipped width 100 and LeftOffset 88 give x3 = 400
                // - 50 - 100 + 88 = 338.
                int x1 = LeftOffset + newBlockLeft;
                int y1 = newBlockTop;

                int x2 = newBlockTop + LeftOffset;
                int y2 = ImageTagWidthNow - newBlockLeft - blockTextRect.width();

                int x3 = ImageTagWidthNow - newBlockLeft - blockTextRect.width() + LeftOffset;
                int y3 = ImageTagHeightNow - newBlockTop - blockTextRect.height();

                int x4 = LeftOffset + ImageTagHeightNow - newBlockTop - blockTextRect.height();
                int y4 = newBlockLeft;

                String strXY;
                // Selects the position for 90°, 180°, 270° or no rotation. Values other than 1–3
                // fall back to the unrotated position.
                if (ImagePixelRotation == 1) {
                    strXY = String.valueOf(x4) + "_" + String.valueOf(y4);//旋转90度偏移
                } else if (ImagePixelRotation == 2) {
                    strXY = String.valueOf(x3) + "_" + String.valueOf(y3);//旋转180度偏移
                } else if (ImagePixelRotation == 3) {
                    strXY = String.valueOf(x2) + "_" + String.valueOf(y2);//旋转270度偏移
                } else {
                    strXY = String.valueOf(x1) + "_" + String.valueOf(y1);//不需要旋转
                }

                // The chosen pair is joined with "_" and parsed back into blockX and blockY.
                // Negatives are clamped to 0 so no block is placed left of or above the canvas.
                String[] strOffsets = strXY.split("_", 2);
                blockX = Integer.parseInt(strOffsets[0]);
                if (blockX < 0) {
                    blockX = 0;
                }

                blockY = Integer.parseInt(strOffsets[1]);

                if (blockY < 0) {
                    blockY = 0;
                }

                // subWidth and subHeight track the furthest right and bottom edges reached by any
                // block.
                if (subWidth < blockTextRect.width() + blockX) {
                    subWidth = blockTextRect.width() + blockX;
                }

                if (subHeight < blockTextRect.height() + blockY) {
                    subHeight = blockTextRect.height() + blockY;
                }

                // From here tagWidth holds the smallest block x seen, and newTagHeight the
                // smallest block y. After the loop, tagWidth becomes the left edge of the packed
                // column range.
                if (tagWidth > blockX) {
                    tagWidth = blockX;
                }

                if (newTagHeight > blockY) {
                    newTagHeight = blockY;
                }

                //多个点阵合层放入画布
                PorterDuff.Mode modeA = PorterDuff.Mode.DARKEN;

                // DARKEN keeps the darker of overlapping colours, so a dot from one block is not
                // erased by another block's white or transparent pixels. The mode is set on the
                // block's own Paint and stays set after this call.
                PorterDuffXfermode xfermode = new PorterDuffXfermode(modeA);
                paint.setXfermode(xfermode);
                tagCanvas.drawBitmap(blockReplaceMap2, blockX, blockY, paint);
                PrinterMathHelper.getInstance().saveDebugImage(blockReplaceMap2, "block_" + (i + 1));

                if (blockReplaceMap2.isRecycled() == false) {
                    blockReplaceMap2.recycle();
                }
            }

            PrinterMathHelper.getInstance().saveDebugImage(resultPng, "label_1");
            // The packed columns run from the leftmost block x, rounded down to a multiple of 16,
            // to the rightmost block edge, rounded up. Example: 37 and 100 give 32 and 112. If no
            // block was placed, the range is empty and every byte is 0.
            int startX = tagWidth / 16 * 16;
            subWidth += 15;
            int endX = subWidth / 16 * 16;
            int labelWidth = resultPng.getWidth();
            int labelHeight = resultPng.getHeight();
            if (tagParam.getBackground() != null) {
                startX = 0;
                endX = labelWidth;
            }

            // A canvas exactly 864 dots wide is cut into 600-row strips; any other width uses
            // 400-row strips.
            int pH = 600;
            if(labelWidth != 864) {
                pH = 400;
            }

            // Ceiling division. Example: 1000 rows with 400-row strips give 3 strips of 400, 400
            // and 200 rows.
            int imageGetCount = labelHeight / pH;
            imageGetCount =  labelHeight%pH > 0 ? imageGetCount + 1 : imageGetCount;

            // One buffer sized for a full strip is reused for every strip. The last, shorter strip
            // fills only its first rowCount rows.
            int[] pixels = null;
            pixels = new int[labelWidth * pH];

            int startY = 0;
            // Each strip becomes one helper object, and strips are added in top-to-bottom order.
            for(int stripIndex=0; stripIndex<imageGetCount; stripIndex++) {
                byte[] pixelArr = new byte[(labelWidth / 8)*pH];
                int rowCount;
                if(stripIndex == (imageGetCount - 1) && labelHeight % pH > 0) {
                    rowCount = labelHeight % pH;
                } else {
                    rowCount = pH;
                }

                // Reads rowCount rows starting at startY, using labelWidth as the row stride so
                // the row layout matches pixelsToByteArray's indexing.
                resultPng.getPixels(pixels, 0, labelWidth, 0, startY, labelWidth, rowCount);
                // Each strip is packed at labelWidth / 8 bytes per row and then compressed with
                // LZO1X, independently of the other strips.
                byte[] binaryImageArray = org.minilzo.common.LZOUtil.lzo1xCompress(pixelsToByteArray(pixels, rowCount, labelWidth, labelWidth / 8, startX, endX));

                // Records the full canvas width and the strip's own row count next to the
                // compressed bytes, so each strip can be decoded alone.
                ixvodorPrinterByteArrayHelper wepinPrinterHelper = new ixvodorPrinterByteArrayHelper();
                wepinPrinterHelper.setWidth(labelWidth);
                wepinPrinterHelper.setHeight(rowCount);
                wepinPrinterHelper.setByteArray(binaryImageArray);
                labelBytes.add(wepinPrinterHelper);

                startY += rowCount;
            }

            // The caller's background bitmap is recycled and cleared from the label parameters, so
            // it cannot be reused by a later render.
            if(tagParam.getBackground() != null && tagParam.getBackground().isRecycled() == false){
                tagParam.getBackground().recycle();
                tagParam.setBackground(null);
            }

            // The composed canvas is released once all strips are extracted.
            if(resultPng != null && resultPng.isRecycled() == false){
                resultPng.recycle();
            }

            return labelBytes;
        } catch (Exception ex) {
            // Any failure during rendering makes the method return null instead of a partial list.
            System.out.println("生成块点阵内容异常，原因：" + ex.toString());
            return null;
        }
    }
}
