/*
 * Binds the dialog_image_print_set_layout resource, a LinearLayout root with six required
 * children: an ImageView, four TextViews and a StepperView. Both inflate overloads lead into bind,
 * which looks each id up once in the order the fields are declared. The binding exists only after
 * all six are found, so its public fields are never null.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogImagePrintSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textLeft;

  /**
   * Named like a text field but typed as StepperView; the layout's text_num element must be that
   * class for bind's cast to succeed.
   */
  @NonNull
  public final StepperView textNum;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; the only caller is bind, which passes the views in lookup order.
   */
  private DialogImagePrintSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLeft, @NonNull TextView textCancel, @NonNull TextView textLeft,
      @NonNull StepperView textNum, @NonNull TextView textOk, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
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
  public static DialogImagePrintSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePrintSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. The root is attached by addView
    // below, so bind receives the root itself; a null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_image_print_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePrintSetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // First lookup, so a layout lacking image_left reports it even if later ids are also
      // missing. A layout lacking only text_ok passes four successful lookups before failing at
      // the fifth.
      id = R.id.image_left;
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_num;
      StepperView textNum = (StepperView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached after all six checks pass; the LinearLayout cast throws ClassCastException if bind
      // is handed a root of another type.
      return new DialogImagePrintSetLayoutBinding((LinearLayout) rootView, imageLeft, textCancel,
          textLeft, textNum, textOk, textTitle);
    }
    // For a missing text_title this gives "cn.milalia.jj_print:id/text_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
