/*
 * Holds typed references to the label editor's top bar: a RelativeLayout container, four
 * ImageButtons and a DeviceConnectInfoTextView. The subclass fills the fields from the inflated
 * tree. Callers get an instance through the static inflate or bind methods, which resolve through
 * ViewDataBinding with the layout_label_top resource. Overloads without a component argument pass
 * DataBindingUtil's default component; the ones taking an explicit component are deprecated.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

public abstract class LayoutLabelTopBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final ImageButton helpButton;

    public final ImageButton historyButton;

    public final RelativeLayout layoutTop;

    public final ImageButton saveButton;

    public final DeviceConnectInfoTextView textConnectInfo;

    /**
     * Each field is final and set once here. The subclass passes the views in this parameter
     * order, which differs from the order of its id table.
     */
    protected LayoutLabelTopBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton helpButton, ImageButton historyButton, RelativeLayout layoutTop, ImageButton saveButton, DeviceConnectInfoTextView textConnectInfo) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.historyButton = historyButton;
        this.layoutTop = layoutTop;
        this.saveButton = saveButton;
        this.textConnectInfo = textConnectInfo;
    }

    @NonNull
    public static LayoutLabelTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLabelTopBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the root has no container layout params until the caller attaches
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_label_top, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutLabelTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLabelTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The parent only supplies layout params unless attachToParent is true, in which case the
        // root is also added to it.
        return ViewDataBinding.<LayoutLabelTopBinding>inflateInternal(inflater, R.layout.layout_label_top, parent, attachToParent, bindingComponent);
    }

    public static LayoutLabelTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLabelTopBinding bind(@NonNull View view, Object bindingComponent) {
        // The view must be a root inflated from layout_label_top; the binding found for it is cast
        // to this type.
        return (LayoutLabelTopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_label_top);
    }
}
