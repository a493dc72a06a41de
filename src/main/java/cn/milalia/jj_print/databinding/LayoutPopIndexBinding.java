/*
 * Gives typed access to a layout whose root LinearLayout contains a ListView, list_index. The root
 * is exposed twice, as the root view and as layoutBase. inflate inflates detached, attaches by
 * hand when asked, then binds. bind only has to search for the list, and it throws
 * NullPointerException naming list_index when the list is absent.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutBase;

    @NonNull
    public final ListView listIndex;

    private LayoutPopIndexBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout layoutBase,
                                 @NonNull ListView listIndex) {
        this.rootView = rootView;
        this.layoutBase = layoutBase;
        this.listIndex = listIndex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopIndexBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root for bind. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_pop_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopIndexBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        missingId: {
            // layoutBase is the root itself, so no lookup is needed and it can never be missing.
            // This also means layoutBase and getRoot return the same view.
            LinearLayout layoutBase = (LinearLayout) rootView;

            // The only search; if it fails, id names list_index in the exception.
            id = R.id.list_index;
            ListView listIndex = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listIndex == null) {
                break missingId;
            }

            // The cast assumes bind was given this layout's LinearLayout root.
            return new LayoutPopIndexBinding((LinearLayout) rootView, layoutBase, listIndex);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
