/*
 * Keeps the paster types and pasters in the local database in step with the server and hands them
 * to the UI. requestPasterType fetches the type list and replaces the stored types and icons, or
 * falls back to the stored types, then fires loadData so observers can read getLoadTypeEntities.
 * requestPaster returns the cached pasters for a type unless a refetch is needed; then it delivers
 * the server list and rewrites the cache. Icons are downloaded into
 * FileUtils.createSavePasterPath() and their local paths saved on the entities. The version check
 * relies on the pasterTypeEntities snapshot, so before any queryType call requestPaster always
 * goes to the server.
 */
package cn.milalia.jj_print.ui.image.model;

import android.app.Application;
import android.text.TextUtils;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.company.lib.http.BaseResponse;
import cn.company.lib.http.HttpLoader;
import cn.milalia.jj_print.bean.PasterBean;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.PasterEntity;
import cn.milalia.jj_print.db.entity.PasterTypeEntity;
import cn.milalia.jj_print.http.HttpCallBack;
import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.ui.image.listener.LoadPasterListener;
import cn.milalia.jj_print.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import cn.company.lib.http.download.ProgressCallBack;
import com.orhanobut.logger.Logger;

public class PasterFragmentModel extends BaseViewModel<HttpRepository> {
    /**
     * getLoadTypeEntities hands out this list, which holds either the server's latest type list or
     * rows appended from the database by queryType(true).
     */
    private List<PasterTypeEntity> loadTypeEntities = new ArrayList<>();
    /**
     * Last snapshot of paster types read from the database by queryType; requestPaster compares
     * versions against it, and updateAddTypeData deletes its rows.
     */
    private List<PasterTypeEntity> pasterTypeEntities = new ArrayList<>();

    /**
     * Fired at the end of every requestPasterType outcome (success, error or failure), so an
     * observer can then read getLoadTypeEntities.
     */
    public SingleLiveEvent<Void> loadData = new SingleLiveEvent<>();

    public PasterFragmentModel(Application application, HttpRepository repository) {
        super(application, repository);
    }

    private List<PasterEntity> loadPasterData(int id) {
        return LocalDB.getInstance().getPaterParamsDao().queryPasterByTypeId(id);
    }

    /**
     * Always refreshes pasterTypeEntities from the database. With flag true it also appends those
     * rows to loadTypeEntities; with false it only takes the snapshot used for version checks and
     * deletion.
     */
    private void queryType(boolean flag) {
        pasterTypeEntities = LocalDB.getInstance().getPaterTypeParamsDao().queryPasterType();
        if (!flag) return;
        if (pasterTypeEntities != null && !pasterTypeEntities.isEmpty()) {
            loadTypeEntities.addAll(pasterTypeEntities);
        }

    }

