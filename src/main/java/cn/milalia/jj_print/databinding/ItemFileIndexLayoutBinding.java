/*
 * Typed handle for the item_file_index_layout view tree, exposing its root RelativeLayout and the
 * index TextView as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with that one layout id. The shorter overloads
 * only add DataBindingUtil's default component, so subclasses receive both views already located
 * and cast.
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

import cn.milalia.jj_print.R;

@SuppressWarnings("unchecked")
public abstract class ItemFileIndexLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's mapped views and never reassigned.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textIndex;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The views arrive
   * already cast by the caller.
   */
  protected ItemFileIndexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutItem, TextView textIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.textIndex = textIndex;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root, so root must then be non-null.
   */
  @NonNull
  public static ItemFileIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every path resolves to item_file_index_layout, so the returned binding always matches this
    // class's two fields.
    return ViewDataBinding.<ItemFileIndexLayoutBinding>inflateInternal(inflater, R.layout.item_file_index_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFileIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileIndexLayoutBinding>inflateInternal(inflater, R.layout.item_file_index_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The view must be the root of
   * item_file_index_layout.
   */
  public static ItemFileIndexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileIndexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFileIndexLayoutBinding)bind(component, view, R.layout.item_file_index_layout);
  }
}
