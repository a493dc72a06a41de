/*
 * Binds each nested answer row and picks a smaller font for long names.
 */
package cn.milalia.jj_print.ui.formula.adapter;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.FormulaChildBinding;
import cn.milalia.jj_print.ui.formula.model.item.FormulaAnsweritemChildModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class FormulaAnswerChildAdapter extends BindingRecyclerViewAdapter {
    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes,  int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        FormulaAnsweritemChildModel model = (FormulaAnsweritemChildModel) item;
        FormulaChildBinding itemBinding = (FormulaChildBinding) binding;
        // Names longer than five characters get size 10 and the rest get 12 (sp, the default unit
        // of setTextSize); a six-character name gives 10. The item must be a
        // FormulaAnsweritemChildModel whose field value and name are non-null, or this throws.
        if (model.observableField.get().getName().length() > 5) {
            itemBinding.textName.setTextSize(10F);
        } else {
            itemBinding.textName.setTextSize(12F);
        }


    }
}
