/*
 * Wires the edit activity's image view and its crop, rotation and grow buttons. The constructor
 * stores image_show in the activity and routes clicks on the three buttons to onViewClicked.
 * unbind clears the field and the listeners, and it throws if called a second time.
 */
package cn.milalia.jj_print.ui.print;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ImagePrintEditActivity_ViewBinding implements Unbinder {
  private ImagePrintEditActivity target;

  private View layoutCropView;

  private View layoutRotationView;

  private View layoutGrowView;

  /**
   * The decor view is the lookup root, so the content view must already be set.
   */
  public ImagePrintEditActivity_ViewBinding(ImagePrintEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePrintEditActivity_ViewBinding(final ImagePrintEditActivity target, View source) {
    this.target = target;

    target.imageShow = Utils.findRequiredViewAsType(source, R.id.image_show, "field 'imageShow'", ImageView.class);
    View view;
    // Each button view is kept only so unbind can detach its listener. Clicks pass through a
    // debouncing listener to the shared onViewClicked, which tells the buttons apart by id.
    view = Utils.findRequiredView(source, R.id.layout_crop, "method 'onViewClicked'");
    layoutCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rotation, "method 'onViewClicked'");
    layoutRotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_grow, "method 'onViewClicked'");
    layoutGrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImagePrintEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners lets the activity and its views be released after
    // unbind.
    target.imageShow = null;

    layoutCropView.setOnClickListener(null);
    layoutCropView = null;
    layoutRotationView.setOnClickListener(null);
    layoutRotationView = null;
    layoutGrowView.setOnClickListener(null);
    layoutGrowView = null;
  }
}
