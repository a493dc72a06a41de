/*
 * Wires the activity_gap_label layout to its data: it locates eleven view slots, including the top
 * and bottom included layouts, and keeps those two nested bindings in step with itself. A long of
 * dirty bits records pending work, set by invalidateAll and by changes reported from the nested
 * bindings. executeBindings clears the bits and flushes both nested bindings. Pending state,
 * lifecycle owner and invalidation are all forwarded to layoutTop and layoutBottom, so the three
 * refresh together. The one accepted variable, the PasterFragmentModel, is only stored;
 * executeBindings reads nothing from it.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;

public class GapLabelBindingImpl extends GapLabelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots in total: slot 0 is the root, and its included layouts layout_label_top and
    // layout_label_bottom fill slots 1 and 2 as nested bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_label_top", "layout_label_bottom"},
        new int[] {1, 2},
        new int[] { R.layout.layout_label_top,
            R.layout.layout_label_bottom});
    // Views found by id go to slots 3 to 10, matching the indexes cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_images, 3);
    sViewsWithIds.put(R.id.layout_image_list, 4);
    sViewsWithIds.put(R.id.image_choose_list, 5);
    sViewsWithIds.put(R.id.text_size, 6);
    sViewsWithIds.put(R.id.layout_scroll, 7);
    sViewsWithIds.put(R.id.layout_content, 8);
    sViewsWithIds.put(R.id.layout_add_new, 9);
    sViewsWithIds.put(R.id.text_add_label, 10);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public GapLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the eleven-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private GapLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 2 reserves local field ids 0 and 1, which onFieldChange maps to layoutTop and
    // layoutBottom.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.RelativeLayout) bindings[9]
        , (cn.milalia.jj_print.databinding.LayoutLabelBottomBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ScrollView) bindings[7]
        , (cn.milalia.jj_print.databinding.LayoutLabelTopBinding) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        );
    // Registers each included binding as contained in this one, so a rebind requested by a child
    // runs through this binding.
    setContainedBinding(this.layoutBottom);
    setContainedBinding(this.layoutTop);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag used to find the root during mapping, once the root has been stored.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so binding the same view again returns it instead of
    // creating another.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR-ed: bit 0x8 is set by no other path here and marks a full refresh,
        // while bits 0x1 and 0x2 come from the nested bindings.
        mDirtyFlags = 0x8L;
    }
    layoutTop.invalidateAll();
    layoutBottom.invalidateAll();
    // Schedules executeBindings rather than running it now, so several invalidations collapse into
    // one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included layout also counts, so false is returned only when all three
    // bindings are settled.
    if (layoutTop.hasPendingBindings()) {
        return true;
    }
    if (layoutBottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 43 is the only variable id handled; any other id leaves the binding untouched and returns
    // false, telling the caller it was not applied.
    if (43 == variableId) {
      setLabelPasterModel((cn.milalia.jj_print.ui.image.model.PasterFragmentModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabelPasterModel(@Nullable cn.milalia.jj_print.ui.image.model.PasterFragmentModel LabelPasterModel) {
    // No dirty bit is set and executeBindings reads nothing from the model; it is kept for
    // getLabelPasterModel.
    this.mLabelPasterModel = LabelPasterModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to both included layouts so anything they observe follows the same
    // lifecycle.
    layoutTop.setLifecycleOwner(lifecycleOwner);
    layoutBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the top include and 1 the bottom one; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutTop((cn.milalia.jj_print.databinding.LayoutLabelTopBinding) object, fieldId);
      case 1 :
        return onChangeLayoutBottom((cn.milalia.jj_print.databinding.LayoutLabelBottomBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutTop(LayoutLabelTopBinding LayoutTop, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
    // false and triggers no rebind here.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutBottom(LayoutLabelBottomBinding LayoutBottom, int fieldId) {
    // Same rule as the top include, recorded in bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // All bits are cleared at once because every pass does the same work: flushing both nested
      // bindings.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each included binding's pending work now, top first, then bottom.
    executeBindingsOn(layoutTop);
    executeBindingsOn(layoutBottom);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
