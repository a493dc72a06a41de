/*
 * Declares the typed binding for R.layout.settings_fragment, exposing the phone and wechat text
 * views and the SettingsViewModel variable. The concrete subclass supplies setSettingsModel and
 * the binding logic. The inflate and bind overloads without a component delegate to the ones
 * taking DataBindingUtil's default component. Those in turn call ViewDataBinding's inflateInternal
 * or bind with this layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  public final TextView textBindPhone;

  public final TextView textBindWechat;

  /**
   * Assigned by the subclass setter. It is read by getSettingsModel and by the subclass when
   * rebinding.
   */
  protected SettingsViewModel mSettingsModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBindPhone, TextView textBindWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBindPhone = textBindPhone;
    this.textBindWechat = textBindWechat;
  }

  public abstract void setSettingsModel(SettingsViewModel settingsModel);

  public SettingsViewModel getSettingsModel() {
    return mSettingsModel;
  }

  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated inflate overloads above call this one with the default component, so it
   * still does the work.
   */
  @Deprecated
  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static SettingsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  public static SettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding bind(View view, Object component) {
    // The view is expected to be the root of an inflated settings_fragment layout, whose binding
    // type the cast assumes.
    return (SettingsBinding)bind(component, view, R.layout.settings_fragment);
  }
}
