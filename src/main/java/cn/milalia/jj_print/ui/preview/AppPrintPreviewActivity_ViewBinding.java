/*
 * Connects the preview activity's layout to its fields and clicks. The constructor looks up five
 * views and the print button and stores them in the activity. It sends clicks on the print button
 * and on layout_left to onViewClicked. unbind undoes all of this once, and a second call throws.
 */
package cn.milalia.jj_print.ui.preview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AppPrintPreviewActivity_ViewBinding implements Unbinder {
  private AppPrintPreviewActivity target;

  private View buttonPrintView;

  private View layoutLeftView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public AppPrintPreviewActivity_ViewBinding(AppPrintPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppPrintPreviewActivity_ViewBinding(final AppPrintPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.imagePreview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'imagePreview'", ImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", FrameLayout.class);
    target.textPaperNum = Utils.findRequiredViewAsType(source, R.id.text_paper_num, "field 'textPaperNum'", TextView.class);
    target.textPrintFangxiang = Utils.findRequiredViewAsType(source, R.id.text_print_fangxiang, "field 'textPrintFangxiang'", TextView.class);
    target.textPrintNum = Utils.findRequiredViewAsType(source, R.id.text_print_num, "field 'textPrintNum'", TextView.class);
    View view;
    // Found once and kept in buttonPrintView so unbind can remove its listener; the cast stores it
    // as the activity's Button field.
    view = Utils.findRequiredView(source, R.id.button_print, "field 'buttonPrint' and method 'onViewClicked'");
    target.buttonPrint = Utils.castView(view, R.id.button_print, "field 'buttonPrint'", Button.class);
    buttonPrintView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_left only gets the click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppPrintPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePreview = null;
    target.layoutImage = null;
    target.textPaperNum = null;
    target.textPrintFangxiang = null;
    target.textPrintNum = null;
    target.buttonPrint = null;

    // Removing the listeners drops the reference each one holds to the activity.
    buttonPrintView.setOnClickListener(null);
    buttonPrintView = null;
    layoutLeftView.setOnClickListener(null);
    layoutLeftView = null;
  }
}
