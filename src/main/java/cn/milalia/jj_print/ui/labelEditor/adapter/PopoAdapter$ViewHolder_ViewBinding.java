/*
 * Binds and clears the single image field of a PopoAdapter.ViewHolder against an item view.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class PopoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopoAdapter.ViewHolder target;

  public PopoAdapter$ViewHolder_ViewBinding(PopoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the view has no ImageView with this id.
    target.imagePopo = Utils.findRequiredViewAsType(source, R.id.image_popo, "field 'imagePopo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopoAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePopo = null;
  }
}
