/*
 * Declares the data-binding contract for one English word list item: three view fields plus two
 * bindable variables, an adapter and an item model. The setters are abstract, so a concrete
 * binding class fills the protected fields and schedules the rebind. The getters only return what
 * was last stored there. Every inflate and bind overload funnels into ViewDataBinding with this
 * layout id and the default binding component unless one is passed.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.adapter.EnglishMeanAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishItemModel;

public abstract class ItemEnglisListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutBase;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RecyclerView layoutCiyi;

  /**
   * Protected and bindable so the concrete setters can store the value and the getters below can
   * read it.
   */
  @Bindable
  protected EnglishMeanAdapter mAdapter;

  @Bindable
  protected EnglishItemModel mItemModel;

  protected ItemEnglisListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutBase, LinearLayout layoutCard, RecyclerView layoutCiyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBase = layoutBase;
    this.layoutCard = layoutCard;
    this.layoutCiyi = layoutCiyi;
  }

  /**
   * Abstract so the concrete binding can mark its own dirty state and request a rebind when the
   * adapter changes.
   */
  public abstract void setAdapter(@Nullable EnglishMeanAdapter adapter);

  @Nullable
  public EnglishMeanAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemModel(@Nullable EnglishItemModel itemModel);

  @Nullable
  public EnglishItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemEnglisListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnglisListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnglisListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; attaching
    // follows attachToRoot.
    return ViewDataBinding.<ItemEnglisListLayoutBinding>inflateInternal(inflater, R.layout.item_englis_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEnglisListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEnglisListLayoutBinding>inflateInternal(inflater, R.layout.item_englis_list_layout, null, false, component);
  }

  public static ItemEnglisListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnglisListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the binding produced for
    // that layout id is of this type.
    return (ItemEnglisListLayoutBinding)bind(component, view, R.layout.item_englis_list_layout);
  }
}
