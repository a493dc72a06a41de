/*
 * Single no-argument callback interface; implementers define what changeRightView does.
 */
package cn.milalia.jj_print.ui.docment.listener;

public interface AppFileListener {

    void changeRightView();
}
