/*
 * Links a ListEditModel's list, item binding, edit text and add command, plus a
 * ListEditItemAdapter, to the RecyclerView, the EditText and the add TextView. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and updates just the views whose masks they hit. Two observable
 * slots track the model's observableList (slot 0) and mEditInput (slot 1). A text watcher
 * installed on the first pass writes typed text back into mEditInput, so editItem is linked both
 * ways.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.templates.adapter.ListEditItemAdapter;
import cn.milalia.jj_print.ui.templates.model.ListEditItemModel;
import cn.milalia.jj_print.ui.templates.model.ListEditModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ListEditBindingImpl extends ListEditBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // writes the text typed into editItem back to listModel.mEditInput
  private InverseBindingListener editItemandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each edit through the watcher installed in executeBindings; when listModel or its
      // mEditInput is null, the typed text is dropped. Setting mEditInput fires slot 1, whose
      // rebind sets editItem's text again, and TextViewBindingAdapter.setText returns early when
      // the contents already match, so typing does not loop.
      java.lang.String editItemTextString = TextViewBindingAdapter.getTextString(editItem);
      cn.milalia.jj_print.ui.templates.model.ListEditModel listModel = mListModel;
      if (listModel != null) {
        androidx.databinding.ObservableField<java.lang.String> listModelMEditInput = listModel.mEditInput;
        if (listModelMEditInput != null) {
          listModelMEditInput.set(editItemTextString);
        }
      }
    }
  };

  /**
   * The root LinearLayout from bindings slot 0; it has no public field and is kept here only to
   * clear its tag.
   */
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks an observableList change, 0x2 an mEditInput change, 0x4 a new adapter, 0x8 a new
   * model and 0x10 a full refresh. The initial -1 sets every bit until the constructor's
   * invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps views that have an id but no binding expression to bindings slots 4 to 13; slots 0 to 3
    // hold the root and the three bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_top, 4);
    sViewsWithIds.put(R.id.image_left, 5);
    sViewsWithIds.put(R.id.text_title, 6);
    sViewsWithIds.put(R.id.text_save, 7);
    sViewsWithIds.put(R.id.layout_content, 8);
    sViewsWithIds.put(R.id.layout_list_content, 9);
    sViewsWithIds.put(R.id.layout_bottom, 10);
    sViewsWithIds.put(R.id.layout_input, 11);
    sViewsWithIds.put(R.id.text_input_num, 12);
    sViewsWithIds.put(R.id.layout_print, 13);
  }

  public ListEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 is the length of the bindings array, slots 0 through 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ListEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots later filled by updateRegistration.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (cn.milalia.jj_print.widget.ShadowLayout) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the tags on the bound views so they no longer carry the layout's binding markers once
    // they are mapped.
    this.editItem.setTag(null);
    this.layoutList.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textAdd.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x10 and schedules the first executeBindings pass, which installs the text
    // watcher and the layout manager.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x10 lies in every mask in executeBindings, so this alone
        // forces every view update.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 44 and 46 are the same ids that the two setters pass to notifyPropertyChanged; any other id
    // changes nothing and returns false.
    if (44 == variableId) {
      setListAdapter((ListEditItemAdapter) variable);
    }
    else if (46 == variableId) {
      setListModel((ListEditModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListAdapter(ListEditItemAdapter ListAdapter) {
    // 0x4 falls only inside mask 0x1d, so a new adapter re-runs setAdapter but leaves the edit
    // text and the click command alone.
    this.mListAdapter = ListAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setListModel(ListEditModel ListModel) {
    // 0x8 is in masks 0x1d, 0x1a and 0x18, so a new model refreshes the list, the edit text and
    // the add command, but not the one-time watcher and layout manager.
    this.mListModel = ListModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; any other slot returns false, so no
    // rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeListModelObservableList((ObservableList<ListEditItemModel>) object, fieldId);
      case 1 :
        return onChangeListModelMEditInput((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListModelObservableList(ObservableList<ListEditItemModel> ListModelObservableList, int fieldId) {
    // field id 0 covers any change of the observed object
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
        }
    return false;
  }
  private boolean onChangeListModelMEditInput(ObservableField<String> ListModelMEditInput, int fieldId) {
    // Same rule as for the list: only field id 0 counts, and it sets bit 0x2, which lies only in
    // mask 0x1a.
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
    synchronized(this) {
      // Bits are read and cleared under the lock, so a change that arrives while views are
      // updating sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.milalia.jj_print.ui.templates.adapter.ListEditItemAdapter listAdapter = mListAdapter;
    BindingCommand listModelOnAddOrChange = null;
    java.lang.String listModelMEditInputGet = null;
    ObservableList<ListEditItemModel> listModelObservableList = null;
    cn.milalia.jj_print.ui.templates.model.ListEditModel listModel = mListModel;
    ItemBinding listModelItemBinding = null;
    androidx.databinding.ObservableField<java.lang.String> listModelMEditInput = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x1dL) != 0) {
            // read listModel.observableList
            listModelObservableList = (listModel != null) ? listModel.observableList : null;
            // read listModel.itemBinding
            listModelItemBinding = (listModel != null) ? listModel.itemBinding : null;
            // Moves the slot 0 observer from the previous list to the current one; with a null
            // model, null is registered and list changes stop triggering rebinds.
            updateRegistration(0, listModelObservableList);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read listModel.mEditInput
            listModelMEditInput = (listModel != null) ? listModel.mEditInput : null;
            // Slot 1 follows the current mEditInput in the same way, so replacing the field or the
            // model changes which field's updates set bit 0x2.
            updateRegistration(1, listModelMEditInput);


            if (listModelMEditInput != null) {
                // read listModel.mEditInput.get()
                listModelMEditInputGet = listModelMEditInput.get();
            }
        }
        // Example: after setListModel only 0x8 is set, and 0x8 & 0x18 is nonzero, so the add
        // command is re-read; an edit-input change (0x2) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {

                if (listModel != null) {
                    // read listModel.onAddOrChange
                    listModelOnAddOrChange = listModel.onAddOrChange;
                }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // When the model or its mEditInput is null, listModelMEditInputGet stays null and null is
        // passed to setText.
        TextViewBindingAdapter.setText(this.editItem, listModelMEditInputGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only on a full refresh, so the watcher and the linear layout manager are set once
        // and not on every model change.
        TextViewBindingAdapter.setTextWatcher(this.editItem, null, null, null, editItemandroidTextAttrChanged);
        cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutList, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x1dL) != 0) {
        // Hands the model's item binding and list to the library together with the current
        // adapter; with a null model, both are null.
        BindingRecyclerViewAdapters.setAdapter(this.layoutList, listModelItemBinding, listModelObservableList, listAdapter, null, null, null);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Rebinds the add click to the model's onAddOrChange command, or to null when the model is
        // null.
        ViewAdapter.onClickCommand(this.textAdd, listModelOnAddOrChange, false);
    }
  }
}
