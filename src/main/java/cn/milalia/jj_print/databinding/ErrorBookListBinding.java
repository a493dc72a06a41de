/*
 * Gives typed access to the views of activity_error_book_list and holds two bindable variables: an
 * ErrorBookListAdapter and an ErrorBookListViewModel. Static factories inflate that layout or
 * attach to a view tree already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated overload that uses the layout id. A subclass
 * implements both setters, and the getters only read the stored fields.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.adapter.ErrorBookListAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookListViewModel;
import cn.milalia.jj_print.widget.ShadowLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ErrorBookListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final LinearLayout layoutBase;

  @NonNull
  public final ShadowLayout layoutBottom;

  @NonNull
  public final TwinklingRefreshLayout layoutRefresh;

  @NonNull
  public final TextView textDelete;

  /**
   * Despite the text prefix, this field is a CheckBox.
   */
  @NonNull
  public final CheckBox textManager;

  @NonNull
  public final TextView textMove;

  @NonNull
  public final TextView textScreen;

  @NonNull
  public final TextView textTitle;

  /**
   * Stored by setAdapter; null until set.
   */
  @Bindable
  protected ErrorBookListAdapter mAdapter;

  @Bindable
  protected ErrorBookListViewModel mErrorListModel;

  /**
   * The view arguments must be passed in this exact order; _localFieldCount sizes the observer
   * slots that ViewDataBinding keeps.
   */
  protected ErrorBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAll, LinearLayout layoutBase, ShadowLayout layoutBottom,
      TwinklingRefreshLayout layoutRefresh, TextView textDelete, CheckBox textManager,
      TextView textMove, TextView textScreen, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAll = checkAll;
    this.layoutBase = layoutBase;
    this.layoutBottom = layoutBottom;
    this.layoutRefresh = layoutRefresh;
    this.textDelete = textDelete;
    this.textManager = textManager;
    this.textMove = textMove;
    this.textScreen = textScreen;
    this.textTitle = textTitle;
  }

  /**
   * The annotation allows null, so the adapter can be cleared.
   */
  public abstract void setAdapter(@Nullable ErrorBookListAdapter adapter);

  @Nullable
  public ErrorBookListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The annotation allows null, so the model can be cleared.
   */
  public abstract void setErrorListModel(@Nullable ErrorBookListViewModel errorListModel);

  @Nullable
  public ErrorBookListViewModel getErrorListModel() {
    return mErrorListModel;
  }

  @NonNull
  public static ErrorBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_error_book_list into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ErrorBookListBinding>inflateInternal(inflater, R.layout.activity_error_book_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ErrorBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root is returned detached.
    return ViewDataBinding.<ErrorBookListBinding>inflateInternal(inflater, R.layout.activity_error_book_list, null, false, component);
  }

  public static ErrorBookListBinding bind(@NonNull View view) {
    // Use only on a view inflated from activity_error_book_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_error_book_list, since the
    // binding is chosen by that layout id.
    return (ErrorBookListBinding)bind(component, view, R.layout.activity_error_book_list);
  }
}
