/*
 * Backs one feedback list row: it holds the entry bean and the row's selection-mode and checked
 * flags, and exposes onClick for the layout. In selection mode a click hands this item to the
 * parent view model's addOrRemove. Otherwise it opens FeedBackDetailsActivity with the entry id
 * under "id", the key that page reads.
 */
package cn.milalia.jj_print.ui.problem;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.FeedbackListBean;

import cn.company.lib.binding.command.BindingCommand;

public class FeedbackListItemModel extends ItemViewModel<FeedbackListViewModel> {

    public ObservableField<Boolean> isChooseVisivle = new ObservableField<>();
    public ObservableField<Boolean> isChecked = new ObservableField<Boolean>();
    public ObservableField<FeedbackListBean.ListBean> observableField = new ObservableField<>();
    public BindingCommand onClick;

    public FeedbackListItemModel(FeedbackListViewModel baseViewModel, FeedbackListBean.ListBean bean, boolean isShowChoose, boolean isChecked) {
        super(baseViewModel);
        // The command reads the fields when clicked, not when built, so setting them after this
        // line is fine.
        onClick = new BindingCommand(() -> {
            if (isChooseVisivle.get()) {
                viewModel.addOrRemove(this);
            } else {

                Bundle bundle = new Bundle();
                bundle.putInt("id", observableField.get().getId());
                viewModel.startActivity(FeedBackDetailsActivity.class, bundle);

            }
        });
        observableField.set(bean);
        isChooseVisivle.set(isShowChoose);
        this.isChecked.set(isChecked);
    }

}
