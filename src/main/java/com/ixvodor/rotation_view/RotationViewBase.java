/*
 * Holds the shared state and measuring logic for a rotatable, scalable element that can show text,
 * an image or other content: position, rotation, scale, text style, image settings and line
 * spacing sit in private fields behind getters and setters. Measuring starts from getTextPaint,
 * which reapplies the current typeface, scaled size, bold, skew, underline and strike-through to
 * one cached Paint on every call, so it should be fetched again after any style change. autoSplit
 * wraps text into lines no wider than a limit, grouping emoji code units into clusters by probing
 * measured widths. The getPaintMeasure* methods turn lines into a width and height, swapping axes
 * for vertical text and adding gaps from getTextLineSpacingValue. Listener callbacks are typed on
 * RotationView, and the listener field is protected so subclasses can fire them.
 */
package com.ixvodor.rotation_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvodor.rotation_view.utils.ConversionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View for its Context, resources and constructors; this class itself draws nothing and
 * handles no touch input.
 */
public class RotationViewBase extends View {

    /**
     * 可以点击的按钮区域
     */
    public enum ViewButtonLocation {
        /**
         * Nine hit positions: four corners, four edge midpoints and the center, plus none for a
         * touch on no button; onViewButtonClickEvent receives one of these.
         */
        leftTop,
        centerTop,
        rightTop,
        centerRight,
        rightBottom,
        centerBottom,
        leftBottom,
        centerLeft,
        center,
        none
    }

    /**
     * Each constant carries an explicit int from getValue that happens to equal its declaration
     * position. getImageOriginalProportion treats paster_image specially, and
     * setCurrentConnectDeviceType only resizes the text type.
     */
    public enum ViewTypeEnum {
        text(0),
        image(1),
        text_image(2),
        paster_image(3),
        doodle(4);
        private final int value;

        ViewTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 事件改变回调
     */
    public interface IPropertyChangedListener {
        /**
         * 选中事件回调
         */
        void onSingleClickEvent(RotationView rotationView);

        /**
         * 双击事件回调
         */
        void onDoubleClickEvent(RotationView rotationView);

        /**
         * 重复点击事件回调
         */
        void onReClickEvent(RotationView rotationView);


        /**
         * 失去焦点事件回调
         */
        void onViewLoseFocusEvent(RotationView rotationView);

        /**
         * 按钮点击事件回调
         */
        void onViewButtonClickEvent(RotationView rotationView, ViewButtonLocation viewButtonLocation);

        /**
         * Handle移动事件（旋转角度、缩放）
         */
        void onViewHandleMovedEvent(RotationView rotationView);

        /**
         * 位置变更事件回调
         */
        void onLocationChangedEvent(RotationView rotationView);

        /**
         * 移动时事件回调
         */
        void onDraggingEvent(RotationView rotationView);

        /**
         * 拖动失败回调
         */
        void onDragFailedEvent(RotationView rotationView);

        /**
         * 长按事件回调
         */
        void onLongPressEvent(RotationView rotationView);
    }

    /**
     * 行间距
     */
    public enum TextLineSpacingEnum {
        /**
         * Each constant picks the multiplier that getSpaceSize and the measuring methods apply to
         * getTextLineSpacingValue for every gap between two lines; the ints match the 0–4 codes
         * documented on setTextLineSpacing.
         */
        LineSpacing30_Percent(0),  // 30%
        LineSpacing50_Percent(1),  // 50%
        LineSpacing100_Percent(2),  // 100%
        LineSpacing150_Percent(3),  // 150%
        LineSpacing200_Percent(4);  // 200%

        private final int value;

        TextLineSpacingEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * Stays null until setPropertyChangedListener is called, so any code that fires events has to
     * allow for no listener.
     */
    protected IPropertyChangedListener mIPropertyChangedListener;

    /**
     * Placeholder text; setCurrentConnectDeviceType measures it to size the starting width of a
     * text element.
     */
    public final String mHintString = "双击添加文字内容";

    /**
     * Starts at 1, not 0. setCurrentConnectDeviceType can replace the width with the rounded pixel
     * width of the hint text.
     */
    private int ViewStartWidth = 1;                                   // View基本宽度尺寸
    private int ViewStartHeight = 1;                                  // View基本高度尺寸
    /**
     * May hold any float, including negatives or values past 360; getViewDegree folds it into [0,
     * 360) and stores the result back.
     */
    private float ViewDegree = 0;                                   // View的当前旋转角度
    private RotationViewBase.ViewTypeEnum ViewType = ViewTypeEnum.text;                    // View类型
    /**
     * The setter keeps the caller's array and the getter hands out the same array, so writing into
     * either one changes this element's center.
     */
    private int[] ViewCenterPoint = new int[]{0, 0};                  // View中心点坐标
    /**
     * Multiplies the text size in getTextPaint and the line gap unit in getTextLineSpacingValue,
     * so a change here takes effect on the next call to either.
     */
    private float ViewScaleMultiple = 1.0f;                         // View的当前缩放值
    private float ViewContentLeft = 0;                              // View内容的左边距

