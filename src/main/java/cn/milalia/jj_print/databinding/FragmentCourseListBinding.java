/*
 * Binds the fragment_course_list layout, whose LinearLayout root holds one required ImageView, and
 * exposes both as typed fields. inflate always routes through bind, which throws a
 * NullPointerException naming the id when the image view is absent.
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

public final class FragmentCourseListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView imageContent;

    private FragmentCourseListBinding(LinearLayout rootView, ImageView imageContent) {
        this.rootView = rootView;
        this.imageContent = imageContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCourseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCourseListBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView lets the parent supply layout
        // params; the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCourseListBinding bind(View rootView) {
        int id;
        // With one lookup, a break always leaves id as R.id.image_content for the error message.
        missingId: {
            id = R.id.image_content;
            ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
            if (imageContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentCourseListBinding((LinearLayout) rootView, imageContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
