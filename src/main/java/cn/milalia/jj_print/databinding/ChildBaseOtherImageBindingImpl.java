/*
 * Binds one list item's model to its row views. The model's isCheck observable drives the checked
 * state of checkChoose, isShowChoose drives its visibility, and the model's onClick command is
 * attached to the inner LinearLayout. Setting the model, or a change in either observable, ORs a
 * bit into mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits
 * and refreshes only the views whose inputs changed. Observable changes arrive through
 * onFieldChange, keyed by the listener slot that executeBindings registered with
 * updateRegistration, so neither observable can report a change before a model has been set and
 * bound once.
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

public class ChildBaseOtherImageBindingImpl extends ChildBaseOtherImageBinding {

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

    public ChildBaseOtherImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array, one slot for each view index 0 to 5 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChildBaseOtherImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable listener slots, matching updateRegistration slots 0
        // and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views taken by tag (indexes 0 to 2) are reset here; the id-mapped views at 3 to
        // 5 keep their tags.
        this.checkChoose.setTag(null);
        this.mboundView0 = (cn.milalia.jj_print.widget.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full pass; without it no model value reaches the views until a setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches every mask used in executeBindings
                // (0xd, 0xe, 0xc), so all three view updates run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding holds; for any other id nothing is stored and
        // false tells the caller the variable was not taken.
        if (1 == variableId) {
            setBaseOtherImageItemChildModel((cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemChildModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseOtherImageItemChildModel(@Nullable cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemChildModel BaseOtherImageItemChildModel) {
        this.mBaseOtherImageItemChildModel = BaseOtherImageItemChildModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so a new model rereads isCheck, isShowChoose and
            // onClick and re-registers both observables. Example: flags 0x4 give 0x4 & 0xd, 0x4 &
            // 0xe and 0x4 & 0xc all nonzero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isCheck, 1 for isShowChoose.
        // A true result reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseOtherImageItemChildModelIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBaseOtherImageItemChildModelIsShowChoose((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseOtherImageItemChildModelIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> BaseOtherImageItemChildModelIsCheck, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only in mask 0xd, so a change of isCheck redoes just the
                    // checked state and leaves visibility and the click command alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseOtherImageItemChildModelIsShowChoose(androidx.databinding.ObservableField<java.lang.Boolean> BaseOtherImageItemChildModelIsShowChoose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0xe, so only the checkbox visibility is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the setters use, so a change landing
        // during this pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean baseOtherImageItemChildModelIsCheck = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseOtherImageItemChildModelIsCheck1 = null;
        boolean baseOtherImageItemChildModelIsCheckGet = false;
        BindingCommand baseOtherImageItemChildModelOnClick = null;
        java.lang.Boolean baseOtherImageItemChildModelIsShowChooseGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseOtherImageItemChildModelIsShowChoose1 = null;
        cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemChildModel baseOtherImageItemChildModel = mBaseOtherImageItemChildModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (baseOtherImageItemChildModel != null) {
                        // read baseOtherImageItemChildModel.isCheck
                        baseOtherImageItemChildModelIsCheck1 = baseOtherImageItemChildModel.isCheck;
                    }
                    // Pointing slot 0 at the current model's isCheck moves the listener when the
                    // model is swapped; with a null model the observable passed here is null as
                    // well.
                    updateRegistration(0, baseOtherImageItemChildModelIsCheck1);


                    if (baseOtherImageItemChildModelIsCheck1 != null) {
                        // read baseOtherImageItemChildModel.isCheck.get()
                        baseOtherImageItemChildModelIsCheck = baseOtherImageItemChildModelIsCheck1.get();
                    }


                    // unbox baseOtherImageItemChildModel.isCheck.get(), null counts as false
                    baseOtherImageItemChildModelIsCheckGet = baseOtherImageItemChildModelIsCheck != null ? baseOtherImageItemChildModelIsCheck : false;
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    if (baseOtherImageItemChildModel != null) {
                        // read baseOtherImageItemChildModel.onClick
                        baseOtherImageItemChildModelOnClick = baseOtherImageItemChildModel.onClick;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (baseOtherImageItemChildModel != null) {
                        // read baseOtherImageItemChildModel.isShowChoose
                        baseOtherImageItemChildModelIsShowChoose1 = baseOtherImageItemChildModel.isShowChoose;
                    }
                    // Slot 1 follows isShowChoose the same way. Unlike isCheck, this Boolean is
                    // passed on without unboxing, so a null model or null value reaches isVisible
                    // as null.
                    updateRegistration(1, baseOtherImageItemChildModelIsShowChoose1);


                    if (baseOtherImageItemChildModelIsShowChoose1 != null) {
                        // read baseOtherImageItemChildModel.isShowChoose.get()
                        baseOtherImageItemChildModelIsShowChooseGet = baseOtherImageItemChildModelIsShowChoose1.get();
                    }
            }
        }
        // Example: with only 0x2 set, 0x2 & 0xd is 0, so setChecked is skipped and the checkbox
        // keeps its current state.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkChoose, baseOtherImageItemChildModelIsCheckGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewAdapter.isVisible(this.checkChoose, baseOtherImageItemChildModelIsShowChooseGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model the command passed here is null too.
            ViewAdapter.onClickCommand(this.mboundView1, baseOtherImageItemChildModelOnClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseOtherImageItemChildModel.isCheck
        flag 1 (0x2L): baseOtherImageItemChildModel.isShowChoose
        flag 2 (0x4L): baseOtherImageItemChildModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
