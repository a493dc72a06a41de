/*
 * Exposes the views of layout_information_right, whose LinearLayout root holds an ImageView, a
 * RelativeLayout and a TextView. inflate builds the tree and calls bind. bind resolves the three
 * children in the order image_clear, layout_clear, text_manager, and throws on the first one
 * missing, so the constructor only receives complete sets.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInformationRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final RelativeLayout layoutClear;

  @NonNull
  public final TextView textManager;

  private LayoutInformationRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClear, @NonNull RelativeLayout layoutClear,
      @NonNull TextView textManager) {
    this.rootView = rootView;
    this.imageClear = imageClear;
    this.layoutClear = layoutClear;
    this.textManager = textManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformationRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view stays the layout root; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_information_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformationRightBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving the block tells the error path which view
    // failed. For example, if image_clear exists but layout_clear does not, text_manager is never
    // searched, and the message reports the full name of layout_clear.
    missingId: {
      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.layout_clear;
      RelativeLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.text_manager;
      TextView textManager = ViewBindings.findChildViewById(rootView, id);
      if (textManager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutInformationRightBinding((LinearLayout) rootView, imageClear, layoutClear,
          textManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
