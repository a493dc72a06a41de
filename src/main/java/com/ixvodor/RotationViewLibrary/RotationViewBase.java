/*
 * A custom View base that stores the state of a rotatable, scalable text or image element and
 * supplies text measuring and wrapping helpers. The measuring methods measureText, measureChar,
 * measureLines and measureWrappedText read shared text settings such as vertical mode and line
 * spacing, so those settings must be in place before measuring. Each returns an array with width
 * at [0] and height at [1]. wrapText first splits text at newlines, then breaks long rows by
 * measured width, grouping consecutive emoji-like characters and zero-width joiners so that each
 * group is placed on a line as a whole. getTextPaint rebuilds one shared Paint from the text
 * properties and the scale multiple, and most remaining members are plain property accessors.
 */
package com.ixvodor.RotationViewLibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixvodor.RotationViewLibrary.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可旋转视图基类
 */
public class RotationViewBase extends View {
    private int viewStartWidth = 1; //可旋转视图宽度
    private int viewStartHeight = 1; //可旋转视图高度
    private float viewDegree = 0.0f; //可旋转视图旋转角度(获取时规整到0到360°内)
    private ViewTypeEnum viewType = ViewTypeEnum.text; //可旋转视图类型
    private int[] viewCenterPoint = new int[]{0, 0}; //可旋转视图中心点
    private float viewScaleMultiple = 1.0f; //当前视图缩放倍数
    private float viewContentLeft = 0.0f; //可旋转视图中的内容与可旋转视图最左侧的距离
    private float viewContentTop = 0.0f; //可旋转视图中的内容与可旋转视图最顶侧的距离
    private boolean showLine = false; //是否显示视图线条
    private boolean locked = false; //可旋转视图是否被锁定
    /**
     * Stays null until setPropertyChangedListener is called, and nothing in this class invokes it;
     * it is protected so subclasses can reach it.
     */
    protected PropertyChangedListener propertyChangedListener; //视图属性改变监听

    /**
     * 视图按钮所在位置
     */
    public enum ViewButtonLocation {
        leftTop, //左上角
        centerTop, //中上
        rightTop, //右上角
        centerRight, //中右
        rightBottom, //右下角
        centerBottom, //中下
        leftBottom, //左下角
        centerLeft, //中左
        center, //中心
        none //不匹配
    }

    /**
     * 视图类型枚举
     */
    public enum ViewTypeEnum {
        /**
         * 文本
         */
        text(0x0),

        /**
         * 图片
         */
        image(0x1);
        /**
         * Integer code returned by getValue: 0 for text, 1 for image.
         */
        private final int value;

        /**
         * 枚举构造
         */
        ViewTypeEnum(int value) {
            this.value = value;
        }

        /**
         * 获取当前枚举值
         *
         * @return 当前枚举值
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * 可旋转视图属性发生改变监听器
     */
    public interface PropertyChangedListener {
        /**
         * 可旋转视图拖动事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onDraggingEvent(RotationView rotationView);

        /**
         * 可旋转视图拖动失败事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onDragFailedEvent(RotationView rotationView);

        /**
         * 可旋转视图点击按钮事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onViewButtonClickEvent(RotationView rotationView, ViewButtonLocation viewButtonLocation);

        /**
         * 可旋转视图句柄移动事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onViewHandleMovedEvent(RotationView rotationView);

        /**
         * 可旋转视图位置改变事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onLocationChangedEvent(RotationView rotationView);

        /**
         * 可旋转视图失去焦点事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onViewLoseFocusEvent(RotationView rotationView);

        /**
         * 可旋转视图单击事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onSingleClickEvent(RotationView rotationView);

        /**
         * 双击可旋转视图事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onDoubleClickEvent(RotationView rotationView);

        /**
         * 长按可旋转视图事件
         *
         * @param rotationView 可旋转视图对象
         */
        void onLongPressEvent(RotationView rotationView);

        /**
         * 主动点击可旋转视图事件（扩展功能）
         *
         * @param rotationView 可旋转视图
         */
        void onReClickEvent(RotationView rotationView);
    }

    /**
     * 文本行间距枚举
     */
    public enum TextLineSpacingEnum {
        /**
         * 30%行间距
         */
        LineSpacing30_Percent(0x0),

        /**
         * 50%行间距
         */
        LineSpacing50_Percent(0x1),

        /**
         * 100%行间距
         */
        LineSpacing100_Percent(0x2),

        /**
         * 150%行间距
         */
        LineSpacing150_Percent(0x3),

        /**
         * 200%行间距
         */
        LineSpacing200_Percent(0x4),
        ;
        /**
         * Integer code 0 to 4 in declaration order, returned by getValue; the multiplier each case
         * applies is fixed in the measuring switches, not stored here.
         */
        private final int value;

        /**
         * 枚举构造
         */
        TextLineSpacingEnum(int value) {
            this.value = value;
        }

        /**
         * 获取当前枚举值
         *
         * @return 当前枚举值
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Each constructor only passes through to View, so every field keeps its declared default.
     */
    public RotationViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RotationViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationViewBase(Context context) {
        super(context);
    }

    /**
     * @param attr char类型的字符
     * @return boolean true: 宽字符 false:窄字符
     * 只针对代理字符(如Emoji)和其他符号处理, 其他部分可能处理不了
     */
    protected boolean isWideCharacter(char attr) {
        // Character.getType works on single UTF-16 units, so each half of a surrogate pair reports
        // SURROGATE, and basic-plane symbol characters such as many standalone emoji report
        // OTHER_SYMBOL; letters, CJK ideographs and digits count as narrow.
        int type = Character.getType(attr);
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
    }

