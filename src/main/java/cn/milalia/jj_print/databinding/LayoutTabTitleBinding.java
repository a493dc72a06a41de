/*
 * Binds layout_tab_title, a RelativeLayout root holding two TextViews, text_point and text_title.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves text_point and
 * then text_title, and builds the binding only when both exist.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTabTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textPoint;

  @NonNull
  public final TextView textTitle;

  private LayoutTabTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView textPoint,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textPoint = textPoint;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attachToParent true then adds it through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_point;
      TextView textPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutTabTitleBinding((RelativeLayout) rootView, textPoint, textTitle);
    }
    // This is reached only by a break. id still holds whichever of text_point or text_title was
    // being looked up, and text_point is checked first. So if both are missing, the message names
    // text_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
