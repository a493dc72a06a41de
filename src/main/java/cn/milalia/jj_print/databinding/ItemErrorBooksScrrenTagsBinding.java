/*
 * Holds typed references to the root RelativeLayout, an ImageView for image_delete and a CheckBox
 * for text_tag from the item_error_books_scrren_tags layout. The inflate methods inflate without
 * attaching, add the view to the parent if asked, and pass it to bind. bind checks both ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemErrorBooksScrrenTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final CheckBox textTag;

  private ItemErrorBooksScrrenTagsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDelete, @NonNull CheckBox textTag) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBooksScrrenTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBooksScrrenTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_error_books_scrren_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBooksScrrenTagsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, image_delete then text_tag, so only the first missing id is reported.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.text_tag;
      CheckBox textTag = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemErrorBooksScrrenTagsBinding((RelativeLayout) rootView, imageDelete, textTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
