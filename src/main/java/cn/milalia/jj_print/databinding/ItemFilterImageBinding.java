/*
 * View binding for item_filter_image, holding the root RelativeLayout, an intro TextView, a
 * preview ImageView and two inner RelativeLayouts. inflate always inflates the tree detached, then
 * attaches it by hand if asked. bind looks up each child by id in a fixed order. The first missing
 * id ends the lookup and is reported by resource name in a NullPointerException, so a layout edit
 * that drops or renames one of these views fails at bind time.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

public final class ItemFilterImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageIntro;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final RelativeLayout layoutBase;

  @NonNull
  public final RelativeLayout layoutImage;

  private ItemFilterImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageIntro,
      @NonNull ImageView imagePreview, @NonNull RelativeLayout layoutBase,
      @NonNull RelativeLayout layoutImage) {
    this.rootView = rootView;
    this.imageIntro = imageIntro;
    this.imagePreview = imagePreview;
    this.layoutBase = layoutBase;
    this.layoutImage = layoutImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have no parent type to be applied
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the root take the parent's layout params, yet the
    // inflater returns the item root instead of the parent. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterImageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break jumps to the error path with id still holding the view that was
    // not found.
    missingId: {
      id = R.id.image_intro;
      TextView imageIntro = ViewBindings.findChildViewById(rootView, id);
      if (imageIntro == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.layout_base;
      RelativeLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new ItemFilterImageBinding((RelativeLayout) rootView, imageIntro, imagePreview,
          layoutBase, layoutImage);
    }
    // getResourceName gives the full package:type/name form, for example
    // cn.milalia.jj_print:id/image_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