    private float ViewContentTop = 0;                               // View内容的顶边距

    private boolean isShowLine = false;                              // View的框线样式是否显示
    private boolean isLocked = false;                                // View是否被锁定

    /**
     * Written through the synchronized setTextString but read by an unsynchronized getter.
     */
    protected String TextString = "";                                      // 当前View文字内容
    private String[] TextStringList = {""};                           // 文字内容按行存放
    /**
     * Created lazily by getTextPaint and reused afterwards; every caller shares this single
     * instance.
     */
    private Paint TextPaint = null;                                    // 文字Paint样式
    /**
     * Read in sp units: getTextPaint converts it with COMPLEX_UNIT_SP. setTextSizeScale multiplies
     * it together with the min and max bounds below.
     */
    private float TextSize = 20;                                      // 文字大小
    private float TextMinSize = 10;
    private float TextMaxSize = 200;
    private boolean TextBold = false;                                  // 文字是否加粗
    private boolean TextItalic = false;                                // 文字是否倾斜
    private boolean TextUnderLine = false;                             // 文字是否有下划线
    private boolean TextDeleteLine = false;                            // 文字是否有删除线
    private Align TextAlign = Align.CENTER;                             // 对齐方向
    private boolean isShowTextByVertical = false;                      // 是否纵向显示文字（横向为false）
    private String TextFontName = "";                                  // 字体名称
    private Typeface TextTypeface = Typeface.DEFAULT;                   // 字体
    /**
     * The default of 30% is also what the default branches of the spacing switches use.
     */
    private TextLineSpacingEnum TextLineSpacing = TextLineSpacingEnum.LineSpacing30_Percent;                    // 文字行间距

    private String ImageBitmapHexString = "";                         // 图片的Hex字符串
    private float ImageOriginalProportion = 1f;
    private String ImageBitmapPathString = "";                        // 图片存放路径
    private float ImageBitmapBrightness = 0;                           // 图片当前的亮度
    private float ImageBitmapContrast = 1;                             // 图片当前的对比度

    /**
     * Stored by setCurrentConnectDeviceType; nothing in this class branches on its value.
     */
    private int mCurrentConnectDeviceType = 0;        // 当前连接的设备类型
    /**
     * Besides scaling the sizes in setTextSizeScale, this also multiplies the line gap unit in
     * getTextLineSpacingValue.
     */
    private float mTextSizeScale = 1f;  // 文字缩放倍数

    private String mSvgBitmapPath = "";
    /**
     * Only stored and returned here.
     */
    private boolean mGapText = false;   //是否隔字输出

    /**
     * 构造方法
     */
    public RotationViewBase(Context context) {
        super(context);
    }

    /**
     * 构造方法
     */
    public RotationViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造方法
     */
    public RotationViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 将string转化为unicode码字符串
     * 因emoji表情无法使用权重字符串进行判断，转化为utf8形式，可直接进行权重判断
     */
    private String string2Unicode(String string) {

        StringBuilder unicode = new StringBuilder();

        for (int i = 0; i < string.length(); i++) {

            // 取出每一个字符
            char c = string.charAt(i);

            // 转换为unicode
            unicode.append("\\u");
            // Integer.toHexString widens the char to an int, so values stay non-negative and can
            // be at most four hex digits.
            unicode.append(Integer.toHexString(c));
        }

        return unicode.toString();
    }

