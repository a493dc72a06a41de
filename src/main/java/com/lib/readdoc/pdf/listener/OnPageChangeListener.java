package com.lib.readdoc.pdf.listener;

/**
 * Called when another page is shown; page is 0-based.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
