/*
 * Single-method callback that passes a clicked item's ImageBottomType.
 */
package cn.milalia.jj_print.ui.image.listener;

import cn.milalia.jj_print.otherClass.ImageBottomType;

public interface OnImageBottomClickListener {
    void onItemClick(ImageBottomType imageBottomType);
}
