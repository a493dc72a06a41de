/*
 * Binds a ProfileEditViewModel to a layout holding a root LinearLayout, an EditText and a
 * TextView. Setting the model, or a change to its inputText field, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and pushes only the affected
 * values into the views. Text typed into the EditText flows back through an inverse listener into
 * inputText, giving two-way binding, while the TextView receives the model's onSave command as its
 * click handler.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.ui.profile.ProfileEditViewModel;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileEditBindingImpl extends ProfileEditBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    // Two-way binding: copies the edited text back into profileEditModel.inputText
    private InverseBindingListener inputEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text; when the model or its inputText is null, the edit
            // is dropped instead of stored.
            java.lang.String inputEditText = TextViewBindingAdapter.getTextString(inputEdit);
            ProfileEditViewModel profileEditModel = mProfileEditModel;
            if (profileEditModel != null) {
                ObservableField<java.lang.String> profileEditModelInputText = profileEditModel.inputText;
                if (profileEditModelInputText != null) {
                    profileEditModelInputText.set(inputEditText);
                }
            }
        }
    };

    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the three views of the layout, indexed 0 for the root, 1 for the EditText and 2
        // for the TextView, and passes them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched locally; only inputText is registered,
        // under index 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        // Clears the view tags that were used to locate the views during mapping.
        this.inputEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the text, the watcher and the click
        // command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, and 0x4 alone makes every mask in
                // executeBindings match because both 0x7 and 0x6 contain it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding untouched.
        if (21 == variableId) {
            setProfileEditModel((ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileEditModel(ProfileEditViewModel ProfileEditModel) {
        this.mProfileEditModel = ProfileEditModel;
        synchronized(this) {
            // Bit 0x2 rebinds the text and the click command but skips reattaching the text
            // watcher, which only 0x4 does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileEditModelInputText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileEditModelInputText(ObservableField<String> ProfileEditModelInputText, int fieldId) {
        // Only field id 0, the whole-object change notification, marks the text dirty; returning
        // true requests a rebind.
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
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileEditModelInputTextGet = null;
        cn.milalia.jj_print.ui.profile.ProfileEditViewModel profileEditModel = mProfileEditModel;
        BindingCommand profileEditModelOnSaveAndromedaViewadapterViewViewAdapterOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> profileEditModelInputText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if((dirtyFlags & 0x6L) != 0 && profileEditModel != null) {
                    profileEditModelOnSaveAndromedaViewadapterViewViewAdapterOnClickCommand = profileEditModel.onSave;
                }

                if (profileEditModel != null) {
                    profileEditModelInputText = profileEditModel.inputText;
                }
                
                // Re-registers local field 0 on the current inputText, so a replaced model's old
                // field no longer reaches onFieldChange; a null argument drops the watch.
                updateRegistration(0, profileEditModelInputText);


                if (profileEditModelInputText != null) {
                    profileEditModelInputTextGet = profileEditModelInputText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: typing sets inputText, so the flags become 0x1, this line runs, and the 0x4
            // and 0x6 branches are skipped. The adapter's setText leaves the view alone when the
            // text already matches, so the edit is not re-applied.
            TextViewBindingAdapter.setText(this.inputEdit, profileEditModelInputTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since the listener object never changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, the command passed here is null.
            ViewAdapter.onClickCommand(this.mboundView2, profileEditModelOnSaveAndromedaViewadapterViewViewAdapterOnClickCommand, false);
        }
    }
    // dirty flags: 0x1L profileEditModel.inputText, 0x2L profileEditModel, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
