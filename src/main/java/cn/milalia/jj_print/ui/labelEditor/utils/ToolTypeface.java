/*
 * Applies, removes and reads typeface spans (AppTypefaceSpan holding a TextTypeBean) on the
 * EditText that the WMToolItem base holds. setStyle writes one span of the current textTypeBean
 * over a range, merging it with adjoining spans of the same file and splitting overlapping spans
 * of other typefaces. removeStyle drops spans that cover a whole range. onSelectionChanged reads
 * the spans at the cursor or selection back into textTypeBean, name, the style state and the first
 * view's TextTypeAdapter. changeStyle and setTextTypeBean store a bean and then restyle the
 * selection, so textTypeBean must be set before setStyle runs.
 */
package cn.milalia.jj_print.ui.labelEditor.utils;

import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import cn.milalia.jj_print.bean.TextTypeBean;
import cn.milalia.jj_print.ui.labelEditor.adapter.TextTypeAdapter;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolItem;

import java.util.List;

public class ToolTypeface extends WMToolItem {

    /**
     * Set only for a ranged selection: the covering typeface's name, "" when the range has no
     * typeface span, or "empty" when it has several spans or none covers it.
     */
    private String name = "";
    /**
     * Used by setStyle and overwritten by onSelectionChanged with the typeface found under the
     * cursor.
     */
    private TextTypeBean textTypeBean;


    public ToolTypeface(List<View> buttonList) {
        super(buttonList);
    }

    @Override
    public void applyStyle(int start, int end) {
        // The base class's style state decides whether the range gains or loses the typeface.
        if (getStyle_state()) {
            setStyle(start, end);
        } else {
            removeStyle(start, end);
        }

    }

    public boolean changeAllSize() {
        EditText editText = getEditText();
        if (editText == null) {
            return true;
        }
        // True for a collapsed cursor (start equals end), false for a ranged selection.
        return editText.getSelectionStart() != editText.getSelectionEnd() ? false : true;
    }


    public void changeStyle(TextTypeBean typeChange) {
        if (getEditText() == null) {
            return;
        }
        this.textTypeBean = typeChange;
        EditText editText1 = getEditText();
        Editable editortext = editText1.getEditableText();
        int selection_start = editText1.getSelectionStart();
        int selection_end = editText1.getSelectionEnd();
        // Only a non-empty selection is restyled; removeStyle first drops spans covering it, and
        // setStyle then adds the new one.
        if (selection_start < selection_end) {
            removeStyle(selection_start, selection_end);
            setStyle(selection_start, selection_end);
        }
        // The state is toggled even when nothing was selected.
        setStyle_state(!getStyle_state());

    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

        if (getEditText() == null) {
            return;
        }
        Editable editortext = getEditText().getEditableText();

        boolean update = false;
        // A collapsed cursor reads the character before it; for example, a cursor at 4 queries the
        // range 3..4.
        if (selStart > 0 && selStart == selEnd) {

            for (AppTypefaceSpan span : editortext.getSpans(selStart - 1, selStart, AppTypefaceSpan.class)) {
                // Zero-length spans are ignored.
                if (editortext.getSpanStart(span) != editortext.getSpanEnd(span)) {
                    update = true;

                    textTypeBean = span.getTextTypeBean();
                }
            }
        } else if (selStart != selEnd) {

            for (AppTypefaceSpan span : editortext.getSpans(selStart, selEnd, AppTypefaceSpan.class)) {
                // Only a non-empty span covering the whole selection counts.
                if (editortext.getSpanStart(span) <= selStart && editortext.getSpanEnd(span) >= selEnd
                        && editortext.getSpanStart(span) != editortext.getSpanEnd(span)) {
                    update = true;
                    textTypeBean = span.getTextTypeBean();
                }

            }
            // Assumes the first view is a GridView backed by a TextTypeAdapter; the casts fail
            // otherwise.
            TextTypeAdapter textTypeAdapter = (TextTypeAdapter) ((GridView) getViewList().get(0)).getAdapter();
            // several typefaces in the selection: no single one applies
            if (editortext.getSpans(selStart, selEnd, AppTypefaceSpan.class).length > 1) {
                update = false;
            }
            if (update) {
                name = textTypeBean.getName();
                textTypeAdapter.setName(textTypeBean.getName());
            } else if (editortext.getSpans(selStart, selEnd, AppTypefaceSpan.class).length == 0) {
                name = "";
                textTypeAdapter.setName("");
            } else {
                name = "empty";
                textTypeAdapter.setName("empty");
            }
        }
        // At position 0 with no selection, update stays false.
        setStyle_state(update);
    }

