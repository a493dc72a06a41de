/*
 * Looks up the icon, expandable reply text and time views of a StringListAdapter row inside the
 * given row view and stores them on its holder. Unbind later nulls all three so the holder no
 * longer keeps those views.
 */
package cn.milalia.jj_print.ui.problem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ExpandLayout;

import butterknife.internal.Utils;

public class FeedBackDetailsActivity$StringListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackDetailsActivity.StringListAdapter.ViewHolder target;

  public FeedBackDetailsActivity$StringListAdapter$ViewHolder_ViewBinding(
      FeedBackDetailsActivity.StringListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // a layout change shows up the first time a row is bound.
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", ExpandLayout.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailsActivity.StringListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.layoutLeft = null;
    target.textTime = null;
  }
}
