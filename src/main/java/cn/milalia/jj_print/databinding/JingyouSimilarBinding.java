/*
 * Declares typed handles for the views of activity_jingyou_similar and the single bindable
 * similar-model variable, plus the static inflate and bind entry points. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and bind casts the result of
 * ViewDataBinding.bind. When no component is passed, DataBindingUtil's default component is used.
 * JingyouSimilarBindingImpl supplies setSimilarModel and the update logic.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarModel;

public abstract class JingyouSimilarBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridTop;

  @NonNull
  public final RelativeLayout imageBack;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setSimilarModel runs; the getter returns whatever value was set last.
   */
  @Bindable
  protected JingyouSimilarModel mSimilarModel;

  /**
   * The view arguments arrive in the order JingyouSimilarBindingImpl reads them from its bindings
   * array, and _localFieldCount is the number of observables that subclass watches, which is one.
   */
  protected JingyouSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridTop, RelativeLayout imageBack, ImageView imageSearch, RelativeLayout layoutBack,
      RelativeLayout layoutBottom, NestedScrollView layoutScroll, LinearLayout layoutTop,
      TextView textTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridTop = gridTop;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutScroll = layoutScroll;
    this.layoutTop = layoutTop;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  public abstract void setSimilarModel(@Nullable JingyouSimilarModel similarModel);

  @Nullable
  public JingyouSimilarModel getSimilarModel() {
    return mSimilarModel;
  }

  /**
   * The layout is attached to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static JingyouSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller has to add getRoot() to a hierarchy.
   */
  @NonNull
  public static JingyouSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated variants pass the component straight to inflateInternal together with
   * activity_jingyou_similar.
   */
  @NonNull
  @Deprecated
  public static JingyouSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JingyouSimilarBinding>inflateInternal(inflater, R.layout.activity_jingyou_similar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JingyouSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JingyouSimilarBinding>inflateInternal(inflater, R.layout.activity_jingyou_similar, null, false, component);
  }

  /**
   * Expects a view that was already inflated from activity_jingyou_similar.
   */
  public static JingyouSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JingyouSimilarBinding bind(@NonNull View view, @Nullable Object component) {
    return (JingyouSimilarBinding)bind(component, view, R.layout.activity_jingyou_similar);
  }
}
