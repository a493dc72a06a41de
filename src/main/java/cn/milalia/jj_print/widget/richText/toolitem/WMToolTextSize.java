package cn.milalia.jj_print.widget.richText.toolitem;

import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import cn.milalia.jj_print.widget.richText.span.WMTextSizeSpan;

import java.util.List;

/**
 * 文字大小: gives the selected text its own size ({@link WMTextSizeSpan}); text typed right after a
 * sized part takes the same size. Sizes are in sp, like EditText.setTextSize.
 */
public class WMToolTextSize extends WMToolItem {

    /** the size of the whole text (the EditText's own size) */
    private float mTextSize;

    public WMToolTextSize(List<View> viewList) {
        super(viewList);
    }

    /**
     * The EditText's own size changed.
     */
    public void changeTextSize(int size) {
        mTextSize = size;
    }

    /**
     * True when the size applies to the whole text: no EditText, or nothing is selected.
     */
    public boolean changeAllSize() {
        EditText editText = getEditText();
        return editText == null || editText.getSelectionStart() == editText.getSelectionEnd();
    }

    /**
     * True when one size span covers the whole selection and no other size span lies in it.
     */
    public boolean oneSpan() {
        return getSelectionSpan() != null;
    }

    /**
     * The size of the selection's size span (see {@link #oneSpan()}), else the whole text's size.
     */
    public float getTextSize() {
        WMTextSizeSpan span = getSelectionSpan();
        return span != null ? span.getTextSize() : mTextSize;
    }

    private WMTextSizeSpan getSelectionSpan() {
        EditText editText = getEditText();
        if (editText == null) {
            return null;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start >= end) {
            return null;
        }
        Editable editable = editText.getEditableText();
        WMTextSizeSpan found = null;
        for (WMTextSizeSpan span : editable.getSpans(start, end, WMTextSizeSpan.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanStart == spanEnd || spanEnd <= start || spanStart >= end) {
                continue;
            }
            if (found != null || spanStart > start || spanEnd < end) {
                return null;
            }
            found = span;
        }
        return found;
    }

    /**
     * Gives the selection the size.
     */
    public void setTextSize(float size) {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < end) {
            setStyle(start, end, size);
        }
    }

    /**
     * The whole text takes the EditText's size: all size spans are removed.
     */
    public void cleanSpan(int size) {
        mTextSize = size;
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        for (WMTextSizeSpan span : editable.getSpans(0, editable.length(), WMTextSizeSpan.class)) {
            editable.removeSpan(span);
        }
    }

    private void setStyle(int start, int end, float size) {
        Editable editable = getEditText().getEditableText();
        // spans overlapping the range keep only their parts outside it
        for (WMTextSizeSpan span : editable.getSpans(start, end, WMTextSizeSpan.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            editable.removeSpan(span);
            if (spanStart < start) {
                editable.setSpan(new WMTextSizeSpan(span.getSize(), true, span.getTextSize()), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                editable.setSpan(new WMTextSizeSpan(span.getSize(), true, span.getTextSize()), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        editable.setSpan(new WMTextSizeSpan((int) size, true, size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void applyStyle(int start, int end) {
        if (getEditText() == null || isCopy() || start <= 0 || start >= end) {
            return;
        }
        Editable editable = getEditText().getEditableText();
        // typed right after sized text: the new text takes that size
        for (WMTextSizeSpan span : editable.getSpans(start - 1, start, WMTextSizeSpan.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanEnd == start && spanStart < spanEnd) {
                editable.removeSpan(span);
                editable.setSpan(new WMTextSizeSpan(span.getSize(), true, span.getTextSize()), spanStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return;
            }
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }

    @Override
    public void onCheckStateUpdate() {
    }
}
