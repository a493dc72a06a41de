/*
 * Binder that finds the required ViewPager in a root view and assigns it to the activity's
 * layoutViewPager field. unbind clears that field and the target, and a second call throws.
 */
package cn.milalia.jj_print.ui.labelEditor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class PrintHistoryActivity_ViewBinding implements Unbinder {
  private PrintHistoryActivity target;

  public PrintHistoryActivity_ViewBinding(PrintHistoryActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PrintHistoryActivity_ViewBinding(PrintHistoryActivity target, View source) {
    this.target = target;

    target.layoutViewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'layoutViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrintHistoryActivity target = this.target;
    // The target is nulled on the first unbind, so this guard turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutViewPager = null;
  }
}
