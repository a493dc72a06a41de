/*
 * Wraps the item_popo_dialog layout, whose LinearLayout root must contain one ImageView under
 * image_popo. inflate builds the tree, and bind finds that image and returns a binding holding
 * both. If the image is absent, bind throws a NullPointerException naming the id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPopoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePopo;

  private ItemPopoDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePopo) {
    this.rootView = rootView;
    this.imagePopo = imagePopo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent.
   */
  @NonNull
  public static ItemPopoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done explicitly after inflation.
    View root = inflater.inflate(R.layout.item_popo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_popo;
      ImageView imagePopo = ViewBindings.findChildViewById(rootView, id);
      if (imagePopo == null) {
        break missingId;
      }

      return new ItemPopoDialogBinding((LinearLayout) rootView, imagePopo);
    }
    // Reached only when image_popo was not found, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
