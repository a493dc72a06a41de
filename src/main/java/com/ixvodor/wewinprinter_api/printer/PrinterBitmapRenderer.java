/*
 * Draws a label's background and its text, line, rectangle and image blocks into one ARGB bitmap
 * that is laid out for the print head, then packs that bitmap into 1-bit rows. The rows are cut
 * into horizontal strips, and each strip is LZO1X-compressed and returned as a list of byte-array
 * helpers. Each block is drawn on its own scaled bitmap, rotated by the block's rotation, clipped
 * to the label, rotated again by the driver rotation and pasted at a position chosen by that
 * rotation. The class is a lazily created singleton, and each render call overwrites the shared
 * static scale field.
 */
package com.ixvodor.wewinprinter_api.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.ixvodor.wewinprinter_api.ixvodorPrinterBlockParamHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;

import java.util.ArrayList;

/**
 * Stateless apart from the static scale field, so one shared instance serves every caller.
 */
public class PrinterBitmapRenderer {
    /**
     * Set to the scale passed into the most recent render call; inside that method the parameter
     * of the same name shadows this field, so only the parameter is read there.
     */
    public static float resolutionScale = 1.4778326f;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private volatile static PrinterBitmapRenderer instance = null;

    /**
     * The first null test skips locking once the instance exists, and the second test, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static PrinterBitmapRenderer getInstance() {
        if (instance == null) {
            synchronized (PrinterBitmapRenderer.class) {
                if (instance == null) {
                    instance = new PrinterBitmapRenderer();
                }
            }
        }
        return instance;
    }



    /**
     * Returns the overlap of the two rectangles, or an empty (0,0,0,0) rectangle when either is
     * empty or they do not touch. setIntersect leaves the result unchanged when there is no
     * overlap. Example: label (0,0,400,300) and block (350,-20,450,80) give (350,0,400,80).
     */
    private Rect getNewBlockRect(Rect blockRect, Rect labelRect) {
        Rect result = new Rect(0, 0, 0, 0);
        try {
            if (blockRect.isEmpty() || labelRect.isEmpty()) {
                return result;
            }
            result.setIntersect(blockRect, labelRect);
        } catch (Exception e) {
            System.out.println("获取块在模板中的区域异常，原因：" + e.getMessage());
        }
        return result;
    }




