/*
 * Binds the print-preview layout, whose LinearLayout root holds 21 required child views, to one
 * final field each: check boxes, radio buttons, text views, containers, a scroll view, a
 * connection-info text view and a PDF view. Callers either inflate activity_print_preview or pass
 * an existing root to bind. bind finds every child by id, in alphabetical order of field name, and
 * gives up at the first absent one. Because the constructor is private and is called only after
 * all lookups succeed, no binding exists with a missing view.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;
import cn.milalia.jj_print.widget.HtmlScrollView;

import com.lib.readdoc.pdf.PDFView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once, so the view references stay fixed for the life of the
 * binding.
 */
public final class ActivityPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field without a cast.
   */
  @NonNull
  public final TextView buttonPrint;

  @NonNull
  public final CheckBox checkDaan;

  @NonNull
  public final CheckBox checkDianping;

  @NonNull
  public final CheckBox checkFenxi;

  @NonNull
  public final CheckBox checkPoint;

  @NonNull
  public final CheckBox checkTitle;

  @NonNull
  public final CheckBox checkViewSize;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutChange;

  @NonNull
  public final LinearLayout layoutChar;

  @NonNull
  public final LinearLayout layoutCheckScale;

  @NonNull
  public final HtmlScrollView layoutScroll;

  @NonNull
  public final RadioGroup layoutShu;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Declared as TextView, while radioHeng and radioShu below are RadioButtons; code using this
   * field sees only TextView methods.
   */
  @NonNull
  public final TextView radioCharBig;

  @NonNull
  public final TextView radioCharSmall;

  @NonNull
  public final RadioButton radioHeng;

  @NonNull
  public final RadioButton radioShu;

  @NonNull
  public final DeviceConnectInfoTextView textConnectInfo;

  /**
   * The view type comes from the com.lib.readdoc.pdf package; the lookup below expects that exact
   * class.
   */
  @NonNull
  public final PDFView viewPdf;

  /**
   * Stores references only; null checks have all been done in bind before this runs.
   */
  private ActivityPrintPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonPrint, @NonNull CheckBox checkDaan, @NonNull CheckBox checkDianping,
      @NonNull CheckBox checkFenxi, @NonNull CheckBox checkPoint, @NonNull CheckBox checkTitle,
      @NonNull CheckBox checkViewSize, @NonNull ImageView imageBack,
      @NonNull LinearLayout layoutBottom, @NonNull FrameLayout layoutChange,
      @NonNull LinearLayout layoutChar, @NonNull LinearLayout layoutCheckScale,
      @NonNull HtmlScrollView layoutScroll, @NonNull RadioGroup layoutShu,
      @NonNull RelativeLayout layoutTop, @NonNull TextView radioCharBig,
      @NonNull TextView radioCharSmall, @NonNull RadioButton radioHeng,
      @NonNull RadioButton radioShu, @NonNull DeviceConnectInfoTextView textConnectInfo,
      @NonNull PDFView viewPdf) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.checkDaan = checkDaan;
    this.checkDianping = checkDianping;
    this.checkFenxi = checkFenxi;
    this.checkPoint = checkPoint;
    this.checkTitle = checkTitle;
    this.checkViewSize = checkViewSize;
    this.imageBack = imageBack;
    this.layoutBottom = layoutBottom;
    this.layoutChange = layoutChange;
    this.layoutChar = layoutChar;
    this.layoutCheckScale = layoutCheckScale;
    this.layoutScroll = layoutScroll;
    this.layoutShu = layoutShu;
    this.layoutTop = layoutTop;
    this.radioCharBig = radioCharBig;
    this.radioCharSmall = radioCharSmall;
    this.radioHeng = radioHeng;
    this.radioShu = radioShu;
    this.textConnectInfo = textConnectInfo;
    this.viewPdf = viewPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The 21 lookups share one id variable; the value at the moment of a break is the id that
    // failed, and earlier views found in the same call are dropped.
    missingId: {
      id = R.id.button_print;
      // findChildViewById is generic, and the assignment fixes its type; a child with this id but
      // of another class throws ClassCastException rather than yielding null.
      TextView buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.check_daan;
      CheckBox checkDaan = ViewBindings.findChildViewById(rootView, id);
      if (checkDaan == null) {
        break missingId;
      }

      id = R.id.check_dianping;
      CheckBox checkDianping = ViewBindings.findChildViewById(rootView, id);
      if (checkDianping == null) {
        break missingId;
      }

      id = R.id.check_fenxi;
      CheckBox checkFenxi = ViewBindings.findChildViewById(rootView, id);
      if (checkFenxi == null) {
        break missingId;
      }

      id = R.id.check_point;
      CheckBox checkPoint = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint == null) {
        break missingId;
      }

      id = R.id.check_title;
      CheckBox checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.check_view_size;
      CheckBox checkViewSize = ViewBindings.findChildViewById(rootView, id);
      if (checkViewSize == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // The layout_bottom id is resolved inside this root only, and here the view must be a
      // LinearLayout.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_change;
      FrameLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layout_char;
      LinearLayout layoutChar = ViewBindings.findChildViewById(rootView, id);
      if (layoutChar == null) {
        break missingId;
      }

      id = R.id.layout_check_scale;
      LinearLayout layoutCheckScale = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckScale == null) {
        break missingId;
      }

      // A custom scroll view class; as with every lookup, finding a view of a different class
      // fails with a cast error, not a missing-view error.
      id = R.id.layout_scroll;
      HtmlScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.layout_shu;
      RadioGroup layoutShu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShu == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.radio_char_big;
      TextView radioCharBig = ViewBindings.findChildViewById(rootView, id);
      if (radioCharBig == null) {
        break missingId;
      }

      id = R.id.radio_char_small;
      TextView radioCharSmall = ViewBindings.findChildViewById(rootView, id);
      if (radioCharSmall == null) {
        break missingId;
      }

      id = R.id.radio_heng;
      RadioButton radioHeng = ViewBindings.findChildViewById(rootView, id);
      if (radioHeng == null) {
        break missingId;
      }

      id = R.id.radio_shu;
      RadioButton radioShu = ViewBindings.findChildViewById(rootView, id);
      if (radioShu == null) {
        break missingId;
      }

      id = R.id.text_connect_info;
      DeviceConnectInfoTextView textConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (textConnectInfo == null) {
        break missingId;
      }

      id = R.id.view_pdf;
      PDFView viewPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewPdf == null) {
        break missingId;
      }

      // The root cast requires activity_print_preview to have a LinearLayout at its top.
      return new ActivityPrintPreviewBinding((LinearLayout) rootView, buttonPrint, checkDaan,
          checkDianping, checkFenxi, checkPoint, checkTitle, checkViewSize, imageBack, layoutBottom,
          layoutChange, layoutChar, layoutCheckScale, layoutScroll, layoutShu, layoutTop,
          radioCharBig, radioCharSmall, radioHeng, radioShu, textConnectInfo, viewPdf);
    }
    // getResourceName turns the failed id into its resource name so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
