/*
 * Declares operations on PasterTypeEntity records: a single insert returning a long, batch delete
 * and update, a full listing, and lookup by id.
 */
package cn.milalia.jj_print.db.user;

import cn.milalia.jj_print.db.entity.PasterTypeEntity;

import java.util.List;

/**
 * 贴纸类型
 */
public interface PaterTypeParamsDao {

    long addPasterType(PasterTypeEntity entity);

    void deletePasterType(PasterTypeEntity... entity);

    void deletePasterType(List<PasterTypeEntity> entity);

    List<PasterTypeEntity> queryPasterType();

    PasterTypeEntity queryPasterTypeById(int id);

    void updatePasterType(PasterTypeEntity... entity);
}
