/*
 * Supplies Android data binding with a mapper for a module whose layout and tag tables are empty.
 * No layout gives a binding here: getDataBinder returns null or throws, and getLayoutId returns 0.
 * Binding ids resolve only for id 0, as "_all". Real bindings come from the three dependency
 * mappers that collectDependencies returns.
 */
package com.company.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root view must carry a tag. Built empty, so get returns the default 0 for
   * every id and neither getDataBinder ever throws.
   */
  private static final SparseIntArray tagRequiredIds;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray(0);
    tagRequiredIds = sparseIntArray;
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {

    // Capacity 3 matches the three dependency mappers added below, one per binding library this
    // module uses.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0, the only entry in BrIds.
    return BrIds.brIds.get(id);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so no index error occurs.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so a non-null tag also reaches the null branch and yields 0.
    final Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class BrIds {
    static final SparseArray<String> brIds = new SparseArray<String>(2);
    static {
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
