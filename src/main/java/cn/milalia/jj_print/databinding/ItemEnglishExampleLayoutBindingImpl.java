/*
 * Binds an EnglishItemExampleModel to a LinearLayout row with two TextViews: textEn shows the text
 * in the model's charEn field, and textCn shows exampleCn from the bean held in its
 * observableField. Setting the model, or a change reported by either observable field, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-registers listeners on the fields it reads, and updates only the views whose
 * bits are set. The constructor ends with invalidateAll so that the first pass writes both views.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.ui.english.model.EnglishItemExampleModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEnglishExampleLayoutBindingImpl extends ItemEnglishExampleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: exampleModel.charEn, 0x2: exampleModel.observableField, 0x4: exampleModel, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public ItemEnglishExampleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three view slots from root: slot 0 becomes the root LinearLayout and
        // slots 1 and 2 become the two TextViews handed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemEnglishExampleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding watches, matching local ids 0 and 1
        // used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on the root and both text views before setRootTag attaches this binding
        // to root.
        this.mboundView0.setTag(null);
        this.textCn.setTag(null);
        this.textEn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already passes both the 0xd and the 0xe
            // tests in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a single field change such as 0x1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, and a value of another type fails the cast; other ids
        // return false and leave the binding unchanged.
        if (23 == variableId) {
            setExampleModel((EnglishItemExampleModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExampleModel(@Nullable EnglishItemExampleModel ExampleModel) {
        this.mExampleModel = ExampleModel;
        synchronized (this) {
            // 0x4 is inside both masks 0xd and 0xe, so a new model (or null) refreshes both text
            // views and moves both field registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for charEn and 1 for
        // observableField. The method returns true only when a dirty bit was set.
        switch (localFieldId) {
            case 0:
                return onChangeExampleModelCharEn((ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onChangeExampleModelObservableField((ObservableField<EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExampleModelCharEn(ObservableField<CharSequence> ExampleModelCharEn, int fieldId) {
        // Only fieldId 0 marks the view dirty; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExampleModelObservableField(ObservableField<EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean> ExampleModelObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence javaLangStringExampleModelCharEnGet = null;
        java.lang.String exampleModelObservableFieldGetExampleCn = null;
        cn.milalia.jj_print.ui.english.model.EnglishItemExampleModel ExampleModel = mExampleModel;
        ObservableField<java.lang.CharSequence> exampleModelCharEn = null;
        ObservableField<EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean> exampleModelObservableField = null;
        cn.milalia.jj_print.bean.EnglishBean.ContentBean.EnMeaningEntityListBean.EnExampleEntityListBean exampleModelObservableFieldGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 or 0x1. For example, if only charEn changed, flags are 0x1: 0x1 &
            // 0xd is nonzero and 0x1 & 0xe is zero, so only textEn is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ExampleModel != null) {
                    // read ExampleModel.charEn
                    exampleModelCharEn = ExampleModel.charEn;
                }
                // Moves the slot-0 listener to the model's current charEn, or drops it when there
                // is none, so an old model's field stops triggering rebinds.
                updateRegistration(0, exampleModelCharEn);
                if (exampleModelCharEn != null) {
                    javaLangStringExampleModelCharEnGet = exampleModelCharEn.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (ExampleModel != null) {
                    // read ExampleModel.observableField
                    exampleModelObservableField = ExampleModel.observableField;
                }
                updateRegistration(1, exampleModelObservableField);
                if (exampleModelObservableField != null) {
                    exampleModelObservableFieldGet = exampleModelObservableField.get();
                }
                // A null model, field or bean leaves exampleCn null, so textCn is given null text.
                if (exampleModelObservableFieldGet != null) {
                    // read ExampleModel.observableField.exampleCn
                    exampleModelObservableFieldGetExampleCn = exampleModelObservableFieldGet.getExampleCn();
                }
            }
        }
        // Uses the same masks as the read blocks above, so each view is written only with a value
        // read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textCn, exampleModelObservableFieldGetExampleCn);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textEn, javaLangStringExampleModelCharEnGet);
        }
    }
}
