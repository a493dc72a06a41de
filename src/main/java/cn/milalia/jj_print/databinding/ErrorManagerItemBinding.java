/*
 * Base binding for the item_error_book_manager_layout row. It holds the row's views and the
 * bindable item model, and its static inflate and bind methods build instances of this type for
 * that layout. A subclass supplies the model setter and the rebind logic. The inflate and bind
 * overloads without a component parameter pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookItemModel;

public abstract class ErrorManagerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBg;
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final RelativeLayout layoutAdd;
    @NonNull
    public final RelativeLayout layoutNormal;
    @NonNull
    public final RelativeLayout layoutParent;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNum;
    @NonNull
    public final TextView textOne;
    /**
     * Written by the subclass setter and read back by getErrorItemModel; it may be null.
     */
    @Bindable
    protected ErrorBookItemModel mErrorItemModel;
    /**
     * _localFieldCount tells the base class how many observable registration slots the subclass
     * uses.
     */
    protected ErrorManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageBg
        , ImageView imageDelete
        , RelativeLayout layoutAdd
        , RelativeLayout layoutNormal
        , RelativeLayout layoutParent
        , TextView textName
        , TextView textNum
        , TextView textOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBg = imageBg;
        this.imageDelete = imageDelete;
        this.layoutAdd = layoutAdd;
        this.layoutNormal = layoutNormal;
        this.layoutParent = layoutParent;
        this.textName = textName;
        this.textNum = textNum;
        this.textOne = textOne;
    }
    /**
     * Implementations store the model and then schedule a rebind so the row's texts and long-click
     * command follow it.
     */
    public abstract void setErrorItemModel(@Nullable ErrorBookItemModel ErrorItemModel);
    @Nullable
    public ErrorBookItemModel getErrorItemModel() {
        return mErrorItemModel;
    }
    @NonNull
    public static ErrorManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErrorManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErrorManagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ErrorManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed row layout and returns its binding; with attachToRoot false the new
        // view is not added to root.
        return ViewDataBinding.<ErrorManagerItemBinding>inflateInternal(inflater, R.layout.item_error_book_manager_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ErrorManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view, without layout params from
        // any parent.
        return ViewDataBinding.<ErrorManagerItemBinding>inflateInternal(inflater, R.layout.item_error_book_manager_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ErrorManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which layout the given view must come from.
        return (ErrorManagerItemBinding)bind(component, view, R.layout.item_error_book_manager_layout);
    }
}
