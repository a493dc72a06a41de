/*
 * Binds the same three cell views as the GridAdapter holder (check box, marker image and base
 * layout) into a JingyouSimilarGridAdapter.ViewHolder, failing on a missing or mistyped view.
 * unbind sets them back to null.
 */
package cn.milalia.jj_print.ui.searchQuestions.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class JingyouSimilarGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JingyouSimilarGridAdapter.ViewHolder target;

  public JingyouSimilarGridAdapter$ViewHolder_ViewBinding(JingyouSimilarGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkId = Utils.findRequiredViewAsType(source, R.id.check_id, "field 'checkId'", CheckBox.class);
    target.iamgeChoose = Utils.findRequiredViewAsType(source, R.id.image_choose, "field 'iamgeChoose'", ImageView.class);
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JingyouSimilarGridAdapter.ViewHolder target = this.target;
    // The null target also serves as the unbound flag, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkId = null;
    target.iamgeChoose = null;
    target.layoutBase = null;
  }
}
