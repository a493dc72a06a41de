package cn.milalia.jj_print.widget.richText.toolitem;

import android.view.View;
import android.widget.EditText;

import java.util.List;

/**
 * One text style tool of the rich text editor (bold, italic, underline, size, alignment, typeface ...).
 * The tool works on the EditText it is given and keeps the style's on/off state; its views (check box,
 * radio group, seek bar ...) are given in the constructor.
 */
public abstract class WMToolItem {

    private final List<View> viewList;
    private EditText editText;
    private boolean style_state = false;
    /** set while pasted text is inserted: the styles of the copy are kept */
    private boolean copy = false;

    public WMToolItem(List<View> viewList) {
        this.viewList = viewList;
    }

    public List<View> getViewList() {
        return viewList;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public boolean getStyle_state() {
        return style_state;
    }

    public void setStyle_state(boolean style_state) {
        this.style_state = style_state;
        onCheckStateUpdate();
    }

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }

    /**
     * Text was typed (or pasted) in start..end: give it this tool's style.
     */
    public abstract void applyStyle(int start, int end);

    /**
     * The selection moved: update the state from the text under it.
     */
    public abstract void onSelectionChanged(int selStart, int selEnd);

    /**
     * The state changed.
     */
    public abstract void onCheckStateUpdate();
}
