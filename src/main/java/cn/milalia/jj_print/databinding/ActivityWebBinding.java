/*
 * Holds typed references to the activity_web layout: a LinearLayout root with a web view and an
 * empty-state group made of a RelativeLayout, an ImageView and a TextView. Both inflate methods
 * end in bind, which can also take a root that is already inflated. An instance is built only when
 * all four children are found, so no public field is ever null.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.LollipopFixedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final LollipopFixedWebView layoutWeb;

  @NonNull
  public final TextView textEmpty;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEmpty,
      @NonNull RelativeLayout layoutEmpty, @NonNull LollipopFixedWebView layoutWeb,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutWeb = layoutWeb;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater only so it can build layout params for the root, and
    // attaching is done below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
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

      id = R.id.layout_web;
      LollipopFixedWebView layoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, imageEmpty, layoutEmpty, layoutWeb,
          textEmpty);
    }
    // Reached only through break, with id holding the first failed lookup. For example, if only
    // layout_web is absent, the message names R.id.layout_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
