/*
 * Declares the view references and the item model slot for the dictionary item layout. A concrete
 * subclass supplies setItemModel and the code that writes the views. The static inflate and bind
 * entry points resolve item_english_dictionary_layout through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind, and cast the result to this type. The overloads without a component
 * parameter pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.model.EnglishDictionaryItemModel;

public abstract class ItemEnglishDictionaryLayoutBinding extends ViewDataBinding {
    public final FrameLayout layoutBase;
    public final RelativeLayout layoutItemBg;
    public final ImageView image;
    public final TextView textName;
    protected EnglishDictionaryItemModel mItemModel;

    /**
     * localFieldCount is the number of observables the subclass tracks. The four views come from
     * the subclass's bindings array.
     */
    protected ItemEnglishDictionaryLayoutBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        android.widget.ImageView image,
        android.widget.FrameLayout layoutBase,
        android.widget.RelativeLayout layoutItemBg,
        android.widget.TextView textName
    ) {
        super(bindingComponent, root, localFieldCount);
            this.layoutBase = layoutBase;
            this.layoutItemBg = layoutItemBg;
            this.image = image;
            this.textName = textName;
    }

    /**
     * Binds an already-inflated view of this layout using the default binding component.
     */
    public static ItemEnglishDictionaryLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEnglishDictionaryLayoutBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEnglishDictionaryLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last model given to setItemModel, or null before any was set.
     */
    public EnglishDictionaryItemModel getItemModel() {
        return mItemModel;
    }

    /**
     * Implementations store the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setItemModel(EnglishDictionaryItemModel itemModel);

    @Deprecated
    public static ItemEnglishDictionaryLayoutBinding inflate(
        android.view.LayoutInflater inflater,
        android.view.ViewGroup parent,
        boolean attachToParent,
        java.lang.Object bindingComponent
    ) {
        // The cast holds only when the inflated layout is item_english_dictionary_layout, since
        // inflateInternal returns the binding class registered for that layout.
        return (ItemEnglishDictionaryLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_english_dictionary_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ItemEnglishDictionaryLayoutBinding inflate(
        android.view.LayoutInflater inflater,
        java.lang.Object bindingComponent
    ) {
        return (ItemEnglishDictionaryLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_english_dictionary_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemEnglishDictionaryLayoutBinding bind(
        android.view.View view,
        java.lang.Object bindingComponent
    ) {
        // Binds an existing view to this layout's binding. The view must have been inflated from
        // item_english_dictionary_layout.
        return (ItemEnglishDictionaryLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_english_dictionary_layout);
    }

}
