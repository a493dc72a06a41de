/*
 * Declares the typed view handle for the activity_list_edit layout. Each public final field holds
 * one view found in the inflated tree, and the two protected fields hold the adapter and model
 * that the layout's expressions read. The static inflate and bind overloads pass
 * R.layout.activity_list_edit to ViewDataBinding.inflateInternal or bind, then cast the result to
 * this type, so callers get a concrete subclass that implements the abstract setters. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variant that takes one.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.adapter.ListEditItemAdapter;
import cn.milalia.jj_print.ui.templates.model.ListEditModel;
import cn.milalia.jj_print.widget.ShadowLayout;

public abstract class ListEditBinding extends ViewDataBinding {
  public final EditText editItem;

  public final ImageView imageLeft;

  public final ShadowLayout layoutBottom;

  public final NestedScrollView layoutContent;

  public final LinearLayout layoutInput;

  public final RecyclerView layoutList;

  public final LinearLayout layoutListContent;

  public final RelativeLayout layoutPrint;

  public final RelativeLayout layoutTop;

  public final TextView textAdd;

  public final TextView textInputNum;

  public final TextView textSave;

  public final TextView textTitle;

  /**
   * Written only through the subclass's setListAdapter, which also marks the binding dirty;
   * getListAdapter returns the value as stored.
   */
  protected ListEditItemAdapter mListAdapter;

  protected ListEditModel mListModel;

  /**
   * Receives views the subclass has already located and keeps each in its field; _localFieldCount
   * tells ViewDataBinding how many observable registration slots the subclass will use.
   */
  protected ListEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editItem, ImageView imageLeft, ShadowLayout layoutBottom,
      NestedScrollView layoutContent, LinearLayout layoutInput, RecyclerView layoutList,
      LinearLayout layoutListContent, RelativeLayout layoutPrint, RelativeLayout layoutTop,
      TextView textAdd, TextView textInputNum, TextView textSave, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editItem = editItem;
    this.imageLeft = imageLeft;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutInput = layoutInput;
    this.layoutList = layoutList;
    this.layoutListContent = layoutListContent;
    this.layoutPrint = layoutPrint;
    this.layoutTop = layoutTop;
    this.textAdd = textAdd;
    this.textInputNum = textInputNum;
    this.textSave = textSave;
    this.textTitle = textTitle;
  }

  public abstract void setListAdapter(ListEditItemAdapter listAdapter);

  public ListEditItemAdapter getListAdapter() {
    return mListAdapter;
  }

  public abstract void setListModel(ListEditModel listModel);

  public ListEditModel getListModel() {
    return mListModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new tree stays detached;
   * with true, the tree is added to root.
   */
  public static ListEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ListEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  public static ListEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEditBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ListEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_edit, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated; the cast in the deprecated overload holds only
   * if that tree came from activity_list_edit.
   */
  public static ListEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEditBinding bind(View view,
      Object component) {
    return (ListEditBinding)bind(component, view, R.layout.activity_list_edit);
  }
}
