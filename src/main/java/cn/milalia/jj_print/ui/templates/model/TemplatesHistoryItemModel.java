/*
 * Holds the rows of one history group and the subset the user has chosen. loadData builds one
 * child row per entity and hides the group when there are none. Child taps call addOrRemoveItem,
 * which toggles a row's selection and pushes the "any chosen" and "all chosen" flags to the shared
 * BaseTemplatesHistoryModel. isShowChoose and chooseOrUnChooseAllList empty or fill the chosen
 * list and set each row's check flag to match.
 */
package cn.milalia.jj_print.ui.templates.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;

import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TemplatesHistoryItemModel extends ItemViewModel<BaseTemplatesHistoryModel> {

    public ObservableList<TemplatesHistoryChildItemModel> observableList = new ObservableArrayList<>();
    public ItemBinding<TemplatesHistoryChildItemModel> itemBinding =
            ItemBinding.of(BR.itemTemplatesHisModel, R.layout.item_templates_history);

    public ObservableField<Boolean> visible = new ObservableField<>();
    /**
     * Rows the user has picked; each row's isCheck flag is expected to mirror whether it is in
     * this list.
     */
    private ObservableList<TemplatesHistoryChildItemModel> mChooseList = new ObservableArrayList<>();


    TemplatesHistoryItemModel(BaseTemplatesHistoryModel viewModel) {
        super(viewModel);
        visible.set(true);
    }

    /**
     * 新增或者删除item
     */
    void addOrRemoveItem(TemplatesHistoryChildItemModel model) {
        // Rows are matched by the entity's timestamp in milliseconds, not by reference; if several
        // chosen rows share that time, the loop keeps the last one found, and only that one is
        // removed.
        long time = model.observableField.get().getTime().getTime();
        TemplatesHistoryChildItemModel matchedModel = null;
        Iterator<TemplatesHistoryChildItemModel> iterator = mChooseList.iterator();
        while (iterator.hasNext()) {
            TemplatesHistoryChildItemModel chosenModel = iterator.next();
            if (chosenModel.observableField.get().getTime().getTime() == time) {
                matchedModel = chosenModel;
            }
        }
        if (matchedModel != null) {
            mChooseList.remove(matchedModel);
        } else {
            mChooseList.add(model);
        }
        // Example: with three rows and none chosen, one tap adds a row, so allChooseListener gets
        // true and isAllChoose false (1 is not 3); after the third tap both sizes are 3 and
        // isAllChoose becomes true.
        viewModel.allChooseListener.setValue((!mChooseList.isEmpty()));
        if (mChooseList.size() == observableList.size())
            viewModel.isAllChoose.set(true);
        else
            viewModel.isAllChoose.set(false);
    }


    /**
     * Choosing all rebuilds the list from every row instead of appending, so no row is added
     * twice; neither branch updates the parent's allChooseListener or isAllChoose.
     */
    void chooseOrUnChooseAllList(boolean isCheckAll) {
        if (isCheckAll) {
            mChooseList.clear();
            for (TemplatesHistoryChildItemModel itemModel : observableList) {
                itemModel.isCheck.set(true);
                mChooseList.add(itemModel);
            }
        } else {
            Iterator<TemplatesHistoryChildItemModel> iterator = mChooseList.iterator();
            while (iterator.hasNext()) {
                TemplatesHistoryChildItemModel model = iterator.next();
                model.isCheck.set(false);
            }
            mChooseList.clear();
        }
    }



    ObservableList<TemplatesHistoryChildItemModel> getmChooseList() {
        return mChooseList;
    }


    void loadData(List<? extends BaseMouldEntity> list) {
        observableList.clear();
        if (list != null && !list.isEmpty()) {
            visible.set(true);
            for (BaseMouldEntity entity : list) {
                observableList.add(new TemplatesHistoryChildItemModel(viewModel, entity,TemplatesHistoryItemModel.this));
            }
        } else {
            visible.set(false);
        }
    }

    public void isShowChoose(boolean isShowChoose) {
        mChooseList.clear();
        for (TemplatesHistoryChildItemModel itemChildFileModel : observableList) {
            itemChildFileModel.setIsShowChoose(isShowChoose);
        }
    }
}