    /**
     * Replaces the stored type rows: the previous snapshot is deleted, then each new entity is
     * inserted and its dataId set from the long that addPasterType returns, cast to int.
     */
    private void updateAddTypeData(List<PasterTypeEntity> entities) {
        if (pasterTypeEntities != null && !pasterTypeEntities.isEmpty()) {
            LocalDB.getInstance().getPaterTypeParamsDao().deletePasterType(pasterTypeEntities);
        }
        for (PasterTypeEntity entity : entities) {
            entity.setDataId((int) LocalDB.getInstance().getPaterTypeParamsDao().addPasterType(entity));
            // A type without an icon is updated at once. A type with an icon is updated only after
            // the icon downloads, so a failed download leaves the row as inserted, with no bitmap
            // path.
            if (TextUtils.isEmpty(entity.getIcon())) {
                LocalDB.getInstance().getPaterTypeParamsDao().updatePasterType(entity);
            } else {
                // The file name is the text after the last slash, so "icons/star.png" gives
                // "star.png"; with no slash, lastIndexOf returns -1 and the whole string is used.
                String name = entity.getIcon().substring(entity.getIcon().lastIndexOf("/") + 1);
                HttpLoader.getInstance().load(entity.getIcon(), new ProgressCallBack<Object>(FileUtils.createSavePasterPath(), name) {
                    @Override
                    public void onSuccess(Object value) {
                        entity.setBitmap(FileUtils.createSavePasterPath() + "/" + name);
                        LocalDB.getInstance().getPaterTypeParamsDao().updatePasterType(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("---------------e = %s", e.getMessage());
                    }

                    @Override
                    public void progress(long progress, long totalSize) {
                    }
                });
            }
        }
    }


    /**
     * Clears the stored pasters of typeId, then stores each new paster only after its icon has
     * downloaded, so a paster whose download fails is not stored. Every entity needs a non-null
     * icon for the name extraction.
     */
    private void updatePaster(List<PasterEntity> entities, int typeId) {
        List<PasterEntity> pasterEntities = LocalDB.getInstance().getPaterParamsDao().queryPasterByTypeId(typeId);
        if (pasterEntities != null && !pasterEntities.isEmpty()) {
            LocalDB.getInstance().getPaterParamsDao().deletePaster(pasterEntities);
        }
        for (PasterEntity entity : entities) {
            String name = entity.getIcon().substring(entity.getIcon().lastIndexOf("/") + 1);
            HttpLoader.getInstance().load(entity.getIcon(), new ProgressCallBack<Object>(FileUtils.createSavePasterPath(), name) {
                @Override
                public void onSuccess(Object value) {
                    entity.setBitmap(FileUtils.createSavePasterPath() + "/" + name);
                    LocalDB.getInstance().getPaterParamsDao().addPaster(entity);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e("---------------e = %s", e.getMessage());
                }

                @Override
                public void progress(long progress, long totalSize) {
                }
            });
        }
    }

    /**
     * Fills the list from the database on first use while it is empty; it can still come back
     * empty when the database holds no types.
     */
    public List<PasterTypeEntity> getLoadTypeEntities() {
        if (loadTypeEntities == null || loadTypeEntities.isEmpty()) {
            queryType(true);
        }
        return loadTypeEntities;
    }

    /**
     * Picks between the cached pasters and a network fetch. It fetches when the type snapshot or
     * this type's cached pasters are missing, or when a stored type with the same id has a
     * different version. For example, stored version 3 against a passed-in version 4 triggers a
     * fetch, while equal versions or no matching id return the cache directly.
     */
    public void requestPaster(PasterTypeEntity pasterTypeEntity, LoadPasterListener listener) {
        List<PasterEntity> entities = loadPasterData(pasterTypeEntity.getId());
        boolean requestDataFlat = false;
        if (pasterTypeEntities != null && !pasterTypeEntities.isEmpty() && entities != null && !entities.isEmpty()) {
            for (PasterTypeEntity storedType : pasterTypeEntities) {
                if (storedType.getId() == pasterTypeEntity.getId()
                        && storedType.getVersion() != pasterTypeEntity.getVersion()) {
                    requestDataFlat = true;
                    break;
                }
            }

        } else {
            requestDataFlat = true;
        }
        if (requestDataFlat) {
            HttpCallRequest.getInstance().callRequest(model.requestPaster(String.valueOf(pasterTypeEntity.getId())),
                    new HttpCallBack<BaseResponse<PasterBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<PasterBean> result) {
                            List<PasterEntity> pasterEntities = result.getResult().getContent();
                            // A null or empty server list leaves both the listener and the stored
                            // pasters untouched.
                            if (pasterEntities != null && !pasterEntities.isEmpty()) {
                                listener.loadData(pasterEntities);
                                // The listener gets the server list before updatePaster starts the
                                // icon downloads that set each entity's bitmap path.
                                updatePaster(pasterEntities, pasterTypeEntity.getId());
                            }
                        }

                        @Override
                        public void onError() {
                            // On error or failure the cached list is delivered instead, and it may
                            // be null or empty when nothing was cached.
                            listener.loadData(entities);
                        }

                        @Override
                        public void onFailed() {
                            listener.loadData(entities);
                        }
                    }, this);
        } else {
            listener.loadData(entities);
        }
    }

    public void requestPasterType() {
        HttpCallRequest.getInstance().callRequest(model.requestPasterType(),
                new HttpCallBack<BaseResponse<List<PasterTypeEntity>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<PasterTypeEntity>> result) {
                        List<PasterTypeEntity> entities = result.getResult();
                        // queryType(false) has to run before updateAddTypeData, because the delete
                        // step removes the rows of that fresh snapshot; loadTypeEntities then
                        // refers to the server list itself.
                        if (result.isOk() && entities != null && !entities.isEmpty()) {
                            queryType(false);
                            updateAddTypeData(entities);
                            loadTypeEntities = entities;
                        } else {
                            // A rejected or empty response falls back to appending the stored
                            // types to loadTypeEntities.
                            queryType(true);
                        }
                        loadData.call();
                    }

                    @Override
                    public void onError() {
                        queryType(true);
                        loadData.call();
                    }

                    @Override
                    public void onFailed() {
                        queryType(true);
                        loadData.call();
                    }
                }, this, false);
    }
}
