/*
 * Binds the dialog_set_printer layout: a LinearLayout root holding three radio buttons, a radio
 * group, a cancel image and a save text, each exposed as a final field. inflate loads the layout
 * and always defers to bind for the lookups. bind checks six ids one after another and stops at
 * the first that has no view. It then throws instead of returning, so an instance exists only when
 * every field refers to a real view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSetPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonLow;

  @NonNull
  public final RadioButton buttonMiddle;

  @NonNull
  public final RadioButton buttonUp;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final RadioGroup layoutGroup;

  @NonNull
  public final TextView textSave;

  /**
   * Private, so instances come only from bind. That holds the rule that each field was found under
   * the root it sits beside.
   */
  private DialogSetPrinterBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buttonLow,
      @NonNull RadioButton buttonMiddle, @NonNull RadioButton buttonUp,
      @NonNull ImageView imageCancel, @NonNull RadioGroup layoutGroup, @NonNull TextView textSave) {
    this.rootView = rootView;
    this.buttonLow = buttonLow;
    this.buttonMiddle = buttonMiddle;
    this.buttonUp = buttonUp;
    this.imageCancel = imageCancel;
    this.layoutGroup = layoutGroup;
    this.textSave = textSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout's own root, which bind
    // needs, whatever the parent is. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.dialog_set_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here sets which id the error reports. For example, if button_low is found but
      // button_middle is not, id still holds R.id.button_middle when the block is left, and the
      // views after it are never looked up.
      id = R.id.button_low;
      RadioButton buttonLow = ViewBindings.findChildViewById(rootView, id);
      if (buttonLow == null) {
        break missingId;
      }

      id = R.id.button_middle;
      RadioButton buttonMiddle = ViewBindings.findChildViewById(rootView, id);
      if (buttonMiddle == null) {
        break missingId;
      }

      id = R.id.button_up;
      RadioButton buttonUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUp == null) {
        break missingId;
      }

      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.layout_group;
      RadioGroup layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.text_save;
      TextView textSave = ViewBindings.findChildViewById(rootView, id);
      if (textSave == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with a ClassCastException, even
      // though every child was found.
      return new DialogSetPrinterBinding((LinearLayout) rootView, buttonLow, buttonMiddle, buttonUp,
          imageCancel, layoutGroup, textSave);
    }
    // The entry name comes from the id left in place by the break, in the form package:id/entry,
    // and is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
