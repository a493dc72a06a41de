/*
 * Binds the scroll container and the multi-image editor view into the activity's fields, and
 * routes debounced clicks on the print layout to the activity's onViewClicked. unbind undoes this.
 * The one-argument constructor searches the window's decor view, so the activity's content must
 * already be set when it runs. A missing view stops binding with an error that names the field or
 * method.
 */
package cn.milalia.jj_print.ui.image;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.image.widget.ImageMultipleEditor;

import butterknife.internal.Utils;

public class ImageMultiplePrintEditActivity_ViewBinding implements Unbinder {
  private ImageMultiplePrintEditActivity target;

  private View layoutPrintView;

  public ImageMultiplePrintEditActivity_ViewBinding(ImageMultiplePrintEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageMultiplePrintEditActivity_ViewBinding(final ImageMultiplePrintEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mImageMultipleEditor = Utils.findRequiredViewAsType(source, R.id.imageListEditor, "field 'mImageMultipleEditor'", ImageMultipleEditor.class);
    view = Utils.findRequiredView(source, R.id.layout_print, "method 'onViewClicked'");
    layoutPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageMultiplePrintEditActivity target = this.target;
    // A second unbind fails here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mImageMultipleEditor = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps it reachable.
    layoutPrintView.setOnClickListener(null);
    layoutPrintView = null;
  }

}
