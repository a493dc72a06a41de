/*
 * Binds one row of the error-book manager list to an item model. It sets the model's first
 * character into textOne, the name and number of the bean in the model's observable field into
 * textName and textNum, and the model's long-click command onto layoutParent. The dirty bits are
 * 0x1 for firstChar, 0x2 for the bean field, 0x4 for the model and 0x8 for invalidation. firstChar
 * and the bean field are registered as local fields 0 and 1, so their changes return through
 * onFieldChange. executeBindings tests masks that join a field's bit with 0x4 and 0x8, so a new
 * model or an invalidation refreshes the whole row, while a field change refreshes only that
 * field's views.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ErrorManagerItemBindingImpl extends ErrorManagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id, at slots 4 to 7; slots 0 to 3 hold the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.layout_normal, 4);
        sViewsWithIds.put(R.id.image_bg, 5);
        sViewsWithIds.put(R.id.image_delete, 6);
        sViewsWithIds.put(R.id.layout_add, 7);
    }

    public ErrorManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, which is the highest slot used (7) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ErrorManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 registration slots, one each for firstChar and the bean field; layoutParent is slot 0,
        // textOne slot 1, textName slot 2 and textNum slot 3.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutParent.setTag(null);
        this.textName.setTag(null);
        this.textNum.setTag(null);
        this.textOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 hits all three masks 0xd, 0xc and 0xe, so each view of the row is rebound.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the item model variable; any other id returns false.
        if (19 == variableId) {
            setErrorItemModel((cn.milalia.jj_print.ui.errorBook.model.ErrorBookItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorItemModel(@Nullable cn.milalia.jj_print.ui.errorBook.model.ErrorBookItemModel ErrorItemModel) {
        // Replacing the model sets bit 0x4, which all three masks contain, so every field is read
        // again from the new model.
        this.mErrorItemModel = ErrorItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is firstChar and slot 1 is the bean field; each sets only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorItemModelFirstChar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeErrorItemModelBookManagerBeanObservableField((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.ErrorBookManagerBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorItemModelFirstChar(androidx.databinding.ObservableField<java.lang.String> ErrorItemModelFirstChar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorItemModelBookManagerBeanObservableField(androidx.databinding.ObservableField<cn.milalia.jj_print.bean.ErrorBookManagerBean> ErrorItemModelBookManagerBeanObservableField, int fieldId) {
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
            // Copies and clears the bits under the lock so that a change arriving during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.bean.ErrorBookManagerBean errorItemModelBookManagerBeanObservableFieldGet = null;
        java.lang.String errorItemModelBookManagerBeanNumber = null;
        java.lang.String errorItemModelBookManagerBeanName = null;
        androidx.databinding.ObservableField<java.lang.String> errorItemModelFirstChar = null;
        androidx.databinding.ObservableField<cn.milalia.jj_print.bean.ErrorBookManagerBean> errorItemModelBookManagerBeanObservableField = null;
        java.lang.String errorItemModelFirstCharGet = null;
        cn.milalia.jj_print.ui.errorBook.model.ErrorBookItemModel errorItemModel = mErrorItemModel;
        cn.company.lib.binding.command.BindingCommand errorItemModelOnLongClick = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the first character changed, the model changed or the row
            // was invalidated. A bean-only change gives 0x2 & 0xd == 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (errorItemModel != null) {
                            // read errorItemModel.firstChar
                            errorItemModelFirstChar = errorItemModel.firstChar;
                        }
                        // Moves the listener to the current firstChar field; a null model passes
                        // null and clears slot 0.
                        updateRegistration(0, errorItemModelFirstChar);
                        // With a null model or a null field the text stays null, and textOne is
                        // set to null.
                        if (errorItemModelFirstChar != null) {
                            // read errorItemModel.firstChar.get()
                            errorItemModelFirstCharGet = errorItemModelFirstChar.get();
                        }
            }


            // 0xc is only the model bit and the invalidation bit, because onLongClick is a plain
            // field with no change listener.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (errorItemModel != null) {
                        // read errorItemModel.onLongClick
                        errorItemModelOnLongClick = errorItemModel.onLongClick;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (errorItemModel != null) {
                        // read errorItemModel.bookManagerBeanObservableField
                        errorItemModelBookManagerBeanObservableField = errorItemModel.bookManagerBeanObservableField;
                    }
                    // Moves slot 1's listener to the current bean field, so replacing the bean
                    // inside the field sets bit 0x2.
                    updateRegistration(1, errorItemModelBookManagerBeanObservableField);


                    if (errorItemModelBookManagerBeanObservableField != null) {
                        // read errorItemModel.bookManagerBeanObservableField.get()
                        errorItemModelBookManagerBeanObservableFieldGet = errorItemModelBookManagerBeanObservableField.get();
                    }


                    // A null bean leaves the name and the number null, which clears both texts.
                    if (errorItemModelBookManagerBeanObservableFieldGet != null) {
                        // read errorItemModel.bookManagerBeanObservableField.get().number
                        errorItemModelBookManagerBeanNumber = errorItemModelBookManagerBeanObservableFieldGet.getNumber();
                        // read errorItemModel.bookManagerBeanObservableField.get().name
                        errorItemModelBookManagerBeanName = errorItemModelBookManagerBeanObservableFieldGet.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Bound under the same mask as the read, so the command is never replaced with null by
            // a field change.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.layoutParent, errorItemModelOnLongClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The name and the number come from one bean read, so both texts are updated together
            // under 0xe.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, errorItemModelBookManagerBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNum, errorItemModelBookManagerBeanNumber);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask 0xd as the read, so textOne changes only when firstCharGet has
            // been read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, errorItemModelFirstCharGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorItemModel.firstChar
        flag 1 (0x2L): errorItemModel.bookManagerBeanObservableField
        flag 2 (0x4L): errorItemModel
        flag 3 (0x8L): null
    flag mapping end*/
}
