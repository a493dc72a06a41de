/*
 * View binding for fragment_listitem_list, holding the root LinearLayout and a GridView. bind
 * looks up only the grid by id. The root is exposed both by getRoot and by the list field, which
 * refer to the same object.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListitemListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final GridView layoutGrid;

    public final LinearLayout list;

    private FragmentListitemListBinding(LinearLayout rootView,
        GridView layoutGrid, LinearLayout list) {
        this.rootView = rootView;
        this.layoutGrid = layoutGrid;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentListitemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentListitemListBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflating unattached guarantees bind is handed the layout's own root, which it casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.fragment_listitem_list, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentListitemListBinding bind(View rootView) {
        int id;
        // Only layout_grid is looked up. If it is absent, control leaves the block with id set to
        // R.id.layout_grid, and the thrown NullPointerException carries that resource name.
        missingId: {
            id = R.id.layout_grid;
            GridView layoutGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (layoutGrid == null) {
                break missingId;
            }

            // list is just the root cast again, so list and getRoot() return the same
            // LinearLayout.
            LinearLayout list = (LinearLayout) rootView;

            return new FragmentListitemListBinding((LinearLayout) rootView, layoutGrid, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
