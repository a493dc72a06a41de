/*
 * Declares the typed handle for the activity_other_all_image_details layout, exposing the
 * imagePrint view, the layoutBottom ShadowLayout and the delete, edit and print containers. Short
 * factory overloads supply DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those pass R.layout.activity_other_all_image_details to ViewDataBinding.bind or
 * inflateInternal and cast the result to this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ShadowLayout;

public abstract class ActivityOtherAllImageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePrint;

  @NonNull
  public final ShadowLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final RelativeLayout layoutPrint;

  /**
   * Stores the five views a subclass found, in parameter order; nothing is checked here, so
   * whatever the subclass passes ends up in the final fields.
   */
  protected ActivityOtherAllImageDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePrint, ShadowLayout layoutBottom,
      RelativeLayout layoutDelete, RelativeLayout layoutEdit, RelativeLayout layoutPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePrint = imagePrint;
    this.layoutBottom = layoutBottom;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutPrint = layoutPrint;
  }

  public static ActivityOtherAllImageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the root is added to root, and it is passed through unchanged
   * along with the default component.
   */
  public static ActivityOtherAllImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherAllImageDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the layout is tied to another binding class.
    return (ActivityOtherAllImageDetailsBinding)bind(component, view, R.layout.activity_other_all_image_details);
  }

  @Deprecated
  public static ActivityOtherAllImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOtherAllImageDetailsBinding)inflateInternal(inflater, R.layout.activity_other_all_image_details, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the returned binding's root stands alone until the caller
   * adds it.
   */
  public static ActivityOtherAllImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherAllImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOtherAllImageDetailsBinding)inflateInternal(inflater, R.layout.activity_other_all_image_details, null, false, component);
  }
}
