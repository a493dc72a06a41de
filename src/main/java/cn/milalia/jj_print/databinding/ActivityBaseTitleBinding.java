/*
 * View binding for the activity_base_title layout: a LinearLayout root holding a FrameLayout
 * container and an empty-state group made of a RelativeLayout, an image and a text view. inflate
 * builds the layout without attaching it, adds it to the parent if asked, and passes the inflated
 * root to bind. bind resolves the four children by id in order and throws naming the first one it
 * cannot find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final TextView textEmpty;

  private ActivityBaseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContainer, @NonNull ImageView imageEmpty,
      @NonNull RelativeLayout layoutEmpty, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false, so the returned view is the layout root
    // rather than parent. A null parent with attachToParent true would throw on addView.
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order matters only for the error: base_container is checked first, so a layout lacking
      // every child reports that id.
      id = R.id.base_container;
      FrameLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a LinearLayout passes
      // all four lookups and then fails here with ClassCastException.
      return new ActivityBaseTitleBinding((LinearLayout) rootView, baseContainer, imageEmpty,
          layoutEmpty, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
