/*
 * Declares the binding type for the activity_modify_error_label layout. It exposes the save
 * button, the recycler view and the left text view as public fields, and holds the adapter and
 * screen model variables. Storing either variable is left to the concrete subclass. The static
 * inflate and bind helpers create or attach an instance through ViewDataBinding using that layout
 * resource.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.adapter.ModifyErrorLabelAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ModifyErrorLabelModel;

public abstract class ModifyErrorLabelBinding extends ViewDataBinding {
    public final TextView buttonSave;
    public final RecyclerView layoutRecyclerView;
    public final TextView textLeft;
    protected ModifyErrorLabelAdapter mAdapter;
    protected ModifyErrorLabelModel mModifyLabelModel;
    /**
     * localFieldCount is the number of observable registration slots the subclass needs. The three
     * views arrive already cast from the subclass's binding array.
     */
    protected ModifyErrorLabelBinding(Object bindingComponent, View root
        , int localFieldCount
        , android.widget.TextView buttonSave
        , androidx.recyclerview.widget.RecyclerView layoutRecyclerView
        , android.widget.TextView textLeft
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSave = buttonSave;
        this.layoutRecyclerView = layoutRecyclerView;
        this.textLeft = textLeft;
    }
    /**
     * Abstract so the concrete binding can record the change in its own dirty flags. getAdapter
     * returns the last value stored, or null before any call.
     */
    public abstract void setAdapter(ModifyErrorLabelAdapter Adapter);

    public ModifyErrorLabelAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setModifyLabelModel(ModifyErrorLabelModel ModifyLabelModel);

    public ModifyErrorLabelModel getModifyLabelModel() {
        return mModifyLabelModel;
    }

    /**
     * These short overloads pass DataBindingUtil's default component to the deprecated variants
     * below.
     */
    public static ModifyErrorLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static ModifyErrorLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ModifyErrorLabelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModifyErrorLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ModifyErrorLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_error_label, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ModifyErrorLabelBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ModifyErrorLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_error_label, null, false, bindingComponent);
    }

    @Deprecated
    public static ModifyErrorLabelBinding bind(View view, Object bindingComponent) {
        // Attaches to a view already inflated from the same layout instead of inflating a new one.
        return (ModifyErrorLabelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_modify_error_label);
    }
}
