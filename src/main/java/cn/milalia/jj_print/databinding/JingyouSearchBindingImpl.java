/*
 * Implements the search-result binding: it maps the inflated view tree into typed fields, records
 * what changed as dirty bits, and on each rebind pushes the model's commands, its empty-state flag
 * and its item list onto the views. Setters and observable callbacks only set bits and request a
 * rebind. executeBindings later snapshots and clears the bits under the same lock and updates only
 * the views whose inputs changed. The item list and the isEmptyShow field are watched through
 * local registrations 0 and 1, which are re-pointed whenever the model changes or a full rebind is
 * pending.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class JingyouSearchBindingImpl extends JingyouSearchBinding {

  /**
   * No included layouts are bound, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that take no bound values to slots 6 to 17 of the bindings array; slots 0 to
   * 5 hold the root and the views that do take bound values.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_top, 6);
    sViewsWithIds.put(R.id.layout_back, 7);
    sViewsWithIds.put(R.id.image_back, 8);
    sViewsWithIds.put(R.id.grid_top, 9);
    sViewsWithIds.put(R.id.text_title, 10);
    sViewsWithIds.put(R.id.image_search, 11);
    sViewsWithIds.put(R.id.layout_scroll, 12);
    sViewsWithIds.put(R.id.layout_bottom, 13);
    sViewsWithIds.put(R.id.layout_add, 14);
    sViewsWithIds.put(R.id.layout_match, 15);
    sViewsWithIds.put(R.id.image_empty, 16);
    sViewsWithIds.put(R.id.text_empty, 17);
  }
  /**
   * Root FrameLayout from slot 0; it is kept only so that its tag can be cleared.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * The 18 passed to mapBindings is the size of the bindings array, one slot for each indexed
   * view, 0 through 17.
   */
  public JingyouSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private JingyouSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of local observable registrations and matches ids 0 and 1 in
    // updateRegistration and onFieldChange. Each cast index must agree with the slot layout,
    // otherwise a view lands in the wrong field or the cast throws.
    super(bindingComponent, root, 2
        , (android.widget.GridView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    // Clears the tags on the slot 0 to 5 views now that mapBindings has placed them.
    this.imagePrint.setTag(null);
    this.layoutEmpty.setTag(null);
    this.layoutPrint.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textSimilar.setTag(null);
    this.viewPager.setTag(null);
    // Stores this binding on the root view so that it can be looked up later from that view.
    setRootTag(root);
    // Queues a full rebind so the views receive their initial values even if no variable is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them; every mask in executeBindings (0x1f,
        // 0x14, 0x1d, 0x16) contains 0x10, so every view update runs.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any leftover bit counts as pending, including one set by an observable after the last
        // executeBindings snapshot.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)   {
    boolean variableSet = true;
    // Ids 42 and 2 are the ids the two setters pass to notifyPropertyChanged. Any other id returns
    // false, and a value of the wrong type for a known id throws ClassCastException.
    if (42 == variableId) {
      setJingyouSearchModel((cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchModel) variable);
    }
    else if (2 == variableId) {
      setAdapter((cn.milalia.jj_print.ui.searchQuestions.adapter.JingyouSearchDetailsAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setJingyouSearchModel(@Nullable cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchModel JingyouSearchModel) {
    // Bit 0x4 is in masks 0x14, 0x1d and 0x16, so a new model makes the next rebind re-read every
    // command and re-register both observables of that model.
    this.mJingyouSearchModel = JingyouSearchModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  public void setAdapter(@Nullable cn.milalia.jj_print.ui.searchQuestions.adapter.JingyouSearchDetailsAdapter Adapter) {
    // Bit 0x8 appears only in mask 0x1d, so a new adapter re-runs only the ViewPager setAdapter
    // call and not the click or visibility bindings.
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for the item list, 1 for
    // isEmptyShow. Returning true makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeJingyouSearchModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchItemModel>) object, fieldId);
      case 1 :
        return onChangeJingyouSearchModelIsEmptyShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeJingyouSearchModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchItemModel> JingyouSearchModelObservableList, int fieldId) {
    // field id 0: the whole object changed
    if (fieldId == 0) {
      // Bit 0x1 is only in masks 0x1f and 0x1d, so a list change refreshes the pager binding
      // without touching the commands or the empty layout.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeJingyouSearchModelIsEmptyShow(androidx.databinding.ObservableField<java.lang.Boolean> JingyouSearchModelIsEmptyShow, int fieldId) {
    // Property ids other than 0 are ignored; only a whole-value change of isEmptyShow sets bit
    // 0x2, which refreshes the empty layout.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing inside the lock means a bit set while the bindings run is kept for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchModel jingyouSearchModel = mJingyouSearchModel;
    me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchItemModel> jingyouSearchModelItemBinding = null;
    cn.milalia.jj_print.ui.searchQuestions.adapter.JingyouSearchDetailsAdapter adapter = mAdapter;
    androidx.databinding.ObservableList<cn.milalia.jj_print.ui.searchQuestions.model.JingyouSearchItemModel> jingyouSearchModelObservableList = null;
    boolean jingyouSearchModelIsEmptyShowGet = false;
    cn.company.lib.binding.command.BindingCommand takePicAgainJingyouSearchModelTakePicAgainCommand = null;
    cn.company.lib.binding.command.BindingCommand jingyouSearchModelOnJumpSimilarAndroidxDatabindingViewDataBindingNull = null;
    cn.company.lib.binding.command.BindingCommand jingyouSearchModelOnPrintPreviewCommand = null;
    cn.company.lib.binding.command.BindingCommand<java.lang.Integer> jingyouSearchModelOnPageSelectedCommand = null;
    androidx.databinding.ObservableField<java.lang.Boolean> jingyouSearchModelIsEmptyShow = null;

    // 0x1f is the union of all five bits; when it misses, no reads happen and every local stays
    // null or false.
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x14 (model or rebind-all): the four commands are plain fields of the model, so they are
        // re-read only when the model itself is swapped.
        if ((dirtyFlags & 0x14L) != 0) {
                if (jingyouSearchModel != null) {
                    // read jingyouSearchModel.takePicAgain
                    takePicAgainJingyouSearchModelTakePicAgainCommand = jingyouSearchModel.takePicAgain;
                    // read jingyouSearchModel.onJumpSimilar
                    jingyouSearchModelOnJumpSimilarAndroidxDatabindingViewDataBindingNull = jingyouSearchModel.onJumpSimilar;
                    // read jingyouSearchModel.onPageSelectedCommand
                    jingyouSearchModelOnPageSelectedCommand = jingyouSearchModel.onPageSelectedCommand;
                    // read jingyouSearchModel.onPrintPreview
                    jingyouSearchModelOnPrintPreviewCommand = jingyouSearchModel.onPrintPreview;
                }
        }
            // 0x1d adds bits 0x8 and 0x1 to 0x14 because the pager call needs itemBinding, the
            // list and the adapter together. For example, setAdapter alone gives 0x8, and 0x8 &
            // 0x1d = 0x8, so the list is re-read and re-registered as well.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (jingyouSearchModel != null) {
                    // read jingyouSearchModel.itemBinding
                    jingyouSearchModelItemBinding = jingyouSearchModel.itemBinding;
                    // read jingyouSearchModel.observableList
                    jingyouSearchModelObservableList = jingyouSearchModel.getObservableList();
                }
                // Points registration 0 at the current list, or clears it when there is no model
                // or no list, so a replaced model's list stops triggering rebinds.
                updateRegistration(0, jingyouSearchModelObservableList);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (jingyouSearchModel != null) {
                    // read jingyouSearchModel.isEmptyShow
                    jingyouSearchModelIsEmptyShow = jingyouSearchModel.isEmptyShow;
                }
                // Registration 1 follows isEmptyShow the same way, so a later change to that field
                // sets bit 0x2 through onFieldChange.
                updateRegistration(1, jingyouSearchModelIsEmptyShow);


                if (jingyouSearchModelIsEmptyShow != null) {
                    // read jingyouSearchModel.isEmptyShow.get(); a null value counts as false
                    java.lang.Boolean isEmptyShowValue = jingyouSearchModelIsEmptyShow.get();
                    if (isEmptyShowValue != null) {
                        jingyouSearchModelIsEmptyShowGet = isEmptyShowValue;
                    }
                }
            }
    }
    // Uses the same mask 0x14 that read the commands; with a null model each view receives a null
    // command.
    if ((dirtyFlags & 0x14L) != 0) {

        cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imagePrint, takePicAgainJingyouSearchModelTakePicAgainCommand, false);
        cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutPrint, jingyouSearchModelOnPrintPreviewCommand, false);
        cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textSimilar, jingyouSearchModelOnJumpSimilarAndroidxDatabindingViewDataBindingNull, false);
        // Only the page-selected slot gets a command; the other two command arguments are passed
        // null.
        cn.company.lib.binding.viewadapter.viewpager.ScrollBindingAdapter.onScrollChangeCommand(this.viewPager, null, jingyouSearchModelOnPageSelectedCommand, null);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        // False is passed here when there is no model, no isEmptyShow field, or a null value
        // inside it.
        cn.company.lib.binding.viewadapter.view.ViewAdapter.isVisible(this.layoutEmpty, jingyouSearchModelIsEmptyShowGet);
    }
    if ((dirtyFlags & 0x1dL) != 0) {

        // The adapter field is passed as is, so it may be null while the model still supplies
        // itemBinding and the list.
        me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, jingyouSearchModelItemBinding, jingyouSearchModelObservableList, adapter, null);
    }
  }
  // bits: 0x1 observableList, 0x2 isEmptyShow, 0x4 model, 0x8 adapter, 0x10 rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
