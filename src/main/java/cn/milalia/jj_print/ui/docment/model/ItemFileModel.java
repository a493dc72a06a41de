/*
 * One tab of the file list: it holds child rows built from a FileBean list, the rows chosen in
 * choose mode, and the flags for the empty-state text and the import prompt. BaseFileModel refills
 * it through setFileBeanList after each load. Rows report their clicks through addOrRemoveItem,
 * which keeps the parent's allChooseListener and isAllChoose in step with mChooseList.
 * BaseFileModel switches choose mode on and off and selects or clears all rows through
 * isShowChoose and chooseOrUnChooseAllList.
 */
package cn.milalia.jj_print.ui.docment.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.utils.UMengEvent;

import com.lib.readdoc.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;

public class ItemFileModel extends ItemViewModel<BaseFileModel> {


    /**
     * The constructor leaves visible true even for an empty list; only setFileBeanList sets it
     * false.
     */
    public ObservableField<Boolean> visible = new ObservableField<>();
    public ObservableField<Boolean> showImport = new ObservableField<>();
    /**
     * Holds a string resource id for the empty-state text, not the text itself.
     */
    public ObservableField<Integer> changeText = new ObservableField<>();

    private List<FileBean> fileBeanList = new ArrayList<>();


    public ItemBinding<ItemChildFileModel> itemBinding = ItemBinding.of(BR.itemChild, R.layout.item_child_file_layout);
    public ObservableList<ItemChildFileModel> observableList = new ObservableArrayList<>();
    //选中的item
    public ObservableList<ItemChildFileModel> mChooseList = new ObservableArrayList<>();

    public ItemFileModel(BaseFileModel viewModel, List<FileBean> list, boolean isLoadSystem, boolean withImport) {
        super(viewModel);

        fileBeanList = list;
        showImport.set(false);
        visible.set(true);
        changeText.set(R.string.text_no_file);
        if (fileBeanList != null && !fileBeanList.isEmpty()) {
            visible.set(true);
            for (FileBean bean : fileBeanList) {
                observableList.add(new ItemChildFileModel(viewModel, bean, this));
            }
        } else {
            // The import prompt appears only when the tab allows import and the list comes from
            // the app's save path, not the system.
            if (withImport && !isLoadSystem) {
                showImport.set(true);
                changeText.set(R.string.text_no_file_import);
            }
        }
    }

    public void addOrRemoveItem(ItemChildFileModel model) {
        ItemChildFileModel itemChildFileModel = null;
        // Matches by path rather than by object, and the loop runs to the end, so the last row
        // with the same path is the one removed.
        for (ItemChildFileModel m : mChooseList) {
            if (m.observableField.get().getPath().equals(model.observableField.get().getPath())) {
                itemChildFileModel = m;
            }
        }
        if (itemChildFileModel != null) {
            mChooseList.remove(itemChildFileModel);
        } else {
            mChooseList.add(model);
        }
        // Tells the parent whether any row is chosen.
        viewModel.allChooseListener.setValue(!mChooseList.isEmpty());
        // With 3 rows, choosing the third row makes the sizes 3 and 3, so isAllChoose becomes
        // true; unchoosing one drops it back to false.
        if (mChooseList.size() == observableList.size()) {
            viewModel.isAllChoose.set(true);
        } else {
            viewModel.isAllChoose.set(false);
        }
    }

    public void chooseOrUnChooseAllList(boolean isChoose) {
        if (isChoose) {
            // Cleared first so that rows already chosen are not added twice.
            mChooseList.clear();
            for (ItemChildFileModel model : observableList) {
                model.isCheck.set(true);
                mChooseList.add(model);
            }
        } else {
            // Only the rows already chosen are unchecked; the others are already unchecked.
            for (ItemChildFileModel model : mChooseList) {
                model.isCheck.set(false);
            }
            mChooseList.clear();
        }
    }

    public ObservableList<ItemChildFileModel> getmChooseList() {
        return mChooseList;
    }

    public void isShowChoose(boolean isShow) {
        // A change of choose mode drops the selection, and setIsShowChoose unchecks every row.
        mChooseList.clear();
        for (ItemChildFileModel model : observableList) {
            model.setIsShowChoose(isShow);
        }
    }

    public void setFileBeanList(List<FileBean> list, boolean isLoadSystem, boolean withImport) {
        fileBeanList = list;
        // Old rows are discarded; the new rows start with choose mode off and unchecked.
        observableList.clear();
        showImport.set(false);
        changeText.set(R.string.text_no_file);
        if (fileBeanList == null || fileBeanList.isEmpty()) {
            visible.set(false);
            //有导入按钮，但不加载系统文件
            if (withImport && !isLoadSystem) {
                showImport.set(true);
                changeText.set(R.string.text_no_file_import);
            }
        } else {
            visible.set(true);
            for (FileBean bean : fileBeanList) {
                observableList.add(new ItemChildFileModel(viewModel, bean, this));
            }
        }
    }

    public BindingCommand textImportClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Logs an analytics event through UMengEvent before the parent opens the import
            // dialog.
            UMengEvent.onEvent("ANDROID_FILE_PRINT_IMPORT_SHUOMING");
            viewModel.showImportDialog.call();
        }
    });

}
