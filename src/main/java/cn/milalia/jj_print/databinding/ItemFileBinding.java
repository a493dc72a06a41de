/*
 * Gives typed access to the views of the file list item layout and holds two bound variables, an
 * ItemFileModel and a FileChildAdapter. The views are an empty-state image, text and container, a
 * RecyclerView of child files and an import text. The variable setters are abstract so a subclass
 * can mark what changed and schedule a rebind. The factories mirror each other: overloads without
 * a component use DataBindingUtil's default component and delegate to deprecated overloads tied to
 * R.layout.item_file_list_layout.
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
import cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter;
import cn.milalia.jj_print.ui.docment.model.ItemFileModel;

public abstract class ItemFileBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RecyclerView layoutChildList;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textImport;

  /**
   * Adapter for the child RecyclerView; it is null until setAdapter is called.
   */
  @Nullable
  protected FileChildAdapter mAdapter;

  /**
   * Model whose observable members drive the views; it is null until set.
   */
  @Nullable
  protected ItemFileModel mItemtFileModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners in.
   */
  protected ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEmpty, RecyclerView layoutChildList, RelativeLayout layoutEmpty,
      TextView textEmpty, TextView textImport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEmpty = imageEmpty;
    this.layoutChildList = layoutChildList;
    this.layoutEmpty = layoutEmpty;
    this.textEmpty = textEmpty;
    this.textImport = textImport;
  }

  public abstract void setAdapter(@Nullable FileChildAdapter adapter);

  @Nullable
  public FileChildAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemtFileModel(@Nullable ItemFileModel itemtFileModel);

  @Nullable
  public ItemFileModel getItemtFileModel() {
    return mItemtFileModel;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so a true value with a null root is passed on as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_file_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_file_list_layout, null, false, component);
  }

  public static ItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_file_list_layout.
    return (ItemFileBinding)bind(component, view, R.layout.item_file_list_layout);
  }
}
