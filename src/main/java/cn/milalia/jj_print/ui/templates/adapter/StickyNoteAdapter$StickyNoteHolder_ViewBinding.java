/*
 * Binds StickyNoteHolder's imageContent field to the image_content view in the given row, and
 * fails if that view is missing or is not an ImageView. unbind sets the field back to null. A
 * second call to unbind throws IllegalStateException.
 */
package cn.milalia.jj_print.ui.templates.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class StickyNoteAdapter$StickyNoteHolder_ViewBinding implements Unbinder {
  private StickyNoteAdapter.StickyNoteHolder target;

  public StickyNoteAdapter$StickyNoteHolder_ViewBinding(StickyNoteAdapter.StickyNoteHolder target,
      View source) {
    this.target = target;

    target.imageContent = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'imageContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickyNoteAdapter.StickyNoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
  }
}
