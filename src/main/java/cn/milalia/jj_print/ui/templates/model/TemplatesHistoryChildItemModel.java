/*
 * Wraps one saved mould entity as a row in a history list and decides what a tap on it does. While
 * choose mode is on, a tap flips the row's check flag and asks the owning
 * TemplatesHistoryItemModel to toggle the row in its chosen list. Otherwise the tap opens the
 * details screen for the entity.
 */
package cn.milalia.jj_print.ui.templates.model;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.company.lib.base.ItemViewModel;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.ui.templates.TemplatesDetailsActivity;
import cn.milalia.jj_print.utils.DateUtils;

import cn.company.lib.binding.command.BindingAction;
import cn.company.lib.binding.command.BindingCommand;
import com.orhanobut.logger.Logger;

public class TemplatesHistoryChildItemModel extends ItemViewModel<BaseTemplatesHistoryModel> {

    public ObservableField<BaseMouldEntity> observableField=new ObservableField<>();
    public ObservableField<Boolean> isShowChoose = new ObservableField<>();
    public ObservableField<Boolean> isCheck = new ObservableField<>();
    private TemplatesHistoryItemModel model;


    TemplatesHistoryChildItemModel(BaseTemplatesHistoryModel viewModel, BaseMouldEntity entity,TemplatesHistoryItemModel itemModel) {
        super(viewModel);
        observableField.set(entity);
        isShowChoose.set(false);
        isCheck.set(false);
        model=itemModel;
    }

   /**
    * Any change of choose mode also clears the check, so rows enter or leave selection unchecked;
    * the parent's isShowChoose clears its chosen list at the same time.
    */
   public void setIsShowChoose(boolean isShow){
       isShowChoose.set(isShow);
       isCheck.set(false);
   }

    public BindingCommand onClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Logger.e("-----------ItemChildFileModel--------->" + DateUtils.dateToString2(observableField.get().getTime()));
            if(isShowChoose.get()){
                isCheck.set(!isCheck.get());
                model.addOrRemoveItem(TemplatesHistoryChildItemModel.this);
            }else {
                // The whole entity is passed to the details screen under the "key_entity" key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_entity", observableField.get());
                viewModel.startActivity(TemplatesDetailsActivity.class, bundle);
            }
        }
    });

}
