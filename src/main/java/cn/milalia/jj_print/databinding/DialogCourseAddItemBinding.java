/*
 * Holds the dialog_course_add_item views under a LinearLayout root: a close ImageView, an
 * EditText, and three TextViews, one of them the inputNum field. Inflation always passes through
 * bind, which checks the five IDs one after another. bind constructs the binding only when every
 * view exists, and otherwise throws a NullPointerException with the missing resource name.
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

public final class DialogCourseAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView inputNum;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns the references bind already checked. The root is kept private and exposed only through
   * getRoot.
   */
  private DialogCourseAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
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
  public static DialogCourseAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is manual, the returned binding's root is the inflated LinearLayout in
    // both cases, never the parent.
    View root = inflater.inflate(R.layout.dialog_course_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // inputNum is typed as a TextView here, while textInput below is the EditText. The type
      // comes from the variable through findChildViewById's generic return.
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

      return new DialogCourseAddItemBinding((LinearLayout) rootView, imageClose, inputNum,
          textInput, textOk, textTitle);
    }
    // For example, if text_ok is absent, the first three lookups pass, id is left as R.id.text_ok,
    // and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
