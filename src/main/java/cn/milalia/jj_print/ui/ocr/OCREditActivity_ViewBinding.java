/*
 * Binds the views of an OCREditActivity layout to the activity's fields and wires seven of them to
 * the activity's single onViewClicked handler. The two-argument constructor does every lookup from
 * a given root view, and the one-argument form uses the activity's window decor view as that root.
 * Every lookup is required, so a missing id or a view of the wrong class makes construction throw
 * with a message naming the field. The view fields keep each clickable view so that unbind can
 * detach its listener. unbind also nulls every bound activity field and may be called only once.
 */
package cn.milalia.jj_print.ui.ocr;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;
import cn.milalia.jj_print.widget.NoScrollEditText;
import cn.milalia.jj_print.widget.SawtoothView;
import cn.milalia.jj_print.widget.ShadowLayout;

import com.ixvodor.rotation_view.HVScrollView;

import butterknife.internal.Utils;

public class OCREditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * call is detected.
   */
  private OCREditActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other six view fields below
   * serve the same purpose for their views.
   */
  private View viewTextHideImage;

  private View viewLayoutCopy;

  private View viewLayoutCheck;

  private View viewLayoutInsert;

  private View viewButtonPrint;

  private View viewImageLeft;

  private View viewTextRotation;

  /**
   * Binds against the whole window, so every id must already be present under the decor view. The
   * activity's content view must therefore be set before this runs, or the first required lookup
   * throws.
   */
  public OCREditActivity_ViewBinding(OCREditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OCREditActivity_ViewBinding(final OCREditActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener. Each such view is found
    // once, cast to the field's type, stored for unbind and then given its listener.
    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NoScrollEditText.class);
    target.layoutTopScroll = Utils.findRequiredViewAsType(source, R.id.layout_top_scroll, "field 'layoutTopScroll'", HVScrollView.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.text_hide_image, "field 'textHideImage' and method 'onViewClicked'");
    target.textHideImage = Utils.castView(view, R.id.text_hide_image, "field 'textHideImage'", RelativeLayout.class);
    viewTextHideImage = view;
    // Every listener forwards to the same onViewClicked, so the activity tells the source apart by
    // the clicked view's id. The debouncing listener drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editImage = Utils.findRequiredViewAsType(source, R.id.edit_image, "field 'editImage'", ImageView.class);
    target.layoutImageContent = Utils.findRequiredViewAsType(source, R.id.layout_image_content, "field 'layoutImageContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_copy, "field 'layoutCopy' and method 'onViewClicked'");
    target.layoutCopy = Utils.castView(view, R.id.layout_copy, "field 'layoutCopy'", LinearLayout.class);
    viewLayoutCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkChar = Utils.findRequiredViewAsType(source, R.id.check_char, "field 'checkChar'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_check, "field 'layoutCheck' and method 'onViewClicked'");
    target.layoutCheck = Utils.castView(view, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    viewLayoutCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_insert, "field 'layoutInsert' and method 'onViewClicked'");
    target.layoutInsert = Utils.castView(view, R.id.layout_insert, "field 'layoutInsert'", LinearLayout.class);
    viewLayoutInsert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_print, "field 'buttonPrint' and method 'onViewClicked'");
    target.buttonPrint = Utils.castView(view, R.id.button_print, "field 'buttonPrint'", RelativeLayout.class);
    viewButtonPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkViewSize = Utils.findRequiredViewAsType(source, R.id.check_view_size, "field 'checkViewSize'", CheckBox.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ShadowLayout.class);
    target.layoutBaseScroll = Utils.findRequiredViewAsType(source, R.id.layout_base_scroll, "field 'layoutBaseScroll'", LinearLayout.class);
    target.layoutTopFrame = Utils.findRequiredViewAsType(source, R.id.layout_top_frame, "field 'layoutTopFrame'", FrameLayout.class);
    target.layoutTopParent = Utils.findRequiredViewAsType(source, R.id.layout_top_parent, "field 'layoutTopParent'", LinearLayout.class);
    target.textPrintImage = Utils.findRequiredViewAsType(source, R.id.text_print_image, "field 'textPrintImage'", TextView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.layoutKeyboard = Utils.findRequiredView(source, R.id.layout_keyboard, "field 'layoutKeyboard'");
    target.layoutEditParent = Utils.findRequiredViewAsType(source, R.id.layout_edit_parent, "field 'layoutEditParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onViewClicked'");
    target.imageLeft = Utils.castView(view, R.id.image_left, "field 'imageLeft'", ImageView.class);
    viewImageLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", DeviceConnectInfoTextView.class);
    view = Utils.findRequiredView(source, R.id.text_rotation, "field 'textRotation' and method 'onViewClicked'");
    target.textRotation = Utils.castView(view, R.id.text_rotation, "field 'textRotation'", TextView.class);
    viewTextRotation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSawtooth = Utils.findRequiredViewAsType(source, R.id.layout_sawtooth, "field 'layoutSawtooth'", SawtoothView.class);
  }

  @Override
  public void unbind() {
    OCREditActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree.
    target.editContent = null;
    target.layoutTopScroll = null;
    target.textHideImage = null;
    target.editImage = null;
    target.layoutImageContent = null;
    target.layoutCopy = null;
    target.checkChar = null;
    target.layoutCheck = null;
    target.layoutInsert = null;
    target.buttonPrint = null;
    target.checkViewSize = null;
    target.layoutBottom = null;
    target.layoutBaseScroll = null;
    target.layoutTopFrame = null;
    target.layoutTopParent = null;
    target.textPrintImage = null;
    target.layoutKeyboard = null;
    target.layoutEditParent = null;
    target.imageLeft = null;
    target.textRight = null;
    target.textRotation = null;
    target.layoutSawtooth = null;

    // Listeners are cleared because each one holds the activity as its target. All seven views
    // were assigned in the constructor, so none is null on the first unbind.
    viewTextHideImage.setOnClickListener(null);
    viewTextHideImage = null;
    viewLayoutCopy.setOnClickListener(null);
    viewLayoutCopy = null;
    viewLayoutCheck.setOnClickListener(null);
    viewLayoutCheck = null;
    viewLayoutInsert.setOnClickListener(null);
    viewLayoutInsert = null;
    viewButtonPrint.setOnClickListener(null);
    viewButtonPrint = null;
    viewImageLeft.setOnClickListener(null);
    viewImageLeft = null;
    viewTextRotation.setOnClickListener(null);
    viewTextRotation = null;
  }
}
