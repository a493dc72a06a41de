/*
 * Holds references to the paper-setting fragment's views: three checkboxes, the three rows that
 * contain them, and an info text. The constructor stores each view the subclass passes in after
 * finding it by id. The static factories inflate R.layout.fragment_setting_paper or bind an
 * existing view, and the short overloads pass the default binding component on to the deprecated
 * ones. No binding variables are declared, so callers read and wire these views directly.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public abstract class SettingPaperBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, from the view the subclass found in
     * the layout.
     */
    @NonNull
    public final CheckBox checkAll;
    @NonNull
    public final CheckBox checkAllOut;
    @NonNull
    public final CheckBox checkInsert;
    @NonNull
    public final RelativeLayout layoutInsert;
    @NonNull
    public final RelativeLayout layoutSet;
    @NonNull
    public final RelativeLayout layoutSetOut;
    @NonNull
    public final TextView textInfo;

    protected SettingPaperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkAll
        , CheckBox checkAllOut
        , CheckBox checkInsert
        , RelativeLayout layoutInsert
        , RelativeLayout layoutSet
        , RelativeLayout layoutSetOut
        , TextView textInfo
        ) {
        // _localFieldCount is how many observables the subclass may register;
        // SettingPaperBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAll = checkAll;
        this.checkAllOut = checkAllOut;
        this.checkInsert = checkInsert;
        this.layoutInsert = layoutInsert;
        this.layoutSet = layoutSet;
        this.layoutSetOut = layoutSetOut;
        this.textInfo = textInfo;
    }

    @NonNull
    public static SettingPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload, using the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingPaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingPaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //------------------------------------------------Deprecated-------------------------------------------------------------------------------
    @NonNull
    @Deprecated
    public static SettingPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The inflated root is added to parent only when attachToParent is true.
        return (SettingPaperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_paper, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SettingPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is not attached to any view.
        return (SettingPaperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_paper, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SettingPaperBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (SettingPaperBinding)bind(bindingComponent, view, R.layout.fragment_setting_paper);
    }
}
