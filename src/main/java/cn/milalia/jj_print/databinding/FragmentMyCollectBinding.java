/*
 * Abstract data-binding class for fragment_my_collect that exposes three LinearLayouts and has no
 * bindable variables. The static factories inflate or bind the layout through ViewDataBinding,
 * using DataBindingUtil's default component when none is given. They return the binding instance
 * made for this layout id, cast to this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public abstract class FragmentMyCollectBinding extends ViewDataBinding {
    public final LinearLayout layoutAnswer;

    public final LinearLayout layoutEnglish;

    public final LinearLayout layoutFormula;

    protected FragmentMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutAnswer, LinearLayout layoutEnglish, LinearLayout layoutFormula) {
        // _localFieldCount is the number of observable slots the subclass tracks.
        // FragmentMyCollectBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAnswer = layoutAnswer;
        this.layoutEnglish = layoutEnglish;
        this.layoutFormula = layoutFormula;
    }

    public static FragmentMyCollectBinding inflate(LayoutInflater inflater) {
        // Passes the default component, so this overload and the deprecated one with a component
        // reach the same inflateInternal call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyCollectBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyCollectBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return (FragmentMyCollectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_collect, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentMyCollectBinding inflate(LayoutInflater inflater,
        Object component) {
        // No parent is given, so the root stays unattached until the caller adds getRoot() to a
        // container.
        return (FragmentMyCollectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_collect, null, false, component);
    }

    public static FragmentMyCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyCollectBinding bind(View view, Object component) {
        // The view must be the root of a fragment_my_collect tree for the lookup and cast to
        // succeed.
        return (FragmentMyCollectBinding)bind(component, view, R.layout.fragment_my_collect);
    }
}
