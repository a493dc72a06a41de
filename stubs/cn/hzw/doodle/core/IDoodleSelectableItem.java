// Stand-in for cn.hzw.doodle.core.IDoodleSelectableItem (Doodle 5.5.3, not served): an item that can be
// selected and moved (text, images). No such item is created here; the type is part of the
// selection listener's contract.
package cn.hzw.doodle.core;

public interface IDoodleSelectableItem extends IDoodleItem {
    boolean isSelected();

    void setSelected(boolean selected);
}
