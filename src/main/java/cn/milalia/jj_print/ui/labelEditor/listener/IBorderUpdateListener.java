/*
 * Declares one callback that receives a LabelBorderBean for a border update.
 */
package cn.milalia.jj_print.ui.labelEditor.listener;

import cn.milalia.jj_print.bean.LabelBorderBean;

public interface  IBorderUpdateListener{
    void updateBorder( LabelBorderBean labelBorderBean);
}
