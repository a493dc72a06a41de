/*
 * Provides typed access to the three views of the stepper layout, which has a LinearLayout root.
 * The inflate overloads build that layout and then hand its root to bind. bind looks up each child
 * by ID and fails on the first one it cannot find, before any binding object exists.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

public final class ViewStepperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStepperMinus;

  @NonNull
  public final ImageView ivStepperPlus;

  @NonNull
  public final TextView tvStepperContent;

  private ViewStepperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStepperMinus, @NonNull ImageView ivStepperPlus,
      @NonNull TextView tvStepperContent) {
    this.rootView = rootView;
    this.ivStepperMinus = ivStepperMinus;
    this.ivStepperPlus = ivStepperPlus;
    this.tvStepperContent = tvStepperContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind receives the LinearLayout. When attachToParent is true, the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID. For example, if ivStepperPlus is absent, the exception names
    // R.id.ivStepperPlus and tvStepperContent is never searched.
    missingId: {
      id = R.id.ivStepperMinus;
      ImageView ivStepperMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepperMinus == null) {
        break missingId;
      }

      id = R.id.ivStepperPlus;
      ImageView ivStepperPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepperPlus == null) {
        break missingId;
      }

      id = R.id.tvStepperContent;
      TextView tvStepperContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepperContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three children are found.
      return new ViewStepperBinding((LinearLayout) rootView, ivStepperMinus, ivStepperPlus,
          tvStepperContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
