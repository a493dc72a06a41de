/*
 * Binds the dialog_setting_text layout, including two included sections that are wrapped in their
 * own binding classes instead of being stored as plain views. inflate loads the layout and hands
 * its root to bind. bind walks ten ids in order: for the two included ones it finds the view first
 * and then calls the nested binding's bind on it. The first id with no view stops the walk, and a
 * NullPointerException names it.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSettingTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupChoose;

  @NonNull
  public final ImageView imageClose;

  /**
   * Holds the nested binding built from the view with id layout_font, not that view itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final ItemPaperTextTypeBinding layoutFont;

  /**
   * Built the same way from the view with id layout_set.
   */
  @NonNull
  public final ItemPaperTextSetBinding layoutSet;

  @NonNull
  public final RelativeLayout layoutTextInput;

  @NonNull
  public final RadioButton radioChar;

  @NonNull
  public final RadioButton radioKeyBord;

  @NonNull
  public final RadioButton radioPrint;

  @NonNull
  public final EditText viewTextEdit;

  @NonNull
  public final ImageButton viewTextFinalButton;

  /**
   * Takes the two nested bindings already built, so the constructor itself does no lookups.
   */
  private DialogSettingTextBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupChoose, @NonNull ImageView imageClose,
      @NonNull ItemPaperTextTypeBinding layoutFont, @NonNull ItemPaperTextSetBinding layoutSet,
      @NonNull RelativeLayout layoutTextInput, @NonNull RadioButton radioChar,
      @NonNull RadioButton radioKeyBord, @NonNull RadioButton radioPrint,
      @NonNull EditText viewTextEdit, @NonNull ImageButton viewTextFinalButton) {
    this.rootView = rootView;
    this.groupChoose = groupChoose;
    this.imageClose = imageClose;
    this.layoutFont = layoutFont;
    this.layoutSet = layoutSet;
    this.layoutTextInput = layoutTextInput;
    this.radioChar = radioChar;
    this.radioKeyBord = radioKeyBord;
    this.radioPrint = radioPrint;
    this.viewTextEdit = viewTextEdit;
    this.viewTextFinalButton = viewTextFinalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the return value is its root. It is attached
    // only on request, which fails with a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_setting_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_choose;
      RadioGroup groupChoose = ViewBindings.findChildViewById(rootView, id);
      if (groupChoose == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layout_font;
      // Looked up as a plain View because only its id matters here. Its type is checked by the
      // nested bind that follows.
      View layoutFont = ViewBindings.findChildViewById(rootView, id);
      if (layoutFont == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id is checked. Anything it throws for its
      // own children leaves this method before layout_set or the remaining views are looked up.
      ItemPaperTextTypeBinding binding_layoutFont = ItemPaperTextTypeBinding.bind(layoutFont);

      id = R.id.layout_set;
      View layoutSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSet == null) {
        break missingId;
      }
      // Same step for the second included section, reached only after layout_font and its nested
      // binding succeeded.
      ItemPaperTextSetBinding binding_layoutSet = ItemPaperTextSetBinding.bind(layoutSet);

      id = R.id.layout_text_input;
      RelativeLayout layoutTextInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInput == null) {
        break missingId;
      }

      id = R.id.radio_char;
      RadioButton radioChar = ViewBindings.findChildViewById(rootView, id);
      if (radioChar == null) {
        break missingId;
      }

      id = R.id.radio_key_bord;
      RadioButton radioKeyBord = ViewBindings.findChildViewById(rootView, id);
      if (radioKeyBord == null) {
        break missingId;
      }

      id = R.id.radio_print;
      RadioButton radioPrint = ViewBindings.findChildViewById(rootView, id);
      if (radioPrint == null) {
        break missingId;
      }

      // This id and the next are written in camel case in the layout, so the generated field names
      // match them exactly.
      id = R.id.viewTextEdit;
      EditText viewTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEdit == null) {
        break missingId;
      }

      id = R.id.viewTextFinalButton;
      ImageButton viewTextFinalButton = ViewBindings.findChildViewById(rootView, id);
      if (viewTextFinalButton == null) {
        break missingId;
      }

      // Every value passed here was checked for null above. The cast requires the layout's root to
      // be a LinearLayout.
      return new DialogSettingTextBinding((LinearLayout) rootView, groupChoose, imageClose,
          binding_layoutFont, binding_layoutSet, layoutTextInput, radioChar, radioKeyBord,
          radioPrint, viewTextEdit, viewTextFinalButton);
    }
    // The id left by the break is turned into its package:id/entry name. For example, a missing
    // radio_print gives a message ending in that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
