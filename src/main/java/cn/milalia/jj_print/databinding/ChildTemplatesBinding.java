/*
 * Declares the views and the model variable for the item_templates_history layout, plus the static
 * entry points that inflate or bind it; a subclass supplies setItemTemplatesHisModel and the
 * binding logic. The overloads without a component fetch the default one from DataBindingUtil and
 * delegate to the overloads that take it, which call inflateInternal or bind with this layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.model.TemplatesHistoryChildItemModel;

public abstract class ChildTemplatesBinding extends ViewDataBinding {
  @Bindable
  protected TemplatesHistoryChildItemModel mItemTemplatesHisModel;

  /**
   * These views are handed in by the subclass constructor from its bindings array and stay fixed
   * for the binding's life.
   */
  public final CheckBox checkChoose;

  public final ImageView imageTag;

  public final LinearLayout layoutTags;

  public final TextView textTime;

  protected ChildTemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkChoose, ImageView imageTag, LinearLayout layoutTags, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkChoose = checkChoose;
    this.imageTag = imageTag;
    this.layoutTags = layoutTags;
    this.textTime = textTime;
  }

  public abstract void setItemTemplatesHisModel(
      @Nullable TemplatesHistoryChildItemModel itemTemplatesHisModel);

  @Nullable
  public TemplatesHistoryChildItemModel getItemTemplatesHisModel() {
    return mItemTemplatesHisModel;
  }

  @NonNull
  public static ChildTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChildTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildTemplatesBinding>inflateInternal(inflater, R.layout.item_templates_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChildTemplatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ChildTemplatesBinding>inflateInternal(inflater, R.layout.item_templates_history, null, false, component);
  }

  public static ChildTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildTemplatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_templates_history instead of inflating a new one.
    return (ChildTemplatesBinding)bind(component, view, R.layout.item_templates_history);
  }
}