    /**
     * 测量文本的宽度及高度(加入换行的实现方式)
     *
     * @param text      文字内容
     * @param textPaint 文本画笔
     * @param maxWidth  最大宽度限制(maxWidth>0|maxWidth<=0--分别代表有无最大尺寸限制)
     * @return 尺寸数组 【0】=宽 【1】=高
     */
    protected int[] measureWrappedText(String text, Paint textPaint, float maxWidth) {
        // Stays {0, 0} for null or empty text.
        int[] result = new int[]{0, 0};
        if (text != null && !text.isEmpty()) {
            float realWidth = 0.0f;
            float realHeight = 0.0f;
            // Runs of newlines collapse into one break, so blank lines add no height; a leading
            // newline yields an empty first element, which the isEmpty check skips without
            // counting it as a row.
            String[] textRows = text.split("\\n+");
            int rowIndex = 0;
            for (String textRow : textRows) {
                if (!textRow.isEmpty()) {
                    // Each row is measured as one line with measureText, so in vertical mode width
                    // takes the stacked run length and height takes the widest character.
                    float[] rowSize = measureText(textRow, textPaint);
                    realWidth = Math.max(rowSize[0], realWidth); //取最大的宽度值
                    realHeight += rowSize[1];
                    // Spacing is added between rows only: two rows of height 20 with a spacing
                    // value of 16 at 30% give 20 + 20 + 4.8 = 44.8, rounded to 45.
                    if (rowIndex > 0) {
                        //按行间距来添加
                        float lineSpacing = 0;
                        switch (getTextLineSpacing()) {
                            case LineSpacing30_Percent:
                                lineSpacing = getTextLineSpacingValue() * 0.3f;
                                break;
                            case LineSpacing50_Percent:
                                lineSpacing = getTextLineSpacingValue() * 0.5f;
                                break;
                            case LineSpacing100_Percent:
                                lineSpacing = getTextLineSpacingValue();
                                break;
                            case LineSpacing150_Percent:
                                lineSpacing = getTextLineSpacingValue() * 1.5f;
                                break;
                            case LineSpacing200_Percent:
                                lineSpacing = getTextLineSpacingValue() * 2;
                                break;
                        }
                        realHeight += lineSpacing;
                    }
                    rowIndex++;
                }
            }
            // Only width is capped, and only when maxWidth is positive; height still counts
            // exactly one line per non-empty row.
            if (realWidth > maxWidth && maxWidth > 0) {
                realWidth = maxWidth;
            }
            result[0] = Math.round(realWidth);
            result[1] = Math.round(realHeight);
        }
        return result;
    }

