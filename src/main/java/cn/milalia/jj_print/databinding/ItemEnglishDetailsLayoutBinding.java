/*
 * Declares the data-binding contract for the English details item: two view fields, a meaning
 * adapter, an example adapter and a details item model as bindable variables. The setters are
 * abstract, so a concrete binding class stores each value and triggers the rebind. The getters
 * return only the last stored value, null until a setter has run. Inflation and binding go through
 * ViewDataBinding with this layout id, using the default binding component unless one is passed
 * in.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.adapter.EnglishExampleAdapter;
import cn.milalia.jj_print.ui.english.adapter.EnglishMeanAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishDetailsItemModel;

public abstract class ItemEnglishDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RecyclerView layoutExample;

  /**
   * Protected so a concrete subclass's setter can store the value that getAdapter returns.
   */
  @Bindable
  protected EnglishMeanAdapter mAdapter;

  /**
   * Kept apart from mAdapter, so the two lists in this layout can be fed by different adapter
   * types.
   */
  @Bindable
  protected EnglishExampleAdapter mExampleAdapter;

  @Bindable
  protected EnglishDetailsItemModel mItemModel;

  protected ItemEnglishDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutCard, RecyclerView layoutExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCard = layoutCard;
    this.layoutExample = layoutExample;
  }

  /**
   * Abstract: the concrete binding decides how a new adapter marks its views for rebinding.
   */
  public abstract void setAdapter(@Nullable EnglishMeanAdapter adapter);

  @Nullable
  public EnglishMeanAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setExampleAdapter(@Nullable EnglishExampleAdapter exampleAdapter);

  @Nullable
  public EnglishExampleAdapter getExampleAdapter() {
    return mExampleAdapter;
  }

  /**
   * Setting the model is what drives the bound values; before it runs, getItemModel returns null.
   */
  public abstract void setItemModel(@Nullable EnglishDetailsItemModel itemModel);

  @Nullable
  public EnglishDetailsItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemEnglishDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and neither a parent nor attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnglishDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnglishDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; attaching to root follows
    // attachToRoot.
    return ViewDataBinding.<ItemEnglishDetailsLayoutBinding>inflateInternal(inflater, R.layout.item_english_details_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEnglishDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEnglishDetailsLayoutBinding>inflateInternal(inflater, R.layout.item_english_details_layout, null, false, component);
  }

  public static ItemEnglishDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnglishDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the binding made for that
    // layout id has this type.
    return (ItemEnglishDetailsLayoutBinding)bind(component, view, R.layout.item_english_details_layout);
  }
}
