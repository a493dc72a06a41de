/*
 * Gives typed access to the five child views of the dialog_label_add layout: a close image, two
 * TextViews for number and title, an EditText and an OK TextView. The single-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands the root to bind. bind
 * resolves every child or throws, so a built instance never holds a null field.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLabelAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView inputNum;

  /**
   * The only editable view here; it is typed as EditText, so its text can be changed through this
   * field without a cast.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  private DialogLabelAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull TextView inputNum, @NonNull EditText textInput, @NonNull TextView textOk,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.inputNum = inputNum;
    this.textInput = textInput;
    this.textOk = textOk;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; with attachToParent true it is added
    // through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_label_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: image_close, input_num, text_input, text_ok, text_title. If
    // several are missing, only the first in that order is reported.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.input_num;
      TextView inputNum = ViewBindings.findChildViewById(rootView, id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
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

      // The root must itself be a LinearLayout; any other root type fails this cast even when all
      // five children were found.
      return new DialogLabelAddBinding((LinearLayout) rootView, imageClose, inputNum, textInput,
          textOk, textTitle);
    }
    // For example, a layout lacking only text_ok leaves id at R.id.text_ok, and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
