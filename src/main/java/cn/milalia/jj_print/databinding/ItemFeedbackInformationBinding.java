/*
 * Holds the image, the expandable layout and the time text of the feedback information item, each
 * found by id under a RelativeLayout root. The inflate overloads inflate item_feedback_information
 * unattached, add it to the parent if asked, and pass it to bind. bind checks the three views in a
 * fixed order and throws if one is missing. No values are bound here.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ExpandLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ExpandLayout layoutLeft;

  @NonNull
  public final TextView textTime;

  private ItemFeedbackInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLeft, @NonNull ExpandLayout layoutLeft, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.layoutLeft = layoutLeft;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the returned view; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feedback_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks image_left, layout_left and text_time in that order. id holds the last one tried, so
    // the exception names the first missing view. Example: if layout_left is absent, id equals
    // R.id.layout_left when the block is left, and text_time is never looked up.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.layout_left;
      ExpandLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ItemFeedbackInformationBinding((RelativeLayout) rootView, imageLeft, layoutLeft,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
