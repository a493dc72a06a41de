/*
 * Text element settings on top of the BaseParams geometry: the same content and styling fields as
 * EditTextParams, plus an optional PopoBean.PopoBeanBean and an array of strings. Because it
 * extends BaseParams, one instance holds both where the text sits (centre, size, rotation, z and
 * flip) and how it looks. The defaults give empty text, size 0, centred alignment, the 30-percent
 * spacing constant and no PopoBeanBean.
 */
package cn.milalia.jj_print.db.entity.editorParams;

import android.graphics.Paint;

import cn.milalia.jj_print.bean.PopoBean;

import com.ixvodor.rotation_view.RotationViewBase;

public class TextParams extends BaseParams {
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
    //气泡
    private PopoBean.PopoBeanBean popBean = null;
    //文字列表
    private String[] stringList;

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

    public PopoBean.PopoBeanBean getPopBean() {
        return popBean;
    }

    /**
     * stringList has no initializer, so this returns null until setStringList is called, unlike
     * text and fontName, which start as empty strings.
     */
    public String[] getStringList() {
        return stringList;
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

    public void setPopBean(PopoBean.PopoBeanBean popBean) {
        this.popBean = popBean;
    }

    /**
     * The array reference itself is stored, so later changes to the caller's array show through
     * getStringList.
     */
    public void setStringList(String[] stringList) {
        this.stringList = stringList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUnderLine(boolean underLine) {
        isUnderLine = underLine;
    }
}
