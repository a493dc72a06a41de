/*
 * Binds the fourteen child views of the dialog_picture_preview_print_number layout to typed final
 * fields under a LinearLayout root: a CommonRadioGroup with five RadioButtons, an EditText, a
 * StepperView, an ImageView, a LinearLayout and several TextViews. The inflate overloads build the
 * tree and hand it to bind, which looks up each child in a fixed order and calls the private
 * constructor only if all fourteen are found. A missing child aborts with a NullPointerException
 * naming its ID, so a built instance has every field non-null and final.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CommonRadioGroup;
import cn.milalia.jj_print.widget.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPicturePreviewPrintNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  /**
   * The app's CommonRadioGroup widget; this class only stores it and does not link it to the five
   * RadioButton fields.
   */
  @NonNull
  public final CommonRadioGroup layoutGroup;

  @NonNull
  public final LinearLayout layoutLength;

  /**
   * radioA4, radioA5, radioB5, radioInit and radioModify are separate fields, each found by its
   * own ID, so their layout nesting does not matter here.
   */
  @NonNull
  public final RadioButton radioA4;

  @NonNull
  public final RadioButton radioA5;

  @NonNull
  public final RadioButton radioB5;

  @NonNull
  public final RadioButton radioInit;

  @NonNull
  public final RadioButton radioModify;

  @NonNull
  public final TextView textCancel;

  /**
   * The only editable view in this dialog; it is typed as EditText, so its text can be changed
   * through this field.
   */
  @NonNull
  public final EditText textInputLength;

  @NonNull
  public final TextView textLeft;

  /**
   * This field is the app's StepperView, not a TextView, despite the text prefix.
   */
  @NonNull
  public final StepperView textNum;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  private DialogPicturePreviewPrintNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLeft, @NonNull CommonRadioGroup layoutGroup,
      @NonNull LinearLayout layoutLength, @NonNull RadioButton radioA4, @NonNull RadioButton radioA5,
      @NonNull RadioButton radioB5, @NonNull RadioButton radioInit, @NonNull RadioButton radioModify,
      @NonNull TextView textCancel, @NonNull EditText textInputLength, @NonNull TextView textLeft,
      @NonNull StepperView textNum, @NonNull TextView textOk, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.layoutGroup = layoutGroup;
    this.layoutLength = layoutLength;
    this.radioA4 = radioA4;
    this.radioA5 = radioA5;
    this.radioB5 = radioB5;
    this.radioInit = radioInit;
    this.radioModify = radioModify;
    this.textCancel = textCancel;
    this.textInputLength = textInputLength;
    this.textLeft = textLeft;
    this.textNum = textNum;
    this.textOk = textOk;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicturePreviewPrintNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicturePreviewPrintNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still provide layout params; attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_picture_preview_print_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicturePreviewPrintNumberBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups set id before searching, from image_left through text_title; a break
    // leaves id naming the first missing view in that order.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.layout_group;
      // The view under layout_group must be a CommonRadioGroup; a plain RadioGroup with this ID
      // fails the assignment.
      CommonRadioGroup layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layout_length;
      LinearLayout layoutLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutLength == null) {
        break missingId;
      }

      id = R.id.radio_a4;
      RadioButton radioA4 = ViewBindings.findChildViewById(rootView, id);
      if (radioA4 == null) {
        break missingId;
      }

      id = R.id.radio_a5;
      RadioButton radioA5 = ViewBindings.findChildViewById(rootView, id);
      if (radioA5 == null) {
        break missingId;
      }

      id = R.id.radio_b5;
      RadioButton radioB5 = ViewBindings.findChildViewById(rootView, id);
      if (radioB5 == null) {
        break missingId;
      }

      id = R.id.radio_init;
      RadioButton radioInit = ViewBindings.findChildViewById(rootView, id);
      if (radioInit == null) {
        break missingId;
      }

      id = R.id.radio_modify;
      RadioButton radioModify = ViewBindings.findChildViewById(rootView, id);
      if (radioModify == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_input_length;
      // text_input_length must be an EditText; a TextView with this ID fails the assignment.
      EditText textInputLength = ViewBindings.findChildViewById(rootView, id);
      if (textInputLength == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_num;
      StepperView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the five RadioButtons share a type, so swapping
      // any two would still compile but bind the wrong buttons.
      return new DialogPicturePreviewPrintNumberBinding((LinearLayout) rootView, imageLeft,
          layoutGroup, layoutLength, radioA4, radioA5, radioB5, radioInit, radioModify, textCancel,
          textInputLength, textLeft, textNum, textOk, textTitle);
    }
    // For example, if radio_b5 and text_ok are both missing, the block exits at radio_b5, so only
    // R.id.radio_b5's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
