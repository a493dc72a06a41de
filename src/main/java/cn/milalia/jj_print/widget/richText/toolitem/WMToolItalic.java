/*
 * Adds, removes and tracks italic StyleSpans in the editor's text. applyStyle chooses between
 * setStyle and removeStyle from the inherited style state flag, or adds italic whenever isCopy()
 * is true. changeItalic acts on the whole text or on the selection, then flips that flag.
 * onSelectionChanged recomputes the flag from the spans at the caret or over the selection. clear
 * strips italic from the whole text and resets the flag.
 */
package cn.milalia.jj_print.widget.richText.toolitem;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.List;

/**
 * 斜体
 */
public class WMToolItalic extends WMToolItem {
    private final static String TAG = WMToolItalic.class.getSimpleName();

    /**
     * Taken from the first view passed to the constructor.
     */
    private CheckBox italic;

    /**
     * Only italic spans that cover the whole of start..end are removed from that range, keeping
     * the parts outside it; one that covers just part
     * of the range is kept. Zero-length italic spans inside the range are always dropped.
     */
    private void removeStyle(int start, int end) {
        Editable spans = getEditText().getEditableText();
        StyleSpan[] styleSpans = spans.getSpans(start, end, StyleSpan.class);
        for (StyleSpan styleSpan : styleSpans) {
            if (styleSpan.getStyle() == Typeface.ITALIC) {
                int spanStart = spans.getSpanStart(styleSpan);
                int spanEnd = spans.getSpanEnd(styleSpan);
                if (spanStart == spanEnd) {
                    spans.removeSpan(styleSpan);
                } else {
                    // A span covering the range is split, for example span 2..10 with range 4..6
                    // becomes 2..4 and 6..10, each keeping the old flags.
                    if (spanStart <= start && spanEnd >= end) {
                        int flags = spans.getSpanFlags(styleSpan);
                        spans.removeSpan(styleSpan);
                        if (spanStart < start) {
                            spans.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, start, flags);
                        }
                        if (spanEnd > end) {
                            spans.setSpan(new StyleSpan(Typeface.ITALIC), end, spanEnd, flags);
                        }
                    }
                }
            }
        }
    }

    private void setStyle(int start, int end) {
        Editable spans = getEditText().getEditableText();
        // The range is widened by one on each side so italic spans that only touch start or end
        // are also found.
        StyleSpan[] styleSpans = spans.getSpans(start - 1, end + 1, StyleSpan.class);
        for (StyleSpan styleSpan : styleSpans) {
            if (styleSpan.getStyle() == Typeface.ITALIC) {
                int spanStart = spans.getSpanStart(styleSpan);
                int spanEnd = spans.getSpanEnd(styleSpan);
                if (spanStart == spanEnd) {
                    continue;
                }
                // Re-setting neighbouring spans as exclusive stops them growing when text is typed
                // at their edges; the new span below is exclusive too.
                spans.removeSpan(styleSpan);
                spans.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
        spans.setSpan(italicSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void applyStyle(int start, int end) {
        // isCopy() forces italic even when the state flag is off.
        if (getStyle_state() || isCopy()) {
            setStyle(start, end);
        } else {
            removeStyle(start, end);
        }
    }

    public WMToolItalic(List<View> viewList) {
        super(viewList);
        // The view list must be non-empty and hold a CheckBox first, or this throws.
        italic = (CheckBox) getViewList().get(0);
    }

    public void changeItalic(boolean vision) {
        if (getEditText() == null) return;
        EditText editText = getEditText();
        Editable editable = editText.getEditableText();
        int start = editText.getSelectionStart(), end = editText.getSelectionEnd();
        // With vision true the whole text is affected and the selection is ignored. An on flag
        // removes every italic span, zero-length ones included, and an off flag italicises
        // everything.
        if (vision) {
            if (getStyle_state()) {
                StyleSpan[] styleSpans = editable.getSpans(0, editable.length(), StyleSpan.class);
                for (StyleSpan styleSpan : styleSpans) {
                    if (styleSpan.getStyle() == Typeface.ITALIC)
                        editable.removeSpan(styleSpan);
                }
            } else {
                setStyle(0, editable.length());
            }
        } else {
            // Without vision an empty selection changes no spans, yet the flag below is still
            // flipped.
            if (start < end) {
                if (getStyle_state()) {
                    removeStyle(start, end);
                } else {
                    setStyle(start, end);
                }
            }
        }
        // The flag flips on every call that passes the null check.
        setStyle_state(!getStyle_state());
    }

    public void clear() {
        if (getEditText() == null) return;
        EditText editText = getEditText();
        Editable editable = editText.getEditableText();
        removeStyle(0, editable.length());
        setStyle_state(false);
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
        // With a bare caret the character just before it decides the state, so a caret at 0 stays
        // off. Zero-length spans are ignored.
        if (selStart > 0 && selStart == selEnd) {
            StyleSpan[] styleSpans = editable.getSpans(selStart - 1, selStart, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                if (styleSpan.getStyle() == Typeface.ITALIC && editable.getSpanStart(styleSpan) != editable.getSpanEnd(styleSpan)) {
                    state = true;
                    break;
                }
            }
        } else if (selStart != selEnd) {
            StyleSpan[] styleSpans = editable.getSpans(selStart, selEnd, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                if (styleSpan.getStyle() == Typeface.ITALIC) {
                    if (editable.getSpanStart(styleSpan) <= selStart && editable.getSpanEnd(styleSpan) >= selEnd && editable.getSpanStart(styleSpan) != editable.getSpanEnd(styleSpan)) {
                        state = true;
                        break;
                    }
                }
            }
        }
        setStyle_state(state);
    }
}
