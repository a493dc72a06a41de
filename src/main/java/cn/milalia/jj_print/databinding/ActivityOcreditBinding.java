/*
 * Holds direct references to the views of the activity_ocredit layout, whose root is a
 * LinearLayout. inflate creates the view tree from the layout and hands it to bind. bind looks up
 * each required child by id in a fixed order, then either passes them all to the private
 * constructor or throws, naming the first id it could not find. Once built, the fields are final
 * and getRoot returns the same root each time.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;
import cn.milalia.jj_print.widget.NoScrollEditText;
import cn.milalia.jj_print.widget.SawtoothView;
import cn.milalia.jj_print.widget.ShadowLayout;

import com.ixvodor.rotation_view.HVScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOcreditBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores this same object here and in layoutBaseScroll.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonPrint;

  @NonNull
  public final CheckBox checkChar;

  @NonNull
  public final CheckBox checkViewSize;

  @NonNull
  public final NoScrollEditText editContent;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final LinearLayout layoutBaseScroll;

  @NonNull
  public final ShadowLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final FrameLayout layoutEditParent;

  @NonNull
  public final RelativeLayout layoutImageContent;

  @NonNull
  public final LinearLayout layoutInsert;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutKeyboard;

  @NonNull
  public final SawtoothView layoutSawtooth;

  @NonNull
  public final FrameLayout layoutTopFrame;

  @NonNull
  public final LinearLayout layoutTopParent;

  @NonNull
  public final HVScrollView layoutTopScroll;

  @NonNull
  public final RelativeLayout textHideImage;

  @NonNull
  public final TextView textPrintImage;

  @NonNull
  public final DeviceConnectInfoTextView textRight;

  @NonNull
  public final TextView textRotation;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each child field holds a
   * found view; parameters arrive in the same order as the fields.
   */
  private ActivityOcreditBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonPrint, @NonNull CheckBox checkChar,
      @NonNull CheckBox checkViewSize, @NonNull NoScrollEditText editContent,
      @NonNull ImageView editImage, @NonNull ImageView imageLeft,
      @NonNull LinearLayout layoutBaseScroll, @NonNull ShadowLayout layoutBottom,
      @NonNull LinearLayout layoutCheck, @NonNull LinearLayout layoutCopy,
      @NonNull FrameLayout layoutEditParent, @NonNull RelativeLayout layoutImageContent,
      @NonNull LinearLayout layoutInsert, @NonNull View layoutKeyboard,
      @NonNull SawtoothView layoutSawtooth, @NonNull FrameLayout layoutTopFrame,
      @NonNull LinearLayout layoutTopParent, @NonNull HVScrollView layoutTopScroll,
      @NonNull RelativeLayout textHideImage, @NonNull TextView textPrintImage,
      @NonNull DeviceConnectInfoTextView textRight, @NonNull TextView textRotation,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.checkChar = checkChar;
    this.checkViewSize = checkViewSize;
    this.editContent = editContent;
    this.editImage = editImage;
    this.imageLeft = imageLeft;
    this.layoutBaseScroll = layoutBaseScroll;
    this.layoutBottom = layoutBottom;
    this.layoutCheck = layoutCheck;
    this.layoutCopy = layoutCopy;
    this.layoutEditParent = layoutEditParent;
    this.layoutImageContent = layoutImageContent;
    this.layoutInsert = layoutInsert;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutSawtooth = layoutSawtooth;
    this.layoutTopFrame = layoutTopFrame;
    this.layoutTopParent = layoutTopParent;
    this.layoutTopScroll = layoutTopScroll;
    this.textHideImage = textHideImage;
    this.textPrintImage = textPrintImage;
    this.textRight = textRight;
    this.textRotation = textRotation;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, typed narrower than View so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityOcreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the inflater returns the layout's
    // own root and not parent; parent is still passed so the inflater can build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_ocredit, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each search so that, when a search returns null, the break leaves
      // that view's id for the message built after the block; views found earlier are dropped
      // along with the block's locals.
      id = R.id.button_print;
      // ViewBindings.findChildViewById searches the views below rootView and takes its result type
      // from the variable, so a view with this id but another class throws ClassCastException at
      // this assignment rather than failing the null check.
      RelativeLayout buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.check_char;
      CheckBox checkChar = ViewBindings.findChildViewById(rootView, id);
      if (checkChar == null) {
        break missingId;
      }

      id = R.id.check_view_size;
      CheckBox checkViewSize = ViewBindings.findChildViewById(rootView, id);
      if (checkViewSize == null) {
        break missingId;
      }

      id = R.id.edit_content;
      NoScrollEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      // The root view is used as layoutBaseScroll instead of being searched for, so this step
      // cannot break out of the block; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout layoutBaseScroll = (LinearLayout) rootView;

      id = R.id.layout_bottom;
      ShadowLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layout_edit_parent;
      FrameLayout layoutEditParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditParent == null) {
        break missingId;
      }

      id = R.id.layout_image_content;
      RelativeLayout layoutImageContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageContent == null) {
        break missingId;
      }

      id = R.id.layout_insert;
      LinearLayout layoutInsert = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsert == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      // Any View subclass satisfies this lookup, since the variable is a plain View.
      View layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_sawtooth;
      SawtoothView layoutSawtooth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSawtooth == null) {
        break missingId;
      }

      id = R.id.layout_top_frame;
      FrameLayout layoutTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFrame == null) {
        break missingId;
      }

      id = R.id.layout_top_parent;
      LinearLayout layoutTopParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopParent == null) {
        break missingId;
      }

      id = R.id.layout_top_scroll;
      HVScrollView layoutTopScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopScroll == null) {
        break missingId;
      }

      id = R.id.text_hide_image;
      RelativeLayout textHideImage = ViewBindings.findChildViewById(rootView, id);
      if (textHideImage == null) {
        break missingId;
      }

      id = R.id.text_print_image;
      TextView textPrintImage = ViewBindings.findChildViewById(rootView, id);
      if (textPrintImage == null) {
        break missingId;
      }

      id = R.id.text_right;
      // Like the other custom types, DeviceConnectInfoTextView is checked only by id and by the
      // cast on assignment.
      DeviceConnectInfoTextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_rotation;
      TextView textRotation = ViewBindings.findChildViewById(rootView, id);
      if (textRotation == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // rootView and layoutBaseScroll refer to the same view.
      return new ActivityOcreditBinding((LinearLayout) rootView, buttonPrint, checkChar,
          checkViewSize, editContent, editImage, imageLeft, layoutBaseScroll, layoutBottom,
          layoutCheck, layoutCopy, layoutEditParent, layoutImageContent, layoutInsert,
          layoutKeyboard, layoutSawtooth, layoutTopFrame, layoutTopParent, layoutTopScroll,
          textHideImage, textPrintImage, textRight, textRotation, textTitle);
    }
    // getResourceName gives the full name of the id, with package, type and entry, so a failed
    // second lookup yields a name ending in :id/check_char; an id with no resource name would make
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
