/*
 * Numeric printer settings: supported DPI values, paper widths, the millimetres-per-inch factor,
 * the editor text scale and two font sizes. For example, the 0.75 editor scale shows 12-point text
 * at size 9.
 */
package cn.milalia.jj_print.constant;

public final class PrinterConstant {


    /**
     * 打印机的DPI
     */
    public static final int PRINTER_DPI_203 = 203;
    public static final int PRINTER_DPI_600 = 600;
    public static final int PRINTER_DPI_300 = 300;
    public static final int PRINTER_DPI_304 = 304;

    public static final int PRINTER_DPI_288 = 288;

    public static final int PRINTER_DPI_178 = 178;


    /**
     * 50.8 is 2 × 25.4, the two-inch width in millimetres, using the same factor as PRINTER_WIDTH.
     */
    public static final float PRINTER_TWO_INCH_WIDTH = 50.8F;
    public static final int PRINTER_TWO_INCH_WIDTH_VALID = 48;

    public static final int PRINTER_SIX_INCH_WIDTH = 1824;
    public static final int PRINTER_SIX_INCH_WIDTH_VALID = 48;

    /**
     * 毫米和英寸
     */
    public static final float PRINTER_WIDTH = 25.4F;

    /**
     * 编辑时的缩小比例
     */
    public static final float SIX_TEXT_SCALE_EDITOR = 0.75F;

    /**
     * 8号字
     */
    public static final int PRINTER_POINT_8 = 8;

    /**
     * 12号字
     */
    public static final int PRINTER_POINT_12 = 12;
}
