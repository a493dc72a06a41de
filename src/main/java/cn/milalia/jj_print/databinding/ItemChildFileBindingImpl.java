/*
 * Concrete binding for the child file item, and the only binding here that evaluates expressions.
 * setItemChild stores the model and sets flag 0x8. The model's three ObservableFields (a FileBean,
 * isCheck and isShowChoose) are registered under local ids 0 to 2, so a later change sets flag
 * 0x1, 0x2 or 0x4 through onFieldChange. executeBindings takes a snapshot of the flags, clears
 * them, re-reads only the model parts whose flags are set, and pushes the values into the
 * checkbox, image, three text views and the click command on the base layout. invalidateAll sets
 * 0x10, which every mask includes, so it forces a full refresh.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChildFileBindingImpl extends ItemChildFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. All six slots come from the views that carry expressions, as
        // the casts in the private constructor show.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemChildFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 the root LinearLayout, 1 the checkbox, 2 the image, and 3 to 5 the
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChildFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of ObservableFields registered in executeBindings. Because layoutBase is
        // slot 0, the root itself is also one of the typed fields.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.checkChoose.setTag(null);
        this.imageView.setTag(null);
        this.layoutBase.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // After the bound views' tags are cleared, setRootTag records this binding on the root.
        setRootTag(root);
        // All bits are set, so the first pass reads every part of the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so one invalidation refreshes
                // every view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the same id that setItemChild passes to notifyPropertyChanged. Any other id
        // returns false.
        if (35 == variableId) {
            setItemChild((cn.milalia.jj_print.ui.docment.model.ItemChildFileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemChild(@Nullable cn.milalia.jj_print.ui.docment.model.ItemChildFileModel ItemChild) {
        // Nothing is evaluated yet. Flag 0x8 is part of all four masks, so the next pass re-reads
        // onClick and all three fields of the new model, and updateRegistration moves the
        // listeners from the old model's fields to the new ones.
        this.mItemChild = ItemChild;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells this binding's property listeners that itemChild changed, and then schedules the
        // rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the FileBean field, 1 is
        // isCheck and 2 is isShowChoose. Returning true is what triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChildObservableField((androidx.databinding.ObservableField<com.lib.readdoc.bean.FileBean>) object, fieldId);
            case 1 :
                return onChangeItemChildIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemChildIsShowChoose((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChildObservableField(androidx.databinding.ObservableField<com.lib.readdoc.bean.FileBean> ItemChildObservableField, int fieldId) {
        // fieldId 0 signals that the whole observable changed, for example through set(). Any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChildIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> ItemChildIsCheck, int fieldId) {
        // Same pattern as the FileBean field, but it sets bit 0x2, which only the checkbox's
        // checked state reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChildIsShowChoose(androidx.databinding.ObservableField<java.lang.Boolean> ItemChildIsShowChoose, int fieldId) {
        // Sets bit 0x4, which only the checkbox visibility reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemChildIsCheckGet = false;
        java.lang.Boolean itemChildIsCheckValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ItemChildIsCheck = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ItemChildIsShowChoose = null;
        java.lang.Boolean itemChildIsShowChooseGet = null;
        int itemChildObservableFieldGetResID = 0;
        java.lang.String itemChildObservableFieldGetTime = null;
        java.lang.String java_lang_StringItemChildObservableFieldGetSize = null;
        // The model is read once into a local, so a concurrent setItemChild only affects the next
        // pass.
        cn.milalia.jj_print.ui.docment.model.ItemChildFileModel itemChild = mItemChild;
        androidx.databinding.ObservableField<com.lib.readdoc.bean.FileBean> ItemChildObservableField = null;
        com.lib.readdoc.bean.FileBean ItemChildObservableFieldGet = null;
        java.lang.String java_lang_StringItemChildObservableFieldGetName = null;
        cn.company.lib.binding.command.BindingCommand itemChildOnClick = null;

        // 0x1f covers every flag; when none is set, nothing is read and every view keeps its
        // value.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setItemChild alone, dirtyFlags is 0x8, and 0x8 & 0x18 is nonzero, so
            // onClick is re-read.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (itemChild != null) {
                        // read itemChild.onClick
                        itemChildOnClick = itemChild.onClick;
                    }
            }
            // Mask 0x19 is 0x10, 0x8 and 0x1: invalidation, a new model, or a change to the
            // FileBean field.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemChild != null) {
                        // read itemChild.observableField
                        ItemChildObservableField = itemChild.observableField;
                    }
                    // This runs even when the field is null, so a null model drops the listener
                    // that the previous model's field still held.
                    updateRegistration(0, ItemChildObservableField);


                    if (ItemChildObservableField != null) {
                        // read itemChild.observableField.get()
                        ItemChildObservableFieldGet = ItemChildObservableField.get();
                    }


                    // With a null bean, the name, time and size stay null and resID stays 0, and
                    // the views receive exactly those values.
                    if (ItemChildObservableFieldGet != null) {
                        // read itemChild.observableField.get().getSize()
                        java_lang_StringItemChildObservableFieldGetSize = ItemChildObservableFieldGet.getSize();
                        // read itemChild.observableField.get().getTime()
                        itemChildObservableFieldGetTime = ItemChildObservableFieldGet.getTime();
                        // read itemChild.observableField.get().getResID()
                        itemChildObservableFieldGetResID = ItemChildObservableFieldGet.getResID();
                        // read itemChild.observableField.get().getName()
                        java_lang_StringItemChildObservableFieldGetName = ItemChildObservableFieldGet.getName();
                    }
            }
            // Mask 0x1a adds bit 0x2, so only isCheck changes, a new model or invalidation come
            // here.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (itemChild != null) {
                        // read itemChild.isCheck
                        ItemChildIsCheck = itemChild.isCheck;
                    }
                    // Keeps slot 1 pointing at the current model's isCheck, or clears the slot
                    // when that field is null.
                    updateRegistration(1, ItemChildIsCheck);


                    if (ItemChildIsCheck != null) {
                        // read itemChild.isCheck.get()
                        itemChildIsCheckValue = ItemChildIsCheck.get();
                    }
                    // a missing value counts as unchecked
                    itemChildIsCheckGet = itemChildIsCheckValue != null && itemChildIsCheckValue;
            }
            // Mask 0x1c adds bit 0x4 for isShowChoose.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (itemChild != null) {
                        // read itemChild.isShowChoose
                        ItemChildIsShowChoose = itemChild.isShowChoose;
                    }
                    // Keeps slot 2 pointing at the current model's isShowChoose, or clears the
                    // slot when that field is null.
                    updateRegistration(2, ItemChildIsShowChoose);


                    if (ItemChildIsShowChoose != null) {
                        // read itemChild.isShowChoose.get()
                        itemChildIsShowChooseGet = ItemChildIsShowChoose.get();
                    }
            }
        }
        // Example: a change to isCheck alone gives 0x2, which matches only 0x1a among the update
        // masks, so only the checked state is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkChoose, itemChildIsCheckGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // itemChildIsShowChooseGet is null when the model, its field, or the field's value is
            // null, and it is passed on unchanged.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.isVisible(this.checkChoose, itemChildIsShowChooseGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // These four setters share mask 0x19, so any change to the FileBean refreshes the
            // image and all three texts together.
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageView, itemChildObservableFieldGetResID, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java_lang_StringItemChildObservableFieldGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemChildObservableFieldGetTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, java_lang_StringItemChildObservableFieldGetSize);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model or null onClick passes a null command to onClickCommand.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutBase, itemChildOnClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemChild.observableField
        flag 1 (0x2L): itemChild.isCheck
        flag 2 (0x4L): itemChild.isShowChoose
        flag 3 (0x8L): itemChild
        flag 4 (0x10L): null
    flag mapping end*/
}
