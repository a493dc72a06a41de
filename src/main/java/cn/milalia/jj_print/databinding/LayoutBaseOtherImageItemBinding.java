/*
 * Declares typed handles for the views of layout_base_other_image_item. These are a RecyclerView
 * for child items and an empty-state placeholder made of a layout, an image and a text view. It
 * also declares two optional variables: an OtherImageHistoryAdapter and a BaseOtherImageItemModel.
 * The static inflate and bind overloads all resolve to that one layout resource and return the
 * runtime's binding cast to this type. A subclass implements both setters and writes the protected
 * fields that the getters return.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.otherImge.adapter.OtherImageHistoryAdapter;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemModel;

public abstract class LayoutBaseOtherImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageEmpty;
    @NonNull
    public final RecyclerView layoutChildList;
    @NonNull
    public final RelativeLayout layoutEmpty;
    @NonNull
    public final TextView textEmpty;
    /**
     * Written by the subclass's setAdapter. It stays null until an adapter is set.
     */
    @Nullable
    protected OtherImageHistoryAdapter mAdapter;
    /**
     * Written by the subclass's setItemModel. Its fields supply the list, the item binding and the
     * visibility flag that the subclass binds.
     */
    @Nullable
    protected BaseOtherImageItemModel mItemModel;

    /**
     * The four views arrive already cast and are stored as they are. _localFieldCount tells the
     * base class how many observable slots to track.
     */
    protected LayoutBaseOtherImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageEmpty
            , RecyclerView layoutChildList
            , RelativeLayout layoutEmpty
            , TextView textEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageEmpty = imageEmpty;
        this.layoutChildList = layoutChildList;
        this.layoutEmpty = layoutEmpty;
        this.textEmpty = textEmpty;
    }

    @NonNull
    public static LayoutBaseOtherImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The parent and attach flag pass through to inflateInternal
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBaseOtherImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBaseOtherImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate variants finish here or in the next overload with the same layout id.
        return inflateInternal(inflater, R.layout.layout_base_other_image_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutBaseOtherImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root in
        // a view tree itself.
        return inflateInternal(inflater, R.layout.layout_base_other_image_item, null, false, component);
    }

    public static LayoutBaseOtherImageItemBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBaseOtherImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view's layout maps to this binding type.
        return (LayoutBaseOtherImageItemBinding) bind(component, view, R.layout.layout_base_other_image_item);
    }

    /**
     * The implementation decides whether assigning an adapter triggers a rebind.
     */
    public abstract void setAdapter(@Nullable OtherImageHistoryAdapter Adapter);

    public abstract void setItemModel(@Nullable BaseOtherImageItemModel ItemModel);

    @Nullable
    public OtherImageHistoryAdapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public BaseOtherImageItemModel getItemModel() {
        return mItemModel;
    }

}
