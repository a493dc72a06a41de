/*
 * Gives typed access to dialog_change_rotation: a close ImageView and three TextViews under a
 * LinearLayout root. Inflation routes into bind, which resolves the four children in order. bind
 * constructs the binding only if all are present, and throws a NullPointerException with the
 * missing resource name otherwise.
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

public final class DialogChangeRotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textLeftRight;

  @NonNull
  public final TextView textRotation;

  @NonNull
  public final TextView textTopBottom;

  /**
   * Stores views that bind has already verified; no lookup or check happens here.
   */
  private DialogChangeRotationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView textLeftRight, @NonNull TextView textRotation,
      @NonNull TextView textTopBottom) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textLeftRight = textLeftRight;
    this.textRotation = textRotation;
    this.textTopBottom = textTopBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the layout's
    // own root. bind needs that root for its LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_change_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRotationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block lets any failed lookup jump straight to the error path with id still
      // naming that view.
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_left_right;
      TextView textLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (textLeftRight == null) {
        break missingId;
      }

      id = R.id.text_rotation;
      TextView textRotation = ViewBindings.findChildViewById(rootView, id);
      if (textRotation == null) {
        break missingId;
      }

      id = R.id.text_top_bottom;
      TextView textTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (textTopBottom == null) {
        break missingId;
      }

      return new DialogChangeRotationBinding((LinearLayout) rootView, imageClose, textLeftRight,
          textRotation, textTopBottom);
    }
    // Runs only after a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
