package com.lib.readdoc.pdf.util;

/**
 * How a page is fitted into the view: WIDTH scales each page to the view's width.
 */
public enum FitPolicy {
    WIDTH
}
