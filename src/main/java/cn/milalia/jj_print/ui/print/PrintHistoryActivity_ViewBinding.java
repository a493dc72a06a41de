/*
 * Connects the activity's layoutViewPager field to the view with id layout_view_pager. When no
 * source view is given, it searches the window's decor view, and it clears the field again on
 * unbind.
 */
package cn.milalia.jj_print.ui.print;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class PrintHistoryActivity_ViewBinding implements Unbinder {
  private PrintHistoryActivity target;

  public PrintHistoryActivity_ViewBinding(PrintHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintHistoryActivity_ViewBinding(PrintHistoryActivity target, View source) {
    this.target = target;

    target.layoutViewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'layoutViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrintHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutViewPager = null;
  }
}
