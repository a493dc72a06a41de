/*
 * Looks up an ImageSelectActivity's views by resource id, stores them in its fields, and sends
 * clicks on the OK button and the cancel text to the activity's onViewClicked. Construction does
 * all the lookups and listener setup, and unbind reverses it once.
 */
package cn.milalia.jj_print.takePhoto.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageSelectActivity_ViewBinding implements Unbinder {
  private ImageSelectActivity target;

  private View buttonOkView;

  private View textCancelView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ImageSelectActivity_ViewBinding(ImageSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageSelectActivity_ViewBinding(final ImageSelectActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type.
    target.progressBarImageSelect = Utils.findRequiredViewAsType(source, R.id.progress_bar_image_select, "field 'progressBarImageSelect'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onViewClicked'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    // Kept so unbind can remove the listener after the target's field is nulled.
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The cancel text gets only a click handler, with no field on the target.
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageSelectActivity target = this.target;
    // Any unbind call after the first fails here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarImageSelect = null;
    target.buttonOk = null;
    target.layoutTitle = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
  }
}
