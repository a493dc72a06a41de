/*
 * Abstract data binding for the information screen. It holds the tab layout and the view pager,
 * plus two bindable variables: an adapter and an information model. Their setters are left to the
 * concrete subclass, which marks them dirty and schedules a rebind. The static inflate and bind
 * methods resolve the activity_information layout through ViewDataBinding and fill in
 * DataBindingUtil's default component when none is given.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.information.adapter.InformationViewPagerAdapter;
import cn.milalia.jj_print.ui.information.model.InformationModel;
import cn.milalia.jj_print.widget.GlueTabLayout;

public abstract class ActivityInformationBinding extends ViewDataBinding {
  @NonNull
  public final GlueTabLayout layoutTab;

  @NonNull
  public final ViewPager layoutViewPager;

  /**
   * Written by the subclass setter; getAdapter returns the last value set, or null before any set.
   */
  @Bindable
  protected InformationViewPagerAdapter mAdapter;

  /**
   * Its list and item binding are read during binding to fill the pager.
   */
  @Bindable
  protected InformationModel mInforModel;

  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlueTabLayout layoutTab, ViewPager layoutViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTab = layoutTab;
    this.layoutViewPager = layoutViewPager;
  }

  /**
   * The subclass stores the adapter, sets its dirty bit and requests a rebind so the pager is
   * refreshed.
   */
  public abstract void setAdapter(@Nullable InformationViewPagerAdapter adapter);

  @Nullable
  public InformationViewPagerAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind; a null model leaves
   * the pager with no list.
   */
  public abstract void setInforModel(@Nullable InformationModel inforModel);

  @Nullable
  public InformationModel getInforModel() {
    return mInforModel;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call; the cast is valid because the layout id
    // belongs to this class.
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, null, false, component);
  }

  public static ActivityInformationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_information layout, because the result is cast to
    // this type.
    return (ActivityInformationBinding)bind(component, view, R.layout.activity_information);
  }
}
