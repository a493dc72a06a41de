/*
 * Binds the dialog_no_device_search layout, a LinearLayout holding a search TextView and a close
 * ImageView, to typed final fields. The inflate overloads create the tree and hand it to bind,
 * which resolves both children by ID or throws, so a built instance never has a null field.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNoDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button; any view under button_search that is not a TextView fails the
   * assignment in bind.
   */
  @NonNull
  public final TextView buttonSearch;

  @NonNull
  public final ImageView imageClose;

  private DialogNoDeviceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSearch, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because attaching is done through
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.dialog_no_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoDeviceSearchBinding bind(@NonNull View rootView) {
    int id;
    // button_search is checked before image_close; if both are missing, only button_search is
    // named in the exception.
    missingId: {
      id = R.id.button_search;
      TextView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      return new DialogNoDeviceSearchBinding((LinearLayout) rootView, buttonSearch, imageClose);
    }
    // getResourceName turns the stored numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
