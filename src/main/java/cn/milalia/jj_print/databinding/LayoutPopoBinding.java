/*
 * Binds the layout_popo layout, a LinearLayout root holding one GridView, to a typed field. Either
 * inflate overload inflates the layout and passes the new root to bind. bind looks up grid_popo
 * and throws if it is absent, so every instance holds a non-null grid.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridPopo;

  private LayoutPopoBinding(@NonNull LinearLayout rootView, @NonNull GridView gridPopo) {
    this.rootView = rootView;
    this.gridPopo = gridPopo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_popo;
      // A null result means no view below rootView carries grid_popo, and the break skips the
      // constructor.
      GridView gridPopo = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridPopo == null) {
        break missingId;
      }

      return new LayoutPopoBinding((LinearLayout) rootView, gridPopo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
