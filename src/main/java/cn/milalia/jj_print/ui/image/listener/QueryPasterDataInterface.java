/*
 * Contract for loading a type's pasters, which come back through a LoadPasterListener instead of a
 * return value.
 */
package cn.milalia.jj_print.ui.image.listener;

import cn.milalia.jj_print.db.entity.PasterTypeEntity;

public interface QueryPasterDataInterface {
    /**
     * 查询贴纸数据
     */
    void loadPasterData(PasterTypeEntity typeId, LoadPasterListener pasterListener);
}
