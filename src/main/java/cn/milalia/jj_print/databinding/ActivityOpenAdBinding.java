/*
 * Declares the typed handle for the activity_open_ad layout, exposing an XBanner, the layoutJump
 * container and the textJump label. Short bind and inflate overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those pass
 * R.layout.activity_open_ad to ViewDataBinding.bind or inflateInternal and cast the returned
 * binding to this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;

public abstract class ActivityOpenAdBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final RelativeLayout layoutJump;

  @NonNull
  public final TextView textJump;

  /**
   * Subclasses pass views they have already located; this constructor only stores them and hands
   * the field count to ViewDataBinding.
   */
  protected ActivityOpenAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, RelativeLayout layoutJump, TextView textJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.layoutJump = layoutJump;
    this.textJump = textJump;
  }

  public static ActivityOpenAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOpenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view was bound under a layout tied to another
    // binding class.
    return (ActivityOpenAdBinding)bind(component, view, R.layout.activity_open_ad);
  }

  @Deprecated
  public static ActivityOpenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOpenAdBinding)inflateInternal(inflater, R.layout.activity_open_ad, root, attachToRoot, component);
  }

  public static ActivityOpenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller places the root.
    return (ActivityOpenAdBinding)inflateInternal(inflater, R.layout.activity_open_ad, null, false, component);
  }
}
