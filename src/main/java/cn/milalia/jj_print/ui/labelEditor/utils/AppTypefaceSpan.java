package cn.milalia.jj_print.ui.labelEditor.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

import cn.milalia.jj_print.bean.TextTypeBean;

/**
 * A span that draws its text in the typeface of a {@link TextTypeBean} and remembers the bean,
 * so that the editor can tell which font a piece of text has.
 */
public class AppTypefaceSpan extends TypefaceSpan {

    private final TextTypeBean textTypeBean;

    public AppTypefaceSpan(TextTypeBean textTypeBean) {
        super(textTypeBean.getFileName() == null ? "" : textTypeBean.getFileName());
        this.textTypeBean = textTypeBean;
    }

    public TextTypeBean getTextTypeBean() {
        return textTypeBean;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface typeface = textTypeBean.getTypeface();
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
