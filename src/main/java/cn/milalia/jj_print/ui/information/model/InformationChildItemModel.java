/*
 * One row in an information list: it holds the entry bean and observable flags for selection mode,
 * the checked state and the unread marker. Taps are routed to the owning InformationItemModel,
 * which either toggles the row in its chosen list or marks the row read and opens its details.
 */
package cn.milalia.jj_print.ui.information.model;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.InformationBean;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;

public class InformationChildItemModel extends ItemViewModel<InformationModel> {

    //条目信息
    public ObservableField<InformationBean.ContentBean> observableField = new ObservableField<>();
    //是否要展示选择器
    public ObservableField<Boolean> isShowChoose = new ObservableField<>();
    //是否选中
    public ObservableField<Boolean> isCheck = new ObservableField<>();
    //是否显示已读或未读文字
    public ObservableField<Boolean> showUnReadPoint = new ObservableField<>();
    private InformationItemModel informationItemModel;

    /**
     * In selection mode a tap flips isCheck and then lets the owner add or remove this row from
     * its chosen list; otherwise the owner handles it as an open-details tap.
     */
    public BindingCommand onClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isShowChoose.get()) {
                isCheck.set(!isCheck.get());
                informationItemModel.addOrRemoveItem(InformationChildItemModel.this);
            } else {
                informationItemModel.clickItemJump(InformationChildItemModel.this);
            }
        }
    });

    public InformationChildItemModel(InformationModel viewModel
            , InformationItemModel item
            , InformationBean.ContentBean bean) {
        super(viewModel);
        observableField.set(bean);
        isShowChoose.set(false);
        isCheck.set(false);
        informationItemModel = item;
        // A red count of 0 means unread, so the marker is shown; the owner sets the count to 1
        // once a read request succeeds.
        showUnReadPoint.set(bean.getRedCount() == 0);
    }

    public void setIsShowChoose(boolean b) {
        // Switching mode always clears the check mark; the owner clears its chosen list on its
        // own.
        isShowChoose.set(b);
        isCheck.set(false);
    }
}
