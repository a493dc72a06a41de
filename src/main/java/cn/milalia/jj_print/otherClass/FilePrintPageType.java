/*
 * Package of the enum that picks which pages of a file are printed.
 */
package cn.milalia.jj_print.otherClass;

public enum FilePrintPageType {
    /** 全部打印 **/
    TYPE_ALL,
    /** 当前页 **/
    TYPE_CURRENT,
    /** 修改页 **/
    TYPE_MODIFY;

    private FilePrintPageType() {
    }
}
