/*
 * Shows a ListEditItemModel's listTextParams as two asset images and one text line. The model
 * setter and the single observable slot on listTextParams only set bits in mDirtyFlags.
 * executeBindings then snapshots the bits, re-reads the params and updates all three views
 * together. Every bit lies in mask 0x7, so any change, whether a new model or a new ListTextParams
 * value, refreshes the whole row.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.entity.listParams.ListTextParams;
import cn.milalia.jj_print.ui.templates.model.ListEditItemModel;

import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.image.ViewAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListEditItemBindingImpl extends ListEditItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a listTextParams change, 0x2 a new model and 0x4 a full refresh; the
   * constructor's invalidateAll replaces the initial -1 with 0x4.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // layout_right and layout_text have ids but no expressions and take slots 4 and 5; slot 0 is
    // the root layoutParent and slots 1 to 3 are the bound views.
    sViewsWithIds.put(R.id.layout_right, 4);
    sViewsWithIds.put(R.id.layout_text, 5);
  }

  public ListEditItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 is the length of the bindings array, slots 0 through 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observable slots; slot 0 watches listTextParams.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.imageBottom.setTag(null);
    this.imageLeft.setTag(null);
    this.layoutParent.setTag(null);
    this.textInput.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which pushes null image names and null text if no model has been
    // set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 45 is the id that setListEidtItemModel passes to notifyPropertyChanged; any other id returns
    // false and changes nothing.
    if (45 == variableId) {
      setListEidtItemModel((ListEditItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListEidtItemModel(ListEditItemModel ListEidtItemModel) {
    // Example: a new model sets 0x2, and 0x2 & 0x7 is nonzero, so the next pass re-registers slot
    // 0 on the new model's listTextParams and redraws the row.
    this.mListEidtItemModel = ListEidtItemModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other slot returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeListEidtItemModelListTextParams((ObservableField<ListTextParams>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListEidtItemModelListTextParams(ObservableField<ListTextParams> ListEidtItemModelListTextParams, int fieldId) {
    // field id 0 covers any change of the observed object
    if (fieldId == 0) {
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
    synchronized(this) {
      // Reading and clearing under the lock means a change that arrives during the pass sets new
      // bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String listTextParamsBottomImageName = null;
    java.lang.String listTextParamsLeftImageName = null;
    java.lang.String listTextParamsContent = null;
    cn.milalia.jj_print.ui.templates.model.ListEditItemModel listEidtItemModel = mListEidtItemModel;
    cn.milalia.jj_print.db.entity.listParams.ListTextParams listEidtItemModelListTextParamsGet = null;
    androidx.databinding.ObservableField<cn.milalia.jj_print.db.entity.listParams.ListTextParams> listEidtItemModelListTextParams = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x7L) != 0) {
            // read listEidtItemModel.listTextParams
            listEidtItemModelListTextParams = (listEidtItemModel != null) ? listEidtItemModel.listTextParams : null;
            // Moves the slot 0 observer to the current model's listTextParams, so calling set on
            // that field marks bit 0x1; a null model registers null.
            updateRegistration(0, listEidtItemModelListTextParams);


            if (listEidtItemModelListTextParams != null) {
                // read listEidtItemModel.listTextParams.get()
                listEidtItemModelListTextParamsGet = listEidtItemModelListTextParams.get();
            }


            // When the model, the field or its value is null, all three strings stay null and are
            // passed on as null.
            if (listEidtItemModelListTextParamsGet != null) {
                // read listEidtItemModel.listTextParams.get().bottomImageName
                listTextParamsBottomImageName = listEidtItemModelListTextParamsGet.getBottomImageName();
                // read listEidtItemModel.listTextParams.get().leftImageName
                listTextParamsLeftImageName = listEidtItemModelListTextParamsGet.getLeftImageName();
                // read listEidtItemModel.listTextParams.get().Content
                listTextParamsContent = listEidtItemModelListTextParamsGet.getContent();
            }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Image names go to the library's setImageAssets exactly as read from ListTextParams.
        ViewAdapter.setImageAssets(this.imageBottom, listTextParamsBottomImageName);
        ViewAdapter.setImageAssets(this.imageLeft, listTextParamsLeftImageName);
        TextViewBindingAdapter.setText(this.textInput, listTextParamsContent);
    }
  }
}
