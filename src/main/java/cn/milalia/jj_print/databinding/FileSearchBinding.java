/*
 * Abstract binding for the activity_file_search layout: it exposes the search box, the empty-state
 * image, text and container, and the child-file list. It also holds the FileChildAdapter and the
 * FileSearchModel variables. The static bind and inflate methods pass the layout id to
 * ViewDataBinding. The abstract setters are filled in by FileSearchBindingImpl, which stores the
 * value, marks it dirty and requests a rebind.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.docment.model.FileSearchModel;

public abstract class FileSearchBinding extends ViewDataBinding {
  public final EditText editSearch;

  public final ImageView imageEmpty;

  public final RecyclerView layoutChildList;

  public final RelativeLayout layoutEmpty;

  public final TextView textEmpty;

  /**
   * Written by the subclass setters and read back by the getters and during binding passes; both
   * stay null until set.
   */
  protected cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter mAdapter;

  protected FileSearchModel mFileSearchModel;

  /**
   * The subclass passes these views in from its bindings array, in constructor order.
   */
  protected FileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, ImageView imageEmpty, RecyclerView layoutChildList,
      RelativeLayout layoutEmpty, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.imageEmpty = imageEmpty;
    this.layoutChildList = layoutChildList;
    this.layoutEmpty = layoutEmpty;
    this.textEmpty = textEmpty;
  }

  public static FileSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; the Object-component overload does the actual inflation.
   */
  public static FileSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileSearchBinding bind(View view, Object bindingComponent) {
    return (FileSearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_file_search);
  }

  @Deprecated
  public static FileSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // params.
    return (FileSearchBinding)ViewDataBinding.<FileSearchBinding>inflateInternal(inflater, R.layout.activity_file_search, root, attachToRoot, bindingComponent);
  }

  public static FileSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileSearchBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (FileSearchBinding)ViewDataBinding.<FileSearchBinding>inflateInternal(inflater, R.layout.activity_file_search, null, false, bindingComponent);
  }

  /**
   * Setting either variable schedules a rebind rather than updating the views right away.
   */
  public abstract void setAdapter(cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter Adapter);

  public abstract void setFileSearchModel(FileSearchModel FileSearchModel);

  /**
   * Returns the last adapter passed to setAdapter, or null.
   */
  public cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter getAdapter() {
    return mAdapter;
  }

  public FileSearchModel getFileSearchModel() {
    return mFileSearchModel;
  }
}
