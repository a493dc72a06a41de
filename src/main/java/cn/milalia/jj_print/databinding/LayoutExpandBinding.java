/*
 * Binds the view tree inflated from layout_expand, whose root is a FrameLayout, and exposes three
 * TextViews, an ImageView, a LinearLayout and the root itself as fields. The inflate overloads
 * build the views and forward the root to bind. bind checks five child ids in order and throws
 * NullPointerException naming the first one that is absent, so a constructed binding has no null
 * fields.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExpandBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView expandContentTv;

  public final TextView expandHelperTv;

  public final ImageView expandIv;

  public final LinearLayout expandLl;

  /**
   * Same object that getRoot returns; bind assigns the cast root here rather than finding it as a
   * child.
   */
  public final FrameLayout expandRootFl;

  public final TextView expandTv;

  private LayoutExpandBinding(FrameLayout rootView, TextView expandContentTv,
      TextView expandHelperTv, ImageView expandIv, LinearLayout expandLl,
      FrameLayout expandRootFl, TextView expandTv) {
    this.rootView = rootView;
    this.expandContentTv = expandContentTv;
    this.expandHelperTv = expandHelperTv;
    this.expandIv = expandIv;
    this.expandLl = expandLl;
    this.expandRootFl = expandRootFl;
    this.expandTv = expandTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutExpandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutExpandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. The view is attached only by the explicit
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutExpandBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.expand_content_tv;
      TextView expandContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandContentTv == null) {
        break missingId;
      }

      id = R.id.expand_helper_tv;
      TextView expandHelperTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandHelperTv == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expand_ll;
      LinearLayout expandLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandLl == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, since the child search cannot match the root's own id.
      // Because this cast comes after four lookups, a missing expand_content_tv is reported before
      // a root that is not a FrameLayout raises ClassCastException.
      FrameLayout expandRootFl = (FrameLayout) rootView;

      id = R.id.expand_tv;
      TextView expandTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      return new LayoutExpandBinding((FrameLayout) rootView, expandContentTv, expandHelperTv,
          expandIv, expandLl, expandRootFl, expandTv);
    }
    // Only a break reaches here, with id set to the lookup that returned null. getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
