/*
 * Declares the view fields and the two bindable variables, adapter and itemTemplatesModel, for the
 * templates-history list layout, and leaves the setters to a subclass that pushes them into the
 * views. The static inflate and bind factories all resolve to ViewDataBinding.inflateInternal or
 * bind with layout item_templates_history_base. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.adapter.TemplatesHistoryAdapter;
import cn.milalia.jj_print.ui.templates.model.TemplatesHistoryItemModel;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ItemHistoryTemplatesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RecyclerView layoutChildList;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final TextView textEmpty;

  // Read back by getAdapter; the subclass's setAdapter writes it and marks it dirty so the
  // RecyclerView is updated on the next pass.
  @Bindable
  protected TemplatesHistoryAdapter mAdapter;

  @Bindable
  protected TemplatesHistoryItemModel mItemTemplatesModel;

  // _localFieldCount is how many observable fields the subclass can register listeners for; the
  // four views are already found by the subclass before this runs.
  protected ItemHistoryTemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmpty, RecyclerView layoutChildList, RelativeLayout layoutEmpty,
      TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmpty = imageEmpty;
    this.layoutChildList = layoutChildList;
    this.layoutEmpty = layoutEmpty;
    this.textEmpty = textEmpty;
  }

  // Implementations store the value, which may be null, and schedule a rebind.
  public abstract void setAdapter(@Nullable TemplatesHistoryAdapter adapter);

  @Nullable
  public TemplatesHistoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemTemplatesModel(@Nullable TemplatesHistoryItemModel itemTemplatesModel);

  @Nullable
  public TemplatesHistoryItemModel getItemTemplatesModel() {
    return mItemTemplatesModel;
  }

  @NonNull
  public static ItemHistoryTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTemplatesBinding>inflateInternal(inflater, R.layout.item_templates_history_base, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemHistoryTemplatesBinding>inflateInternal(inflater, R.layout.item_templates_history_base, null, false, component);
  }

  public static ItemHistoryTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryTemplatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast succeeds only for a view
    // inflated from item_templates_history_base.
    return (ItemHistoryTemplatesBinding)bind(component, view, R.layout.item_templates_history_base);
  }
}
