/*
 * Declares the typed binding for the activity_formula_answer_type layout. It holds references to
 * seven views: the empty-state image, container and text, a ViewPager, a GlueTabLayout, a
 * LinearLayout and a left TextView. It also holds one variable, typeModel, whose setter a subclass
 * implements. The static inflate overloads end in inflateInternal with this layout id, and the
 * bind overloads end in the base bind, using DataBindingUtil's default component when none is
 * given.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerTypeModel;
import cn.milalia.jj_print.widget.GlueTabLayout;

public abstract class FormulaTypeBinding extends ViewDataBinding {
  /**
   * Stored by the subclass setter and returned as-is by getTypeModel.
   */
  protected FormulaAnswerTypeModel mTypeModel;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final ViewPager layoutPager;

  @NonNull
  public final GlueTabLayout layoutTab;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textLeft;

  /**
   * Stores each view passed in by the subclass, which finds them by id, as final public
   * references.
   */
  protected FormulaTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmpty, RelativeLayout layoutEmpty, ViewPager layoutPager,
      GlueTabLayout layoutTab, LinearLayout layoutType, TextView textEmpty, TextView textLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutPager = layoutPager;
    this.layoutTab = layoutTab;
    this.layoutType = layoutType;
    this.textEmpty = textEmpty;
    this.textLeft = textLeft;
  }

  /**
   * Implemented by the subclass; only that implementation decides whether a view update follows.
   */
  public abstract void setTypeModel(@Nullable FormulaAnswerTypeModel typeModel);

  @Nullable
  public FormulaAnswerTypeModel getTypeModel() {
    return mTypeModel;
  }

  @NonNull
  public static FormulaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormulaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormulaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view unattached.
    return ViewDataBinding.<FormulaTypeBinding>inflateInternal(inflater, R.layout.activity_formula_answer_type, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FormulaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through unchanged.
    return ViewDataBinding.<FormulaTypeBinding>inflateInternal(inflater, R.layout.activity_formula_answer_type, root, attachToRoot, component);
  }

  public static FormulaTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormulaTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_formula_answer_type.
    return (FormulaTypeBinding)bind(component, view, R.layout.activity_formula_answer_type);
  }
}
