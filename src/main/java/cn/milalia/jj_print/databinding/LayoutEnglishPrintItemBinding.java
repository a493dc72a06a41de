/*
 * Binds the view tree inflated from layout_english_print_item, whose root is a LinearLayout, and
 * exposes eight views below it as typed fields: two ListViews, two LinearLayouts and four
 * TextViews. The inflate overloads build the views and hand the root to bind. bind looks up each
 * id in a fixed order and either builds the binding or throws for the first id it cannot find. The
 * private constructor is reached only after every lookup has returned non-null, so no field of an
 * instance is ever null.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEnglishPrintItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView layoutExample;

  public final ListView layoutSence;

  public final LinearLayout layoutYinbiaoEn;

  public final LinearLayout layoutYinbiaoUs;

  public final TextView textExample;

  public final TextView textWord;

  public final TextView textYinEn;

  public final TextView textYinUs;

  private LayoutEnglishPrintItemBinding(LinearLayout rootView,
      ListView layoutExample, ListView layoutSence,
      LinearLayout layoutYinbiaoEn, LinearLayout layoutYinbiaoUs,
      TextView textExample, TextView textWord, TextView textYinEn,
      TextView textYinUs) {
    this.rootView = rootView;
    this.layoutExample = layoutExample;
    this.layoutSence = layoutSence;
    this.layoutYinbiaoEn = layoutYinbiaoEn;
    this.layoutYinbiaoUs = layoutYinbiaoUs;
    this.textExample = textExample;
    this.textWord = textWord;
    this.textYinEn = textYinEn;
    this.textYinUs = textYinUs;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEnglishPrintItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  public static LayoutEnglishPrintItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that match it. The false argument
    // defers attaching, so the explicit addView below is the only attachment, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_english_print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEnglishPrintItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_example;
      // findChildViewById searches the root's descendants, not the root itself. A view found with
      // the right id but of another class fails this cast with ClassCastException instead of the
      // missing-view error.
      ListView layoutExample = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (layoutExample == null) {
        break missingId;
      }

      id = R.id.layout_sence;
      ListView layoutSence = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (layoutSence == null) {
        break missingId;
      }

      id = R.id.layout_yinbiao_en;
      LinearLayout layoutYinbiaoEn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutYinbiaoEn == null) {
        break missingId;
      }

      id = R.id.layout_yinbiao_us;
      LinearLayout layoutYinbiaoUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutYinbiaoUs == null) {
        break missingId;
      }

      id = R.id.text_example;
      TextView textExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExample == null) {
        break missingId;
      }

      id = R.id.text_word;
      TextView textWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      id = R.id.text_yin_en;
      TextView textYinEn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYinEn == null) {
        break missingId;
      }

      id = R.id.text_yin_us;
      TextView textYinUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYinUs == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to LinearLayout only here,
      // so a wrongly typed root is detected after the child lookups.
      return new LayoutEnglishPrintItemBinding((LinearLayout) rootView, layoutExample, layoutSence,
          layoutYinbiaoEn, layoutYinbiaoUs, textExample, textWord, textYinEn, textYinUs);
    }
    // Reached only through a break. For example, if both text_word and text_yin_us are absent,
    // text_word is checked first, so id holds it and the message names it in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
