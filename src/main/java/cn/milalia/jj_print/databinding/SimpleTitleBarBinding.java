/*
 * Declares the typed binding for R.layout.simple_title_bar. It holds public final references to
 * the bar's three frames, three texts, top image, background layout and shadow view, plus a
 * SimpleTitleModel variable set by the subclass. The constructor takes views already found by the
 * subclass. The inflate and bind overloads without a component forward to the ones taking
 * DataBindingUtil's default component, which call ViewDataBinding's inflateInternal or bind with
 * the simple_title_bar layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.model.SimpleTitleModel;

public abstract class SimpleTitleBarBinding extends ViewDataBinding {
  public final FrameLayout fralaySimpleTitleBarCenter;

  public final FrameLayout fralaySimpleTitleBarLeft;

  public final FrameLayout fralaySimpleTitleBarRight;

  public final ImageView imageTop;

  public final RelativeLayout rellaySimpleTitleBarBackground;

  public final TextView tvSimpleTitleBarLeftText;

  public final TextView tvSimpleTitleBarRightText;

  public final TextView tvSimpleTitleBarTitle;

  public final View vSimpleTitleBarShadow;

  /**
   * Read back by getSimpleModel. The abstract setter below is how the subclass assigns it.
   */
  protected SimpleTitleModel mSimpleModel;

  protected SimpleTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fralaySimpleTitleBarCenter, FrameLayout fralaySimpleTitleBarLeft,
      FrameLayout fralaySimpleTitleBarRight, ImageView imageTop,
      RelativeLayout rellaySimpleTitleBarBackground, TextView tvSimpleTitleBarLeftText,
      TextView tvSimpleTitleBarRightText, TextView tvSimpleTitleBarTitle, View vSimpleTitleBarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fralaySimpleTitleBarCenter = fralaySimpleTitleBarCenter;
    this.fralaySimpleTitleBarLeft = fralaySimpleTitleBarLeft;
    this.fralaySimpleTitleBarRight = fralaySimpleTitleBarRight;
    this.imageTop = imageTop;
    this.rellaySimpleTitleBarBackground = rellaySimpleTitleBarBackground;
    this.tvSimpleTitleBarLeftText = tvSimpleTitleBarLeftText;
    this.tvSimpleTitleBarRightText = tvSimpleTitleBarRightText;
    this.tvSimpleTitleBarTitle = tvSimpleTitleBarTitle;
    this.vSimpleTitleBarShadow = vSimpleTitleBarShadow;
  }

  public abstract void setSimpleModel(SimpleTitleModel simpleModel);

  public SimpleTitleModel getSimpleModel() {
    return mSimpleModel;
  }

  /**
   * attachToRoot true adds the inflated title bar to root; false uses root, if any, only for
   * layout parameters.
   */
  public static SimpleTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static SimpleTitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads above call this with the default component, so it still does the
   * inflation.
   */
  @Deprecated
  public static SimpleTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SimpleTitleBarBinding>inflateInternal(inflater, R.layout.simple_title_bar, root, attachToRoot, component);
  }

  @Deprecated
  public static SimpleTitleBarBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SimpleTitleBarBinding>inflateInternal(inflater, R.layout.simple_title_bar, null, false, component);
  }

  public static SimpleTitleBarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleTitleBarBinding bind(View view, Object component) {
    // The cast assumes view is the root of an inflated simple_title_bar layout.
    return (SimpleTitleBarBinding)bind(component, view, R.layout.simple_title_bar);
  }
}
