/*
 * Serializable record of a text element's content and styling: the string, font name and size,
 * bold, italic and underline flags, a Paint.Align alignment and a RotationViewBase line-spacing
 * choice. It does not extend BaseParams, so unlike TextParams it carries no position, size or
 * rotation. The defaults describe empty, centred, unstyled text with font size 0 and the
 * 30-percent spacing constant.
 */
package cn.milalia.jj_print.db.entity.editorParams;

import android.graphics.Paint;

import com.ixvodor.rotation_view.RotationViewBase;

import java.io.Serializable;

public class EditTextParams implements Serializable {
    //文字内容
    private String text = "";
    //字体名字
    private String fontName = "";
    //字体大小
    private float fontSize = 0;
    //是否加粗
    private boolean isBold = false;
    //是否斜体
    private boolean isItalic = false;
    //是否下划线
    private boolean isUnderLine = false;
    //对齐方式
    private Paint.Align mAlign = Paint.Align.CENTER;
    //间距
    private RotationViewBase.TextLineSpacingEnum lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent;

    /**
     * Exposes the field mAlign under the plain name align, matching setAlign, so callers never see
     * the m prefix.
     */
    public Paint.Align getAlign() {
        return mAlign;
    }

    public String getFontName() {
        return fontName;
    }

    public float getFontSize() {
        return fontSize;
    }

    public RotationViewBase.TextLineSpacingEnum getLineSpacing() {
        return lineSpacing;
    }

    public String getText() {
        return text;
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public boolean isUnderLine() {
        return isUnderLine;
    }

    /**
     * Any Paint.Align is stored as given, including null, and getAlign then returns that value
     * unchanged.
     */
    public void setAlign(Paint.Align align) {
        mAlign = align;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    public void setLineSpacing(RotationViewBase.TextLineSpacingEnum lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUnderLine(boolean underLine) {
        isUnderLine = underLine;
    }
}
