/*
 * Wraps layout_printing_diallog_layout: a RelativeLayout root holding a TextView for cancelling
 * and an animated GifImageView. Instances come only from bind, which both inflate overloads call
 * after inflating. bind fails unless both children are found.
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

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPrintingDiallogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageCancel;

  @NonNull
  public final GifImageView imagePrinting;

  private LayoutPrintingDiallogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageCancel, @NonNull GifImageView imagePrinting) {
    this.rootView = rootView;
    this.imageCancel = imageCancel;
    this.imagePrinting = imagePrinting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrintingDiallogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrintingDiallogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent supply layout params
    // without the inflater attaching the view itself.
    View root = inflater.inflate(R.layout.layout_printing_diallog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrintingDiallogLayoutBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so leaving the block early makes the message name
    // that id. Children are checked in declaration order, so only the first missing one is
    // reported.
    int id;
    missingId: {
      id = R.id.image_cancel;
      TextView imageCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.image_printing;
      GifImageView imagePrinting = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePrinting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout.
      return new LayoutPrintingDiallogLayoutBinding((RelativeLayout) rootView, imageCancel,
          imagePrinting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
