/*
 * Declares the typed binding for the fragment_base_english_list layout. It holds references to a
 * TwinklingRefreshLayout, a RecyclerView, and the empty-state image, container and text. It also
 * holds two variables, adapter and englishMdoel, whose setters a subclass implements. The static
 * inflate overloads end in inflateInternal with this layout id, and the bind overloads end in the
 * base bind, using DataBindingUtil's default component when none is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.english.adapter.EnglishAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class FragmentBaseEnglishListBinding extends ViewDataBinding {
  /**
   * Written by the subclass setAdapter and returned unchanged by getAdapter.
   */
  protected EnglishAdapter mAdapter;

  /**
   * Written by the subclass setEnglishMdoel and returned unchanged by getEnglishMdoel.
   */
  protected EnglishModel mEnglishMdoel;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final TwinklingRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textEmpty;

  /**
   * Stores each view passed in by the subclass as a final public reference.
   */
  protected FragmentBaseEnglishListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageEmpty, RelativeLayout layoutEmpty,
      TwinklingRefreshLayout layoutRefresh, RecyclerView recyclerView, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.recyclerView = recyclerView;
    this.textEmpty = textEmpty;
  }

  /**
   * Implemented by the subclass; only that implementation decides what the adapter is bound to.
   */
  public abstract void setAdapter(@Nullable EnglishAdapter adapter);

  @Nullable
  public EnglishAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implemented by the subclass; only that implementation decides when views are refreshed.
   */
  public abstract void setEnglishMdoel(@Nullable EnglishModel englishMdoel);

  @Nullable
  public EnglishModel getEnglishMdoel() {
    return mEnglishMdoel;
  }

  @NonNull
  public static FragmentBaseEnglishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseEnglishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseEnglishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view unattached, so the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentBaseEnglishListBinding>inflateInternal(inflater, R.layout.fragment_base_english_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseEnglishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag through unchanged.
    return ViewDataBinding.<FragmentBaseEnglishListBinding>inflateInternal(inflater, R.layout.fragment_base_english_list, root, attachToRoot, component);
  }

  public static FragmentBaseEnglishListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseEnglishListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_base_english_list.
    return (FragmentBaseEnglishListBinding)bind(component, view, R.layout.fragment_base_english_list);
  }
}