    /**
     * 按最大宽度将文本拆分为多行
     *
     * @param text      文字内容
     * @param textPaint 文本画笔
     * @param maxWidth  最大宽度限制
     * @return 行文本列表
     */
    protected List<String> wrapText(String text, Paint textPaint, float maxWidth) {
        //分别测量占满屏的行宽计算自动换行
        List<String> wrapTextList = new ArrayList<>();
        // text must be non-null, since split is called on it directly; a leading newline gives an
        // empty first row, which is added as an empty line when its width 0 fits maxWidth.
        String[] textStringList = text.split("\\n+"); //根据换行符(\n)拆分得到一个数组

        //绘出每行的文字内容
        for (String textStringRow : textStringList) {
            // A row that fits whole is added untouched; otherwise it is rebuilt character by
            // character, with tempWidth tracking the width of tempTextRow.
            if (measureText(textStringRow, textPaint)[0] <= maxWidth) {
                //未超出宽度限制则正常添加到当前显示行
                wrapTextList.add(textStringRow);
            } else {
                float tempWidth = 0.0f; //存储用于计算位数的临时宽度
                StringBuilder tempTextRow = new StringBuilder(); //临时文本行内容
                for (int j = 0; j < textStringRow.length(); j++) {
                    char textChar = textStringRow.charAt(j);
                    float cWidth;
                    // A wide character starts a cluster: the scan below gathers following wide
                    // characters and zero-width joiners into c, measuring as it goes, so a
                    // surrogate pair or joined emoji sequence is placed on one line as a whole.
                    if (isWideCharacter(textChar)) {
                        //连续的宽字符(如Emoji组合)作为一个整体处理
                        StringBuilder c = new StringBuilder();
                        // At the top of each pass cIndex equals scanIndex, the position about to
                        // be appended; every exit that drops characters from c lowers cIndex by
                        // the same count, so after the scan cIndex is the row index of c's last
                        // character.
                        int cIndex = j; //组合内容最后一个字符的位置
                        int scanIndex = j; //当前查找的字符位置
                        // Widths of c after its first, second and third appended characters, with
                        // -1 meaning not yet measured; the length checks below compare trial
                        // widths with these to judge whether a character draws a new glyph or
                        // joins the current one.
                        float c0Width = -1, c1Width = -1, c2Width = -1;
                        float cTestWidth;
                        while (scanIndex < textStringRow.length()) {
                            char textCharNext = textStringRow.charAt(scanIndex);
                            // The zero-width joiner U+200D is recognised by comparing its
                            // string2Unicode form.
                            if (isWideCharacter(textCharNext) || string2Unicode(String.valueOf(textCharNext)).equals("\\u200d")) {
                                c.append(textCharNext);
                                float cNextWidth = measureText(c.toString(), textPaint)[0];
                                if (c0Width == -1) {
                                    c0Width = cNextWidth;
                                } else if (c1Width == -1) {
                                    c1Width = cNextWidth;
                                } else if (c2Width == -1) {
                                    c2Width = cNextWidth;
                                }
                                //emoji表情所占字符
                                if (c.toString().length() == 1) {
                                    if (((scanIndex + 1) < textStringRow.length())) {
                                        char textCharNext1 = textStringRow.charAt(scanIndex + 1);
                                        if (isWideCharacter(textCharNext1)) {
                                            c.append(textCharNext1);
                                            cTestWidth = measureText(c.toString(), textPaint)[0];
                                            if (cTestWidth >= c0Width * 1.5f) {
                                                if ((scanIndex + 2) < textStringRow.length()) {
                                                    char textCharNext2 = textStringRow.charAt(scanIndex + 2);
                                                    if (isWideCharacter(textCharNext2)) {
                                                        c.append(textCharNext2);
                                                        cTestWidth = measureText(c.toString(), textPaint)[0];
                                                        c.deleteCharAt(c.length() - 1);
                                                        if (cTestWidth >= c0Width * 1.5f) {
                                                            c.deleteCharAt(c.length() - 1);
                                                            break;
                                                        }
                                                    } else if (!string2Unicode(String.valueOf(textCharNext2)).equals("\\u200d")) {
                                                        c.deleteCharAt(c.length() - 1);
                                                        break;
                                                    }
                                                } else {
                                                    c.deleteCharAt(c.length() - 1);
                                                    break;
                                                }
                                            }
                                            c.deleteCharAt(c.length() - 1);
                                        }
                                    }
                                }
                                // With two characters, a following wide character is kept if
                                // adding it leaves the width equal to the two-character width or
                                // below 1.5 times the first width; the cluster then ends at three.
                                if (c.toString().length() == 2) {
                                    if (((scanIndex + 1) < textStringRow.length())) {
                                        char textCharNext1 = textStringRow.charAt(scanIndex + 1);
                                        if (isWideCharacter(textCharNext1)) {
                                            c.append(textCharNext1);
                                            cTestWidth = measureText(c.toString(), textPaint)[0];
                                            if (cTestWidth == c1Width || cTestWidth < c0Width * 1.5f) {
                                                cIndex++;
                                                break;
                                            } else {
                                                c.deleteCharAt(c.length() - 1);
                                            }
                                        }
                                    }
                                }
                                // With three characters, the third is dropped and the cluster ends
                                // at two when it is the row's last character or the next character
                                // is neither wide nor a joiner.
                                if (c.toString().length() == 3) {
                                    if (scanIndex == textStringRow.length() - 1) {
                                        c.deleteCharAt(c.length() - 1);
                                        cIndex--;
                                        break;
                                    } else if (((scanIndex + 1) < textStringRow.length())) {
                                        char textCharNext1 = textStringRow.charAt(scanIndex + 1);
                                        if (!(isWideCharacter(textCharNext1) || string2Unicode(String.valueOf(textCharNext1)).equals("\\u200d"))) {
                                            c.deleteCharAt(c.length() - 1);
                                            cIndex--;
                                            break;
                                        }
                                    }
                                }
                                // With four characters and no joiner among them, a width different
                                // from the two-character width drops the last two and ends at two;
                                // otherwise the cluster ends at four when a following wide
                                // character would move the width away from the three-character
                                // width. With a joiner the scan continues.
                                if (c.toString().length() == 4) {
                                    if (cNextWidth != c1Width && !string2Unicode(c.toString()).contains("\\u200d")) {
                                        c.delete(c.length() - 2, c.length());
                                        cIndex -= 2;
                                        break;
                                    } else if (((scanIndex + 1) < textStringRow.length())) {
                                        char textCharNext1 = textStringRow.charAt(scanIndex + 1);
                                        if (isWideCharacter(textCharNext1)) {
                                            c.append(textCharNext1);
                                            cTestWidth = measureText(c.toString(), textPaint)[0];
                                            c.deleteCharAt(c.length() - 1);
                                            if (cTestWidth != c2Width && !string2Unicode(c.toString()).contains("\\u200d")) {
                                                break;
                                            }
                                        }
                                    }
                                }
                                // For odd lengths above four, at the row end a width other than
                                // the two-character width drops the newest character; a width
                                // equal to it ends the cluster unless the newest is a joiner;
                                // otherwise the newest is dropped when the next character is
                                // neither wide nor a joiner, or is wide but changes the width
                                // while the newest is not a joiner.
                                if (c.toString().length() > 4 && c.toString().length() % 2 != 0) {
                                    if (cNextWidth != c1Width && scanIndex == textStringRow.length() - 1) {
                                        c.deleteCharAt(c.length() - 1);
                                        cIndex--;
                                        break;
                                    } else if (cNextWidth == c1Width && !string2Unicode(String.valueOf(textCharNext)).equals("\\u200d")) {
                                        break;
                                    } else if (((scanIndex + 1) < textStringRow.length())) {
                                        char textCharNext1 = textStringRow.charAt(scanIndex + 1);
                                        if (isWideCharacter(textCharNext1)) {
                                            c.append(textCharNext1);
                                            cTestWidth = measureText(c.toString(), textPaint)[0];
                                            c.deleteCharAt(c.length() - 1);
                                            if (cTestWidth != c1Width && !string2Unicode(String.valueOf(textCharNext)).equals("\\u200d")) {
                                                c.deleteCharAt(c.length() - 1);
                                                cIndex--;
                                                break;
                                            }
                                        } else if (!string2Unicode(String.valueOf(textCharNext1)).equals("\\u200d")) {
                                            c.deleteCharAt(c.length() - 1);
                                            cIndex--;
                                            break;
                                        }
                                    }
                                }
                                //下一个字符重新执行判断
                                if (cIndex < textStringRow.length() - 1) {
                                    cIndex++;
                                }
                                scanIndex++;
                            } else {
                                //非宽字符且非零宽连接符，结束查找
                                cIndex--;
                                break;
                            }
                        }
                        //从组合内容之后继续处理
                        j = cIndex;
                        // The cluster is measured as one string, not per character, so a
                        // multi-unit glyph counts once.
                        cWidth = measureText(c.toString(), textPaint)[0];
                        float rowWidth = tempWidth + cWidth;
                        if (rowWidth <= maxWidth) {
                            tempTextRow.append(c.toString());
                            tempWidth = rowWidth;
                        } else {
                            // A cluster wider than maxWidth on an empty row becomes its own line,
                            // and maxWidth is raised to its width for the rest of this call, later
                            // rows included: maxWidth 30 and a 40-wide cluster make maxWidth 40.
                            // continue skips the end-of-row check because the cluster is already
                            // added.
                            if (tempTextRow.length() < 1) {
                                //宽度太小无法容纳时单独成行并放宽宽度限制
                                wrapTextList.add(c.toString());
                                maxWidth = rowWidth;
                                tempWidth = 0.0f;
                                continue;
                            } else {
                                // Otherwise the filled row is flushed and the cluster starts the
                                // next one.
                                wrapTextList.add(tempTextRow.toString());
                                tempTextRow = new StringBuilder();
                                tempTextRow.append(c.toString());
                                tempWidth = cWidth;
                            }
                        }
                        //已经到了文本结尾，需要把当前处理的内容添加到结果列表中
                        if (j == textStringRow.length() - 1) {
                            wrapTextList.add(tempTextRow.toString());
                        }
                    } else {
                        //处理非多字节内容
                        cWidth = measureChar(textChar, textPaint)[0];
                        tempWidth += cWidth;
                        // With maxWidth 100 and 30-wide characters "abcd", a, b and c reach 90 and
                        // fit; d brings 120, so "abc" is flushed and d is retried on a new row,
                        // giving ["abc", "d"].
                        if (tempWidth <= maxWidth) {
                            tempTextRow.append(textChar);
                            if (j == textStringRow.length() - 1) {
                                wrapTextList.add(tempTextRow.toString());
                            }
                        } else {
                            // One narrow char wider than the limit on an empty row becomes its own
                            // line, and maxWidth grows to fit it. tempWidth is reset, so the next
                            // char starts a new line.
                            if (tempTextRow.length() < 1) {
                                //宽度太小无法容纳时单独成行并放宽宽度限制
                                wrapTextList.add(String.valueOf(textChar));
                                maxWidth = tempWidth;
                                tempWidth = 0.0f;
                            } else {
                                wrapTextList.add(tempTextRow.toString());
                                tempTextRow = new StringBuilder();
                                tempWidth = 0.0f;
                                //回退，使当前字符不被遗漏
                                j--;
                            }
                        }
                    }
                }
            }
        }
        // Rows that fit whole keep their characters as they are, and an empty input row can appear
        // as an empty line.
        return wrapTextList;
    }