    /**
     * 获得自动分段（分行）文字内容
     */
    protected List<String> autoSplit(String strContent, Paint paint, float maxWith) {
        // Splits on runs of newlines, so blank lines between paragraphs disappear. A paragraph
        // that already fits in maxWith is added whole. Otherwise each char is measured along the
        // reading direction and appended until the running width would pass maxWith, at which
        // point the finished line is flushed. Emoji code units are first grouped into a cluster
        // measured as one unit. Example with 20px chars and maxWith 50: "abcd" gives a 20, b 40,
        // then c reaches 60, so "ab" is flushed, c is retried and the result is "ab","cd". A
        // single char or cluster wider than maxWith becomes its own line and raises maxWith to its
        // width for the rest of the call.
        List<String> lstResult = new ArrayList<>();
        //根据换行符分割文本段
        String[] lines_num = strContent.split("\\n+");
        //遍历文本段
        for (String line : lines_num) {
            // Only the width, index 0, matters here; in vertical mode that is the font spacing
            // times the char count.
            float linePaintSize = getPaintMeasureTextSize(line, paint)[0];//文本段长度，用于判断是否需要分段（行）
            if (linePaintSize <= maxWith) {//判断是否需要分段（行）
                lstResult.add(line);
                continue;
            }
            StringBuilder subline = new StringBuilder();
            float lineWidth = 0;
            // The loop index is moved by hand in both branches below: set to the last unit of an
            // emoji cluster, or stepped back to retry a char that overflowed.
            for (int i = 0; i < line.length(); i++) {
                //判断是否为emoji表情符号
                char ch = line.charAt(i);
                if (isEmojiCharacter(ch)) {
                    // Collects the code units treated as one emoji: emoji-class units and
                    // zero-width joiners, with their extent decided by how the measured width
                    // grows as units are added.
                    StringBuilder fuhao = new StringBuilder();  // 有些表情符号是由多个符号组成
                    // Widths of the first, second and third prefixes of the cluster, with -1
                    // meaning not yet measured; the later checks compare new widths against these.
                    float fuhaoWidth = -1;
                    float fuhaoWidth2 = -1;
                    float fuhaoWidth3 = -1;
                    // Index of the last unit consumed so far; after the while loop it is copied
                    // into i, so the outer loop's i++ lands on the first unit after the cluster.
                    int fuhao_last = i;
                    // 逐个判断后续字符是否属于同一个表情符号
                    while (i < line.length()) {
                        char char_tem = line.charAt(i);
                        if (!isEmojiCharacter(char_tem) && !string2Unicode(String.valueOf(char_tem)).equals("\\u200d")) {
                            // The unit at i is not part of the cluster. Stepping back one makes
                            // the outer i++ land on this unit so it gets processed normally.
                            fuhao_last--;
                            break;
                        }
                        fuhao.append(char_tem);
                        float weight_tem = getPaintMeasureTextSize(fuhao.toString(), paint)[0]; // 获取当前表情符号宽度
                        // Records only the first three prefix widths; later passes still measure
                        // into weight_tem but leave these untouched.
                        if (fuhaoWidth == -1) {
                            fuhaoWidth = weight_tem;
                        } else if (fuhaoWidth2 == -1) {
                            fuhaoWidth2 = weight_tem;
                        } else if (fuhaoWidth3 == -1) {
                            fuhaoWidth3 = weight_tem;
                        }

                        // One unit so far. If appending the next emoji unit makes the width reach
                        // 1.5 times the single-unit width, the cluster stops at this unit unless
                        // the unit after that is a joiner, or is an emoji unit whose three-unit
                        // prefix stays under 1.5 times. Every probed unit is removed again before
                        // continuing.
                        if (fuhao.toString().length() == 1) { // 判断是否为单个表情符号组成
                            if (i + 1 < line.length()) {
                                if (isEmojiCharacter(line.charAt(i + 1))) {
                                    fuhao.append(line.charAt(i + 1));
                                    float weight2 = getPaintMeasureTextSize(fuhao.toString(), paint)[0];
                                    if (weight2 >= fuhaoWidth * 1.5f) {
                                        if (i + 2 >= line.length()) {
                                            fuhao.deleteCharAt(fuhao.length() - 1);
                                            break;
                                        }
                                        if (isEmojiCharacter(line.charAt(i + 2))) {
                                            fuhao.append(line.charAt(i + 2));
                                            float weight3 = getPaintMeasureTextSize(fuhao.toString(), paint)[0];
                                            fuhao.deleteCharAt(fuhao.length() - 1);
                                            if (weight3 >= fuhaoWidth * 1.5f) {
                                                fuhao.deleteCharAt(fuhao.length() - 1);
                                                break;
                                            }
                                        } else if (!string2Unicode(String.valueOf(line.charAt(i + 2))).equals("\\u200d")) {
                                            fuhao.deleteCharAt(fuhao.length() - 1);
                                            break;
                                        }
                                    }
                                    fuhao.deleteCharAt(fuhao.length() - 1);
                                }
                            }
                        }

                        // Two units so far. If the next emoji unit leaves the width equal to the
                        // two-unit width, or under 1.5 times the first width, it is kept as a
                        // third unit and the cluster ends there. Otherwise it is removed and the
                        // scan goes on.
                        if (fuhao.toString().length() == 2) { // 判断是否为两个表情符号组成
                            if (i + 1 < line.length()) {
                                if (isEmojiCharacter(line.charAt(i + 1))) {
                                    fuhao.append(line.charAt(i + 1));
                                    float weight2 = getPaintMeasureTextSize(fuhao.toString(), paint)[0];
                                    if (weight2 == fuhaoWidth2 || weight2 < fuhaoWidth * 1.5f) {
                                        fuhao_last++;
                                        break;
                                    } else {
                                        fuhao.deleteCharAt(fuhao.length() - 1);
                                    }
                                }
                            }
                        }

                        // Three units so far. If this unit is the last one on the line, or the
                        // next unit is neither emoji-class nor a joiner, the third unit is dropped
                        // and fuhao_last is stepped back so the outer loop processes it again on
                        // its own.
                        if (fuhao.toString().length() == 3) { // 判断是否为三个表情符号组成
                            if (i == (line.length() - 1)) { // 最后一个符号
                                fuhao.deleteCharAt(fuhao.length() - 1);
                                fuhao_last--;
                                break;
                            }

                            if (i + 1 < line.length()) {
                                if (!isEmojiCharacter(line.charAt(i + 1))) {
                                    if (!string2Unicode(String.valueOf(line.charAt(i + 1))).equals("\\u200d")) {
                                        fuhao.deleteCharAt(fuhao.length() - 1);
                                        fuhao_last--;
                                        break;
                                    }
                                }
                            }
                        }

                        // Four units with no joiner. If the width differs from the two-unit width,
                        // the last two units are dropped and handed back to the outer loop. If a
                        // fifth emoji unit would make the width differ from the three-unit width,
                        // the cluster ends at four.
                        if (fuhao.toString().length() == 4) { // 判断是否为四个表情符号组成
                            if (weight_tem != fuhaoWidth2 && !string2Unicode(fuhao.toString()).contains("\\u200d")) {
                                fuhao.delete(fuhao.length() - 2, fuhao.length());
                                fuhao_last -= 2;
                                break;
                            }
                            if (i + 1 < line.length()) {
                                if (isEmojiCharacter(line.charAt(i + 1))) {
                                    fuhao.append(line.charAt(i + 1));
                                    float weight2 = getPaintMeasureTextSize(fuhao.toString(), paint)[0];
                                    fuhao.deleteCharAt(fuhao.length() - 1);
                                    if (weight2 != fuhaoWidth3 && !string2Unicode(fuhao.toString()).contains("\\u200d")) {
                                        break;
                                    }
                                }
                            }
                        }

                        // Only odd lengths of five or more are checked; even lengths keep growing.
                        // The last unit is dropped when the width no longer matches the two-unit
                        // width at the end of the line, or when the next unit breaks the pattern.
                        // A non-joiner that keeps the two-unit width ends the cluster including
                        // itself.
                        if (fuhao.toString().length() > 4) {
                            if (fuhao.toString().length() % 2 != 0) { // 判断字符串是否为奇数
                                if (weight_tem != fuhaoWidth2 && i == line.length() - 1) { // 表情回退
                                    fuhao.deleteCharAt(fuhao.length() - 1);
                                    fuhao_last--;
                                    break;
                                }
                                if (weight_tem == fuhaoWidth2 && !string2Unicode(String.valueOf(char_tem)).equals("\\u200d")) {
                                    break;
                                }
                                if (i + 1 < line.length()) {
                                    if (isEmojiCharacter(line.charAt(i + 1))) {
                                        fuhao.append(line.charAt(i + 1));
                                        float weight2 = getPaintMeasureTextSize(fuhao.toString(), paint)[0];
                                        fuhao.deleteCharAt(fuhao.length() - 1);
                                        if (weight2 != fuhaoWidth2 && !string2Unicode(String.valueOf(char_tem)).equals("\\u200d")) { // 表情回退
                                            fuhao.deleteCharAt(fuhao.length() - 1);
                                            fuhao_last--;
                                            break;
                                        }
                                    } else if (!string2Unicode(String.valueOf(line.charAt(i + 1))).equals("\\u200d")) { // 表情回退
                                        fuhao.deleteCharAt(fuhao.length() - 1);
                                        fuhao_last--;
                                        break;
                                    }
                                }
                            }
                        }

                        // Capped at the last index, so when the while loop runs off the end of the
                        // line, i = fuhao_last lands on the last unit and the end-of-paragraph
                        // flush below still fires.
                        if (fuhao_last < line.length() - 1) {
                            fuhao_last++;
                        }
                        i++;
                    }
                    i = fuhao_last;
                    float emojiWidth = getPaintMeasureTextSize(fuhao.toString(), paint)[0]; // 获取表情符号总宽度
                    lineWidth = lineWidth + emojiWidth;
                    if (lineWidth <= maxWith) {//判断当前字符插入后是否超过规定长度，不超过则添加
                        subline.append(fuhao.toString());
                    } else {//超过则将截取的段加入集合。并将字符加入新的子段内，每次加入字符都执行该判断
                        // A cluster that alone is wider than maxWith becomes its own line and
                        // widens maxWith. The continue skips the end-of-paragraph check, and
                        // subline is empty in this case anyway.
                        if (subline.length() < 1) {
                            lstResult.add(fuhao.toString());
                            maxWith = lineWidth;
                            lineWidth = 0;
                            continue;
                        } else {
                            // Unlike the plain-char branch, the cluster is not retried: it starts
                            // the new line directly and its width becomes the running width.
                            lstResult.add(subline.toString());
                            subline = new StringBuilder();
                            subline.append(fuhao.toString());
                            lineWidth = emojiWidth;
                        }
                    }

                    // Flushes whatever remains once the cluster ended on the paragraph's last
                    // unit.
                    if (i == line.length() - 1) {//判断是否为该段最后一个字符
                        lstResult.add(subline.toString());
                    }

                } else {
                    // Width along the reading direction: the advance width horizontally, or one
                    // font spacing per char vertically.
                    float word_paint_size = getPaintMeasureFontSize(ch, paint)[0];
                    lineWidth = lineWidth + word_paint_size;
                    if (lineWidth <= maxWith) {//判断当前字符插入后是否超过规定长度，不超过则添加
                        subline.append(ch);
                    } else {//超过则将截取的段加入集合。并将字符加入新的子段内，每次加入字符都执行该判断
                        // A single char wider than maxWith is emitted on its own line, and maxWith
                        // is raised to its width for the rest of the call.
                        if (subline.length() < 1) {
                            lstResult.add(String.valueOf(ch));
                            maxWith = lineWidth;
                            lineWidth = 0;
                            continue;
                        } else {
                            lstResult.add(subline.toString());
                            subline = new StringBuilder();
                            // Steps back so the char that overflowed is measured again as the
                            // first char of the next line.
                            i--;
                            lineWidth = 0;
                        }
                    }

                    // The end-of-paragraph flush is only reached for a char that was appended or
                    // re-queued; a re-queued char reaches it again after its retry.
                    if (i == line.length() - 1) {//判断是否为该段最后一个字符
                        lstResult.add(subline.toString());
                    }
                }
            }
        }
        return lstResult;
    }

