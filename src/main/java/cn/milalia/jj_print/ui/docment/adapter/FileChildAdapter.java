/*
 * RecyclerView adapter for child file items that keeps the library's default binding of each item
 * to its layout variable, then casts the item and binding to the child file model and its
 * generated binding class.
 */
package cn.milalia.jj_print.ui.docment.adapter;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.databinding.ItemChildFileBinding;
import cn.milalia.jj_print.ui.docment.model.ItemChildFileModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class FileChildAdapter extends BindingRecyclerViewAdapter {
    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, Object item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // Both casts throw ClassCastException if the adapter is fed items or layouts of another
        // type.
        ItemChildFileModel itemChildFileModel = (ItemChildFileModel) item;
        ItemChildFileBinding bindView = (ItemChildFileBinding) binding;
    }
}
