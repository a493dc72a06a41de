/*
 * Binds the fragment_courseitem_list layout, whose LinearLayout root holds a single required
 * ListView, and exposes both views as typed fields. inflate always routes through bind, which
 * throws a NullPointerException naming the id when the list is absent.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCourseitemListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ListView list;

    private FragmentCourseitemListBinding(LinearLayout rootView, ListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCourseitemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCourseitemListBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView applies the parent's layout params;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_courseitem_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCourseitemListBinding bind(View rootView) {
        int id;
        // With one lookup, a break always leaves id as R.id.list for the error message.
        missingId: {
            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentCourseitemListBinding((LinearLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
