/*
 * Binds PopoSettingDialog's grid field: the constructor finds the grid_popo view in the source
 * view and assigns it to the target, and unbind clears it. A second unbind throws, because the
 * target reference is dropped on the first one.
 */
package cn.milalia.jj_print.ui.labelEditor.dialog;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class PopoSettingDialog_ViewBinding implements Unbinder {
  private PopoSettingDialog target;

  public PopoSettingDialog_ViewBinding(PopoSettingDialog target) {
    // The dialog is its own source view, so the grid is searched for within the dialog's tree.
    this(target, target);
  }

  public PopoSettingDialog_ViewBinding(PopoSettingDialog target, View source) {
    this.target = target;

    target.gridPopo = Utils.findRequiredViewAsType(source, R.id.grid_popo, "field 'gridPopo'", GridView.class);
  }

  @Override
  public void unbind() {
    PopoSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the field is what makes a repeated unbind fail.
    this.target = null;

    target.gridPopo = null;
  }
}
