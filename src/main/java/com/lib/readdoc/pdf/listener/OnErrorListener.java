package com.lib.readdoc.pdf.listener;

/**
 * Called on the main thread when the document cannot be opened.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
