/*
 * Package of the enum that records which screen started a printer status query.
 */
package cn.milalia.jj_print.otherClass;

public enum QueryPrinterStatusFrom {

    /**没有界面进入**/
    FROM_NONE,
    /**打印机信息页面进入**/
    FROM_INFO,
    /**打印机预览页面进入**/
    FROM_PREVIEW,
    /**打开文件进入**/
    FROM_FILE;

    private QueryPrinterStatusFrom() {
    }
}
