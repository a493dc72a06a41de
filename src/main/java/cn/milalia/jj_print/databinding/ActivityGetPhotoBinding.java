/*
 * Gives typed access to the photo capture layout: a FrameLayout root holding a CameraView, a
 * CheckBox, five ImageViews and two RelativeLayouts. inflate builds the tree and passes it to
 * bind. bind looks up the nine views one after another in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names its resource id. A returned binding
 * therefore has every field set to a found view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

import com.otaliastudios.cameraview.CameraView;

public final class ActivityGetPhotoBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkLight;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final ImageView imageTakePic;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * The binding only holds this reference; nothing here starts or configures the camera.
   */
  @NonNull
  public final CameraView photoView;

  private ActivityGetPhotoBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkLight,
      @NonNull ImageView imageChoose, @NonNull ImageView imageClose, @NonNull ImageView imagePic,
      @NonNull ImageView imageTakePic, @NonNull ImageView imageVideo,
      @NonNull RelativeLayout layoutBg, @NonNull RelativeLayout layoutTop,
      @NonNull CameraView photoView) {
    this.rootView = rootView;
    this.checkLight = checkLight;
    this.imageChoose = imageChoose;
    this.imageClose = imageClose;
    this.imagePic = imagePic;
    this.imageTakePic = imageTakePic;
    this.imageVideo = imageVideo;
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
  public static ActivityGetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root rather than the parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_get_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id is the one that failed; e.g. if
    // image_pic is absent, the first three views were found and the message names image_pic.
    missingId: {
      id = R.id.check_light;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // here with ClassCastException.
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

      id = R.id.image_pic;
      ImageView imagePic = ViewBindings.findChildViewById(rootView, id);
      if (imagePic == null) {
        break missingId;
      }

      id = R.id.image_take_pic;
      ImageView imageTakePic = ViewBindings.findChildViewById(rootView, id);
      if (imageTakePic == null) {
        break missingId;
      }

      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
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
      CameraView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new ActivityGetPhotoBinding((FrameLayout) rootView, checkLight, imageChoose,
          imageClose, imagePic, imageTakePic, imageVideo, layoutBg, layoutTop, photoView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
