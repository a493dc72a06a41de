/*
 * Fills the image field of an ImageAdapter row holder from its row view, failing if
 * R.id.image_view is missing or is not an ImageView, and clears that field on unbind.
 */
package cn.milalia.jj_print.ui.problem;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class FeedBackDetailsActivity$ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackDetailsActivity.ImageAdapter.ViewHolder target;

  public FeedBackDetailsActivity$ImageAdapter$ViewHolder_ViewBinding(
      FeedBackDetailsActivity.ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailsActivity.ImageAdapter.ViewHolder target = this.target;
    // Dropping the holder reference before nulling its field makes a second unbind throw instead
    // of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
