/*
 * View binding for layout_device_status_right, whose root is a LinearLayout containing one
 * DeviceConnectInfoTextView. inflate always inflates without attaching, optionally adds the root
 * to the parent itself, and then hands the root to bind. bind looks up the text view by id and
 * returns a binding that holds both views. If the child is absent, it throws a
 * NullPointerException that names the missing resource.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDeviceStatusRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DeviceConnectInfoTextView textConnectInfo;

    private LayoutDeviceStatusRightBinding(@NonNull LinearLayout rootView, @NonNull DeviceConnectInfoTextView textConnectInfo) {
        this.rootView = rootView;
        this.textConnectInfo = textConnectInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeviceStatusRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeviceStatusRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root to the parent separately.
        // When attachToParent is true the parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.layout_device_status_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeviceStatusRightBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block. Breaking out of it skips the successful return and falls through to
        // the error below.
        missingId:
        {
            id = R.id.text_connect_info;
            DeviceConnectInfoTextView textConnectInfo = (DeviceConnectInfoTextView) ViewBindings.findChildViewById(rootView, id);
            if (textConnectInfo == null) {
                break missingId;
            }

            // Assumes the root view is a LinearLayout. Any other root type fails the cast.
            return new LayoutDeviceStatusRightBinding((LinearLayout) rootView, textConnectInfo);
        }
        // Turns the numeric id into its resource name, so the exception message identifies which
        // view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
