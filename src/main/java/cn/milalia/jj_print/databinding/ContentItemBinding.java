/*
 * Declares the views and the itemModel variable for the item_formula_content layout and the static
 * entry points that inflate or bind it; a subclass implements setItemModel and the binding logic.
 * Overloads without a component take the default one from DataBindingUtil and delegate to the
 * overloads that take a component, which call inflateInternal or bind with this layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.model.item.FormulaContentItemModel;

public abstract class ContentItemBinding extends ViewDataBinding {
  @Bindable
  protected FormulaContentItemModel mItemModel;

  /**
   * Handed in by the subclass constructor and fixed for the binding's life.
   */
  public final ImageView imageAnswer;

  public final TextView textFormulaContent;

  public final TextView textGrade;

  public final TextView textTitle;

  protected ContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAnswer, TextView textFormulaContent, TextView textGrade, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAnswer = imageAnswer;
    this.textFormulaContent = textFormulaContent;
    this.textGrade = textGrade;
    this.textTitle = textTitle;
  }

  public abstract void setItemModel(@Nullable FormulaContentItemModel itemModel);

  @Nullable
  public FormulaContentItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentItemBinding>inflateInternal(inflater, R.layout.item_formula_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<ContentItemBinding>inflateInternal(inflater, R.layout.item_formula_content, null, false, component);
  }

  public static ContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from item_formula_content rather than inflating a new one.
    return (ContentItemBinding)bind(component, view, R.layout.item_formula_content);
  }
}
