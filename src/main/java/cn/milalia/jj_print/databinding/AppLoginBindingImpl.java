/*
 * Connects the login screen's views to an AppLoginModel and keeps them in step in both directions.
 * Changes to the model's observable fields set bits in mDirtyFlags and schedule a rebind.
 * executeBindings then reads only the fields whose bits are set and pushes their values into the
 * views. Four text listeners copy edited text back into the matching model fields. Click and focus
 * commands are attached only on the first bind or when the model is replaced. Every path into
 * mDirtyFlags takes the lock on this instance, because flags can be set by one caller while a bind
 * pass is reading them.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppLoginBindingImpl extends AppLoginBinding  {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no binding expressions. Each id is mapped to its slot in the
        // bindings array (10 to 14), which the private constructor reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.milalia.jj_print.R.id.layout_back, 10);
        sViewsWithIds.put(cn.milalia.jj_print.R.id.image_back, 11);
        sViewsWithIds.put(cn.milalia.jj_print.R.id.text_title, 12);
        sViewsWithIds.put(cn.milalia.jj_print.R.id.layout_top, 13);
        sViewsWithIds.put(cn.milalia.jj_print.R.id.text_xieyi, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 2 and 5 are plain TextViews that show the phone and validate-code error text. They are
     * written from mPhoneError and mValidateError, and read back into those fields by their own
     * text listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits editPhone and copies the new text into
        // mLoginModel.mPhoneNumber. The model is read once into a local, so a concurrent
        // setLoginModel cannot change it between the null check and the write.
        @Override
        public void onChange() {
            // Inverse of mLoginModel.mPhoneNumber.get()
            //         is mLoginModel.mPhoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // mLoginModel.mPhoneNumber
            androidx.databinding.ObservableField<java.lang.String> mLoginModelMPhoneNumber = null;
            // mLoginModel
            cn.milalia.jj_print.ui.login.AppLoginModel mLoginModel = AppLoginBindingImpl.this.mLoginModel;
            // mLoginModel != null
            boolean mLoginModelJavaLangObjectNull = false;
            // mLoginModel.mPhoneNumber != null
            boolean mLoginModelMPhoneNumberJavaLangObjectNull = false;



            // If there is no model, or it has no mPhoneNumber field, the typed text is dropped and
            // nothing is stored.
            mLoginModelJavaLangObjectNull = (mLoginModel) != (null);
            if (mLoginModelJavaLangObjectNull) {


                mLoginModelMPhoneNumber = mLoginModel.mPhoneNumber;

                mLoginModelMPhoneNumberJavaLangObjectNull = (mLoginModelMPhoneNumber) != (null);
                if (mLoginModelMPhoneNumberJavaLangObjectNull) {




                    // Setting the field fires onFieldChange for slot 3, which marks bit 0x8 and
                    // leads to setText on editPhone. The text adapter skips content that has not
                    // changed, so this does not loop back into the listener.
                    mLoginModelMPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for inputValidateCode, writing to mInputValidateCode (slot 4, bit 0x10).
     */
    private androidx.databinding.InverseBindingListener inputValidateCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginModel.mInputValidateCode.get()
            //         is mLoginModel.mInputValidateCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputValidateCode);
            // localize variables for thread safety
            // mLoginModel.mInputValidateCode
            androidx.databinding.ObservableField<java.lang.String> mLoginModelMInputValidateCode = null;
            // mLoginModel
            cn.milalia.jj_print.ui.login.AppLoginModel mLoginModel = AppLoginBindingImpl.this.mLoginModel;
            // mLoginModel != null
            boolean mLoginModelJavaLangObjectNull = false;
            // mLoginModel.mInputValidateCode != null
            boolean mLoginModelMInputValidateCodeJavaLangObjectNull = false;



            mLoginModelJavaLangObjectNull = (mLoginModel) != (null);
            if (mLoginModelJavaLangObjectNull) {


                mLoginModelMInputValidateCode = mLoginModel.mInputValidateCode;

                mLoginModelMInputValidateCodeJavaLangObjectNull = (mLoginModelMInputValidateCode) != (null);
                if (mLoginModelMInputValidateCodeJavaLangObjectNull) {




                    mLoginModelMInputValidateCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way link for the phone error TextView. If its text changes, for example when set by
     * code, the text is written into mPhoneError (slot 6, bit 0x40).
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginModel.mPhoneError.get()
            //         is mLoginModel.mPhoneError.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // mLoginModel.mPhoneError
            androidx.databinding.ObservableField<java.lang.String> mLoginModelMPhoneError = null;
            // mLoginModel
            cn.milalia.jj_print.ui.login.AppLoginModel mLoginModel = AppLoginBindingImpl.this.mLoginModel;
            // mLoginModel != null
            boolean mLoginModelJavaLangObjectNull = false;
            // mLoginModel.mPhoneError != null
            boolean mLoginModelMPhoneErrorJavaLangObjectNull = false;



            mLoginModelJavaLangObjectNull = (mLoginModel) != (null);
            if (mLoginModelJavaLangObjectNull) {


                mLoginModelMPhoneError = mLoginModel.mPhoneError;

                mLoginModelMPhoneErrorJavaLangObjectNull = (mLoginModelMPhoneError) != (null);
                if (mLoginModelMPhoneErrorJavaLangObjectNull) {




                    mLoginModelMPhoneError.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way link for the validate error TextView, writing to mValidateError (slot 0, bit 0x1).
     * The locals are declared in a different order, but the logic matches the other three
     * listeners.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginModel.mValidateError.get()
            //         is mLoginModel.mValidateError.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // mLoginModel
            cn.milalia.jj_print.ui.login.AppLoginModel mLoginModel = AppLoginBindingImpl.this.mLoginModel;
            // mLoginModel.mValidateError != null
            boolean mLoginModelMValidateErrorJavaLangObjectNull = false;
            // mLoginModel != null
            boolean mLoginModelJavaLangObjectNull = false;
            // mLoginModel.mValidateError
            androidx.databinding.ObservableField<java.lang.String> mLoginModelMValidateError = null;



            mLoginModelJavaLangObjectNull = (mLoginModel) != (null);
            if (mLoginModelJavaLangObjectNull) {


                mLoginModelMValidateError = mLoginModel.mValidateError;

                mLoginModelMValidateErrorJavaLangObjectNull = (mLoginModelMValidateError) != (null);
                if (mLoginModelMValidateErrorJavaLangObjectNull) {




                    mLoginModelMValidateError.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };



    public AppLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 15 slots. Slots 0 to 9 are views tagged in the layout, and slots
        // 10 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AppLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of observable registration slots. It must match the
        // slots 0 to 8 used by updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // The layout's binding tags are cleared once the views are captured, so those tags are not
        // read again later.
        this.checkAgree.setTag(null);
        this.checkLayout.setTag(null);
        this.editPhone.setTag(null);
        this.inputValidateCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so it can be found from the view afterwards.
        setRootTag(root);
        // Schedules the first bind pass. Until that pass runs, no model value, command or text
        // listener is attached to any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 10 alone, which drops the field's initial all-ones
                // value. Every mask tested in executeBindings contains 0x400, so the next pass
                // re-reads every field and rewrites every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still owed. Reading under the lock matches how the
            // flags are written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the id this binding accepts for its one variable. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable was not used here.
        if (47 == variableId) {
            setLoginModel((cn.milalia.jj_print.ui.login.AppLoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginModel(@Nullable cn.milalia.jj_print.ui.login.AppLoginModel LoginModel) {
        // The new model is stored before bit 9 is set. That way the bind pass triggered by
        // requestRebind sees the new reference.
        this.mLoginModel = LoginModel;
        synchronized(this) {
            // Bit 9 belongs to every per-field mask (0x600 and up). Replacing the model therefore
            // re-reads every field and re-registers each observable on the new model.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding know that the variable with id 47 has changed.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. For
        // example, slot 3 is mPhoneNumber. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModelMValidateError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginModelMClickEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLoginModelMPhoneErrorVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeLoginModelMPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoginModelMInputValidateCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLoginModelMAgreeXieyi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLoginModelMPhoneError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLoginModelMValidateCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeLoginModelMValidateErrorVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModelMValidateError(androidx.databinding.ObservableField<java.lang.String> MValidateError, int fieldId) {
        // A fieldId of 0 means the whole observable changed, as it does on set(). Any other
        // property id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelMClickEnable(androidx.databinding.ObservableBoolean MClickEnable, int fieldId) {
        // A change to mClickEnable marks bit 0x2. In the next pass only the enabled state of
        // mboundView4 is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelMPhoneErrorVisible(androidx.databinding.ObservableInt MPhoneErrorVisible, int fieldId) {
        // A change to mPhoneErrorVisible marks bit 0x4, which leads to a setVisibility call on
        // mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelMPhoneNumber(androidx.databinding.ObservableField<java.lang.String> MPhoneNumber, int fieldId) {
        // Bit 0x8 leads to mPhoneNumber being re-read and setText being called on editPhone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelMInputValidateCode(androidx.databinding.ObservableField<java.lang.String> MInputValidateCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelMAgreeXieyi(androidx.databinding.ObservableField<java.lang.Boolean> MAgreeXieyi, int fieldId) {
        // Bit 0x20 leads to a re-read of mAgreeXieyi and an update of the checkAgree checked
        // state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelMPhoneError(androidx.databinding.ObservableField<java.lang.String> MPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelMValidateCode(androidx.databinding.ObservableField<java.lang.String> MValidateCode, int fieldId) {
        // Bit 0x80 leads to the text of mboundView4 being rewritten from mValidateCode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModelMValidateErrorVisible(androidx.databinding.ObservableInt MValidateErrorVisible, int fieldId) {
        // Bit 0x100 leads to the visibility of mboundView5 being rewritten. It is the last of the
        // nine slots.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loginModelMPhoneErrorVisibleGet = 0;
        cn.company.lib.binding.command.BindingCommand loginModelOnWechatCLickOnWechatCLick = null;
        java.lang.String loginModelMValidateErrorGet = null;
        java.lang.String loginModelMInputValidateCodeGet = null;
        boolean loginModelMAgreeXieyiGet = false;
        cn.company.lib.binding.command.BindingCommand<java.lang.Boolean> loginModelOnFocusChangeCommandOnFocusChangeCommand = null;
        java.lang.String loginModelMPhoneErrorGet = null;
        // The pass works from a single snapshot of the model. If there is no model, every value
        // keeps the default set above: null, false or 0.
        cn.milalia.jj_print.ui.login.AppLoginModel loginModel = mLoginModel;
        int loginModelMValidateErrorVisibleGet = 0;
        java.lang.String loginModelMValidateCodeGet = null;
        java.lang.String loginModelMPhoneNumberGet = null;
        boolean loginModelMClickEnableGet = false;
        cn.company.lib.binding.command.BindingCommand loginModelMLogin = null;
        cn.company.lib.binding.command.BindingCommand loginModelOnCheckedOnChecked = null;
        cn.company.lib.binding.command.BindingCommand loginModelMGetValidateCode = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelMValidateError = null;
        androidx.databinding.ObservableBoolean loginModelMClickEnable = null;
        androidx.databinding.ObservableInt loginModelMPhoneErrorVisible = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelMPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelMInputValidateCode = null;
        androidx.databinding.ObservableField<java.lang.Boolean> loginModelMAgreeXieyi = null;
        java.lang.Boolean loginModelMAgreeXieyiValue = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelMPhoneError = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelMValidateCode = null;
        androidx.databinding.ObservableInt loginModelMValidateErrorVisible = null;

        // 0x7ff covers bits 0 to 10. If none is set, no field is read, and every view block below
        // is skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Commands change only with the model, so they are read only on bit 9 or bit 10, never
            // when a single field fires.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.onWechatCLick
                        loginModelOnWechatCLickOnWechatCLick = loginModel.onWechatCLick;
                        // read loginModel.mLogin
                        loginModelMLogin = loginModel.mLogin;
                        // read loginModel.onChecked
                        loginModelOnCheckedOnChecked = loginModel.onChecked;
                        // read loginModel.mGetValidateCode
                        loginModelMGetValidateCode = loginModel.mGetValidateCode;
                        // read loginModel.onFocusChangeCommand
                        loginModelOnFocusChangeCommandOnFocusChangeCommand = loginModel.onFocusChangeCommand;
                    }
            }
            // Example: when mValidateError fires, the flags become 0x1. Then 0x1 & 0x601 is
            // non-zero, so this block runs, while 0x1 & 0x600 is zero, so the command block is
            // skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mValidateError
                        loginModelMValidateError = loginModel.mValidateError;
                    }
                    // This runs even when the field is null. That detaches any listener left on
                    // the previous model's field, and otherwise moves the listener to the current
                    // field.
                    updateRegistration(0, loginModelMValidateError);


                    if (loginModelMValidateError != null) {
                        // read loginModel.mValidateError.get()
                        loginModelMValidateErrorGet = loginModelMValidateError.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mClickEnable
                        loginModelMClickEnable = loginModel.mClickEnable;
                    }
                    updateRegistration(1, loginModelMClickEnable);


                    if (loginModelMClickEnable != null) {
                        // read loginModel.mClickEnable.get()
                        loginModelMClickEnableGet = loginModelMClickEnable.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mPhoneErrorVisible
                        loginModelMPhoneErrorVisible = loginModel.mPhoneErrorVisible;
                    }
                    updateRegistration(2, loginModelMPhoneErrorVisible);


                    if (loginModelMPhoneErrorVisible != null) {
                        // read loginModel.mPhoneErrorVisible.get()
                        loginModelMPhoneErrorVisibleGet = loginModelMPhoneErrorVisible.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mPhoneNumber
                        loginModelMPhoneNumber = loginModel.mPhoneNumber;
                    }
                    updateRegistration(3, loginModelMPhoneNumber);


                    if (loginModelMPhoneNumber != null) {
                        // read loginModel.mPhoneNumber.get()
                        loginModelMPhoneNumberGet = loginModelMPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mInputValidateCode
                        loginModelMInputValidateCode = loginModel.mInputValidateCode;
                    }
                    updateRegistration(4, loginModelMInputValidateCode);


                    if (loginModelMInputValidateCode != null) {
                        // read loginModel.mInputValidateCode.get()
                        loginModelMInputValidateCodeGet = loginModelMInputValidateCode.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mAgreeXieyi
                        loginModelMAgreeXieyi = loginModel.mAgreeXieyi;
                    }
                    updateRegistration(5, loginModelMAgreeXieyi);


                    if (loginModelMAgreeXieyi != null) {
                        // read loginModel.mAgreeXieyi.get()
                        loginModelMAgreeXieyiValue = loginModelMAgreeXieyi.get();
                    }
                    // a missing value counts as not agreed
                    if (loginModelMAgreeXieyiValue != null) {
                        loginModelMAgreeXieyiGet = loginModelMAgreeXieyiValue;
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mPhoneError
                        loginModelMPhoneError = loginModel.mPhoneError;
                    }
                    updateRegistration(6, loginModelMPhoneError);


                    if (loginModelMPhoneError != null) {
                        // read loginModel.mPhoneError.get()
                        loginModelMPhoneErrorGet = loginModelMPhoneError.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mValidateCode
                        loginModelMValidateCode = loginModel.mValidateCode;
                    }
                    updateRegistration(7, loginModelMValidateCode);


                    if (loginModelMValidateCode != null) {
                        // read loginModel.mValidateCode.get()
                        loginModelMValidateCodeGet = loginModelMValidateCode.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.mValidateErrorVisible
                        loginModelMValidateErrorVisible = loginModel.mValidateErrorVisible;
                    }
                    updateRegistration(8, loginModelMValidateErrorVisible);


                    if (loginModelMValidateErrorVisible != null) {
                        // read loginModel.mValidateErrorVisible.get()
                        loginModelMValidateErrorVisibleGet = loginModelMValidateErrorVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

            // Runs when mAgreeXieyi changes, the model is replaced, or on a full rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkAgree, loginModelMAgreeXieyiGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The commands are re-attached to the checkbox layout, phone field, validate-code
            // text, login layout and image only when the model changes or on a full rebind.
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.checkLayout, loginModelOnCheckedOnChecked, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onFocusChangeCommand(this.editPhone, loginModelOnFocusChangeCommandOnFocusChangeCommand);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, loginModelMGetValidateCode, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, loginModelMLogin, false);
            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, loginModelOnWechatCLickOnWechatCLick, false);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Only the phone field text is rewritten here. The cursor is left to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, loginModelMPhoneNumberGet);
        }
        // The text listeners are attached only when bit 10 is set. They read mLoginModel when they
        // fire, so they do not need to be re-attached when the model is replaced.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, null, null, null, editPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputValidateCode, null, null, null, inputValidateCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The validate-code input is refreshed from mInputValidateCode when that field or the
            // model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputValidateCode, loginModelMInputValidateCodeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The int is passed to setVisibility as-is. With no model or no field it stays 0,
            // which is View.VISIBLE.
            this.mboundView2.setVisibility(loginModelMPhoneErrorVisibleGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The phone error text can be null when there is no model or field. It is passed to
            // the text adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loginModelMPhoneErrorGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // mboundView4 is enabled from mClickEnable. With no model it is false, which disables
            // the view.
            this.mboundView4.setEnabled(loginModelMClickEnableGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The label of mboundView4 comes from mValidateCode, not from the code typed into
            // inputValidateCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, loginModelMValidateCodeGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The validate error view follows mValidateErrorVisible. As with the phone error, the
            // default of 0 leaves it visible.
            this.mboundView5.setVisibility(loginModelMValidateErrorVisibleGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // This is the last write in the pass: the validate error text, refreshed on bits 0, 9
            // or 10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, loginModelMValidateErrorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginModel.mValidateError
        flag 1 (0x2L): loginModel.mClickEnable
        flag 2 (0x4L): loginModel.mPhoneErrorVisible
        flag 3 (0x8L): loginModel.mPhoneNumber
        flag 4 (0x10L): loginModel.mInputValidateCode
        flag 5 (0x20L): loginModel.mAgreeXieyi
        flag 6 (0x40L): loginModel.mPhoneError
        flag 7 (0x80L): loginModel.mValidateCode
        flag 8 (0x100L): loginModel.mValidateErrorVisible
        flag 9 (0x200L): loginModel
        flag 10 (0x400L): null
    flag mapping end*/
}
