/*
 * Inflates the dialog item layout and binds its image and name text by id, without any data
 * binding. bind looks up each required child and throws when one is absent, naming the resource of
 * the first id that is missing. inflate always inflates without attaching and adds the root to the
 * parent itself when asked, so bind receives the layout's own root.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEnglishDictionaryDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView image;

  public final TextView textName;

  private ItemEnglishDictionaryDialogBinding(RelativeLayout rootView,
      ImageView image, TextView textName) {
    this.rootView = rootView;
    this.image = image;
    this.textName = textName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so layout parameters from a parent are not
   * applied.
   */
  public static ItemEnglishDictionaryDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEnglishDictionaryDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent. That root is
    // what bind needs, and it is added to the parent manually below.
    View root = inflater.inflate(R.layout.item_english_dictionary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEnglishDictionaryDialogBinding bind(View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // A break from this labeled block skips the return and falls through to the error path below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemEnglishDictionaryDialogBinding((RelativeLayout) rootView, image, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
