/*
 * View binding for item_flash_gif, pairing its RelativeLayout root with a single GifImageView.
 * inflate creates the tree detached and attaches it by hand when asked. bind fails with a
 * NullPointerException naming gif_image if that view is absent.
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

public final class ItemFlashGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView gifImage;

  private ItemFlashGifBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gifImage) {
    this.rootView = rootView;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item's own root, not the parent.
    View root = inflater.inflate(R.layout.item_flash_gif, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gif_image;
      // The GifImageView type is taken from the assignment, so a view of another type under
      // gif_image fails with ClassCastException.
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemFlashGifBinding((RelativeLayout) rootView, gifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
