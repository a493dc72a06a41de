/*
 * Typed view holder for the activity_agreement layout, built on the data binding library, with the
 * layout's image and four text views as final fields. The non-deprecated inflate and bind
 * factories fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass R.layout.activity_agreement to ViewDataBinding, which inflates or binds the
 * layout. The class is abstract, so callers get their instance only from these factories.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textAgreeOne;

  @NonNull
  public final TextView textGoBack;

  @NonNull
  public final TextView textGoOn;

  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTop, TextView textAgree, TextView textAgreeOne, TextView textGoBack,
      TextView textGoOn) {
    // The super call has to come first; it hands the component, root view and local field count to
    // ViewDataBinding before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTop = imageTop;
    this.textAgree = textAgree;
    this.textAgreeOne = textAgreeOne;
    this.textGoBack = textGoBack;
    this.textGoOn = textGoOn;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; when root is null the flag has no effect and
    // the layout comes back detached.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind is typed as ViewDataBinding, so its result needs this
    // cast.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
