/*
 * Declares the data-binding contract for the item_jingyou_similar_layout layout: one
 * HtmlScrollView reference plus a bindable JingyouSimilarItemModel variable, whose setter a
 * concrete subclass supplies. Every inflate and bind overload ends in a ViewDataBinding call that
 * carries this layout resource. The overloads without a component argument pass DataBindingUtil's
 * default component. The casts assume the library maps this layout to a subclass of this type.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarItemModel;
import cn.milalia.jj_print.widget.HtmlScrollView;

public abstract class ItemSimilarBinding extends ViewDataBinding {
  @NonNull
  public final HtmlScrollView layoutChild;

  /**
   * Read back by getItemSimilarModel; in the shown code only the subclass setter writes it.
   */
  @Bindable
  protected JingyouSimilarItemModel mItemSimilarModel;

  protected ItemSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlScrollView layoutChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChild = layoutChild;
  }

  public abstract void setItemSimilarModel(@Nullable JingyouSimilarItemModel itemSimilarModel);

  @Nullable
  public JingyouSimilarItemModel getItemSimilarModel() {
    return mItemSimilarModel;
  }

  /**
   * Unlike the view-binding inflate methods, attachToRoot is forwarded to the library, which does
   * the attaching to root itself.
   */
  @NonNull
  public static ItemSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @java.lang.Deprecated
  @NonNull
  public static ItemSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimilarBinding>inflateInternal(inflater, R.layout.item_jingyou_similar_layout, root, attachToRoot, component);
  }

  /**
   * Always inflates detached, with no parent to supply layout parameters.
   */
  @java.lang.Deprecated
  @NonNull
  public static ItemSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSimilarBinding>inflateInternal(inflater, R.layout.item_jingyou_similar_layout, null, false, component);
  }

  @NonNull
  public static ItemSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from item_jingyou_similar_layout, because the library resolves the binding
   * class for that layout id and the result is then cast to this type.
   */
  @java.lang.Deprecated
  @NonNull
  public static ItemSimilarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimilarBinding)bind(component, view, R.layout.item_jingyou_similar_layout);
  }
}
