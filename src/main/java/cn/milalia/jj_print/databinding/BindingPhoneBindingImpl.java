/*
 * Concrete binding that keeps the phone form and BindingPhoneViewModel in step in both directions.
 * Each of the model's eight observable fields owns one local field slot and one dirty bit; the
 * model reference owns 0x100 and a full refresh owns 0x200. Setters and onFieldChange only set
 * bits under the lock and request a rebind. executeBindings then reads only the fields whose bit,
 * 0x100 or 0x200 is set, re-registers listeners on them and writes text, visibility, clickability
 * and commands to the views. Two InverseBindingListeners carry text typed into the phone and code
 * EditTexts back into the model.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class BindingPhoneBindingImpl extends BindingPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layout_top is found by id, into slot 7; the other bound views are located by the
        // tags mapBindings reads, in slots 0 to 6.
        sViewsWithIds.put(cn.milalia.jj_print.R.id.layout_top, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Phone field; its text is bound both ways to the model's onPhone.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Shows the phone error text and takes its visibility from mPhoneErrorVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Its text comes from onValidateCodeTime, its clickability from mClickEnable and its click
     * command from onGetCode.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the validation error text, with visibility from mValidateErrorVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Runs the model's onBinding command when clicked.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Fires after the code EditText's text changes and copies the current text into
     * bindingPhoneModel.onValidateCode.
     */
    private InverseBindingListener inputValidateCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindingPhoneModel.onValidateCode.get()
            //         is bindingPhoneModel.onValidateCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputValidateCode);
            // localize variables for thread safety
            // bindingPhoneModel != null
            boolean bindingPhoneModelJavaLangObjectNull = false;
            // bindingPhoneModel.onValidateCode != null
            boolean bindingPhoneModelOnValidateCodeJavaLangObjectNull = false;
            // bindingPhoneModel.onValidateCode
            androidx.databinding.ObservableField<java.lang.String> bindingPhoneModelOnValidateCode = null;
            // bindingPhoneModel
            cn.milalia.jj_print.ui.login.fragment.BindingPhoneViewModel bindingPhoneModel = mBindingPhoneModel;



            bindingPhoneModelJavaLangObjectNull = (bindingPhoneModel) != (null);
            // With no model attached, or with a null onValidateCode, the typed text is dropped and
            // lives only in the view.
            if (bindingPhoneModelJavaLangObjectNull) {


                bindingPhoneModelOnValidateCode = bindingPhoneModel.onValidateCode;

                bindingPhoneModelOnValidateCodeJavaLangObjectNull = (bindingPhoneModelOnValidateCode) != (null);
                if (bindingPhoneModelOnValidateCodeJavaLangObjectNull) {




                    // Setting the field fires onFieldChange for slot 2, which schedules a rebind.
                    // That rebind's setText leaves the view unchanged because its text already
                    // matches, so no edit loop starts.
                    bindingPhoneModelOnValidateCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the code listener, but reads the phone EditText and writes the model's onPhone
     * field, dropping the text when either is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindingPhoneModel.onPhone.get()
            //         is bindingPhoneModel.onPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // bindingPhoneModel.onPhone != null
            boolean bindingPhoneModelOnPhoneJavaLangObjectNull = false;
            // bindingPhoneModel != null
            boolean bindingPhoneModelJavaLangObjectNull = false;
            // bindingPhoneModel.onPhone
            androidx.databinding.ObservableField<java.lang.String> bindingPhoneModelOnPhone = null;
            // bindingPhoneModel
            cn.milalia.jj_print.ui.login.fragment.BindingPhoneViewModel bindingPhoneModel = mBindingPhoneModel;



            bindingPhoneModelJavaLangObjectNull = (bindingPhoneModel) != (null);
            if (bindingPhoneModelJavaLangObjectNull) {


                bindingPhoneModelOnPhone = bindingPhoneModel.onPhone;

                bindingPhoneModelOnPhoneJavaLangObjectNull = (bindingPhoneModelOnPhone) != (null);
                if (bindingPhoneModelOnPhoneJavaLangObjectNull) {




                    bindingPhoneModelOnPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public BindingPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots: 0 to 6 are tagged views and 7 is layout_top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BindingPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots, one for each observable the bindings watch, numbered as in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings looked for; layoutTop is not touched
        // here since it was found by id.
        this.inputValidateCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x200 rather than ORing it in. Every mask in
                // executeBindings includes 0x200, so all views and both text watchers are set on
                // the next pass.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it at once, so several changes before the
        // next pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any dirty bit not yet taken by executeBindings.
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
        // Only variable id 7 is accepted; other ids return false.
        if (7 == variableId) {
            setBindingPhoneModel((cn.milalia.jj_print.ui.login.fragment.BindingPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingPhoneModel(@Nullable cn.milalia.jj_print.ui.login.fragment.BindingPhoneViewModel BindingPhoneModel) {
        this.mBindingPhoneModel = BindingPhoneModel;
        synchronized(this) {
            // 0x100 marks the model reference as replaced. Every mask in executeBindings includes
            // this bit, so each model field is read again and registered again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Each handler sets
        // the bit of the same number, e.g. slot 4 (mPhoneError) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingPhoneModelOnPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindingPhoneModelMValidateErrorVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeBindingPhoneModelOnValidateCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBindingPhoneModelOnValidateCodeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBindingPhoneModelMPhoneError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBindingPhoneModelMPhoneErrorVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeBindingPhoneModelMValidateError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBindingPhoneModelMClickEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * All eight handlers share one shape. Only field id 0, a change of the observable's value,
     * sets the bit and returns true; other ids return false and cause no rebind.
     */
    private boolean onChangeBindingPhoneModelOnPhone(androidx.databinding.ObservableField<java.lang.String> BindingPhoneModelOnPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingPhoneModelMValidateErrorVisible(androidx.databinding.ObservableInt BindingPhoneModelMValidateErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingPhoneModelOnValidateCode(androidx.databinding.ObservableField<java.lang.String> BindingPhoneModelOnValidateCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingPhoneModelOnValidateCodeTime(androidx.databinding.ObservableField<java.lang.String> BindingPhoneModelOnValidateCodeTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingPhoneModelMPhoneError(androidx.databinding.ObservableField<java.lang.String> BindingPhoneModelMPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingPhoneModelMPhoneErrorVisible(androidx.databinding.ObservableInt BindingPhoneModelMPhoneErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingPhoneModelMValidateError(androidx.databinding.ObservableField<java.lang.String> BindingPhoneModelMValidateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingPhoneModelMClickEnable(androidx.databinding.ObservableField<java.lang.Boolean> BindingPhoneModelMClickEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared in one locked step, so bits set by a change during this
            // pass remain for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String bindingPhoneModelOnPhoneGet = null;
        BindingCommand bindingPhoneModelOnBinding = null;
        BindingCommand<java.lang.Boolean> bindingPhoneModelOnFocusChange = null;
        androidx.databinding.ObservableInt bindingPhoneModelMValidateErrorVisible = null;
        java.lang.String bindingPhoneModelOnValidateCodeGet = null;
        BindingCommand bindingPhoneModelOnGetCode = null;
        java.lang.String bindingPhoneModelOnValidateCodeTimeGet = null;
        java.lang.String bindingPhoneModelMPhoneErrorGet = null;
        int bindingPhoneModelMPhoneErrorVisibleGet = 0;
        java.lang.String bindingPhoneModelMValidateErrorGet = null;
        boolean bindingPhoneModelMClickEnableGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> bindingPhoneModelOnPhone = null;
        int bindingPhoneModelMValidateErrorVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> bindingPhoneModelOnValidateCode = null;
        java.lang.Boolean bindingPhoneModelMClickEnableGet = null;
        androidx.databinding.ObservableField<java.lang.String> bindingPhoneModelMValidateError = null;
        androidx.databinding.ObservableField<java.lang.String> bindingPhoneModelOnValidateCodeTime = null;
        androidx.databinding.ObservableField<java.lang.String> bindingPhoneModelMPhoneError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> bindingPhoneModelMClickEnable = null;
        cn.milalia.jj_print.ui.login.fragment.BindingPhoneViewModel bindingPhoneModel = mBindingPhoneModel;
        androidx.databinding.ObservableInt bindingPhoneModelMPhoneErrorVisible = null;

        // 0x3ff covers every bit, so this block reads model values whenever anything is dirty.
        // Each inner block then reads only when its own bit, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: a new phone value alone gives flags 0x1. Since 0x1 & 0x301 is nonzero,
            // onPhone is read here and the phone EditText's text is set below, while the 0x300
            // command block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.onPhone
                        bindingPhoneModelOnPhone = bindingPhoneModel.onPhone;
                    }
                    // Called even when the field or model is null, so the listener on an old
                    // observable is dropped and slot 0 follows whatever field the current model
                    // holds.
                    updateRegistration(0, bindingPhoneModelOnPhone);


                    if (bindingPhoneModelOnPhone != null) {
                        // read bindingPhoneModel.onPhone.get()
                        bindingPhoneModelOnPhoneGet = bindingPhoneModelOnPhone.get();
                    }
            }
            // The three commands are plain fields, not observables. They are read again only when
            // the model is replaced or everything is refreshed.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.onBinding
                        bindingPhoneModelOnBinding = bindingPhoneModel.onBinding;
                        // read bindingPhoneModel.onFocusChange
                        bindingPhoneModelOnFocusChange = bindingPhoneModel.onFocusChange;
                        // read bindingPhoneModel.onGetCode
                        bindingPhoneModelOnGetCode = bindingPhoneModel.onGetCode;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.mValidateErrorVisible
                        bindingPhoneModelMValidateErrorVisible = bindingPhoneModel.mValidateErrorVisible;
                    }
                    updateRegistration(1, bindingPhoneModelMValidateErrorVisible);


                    // If the observable is missing, the visibility stays 0, which is View.VISIBLE.
                    if (bindingPhoneModelMValidateErrorVisible != null) {
                        // read bindingPhoneModel.mValidateErrorVisible.get()
                        bindingPhoneModelMValidateErrorVisibleGet = bindingPhoneModelMValidateErrorVisible.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.onValidateCode
                        bindingPhoneModelOnValidateCode = bindingPhoneModel.onValidateCode;
                    }
                    updateRegistration(2, bindingPhoneModelOnValidateCode);


                    if (bindingPhoneModelOnValidateCode != null) {
                        // read bindingPhoneModel.onValidateCode.get()
                        bindingPhoneModelOnValidateCodeGet = bindingPhoneModelOnValidateCode.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.onValidateCodeTime
                        bindingPhoneModelOnValidateCodeTime = bindingPhoneModel.onValidateCodeTime;
                    }
                    updateRegistration(3, bindingPhoneModelOnValidateCodeTime);


                    if (bindingPhoneModelOnValidateCodeTime != null) {
                        // read bindingPhoneModel.onValidateCodeTime.get()
                        bindingPhoneModelOnValidateCodeTimeGet = bindingPhoneModelOnValidateCodeTime.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.mPhoneError
                        bindingPhoneModelMPhoneError = bindingPhoneModel.mPhoneError;
                    }
                    updateRegistration(4, bindingPhoneModelMPhoneError);


                    if (bindingPhoneModelMPhoneError != null) {
                        // read bindingPhoneModel.mPhoneError.get()
                        bindingPhoneModelMPhoneErrorGet = bindingPhoneModelMPhoneError.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.mPhoneErrorVisible
                        bindingPhoneModelMPhoneErrorVisible = bindingPhoneModel.mPhoneErrorVisible;
                    }
                    updateRegistration(5, bindingPhoneModelMPhoneErrorVisible);


                    // As with the validation error, a missing observable leaves 0, so the phone
                    // error view is shown.
                    if (bindingPhoneModelMPhoneErrorVisible != null) {
                        // read bindingPhoneModel.mPhoneErrorVisible.get()
                        bindingPhoneModelMPhoneErrorVisibleGet = bindingPhoneModelMPhoneErrorVisible.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.mValidateError
                        bindingPhoneModelMValidateError = bindingPhoneModel.mValidateError;
                    }
                    updateRegistration(6, bindingPhoneModelMValidateError);


                    if (bindingPhoneModelMValidateError != null) {
                        // read bindingPhoneModel.mValidateError.get()
                        bindingPhoneModelMValidateErrorGet = bindingPhoneModelMValidateError.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (bindingPhoneModel != null) {
                        // read bindingPhoneModel.mClickEnable
                        bindingPhoneModelMClickEnable = bindingPhoneModel.mClickEnable;
                    }
                    updateRegistration(7, bindingPhoneModelMClickEnable);


                    if (bindingPhoneModelMClickEnable != null) {
                        // read bindingPhoneModel.mClickEnable.get()
                        bindingPhoneModelMClickEnableGet = bindingPhoneModelMClickEnable.get();
                    }

                    // a missing or null value counts as false
                    bindingPhoneModelMClickEnableGetBoolean = ViewDataBinding.safeUnbox(bindingPhoneModelMClickEnableGet);
            }
        }
        // View writes come after all reads and use the same masks, so each view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x304L) != 0) {

            // Pushes onValidateCode into the code EditText; together with the watcher set below,
            // this makes the field two-way.
            TextViewBindingAdapter.setText(this.inputValidateCode, bindingPhoneModelOnValidateCodeGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The watchers are attached only on a full refresh, after construction or
            // invalidateAll. Replacing the model does not attach them again, because the listeners
            // read mBindingPhoneModel each time they fire.
            TextViewBindingAdapter.setTextWatcher(this.inputValidateCode, null, null, null, inputValidateCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The commands are handed to the view adapter again whenever the model is replaced;
            // null is passed for each when the model is null.
            ViewAdapter.onFocusChangeCommand(this.mboundView1, bindingPhoneModelOnFocusChange);
            ViewAdapter.onClickCommand(this.mboundView4, bindingPhoneModelOnGetCode, false);
            ViewAdapter.onClickCommand(this.mboundView6, bindingPhoneModelOnBinding, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Writes the model's phone text into the EditText; the watcher attached above carries
            // user edits the other way.
            TextViewBindingAdapter.setText(this.mboundView1, bindingPhoneModelOnPhoneGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, bindingPhoneModelMPhoneErrorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView2.setVisibility(bindingPhoneModelMPhoneErrorVisibleGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Runs after the click commands are attached in the same pass, so the mClickEnable
            // value is the last write to this control's clickable state in a pass.
            this.mboundView4.setClickable(bindingPhoneModelMClickEnableGetBoolean);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The model changes this control's label through onValidateCodeTime.
            TextViewBindingAdapter.setText(this.mboundView4, bindingPhoneModelOnValidateCodeTimeGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, bindingPhoneModelMValidateErrorGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView5.setVisibility(bindingPhoneModelMValidateErrorVisibleGet);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x200 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingPhoneModel.onPhone
        flag 1 (0x2L): bindingPhoneModel.mValidateErrorVisible
        flag 2 (0x4L): bindingPhoneModel.onValidateCode
        flag 3 (0x8L): bindingPhoneModel.onValidateCodeTime
        flag 4 (0x10L): bindingPhoneModel.mPhoneError
        flag 5 (0x20L): bindingPhoneModel.mPhoneErrorVisible
        flag 6 (0x40L): bindingPhoneModel.mValidateError
        flag 7 (0x80L): bindingPhoneModel.mClickEnable
        flag 8 (0x100L): bindingPhoneModel
        flag 9 (0x200L): null
    flag mapping end*/
}
