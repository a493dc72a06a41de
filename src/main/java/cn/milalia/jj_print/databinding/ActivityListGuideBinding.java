/*
 * Holds typed references to the two images of the list guide layout, under a FrameLayout root.
 * inflate inflates the layout and hands the root to bind, which finds both images by id. If either
 * is missing, bind throws a NullPointerException naming the first id it could not find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityListGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageOk;

  private ActivityListGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBg,
      @NonNull ImageView imageOk) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imageOk = imageOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_list_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListGuideBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the message after the block names the missing view, for
    // example image_ok when only image_bg exists.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_ok;
      ImageView imageOk = ViewBindings.findChildViewById(rootView, id);
      if (imageOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new ActivityListGuideBinding((FrameLayout) rootView, imageBg, imageOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
