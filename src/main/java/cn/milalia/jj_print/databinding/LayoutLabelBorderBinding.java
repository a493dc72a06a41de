/*
 * Data binding for layout_label_border, exposing its RecyclerView as layoutBorder. The class is
 * abstract; the inflate and bind overloads do not construct it but ask the data binding library
 * for the instance tied to that layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take an explicit
 * component.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;

public abstract class LayoutLabelBorderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView layoutBorder;

  /**
   * Arguments other than the RecyclerView pass straight to ViewDataBinding, which keeps the
   * binding component, the root view and the count of observable local fields.
   */
  protected LayoutLabelBorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView layoutBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBorder = layoutBorder;
  }

  @NonNull
  public static LayoutLabelBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLabelBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLabelBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_label_border and binds it in one step, honouring
    // attachToRoot itself, unlike the manual addView used by the view-binding classes.
    return ViewDataBinding.<LayoutLabelBorderBinding>inflateInternal(inflater, R.layout.layout_label_border, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLabelBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLabelBorderBinding>inflateInternal(inflater, R.layout.layout_label_border, null, false, component);
  }

  @NonNull
  public static LayoutLabelBorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLabelBorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to select the binding, so the view must come from layout_label_border.
    return (LayoutLabelBorderBinding)bind(component, view, R.layout.layout_label_border);
  }
}
