/*
 * Holds the view reference for the search-formula screen, whose layout exposes one SearchEditText,
 * and supplies factories that inflate or bind that layout. The short inflate and bind overloads
 * pass the default binding component on to the deprecated overloads. Those overloads inflate
 * R.layout.activity_search_formula, or bind a view already inflated from it, and cast the result
 * to this type.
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
import cn.milalia.jj_print.widget.SearchEditText;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final SearchEditText inputSearch;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchEditText inputSearch
        ) {
        // _localFieldCount tells the base class how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputSearch = inputSearch;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload, using the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //------------------------------------------------Deprecated-------------------------------------------------------------------------------
    @NonNull
    @Deprecated
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The inflated root is added to parent only when attachToParent is true.
        return (SearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_formula, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is not attached to any view.
        return (SearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_formula, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (SearchBinding)bind(bindingComponent, view, R.layout.activity_search_formula);
    }
}
