/*
 * Binding for HtmlScrollView: the constructor finds the four views by id in source, requires each
 * to be present and of the expected type, and stores them in the target's fields; unbind clears
 * them. ButterKnife.bind(this) in HtmlScrollView uses the view itself as the source.
 */
package cn.milalia.jj_print.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class HtmlScrollView_ViewBinding implements Unbinder {
  private HtmlScrollView target;

  @UiThread
  public HtmlScrollView_ViewBinding(HtmlScrollView target) {
    this(target, target);
  }

  @UiThread
  public HtmlScrollView_ViewBinding(HtmlScrollView target, View source) {
    this.target = target;

    target.textTimuContent = Utils.findRequiredViewAsType(source, R.id.text_timu_content, "field 'textTimuContent'", CommonWebView.class);
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", SawtoothView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", FrameLayout.class);
    target.layoutHscroll = Utils.findRequiredViewAsType(source, R.id.layout_hscroll, "field 'layoutHscroll'", ControlHScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlScrollView target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTimuContent = null;
    target.viewBg = null;
    target.layoutImage = null;
    target.layoutHscroll = null;
  }
}
