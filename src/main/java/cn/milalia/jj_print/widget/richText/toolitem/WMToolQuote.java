/*
 * Keeps quote blocks going while the user types, using a zero-width space covered by a WMQuoteSpan
 * as the marker at the start of each quote line. applyStyle reacts to a newline typed right where
 * a quote span ends. onSelectionChanged moves the caret off a marker.
 */
package cn.milalia.jj_print.widget.richText.toolitem;

import android.text.Editable;
import android.text.Spanned;
import android.view.View;

import cn.milalia.jj_print.widget.richText.span.WMQuoteSpan;

import java.util.List;

/**
 * 引用
 */
public class WMToolQuote extends WMToolItem {
    public WMToolQuote(List<View> viewList) {
        super(viewList);
    }

    @Override
    public void applyStyle(int start, int end) {
        Editable spans = getEditText().getEditableText();

        // No action when the text just before the change already begins a new line.
        if (start > 0 && spans.charAt(start - 1) == '\n') {
            return;
        }

        WMQuoteSpan[] quoteSpans = spans.getSpans(start - 1, start, WMQuoteSpan.class);
        if (quoteSpans != null && quoteSpans.length > 0) {
            WMQuoteSpan lastQuoteSpan = quoteSpans[quoteSpans.length - 1];
            int qStart = spans.getSpanStart(lastQuoteSpan);
            int qEnd = spans.getSpanEnd(lastQuoteSpan);
            // Example: quote span 5..9 with a newline typed at 9 (start 9, end 10) inserts a
            // marker at 10 and quotes 10..11. If the span held only its marker, 5..6 with the
            // newline at 6, then 5..7 is deleted, removing the marker and the newline and ending
            // the quote.
            if (spans.subSequence(start, end).toString().equals("\n") && qEnd == end - 1) {

                if (qEnd == qStart + 1) {
                    spans.delete(end - 2, end);
                } else {
                    spans.insert(end, "\u200B");
                    WMQuoteSpan quoteSpan = new WMQuoteSpan();
                    spans.setSpan(quoteSpan, end, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
    }

    @Override
    public void onCheckStateUpdate() {
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Editable editable = getEditText().getEditableText();
        // Example: a caret at 10 on a quoted marker becomes 11..11. selEnd is raised so the new
        // selection never ends before its start.
        if (selStart < editable.length() && editable.charAt(selStart) == '\u200B') {
            WMQuoteSpan[] quoteSpans = editable.getSpans(selStart, selStart + 1, WMQuoteSpan.class);
            if (quoteSpans != null && quoteSpans.length > 0) {
                if (selStart + 1 > selEnd) {
                    selEnd = selStart + 1;
                }
                getEditText().setSelection(selStart + 1, selEnd);
            }
        }
    }
}