    /**
     * 获取图片的原始宽高比例
     */
    public float getImageOriginalProportion() {
        // Paster images always report a 1:1 ratio, whatever was stored.
        if(getViewType() == ViewTypeEnum.paster_image){
            return 1;
        }
        return ImageOriginalProportion;
    }

    /**
     * 获取文字行间距所需的Size
     *
     * @param lineCount 行数
     */
    public float getSpaceSize(int lineCount) {
        // Total gap height for lineCount lines is unit × percentage × (lineCount − 1). Example: a
        // 16px unit at 150% with 3 lines gives 16 × 1.5 × 2 = 48. Zero or one line gives 0.
        float space_px = 0;
        if (lineCount <= 0) return space_px;
        switch (getTextLineSpacing()) {
            case LineSpacing50_Percent:
                space_px = getTextLineSpacingValue() * 0.5f * (lineCount - 1);
                break;
            case LineSpacing100_Percent:
                space_px = getTextLineSpacingValue() * 1 * (lineCount - 1);
                break;
            case LineSpacing150_Percent:
                space_px = getTextLineSpacingValue() * 1.5f * (lineCount - 1);
                break;
            case LineSpacing200_Percent:
                space_px = getTextLineSpacingValue() * 2 * (lineCount - 1);
                break;
            default:
            case LineSpacing30_Percent:
                space_px = getTextLineSpacingValue() * 0.3f * (lineCount - 1);
                break;
        }
        return space_px;
    }

