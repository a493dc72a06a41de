/*
 * Looks up the preview image and seven clickable views: print, final-text button, clear, back,
 * crop, rotation and grow. All of them send debounced clicks to the activity's single
 * onViewClicked, which must tell them apart by the clicked view. Each clickable view is kept in a
 * field only so that unbind can detach its listener. unbind also nulls the preview field and may
 * be called only once.
 */
package cn.milalia.jj_print.ui.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class ImagePrintEditActivity_ViewBinding implements Unbinder {
  private ImagePrintEditActivity target;

  private View layoutPrintView;

  private View viewTextFinalButtonView;

  private View imageBackClearView;

  private View backButtonView;

  private View layoutCropView;

  private View layoutRotationView;

  private View layoutGrowView;

  public ImagePrintEditActivity_ViewBinding(ImagePrintEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view here is required, so a layout without any one of these ids makes binding fail
   * instead of leaving a null field behind. The debounced listeners drop a click that arrives
   * while an earlier click is still being handled, so a double tap does not run an action twice.
   */
  public ImagePrintEditActivity_ViewBinding(final ImagePrintEditActivity target, View source) {
    this.target = target;

    target.imageShow = Utils.findRequiredViewAsType(source, R.id.image_show, "field 'imageShow'", ImageView.class);
    // One local is reused for each clickable view. Each view is stored in its own field before the
    // next lookup replaces the local.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_print, "method 'onViewClicked'");
    layoutPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTextFinalButton, "method 'onViewClicked'");
    viewTextFinalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back_clear, "method 'onViewClicked'");
    imageBackClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_crop, "method 'onViewClicked'");
    layoutCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rotation, "method 'onViewClicked'");
    layoutRotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_grow, "method 'onViewClicked'");
    layoutGrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the bindings in the order they were made: first the target reference, then the image
   * field, then each listener and view field.
   */
  @Override
  public void unbind() {
    ImagePrintEditActivity target = this.target;
    // this.target is cleared before the fields, so any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageShow = null;

    layoutPrintView.setOnClickListener(null);
    layoutPrintView = null;
    viewTextFinalButtonView.setOnClickListener(null);
    viewTextFinalButtonView = null;
    imageBackClearView.setOnClickListener(null);
    imageBackClearView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    layoutCropView.setOnClickListener(null);
    layoutCropView = null;
    layoutRotationView.setOnClickListener(null);
    layoutRotationView = null;
    layoutGrowView.setOnClickListener(null);
    layoutGrowView = null;
  }
}
