/*
 * Binds the views of layout_goods_numer_three, whose root is a LinearLayout holding two check
 * boxes, a RadioGroup and seven CommonFontStyleTextView fields. inflate builds the tree and
 * forwards it to bind, while callers holding an existing tree call bind directly. bind finds each
 * child by id in a fixed order and throws on the first one missing, so the private constructor
 * only ever receives non-null views. The binding keeps only these final references.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CommonFontStyleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGoodsNumerThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private; bind is the only caller and checks every argument for null first.
   */
  private LayoutGoodsNumerThreeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox radioBack, @NonNull CheckBox radioChange, @NonNull RadioGroup radioGroup,
      @NonNull CommonFontStyleTextView textContact, @NonNull CommonFontStyleTextView textId,
      @NonNull CommonFontStyleTextView textMailId, @NonNull CommonFontStyleTextView textName,
      @NonNull CommonFontStyleTextView textPlace, @NonNull CommonFontStyleTextView textReason,
      @NonNull CommonFontStyleTextView textRemark) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsNumerThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the result is
    // unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsNumerThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; the parent, when
    // given, only shapes the layout params. The manual addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_goods_numer_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsNumerThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id just before its lookup, which lets the code after this block report
    // exactly which view stopped the binding. Lookup order follows the field order.
    missingId: {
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
      // findChildViewById is generic, so if the view under radio_group is not a RadioGroup, the
      // failure surfaces as a ClassCastException on this assignment instead of the missing-view
      // exception.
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

      // Needs a LinearLayout root; a different root type fails this cast with ClassCastException.
      return new LayoutGoodsNumerThreeBinding((LinearLayout) rootView, radioBack, radioChange,
          radioGroup, textContact, textId, textMailId, textName, textPlace, textReason, textRemark);
    }
    // Example: a tree lacking text_mailId but having the five views before it leaves id as
    // R.id.text_mailId, so the message names that id's full resource name, in
    // package:id/text_mailId form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
