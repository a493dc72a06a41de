/*
 * View binding for the activity_pdfviews layout: a FrameLayout root holding a RelativeLayout and a
 * PDFView. inflate builds the view tree and passes it to bind. bind looks up both children by ID
 * and fails fast with the resource name of the first one it cannot find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import com.lib.readdoc.pdf.PDFView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPdfviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutDocParent;

  @NonNull
  public final PDFView layoutPdfView;

  private ActivityPdfviewsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutDocParent, @NonNull PDFView layoutPdfView) {
    this.rootView = rootView;
    this.layoutDocParent = layoutDocParent;
    this.layoutPdfView = layoutPdfView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params, and attaching happens
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdfviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfviewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so a break out of this block leaves it naming the
    // missing view.
    missingId: {
      id = R.id.layout_doc_parent;
      RelativeLayout layoutDocParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDocParent == null) {
        break missingId;
      }

      id = R.id.layout_pdf_view;
      PDFView layoutPdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityPdfviewsBinding((FrameLayout) rootView, layoutDocParent, layoutPdfView);
    }
    // Example: with only layout_pdf_view absent, the first lookup passes, the second breaks, and
    // the message ends in the full name package:id/layout_pdf_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
