/*
 * Binds the item_sticky_note layout, whose LinearLayout root must contain one ImageView with id
 * image_content. inflate builds the view and forwards it to bind, and bind can also be used on a
 * view that was inflated elsewhere.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.milalia.jj_print.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStickyNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageContent;

  private ItemStickyNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageContent) {
    this.rootView = rootView;
    this.imageContent = imageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout parameters. Attaching happens through addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemStickyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticky_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyNoteBinding bind(@NonNull View rootView) {
    // With a single required view the labelled block has two outcomes: the lookup fails and the
    // error names image_content, or the binding is built.
    int id;
    missingId: {
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemStickyNoteBinding((LinearLayout) rootView, imageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
