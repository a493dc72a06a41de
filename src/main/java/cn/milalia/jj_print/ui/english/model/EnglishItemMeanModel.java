/*
 * Wraps a single meaning entry of a word in an observable so its list layout can bind to it;
 * EnglishItemModel creates one for each meaning.
 */
package cn.milalia.jj_print.ui.english.model;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseViewModel;
import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.EnglishBean;

public class EnglishItemMeanModel extends ItemViewModel<BaseViewModel> {
    public ObservableField<EnglishBean.ContentBean.EnMeaningEntityListBean> observableField = new ObservableField<>();

    public EnglishItemMeanModel(BaseViewModel viewModel, EnglishBean.ContentBean.EnMeaningEntityListBean bean) {
        super(viewModel);
        observableField.set(bean);
    }
}
