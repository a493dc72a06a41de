package com.ixvodor.wewinprinter_api;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;
import java.io.Serializable;

/**
 * <p background-color=#cc0000> <b>标签的块样式属性设置</b> </p>
 * <p>使用说明：<p>
 * <p>标签由多个块组成，块包含在标签范围内，块有多种样式（文字/图片/直线/矩框线）
 * <br>此类中没有设置表格的参数，但使用者可以用矩形直线来构建表格
 */
public class ixvodorPrinterBlockParamHelper implements Serializable {

    /**
     * Bumping this value makes previously serialized block objects fail to deserialize; the
     * Typeface and Bitmap fields are not Serializable types, so they are transient and are not
     * serialized.
     */
    private static final long serialVersionUID = 1L;
    private ViewTypeEnum viewType;// 块样式(文字，图片，直线)
    private float left;// 左
    private float top;// 上
    private float width;// 宽度
    private float height;// 高度
    private float imageScaleMultiple;// 图片放大倍数，范围：大于0
    private float rotation;// 旋转角度，范围：0-360度
    private float lineWidth;// 直线宽度
    //paint下属性
    private String paintFontPath;// 设置字体路径（paintTypeface传值后，则此参数无效）
    private transient Typeface paintTypeface;// 设置字体（如果不想通过字体路径设置字体，则通过此参数）
    private float paintTextSize;// 字体大小
    private float paintTextScaleX;// 设置字体水平缩放比例
    private boolean paintTextBold;// 是否为粗体文本
    private boolean paintTextItalic;// 是否为斜体文本
    private boolean paintTextUnderLine;// 是否为下划线文本
    private boolean paintTextDeleteLine;// 是否画删除线
    private Paint.Align paintTextAlign;// 块内部文字的位置（居中、居左或居右），范围：Paint.Align.LEFT/CENTER/RIGHT
    private transient Bitmap bitmap;// 图片
    private String[] blockTextParamList;// 文本数组(文本块样式时用到)
    private boolean isVerticalText;// 是否为竖排文字
    public enum ViewTypeEnum {
        text, image, line, rectangle_line// 文本样式块, 图像块, 直线块, 矩框线块
    }
    /**
     * Defaults describe a left-aligned, unrotated text block with zero size; callers must set
     * width, height and a non-zero text size before the block draws anything visible.
     */
    public ixvodorPrinterBlockParamHelper() {
        this.viewType = ViewTypeEnum.text;
        this.left = 0;
        this.top = 0;
        this.width = 0;
        this.height = 0;
        this.imageScaleMultiple = 1f;
        this.rotation = 0;
        // Default stroke width for line blocks; the Paint built by getPaint uses a width of 1, not
        // this value.
        this.lineWidth = 8.0f;
        // The empty string never names an existing file, so by default getPaint falls through to
        // the platform default typeface.
        this.paintFontPath = "";
        this.paintTypeface = null;
        this.paintTextSize = 0.0f;
        this.paintTextScaleX = 1f;
        this.paintTextBold = false;
        this.paintTextItalic = false;
        this.paintTextUnderLine = false;
        this.paintTextDeleteLine = false;
        this.paintTextAlign = Paint.Align.LEFT;
        // Stays null until set, so text rendering code must handle a block with no text.
        this.blockTextParamList = null;
        this.isVerticalText = false;
    }

    /**
     * 获取块类型
     * @return
     */
    public ViewTypeEnum getViewType() {
        return viewType;
    }

    /**
     * 设置块的类型
     * @param viewType
     */
    public void setViewType(ViewTypeEnum viewType) {
        this.viewType = viewType;
    }

    /**
     * 获取块左
     * @return
     */
    public float getLeft() {
        return left;
    }

    /**
     * 设置块左
     * @param left
     */
    public void setLeft(float left) {
        this.left = left;
    }

    /**
     * 获取块顶部
     * @return
     */
    public float getTop() {
        return top;
    }

    /**
     * 设置块顶部
     * @param top
     */
    public void setTop(float top) {
        this.top = top;
    }

    /**
     * 获取块宽度
     * @return
     */
    public float getWidth() {
        return width;
    }

    /**
     * 设置块宽度
     * @param width
     */
    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * 获取块高度
     * @return
     */
    public float getHeight() {
        return height;
    }

