/*
 * Holds typed references to the views of the item_search_grid layout: a RelativeLayout root, a
 * CheckBox, an ImageView and a nested RelativeLayout. Callers either call inflate, which passes
 * the new view tree to bind, or hand an existing view straight to bind. bind looks up each child
 * id in turn and throws if any one is absent, so a binding that gets built always holds non-null
 * views.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkId;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final RelativeLayout layoutBase;

  private ItemSearchGridBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkId,
      @NonNull ImageView imageChoose, @NonNull RelativeLayout layoutBase) {
    this.rootView = rootView;
    this.checkId = checkId;
    this.imageChoose = imageChoose;
    this.layoutBase = layoutBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the inflated view itself is returned, and parent only
   * supplies its layout parameters. When attachToParent is true the view is added afterwards, so
   * parent must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGridBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a break out of the labelled block reports exactly the
    // view that was not found. For example, if check_id resolves but image_choose does not, the
    // exception message names image_choose.
    int id;
    missingId: {
      id = R.id.check_id;
      CheckBox checkId = ViewBindings.findChildViewById(rootView, id);
      if (checkId == null) {
        break missingId;
      }

      id = R.id.image_choose;
      ImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.layout_base;
      RelativeLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemSearchGridBinding((RelativeLayout) rootView, checkId, imageChoose, layoutBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
