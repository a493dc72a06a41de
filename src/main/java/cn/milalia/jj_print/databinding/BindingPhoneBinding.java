/*
 * Declares the typed binding for the binding_phone_fragment layout. It exposes the validation-code
 * EditText and the top LinearLayout, and holds one nullable BindingPhoneViewModel variable. Each
 * static inflate or bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.binding_phone_fragment and casts the result. Callers therefore receive the concrete
 * subclass that the data binding library maps to that layout.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.login.fragment.BindingPhoneViewModel;

public abstract class BindingPhoneBinding extends ViewDataBinding {
  /**
   * Assigned only by the subclass's setter. It is null until a model is set, and the getter
   * returns it unchanged.
   */
  protected BindingPhoneViewModel mBindingPhoneModel;

  /**
   * Its text is bound both ways to the model's onValidateCode field by the subclass.
   */
  public final EditText inputValidateCode;

  public final LinearLayout layoutTop;

  protected BindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputValidateCode, LinearLayout layoutTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputValidateCode = inputValidateCode;
    this.layoutTop = layoutTop;
  }

  public abstract void setBindingPhoneModel(@Nullable BindingPhoneViewModel bindingPhoneModel);

  @Nullable
  public BindingPhoneViewModel getBindingPhoneModel() {
    return mBindingPhoneModel;
  }

  @NonNull
  public static BindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library builds the binding class it maps to this layout id.
    return (BindingPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binding_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BindingPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binding_phone_fragment, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static BindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindingPhoneBinding)bind(component, view, R.layout.binding_phone_fragment);
  }
}
