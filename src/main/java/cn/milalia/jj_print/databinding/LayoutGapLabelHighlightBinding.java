/*
 * Binds the view tree inflated from layout_gap_label_highlight, whose root is a LinearLayout, and
 * exposes its text_print TextView. inflate builds the tree and passes it to bind, which returns a
 * binding only when text_print is found. Otherwise it throws NullPointerException with that id's
 * resource name.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGapLabelHighlightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textPrint;

  private LayoutGapLabelHighlightBinding(LinearLayout rootView,
      TextView textPrint) {
    this.rootView = rootView;
    this.textPrint = textPrint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutGapLabelHighlightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGapLabelHighlightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens in the addView branch, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gap_label_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutGapLabelHighlightBinding bind(View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.text_print;
      TextView textPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrint == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing text_print is reported before a root
      // of the wrong type.
      return new LayoutGapLabelHighlightBinding((LinearLayout) rootView, textPrint);
    }
    // Reachable only by the break, with id still text_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
