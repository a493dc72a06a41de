/*
 * Declares the storage operations for goods parameter entities: an insert returning a long,
 * varargs and list update and delete, observable list queries (all rows, or filtered by type and
 * isLabel) and a one-off lookup by id.
 */
package cn.milalia.jj_print.db.user;

import androidx.lifecycle.LiveData;

import cn.milalia.jj_print.db.entity.GoodsParamsEntity;

import java.util.List;

public interface GoodsParamsDao {

    long addGoodsParams(GoodsParamsEntity params);

    void updateGoodsParams(GoodsParamsEntity... params);

    void deleteGoodsParams(GoodsParamsEntity... params);

    void deleteGoodsParams(List<GoodsParamsEntity> params);

    LiveData<List<GoodsParamsEntity>> queryGoodsParams();

    LiveData<List<GoodsParamsEntity>> queryGoodsParams(int type,int isLabel);

    GoodsParamsEntity queryGoodsParamsById(int id);
}
