/*
 * Binds a LabelChooseAdapter.ViewHolder's image and base-layout fields to views found in an item
 * view, and clears them again on unbind.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class LabelChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelChooseAdapter.ViewHolder target;

  public LabelChooseAdapter$ViewHolder_ViewBinding(LabelChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the item
    // layout must hold both views.
    target.imageLabel = Utils.findRequiredViewAsType(source, R.id.image_label, "field 'imageLabel'", ImageView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LabelChooseAdapter.ViewHolder target = this.target;
    // unbind may run only once, because the first call nulls target and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLabel = null;
    target.layoutBase = null;
  }
}
