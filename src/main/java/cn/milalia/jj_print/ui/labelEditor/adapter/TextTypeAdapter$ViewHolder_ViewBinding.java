/*
 * Binds a TextTypeAdapter.ViewHolder's preview image, parent layout and name text to views looked
 * up by id in an item view, and nulls all three on unbind.
 */
package cn.milalia.jj_print.ui.labelEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class TextTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextTypeAdapter.ViewHolder target;

  public TextTypeAdapter$ViewHolder_ViewBinding(TextTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so the item layout
    // must provide an ImageView, a RelativeLayout and a TextView.
    target.imageText = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'imageText'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    TextTypeAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageText = null;
    target.layoutParent = null;
    target.textName = null;
  }
}
