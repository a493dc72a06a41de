/*
 * Defines the typed view holder for the fragment_base_filefragment layout. It exposes six views
 * and one BaseFileModel variable. The static inflate and bind helpers all pass that layout id to
 * ViewDataBinding, and the forms without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). Concrete subclasses receive the views through the
 * protected constructor and must implement setBaseFileModel.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.docment.model.BaseFileModel;
import cn.milalia.jj_print.widget.GlueTabLayout;
import cn.milalia.jj_print.widget.ShadowLayout;

/**
 * Subclasses own all binding logic. This class only stores the views, the model field and the
 * factory helpers.
 */
public abstract class BaseFileBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RelativeLayout imageDelete;

  @NonNull
  public final ShadowLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutCheck;

  @NonNull
  public final ViewPager layoutChildViewPager;

  @NonNull
  public final GlueTabLayout layoutTab;

  /**
   * mBaseFileModel is assigned only by a subclass's setBaseFileModel. Until then getBaseFileModel
   * returns null.
   */
  @Bindable
  protected BaseFileModel mBaseFileModel;

  /**
   * Each view reference is set once here and is final. The _localFieldCount argument is passed
   * straight to ViewDataBinding.
   */
  protected BaseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAll, RelativeLayout imageDelete, ShadowLayout layoutBottom,
      RelativeLayout layoutCheck, ViewPager layoutChildViewPager, GlueTabLayout layoutTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAll = checkAll;
    this.imageDelete = imageDelete;
    this.layoutBottom = layoutBottom;
    this.layoutCheck = layoutCheck;
    this.layoutChildViewPager = layoutChildViewPager;
    this.layoutTab = layoutTab;
  }

  /**
   * Implementations are expected to store the model in mBaseFileModel. Null is accepted.
   */
  public abstract void setBaseFileModel(@Nullable BaseFileModel baseFileModel);

  @Nullable
  public BaseFileModel getBaseFileModel() {
    return mBaseFileModel;
  }

  @NonNull
  public static BaseFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BaseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached. The cast holds
    // because the layout id fixes which binding class is created.
    return (BaseFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_filefragment, null, false, bindingComponent);
  }

  @NonNull
  public static BaseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BaseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BaseFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_filefragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaseFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static BaseFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to an already-inflated view. The view is expected to come from
    // fragment_base_filefragment, otherwise the cast does not fit.
    return (BaseFileBinding)bind(bindingComponent, view, R.layout.fragment_base_filefragment);
  }
}
