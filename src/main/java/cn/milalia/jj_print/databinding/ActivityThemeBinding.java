/*
 * Declares the data-binding type for activity_theme, exposing its ThemeChooseView child as a final
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with the activity_theme
 * layout, and every bind overload ends in ViewDataBinding.bind. Overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent. The class is abstract, so the
 * object returned is whatever concrete subclass those library calls produce.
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
import cn.milalia.jj_print.ui.theme.ThemeChooseView;

public abstract class ActivityThemeBinding extends ViewDataBinding {
  @NonNull
  public final ThemeChooseView themeContent;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; a subclass supplies the resolved
   * themeContent view.
   */
  protected ActivityThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeChooseView themeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeContent = themeContent;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the no-parent path, so the root is neither given parent
    // params nor attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the binding in one call, so attaching and parent
    // handling follow its rules rather than a manual addView.
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, null, false, component);
  }

  public static ActivityThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result to this type.
    return (ActivityThemeBinding)bind(component, view, R.layout.activity_theme);
  }
}
