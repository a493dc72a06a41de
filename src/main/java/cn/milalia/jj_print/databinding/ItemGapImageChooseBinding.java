/*
 * View binding for item_gap_image_choose, exposing a RelativeLayout base and an ImageView under a
 * RelativeLayout root. inflate creates the tree detached and attaches it by hand when asked. bind
 * finds layout_base and then layout_image, throwing a NullPointerException that names the first id
 * missing.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

public final class ItemGapImageChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBase;

  /**
   * Despite its name, layoutImage is an ImageView, and bind assigns it as one.
   */
  @NonNull
  public final ImageView layoutImage;

  private ItemGapImageChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBase, @NonNull ImageView layoutImage) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.layoutImage = layoutImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGapImageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGapImageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root is returned; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_gap_image_choose, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGapImageChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_base;
      RelativeLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layout_image;
      // A view of another type under layout_image fails this assignment with ClassCastException.
      ImageView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ItemGapImageChooseBinding((RelativeLayout) rootView, layoutBase, layoutImage);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
