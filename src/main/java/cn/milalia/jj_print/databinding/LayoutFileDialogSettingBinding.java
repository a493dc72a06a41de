/*
 * Binds the view tree inflated from layout_file_dialog_setting and exposes twenty-three views
 * below its ShadowLayout root as typed fields. These are checkboxes, two radio groups, radio
 * buttons, images, layouts and three widget types from the app's widget package. inflate builds
 * the tree and passes the root to bind. bind finds each id in one fixed order and stops at the
 * first absent id, so either all views are present or a NullPointerException names the missing
 * one. Because the private constructor is called only from bind after every check, each field of
 * an instance is non-null.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ShadowLayout;
import cn.milalia.jj_print.widget.StepperView;
import cn.milalia.jj_print.widget.TextSeekBar;
import cn.milalia.jj_print.widget.TextSpinnerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFileDialogSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ShadowLayout, so
   * callers get the root without a cast.
   */
  private final ShadowLayout rootView;

  public final CheckBox checkAll;

  public final CheckBox checkCurrent;

  public final CheckBox checkLine;

  public final CheckBox checkModify;

  /**
   * groupChoose and layoutChoose are separate RadioGroup instances with different ids. Go by the
   * declared type of each field rather than its name.
   */
  public final RadioGroup groupChoose;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final LinearLayout layoutAll;

  public final RelativeLayout layoutChangeChar;

  public final RadioGroup layoutChoose;

  public final LinearLayout layoutCurrent;

  public final LinearLayout layoutLine;

  public final LinearLayout layoutModify;

  public final LinearLayout layoutPageNum;

  public final LinearLayout layoutPrintSet;

  public final RadioButton radioChar;

  public final RadioButton radioImage;

  public final RadioButton radioPrint;

  public final RadioButton radioText;

  public final TextSeekBar seekChangeChar;

  public final TextSpinnerView spinnerBegin;

  public final TextSpinnerView spinnerEnd;

  /**
   * Declared as StepperView, so callers must treat it as that widget regardless of the name.
   */
  public final StepperView textNum;

  /**
   * Private, so the only way to get an instance is bind. That keeps all twenty-four references,
   * root included, consistent with one inflated tree.
   */
  private LayoutFileDialogSettingBinding(ShadowLayout rootView, CheckBox checkAll,
      CheckBox checkCurrent, CheckBox checkLine, CheckBox checkModify,
      RadioGroup groupChoose, ImageView imageLeft, ImageView imageRight,
      LinearLayout layoutAll, RelativeLayout layoutChangeChar,
      RadioGroup layoutChoose, LinearLayout layoutCurrent,
      LinearLayout layoutLine, LinearLayout layoutModify,
      LinearLayout layoutPageNum, LinearLayout layoutPrintSet,
      RadioButton radioChar, RadioButton radioImage,
      RadioButton radioPrint, RadioButton radioText,
      TextSeekBar seekChangeChar, TextSpinnerView spinnerBegin,
      TextSpinnerView spinnerEnd, StepperView textNum) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkCurrent = checkCurrent;
    this.checkLine = checkLine;
    this.checkModify = checkModify;
    this.groupChoose = groupChoose;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutAll = layoutAll;
    this.layoutChangeChar = layoutChangeChar;
    this.layoutChoose = layoutChoose;
    this.layoutCurrent = layoutCurrent;
    this.layoutLine = layoutLine;
    this.layoutModify = layoutModify;
    this.layoutPageNum = layoutPageNum;
    this.layoutPrintSet = layoutPrintSet;
    this.radioChar = radioChar;
    this.radioImage = radioImage;
    this.radioPrint = radioPrint;
    this.radioText = radioText;
    this.seekChangeChar = seekChangeChar;
    this.spinnerBegin = spinnerBegin;
    this.spinnerEnd = spinnerEnd;
    this.textNum = textNum;
  }

  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  public static LayoutFileDialogSettingBinding inflate(LayoutInflater inflater) {
    // The single-argument form gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  public static LayoutFileDialogSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching lets it size the root for that
    // container. Attachment then happens only in the addView branch, which fails if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.layout_file_dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFileDialogSettingBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If, say, layout_line and spinner_end are
      // both absent, the break happens at layout_line and the later lookups never run.
      id = R.id.check_all;
      CheckBox checkAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_current;
      CheckBox checkCurrent = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkCurrent == null) {
        break missingId;
      }

      id = R.id.check_line;
      CheckBox checkLine = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkLine == null) {
        break missingId;
      }

      id = R.id.check_modify;
      CheckBox checkModify = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkModify == null) {
        break missingId;
      }

      id = R.id.group_choose;
      RadioGroup groupChoose = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupChoose == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_change_char;
      RelativeLayout layoutChangeChar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeChar == null) {
        break missingId;
      }

      id = R.id.layout_choose;
      RadioGroup layoutChoose = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R.id.layout_current;
      LinearLayout layoutCurrent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.layout_line;
      LinearLayout layoutLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_modify;
      LinearLayout layoutModify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutModify == null) {
        break missingId;
      }

      id = R.id.layout_page_num;
      LinearLayout layoutPageNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPageNum == null) {
        break missingId;
      }

      id = R.id.layout_print_set;
      LinearLayout layoutPrintSet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintSet == null) {
        break missingId;
      }

      id = R.id.radio_char;
      RadioButton radioChar = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioChar == null) {
        break missingId;
      }

      id = R.id.radio_image;
      RadioButton radioImage = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radio_print;
      RadioButton radioPrint = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioPrint == null) {
        break missingId;
      }

      id = R.id.radio_text;
      RadioButton radioText = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioText == null) {
        break missingId;
      }

      id = R.id.seek_change_char;
      // TextSeekBar, TextSpinnerView and StepperView are cast like the platform widgets. A view
      // with the right id but a different class fails here with ClassCastException, not with the
      // missing-view message.
      TextSeekBar seekChangeChar = (TextSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekChangeChar == null) {
        break missingId;
      }

      id = R.id.spinner_begin;
      TextSpinnerView spinnerBegin = (TextSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerBegin == null) {
        break missingId;
      }

      id = R.id.spinner_end;
      TextSpinnerView spinnerEnd = (TextSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEnd == null) {
        break missingId;
      }

      id = R.id.text_num;
      StepperView textNum = (StepperView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root is cast to ShadowLayout only
      // at this point, so an unexpected root type is found after the child checks.
      return new LayoutFileDialogSettingBinding((ShadowLayout) rootView, checkAll, checkCurrent,
          checkLine, checkModify, groupChoose, imageLeft, imageRight, layoutAll, layoutChangeChar,
          layoutChoose, layoutCurrent, layoutLine, layoutModify, layoutPageNum, layoutPrintSet,
          radioChar, radioImage, radioPrint, radioText, seekChangeChar, spinnerBegin, spinnerEnd,
          textNum);
    }
    // Reached only by a break, so id is the failing lookup. getResourceName gives its
    // package:id/entry name, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