    //转unicode
    private String string2Unicode(String string) {
        // Each UTF-16 unit becomes a backslash, the letter u and unpadded lowercase hex from
        // Integer.toHexString, so "A" gives u41 after the backslash; callers compare single
        // characters against the joiner's form.
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            // 取出每一个字符
            char c = string.charAt(i);
            // 转换为unicode
            unicode.append("\\u").append(Integer.toHexString(c));
        }
        return unicode.toString();
    }

    /**
     * 测量文本宽度和高度
     *
     * @param text      文本字符串
     * @param textPaint 文本画笔
     * @return 文本宽高数组 【0】=宽 【1】=高
     */
    protected float[] measureText(String text, Paint textPaint) {
        // Returns {0, 0} for null or empty text; a null paint is replaced by a default Paint, so
        // the result then reflects the default text size, not the view's.
        float[] textSize = new float[]{0, 0};
        if (text != null && !text.isEmpty()) {
            if (textPaint == null) {
                textPaint = new Paint();
            }
            //先判断文本是否发生了倾斜
            boolean isTilt = textPaint.getTextSkewX() != 0;
            // In vertical mode the characters are stacked: the run length is font spacing times
            // character count and the cross size is the widest single character, with the run
            // length stored in [0] and the cross size in [1].
            if (isShowTextByVertical()) {
                //垂直显示的文本重新计算尺寸
                float viewWidth = 0, viewHeight = 0;
                for (char charTemp : text.toCharArray()) {
                    viewWidth = Math.max(textPaint.measureText(String.valueOf(charTemp)), viewWidth);
                }
                viewHeight = textPaint.getFontSpacing() * text.toCharArray().length;
                //文本倾斜化重新计算尺寸
                if (isTilt) {
                    //按倾斜量的正切值补偿
                    viewWidth += viewWidth * Math.tan(Math.abs(textPaint.getTextSkewX()));
                }
                //重新计算尺寸
                textSize[0] = viewHeight;
                textSize[1] = viewWidth;
            } else {
                // paint.measureText gives the advance and font spacing gives the line height; the
                // italic skew of -0.25 adds height times tan(0.25), so font spacing 40 adds about
                // 10.2.
                float viewWidth = textPaint.measureText(text);
                float viewHeight = textPaint.getFontSpacing();
                //文本倾斜化重新计算尺寸
                if (isTilt) {
                    //按倾斜量的正切值补偿
                    viewWidth += viewHeight * Math.tan(Math.abs(textPaint.getTextSkewX()));
                }
                textSize[0] = viewWidth;
                textSize[1] = viewHeight;
            }
        }
        return textSize;
    }

