/*
 * Connects `SettingsAboutFragment` to its inflated layout. It assigns the three view fields and
 * routes clicks on five rows to `onViewClicked`. The constructor does all binding in one pass.
 * `unbind` undoes it and may be called only once. The row views are kept in fields only so
 * `unbind` can remove their listeners.
 */
package cn.milalia.jj_print.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class SettingsAboutFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in `unbind`, which is how a second `unbind` is detected.
   */
  private SettingsAboutFragment target;

  /**
   * References to the clickable rows, held only so their listeners can be detached later.
   */
  private View layoutLogView;

  private View layoutWeiboView;

  private View layoutWechatView;

  private View layoutJingjingView;

  private View layoutRedBookView;

  /**
   * Each lookup fails if the id is missing from `source` or has the wrong type. The quoted text
   * names the field or method for that error message.
   */
  @UiThread
  public SettingsAboutFragment_ViewBinding(final SettingsAboutFragment target, View source) {
    this.target = target;

    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    target.textXieyi = Utils.findRequiredViewAsType(source, R.id.text_xieyi, "field 'textXieyi'", TextView.class);
    View view;
    // `layout_log` is the only row that is both a field and a click target, so the found view is
    // cast and also gets a listener.
    view = Utils.findRequiredView(source, R.id.layout_log, "field 'layoutLog' and method 'onViewClicked'");
    target.layoutLog = Utils.castView(view, R.id.layout_log, "field 'layoutLog'", RelativeLayout.class);
    layoutLogView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining four rows have no fields, only click routing to the same method.
    view = Utils.findRequiredView(source, R.id.layout_weibo, "method 'onViewClicked'");
    layoutWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onViewClicked'");
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jingjing, "method 'onViewClicked'");
    layoutJingjingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_red_book, "method 'onViewClicked'");
    layoutRedBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling this twice throws `IllegalStateException`. It clears the fragment's view fields and
   * every row listener, so neither the views nor the listeners keep references to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsAboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textVersion = null;
    target.textXieyi = null;
    target.layoutLog = null;

    layoutLogView.setOnClickListener(null);
    layoutLogView = null;
    layoutWeiboView.setOnClickListener(null);
    layoutWeiboView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
    layoutJingjingView.setOnClickListener(null);
    layoutJingjingView = null;
    layoutRedBookView.setOnClickListener(null);
    layoutRedBookView = null;
  }
}
