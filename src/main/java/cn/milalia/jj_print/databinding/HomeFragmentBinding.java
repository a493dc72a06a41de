/*
 * Declares the data-binding holder for the home_item_fragment layout, extending ViewDataBinding
 * with typed fields for the banner, images, layouts and text views, plus a HomeItemViewModel slot.
 * Construction goes through the static inflate and bind methods, which use the default binding
 * component unless a component is supplied. Those methods delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID and cast the result
 * to this type. setHomeModel is abstract, so the instance returned is a concrete subclass, and
 * getHomeModel reads the shared protected mHomeModel field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView imageImageDes;

  @NonNull
  public final ImageView imageNetDes;

  @NonNull
  public final ImageView imageOcrDes;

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
  public final TextView textFilePrint;

  /**
   * This field is shared with subclasses. getHomeModel returns it as is, so it is null until
   * something assigns it.
   */
  protected HomeItemViewModel mHomeModel;

  /**
   * The binding component, root view and local field count go to ViewDataBinding, which owns
   * change tracking for the binding.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, ImageView imageImageDes, ImageView imageNetDes, ImageView imageOcrDes,
      ImageView imageTop, FrameLayout layoutBase, RelativeLayout layoutTitleLeft,
      RelativeLayout layoutTop, DeviceConnectInfoTextView textConnectInfo, ImageView textDevice,
      TextView textFilePrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageImageDes = imageImageDes;
    this.imageNetDes = imageNetDes;
    this.imageOcrDes = imageOcrDes;
    this.imageTop = imageTop;
    this.layoutBase = layoutBase;
    this.layoutTitleLeft = layoutTitleLeft;
    this.layoutTop = layoutTop;
    this.textConnectInfo = textConnectInfo;
    this.textDevice = textDevice;
    this.textFilePrint = textFilePrint;
  }

  /**
   * Subclasses decide how a new model is stored and applied to the views. A null model is allowed
   * by the annotation.
   */
  public abstract void setHomeModel(@Nullable HomeItemViewModel homeModel);

  @Nullable
  public HomeItemViewModel getHomeModel() {
    return mHomeModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers of this overload need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_item_fragment and creates its binding. The cast
    // assumes that layout maps to a HomeFragmentBinding subclass.
    return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same path as the four-argument overload, but with no parent and attachToRoot
    // false.
    return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_fragment, null, false, component);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's protected static bind with the layout ID, so the view must come
    // from home_item_fragment for the cast to hold.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_item_fragment);
  }
}
