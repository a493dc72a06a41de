/*
 * Binds imagePrint and routes clicks on the delete, edit and print layouts to onViewClicked. The
 * three clickable views are kept in fields so unbind can detach their listeners. Lookups start
 * from the window's decor view when no source view is given. A required view that is missing or of
 * the wrong type makes binding fail, and the description strings passed to the lookups name the
 * field or method in that error.
 */
package cn.milalia.jj_print.ui.print;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrintHistoryDetailsActivity_ViewBinding implements Unbinder {
  private PrintHistoryDetailsActivity target;

  private View layoutDeleteView;
  private View layoutEditView;
  private View layoutPrintView;

  public PrintHistoryDetailsActivity_ViewBinding(PrintHistoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintHistoryDetailsActivity_ViewBinding(final PrintHistoryDetailsActivity target,
      View source) {
    this.target = target;

    target.imagePrint = Utils.findRequiredViewAsType(source, R.id.image_print, "field 'imagePrint'", ImageView.class);
    layoutDeleteView = Utils.findRequiredView(source, R.id.layout_delete, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives before the previous click's handling has
    // finished, so a fast double tap runs onViewClicked once.
    layoutDeleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    layoutEditView = Utils.findRequiredView(source, R.id.layout_edit, "method 'onViewClicked'");
    layoutEditView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    layoutPrintView = Utils.findRequiredView(source, R.id.layout_print, "method 'onViewClicked'");
    layoutPrintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PrintHistoryDetailsActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePrint = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbind.
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
    layoutEditView.setOnClickListener(null);
    layoutEditView = null;
    layoutPrintView.setOnClickListener(null);
    layoutPrintView = null;
  }
}
