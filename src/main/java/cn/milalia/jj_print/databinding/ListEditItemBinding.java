/*
 * Declares the typed view handle for one row of layout_list_edit_item. The public final fields
 * expose the row's images, containers and text, and the protected model field holds the row's
 * ListEditItemModel. The inflate and bind overloads pass R.layout.layout_list_edit_item to
 * ViewDataBinding and cast the result to this type. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.model.ListEditItemModel;

public abstract class ListEditItemBinding extends ViewDataBinding {
  public final ImageView imageBottom;

  public final ImageView imageLeft;

  public final RelativeLayout layoutParent;

  public final RelativeLayout layoutRight;

  public final LinearLayout layoutText;

  public final TextView textInput;

  /**
   * Written through the subclass's setListEidtItemModel, which also schedules a rebind; the getter
   * returns the value as stored.
   */
  protected ListEditItemModel mListEidtItemModel;

  /**
   * Stores views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass registers.
   */
  protected ListEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBottom, ImageView imageLeft, RelativeLayout layoutParent,
      RelativeLayout layoutRight, LinearLayout layoutText, TextView textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBottom = imageBottom;
    this.imageLeft = imageLeft;
    this.layoutParent = layoutParent;
    this.layoutRight = layoutRight;
    this.layoutText = layoutText;
    this.textInput = textInput;
  }

  public abstract void setListEidtItemModel(ListEditItemModel listEidtItemModel);

  public ListEditItemModel getListEidtItemModel() {
    return mListEidtItemModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row stays detached; with
   * true, it is added to root.
   */
  public static ListEditItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEditItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ListEditItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_list_edit_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches getRoot() itself.
   */
  public static ListEditItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEditItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ListEditItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_list_edit_item, null, false, component);
  }

  /**
   * Binds an existing row view; the cast holds only if the view was inflated from
   * layout_list_edit_item.
   */
  public static ListEditItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEditItemBinding bind(View view,
      Object component) {
    return (ListEditItemBinding)bind(component, view, R.layout.layout_list_edit_item);
  }
}
