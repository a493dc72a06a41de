/*
 * Receives the paster list that PasterFragmentModel.requestPaster delivers, from the server or the
 * database.
 */
package cn.milalia.jj_print.ui.image.listener;

import cn.milalia.jj_print.db.entity.PasterEntity;

import java.util.List;

public interface LoadPasterListener {
    void loadData(List<PasterEntity> data);
}
