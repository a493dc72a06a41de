/*
 * Parameterless callback that signals an item has changed.
 */
package cn.milalia.jj_print.ui.templates.listener;

public interface OnItemChangeListener {
    void onChangeItem();
}
