/*
 * Declares the view fields and two binding variables for the activity_report_problem layout: a
 * RecyclerView inside a pull-to-refresh container, a report button, and an empty-state block of
 * image and text. The getters return mAdapter and mReportModel, and filling those fields is left
 * to the abstract setters. Each static inflate and bind overload ends in inflateInternal or bind
 * with that same layout id. The overloads without a component fill in the default one.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.problem.ReportItemModel;
import cn.milalia.jj_print.ui.problem.ReportProblemViewModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class ReportProblemBinding extends ViewDataBinding {
  public final RecyclerView baseRecyclerView;

  public final Button buttonReport;

  public final ImageView imageEmpty;

  public final RelativeLayout layoutEmpty;

  public final TwinklingRefreshLayout layoutRefresh;

  public final TextView textEmpty;

  /**
   * Holds the adapter variable that getAdapter returns; it stays null unless something assigns it.
   */
  protected BindingRecyclerViewAdapter<ReportItemModel> mAdapter;

  protected ReportProblemViewModel mReportModel;

  protected ReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView baseRecyclerView, Button buttonReport, ImageView imageEmpty,
      RelativeLayout layoutEmpty, TwinklingRefreshLayout layoutRefresh, TextView textEmpty) {
    // _localFieldCount tells the base class how many observable fields a concrete subclass may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecyclerView = baseRecyclerView;
    this.buttonReport = buttonReport;
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.textEmpty = textEmpty;
  }

  public abstract void setAdapter(BindingRecyclerViewAdapter<ReportItemModel> adapter);

  public BindingRecyclerViewAdapter<ReportItemModel> getAdapter() {
    return mAdapter;
  }

  public abstract void setReportModel(ReportProblemViewModel reportModel);

  public ReportProblemViewModel getReportModel() {
    return mReportModel;
  }

  public static ReportProblemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object; prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static ReportProblemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ReportProblemBinding>inflateInternal(inflater, R.layout.activity_report_problem, root, attachToRoot, component);
  }

  public static ReportProblemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object; prefer {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static ReportProblemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ReportProblemBinding>inflateInternal(inflater, R.layout.activity_report_problem, null, false, component);
  }

  public static ReportProblemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object; prefer {@link #bind(View)}.
   */
  @Deprecated
  public static ReportProblemBinding bind(View view, Object component) {
    // Binds to an already inflated view of activity_report_problem rather than inflating a new
    // one; the cast assumes the binder returns this type for that layout id.
    return (ReportProblemBinding)bind(component, view, R.layout.activity_report_problem);
  }
}
