/*
 * Binds the dialog_text_print_layout layout: a LinearLayout root with a title, a left image and
 * text, a radio group with image and text choices, a StepperView, and cancel and OK texts. inflate
 * loads the layout and passes the root to bind. bind looks up nine ids in a fixed sequence and
 * returns the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.StepperView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTextPrintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final RadioGroup layoutChoose;

  @NonNull
  public final RadioButton radioImage;

  @NonNull
  public final RadioButton radioText;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textLeft;

  /**
   * Despite the text prefix, this is a StepperView. Lookup assigns it to that type, so a TextView
   * with id text_num would fail with a ClassCastException.
   */
  @NonNull
  public final StepperView textNum;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind, once every argument has been found.
   */
  private DialogTextPrintLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLeft,
      @NonNull RadioGroup layoutChoose, @NonNull RadioButton radioImage,
      @NonNull RadioButton radioText, @NonNull TextView textCancel, @NonNull TextView textLeft,
      @NonNull StepperView textNum, @NonNull TextView textOk, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.layoutChoose = layoutChoose;
    this.radioImage = radioImage;
    this.radioText = radioText;
    this.textCancel = textCancel;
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
  public static DialogTextPrintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextPrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The next lines add the root themselves, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text_print_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextPrintLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first absent view. If image_left and text_ok are both absent, only
      // image_left is reported, because the block is left before text_ok is tried.
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.layout_choose;
      RadioGroup layoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R.id.radio_image;
      RadioButton radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radio_text;
      RadioButton radioText = ViewBindings.findChildViewById(rootView, id);
      if (radioText == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_num;
      // The assignment casts the found view. Any class other than StepperView throws here instead
      // of breaking out.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogTextPrintLayoutBinding((LinearLayout) rootView, imageLeft, layoutChoose,
          radioImage, radioText, textCancel, textLeft, textNum, textOk, textTitle);
    }
    // The id holds whichever lookup broke out, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