    /**
     * 获取当前文字Paint
     */
    public Paint getTextPaint() {
        // Created once as black with stroke width 2. The style below is reapplied on every call,
        // so the returned Paint always matches the current fields. It is the same shared instance
        // each time.
        if (TextPaint == null) {
            TextPaint = new Paint();
            TextPaint.setColor(Color.BLACK);  // 设置画笔文字颜色
            TextPaint.setStrokeWidth(2);
        }

        Typeface type = getTextTypeface();
        TextPaint.setTypeface(type);
        // Example: TextSize 20 with view scale 1.5 passes 30 with COMPLEX_UNIT_SP to
        // ConversionUtils.getRawSize, so the text grows with both font scale and element scale.
        float textSize = ConversionUtils.getRawSize(getContext(), TypedValue.COMPLEX_UNIT_SP, getTextSize() * getViewScaleMultiple());
        TextPaint.setTextSize(textSize);

        TextPaint.setFakeBoldText(getTextBold());

        // Italic is drawn as a horizontal skew of -0.25 rather than through an italic typeface;
        // the measuring methods add extra extent whenever the skew is non-zero.
        float textSkewX = getTextItalic() ? -0.25f : 0f;
        TextPaint.setTextSkewX(textSkewX);
        TextPaint.setUnderlineText(getTextUnderLine());
        TextPaint.setStrikeThruText(getTextDeleteLine());

        return TextPaint;
    }

    public Typeface getTextTypeface() {
        // Puts the default back if setTextTypeface was given null, so getTextPaint never applies a
        // null typeface.
        if (TextTypeface == null) {    // 初始化typeface
            TextTypeface = Typeface.DEFAULT;
        }
        return TextTypeface;
    }

    public int getViewButtonHalfHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        // Integer division of the screen density: at 480 dpi this is 24px. Half width and half
        // height are equal, so buttons are square.
        return densityDpi / 20;
    }

    public int getViewButtonHalfWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        return densityDpi / 20;
    }

    /**
     * 返回正余角度
     */
    public float getViewDegree() {
        // Java's % keeps the sign of the dividend: -30 stays -30 and then becomes 330, and 725
        // becomes 5. The normalized value is stored back into the field.
        ViewDegree = ViewDegree % 360f;
        if (ViewDegree < 0) {
            ViewDegree = 360 + ViewDegree;
        }
        return ViewDegree;
    }

