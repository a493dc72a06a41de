/*
 * Gives typed access to a layout whose root LinearLayout holds a NoScrollListView (layout_scroll)
 * and a TextView (text_size). inflate always inflates detached, adds the root to the parent if
 * asked, and then delegates to bind. bind looks up each child by id and stops at the first one it
 * cannot find, throwing NullPointerException with that id's resource name.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.NoScrollListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLabelChooseParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoScrollListView layoutScroll;

    @NonNull
    public final TextView textSize;

    /**
     * Private, so instances come only from bind, after both children have been found.
     */
    private LayoutLabelChooseParentBinding(@NonNull LinearLayout rootView,
                                          @NonNull NoScrollListView layoutScroll,
                                          @NonNull TextView textSize) {
        this.rootView = rootView;
        this.layoutScroll = layoutScroll;
        this.textSize = textSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLabelChooseParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLabelChooseParentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToParent is not passed to the inflater, because attaching there would return the
        // parent instead of the layout root that bind needs. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.layout_label_choose_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLabelChooseParentBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // id is set before each lookup, so breaking out of this block leaves the missing id in
        // place. The checks run in order, so if both children are absent only layout_scroll is
        // reported.
        missingId: {
            id = R.id.layout_scroll;
            NoScrollListView layoutScroll = (NoScrollListView) ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.text_size;
            TextView textSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSize == null) {
                break missingId;
            }

            // The cast assumes bind was given this layout's LinearLayout root; any other root type
            // throws ClassCastException.
            return new LayoutLabelChooseParentBinding((LinearLayout) rootView, layoutScroll,
                    textSize);
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