    public void removeStyle(int start, int end) {
        Editable editortext = getEditText().getEditableText();
        // Spans that only partly overlap the range are kept; for range 3..5, a span 2..8 is
        // removed but a span 4..9 stays.
        for (AppTypefaceSpan span : editortext.getSpans(start, end, AppTypefaceSpan.class)) {
            int spanStart = editortext.getSpanStart(span);
            int spanEnd = editortext.getSpanEnd(span);
            if (spanStart != spanEnd && spanStart <= start && spanEnd >= end) {
                editortext.removeSpan(span);
            }
        }
    }

    public void setStyle(int start, int end) {

        Editable editortext = getEditText().getEditableText();
        int lowerBoundSpanStart = start;
        int upperBoundSpanEnd = end;
        // The query reaches one character past each end, so same-file spans that merely touch the
        // range are merged; a span 0..3 plus range 3..6 becomes one span 0..6.
        for (AppTypefaceSpan span : editortext.getSpans(start - 1, end + 1, AppTypefaceSpan.class)) {

            int spanStart = editortext.getSpanStart(span);
            int spanEnd = editortext.getSpanEnd(span);

            // Typefaces match by file name; textTypeBean must be non-null here.
            if (span.getTextTypeBean().getFileName().equals(textTypeBean.getFileName())) {
                if (spanStart < start) {
                    lowerBoundSpanStart = spanStart;
                }
                if (spanEnd > end) {
                    upperBoundSpanEnd = spanEnd;
                }
                // A same-file span already covering the range leaves the text unchanged.
                if (spanStart <= start && spanEnd >= end) {
                    return;
                }
                editortext.removeSpan(span);

            } else if (spanEnd > start && spanStart < end) {
                // split an overlapping span of another typeface around the range
                editortext.removeSpan(span);
                // For another typeface's span 0..10 and range 3..5, the pieces 0..3 and 5..10 are
                // kept.
                if (spanStart < start) {
                    editortext.setSpan(new AppTypefaceSpan(span.getTextTypeBean()), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    editortext.setSpan(new AppTypefaceSpan(span.getTextTypeBean()), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // When isCopy() is true, the full original extent is restored, so the other
                // typeface still overlaps the range.
                if (isCopy()) {
                    editortext.setSpan(new AppTypefaceSpan(span.getTextTypeBean()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the new span.
        editortext.setSpan(new AppTypefaceSpan(textTypeBean), lowerBoundSpanStart, upperBoundSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    public void setTextTypeBean(TextTypeBean textTypeBean) {
        this.textTypeBean = textTypeBean;
        // The bean is kept even without an edit text, for later use.
        EditText et = getEditText();
        if (et == null) {
            return;
        }
        int start = getEditText().getSelectionStart();
        int end = getEditText().getSelectionEnd();
        removeStyle(start, end);
        setStyle(start, end);


    }

    @Override
    public void setEditText(EditText editText) {
        // Only delegates to the base class.
        super.setEditText(editText);
    }

    @Override
    public void onCheckStateUpdate() {

    }


    /**
     * Reflects the last ranged selection read by onSelectionChanged.
     */
    public String getName() {
        return name;
    }

    public TextTypeBean getTextTypeBean() {
        return textTypeBean;
    }
}
