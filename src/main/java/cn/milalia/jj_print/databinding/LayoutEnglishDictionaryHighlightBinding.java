/*
 * Binds the view tree inflated from layout_english_dictionary_highlight, whose root is a
 * RelativeLayout, and exposes its text_print ImageView as a field. The inflate overloads build the
 * views and pass the root to bind, and bind can also wrap a root that already exists. Only bind
 * calls the private constructor, so every instance holds non-null views.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEnglishDictionaryHighlightBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as the root view. bind casts the root and assigns it here rather than looking it
   * up, because a child search never matches the root itself.
   */
  public final RelativeLayout layoutBase;

  public final ImageView textPrint;

  private LayoutEnglishDictionaryHighlightBinding(RelativeLayout rootView,
      RelativeLayout layoutBase, ImageView textPrint) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.textPrint = textPrint;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutEnglishDictionaryHighlightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEnglishDictionaryHighlightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for that
    // parent without adding the view. When the flag is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_english_dictionary_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEnglishDictionaryHighlightBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before a missing text_print can be reported.
    RelativeLayout layoutBase = (RelativeLayout) rootView;

    ImageView textPrint = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_print);
    if (textPrint == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_print);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutEnglishDictionaryHighlightBinding((RelativeLayout) rootView, layoutBase,
        textPrint);
  }
}
