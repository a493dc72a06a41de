/*
 * Declares typed handles for the activity_templateshistory layout, which are two radio buttons, a
 * radio group and a view pager, plus static factories to inflate or bind that layout. The
 * overloads without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component. As a result, every path reaches inflateInternal or ViewDataBinding.bind with the same
 * layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;

public abstract class TemplatesHistoryBinding extends ViewDataBinding {
    public final RadioButton  checkLeft;
    public final RadioButton  checkRight;
    public final RadioGroup  layoutCenter;
    public final ViewPager viewPagerParent;

    /**
     * Only stores the views the subclass has resolved. The parameter order here fixes the order in
     * which the subclass must pass its casts.
     */
    protected TemplatesHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RadioButton checkLeft
        ,RadioButton checkRight
        ,RadioGroup layoutCenter
        ,ViewPager viewPagerParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkLeft = checkLeft;
        this.checkRight = checkRight;
        this.layoutCenter = layoutCenter;
        this.viewPagerParent = viewPagerParent;
    }

    public static TemplatesHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplatesHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatesHistoryBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TemplatesHistoryBinding>inflateInternal(inflater, R.layout.activity_templateshistory, null, false, component);
    }

    @Deprecated
    public static TemplatesHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TemplatesHistoryBinding>inflateInternal(inflater, R.layout.activity_templateshistory, root, attachToRoot, component);
    }

    public static TemplatesHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatesHistoryBinding bind(View view, Object component) {
        // The cast relies on the binding created for this layout id being a
        // TemplatesHistoryBinding.
        return (TemplatesHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_templateshistory);
    }
}
