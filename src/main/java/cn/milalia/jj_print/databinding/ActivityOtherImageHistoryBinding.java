/*
 * Abstract data binding type for the activity_other_image_history layout, exposing its
 * GlueTabLayout and ViewPager as final fields that a subclass constructor fills. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout ID, and both bind overloads go
 * through ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.GlueTabLayout;

public abstract class ActivityOtherImageHistoryBinding extends ViewDataBinding {
  @NonNull
  public final GlueTabLayout layoutTab;

  @NonNull
  public final ViewPager viewPagerParent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass in this
   * package passes 0.
   */
  protected ActivityOtherImageHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlueTabLayout layoutTab, ViewPager viewPagerParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTab = layoutTab;
    this.viewPagerParent = viewPagerParent;
  }

  @NonNull
  public static ActivityOtherImageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherImageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherImageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherImageHistoryBinding>inflateInternal(inflater, R.layout.activity_other_image_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtherImageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherImageHistoryBinding>inflateInternal(inflater, R.layout.activity_other_image_history, null, false, component);
  }

  @NonNull
  public static ActivityOtherImageHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherImageHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_other_image_history, the layout ID
    // passed to bind.
    return (ActivityOtherImageHistoryBinding)bind(component, view, R.layout.activity_other_image_history);
  }
}