    /**
     * 测量文本宽度和高度（适用于多行文本）
     *
     * @param textArray 行文本数组
     * @param textPaint 文本画笔
     * @return 文本宽高数组 【0】=宽 【1】=高
     */
    protected float[] measureLines(String[] textArray, Paint textPaint) {
        // A null or empty array gives {0, 0}.
        float[] lineSize = new float[]{0f, 0f};
        if (textArray != null && textArray.length > 0) {
            if (textPaint == null) {
                textPaint = new Paint();
            }
            float realHeight = 0f;
            for (String s : textArray) {
                float[] rowSize = measureText(s, textPaint);
                lineSize[0] = Math.max(lineSize[0], rowSize[0]);
                realHeight = Math.max(rowSize[1], realHeight);
            }
            // Every line gets the tallest line's height, and spacing goes between lines only:
            // three lines with tallest 20 and a spacing value of 16 at 50% give 60 + 8 × 2 = 76.
            // Empty strings measure 0 but still count as lines.
            lineSize[1] = realHeight * textArray.length;
            //计算按行间距来添加的高度
            switch (getTextLineSpacing()) {
                case LineSpacing30_Percent:
                    lineSize[1] += getTextLineSpacingValue() * 0.3f * (textArray.length - 1);
                    break;
                case LineSpacing50_Percent:
                    lineSize[1] += getTextLineSpacingValue() * 0.5f * (textArray.length - 1);
                    break;
                case LineSpacing100_Percent:
                    lineSize[1] += getTextLineSpacingValue() * (textArray.length - 1);
                    break;
                case LineSpacing150_Percent:
                    lineSize[1] += getTextLineSpacingValue() * 1.5f * (textArray.length - 1);
                    break;
                case LineSpacing200_Percent:
                    lineSize[1] += getTextLineSpacingValue() * 2f * (textArray.length - 1);
                    break;
            }
        }
        return lineSize;
    }

    /**
     * 测量单个字符的宽度
     *
     * @param charTemp  单个字符
     * @param textPaint 文本画笔
     * @return 字符宽高数组 【0】=字符宽 【1】=字符高
     */
    protected float[] measureChar(char charTemp, Paint textPaint) {
        // Unlike measureText there is no empty check, and a null paint falls back to a default
        // Paint.
        float[] charSize = new float[2];
        if (textPaint == null) {
            textPaint = new Paint();
        }
        //先判断文本是否发生了倾斜
        boolean isTilt = textPaint.getTextSkewX() != 0;
        float viewWidth, viewHeight;
        // Vertical mode swaps the roles: the character's advance becomes its height and font
        // spacing becomes its width, so skew compensation is added to the height.
        if (isShowTextByVertical()) {
            //垂直显示的文本重新计算尺寸
            viewWidth = textPaint.getFontSpacing();
            viewHeight = textPaint.measureText(String.valueOf(charTemp));
            if (isTilt) {
                //文本倾斜时，按倾斜量的正切值补偿
                viewHeight += viewWidth * Math.tan(Math.abs(textPaint.getTextSkewX()));
            }
        } else {
            viewWidth = textPaint.measureText(String.valueOf(charTemp));
            viewHeight = textPaint.getFontSpacing();
            if (isTilt) {
                //文本倾斜时，按倾斜量的正切值补偿
                viewWidth += viewHeight * Math.tan(Math.abs(textPaint.getTextSkewX()));
            }
        }
        charSize[0] = viewWidth;
        charSize[1] = viewHeight;
        return charSize;
    }

    //region 属性变更实现代码
    protected String textString = ""; //可旋转视图中的文本内容
    /**
     * Defaults to one empty string, so the array is non-empty until setTextStringList replaces it;
     * setTextString does not update it.
     */
    private String[] textStringList = new String[]{""}; //可旋转视图中的换行的文本内容
    private Paint textPaint = null; //可旋转视图中的文本画笔
    /**
     * Font size before scaling; getTextPaint multiplies it by viewScaleMultiple.
     */
    private float textSize = 20; //可旋转视图中的文本的显示文字大小
    private float textMinSize = 10; //可旋转视图中的文本的最小显示文字大小
    private float textMaxSize = 200; //可旋转视图中的文本的最大显示文字大小
    private boolean textBold = false; //可旋转视图中的文本的字体是否加粗
    private boolean textItalic = false; //可旋转视图中的文本的字体是否斜体
    private boolean textUnderLine = false; //可旋转视图中文本是否加下划线
    private boolean textDeleteLine = false; //可旋转视图中标签文本是否显示删除线
    private Paint.Align textAlign = Paint.Align.CENTER; //可旋转视图中的文本的显示方式
    private boolean showTextByVertical = false; //标签文本是否垂直显示
    private String textFontName = ""; //可旋转视图中的文本的字体名称
    private Typeface textTypeface = android.graphics.Typeface.DEFAULT; //可旋转视图中的文本的字体
    /**
     * Read by measureWrappedText and measureLines to choose the spacing multiplier.
     */
    private TextLineSpacingEnum textLineSpacing = TextLineSpacingEnum.LineSpacing30_Percent; //文本行间距

