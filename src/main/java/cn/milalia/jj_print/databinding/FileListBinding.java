/*
 * Abstract binding for the activity_file_list layout, holding its radio group, its two radio
 * buttons and its view pager as public fields. The static bind and inflate entry points pass that
 * layout id to ViewDataBinding, either with the default component or with one given by the caller.
 * A subclass constructor passes the views in.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;

public abstract class FileListBinding extends ViewDataBinding {
  public final RadioButton checkLeft;

  public final RadioButton checkRight;

  public final RadioGroup layoutCenter;

  public final ViewPager viewPagerParent;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; it is passed on to the
   * base class.
   */
  protected FileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton checkLeft, RadioButton checkRight, RadioGroup layoutCenter,
      ViewPager viewPagerParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
    this.layoutCenter = layoutCenter;
    this.viewPagerParent = viewPagerParent;
  }

  public static FileListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FileListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The Object-typed component overloads are the ones that do the work; the default-component
   * overloads forward to them.
   */
  @Deprecated
  public static FileListBinding bind(View view, Object bindingComponent) {
    return (FileListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_file_list);
  }

  @Deprecated
  public static FileListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (FileListBinding)ViewDataBinding.<FileListBinding>inflateInternal(inflater, R.layout.activity_file_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params apply to the root.
   */
  public static FileListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (FileListBinding)ViewDataBinding.<FileListBinding>inflateInternal(inflater, R.layout.activity_file_list, null, false, bindingComponent);
  }
}