    /**
     * 设置块高度
     * @param height
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * <br>获取块图片缩放比例
     * <br>只在图片块时有效
     * @return
     */
    public float getImageScaleMultiple() {
        return imageScaleMultiple;
    }

    /**
     * <p>设置块图片缩放比例，范围：大于0
     * @param imageScaleMultiple
     */
    public void setImageScaleMultiple(float imageScaleMultiple) {
        // Zero and negative values are ignored silently, so the previous multiple (1 by default)
        // is kept and division by the scale stays defined.
        if (imageScaleMultiple <= 0) {
            return;
        }
        this.imageScaleMultiple = imageScaleMultiple;
    }

    /**
     * <p>获取块旋转角度
     * <p>只在文本或图像块时有效
     * @return
     */
    public float getRotation() {
        return rotation;
    }

    /**
     * 设置块旋转角度，范围：0-360度
     * <p>只在文本或图像块时有效
     * @param rotation
     */
    public void setRotation(float rotation) {
        // No range check is done here; values outside 0 to 360 are stored as given.
        this.rotation = rotation;
    }

    /**
     * <p>获取直线的宽度
     * <p>只在线条块有效
     * @return
     */
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * 设置直线块的宽度
     * <p>只在线条块有效
     * @param lineWidth
     */
    public void setLineWidth(float lineWidth) {
        // Unlike setImageScaleMultiple, no validation is done; zero or negative widths are kept.
        this.lineWidth = lineWidth;
    }

    /**
     * <p>获取创建样式（Paint）中的字体路径
     * <p>只在文本块有效
     * @return
     */
    public String getPaintFontPath() {
        return paintFontPath;
    }

    /**
     * <p>设置创建样式（Paint）中的字体路径
     * <p>只在文本块有效
     * @param paintFontPath
     */
    public void setPaintFontPath(String paintFontPath) {
        this.paintFontPath = paintFontPath;
    }

    /**
     * <p>获取创建样式（Paint）中的字体样式
     * <p>只在文本块有效
     * @return
     */
    public Typeface getPaintTypeface() {
        return paintTypeface;
    }

    /**
     * <p>设置创建样式（Paint）中的字体样式
     * <p>只在文本块有效
     * @param paintTypeface
     */
    public void setPaintTypeface(Typeface paintTypeface) {
        this.paintTypeface = paintTypeface;
    }

    /**
     * <p>获取块内字体的大小
     * <p>只在文本块有效
     * @return
     */
    public float getPaintTextSize() {
        return paintTextSize;
    }

    /**
     * <br>设置块内字体的大小
     * <br>只在文本块有效
     * @param paintTextSize
     */
    public void setPaintTextSize(float paintTextSize) {
        // A size of 0 (the default) is passed to Paint unchanged, so text blocks must set this
        // explicitly.
        this.paintTextSize = paintTextSize;
    }

    /**
     * <p>获取块内字体水平缩放比例
     * <p>只在文本块有效
     * @return
     */
    public float getPaintTextScaleX() {
        return paintTextScaleX;
    }

    /**
     * <p>设置块内字体水平缩放比例
     * <p>只在文本块有效
     * @param paintTextScaleX
     */
    public void setPaintTextScaleX(float paintTextScaleX) {
        this.paintTextScaleX = paintTextScaleX;
    }

    /**
     * <br>获取块内字体是否为粗体
     * <br>只在文本块有效
     * @return
     */
    public boolean getPaintTextBold() {
        return paintTextBold;
    }

    /**
     * <br>设置块内字体是否为粗体
     * <br>只在文本块有效
     * @param paintTextBold
     */
    public void setPaintTextBold(boolean paintTextBold) {
        this.paintTextBold = paintTextBold;
    }

    /**
     * <br>获取块内字体是否为斜体
     * <br>只在文本块有效
     * @return
     */
    public boolean getPaintTextItalic() {
        return paintTextItalic;
    }

    /**
     * <br>设置块内字体是否为斜体
     * <br>只在文本块有效
     * @param paintTextItalic
     */
    public void setPaintTextItalic(boolean paintTextItalic) {
        this.paintTextItalic = paintTextItalic;
    }

    /**
     * <br>获取块内字体是否为下划线
     * <br>只在文本块有效
     * @return
     */
    public boolean getPaintTextUnderLine() {
        return paintTextUnderLine;
    }

