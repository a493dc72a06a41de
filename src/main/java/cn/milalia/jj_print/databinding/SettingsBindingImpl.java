/*
 * Connects the settings layout to a SettingsViewModel. Eight clickable views get the model's
 * BindingCommand fields, two text views show mPhone and mBind, and a third shows mCacheSize and
 * writes user edits back to it. Changes arrive through setSettingsModel or through listeners on
 * the three ObservableFields; each sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits in one locked step, reads only the
 * model values the bits call for, re-registers the observed fields and updates just the affected
 * views.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.ui.settings.SettingsViewModel;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * Both tables are null: this layout has no included layouts and no id-only views, so every
     * slot in the bindings array comes from a view tagged for binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Slots 1, 3, 5, 7, 8, 9, 10 and 11 receive click commands in executeBindings, and mboundView6
     * shows the cache size and feeds edits back.
     */
    private final RelativeLayout mboundView1;
    private final Button mboundView10;
    private final Button mboundView11;
    private final RelativeLayout mboundView3;
    private final RelativeLayout mboundView5;
    private final TextView mboundView6;
    private final RelativeLayout mboundView7;
    private final RelativeLayout mboundView8;
    private final RelativeLayout mboundView9;
    // listeners
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher installed in executeBindings when mboundView6's text changes.
        // It copies the current text into settingsModel.mCacheSize, and does nothing if the model
        // or its mCacheSize field is null. A changed value then reaches
        // onChangeSettingsModelMCacheSize, which marks flag 0x2 so the text is reapplied on the
        // next rebind.
        @Override
        public void onChange() {
            // Inverse binding: settingsModel.mCacheSize.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // settingsModel.mCacheSize != null
            boolean settingsModelMCacheSizeJavaLangObjectNull = false;
            // settingsModel
            SettingsViewModel settingsModel = mSettingsModel;
            // settingsModel != null
            boolean settingsModelJavaLangObjectNull = false;
            // settingsModel.mCacheSize
            ObservableField<java.lang.String> settingsModelMCacheSize = null;

            settingsModelJavaLangObjectNull = (settingsModel) != (null);
            if (settingsModelJavaLangObjectNull) {

                settingsModelMCacheSize = settingsModel.mCacheSize;

                settingsModelMCacheSizeJavaLangObjectNull = (settingsModelMCacheSize) != (null);
                if (settingsModelMCacheSizeJavaLangObjectNull) {

                    settingsModelMCacheSize.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11, one per tagged view. Slot 0 holds the LinearLayout kept as
        // mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can listen to, matching registration
        // ids 0, 1 and 2 in executeBindings. Slots 2 and 4 become textBindPhone and textBindWechat
        // in the parent class.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared after use. setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textBindPhone.setTag(null);
        this.textBindWechat.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first rebind applies every binding
        // and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x10 alone. Every
                // mask in executeBindings includes 0x10, so all views are still updated.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 60 is the only variable id this binding answers to. Any other id returns false to report
        // that nothing was set.
        if (60 == variableId) {
            setSettingsModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsModel(SettingsViewModel SettingsModel) {
        this.mSettingsModel = SettingsModel;
        synchronized(this) {
            // Flag 0x8 alone selects every block that depends on the model reference: the click
            // commands (0x18) and all three text reads (0x19, 0x1a, 0x1c). It does not select the
            // watcher installation, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Notifying property 60 lets observers of this binding learn that the model variable was
        // replaced.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration: 0 for mBind, 1 for
        // mCacheSize, 2 for mPhone. Unknown ids return false, reporting no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsModelMBind((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingsModelMCacheSize((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingsModelMPhone((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the observed field changed
    private boolean onChangeSettingsModelMBind(ObservableField<java.lang.String> SettingsModelMBind, int fieldId) {
        // The mCacheSize and mPhone handlers follow the same pattern with flags 0x2 and 0x4.
        // Returning true tells the caller a rebind is needed; any other fieldId leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsModelMCacheSize(ObservableField<java.lang.String> SettingsModelMCacheSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsModelMPhone(ObservableField<java.lang.String> SettingsModelMPhone, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a change arriving during this
        // method sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> settingsModelMBind = null;
        SettingsViewModel settingsModel = mSettingsModel;
        ObservableField<java.lang.String> settingsModelMCacheSize = null;
        ObservableField<java.lang.String> settingsModelMPhone = null;
        BindingCommand settingsModelOnAccountGetOnBack = null;
        BindingCommand settingsModelOnClearOnBack = null;
        java.lang.String settingsModelMBindGet = null;
        BindingCommand settingsModelOnLogoutOnBack = null;
        BindingCommand settingsModelOnAboutGetOnBack = null;
        BindingCommand settingsModelOnQuestionnaireGetOnBack = null;
        java.lang.String settingsModelMPhoneGet = null;
        BindingCommand settingsModelOnWechatGetOnBack = null;
        java.lang.String settingsModelMCacheSizeGet = null;
        BindingCommand settingsModelOnPaperSetGetOnBack = null;
        BindingCommand settingsModelOnLoginDeleteGetOnBack = null;

        // Skips every model read when none of the five known flags is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Commands are read only when the model reference changed or everything was
            // invalidated. With a null model they stay null, and the click adapters below are
            // given null.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (settingsModel != null) {
                        // read settingsModel.onAbout
                        settingsModelOnAboutGetOnBack = settingsModel.onAbout;
                        // read settingsModel.onQuestionnaire
                        settingsModelOnQuestionnaireGetOnBack = settingsModel.onQuestionnaire;
                        // read settingsModel.onLoginDelete
                        settingsModelOnLoginDeleteGetOnBack = settingsModel.onLoginDelete;
                        // read settingsModel.onWechat
                        settingsModelOnWechatGetOnBack = settingsModel.onWechat;
                        // read settingsModel.onAccount
                        settingsModelOnAccountGetOnBack = settingsModel.onAccount;
                        // read settingsModel.onClear
                        settingsModelOnClearOnBack = settingsModel.onClear;
                        // read settingsModel.onLogout
                        settingsModelOnLogoutOnBack = settingsModel.onLogout;
                        // read settingsModel.onPaperSet
                        settingsModelOnPaperSetGetOnBack = settingsModel.onPaperSet;
                    }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                    if (settingsModel != null) {
                        // read settingsModel.mBind
                        settingsModelMBind = settingsModel.mBind;
                    }
                    // updateRegistration moves listener 0 to the current mBind field, or removes
                    // it when the model or field is null. Later mBind changes then reach
                    // onFieldChange with id 0.
                    updateRegistration(0, settingsModelMBind);

                    if (settingsModelMBind != null) {
                        // read settingsModel.mBind.get()
                        settingsModelMBindGet = settingsModelMBind.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (settingsModel != null) {
                        // read settingsModel.mCacheSize
                        settingsModelMCacheSize = settingsModel.mCacheSize;
                    }
                    updateRegistration(1, settingsModelMCacheSize);

                    if (settingsModelMCacheSize != null) {
                        // read settingsModel.mCacheSize.get()
                        settingsModelMCacheSizeGet = settingsModelMCacheSize.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (settingsModel != null) {
                        // read settingsModel.mPhone
                        settingsModelMPhone = settingsModel.mPhone;
                    }
                    updateRegistration(2, settingsModelMPhone);

                    if (settingsModelMPhone != null) {
                        // read settingsModel.mPhone.get()
                        settingsModelMPhoneGet = settingsModelMPhone.get();
                    }
            }
        }
        // For example, if only mPhone changed, dirtyFlags is 0x4. Since 0x4 & 0x18 is 0, the click
        // commands are left alone, and of the tests below only 0x1c passes, so only textBindPhone
        // is updated.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, settingsModelOnAccountGetOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView10, settingsModelOnLogoutOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView11, settingsModelOnLoginDeleteGetOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView3, settingsModelOnWechatGetOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView5, settingsModelOnClearOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView7, settingsModelOnPaperSetGetOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView8, settingsModelOnAboutGetOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView9, settingsModelOnQuestionnaireGetOnBack, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, settingsModelMCacheSizeGet);
        }
        // The inverse listener is attached only on a full invalidation (0x10), first triggered by
        // the constructor. Replacing the model sets 0x8 and does not reattach it.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.textBindPhone, settingsModelMPhoneGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.textBindWechat, settingsModelMBindGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsModel.mBind
        flag 1 (0x2L): settingsModel.mCacheSize
        flag 2 (0x4L): settingsModel.mPhone
        flag 3 (0x8L): settingsModel
        flag 4 (0x10L): all bindings (set by invalidateAll)
    flag mapping end*/
}
