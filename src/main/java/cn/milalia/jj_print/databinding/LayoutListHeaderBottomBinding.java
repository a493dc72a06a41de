/*
 * Gives typed access to a layout whose root RelativeLayout holds two ImageViews, image_center and
 * layout_image. inflate inflates detached, adds the root to the parent only on request, and hands
 * it to bind. bind finds each child in turn and, at the first one missing, throws
 * NullPointerException naming that id.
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

public final class LayoutListHeaderBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final ImageView layoutImage;

    private LayoutListHeaderBottomBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView imageCenter,
                                         @NonNull ImageView layoutImage) {
        this.rootView = rootView;
        this.imageCenter = imageCenter;
        this.layoutImage = layoutImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListHeaderBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListHeaderBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root for bind. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_list_header_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListHeaderBottomBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // id always holds the id being looked up, so a break leaves the missing one. If both
        // images are absent, image_center is reported because it is checked first.
        missingId: {
            id = R.id.image_center;
            ImageView imageCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }

            id = R.id.layout_image;
            ImageView layoutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            // The root cast needs the RelativeLayout root of this layout; another type throws
            // ClassCastException.
            return new LayoutListHeaderBottomBinding((RelativeLayout) rootView, imageCenter,
                    layoutImage);
        }
        // The numeric id is turned into its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