    /**
     * 设置当前连线设备
     *
     * @param mCurrentConnectDeviceType
     * @param isUpdateStartWidth        是否更新最小宽度
     */
    public void setCurrentConnectDeviceType(int mCurrentConnectDeviceType, boolean isUpdateStartWidth) {
        // Only a text element with the flag set is resized: the hint is measured with the current
        // paint and no width cap (Integer.MAX_VALUE), so the start width becomes its widest line,
        // rounded.
        this.mCurrentConnectDeviceType = mCurrentConnectDeviceType;
        if (getViewType() == ViewTypeEnum.text && isUpdateStartWidth) {
            // 自动文字换行后的长度
            int textMaxWidth = getPaintMeasureTextSizeByAutoSplit(mHintString, getTextPaint(), Integer.MAX_VALUE)[0];
            setViewStartWidth(textMaxWidth);
        }
    }

    public void setTextSizeScale(float textSizeScale) {
        // Multiplies the current values rather than fixed bases, so repeated calls compound: scale
        // 2 twice turns TextSize 20 into 80. Only the latest scale is kept for
        // getTextLineSpacingValue.
        mTextSizeScale = textSizeScale;
        TextSize = TextSize * mTextSizeScale;
        TextMaxSize = TextMaxSize * mTextSizeScale;
        TextMinSize = TextMinSize * mTextSizeScale;
    }

    public synchronized void setTextString(String TextString) {
        this.TextString = TextString;
    }