    //辅助实现文本行间距设置相关代码

    /**
     * 获取可旋转视图中的文本行间距
     *
     * @return 可旋转视图中的文本行间距
     */
    public TextLineSpacingEnum getTextLineSpacing() {
        return this.textLineSpacing;
    }

    /**
     * 设置可旋转视图中的文本行间距
     */
    public void setTextLineSpacing(TextLineSpacingEnum setValue) {
        if (setValue != this.textLineSpacing) {
            this.textLineSpacing = setValue;
        }
    }

    /**
     * @return 文本行间距的标准值
     */
    public float getTextLineSpacingValue() {
        // Base spacing unit that each TextLineSpacingEnum case multiplies by 0.3, 0.5, 1, 1.5 or
        // 2; it is taken from MathUtils.dp2px with 8 and the view's context on every call.
        return MathUtils.dp2px(getContext(), 8f);
    }

    //辅助实现文件路径设置相关代码
    private String imageBitmapHexString = ""; //图片位图十六进制字符串
    private float imageOriginalProportion = 1; //图片原始宽长比
    private String imageBitmapPathString = ""; //图片位图的文件路径(优先项)
    /**
     * Brightness defaults to 0 and contrast to 1; their setters are protected while the getters
     * are public.
     */
    private float imageBitmapBrightness = 0; //图片视图位图的亮度
    private float imageBitmapContrast = 1; //图片视图位图的对比度

    /**
     * 获取可旋转视图中的文本的最大显示文字大小
     *
     * @return 可旋转视图中的文本的最大显示文字大小
     */
    protected float getTextMaxSize() {
        return this.textMaxSize;
    }

    /**
     * 设置可旋转视图中的文本的最大显示文字大小
     */
    public void setTextMaxSize(float setValue) {
        if (setValue != this.textMaxSize) {
            this.textMaxSize = setValue;
        }
    }

    /**
     * 获取可旋转视图中的文本的最小显示文字大小
     *
     * @return 可旋转视图中的文本的最小显示文字大小
     */
    protected float getTextMinSize() {
        return this.textMinSize;
    }

    /**
     * 设置可旋转视图中的文本的最小显示文字大小
     */
    public void setTextMinSize(float setValue) {
        if (setValue != this.textMinSize) {
            this.textMinSize = setValue;
        }
    }

    /**
     * 获取可旋转视图中的文本的显示文字大小
     *
     * @return 可旋转视图中的文本的显示文字大小
     */
    public float getTextSize() {
        return this.textSize;
    }

    /**
     * 设置可旋转视图中的文本的显示文字大小
     */
    public void setTextSize(float setValue) {
        if (setValue != this.textSize) {
            this.textSize = setValue;
        }
    }

    /**
     * 获取可旋转视图中的文本内容
     *
     * @return 可旋转视图中的文本内容
     */
    public String getTextString() {
        return this.textString;
    }

    /**
     * 设置可旋转视图中的文本内容
     */
    public synchronized void setTextString(String setValue) {
        this.textString = setValue;
    }

    /**
     * 获取可旋转视图中的换行的文本内容集合
     *
     * @return 可旋转视图中的换行的文本内容集合
     */
    public String[] getTextStringList() {
        return this.textStringList;
    }

    /**
     * 设置可旋转视图中的换行的文本内容集合
     */
    public void setTextStringList(String[] setValue) {
        this.textStringList = setValue;
    }

    /**
     * 获取可旋转视图中的文本的字体名称
     *
     * @return 可旋转视图中的文本的字体名称
     */
    public String getTextFontName() {
        return this.textFontName;
    }

    /**
     * 设置可旋转视图中的文本的字体名称
     */
    public void setTextFontName(String setValue) {
        this.textFontName = setValue;
    }

    /**
     * 获取可旋转视图中的文本的字体
     *
     * @return 可旋转视图中的文本的字体
     */
    public Typeface getTextTypeface() {
        // A null typeface, for example after setTextTypeface(null), is replaced by
        // Typeface.DEFAULT and stored back on the next read.
        if (this.textTypeface == null) {
            this.textTypeface = android.graphics.Typeface.DEFAULT;
        }
        return this.textTypeface;
    }

    /**
     * 设置可旋转视图中的文本的字体
     */
    public void setTextTypeface(Typeface setValue) {
        this.textTypeface = setValue;
    }

    /**
     * 获取可旋转视图中的文本的字体是否加粗
     *
     * @return 可旋转视图中的文本的字体是否加粗
     */
    public boolean getTextBold() {
        return this.textBold;
    }

    /**
     * 设置可旋转视图中的文本的字体是否加粗
     */
    public void setTextBold(boolean setValue) {
        if (setValue != this.textBold) {
            this.textBold = setValue;
        }
    }

    /**
     * 获取可旋转视图中的文本的字体是否斜体
     *
     * @return 可旋转视图中的文本的字体是否斜体
     */
    public boolean getTextItalic() {
        return this.textItalic;
    }

    /**
     * 设置可旋转视图中的文本的字体是否斜体
     */
    public void setTextItalic(boolean setValue) {
        if (setValue != this.textItalic) {
            this.textItalic = setValue;
        }
    }

    /**
     * 获取可旋转视图中的文本的字体是否加下划线
     *
     * @return 可旋转视图中的文本的字体是否加下划线
     */
    public boolean getTextUnderLine() {
        return this.textUnderLine;
    }

