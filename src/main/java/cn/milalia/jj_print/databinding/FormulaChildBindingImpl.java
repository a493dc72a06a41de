/*
 * Binds one child item view (a clickable root LinearLayout, an ImageView and a name TextView) to a
 * FormulaAnsweritemChildModel. The model setter and the observable callback never touch views;
 * they only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock, reads the model's observableField value and its onItemClick, and
 * pushes the icon, the name and the click command to the views. The field is watched through
 * observable slot 0, so setting a new value on it refreshes the views without the model being set
 * again.
 */
package cn.milalia.jj_print.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.model.item.FormulaAnsweritemChildModel;

import androidx.databinding.DataBindingComponent;

public class FormulaChildBindingImpl extends FormulaChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FormulaChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array by binding index: 0 is the root layout, 1 the
        // image and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint({"RestrictedApi", "VisibleForTests"})
    private FormulaChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model's observableField once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, so the views are free for
        // other uses.
        this.layoutChild.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than or-ing them. 0x4 falls inside both the 0x7
                // and 0x6 masks in executeBindings, so every view is updated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is recorded that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only variable id this binding accepts; any other id returns false, so the
        // caller learns that the layout does not declare it.
        if (29 == variableId) {
            setFormulaChildModel((FormulaAnsweritemChildModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormulaChildModel(@Nullable FormulaAnsweritemChildModel FormulaChildModel) {
        this.mFormulaChildModel = FormulaChildModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new model refreshes the click command as well as the icon
            // and name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFormulaChildModelObservableField((androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FormulaSubjectBean.FormulaSubBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormulaChildModelObservableField(androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FormulaSubjectBean.FormulaSubBean> FormulaChildModelObservableField, int fieldId) {
        // fieldId 0 is how an ObservableField reports that its whole value was set. Returning true
        // tells the base class that a rebind is needed.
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
        // Copying and zeroing the flags inside one lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.formula.model.item.FormulaAnsweritemChildModel formulaChildModel = mFormulaChildModel;
        cn.milalia.jj_print.bean.FormulaSubjectBean.FormulaSubBean formulaChildModelGet = null;
        java.lang.String formulaChildModelGetName = null;
        java.lang.String formulaChildModelGetSubIcon = null;
        cn.company.lib.binding.command.BindingCommand formulaChildModelOnItemClick = null;
        androidx.databinding.ObservableField<cn.milalia.jj_print.bean.FormulaSubjectBean.FormulaSubBean> formulaChildModelObservableField = null;

        // 0x7 covers a new field value (0x1), a new model (0x2) and invalidation (0x4); any of
        // these re-reads the icon and name.
        if ((dirtyFlags & 0x7L) != 0) {



                if (formulaChildModel != null) {
                    // read formulaChildModel.observableField
                    formulaChildModelObservableField = formulaChildModel.observableField;
                }
                // Moves the slot 0 listener to the current model's field, or drops it when that
                // field is null, so a replaced model's old field stops triggering rebinds.
                updateRegistration(0, formulaChildModelObservableField);


                if (formulaChildModelObservableField != null) {
                    // read formulaChildModel.observableField.get()
                    formulaChildModelGet = formulaChildModelObservableField.get();
                }


                // If the model, the field or its value is null, both strings stay null and null is
                // passed on to the image and text adapters.
                if (formulaChildModelGet != null) {
                    // read formulaChildModel.observableField.get().subIcon
                    formulaChildModelGetSubIcon = formulaChildModelGet.getSubIcon();
                    // read formulaChildModel.observableField.get().name
                    formulaChildModelGetName = formulaChildModelGet.getName();
                }
        }
        // The click command depends only on the model itself. Mask 0x6 leaves out 0x1, so a new
        // field value does not rebind the click.
        if ((dirtyFlags & 0x6L) != 0) {



                if (formulaChildModel != null) {
                    // read formulaChildModel.onItemClick
                    formulaChildModelOnItemClick = formulaChildModel.onItemClick;
                }
        }
        // Same 0x6 condition as above, so the root layout gets a command only when it was re-read;
        // it may be null if the model is null.
        if ((dirtyFlags & 0x6L) != 0) {

            cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutChild, formulaChildModelOnItemClick, false);
        }
        // Same 0x7 condition as the read block, so icon and name are pushed whenever they were
        // re-read, including pushing null values.
        if ((dirtyFlags & 0x7L) != 0) {

            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, formulaChildModelGetSubIcon, R.drawable.ic_loading_image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, formulaChildModelGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formulaChildModel.observableField
        flag 1 (0x2L): formulaChildModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
