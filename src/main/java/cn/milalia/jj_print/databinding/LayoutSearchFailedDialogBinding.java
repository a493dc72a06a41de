/*
 * Binds layout_search_failed_dialog, a LinearLayout root holding a TextView. bind, reached from
 * both inflate overloads, treats the root itself as layoutBase. It looks up only text_search and
 * throws when that child is absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchFailedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final TextView textSearch;

  private LayoutSearchFailedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBase, @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; addView attaches the view afterwards when
    // requested.
    View root = inflater.inflate(R.layout.layout_search_failed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFailedDialogBinding bind(@NonNull View rootView) {
    // layoutBase is the root view, so it is never looked up and can't be missing. layoutBase and
    // getRoot() return the same object.
    LinearLayout layoutBase = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.text_search;
      TextView textSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      return new LayoutSearchFailedDialogBinding((LinearLayout) rootView, layoutBase, textSearch);
    }
    // Only text_search can reach this path, so its resource name is the only one this message can
    // carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