    /**
     * 判断是否是emoji表情
     */
    protected boolean isEmojiCharacter(char c) {
        // True for either half of a UTF-16 surrogate pair and for chars in the OTHER_SYMBOL
        // category; autoSplit uses this to decide where emoji clusters start and continue.
        return Character.getType(c) == Character.SURROGATE || Character.getType(c) == Character.OTHER_SYMBOL;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public boolean isShowTextByVertical() {
        return isShowTextByVertical;
    }

    public boolean ismGapText() {
        return mGapText;
    }

    protected void setImageBitmapBrightness(float imageBitmapBrightness) {
        ImageBitmapBrightness = imageBitmapBrightness;
    }

    protected void setImageBitmapContrast(float imageBitmapContrast) {
        ImageBitmapContrast = imageBitmapContrast;
    }

    public void setImageBitmapHexString(String imageBitmapHexString) {
        ImageBitmapHexString = imageBitmapHexString;
    }

    public void setImageBitmapPathString(String imageBitmapPathString) {
        ImageBitmapPathString = imageBitmapPathString;
    }

    public void setImageOriginalProportion(float imageOriginalProportion) {
        ImageOriginalProportion = imageOriginalProportion;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setPropertyChangedListener(IPropertyChangedListener propertyChangedListener) {
        mIPropertyChangedListener = propertyChangedListener;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    /**
     * 设置字体是否竖向显示
     */
    public void setShowTextByVertical(boolean showTextByVertical) {
        isShowTextByVertical = showTextByVertical;
    }

    /**
     * 设置文本对齐方式
     */
    public void setTextAlign(Align align) {
        TextAlign = align;
    }

    public void setTextBold(boolean textBold) {
        TextBold = textBold;
    }

    public void setTextDeleteLine(boolean textDeleteLine) {
        TextDeleteLine = textDeleteLine;
    }

    public void setTextFontName(String textFontName) {
        TextFontName = textFontName;
    }

    public void setTextItalic(boolean textItalic) {
        TextItalic = textItalic;
    }

    /**
     * 描述：设置文字行间距
     *
     * @param lineSpacing 0:30%(默认)     1:50%     2:100%      3:150%      4:200%
     */
    public void setTextLineSpacing(TextLineSpacingEnum lineSpacing) {
        TextLineSpacing = lineSpacing;
    }

    public void setTextMaxSize(float textMaxSize) {
        TextMaxSize = textMaxSize;
    }

    public void setTextMinSize(float textMinSize) {
        TextMinSize = textMinSize;
    }

    public void setTextSize(float textSize) {
        TextSize = textSize;
    }

    public void setTextStringList(String[] textStringList) {
        TextStringList = textStringList;
    }

    public void setTextTypeface(Typeface type) {
        TextTypeface = type;
    }

    public void setTextUnderLine(boolean textUnderLine) {
        TextUnderLine = textUnderLine;
    }

    public void setViewCenterPoint(int[] viewCenterPoint) {
        // Keeps the caller's array itself, not a copy.
        ViewCenterPoint = viewCenterPoint;
    }

    public void setViewContentLeft(float viewContentLeft) {
        ViewContentLeft = viewContentLeft;
    }

    public void setViewContentTop(float viewContentTop) {
        ViewContentTop = viewContentTop;
    }

    public void setViewDegree(float viewDegree) {
        // Stored as given; normalization only happens when getViewDegree is read.
        ViewDegree = viewDegree;
    }

    public void setViewScaleMultiple(float viewScaleMultiple) {
        ViewScaleMultiple = viewScaleMultiple;
    }

    public void setViewStartHeight(int viewStartHeight) {
        ViewStartHeight = viewStartHeight;
    }

    public void setViewStartWidth(int viewStartWidth) {
        ViewStartWidth = viewStartWidth;
    }

    public void setViewType(ViewTypeEnum viewType) {
        ViewType = viewType;
    }

    public void setmGapText(boolean mGapText) {
        this.mGapText = mGapText;
    }

    public void setmSvgBitmapPath(String mSvgBitmapPath) {
        this.mSvgBitmapPath = mSvgBitmapPath;
    }

    public int getViewStartWidth() {

        return ViewStartWidth;
    }

    public int getViewStartHeight() {

        return ViewStartHeight;
    }

    public RotationViewBase.ViewTypeEnum getViewType() {

        return ViewType;
    }

    public int[] getViewCenterPoint() {

        return ViewCenterPoint;
    }

    public float getViewScaleMultiple() {

        return ViewScaleMultiple;
    }

    public float getViewContentLeft() {

        return ViewContentLeft;
    }

    public float getViewContentTop() {

        return ViewContentTop;
    }

    public boolean getTextBold() {

        return TextBold;
    }

    public boolean getTextItalic() {

        return TextItalic;
    }

    public boolean getTextUnderLine() {

        return TextUnderLine;
    }

    public boolean getTextDeleteLine() {

        return TextDeleteLine;
    }

    public Align getTextAlign() {

        return TextAlign;
    }

    public String getTextFontName() {

        return TextFontName;
    }

    public String getImageBitmapHexString() {

        return ImageBitmapHexString;
    }

    public String getImageBitmapPathString() {

        return ImageBitmapPathString;
    }

    public float getImageBitmapContrast() {

        return ImageBitmapContrast;
    }

    public float getImageBitmapBrightness() {

        return ImageBitmapBrightness;
    }

    public String getTextString() {

        return TextString;
    }

    public String[] getTextStringList() {

        // Returns the stored array itself, so changes to it show up here.
        return TextStringList;
    }

    public float getTextSize() {

        return TextSize;
    }

    public TextLineSpacingEnum getTextLineSpacing() {

        return TextLineSpacing;
    }

    public float getTextLineSpacingValue() {
        // The line gap unit: 8dp converted by ConversionUtils.dp2px, times the element scale and
        // the text size scale. Multiplied by the selected spacing percentage, this gives the
        // height of each gap between lines.
        return ConversionUtils.dp2px(getContext(), 8f) * getViewScaleMultiple() * getTextSizeScale();
    }

    public float getTextSizeScale() {

        return mTextSizeScale;
    }

    public int getCurrentConnectDeviceType() {
        return mCurrentConnectDeviceType;
    }

    public String getmSvgBitmapPath() {
        return mSvgBitmapPath;
    }

    protected float getTextMinSize() {
        return TextMinSize;
    }

    protected float getTextMaxSize() {
        return TextMaxSize;
    }

    protected float[] getPaintMeasureFontSize(char ch, Paint textPaint) {
        // Returns [extent along the line, extent across it] for one char. Horizontally that is the
        // advance width and the font spacing. Vertically each char advances one font spacing, and
        // the across-line size is the glyph width. A null paint falls back to a new default Paint.
        float[] result = new float[2];
        if (textPaint == null) {
            textPaint = new Paint();
        }
        boolean isTextSkew = textPaint.getTextSkewX() != 0;
        float weight = 0;
        float height = 0;
        if (isShowTextByVertical()) {//竖着的文字
            weight = textPaint.getFontSpacing();
            height = textPaint.measureText(String.valueOf(ch));
            if (isTextSkew) {//判断文本是否倾斜
                //求斜切后的长度
                height += weight * Math.tan(Math.abs(textPaint.getTextSkewX()));
            }
        } else {
            weight = textPaint.measureText(String.valueOf(ch));
            height = textPaint.getFontSpacing();
        }
        result[0] = weight;
        result[1] = height;
        return result;
    }

    /**
     * paint获取文字所需长宽
     */
    protected float[] getPaintMeasureTextSize(String[] strText, Paint textPaint) {
        // Width is the widest line. Height is the tallest line times the line count plus (count −
        // 1) spacing gaps. Example: 3 lines at most 30 high with a 16px unit at 100% give 90 + 32
        // = 122. A null or empty array gives {0, 0}.
        float[] result = {0, 0};
        if (strText != null && strText.length > 0) {
            if (textPaint == null) {
                textPaint = new Paint();
            }
            float strHeigtht = 0;
            for (String s : strText) {
                float[] itemLineSize = getPaintMeasureTextSize(s, textPaint);
                result[0] = Math.max(result[0], itemLineSize[0]);
                strHeigtht = Math.max(itemLineSize[1], strHeigtht);
            }
            result[1] = strHeigtht * strText.length;

            switch (getTextLineSpacing()) {
                case LineSpacing50_Percent:
                    // Inside this block the length is at least 1, so the conditional always takes
                    // its spacing branch.
                    result[1] += strText.length >= 1 ? getTextLineSpacingValue() * 0.5f * (strText.length - 1) : 0;
                    break;
                case LineSpacing100_Percent:
                    result[1] += strText.length >= 1 ? getTextLineSpacingValue() * 1 * (strText.length - 1) : 0;
                    break;
                case LineSpacing150_Percent:
                    result[1] += strText.length >= 1 ? getTextLineSpacingValue() * 1.5f * (strText.length - 1) : 0;
                    break;
                case LineSpacing200_Percent:
                    result[1] += strText.length >= 1 ? getTextLineSpacingValue() * 2 * (strText.length - 1) : 0;
                    break;
                default:
                case LineSpacing30_Percent:
                    result[1] += strText.length >= 1 ? getTextLineSpacingValue() * 0.3f * (strText.length - 1) : 0;
                    break;
            }
        }
        return result;
    }

    /**
     * 计算文本长宽
     */
    protected float[] getPaintMeasureTextSize(String strText, Paint textPaint) {
        // Null or empty text gives [0, 0]. Vertically the width is the font spacing times the
        // UTF-16 char count, so a surrogate pair counts twice, and the height is the widest single
        // glyph. Horizontally it is measureText and the font spacing.
        float[] result = new float[2];
        if (strText != null && !strText.isEmpty()) {
            if (textPaint == null) {
                textPaint = new Paint();
            }
            boolean isTextSkew = textPaint.getTextSkewX() != 0;
            float weight = 0;
            float height = 0;

            if (isShowTextByVertical()) {//竖着的文字
                char[] charArray = strText.toCharArray();
                for (char ch : charArray) {
                    height = Math.max(textPaint.measureText(String.valueOf(ch)), height);
                }
                weight = textPaint.getFontSpacing() * strText.toCharArray().length;
                if (isTextSkew) {//判断文本是否倾斜
                    //求斜切后的长度
                    height += height * Math.tan(Math.abs(textPaint.getTextSkewX()));
                }
            } else {
                weight = textPaint.measureText(strText);
                height = textPaint.getFontSpacing();
            }
            result[0] = weight;
            result[1] = height;
        }
        return result;
    }

    /**
     * 根据最大长度自动换行获取最终文本长宽
     *
     * @param strText       文字内容
     * @param textPaint     文字paint
     * @param maxLineLength 换行最大长度
     */
    protected int[] getPaintMeasureTextSizeByAutoSplit(String strText, Paint textPaint, float maxLineLength) {
        // No wrapping happens here: the text is split at newline runs, empty pieces are skipped,
        // the width is the widest piece and the heights are summed with one spacing gap before
        // each non-empty piece after the first. maxLineLength only clamps the width when it is
        // positive. Example: pieces 120 and 80 wide, each 30 high, with a 16px unit at 50% give
        // height 30 + 30 + 8 = 68 and, with a limit of 100, width 100.
        int[] result = new int[]{0, 0};
        if (strText != null && strText.isEmpty() == false) {
            String[] itemTextArray = strText.split("\\n+");
            float maxWeight = 0;
            float maxHeight = 0;
            int index = 0;
            for (String item : itemTextArray) {
                if (item.isEmpty() == false) {
                    float[] itemSizeArray = getPaintMeasureTextSize(item, textPaint);
                    maxWeight = Math.max(itemSizeArray[0], maxWeight);
                    maxHeight += itemSizeArray[1];
                    // index counts only non-empty pieces, so gaps are added between visible lines
                    // and never before the first one.
                    if (index > 0) {
                        // 添加行间距
                        switch (getTextLineSpacing()) {
                            case LineSpacing50_Percent:
                                maxHeight += getTextLineSpacingValue() * 0.5f;
                                break;
                            case LineSpacing100_Percent:
                                maxHeight += getTextLineSpacingValue();
                                break;
                            case LineSpacing150_Percent:
                                maxHeight += getTextLineSpacingValue() * 1.5f;
                                break;
                            case LineSpacing200_Percent:
                                maxHeight += getTextLineSpacingValue() * 2;
                                break;
                            default:
                            case LineSpacing30_Percent:
                                maxHeight += getTextLineSpacingValue() * 0.3f;
                                break;
                        }
                    }

                    index++;
                }
            }

            // 计算最大长度
            if (maxWeight > maxLineLength && maxLineLength > 0) {
                maxWeight = maxLineLength;
            }

            // Both sizes are rounded to whole pixels, so 67.5 becomes 68.
            result[0] = Math.round(maxWeight);
            result[1] = Math.round(maxHeight);
        }

        return result;
    }
}
