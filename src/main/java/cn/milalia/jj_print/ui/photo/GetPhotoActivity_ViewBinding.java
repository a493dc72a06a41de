/*
 * Connects GetPhotoActivity's bound fields and its click handler to the views under a given root
 * view, and undoes all of it in unbind. The one-argument constructor uses the window's decor view
 * as that root. Each of the four buttons gets its own listener, but every listener forwards to the
 * same onViewClicked, which tells them apart by id.
 */
package cn.milalia.jj_print.ui.photo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import com.otaliastudios.cameraview.CameraView;

import butterknife.internal.Utils;

public class GetPhotoActivity_ViewBinding implements Unbinder {
  private GetPhotoActivity target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View imageCloseView;

  private View imageTakePicView;

  private View imageChooseView;

  private View imageVideoView;

  @UiThread
  public GetPhotoActivity_ViewBinding(GetPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPhotoActivity_ViewBinding(final GetPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or its view has another
    // type, so a layout change fails here and not later as a null field.
    target.checkLight = Utils.findRequiredViewAsType(source, R.id.check_light, "field 'checkLight'", CheckBox.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", CameraView.class);
    target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'imagePic'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    imageCloseView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one already handled, so a
    // quick double tap cannot, for example, call takePicture twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_take_pic, "method 'onViewClicked'");
    imageTakePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_choose, "method 'onViewClicked'");
    imageChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_video, "method 'onViewClicked'");
    imageVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, so a second call throws. It then nulls every bound field and removes all
   * four click listeners, so the views no longer refer to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkLight = null;
    target.photoView = null;
    target.imagePic = null;
    target.layoutTop = null;
    target.layoutBg = null;

    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    imageTakePicView.setOnClickListener(null);
    imageTakePicView = null;
    imageChooseView.setOnClickListener(null);
    imageChooseView = null;
    imageVideoView.setOnClickListener(null);
    imageVideoView = null;
  }
}
