/*
 * Single-method callback that passes the PasterEntity of a clicked item.
 */
package cn.milalia.jj_print.ui.image.listener;

import cn.milalia.jj_print.db.entity.PasterEntity;

public interface OnPasterItemClickListener {
    void onItemClick(PasterEntity pasterEntity);
}
