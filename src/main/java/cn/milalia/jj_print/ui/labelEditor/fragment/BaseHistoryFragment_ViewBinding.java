/*
 * Looks up the fragment's views in the inflated root by id, assigns them to its fields and sends
 * clicks on image_delete and layout_check to onViewClicked through debouncing listeners, which
 * drop taps that follow too quickly. The findRequired calls throw if an id is missing or the view
 * has the wrong type, so the layout must contain every bound id. unbind undoes all of this exactly
 * once: it nulls the fields, detaches both listeners, and throws if it is called again.
 */
package cn.milalia.jj_print.ui.labelEditor.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.milalia.jj_print.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BaseHistoryFragment_ViewBinding implements Unbinder {
  private BaseHistoryFragment target;

  /**
   * Held only so unbind can detach the click listeners.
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
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onViewClicked'");
    target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", RelativeLayout.class);
    imageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onViewClicked'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseHistoryFragment target = this.target;
    // target doubles as the bound flag; nulling it first makes any later unbind fail.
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
