/*
 * Binds the fragment_draft_box layout: a RelativeLayout root holding seven required views, among
 * them the select-all CheckBox, the delete and check areas, the bottom bar, an empty-state view, a
 * refresh layout and a ListView. inflate always routes through bind, which checks the ids one by
 * one in a fixed order and throws a NullPointerException naming the first id it cannot find. Every
 * public field is therefore non-null on any instance that is returned.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ShadowLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDraftBoxBinding implements ViewBinding {

    /**
     * Unlike the other bindings in this package, this root is a RelativeLayout, and the cast in
     * bind depends on that.
     */
    private final RelativeLayout rootView;

    public final CheckBox checkAll;

    public final RelativeLayout imageDelete;

    public final ShadowLayout layoutBottom;

    public final LinearLayout layoutCheck;

    public final RelativeLayout layoutEmpty;

    public final TwinklingRefreshLayout layoutRefresh;

    public final ListView layoutView;

    private FragmentDraftBoxBinding(RelativeLayout rootView, CheckBox checkAll,
                                    RelativeLayout imageDelete, ShadowLayout layoutBottom,
                                    LinearLayout layoutCheck, RelativeLayout layoutEmpty,
                                    TwinklingRefreshLayout layoutRefresh,
                                    ListView layoutView) {
        this.rootView = rootView;
        this.checkAll = checkAll;
        this.imageDelete = imageDelete;
        this.layoutBottom = layoutBottom;
        this.layoutCheck = layoutCheck;
        this.layoutEmpty = layoutEmpty;
        this.layoutRefresh = layoutRefresh;
        this.layoutView = layoutView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentDraftBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDraftBoxBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView applies the parent's layout
        // params; the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_draft_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDraftBoxBinding bind(View rootView) {
        int id;
        // The lookups run from check_all to layout_view and stop at the first miss. For example,
        // if layout_empty is absent, id is left as R.id.layout_empty and layout_refresh and
        // layout_view are never searched.
        missingId: {
            id = R.id.check_all;
            CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.image_delete;
            RelativeLayout imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ShadowLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_check;
            LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            RelativeLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layout_refresh;
            TwinklingRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }

            id = R.id.layout_view;
            ListView layoutView = ViewBindings.findChildViewById(rootView, id);
            if (layoutView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new FragmentDraftBoxBinding((RelativeLayout) rootView, checkAll, imageDelete,
                    layoutBottom, layoutCheck, layoutEmpty, layoutRefresh, layoutView);
        }
        // The resource name turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
