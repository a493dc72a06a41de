/*
 * Binds the dialog_home_ad_layout resource: a RelativeLayout root holding an XBanner view and an
 * ImageView, image_close. bind looks up banner and then image_close, stops at the first one
 * missing, and builds the binding only once both are found.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHomeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id banner; the layout element must be an XBanner or a subclass for the cast in
   * bind to hold.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView imageClose;

  private DialogHomeAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner,
      @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned root is the layout's own RelativeLayout. Attaching
    // happens through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      XBanner banner = (XBanner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Never reached if the banner lookup failed, so a layout missing both views reports banner.
      id = R.id.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogHomeAdLayoutBinding((RelativeLayout) rootView, banner, imageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
