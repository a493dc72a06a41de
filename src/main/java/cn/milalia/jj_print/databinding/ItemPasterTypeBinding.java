/*
 * Wraps the item_paster_type layout. bind finds two ImageViews, a ProgressBar and an inner
 * LinearLayout by id, and reuses the root LinearLayout itself as layoutItem. Lookups run in field
 * order, and the first absent view aborts binding with a NullPointerException naming its id.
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

public final class ItemPasterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView imageType;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Child LinearLayout found under layout_type, distinct from the root.
   */
  @NonNull
  public final LinearLayout layoutType;

  private ItemPasterTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ProgressBar imageProgress, @NonNull ImageView imageType,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout layoutType) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageProgress = imageProgress;
    this.imageType = imageType;
    this.layoutItem = layoutItem;
    this.layoutType = layoutType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static ItemPasterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paster_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasterTypeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so on break it names the missing view. For example, with
    // image_type absent, image_left and image_progress succeed and the message names image_type.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_progress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it leaves id unchanged; a later failure on
      // layout_type still reports layout_type.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or the cast throws.
      return new ItemPasterTypeBinding((LinearLayout) rootView, imageLeft, imageProgress, imageType,
          layoutItem, layoutType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
