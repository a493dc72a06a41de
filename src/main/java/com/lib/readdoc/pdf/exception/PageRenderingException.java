package com.lib.readdoc.pdf.exception;

/**
 * A page of an open document could not be rendered.
 */
public class PageRenderingException extends Exception {

    public PageRenderingException(int page, Throwable cause) {
        super("Cannot render page " + page, cause);
    }
}
