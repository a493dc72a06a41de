/*
 * Looks up the four views of one draft-box row and assigns them to the holder's fields. Each
 * lookup throws if the id is missing or the view has the wrong type. unbind nulls those fields and
 * throws if it is called twice.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class DraftBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DraftBoxAdapter.ViewHolder target;

  public DraftBoxAdapter$ViewHolder_ViewBinding(DraftBoxAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.checkChoose = Utils.findRequiredViewAsType(source, R.id.check_choose, "field 'checkChoose'", CheckBox.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'imageTag'", ImageView.class);
    target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DraftBoxAdapter.ViewHolder target = this.target;
    // A null target marks the bindings as already cleared, so a repeated unbind fails rather than
    // succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.checkChoose = null;
    target.imageTag = null;
    target.layoutTags = null;
  }
}
