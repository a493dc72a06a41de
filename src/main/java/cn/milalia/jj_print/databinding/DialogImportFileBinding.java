/*
 * Binds the dialog_import_file resource: a LinearLayout root with a TextView, dialog_cancel, and
 * an XBanner, layout_banner. bind resolves dialog_cancel first and layout_banner second. Both
 * inflate overloads finish in bind, so every binding returned holds both views.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.company.lib.banner.XBanner;
import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogImportFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Its id starts with layout, but the field is an XBanner, and bind's cast requires that class or
   * a subclass in the layout.
   */
  @NonNull
  public final XBanner layoutBanner;

  private DialogImportFileBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull XBanner layoutBanner) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.layoutBanner = layoutBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand keeps the inflated LinearLayout, not the parent, as
    // the view handed to bind.
    View root = inflater.inflate(R.layout.dialog_import_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // Reached only after dialog_cancel is found, so a layout missing both ids reports
      // dialog_cancel.
      id = R.id.layout_banner;
      XBanner layoutBanner = (XBanner) ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogImportFileBinding((LinearLayout) rootView, dialogCancel, layoutBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
