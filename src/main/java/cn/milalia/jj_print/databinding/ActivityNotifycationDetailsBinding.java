/*
 * Declares the typed handle for the notification details layout, holding its one child view,
 * textContent, and offering static factories that build it. Each short bind or inflate overload
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated overload.
 * That overload passes R.layout.activity_notifycation_details to ViewDataBinding.bind or
 * inflateInternal and casts the result to this type.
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

public abstract class ActivityNotifycationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout textContent;

  /**
   * Takes the view a subclass has already located for text_content and stores it; the local field
   * count goes straight to ViewDataBinding.
   */
  protected ActivityNotifycationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContent = textContent;
  }

  public static ActivityNotifycationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNotifycationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifycationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the layout resolves to a binding of another class.
    return (ActivityNotifycationDetailsBinding)bind(component, view, R.layout.activity_notifycation_details);
  }

  @Deprecated
  public static ActivityNotifycationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNotifycationDetailsBinding)inflateInternal(inflater, R.layout.activity_notifycation_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  public static ActivityNotifycationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifycationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNotifycationDetailsBinding)inflateInternal(inflater, R.layout.activity_notifycation_details, null, false, component);
  }
}
