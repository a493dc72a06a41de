/*
 * Binds layout_text_spinner, a RelativeLayout root holding a TextView, text_content. bind, called
 * by both inflate overloads, exposes the root itself as layoutParent and looks up only
 * text_content.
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

public final class LayoutTextSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textContent;

  private LayoutTextSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. When attachToParent is true, addView
    // attaches the view and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_text_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSpinnerBinding bind(@NonNull View rootView) {
    // The root doubles as layoutParent, so no lookup is needed and the only possible failure is a
    // ClassCastException. layoutParent and getRoot() are the same view.
    RelativeLayout layoutParent = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.text_content;
      TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new LayoutTextSpinnerBinding((RelativeLayout) rootView, layoutParent, textContent);
    }
    // The failing id can only be text_content, the one lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
