/*
 * Declares the view references for the device search screen and the static ways to get a binding
 * for it. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_device_search layout. Each bind overload looks up the binding for an existing view of
 * that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the eight views through the
 * protected constructor, in the order of its parameters.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CircleProgress;

public abstract class ActivityDeviceSearchBinding extends ViewDataBinding {
    public final RelativeLayout buttonRefresh;

    public final RelativeLayout buttonSearch;

    public final ListView deviceList;

    public final LinearLayout deviceSearchLayout;

    public final LinearLayout imageNoDevice;

    public final RelativeLayout layoutDevice;

    public final CircleProgress searchProgress;

    public final TextView textEmpty;

    protected ActivityDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout buttonRefresh, RelativeLayout buttonSearch, ListView deviceList,
            LinearLayout deviceSearchLayout, LinearLayout imageNoDevice, RelativeLayout layoutDevice,
            CircleProgress searchProgress, TextView textEmpty) {
        // _localFieldCount sizes the superclass's table of observed objects, and the subclass
        // supplies it.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRefresh = buttonRefresh;
        this.buttonSearch = buttonSearch;
        this.deviceList = deviceList;
        this.deviceSearchLayout = deviceSearchLayout;
        this.imageNoDevice = imageNoDevice;
        this.layoutDevice = layoutDevice;
        this.searchProgress = searchProgress;
        this.textEmpty = textEmpty;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root. A root given with
     * attachToRoot false still supplies layout parameters, as with LayoutInflater.
     */
    public static ActivityDeviceSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Passing the layout id lets the library build the binding class registered for
        // activity_device_search.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_search, root, attachToRoot, component);
    }

    public static ActivityDeviceSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceSearchBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_search, null, false, component);
    }

    public static ActivityDeviceSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceSearchBinding bind(View view, Object component) {
        // The layout id tells the library which binding class to produce for the view before the
        // cast to this type.
        return (ActivityDeviceSearchBinding)bind(component, view, R.layout.activity_device_search);
    }
}
