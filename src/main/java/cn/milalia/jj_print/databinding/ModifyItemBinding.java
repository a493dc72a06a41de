/*
 * Declares the binding type for the item_modify_error_label layout, exposing its tag flow layout
 * and its description and title text views. It also holds the ModifyErrorLabelItemModel variable.
 * The concrete subclass implements the setter, and the static helpers inflate or bind the layout
 * through ViewDataBinding. The short forms of those helpers use DataBindingUtil's default
 * component.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelItemModel;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

public abstract class ModifyItemBinding extends ViewDataBinding {
    public final FlowLayout layoutScreenTag;
    public final TextView textDes;
    public final TextView textTitle;
    protected ModifyErrorLabelItemModel mModifyItemModel;
    /**
     * The three views are supplied already cast by the subclass from its binding array.
     * localFieldCount sizes the observable registrations.
     */
    protected ModifyItemBinding(Object bindingComponent, View root
        , int localFieldCount
        , cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout layoutScreenTag
        , android.widget.TextView textDes
        , android.widget.TextView textTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutScreenTag = layoutScreenTag;
        this.textDes = textDes;
        this.textTitle = textTitle;
    }
    /**
     * Abstract so the subclass can mark its dirty flag and schedule a rebind. getModifyItemModel
     * returns the last value stored, which is null until one is set.
     */
    public abstract void setModifyItemModel(ModifyErrorLabelItemModel ModifyItemModel);

    public ModifyErrorLabelItemModel getModifyItemModel() {
        return mModifyItemModel;
    }

    public static ModifyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, leaving the caller to place the root view.
     */
    public static ModifyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModifyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ModifyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_modify_error_label, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ModifyItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ModifyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_modify_error_label, null, false, bindingComponent);
    }

    /**
     * The deprecated variants take an explicit binding component, and all three use the
     * item_modify_error_label resource.
     */
    @Deprecated
    public static ModifyItemBinding bind(View view, Object bindingComponent) {
        return (ModifyItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_modify_error_label);
    }
}
