/*
 * Screen-level view model for saved print records, split into pages of BaseOtherImageItemModel,
 * one per position. Page 0 always receives a merged, newest-first list of everything loaded so
 * far. The load methods assign LiveData queries from LocalDB, each filtered by the theme type read
 * from CacheUtils. loadData takes a list and a page position. mCurrentIndex picks the page that
 * choose-all, choose mode, delete and the emptiness check act on. setDataItemNum must create the
 * pages first, because loadData, setmCuurentIndex and the click commands all index observableList
 * directly.
 */
package cn.milalia.jj_print.ui.otherImge.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.constant.OtherImageSaveDbConstant;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.db.entity.BaseEntity;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.utils.CacheUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;

public class BaseOtherImageModel extends BaseViewModel {

    public LiveData<List<EditorParamsEntity>> mEditorParamsEntity;
    public LiveData<List<EditorParamsEntity>> mGapEditorParamsEntity;
    public LiveData<List<BaseAllImageEntity>> mImageParamsEntity;
    public LiveData<List<BaseAllImageEntity>> mWebParamsEntity;
    public LiveData<List<BaseAllImageEntity>> mOCRParamsEntity;
    public LiveData<List<BaseAllImageEntity>> mFileParamsEntity;
    public LiveData<List<ListParamsEntity>> mListParams;
    public LiveData<List<CourseParamsEntity>> mCourseParams;
    public LiveData<List<StickyNoteParamsEntity>> mStickyNoteParams;
    public LiveData<List<GoodsParamsEntity>> mGoodsParams;
    public ItemBinding<BaseOtherImageItemModel> itemBinding = ItemBinding.of(BR.itemModel, R.layout.layout_base_other_image_item);
    public ObservableList<BaseOtherImageItemModel> observableList = new ObservableArrayList<>();
    /**
     * Fired by the delete command; the view decides whether to confirm before calling deleteData.
     */
    public SingleLiveEvent deleteDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> allChooseListener = new SingleLiveEvent<>();
    /**
     * Fired after each loadData, once the target page has been filled and before page 0 is
     * rebuilt.
     */
    public SingleLiveEvent loadDataFinish = new SingleLiveEvent<>();
    public BindingCommand onChooseClick;
    public BindingCommand onDelete;
    /**
     * Reflects only the current page, and is reset whenever the page or choose mode changes.
     */
    public ObservableField<Boolean> isAllChoose = new ObservableField();
    /**
     * Index into observableList of the page the user is on; it starts at 0, so page 0 must exist
     * before the first command runs.
     */
    private int mCurrentIndex = 0;
    /**
     * Latest list per page position, keyed by the position as a string; a second load for the same
     * position replaces the first, so the merged page never doubles entries.
     */
    private HashMap<String, List<? extends BaseEntity>> mAllData = new HashMap<>();
    private IxvodorApplication ixvodorApplication;

    public BaseOtherImageModel(Application application) {
        super(application);
        // The flag is flipped first and the new value is then applied to the current page. The
        // view receives the same value, so "choose all" followed by "choose all" again unticks
        // everything.
        onChooseClick = new BindingCommand(() -> {
            isAllChoose.set(!isAllChoose.get());
            observableList.get(mCurrentIndex).chooseOrUnChooseAllList(isAllChoose.get());
            allChooseListener.setValue(isAllChoose.get());
        });

        onDelete = new BindingCommand(() -> {
            deleteDialog.call();
        });
        isAllChoose.set(false);
        // The Application must be a IxvodorApplication, or this cast throws.
        ixvodorApplication = (IxvodorApplication) application;
    }

