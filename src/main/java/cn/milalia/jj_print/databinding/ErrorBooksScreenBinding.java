/*
 * Gives typed access to three views of activity_error_books_screen, a save button, a RecyclerView
 * and a left text, and holds two bindable variables: an ErrorBooksScreenAdapter and an
 * ErrorBooksScreenViewModel. Static factories inflate that layout or attach to a view tree already
 * inflated from it, and each overload without a component passes DataBindingUtil's default
 * component. A subclass implements both setters, and the getters only read the stored fields.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.errorBook.adapter.ErrorBooksScreenAdapter;
import cn.milalia.jj_print.ui.errorBook.model.ErrorBooksScreenViewModel;

/**
 * The three view fields are final and are set once by the constructor.
 */
public abstract class ErrorBooksScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final RecyclerView layoutRecyclerView;

  @NonNull
  public final TextView textLeft;

  /**
   * Stored by setAdapter; null until set.
   */
  @Bindable
  protected ErrorBooksScreenAdapter mAdapter;

  @Bindable
  protected ErrorBooksScreenViewModel mErrorBooksScreenModel;

  /**
   * The views must be passed in this order; _localFieldCount sizes the observer slots that
   * ViewDataBinding keeps.
   */
  protected ErrorBooksScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSave, RecyclerView layoutRecyclerView, TextView textLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.layoutRecyclerView = layoutRecyclerView;
    this.textLeft = textLeft;
  }

  /**
   * The annotation allows null, so the adapter can be cleared.
   */
  public abstract void setAdapter(@Nullable ErrorBooksScreenAdapter adapter);

  @Nullable
  public ErrorBooksScreenAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The annotation allows null, so the model can be cleared.
   */
  public abstract void setErrorBooksScreenModel(
      @Nullable ErrorBooksScreenViewModel errorBooksScreenModel);

  @Nullable
  public ErrorBooksScreenViewModel getErrorBooksScreenModel() {
    return mErrorBooksScreenModel;
  }

  @NonNull
  public static ErrorBooksScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorBooksScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBooksScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_error_books_screen into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ErrorBooksScreenBinding>inflateInternal(inflater, R.layout.activity_error_books_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ErrorBooksScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root is returned detached.
    return ViewDataBinding.<ErrorBooksScreenBinding>inflateInternal(inflater, R.layout.activity_error_books_screen, null, false, component);
  }

  public static ErrorBooksScreenBinding bind(@NonNull View view) {
    // Use only on a view inflated from activity_error_books_screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorBooksScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id activity_error_books_screen matching the view's origin.
    return (ErrorBooksScreenBinding)bind(component, view, R.layout.activity_error_books_screen);
  }
}
