/*
 * Abstract base for the binding of item_error_boosk_screen_layout, exposing its FlowLayout of
 * tags, its description TextView and its title TextView, plus a bindable
 * ErrorBooksScreenItemModel. All inflate and bind overloads call ViewDataBinding with this layout
 * id; those without a component use DataBindingUtil.getDefaultComponent(). A subclass passes the
 * three views into the constructor and implements setScreenItemModel.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenItemModel;
import cn.milalia.jj_print.widget.flowlayoutlibrary.FlowLayout;

public abstract class ItemErrorBooskScreenLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FlowLayout layoutScreenTag;
    @NonNull
    public final TextView textDes;
    @NonNull
    public final TextView textTitle;
    @Bindable
    protected ErrorBooksScreenItemModel mScreenItemModel;

    protected ItemErrorBooskScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FlowLayout layoutScreenTag, TextView textDes, TextView textTitle
    ) {
        // The view fields are final and set only here, from the views the subclass found in its
        // binding slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutScreenTag = layoutScreenTag;
        this.textDes = textDes;
        this.textTitle = textTitle;
    }


    @NonNull
    public static ItemErrorBooskScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemErrorBooskScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemErrorBooskScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for this layout id being an
        // ItemErrorBooskScreenLayoutBinding.
        return (ItemErrorBooskScreenLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_error_boosk_screen_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemErrorBooskScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemErrorBooskScreenLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_error_boosk_screen_layout, null, false, component);
    }

    public static ItemErrorBooskScreenLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemErrorBooskScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating a new one.
        return (ItemErrorBooskScreenLayoutBinding)bind(component, view, R.layout.item_error_boosk_screen_layout);
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setScreenItemModel(@Nullable ErrorBooksScreenItemModel ScreenItemModel);
    public ErrorBooksScreenItemModel getScreenItemModel() {
        return mScreenItemModel;
    }

}
