/*
 * Binds the HTML item layout, whose root is a ControlHScroll holding a FrameLayout, a
 * CommonWebView and a SawtoothView. bind treats the root itself as layoutHscroll, then looks up
 * the three children in order; the first missing one stops the lookup and its resource name goes
 * into a NullPointerException. inflate routes through bind, so both paths enforce the same views.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CommonWebView;
import cn.milalia.jj_print.widget.ControlHScroll;
import cn.milalia.jj_print.widget.SawtoothView;

public final class ItemHtmlBinding implements ViewBinding {
  @NonNull
  private final ControlHScroll rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ControlHScroll layoutHscroll;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final CommonWebView textTimuContent;

  @NonNull
  public final SawtoothView viewBg;

  private ItemHtmlBinding(@NonNull ControlHScroll rootView, @NonNull ControlHScroll layoutHscroll,
      @NonNull FrameLayout layoutImage, @NonNull CommonWebView textTimuContent,
      @NonNull SawtoothView viewBg) {
    this.rootView = rootView;
    this.layoutHscroll = layoutHscroll;
    this.layoutImage = layoutImage;
    this.textTimuContent = textTimuContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ControlHScroll getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // instead of the missing-view error.
      ControlHScroll layoutHscroll = (ControlHScroll) rootView;

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // Reached only when layout_image was found; if text_timu_content is missing, id now names it
      // for the error message.
      id = R.id.text_timu_content;
      CommonWebView textTimuContent = ViewBindings.findChildViewById(rootView, id);
      if (textTimuContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      SawtoothView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemHtmlBinding((ControlHScroll) rootView, layoutHscroll, layoutImage,
          textTimuContent, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
