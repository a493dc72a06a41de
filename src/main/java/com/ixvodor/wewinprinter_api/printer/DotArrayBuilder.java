/*
 * Turns a label document's blocks (text, lines or rectangles, images) into printer dot data. Each
 * block is drawn onto its own scaled canvas, rotated by its own angle, cropped to the page and
 * turned by a fixed page rotation. It is then drawn onto one page bitmap at most bytewidth*8 dots
 * wide. That bitmap is thresholded to one bit per dot, packed eight dots per byte, cut into strips
 * of at most 4096 bytes, LZO1X-compressed and returned with each strip's width, height and top
 * offset. Each call overwrites the shared static pixelScale, and a call that finishes recycles the
 * document's background and sets it to null.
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

import org.minilzo.common.LZOUtil;

import java.util.ArrayList;

    /**
     * @Desc 将普通黑白图像数据转换为打印机可以识别命令的点阵
     */

    public class DotArrayBuilder {

        /**
         * 懒加载
         */
        public static DotArrayBuilder getInstance() {
            // Double-checked locking: the unsynchronised test skips the lock once the instance
            // exists, and the second test inside the lock stops two threads that both saw null
            // from each creating one.
            if (instance == null) {
                synchronized (DotArrayBuilder.class) {
                    if (instance == null) {
                        instance = new DotArrayBuilder();
                    }
                }
            }
            return instance;
        }

        /**
         * Volatile, so a thread reading it outside the lock sees a fully constructed instance.
         */
        private static volatile DotArrayBuilder instance;

        /**
         * Static and shared by every caller; each conversion call replaces it with that call's
         * vertical ratio.
         */
        public static float pixelScale = 1.4778326f;

        /**
         * 取得图片重叠区域大小
         *
         * @param rect1 第一个区域大小
         * @param rect2 第二个区域大小
         * @return Rect 范围大小
         */
        private Rect getNewBlockRect(Rect rect1, Rect rect2) {
            // Stays 0,0,0,0 when either input is empty, when the call throws, or when the
            // rectangles don't overlap, because Android's setIntersect leaves the target unchanged
            // then. Example: (0,0,384,200) and (350,10,420,60) give (350,10,384,60).
            Rect finalRect = new Rect(0, 0, 0, 0);
            try {
                if (rect1.isEmpty()) return finalRect;
                if (rect2.isEmpty()) return finalRect;
                finalRect.setIntersect(rect1, rect2);
            } catch (Exception ex) {
                System.out.println("获取块在模板中的区域异常，原因：" + ex.getMessage());
            }
            return finalRect;
        }

        /**
         * 根据创建的文档内容 取得块图像字节数组集合
         * @param docData     封装好的文档数据
         * @param width 生成的点阵图像区域宽度
         * @param height      生成的点阵图像区域高度
         * @param rotate      角度 0 90 180 270
         * @param enlargeRatioX     横向放大倍数
         * @param enlargeRatioY     纵向放大倍数
         * @param bytewidth   点阵图像区域一行所占字节
         * @param printEdge   纸频矫正
         * @return ArrayList<ixvodorPrinterByteArrayHelper> 压缩后的分段点阵数据，异常时返回null
         */
        public ArrayList<ixvodorPrinterByteArrayHelper> getDotArrayFromPixelsForP51(ixvodorPrinterLabelParamHelper docData, int width, int height, int rotate, float enlargeRatioX, float enlargeRatioY, int bytewidth, boolean printEdge) {
            // Any exception escaping the steps below makes the method return null instead of a
            // partial strip list.
            try {
                // Global state: readers of pixelScale see the ratio of whichever call ran last.
                DotArrayBuilder.pixelScale = enlargeRatioY;
                ArrayList<ixvodorPrinterByteArrayHelper> bitmapSrcList = new ArrayList<>();
                ArrayList<Bitmap> blockBitmapList = new ArrayList<>();


                //放大后，最终图像上块的宽 块的高 数据
                int finalWidth = 0, finalHeight = 0;
                // Printable width in dots, e.g. bytewidth 48 gives 384.
                int maxWidth = bytewidth * 8;//最大宽度
                //旋转后最终打印的高度
                int printHeight = 0;
                //长宽转换，步进数据 rotate 1为90°旋转 3为270°旋转
                if (rotate == 1 || rotate == 3) {
                    // With rotate 1 or 3 the page turns a quarter, so the unrotated height ends up
                    // across the print head and is the side clamped to maxWidth. Example: height
                    // 50 at ratio 8 gives 400, clamped to 384.
                    finalHeight = PrinterMathHelper.getInstance().MathFloat(height * enlargeRatioX);
                    finalWidth = PrinterMathHelper.getInstance().MathFloat(width * enlargeRatioY);
                    if (finalHeight > maxWidth) finalHeight = maxWidth;
                    // maxWidth is a multiple of 8, so a clamped value is already aligned and the
                    // round-up never pushes it past maxWidth.
                    int htmp = finalHeight % 8;
                    // Rounds up to a multiple of 8. An already aligned value is kept,
                    // so 384 stays 384 and 380 becomes 384.
                    if (htmp > 0) finalHeight += 8 - htmp;
                    printHeight = finalWidth;
                } else {
                    finalWidth = PrinterMathHelper.getInstance().MathFloat(width * enlargeRatioX);
                    finalHeight = PrinterMathHelper.getInstance().MathFloat(height * enlargeRatioY);
                    if (finalWidth > maxWidth) finalWidth = maxWidth;
                    int wtmp = finalWidth % 8;
                    // Same alignment for the unrotated page, e.g. 370 becomes 376.
                    if (wtmp > 0) finalWidth += 8 - wtmp;
                    printHeight = finalHeight;
                }

                //Canvas比例控制的定义、标签方法实例化
                PaintFlagsDrawFilter newFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                //第一次最终生成的位图 初始化位图 模板中有固定的背景图片
                Bitmap finalBitmap = docData.getBackground() != null ? Bitmap.createScaledBitmap(docData.getBackground(), finalWidth, finalHeight, true) : Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
                //初始化矩阵，用于放置旋转的图片位图（待获取数据) 固定角度
                Matrix matrix1 = new Matrix();
                // For rotate 1 or 3 the rotated bitmap swaps sides, so its width is finalHeight,
                // the clamped dimension, and its height is printHeight.
                matrix1.setRotate(90 * rotate, finalBitmap.getWidth() / 2, finalBitmap.getHeight() / 2);
                finalBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), matrix1, true);
                //初始化运行画布
                Canvas runCanvas = new Canvas(finalBitmap);
                // Drawing TRANSPARENT with the default source-over mode leaves the scaled
                // background untouched, while a blank page is filled white.
                if (docData.getBackground() == null) runCanvas.drawColor(Color.WHITE);
                else runCanvas.drawColor(Color.TRANSPARENT);
                // Anti-aliasing and bitmap filtering apply to every block later drawn onto this
                // page canvas.
                runCanvas.setDrawFilter(newFilter);


                /*** 开始处理每个块内的数据 **/
                for (int blkindex = 0; blkindex < docData.getBlockParamList().size(); blkindex++) {

                    //依据自定义块实例化对象获取参数定义块
                    ixvodorPrinterBlockParamHelper dataprop = docData.getBlockParamList().get(blkindex);
                    //获取参数定义块的配置
                    Paint paint = dataprop.getPaint();
                    // Normalised into 0-360, so a negative rotation matches the 90 and 270 tests
                    // further down like its positive equivalent.
                    float rotation = (dataprop.getRotation() % 360 + 360) % 360;

                    // Raw block geometry in unscaled units, before any ratio is applied.
                    float fw = dataprop.getWidth();
                    float fh = dataprop.getHeight();
                    float fl = dataprop.getLeft();
                    float ft = dataprop.getTop();

                    //如果对象图层为文本图层
                    if (dataprop.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                        // A text block is widened to its widest string as measured with its own
                        // paint, so a declared width smaller than the text does not clip it; a
                        // null string list skips the block.
                        String[] blockTextParamList = dataprop.getBlockTextParamList();
                        if (blockTextParamList == null) continue;
                        for (String item : blockTextParamList) {
                            fw = Math.max(fw, PrinterMathHelper.getPaintMeasureTextSize(item, dataprop.isVerticalText(), paint)[0]);
                        }
                    }

                    //转换成像素单位
                    int iw = PrinterMathHelper.getInstance().MathFloat(fw);
                    // All four become ints here, so later scaling works from the converted values.
                    int ih = PrinterMathHelper.getInstance().MathFloat(fh);
                    int il = PrinterMathHelper.getInstance().MathFloat(fl);
                    int it = PrinterMathHelper.getInstance().MathFloat(ft);

                    //取得偏移坐标
                    int blockX = 0, blockY = 0;
                    // Offsets are scaled along the same swapped axes as finalWidth and
                    // finalHeight: for rotate 1 or 3 the left edge uses the Y ratio and the top
                    // uses the X ratio.
                    if (rotate == 1 || rotate == 3) {
                        blockX = PrinterMathHelper.getInstance().MathFloat(il * enlargeRatioY);
                        blockY = PrinterMathHelper.getInstance().MathFloat(it * enlargeRatioX);
                    } else {
                        blockX = PrinterMathHelper.getInstance().MathFloat(il * enlargeRatioX);
                        blockY = PrinterMathHelper.getInstance().MathFloat(it * enlargeRatioY);
                    }
                    //取得倍率坐标
                    final float d = (rotate * 90 + rotation) % 360;
                    // d combines page and block rotation. Rotate 1 with block 180 gives
                    // (90+180)%360 = 270, so the ratios swap; rotate 3 with block 90 gives 0, so
                    // they don't.
                    int blockHeight = 0, blockWidth = 0;
                    if (d == 90f || d == 270f) {
                        //交换缩放比例，取得缩放后的高和宽
                        blockHeight = PrinterMathHelper.getInstance().MathFloat(ih * enlargeRatioX);
                        blockWidth = PrinterMathHelper.getInstance().MathFloat(iw * enlargeRatioY);
                    } else {
                        //不交换，取得缩放后的宽高
                        blockHeight = PrinterMathHelper.getInstance().MathFloat(ih * enlargeRatioY);
                        blockWidth = PrinterMathHelper.getInstance().MathFloat(iw * enlargeRatioX);
                    }

                    //块高度、宽度必须大于0
                    if (blockWidth <= 0 || blockHeight <= 0) continue;

                    //初始化块画布 画布类型为ARGB_8888
                    Bitmap blockBitmap = Bitmap.createBitmap(blockWidth, blockHeight, Bitmap.Config.ARGB_8888);
                    // A new bitmap is already fully transparent, so this fill changes nothing
                    // under source-over.
                    Canvas blockCanvas = new Canvas(blockBitmap);
                    blockCanvas.drawColor(Color.TRANSPARENT);
                    // After this scale every drawing step below works in unscaled block units: a
                    // 100-unit-wide line at ratio 2 covers 200 pixels.
                    if (d == 90f || d == 270f)
                        blockCanvas.scale(enlargeRatioY, enlargeRatioX);
                    else
                        blockCanvas.scale(enlargeRatioX, enlargeRatioY);

                    //图像模式需要过滤
                    if (dataprop.getViewType() != ixvodorPrinterBlockParamHelper.ViewTypeEnum.text)
                        blockCanvas.setDrawFilter(newFilter);
                    //写文本到图片
                    if (dataprop.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.text) {
                        // The continue inside this try skips the whole block, including placement
                        // on the page.
                        try {
                            if (dataprop.getBlockTextParamList() == null) continue;

                            //配置字符画笔
                            paint.setAntiAlias(false);
                            // With anti-aliasing and dither off, glyph edges are drawn without
                            // partial alpha, which the one-bit threshold later would otherwise
                            // split by colour.
                            paint.setDither(false);
                            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                            /*** 取文本块的真实高度（主要根据长文本进行换行） */
                            //如果实际高度太小，则取第一行的
                            int line = Math.round(ih / PrinterMathHelper.getPaintMeasureTextSize(dataprop.getBlockTextParamList()[0], dataprop.isVerticalText(), paint)[1]);
                            // Line count is the block height over the first string's measured
                            // height, rounded: ih 60 and height 22 give round(2.73) = 3. It is
                            // kept between 1 and the number of strings.
                            if (line < 1) line = 1;
                            //行数不能超过文本行数
                            if (line > dataprop.getBlockTextParamList().length) line = dataprop.getBlockTextParamList().length;
                            //真实显示高度和区域
                            int realheight = ih / line;
                            // Integer division splits the block into equal bands, e.g. 60 / 3 = 20
                            // units per line.
                            Rect fillRect = new Rect(0, 0, iw, realheight);
                            /*** 重写换行制表 */
                            // rect 是预先定义好的矩形区域
                            float centerY = fillRect.height() / 2;
                            // Baseline that centres a line in its band; ascent is negative. Band
                            // 20, ascent -15, descent 4 gives 10 - (-11)/2 = 15.5.
                            float textStartY = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2;
                            // x and y persist across the strings; y moves down one band per string
                            // at the end of the loop.
                            float x = 0, y = 0;
                            for (int idx = 0; idx < line; idx++) {
                                String text = dataprop.getBlockTextParamList()[idx];
                                if (text == null) continue;
                                // Vertical text is drawn one character at a time in a
                                // quarter-turned frame.
                                if (dataprop.isVerticalText()) {
                                    float charOffset = .0f;
                                    float yoffset = 0;
                                    Paint.Align paintTextAlign = dataprop.getPaintTextAlign();
                                    // Non-left alignment is emulated: the paint is set to LEFT and
                                    // yoffset shifts the run instead. iw 100 and measured 60 give
                                    // 20 for CENTER and 40 for RIGHT, and the original alignment
                                    // is restored after drawing.
                                    if (paintTextAlign != Paint.Align.LEFT) {
                                        paint.setTextAlign(Paint.Align.LEFT);
                                        if (paintTextAlign == Paint.Align.CENTER)
                                            yoffset = (iw - PrinterMathHelper.getPaintMeasureTextSize(text, dataprop.isVerticalText(), paint)[0]) / 2;
                                        else
                                            yoffset = iw - PrinterMathHelper.getPaintMeasureTextSize(text, dataprop.isVerticalText(), paint)[0];
                                    }
                                    blockCanvas.save();
                                    // Rotating -90 degrees about (x,y) makes the per-character y
                                    // coordinate advance along the block width; the translate
                                    // moves by one band and by the alignment offset inside that
                                    // frame.
                                    blockCanvas.rotate(-90f, x, y);
                                    blockCanvas.translate(-fillRect.height(), yoffset);
                                    for (int cidx = 0; cidx < text.length(); cidx++) {
                                        char ctext = text.charAt(cidx);
                                        // Each character is measured on its own; its width
                                        // advances charOffset and recentres the baseline within
                                        // that width.
                                        float[] fontSize = PrinterMathHelper.getPaintMeasureFontSize(ctext, dataprop.isVerticalText(), paint);
                                        float cw = fontSize[0];
                                        textStartY = cw / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
                                        blockCanvas.drawText(String.valueOf(ctext), x, y + charOffset + textStartY, paint);
                                        charOffset += cw;
                                    }
                                    // Restoring drops the rotation and translation so the next
                                    // string starts from the plain scaled canvas.
                                    blockCanvas.restore();
                                    paint.setTextAlign(paintTextAlign);
                                } else {
                                    float shiftCoordinate = 0;
                                    // Skewed text leans across the band, so its horizontal shift
                                    // is tan(|skew|) times the band height, e.g. tan(0.25) * 20 ≈
                                    // 5.1.
                                    if (paint.getTextSkewX() != 0) {
                                        shiftCoordinate = (float) Math.tan(Math.abs(paint.getTextSkewX())) * fillRect.height();
                                    }
                                    // drawText places the string relative to x according to the
                                    // paint's alignment; RIGHT and CENTER move x to the right edge
                                    // or the middle, less the skew shift.
                                    switch (dataprop.getPaintTextAlign()) {
                                        case RIGHT:
                                            x = iw - shiftCoordinate;
                                            break;
                                        case CENTER:
                                            x = (iw / 2) - (shiftCoordinate / 2);
                                            break;
                                        default:
                                            break;
                                    }
                                    blockCanvas.drawText(text, x, y + textStartY, paint);
                                }
                                // Moves the next string into the next band.
                                y += fillRect.height();
                            }
                        } catch (Exception ex) {
                            // A failure is only logged; whatever was drawn so far is still rotated
                            // and placed.
                            System.out.println("重写文本至图片异常，原因：" + ex.toString());
                        }
                    }
                    //画点、直线、矩形时候执行
                    if (dataprop.getViewType().toString().endsWith("line")) {
                        try {
                            Paint linePaint = new Paint();
                            // A stroke straddles its path, so the path is inset by half the width:
                            // width 4 gives subtractWidth 2, and the top edge at y 2 covers y 0 to
                            // 4.
                            linePaint.setStrokeWidth(dataprop.getLineWidth());
                            linePaint.setAntiAlias(true);
                            linePaint.setStyle(Paint.Style.STROKE);
                            //缩减半线宽 使画布看起来更接近真实区域
                            float subtractWidth = (dataprop.getLineWidth() / 2);
                            Path path = new Path();
                            if (dataprop.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.rectangle_line) {
                                int newX = 0, newY = 0;
                                // fw 100, fh 50, width 4 give newX 98 and newY 48, so the path
                                // runs (0,2), (98,2), (98,48), (2,48), (2,2).
                                newX = PrinterMathHelper.getInstance().MathFloat(fw + 0 - subtractWidth);
                                newY = PrinterMathHelper.getInstance().MathFloat(fh + subtractWidth - (subtractWidth * 2));
                                path.moveTo(0, subtractWidth);
                                path.lineTo(newX, subtractWidth);
                                path.lineTo(newX, newY);
                                path.lineTo(0 + subtractWidth, newY);
                                path.lineTo(0 + subtractWidth, subtractWidth);
                            } else {
                                path.moveTo(0, subtractWidth);
                                // A plain line spans the block width at a height of half the line
                                // width, in unscaled units that the canvas scales.
                                path.lineTo(fw + 0, subtractWidth);
                            }
                            // Drawn in unscaled units; the canvas scale set above enlarges it.
                            blockCanvas.drawPath(path, linePaint);
                        } catch (Exception ex) {
                            System.out.println("重绘线、线框至图片异常，原因：" + ex.toString());
                        }
                    }

                    //图像的情况
                    if (dataprop.getViewType() == ixvodorPrinterBlockParamHelper.ViewTypeEnum.image) {
                        // Fill paint with anti-aliasing for the image draw below.
                        Paint pt = new Paint();
                        pt.setStrokeWidth(1);
                        pt.setAntiAlias(true);
                        pt.setStyle(Paint.Style.FILL);
                        //没有图像时跳过该块
                        if (dataprop.getBitmap() == null) continue;
                        // Works on a mutable ARGB copy, which is recycled in the finally below; a
                        // null copy skips the block.
                        Bitmap copyBitmap = dataprop.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                        if (copyBitmap == null) continue;
                        boolean isError = false;
                        try {
                            Matrix matrix = new Matrix();
                            // Shrinks the image by imageScaleMultiple and centres it in the block:
                            // iw 100, image 240 wide and multiple 3 give 80 wide at x = 10.
                            matrix.postScale(1 / dataprop.getImageScaleMultiple(), 1 / dataprop.getImageScaleMultiple());
                            float x = ((iw - (copyBitmap.getWidth() / dataprop.getImageScaleMultiple())) / 2);
                            float y = ((ih - (copyBitmap.getHeight() / dataprop.getImageScaleMultiple())) / 2);
                            matrix.postTranslate(x, y);
                            blockCanvas.drawBitmap(copyBitmap, matrix, pt);
                            matrix.postTranslate(-x, -y);
                        } catch (Exception ex) {
                            System.out.println("重写图像至图片异常，原因：" + ex.toString());
                            isError = true;
                        } finally {
                            // The copy is recycled on success and on failure.
                            if (!copyBitmap.isRecycled()) {
                                copyBitmap.recycle();
                            }
                        }
                        //图像绘制失败时跳过该块
                        if (isError) continue;
                    }

                    Bitmap finalBlockBitmap = null;
                    Matrix matrix = new Matrix();
                    //按块自身角度旋转
                    matrix.setRotate(rotation, blockBitmap.getWidth() / 2, blockBitmap.getHeight() / 2);
                    //根据坐标裁剪有效的数据
                    Bitmap bitmap = Bitmap.createBitmap(blockBitmap, 0, 0, blockBitmap.getWidth(), blockBitmap.getHeight(), matrix, true);
                    // createBitmap with a rotation matrix returns the rotated bounding box, so
                    // angles other than multiples of 90 make the bitmap larger. defaultRect is the
                    // unrotated page, newRect the block placed at its offset.
                    Rect defaultRect = new Rect(0, 0, finalWidth, finalHeight);
                    Rect newRect = new Rect(blockX, blockY, blockX + bitmap.getWidth(), blockY + bitmap.getHeight());
                    Rect runRect = getNewBlockRect(defaultRect, newRect);
                    // An empty intersection means the block lies wholly off the page; it is
                    // recycled and skipped.
                    if (!runRect.isEmpty()) {
                        // The crop starts at the visible area relative to the block: block x -20
                        // width 100 gives runRect 0 to 80 and a crop from x 20; block x 350 width
                        // 70 on a 384 page gives a crop 34 wide from x 0.
                        finalBlockBitmap = Bitmap.createBitmap(bitmap, runRect.left - blockX, runRect.top - blockY, runRect.width(), runRect.height(), null, true);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                    } else {
                        //超出打印区边际的跳过
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                        continue;
                    }

                    //固定角度 90 180 270
                    Matrix matrixBlock = new Matrix();
                    // The visible piece turns by the same page angle as the page bitmap, so block
                    // and page share one orientation.
                    matrixBlock.setRotate(90 * rotate, finalBlockBitmap.getWidth() / 2, finalBlockBitmap.getHeight() / 2);
                    finalBlockBitmap = Bitmap.createBitmap(finalBlockBitmap, 0, 0, finalBlockBitmap.getWidth(), finalBlockBitmap.getHeight(), matrixBlock, true);

                    //（固定后）实际写入位图的位置（起点）
                    int defaultX = blockX < 0 ? 0 : blockX;
                    // Negative offsets become 0 because the crop already removed what lay left of
                    // or above the page, so these match runRect.left and runRect.top.
                    int defaultY = blockY < 0 ? 0 : blockY;

                    Point position = new Point(0, 0);
                    // Maps the unrotated position of the cropped piece into the rotated page; any
                    // rotate outside 1 to 3 keeps coordinates unchanged.
                    switch (rotate) {
                        //坐标不转换
                        default: {
                            position.x = defaultX;
                            position.y = defaultY;
                        }
                              break;
                        //顺时针旋转 90
                        case 1: {
                            // Example: finalHeight 384, top 10, height 50, left 30 give x 324 and
                            // y 30.
                            position.x = finalHeight - defaultY - runRect.height();
                            position.y = defaultX;
                        }
                            break;
                        //顺时针旋转 180
                        case 2: {
                            // Example: finalWidth 384, left 30, width 100 give x 254; y mirrors
                            // the same way from the bottom.
                            position.x = finalWidth - defaultX - runRect.width();
                            position.y = finalHeight - defaultY - runRect.height();
                        }
                            break;
                        //顺时针旋转 270
                        case 3: {
                            // Example: top 10 gives x 10, and finalWidth 384, left 30, width 100
                            // give y 254.
                            position.x = defaultY;
                            position.y = finalWidth - defaultX - runRect.width();
                        }
                            break;
                    }
                    //开启纸边矫正时横坐标左移16点（按放大倍数换算）
                    position.x -= printEdge ? PrinterMathHelper.getInstance().MathFloat(16 * enlargeRatioX) : 0;
                    // The edge shift is MathFloat(16 * ratio), 24 for a ratio of 1.5; a block at x
                    // 10 then clamps to 0 instead of -14.
                    if (position.x < 0) position.x = 0;
                    if (position.y < 0) position.y = 0;
                    /*** 显示数据至画布中 ***/
                    //依据计算的位置 合成块中的数据
                    runCanvas.drawBitmap(finalBlockBitmap, position.x, position.y, null);
                    //块图片数据合成完毕后再存储调试图像
                    PrinterMathHelper.getInstance().saveDebugImage(finalBlockBitmap, "block_" + (blkindex + 1));
                    //移除已被渲染参与的数据
                    if (finalBlockBitmap != null && !finalBlockBitmap.isRecycled()) {
                        // Recycled only after both the draw onto the page and the debug save have
                        // read it.
                        finalBlockBitmap.recycle();
                        finalBlockBitmap = null;
                    }
                    continue;
                }

                //分段截取数据
                Bitmap temptBitmap = null;

                // The page is never wider than maxWidth for rotate 0 to 3, so drawing it at 0,0
                // leaves any remaining right-hand columns transparent.
                final int validWidth = maxWidth;

                //生成底层位图 宽度为最大打印宽度
                //图像区域应保持与画布方向一致
                Bitmap baseBitmap = Bitmap.createBitmap(validWidth, finalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                //获取画布 并填充颜色
                Canvas baseCanvas = new Canvas(baseBitmap);
                // Transparent fill counts as blank dots in the threshold below.
                baseCanvas.drawColor(Color.TRANSPARENT);
                baseCanvas.setDrawFilter(newFilter);
                //数据块写入至底层画布中
                baseCanvas.drawBitmap(finalBitmap, 0, 0, null);
                if (finalBitmap != null && !finalBitmap.isRecycled()) {
                    finalBitmap.recycle();
                    finalBitmap = null;
                }
                // The list holds one page, the base bitmap, which the loop below converts strip by
                // strip.
                blockBitmapList.add(baseBitmap);


                for (int index = 0; index < blockBitmapList.size(); index++) {
                    Bitmap itemBitmap = blockBitmapList.get(index);
                    // Saves the page before it is read.
                    PrinterMathHelper.getInstance().saveDebugImage(itemBitmap, "label_" + (index + 1));
                    //取得基础的位图宽高
                    int bitmapWidth = itemBitmap.getWidth() > maxWidth ? maxWidth : itemBitmap.getWidth();
                    int bitmapHeight = itemBitmap.getHeight() > printHeight ? printHeight : itemBitmap.getHeight();
                    //计算一行打印需要的字节数
                    int bytesPerRowWidth = bitmapWidth / 8;
                    // Bytes per row round up: 384 dots give 48, 380 would give 48 as well.
                    bytesPerRowWidth = bitmapWidth % 8 > 0 ? bytesPerRowWidth + 1 : bytesPerRowWidth;
                    //每段的行数，保证每段数据不超过4096字节
                    int blockHeight = 4096 / bytesPerRowWidth;
                    //分成若干段后需要的段数(取余法)
                    int blockIterator = bitmapHeight / blockHeight;
                    // 48 bytes per row give 4096/48 = 85 rows per strip (4080 bytes); a 600-row
                    // page needs 7 full strips plus one more for the remaining 5 rows.
                    if (bitmapHeight % blockHeight > 0) blockIterator++;
                    for (int block = 0; block < blockIterator; block++) {
                        //如果到了最后一段，则高度处理(关键)
                        int curHeight = 0;
                        // Only the last strip can be shorter: 600 - 7*85 = 5 rows.
                        if (block == blockIterator - 1) {
                            curHeight = bitmapHeight - (block * blockHeight);
                        } else {
                            curHeight = blockHeight;
                        }
                        // Top of this strip on the page, also returned as its top.
                        int offsetY = block * blockHeight;
                        //根据当前的数据块的位置、区域截数据
                        temptBitmap = Bitmap.createBitmap(itemBitmap, 0, offsetY, bitmapWidth, curHeight);
                        //取得去色数据组 每个字节存储一行中的8个点
                        byte[] drawTmpByte = new byte[bytesPerRowWidth * curHeight];
                        //像素数组
                        int[] pix = new int[bitmapWidth * curHeight];
                        //从位图中读取像素
                        temptBitmap.getPixels(pix, 0, bitmapWidth, 0, 0, bitmapWidth, temptBitmap.getHeight());


                        // Each row becomes a string of '0'/'1' characters, leftmost dot first, so
                        // the first dot lands in the high bit of its byte.
                        for (int rh = 0; rh < curHeight; rh++) {
                            //每一行像素点字符收集器
                            StringBuilder byteStr = new StringBuilder();
                            for (int rw = 0; rw < bitmapWidth; rw++) {
                                //取得像素点在画布中的位置
                                int idxPixel = rh * bitmapWidth + rw;
                                //超出阈值后的区域跳过取点
                                if (idxPixel > pix.length) break;
                                //获得像素点色值
                                int pixel = pix[idxPixel];
                                // The arithmetic shift right by 24 then left by 24 gives back the
                                // original alpha, while each colour channel becomes 0 or 255. A
                                // dot stays blank only when L is 0 (fully transparent with every
                                // channel below 128) or -1 (opaque with every channel at 128 or
                                // more). Opaque black 0xFF000000 prints, opaque grey 0xFF808080
                                // stays blank, and half-transparent white prints.
                                int a = pixel & 0xff000000;
                                int r = (pixel & 0xff0000) >> 16;
                                int g = (pixel & 0xff00) >> 8;
                                int b = pixel & 0xff;
                                a = a >> 24;
                                r = r >= 128 ? 255 : 0;
                                g = g >= 128 ? 255 : 0;
                                b = b >= 128 ? 255 : 0;
                                final int L = a << 24 | r << 16 | g << 8 | b;
                                if (L == 0 || L == -1) byteStr.append("0");
                                else byteStr.append("1");
                                //图片宽非8点对齐
                                if (rw == bitmapWidth - 1 && byteStr.length() < 8) {
                                    // At the last column a partial byte is padded with blank bits:
                                    // 380 dots leave 4 real and 4 padding bits in byte 47.
                                    int padCount = 8 - byteStr.length();
                                    for (int k = 0; k < padCount; k++) byteStr.append("0");
                                }
                                if (byteStr.length() == 8) {
                                    //每一行一字节的像素点
                                    int value = Integer.parseInt(byteStr.toString(), 2);
                                    int BitmapDataIndex = 0;
                                    //计算当前字节在行中的位置
                                    BitmapDataIndex = (((((rw + 7) / 8) * 8) + 1) / 8) - 1;
                                    //定位当前点在字节行中的偏移值
                                    BitmapDataIndex += (bytesPerRowWidth * rh);
                                    // Offset by whole rows within this strip's buffer.
                                    drawTmpByte[BitmapDataIndex] = (byte) (value & 0xff);
                                    //相邻两个字节交换顺序
                                    if ((BitmapDataIndex + 1) % 2 == 0) {
                                        byte tmp = drawTmpByte[BitmapDataIndex - 1];
                                        drawTmpByte[BitmapDataIndex - 1] = drawTmpByte[BitmapDataIndex];
                                        drawTmpByte[BitmapDataIndex] = tmp;
                                    }
                                    //置空
                                    byteStr = new StringBuilder();
                                }
                            }
                        }

                        // Describes one strip: width in dots, row count, left edge 0 and top
                        // offset on the page.
                        ixvodorPrinterByteArrayHelper biHelper = new ixvodorPrinterByteArrayHelper();
                        biHelper.setWidth(bitmapWidth);
                        biHelper.setHeight(curHeight);
                        biHelper.setLeft(0);
                        biHelper.setTop(offsetY);

                        // The uncompressed buffer is bytesPerRow * curHeight, at most 4096 bytes,
                        // before LZO1X compression.
                        biHelper.setByteArray(LZOUtil.lzo1xCompress(drawTmpByte));
                        bitmapSrcList.add(biHelper);

                        //因为生成的内存数据太大 需要释放掉 避免OOM
                        if (temptBitmap != null && !temptBitmap.isRecycled()) {
                            // Strip bitmaps are freed one at a time to keep memory down.
                            temptBitmap.recycle();
                            temptBitmap = null;
                        }
                    }
                    // itemBitmap is baseBitmap, so the later check on baseBitmap finds it already
                    // recycled.
                    if (itemBitmap != null && !itemBitmap.isRecycled()) {
                        itemBitmap.recycle();
                        itemBitmap = null;
                    }
                    continue;//读取下一页数据继续合并如数组
                }
                blockBitmapList.clear();
                //释放模板背景图
                if (docData.getBackground() != null && !docData.getBackground().isRecycled()) {
                    // The caller's background is recycled and cleared, so the same document
                    // renders without it on a later call.
                    docData.getBackground().recycle();
                    docData.setBackground(null);
                }
                //数据处理完毕后，卸载掉使用的底层位图
                if (baseBitmap != null && !baseBitmap.isRecycled()) {
                    baseBitmap.recycle();
                    baseBitmap = null;
                }
                // Strips are in top-to-bottom order, each carrying its own top offset.
                return bitmapSrcList;
            } catch (Exception ex) {
                // Logs the failure; the caller gets null.
                System.out.println("生成块点阵内容异常，原因：" + ex.toString());
                return null;
            }
        }


    }
