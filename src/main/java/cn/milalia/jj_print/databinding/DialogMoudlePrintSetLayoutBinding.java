/*
 * Gives typed access to the eleven child views of the dialog_moudle_print_set_layout tree under a
 * LinearLayout root: images, text views, three LinearLayouts, two RadioButtons and a StepperView.
 * Either inflate overload builds the tree and then calls bind, which looks up each child by ID in
 * a fixed order and passes them all to the private constructor. If any child is missing, bind
 * throws before an instance exists, so every public field of a built instance is non-null and
 * final.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMoudlePrintSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  /**
   * layoutChangRotation, layoutHeng and layoutShu are plain LinearLayouts; this class holds them
   * only as containers and sets nothing on them.
   */
  @NonNull
  public final LinearLayout layoutChangRotation;

  @NonNull
  public final LinearLayout layoutHeng;

  @NonNull
  public final LinearLayout layoutShu;

  /**
   * radioHeng and radioShu are separate RadioButton fields; this class does not group them, so any
   * exclusive checking between them is left to the calling code.
   */
  @NonNull
  public final RadioButton radioHeng;

  @NonNull
  public final RadioButton radioShu;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textLeft;

  /**
   * Despite the text prefix, this field is the app's StepperView widget, not a TextView, so
   * TextView methods are not available on it.
   */
  @NonNull
  public final StepperView textNum;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  private DialogMoudlePrintSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLeft, @NonNull LinearLayout layoutChangRotation,
      @NonNull LinearLayout layoutHeng, @NonNull LinearLayout layoutShu,
      @NonNull RadioButton radioHeng, @NonNull RadioButton radioShu, @NonNull TextView textCancel,
      @NonNull TextView textLeft, @NonNull StepperView textNum, @NonNull TextView textOk,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.layoutChangRotation = layoutChangRotation;
    this.layoutHeng = layoutHeng;
    this.layoutShu = layoutShu;
    this.radioHeng = radioHeng;
    this.radioShu = radioShu;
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
  public static DialogMoudlePrintSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoudlePrintSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_moudle_print_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoudlePrintSetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run from image_left through text_title; id is updated before each one, so
    // the first missing view in that order is the one reported.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.layout_chang_rotation;
      LinearLayout layoutChangRotation = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangRotation == null) {
        break missingId;
      }

      id = R.id.layout_heng;
      LinearLayout layoutHeng = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeng == null) {
        break missingId;
      }

      id = R.id.layout_shu;
      LinearLayout layoutShu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShu == null) {
        break missingId;
      }

      id = R.id.radio_heng;
      RadioButton radioHeng = ViewBindings.findChildViewById(rootView, id);
      if (radioHeng == null) {
        break missingId;
      }

      id = R.id.radio_shu;
      RadioButton radioShu = ViewBindings.findChildViewById(rootView, id);
      if (radioShu == null) {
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
      // The view found under text_num must be a StepperView; a plain TextView with this ID fails
      // the assignment.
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

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two of the same type, such as the two radio buttons, would compile but bind the
      // wrong views.
      return new DialogMoudlePrintSetLayoutBinding((LinearLayout) rootView, imageLeft,
          layoutChangRotation, layoutHeng, layoutShu, radioHeng, radioShu, textCancel, textLeft,
          textNum, textOk, textTitle);
    }
    // For example, if only radio_shu is missing, the loop stops after radio_heng, id holds
    // R.id.radio_shu, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
