/*
 * Declares the typed view holder for the item_information_list layout. It exposes a RecyclerView,
 * a TwinklingRefreshLayout, a check box, four RelativeLayouts, an ImageView and a TextView as
 * final fields. It also carries two bound variables, an InformationItemAdapter and an
 * InformationItemModel, whose setters a subclass implements. Its static inflate and bind methods
 * construct an instance for that layout through ViewDataBinding.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.information.adapter.InformationItemAdapter;
import cn.milalia.jj_print.ui.information.model.InformationItemModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ItemInformationListBinding extends ViewDataBinding {
  public final RecyclerView baseRecyclerView;

  public final CheckBox checkAll;

  public final RelativeLayout imageDelete;

  public final ImageView imageEmpty;

  public final RelativeLayout layoutBottom;

  public final RelativeLayout layoutCheck;

  public final RelativeLayout layoutEmpty;

  public final TwinklingRefreshLayout layoutRefresh;

  public final TextView textEmpty;

  /**
   * Both variables are protected so the implementing subclass can assign them in its setters; the
   * getters only return them and give null before a setter runs.
   */
  protected InformationItemAdapter mAdapter;

  protected InformationItemModel mListModel;

  /**
   * The views arrive already located in the inflated root; the constructor only stores them and
   * touches no view.
   */
  protected ItemInformationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView baseRecyclerView, CheckBox checkAll,
      RelativeLayout imageDelete, ImageView imageEmpty, RelativeLayout layoutBottom,
      RelativeLayout layoutCheck, RelativeLayout layoutEmpty,
      TwinklingRefreshLayout layoutRefresh, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecyclerView = baseRecyclerView;
    this.checkAll = checkAll;
    this.imageDelete = imageDelete;
    this.imageEmpty = imageEmpty;
    this.layoutBottom = layoutBottom;
    this.layoutCheck = layoutCheck;
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.textEmpty = textEmpty;
  }

  /**
   * Abstract, so the implementing subclass decides how a new adapter is stored and applied;
   * getAdapter returns whatever it assigned to mAdapter.
   */
  public abstract void setAdapter(InformationItemAdapter adapter);

  public InformationItemAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * As with the adapter, getListModel returns only what the subclass's setter stored in
   * mListModel.
   */
  public abstract void setListModel(InformationItemModel listModel);

  public InformationItemModel getListModel() {
    return mListModel;
  }

  public static ItemInformationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInformationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemInformationListBinding>inflateInternal(inflater, R.layout.item_information_list, root, attachToRoot, component);
  }

  public static ItemInformationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInformationListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemInformationListBinding>inflateInternal(inflater, R.layout.item_information_list, null, false, component);
  }

  public static ItemInformationListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInformationListBinding bind(View view, Object component) {
    // The layout id lets the base create the binding for a view inflated from
    // item_information_list, and the cast narrows the result to this type.
    return (ItemInformationListBinding)bind(component, view, R.layout.item_information_list);
  }
}
