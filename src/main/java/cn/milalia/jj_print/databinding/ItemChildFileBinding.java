/*
 * Declares the binding type for a child file list item, R.layout.item_child_file_layout. It
 * exposes a checkbox, an image view and the base LinearLayout, plus one bindable
 * ItemChildFileModel variable. The concrete binding writes that variable through the abstract
 * setItemChild, and getItemChild reads it back. The static factories delegate from the
 * default-component overloads to inflateInternal or bind, always with the fixed layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.docment.model.ItemChildFileModel;

public abstract class ItemChildFileBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkChoose;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layoutBase;

    /**
     * Holds the model that the concrete binding reads in executeBindings, and is null until
     * setItemChild is called.
     */
    @Bindable
    protected ItemChildFileModel mItemChild;

    /**
     * Parameters are alphabetical by field name: checkbox, image, then the base layout.
     */
    protected ItemChildFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkChoose, ImageView imageView, LinearLayout layoutBase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkChoose = checkChoose;
        this.imageView = imageView;
        this.layoutBase = layoutBase;
    }

    /**
     * The concrete binding implements this setter; in ItemChildFileBindingImpl it also marks the
     * binding dirty and requests a rebind.
     */
    public abstract void setItemChild(@Nullable ItemChildFileModel ItemChild);

    @Nullable
    public ItemChildFileModel getItemChild() {
        return mItemChild;
    }

    @NonNull
    public static ItemChildFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the result to root only when root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached item view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChildFileBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from item_child_file_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChildFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id decides the XML, and the generic argument only sets the result type.
        return ViewDataBinding.<ItemChildFileBinding>inflateInternal(inflater, R.layout.item_child_file_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChildFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the item is never attached.
        return ViewDataBinding.<ItemChildFileBinding>inflateInternal(inflater, R.layout.item_child_file_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemChildFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to item_child_file_layout.
        return (ItemChildFileBinding)bind(component, view, R.layout.item_child_file_layout);
    }
}
