/*
 * Binds the activity's album progress bar by view id and clears it on unbind, per ButterKnife's
 * Unbinder contract.
 */
package cn.milalia.jj_print.takePhoto.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class AlbumSelectActivity_ViewBinding implements Unbinder {
  private AlbumSelectActivity target;

  public AlbumSelectActivity_ViewBinding(AlbumSelectActivity target) {
    // Looks the view up under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumSelectActivity_ViewBinding(AlbumSelectActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ProgressBar.
    target.progressBarAlbumSelect = Utils.findRequiredViewAsType(source, R.id.progress_bar_album_select, "field 'progressBarAlbumSelect'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlbumSelectActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarAlbumSelect = null;
  }
}
