/*
 * Wraps the print-history screen, a LinearLayout root holding two radio buttons, a radio group and
 * a view pager, in final typed fields. Both inflate overloads inflate activity_print_history and
 * hand the root to bind. bind looks up each required child by id and builds the instance, or
 * throws on the first view it cannot find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrintHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkLeft;

  @NonNull
  public final RadioButton checkRight;

  @NonNull
  public final RadioGroup layoutCenter;

  @NonNull
  public final ViewPager layoutViewPager;

  private ActivityPrintHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkLeft, @NonNull RadioButton checkRight,
      @NonNull RadioGroup layoutCenter, @NonNull ViewPager layoutViewPager) {
    this.rootView = rootView;
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
    this.layoutCenter = layoutCenter;
    this.layoutViewPager = layoutViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params; attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, so when several views are absent the exception names the
    // earliest one; for example, a layout missing both check_right and layout_view_pager reports
    // check_right.
    missingId: {
      id = R.id.check_left;
      RadioButton checkLeft = ViewBindings.findChildViewById(rootView, id);
      if (checkLeft == null) {
        break missingId;
      }

      id = R.id.check_right;
      RadioButton checkRight = ViewBindings.findChildViewById(rootView, id);
      if (checkRight == null) {
        break missingId;
      }

      id = R.id.layout_center;
      RadioGroup layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_view_pager;
      ViewPager layoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPager == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; passing any other view type fails
      // here with a ClassCastException.
      return new ActivityPrintHistoryBinding((LinearLayout) rootView, checkLeft, checkRight,
          layoutCenter, layoutViewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
