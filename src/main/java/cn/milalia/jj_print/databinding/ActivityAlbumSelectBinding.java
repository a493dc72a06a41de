/*
 * View binding for the activity_album_select layout, holding the grid, the progress bar and the
 * root LinearLayout in final fields. inflate creates the layout and hands its root to bind. bind
 * either returns a filled binding or throws when a required child is absent.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAlbumSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridViewAlbumSelect;

  @NonNull
  public final LinearLayout layoutAlbumSelect;

  @NonNull
  public final ProgressBar progressBarAlbumSelect;

  private ActivityAlbumSelectBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridViewAlbumSelect, @NonNull LinearLayout layoutAlbumSelect,
      @NonNull ProgressBar progressBarAlbumSelect) {
    this.rootView = rootView;
    this.gridViewAlbumSelect = gridViewAlbumSelect;
    this.layoutAlbumSelect = layoutAlbumSelect;
    this.progressBarAlbumSelect = progressBarAlbumSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the inflater returns the inflated layout rather than
    // parent, which is what bind needs; the layout is added below instead. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_album_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.grid_view_album_select;
      GridView gridViewAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (gridViewAlbumSelect == null) {
        break missingId;
      }

      // The layout's own root serves as layoutAlbumSelect, so this field and getRoot() return the
      // same view. A root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout layoutAlbumSelect = (LinearLayout) rootView;

      id = R.id.progress_bar_album_select;
      ProgressBar progressBarAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAlbumSelect == null) {
        break missingId;
      }

      return new ActivityAlbumSelectBinding((LinearLayout) rootView, gridViewAlbumSelect,
          layoutAlbumSelect, progressBarAlbumSelect);
    }
    // id still holds the last id tried, so the message names the first child not found; if both
    // the grid and the progress bar are gone, it names the grid's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
