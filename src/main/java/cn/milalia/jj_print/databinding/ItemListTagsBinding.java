/*
 * Wraps an item_list_tags layout: a RelativeLayout root holding a delete image and a CheckBox
 * stored under the field textTag. inflate builds the tree and calls bind, which finds image_delete
 * and then text_tag and throws with the first missing id's name.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListTagsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final CheckBox textTag;

    private ItemListTagsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageDelete,
            @NonNull CheckBox textTag) {
        this.rootView = rootView;
        this.imageDelete = imageDelete;
        this.textTag = textTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListTagsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters; attaching is left to addView,
        // which runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListTagsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Breaking out of this labelled block skips the return, with id left at the view that was
        // not found.
        missingId: {
            id = R.id.image_delete;
            ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.text_tag;
            CheckBox textTag = ViewBindings.findChildViewById(rootView, id);
            if (textTag == null) {
                break missingId;
            }

            // Assumes the root view is a RelativeLayout.
            return new ItemListTagsBinding((RelativeLayout) rootView, imageDelete, textTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
