/*
 * View binding for the activity_base_file_printer_settings layout. Its final fields hold the print
 * button, two check images, several layout containers, a page-selection spinner and the paper text
 * views. inflate builds the layout without attaching it, adds it to the given parent if asked, and
 * passes the inflated root to bind. bind finds each child by id in a fixed order and builds the
 * binding only when all seventeen are present; otherwise it throws naming the first absent one.
 * The root is kept apart from layoutParent, which bind finds as a child.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.TextSpinnerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBaseFilePrinterSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonPrint;

  @NonNull
  public final ImageView checkLeft;

  @NonNull
  public final ImageView checkRight;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutChar;

  @NonNull
  public final LinearLayout layoutInsert;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutPageChange;

  /**
   * bind finds this view by id below the root, so it is a different RelativeLayout from the one
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final LinearLayout layoutSet;

  @NonNull
  public final TextView textPageChange;

  @NonNull
  public final TextSpinnerView textPageSelect;

  @NonNull
  public final TextView textPaper;

  @NonNull
  public final TextView textPaperCount;

  @NonNull
  public final TextView textPaperNum;

  @NonNull
  public final TextView textPaperPage;

  private ActivityBaseFilePrinterSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonPrint, @NonNull ImageView checkLeft, @NonNull ImageView checkRight,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutChar,
      @NonNull LinearLayout layoutInsert, @NonNull RelativeLayout layoutLeft,
      @NonNull RelativeLayout layoutPageChange, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutRight, @NonNull LinearLayout layoutSet,
      @NonNull TextView textPageChange, @NonNull TextSpinnerView textPageSelect,
      @NonNull TextView textPaper, @NonNull TextView textPaperCount, @NonNull TextView textPaperNum,
      @NonNull TextView textPaperPage) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
    this.layoutBottom = layoutBottom;
    this.layoutChar = layoutChar;
    this.layoutInsert = layoutInsert;
    this.layoutLeft = layoutLeft;
    this.layoutPageChange = layoutPageChange;
    this.layoutParent = layoutParent;
    this.layoutRight = layoutRight;
    this.layoutSet = layoutSet;
    this.textPageChange = textPageChange;
    this.textPageSelect = textPageSelect;
    this.textPaper = textPaper;
    this.textPaperCount = textPaperCount;
    this.textPaperNum = textPaperNum;
    this.textPaperPage = textPaperPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFilePrinterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFilePrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflate returns the inflated layout itself rather than
    // parent, and the step below does the attaching. Passing parent still lets the inflater take
    // layout parameters from it. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_base_file_printer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException if the inflated layout lacks any of the seventeen ids.
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFilePrinterSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, and each step sets id before it searches, so after a break id
      // names the view that was not found.
      id = R.id.button_print;
      TextView buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.check_left;
      ImageView checkLeft = ViewBindings.findChildViewById(rootView, id);
      if (checkLeft == null) {
        break missingId;
      }

      id = R.id.check_right;
      ImageView checkRight = ViewBindings.findChildViewById(rootView, id);
      if (checkRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_char;
      LinearLayout layoutChar = ViewBindings.findChildViewById(rootView, id);
      if (layoutChar == null) {
        break missingId;
      }

      id = R.id.layout_insert;
      LinearLayout layoutInsert = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsert == null) {
        break missingId;
      }

      id = R.id.layout_left;
      RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_page_change;
      RelativeLayout layoutPageChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageChange == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_right;
      RelativeLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_set;
      LinearLayout layoutSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSet == null) {
        break missingId;
      }

      id = R.id.text_page_change;
      TextView textPageChange = ViewBindings.findChildViewById(rootView, id);
      if (textPageChange == null) {
        break missingId;
      }

      id = R.id.text_page_select;
      // findChildViewById is generic, so its result is cast to TextSpinnerView at this assignment
      // without an instanceof check; a different widget under text_page_select fails with
      // ClassCastException.
      TextSpinnerView textPageSelect = ViewBindings.findChildViewById(rootView, id);
      if (textPageSelect == null) {
        break missingId;
      }

      id = R.id.text_paper;
      TextView textPaper = ViewBindings.findChildViewById(rootView, id);
      if (textPaper == null) {
        break missingId;
      }

      id = R.id.text_paper_count;
      TextView textPaperCount = ViewBindings.findChildViewById(rootView, id);
      if (textPaperCount == null) {
        break missingId;
      }

      id = R.id.text_paper_num;
      TextView textPaperNum = ViewBindings.findChildViewById(rootView, id);
      if (textPaperNum == null) {
        break missingId;
      }

      id = R.id.text_paper_page;
      TextView textPaperPage = ViewBindings.findChildViewById(rootView, id);
      if (textPaperPage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast assumes the layout root
      // is a RelativeLayout.
      return new ActivityBaseFilePrinterSettingsBinding((RelativeLayout) rootView, buttonPrint,
          checkLeft, checkRight, layoutBottom, layoutChar, layoutInsert, layoutLeft,
          layoutPageChange, layoutParent, layoutRight, layoutSet, textPageChange, textPageSelect,
          textPaper, textPaperCount, textPaperNum, textPaperPage);
    }
    // getResourceName turns the id into its full package:type/entry name. If check_left and
    // layout_set are both missing, the sequence stops at check_left, and the message ends with
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
