/*
 * Integer codes for the two editor data kinds: paper is 0, label is 1.
 */
package cn.milalia.jj_print.constant;

public class EditorDataBaseType {
    public static final int EDITOR_TYPE_PAPER = 0;
    public static final int EDITOR_TYPE_LABEL = 1;
}
