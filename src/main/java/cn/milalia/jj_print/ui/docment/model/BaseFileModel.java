/*
 * View model for the document list: it keeps four tab models in observableList in a fixed order
 * (all, word, pdf, txt), and mCuurentIndex picks which tab the delete, select-all and choose-mode
 * actions apply to. loadFileList runs a FileTask, splits its result by file type and pushes each
 * part into the matching tab through setFileBeanList. deleteData removes the chosen files of the
 * current tab and then reloads from the same source, so afterDelete fires only after the new lists
 * are in place. The SingleLiveEvent fields signal the view to show or hide progress, open dialogs
 * and update the selection state.
 */
package cn.milalia.jj_print.ui.docment.model;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.bus.event.SingleLiveEvent;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.utils.FileUtils;

import com.lib.readdoc.FileTask;
import com.lib.readdoc.bean.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;

public class BaseFileModel extends BaseViewModel {

    private IxvodorApplication ixvodorApplication;
    /**
     * Replaced by each load result as a whole, so it always holds the unsplit list from the latest
     * load.
     */
    private List<FileBean> searchList = new ArrayList<>();
    public ObservableList<ItemFileModel> observableList = new ObservableArrayList<>();
    public ItemBinding<ItemFileModel> itemBinding = ItemBinding.of(BR.itemtFileModel, R.layout.item_file_list_layout);
    public SingleLiveEvent afterDelete = new SingleLiveEvent();
    public SingleLiveEvent deleteDialog = new SingleLiveEvent();
    public SingleLiveEvent<Boolean> allChooseListener = new SingleLiveEvent<>();
    private List<FileBean> beanList = new ArrayList<>();
    /**
     * Index into observableList; the constructor's add order makes 0 all, 1 word, 2 pdf and 3 txt.
     */
    private int mCuurentIndex = 0;
    /**
     * Remembered so that deleteData reloads from the same source the list was last loaded from.
     */
    private boolean mIsLoadSystem = false;
    public ObservableField<Boolean> isAllChoose = new ObservableField<>();
    public SingleLiveEvent showImportDialog = new SingleLiveEvent();
    public SingleLiveEvent dismissShow = new SingleLiveEvent();
    public SingleLiveEvent show = new SingleLiveEvent();
    //全部ItemModel
    private ItemFileModel allModel;
    //word
    private ItemFileModel wordModel;
    //pdf
    private ItemFileModel pdfModel;
    //txt
    private ItemFileModel txtModel;

    public BaseFileModel(Application application) {
        super(application);
        isAllChoose.set(false);
        ixvodorApplication = (IxvodorApplication) application;
        // Tabs start with a null list and isLoadSystem true, so none has rows or an import prompt
        // until the first load; the add order fixes each tab's index.
        allModel = new ItemFileModel(this, null, true, true);
        observableList.add(allModel);
        wordModel = new ItemFileModel(this, null, true, false);
        observableList.add(wordModel);
        pdfModel = new ItemFileModel(this, null, true, false);
        observableList.add(pdfModel);
        txtModel = new ItemFileModel(this, null, true, false);
        observableList.add(txtModel);
    }

    public void deleteData() {

        try {
            // An exception stops deleting the remaining files, but the catch lets the reload below
            // still run.
            List<ItemChildFileModel> list = observableList.get(mCuurentIndex).getmChooseList();
            for (ItemChildFileModel model : list) {
                FileBean fileBean = model.observableField.get();
                File file = new File(fileBean.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // needChange true makes the load callback fire afterDelete once the tabs are refilled.
        loadFileList(mIsLoadSystem, true);
    }

    public boolean isEmptyData() {
        if (observableList == null || observableList.isEmpty()) {
            return true;
        }
        // True when the current tab has no child rows, even if other tabs do.
        return observableList.get(mCuurentIndex).observableList.isEmpty();
    }


    public void loadFileList(boolean isLoadSystem) {
        loadFileList(isLoadSystem, false);
    }

    public void setmCuurentIndex(int mCuurentIndex) {
        // When the tab changes, the previous tab leaves choose mode and drops its selection before
        // the index moves; choosing the same index changes nothing.
        if (this.mCuurentIndex != mCuurentIndex) {
            isAllChoose.set(false);
            ItemFileModel itemFileModel = observableList.get(this.mCuurentIndex);
            itemFileModel.isShowChoose(false);
            itemFileModel.chooseOrUnChooseAllList(false);
        }
        this.mCuurentIndex = mCuurentIndex;
    }

    public BindingCommand onDelete = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            deleteDialog.call();
        }
    });

    public BindingCommand onChooseClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // isAllChoose starts false from the constructor, so get() has a value to negate here.
            isAllChoose.set(!isAllChoose.get());
            observableList.get(mCuurentIndex).chooseOrUnChooseAllList(isAllChoose.get());
            // Tells the view whether anything is selected after the toggle.
            allChooseListener.setValue(isAllChoose.get());
        }
    });

    public void showChoose(boolean isShow) {
        if (mCuurentIndex > observableList.size()) {
            return;
        }
        try {
            observableList.get(mCuurentIndex).isShowChoose(isShow);
            // Leaving choose mode also resets the select-all flag and tells the view that nothing
            // is selected.
            if (!isShow) {
                isAllChoose.set(false);
                allChooseListener.setValue(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //needChange ture 删除文件后刷新
    public void loadFileList(boolean isLoadSystem, boolean needChange) {
        mIsLoadSystem = isLoadSystem;
        // show is paired with dismissShow at the start of the load callback.
        show.call();
        FileTask task = new FileTask(ixvodorApplication, new FileTask.LoadFileListener() {
            @Override
            public void loadFile(List<FileBean> list) {
                dismissShow.call();
                searchList = list;
                List<FileBean> wordList = new ArrayList<>();
                List<FileBean> pdfList = new ArrayList<>();
                List<FileBean> txtList = new ArrayList<>();
                // Types other than word, pdf and txt go only to the all tab; for example, a
                // FILE_NONE bean appears under all but in none of the typed tabs.
                for (FileBean bean : list) {
                    switch (bean.getFileType()) {
                        case FILE_WORD: {
                            wordList.add(bean);
                        }
                        break;
                        case FILE_PDF: {
                            pdfList.add(bean);
                        }
                        break;
                        case FILE_TXT: {
                            txtList.add(bean);
                        }
                        break;
                    }
                }
                // Only the all tab passes withImport true, so only it can show the import prompt
                // when empty.
                allModel.setFileBeanList(list, isLoadSystem, true);
                wordModel.setFileBeanList(wordList, isLoadSystem, false);
                pdfModel.setFileBeanList(pdfList, isLoadSystem, false);
                txtModel.setFileBeanList(txtList, isLoadSystem, false);
                if (needChange) {
                    afterDelete.call();
                }
            }
        }, isLoadSystem ? "" : FileUtils.createSaveFilePath());
        task.execute();
    }

    /**
     * Empty until the first load callback runs.
     */
    public List<FileBean> getSearchList() {
        return searchList;
    }
}
