/*
 * Provides final, typed references into layout_goods_numer_two, whose RelativeLayout root contains
 * a LinearLayout named layoutTop, two check boxes, a RadioGroup and seven CommonFontStyleTextView
 * fields. Control flows from either inflate overload into bind, or straight into bind for an
 * existing tree. bind resolves the eleven children one by one and reaches the private constructor
 * only when none are missing. Unlike the other goods layouts, this one also requires layout_top
 * and checks it first.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CommonFontStyleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGoodsNumerTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final CheckBox radioBack;

  @NonNull
  public final CheckBox radioChange;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CommonFontStyleTextView textContact;

  @NonNull
  public final CommonFontStyleTextView textId;

  @NonNull
  public final CommonFontStyleTextView textMailId;

  @NonNull
  public final CommonFontStyleTextView textName;

  @NonNull
  public final CommonFontStyleTextView textPlace;

  @NonNull
  public final CommonFontStyleTextView textReason;

  @NonNull
  public final CommonFontStyleTextView textRemark;

  /**
   * Private; each argument has already been checked for null in bind.
   */
  private LayoutGoodsNumerTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTop, @NonNull CheckBox radioBack, @NonNull CheckBox radioChange,
      @NonNull RadioGroup radioGroup, @NonNull CommonFontStyleTextView textContact,
      @NonNull CommonFontStyleTextView textId, @NonNull CommonFontStyleTextView textMailId,
      @NonNull CommonFontStyleTextView textName, @NonNull CommonFontStyleTextView textPlace,
      @NonNull CommonFontStyleTextView textReason, @NonNull CommonFontStyleTextView textRemark) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.radioBack = radioBack;
    this.radioChange = radioChange;
    this.radioGroup = radioGroup;
    this.textContact = textContact;
    this.textId = textId;
    this.textMailId = textMailId;
    this.textName = textName;
    this.textPlace = textPlace;
    this.textReason = textReason;
    this.textRemark = textRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsNumerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsNumerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the method gets back the RelativeLayout root rather than the parent,
    // which would be returned otherwise. Attaching is done explicitly next; passing attachToParent
    // true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_goods_numer_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsNumerTwoBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked up. A null result breaks out of the
    // block with id still naming that view, and no later lookups run.
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.radio_back;
      CheckBox radioBack = ViewBindings.findChildViewById(rootView, id);
      if (radioBack == null) {
        break missingId;
      }

      id = R.id.radio_change;
      CheckBox radioChange = ViewBindings.findChildViewById(rootView, id);
      if (radioChange == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The lookup is generic; a view under radio_group of another class would throw
      // ClassCastException on this assignment rather than take the missing-view path.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_contact;
      CommonFontStyleTextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.text_id;
      CommonFontStyleTextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_mailId;
      CommonFontStyleTextView textMailId = ViewBindings.findChildViewById(rootView, id);
      if (textMailId == null) {
        break missingId;
      }

      id = R.id.text_name;
      CommonFontStyleTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_place;
      CommonFontStyleTextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.text_reason;
      CommonFontStyleTextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.text_remark;
      CommonFontStyleTextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root throws ClassCastException here.
      return new LayoutGoodsNumerTwoBinding((RelativeLayout) rootView, layoutTop, radioBack,
          radioChange, radioGroup, textContact, textId, textMailId, textName, textPlace, textReason,
          textRemark);
    }
    // Example: if layout_top and radio_back are found but radio_change is not, id holds
    // R.id.radio_change and the message carries its full name, in package:id/radio_change form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
