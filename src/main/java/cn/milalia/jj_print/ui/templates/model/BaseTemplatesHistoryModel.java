/*
 * View model for the template history screen, which shows four pages in the fixed order course,
 * list, sticky note and goods. Each page is a TemplatesHistoryItemModel that holds its own rows
 * and its own choose state. mCurrentIndex decides which page the choose, select-all, empty-check
 * and delete actions work on, so it must be set with setmCuurentIndex before those actions run.
 * The four loadXFromDb methods replace the matching LiveData field with a new query for a record
 * type and the current theme type. The rows from such a query are then passed to loadData with the
 * matching page index.
 */
package cn.milalia.jj_print.ui.templates.model;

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
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.utils.CacheUtils;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;

public class BaseTemplatesHistoryModel extends BaseViewModel {

    /**
     * Holds exactly four pages, added in the constructor. Their positions 0 to 3 are the indices
     * that loadData and setmCuurentIndex expect.
     */
    public ObservableList<TemplatesHistoryItemModel> observableList = new ObservableArrayList<>();

    public ItemBinding<TemplatesHistoryItemModel> itemBinding = ItemBinding.of(BR.itemTemplatesModel, R.layout.item_templates_history_base);

    public BindingCommand onDelete;

    public SingleLiveEvent deleteDialog = new SingleLiveEvent();

    /**
     * Posts the new select-all state after a toggle, or false when choose mode is hidden.
     */
    public SingleLiveEvent<Boolean> allChooseListener = new SingleLiveEvent<>();

    public SingleLiveEvent loadDataFinish = new SingleLiveEvent();

    /**
     * Select-all flag of the current page only. It is reset to false when the page changes and
     * when choose mode is hidden.
     */
    public ObservableField<Boolean> isAllChoose = new ObservableField<>();

    /**
     * Stays null until loadCourseDataFromDb runs. Each call assigns a new LiveData, so an observer
     * of the old instance does not see the new query.
     */
    public LiveData<List<CourseParamsEntity>> mCourseParams;

    public LiveData<List<ListParamsEntity>> mListParams;

    public LiveData<List<StickyNoteParamsEntity>> mStickyNoteParams;

    public LiveData<List<GoodsParamsEntity>> mGoodsParams;

    public BindingCommand onChooseClick;

    private IxvodorApplication ixvodorApplication;

    /**
     * Index of the visible page in observableList, in the range 0 to 3.
     */
    private int mCurrentIndex = 0;

    private TemplatesHistoryItemModel mCourseData;
    private TemplatesHistoryItemModel mListData;
    private TemplatesHistoryItemModel mStickyNoteData;
    private TemplatesHistoryItemModel mGoodsData;

    public BaseTemplatesHistoryModel(Application application) {
        super(application);
        // Only asks the view for confirmation. The rows are removed later, by deleteData.
        onDelete = new BindingCommand<>(() -> {
            deleteDialog.call();
        });
        // Toggles select-all on the current page. For example, if isAllChoose is false, it becomes
        // true, every row on the current page is chosen, and true is posted to allChooseListener.
        onChooseClick = new BindingCommand<>(() -> {
            isAllChoose.set(!isAllChoose.get());
            observableList.get(mCurrentIndex).chooseOrUnChooseAllList(isAllChoose.get());
            allChooseListener.setValue(isAllChoose.get());
        });
        // Must be set before any click, because onChooseClick unboxes isAllChoose.get().
        isAllChoose.set(false);
        // The order of these adds fixes the page indices: course 0, list 1, sticky note 2, goods
        // 3.
        mCourseData = new TemplatesHistoryItemModel(this);
        observableList.add(mCourseData);
        mListData = new TemplatesHistoryItemModel(this);
        observableList.add(mListData);
        mStickyNoteData = new TemplatesHistoryItemModel(this);
        observableList.add(mStickyNoteData);
        mGoodsData = new TemplatesHistoryItemModel(this);
        observableList.add(mGoodsData);
        ixvodorApplication = (IxvodorApplication) application;
    }

