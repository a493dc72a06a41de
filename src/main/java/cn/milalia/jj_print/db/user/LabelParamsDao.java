/*
 * Declares label parameter storage operations: insert returning a long, delete, update, fetch by
 * id, highest id per type, and deletes by type or id.
 */
package cn.milalia.jj_print.db.user;

import cn.milalia.jj_print.db.entity.LabelParamEntity;

public interface LabelParamsDao {
    //插入
    long addLabelParam(LabelParamEntity labelParam);

    //删除
    void deleteLabelParam(LabelParamEntity... labelParam);

    //修改
    int updateLabelParam(LabelParamEntity... labelParam);

    LabelParamEntity getLabelParamById(int id);

    int getLabelParamMaxID(int type);

    void deleteLabelParamByType(int type);

    void deleteLabelParamById(int id);
}
