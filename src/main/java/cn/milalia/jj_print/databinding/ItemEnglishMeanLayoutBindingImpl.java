/*
 * Shows the part of speech and the Chinese definition from the bean in an EnglishItemMeanModel's
 * observableField as a single string in a TextView inside a RelativeLayout. Setting the model, or
 * a change in that field, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits, re-registers the field listener and rebuilds the string. Each of the three
 * flag bits leads to the same full update, so any change rewrites the whole text.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.bean.EnglishBean;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEnglishMeanLayoutBindingImpl extends ItemEnglishMeanLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    // 0x1: meanModel.observableField, 0x2: meanModel, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public ItemEnglishMeanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: slot 0 is the root RelativeLayout and slot 1 is the text view stored as
        // mboundView1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEnglishMeanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable, registered in slot 0 during executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside mask 0x7, so the next pass reads everything again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 48 is accepted; for other ids the method returns false and changes
        // nothing.
        if (48 == variableId) {
            setMeanModel((cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMeanModel(@Nullable cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel MeanModel) {
        this.mMeanModel = MeanModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, which also moves the slot-0 listener to that model's
            // observableField.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMeanModelObservableField((ObservableField<EnglishBean.ContentBean.EnMeaningEntityListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeanModelObservableField(ObservableField<EnglishBean.ContentBean.EnMeaningEntityListBean> MeanModelObservableField, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other id returns false and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meanModelObservableFieldGetPos = null;
        java.lang.String meanModelObservableFieldGetDefCn = null;
        java.lang.String meanModelObservableFieldGetPosJavaLangStringMeanModelObservableFieldGetDefCn = null;
        cn.milalia.jj_print.ui.english.model.EnglishItemMeanModel MeanModel = mMeanModel;
        ObservableField<EnglishBean.ContentBean.EnMeaningEntityListBean> meanModelObservableField = null;
        cn.milalia.jj_print.bean.EnglishBean.ContentBean.EnMeaningEntityListBean meanModelObservableFieldGet = null;

        // 0x7 covers all three bits, so any pending change runs the full read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (MeanModel != null) {
                    // read MeanModel.observableField
                    meanModelObservableField = MeanModel.observableField;
                }
                // Points slot 0 at the current observableField, or clears it for a null model, so
                // the previous model's field no longer triggers rebinds.
                updateRegistration(0, meanModelObservableField);
                if (meanModelObservableField != null) {
                    meanModelObservableFieldGet = meanModelObservableField.get();
                }

                if (meanModelObservableFieldGet != null) {
                    // read MeanModel.observableField.defCn
                    meanModelObservableFieldGetDefCn = meanModelObservableFieldGet.getDefCn();
                    // read MeanModel.observableField.pos
                    meanModelObservableFieldGetPos = meanModelObservableFieldGet.getPos();
                }
                // read (MeanModel.observableField.pos) + (MeanModel.observableField.defCn)
                meanModelObservableFieldGetPosJavaLangStringMeanModelObservableFieldGetDefCn = (meanModelObservableFieldGetPos) + (meanModelObservableFieldGetDefCn);
        }
        // Same mask as the read block, so the text view is set in every pass that has any dirty
        // bit.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, meanModelObservableFieldGetPosJavaLangStringMeanModelObservableFieldGetDefCn);
        }
    }
}
