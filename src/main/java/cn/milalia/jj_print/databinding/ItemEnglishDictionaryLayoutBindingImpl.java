/*
 * Loads a dictionary item's cover image into its ImageView from the bean held in the model's
 * observableField, using the dirty-bit scheme shared by the other bindings. There are three bits:
 * 0x1 for a change of the observable field, 0x2 for a new model and 0x4 for a full invalidation.
 * The single mask 0x7 covers all three, so any of them reruns the one section, which rereads the
 * whole path from model to cover URL. The other views are only held as references and are not
 * written.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.image.ViewAdapter;

public class ItemEnglishDictionaryLayoutBindingImpl extends cn.milalia.jj_print.databinding.ItemEnglishDictionaryLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold views that have ids but no expression bound to them. Slot 1, the
        // image, is collected through its tag. mapBindings below walks 5 slots, which covers index
        // 4.
        sViewsWithIds.put(R.id.layout_base, 2);
        sViewsWithIds.put(R.id.layout_item_bg, 3);
        sViewsWithIds.put(R.id.text_name, 4);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ItemEnglishDictionaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEnglishDictionaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is used, for the single observable registered as id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the markers that mapBindings used to find the image and the root.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x4 is enough, because the one mask, 0x7, already includes it.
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
        // Id 36 is the only variable this layout accepts. Any other id returns false.
        if (36 == variableId) {
            setItemModel((cn.milalia.jj_print.ui.english.model.EnglishDictionaryItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(cn.milalia.jj_print.ui.english.model.EnglishDictionaryItemModel ItemModel) {
        // Bit 0x2 causes the observableField registration to move to the new model on the next
        // pass.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelObservableField((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.EnglishDictionaryBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelObservableField(androidx.databinding.ObservableField<cn.milalia.jj_print.bean.EnglishDictionaryBean> ItemModelObservableField, int fieldId) {
        // Only a change to the whole value, id 0, marks the field dirty. Any other id returns
        // false.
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
        // The flags are taken and cleared under the lock, so a change made during the pass raises
        // new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.english.model.EnglishDictionaryItemModel itemModel = mItemModel;
        java.lang.String itemModelObservableFieldGetCoverImg = null;
        cn.milalia.jj_print.bean.EnglishDictionaryBean itemModelObservableFieldGet = null;
        androidx.databinding.ObservableField<cn.milalia.jj_print.bean.EnglishDictionaryBean> itemModelObservableField = null;

        // Every flag falls inside 0x7, so a set(), a new model or invalidateAll each reread the
        // field and its cover URL.
        if ((dirtyFlags & 0x7L) != 0) {

                if (itemModel != null) {
                    // read itemModel.observableField
                    itemModelObservableField = itemModel.observableField;
                }
                // Registering with a null field removes the listener from the previous model's
                // field.
                updateRegistration(0, itemModelObservableField);


                if (itemModelObservableField != null) {
                    // read itemModel.observableField.get()
                    itemModelObservableFieldGet = itemModelObservableField.get();
                }


                // A null model, field or bean leaves the cover URL null, and that null is still
                // passed on to setImageUri.
                if (itemModelObservableFieldGet != null) {
                    // read itemModel.observableField.get().coverImg
                    itemModelObservableFieldGetCoverImg = itemModelObservableFieldGet.getCoverImg();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The cover URL is passed to the image adapter together with the int 0.
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.image, itemModelObservableFieldGetCoverImg, (int) 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.observableField
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
