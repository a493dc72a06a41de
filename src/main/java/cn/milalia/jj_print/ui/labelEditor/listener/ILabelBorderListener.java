/*
 * Callbacks for choosing a LabelBorderBean at a position and for dialog dismissal.
 */
package cn.milalia.jj_print.ui.labelEditor.listener;

import cn.milalia.jj_print.bean.LabelBorderBean;

public interface ILabelBorderListener {
    void onItemChoose(LabelBorderBean labelBorderBean, int position);

    void onDialogDisMiss();
}
