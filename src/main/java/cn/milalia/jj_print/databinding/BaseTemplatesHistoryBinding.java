/*
 * Holds the views of the fragment_base_templates_history layout: a select-all checkbox, a delete
 * area, a bottom bar, a choose area, a ViewPager and a tab layout. It also holds the model field
 * and the static inflate and bind entry points. A subclass fills the views through the constructor
 * in parameter order and implements the model setter.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.model.BaseTemplatesHistoryModel;
import cn.milalia.jj_print.widget.GlueTabLayout;
import cn.milalia.jj_print.widget.ShadowLayout;

public abstract class BaseTemplatesHistoryBinding extends ViewDataBinding {
    public final CheckBox checkAll;
    public final RelativeLayout imageDelete;
    public final ShadowLayout layoutBottom;
    public final RelativeLayout layoutCheck;
    public final ViewPager layoutChildViewPager;
    public final GlueTabLayout layoutTab;
    /**
     * Written by the subclass's setter and read by getBaseTemplatesHistoryModel. It is null before
     * any model is set.
     */
    protected BaseTemplatesHistoryModel mBaseTemplatesHistoryModel;

    protected BaseTemplatesHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkAll, RelativeLayout imageDelete, ShadowLayout layoutBottom,
        RelativeLayout layoutCheck, ViewPager layoutChildViewPager, GlueTabLayout layoutTab) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAll = checkAll;
        this.imageDelete = imageDelete;
        this.layoutBottom = layoutBottom;
        this.layoutCheck = layoutCheck;
        this.layoutChildViewPager = layoutChildViewPager;
        this.layoutTab = layoutTab;
    }

    /**
     * In BaseTemplatesHistoryBindingImpl this setter also marks the views dirty and schedules a
     * rebind.
     */
    public abstract void setBaseTemplatesHistoryModel(
        BaseTemplatesHistoryModel baseTemplatesHistoryModel);

    public BaseTemplatesHistoryModel getBaseTemplatesHistoryModel() {
        return mBaseTemplatesHistoryModel;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated tree is added to root.
     */
    public static BaseTemplatesHistoryBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BaseTemplatesHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of a fragment_base_templates_history layout.
     */
    public static BaseTemplatesHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseTemplatesHistoryBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BaseTemplatesHistoryBinding>inflateInternal(inflater, R.layout.fragment_base_templates_history, root, attachToRoot, component);
    }
    @Deprecated
    public static BaseTemplatesHistoryBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflated with no parent, so the caller must attach the root view itself.
        return ViewDataBinding.<BaseTemplatesHistoryBinding>inflateInternal(inflater, R.layout.fragment_base_templates_history, null, false, component);
    }
    @Deprecated
    public static BaseTemplatesHistoryBinding bind(View view, Object component) {
        return (BaseTemplatesHistoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_base_templates_history);
    }
}
