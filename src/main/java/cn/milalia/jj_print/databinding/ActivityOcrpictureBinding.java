/*
 * Holds references to the views of the activity_ocrpicture layout, whose root is a FrameLayout,
 * including a CameraView from the com.otaliastudios.cameraview library. inflate builds the tree
 * and passes it to bind, which finds seven children by id in a fixed order. bind then either
 * constructs the binding or throws for the first missing child.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOcrpictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkLight;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageTakePic;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Found by id like the rest; this class calls no CameraView method and only holds the reference.
   */
  @NonNull
  public final CameraView photoView;

  private ActivityOcrpictureBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkLight,
      @NonNull ImageView imageChoose, @NonNull ImageView imageClose,
      @NonNull ImageView imageTakePic, @NonNull RelativeLayout layoutBg,
      @NonNull RelativeLayout layoutTop, @NonNull CameraView photoView) {
    this.rootView = rootView;
    this.checkLight = checkLight;
    this.imageChoose = imageChoose;
    this.imageClose = imageClose;
    this.imageTakePic = imageTakePic;
    this.layoutBg = layoutBg;
    this.layoutTop = layoutTop;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrpictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrpictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below, so the returned
    // root is the layout's own FrameLayout; a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_ocrpicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrpictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id holds the id being searched, so the code after the block can name it if the search
      // returns null.
      id = R.id.check_light;
      CheckBox checkLight = ViewBindings.findChildViewById(rootView, id);
      if (checkLight == null) {
        break missingId;
      }

      id = R.id.image_choose;
      ImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageChoose == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_take_pic;
      ImageView imageTakePic = ViewBindings.findChildViewById(rootView, id);
      if (imageTakePic == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      RelativeLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The assignment's cast throws ClassCastException if photo_view exists but is not a
      // CameraView.
      CameraView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given a FrameLayout root.
      return new ActivityOcrpictureBinding((FrameLayout) rootView, checkLight, imageChoose,
          imageClose, imageTakePic, layoutBg, layoutTop, photoView);
    }
    // For example, if only image_close is absent, the first two lookups succeed, id is left as
    // R.id.image_close, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
