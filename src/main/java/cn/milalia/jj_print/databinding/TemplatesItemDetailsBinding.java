/*
 * Declares typed handles for the activity_templates_details layout, which are an ImageView, a
 * ShadowLayout and three RelativeLayouts, along with static factories that inflate or bind that
 * layout. The inflate overloads without a component, and bind(View), add DataBindingUtil's default
 * component. They then forward to the deprecated overloads, which call inflateInternal or
 * ViewDataBinding.bind with the layout id. Callers receive the concrete subclass, typed as this
 * abstract class.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ShadowLayout;

public abstract class TemplatesItemDetailsBinding extends ViewDataBinding {
    public final ImageView  imagePrint;
    public final ShadowLayout  layoutBottom;
    public final RelativeLayout  layoutDelete;
    public final RelativeLayout  layoutEdit;
    public final RelativeLayout layoutPrint;

    protected TemplatesItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imagePrint
        , ShadowLayout layoutBottom
        , RelativeLayout layoutDelete
        , RelativeLayout layoutEdit
        , RelativeLayout layoutPrint
    ) {
        // Java requires this call first. It hands the base the root view and the number of
        // observable fields it will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePrint = imagePrint;
        this.layoutBottom = layoutBottom;
        this.layoutDelete = layoutDelete;
        this.layoutEdit = layoutEdit;
        this.layoutPrint = layoutPrint;
    }

    public static TemplatesItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplatesItemDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatesItemDetailsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TemplatesItemDetailsBinding>inflateInternal(inflater, R.layout.activity_templates_details, null, false, component);
    }

    @Deprecated
    public static TemplatesItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated tree is added to root.
        return ViewDataBinding.<TemplatesItemDetailsBinding>inflateInternal(inflater, R.layout.activity_templates_details, root, attachToRoot, component);
    }

    public static TemplatesItemDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatesItemDetailsBinding bind(View view, Object component) {
        return (TemplatesItemDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_templates_details);
    }
}
