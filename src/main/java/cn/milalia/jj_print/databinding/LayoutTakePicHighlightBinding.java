/*
 * Binds layout_take_pic_highlight, a LinearLayout root holding one ImageView, image_ok. Either
 * inflate overload inflates the layout and passes the root to bind. bind returns the binding, or
 * throws NullPointerException naming image_ok when that view is absent.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTakePicHighlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOk;

  private LayoutTakePicHighlightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOk) {
    this.rootView = rootView;
    this.imageOk = imageOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTakePicHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakePicHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params; the separate addView does the
    // attaching, and only when asked.
    View root = inflater.inflate(R.layout.layout_take_pic_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakePicHighlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_ok;
      ImageView imageOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOk == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new LayoutTakePicHighlightBinding((LinearLayout) rootView, imageOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
