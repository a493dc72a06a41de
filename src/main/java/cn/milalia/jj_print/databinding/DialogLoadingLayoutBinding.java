/*
 * Binds the dialog_loading_layout tree, whose root is a RelativeLayout holding a CircleProgress
 * and a TextView, to final typed fields. The inflate overloads create the tree and call bind,
 * which finds both children and builds the instance or throws a NullPointerException naming the
 * missing ID.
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
import cn.milalia.jj_print.widget.CircleProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own CircleProgress widget, so a view under search_progress of any other
   * class fails the assignment in bind.
   */
  @NonNull
  public final CircleProgress searchProgress;

  @NonNull
  public final TextView textLoad;

  private DialogLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgress searchProgress, @NonNull TextView textLoad) {
    this.rootView = rootView;
    this.searchProgress = searchProgress;
    this.textLoad = textLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here; attaching happens next and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // search_progress is checked before text_load; id always holds the ID of the view being looked
    // up when a break occurs.
    missingId: {
      id = R.id.search_progress;
      CircleProgress searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.text_load;
      TextView textLoad = ViewBindings.findChildViewById(rootView, id);
      if (textLoad == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this one requires a RelativeLayout root.
      return new DialogLoadingLayoutBinding((RelativeLayout) rootView, searchProgress, textLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
