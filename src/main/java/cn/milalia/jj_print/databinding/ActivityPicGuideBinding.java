/*
 * View binding for activity_pic_guide, whose RelativeLayout root holds a single ImageView,
 * image_known. inflate creates the tree and hands it to bind, which either finds that one view or
 * throws.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPicGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageKnown;

  private ActivityPicGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageKnown) {
    this.rootView = rootView;
    this.imageKnown = imageKnown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and addView is called by hand, so a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pic_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicGuideBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means image_known is absent.
    missingId: {
      id = R.id.image_known;
      ImageView imageKnown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageKnown == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityPicGuideBinding((RelativeLayout) rootView, imageKnown);
    }
    // getResourceName turns the int ID into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
