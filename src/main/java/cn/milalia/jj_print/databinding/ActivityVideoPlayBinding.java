/*
 * Binds the video-play layout, a FrameLayout root with a play check box, a close image, a top bar,
 * a circular progress view and a video view. Inflation builds activity_video_play and passes its
 * root to bind, which finds each child by id and throws naming the first one absent. layoutParent
 * is not searched for; it is the root itself, so layoutParent and getRoot return the same object.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.AlbumsVideoView;
import cn.milalia.jj_print.widget.CircleProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkPlay;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final CircleProgress searchProgress;

  @NonNull
  public final AlbumsVideoView videoPlay;

  /**
   * Receives rootView and layoutParent as two arguments, which bind supplies as the same instance.
   */
  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkPlay,
      @NonNull ImageView imageClose, @NonNull FrameLayout layoutParent,
      @NonNull LinearLayout layoutTop, @NonNull CircleProgress searchProgress,
      @NonNull AlbumsVideoView videoPlay) {
    this.rootView = rootView;
    this.checkPlay = checkPlay;
    this.imageClose = imageClose;
    this.layoutParent = layoutParent;
    this.layoutTop = layoutTop;
    this.searchProgress = searchProgress;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // Attaching is done here rather than in inflate, so a true attachToParent with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup; a break leaves it naming the view that was not found. For
    // example, with video_play missing, check_play, image_close, layout_top and search_progress
    // pass first.
    missingId: {
      id = R.id.check_play;
      CheckBox checkPlay = ViewBindings.findChildViewById(rootView, id);
      if (checkPlay == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The root is used directly as layoutParent, with no lookup and no null check. A root that
      // is not a FrameLayout throws ClassCastException here, before layout_top is searched.
      FrameLayout layoutParent = (FrameLayout) rootView;

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.search_progress;
      CircleProgress searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.video_play;
      AlbumsVideoView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The second argument repeats the cast of layoutParent, so both fields refer to the one root
      // view.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, checkPlay, imageClose,
          layoutParent, layoutTop, searchProgress, videoPlay);
    }
    // getResourceName maps the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
