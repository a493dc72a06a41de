/*
 * Connects a BaseHistoryFragment to its layout: it looks up six views by id into the fragment's
 * fields and routes clicks on image_delete and layout_check to onViewClicked. unbind reverses this
 * by clearing the fields and detaching both click listeners, and it may run only once. A missing
 * view, or one of the wrong type, makes the constructor fail.
 */
package cn.milalia.jj_print.ui.print.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseHistoryFragment_ViewBinding implements Unbinder {
  private BaseHistoryFragment target;

  /**
   * Kept so that unbind can detach the click listeners; the fragment's own imageDelete field is
   * cleared separately.
   */
  private View imageDeleteView;

  private View layoutCheckView;

  public BaseHistoryFragment_ViewBinding(final BaseHistoryFragment target, View source) {
    this.target = target;

    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", ListView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", TwinklingRefreshLayout.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkAll'", CheckBox.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    View view;
    // image_delete is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onViewClicked'");
    target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", RelativeLayout.class);
    imageDeleteView = view;
    // The debouncing listener ignores a further click that arrives in the same burst, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onViewClicked'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseHistoryFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutView = null;
    target.layoutRefresh = null;
    target.checkAll = null;
    target.layoutEmpty = null;
    target.layoutBottom = null;
    target.imageDelete = null;

    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
    layoutCheckView.setOnClickListener(null);
    layoutCheckView = null;
  }
}
