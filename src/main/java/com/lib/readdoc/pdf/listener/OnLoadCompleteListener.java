package com.lib.readdoc.pdf.listener;

/**
 * Called on the main thread once the document is open.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
