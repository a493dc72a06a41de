/*
 * Declares sticker record operations on PasterEntity, which PaterParamsDao_Impl implements; the
 * count and the ordered list both filter by typeId.
 */
package cn.milalia.jj_print.db.user;

import cn.milalia.jj_print.db.entity.PasterEntity;

import java.util.List;

/**
 * 贴纸数据表
 */
public interface PaterParamsDao {

    void addPaster(PasterEntity... entity);

    void deletePaster(PasterEntity... entity);

    void deletePaster(List<PasterEntity> entity);

    void updatePaster(PasterEntity... entity);

    List<PasterEntity> queryPaster();

    int getPasterCount(int typeId);

    List<PasterEntity> queryPasterByTypeId(int typeId);
}
