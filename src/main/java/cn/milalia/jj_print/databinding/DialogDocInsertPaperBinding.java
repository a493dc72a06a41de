/*
 * Maps the dialog_doc_insert_paper layout to typed fields: two nested LinearLayouts, a CheckBox
 * and two TextViews beneath a LinearLayout root. Callers inflate through either overload, which
 * ends in bind. bind looks up the five IDs in a fixed order and builds the binding only if all
 * exist. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDocInsertPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final CheckBox checkNotify;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textContent;

  /**
   * Only bind calls this, so every reference stored here is non-null.
   */
  private DialogDocInsertPaperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull CheckBox checkNotify,
      @NonNull LinearLayout layoutNotify, @NonNull TextView textBottom,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.checkNotify = checkNotify;
    this.layoutNotify = layoutNotify;
    this.textBottom = textBottom;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocInsertPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is a detached tree the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocInsertPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_doc_insert_paper, parent, false);
    // A null parent with attachToParent true would fail at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocInsertPaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_content is searched before check_notify and layout_notify. The order only decides
      // which id is reported when several are missing.
      id = R.id.bottom_content;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.check_notify;
      CheckBox checkNotify = ViewBindings.findChildViewById(rootView, id);
      if (checkNotify == null) {
        break missingId;
      }

      id = R.id.layout_notify;
      LinearLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a LinearLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogDocInsertPaperBinding((LinearLayout) rootView, bottomContent, checkNotify,
          layoutNotify, textBottom, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
