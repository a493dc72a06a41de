/*
 * Binds the dialog_first_in_pic_edit layout: a RelativeLayout root and its single ImageView,
 * image_known. Both inflate overloads end in bind, which either finds that image under the root
 * and returns a binding or throws naming the missing id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFirstInPicEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageKnown;

  private DialogFirstInPicEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageKnown) {
    this.rootView = rootView;
    this.imageKnown = imageKnown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstInPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters derived from a parent; a container it
    // is added to later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstInPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_in_pic_edit, parent, false);
    if (attachToParent) {
      // addView runs only on request and requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstInPicEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_known;
      ImageView imageKnown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageKnown == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, the type getRoot returns; a root of a different type
      // fails with ClassCastException.
      return new DialogFirstInPicEditBinding((RelativeLayout) rootView, imageKnown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
