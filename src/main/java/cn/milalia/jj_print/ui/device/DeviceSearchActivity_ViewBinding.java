/*
 * Connects DeviceSearchActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id, casts it, stores it in the activity, and gives the two
 * buttons debouncing click listeners that call onRefreshClicked and onViewClicked. unbind undoes
 * this once by clearing the fields and listeners; calling it a second time throws.
 */
package cn.milalia.jj_print.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CircleProgress;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceSearchActivity_ViewBinding implements Unbinder {
  private DeviceSearchActivity target;

  private View viewButtonRefresh;

  private View viewButtonSearch;

  public DeviceSearchActivity_ViewBinding(DeviceSearchActivity target) {
    // Uses the window's decor view as the root for lookups, so it needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSearchActivity_ViewBinding(final DeviceSearchActivity target, View source) {
    this.target = target;

    View view;
    target.deviceSearchLayout = Utils.findRequiredViewAsType(source, R.id.device_search_layout, "field 'deviceSearchLayout'", LinearLayout.class);
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", ListView.class);
    // Throws if the id is missing; the text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.button_refresh, "field 'buttonRefresh' and method 'onRefreshClicked'");
    target.buttonRefresh = Utils.castView(view, R.id.button_refresh, "field 'buttonRefresh'", RelativeLayout.class);
    viewButtonRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClicked();
      }
    });
    target.layoutDevice = Utils.findRequiredViewAsType(source, R.id.layout_device, "field 'layoutDevice'", RelativeLayout.class);
    target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", CircleProgress.class);
    // The search button is bound only for clicks, so no activity field is kept for it.
    view = Utils.findRequiredView(source, R.id.button_search, "method 'onViewClicked'");
    viewButtonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceSearchActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSearchLayout = null;
    target.deviceList = null;
    target.buttonRefresh = null;
    target.layoutDevice = null;
    target.searchProgress = null;

    viewButtonRefresh.setOnClickListener(null);
    viewButtonRefresh = null;
    viewButtonSearch.setOnClickListener(null);
    viewButtonSearch = null;
  }
}
