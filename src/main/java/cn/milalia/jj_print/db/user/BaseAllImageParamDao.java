/*
 * Data access contract for BaseAllImageEntity rows: an insert that returns an id, an observable
 * query filtered by two ints, deletion of single entities or a list, and an update.
 */
package cn.milalia.jj_print.db.user;

import androidx.lifecycle.LiveData;

import cn.milalia.jj_print.db.entity.BaseAllImageEntity;

import java.util.List;

public interface BaseAllImageParamDao {

        long addBaseAllImageEntity(BaseAllImageEntity imageEntity);

        LiveData<List<BaseAllImageEntity>> queryBaseAllImageEntity(int fromType,int themeValue);

        void deleteBaseAllImageEntity(BaseAllImageEntity... imageEntities);

        void deleteBaseAllImageEntities(List<BaseAllImageEntity> imageEntities);

        void updateBaseAllImageEntity(BaseAllImageEntity baseAllImageEntity);
}
