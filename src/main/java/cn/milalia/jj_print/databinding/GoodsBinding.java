/*
 * Declares the binding type for the activity_goods_edit layout: seven EditText fields, two
 * CheckBoxes and their LinearLayout group, a RelativeLayout print area, a GoodsTemplatesView and a
 * bindable GoodsEditModel. All inflate and bind overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used. A subclass implements setGoodsModel and the logic
 * that copies model values into these views and back.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.model.GoodsEditModel;
import cn.milalia.jj_print.ui.templates.view.GoodsTemplatesView;

public abstract class GoodsBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNotify;

  @NonNull
  public final EditText editOderNum;

  @NonNull
  public final EditText editPlace;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final RelativeLayout layoutPrint;

  /**
   * The implementing class checks this box when the model entity's backGoods value equals 1.
   */
  @NonNull
  public final CheckBox radioBack;

  /**
   * Checked by the implementing class when the model entity's changeGoods value equals 1.
   */
  @NonNull
  public final CheckBox radioChange;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final GoodsTemplatesView viewPrint;

  /**
   * Backing field for the bindable variable, set by the subclass in setGoodsModel and returned as
   * is by getGoodsModel; null until set.
   */
  @Bindable
  protected GoodsEditModel mGoodsModel;

  /**
   * Receives the views a subclass located and passes the component, root and count of observed
   * local fields to ViewDataBinding before storing them.
   */
  protected GoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContact, EditText editId, EditText editName, EditText editNotify,
      EditText editOderNum, EditText editPlace, EditText editReason, RelativeLayout layoutPrint,
      CheckBox radioBack, CheckBox radioChange, LinearLayout radioGroup,
      GoodsTemplatesView viewPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContact = editContact;
    this.editId = editId;
    this.editName = editName;
    this.editNotify = editNotify;
    this.editOderNum = editOderNum;
    this.editPlace = editPlace;
    this.editReason = editReason;
    this.layoutPrint = layoutPrint;
    this.radioBack = radioBack;
    this.radioChange = radioChange;
    this.radioGroup = radioGroup;
    this.viewPrint = viewPrint;
  }

  public abstract void setGoodsModel(@Nullable GoodsEditModel goodsModel);

  @Nullable
  public GoodsEditModel getGoodsModel() {
    return mGoodsModel;
  }

  @NonNull
  public static GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate paths with a root end here; attachToRoot true adds the inflated layout to root.
   */
  @NonNull
  @Deprecated
  public static GoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsBinding>inflateInternal(inflater, R.layout.activity_goods_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GoodsBinding>inflateInternal(inflater, R.layout.activity_goods_edit, null, false, component);
  }

  public static GoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result, so the view must come from the activity_goods_edit layout.
   */
  @Deprecated
  public static GoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodsBinding)bind(component, view, R.layout.activity_goods_edit);
  }
}
