/*
 * Declares the views and the chooseModel variable for the identity_selection_fragment layout, plus
 * static entry points to inflate or bind it; a subclass provides setChooseModel and the binding
 * logic. Component-free overloads obtain the default component from DataBindingUtil and delegate
 * to the overloads that take one, which call inflateInternal or bind with this layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.login.fragment.IdentitySelectionViewModel;

public abstract class ChooseIdentityBinding extends ViewDataBinding {
  @Bindable
  protected IdentitySelectionViewModel mChooseModel;

  /**
   * These views come from the subclass constructor and are exposed for direct access by callers.
   */
  public final ImageView imageBack;

  public final RadioButton radioOther;

  public final RadioButton radioParent;

  public final RadioButton radioStudent;

  public final RadioButton radioTeacher;

  public final TextView textJump;

  protected ChooseIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RadioButton radioOther, RadioButton radioParent,
      RadioButton radioStudent, RadioButton radioTeacher, TextView textJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.radioOther = radioOther;
    this.radioParent = radioParent;
    this.radioStudent = radioStudent;
    this.radioTeacher = radioTeacher;
    this.textJump = textJump;
  }

  public abstract void setChooseModel(@Nullable IdentitySelectionViewModel chooseModel);

  @Nullable
  public IdentitySelectionViewModel getChooseModel() {
    return mChooseModel;
  }

  @NonNull
  public static ChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseIdentityBinding>inflateInternal(inflater, R.layout.identity_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChooseIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ChooseIdentityBinding>inflateInternal(inflater, R.layout.identity_selection_fragment, null, false, component);
  }

  public static ChooseIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from identity_selection_fragment.
    return (ChooseIdentityBinding)bind(component, view, R.layout.identity_selection_fragment);
  }
}
