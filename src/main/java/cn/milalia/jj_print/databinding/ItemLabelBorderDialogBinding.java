/*
 * Wraps an inflated item_label_border_dialog layout, holding its RelativeLayout root, an image, a
 * LinearLayout background and a name text. The inflate methods build the view tree and then call
 * bind, which finds each child by id in turn and either returns a new binding or throws naming the
 * first id it could not find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLabelBorderDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imagePopo;

    @NonNull
    public final LinearLayout layoutBg;

    @NonNull
    public final TextView textName;

    private ItemLabelBorderDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePopo,
            @NonNull LinearLayout layoutBg, @NonNull TextView textName) {
        this.rootView = rootView;
        this.imagePopo = imagePopo;
        this.layoutBg = layoutBg;
        this.textName = textName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelBorderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelBorderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes can be applied, but the inflater
        // never attaches it; attachToParent then decides whether addView is called here.
        View root = inflater.inflate(R.layout.item_label_border_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelBorderDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup stores its id first, so breaking out leaves id holding the view that was
        // missing.
        missingId: {
            id = R.id.image_popo;
            ImageView imagePopo = ViewBindings.findChildViewById(rootView, id);
            if (imagePopo == null) {
                break missingId;
            }

            id = R.id.layout_bg;
            LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutBg == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ItemLabelBorderDialogBinding((RelativeLayout) rootView, imagePopo, layoutBg,
                    textName);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
