/*
 * Wraps one dictionary for a list row and forwards the row's actions to the parent
 * EnglishDictionaryModel.
 */
package cn.milalia.jj_print.ui.english.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;

public class EnglishDictionaryItemModel extends ItemViewModel<EnglishDictionaryModel> {
    public ObservableField<EnglishDictionaryBean> observableField =new ObservableField<>();
    public EnglishDictionaryItemModel(@NonNull EnglishDictionaryModel viewModel, EnglishDictionaryBean dictionaryBean) {
        super(viewModel);
        observableField.set(dictionaryBean);
    }

    /**
     * Records the chosen dictionary before setting changeState, so observers of changeState can
     * already read onItemChoose.
     */
    public void setOnItemClick(){
        viewModel.onItemChoose.set(observableField.get());
        viewModel.changeState.setValue(true);
    }

    /**
     * Casts the parent model and asks it to open the collected words of this dictionary.
     */
    public void jumpCollectList(){
        ((EnglishDictionaryModel) viewModel).collectJump(observableField.get());
    }


}
