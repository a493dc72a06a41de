/*
 * Binds a grid cell's check box, marker image and base layout into a GridAdapter.ViewHolder by id,
 * failing if any is missing or of another type. unbind clears those fields again and throws if it
 * is called twice.
 */
package cn.milalia.jj_print.ui.searchQuestions.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridAdapter.ViewHolder target;

  public GridAdapter$ViewHolder_ViewBinding(GridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkId = Utils.findRequiredViewAsType(source, R.id.check_id, "field 'checkId'", CheckBox.class);
    // The field name iamgeChoose is bound to the id image_choose, and this spelling must match the
    // holder's field.
    target.iamgeChoose = Utils.findRequiredViewAsType(source, R.id.image_choose, "field 'iamgeChoose'", ImageView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkId = null;
    target.iamgeChoose = null;
    target.layoutBase = null;
  }
}
