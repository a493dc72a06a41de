/*
 * Data-binding base for the activity_app_login layout. It exposes nine child views and a bindable
 * AppLoginModel slot. A concrete subclass must implement setLoginModel, while getLoginModel reads
 * the field that setter is expected to fill. Every static factory routes into ViewDataBinding with
 * the same layout id, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.login.AppLoginModel;

public abstract class AppLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final EditText inputValidateCode;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textXieyi;

  /**
   * Null until a model is set. The Bindable annotation lets the data-binding framework observe
   * this property.
   */
  @Bindable
  protected AppLoginModel mLoginModel;

  protected AppLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAgree, RelativeLayout checkLayout, EditText editPhone, ImageView imageBack,
      EditText inputValidateCode, RelativeLayout layoutBack, LinearLayout layoutTop,
      TextView textTitle, TextView textXieyi) {
    // The super constructor receives the binding component, the root view and the count of locally
    // observed fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAgree = checkAgree;
    this.checkLayout = checkLayout;
    this.editPhone = editPhone;
    this.imageBack = imageBack;
    this.inputValidateCode = inputValidateCode;
    this.layoutBack = layoutBack;
    this.layoutTop = layoutTop;
    this.textTitle = textTitle;
    this.textXieyi = textXieyi;
  }

  public abstract void setLoginModel(@Nullable AppLoginModel loginModel);

  @Nullable
  public AppLoginModel getLoginModel() {
    return mLoginModel;
  }

  @NonNull
  public static AppLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, which keeps the component handling in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_app_login and returns the binding for it. attachToRoot is
    // passed through unchanged, so a true value with a non-null root attaches the view.
    return ViewDataBinding.<AppLoginBinding>inflateInternal(inflater, R.layout.activity_app_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
  ) {
    return ViewDataBinding.<AppLoginBinding>inflateInternal(inflater, R.layout.activity_app_login, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AppLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for the layout id, which is cast here. A
    // view from another layout would not yield an AppLoginBinding.
    return (AppLoginBinding)bind(component, view, R.layout.activity_app_login);
  }
}
