/*
 * Holds direct references to the views of the update-version dialog layout, so callers use fields
 * instead of repeated lookups. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and hands the result to bind. bind looks up every child by id and either
 * builds the holder or throws. The root must be a FrameLayout, and every listed id must be present
 * beneath it.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUpdateVersionLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageCloseDialog;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final View textSpace;

  @NonNull
  public final TextView textTitle;

  private DialogUpdateVersionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull ImageView imageCenter,
      @NonNull ImageView imageClose, @NonNull ImageView imageCloseDialog,
      @NonNull ImageView imageTop, @NonNull TextView textContent, @NonNull View textSpace,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.imageCenter = imageCenter;
    this.imageClose = imageClose;
    this.imageCloseDialog = imageCloseDialog;
    this.imageTop = imageTop;
    this.textContent = textContent;
    this.textSpace = textSpace;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root rather than the
    // parent, while passing parent still lets its layout params apply. Attaching is then done by
    // hand below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the missing view's id.
    // Leaving the block that way skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.bottom_content;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.image_center;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_close_dialog;
      ImageView imageCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseDialog == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_space;
      View textSpace = ViewBindings.findChildViewById(rootView, id);
      if (textSpace == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The children were checked for null, but the root's type was not: this cast throws
      // ClassCastException if the bound root is not a FrameLayout.
      return new DialogUpdateVersionLayoutBinding((FrameLayout) rootView, bottomContent, imageCenter,
          imageClose, imageCloseDialog, imageTop, textContent, textSpace, textTitle);
    }
    // Converts the numeric id into its resource name so the message identifies which view was
    // missing, for example the text_title entry when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
