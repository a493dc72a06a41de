/*
 * Exposes the dialog_choose_filter_layout views: the imported HorizontalListView and a close
 * ImageView beneath a LinearLayout root. Both inflate variants finish by calling bind. bind
 * locates both views by ID in declaration order and either builds the binding or throws a
 * NullPointerException naming the missing ID.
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

import com.ixvodor.horizontal_list_view.HorizontalListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalListView imageChooseList;

  @NonNull
  public final ImageView imageClose;

  private DialogChooseFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalListView imageChooseList, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.imageChooseList = imageChooseList;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. With attachToParent true it is appended to parent, which then
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_choose_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when the id is absent, and that null is what sends control
      // to the error path.
      id = R.id.image_choose_list;
      HorizontalListView imageChooseList = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseList == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      return new DialogChooseFilterLayoutBinding((LinearLayout) rootView, imageChooseList,
          imageClose);
    }
    // The resource name lookup uses rootView's Resources, so the same view serves both for
    // searching and for building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
