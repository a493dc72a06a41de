/*
 * Wraps the item_print_history layout. bind looks up a CheckBox, an ImageView, an inner
 * LinearLayout and a TextView by id under a LinearLayout root and stores them in final fields.
 * Lookups run in that order, and the first one that returns null ends binding with a
 * NullPointerException whose message carries the missing resource name.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind constructs it, so all four child fields are non-null in any instance.
 */
public final class ItemPrintHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkChoose;

  @NonNull
  public final ImageView imageTag;

  /**
   * A child container found under layout_tags, separate from the root.
   */
  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView textTime;

  private ItemPrintHistoryBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkChoose,
      @NonNull ImageView imageTag, @NonNull LinearLayout layoutTags, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.checkChoose = checkChoose;
    this.imageTag = imageTag;
    this.layoutTags = layoutTags;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires parent to be non-null.
   */
  @NonNull
  public static ItemPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_print_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup so the exception names the view that failed. For example, if
    // text_time is missing, the first three lookups succeed and text_time is reported.
    missingId: {
      id = R.id.check_choose;
      CheckBox checkChoose = ViewBindings.findChildViewById(rootView, id);
      if (checkChoose == null) {
        break missingId;
      }

      id = R.id.image_tag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemPrintHistoryBinding((LinearLayout) rootView, checkChoose, imageTag, layoutTags,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
