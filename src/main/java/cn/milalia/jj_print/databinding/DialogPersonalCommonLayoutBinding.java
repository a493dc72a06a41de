/*
 * Gives typed access to the dialog_personal_common_layout tree: a LinearLayout root with another
 * LinearLayout, three TextViews and a WheelView picker. The inflate overloads create the tree and
 * pass it to bind, which resolves each of the five children by ID and constructs the instance; any
 * missing child causes an exception before construction. The fields are final and set once, so
 * they keep pointing at the same views for the life of the binding.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import com.contrarywind.view.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPersonalCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named like an image, this field is a LinearLayout, so ImageView methods are not
   * available on it.
   */
  @NonNull
  public final LinearLayout imageLeft;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  /**
   * WheelView is from the com.contrarywind library; the view_wheel child must be of that class.
   */
  @NonNull
  public final WheelView viewWheel;

  private DialogPersonalCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageLeft, @NonNull TextView textCancel, @NonNull TextView textOk,
      @NonNull TextView textTitle, @NonNull WheelView viewWheel) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.textCancel = textCancel;
    this.textOk = textOk;
    this.textTitle = textTitle;
    this.viewWheel = viewWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_personal_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_left, text_cancel, text_ok, text_title, view_wheel; only the first missing
    // one is reported.
    missingId: {
      id = R.id.image_left;
      LinearLayout imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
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

      id = R.id.view_wheel;
      WheelView viewWheel = ViewBindings.findChildViewById(rootView, id);
      if (viewWheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all five children have already
      // been found.
      return new DialogPersonalCommonLayoutBinding((LinearLayout) rootView, imageLeft, textCancel,
          textOk, textTitle, viewWheel);
    }
    // For example, a layout without view_wheel leaves id at R.id.view_wheel, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
