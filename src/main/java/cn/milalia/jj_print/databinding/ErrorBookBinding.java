/*
 * Declares the holder for the activity_error_book_manager screen: an empty-state layout with an
 * image and text, a RecyclerView list, a left text view and a CheckBox named textManager. Two
 * binding variables, an ErrorBookAdapter and an ErrorBookManagerViewModel, live in protected
 * fields that the subclass's setters write and that rebinds read; the getters here only return
 * them. The static inflate and bind overloads pass the default component through to
 * ViewDataBinding.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.adapter.ErrorBookAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBookManagerViewModel;

public abstract class ErrorBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RecyclerView listLayout;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textLeft;

  /**
   * A CheckBox, so it keeps its own checked state in addition to the click command the subclass
   * binds to it.
   */
  @NonNull
  public final CheckBox textManager;

  /**
   * Null until setAdapter is called. The subclass passes it into the list adapter setup on each
   * rebind.
   */
  protected ErrorBookAdapter mAdapter;

  protected ErrorBookManagerViewModel mErrorBookModel;

  /**
   * The subclass passes the views in this parameter order, with a local field count of 1 for its
   * one observed list.
   */
  protected ErrorBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmpty, RelativeLayout layoutEmpty, RecyclerView listLayout, TextView textEmpty,
      TextView textLeft, CheckBox textManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.listLayout = listLayout;
    this.textEmpty = textEmpty;
    this.textLeft = textLeft;
    this.textManager = textManager;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of touching views
   * directly.
   */
  public abstract void setAdapter(@Nullable ErrorBookAdapter adapter);

  @Nullable
  public ErrorBookAdapter getAdapter() {
    // Returns whatever was last set, possibly null; nothing is read back from the views.
    return mAdapter;
  }

  public abstract void setErrorBookModel(@Nullable ErrorBookManagerViewModel errorBookModel);

  @Nullable
  public ErrorBookManagerViewModel getErrorBookModel() {
    return mErrorBookModel;
  }

  @NonNull
  public static ErrorBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id activity_error_book_manager selects the concrete class, so only a view from
    // that layout yields this type.
    return (ErrorBookBinding)ViewDataBinding.<ErrorBookBinding>inflateInternal(inflater, R.layout.activity_error_book_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ErrorBookBinding)ViewDataBinding.<ErrorBookBinding>inflateInternal(inflater, R.layout.activity_error_book_manager, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ErrorBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorBookBinding)bind(component, view, R.layout.activity_error_book_manager);
  }
}
