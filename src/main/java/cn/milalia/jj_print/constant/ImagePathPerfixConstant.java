/*
 * Relative folder prefixes that each end in a slash, so appending a file name forms a path; for
 * example, PATH_LIST plus a.png gives templates/list/a.png.
 */
package cn.milalia.jj_print.constant;

public final class ImagePathPerfixConstant {

    public static final String PATH_LIST = "templates/list/";
    public static final String PATH_COURSE = "templates/course/";
    public static final String PATH_STICKY = "templates/sticky/";
    public static final String PATH_GOODS = "templates/goods/";
    public static final String PATH_LABEL_BORDER = "labelBorder/";
    public static final String PATH_LABEL = "gapLabel/";
}
