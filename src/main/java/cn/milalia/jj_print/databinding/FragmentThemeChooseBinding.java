/*
 * Abstract data-binding class for fragment_theme_choose. It exposes an XBanner, the TextView
 * chooseOk, the RadioButtons radioGap and radioStudy, and the RadioGroup radioGroupChoose, and has
 * no bindable variables. The static inflate and bind overloads call ViewDataBinding with this
 * layout id, using DataBindingUtil's default component when none is given. They return the binding
 * instance made for the layout, cast to this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;

public abstract class FragmentThemeChooseBinding extends ViewDataBinding {
    public final XBanner banner;

    public final TextView chooseOk;

    public final RadioButton radioGap;

    public final RadioGroup radioGroupChoose;

    public final RadioButton radioStudy;

    protected FragmentThemeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        XBanner banner, TextView chooseOk, RadioButton radioGap, RadioGroup radioGroupChoose,
        RadioButton radioStudy) {
        // Each view field is assigned once here from the views the subclass found in the inflated
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.chooseOk = chooseOk;
        this.radioGap = radioGap;
        this.radioGroupChoose = radioGroupChoose;
        this.radioStudy = radioStudy;
    }

    public static FragmentThemeChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThemeChooseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters and the caller attaches getRoot() later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentThemeChooseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentThemeChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theme_choose, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentThemeChooseBinding inflate(LayoutInflater inflater,
        Object component) {
        // No parent is given, so the inflated root is unattached and has no parent layout
        // parameters.
        return (FragmentThemeChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theme_choose, null, false, component);
    }

    public static FragmentThemeChooseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentThemeChooseBinding bind(View view, Object component) {
        // The view must be the root of a fragment_theme_choose tree for the lookup and cast to
        // succeed.
        return (FragmentThemeChooseBinding)bind(component, view, R.layout.fragment_theme_choose);
    }
}
