/*
 * Binds the print-history detail screen's views by id. It stores the required image view on the
 * activity and wires three clickable layouts (delete, edit, print) to the activity's single
 * onViewClicked handler. unbind must follow the constructor, and it works only once.
 */
package cn.milalia.jj_print.ui.labelEditor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class PrintHistoryDetailsActivity_ViewBinding implements Unbinder {
  private PrintHistoryDetailsActivity target;

  private View view7f0a024c;

  private View view7f0a0251;

  private View view7f0a028d;

  public PrintHistoryDetailsActivity_ViewBinding(PrintHistoryDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PrintHistoryDetailsActivity_ViewBinding(final PrintHistoryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.imagePrint = Utils.findRequiredViewAsType(source, R.id.image_print, "field 'imagePrint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_delete, "method 'onViewClicked'");
    view7f0a024c = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a fast double tap does not run delete or print twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit, "method 'onViewClicked'");
    view7f0a0251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_print, "method 'onViewClicked'");
    view7f0a028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrintHistoryDetailsActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePrint = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    view7f0a024c.setOnClickListener(null);
    view7f0a024c = null;
    view7f0a0251.setOnClickListener(null);
    view7f0a0251 = null;
    view7f0a028d.setOnClickListener(null);
    view7f0a028d = null;
  }
}
