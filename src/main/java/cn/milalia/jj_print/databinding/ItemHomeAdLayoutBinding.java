/*
 * Holds the views of the home ad item layout, a RelativeLayout root with one GifImageView, and
 * builds itself either by inflating that layout or by binding an existing root. Both inflate paths
 * end in bind, which throws if the GIF view is missing.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemHomeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView imageGif;

  private ItemHomeAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView imageGif) {
    this.rootView = rootView;
    this.imageGif = imageGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; attaching is done afterwards
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the error path with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.image_gif;
      GifImageView imageGif = ViewBindings.findChildViewById(rootView, id);
      if (imageGif == null) {
        break missingId;
      }

      return new ItemHomeAdLayoutBinding((RelativeLayout) rootView, imageGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
