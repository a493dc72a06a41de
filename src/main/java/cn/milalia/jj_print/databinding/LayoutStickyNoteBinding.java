/*
 * Binds layout_sticky_note, a LinearLayout root holding a RecyclerView, to a typed field. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves layout_view and
 * throws NullPointerException if it is absent.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutStickyNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView layoutView;

  private LayoutStickyNoteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView layoutView) {
    this.rootView = rootView;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sticky_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickyNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_view;
      // findChildViewById searches below rootView. Null here means no view carries layout_view,
      // and control jumps to the exception.
      RecyclerView layoutView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      return new LayoutStickyNoteBinding((LinearLayout) rootView, layoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
