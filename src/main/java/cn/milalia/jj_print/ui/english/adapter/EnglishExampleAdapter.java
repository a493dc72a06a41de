package cn.milalia.jj_print.ui.english.adapter;

import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.orhanobut.logger.Logger;

/**
 * 词义例句
 */
public class EnglishExampleAdapter extends BindingRecyclerViewAdapter {
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Logs at error level on every bind. All binding work is left to the base class.
        Logger.e("-------------->EnglishExampleAdapter");
    }
}
