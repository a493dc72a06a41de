/*
 * Holds direct references to thirteen views of the dialog_english_print_set layout, which is
 * rooted in a LinearLayout: four check boxes, three LinearLayout sections, four text views, a
 * RelativeLayout and a StepperView. Both inflate methods end in bind, which resolves every view
 * once in a fixed order and either returns a complete binding or throws. A binding is never built
 * with a view left unset, so callers can use the public fields without null checks.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.StepperView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnglishPrintSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the layout's button_print element must be that class or a
   * subclass, or bind fails at its cast.
   */
  @NonNull
  public final RelativeLayout buttonPrint;

  @NonNull
  public final CheckBox checkExample;

  @NonNull
  public final CheckBox checkSence;

  @NonNull
  public final CheckBox checkWord;

  @NonNull
  public final CheckBox checkYinbiao;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutCurrent;

  @NonNull
  public final LinearLayout layoutLimits;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textCurrent;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textNotify;

  /**
   * Named like the text fields but typed as StepperView; the layout's text_num element must be of
   * that class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final StepperView textNum;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the same order as the lookups there.
   */
  private DialogEnglishPrintSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonPrint, @NonNull CheckBox checkExample,
      @NonNull CheckBox checkSence, @NonNull CheckBox checkWord, @NonNull CheckBox checkYinbiao,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutCurrent,
      @NonNull LinearLayout layoutLimits, @NonNull TextView textAll, @NonNull TextView textCurrent,
      @NonNull TextView textLeft, @NonNull TextView textNotify, @NonNull StepperView textNum) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.checkExample = checkExample;
    this.checkSence = checkSence;
    this.checkWord = checkWord;
    this.checkYinbiao = checkYinbiao;
    this.layoutAll = layoutAll;
    this.layoutCurrent = layoutCurrent;
    this.layoutLimits = layoutLimits;
    this.textAll = textAll;
    this.textCurrent = textCurrent;
    this.textLeft = textLeft;
    this.textNotify = textNotify;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnglishPrintSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no container to be turned into
    // layout parameters, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnglishPrintSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root, and attaching is left to
    // the addView call so that bind runs on the same root either way. Passing attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_english_print_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnglishPrintSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so only one missing view is ever
      // reported. If both check_sence and text_num are absent, id still holds check_sence when the
      // block is left, and that is the name in the exception.
      id = R.id.button_print;
      RelativeLayout buttonPrint = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.check_example;
      CheckBox checkExample = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkExample == null) {
        break missingId;
      }

      id = R.id.check_sence;
      CheckBox checkSence = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkSence == null) {
        break missingId;
      }

      id = R.id.check_word;
      CheckBox checkWord = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkWord == null) {
        break missingId;
      }

      id = R.id.check_yinbiao;
      CheckBox checkYinbiao = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkYinbiao == null) {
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

      id = R.id.layout_limits;
      LinearLayout layoutLimits = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLimits == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_current;
      TextView textCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCurrent == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_notify;
      TextView textNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotify == null) {
        break missingId;
      }

      id = R.id.text_num;
      StepperView textNum = (StepperView) ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast requires a
      // LinearLayout root; otherwise a ClassCastException is thrown here instead of the
      // missing-view exception.
      return new DialogEnglishPrintSetBinding((LinearLayout) rootView, buttonPrint, checkExample,
          checkSence, checkWord, checkYinbiao, layoutAll, layoutCurrent, layoutLimits, textAll,
          textCurrent, textLeft, textNotify, textNum);
    }
    // getResourceName gives "package:type/entry", for example "cn.milalia.jj_print:id/text_num".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception with the full resource name in its message; it
    // never appears as a null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
