/*
 * Renders a label, meaning an optional background plus text, line, rectangle and image blocks,
 * onto a page sized for the print head, then turns that page into horizontal strips of 1-bit dot
 * data compressed with LZO1X. The canvas size comes from the label size, the two pixel scales and
 * a quarter-turn rotation index. The background is scaled and rotated to form the page. Each block
 * is drawn in its own unscaled frame, rotated by its own angle, clipped to the canvas, rotated
 * with the page and drawn at the matching corner. The page is then widened to the full head width,
 * thresholded, packed eight dots per byte, pair-swapped and compressed slice by slice. The class
 * holds a singleton and a static pixelScale that each conversion overwrites, and a conversion
 * recycles and clears the label's background.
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
 * 标签快照转换帮助类
 */
public class LabelBitmapConverter {

    /**
     * Set to yPixelScale at the start of every getDotArrayFromPixelsForP52 call and shared
     * process-wide, so concurrent conversions overwrite each other's value.
     */
    public static float pixelScale = 1.0f;

    private volatile static LabelBitmapConverter instance;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance, and the volatile field makes the finished instance visible to threads
     * that skip the lock.
     */
    public static LabelBitmapConverter getInstance() {
        if (instance == null) {
            synchronized (LabelBitmapConverter.class) {
                if (instance == null) {
                    instance = new LabelBitmapConverter();
                }
            }
        }
        return instance;
    }



    /**
     * 获取两矩形框相交区域rect
     * @param newBlockRect 矩形1
     * @param newStaticRect 矩形2
     * @return 获取新矩形
     */
    private Rect getNewBlockRect(Rect newBlockRect, Rect newStaticRect) {
        // Starts as the empty rect, so an empty input, rects that do not overlap (setIntersect
        // then returns false and leaves it untouched) or an exception all yield a rect whose
        // isEmpty() is true, which the caller reads as fully off canvas.
        Rect finalRect = new Rect(0,0,0,0);
        try {
            if(newBlockRect.isEmpty() || newStaticRect.isEmpty()){
                return finalRect;
            }
            // Example: canvas (0,0,384,240) and block (-10,200,90,260) give (0,200,90,240);
            // argument order does not change the result.
            finalRect.setIntersect(newBlockRect, newStaticRect);
        }catch (Exception e){
            System.out.println("获取块在模板中的区域异常，原因："+e.getMessage());
        }
        return finalRect;
    }


