/*
 * Wires a print-settings screen's views to its fields and click handling. The constructors find
 * each view in the window or given root. Clickable views get a listener that forwards to one
 * shared onViewClicked. unbind nulls the fields and drops those listeners. The extra view fields
 * keep hold of clickable views so unbind can still reach the two that have no field on the
 * activity.
 */
package cn.milalia.jj_print.ui.docment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.TextSpinnerView;

import butterknife.internal.Utils;

public class BaseFilePrinterSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private BaseFilePrinterSettingsActivity target;

  /**
   * Holds the view itself, not the activity field, so its listener can be removed even if the
   * activity later reassigns layoutChar.
   */
  private View viewLayoutChar;

  private View viewLayoutSet;

  private View viewButtonPrint;

  private View viewLayoutRight;

  private View viewTextPageSelect;

  private View viewLayoutInsert;

  private View viewLayoutLeft;

  public BaseFilePrinterSettingsActivity_ViewBinding(
      BaseFilePrinterSettingsActivity target) {
    // Binds against the whole window, so the activity's content must already be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BaseFilePrinterSettingsActivity_ViewBinding(
      final BaseFilePrinterSettingsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, then cast for the field and kept
    // for the listener.
    View view;
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.checkLeft = Utils.findRequiredViewAsType(source, R.id.check_left, "field 'checkLeft'", ImageView.class);
    target.textPageChange = Utils.findRequiredViewAsType(source, R.id.text_page_change, "field 'textPageChange'", TextView.class);
    target.checkRight = Utils.findRequiredViewAsType(source, R.id.check_right, "field 'checkRight'", ImageView.class);
    target.textPaperNum = Utils.findRequiredViewAsType(source, R.id.text_paper_num, "field 'textPaperNum'", TextView.class);
    // The description text is only used in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_char, "field 'layoutChar' and method 'onViewClicked'");
    target.layoutChar = Utils.castView(view, R.id.layout_char, "field 'layoutChar'", LinearLayout.class);
    viewLayoutChar = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled, so a fast double tap runs onViewClicked once; the handler gets the clicked view and
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set, "field 'layoutSet' and method 'onViewClicked'");
    target.layoutSet = Utils.castView(view, R.id.layout_set, "field 'layoutSet'", LinearLayout.class);
    viewLayoutSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_print, "field 'buttonPrint' and method 'onViewClicked'");
    target.buttonPrint = Utils.castView(view, R.id.button_print, "field 'buttonPrint'", TextView.class);
    viewButtonPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get a field but no listener.
    target.textPaperPage = Utils.findRequiredViewAsType(source, R.id.text_paper_page, "field 'textPaperPage'", TextView.class);
    target.textPaperCount = Utils.findRequiredViewAsType(source, R.id.text_paper_count, "field 'textPaperCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_page_select, "field 'textPageSelect' and method 'onViewClicked'");
    target.textPageSelect = Utils.castView(view, R.id.text_page_select, "field 'textPageSelect'", TextSpinnerView.class);
    viewTextPageSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_insert, "field 'layoutInsert' and method 'onViewClicked'");
    target.layoutInsert = Utils.castView(view, R.id.layout_insert, "field 'layoutInsert'", LinearLayout.class);
    viewLayoutInsert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_left and layout_right only forward clicks; the activity has no field for them, so
    // these kept references are the sole handle for unbinding.
    view = Utils.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    viewLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    viewLayoutRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseFilePrinterSettingsActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.checkLeft = null;
    target.textPageChange = null;
    target.checkRight = null;
    target.textPaperNum = null;
    target.layoutChar = null;
    target.layoutSet = null;
    target.buttonPrint = null;
    target.textPaperPage = null;
    target.textPaperCount = null;
    target.textPageSelect = null;
    target.layoutBottom = null;
    target.layoutInsert = null;

    // Listeners are removed because each one refers to the activity through target; leaving them
    // would keep the activity reachable from views that outlive it.
    viewLayoutChar.setOnClickListener(null);
    viewLayoutChar = null;
    viewLayoutSet.setOnClickListener(null);
    viewLayoutSet = null;
    viewButtonPrint.setOnClickListener(null);
    viewButtonPrint = null;
    viewTextPageSelect.setOnClickListener(null);
    viewTextPageSelect = null;
    viewLayoutInsert.setOnClickListener(null);
    viewLayoutInsert = null;
    viewLayoutLeft.setOnClickListener(null);
    viewLayoutLeft = null;
    viewLayoutRight.setOnClickListener(null);
    viewLayoutRight = null;
  }
}
