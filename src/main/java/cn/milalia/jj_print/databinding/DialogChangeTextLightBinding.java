/*
 * Binds the dialog_change_text_light layout, a LinearLayout root with a close ImageView and a
 * plain SeekBar, to two public fields. inflate builds the tree and then calls bind. bind finds
 * both views by ID and throws a NullPointerException naming the first absent one.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChangeTextLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final SeekBar seekTextLight;

  private DialogChangeTextLightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull SeekBar seekTextLight) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.seekTextLight = seekTextLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeTextLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent. This works because attachToParent is false
    // and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeTextLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_text_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeTextLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_close is checked first, so if both views are missing the message names image_close.
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.seek_text_light;
      SeekBar seekTextLight = ViewBindings.findChildViewById(rootView, id);
      if (seekTextLight == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout.
      return new DialogChangeTextLightBinding((LinearLayout) rootView, imageClose, seekTextLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
