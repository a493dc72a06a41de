/*
 * Generated ButterKnife binder that finds R.id.log_list under the given root, or under the
 * activity's decor view, and assigns it to logList; findRequiredViewAsType fails if the view is
 * missing or has the wrong type.
 */
package cn.milalia.jj_print.ui.log;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class LogShareActivity_ViewBinding implements Unbinder {
  private LogShareActivity target;

  public LogShareActivity_ViewBinding(LogShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogShareActivity_ViewBinding(LogShareActivity target, View source) {
    this.target = target;

    target.logList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'logList'", ListView.class);
  }

  @Override
  public void unbind() {
    LogShareActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logList = null;
  }
}
