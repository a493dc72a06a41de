package cn.milalia.jj_print.widget.richText.span;

import android.text.style.QuoteSpan;

/**
 * 引用: a quoted paragraph (a bar at its start), used by WMToolQuote.
 */
public class WMQuoteSpan extends QuoteSpan {

    private static final int QUOTE_COLOR = 0xFFD0D0D0;

    public WMQuoteSpan() {
        super(QUOTE_COLOR);
    }
}
