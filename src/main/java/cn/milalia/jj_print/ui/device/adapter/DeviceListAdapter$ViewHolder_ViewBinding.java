/*
 * Connects a device-list row's view fields to the child views of the row's root view, and later
 * clears them. The constructor fills the holder's six fields from the given view, and unbind sets
 * them back to null.
 */
package cn.milalia.jj_print.ui.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CircleProgress;

import butterknife.internal.Utils;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the expected class,
   * so a layout without any of these six ids fails here, not later on use.
   */
  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textDeviceName = Utils.findRequiredViewAsType(source, R.id.text_device_name, "field 'textDeviceName'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", CircleProgress.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageView'", ImageView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the holder even if a field
    // reset were to throw.
    this.target = null;

    target.textDeviceName = null;
    target.textStatus = null;
    target.searchProgress = null;
    target.imageView = null;
    target.layoutItem = null;
    target.layoutParent = null;
  }
}
