/*
 * Exposes the print-history details layout through final typed fields: a RelativeLayout root, an
 * image, a ShadowLayout bottom bar and three RelativeLayout rows. The inflate overloads inflate
 * activity_print_history_details and pass the root to bind. bind resolves all five children by id
 * before building the object, so a returned binding has every field set.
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
import cn.milalia.jj_print.widget.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrintHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePrint;

  @NonNull
  public final ShadowLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final RelativeLayout layoutPrint;

  private ActivityPrintHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePrint, @NonNull ShadowLayout layoutBottom,
      @NonNull RelativeLayout layoutDelete, @NonNull RelativeLayout layoutEdit,
      @NonNull RelativeLayout layoutPrint) {
    this.rootView = rootView;
    this.imagePrint = imagePrint;
    this.layoutBottom = layoutBottom;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutPrint = layoutPrint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done with addView below; a true attachToParent with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_print_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintHistoryDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching. When a break leaves the block, id still
    // holds the view that was not found. For example, a layout without layout_edit passes
    // image_print, layout_bottom and layout_delete, then reports layout_edit.
    missingId: {
      id = R.id.image_print;
      ImageView imagePrint = ViewBindings.findChildViewById(rootView, id);
      if (imagePrint == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ShadowLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RelativeLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_print;
      RelativeLayout layoutPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrint == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, the root type this layout is expected to have; a view
      // of another type throws ClassCastException.
      return new ActivityPrintHistoryDetailsBinding((RelativeLayout) rootView, imagePrint,
          layoutBottom, layoutDelete, layoutEdit, layoutPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
