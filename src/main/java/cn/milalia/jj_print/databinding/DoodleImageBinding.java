/*
 * Declares the data binding holder for the activity_doodle_image layout, with its top bar, content
 * area, bottom bar, write and clear radio group, eraser list and numbered radio buttons as public
 * fields. It has no binding variables, only view fields that the concrete subclass fills through
 * the protected constructor. The static inflate and bind methods pass the default binding
 * component to ViewDataBinding, which inflates or binds the layout and returns the matching
 * concrete class.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public abstract class DoodleImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSave;

  @NonNull
  public final RadioGroup groupWriteClear;

  @NonNull
  public final TextView imageBackClear;

  @NonNull
  public final TextView imageBackRedo;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RadioGroup layoutClearCircle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutEraserList;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final RadioButton radio15;

  @NonNull
  public final RadioButton radio20;

  @NonNull
  public final RadioButton radio25;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radioClear;

  @NonNull
  public final RadioButton radioWrite;

  /**
   * The subclass calls this with views it has already located. Its argument order must match this
   * parameter order, or views land in the wrong fields.
   */
  protected DoodleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomSave, RadioGroup groupWriteClear, TextView imageBackClear,
      TextView imageBackRedo, ImageView imageFinish, LinearLayout layoutBottom,
      RadioGroup layoutClearCircle, LinearLayout layoutContent, RelativeLayout layoutEraserList,
      RelativeLayout layoutTop, RadioButton radio12, RadioButton radio15, RadioButton radio20,
      RadioButton radio25, RadioButton radio4, RadioButton radio6, RadioButton radio8,
      RadioButton radioClear, RadioButton radioWrite) {
    // _localFieldCount tells ViewDataBinding how many observable objects this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSave = bottomSave;
    this.groupWriteClear = groupWriteClear;
    this.imageBackClear = imageBackClear;
    this.imageBackRedo = imageBackRedo;
    this.imageFinish = imageFinish;
    this.layoutBottom = layoutBottom;
    this.layoutClearCircle = layoutClearCircle;
    this.layoutContent = layoutContent;
    this.layoutEraserList = layoutEraserList;
    this.layoutTop = layoutTop;
    this.radio12 = radio12;
    this.radio15 = radio15;
    this.radio20 = radio20;
    this.radio25 = radio25;
    this.radio4 = radio4;
    this.radio6 = radio6;
    this.radio8 = radio8;
    this.radioClear = radioClear;
    this.radioWrite = radioWrite;
  }

  @NonNull
  public static DoodleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers who never set one get the same result
    // as the deprecated overload given an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DoodleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DoodleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoodleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_doodle_image; the object returned is whichever ViewDataBinding subclass
    // the library associates with that layout, cast here to this type.
    return (DoodleImageBinding)ViewDataBinding.<DoodleImageBinding>inflateInternal(inflater, R.layout.activity_doodle_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DoodleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument version with no parent and no attach, so the root view gets no
    // parent layout params.
    return (DoodleImageBinding)ViewDataBinding.<DoodleImageBinding>inflateInternal(inflater, R.layout.activity_doodle_image, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DoodleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view. It must come from activity_doodle_image, since the layout id
    // is what selects the binding class.
    return (DoodleImageBinding)bind(component, view, R.layout.activity_doodle_image);
  }
}
