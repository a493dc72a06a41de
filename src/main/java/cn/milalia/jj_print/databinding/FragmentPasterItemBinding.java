/*
 * View binding for fragment_paster_item, with a RelativeLayout root and five looked-up views:
 * imageType, layoutLoad, the RecyclerViewAtViewPager2 layoutRight, textLoad and textType. bind
 * checks the ids in the order image_type, layout_load, layout_right, text_load, text_type. It
 * builds the holder only when every one is found. The first miss ends in a NullPointerException
 * carrying that id's resource name.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.RecyclerViewAtViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPasterItemBinding implements ViewBinding {
    /**
     * getRoot returns this view, and bind requires it to be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView imageType;

    public final LinearLayout layoutLoad;

    public final RecyclerViewAtViewPager2 layoutRight;

    public final TextView textLoad;

    public final TextView textType;

    private FragmentPasterItemBinding(RelativeLayout rootView,
        ImageView imageType, LinearLayout layoutLoad,
        RecyclerViewAtViewPager2 layoutRight, TextView textLoad,
        TextView textType) {
        this.rootView = rootView;
        this.imageType = imageType;
        this.layoutLoad = layoutLoad;
        this.layoutRight = layoutRight;
        this.textLoad = textLoad;
        this.textType = textType;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentPasterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPasterItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so bind sees the layout's own root. Attaching happens only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_paster_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPasterItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup overwrites id before searching, so after a break, id names exactly the
            // view that was not found.
            id = R.id.image_type;
            ImageView imageType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageType == null) {
                break missingId;
            }

            id = R.id.layout_load;
            LinearLayout layoutLoad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLoad == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the layout_right found here
            // belongs to this layout even if other layouts use the same id. Here it must be a
            // RecyclerViewAtViewPager2, or the cast fails.
            id = R.id.layout_right;
            RecyclerViewAtViewPager2 layoutRight = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.text_load;
            TextView textLoad = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLoad == null) {
                break missingId;
            }

            id = R.id.text_type;
            TextView textType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textType == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root is cast to RelativeLayout, so
            // a root of another type throws ClassCastException.
            return new FragmentPasterItemBinding((RelativeLayout) rootView, imageType, layoutLoad,
                layoutRight, textLoad, textType);
        }
        // getResourceName turns the integer id into its full resource name for the message. If the
        // id were not a known resource it would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
