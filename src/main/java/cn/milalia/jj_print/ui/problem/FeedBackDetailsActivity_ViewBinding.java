/*
 * Binds the activity's reply ListView from its view tree and releases it on unbind.
 */
package cn.milalia.jj_print.ui.problem;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class FeedBackDetailsActivity_ViewBinding implements Unbinder {
  private FeedBackDetailsActivity target;

  public FeedBackDetailsActivity_ViewBinding(FeedBackDetailsActivity target) {
    // Without an explicit view, lookups search the activity's decor view, which holds the whole
    // inflated layout, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackDetailsActivity_ViewBinding(FeedBackDetailsActivity target, View source) {
    this.target = target;

    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", ListView.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;

    target.contentList = null;
  }
}
