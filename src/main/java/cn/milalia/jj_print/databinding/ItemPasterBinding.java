/*
 * Wraps the item_paster layout, binding an ImageView and a ProgressBar found by id under a
 * LinearLayout root. The root is stored twice, as the rootView returned by getRoot and as the
 * public layoutItem, so both refer to one view.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePaster;

  @NonNull
  public final ProgressBar imageProgress;

  /**
   * Same object as getRoot(); it is the root itself rather than a child looked up by id.
   */
  @NonNull
  public final LinearLayout layoutItem;

  private ItemPasterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePaster,
      @NonNull ProgressBar imageProgress, @NonNull LinearLayout layoutItem) {
    this.rootView = rootView;
    this.imagePaster = imagePaster;
    this.imageProgress = imageProgress;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemPasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout parameters; attaching happens
    // below.
    View root = inflater.inflate(R.layout.item_paster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasterBinding bind(@NonNull View rootView) {
    int id;
    // Only the two children can be missing; the value left in id on break names the one not found.
    missingId: {
      id = R.id.image_paster;
      ImageView imagePaster = ViewBindings.findChildViewById(rootView, id);
      if (imagePaster == null) {
        break missingId;
      }

      id = R.id.image_progress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      // No lookup here: the root doubles as layoutItem, so this step cannot fail apart from the
      // LinearLayout cast.
      LinearLayout layoutItem = (LinearLayout) rootView;

      return new ItemPasterBinding((LinearLayout) rootView, imagePaster, imageProgress, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
