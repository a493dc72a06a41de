/*
 * Item view model bound to BaseTemplatesHistoryModel, with no state of its own.
 */
package cn.milalia.jj_print.ui.templates.model;

import cn.company.lib.base.ItemViewModel;

public class ListHistoryModel extends ItemViewModel<BaseTemplatesHistoryModel> {

    public ListHistoryModel(BaseTemplatesHistoryModel viewModel) {
        super(viewModel);
    }

}
