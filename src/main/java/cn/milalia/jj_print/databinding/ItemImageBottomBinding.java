/*
 * Binds the bottom image item: the RelativeLayout root doubles as layoutBase and must contain an
 * ImageView image_top and a TextView text_add. inflate creates item_image_bottom and delegates to
 * bind, which checks image_top first and then text_add, reporting the first missing ID by resource
 * name.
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

public final class ItemImageBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTop;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutBase;

  @NonNull
  public final TextView textAdd;

  private ItemImageBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageTop,
      @NonNull RelativeLayout layoutBase, @NonNull TextView textAdd) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.layoutBase = layoutBase;
    this.textAdd = textAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_bottom, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is this layout, so this step can fail only by a
      // wrong cast.
      RelativeLayout layoutBase = (RelativeLayout) rootView;

      id = R.id.text_add;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      return new ItemImageBottomBinding((RelativeLayout) rootView, imageTop, layoutBase, textAdd);
    }
    // id holds whichever lookup failed: image_top if both are missing, since the checks stop at
    // the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
