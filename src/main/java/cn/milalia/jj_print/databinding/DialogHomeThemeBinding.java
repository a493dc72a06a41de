/*
 * Binds the dialog_home_theme layout, a LinearLayout root with a ThemeChooseView under the id
 * fragment_content and a TextView, text_cancel. The inflate overloads create the tree and pass it
 * to bind. bind checks both ids in that order and returns a binding only when both views exist.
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
import cn.milalia.jj_print.ui.theme.ThemeChooseView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHomeThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id reads fragment_content, but the field is a ThemeChooseView, and bind's cast requires
   * the layout element to be that class or a subclass.
   */
  @NonNull
  public final ThemeChooseView fragmentContent;

  @NonNull
  public final TextView textCancel;

  private DialogHomeThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeChooseView fragmentContent, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns a binding over the newly inflated root even when attaching, because the inflater is
    // never asked to attach and so never returns the parent.
    View root = inflater.inflate(R.layout.dialog_home_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_content;
      ThemeChooseView fragmentContent = (ThemeChooseView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogHomeThemeBinding((LinearLayout) rootView, fragmentContent, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
