/*
 * Wraps an item_label_preview layout with a RelativeLayout root and a single image child. inflate
 * builds the tree, optionally adds it to a parent, and hands it to bind, which returns the binding
 * or throws if image_bottom is absent.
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

public final class ItemLabelPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageBottom;

    private ItemLabelPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageBottom) {
        this.rootView = rootView;
        this.imageBottom = imageBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no parent-specific layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below so that the view passed to bind is the layout root,
        // not the parent.
        View root = inflater.inflate(R.layout.item_label_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelPreviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.image_bottom;
            ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            return new ItemLabelPreviewBinding((RelativeLayout) rootView, imageBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing id rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
