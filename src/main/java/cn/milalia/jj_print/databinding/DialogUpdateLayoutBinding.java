/*
 * Binds the dialog_update_layout layout: a LinearLayout root with a close image and three text
 * views. inflate loads the layout and passes the root to bind. bind looks up the four children in
 * order and returns a binding only when each exists, so no field is ever null. Otherwise it throws
 * a NullPointerException naming the first id without a view.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textContentTwo;

  @NonNull
  public final TextView textUpdate;

  /**
   * Private, so bind is the only place instances are made.
   */
  private DialogUpdateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull TextView textContent, @NonNull TextView textContentTwo,
      @NonNull TextView textUpdate) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textContent = textContent;
    this.textContentTwo = textContentTwo;
    this.textUpdate = textUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the result is always the layout's root. Attaching, when
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If text_content_two alone is absent, the block is left at that check with id holding
      // R.id.text_content_two, and text_update is never looked up.
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_content_two;
      TextView textContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (textContentTwo == null) {
        break missingId;
      }

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast, even though all four children were
      // found.
      return new DialogUpdateLayoutBinding((LinearLayout) rootView, imageClose, textContent,
          textContentTwo, textUpdate);
    }
    // The id still holds the lookup that broke out, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
