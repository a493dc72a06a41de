/*
 * Binds the header_feed_details layout: a LinearLayout root with a NoScrollGridView, two text
 * views and a divider view. The inflate overloads create the tree and delegate to bind. bind finds
 * each child by ID in turn, building the holder only when every lookup succeeds and otherwise
 * throwing a NullPointerException that names the first missing ID. getRoot returns the same
 * LinearLayout that bind received.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.NoScrollGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderFeedDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView layoutGrid;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewDivider;

  private HeaderFeedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView layoutGrid, @NonNull TextView textContent,
      @NonNull TextView textTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutGrid = layoutGrid;
    this.textContent = textContent;
    this.textTime = textTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params. addView
    // below performs the attach only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.header_feed_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFeedDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves the failing ID for the error
    // message. Lookups run in the order layout_grid, text_content, text_time, view_divider.
    missingId: {
      id = R.id.layout_grid;
      // The lookup result is assigned to the declared type. If the view with this ID is not a
      // NoScrollGridView, a ClassCastException is raised rather than the missing-view exception.
      NoScrollGridView layoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrid == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root to LinearLayout last means a root of another type only fails after all
      // four children have been found.
      return new HeaderFeedDetailsBinding((LinearLayout) rootView, layoutGrid, textContent,
          textTime, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a missing child reaches this line. The message carries the full resource name from
    // getResourceName rather than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
