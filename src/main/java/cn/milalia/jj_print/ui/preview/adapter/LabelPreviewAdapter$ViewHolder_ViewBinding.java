/*
 * Binds and releases the image_bottom view of a LabelPreviewAdapter row holder. The constructor
 * looks up the required ImageView in the row view and stores it in the holder. unbind clears the
 * holder's field and this binding's own target, and calling unbind a second time throws.
 */
package cn.milalia.jj_print.ui.preview.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class LabelPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelPreviewAdapter.ViewHolder target;

  public LabelPreviewAdapter$ViewHolder_ViewBinding(LabelPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_bottom, "field 'imageBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabelPreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBottom = null;
  }
}
