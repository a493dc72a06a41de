/*
 * Wraps an item_label_choose layout whose LinearLayout root holds an image and another
 * LinearLayout. inflate creates the tree and passes it to bind, which looks up both children by id
 * and throws with the resource name of the first one missing.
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

public final class ItemLabelChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageLabel;

    @NonNull
    public final LinearLayout layoutBase;

    private ItemLabelChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLabel,
            @NonNull LinearLayout layoutBase) {
        this.rootView = rootView;
        this.imageLabel = imageLabel;
        this.layoutBase = layoutBase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below does it only when attachToParent is true, so the
        // view passed to bind is always the layout's own root.
        View root = inflater.inflate(R.layout.item_label_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelChooseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is updated before each lookup, so after a break it names the missing view;
        // image_label is checked before layout_base.
        missingId: {
            id = R.id.image_label;
            ImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
            if (imageLabel == null) {
                break missingId;
            }

            id = R.id.layout_base;
            LinearLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
            if (layoutBase == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ItemLabelChooseBinding((LinearLayout) rootView, imageLabel, layoutBase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
