package cn.milalia.jj_print.ui.labelEditor.utils.keyboard;

/**
 * Callback pair for the soft keyboard becoming visible or hidden; implementers get one call per
 * transition.
 */
public interface KeyboardListener {
    //key board is shown
    public void onShowKeyboard();
    //key board is hidden
    public void onHideKeyboard();
}
