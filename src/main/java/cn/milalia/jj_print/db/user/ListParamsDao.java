/*
 * Declares insert, delete, update and lookup operations on ListParamsEntity records; the list
 * queries, whole or by offset and limit, return LiveData that callers observe rather than reading
 * once.
 */
package cn.milalia.jj_print.db.user;

import androidx.lifecycle.LiveData;

import cn.milalia.jj_print.db.entity.ListParamsEntity;

import java.util.List;

/**
 * 表格
 */
public interface ListParamsDao {

    long addListParams(ListParamsEntity entity);

    void deleteListParams(ListParamsEntity... entity);

    void deleteListParams(List<ListParamsEntity> entity);

    void updateListParams(ListParamsEntity... entity);

    LiveData<List<ListParamsEntity>> queryListParams();

    LiveData<List<ListParamsEntity>> queryListParams(int offset, int limit);

    ListParamsEntity queryListParamsById(int id);
}
