/*
 * Abstract base for the binding of item_english_mean_layout, holding the bindable
 * EnglishItemMeanModel. Every inflate and bind overload resolves to ViewDataBinding with this
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setMeanModel, which stores the model
 * and triggers the view update.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel;

public abstract class ItemEnglishMeanLayoutBinding extends ViewDataBinding {
    @Bindable
    protected EnglishItemMeanModel mMeanModel;

    protected ItemEnglishMeanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount sizes the observable slots; ItemEnglishMeanLayoutBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
    }


    @NonNull
    public static ItemEnglishMeanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEnglishMeanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemEnglishMeanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for this layout id being an
        // ItemEnglishMeanLayoutBinding.
        return (ItemEnglishMeanLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_english_mean_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemEnglishMeanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemEnglishMeanLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_english_mean_layout, null, false, component);
    }

    public static ItemEnglishMeanLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEnglishMeanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for a view that is already inflated rather than inflating a new one.
        return (ItemEnglishMeanLayoutBinding)bind(component, view, R.layout.item_english_mean_layout);
    }

    /**
     * Implementations must store the model, mark it dirty and request a rebind so the text is
     * refreshed.
     */
    public abstract void setMeanModel(@Nullable EnglishItemMeanModel MeanModel);
    public EnglishItemMeanModel getMeanModel() {
        return mMeanModel;
    }

}
