/*
 * Holds the cover ImageView and name TextView of an image-group list item under a LinearLayout
 * root. Both inflate overloads build item_image_groups_list and call bind, which requires both
 * children and throws NullPointerException naming the first absent ID.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

public final class ItemImageGroupsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCover;

  /**
   * A TextView, found by ID image_name.
   */
  @NonNull
  public final TextView imageName;

  private ItemImageGroupsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCover,
      @NonNull TextView imageName) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.imageName = imageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGroupsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the item root; it is added to parent afterwards
    // only when requested.
    View root = inflater.inflate(R.layout.item_image_groups_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGroupsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a null result breaks out with id set to that view's ID.
    missingId: {
      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_name;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ItemImageGroupsListBinding((LinearLayout) rootView, imageCover, imageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
