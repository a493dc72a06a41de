/*
 * Binds the view tree inflated from layout_gap_label_popo, whose root is a LinearLayout, and
 * exposes a LinearLayout and two RelativeLayouts found below it. The inflate overloads build the
 * tree and hand the root to bind. bind checks layout_base, text_copy and text_delete in order and
 * throws for the first absent id. Because the constructor is private and called only after those
 * checks, no field of an instance is null.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGapLabelPopoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by a child lookup, so it is a view distinct from the root that getRoot returns.
   */
  public final LinearLayout layoutBase;

  public final RelativeLayout textCopy;

  public final RelativeLayout textDelete;

  private LayoutGapLabelPopoBinding(LinearLayout rootView,
      LinearLayout layoutBase, RelativeLayout textCopy,
      RelativeLayout textDelete) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.textCopy = textCopy;
    this.textDelete = textDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutGapLabelPopoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGapLabelPopoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach the view. The flag below
    // decides attachment and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_gap_label_popo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGapLabelPopoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_base;
      LinearLayout layoutBase = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.text_copy;
      RelativeLayout textCopy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.text_delete;
      RelativeLayout textDelete = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      return new LayoutGapLabelPopoBinding((LinearLayout) rootView, layoutBase, textCopy,
          textDelete);
    }
    // Reached only through a break. If text_copy and text_delete are both absent, id is text_copy,
    // the earlier of the two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
