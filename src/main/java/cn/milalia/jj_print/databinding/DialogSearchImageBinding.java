/*
 * Wraps the dialog_search_image layout so callers reach its root RelativeLayout and four child
 * views as typed fields instead of looking them up by id. Either inflate overload loads the layout
 * and passes the root to bind. bind looks up the children in a fixed order and builds the instance
 * only when all four exist. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 浏览图片
 * */
public final class DialogSearchImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutRotation;

  @NonNull
  public final RelativeLayout layoutSave;

  private DialogSearchImageBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutRotation,
      @NonNull RelativeLayout layoutSave) {
    this.rootView = rootView;
    this.banner = banner;
    this.layoutBottom = layoutBottom;
    this.layoutRotation = layoutRotation;
    this.layoutSave = layoutSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent, when present, only supplies layout params,
    // and the view is added below on request. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_search_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_rotation;
      RelativeLayout layoutRotation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotation == null) {
        break missingId;
      }

      id = R.id.layout_save;
      RelativeLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, so no field of the new instance is
      // null.
      return new DialogSearchImageBinding((RelativeLayout) rootView, banner, layoutBottom,
          layoutRotation, layoutSave);
    }
    // Reached only by a break. The name has the form "package:id/entry", for example
    // "cn.milalia.jj_print:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
