/*
 * Holds typed references to the root LinearLayout and the two TextViews, textCn and textEn, of the
 * item_english_example_print layout. The inflate methods inflate the layout without attaching it,
 * add it to the parent if asked, and pass it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEnglishExamplePrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView textEn;

  private ItemEnglishExamplePrintBinding(@NonNull LinearLayout rootView, @NonNull TextView textCn,
      @NonNull TextView textEn) {
    this.rootView = rootView;
    this.textCn = textCn;
    this.textEn = textEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnglishExamplePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishExamplePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately; asking to attach with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_english_example_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishExamplePrintBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into the resource name. A full match returns from
    // inside the block.
    missingId: {
      id = R.id.text_cn;
      TextView textCn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      TextView textEn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEnglishExamplePrintBinding((LinearLayout) rootView, textCn, textEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
