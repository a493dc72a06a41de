/*
 * View binding for item_gap_all_his, exposing a RelativeLayout background and a name TextView
 * under a RelativeLayout root. inflate creates the tree detached and adds it to the parent by hand
 * only when asked. bind looks up layout_bg and then text_name, and throws a NullPointerException
 * naming the first id that is not found.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.milalia.jj_print.R;

public final class ItemGapAllHisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final TextView textName;

  private ItemGapAllHisBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutBg,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGapAllHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGapAllHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_gap_all_his, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGapAllHisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both views are missing, layout_bg is named.
      id = R.id.layout_bg;
      RelativeLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ItemGapAllHisBinding((RelativeLayout) rootView, layoutBg, textName);
    }
    // Reached only by a break, so id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