    /**
     * Each chosen entity is deleted through the DAO matching its type, and the type checks are
     * independent ifs. One try wraps the whole loop, so an exception stops the remaining deletes,
     * which is then printed. Page lists are not changed here.
     */
    public void deleteData() {
        try {
            ObservableList<BaseOtherImageItemChildModel> itemChildModels = observableList.get(mCurrentIndex).getmChooseList();
            for (BaseOtherImageItemChildModel childModel : itemChildModels) {
                BaseEntity entity = childModel.observableField.get();
                if (entity instanceof EditorParamsEntity) {
                    LocalDB.getInstance().getEditorDao().deleteEditorParams((EditorParamsEntity) entity);
                }
                if (entity instanceof BaseAllImageEntity) {
                    LocalDB.getInstance().getBaseAllImageDao().deleteBaseAllImageEntity((BaseAllImageEntity) entity);
                }
                if (entity instanceof ListParamsEntity) {
                    ListParamsEntity paramsEntity = (ListParamsEntity) entity;
                    LocalDB.getInstance().getListParamsDao().deleteListParams(paramsEntity);
                }

                if (entity instanceof CourseParamsEntity) {
                    CourseParamsEntity paramsEntity = (CourseParamsEntity) entity;
                    LocalDB.getInstance().getCourseParamsDao().deleteCourseParams(paramsEntity);
                }

                if (entity instanceof StickyNoteParamsEntity) {
                    StickyNoteParamsEntity paramsEntity = (StickyNoteParamsEntity) entity;
                    LocalDB.getInstance().getStickyNoteParamsDao().deleteStickyNoteParams(paramsEntity);
                }

                if (entity instanceof GoodsParamsEntity) {
                    GoodsParamsEntity paramsEntity = (GoodsParamsEntity) entity;
                    LocalDB.getInstance().getGoodsParamsDao().deleteGoodsParams(paramsEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isEmptyData() {
        // No pages counts as empty, which avoids indexing an empty list.
        if (observableList == null || observableList.isEmpty()) {
            return true;
        }
        return observableList.get(mCurrentIndex).observableList.isEmpty();
    }

    /**
     * The list must not be null: it is stored and later passed to addAll. The merge reads every
     * stored list, including one stored for position 0. Page 0 is then overwritten with the sorted
     * merge.
     */
    public void loadData(List<? extends BaseEntity> list, int position) {
        observableList.get(position).loadData(list);
        loadDataFinish.call();
        mAllData.put("" + position, list);
        List<BaseEntity> allList = new ArrayList<>();
        for (List<? extends BaseEntity> list1 : mAllData.values()) {
            allList.addAll(list1);
        }
        // Newest entries first
        Collections.sort(allList, new Comparator<Object>() {
            @Override
            public int compare(Object l, Object r) {
                long lt = 0, rt = 0;
                if (l instanceof EditorParamsEntity) {
                    lt = ((EditorParamsEntity) l).getTime();
                }

                if (l instanceof BaseMouldEntity) {
                    lt = ((BaseMouldEntity) l).getTime().getTime();
                }

                if (l instanceof BaseAllImageEntity) {
                    lt = ((BaseAllImageEntity) l).getTime().getTime();
                }

                if (r instanceof EditorParamsEntity) {
                    rt = ((EditorParamsEntity) r).getTime();
                }

                if (r instanceof BaseMouldEntity) {
                    rt = ((BaseMouldEntity) r).getTime().getTime();
                }

                if (r instanceof BaseAllImageEntity) {
                    rt = ((BaseAllImageEntity) r).getTime().getTime();
                }
                // The arguments are swapped to sort newest first, e.g. times 100 and 300 give
                // order 300, 100. Entities of other types keep time 0 and sort last.
                return Long.compare(rt, lt);
            }
        });
        observableList.get(0).loadData(allList);
    }

    /**
     * When the page changes, the page being left is taken out of choose mode and unticked, and
     * all-choose is reset. This uses the old index, so that page must still exist.
     */
    public void setmCuurentIndex(int mCuurentIndex) {
        if (this.mCurrentIndex != mCuurentIndex) {
            this.isAllChoose.set(false);
            BaseOtherImageItemModel currentModel = this.observableList.get(this.mCurrentIndex);
            currentModel.isShowChoose(false);
            currentModel.chooseOrUnChooseAllList(false);
        }
        this.mCurrentIndex = mCuurentIndex;
    }

    public void showChoose(boolean isShow) {
        // Any exception from get or from the page is caught below and only printed.
        if (mCurrentIndex > observableList.size()) {
            return;
        }

        try {
            observableList.get(mCurrentIndex).isShowChoose(isShow);
            // Leaving choose mode also tells the view that nothing is chosen.
            if (!isShow) {
                this.isAllChoose.set(false);
                this.allChooseListener.setValue(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each loader replaces its LiveData field with a new query. Observers must be attached after
     * the call, because an earlier LiveData instance is no longer referenced here.
     */
    public void loadCourseDataFromDb(int defaultId) {
        mCourseParams = LocalDB.getInstance().getCourseParamsDao().queryCourseParams(defaultId, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadEditorPaper(int defaultId) {
        // Same query as loadGap except for the second argument, which is 0 here and 1 there.
        mEditorParamsEntity = LocalDB.getInstance().getEditorDao2().queryEditorParams(defaultId, 0, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadFilePrint() {
        mFileParamsEntity = LocalDB.getInstance().getBaseAllImageDao().queryBaseAllImageEntity(OtherImageSaveDbConstant.FROM_FILE_PRINT, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadGap(int defaultId) {
        mGapEditorParamsEntity = LocalDB.getInstance().getEditorDao2().queryEditorParams(defaultId, 1, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadGoodsFromDb(int defaultId) {
        mGoodsParams = LocalDB.getInstance().getGoodsParamsDao().queryGoodsParams(defaultId, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadImagePrint() {
        mImageParamsEntity = LocalDB.getInstance().getBaseAllImageDao().queryBaseAllImageEntity(OtherImageSaveDbConstant.FROM_IMAGE_PRINT, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadListDataFromDb(int defaultId) {
        mListParams = LocalDB.getInstance().getListParamsDao().queryListParams(defaultId, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadOCRPrint() {
        mOCRParamsEntity = LocalDB.getInstance().getBaseAllImageDao().queryBaseAllImageEntity(OtherImageSaveDbConstant.FROM_OCR_PRINT, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadStickyNoteFromDb(int defaultId) {
        mStickyNoteParams = LocalDB.getInstance().getStickyNoteParamsDao().queryStickyNoteParams(defaultId, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadWebPrint() {
        mWebParamsEntity = LocalDB.getInstance().getBaseAllImageDao().queryBaseAllImageEntity(OtherImageSaveDbConstant.FROM_WEB_PRINT, CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    /**
     * Appends pages rather than resetting, so calling this twice leaves twice as many pages.
     */
    public void setDataItemNum(int num) {
        for (int i = 0; i < num; i++) {
            observableList.add(new BaseOtherImageItemModel(BaseOtherImageModel.this));
        }
    }
}
