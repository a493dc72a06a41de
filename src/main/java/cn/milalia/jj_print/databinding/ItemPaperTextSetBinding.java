/*
 * Wraps the item_paper_text_set layout. The static inflate methods build the view tree and hand it
 * to bind, which looks up seventeen required child views by id and builds an instance holding them
 * in public final fields. The lookups run in a fixed order inside one labeled block. The first
 * view that is absent ends the block, and the id still held in the shared local is reported in the
 * thrown exception. getRoot returns the LinearLayout at the top of the tree, and each field is set
 * once in the private constructor, so callers read views directly without null checks.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private, so holding one means every
 * listed view was found.
 */
public final class ItemPaperTextSetBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it must be a LinearLayout, because bind casts the given root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public so callers reach each child directly; this and every view field below are looked up by
   * bind under the matching R.id constant and cannot be null here.
   */
  @NonNull
  public final CheckBox checkFontBold;

  @NonNull
  public final CheckBox checkFontItalic;

  @NonNull
  public final CheckBox checkFontUnderline;

  @NonNull
  public final RadioGroup groupChangeAlign;

  @NonNull
  public final RadioGroup groupChangeLineSpacing1;

  @NonNull
  public final RadioGroup groupChangeLineSpacing2;

  @NonNull
  public final RelativeLayout layoutBold;

  @NonNull
  public final RelativeLayout layoutItalic;

  @NonNull
  public final RelativeLayout layoutUnder;

  @NonNull
  public final RadioButton radioAlignCenter;

  @NonNull
  public final RadioButton radioAlignLeft;

  @NonNull
  public final RadioButton radioAlignRight;

  @NonNull
  public final RadioButton radioLineSpacing1;

  @NonNull
  public final RadioButton radioLineSpacing2;

  @NonNull
  public final RadioButton radioLineSpacing3;

  @NonNull
  public final RadioButton radioLineSpacing4;

  @NonNull
  public final RadioButton radioLineSpacing5;

  /**
   * Only copies references; all null checks happen in bind before this is called.
   */
  private ItemPaperTextSetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkFontBold,
      @NonNull CheckBox checkFontItalic, @NonNull CheckBox checkFontUnderline,
      @NonNull RadioGroup groupChangeAlign, @NonNull RadioGroup groupChangeLineSpacing1,
      @NonNull RadioGroup groupChangeLineSpacing2, @NonNull RelativeLayout layoutBold,
      @NonNull RelativeLayout layoutItalic, @NonNull RelativeLayout layoutUnder,
      @NonNull RadioButton radioAlignCenter, @NonNull RadioButton radioAlignLeft,
      @NonNull RadioButton radioAlignRight, @NonNull RadioButton radioLineSpacing1,
      @NonNull RadioButton radioLineSpacing2, @NonNull RadioButton radioLineSpacing3,
      @NonNull RadioButton radioLineSpacing4, @NonNull RadioButton radioLineSpacing5) {
    this.rootView = rootView;
    this.checkFontBold = checkFontBold;
    this.checkFontItalic = checkFontItalic;
    this.checkFontUnderline = checkFontUnderline;
    this.groupChangeAlign = groupChangeAlign;
    this.groupChangeLineSpacing1 = groupChangeLineSpacing1;
    this.groupChangeLineSpacing2 = groupChangeLineSpacing2;
    this.layoutBold = layoutBold;
    this.layoutItalic = layoutItalic;
    this.layoutUnder = layoutUnder;
    this.radioAlignCenter = radioAlignCenter;
    this.radioAlignLeft = radioAlignLeft;
    this.radioAlignRight = radioAlignRight;
    this.radioLineSpacing1 = radioLineSpacing1;
    this.radioLineSpacing2 = radioLineSpacing2;
    this.radioLineSpacing3 = radioLineSpacing3;
    this.radioLineSpacing4 = radioLineSpacing4;
    this.radioLineSpacing5 = radioLineSpacing5;
  }

  /**
   * Satisfies ViewBinding and returns the same object bind received as its root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until someone
   * adds it.
   */
  @NonNull
  public static ItemPaperTextSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static ItemPaperTextSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so the root's layout parameters are built for the parent's
    // type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_paper_text_set, parent, false);
    if (attachToParent) {
      // Attaches after inflation and before binding; bind does the same lookups whether or not the
      // root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id; a root that is not a
   * LinearLayout fails the cast at the end instead.
   */
  @NonNull
  public static ItemPaperTextSetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it names exactly the view not found. For
    // example, if only radio_line_spacing3 is missing, the first fourteen lookups succeed and the
    // message names radio_line_spacing3.
    missingId: {
      id = R.id.check_font_bold;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      CheckBox checkFontBold = ViewBindings.findChildViewById(rootView, id);
      if (checkFontBold == null) {
        break missingId;
      }

      id = R.id.check_font_italic;
      CheckBox checkFontItalic = ViewBindings.findChildViewById(rootView, id);
      if (checkFontItalic == null) {
        break missingId;
      }

      id = R.id.check_font_underline;
      CheckBox checkFontUnderline = ViewBindings.findChildViewById(rootView, id);
      if (checkFontUnderline == null) {
        break missingId;
      }

      id = R.id.group_change_align;
      RadioGroup groupChangeAlign = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeAlign == null) {
        break missingId;
      }

      id = R.id.group_change_line_spacing1;
      RadioGroup groupChangeLineSpacing1 = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeLineSpacing1 == null) {
        break missingId;
      }

      id = R.id.group_change_line_spacing2;
      RadioGroup groupChangeLineSpacing2 = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeLineSpacing2 == null) {
        break missingId;
      }

      id = R.id.layout_bold;
      RelativeLayout layoutBold = ViewBindings.findChildViewById(rootView, id);
      if (layoutBold == null) {
        break missingId;
      }

      id = R.id.layout_italic;
      RelativeLayout layoutItalic = ViewBindings.findChildViewById(rootView, id);
      if (layoutItalic == null) {
        break missingId;
      }

      id = R.id.layout_under;
      RelativeLayout layoutUnder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnder == null) {
        break missingId;
      }

      id = R.id.radio_align_center;
      RadioButton radioAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (radioAlignCenter == null) {
        break missingId;
      }

      id = R.id.radio_align_left;
      RadioButton radioAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioAlignLeft == null) {
        break missingId;
      }

      id = R.id.radio_align_right;
      RadioButton radioAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (radioAlignRight == null) {
        break missingId;
      }

      id = R.id.radio_line_spacing1;
      RadioButton radioLineSpacing1 = ViewBindings.findChildViewById(rootView, id);
      if (radioLineSpacing1 == null) {
        break missingId;
      }

      id = R.id.radio_line_spacing2;
      RadioButton radioLineSpacing2 = ViewBindings.findChildViewById(rootView, id);
      if (radioLineSpacing2 == null) {
        break missingId;
      }

      id = R.id.radio_line_spacing3;
      RadioButton radioLineSpacing3 = ViewBindings.findChildViewById(rootView, id);
      if (radioLineSpacing3 == null) {
        break missingId;
      }

      id = R.id.radio_line_spacing4;
      RadioButton radioLineSpacing4 = ViewBindings.findChildViewById(rootView, id);
      if (radioLineSpacing4 == null) {
        break missingId;
      }

      id = R.id.radio_line_spacing5;
      RadioButton radioLineSpacing5 = ViewBindings.findChildViewById(rootView, id);
      if (radioLineSpacing5 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout.
      return new ItemPaperTextSetBinding((LinearLayout) rootView, checkFontBold, checkFontItalic,
          checkFontUnderline, groupChangeAlign, groupChangeLineSpacing1, groupChangeLineSpacing2,
          layoutBold, layoutItalic, layoutUnder, radioAlignCenter, radioAlignLeft, radioAlignRight,
          radioLineSpacing1, radioLineSpacing2, radioLineSpacing3, radioLineSpacing4,
          radioLineSpacing5);
    }
    // getResourceName turns the int id into its full resource name for the message; it runs only
    // on failure, so the normal path never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
