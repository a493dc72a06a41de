/*
 * Abstract binding for the item_fill_image row, exposing its delete and load ImageViews plus one
 * bound variable, a FillReportProblmeItemModel. Subclasses store the model in mFillItemModel
 * through setFillItemModel and turn it into click handlers and an image. The getter only reads
 * that field back. Every inflate and bind overload resolves to item_fill_image, and the short ones
 * fill in the default component.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.problem.FillReportProblmeItemModel;

@SuppressWarnings("unchecked")
public abstract class ItemFillImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageLoad;

  /**
   * Written only by the subclass's setFillItemModel. A null value makes the subclass pass null
   * commands and a null path to the view adapters.
   */
  protected FillReportProblmeItemModel mFillItemModel;

  protected ItemFillImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDelete, ImageView imageLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDelete = imageDelete;
    this.imageLoad = imageLoad;
  }

  /**
   * Implementations store the model and schedule a rebind. The views change only when the bindings
   * execute, not during this call.
   */
  public abstract void setFillItemModel(@Nullable FillReportProblmeItemModel fillItemModel);

  /**
   * Returns whatever was last set, or null before any call to setFillItemModel.
   */
  @Nullable
  public FillReportProblmeItemModel getFillItemModel() {
    return mFillItemModel;
  }

  @NonNull
  public static ItemFillImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFillImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFillImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, so root must then be non-null.
    return ViewDataBinding.<ItemFillImageBinding>inflateInternal(inflater, R.layout.item_fill_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFillImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFillImageBinding>inflateInternal(inflater, R.layout.item_fill_image, null, false, component);
  }

  public static ItemFillImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the view against item_fill_image, so the view must be that layout's root.
   */
  @Deprecated
  public static ItemFillImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFillImageBinding)bind(component, view, R.layout.item_fill_image);
  }
}
