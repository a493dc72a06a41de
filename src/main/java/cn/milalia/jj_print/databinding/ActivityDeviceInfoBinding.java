/*
 * Typed view holder for the activity_device_info layout, built on the data binding library.
 * Fifteen final fields expose the layout's buttons, images, containers and text views, one of them
 * the app's DeviceConnectInfoTextView. The class is abstract, and its instances come from the
 * static factories, which pass R.layout.activity_device_info to ViewDataBinding. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, so every path ends in inflateInternal or the inherited bind.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonConnect;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageJianTop;

  @NonNull
  public final RelativeLayout layoutPrint;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutZijian;

  @NonNull
  public final TextView textGujian;

  @NonNull
  public final TextView textJianBt;

  @NonNull
  public final TextView textJianSn;

  @NonNull
  public final TextView textLiang;

  @NonNull
  public final TextView textMac;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final DeviceConnectInfoTextView textStatus;

  @NonNull
  public final TextView textVersion;

  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonConnect, TextView buttonDelete, ImageView imageDevice, ImageView imageJianTop,
      RelativeLayout layoutPrint, RelativeLayout layoutSetting, LinearLayout layoutZijian,
      TextView textGujian, TextView textJianBt, TextView textJianSn, TextView textLiang,
      TextView textMac, TextView textNum, DeviceConnectInfoTextView textStatus,
      TextView textVersion) {
    // Must run before the fields are set; it hands the component, root view and local field count
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConnect = buttonConnect;
    this.buttonDelete = buttonDelete;
    this.imageDevice = imageDevice;
    this.imageJianTop = imageJianTop;
    this.layoutPrint = layoutPrint;
    this.layoutSetting = layoutSetting;
    this.layoutZijian = layoutZijian;
    this.textGujian = textGujian;
    this.textJianBt = textJianBt;
    this.textJianSn = textJianSn;
    this.textLiang = textLiang;
    this.textMac = textMac;
    this.textNum = textNum;
    this.textStatus = textStatus;
    this.textVersion = textVersion;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated without layout parameters from a container and is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; with attachToRoot true the layout is added to
    // root, and with a null root it comes back detached whatever the flag says.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast down to this type.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
