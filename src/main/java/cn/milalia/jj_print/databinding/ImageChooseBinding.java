/*
 * Declares the binding type for the image choosing layout, R.layout.fragment_image_print_choose,
 * which holds two image views and two relative layouts as final fields. The static factories
 * either inflate that layout or wrap a view that is already inflated. Each short overload fills in
 * DataBindingUtil's default component and passes it to the matching component-taking overload.
 * Those overloads call ViewDataBinding.inflateInternal or bind with the fixed layout id, and the
 * binding library builds the object that is returned.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public abstract class ImageChooseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final RelativeLayout layoutImage;

    @NonNull
    public final RelativeLayout layoutSplicing;

    /**
     * Subclasses pass in the views they found in the inflated tree. _localFieldCount goes straight
     * to ViewDataBinding as the number of observed fields.
     */
    protected ImageChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageLeft, ImageView imageTwo, RelativeLayout layoutImage,
        RelativeLayout layoutSplicing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageTwo = imageTwo;
        this.layoutImage = layoutImage;
        this.layoutSplicing = layoutSplicing;
    }

    @NonNull
    public static ImageChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated view is added under root. With
        // a null root, the flag has nothing to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageChooseBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which XML is inflated, and the generic argument only sets the
        // static type of the result.
        return ViewDataBinding.<ImageChooseBinding>inflateInternal(inflater, R.layout.fragment_image_print_choose, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImageChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ImageChooseBinding>inflateInternal(inflater, R.layout.fragment_image_print_choose, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ImageChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_image_print_choose; it fails if the binding
        // built for the view is of another type.
        return (ImageChooseBinding)bind(component, view, R.layout.fragment_image_print_choose);
    }
}
