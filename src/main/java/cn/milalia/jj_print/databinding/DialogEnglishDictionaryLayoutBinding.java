/*
 * Wraps an inflated dialog layout whose root is a RelativeLayout and keeps a direct reference to
 * its one GridView. Both inflate methods end in bind, or a caller passes an existing root to bind
 * directly. bind looks the grid up once, and the stored reference is then reused without further
 * view searches.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnglishDictionaryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView layoutGrid;

  private DialogEnglishDictionaryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView layoutGrid) {
    this.rootView = rootView;
    this.layoutGrid = layoutGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnglishDictionaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnglishDictionaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The add is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_english_dictionary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnglishDictionaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_grid;
      GridView layoutGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (layoutGrid == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; a root of any other type fails
      // here with a ClassCastException.
      return new DialogEnglishDictionaryLayoutBinding((RelativeLayout) rootView, layoutGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
