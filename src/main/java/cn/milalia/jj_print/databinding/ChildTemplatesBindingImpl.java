/*
 * Binds a template-history item model to its row views. The model's isCheck observable sets the
 * checked state of checkChoose, isShowChoose sets its visibility, and onClick is attached as the
 * click command of the inner LinearLayout. Model assignment and observable changes each OR a bit
 * into mDirtyFlags and request a rebind; executeBindings then takes the bits and updates only the
 * views they cover. Listener slots registered in executeBindings route later observable changes
 * back through onFieldChange.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ChildTemplatesBindingImpl extends ChildTemplatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_time, 3);
        sViewsWithIds.put(R.id.layout_tags, 4);
        sViewsWithIds.put(R.id.image_tag, 5);
    }
    // views
    @NonNull
    private final cn.milalia.jj_print.widget.ShadowLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ChildTemplatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, all read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChildTemplatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for isCheck, 1 for isShowChoose.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears tags only on the tag-mapped views (slots 0, 1, 2).
        this.checkChoose.setTag(null);
        this.mboundView0 = (cn.milalia.jj_print.widget.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the model once one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches masks 0xd, 0xe and 0xc, so every view update runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only from this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 39; any other id leaves the model unchanged and returns false.
        if (39 == variableId) {
            setItemTemplatesHisModel((cn.milalia.jj_print.ui.templates.model.TemplatesHistoryChildItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemTemplatesHisModel(@Nullable cn.milalia.jj_print.ui.templates.model.TemplatesHistoryChildItemModel ItemTemplatesHisModel) {
        this.mItemTemplatesHisModel = ItemTemplatesHisModel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so after a model swap all three view updates run and both
            // observable registrations move to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the listener slot; an unknown slot returns false, meaning no bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTemplatesHisModelIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemTemplatesHisModelIsShowChoose((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTemplatesHisModelIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> ItemTemplatesHisModelIsCheck, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is covered only by mask 0xd, so only setChecked runs for this
                    // change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTemplatesHisModelIsShowChoose(androidx.databinding.ObservableField<java.lang.Boolean> ItemTemplatesHisModelIsShowChoose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is covered only by mask 0xe, so only the visibility call runs for
                    // this change.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps changes made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemTemplatesHisModelIsCheckGet = false;
        cn.milalia.jj_print.ui.templates.model.TemplatesHistoryChildItemModel itemTemplatesHisModel = mItemTemplatesHisModel;
        androidx.databinding.ObservableField<java.lang.Boolean> itemTemplatesHisModelIsCheck1 = null;
        java.lang.Boolean itemTemplatesHisModelIsShowChooseGet = null;
        BindingCommand itemTemplatesHisModelOnClick = null;
        java.lang.Boolean itemTemplatesHisModelIsCheck = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemTemplatesHisModelIsShowChoose1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemTemplatesHisModel != null) {
                        // read itemTemplatesHisModel.isCheck
                        itemTemplatesHisModelIsCheck1 = itemTemplatesHisModel.isCheck;
                    }
                    // Re-registering each pass keeps slot 0 watching whichever isCheck observable
                    // the current model holds.
                    updateRegistration(0, itemTemplatesHisModelIsCheck1);


                    if (itemTemplatesHisModelIsCheck1 != null) {
                        // read itemTemplatesHisModel.isCheck.get()
                        itemTemplatesHisModelIsCheck = itemTemplatesHisModelIsCheck1.get();
                    }


                    // unbox itemTemplatesHisModel.isCheck.get(), null counts as false
                    itemTemplatesHisModelIsCheckGet = itemTemplatesHisModelIsCheck != null ? itemTemplatesHisModelIsCheck : false;
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    if (itemTemplatesHisModel != null) {
                        // read itemTemplatesHisModel.onClick
                        itemTemplatesHisModelOnClick = itemTemplatesHisModel.onClick;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemTemplatesHisModel != null) {
                        // read itemTemplatesHisModel.isShowChoose
                        itemTemplatesHisModelIsShowChoose1 = itemTemplatesHisModel.isShowChoose;
                    }
                    // Unlike isCheck, the isShowChoose value is not unboxed, so null reaches
                    // isVisible as null.
                    updateRegistration(1, itemTemplatesHisModelIsShowChoose1);


                    if (itemTemplatesHisModelIsShowChoose1 != null) {
                        // read itemTemplatesHisModel.isShowChoose.get()
                        itemTemplatesHisModelIsShowChooseGet = itemTemplatesHisModelIsShowChoose1.get();
                    }
            }
        }
        // Example: an isCheck change alone sets 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xe and 0x1
        // & 0xc are 0, so only this call runs.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkChoose, itemTemplatesHisModelIsCheckGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewAdapter.isVisible(this.checkChoose, itemTemplatesHisModelIsShowChooseGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null model passes a null command here.
            ViewAdapter.onClickCommand(this.mboundView1, itemTemplatesHisModelOnClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTemplatesHisModel.isCheck
        flag 1 (0x2L): itemTemplatesHisModel.isShowChoose
        flag 2 (0x4L): itemTemplatesHisModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
