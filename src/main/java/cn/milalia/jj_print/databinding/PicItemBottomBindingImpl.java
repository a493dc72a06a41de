/*
 * Shows the name of the bottom item's bean in textAdd by following itemPicBottom, then its
 * observable bean field, then the bean, then the name. The observable field is registered as local
 * field 0, so replacing the bean marks bit 0x1 and triggers a rebind. Setting the model marks 0x2,
 * and invalidateAll marks 0x4. executeBindings takes and clears these bits under a lock and walks
 * the chain, stopping at the first null link.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PicItemBottomBindingImpl extends PicItemBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is mapped by id, to slot 2; slot 0 (the root layout) and slot 1 (textAdd)
        // are found through their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.image_top, 2);
    }

    public PicItemBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PicItemBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the ObservableField of the bean is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutBase.setTag(null);
        this.textAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with 0x4; since 0x4 & 0x7 is
                // non-zero, the next pass still reads the whole chain.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 37, so a caller setting variables generically can
        // see that a variable was ignored.
        boolean variableSet = true;
        // 37: itemPicBottom
        if (37 == variableId) {
            setItemPicBottom((cn.milalia.jj_print.ui.picture.model.PictureEditBottomItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPicBottom(@Nullable cn.milalia.jj_print.ui.picture.model.PictureEditBottomItemModel ItemPicBottom) {
        this.mItemPicBottom = ItemPicBottom;
        synchronized(this) {
            // Bit 0x2 is set under the lock shared with executeBindings, so a change made during a
            // pass in progress triggers another pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bean ObservableField registered in executeBindings; no other local
        // field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPicBottomPictureEditBottomBeanObservableField((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.PictureEditBottomBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPicBottomPictureEditBottomBeanObservableField(androidx.databinding.ObservableField<cn.milalia.jj_print.bean.PictureEditBottomBean> ItemPicBottomPictureEditBottomBeanObservableField, int fieldId) {
        // A field change reports id 0; any other id returns false and causes no rebind.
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
        // Taking and clearing the flags together means a change that arrives while the views are
        // updating is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.picture.model.PictureEditBottomItemModel itemPicBottom = mItemPicBottom;
        java.lang.String itemPicBottomPictureEditBottomBeanName = null;
        cn.milalia.jj_print.bean.PictureEditBottomBean itemPicBottomPictureEditBottomBeanObservableFieldGet = null;
        androidx.databinding.ObservableField<cn.milalia.jj_print.bean.PictureEditBottomBean> itemPicBottomPictureEditBottomBeanObservableField = null;

        // 0x7 covers all three bits, so a new model, a new bean, or a full invalidation all reread
        // the name.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the field stays null, and the registration below then drops
                // any earlier listener.
                if (itemPicBottom != null) {
                    // read itemPicBottom.pictureEditBottomBeanObservableField
                    itemPicBottomPictureEditBottomBeanObservableField = itemPicBottom.pictureEditBottomBeanObservableField;
                }
                // Moves the listener to the current model's field, so a later set on that field
                // calls onFieldChange and marks bit 0x1.
                updateRegistration(0, itemPicBottomPictureEditBottomBeanObservableField);


                // An empty field gives a null bean, which leaves the name null.
                if (itemPicBottomPictureEditBottomBeanObservableField != null) {
                    // read itemPicBottom.pictureEditBottomBeanObservableField.get()
                    itemPicBottomPictureEditBottomBeanObservableFieldGet = ((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.PictureEditBottomBean>) itemPicBottomPictureEditBottomBeanObservableField).get();
                }


                // The name stays null if any link in the chain is null, and that null is what gets
                // passed to setText.
                if (itemPicBottomPictureEditBottomBeanObservableFieldGet != null) {
                    // read itemPicBottom.pictureEditBottomBeanObservableField.get().name
                    itemPicBottomPictureEditBottomBeanName = itemPicBottomPictureEditBottomBeanObservableFieldGet.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on the same condition as the read above, so the text always matches the name
            // just computed.
            TextViewBindingAdapter.setText(this.textAdd, itemPicBottomPictureEditBottomBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPicBottom.pictureEditBottomBeanObservableField
        flag 1 (0x2L): itemPicBottom
        flag 2 (0x4L): null
    flag mapping end*/
}
