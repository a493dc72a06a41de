/*
 * A row model for one word in the word list. It keeps the word bean, the show-more and read flags,
 * the collected state and one child model per meaning. Taps are passed to the parent EnglishModel.
 * The collected state changes only after the parent's server call reports success, and it is then
 * written back into the shared bean and reported to the parent's listener.
 */
package cn.milalia.jj_print.ui.english.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.EnglishBean;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.utils.ToastUtils;

public class EnglishItemModel extends ItemViewModel<EnglishModel> {
    public ObservableField<EnglishBean.ContentBean> observableField = new ObservableField<>();
    public ObservableField<Boolean> showMoreInfo = new ObservableField<>();
    /**
     * Mirrors the bean's isCollect field, where 1 means collected; the two are kept in step by
     * onCollect and by EnglishModel.changeItemStatus.
     */
    public ObservableField<Boolean> isCollect = new ObservableField<>();
    public ObservableField<Boolean> isReadInfo = new ObservableField<>();
    public ObservableList<EnglishItemMeanModel> observableList = new ObservableArrayList();
    public ItemBinding<EnglishItemMeanModel> itemBinding = ItemBinding.of(BR.meanModel, R.layout.item_english_mean_layout);

    public EnglishItemModel(EnglishModel viewModel, EnglishBean.ContentBean contentBean, boolean needMoreInfo, boolean isRead) {
        super(viewModel);
        observableField.set(contentBean);
        showMoreInfo.set(needMoreInfo);
        isReadInfo.set(isRead);
        isCollect.set(contentBean.getIsCollect() == 1);
        // A null meaning list leaves the child list empty instead of failing.
        if (contentBean.getEnMeaningEntityList() != null)
            for (EnglishBean.ContentBean.EnMeaningEntityListBean bean : contentBean.getEnMeaningEntityList()) {
                observableList.add(new EnglishItemMeanModel(viewModel, bean));
            }
    }


    public boolean isRead(){
        // Never null here, because the constructor always sets it from a primitive boolean.
        return isReadInfo.get();
    }

    public void jumpToDetails() {
        viewModel.jumpDetails(EnglishItemModel.this);
    }

    public void showMoreInfo(boolean show) {
        showMoreInfo.set(show);
    }


    /**
     * The toggle runs only inside the callback, which EnglishModel.collect invokes only for an ok
     * response, so failed requests leave both the flag and the bean untouched.
     */
    public BindingCommand onCollect = new BindingCommand(() -> {
        viewModel.collect(this, () -> {
            isCollect.set(!isCollect.get());
            observableField.get().setIsCollect(isCollect.get() ? 1 : 0);
            if (isCollect.get()) {
                ToastUtils.showShortSafe(R.string.toast_collect_success);
            } else {
                ToastUtils.showShortSafe(R.string.toast_collect_fail);
            }
            // Passes the updated bean on so other screens that hold the same word can sync it.
            viewModel.changeBeanStatus(observableField.get());
        });
    });
}
