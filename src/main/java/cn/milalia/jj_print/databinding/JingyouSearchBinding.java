/*
 * Declares the typed view handles and the two bindable variables (the model and the pager adapter)
 * for the activity_jingyou_search_result layout, plus the static entry points that turn that
 * layout into a binding. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, using DataBindingUtil's default component when
 * none is given. JingyouSearchBindingImpl supplies the setters and the update logic. Callers
 * inflate or bind first, then set the model and adapter, which the getters read back.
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
import cn.milalia.jj_print.ui.searchQuestions.adapter.JingyouSearchDetailsAdapter;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchModel;

public abstract class JingyouSearchBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridTop;

  @NonNull
  public final RelativeLayout imageBack;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView imagePrint;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutMatch;

  @NonNull
  public final RelativeLayout layoutPrint;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final ImageView textSimilar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set only through the abstract setAdapter; JingyouSearchBindingImpl passes it to the
   * ViewPager's collection adapter on rebind, so it may stay null.
   */
  @Bindable
  protected JingyouSearchDetailsAdapter mAdapter;

  /**
   * Null until setJingyouSearchModel runs; while it is null the implementation binds null
   * commands, a null list and a false empty flag.
   */
  @Bindable
  protected JingyouSearchModel mJingyouSearchModel;

  /**
   * Receives each view already located in the inflated layout, plus the number of observables the
   * subclass tracks (two in JingyouSearchBindingImpl); the argument order must match the order in
   * which the subclass casts its bindings array entries.
   */
  protected JingyouSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridTop, RelativeLayout imageBack, ImageView imageEmpty, TextView imagePrint,
      ImageView imageSearch, RelativeLayout layoutAdd, RelativeLayout layoutBack,
      LinearLayout layoutBottom, RelativeLayout layoutEmpty, RelativeLayout layoutMatch,
      RelativeLayout layoutPrint, NestedScrollView layoutScroll, LinearLayout layoutTop,
      TextView textEmpty, ImageView textSimilar, TextView textTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridTop = gridTop;
    this.imageBack = imageBack;
    this.imageEmpty = imageEmpty;
    this.imagePrint = imagePrint;
    this.imageSearch = imageSearch;
    this.layoutAdd = layoutAdd;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.layoutMatch = layoutMatch;
    this.layoutPrint = layoutPrint;
    this.layoutScroll = layoutScroll;
    this.layoutTop = layoutTop;
    this.textEmpty = textEmpty;
    this.textSimilar = textSimilar;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  public abstract void setJingyouSearchModel(@Nullable JingyouSearchModel jingyouSearchModel);

  public abstract void setAdapter(@Nullable JingyouSearchDetailsAdapter adapter);

  @Nullable
  public JingyouSearchDetailsAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public JingyouSearchModel getJingyouSearchModel() {
    return mJingyouSearchModel;
  }

  /**
   * The layout is added to root only when attachToRoot is true, following LayoutInflater; root may
   * be null.
   */
  @NonNull
  public static JingyouSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static JingyouSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate variants pass the component straight through with the same layout id,
   * so a layout change has to be made in every overload here.
   */
  @NonNull
  @Deprecated
  public static JingyouSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JingyouSearchBinding>inflateInternal(inflater, R.layout.activity_jingyou_search_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JingyouSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JingyouSearchBinding>inflateInternal(inflater, R.layout.activity_jingyou_search_result, null, false, component);
  }

  /**
   * Expects a view that was already inflated from activity_jingyou_search_result.
   */
  public static JingyouSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JingyouSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (JingyouSearchBinding)bind(component, view, R.layout.activity_jingyou_search_result);
  }
}
