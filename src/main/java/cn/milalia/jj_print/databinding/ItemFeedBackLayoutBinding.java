/*
 * Exposes typed handles to the checkbox and image of the feedback list item layout, and holds the
 * FeedbackListItemModel that drives that layout. The abstract setter lets a subclass decide how a
 * new model refreshes the views. The inflate overloads that take no component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those deprecated
 * overloads call inflateInternal with R.layout.item_feed_back_layout. The bind overloads attach to
 * an already inflated view of that layout in the same way.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.problem.FeedbackListItemModel;

public abstract class ItemFeedBackLayoutBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkChoose;

  @NonNull
  public final ImageView image;

  /**
   * The last model handed to setFeedItemModel; it is null until set, and getFeedItemModel returns
   * it as is.
   */
  @Nullable
  protected FeedbackListItemModel mFeedItemModel;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the base class keeps listener registrations for.
   */
  protected ItemFeedBackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkChoose, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkChoose = checkChoose;
    this.image = image;
  }

  public abstract void setFeedItemModel(@Nullable FeedbackListItemModel feedItemModel);

  @Nullable
  public FeedbackListItemModel getFeedItemModel() {
    return mFeedItemModel;
  }

  @NonNull
  public static ItemFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_feed_back_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_feed_back_layout, null, false, component);
  }

  public static ItemFeedBackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type, so the view must come from item_feed_back_layout
    // for the cast to hold.
    return (ItemFeedBackLayoutBinding)bind(component, view, R.layout.item_feed_back_layout);
  }
}
