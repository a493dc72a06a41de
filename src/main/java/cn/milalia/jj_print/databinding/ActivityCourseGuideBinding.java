/*
 * View binding for the activity_course_guide layout, holding a FrameLayout root, a GifImageView
 * from the pl.droidsonroids.gif library and an ImageView. inflate builds the layout without
 * attaching it, adds it to the parent if asked, and calls bind. bind finds both children by id or
 * throws naming the one that is missing.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCourseGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView imageBg;

  @NonNull
  public final ImageView imageOk;

  private ActivityCourseGuideBinding(@NonNull FrameLayout rootView, @NonNull GifImageView imageBg,
      @NonNull ImageView imageOk) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imageOk = imageOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so root is the inflated layout itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image_bg;
      // The result is assigned to GifImageView without a type check, so a plain ImageView under
      // image_bg would fail with ClassCastException.
      GifImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_ok;
      ImageView imageOk = ViewBindings.findChildViewById(rootView, id);
      if (imageOk == null) {
        break missingId;
      }

      return new ActivityCourseGuideBinding((FrameLayout) rootView, imageBg, imageOk);
    }
    // Reached only after a break; id is image_bg or image_ok, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
