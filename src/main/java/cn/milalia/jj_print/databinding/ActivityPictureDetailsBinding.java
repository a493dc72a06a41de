/*
 * View binding for the activity_picture_details layout: a RelativeLayout root and 34 child views
 * of nine widget classes, each held in a public final field. inflate builds the tree and passes it
 * to bind, which finds every child by ID in a fixed order. The private constructor is called only
 * when all 34 are present. The first missing ID stops the lookups and becomes the message of a
 * NullPointerException, so a partly bound instance is never returned.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPictureDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind fills it by casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * checkClear and checkDuibi are CheckBoxes, so their state is read through isChecked rather than
   * a click handler bound here.
   */
  @NonNull
  public final CheckBox checkClear;

  @NonNull
  public final CheckBox checkDuibi;

  /**
   * One of two SeekBars in this layout, the other being mySeekBar.
   */
  @NonNull
  public final SeekBar duibiSeek;

  /**
   * groupBlackChoose and layoutClearCircle are the two RadioGroups. Which RadioButtons sit inside
   * each is set by the layout XML, not by this class.
   */
  @NonNull
  public final RadioGroup groupBlackChoose;

  /**
   * Six ImageViews follow, from imageBackClear to imageSave. This class only finds them by ID and
   * attaches no listeners.
   */
  @NonNull
  public final ImageView imageBackClear;

  @NonNull
  public final ImageView imageBackRedo;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageColorClear;

  @NonNull
  public final ImageView imageColorRedo;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final LinearLayout layoutBlack;

  /**
   * layoutClear is the only FrameLayout child. A widget of another class under layout_clear would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutClear;

  @NonNull
  public final RadioGroup layoutClearCircle;

  @NonNull
  public final LinearLayout layoutColor;

  /**
   * layoutContent is a RelativeLayout like the root, but it is a separate descendant found by its
   * own ID.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDuibi;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * mySeekBar keeps its camelCase resource ID, R.id.mySeekBar, unlike the snake_case IDs around
   * it.
   */
  @NonNull
  public final SeekBar mySeekBar;

  /**
   * Seven numbered RadioButtons. Their digits come from the resource IDs radio_4 through radio_25,
   * and no code here reads them as numbers.
   */
  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final RadioButton radio15;

  @NonNull
  public final RadioButton radio20;

  @NonNull
  public final RadioButton radio25;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio8;

  /**
   * radioBlack and radioOther are also RadioButtons, looked up after the numbered ones.
   */
  @NonNull
  public final RadioButton radioBlack;

  @NonNull
  public final RadioButton radioOther;

  /**
   * These three fields are CheckBoxes despite the text prefix, matching the casts in bind.
   */
  @NonNull
  public final CheckBox textClearBlue;

  @NonNull
  public final CheckBox textClearColor;

  @NonNull
  public final CheckBox textClearRed;

  /**
   * The two TextViews. Their IDs keep the pregress spelling, so renaming the fields alone would
   * not change the lookups in bind.
   */
  @NonNull
  public final TextView textDuibiPregress;

  @NonNull
  public final TextView textLiangduPregress;

  /**
   * Receives only views bind has already checked for null. Parameters are in string order of the
   * resource IDs, matching the call at the end of bind.
   */
  private ActivityPictureDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkClear, @NonNull CheckBox checkDuibi, @NonNull SeekBar duibiSeek,
      @NonNull RadioGroup groupBlackChoose, @NonNull ImageView imageBackClear,
      @NonNull ImageView imageBackRedo, @NonNull ImageView imageClose,
      @NonNull ImageView imageColorClear, @NonNull ImageView imageColorRedo,
      @NonNull ImageView imageSave, @NonNull LinearLayout layoutBlack,
      @NonNull FrameLayout layoutClear, @NonNull RadioGroup layoutClearCircle,
      @NonNull LinearLayout layoutColor, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutDuibi, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutRight,
      @NonNull SeekBar mySeekBar, @NonNull RadioButton radio12, @NonNull RadioButton radio15,
      @NonNull RadioButton radio20, @NonNull RadioButton radio25, @NonNull RadioButton radio4,
      @NonNull RadioButton radio6, @NonNull RadioButton radio8, @NonNull RadioButton radioBlack,
      @NonNull RadioButton radioOther, @NonNull CheckBox textClearBlue,
      @NonNull CheckBox textClearColor, @NonNull CheckBox textClearRed,
      @NonNull TextView textDuibiPregress, @NonNull TextView textLiangduPregress) {
    this.rootView = rootView;
    this.checkClear = checkClear;
    this.checkDuibi = checkDuibi;
    this.duibiSeek = duibiSeek;
    this.groupBlackChoose = groupBlackChoose;
    this.imageBackClear = imageBackClear;
    this.imageBackRedo = imageBackRedo;
    this.imageClose = imageClose;
    this.imageColorClear = imageColorClear;
    this.imageColorRedo = imageColorRedo;
    this.imageSave = imageSave;
    this.layoutBlack = layoutBlack;
    this.layoutClear = layoutClear;
    this.layoutClearCircle = layoutClearCircle;
    this.layoutColor = layoutColor;
    this.layoutContent = layoutContent;
    this.layoutDuibi = layoutDuibi;
    this.layoutLeft = layoutLeft;
    this.layoutProgress = layoutProgress;
    this.layoutRight = layoutRight;
    this.mySeekBar = mySeekBar;
    this.radio12 = radio12;
    this.radio15 = radio15;
    this.radio20 = radio20;
    this.radio25 = radio25;
    this.radio4 = radio4;
    this.radio6 = radio6;
    this.radio8 = radio8;
    this.radioBlack = radioBlack;
    this.radioOther = radioOther;
    this.textClearBlue = textClearBlue;
    this.textClearColor = textClearColor;
    this.textClearRed = textClearRed;
    this.textDuibiPregress = textDuibiPregress;
    this.textLiangduPregress = textLiangduPregress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent and no attach, so the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityPictureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachToRoot. A requested attach happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block, id
    // names the view that was not found.
    missingId: {
      id = R.id.check_clear;
      // findChildViewById searches the root's descendants. The cast relies on the XML declaring a
      // CheckBox for this ID, or it throws ClassCastException.
      CheckBox checkClear = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkClear == null) {
        break missingId;
      }

      id = R.id.check_duibi;
      CheckBox checkDuibi = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkDuibi == null) {
        break missingId;
      }

      id = R.id.duibi_seek;
      SeekBar duibiSeek = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (duibiSeek == null) {
        break missingId;
      }

      id = R.id.group_black_choose;
      RadioGroup groupBlackChoose = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupBlackChoose == null) {
        break missingId;
      }

      id = R.id.image_back_clear;
      ImageView imageBackClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackClear == null) {
        break missingId;
      }

      id = R.id.image_back_redo;
      ImageView imageBackRedo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackRedo == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_color_clear;
      ImageView imageColorClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageColorClear == null) {
        break missingId;
      }

      id = R.id.image_color_redo;
      ImageView imageColorRedo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageColorRedo == null) {
        break missingId;
      }

      id = R.id.image_save;
      ImageView imageSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSave == null) {
        break missingId;
      }

      id = R.id.layout_black;
      LinearLayout layoutBlack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBlack == null) {
        break missingId;
      }

      // The only FrameLayout cast. Changing the widget class in the XML needs matching changes
      // here, in the field and in the constructor.
      id = R.id.layout_clear;
      FrameLayout layoutClear = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layout_clear_circle;
      RadioGroup layoutClearCircle = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCircle == null) {
        break missingId;
      }

      id = R.id.layout_color;
      LinearLayout layoutColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_duibi;
      LinearLayout layoutDuibi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDuibi == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.mySeekBar;
      SeekBar mySeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (mySeekBar == null) {
        break missingId;
      }

      // Lookups follow string order of the IDs, so radio_12 through radio_25 come before radio_4,
      // radio_6 and radio_8.
      id = R.id.radio_12;
      RadioButton radio12 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio12 == null) {
        break missingId;
      }

      id = R.id.radio_15;
      RadioButton radio15 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio15 == null) {
        break missingId;
      }

      id = R.id.radio_20;
      RadioButton radio20 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio20 == null) {
        break missingId;
      }

      id = R.id.radio_25;
      RadioButton radio25 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio25 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio_6;
      RadioButton radio6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio_8;
      RadioButton radio8 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radio_black;
      RadioButton radioBlack = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBlack == null) {
        break missingId;
      }

      id = R.id.radio_other;
      RadioButton radioOther = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      // Order matters only for reporting: if several IDs are missing, the exception names the
      // earliest in this sequence, for example check_duibi ahead of text_clear_red.
      id = R.id.text_clear_blue;
      CheckBox textClearBlue = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (textClearBlue == null) {
        break missingId;
      }

      id = R.id.text_clear_color;
      CheckBox textClearColor = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (textClearColor == null) {
        break missingId;
      }

      id = R.id.text_clear_red;
      CheckBox textClearRed = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (textClearRed == null) {
        break missingId;
      }

      id = R.id.text_duibi_pregress;
      TextView textDuibiPregress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDuibiPregress == null) {
        break missingId;
      }

      id = R.id.text_liangdu_pregress;
      TextView textLiangduPregress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLiangduPregress == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. Neighbouring arguments share types, such as
      // the seven RadioButtons, so swapping two would still compile but bind the wrong views.
      return new ActivityPictureDetailsBinding((RelativeLayout) rootView, checkClear, checkDuibi,
          duibiSeek, groupBlackChoose, imageBackClear, imageBackRedo, imageClose, imageColorClear,
          imageColorRedo, imageSave, layoutBlack, layoutClear, layoutClearCircle, layoutColor,
          layoutContent, layoutDuibi, layoutLeft, layoutProgress, layoutRight, mySeekBar, radio12,
          radio15, radio20, radio25, radio4, radio6, radio8, radioBlack, radioOther, textClearBlue,
          textClearColor, textClearRed, textDuibiPregress, textLiangduPregress);
    }
    // Example: if group_black_choose is the first absent ID, the three lookups before it pass, the
    // fourth breaks, and the message ends in package:id/group_black_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
