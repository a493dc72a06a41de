/*
 * Holds typed references to the ListView and TextView of activity_label_choose, with no bindable
 * variables, and the static inflate and bind entry points that resolve that layout through
 * ViewDataBinding. Overloads without a component use DataBindingUtil's default component.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public abstract class LabelChooseBinding extends ViewDataBinding {
  @NonNull
  public final ListView layoutChoose;

  @NonNull
  public final TextView textInfo;

  /**
   * Receives the two views in the order layoutChoose, then textInfo. With no bindable variables
   * here, the field count is whatever the implementing class passes.
   */
  protected LabelChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView layoutChoose, TextView textInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChoose = layoutChoose;
    this.textInfo = textInfo;
  }

  /**
   * The layout is attached to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static LabelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static LabelChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated variants hand the component directly to inflateInternal with
   * activity_label_choose.
   */
  @NonNull
  @Deprecated
  public static LabelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LabelChooseBinding>inflateInternal(inflater, R.layout.activity_label_choose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LabelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LabelChooseBinding>inflateInternal(inflater, R.layout.activity_label_choose, null, false, component);
  }

  /**
   * Expects a view that was already inflated from activity_label_choose.
   */
  public static LabelChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (LabelChooseBinding)bind(component, view, R.layout.activity_label_choose);
  }
}
