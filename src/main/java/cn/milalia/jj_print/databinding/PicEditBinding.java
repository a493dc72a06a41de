/*
 * Gives typed access to the views of the activity_picture_edit layout and holds its two bindable
 * variables: the bottom item list adapter and the picture edit model. The static inflate and bind
 * methods either inflate that layout or attach to a view hierarchy that already exists, and
 * ViewDataBinding returns the concrete subclass for it. The overloads without a component argument
 * pass DataBindingUtil's default component. The setters are abstract so the subclass can record
 * what changed and schedule a rebind; the getters only return the last value set.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.picture.adapter.PicBottomItemAdapter;
import cn.milalia.jj_print.ui.picture.model.PictureEditModel;
import cn.milalia.jj_print.ui.picture.widget.PictureScrollLayout;
import cn.milalia.jj_print.widget.ShadowLayout;

public abstract class PicEditBinding extends ViewDataBinding {
    /**
     * Each view reference is final and assigned once in the constructor, so it stays tied to the
     * same inflated hierarchy for the life of this binding.
     */
    @NonNull
    public final ShadowLayout layoutBottom;
    @NonNull
    public final RecyclerView layoutBottomItem;
    @NonNull
    public final RelativeLayout layoutPrint;
    @NonNull
    public final RelativeLayout layoutRight;
    @NonNull
    public final PictureScrollLayout layoutScroll;
    @NonNull
    public final PictureScrollLayout layoutScrollHide;
    @NonNull
    public final TextView textPaperNum;
    /**
     * Written only through setAdapter in the subclass; null is allowed and is passed on to the
     * list binding as it is.
     */
    @Bindable
    protected PicBottomItemAdapter mAdapter;
    @Bindable
    protected PictureEditModel mPicEditModel;

    /**
     * _localFieldCount is the number of observable objects the subclass can track; the view
     * arguments arrive in a fixed order that the subclass fills from its mapped view array.
     */
    protected PicEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout layoutBottom,
                             RecyclerView layoutBottomItem, RelativeLayout layoutPrint, RelativeLayout layoutRight,
                             PictureScrollLayout layoutScroll, PictureScrollLayout layoutScrollHide,
                             TextView textPaperNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutBottomItem = layoutBottomItem;
        this.layoutPrint = layoutPrint;
        this.layoutRight = layoutRight;
        this.layoutScroll = layoutScroll;
        this.layoutScrollHide = layoutScrollHide;
        this.textPaperNum = textPaperNum;
    }

    /**
     * Implementations must both store the value and mark it dirty, or executeBindings would never
     * see the new adapter.
     */
    public abstract void setAdapter(@Nullable PicBottomItemAdapter adapter);

    @Nullable
    public PicBottomItemAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Same contract as setAdapter: store the value, flag it, then request a rebind.
     */
    public abstract void setPicEditModel(@Nullable PictureEditModel picEditModel);

    @Nullable
    public PictureEditModel getPicEditModel() {
        return mPicEditModel;
    }

    @NonNull
    public static PicEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        // Convenience overload that keeps the caller's root and attach choice and supplies only
        // the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PicEditBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable Object _bindingComponent) {
        // A null root with attachToRoot false means layout params from a parent are not applied
        // during inflation.
        return (PicEditBinding)ViewDataBinding.<PicEditBinding>inflateInternal(inflater, R.layout.activity_picture_edit, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static PicEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends here or in the method above, using the same layout resource.
        return (PicEditBinding)ViewDataBinding.<PicEditBinding>inflateInternal(inflater, R.layout.activity_picture_edit, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PicEditBinding bind(@NonNull View view) {
        // Use this for a view that was inflated without a binding, such as one set directly as a
        // content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PicEditBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view is expected to come from the activity_picture_edit layout; the cast assumes the
        // binding built for that layout id is this type.
        return (PicEditBinding)bind(_bindingComponent, view, R.layout.activity_picture_edit);
    }
}
