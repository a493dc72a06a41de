/*
 * Attaches an IdentitySelectionViewModel's four commands to the identity screen: onFinish to the
 * back image, onChange to the radio group's checked-change listener, onChooseOk to the button and
 * onJump to the jump text. No observables are registered, so only setting the model or
 * invalidateAll marks work, and each pass rebinds all four commands together.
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
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ChooseIdentityBindingImpl extends ChooseIdentityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio_student, 5);
        sViewsWithIds.put(R.id.radio_teacher, 6);
        sViewsWithIds.put(R.id.radio_parent, 7);
        sViewsWithIds.put(R.id.radio_other, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RadioGroup mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;

    public ChooseIdentityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, all read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChooseIdentityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero listener slots: nothing on the model is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the tag-mapped views; the radio buttons keep theirs.
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RadioGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.textJump.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the next pass binds all four commands.
                mDirtyFlags = 0x2L;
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
        // Only variable id 10 is accepted; other ids are ignored and return false.
        if (10 == variableId) {
            setChooseModel((cn.milalia.jj_print.ui.login.fragment.IdentitySelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseModel(@Nullable cn.milalia.jj_print.ui.login.fragment.IdentitySelectionViewModel ChooseModel) {
        this.mChooseModel = ChooseModel;
        synchronized(this) {
            // Bit 0x1 also lies inside mask 0x3, so a new model rebinds every command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is nothing to dispatch, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a model set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand chooseModelOnFinish = null;
        BindingCommand chooseModelOnJump = null;
        cn.milalia.jj_print.ui.login.fragment.IdentitySelectionViewModel chooseModel = mChooseModel;
        BindingCommand<java.lang.String> chooseModelOnChange = null;
        BindingCommand chooseModelOnChooseOk = null;

        // The four commands are read together; a null model leaves all four null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (chooseModel != null) {
                // read chooseModel.onFinish
                chooseModelOnFinish = chooseModel.onFinish;
                // read chooseModel.onJump
                chooseModelOnJump = chooseModel.onJump;
                // read chooseModel.onChange
                chooseModelOnChange = chooseModel.onChange;
                // read chooseModel.onChooseOk
                chooseModelOnChooseOk = chooseModel.onChooseOk;
            }
        }
        // Same mask as the reads, so the views always receive the values just read, nulls included
        // when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.imageBack, chooseModelOnFinish, false);
            // onChange is typed with String, the value the radio-group adapter hands to the
            // command.
            cn.company.lib.binding.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.mboundView3, chooseModelOnChange);
            ViewAdapter.onClickCommand(this.mboundView4, chooseModelOnChooseOk, false);
            ViewAdapter.onClickCommand(this.textJump, chooseModelOnJump, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
