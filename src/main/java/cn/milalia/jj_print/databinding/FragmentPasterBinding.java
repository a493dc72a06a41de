/*
 * View binding for fragment_paster, with a root LinearLayout and four looked-up views: imageClose,
 * the ListView layoutLeft, the ViewPager2 layoutRight, and the RelativeLayout layoutTitle. inflate
 * creates the layout unattached, adds it to the parent if asked, and passes the root to bind. bind
 * looks up the four ids in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. The holder is built only when all four are found.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPasterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageClose;

    public final ListView layoutLeft;

    public final ViewPager2 layoutRight;

    public final RelativeLayout layoutTitle;

    private FragmentPasterBinding(LinearLayout rootView, ImageView imageClose,
        ListView layoutLeft, ViewPager2 layoutRight,
        RelativeLayout layoutTitle) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutTitle = layoutTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPasterBinding inflate(LayoutInflater inflater) {
        // The root returned here is not attached, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentPasterBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root, which
        // bind requires. parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_paster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPasterBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup order decides which id the error names. For example, if image_close is
            // present but layout_left is absent, id holds R.id.layout_left when the block exits.
            id = R.id.image_close;
            ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.layout_left;
            ListView layoutLeft = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }

            id = R.id.layout_right;
            // The cast assumes the view with id layout_right is a ViewPager2. A view of another
            // type fails with ClassCastException, not the missing-view error.
            ViewPager2 layoutRight = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind must receive the layout root, not a child
            // view.
            return new FragmentPasterBinding((LinearLayout) rootView, imageClose, layoutLeft,
                layoutRight, layoutTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
