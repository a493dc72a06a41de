/*
 * Declares the typed view holder for the item_information_child_layout row. It exposes the row's
 * check box, tag image and three text views as final fields and keeps the
 * InformationChildItemModel that is currently bound. Its static inflate and bind methods build an
 * instance through ViewDataBinding, and a subclass supplies setChildModel to store the model.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.information.model.InformationChildItemModel;

public abstract class ItemInformationChildLayoutBinding extends ViewDataBinding {
  public final CheckBox checkChoose;

  public final ImageView imageTag;

  public final TextView textDes;

  public final TextView textPoint;

  public final TextView textTime;

  /**
   * Protected so the implementing subclass can assign it in setChildModel; getChildModel only
   * reads it back, giving null until a model is set.
   */
  protected InformationChildItemModel mChildModel;

  /**
   * The view arguments are child views already located in the root; _localFieldCount is how many
   * observable slots the subclass can register listeners on.
   */
  protected ItemInformationChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkChoose, ImageView imageTag, TextView textDes, TextView textPoint,
      TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkChoose = checkChoose;
    this.imageTag = imageTag;
    this.textDes = textDes;
    this.textPoint = textPoint;
    this.textTime = textTime;
  }

  public abstract void setChildModel(InformationChildItemModel childModel);

  public InformationChildItemModel getChildModel() {
    return mChildModel;
  }

  public static ItemInformationChildLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default DataBindingComponent, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInformationChildLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemInformationChildLayoutBinding>inflateInternal(inflater, R.layout.item_information_child_layout, root, attachToRoot, component);
  }

  public static ItemInformationChildLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInformationChildLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and without layout
    // params from a parent.
    return ViewDataBinding.<ItemInformationChildLayoutBinding>inflateInternal(inflater, R.layout.item_information_child_layout, null, false, component);
  }

  public static ItemInformationChildLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInformationChildLayoutBinding bind(View view,
      Object component) {
    // The layout id tells the base which binding to create for the view, and the cast narrows that
    // result to this type.
    return (ItemInformationChildLayoutBinding)bind(component, view, R.layout.item_information_child_layout);
  }
}