    /**
     * Returns one ixvodorPrinterByteArrayHelper per horizontal strip, top to bottom, or null if
     * anything throws. rotationIndex counts quarter turns applied to the whole label, and
     * maxLeftColsCount is the head width in bytes. As a side effect, the label's background bitmap
     * is recycled and removed.
     */
    public ArrayList<ixvodorPrinterByteArrayHelper> getDotArrayFromPixelsForP52(ixvodorPrinterLabelParamHelper labelParam, int printerLabelWidth, int printerLabelHeight, int rotationIndex, float xPixelScale, float yPixelScale, int maxLeftColsCount, boolean anEnabled) {
        try {
            // Runs before anything can throw, so pixelScale changes even when the call ends up
            // returning null.
            LabelBitmapConverter.pixelScale = yPixelScale;
            //定义返回数组
            ArrayList<ixvodorPrinterByteArrayHelper> byteArrayList = new ArrayList<>();
            ArrayList<Bitmap> labelBmpList = new ArrayList<>();

            // Example: 48 columns give 384 dots; every output row is packed to this width.
            int maxPrinterWidth = maxLeftColsCount * 8;
            int printerImageWidth = 0;
            int printerImageHeight = 0;
            //标签图片旋转后的高度，用于限制点阵切片的高度
            int labelImageHeight = 0;
            // For turns 1 and 3 the canvas is built in label orientation and later has its sides
            // swapped by rotation. The label width therefore becomes the printed length, scaled by
            // yPixelScale, and the label height becomes the head width, clamped and rounded up to
            // whole bytes. Example: label 300x200 at scale 1 with 384 dots gives a canvas 300 wide
            // by 200 high, printed 200 across and 300 long.
            if(rotationIndex == 1 || rotationIndex == 3){
//            补充0，使资源区图片大小不超过打印机宽度
                labelImageHeight = PrinterMathHelper.getInstance().MathFloat((float) printerLabelWidth * yPixelScale);
                int rotatedImageWidth = PrinterMathHelper.getInstance().MathFloat((float) printerLabelHeight * xPixelScale);
                if (rotatedImageWidth > maxPrinterWidth) {
                    rotatedImageWidth = maxPrinterWidth;
                }
                // Rounds up to the next multiple of 8. A value that is already a multiple of 8
                // is kept, for example 384 stays 384 and 100 becomes 104.
                printerImageHeight = rotatedImageWidth + (8 - rotatedImageWidth % 8) % 8;
                // labelImageHeight later caps how many rows of the page are sliced.
                printerImageWidth = labelImageHeight;
            }else {
//            补充0，使资源区图片大小不超过打印机宽度
                printerImageWidth = PrinterMathHelper.getInstance().MathFloat((float) printerLabelWidth * xPixelScale);
                printerImageHeight = PrinterMathHelper.getInstance().MathFloat((float) printerLabelHeight * yPixelScale);
                if (printerImageWidth > maxPrinterWidth) {
                    printerImageWidth = maxPrinterWidth;
                }
                // Same rounding as the rotated branch, so the result stays within maxPrinterWidth.
                printerImageWidth = printerImageWidth + (8 - printerImageWidth % 8) % 8;
                labelImageHeight = printerImageHeight;
            }


            // Canvases that set this filter get anti-aliasing and bitmap filtering added; no flags
            // are cleared.
            PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

            Bitmap newLabelBitmap;
            // The background is scaled to the pre-rotation canvas size so that after the same
            // rotation it covers the page exactly.
            if (labelParam.getBackground() != null) {
                newLabelBitmap = Bitmap.createScaledBitmap(labelParam.getBackground(), printerImageWidth, printerImageHeight, true);
            } else {
                newLabelBitmap = Bitmap.createBitmap(printerImageWidth, printerImageHeight, Bitmap.Config.ARGB_8888);
            }
            Matrix matrix = new Matrix();
            // Rotates about the centre, and createBitmap sizes the result to the rotated bounds,
            // so turns 1 and 3 swap width and height. dstBitmap is the page every block is
            // composited onto.
            matrix.setRotate(90 * rotationIndex, newLabelBitmap.getWidth() / 2, newLabelBitmap.getHeight() / 2);
            Bitmap dstBitmap = Bitmap.createBitmap(newLabelBitmap, 0, 0, newLabelBitmap.getWidth(), newLabelBitmap.getHeight(), matrix, true);
            Canvas backCanvas = new Canvas(dstBitmap);


            // drawColor blends source-over, so TRANSPARENT leaves the rotated background
            // unchanged, while a label without a background gets a white page.
            if (labelParam.getBackground() == null) {
                backCanvas.drawColor(Color.WHITE);
            } else {
                backCanvas.drawColor(Color.TRANSPARENT);
            }
            backCanvas.setDrawFilter(paintFlagsDrawFilter);
//        创建画图层,遍历画图
            ArrayList<ixvodorPrinterBlockParamHelper> allBlockList = labelParam.getBlockParamList();
            for (int i = 0;i<allBlockList.size();i++) {
                ixvodorPrinterBlockParamHelper blockParam = allBlockList.get(i);
                Paint paint = blockParam.getPaint();
                //                块的旋转角度
                float curBlockRotation = ((blockParam.getRotation()) % 360 + 360) % 360;
                //            获取自定义属性
                float tempTrueWidth = blockParam.getWidth();
                float tempTrueHeight = blockParam.getHeight();
                float tempTrueLeft = blockParam.getLeft();
                float tempTrueTop = blockParam.getTop();
                int blockWidth = 0;
                int blockHeight = 0;
                int blockLeft = 0;
                int blockTop = 0;
                int bitmapImageWidth = 0;
                int bitmapImageHeight = 0;
                int finalBitmapLeft = 0;
                int finalBitmapTop = 0;

                /**
                 * 重新计算块的宽度
                 */
                if (blockParam.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    // Text blocks without a line list are skipped. Otherwise the width grows to
                    // the widest measured line, so long lines are not cropped; the height is kept
                    // as given.
                    String[] listContent = blockParam.getBlockTextParamList();
                    if(listContent == null){
                        continue;
                    }
                    for (String bean : listContent
                    ) {
                        float[] sizeF = PrinterMathHelper.getPaintMeasureTextSize(bean, blockParam.isVerticalText(), paint);
                        tempTrueWidth = Math.max(tempTrueWidth, sizeF[0]);
                    }
                }

                // These ints are still unscaled label units; scaling happens only in the offsets
                // and bitmap sizes below.
                blockWidth = PrinterMathHelper.getInstance().MathFloat(tempTrueWidth);
                blockHeight = PrinterMathHelper.getInstance().MathFloat(tempTrueHeight);

                blockLeft = PrinterMathHelper.getInstance().MathFloat(tempTrueLeft);
                blockTop = PrinterMathHelper.getInstance().MathFloat(tempTrueTop);

                //            获取块在新模板中的缩放大小
                {
                    // Offsets are in pre-rotation canvas space, as canvasRect is. With turns 1 and
                    // 3, the label's x axis becomes the print length (yPixelScale) and its y axis
                    // the head width (xPixelScale).
                    if (rotationIndex == 1 || rotationIndex == 3) {
//                                左偏移，右偏移
                        finalBitmapLeft = PrinterMathHelper.getInstance().MathFloat((float) blockLeft * yPixelScale);
//                                上偏移，下偏移
                        finalBitmapTop = PrinterMathHelper.getInstance().MathFloat((float) blockTop * xPixelScale);
                    }else {
                        //                                左偏移，右偏移
                        finalBitmapLeft = PrinterMathHelper.getInstance().MathFloat((float) blockLeft * xPixelScale);
                        //                                上偏移，下偏移
                        finalBitmapTop = PrinterMathHelper.getInstance().MathFloat((float) blockTop * yPixelScale);
                    }


                    // The combined angle decides which printed axis the block's width lands on.
                    // Example: block 90 with turn 1 gives 180, so the width uses xPixelScale.
                    // Angles that are not multiples of 90 take the else branch.
                    float bitmapRotation = (curBlockRotation + (90 * rotationIndex)) % 360;
                    if (bitmapRotation == 90 || bitmapRotation == 270) {
                        bitmapImageWidth = PrinterMathHelper.getInstance().MathFloat((float) blockWidth * yPixelScale);
                        bitmapImageHeight = PrinterMathHelper.getInstance().MathFloat((float) blockHeight * xPixelScale);
                    } else {
                        bitmapImageWidth = PrinterMathHelper.getInstance().MathFloat((float) blockWidth * xPixelScale);
                        bitmapImageHeight = PrinterMathHelper.getInstance().MathFloat((float) blockHeight * yPixelScale);
                    }
                }


                // Bitmap.createBitmap rejects sizes of zero or less, so blocks that scale or round
                // down to nothing are skipped here.
                if (bitmapImageWidth <= 0 || bitmapImageHeight <= 0) {
                    continue;
                }
                //生成块图片
                Bitmap bitmapTemp = Bitmap.createBitmap(bitmapImageWidth,
                        bitmapImageHeight, Bitmap.Config.ARGB_8888);

                // The block is drawn upright in its own frame; its rotation is applied after
                // drawing.
                Canvas canvas = new Canvas(bitmapTemp);
                //                    生成块先背景设置透明
                canvas.drawColor(Color.TRANSPARENT);
//                    缩放画布
                float bitmapRotation = (curBlockRotation + (90 * rotationIndex)) % 360;
                if (bitmapRotation == 90 || bitmapRotation == 270) {
                    canvas.scale(yPixelScale, xPixelScale);
                } else {
                    canvas.scale(xPixelScale, yPixelScale);
                }
                // Text gets no smoothing filter, and anti-alias and dither are switched off below,
                // so glyph edges come out as hard pixels rather than grey ones that the 128
                // threshold would split either way.
                if(blockParam.getViewType() != ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    //                    设置块在画布平滑度
                    canvas.setDrawFilter(paintFlagsDrawFilter);
                }
                //            在画布上重绘块内容
                if (blockParam.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                    try{
                        //文本重新绘制处理
                        String[] listContent = blockParam.getBlockTextParamList();
                        if(listContent == null){
                            continue;
                        }
                        Rect rectTemp = new Rect();
                        //设置画笔
                        paint.setAntiAlias(false);
                        paint.setDither(false);
                        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                        //获取文本大小
                        float[] sizeF = PrinterMathHelper.getPaintMeasureTextSize(listContent[0], blockParam.isVerticalText(), paint);
//                设定行数=canvas高度/行高
                        int lineCount = Math.round((float) blockHeight / sizeF[1]);

                        //设定行数最少1行
                        if (lineCount < 1) {
                            lineCount = 1;
                        }
                        //设定行数不超过列表的大小
                        if (lineCount > blockParam.getBlockTextParamList().length) {
                            lineCount = blockParam.getBlockTextParamList().length;
                        }
                        //划分文本框
                        rectTemp.set(0, 0, blockWidth, blockHeight / lineCount);
                        //行高的一半
                        float cHeight = rectTemp.height() / 2;
                        //        获取文本画笔移动距离
                        float baseLine = cHeight - (fontMetrics.ascent + fontMetrics.descent) / 2;

                        // x and y carry across lines. A null entry continues before y advances, so
                        // the next entry takes its slot.
                        float x = 0f, y = 0f;
                        //在画布上画文本
                        for (int j = 0; j < lineCount; j++) {
                            String curText = blockParam.getBlockTextParamList()[j];
                            if (curText == null) {
                                continue;
                            }
                            if (blockParam.isVerticalText()) {
//                    横向竖排时
                                Rect textRect = rectTemp;
//                    创建一个文本画笔
                                Paint textPaint = paint;
//                    创建文本段落左的偏移
                                float textLeft = 0;
//                    设置文本画笔为LEFT，以用来计算段落尺寸
                                Paint.Align oldPaintTextAlign = blockParam.getPaintTextAlign();
                                // Example: with block width 100 and text measuring 40, CENTER
                                // gives textLeft 30 and RIGHT gives 60.
                                if (oldPaintTextAlign != Paint.Align.LEFT) {
                                    textPaint.setTextAlign(Paint.Align.LEFT);
                                    if (oldPaintTextAlign == Paint.Align.CENTER) {
//                    居中时的左偏移
                                        textLeft = (blockWidth - PrinterMathHelper.getPaintMeasureTextSize(curText, blockParam.isVerticalText(), textPaint)[0]) / 2;
                                    } else {
//                    居右时的左偏移
                                        textLeft = blockWidth - PrinterMathHelper.getPaintMeasureTextSize(curText, blockParam.isVerticalText(), textPaint)[0];

                                    }
                                }

                                // save and restore keep this rotate and translate from leaking
                                // into later lines of the same block.
                                canvas.save();
                                canvas.rotate(-90f, x, y);//旋转字体方向
                                canvas.translate(-textRect.height(), textLeft);
//                    得到y轴间隔
                                float top = 0;
//                    循环绘制每个字符
                                for (int charIndex = 0; charIndex < curText.length(); charIndex++) {
                                    char charItem = curText.charAt(charIndex);
//                        获取字符尺寸（宽、高）
                                    float[] sizeItemF = PrinterMathHelper.getPaintMeasureFontSize(charItem, blockParam.isVerticalText(), textPaint);
//                        得到偏移量
                                    float translationX = sizeItemF[0] / 2;
                                    Paint.FontMetrics fontMetricsItem = fontMetrics;

                                    // Centres each character in its slot, using the block paint's
                                    // font metrics for every character.
                                    float baseLineItem = translationX - (fontMetricsItem.ascent + fontMetricsItem.descent) / 2;
//                        绘制具体内容,baseLineItem调整画文本的位置
                                    canvas.drawText(String.valueOf(charItem), x, y + top + baseLineItem, textPaint);
//                        Y轴偏移
                                    top += sizeItemF[0];
                                }
                                canvas.restore();
                                paint.setTextAlign(oldPaintTextAlign);
                            } else {
                                //                    横向排列时
                                //设置文本开始高度
                                float textHeight = baseLine;
//                    获取Paint内容
                                Paint mPaint = paint;
                                //倾斜补偿值moveRealX
                                float moveRealX = 0;
                                // Gives how far a skewed glyph leans over one line, e.g. skew
                                // -0.25 on a 30-row line gives tan(0.25)*30 ≈ 7.7.
                                if (mPaint.getTextSkewX() != 0) {
                                    moveRealX = (float) Math.tan(Math.abs(mPaint.getTextSkewX())) * rectTemp.height();
                                }
                                //根据对齐方式修改移动的值
                                switch (blockParam.getPaintTextAlign()) {
                                    case LEFT:
                                        break;
                                    case CENTER:
                                        x = blockWidth / 2 - moveRealX / 2;
                                        break;
                                    case RIGHT:
                                        x = blockWidth - moveRealX;
                                        break;
                                    default:
                                        break;
                                }
                                canvas.drawText(curText, x, y + textHeight, mPaint);
                            }
                            y = y + rectTemp.height();
                        }
                    }catch (Exception e){
                        System.out.println("重写文本至图片异常，原因："+e.toString());
                    }

                }
                // Matches on the enum name's suffix, so every view type whose name ends in "line",
                // rectangle_line included, takes this branch. These ifs are independent of the
                // text branch above.
                if (blockParam.getViewType().toString().endsWith("line")) {
                    try{
                        //线、框绘制
                        Paint dotLinePaint = new Paint();
                        dotLinePaint.setStrokeWidth(blockParam.getLineWidth());
                        dotLinePaint.setAntiAlias(true);
                        dotLinePaint.setStyle(Paint.Style.STROKE);
                        // The stroke is centred on the path, so offsetting by half its width keeps
                        // the whole stroke inside the block instead of half cut off at the top.
                        float firstMoveY = (blockParam.getLineWidth() / 2f);
                        Path linePath = new Path();
                        if (blockParam.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.rectangle_line) {
//                    左移半个线长
                            int rectRight = PrinterMathHelper.getInstance().MathFloat(tempTrueWidth + 0 - (blockParam.getLineWidth() / 2f));
                            int rectBottom = PrinterMathHelper.getInstance().MathFloat(tempTrueHeight + (blockParam.getLineWidth() / 2f) - (blockParam.getLineWidth() / 2f * 2));
                            linePath.moveTo(0 + 0, (blockParam.getLineWidth() / 2f));
                            linePath.lineTo(rectRight, (blockParam.getLineWidth() / 2f));
                            linePath.lineTo(rectRight, rectBottom);
                            linePath.lineTo(0 + (blockParam.getLineWidth() / 2f), rectBottom);
                            linePath.lineTo(0 + (blockParam.getLineWidth() / 2f), (blockParam.getLineWidth() / 2f));
                        } else {
                            // A plain line is one horizontal stroke across blockWidth, half a
                            // stroke width below the top; blockHeight does not affect it.
                            linePath.moveTo(0 + 0, firstMoveY);
                            linePath.lineTo(0 + blockWidth, firstMoveY);
                        }
                        canvas.drawPath(linePath, dotLinePaint);
                    }catch (Exception e){
                        System.out.println("重绘线、线框至图片异常，原因："+e.toString());
                    }

                }
                if (blockParam.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.image) {
                    boolean isError = false;
                    Paint dotLinePaint = new Paint();
                    dotLinePaint.setStrokeWidth(1f);
                    dotLinePaint.setAntiAlias(true);
                    dotLinePaint.setStyle(Paint.Style.FILL);
                    if (blockParam.getBitmap() != null) {
                        // A mutable ARGB_8888 copy is drawn and recycled in finally, so the
                        // block's own bitmap is never recycled here.
                        Bitmap btemp = blockParam.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                        if (btemp != null) {
                            try{
                                Matrix curMatrix = new Matrix();
                                //                    缩小放大后的倍数
                                curMatrix.postScale(1f / blockParam.getImageScaleMultiple(), 1f / blockParam.getImageScaleMultiple());
                                //                    计算图片展示框的偏移值
                                float dx1 = (blockWidth - (btemp.getWidth() / blockParam.getImageScaleMultiple())) / 2;
                                float dy1 = (blockHeight - (btemp.getHeight() / blockParam.getImageScaleMultiple())) / 2;
                                curMatrix.postTranslate(dx1, dy1);
                                canvas.drawBitmap(btemp, curMatrix, dotLinePaint);
                                curMatrix.postTranslate(-dx1, -dy1);
                            }catch (Exception e){
                                isError = true;
                                System.out.println("重写图像至图片异常，原因："+e.toString());
                            }finally {
                                if (!btemp.isRecycled()) {
                                    btemp.recycle();
                                    btemp = null;
                                }
                            }
                        }else {
                            isError = true;
                        }
                    }else {
                        isError = true;
                    }

                    // Any failure, whether no bitmap, a null copy or an exception, skips the whole
                    // block, so nothing is drawn for it.
                    if(isError){
                        continue;
                    }
                }
//                设置旋转参数
                Matrix curMatrix = new Matrix();
                //                设置旋转点
                curMatrix.setRotate(curBlockRotation, bitmapTemp.getWidth() / 2, bitmapTemp.getHeight() / 2);
                Bitmap dstBlockBitmap = Bitmap.createBitmap(bitmapTemp, 0, 0, bitmapTemp.getWidth(), bitmapTemp.getHeight(), curMatrix, true);
                //        创建画布(位图)
                Bitmap truebitmapTemp = dstBlockBitmap;
                int canvasWidth = printerImageWidth;
                int canvasHeight = printerImageHeight;
                Rect canvasRect = new Rect(0, 0, canvasWidth, canvasHeight);

                // The block's rectangle in pre-rotation canvas space: scaled offset plus the
                // rotated bitmap's size.
                Rect blockRect = new Rect(finalBitmapLeft, finalBitmapTop, finalBitmapLeft + truebitmapTemp.getWidth(), finalBitmapTop + truebitmapTemp.getHeight());


                Rect visibleBlockRect = getNewBlockRect( canvasRect, blockRect);


//                如果为空，代表完全在外。
                if (visibleBlockRect.isEmpty()) {
                    if (!truebitmapTemp.isRecycled()) {
                        truebitmapTemp.recycle();
                        truebitmapTemp = null;
                    }
                    continue;
                }

                // The crop origin is how far the visible edge lies inside the block, e.g.
                // finalBitmapLeft -10 starts the crop at x 10, so only the on-canvas part
                // survives.
                Bitmap truebitmapTemp2 = Bitmap.createBitmap(truebitmapTemp, visibleBlockRect.left - finalBitmapLeft, visibleBlockRect.top - finalBitmapTop, visibleBlockRect.width(), visibleBlockRect.height(), null, true);
//                新建就关闭旧的
                if (!truebitmapTemp.isRecycled()) {
                    truebitmapTemp.recycle();
                    truebitmapTemp = null;
                }

                {
                    // Turns the cropped piece by the same quarter turns as the page so its content
                    // matches dstBitmap's orientation.
                    Matrix curMatrix1 = new Matrix();
                    //                设置旋转点
                    curMatrix1.setRotate(90 * rotationIndex, truebitmapTemp2.getWidth() / 2, truebitmapTemp2.getHeight() / 2);
                    truebitmapTemp = Bitmap.createBitmap(truebitmapTemp2, 0, 0, truebitmapTemp2.getWidth(), truebitmapTemp2.getHeight(), curMatrix1, true);
                }


                //计算画布左上角坐标
                int[] arrLeft = new int[2];
                // The four arrays give the crop's top-left corner in the rotated page for each
                // turn. Clamped offsets equal visibleBlockRect.left and top. Example: canvas 400
                // wide, 240 high, crop at (30,50) sized 100x40; turn 1 gives (240-50-40, 30) =
                // (150,30), turn 2 gives (270,150) and turn 3 gives (50,270).
                arrLeft[0] = (finalBitmapLeft < 0 ? 0 : finalBitmapLeft);
                arrLeft[1] = (finalBitmapTop < 0 ? 0 : finalBitmapTop);

                //计算画布右上角的坐标
                int[] arrTop = new int[2];
                arrTop[0] = (finalBitmapTop < 0 ? 0 : finalBitmapTop);
                arrTop[1] = canvasWidth - (finalBitmapLeft < 0 ? 0 : finalBitmapLeft) - visibleBlockRect.width();

                //计算画布右下角的坐标
                int[] arrRight = new int[2];
                arrRight[0] = canvasWidth - (finalBitmapLeft < 0 ? 0 : finalBitmapLeft) - visibleBlockRect.width();
                arrRight[1] = canvasHeight - (finalBitmapTop < 0 ? 0 : finalBitmapTop) - visibleBlockRect.height();

                //计算画布左下角的坐标
                int[] arrBottom = new int[2];
                arrBottom[0] = canvasHeight - (finalBitmapTop < 0 ? 0 : finalBitmapTop) - visibleBlockRect.height();
                arrBottom[1] = (finalBitmapLeft < 0 ? 0 : finalBitmapLeft);

                Point newPoint = new Point(0, 0);
                // Index 0 and any value other than 1 to 3 use the unrotated corner.
                switch (rotationIndex) {
                    case 1:
                        newPoint.x = arrBottom[0];
                        newPoint.y = arrBottom[1];
                        break;
                    case 2:
                        newPoint.x = arrRight[0];
                        newPoint.y = arrRight[1];
                        break;
                    case 3:
                        newPoint.x = arrTop[0];
                        newPoint.y = arrTop[1];
                        break;
                    default:
                        newPoint.x = arrLeft[0];
                        newPoint.y = arrLeft[1];
                        break;
                }
                int moveRealLeft = 0;
                if(anEnabled){
                    // With anEnabled, everything is moved left by 16 dots times the horizontal
                    // scale. The result is clamped at 0, so blocks near the left edge overlap
                    // rather than go off the image.
                    moveRealLeft = PrinterMathHelper.getInstance().MathFloat(16 * xPixelScale);
                }
                newPoint.x = newPoint.x - moveRealLeft;
                if(newPoint.x < 0){
                    newPoint.x = 0;
                }
                if(newPoint.y<0){
                    newPoint.y = 0;
                }
        // Drawn source-over with no paint, so transparent block pixels leave the background and
        // earlier blocks visible, and later blocks cover earlier ones in list order.
        backCanvas.drawBitmap(truebitmapTemp, newPoint.x, newPoint.y, null);
                // Hands each placed block to PrinterMathHelper.saveDebugImage under the 1-based
                // name block_N.
                PrinterMathHelper.getInstance().saveDebugImage(truebitmapTemp, "block_"+(i+1));
                if (!truebitmapTemp.isRecycled()) {
                    truebitmapTemp.recycle();
                    truebitmapTemp = null;
                }
            }
            // Widens the page to the full head width; anything right of the page stays transparent
            // and encodes as blank dots.
            Bitmap dstBitmap2 = Bitmap.createBitmap(maxPrinterWidth, dstBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas backCanvas2 = new Canvas(dstBitmap2);
            backCanvas2.drawColor(0);
            backCanvas2.setDrawFilter(paintFlagsDrawFilter);
            backCanvas2.drawBitmap(dstBitmap,0,0,null);
            if (dstBitmap != null && !dstBitmap.isRecycled()) {
                dstBitmap.recycle();
                dstBitmap = null;
            }
            // The list only ever receives this one composed page.
            labelBmpList.add(dstBitmap2);
            for(int i = 0;i<labelBmpList.size();i++){
                Bitmap labelBmp = labelBmpList.get(i);
                PrinterMathHelper.getInstance().saveDebugImage(labelBmp, "label_"+(i+1));
                // Width is capped at the head width and height at labelImageHeight, so rows beyond
                // the scaled label length are not sliced.
                int examineWidth = labelBmp.getWidth();
                if(labelBmp.getWidth()>maxPrinterWidth){
                    examineWidth = maxPrinterWidth;
                }else {
                    examineWidth = labelBmp.getWidth();
                }
                int examineHeight = labelBmp.getHeight();
                if(labelBmp.getHeight()>labelImageHeight){
                    examineHeight = labelImageHeight;
                }else {
                    examineHeight = labelBmp.getHeight();
                }
                // Bytes per row, rounded up, e.g. 100 dots need 13.
                int colsCount = examineWidth / 8;
                if(examineWidth % 8 > 0){
                    colsCount = colsCount+1;
                }
                //最大字节块
                int maxSliceHeight = 40;
                if(yPixelScale != 1){
                    maxSliceHeight = 28;
                }
                int sliceCount = examineHeight / maxSliceHeight;
                if(examineHeight % maxSliceHeight > 0){
                    sliceCount = sliceCount+1;
                }
                for(int sliceIndex = 0;sliceIndex<sliceCount;sliceIndex++){
                    int currentSliceHeight = maxSliceHeight;
                    if(sliceIndex == sliceCount-1){
                        currentSliceHeight = examineHeight-(sliceIndex * maxSliceHeight);
                    }else {
                        currentSliceHeight = maxSliceHeight;
                    }
                    int top = sliceIndex * maxSliceHeight;
                    //获取切片图片

                    Bitmap sliceBitmap = Bitmap.createBitmap(labelBmp, 0, top, examineWidth, currentSliceHeight);

                    // Row-major buffer, one byte per 8 dots per row; e.g. 48 columns by 40 rows is
                    // 1920 bytes before compression.
                    byte[] bytes = new byte[colsCount * currentSliceHeight];
                    int[] pixels = new int[examineWidth * currentSliceHeight];

                    sliceBitmap.getPixels(pixels, 0, examineWidth, 0, 0, examineWidth, sliceBitmap.getHeight());
                    for (int h = 0; h < currentSliceHeight; h++) {
                        StringBuilder mStringBuilder = new StringBuilder();
                        for (int w = 0; w < examineWidth; w++) {
                            int position = h * examineWidth + w;
                            if(position>pixels.length){
                                break;
                            }
                            int curPixel = pixels[position];

                            int alpha = (0xFF & (curPixel >> 24));
                            int red = 0xFF & (curPixel >> 16);
                            int green = 0xFF & (curPixel >> 8);
                            int blue = 0xFF & curPixel;

                            //亮度取值0-255，大于等于128为白色，否则为黑色
                            int cl_viewBmp = 128;
                            int red_temp = red >= cl_viewBmp ? 255 : 0;
                            int green_temp = green >= cl_viewBmp ? 255 : 0;
                            int blue_temp = blue >= cl_viewBmp ? 255 : 0;

                            curPixel = (alpha << 24) | (red_temp << 16) | (green_temp << 8)
                                    | blue_temp;

                            if(curPixel == Color.TRANSPARENT || curPixel == Color.WHITE){
                                mStringBuilder.append("0");
                            }else {
                                mStringBuilder.append("1");
                            }

//                        如果最后一列不足8位
                            if(w == examineWidth-1 && mStringBuilder.length()<8){
                                int padCount = 8-mStringBuilder.length();
                                for(int tempI = 0;tempI<padCount;tempI++){
                                    mStringBuilder.append("0");
                                }
                            }
                            // Bits are gathered left to right, so the first pixel is the most
                            // significant bit, e.g. "10000001" gives 129.
                            if (mStringBuilder.length() == 8) {
                                String result = mStringBuilder.toString();//8位的二进制数字
                                int temp = Integer.parseInt(result, 2);//temp为result的十进制值
                                // step is ceil(w/8) for the byte's last pixel, and index
                                // simplifies to step-1 plus the row offset: w=7 gives byte 0, w=15
                                // byte 1, and a padded w=99 byte 12.
                                int step = w / 8;
                                if (w % 8 != 0) {
//                            向上取整
                                    step = step + 1;
                                }

                                int index = (step * 8 + 1) / 8 - 1 + colsCount * (h);

                                bytes[index] = (byte) (temp & 0xFF);
                                // Each odd index swaps with its predecessor, so a row A B C D is
                                // stored as B A D C. Indices run over the whole slice buffer, so
                                // with an odd colsCount a pair spans a row end.
                                if ((index + 1) % 2 == 0) {
                                    byte temp2 = bytes[index - 1];
                                    bytes[index - 1] = bytes[index];
                                    bytes[index] = temp2;
                                }
                                mStringBuilder = new StringBuilder();//注意需要新建StringBuilder，否则无法继续拼接下个字符串
                            }
                        }
                    }

                    // The item records the strip's dot width, height and row offset; left is
                    // always 0. The uncompressed size is colsCount × currentSliceHeight.
                    ixvodorPrinterByteArrayHelper curItem = new ixvodorPrinterByteArrayHelper();
                    curItem.setWidth(examineWidth);
                    curItem.setHeight(currentSliceHeight);
                    curItem.setLeft(0);
                    curItem.setTop(top);
                    curItem.setByteArray(org.minilzo.common.LZOUtil.lzo1xCompress(bytes));
                    byteArrayList.add(curItem);

                    if (sliceBitmap != null && !sliceBitmap.isRecycled()) {
                        sliceBitmap.recycle();
                        sliceBitmap = null;
                    }
                }

                // The composed page is recycled once all its strips are encoded.
                if (labelBmp != null && !labelBmp.isRecycled()) {
                    labelBmp.recycle();
                    labelBmp = null;
                }
                labelBmp = null;
            }
            labelBmpList.clear();
            labelBmpList = null;

            // The caller's background bitmap is recycled and removed from labelParam, so that
            // object needs a new background before it is converted again.
            if (labelParam.getBackground() != null) {
                if (!labelParam.getBackground().isRecycled()) {
                    labelParam.getBackground().recycle();
                    labelParam.setBackground(null);
                }
            }

            if (dstBitmap2 != null && !dstBitmap2.isRecycled()) {
                dstBitmap2.recycle();
                dstBitmap2 = null;
            }
            return byteArrayList;
        }catch (Exception e){
            System.out.println("生成块点阵内容异常，原因："+e.toString());
            return null;
        }

    }


}