    /**
     * driverRotation counts quarter turns (0 to 3). resolution scales the axis that runs across
     * the head and resolutionScale scales the feed axis. The background bitmap held by the helper
     * is recycled and cleared before a successful return, and any exception makes the method
     * return null.
     */
    public ArrayList<ixvodorPrinterByteArrayHelper> getDotArrayFromPixelsForH51(ixvodorPrinterLabelParamHelper printerLabelParamHelper, int labelWidth, int labelHeight, int driverRotation, float resolution, float resolutionScale, int headByteWidth, boolean isFirstSend) {
        PrinterBitmapRenderer.resolutionScale = resolutionScale;
        ArrayList<ixvodorPrinterByteArrayHelper> resultByteArrayHelper = new ArrayList<>();
        ArrayList<Bitmap> mBitmaps = new ArrayList<>();
        // Print-head width in pixels, for example 48 bytes gives 384 dots; because it is a
        // multiple of 8, capping the head axis here never breaks the padding below.
        int maximumX = headByteWidth * 8;
        int maxBitmapHeight;

        try {
            int bitmapWidth;
            int bitmapHeight;

            // 根据驱动的旋转角度调整图片的宽高
            if (driverRotation != 1 && driverRotation != 3) {
                bitmapWidth = PrinterMathHelper.getInstance().MathFloat(labelWidth * resolution);
                bitmapHeight = PrinterMathHelper.getInstance().MathFloat(labelHeight * resolutionScale);

                if (bitmapWidth > maximumX) {
                    bitmapWidth = maximumX;
                }
                // This rounds the head axis up to a multiple of 8 so that each byte holds whole
                // pixels. A value that is already a multiple of 8 is kept, so 200 stays 200 and
                // 203 becomes 208.
                int blank = bitmapWidth % 8;
                // For rotations 0 and 2 the bitmap height is the feed length, and it also caps the
                // rows that are encoded later.
                maxBitmapHeight = bitmapHeight;
                bitmapWidth += (8 - blank) % 8;
            } else {
                // For rotations 1 and 3 the label's width runs along the feed and its height runs
                // across the head, so the pre-rotation bitmap is built with swapped axes; after
                // the 90 or 270 degree turn its width becomes the head axis.
                maxBitmapHeight = PrinterMathHelper.getInstance().MathFloat(labelWidth * resolutionScale);
                int printerHeadPx = PrinterMathHelper.getInstance().MathFloat((labelHeight * resolution));
                if (printerHeadPx > maximumX) {
                    printerHeadPx = maximumX;
                }
                int blank = printerHeadPx % 8;
                // Rounds up to whole bytes exactly as the other branch does, so 203 becomes 208
                // and 200 stays 200.
                bitmapHeight = printerHeadPx + (8 - blank) % 8;
                bitmapWidth = maxBitmapHeight;
            }

            // Clears no flags and forces anti-aliasing and bitmap filtering on every paint that is
            // drawn through a canvas using this filter.
            PaintFlagsDrawFilter paintFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

            Bitmap source = null;
            // 背景图
            if (printerLabelParamHelper.getBackground() != null) {
                // The background is scaled to the pre-rotation size so that, after the rotation
                // below, it covers the same area as the label.
                source = Bitmap.createScaledBitmap(printerLabelParamHelper.getBackground(), bitmapWidth, bitmapHeight, true);
            } else {
                source = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            }

            Matrix matrix = new Matrix();
            // Rotating about the centre lets createBitmap compute the rotated bounds; at 90 or 270
            // degrees width and height swap, so the head axis always ends up as the bitmap width.
            matrix.setRotate(90 * driverRotation, source.getWidth() / 2, source.getHeight() / 2);

            Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            Canvas canvas = new Canvas(bitmap);
            if (printerLabelParamHelper.getBackground() == null) {
                canvas.drawColor(Color.WHITE);
            } else {
                // A fully transparent colour drawn with the default blend leaves the background
                // pixels unchanged.
                canvas.drawColor(Color.TRANSPARENT);
            }
            canvas.setDrawFilter(paintFilter);

            // 块渲染,块的图片使用模板作为画布
            for (int i = 0; i < printerLabelParamHelper.getBlockParamList().size(); i++) {
                ixvodorPrinterBlockParamHelper blockParamHelper = printerLabelParamHelper.getBlockParamList().get(i);
                Paint paint = blockParamHelper.getPaint();
                // Normalises any angle into 0 to 359, so -90 becomes 270 and 450 becomes 90.
                float rotation = (blockParamHelper.getRotation() % 360 + 360) % 360;
                float blockWidth = blockParamHelper.getWidth();
                float blockHeight = blockParamHelper.getHeight();
                float blockLeft = blockParamHelper.getLeft();
                float blockTop = blockParamHelper.getTop();

                if (blockParamHelper.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    String[] texts = blockParamHelper.getBlockTextParamList();
                    if (texts == null) {
                        continue;
                    }
                    // A text block is widened to its widest measured line, so a line longer than
                    // the stored width is not cut off by the block bitmap.
                    for (String text : texts) {
                        float[] size = PrinterMathHelper.getPaintMeasureTextSize(text, blockParamHelper.isVerticalText(), paint);
                        float internalWidth = size[0];
                        blockWidth = Math.max(blockWidth, internalWidth);
                    }
                }

                int blockWidthInPixels = PrinterMathHelper.getInstance().MathFloat(blockWidth);
                int blockHeightInPixels = PrinterMathHelper.getInstance().MathFloat(blockHeight);
                int blockLeftInPixels = PrinterMathHelper.getInstance().MathFloat(blockLeft);
                int blockTopInPixels = PrinterMathHelper.getInstance().MathFloat(blockTop);

                int bitmapBlockLeft;
                int bitmapBlockTop;
                // Block positions are in pre-rotation label coordinates, so each axis is scaled
                // the same way the label bitmap's axes were scaled for this driver rotation.
                if (driverRotation != 1 && driverRotation != 3) {
                    bitmapBlockLeft = PrinterMathHelper.getInstance().MathFloat(blockLeftInPixels * resolution);
                    bitmapBlockTop = PrinterMathHelper.getInstance().MathFloat(blockTopInPixels * resolutionScale);
                } else {
                    bitmapBlockLeft = PrinterMathHelper.getInstance().MathFloat(blockLeftInPixels * resolutionScale);
                    bitmapBlockTop = PrinterMathHelper.getInstance().MathFloat(blockTopInPixels * resolution);
                }
                // The block's total turn decides which of its axes ends up across the head.
                // Example: driverRotation 1 with block rotation 0 gives 90, so the block width is
                // scaled by resolutionScale and the block height by resolution.
                float bitmapRotate = (90 * driverRotation + rotation) % 360;
                int blockBitmapWidth, blockBitmapHeight;
                if (bitmapRotate == 90 || bitmapRotate == 270) {
                    blockBitmapWidth = PrinterMathHelper.getInstance().MathFloat(blockWidthInPixels * resolutionScale);
                    blockBitmapHeight = PrinterMathHelper.getInstance().MathFloat(blockHeightInPixels * resolution);
                } else {
                    blockBitmapWidth = PrinterMathHelper.getInstance().MathFloat(blockWidthInPixels * resolution);
                    blockBitmapHeight = PrinterMathHelper.getInstance().MathFloat(blockHeightInPixels * resolutionScale);
                }
                // A block that scales to zero or negative pixels has nothing to draw and is
                // skipped.
                if (blockBitmapWidth <= 0 || blockBitmapHeight <= 0) {
                    continue;
                }
                Bitmap blockBitmap = Bitmap.createBitmap(blockBitmapWidth, blockBitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas blockdCanvas = new Canvas(blockBitmap);
                blockdCanvas.drawColor(Color.TRANSPARENT);
                // The canvas scale matches the pixel scale chosen above, so the drawing code below
                // can use unscaled block units and still fill the bitmap.
                if (bitmapRotate == 90 || bitmapRotate == 270) {
                    blockdCanvas.scale(resolutionScale, resolution);
                } else {
                    blockdCanvas.scale(resolution, resolutionScale);
                }
                // Text blocks do not get the anti-aliasing filter, because their paint is switched
                // to hard edges further down.
                if (blockParamHelper.getViewType() != ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    blockdCanvas.setDrawFilter(paintFilter);
                }
                //文本
                if (blockParamHelper.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    try {
                        if (blockParamHelper.getBlockTextParamList() == null) {
                            continue;
                        }
                        //将paint重置到抗锯齿和抗抖动都关闭
                        paint.setAntiAlias(false);
                        paint.setDither(false);

                        Paint.FontMetrics fm;
                        fm = paint.getFontMetrics();
                        // The row count is the block height divided by the measured height of the
                        // first line, rounded and then clamped to between 1 and the number of
                        // lines. Example: height 60 and line height 20 give 3 rows, but only 2 if
                        // there are 2 lines. A zero measured height gives NaN or infinity, which
                        // the clamps turn into 1 or the line count.
                        int rowCount = Math.round(blockHeightInPixels / PrinterMathHelper.getPaintMeasureTextSize(blockParamHelper.getBlockTextParamList()[0], blockParamHelper.isVerticalText(), paint)[1]);
                        rowCount = rowCount < 1 ? 1 : rowCount;
                        rowCount = rowCount > blockParamHelper.getBlockTextParamList().length ? blockParamHelper.getBlockTextParamList().length : rowCount;
                        // Rows share the block height equally with integer division, so 61 across
                        // 3 rows gives 20 each.
                        Rect rowRect = new Rect(0, 0, blockWidthInPixels, blockHeightInPixels / rowCount);
                        float execHeight = rowRect.height() / 2;
                        // Centres text in its row; ascent is negative. Example: row 20, ascent
                        // -15, descent 4 gives 10 - (-11)/2 = 15.5.
                        float baseline = execHeight - (fm.ascent + fm.descent) / 2;//文字基线

                        float yOffset = 0;
                        float xOffset = 0;
                        // Only the first rowCount lines are drawn. A null line is skipped before
                        // yOffset advances, so the next line takes its row.
                        for (int k = 0; k < rowCount; k++) {
                            String text = blockParamHelper.getBlockTextParamList()[k];
                            if (text == null) {
                                continue;
                            }
                            // Vertical text is drawn one character at a time on a canvas turned
                            // -90 degrees. Centre or right alignment becomes an explicit offset,
                            // because the paint is set to left alignment while drawing.
                            if (blockParamHelper.isVerticalText()) { //字体逆时针旋转-90度后，要设置居左对齐
                                Paint.Align align = blockParamHelper.getPaintTextAlign();
                                float blockWidthOffset = 0;
                                if (align != Paint.Align.LEFT) {
                                    paint.setTextAlign(Paint.Align.LEFT);
                                    if (align == Paint.Align.CENTER) {//如果是居中对齐 则需要需要计算出文本的总宽度来把文本移动到中央
                                        float itemTextWith = PrinterMathHelper.getPaintMeasureTextSize(text, blockParamHelper.isVerticalText(), paint)[0];
                                        // Example: block width 100 and measured text 60 place the
                                        // text 20 units in.
                                        blockWidthOffset = (blockWidthInPixels - itemTextWith) / 2;
                                    } else {
                                        blockWidthOffset = blockWidthInPixels - PrinterMathHelper.getPaintMeasureTextSize(text, blockParamHelper.isVerticalText(), paint)[0];
                                    }
                                }
                                blockdCanvas.save();
                                blockdCanvas.rotate(-90, xOffset, yOffset);
                                // In the turned frame this shifts back by one row height and moves
                                // along the block width by the alignment offset.
                                blockdCanvas.translate(0 - rowRect.height(), blockWidthOffset);
                                float textXOffset = 0f;
                                for (int charIndex = 0; charIndex < text.length(); charIndex++) {
                                    char c = text.charAt(charIndex);
                                    //计算字体的基础高度
                                    float[] charRect = PrinterMathHelper.getPaintMeasureFontSize(c, blockParamHelper.isVerticalText(), paint);
                                    // Each character is centred on half of its own measured size,
                                    // so characters of different widths share one centre line.
                                    baseline = (charRect[0] / 2) - (fm.ascent + fm.descent) / 2;
                                    blockdCanvas.drawText(String.valueOf(c), xOffset, yOffset + textXOffset + baseline, paint);
                                    textXOffset = textXOffset + charRect[0];
                                }
                                blockdCanvas.restore();
                                // Restores the caller's alignment on the shared paint so later
                                // rows and later uses see the original value.
                                paint.setTextAlign(align);
                            } else {
                                float textSkewX = 0.0f;
                                if (paint.getTextSkewX() != 0) {
                                    float rowHeight = rowRect.height();
                                    // The extra width of a skewed row is the row height times the
                                    // tangent of the skew. Example: row 20 and skew -0.25 give
                                    // about 5.1 units, which is removed from the anchor so the
                                    // slanted text stays inside the block.
                                    float textSkewXMath = (float) Math.tan(Math.abs(paint.getTextSkewX()));
                                    textSkewX = rowHeight * textSkewXMath;//获取倾斜后的文字的宽带
                                }
                                switch (blockParamHelper.getPaintTextAlign()) {
                                    case CENTER:
                                        // The anchor is half the block width using integer
                                        // division, minus half the skew overhang; left alignment
                                        // keeps xOffset at 0.
                                        xOffset = blockWidthInPixels / 2;
                                        textSkewX = textSkewX / 2;
                                        xOffset = xOffset - textSkewX;
                                        break;
                                    case RIGHT:
                                        xOffset = blockWidthInPixels;
                                        xOffset = xOffset - textSkewX;
                                        break;
                                    default:
                                        break;
                                }
                                blockdCanvas.drawText(text, xOffset, yOffset + baseline, paint);
                            }
                            yOffset += rowRect.height();
                        }

                    } catch (Exception exception) {
                        System.out.println("重写文本至图片异常，原因：" + exception.toString());
                    }
                }
                //线
                if (blockParamHelper.getViewType().toString().endsWith("line")) {
                    try {
                        Paint paintLine = new Paint();
                        paintLine.setStrokeWidth(blockParamHelper.getLineWidth());
                        paintLine.setAntiAlias(true);
                        paintLine.setStyle(Paint.Style.STROKE);
                        // Setting the stroke centre half a stroke width in keeps a stroke of width
                        // 4 within 0 to 4 instead of -2 to 2.
                        float baseline = blockParamHelper.getLineWidth() / 2;
                        Path path = new Path();

                        if (blockParamHelper.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.rectangle_line) {//画矩形
                            // The right and bottom edges sit half a stroke inside the block.
                            // Example: a 100 by 50 block with width 4 gives edges near 98 and 48.
                            int blockWidthLine = PrinterMathHelper.getInstance().MathFloat(0 + blockWidth - baseline);
                            int blockHeightLine = PrinterMathHelper.getInstance().MathFloat(blockHeight + baseline - (baseline * 2));
                            path.moveTo(0, baseline);
                            path.lineTo(blockWidthLine, baseline);
                            path.lineTo(blockWidthLine, blockHeightLine);
                            path.lineTo(0 + baseline, blockHeightLine);
                            path.lineTo(0 + baseline, baseline);

                        } else {  //直线
                            // A plain line runs across the full block width at half-stroke depth.
                            path.moveTo(0, baseline);
                            path.lineTo(0 + blockWidth, baseline);
                        }
                        blockdCanvas.drawPath(path, paintLine);
                    } catch (Exception exception) {
                        System.out.println("重绘线、线框至图片异常，原因：" + exception.toString());
                    }
                }
                //图片
                if (blockParamHelper.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.image) {
                    Paint paintImg = new Paint();
                    paintImg.setStrokeWidth(1);
                    paintImg.setAntiAlias(true);
                    paintImg.setStyle(Paint.Style.FILL);
                    // Draws from a mutable ARGB copy so that recycling it afterwards leaves the
                    // helper's own bitmap untouched.
                    Bitmap img = blockParamHelper.getBitmap() != null ? blockParamHelper.getBitmap().copy(Bitmap.Config.ARGB_8888, true) : null;
                    if (img != null) {
                        // 图像绘制失败时跳过该块
                        boolean imageDrawn = false;
                        try {
                            Matrix matrixImg = new Matrix();
                            // The image is shrunk by the scale multiple and centred. Example:
                            // block 100, image 160, multiple 2 give an 80-wide image offset by 10.
                            matrixImg.postScale(1.0f / blockParamHelper.getImageScaleMultiple(), 1.0f / blockParamHelper.getImageScaleMultiple());
                            float imgTransX = (blockWidthInPixels - (float) img.getWidth() / blockParamHelper.getImageScaleMultiple()) / 2;
                            float imgTransY = (blockHeightInPixels - (float) img.getHeight() / blockParamHelper.getImageScaleMultiple()) / 2;
                            matrixImg.postTranslate(imgTransX, imgTransY);
                            blockdCanvas.drawBitmap(img, matrixImg, paintImg);
                            matrixImg.postTranslate(-imgTransX, -imgTransY);
                            imageDrawn = true;
                        } catch (Exception exception) {
                            System.out.println("重写图像至图片异常，原因：" + exception.toString());
                        } finally {
                            // The copy is recycled whether or not drawing succeeded.
                            if (!img.isRecycled()) {
                                img.recycle();
                            }
                        }
                        // If drawing failed, or there was no image, the block bitmap is freed and
                        // the block is skipped, so nothing partial is pasted.
                        if (!imageDrawn) {
                            blockBitmap.recycle();
                            continue;
                        }
                    } else {
                        blockBitmap.recycle();
                        continue;
                    }
                }

                //块的旋转
                Matrix matrixBlock = new Matrix();
                // Rotating about the centre lets createBitmap grow the bounds to hold the rotated
                // content; a 90 degree turn swaps width and height.
                matrixBlock.setRotate(rotation, blockBitmap.getWidth() / 2, blockBitmap.getHeight() / 2);

                Bitmap blockBitmapM = Bitmap.createBitmap(blockBitmap, 0, 0, blockBitmap.getWidth(), blockBitmap.getHeight(), matrixBlock, true);
                // createBitmap can return the same object, so the original is recycled only when a
                // new bitmap was made.
                if (blockBitmapM != blockBitmap) {
                    blockBitmap.recycle();
                }

                //计算块在模板中的块区域的大小，将块的多余的部分截取掉
                Rect blockRectInLabel = getNewBlockRect(new Rect(0, 0, bitmapWidth, bitmapHeight), new Rect(bitmapBlockLeft, bitmapBlockTop, bitmapBlockLeft + blockBitmapM.getWidth(), bitmapBlockTop + blockBitmapM.getHeight()));
                // A block lying wholly outside the label is dropped.
                if (blockRectInLabel.isEmpty()) {
                    if (blockBitmapM != null && !blockBitmapM.isRecycled()) {
                        blockBitmapM.recycle();
                    }
                    continue;
                }

                // The crop starts as far into the block as the clip moved its corner. Example:
                // bitmapBlockLeft -20 with clip left 0 starts 20 pixels in.
                Bitmap blockBitmapMClear = Bitmap.createBitmap(blockBitmapM, (blockRectInLabel.left - bitmapBlockLeft), (blockRectInLabel.top - bitmapBlockTop), blockRectInLabel.width(), blockRectInLabel.height(), null, true);
                if (blockBitmapM != null && !blockBitmapM.isRecycled()) {
                    blockBitmapM.recycle();
                }

                Matrix matrixBlockEnd = new Matrix();
                // The clipped block is turned by the same driver rotation as the label bitmap so
                // that both share one orientation.
                matrixBlockEnd.setRotate((90 * driverRotation), blockBitmapMClear.getWidth() / 2, blockBitmapMClear.getHeight() / 2);
                Bitmap blockBitmapEnd = Bitmap.createBitmap(blockBitmapMClear, 0, 0, (blockBitmapMClear).getWidth(), (blockBitmapMClear).getHeight(), matrixBlockEnd, true);
                if (blockBitmapEnd != blockBitmapMClear) {
                    blockBitmapMClear.recycle();
                }

                //计算块在模板中的块x,y轴坐标，将块的多余的部分截取掉
                int blockX = bitmapBlockLeft < 0 ? 0 : bitmapBlockLeft;
                int blockY = bitmapBlockTop < 0 ? 0 : bitmapBlockTop;
                Point point1 = new Point(blockX, blockY);
                // Maps the clipped corner into the rotated label: a clockwise quarter turn sends a
                // box at (x,y) of size w by h in a W by H area to (H-y-h, x). Example: W 400, H
                // 300, block (50,20) of size 100 by 40 gives (240,50).
                Point point2 = new Point(bitmapHeight - blockY - blockRectInLabel.height(), blockX);
                // The three-quarter-turn mapping gives (y, W-x-w), and the half turn used in the
                // next line gives (W-x-w, H-y-h).
                Point point3 = new Point(blockY, bitmapWidth - blockX - blockRectInLabel.width());
                Point point4 = new Point(bitmapWidth - blockX - blockRectInLabel.width(), bitmapHeight - blockY - blockRectInLabel.height());

                Point currentPoint = new Point(0, 0);
                switch (driverRotation) {
                    case 1:
                        currentPoint.x = point2.x;
                        currentPoint.y = point2.y;
                        break;
                    case 2:
                        currentPoint.x = point4.x;
                        currentPoint.y = point4.y;
                        break;
                    case 3:
                        currentPoint.x = point3.x;
                        currentPoint.y = point3.y;
                        break;
                    default:
                        currentPoint.x = point1.x;
                        currentPoint.y = point1.y;
                        break;
                }
                // When isFirstSend is set, every block moves left by the rounded value of 16 times
                // resolution; the clamp below stops any block from starting left of 0.
                currentPoint.x = currentPoint.x - (isFirstSend ? PrinterMathHelper.getInstance().MathFloat(16 * resolution) : 0);
                //赋值到最终的模板上
                if (currentPoint.x < 0) {
                    currentPoint.x = 0;
                }
                if (currentPoint.y < 0) {
                    currentPoint.y = 0;
                }
                canvas.drawBitmap(blockBitmapEnd, currentPoint.x, currentPoint.y, null);
                PrinterMathHelper.getInstance().saveDebugImage(blockBitmapEnd, "block_" + (i + 1));

                if (blockBitmapEnd != null && !blockBitmapEnd.isRecycled()) {
                    blockBitmapEnd.recycle();
                }
            }

            // Widens the label to the full head width; columns past the label stay transparent and
            // encode as 0. Example: head 384 with label 208 leaves columns 208 to 383 blank.
            Bitmap fillSc = Bitmap.createBitmap(maximumX, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas fullCanvas = new Canvas(fillSc);
            fullCanvas.drawColor(Color.TRANSPARENT);
            fullCanvas.setDrawFilter(paintFilter);
            fullCanvas.drawBitmap(bitmap, 0, 0, null);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            mBitmaps.add(fillSc);

            for (int bitmapIndex = 0; bitmapIndex < mBitmaps.size(); bitmapIndex++) {
                Bitmap baseBitmap = mBitmaps.get(bitmapIndex);
                PrinterMathHelper.getInstance().saveDebugImage(baseBitmap, "label_" + (bitmapIndex + 1));

                //获取像素信息，算法的提前步骤
                int bitmapMWidth = baseBitmap.getWidth();
                if (bitmapMWidth > maximumX) {
                    bitmapMWidth = maximumX;
                }
                int bitmapMHeight = baseBitmap.getHeight();
                // Rows are limited to the feed length that was computed at the start.
                if (bitmapMHeight > maxBitmapHeight) {
                    bitmapMHeight = maxBitmapHeight;
                }
                // Bytes per row, rounded up; 384 pixels give 48.
                int bitmapMBanks = (bitmapMWidth / 8);
                if ((bitmapMWidth % 8) > 0) {
                    bitmapMBanks++;
                }
                //按行分段，每段点阵数据不超过4096字节
                int cutHeight = 4096 / bitmapMBanks;
                int itemCutCount = bitmapMHeight / cutHeight;
                if ((bitmapMHeight % cutHeight) > 0) {
                    itemCutCount++;
                }
                int itemWidth = bitmapMWidth;
                for (int i = 0; i < itemCutCount; i++) {
                    int itemHeight = cutHeight;
                    if (i == (itemCutCount - 1)) {
                        itemHeight = bitmapMHeight - (i * cutHeight);
                    }
                    int itemTop = i * cutHeight;
                    Bitmap mtempbitmap = Bitmap.createBitmap(baseBitmap, 0, itemTop, itemWidth, itemHeight);
                    byte[] in = new byte[bitmapMBanks * itemHeight];
                    int[] px = new int[itemWidth * itemHeight];
                    // Uses a stride equal to the strip width, so pixel (x,y) lands at index
                    // y*itemWidth+x.
                    mtempbitmap.getPixels(px, 0, itemWidth, 0, 0, itemWidth, mtempbitmap.getHeight());
                    for (int y = 0; y < itemHeight; y++) {
                        StringBuilder binarystr = new StringBuilder();
                        for (int x = 0; x < itemWidth; x++) {
                            int pixelIndex = y * itemWidth + x;
                            if (pixelIndex > px.length) {
                                break;
                            }
                            int pixel = px[pixelIndex];
                            //grey
                            int alpha = pixel & 0xFF000000;
                            int red = pixel & 0x00FF0000;
                            int green = pixel & 0x0000FF00;
                            int blue = pixel & 0x000000FF;
                            int red_int = red >> 16;
                            int green_int = green >> 8;
                            alpha = alpha >> 24;

                            // Each colour channel becomes 0 or 255 at a threshold of 128, and
                            // alpha is kept. The arithmetic shift and the shift back restore the
                            // same top byte. Example: 0xFFC8C8C8 becomes opaque white.
                            int graypixel = (alpha << 24) | ((red_int >= 128 ? 255 : 0) << 16) | ((green_int >= 128 ? 255 : 0) << 8) | (blue >= 128 ? 255 : 0);
                            //透明或白色的点不打印
                            if (graypixel == Color.TRANSPARENT || graypixel == Color.WHITE) {
                                binarystr.append("0");
                            } else {
                                binarystr.append("1");
                            }
                            //不足八位的补0
                            if (x == (itemWidth - 1)) {
                                if (binarystr.length() < 8) {
                                    int num = 8 - binarystr.length();
                                    for (int i1 = 0; i1 < num; i1++) {
                                        binarystr.append("0");
                                    }
                                }
                            }
                            if (binarystr.length() == 8) {
                                // Bits are read most significant first, so "10000001" gives 129,
                                // which is stored as the byte -127.
                                int in_value = Integer.parseInt(binarystr.toString(), 2);
                                // Gives x/8 plus the row offset: x=7 maps to byte 0 and x=15 to
                                // byte 1 of the row.
                                int inPos = (((x + 7) / 8) * 8 + 1) / 8 - 1 + bitmapMBanks * y;
                                in[inPos] = (byte) (in_value & 0xff);
                                // When an odd index is written, it and the byte before it swap, so
                                // each pair A,B in the strip buffer is stored as B,A. The index
                                // counts across row boundaries.
                                if ((inPos + 1) % 2 == 0) {
                                    //每两个字节交换顺序
                                    byte temp = in[inPos - 1];
                                    in[inPos - 1] = in[inPos];
                                    in[inPos] = temp;
                                }
                                binarystr = new StringBuilder();
                            }
                        }
                    }
                    ixvodorPrinterByteArrayHelper temp = new ixvodorPrinterByteArrayHelper();
                    temp.setWidth(itemWidth);
                    temp.setHeight(itemHeight);
                    temp.setLeft(0);
                    // Each helper records its strip's first row so the strips can be placed in
                    // order; left is always 0 because strips span the full head width.
                    temp.setTop(itemTop);
                    // Each strip's bytes are compressed separately, so each helper can be
                    // decompressed on its own.
                    byte[] compressBytes = org.minilzo.common.LZOUtil.lzo1xCompress(in);
                    temp.setByteArray(compressBytes);
                    resultByteArrayHelper.add(temp);
                    if (mtempbitmap != null && !mtempbitmap.isRecycled()) {
                        mtempbitmap.recycle();
                    }
                }
                if (baseBitmap != null && !baseBitmap.isRecycled()) {
                    baseBitmap.recycle();
                }
            }
            mBitmaps.clear();
            // Recycles the caller's background bitmap and clears it from the helper, so that
            // bitmap cannot be used again after this call.
            if (printerLabelParamHelper.getBackground() != null && !printerLabelParamHelper.getBackground().isRecycled()) {
                printerLabelParamHelper.getBackground().recycle();
                printerLabelParamHelper.setBackground(null);
            }
            // fillSc is the same object as the base bitmap recycled above, so the isRecycled check
            // prevents a second recycle.
            if (fillSc != null && !fillSc.isRecycled()) {
                fillSc.recycle();
            }
            return resultByteArrayHelper;
        } catch (Exception exception) {
            System.out.println("生成块点阵内容异常，原因：" + exception.toString());
            return null;
        }
    }

}
