/*
 * Holds typed references to the views of the multiple-image print editor layout. inflate inflates
 * the layout resource and passes the root to bind, which looks up four required child views by id
 * and builds the binding. If any view is absent, bind throws a NullPointerException naming the
 * missing resource. getRoot returns the root as a RelativeLayout.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.widget.ImageMultipleEditor;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageMultiplePrintEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageMultipleEditor imageListEditor;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutPrint;

  @NonNull
  public final ScrollView scrollView;

  private ActivityImageMultiplePrintEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageMultipleEditor imageListEditor, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutPrint, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.imageListEditor = imageListEditor;
    this.layoutBottom = layoutBottom;
    this.layoutPrint = layoutPrint;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageMultiplePrintEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageMultiplePrintEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root itself; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_image_multiple_print_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageMultiplePrintEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this block leaves id holding the first view
    // that was not found.
    missingId: {
      id = R.id.imageListEditor;
      ImageMultipleEditor imageListEditor = ViewBindings.findChildViewById(rootView, id);
      if (imageListEditor == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_print;
      RelativeLayout layoutPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityImageMultiplePrintEditBinding((RelativeLayout) rootView,
          imageListEditor, layoutBottom, layoutPrint, scrollView);
    }
    // getResourceName gives the package:type/entry form, so a missing layout_print yields a
    // message ending in its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
