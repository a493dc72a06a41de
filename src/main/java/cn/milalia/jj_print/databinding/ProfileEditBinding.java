/*
 * Abstract binding for the profile edit layout, holding its single EditText and a
 * ProfileEditViewModel. Every static inflate and bind method routes to ViewDataBinding's generic
 * inflation or binding with R.layout.profile_edit_fragment and casts the result; the default
 * component is supplied when none is given.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.profile.ProfileEditViewModel;

public abstract class ProfileEditBinding extends ViewDataBinding {
  public final EditText inputEdit;

  /**
   * Null until a setProfileEditModel implementation assigns it, so getProfileEditModel may return
   * null.
   */
  protected ProfileEditViewModel mProfileEditModel;

  protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
  }

  public abstract void setProfileEditModel(ProfileEditViewModel profileEditModel);

  public ProfileEditViewModel getProfileEditModel() {
    return mProfileEditModel;
  }

  public static ProfileEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ProfileEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_edit_fragment, root, attachToRoot, component);
  }

  public static ProfileEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent.
    return (ProfileEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_edit_fragment, null, false, component);
  }

  public static ProfileEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditBinding bind(View view, Object component) {
    // view is expected to be the root of the profile_edit_fragment layout.
    return (ProfileEditBinding)ViewDataBinding.bind(component, view, R.layout.profile_edit_fragment);
  }
}
