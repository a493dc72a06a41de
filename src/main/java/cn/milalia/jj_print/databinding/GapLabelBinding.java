/*
 * Declares the binding type for the activity_gap_label layout: it holds ten view references, two
 * of which are themselves bindings for the included top and bottom layouts, plus a bindable
 * PasterFragmentModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. When no
 * component is passed, DataBindingUtil.getDefaultComponent() is used. A subclass supplies
 * setLabelPasterModel and the rebinding work, and callers use the public view fields directly
 * after inflating or binding.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.model.PasterFragmentModel;

public abstract class GapLabelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imageChooseList;

  @NonNull
  public final RelativeLayout layoutAddNew;

  /**
   * Nested binding for the included bottom layout; its inner views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final LayoutLabelBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutImageList;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final LayoutLabelTopBinding layoutTop;

  @NonNull
  public final TextView textAddLabel;

  @NonNull
  public final TextView textSize;

  /**
   * Backing field for the bindable variable, assigned by the subclass in setLabelPasterModel and
   * returned unchanged by getLabelPasterModel; null until set.
   */
  @Bindable
  protected PasterFragmentModel mLabelPasterModel;

  /**
   * Receives views already located by a subclass and hands the component, root and count of
   * observed local fields to ViewDataBinding before storing them.
   */
  protected GapLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imageChooseList, RelativeLayout layoutAddNew,
      LayoutLabelBottomBinding layoutBottom, LinearLayout layoutContent,
      LinearLayout layoutImageList, LinearLayout layoutImages, ScrollView layoutScroll,
      LayoutLabelTopBinding layoutTop, TextView textAddLabel, TextView textSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageChooseList = imageChooseList;
    this.layoutAddNew = layoutAddNew;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutImageList = layoutImageList;
    this.layoutImages = layoutImages;
    this.layoutScroll = layoutScroll;
    this.layoutTop = layoutTop;
    this.textAddLabel = textAddLabel;
    this.textSize = textSize;
  }

  public abstract void setLabelPasterModel(@Nullable PasterFragmentModel labelPasterModel);

  @Nullable
  public PasterFragmentModel getLabelPasterModel() {
    return mLabelPasterModel;
  }

  @NonNull
  public static GapLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GapLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate paths with a root end here; attachToRoot true adds the inflated layout to root.
   */
  @NonNull
  @Deprecated
  public static GapLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GapLabelBinding>inflateInternal(inflater, R.layout.activity_gap_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GapLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GapLabelBinding>inflateInternal(inflater, R.layout.activity_gap_label, null, false, component);
  }

  public static GapLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result, so the view must come from the activity_gap_label layout.
   */
  @Deprecated
  public static GapLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (GapLabelBinding)bind(component, view, R.layout.activity_gap_label);
  }
}