    /**
     * 设置可旋转视图中的文本的字体是否加下划线
     */
    public void setTextUnderLine(boolean setValue) {
        if (setValue != this.textUnderLine) {
            this.textUnderLine = setValue;
        }
    }

    /**
     * 获取可旋转视图中的文本的字体是否显示删除线
     *
     * @return 可旋转视图中的文本的字体是否显示删除线
     */
    public boolean getTextDeleteLine() {
        return this.textDeleteLine;
    }

    /**
     * 设置可旋转视图中的文本的字体是否显示删除线
     */
    public void setTextDeleteLine(boolean setValue) {
        if (setValue != this.textDeleteLine) {
            this.textDeleteLine = setValue;
        }
    }

    /**
     * 获取可旋转视图中的文本画笔
     *
     * @return 可旋转视图中的文本画笔
     */
    public Paint getTextPaint() {
        if (this.textPaint == null) {
            this.textPaint = new Paint();
        }
        // One Paint is reused, and its color, typeface, stroke width, size, bold, skew, underline
        // and strike-through are rewritten on every call, so a caller's change to any of these is
        // overwritten by the next call.
        this.textPaint.setColor(Color.BLACK);
        this.textPaint.setTypeface(getTextTypeface());
        this.textPaint.setStrokeWidth(2);
        // Size is getTextSize times getViewScaleMultiple, passed as SP units to
        // MathUtils.getRawSize: text size 20 at scale 1.5 passes 30.
        float textPaintSize = MathUtils.getRawSize(getContext(), TypedValue.COMPLEX_UNIT_SP, getTextSize() * getViewScaleMultiple());
        this.textPaint.setTextSize(textPaintSize);
        this.textPaint.setFakeBoldText(getTextBold());
        // Italic is drawn as a skew of -0.25 rather than an italic typeface, and measureText and
        // measureChar widen their results from this skew.
        float textItalic = getTextItalic() ? -0.25f : 0f;
        this.textPaint.setTextSkewX(textItalic);
        this.textPaint.setUnderlineText(getTextUnderLine());
        this.textPaint.setStrikeThruText(getTextDeleteLine());
        return this.textPaint;
    }

    /**
     * 获取可旋转视图中的文本的显示方式
     *
     * @return 可旋转视图中的文本的显示方式
     */
    public Paint.Align getTextAlign() {
        return this.textAlign;
    }

    /**
     * 设置可旋转视图中的文本的显示方式
     */
    public void setTextAlign(Paint.Align setValue) {
        if (setValue != this.textAlign) {
            this.textAlign = setValue;
        }
    }

    /**
     * 获取可旋转视图中的文本是否以垂直方式显示
     *
     * @return 可旋转视图中的文本是否以垂直方式显示
     */
    public boolean isShowTextByVertical() {
        return this.showTextByVertical;
    }

    /**
     * 设置可旋转视图中的文本是否以垂直方式显示
     */
    public void setShowTextByVertical(boolean setValue) {
        if (setValue != this.showTextByVertical) {
            this.showTextByVertical = setValue;
        }
    }
    //文本相关的属性值变更代码结束

    //region 图片相关的属性值变更代码
    /**
     * 获取图片视图位图的亮度
     *
     * @return 图片视图位图的亮度
     */
    public float getImageBitmapBrightness() {
        return this.imageBitmapBrightness;
    }

    /**
     * 设置图片视图位图的亮度
     */
    protected void setImageBitmapBrightness(float setValue) {
        if (setValue != this.imageBitmapBrightness) {
            this.imageBitmapBrightness = setValue;
        }
    }

    /**
     * 获取图片视图位图的对比度
     *
     * @return 图片视图位图的对比度
     */
    public float getImageBitmapContrast() {
        return this.imageBitmapContrast;
    }

    /**
     * 设置图片视图位图的对比度
     */
    protected void setImageBitmapContrast(float setValue) {
        if (setValue != this.imageBitmapContrast) {
            this.imageBitmapContrast = setValue;
        }
    }

    /**
     * 获取图片视图位图(包含样式调整效果的位图)的十六进制字符串
     *
     * @return 图片视图位图(包含样式调整效果的位图)的十六进制字符串
     */
    public String getImageBitmapHexString() {
        return this.imageBitmapHexString;
    }

    /**
     * 设置图片视图位图的十六进制字符串
     */
    public void setImageBitmapHexString(String setValue) {
        this.imageBitmapHexString = setValue;
    }

    /**
     * 获取图片视图的位图路径(优先参考该值)
     *
     * @return 图片视图的位图路径(优先参考该值)
     */
    public String getImageBitmapPathString() {
        return this.imageBitmapPathString;
    }

    /**
     * 设置图片视图的位图路径
     */
    public void setImageBitmapPathString(String setValue) {
        this.imageBitmapPathString = setValue;
    }

    /**
     * 获取图片视图图片的原始宽长比
     *
     * @return 图片视图图片的原始宽长比
     */
    public float getImageOriginalProportion() {
        return this.imageOriginalProportion;
    }

    /**
     * 设置图片视图图片的原始宽长比
     */
    public void setImageOriginalProportion(float setValue) {
        if (setValue != this.imageOriginalProportion) {
            this.imageOriginalProportion = setValue;
        }
    }
    //region 图片相关的属性值变更代码结束

    //region 视图相关的属性值变更代码
    /**
     * 获取可旋转视图类型(文本、图片)
     *
     * @return 可旋转视图类型(文本、图片)
     */
    public ViewTypeEnum getViewType() {
        return this.viewType;
    }