    /**
     * <br>设置块内字体是否为下划线
     * <br>只在文本块有效
     * @param paintTextUnderLine
     */
    public void setPaintTextUnderLine(boolean paintTextUnderLine) {
        this.paintTextUnderLine = paintTextUnderLine;
    }

    /**
     * <br>获取块内字体是否有中间删除线
     * <br>只在文本块有效
     * @return
     */
    public boolean getPaintTextDeleteLine() {
        return paintTextDeleteLine;
    }

    /**
     * <br>设置块内字体是否有中间删除线
     * <br>只在文本块有效
     * @param paintTextDeleteLine
     */
    public void setPaintTextDeleteLine(boolean paintTextDeleteLine) {
        this.paintTextDeleteLine = paintTextDeleteLine;
    }

    /**
     * <br>获取文本对齐样式
     * <br>只在文本块有效
     * @return
     */
    public Paint.Align getPaintTextAlign() {
        return paintTextAlign;
    }

    /**
     * <br>设置文本对齐样式，范围：Paint.Align.LEFT/CENTER/RIGHT
     * <br>只在文本块有效
     * @param paintTextAlign
     */
    public void setPaintTextAlign(Paint.Align paintTextAlign) {
        this.paintTextAlign = paintTextAlign;
    }

    /**
     * <br>获取打印块样式（Paint）句柄
     * <br>字体无法加载时使用默认字体
     * @return
     */
    public Paint getPaint() {
        // 创建画笔样式
        Paint paint = new Paint();
        // 设置样式线条宽度
        paint.setStrokeWidth(1);
        // 设置字体
        Typeface typeface;
        // A Typeface object takes priority over the font path; the path is only consulted when no
        // Typeface is set.
        try {
            if (getPaintTypeface() != null) {
                typeface = getPaintTypeface();
            } else if (new File(getPaintFontPath()).exists()) {
                // createFromFile can throw on unreadable or invalid font files, which the catch
                // below turns into the default typeface.
                typeface = Typeface.createFromFile(getPaintFontPath());
            } else {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            }
        } catch (Exception e) {
            // Any failure while choosing or loading the font degrades to the default typeface
            // instead of aborting label rendering.
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        }
        paint.setTypeface(typeface);
        //fontMetrics.descent = 0，返回的字体有问题，需要使用默认字体
        if (paint.getFontMetrics().descent == 0){
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            paint.setTypeface(typeface);
        }
        // Applies the final choice, which is either the original typeface or the default that
        // replaced it above.
        paint.setTypeface(typeface);
        // 设置文本大小
        paint.setTextSize(getPaintTextSize());
        // 设置文本粗体
        paint.setFakeBoldText(getPaintTextBold());
        // 设置文本下划线
        paint.setUnderlineText(getPaintTextUnderLine());
        // 设置文本中间线
        paint.setStrikeThruText(getPaintTextDeleteLine());
        // 设置文本斜体（Skew是偏移，-0.25的时候是向右侧倾斜）
        if (getPaintTextItalic()) {
            // A negative skew slants glyphs to the right, approximating italics for fonts without
            // an italic face.
            paint.setTextSkewX(-0.25f);
        } else {
            paint.setTextSkewX(0.0f);
        }
        // 设置文本对齐
        paint.setTextAlign(getPaintTextAlign());
        // 设置文本缩放值
        paint.setTextScaleX(getPaintTextScaleX());
        // A new Paint is built on every call, so changing the block's fields later does not affect
        // Paints already returned.
        return paint;
    }

    /**
     * 设置块的图片
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 获取块的图片
     * @return
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * <br>获取文本块内容
     * @return
     */
    public String[] getBlockTextParamList() {
        return blockTextParamList;
    }

    /**
     * <br>设置文本块内容
     * @param blockTextParamList
     */
    public void setBlockTextParamList(String[] blockTextParamList) {
        // The array is stored by reference; changes the caller makes to it afterwards show up in
        // this block.
        this.blockTextParamList = blockTextParamList;
    }

    /**
     * <br>设置文本是否竖排
     * @param verticalText
     */
    public void setVerticalText(boolean verticalText) {
        isVerticalText = verticalText;
    }

    /**
     * <br>获取文本是否竖排
     * @return
     */
    public boolean isVerticalText() {
        return isVerticalText;
    }

}
