/*
 * Declares one callback that passes the GapLabelItemView gaining focus.
 */
package cn.milalia.jj_print.ui.labelEditor.listener;

import cn.milalia.jj_print.ui.labelEditor.widget.GapLabelItemView;

public interface IEdittextFocusChangeListener {
    void hasFocus(GapLabelItemView view);
}
