/*
 * Declares the typed binding for the item_formula_answer layout. It exposes the nested
 * RecyclerView layoutChild and holds the adapter and item-model variables, whose setters a
 * subclass must implement. Each static inflate and bind overload ends in inflateInternal or the
 * base bind with this layout id, using DataBindingUtil's default component when none is passed.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.adapter.FormulaAnswerChildAdapter;
import cn.milalia.jj_print.ui.formula.model.item.FormulaAnswerItemModel;

public abstract class FormulaItemBinding extends ViewDataBinding {
  /**
   * The adapter and model are stored here by the subclass setters and returned unchanged by the
   * getters.
   */
  protected FormulaAnswerChildAdapter mAdapter;

  protected FormulaAnswerItemModel mFormulaItemModel;

  @NonNull
  public final RecyclerView layoutChild;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   */
  protected FormulaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView layoutChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChild = layoutChild;
  }

  /**
   * Implementations are expected to store the adapter and schedule a rebind so the list picks it
   * up.
   */
  public abstract void setAdapter(@Nullable FormulaAnswerChildAdapter adapter);

  @Nullable
  public FormulaAnswerChildAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setFormulaItemModel(@Nullable FormulaAnswerItemModel formulaItemModel);

  @Nullable
  public FormulaAnswerItemModel getFormulaItemModel() {
    return mFormulaItemModel;
  }

  @NonNull
  public static FormulaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormulaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormulaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is not attached and the caller must add it
    // to a parent.
    return ViewDataBinding.<FormulaItemBinding>inflateInternal(inflater, R.layout.item_formula_answer, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FormulaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormulaItemBinding>inflateInternal(inflater, R.layout.item_formula_answer, root, attachToRoot, component);
  }

  public static FormulaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormulaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_formula_answer.
    return (FormulaItemBinding)bind(component, view, R.layout.item_formula_answer);
  }
}
