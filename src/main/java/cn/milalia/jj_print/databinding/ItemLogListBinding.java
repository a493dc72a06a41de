/*
 * Wraps an item_log_list layout, keeping its RelativeLayout root and one name text. inflate
 * creates and optionally attaches the tree, then bind looks up text_name and returns the binding,
 * or throws if it is missing.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLogListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textName;

    private ItemLogListBinding(@NonNull RelativeLayout rootView, @NonNull TextView textName) {
        this.rootView = rootView;
        this.textName = textName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the view passed to bind is the layout root whether or not
        // it is then added to the parent.
        View root = inflater.inflate(R.layout.item_log_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        // id is set before the lookup so the error path below can report it.
        missingId: {
            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new ItemLogListBinding((RelativeLayout) rootView, textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
