/*
 * Declares the typed binding for the item_report_problem layout, with inflate and bind entry
 * points that delegate to ViewDataBinding using the default DataBindingComponent. It holds the
 * ReportItemModel in mReportItemModel. Subclasses store the model through setReportItemModel and
 * drive the views from it, and getReportItemModel reads it back.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.problem.ReportItemModel;

public abstract class ItemReportProblemBinding extends ViewDataBinding {
  public static ItemReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload taking a component does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed as this
    // class.
    return ViewDataBinding.<ItemReportProblemBinding>inflateInternal(inflater, R.layout.item_report_problem, root, attachToRoot, component);
  }

  public static ItemReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportProblemBinding>inflateInternal(inflater, R.layout.item_report_problem, null, false, component);
  }

  public static ItemReportProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding for this layout id from an already inflated view; the cast
    // fixes its type.
    return (ItemReportProblemBinding)bind(component, view, R.layout.item_report_problem);
  }

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ItemReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReportItemModel(@Nullable ReportItemModel reportItemModel);

  @Nullable
  public ReportItemModel getReportItemModel() {
    return mReportItemModel;
  }

  /**
   * Written by the subclass setter; null until a model is set.
   */
  @Nullable
  protected ReportItemModel mReportItemModel;
}
