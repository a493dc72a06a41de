/*
 * Binds the item_text_type_layout layout: an ImageView, a RelativeLayout and a TextView found
 * under a LinearLayout root. The views come either from inflate, which always delegates to bind,
 * or from a view the caller already has. bind checks image_text, layout_parent and text_name in
 * that order and throws on the first one missing.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageText;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textName;

  private ItemTextTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageText,
      @NonNull RelativeLayout layoutParent, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageText = imageText;
    this.layoutParent = layoutParent;
    this.textName = textName;
  }

  /**
   * Returns the same root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so the inflated view is what gets bound. It is added to
   * parent only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemTextTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTypeLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and can
    // be turned into a resource name for the message.
    int id;
    missingId: {
      id = R.id.image_text;
      ImageView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTextTypeLayoutBinding((LinearLayout) rootView, imageText, layoutParent,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
