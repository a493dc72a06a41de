/*
 * Binds layout_web_print_dialog, whose root is a ShadowLayout, to eight typed child views. These
 * are a print button, two check boxes, three LinearLayout rows, a left TextView and a StepperView.
 * Both inflate overloads inflate the layout and pass its root to bind, the only caller of the
 * private constructor. bind resolves the children one at a time in declaration order and builds
 * the binding only when all eight exist, so no public field is null afterwards.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ShadowLayout;
import cn.milalia.jj_print.widget.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWebPrintDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView buttonPrint;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final CheckBox checkCurrent;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutCurrent;

  @NonNull
  public final LinearLayout layoutPrintSet;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final StepperView textNum;

  private LayoutWebPrintDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView buttonPrint, @NonNull CheckBox checkAll, @NonNull CheckBox checkCurrent,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutCurrent,
      @NonNull LinearLayout layoutPrintSet, @NonNull TextView textLeft,
      @NonNull StepperView textNum) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.checkAll = checkAll;
    this.checkCurrent = checkCurrent;
    this.layoutAll = layoutAll;
    this.layoutCurrent = layoutCurrent;
    this.layoutPrintSet = layoutPrintSet;
    this.textLeft = textLeft;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebPrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it takes no layout params from one and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebPrintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params. When
    // attachToParent is true, addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_web_print_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebPrintDialogBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up, and each break leaves it on the failed id. So the
    // exception names the first missing view in this order: with check_all and text_num both
    // absent, the message names check_all.
    int id;
    missingId: {
      id = R.id.button_print;
      TextView buttonPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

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

      id = R.id.layout_all;
      LinearLayout layoutAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_current;
      LinearLayout layoutCurrent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }

      id = R.id.layout_print_set;
      LinearLayout layoutPrintSet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintSet == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_num;
      // text_num is cast to StepperView. If the layout puts another class under that id, the cast
      // throws ClassCastException instead of reaching the missing-id path.
      StepperView textNum = (StepperView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // rootView is cast to ShadowLayout, which the root of layout_web_print_dialog must be, or a
      // ClassCastException follows.
      return new LayoutWebPrintDialogBinding((ShadowLayout) rootView, buttonPrint, checkAll,
          checkCurrent, layoutAll, layoutCurrent, layoutPrintSet, textLeft, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
