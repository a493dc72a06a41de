package com.lib.readdoc.pdf.listener;

/**
 * Called on the main thread when a page cannot be rendered; page is 0-based.
 */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
