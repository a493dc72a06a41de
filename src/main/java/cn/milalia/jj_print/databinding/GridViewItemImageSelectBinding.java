/*
 * Wraps the grid_view_item_image_select layout, which has a FrameLayout root holding a check box,
 * an image, a relative layout and a plain view. inflate builds the tree, optionally adds it to a
 * parent, then hands the root to bind. bind resolves the four children in a fixed order and stops
 * at the first one it cannot find, reporting that ID in a NullPointerException. Callers use the
 * public final fields directly after binding.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridViewItemImageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox imageChoose;

  @NonNull
  public final ImageView imageViewImageSelect;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final View viewAlpha;

  private GridViewItemImageSelectBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox imageChoose, @NonNull ImageView imageViewImageSelect,
      @NonNull RelativeLayout layoutFirst, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.imageChoose = imageChoose;
    this.imageViewImageSelect = imageViewImageSelect;
    this.layoutFirst = layoutFirst;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays a separate step. That step only
    // runs when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.grid_view_item_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewItemImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_choose, image_view_image_select, layout_first, view_alpha. If
    // both image_choose and view_alpha are absent, only image_choose is reported, because the
    // first break ends the block.
    missingId: {
      id = R.id.image_choose;
      CheckBox imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.image_view_image_select;
      ImageView imageViewImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageSelect == null) {
        break missingId;
      }

      id = R.id.layout_first;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      // viewAlpha is typed as a plain View, so any widget with this ID satisfies the lookup.
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children are found. A root of another type
      // passes the lookups and then throws ClassCastException here.
      return new GridViewItemImageSelectBinding((FrameLayout) rootView, imageChoose,
          imageViewImageSelect, layoutFirst, viewAlpha);
    }
    // Reached only by a break, so id always holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
