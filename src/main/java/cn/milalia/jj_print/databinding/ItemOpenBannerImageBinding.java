/*
 * Wraps an item_open_banner_image layout whose RelativeLayout root holds one GifImageView. inflate
 * builds the tree, adds it to the parent only on request, and passes it to bind, which returns the
 * binding or throws naming image_banner if it cannot be found.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOpenBannerImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GifImageView imageBanner;

    private ItemOpenBannerImageBinding(@NonNull RelativeLayout rootView,
            @NonNull GifImageView imageBanner) {
        this.rootView = rootView;
        this.imageBanner = imageBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpenBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpenBannerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is returned as is; the parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.item_open_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenBannerImageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.image_banner;
            // findChildViewById returns null when no child has this id, which sends control to the
            // error path.
            GifImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
            if (imageBanner == null) {
                break missingId;
            }

            return new ItemOpenBannerImageBinding((RelativeLayout) rootView, imageBanner);
        }
        // The thrown message names the resource, not the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
