/*
 * Binds the dialog_file_loading_layout resource, a RelativeLayout root with a cancel control, an
 * animated GIF view and a text view. bind resolves image_cancel, image_load and text_load in that
 * order. inflate always routes through bind, so any binding returned has all three views set.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFileLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView although its id starts with image. The layout element must be a TextView
   * or a subclass, or bind fails at its cast.
   */
  @NonNull
  public final TextView imageCancel;

  /**
   * A GifImageView from the android-gif-drawable library, so the layout's image_load element must
   * be that class, not a plain ImageView.
   */
  @NonNull
  public final GifImageView imageLoad;

  @NonNull
  public final TextView textLoad;

  private DialogFileLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageCancel, @NonNull GifImageView imageLoad, @NonNull TextView textLoad) {
    this.rootView = rootView;
    this.imageCancel = imageCancel;
    this.imageLoad = imageLoad;
    this.textLoad = textLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps the returned root the inflated
    // layout itself. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_file_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_cancel;
      TextView imageCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      // If image_cancel was missing, this step is skipped and the error names image_cancel.
      id = R.id.image_load;
      GifImageView imageLoad = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLoad == null) {
        break missingId;
      }

      id = R.id.text_load;
      TextView textLoad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLoad == null) {
        break missingId;
      }

      return new DialogFileLoadingLayoutBinding((RelativeLayout) rootView, imageCancel, imageLoad,
          textLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
