/*
 * Implements the similar-questions binding. It maps the inflated layout into typed fields, wires
 * the model's finish and print commands to two clickable views, and feeds the model's item list to
 * the ViewPager through BindingCollectionAdapters. setSimilarModel and the list observer only set
 * dirty bits and request a rebind. executeBindings reads and clears those bits under a lock and
 * updates only the affected views. The model's list is the one observable, tracked in registration
 * slot 0.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarModel;

import androidx.databinding.DataBindingComponent;

public class JingyouSimilarBindingImpl extends JingyouSimilarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 10 hold views located by id; slots 0 to 3 hold the root, imageBack, viewPager and
   * mboundView3, which are the views that take bound values.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_top, 4);
    sViewsWithIds.put(R.id.layout_back, 5);
    sViewsWithIds.put(R.id.grid_top, 6);
    sViewsWithIds.put(R.id.text_title, 7);
    sViewsWithIds.put(R.id.image_search, 8);
    sViewsWithIds.put(R.id.layout_scroll, 9);
    sViewsWithIds.put(R.id.layout_bottom, 10);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Clickable LinearLayout from slot 3 that receives the model's onPrintClick command; no public
   * field exposes it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView3;

  public JingyouSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array, slots 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private JingyouSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, because only the observable list is registered.
    super(bindingComponent, root, 1
        , (android.widget.GridView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    // Clears the tags of the slot 0 to 3 views once mapping is done.
    this.imageBack.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // Queues a full rebind so the views get their initial state without waiting for a setter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is inside both masks used below (0x7 and 0x6), so a full rebind updates both the
        // click commands and the pager.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)   {
    boolean variableSet = true;
    // 61 matches the id that setSimilarModel notifies with; any other id returns false.
    if (61 == variableId) {
      setSimilarModel((JingyouSimilarModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSimilarModel(@Nullable JingyouSimilarModel SimilarModel) {
    this.mSimilarModel = SimilarModel;
    synchronized(this) {
      // Bit 0x2 lies in both 0x6 and 0x7, so a new model refreshes the click commands and
      // re-registers that model's list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other localFieldId returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSimilarModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarItemModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSimilarModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarItemModel> SimilarModelObservableList, int fieldId) {
    // field id 0: the whole object changed
    if (fieldId == 0) {
      // Bit 0x1 is in mask 0x7 but not in 0x6. For example, flags 0x1 give 0x1 & 0x6 = 0, so a
      // list change rebinds only the pager and leaves the click commands alone.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot-and-clear under the lock keeps any bit raised during this pass for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarModel similarModel = mSimilarModel;
    me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarItemModel> similarModelItemBinding = null;
    cn.company.lib.binding.command.BindingCommand similarModelOnPrintClickAndroidxDatabindingViewDataBindingNull = null;
    cn.company.lib.binding.command.BindingCommand similarModelOnFinishCommand = null;
    androidx.databinding.ObservableList<cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarItemModel> similarModelObservableList = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // The commands are read only when the model changed or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
                if (similarModel != null) {
                    // read similarModel.onPrintClick
                    similarModelOnPrintClickAndroidxDatabindingViewDataBindingNull = similarModel.onPrintClick;
                    // read similarModel.onFinish
                    similarModelOnFinishCommand = similarModel.onFinish;
                }
        }
            // Uses the same mask 0x7 as the enclosing check, so this block runs whenever the outer
            // one does.
            if ((dirtyFlags & 0x7L) != 0) {
                if (similarModel != null) {
                    // read similarModel.observableList
                    similarModelObservableList = similarModel.observableList;
                    // read similarModel.itemBinding
                    similarModelItemBinding = similarModel.itemBinding;
                }
                // Moves the list observer to the current list, or clears it when the model or its
                // list is null.
                updateRegistration(0, similarModelObservableList);
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null model, both click views receive a null command.
        cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageBack, similarModelOnFinishCommand, false);
        cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, similarModelOnPrintClickAndroidxDatabindingViewDataBindingNull, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The adapter argument is null here, unlike the search screen, which passes its own
        // adapter.
        me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, similarModelItemBinding, similarModelObservableList, null, null);
    }
  }
  // bits: 0x1 observableList, 0x2 similarModel, 0x4 rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
