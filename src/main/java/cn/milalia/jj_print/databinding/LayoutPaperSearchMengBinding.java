/*
 * Gives typed access to a layout whose root LinearLayout contains one ImageView, image_ok. inflate
 * inflates detached, adds the root to the parent only when asked, and binds it. bind throws
 * NullPointerException with the resource name if image_ok is not found.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPaperSearchMengBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageOk;

    private LayoutPaperSearchMengBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView imageOk) {
        this.rootView = rootView;
        this.imageOk = imageOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPaperSearchMengBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaperSearchMengBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attaching is done by hand so that the view handed to bind is the layout root, not the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_paper_search_meng, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPaperSearchMengBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Setting id before the lookup lets the exception after this block name the view that was
        // not found.
        missingId: {
            id = R.id.image_ok;
            ImageView imageOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOk == null) {
                break missingId;
            }

            // The cast assumes the view passed to bind is this layout's LinearLayout root.
            return new LayoutPaperSearchMengBinding((LinearLayout) rootView, imageOk);
        }
        // Only reached after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
