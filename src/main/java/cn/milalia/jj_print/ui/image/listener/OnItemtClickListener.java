/*
 * Single-method callback that reports a clicked item's position and its PasterTypeEntity.
 */
package cn.milalia.jj_print.ui.image.listener;

import cn.milalia.jj_print.db.entity.PasterTypeEntity;

public interface OnItemtClickListener {
    void onItemClick(int position, PasterTypeEntity pasterTypeEntity);
}
