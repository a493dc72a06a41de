/*
 * Holds the binding for the search-result item layout, whose root is an HtmlScrollView, together
 * with a JingyouSearchItemModel variable. The subclass stores the model through
 * setSearchItemModel, and getSearchItemModel reads it back from the shared protected field. The
 * static factories inflate R.layout.item_search_pic or bind an existing view; the short overloads
 * pass the default binding component on to the deprecated ones.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchItemModel;
import cn.milalia.jj_print.widget.HtmlScrollView;

public abstract class SearchItemBinding extends ViewDataBinding {
    @NonNull
    public final HtmlScrollView layoutChild;

    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HtmlScrollView layoutChild
        ) {
        // The subclass passes 0 observables and the root view itself as layoutChild.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutChild = layoutChild;
    }

    /**
     * Each implementation decides whether setting the model also schedules a rebind.
     */
    public abstract void setSearchItemModel(@Nullable JingyouSearchItemModel SearchItemModel);
    @Nullable
    public JingyouSearchItemModel getSearchItemModel() {
        return mSearchItemModel;
    }

    /**
     * This field is written only by the subclass setter and is null until a model is set.
     */
    @Nullable
    protected JingyouSearchItemModel mSearchItemModel;
    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload, using the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //------------------------------------------------Deprecated-------------------------------------------------------------------------------
    @NonNull
    @Deprecated
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The inflated root is added to parent only when attachToParent is true.
        return (SearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_pic, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root comes back detached.
        return (SearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_pic, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SearchItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from item_search_pic instead of inflating a new one.
        return (SearchItemBinding)bind(bindingComponent, view, R.layout.item_search_pic);
    }
}
