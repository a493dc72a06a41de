/*
 * Declares the typed binding for the base_ttile_fragment layout. It exposes the included title bar
 * binding and the container RelativeLayout as final fields, and holds one nullable
 * SimpleTitleModel variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.base_ttile_fragment and casts the result
 * to this type. The data binding library therefore picks, from that layout id, the concrete
 * subclass that stores the model and runs the bindings.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.model.SimpleTitleModel;

public abstract class BaseTtileFragmentBinding extends ViewDataBinding {
  /**
   * Only the subclass's setter assigns this, and the getter returns it as is. It stays null until
   * a model is set.
   */
  protected SimpleTitleModel mSimpleFragmentModel;

  /**
   * Binding of the included title bar layout; the subclass passes the title model into it and runs
   * its bindings alongside its own.
   */
  public final SimpleTitleBarBinding include;

  /**
   * Container view of the layout, found by its id rather than by a binding expression.
   */
  public final RelativeLayout layoutContainer;

  protected BaseTtileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleTitleBarBinding include, RelativeLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.layoutContainer = layoutContainer;
  }

  public abstract void setSimpleFragmentModel(@Nullable SimpleTitleModel simpleFragmentModel);

  @Nullable
  public SimpleTitleModel getSimpleFragmentModel() {
    return mSimpleFragmentModel;
  }

  @NonNull
  public static BaseTtileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseTtileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTtileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library builds the binding class it maps to this layout id.
    return (BaseTtileFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_ttile_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseTtileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BaseTtileFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_ttile_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static BaseTtileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseTtileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseTtileFragmentBinding)bind(component, view, R.layout.base_ttile_fragment);
  }
}
