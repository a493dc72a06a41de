/*
 * One page of the screen: it turns a list of entities into child item models and tracks which of
 * them the user has chosen. Children call addOrRemoveItem when clicked in choose mode. That call
 * toggles their membership and pushes two states to the shared BaseOtherImageModel: whether
 * anything is chosen, and whether everything is. chooseOrUnChooseAllList and isShowChoose keep the
 * children's check flags in step with the chosen list. loadData rebuilds the children and hides
 * the page when it has nothing to show.
 */
package cn.milalia.jj_print.ui.otherImge.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.db.entity.BaseEntity;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BaseOtherImageItemModel extends ItemViewModel<BaseOtherImageModel> {

    /**
     * Children currently shown on this page, rebuilt from scratch on every loadData.
     */
    public ObservableList<BaseOtherImageItemChildModel> observableList = new ObservableArrayList<>();
    public ItemBinding<BaseOtherImageItemChildModel> itemBinding = ItemBinding.of(BR.BaseOtherImageItemChildModel, R.layout.item_base_other_image_);
    /**
     * False after loadData receives a null or empty list, true otherwise.
     */
    public ObservableField<Boolean> visible = new ObservableField();
    /**
     * Holds the same instances as observableList, so membership is decided by reference, not by
     * entity equality.
     */
    private ObservableList<BaseOtherImageItemChildModel> mChooseList = new ObservableArrayList<>();

    public BaseOtherImageItemModel(BaseOtherImageModel viewModel) {
        super(viewModel);
        visible.set(true);
    }

    // Chosen items are matched by instance: a match is removed, otherwise the item is added.
    void addOrRemoveItem(BaseOtherImageItemChildModel childModel) {
        // Set only when the clicked instance is already chosen; null means the click adds it.
        BaseOtherImageItemChildModel removeViewModel = null;

        BaseEntity entity = childModel.observableField.get();
        // Entities of any other type keep time 0.
        long time = 0;
        if (entity instanceof EditorParamsEntity) {
            time = ((EditorParamsEntity) entity).getTime();
        }

        if (entity instanceof BaseMouldEntity) {
            time = ((BaseMouldEntity) entity).getTime().getTime();
        }

        if (entity instanceof BaseAllImageEntity) {
            time = ((BaseAllImageEntity) entity).getTime().getTime();
        }

        // The loop has no break; only the same item instance is found and removed, even when
        // several chosen items share the time stamp.
        for (BaseOtherImageItemChildModel chosenModel : mChooseList) {
            BaseEntity chosenEntity = chosenModel.observableField.get();
            long saveCureentTime = 0;
            if (chosenEntity instanceof EditorParamsEntity) {
                saveCureentTime = ((EditorParamsEntity) chosenModel.observableField.get()).getTime();
            }

            if (chosenEntity instanceof BaseMouldEntity) {
                saveCureentTime = ((BaseMouldEntity) chosenModel.observableField.get()).getTime().getTime();
            }

            if (chosenEntity instanceof BaseAllImageEntity) {
                saveCureentTime = ((BaseAllImageEntity) chosenModel.observableField.get()).getTime().getTime();
            }
            if (chosenModel == childModel) {
                removeViewModel = chosenModel;
            }
        }

        if (removeViewModel != null) {
            mChooseList.remove(removeViewModel);
        } else {
            mChooseList.add(childModel);
        }

        // Tells the screen whether at least one item is chosen, e.g. so the delete action can
        // follow it.
        viewModel.allChooseListener.setValue(!mChooseList.isEmpty());

        // All-chosen is decided by size alone, e.g. with 3 children the third pick gives 3 == 3
        // and sets true, and removing one gives 2 != 3 and sets false.
        if (mChooseList.size() == observableList.size()) {
            viewModel.isAllChoose.set(true);
        } else {
            viewModel.isAllChoose.set(false);
        }
    }

    /**
     * Choosing all clears the list first, so repeated calls never hold duplicates. Unchoosing
     * unticks only the members of the chosen list before clearing it. The screen's isAllChoose
     * flag is left for the caller to set.
     */
    void chooseOrUnChooseAllList(boolean isAllChoose) {
        if (isAllChoose) {
            this.mChooseList.clear();
            for (BaseOtherImageItemChildModel childModel : observableList) {
                childModel.isCheck.set(true);
                this.mChooseList.add(childModel);
            }
        } else {
            for (BaseOtherImageItemChildModel childModel : mChooseList) {
                childModel.isCheck.set(false);
            }
            this.mChooseList.clear();
        }
    }

    ObservableList<BaseOtherImageItemChildModel> getmChooseList() {
        return mChooseList;
    }

    /**
     * Clearing here is consistent with the children, because setIsShowChoose also sets every
     * child's isCheck to false.
     */
    public void isShowChoose(boolean isShow) {
        this.mChooseList.clear();
        for (BaseOtherImageItemChildModel model : observableList) {
            model.setIsShowChoose(isShow);
        }
    }

    /**
     * Old children are dropped first, so any earlier check state is lost with them; each entity
     * gets a new child bound to this page.
     */
    void loadData(List<? extends BaseEntity> list) {
        observableList.clear();
        if (list == null || list.isEmpty()) {
            visible.set(false);
            return;
        }

        visible.set(true);
        for (BaseEntity entity : list) {
            observableList.add(new BaseOtherImageItemChildModel(viewModel, entity, this));
        }
    }
}
