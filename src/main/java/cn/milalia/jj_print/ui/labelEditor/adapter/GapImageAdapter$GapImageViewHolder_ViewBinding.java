/*
 * Finds the image and base layout of one gap-image row by id and stores them on the holder,
 * throwing if either is missing or has the wrong type. unbind clears both fields.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class GapImageAdapter$GapImageViewHolder_ViewBinding implements Unbinder {
  private GapImageAdapter.GapImageViewHolder target;

  public GapImageAdapter$GapImageViewHolder_ViewBinding(GapImageAdapter.GapImageViewHolder target,
      View source) {
    this.target = target;

    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", ImageView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GapImageAdapter.GapImageViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutImage = null;
    target.layoutBase = null;
  }
}
