/*
 * Binds VideoPlayActivity's fields to views under a root view, routes clicks on image_close to
 * onViewClicked, and reverses all of this in unbind. The one-argument constructor uses the
 * window's decor view as the root.
 */
package cn.milalia.jj_print.ui.photo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.AlbumsVideoView;
import cn.milalia.jj_print.widget.CircleProgress;

import butterknife.internal.Utils;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View imageCloseView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type.
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", AlbumsVideoView.class);
    // image_close is looked up once and serves both as the imageClose field, via castView, and as
    // the click target; the handler takes no arguments, so it ignores which view was clicked.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.checkPlay = Utils.findRequiredViewAsType(source, R.id.check_play, "field 'checkPlay'", CheckBox.class);
    target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", CircleProgress.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", FrameLayout.class);
  }

  /**
   * Nulling target first makes a second call throw; after that, all six fields are cleared and the
   * close button's listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlay = null;
    target.imageClose = null;
    target.checkPlay = null;
    target.searchProgress = null;
    target.layoutTop = null;
    target.layoutParent = null;

    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
