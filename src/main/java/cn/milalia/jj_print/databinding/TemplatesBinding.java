/*
 * Declares the typed view handles for the activity_templates layout, a GlueTabLayout and a
 * ViewPager, along with the static entry points that produce them. Every inflate overload ends in
 * inflateInternal with that layout id. Overloads without a component argument pass
 * DataBindingUtil's default component. bind follows the same path for a view that is already
 * inflated and casts the result.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.GlueTabLayout;

public abstract class TemplatesBinding extends ViewDataBinding {
    public final GlueTabLayout  layoutTab;
    public final ViewPager layoutViewPager;

    /**
     * The views arrive already resolved by the concrete binding, so this constructor only stores
     * them. _localFieldCount is the number of observable fields the base class tracks.
     */
    protected TemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GlueTabLayout layoutTab
        , ViewPager layoutViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTab = layoutTab;
        this.layoutViewPager = layoutViewPager;
    }

    public static TemplatesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplatesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatesBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the returned root view is detached, and the
        // caller must add it to a container.
        return ViewDataBinding.<TemplatesBinding>inflateInternal(inflater, R.layout.activity_templates, null, false, component);
    }

    @Deprecated
    public static TemplatesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TemplatesBinding>inflateInternal(inflater, R.layout.activity_templates, root, attachToRoot, component);
    }

    public static TemplatesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatesBinding bind(View view, Object component) {
        return (TemplatesBinding)ViewDataBinding.bind(component, view, R.layout.activity_templates);
    }
}
