/*
 * Connects GoodsTemplatesView's nine view fields to views found by id, and disconnects them again.
 * Both constructors search a source view for the ids; the one-argument form uses the target itself
 * as that source. unbind nulls every field and may run only once.
 */
package cn.milalia.jj_print.ui.templates.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.CommonFontStyleTextView;

import butterknife.internal.Utils;

public class GoodsTemplatesView_ViewBinding implements Unbinder {
  private GoodsTemplatesView target;

  public GoodsTemplatesView_ViewBinding(GoodsTemplatesView target) {
    this(target, target);
  }

  public GoodsTemplatesView_ViewBinding(GoodsTemplatesView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type; the quoted text
    // names the field in that error.
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", CommonFontStyleTextView.class);
    target.textMailId = Utils.findRequiredViewAsType(source, R.id.text_mailId, "field 'textMailId'", CommonFontStyleTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", CommonFontStyleTextView.class);
    target.textContact = Utils.findRequiredViewAsType(source, R.id.text_contact, "field 'textContact'", CommonFontStyleTextView.class);
    target.textReason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'textReason'", CommonFontStyleTextView.class);
    target.radioBack = Utils.findRequiredViewAsType(source, R.id.radio_back, "field 'radioBack'", CheckBox.class);
    target.radioChange = Utils.findRequiredViewAsType(source, R.id.radio_change, "field 'radioChange'", CheckBox.class);
    target.textPlace = Utils.findRequiredViewAsType(source, R.id.text_place, "field 'textPlace'", CommonFontStyleTextView.class);
    target.textRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'textRemark'", CommonFontStyleTextView.class);
  }

  @Override
  public void unbind() {
    GoodsTemplatesView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this object's references to the card's views; setEntity called
    // afterwards would find them null.
    target.textId = null;
    target.textMailId = null;
    target.textName = null;
    target.textContact = null;
    target.textReason = null;
    target.radioBack = null;
    target.radioChange = null;
    target.textPlace = null;
    target.textRemark = null;
  }
}
