/*
 * Gives typed access to the views of the item_pic_edit_bottom layout, used for one entry of the
 * picture edit screen's bottom list. It holds one bindable variable, the
 * PictureEditBottomItemModel for that entry. The static inflate and bind methods either inflate
 * that layout or attach to an existing view, with the overloads that take no component passing
 * DataBindingUtil's default component. The setter is abstract so the subclass can flag the change
 * and schedule a rebind.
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
import cn.milalia.jj_print.ui.picture.model.PictureEditBottomItemModel;

public abstract class PicItemBottomBinding extends ViewDataBinding {
    /**
     * The view references are final and assigned once in the constructor from the subclass's
     * mapped view array.
     */
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final RelativeLayout layoutBase;
    @NonNull
    public final TextView textAdd;
    /**
     * Written only through setItemPicBottom; null is allowed and results in the bound text having
     * no value.
     */
    @Bindable
    protected PictureEditBottomItemModel mItemPicBottom;

    /**
     * The views arrive in a fixed order that must match the slots the subclass reads from its
     * bindings array.
     */
    protected PicItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imageTop, RelativeLayout layoutBase, TextView textAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTop = imageTop;
        this.layoutBase = layoutBase;
        this.textAdd = textAdd;
    }

    /**
     * Implementations must store the model and mark it dirty; storing the field alone would leave
     * the item view unchanged.
     */
    public abstract void setItemPicBottom(@Nullable PictureEditBottomItemModel itemPicBottom);

    @Nullable
    public PictureEditBottomItemModel getItemPicBottom() {
        return mItemPicBottom;
    }

    @NonNull
    public static PicItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root view to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PicItemBottomBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object _bindingComponent) {
        // A null root with attachToRoot false means no parent layout params are applied during
        // inflation.
        return (PicItemBottomBinding)ViewDataBinding.<PicItemBottomBinding>inflateInternal(inflater, R.layout.item_pic_edit_bottom, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static PicItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload reaches either this method or the one above, all using the same
        // layout resource.
        return (PicItemBottomBinding)ViewDataBinding.<PicItemBottomBinding>inflateInternal(inflater, R.layout.item_pic_edit_bottom, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PicItemBottomBinding bind(@NonNull View view) {
        // For a row view that was inflated separately, such as by a list adapter.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PicItemBottomBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes the view was built from item_pic_edit_bottom, so the binding created
        // for that layout id is this type.
        return (PicItemBottomBinding)bind(_bindingComponent, view, R.layout.item_pic_edit_bottom);
    }
}