    /**
     * 设置当前可旋转视图类型(文本、图片)
     */
    public void setViewType(ViewTypeEnum setValue) {
        if (setValue != this.viewType) {
            this.viewType = setValue;
        }
    }

    /**
     * 获取可旋转视图中心点
     *
     * @return 可旋转视图中心点 【0】=X 【1】=Y
     */
    public int[] getViewCenterPoint() {
        // Returns the internal array itself, so writing into it moves the center without going
        // through any setter.
        return this.viewCenterPoint;
    }

    /**
     * 设置当前可旋转视图中心点
     */
    protected void setViewCenterPoint(int[] setValue) {
        // Compares array references, so passing the same array object does nothing, while a
        // different array with equal numbers still replaces it.
        if (setValue != this.viewCenterPoint) {
            this.viewCenterPoint = setValue;
        }
    }

    /**
     * 获取可旋转视图的起始高度
     *
     * @return 可旋转视图的起始高度
     */
    public int getViewStartHeight() {
        return this.viewStartHeight;
    }

    /**
     * 设置当前可旋转视图的起始高度
     */
    public void setViewStartHeight(int setValue) {
        if (setValue != this.viewStartHeight) {
            this.viewStartHeight = setValue;
        }
    }

    /**
     * 获取可旋转视图的起始宽度
     *
     * @return 可旋转视图的起始宽度
     */
    public int getViewStartWidth() {
        return this.viewStartWidth;
    }

    /**
     * 设置当前可旋转视图的起始宽度
     */
    public void setViewStartWidth(int setValue) {
        if (setValue != this.viewStartWidth) {
            this.viewStartWidth = setValue;
        }
    }

    /**
     * 获取可旋转视图中的内容与可旋转视图最左侧的距离
     *
     * @return 可旋转视图中的内容与可旋转视图最左侧的距离
     */
    public float getViewContentLeft() {
        return this.viewContentLeft;
    }

    /**
     * 设置可旋转视图中的内容与可旋转视图最左侧的距离
     */
    public void setViewContentLeft(float setValue) {
        if (setValue != this.viewContentLeft) {
            this.viewContentLeft = setValue;
        }
    }

    /**
     * 获取可旋转视图中的内容与可旋转视图最顶侧的距离
     *
     * @return 可旋转视图中的内容与可旋转视图最顶侧的距离
     */
    public float getViewContentTop() {
        return this.viewContentTop;
    }

    /**
     * 设置可旋转视图中的内容与可旋转视图最顶侧的距离
     */
    public void setViewContentTop(float setValue) {
        if (setValue != this.viewContentTop) {
            this.viewContentTop = setValue;
        }
    }

    /**
     * 获取当前可旋转视图缩放倍数
     *
     * @return 当前可旋转视图缩放倍数(例如4.5)
     */
    public float getViewScaleMultiple() {
        return this.viewScaleMultiple;
    }

    /**
     * 设置当前可旋转视图缩放倍数
     */
    public void setViewScaleMultiple(float setValue) {
        if (setValue != this.viewScaleMultiple) {
            this.viewScaleMultiple = setValue;
        }
    }

    /**
     * 获取当前可旋转视图角度
     *
     * @return 当前可旋转视图角度
     */
    public float getViewDegree() {
        // Folds the stored angle into [0, 360) and writes it back: 725 becomes 5, and -30 becomes
        // 330 because Java's % keeps the dividend's sign.
        viewDegree = viewDegree % 360;
        if (viewDegree < 0) {
            viewDegree += 360;
        }
        return this.viewDegree;
    }

    /**
     * 设置当前可旋转视图角度
     */
    public void setViewDegree(float setValue) {
        // Stores the raw value; an angle outside [0, 360) remains until the next getViewDegree
        // call folds it.
        if (setValue != this.viewDegree) {
            this.viewDegree = setValue;
        }
    }

    /**
     * 获取按钮大小的一半宽
     *
     * @return 按钮大小的一半宽
     */
    public int getViewButtonHalfWidth() {
        // Integer division of the screen's densityDpi by 15: 480 dpi gives 32 and 420 gives 28.
        // The half-height uses the same formula, so the button is square.
        return getResources().getDisplayMetrics().densityDpi / 15;
    }

    /**
     * 获取按钮大小的一半高
     *
     * @return 按钮大小的一半高
     */
    public int getViewButtonHalfHeight() {
        return getResources().getDisplayMetrics().densityDpi / 15;
    }

    /**
     * 可旋转视图是否被锁定
     *
     * @return 获取可旋转视图锁定状态
     */
    public boolean isLocked() {
        return this.locked;
    }

    /**
     * 设置可旋转视图是否被锁定
     *
     * @param setValue 可旋转视图锁定状态
     */
    public void setLocked(boolean setValue) {
        if (setValue != this.locked) {
            this.locked = setValue;
        }
    }

    /**
     * 是否显示可旋转视图边框线
     *
     * @return 可旋转视图边框线显示状态
     */
    public boolean isShowLine() {
        return this.showLine;
    }

    /**
     * 设置是否显示可旋转视图边框线
     *
     * @param setValue 可旋转视图边框线显示状态
     */
    public void setShowLine(boolean setValue) {
        if (setValue != this.showLine) {
            this.showLine = setValue;
        }
    }

    /**
     * 设置属性改变监听
     *
     * @param listener 属性改变监听对象
     */
    public void setPropertyChangedListener(PropertyChangedListener listener) {
        // Replaces any earlier listener, and passing null clears it.
        propertyChangedListener = listener;
    }
    //endregion 视图相关的属性值变更代码结束
}
