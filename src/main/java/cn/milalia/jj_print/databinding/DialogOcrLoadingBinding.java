/*
 * Binds the dialog_ocr_loading layout, a RelativeLayout holding an animated GIF view and a
 * TextView, to typed final fields. Both inflate overloads build the tree and call bind, which
 * looks up the two children in order and builds the instance or throws a NullPointerException
 * naming the missing ID.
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

public final class DialogOcrLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * GifImageView comes from the android-gif-drawable library, so the image_load view must be of
   * that class.
   */
  @NonNull
  public final GifImageView imageLoad;

  @NonNull
  public final TextView textLoad;

  private DialogOcrLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView imageLoad, @NonNull TextView textLoad) {
    this.rootView = rootView;
    this.imageLoad = imageLoad;
    this.textLoad = textLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOcrLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcrLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_ocr_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcrLoadingBinding bind(@NonNull View rootView) {
    int id;
    // image_load is checked first, then text_load; id holds whichever was being looked up when the
    // break happens.
    missingId: {
      id = R.id.image_load;
      GifImageView imageLoad = ViewBindings.findChildViewById(rootView, id);
      if (imageLoad == null) {
        break missingId;
      }

      id = R.id.text_load;
      TextView textLoad = ViewBindings.findChildViewById(rootView, id);
      if (textLoad == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a LinearLayout root fails this cast even if both children
      // exist.
      return new DialogOcrLoadingBinding((RelativeLayout) rootView, imageLoad, textLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
