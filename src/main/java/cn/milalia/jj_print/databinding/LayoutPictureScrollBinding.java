/*
 * Gives typed access to a layout whose FrameLayout root holds an HVScrollView (scrollView) and a
 * RelativeLayout (layout_image). inflate inflates detached, attaches the root by hand if asked,
 * and delegates to bind. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first one missing.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import com.ixvodor.rotation_view.HVScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPictureScrollBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout layoutImage;

    @NonNull
    public final HVScrollView scrollView;

    private LayoutPictureScrollBinding(@NonNull FrameLayout rootView,
                                      @NonNull RelativeLayout layoutImage,
                                      @NonNull HVScrollView scrollView) {
        this.rootView = rootView;
        this.layoutImage = layoutImage;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPictureScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPictureScrollBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attachment is left to addView, so bind receives the layout root rather than the parent.
        // A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.layout_picture_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPictureScrollBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // id is set just before each lookup; a break leaves the missing id for the message.
        // layout_image is checked first, so it is reported when both are missing.
        missingId: {
            id = R.id.layout_image;
            RelativeLayout layoutImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HVScrollView scrollView = (HVScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be this layout's FrameLayout.
            return new LayoutPictureScrollBinding((FrameLayout) rootView, layoutImage, scrollView);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
