/*
 * Holds typed references to the views of the device list item layout, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, which resolves each child by id and
 * throws on the first one that is absent. The root LinearLayout is exposed both through getRoot
 * and as layoutItem.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CircleProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeviceListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  /**
   * Same object as the root: bind casts the root view itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final CircleProgress searchProgress;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textStatus;

  private ItemDeviceListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLeft,
      @NonNull LinearLayout layoutItem, @NonNull RelativeLayout layoutParent,
      @NonNull CircleProgress searchProgress, @NonNull TextView textDeviceName,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.layoutItem = layoutItem;
    this.layoutParent = layoutParent;
    this.searchProgress = searchProgress;
    this.textDeviceName = textDeviceName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches by hand; a non-null parent still lets the inflater
    // build layout params for that container. If attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_device_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the id of the first missing
    // view for the error below; later views are not checked.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.search_progress;
      CircleProgress searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new ItemDeviceListLayoutBinding((LinearLayout) rootView, imageLeft, layoutItem,
          layoutParent, searchProgress, textDeviceName, textStatus);
    }
    // Reached only through a break; the id is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