    /**
     * Deletes the chosen rows of the current page from the database, using the DAO that matches
     * each entity's runtime type. observableList itself is not changed here. An exception is
     * printed and stops the loop, and rows deleted before it stay deleted.
     */
    public void deleteData() {
        try {
            for (TemplatesHistoryChildItemModel childItemModel : observableList.get(mCurrentIndex).getmChooseList()) {
                BaseMouldEntity entity = childItemModel.observableField.get();
                if (entity instanceof ListParamsEntity) {
                    ListParamsEntity listParamsEntity = (ListParamsEntity) entity;
                    LocalDB.getInstance().getListParamsDao().deleteListParams(listParamsEntity);
                }
                if (entity instanceof CourseParamsEntity) {
                    CourseParamsEntity courseParamsEntity = (CourseParamsEntity) entity;
                    LocalDB.getInstance().getCourseParamsDao().deleteCourseParams(courseParamsEntity);
                }
                if (entity instanceof StickyNoteParamsEntity) {
                    StickyNoteParamsEntity stickyNoteParamsEntity = (StickyNoteParamsEntity) entity;
                    LocalDB.getInstance().getStickyNoteParamsDao().deleteStickyNoteParams(stickyNoteParamsEntity);
                }
                if (entity instanceof GoodsParamsEntity) {
                    GoodsParamsEntity goodsParamsEntity = (GoodsParamsEntity) entity;
                    LocalDB.getInstance().getGoodsParamsDao().deleteGoodsParams(goodsParamsEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when there are no pages, otherwise true when the current page has no rows.
     */
    public boolean isEmptyData() {
        if (observableList == null || observableList.isEmpty()) {
            return true;
        }
        return observableList.get(mCurrentIndex).observableList.isEmpty();
    }

    /**
     * Fills the page at index, which should be the page for the entity type given, and then fires
     * loadDataFinish once.
     */
    public void loadData(List<? extends BaseMouldEntity> entity, int index) {
        observableList.get(index).loadData(entity);
        loadDataFinish.call();
    }

    /**
     * Switching pages first clears choose mode and selection on the page being left. This must run
     * before mCurrentIndex changes, because previousPage is read at the old index. Calling it
     * with the same index changes nothing.
     */
    public void setmCuurentIndex(int index) {
        if (mCurrentIndex != index) {
            isAllChoose.set(false);
            TemplatesHistoryItemModel previousPage = observableList.get(mCurrentIndex);
            previousPage.isShowChoose(false);
            previousPage.chooseOrUnChooseAllList(false);
        }
        mCurrentIndex = index;
    }

    /**
     * Shows or hides the choose controls on the current page. Hiding them also clears the
     * select-all state and posts false, so the view's select-all control resets with it.
     */
    public void showChoose(boolean show) {
        if (mCurrentIndex > observableList.size()) {
            return;
        }
        try {
            observableList.get(mCurrentIndex).isShowChoose(show);
            if (!show) {
                isAllChoose.set(false);
                allChooseListener.setValue(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries course records of recordType that match the theme type currently stored in
     * CacheUtils. The same pattern is used by the three loaders below.
     */
    public void loadCourseDataFromDb(int recordType) {
        mCourseParams = LocalDB.getInstance().getCourseParamsDao().queryCourseParams(recordType,
                CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadGoodsFromDb(int recordType) {
        mGoodsParams = LocalDB.getInstance().getGoodsParamsDao().queryGoodsParams(recordType,
                CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadListDataFromDb(int recordType) {
        mListParams = LocalDB.getInstance().getListParamsDao().queryListParams(recordType,
                CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }

    public void loadStickyNoteFromDb(int recordType) {
        mStickyNoteParams = LocalDB.getInstance().getStickyNoteParamsDao().queryStickyNoteParams(recordType,
                CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
    }


}
