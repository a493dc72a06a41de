/*
 * Gives typed access to a layout whose root RelativeLayout contains one ImageView, layout_image.
 * inflate inflates detached, optionally adds the root to the parent, and passes the root to bind.
 * bind looks the image up and throws NullPointerException naming the id when it is missing.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutListBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView layoutImage;

    private LayoutListBottomBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView layoutImage) {
        this.rootView = rootView;
        this.layoutImage = layoutImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the layout root that bind
        // expects. When attachToParent is true, a null parent throws on addView.
        View root = inflater.inflate(R.layout.layout_list_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListBottomBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // id is assigned before the lookup, so the code after this block can name the missing
        // view.
        missingId: {
            id = R.id.layout_image;
            ImageView layoutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            // The cast assumes bind received this layout's RelativeLayout root.
            return new LayoutListBottomBinding((RelativeLayout) rootView, layoutImage);
        }
        // Reached only when the lookup failed; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
