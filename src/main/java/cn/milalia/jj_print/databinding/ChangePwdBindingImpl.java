/*
 * Binds a ChangePwdModel to the change-password layout in both directions. The model's five
 * observable fields sit in slots 0–4 with dirty bits 0x1–0x10; replacing the model sets 0x20 and
 * invalidateAll sets 0x40. executeBindings reads and clears the mask under the lock, re-reads only
 * the fields whose bit, 0x20 or 0x40 is set, and then writes the code text, the onValidateCodeTime
 * text, the click state and commands, and the error text and visibility. Typing in the EditText
 * flows back through the inverse listener into onValidateCode, which raises slot 0 and triggers
 * another text pass.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.ui.settings.ChangePwdModel;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ChangePwdBindingImpl extends ChangePwdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Views without ids, reachable only through the bindings array filled by mapBindings.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // writes the typed text back into changModel.onValidateCode
    private InverseBindingListener inputValidateCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text before the null checks, so a missing model simply drops the
            // edit.
            java.lang.String inputValidateCodeJavaLangObjectNullString = TextViewBindingAdapter.getTextString(inputValidateCode);
            ChangePwdModel changModel = mChangModel;
            // changModel != null
            boolean changModelJavaLangObjectNull = false;
            // changModel.onValidateCode
            ObservableField<java.lang.String> changModelOnValidateCode = null;
            // changModel.onValidateCode != null
            boolean changModelOnValidateCodeJavaLangObjectNull = false;

            // If either the model or its onValidateCode is null, the typed text is stored nowhere.
            changModelJavaLangObjectNull = (changModel) != (null);
            if (changModelJavaLangObjectNull) {

                changModelOnValidateCode = changModel.onValidateCode;

                changModelOnValidateCodeJavaLangObjectNull = (changModelOnValidateCode) != (null);
                if (changModelOnValidateCodeJavaLangObjectNull) {

                    // set() notifies slot 0, which sets 0x1 and schedules setText on the same
                    // EditText; TextViewBindingAdapter.setText skips text that is unchanged, so
                    // this round trip does not loop.
                    changModelOnValidateCode.set(((java.lang.String) (inputValidateCodeJavaLangObjectNullString)));
                }
            }
        }
    };
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ChangePwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views: index 0 is the root LinearLayout, 1 the EditText, and 2–4 the
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the five observable slots registered in
        // executeBindings.
        super(bindingComponent, root, 5
                , (EditText) bindings[1]
        );
        this.inputValidateCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this forces a full pass. It is also
            // the only case that installs the text watcher.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the changModel variable id, the same id used in notifyPropertyChanged; any other id
        // returns false.
        if (8 == variableId) {
            setChangModel((ChangePwdModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChangModel(ChangePwdModel changModel) {
        this.mChangModel = changModel;
        synchronized (this) {
            // 0x20 appears in all the read masks (0x61 to 0x70 and 0x60), so a new model re-reads
            // and re-registers all five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, and the cast in each
        // case depends on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeChangModelOnValidateCode((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeChangModelMValidateError((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeChangModelOnValidateCodeTime((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeChangModelMValidateErrorVisible((ObservableInt) object, fieldId);
            case 4:
                return onChangeChangModelMClickEnable((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChangModelOnValidateCode(ObservableField<java.lang.String> ChangModelOnValidateCode, int fieldId) {
        // Only fieldId 0, a whole-value change, counts; returning true makes ViewDataBinding
        // schedule a rebind. The four handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChangModelMValidateError(ObservableField<java.lang.String> ChangModelMValidateError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChangModelOnValidateCodeTime(ObservableField<java.lang.String> ChangModelOnValidateCodeTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChangModelMValidateErrorVisible(ObservableInt ChangModelMValidateErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChangModelMClickEnable(ObservableField<Boolean> ChangModelMClickEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is snapshotted once, so one pass uses a single model even if setChangModel
        // runs concurrently.
        ChangePwdModel changModel = mChangModel;
        java.lang.String changModelOnValidateCodeGet = null;
        java.lang.String changModelMValidateErrorGet = null;
        java.lang.String changModelOnValidateCodeTimeGet = null;
        int changModelMValidateErrorVisibleGet = 0;
        boolean changModelMClickEnableGet = false;
        // changModel.onGetCode
        BindingCommand changModelOnGetCode = null;
        // changModel.onBinding
        BindingCommand changModelOnBinding = null;

        // 0x7f covers all seven bits; with a clear mask the pass reads nothing.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = 0x40 | 0x20 | 0x1: the code is re-read on full invalidation, on a new model,
            // or when onValidateCode itself changed.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<java.lang.String> changModelOnValidateCode = null;
                if (changModel != null) {
                    // read changModel.onValidateCode
                    changModelOnValidateCode = changModel.onValidateCode;
                }
                // Registering null removes the old listener from slot 0, so a discarded model
                // stops driving this binding.
                updateRegistration(0, changModelOnValidateCode);

                if (changModelOnValidateCode != null) {
                    // read changModel.onValidateCode.get()
                    changModelOnValidateCodeGet = changModelOnValidateCode.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<java.lang.String> changModelMValidateError = null;
                if (changModel != null) {
                    // read changModel.mValidateError
                    changModelMValidateError = changModel.mValidateError;
                }
                updateRegistration(1, changModelMValidateError);

                if (changModelMValidateError != null) {
                    // read changModel.mValidateError.get()
                    changModelMValidateErrorGet = changModelMValidateError.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<java.lang.String> changModelOnValidateCodeTime = null;
                if (changModel != null) {
                    // read changModel.onValidateCodeTime
                    changModelOnValidateCodeTime = changModel.onValidateCodeTime;
                }
                updateRegistration(2, changModelOnValidateCodeTime);

                if (changModelOnValidateCodeTime != null) {
                    // read changModel.onValidateCodeTime.get()
                    changModelOnValidateCodeTimeGet = changModelOnValidateCodeTime.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt changModelMValidateErrorVisible = null;
                if (changModel != null) {
                    // read changModel.mValidateErrorVisible
                    changModelMValidateErrorVisible = changModel.mValidateErrorVisible;
                }
                updateRegistration(3, changModelMValidateErrorVisible);

                if (changModelMValidateErrorVisible != null) {
                    // read changModel.mValidateErrorVisible.get()
                    changModelMValidateErrorVisibleGet = changModelMValidateErrorVisible.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Boolean> changModelMClickEnable = null;
                if (changModel != null) {
                    // read changModel.mClickEnable
                    changModelMClickEnable = changModel.mClickEnable;
                }
                updateRegistration(4, changModelMClickEnable);

                // read safeUnbox(changModel.mClickEnable.get())
                changModelMClickEnableGet = ViewDataBinding.safeUnbox(changModelMClickEnable != null ? changModelMClickEnable.get() : null);
            }
            // onGetCode and onBinding are plain fields with no slots, so they are re-read only on
            // a new model or full invalidation (0x60).
            if ((dirtyFlags & 0x60L) != 0 && changModel != null) {
                // read changModel.onGetCode
                changModelOnGetCode = changModel.onGetCode;
                // read changModel.onBinding
                changModelOnBinding = changModel.onBinding;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.inputValidateCode, changModelOnValidateCodeGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Added only on the 0x40 pass that the constructor triggers, so the listener is
            // installed once rather than on every rebind.
            TextViewBindingAdapter.setTextWatcher(this.inputValidateCode, null, null, null, inputValidateCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView2.setClickable(changModelMClickEnableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // mboundView2 also receives the click state and the get-code command, so three bit
            // groups (0x70, 0x64, 0x60) each update part of this one view.
            TextViewBindingAdapter.setText(this.mboundView2, changModelOnValidateCodeTimeGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView2, changModelOnGetCode, false);
            ViewAdapter.onClickCommand(this.mboundView4, changModelOnBinding, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, changModelMValidateErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The int goes straight to setVisibility, so it must be a View visibility constant;
            // the default of 0 when no model is set means VISIBLE.
            this.mboundView3.setVisibility(changModelMValidateErrorVisibleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): changModel.onValidateCode
        flag 1 (0x2L): changModel.mValidateError
        flag 2 (0x4L): changModel.onValidateCodeTime
        flag 3 (0x8L): changModel.mValidateErrorVisible
        flag 4 (0x10L): changModel.mClickEnable
        flag 5 (0x20L): changModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
