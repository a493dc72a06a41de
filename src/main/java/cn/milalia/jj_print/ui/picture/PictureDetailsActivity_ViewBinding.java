/*
 * Binds PictureDetailsActivity's layout to its fields and click handler. The constructor looks up
 * thirty views by id and stores them in the activity's fields. It also gives eight views a
 * debounced click listener that calls target.onViewClicked with the clicked view, so that method
 * must tell them apart by view. unbind undoes both steps in one pass: it nulls every field it set
 * and removes all eight listeners. A second unbind call throws.
 */
package cn.milalia.jj_print.ui.picture;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class PictureDetailsActivity_ViewBinding implements Unbinder {
  private PictureDetailsActivity target;

  /**
   * view0 to view7 hold the eight clickable views only so that unbind can remove their listeners;
   * they are assigned in the order the listeners are attached.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target) {
    // The decor view is the search root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PictureDetailsActivity_ViewBinding(final PictureDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is missing or the view is not of the
    // stated class, so a layout change fails at bind time rather than later.
    target.radioBlack = Utils.findRequiredViewAsType(source, R.id.radio_black, "field 'radioBlack'", RadioButton.class);
    target.radioOther = Utils.findRequiredViewAsType(source, R.id.radio_other, "field 'radioOther'", RadioButton.class);
    target.textClearRed = Utils.findRequiredViewAsType(source, R.id.text_clear_red, "field 'textClearRed'", CheckBox.class);
    target.textClearBlue = Utils.findRequiredViewAsType(source, R.id.text_clear_blue, "field 'textClearBlue'", CheckBox.class);
    target.textClearColor = Utils.findRequiredViewAsType(source, R.id.text_clear_color, "field 'textClearColor'", CheckBox.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", LinearLayout.class);
    // Views that are both a field and a click target are found once as plain Views, then cast for
    // the field, and the uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.image_back_clear, "field 'imageBackClear' and method 'onViewClicked'");
    target.imageBackClear = Utils.castView(view, R.id.image_back_clear, "field 'imageBackClear'", ImageView.class);
    view0 = view;
    // The debounced listener drops repeat clicks that arrive before the previous one has been
    // handled. It passes the clicked view p0 on, so all eight buttons share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back_redo, "field 'imageBackRedo' and method 'onViewClicked'");
    target.imageBackRedo = Utils.castView(view, R.id.image_back_redo, "field 'imageBackRedo'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seven radio buttons bound one by one; their ids are taken as they stand.
    target.radio25 = Utils.findRequiredViewAsType(source, R.id.radio_25, "field 'radio25'", RadioButton.class);
    target.radio20 = Utils.findRequiredViewAsType(source, R.id.radio_20, "field 'radio20'", RadioButton.class);
    target.radio15 = Utils.findRequiredViewAsType(source, R.id.radio_15, "field 'radio15'", RadioButton.class);
    target.radio12 = Utils.findRequiredViewAsType(source, R.id.radio_12, "field 'radio12'", RadioButton.class);
    target.radio8 = Utils.findRequiredViewAsType(source, R.id.radio_8, "field 'radio8'", RadioButton.class);
    target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio_6, "field 'radio6'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", RadioButton.class);
    target.layoutClearCircle = Utils.findRequiredViewAsType(source, R.id.layout_clear_circle, "field 'layoutClearCircle'", RadioGroup.class);
    target.mySeekBar = Utils.findRequiredViewAsType(source, R.id.mySeekBar, "field 'mySeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.image_save, "field 'imageSave' and method 'onViewClicked'");
    target.imageSave = Utils.castView(view, R.id.image_save, "field 'imageSave'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box itself gets no listener here; clicks are taken on its enclosing layoutDuibi.
    target.checkDuibi = Utils.findRequiredViewAsType(source, R.id.check_duibi, "field 'checkDuibi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_duibi, "field 'layoutDuibi' and method 'onViewClicked'");
    target.layoutDuibi = Utils.castView(view, R.id.layout_duibi, "field 'layoutDuibi'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with checkDuibi, clicks go to the enclosing layoutClear rather than to the check box.
    target.checkClear = Utils.findRequiredViewAsType(source, R.id.check_clear, "field 'checkClear'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_clear, "field 'layoutClear' and method 'onViewClicked'");
    target.layoutClear = Utils.castView(view, R.id.layout_clear, "field 'layoutClear'", FrameLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupBlackChoose = Utils.findRequiredViewAsType(source, R.id.group_black_choose, "field 'groupBlackChoose'", RadioGroup.class);
    target.layoutBlack = Utils.findRequiredViewAsType(source, R.id.layout_black, "field 'layoutBlack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_color_clear, "field 'imageColorClear' and method 'onViewClicked'");
    target.imageColorClear = Utils.castView(view, R.id.image_color_clear, "field 'imageColorClear'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_color_redo, "field 'imageColorRedo' and method 'onViewClicked'");
    target.imageColorRedo = Utils.castView(view, R.id.image_color_redo, "field 'imageColorRedo'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutColor = Utils.findRequiredViewAsType(source, R.id.layout_color, "field 'layoutColor'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.duibiSeek = Utils.findRequiredViewAsType(source, R.id.duibi_seek, "field 'duibiSeek'", SeekBar.class);
    // image_close is bound only for its click and has no field, so view7 is the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared, so the field nulling below still reaches
    // the activity.
    PictureDetailsActivity target = this.target;
    // Guards against unbinding twice, since the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty fields assigned in the constructor, so the activity no longer holds its
    // views.
    target.radioBlack = null;
    target.radioOther = null;
    target.textClearRed = null;
    target.textClearBlue = null;
    target.textClearColor = null;
    target.layoutLeft = null;
    target.imageBackClear = null;
    target.imageBackRedo = null;
    target.radio25 = null;
    target.radio20 = null;
    target.radio15 = null;
    target.radio12 = null;
    target.radio8 = null;
    target.radio6 = null;
    target.radio4 = null;
    target.layoutClearCircle = null;
    target.mySeekBar = null;
    target.imageSave = null;
    target.checkDuibi = null;
    target.layoutDuibi = null;
    target.checkClear = null;
    target.layoutClear = null;
    target.groupBlackChoose = null;
    target.layoutBlack = null;
    target.imageColorClear = null;
    target.imageColorRedo = null;
    target.layoutColor = null;
    target.layoutContent = null;
    target.layoutProgress = null;
    target.duibiSeek = null;

    // Removes each listener so no view keeps a reference to the activity through target, then
    // drops the binding's own view references.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
