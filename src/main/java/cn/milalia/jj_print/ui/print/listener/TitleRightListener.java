/*
 * Declares a public class that has no fields, methods or constructors.
 */
package cn.milalia.jj_print.ui.print.listener;

public class TitleRightListener {
}
