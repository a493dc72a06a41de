/*
 * Wraps the layout_goods_numer_four view tree: a FrameLayout root holding two check boxes, a
 * LinearLayout field named radioGroup and seven CommonFontStyleTextView fields. Callers either use
 * an inflate overload, which builds the tree and passes it to bind, or call bind directly on a
 * tree they already have. bind resolves each child by id and only then runs the private
 * constructor, so an instance never has a null field. Every field is final, and the binding holds
 * no other state.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CommonFontStyleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGoodsNumerFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox radioBack;

  @NonNull
  public final CheckBox radioChange;

  @NonNull
  public final LinearLayout radioGroup;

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
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private LayoutGoodsNumerFourBinding(@NonNull FrameLayout rootView, @NonNull CheckBox radioBack,
      @NonNull CheckBox radioChange, @NonNull LinearLayout radioGroup,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsNumerFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsNumerFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. Attaching here would make inflate return the parent instead of the layout
    // root, so addView does it below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_goods_numer_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsNumerFourBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this labelled block
    // leaves id naming the first view that was not found. Lookups run in the listed order and stop
    // at the first miss.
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
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException even when every child was found.
      return new LayoutGoodsNumerFourBinding((FrameLayout) rootView, radioBack, radioChange,
          radioGroup, textContact, textId, textMailId, textName, textPlace, textReason, textRemark);
    }
    // Example: if radio_back and radio_change resolve but radio_group does not, id still holds
    // R.id.radio_group, and the exception message ends with that id's full resource name in
    // package:id/radio_group form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
