package cn.milalia.jj_print.widget.richText.toolitem;

import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.EditText;

import java.util.List;

/**
 * 对齐: aligns the paragraphs of the selection (left / centre / right) with AlignmentSpans.
 */
public class WMToolAlignment extends WMToolItem {

    public WMToolAlignment(List<View> viewList) {
        super(viewList);
    }

    /**
     * True when the alignment applies to the whole text: no EditText, or nothing is selected.
     */
    public boolean changeAllSize() {
        EditText editText = getEditText();
        return editText == null || editText.getSelectionStart() == editText.getSelectionEnd();
    }

    /**
     * Aligns the paragraphs touched by the selection.
     */
    public void setAlignment(Layout.Alignment alignment) {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        String text = editable.toString();
        int selStart = editText.getSelectionStart();
        int selEnd = editText.getSelectionEnd();
        int start = selStart <= 0 ? 0 : text.lastIndexOf('\n', selStart - 1) + 1;
        int newline = text.indexOf('\n', Math.max(selStart, selEnd - 1));
        int end = newline < 0 ? text.length() : newline + 1;
        // aligned paragraphs around the range keep their alignment
        for (AlignmentSpan.Standard span : editable.getSpans(start, end, AlignmentSpan.Standard.class)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanEnd < start || spanStart > end) {
                continue;
            }
            editable.removeSpan(span);
            if (spanStart < start) {
                editable.setSpan(new AlignmentSpan.Standard(span.getAlignment()), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                editable.setSpan(new AlignmentSpan.Standard(span.getAlignment()), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        editable.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Aligns the whole text.
     */
    public void setAlignAll(Layout.Alignment alignment) {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        for (AlignmentSpan.Standard span : editable.getSpans(0, editable.length(), AlignmentSpan.Standard.class)) {
            editable.removeSpan(span);
        }
        editable.setSpan(new AlignmentSpan.Standard(alignment), 0, editable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void applyStyle(int start, int end) {
        // typed text lies inside (or at the end of) its paragraph's span
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }

    @Override
    public void onCheckStateUpdate() {
    }
}
