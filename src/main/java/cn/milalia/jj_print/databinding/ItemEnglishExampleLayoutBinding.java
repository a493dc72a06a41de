/*
 * Declares the two text views of the example item layout, textEn and textCn, and the
 * EnglishItemExampleModel slot. A concrete subclass implements setExampleModel and the code that
 * writes the views. The static inflate and bind methods resolve item_english_example_layout
 * through ViewDataBinding and cast to this type. The overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.model.EnglishItemExampleModel;

public abstract class ItemEnglishExampleLayoutBinding extends ViewDataBinding {
    public final TextView textEn;
    public final TextView textCn;
    protected EnglishItemExampleModel mExampleModel;

    /**
     * The parameters come in the order textCn then textEn, while the fields are assigned by name.
     * A subclass must pass the views in that same order, or the two fields swap.
     */
    protected ItemEnglishExampleLayoutBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        android.widget.TextView textCn,
        android.widget.TextView textEn
    ) {
        super(bindingComponent, root, localFieldCount);
            this.textEn = textEn;
            this.textCn = textCn;
    }

    /**
     * Binds an existing view of this layout using the default binding component.
     */
    public static ItemEnglishExampleLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEnglishExampleLayoutBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned binding's root is not attached anywhere.
     */
    public static ItemEnglishExampleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last model given to setExampleModel, or null before any was set.
     */
    public EnglishItemExampleModel getExampleModel() {
        return mExampleModel;
    }

    /**
     * Implementations store the model and schedule a rebind of the two text views.
     */
    public abstract void setExampleModel(EnglishItemExampleModel exampleModel);

    @Deprecated
    public static ItemEnglishExampleLayoutBinding inflate(
        android.view.LayoutInflater inflater,
        android.view.ViewGroup parent,
        boolean attachToParent,
        java.lang.Object bindingComponent
    ) {
        // The cast holds only when item_english_example_layout is registered to a subclass of this
        // type.
        return (ItemEnglishExampleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_english_example_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ItemEnglishExampleLayoutBinding inflate(
        android.view.LayoutInflater inflater,
        java.lang.Object bindingComponent
    ) {
        return (ItemEnglishExampleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_english_example_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemEnglishExampleLayoutBinding bind(
        android.view.View view,
        java.lang.Object bindingComponent
    ) {
        // The view passed in must have been inflated from item_english_example_layout.
        return (ItemEnglishExampleLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_english_example_layout);
    }

}
