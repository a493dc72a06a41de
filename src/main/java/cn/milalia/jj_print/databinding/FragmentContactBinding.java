/*
 * Binds the fragment_contact layout to typed fields: inflate produces the root view, and bind
 * looks up four required children by id. bind throws a NullPointerException naming the first id it
 * cannot find; otherwise it returns an instance whose root is the LinearLayout.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RelativeLayout layoutPhone;

    public final RelativeLayout layoutQq;

    public final TextView textPhone;

    public final TextView textQq;

    private FragmentContactBinding(LinearLayout rootView, RelativeLayout layoutPhone,
                                   RelativeLayout layoutQq, TextView textPhone,
                                   TextView textQq) {
        this.rootView = rootView;
        this.layoutPhone = layoutPhone;
        this.layoutQq = layoutQq;
        this.textPhone = textPhone;
        this.textQq = textQq;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies layout params;
        // attaching happens separately below, and the parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContactBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id set to the first
        // missing view. For example, if layout_qq is absent, id is R.id.layout_qq and the two text
        // lookups never run.
        missingId: {
            id = R.id.layout_phone;
            RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layout_qq;
            RelativeLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
            if (layoutQq == null) {
                break missingId;
            }

            id = R.id.text_phone;
            TextView textPhone = ViewBindings.findChildViewById(rootView, id);
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.text_qq;
            TextView textQq = ViewBindings.findChildViewById(rootView, id);
            if (textQq == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type fails here
            // with a ClassCastException.
            return new FragmentContactBinding((LinearLayout) rootView, layoutPhone, layoutQq,
                    textPhone, textQq);
        }
        // Turns the numeric id into its resource name so the error names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
