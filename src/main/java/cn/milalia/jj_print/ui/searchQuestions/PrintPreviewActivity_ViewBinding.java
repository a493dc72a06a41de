/*
 * Wires the print preview screen's views into the activity's fields and sends their clicks back to
 * it, then undoes that wiring. The constructor looks up each required view under the given root,
 * casts it to the field's type and stores it on the activity. Six of those views also get a
 * debouncing click listener, and their View references are kept here so that unbind can detach
 * them. unbind is meant to follow the constructor once: it clears the activity fields, removes the
 * six listeners and throws if it is called a second time.
 */
package cn.milalia.jj_print.ui.searchQuestions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;
import cn.milalia.jj_print.widget.HtmlScrollView;

import com.lib.readdoc.pdf.PDFView;

import butterknife.internal.Utils;

public class PrintPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which reads that null to detect a repeated call.
   */
  private PrintPreviewActivity target;

  /**
   * Views that carry a click listener, held only so unbind can remove each listener again.
   */
  private View imageBackClick;
  private View buttonPrintClick;
  private View textConnectInfoClick;
  private View layoutCheckScaleClick;
  private View radioCharSmallClick;
  private View radioCharBigClick;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole view
   * tree; the content view must already be set or the required lookups fail.
   */
  public PrintPreviewActivity_ViewBinding(PrintPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintPreviewActivity_ViewBinding(final PrintPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is missing or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClick = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // rapid repeated taps do not call onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", HtmlScrollView.class);
    target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", FrameLayout.class);
    target.checkTitle = Utils.findRequiredViewAsType(source, R.id.check_title, "field 'checkTitle'", CheckBox.class);
    target.checkDaan = Utils.findRequiredViewAsType(source, R.id.check_daan, "field 'checkDaan'", CheckBox.class);
    target.checkPoint = Utils.findRequiredViewAsType(source, R.id.check_point, "field 'checkPoint'", CheckBox.class);
    target.checkFenxi = Utils.findRequiredViewAsType(source, R.id.check_fenxi, "field 'checkFenxi'", CheckBox.class);
    target.checkDianping = Utils.findRequiredViewAsType(source, R.id.check_dianping, "field 'checkDianping'", CheckBox.class);
    target.radioHeng = Utils.findRequiredViewAsType(source, R.id.radio_heng, "field 'radioHeng'", RadioButton.class);
    target.radioShu = Utils.findRequiredViewAsType(source, R.id.radio_shu, "field 'radioShu'", RadioButton.class);
    target.layoutShu = Utils.findRequiredViewAsType(source, R.id.layout_shu, "field 'layoutShu'", RadioGroup.class);
    // The print button shares the activity's onViewClicked(View) handler, which can tell the views
    // apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.button_print, "field 'buttonPrint' and method 'onViewClicked'");
    target.buttonPrint = Utils.castView(view, R.id.button_print, "field 'buttonPrint'", TextView.class);
    buttonPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_connect_info, "field 'textConnectInfo' and method 'onViewClicked'");
    target.textConnectInfo = Utils.castView(view, R.id.text_connect_info, "field 'textConnectInfo'", DeviceConnectInfoTextView.class);
    textConnectInfoClick = view;
    // Unlike the other five listeners, this one calls the no-argument onViewClicked, so the
    // connection info tap is handled apart from the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The scale check box is bound as a plain field; clicks reach the activity through the
    // surrounding layoutCheckScale instead.
    target.checkViewSize = Utils.findRequiredViewAsType(source, R.id.check_view_size, "field 'checkViewSize'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_check_scale, "field 'layoutCheckScale' and method 'onViewClicked'");
    target.layoutCheckScale = Utils.castView(view, R.id.layout_check_scale, "field 'layoutCheckScale'", LinearLayout.class);
    layoutCheckScaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The PDF view is bound without any click handling.
    target.viewPdf = Utils.findRequiredViewAsType(source, R.id.view_pdf, "field 'viewPdf'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.radio_char_small, "field 'radioCharSmall' and method 'onViewClicked'");
    target.radioCharSmall = Utils.castView(view, R.id.radio_char_small, "field 'radioCharSmall'", TextView.class);
    radioCharSmallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_char_big, "field 'radioCharBig' and method 'onViewClicked'");
    target.radioCharBig = Utils.castView(view, R.id.radio_char_big, "field 'radioCharBig'", TextView.class);
    radioCharBigClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrintPreviewActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references keeps stale views from being used after the bindings
    // are cleared.
    target.imageBack = null;
    target.layoutTop = null;
    target.layoutScroll = null;
    target.layoutChange = null;
    target.checkTitle = null;
    target.checkDaan = null;
    target.checkPoint = null;
    target.checkFenxi = null;
    target.checkDianping = null;
    target.radioHeng = null;
    target.radioShu = null;
    target.layoutShu = null;
    target.buttonPrint = null;
    target.textConnectInfo = null;
    target.checkViewSize = null;
    target.layoutCheckScale = null;
    target.viewPdf = null;
    target.radioCharSmall = null;
    target.radioCharBig = null;

    // Each anonymous listener holds the activity, so it is removed from its view and the held view
    // reference is dropped as well.
    imageBackClick.setOnClickListener(null);
    imageBackClick = null;
    buttonPrintClick.setOnClickListener(null);
    buttonPrintClick = null;
    textConnectInfoClick.setOnClickListener(null);
    textConnectInfoClick = null;
    layoutCheckScaleClick.setOnClickListener(null);
    layoutCheckScaleClick = null;
    radioCharSmallClick.setOnClickListener(null);
    radioCharSmallClick = null;
    radioCharBigClick.setOnClickListener(null);
    radioCharBigClick = null;
  }
}
