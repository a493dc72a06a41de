/*
 * Binds the four views of the OCRPictureActivity layout to its fields and routes the close,
 * capture and gallery buttons to its onViewClicked handler. A missing or mistyped view makes
 * construction throw. unbind clears the fields and detaches the three listeners, and it may run
 * only once.
 */
package cn.milalia.jj_print.ui.ocr;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import com.otaliastudios.cameraview.CameraView;

import butterknife.internal.Utils;

public class OCRPictureActivity_ViewBinding implements Unbinder {
  private OCRPictureActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners; the activity has no field
   * for them.
   */
  private View viewImageClose;

  private View viewImageTakePic;

  private View viewImageChoose;

  public OCRPictureActivity_ViewBinding(OCRPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OCRPictureActivity_ViewBinding(final OCRPictureActivity target, View source) {
    this.target = target;

    View view;
    target.checkLight = Utils.findRequiredViewAsType(source, R.id.check_light, "field 'checkLight'", CheckBox.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", CameraView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    // These three views have no activity field, so each is looked up only to attach a debounced
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_take_pic, "method 'onViewClicked'");
    viewImageTakePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_choose, "method 'onViewClicked'");
    viewImageChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OCRPictureActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkLight = null;
    target.photoView = null;
    target.layoutTop = null;
    target.layoutBg = null;

    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewImageTakePic.setOnClickListener(null);
    viewImageTakePic = null;
    viewImageChoose.setOnClickListener(null);
    viewImageChoose = null;
  }
}
