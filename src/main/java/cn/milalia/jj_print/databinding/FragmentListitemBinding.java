/*
 * View binding for fragment_listitem, holding the root LinearLayout and its one ImageView. inflate
 * creates the layout and hands the root to bind, which finds the image by id and builds the
 * holder. If the image is missing, bind throws an exception naming that id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListitemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageContent;

    private FragmentListitemBinding(LinearLayout rootView,
        ImageView imageContent) {
        this.rootView = rootView;
        this.imageContent = imageContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentListitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentListitemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so bind receives the layout root itself.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_listitem, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentListitemBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup break out with id still holding the missing
        // view's id. The code after the block turns that id into a resource name for the message.
        missingId: {
            id = R.id.image_content;
            ImageView imageContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageContent == null) {
                break missingId;
            }

            // The cast assumes bind was given the layout's root LinearLayout, not a child view.
            return new FragmentListitemBinding((LinearLayout) rootView, imageContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
