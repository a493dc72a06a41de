/*
 * Declares typed handles for the views of gap_home_item_fragment and a slot for the homeModel
 * variable, with static entry points that either inflate that layout or wrap a view already
 * inflated from it. Each overload without a component argument fetches DataBindingUtil's default
 * component and delegates to the deprecated Object-component overload, which calls into
 * ViewDataBinding with the layout id. Any instance is a subclass that fills these fields through
 * the protected constructor and implements setHomeModel.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

public abstract class GapHomeItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView imageGapConvenientDes;

  @NonNull
  public final ImageView imageGapGoodsDes;

  @NonNull
  public final ImageView imageGapListDes;

  @NonNull
  public final ImageView imageImageDes;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final FrameLayout layoutBase;

  @NonNull
  public final RelativeLayout layoutTitleLeft;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final DeviceConnectInfoTextView textConnectInfo;

  @NonNull
  public final ImageView textDevice;

  @NonNull
  public final TextView two;

  /**
   * Written by the subclass's setHomeModel and returned by getHomeModel; it is null until a model
   * is set.
   */
  @Bindable
  protected HomeItemViewModel mHomeModel;

  /**
   * Receives views already located by the subclass and stores each in its public final field;
   * _localFieldCount is how many observable slots the base class reserves.
   */
  protected GapHomeItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, ImageView imageGapConvenientDes, ImageView imageGapGoodsDes,
      ImageView imageGapListDes, ImageView imageImageDes, ImageView imageTop,
      FrameLayout layoutBase, RelativeLayout layoutTitleLeft, RelativeLayout layoutTop,
      DeviceConnectInfoTextView textConnectInfo, ImageView textDevice, TextView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageGapConvenientDes = imageGapConvenientDes;
    this.imageGapGoodsDes = imageGapGoodsDes;
    this.imageGapListDes = imageGapListDes;
    this.imageImageDes = imageImageDes;
    this.imageTop = imageTop;
    this.layoutBase = layoutBase;
    this.layoutTitleLeft = layoutTitleLeft;
    this.layoutTop = layoutTop;
    this.textConnectInfo = textConnectInfo;
    this.textDevice = textDevice;
    this.two = two;
  }

  public abstract void setHomeModel(@Nullable HomeItemViewModel homeModel);

  @Nullable
  public HomeItemViewModel getHomeModel() {
    return mHomeModel;
  }

  @NonNull
  public static GapHomeItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GapHomeItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.gap_home_item_fragment and returns its binding; a non-null root still
    // supplies layout parameters when attachToRoot is false.
    return ViewDataBinding.<GapHomeItemFragmentBinding>inflateInternal(inflater, R.layout.gap_home_item_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GapHomeItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GapHomeItemFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GapHomeItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GapHomeItemFragmentBinding>inflateInternal(inflater, R.layout.gap_home_item_fragment, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GapHomeItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (GapHomeItemFragmentBinding)bind(component, view, R.layout.gap_home_item_fragment);
  }
}
