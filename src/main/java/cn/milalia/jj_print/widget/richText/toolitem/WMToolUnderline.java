/*
 * Keeps an underline on/off state and applies it as WMUnderlineSpans on the EditText's text.
 * changeUnder toggles the selection or the whole text and flips the state; applyStyle underlines
 * or clears typed or pasted ranges according to that state; onSelectionChanged reads the state
 * back from the text. setStyle merges touching spans and removeStyle splits them, so underlines
 * stay as few non-overlapping spans.
 */
package cn.milalia.jj_print.widget.richText.toolitem;

import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import cn.milalia.jj_print.widget.richText.span.WMUnderlineSpan;

import java.util.List;

/**
 * 下划线
 */
public class WMToolUnderline extends WMToolItem {

    public WMToolUnderline(List<View> viewList) {
        super(viewList);
    }

    @Override
    public void applyStyle(int start, int end) {
        // while copying the underline is kept, whatever the toggle state
        if (getStyle_state() || isCopy()) {
            // Merging also joins typed text to an underline that ends where the text starts, which
            // that span's EXCLUSIVE_EXCLUSIVE flag would not do by itself.
            setStyle(start, end);
        } else {
            // Clearing splits any span the typed text landed inside, so text typed within an
            // underline while the state is off stays plain.
            removeStyle(start, end);
        }
    }

    /**
     * Underlines start..end and merges underlines touching it into one span.
     */
    private void setStyle(int start, int end) {
        Editable editable = getEditText().getEditableText();
        int newStart = start;
        int newEnd = end;
        // The query is widened by one on each side because getSpans leaves out non-empty spans
        // that only touch a non-empty query. Example: with an underline on 0..3, setStyle(3, 5)
        // queries 2..6, finds 0..3 and leaves one span 0..5.
        WMUnderlineSpan[] spans = editable.getSpans(Math.max(0, start - 1), Math.min(editable.length(), end + 1), WMUnderlineSpan.class);
        for (WMUnderlineSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanStart == spanEnd) {
                continue;
            }
            newStart = Math.min(newStart, spanStart);
            newEnd = Math.max(newEnd, spanEnd);
            editable.removeSpan(span);
        }
        editable.setSpan(new WMUnderlineSpan(), newStart, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Removes the underline from start..end; the parts of a span outside the range stay underlined.
     */
    private void removeStyle(int start, int end) {
        Editable editable = getEditText().getEditableText();
        // Spans that only touch start or end are not returned, so they stay intact.
        WMUnderlineSpan[] spans = editable.getSpans(start, end, WMUnderlineSpan.class);
        for (WMUnderlineSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            editable.removeSpan(span);
            // Example: a span on 0..6 with removeStyle(2, 4) leaves two spans, 0..2 and 4..6.
            if (spanStart < start) {
                editable.setSpan(new WMUnderlineSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                editable.setSpan(new WMUnderlineSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Toggles the underline of the selection, or of the whole text when selectedAll is set; the state
     * flips in either case.
     */
    public void changeUnder(boolean selectedAll) {
        if (getEditText() == null) {
            return;
        }
        EditText editText = getEditText();
        Editable editable = editText.getEditableText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // This branch goes by the current state, not by the text: with the state on every
        // underline is removed, with it off the whole text becomes one span.
        if (selectedAll) {
            if (getStyle_state()) {
                for (WMUnderlineSpan span : editable.getSpans(0, editable.length(), WMUnderlineSpan.class)) {
                    editable.removeSpan(span);
                }
            } else if (editable.length() > 0) {
                setStyle(0, editable.length());
            }
        } else if (start < end) {
            if (getStyle_state()) {
                removeStyle(start, end);
            } else {
                setStyle(start, end);
            }
        }
        setStyle_state(!getStyle_state());
    }

    @Override
    public void onCheckStateUpdate() {
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        if (getEditText() == null) {
            return;
        }
        Editable editable = getEditText().getEditableText();
        boolean state = false;
        // for a caret the character before it decides
        int from = selStart == selEnd ? selStart - 1 : selStart;
        // A caret at 0 has no character before it, so the state stays off.
        if (from >= 0) {
            for (WMUnderlineSpan span : editable.getSpans(from, Math.max(selEnd, from + 1), WMUnderlineSpan.class)) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // The state is on only when one span covers all of from..max(selEnd, from + 1).
                // Example: with an underline on 2..5, a caret at 5 is on, a caret at 2 is off, and
                // a selection 3..6 is off because the span ends at 5.
                if (spanStart != spanEnd && spanStart <= from && spanEnd >= Math.max(selEnd, from + 1)) {
                    state = true;
                    break;
                }
            }
        }
        setStyle_state(state);
    }
}
