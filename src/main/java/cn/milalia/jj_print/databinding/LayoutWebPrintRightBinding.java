/*
 * Binds layout_web_print_right, a LinearLayout root holding a CheckBox and a TextView. bind,
 * reached from both inflate overloads, looks up check_collect, takes the root itself as
 * layoutWebRight, then looks up text_collect. It throws on the first lookup that fails.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWebPrintRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkCollect;

  @NonNull
  public final LinearLayout layoutWebRight;

  @NonNull
  public final TextView textCollect;

  private LayoutWebPrintRightBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkCollect, @NonNull LinearLayout layoutWebRight,
      @NonNull TextView textCollect) {
    this.rootView = rootView;
    this.checkCollect = checkCollect;
    this.layoutWebRight = layoutWebRight;
    this.textCollect = textCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebPrintRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebPrintRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached afterwards by addView only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_web_print_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebPrintRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_collect;
      CheckBox checkCollect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkCollect == null) {
        break missingId;
      }

      // layoutWebRight is the root, not a looked-up child. It sits between the two lookups without
      // a null check and is the same object getRoot() returns.
      LinearLayout layoutWebRight = (LinearLayout) rootView;

      id = R.id.text_collect;
      TextView textCollect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCollect == null) {
        break missingId;
      }

      return new LayoutWebPrintRightBinding((LinearLayout) rootView, checkCollect, layoutWebRight,
          textCollect);
    }
    // If check_collect is missing, text_collect is never searched, so only check_collect is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
