/*
 * Holds typed references to the views of the item_splash_three layout: the RelativeLayout root, a
 * GifImageView from the droidsonroids gif library and a TextView. inflate creates the view tree
 * and hands it to bind. bind resolves the two child ids in order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSplashThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final TextView textButton;

  private ItemSplashThreeBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gifImage,
      @NonNull TextView textButton) {
    this.rootView = rootView;
    this.gifImage = gifImage;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the inflated view rather than parent, while parent
   * is still used for layout parameters. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemSplashThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_splash_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashThreeBinding bind(@NonNull View rootView) {
    // id records the last id tried, and that is the id the exception message turns into a resource
    // name.
    int id;
    missingId: {
      id = R.id.gif_image;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast fails with ClassCastException.
      return new ItemSplashThreeBinding((RelativeLayout) rootView, gifImage, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
