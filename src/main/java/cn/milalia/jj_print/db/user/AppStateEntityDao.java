/*
 * Data access contract for AppStateEntity rows: two insert methods and a lookup by key.
 */
package cn.milalia.jj_print.db.user;

import cn.milalia.jj_print.db.entity.AppStateEntity;

public interface AppStateEntityDao {

    void insertState(AppStateEntity detail);

    /** 插入数据，原来的数据会被覆盖*/
    void addState(AppStateEntity detail);

    AppStateEntity queryStateByKey(String keyWords);
}
