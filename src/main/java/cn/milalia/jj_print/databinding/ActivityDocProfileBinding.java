/*
 * Binds the document profile layout with plain view binding. It looks up four child views by id
 * and keeps them together with the FrameLayout root. Both inflate overloads go through the one
 * that takes a parent. That overload inflates without attaching, adds the root to the parent by
 * hand when asked, and then calls bind. bind stops at the first view it cannot find and throws
 * with that view's resource name, so a binding exists only when all four views are present.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DocWebview;

import com.ixvodor.rotation_view.HVScrollView;

public final class ActivityDocProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout layoutChangeSize;

    @NonNull
    public final HVScrollView layoutScrollH;

    @NonNull
    public final LinearLayout layoutWebParent;

    @NonNull
    public final DocWebview webView;

    private ActivityDocProfileBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout layoutChangeSize, @NonNull HVScrollView layoutScrollH,
            @NonNull LinearLayout layoutWebParent, @NonNull DocWebview webView) {
        this.rootView = rootView;
        this.layoutChangeSize = layoutChangeSize;
        this.layoutScrollH = layoutScrollH;
        this.layoutWebParent = layoutWebParent;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDocProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDocProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_doc_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDocProfileBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Each lookup sets id before it searches, so after a break id names the view that was
        // missing.
        missingId: {
            id = R.id.layout_change_size;
            RelativeLayout layoutChangeSize = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangeSize == null) {
                break missingId;
            }

            id = R.id.layout_scroll_h;
            HVScrollView layoutScrollH = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrollH == null) {
                break missingId;
            }

            id = R.id.layout_web_parent;
            LinearLayout layoutWebParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutWebParent == null) {
                break missingId;
            }

            id = R.id.web_view;
            DocWebview webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. Any other root type throws
            // ClassCastException here.
            return new ActivityDocProfileBinding((FrameLayout) rootView, layoutChangeSize,
                    layoutScrollH, layoutWebParent, webView);
        }
        // Reached only through a break. For example, a missing web_view leaves id at
        // R.id.web_view, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
