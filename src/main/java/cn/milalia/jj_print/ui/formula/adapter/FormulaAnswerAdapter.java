/*
 * Attaches a new FormulaAnswerChildAdapter to each formula row after the library binds the item,
 * so every row's nested list gets its own adapter.
 */
package cn.milalia.jj_print.ui.formula.adapter;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.FormulaItemBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class FormulaAnswerAdapter extends BindingRecyclerViewAdapter {
    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes,  int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        FormulaItemBinding itemBinding = (FormulaItemBinding) binding;
        // A new child adapter is created on every bind, including when a recycled row is bound
        // again.
        itemBinding.setAdapter(new FormulaAnswerChildAdapter());


    }
}
