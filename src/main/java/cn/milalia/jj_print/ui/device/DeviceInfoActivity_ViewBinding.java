/*
 * Looks up views by id under a root view, assigns them to fields of DeviceInfoActivity, and sends
 * clicks on four of them to its onViewClicked method. The constructor fails on any missing id and
 * keeps the clickable views in its own fields so unbind can detach their listeners later. unbind
 * clears everything and may run only once, because a second call throws.
 */
package cn.milalia.jj_print.ui.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  /**
   * These four view fields exist only so unbind can reach the clicked views, including
   * layout_print and layout_setting, which have no field on the activity.
   */
  private View buttonConnectView;

  private View buttonDeleteView;

  private View layoutPrintView;

  private View layoutSettingView;

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.button_connect, "field 'buttonConnect' and method 'onViewClicked'");
    target.buttonConnect = Utils.castView(view, R.id.button_connect, "field 'buttonConnect'", Button.class);
    buttonConnectView = view;
    // All four listeners call the same onViewClicked, so that method must tell the views apart by
    // the clicked view's id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = Utils.castView(view, R.id.button_delete, "field 'buttonDelete'", Button.class);
    buttonDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textLiang = Utils.findRequiredViewAsType(source, R.id.text_liang, "field 'textLiang'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textMac = Utils.findRequiredViewAsType(source, R.id.text_mac, "field 'textMac'", TextView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    // Only a listener is bound here; the activity keeps no field for this layout.
    view = Utils.findRequiredView(source, R.id.layout_print, "method 'onViewClicked'");
    layoutPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClicked'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonConnect = null;
    target.buttonDelete = null;
    target.textStatus = null;
    target.textLiang = null;
    target.textNum = null;
    target.textMac = null;
    target.imageStatus = null;
    target.textVersion = null;

    // Removing the listeners drops their captured activity reference held by the views.
    buttonConnectView.setOnClickListener(null);
    buttonConnectView = null;
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;
    layoutPrintView.setOnClickListener(null);
    layoutPrintView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
  }
}
