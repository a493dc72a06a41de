/*
 * Binds the view tree inflated from layout_file_list_title_right, whose root is a LinearLayout,
 * and exposes two ImageViews and one TextView as fields. The inflate overloads build the tree and
 * call bind. bind looks up image_help, image_search and text_guanli in that order, throwing for
 * the first that is absent, so every instance has all three views.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFileListTitleRightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageHelp;

  public final ImageView imageSearch;

  public final TextView textGuanli;

  private LayoutFileListTitleRightBinding(LinearLayout rootView,
      ImageView imageHelp, ImageView imageSearch, TextView textGuanli) {
    this.rootView = rootView;
    this.imageHelp = imageHelp;
    this.imageSearch = imageSearch;
    this.textGuanli = textGuanli;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFileListTitleRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFileListTitleRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The view joins it solely through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_file_list_title_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFileListTitleRightBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_help;
      ImageView imageHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHelp == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.text_guanli;
      TextView textGuanli = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGuanli == null) {
        break missingId;
      }

      // Runs once all three lookups return non-null. The root is cast to LinearLayout only here.
      return new LayoutFileListTitleRightBinding((LinearLayout) rootView, imageHelp, imageSearch,
          textGuanli);
    }
    // Only a break leads here. For example, with image_search and text_guanli both missing, id is
    // image_search, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
