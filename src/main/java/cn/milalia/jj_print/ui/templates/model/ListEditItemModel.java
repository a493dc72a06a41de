/*
 * Item view model for one text row of the list editor. It holds the row's ListTextParams and the
 * parent ListParamsEntity for binding. Click and long-click events are forwarded by position to
 * ListEditModel.
 */
package cn.milalia.jj_print.ui.templates.model;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.listParams.ListTextParams;

public class ListEditItemModel extends ItemViewModel<ListEditModel> {

    public ObservableField<ListTextParams> listTextParams = new ObservableField<>();

    public ObservableField<ListParamsEntity> listParamsEntity = new ObservableField<>();

    /**
     * Package-private, so rows are created only from this package, as ListEditModel does.
     */
    ListEditItemModel(ListEditModel viewModel, ListTextParams listTextParams,ListParamsEntity listParamsEntity) {
        super(viewModel);
        this.listTextParams.set(listTextParams);
        this.listParamsEntity.set(listParamsEntity);
    }

    public ListEditModel getParentModel() {
        return viewModel;
    }

    /**
     * position is the adapter position, and it is used as an index into the parent's
     * observableList.
     */
    public void onClick(int position){
        viewModel.onItemClick(position);
    }

    /**
     * Forwards to the parent, which asks the view to confirm deletion of this position.
     */
    public void onLongClick(int position) {
        viewModel.onItemLongClick(position);
    }

}
