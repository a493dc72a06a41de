/*
 * Gives FormulaTypeBinding its views by mapping seven view ids to binding slots, and keeps the
 * type model variable. It registers no observable slots, and executeBindings only clears the dirty
 * bits without touching any view. setTypeModel stores the reference without marking anything
 * dirty.
 */
package cn.milalia.jj_print.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.formula.model.FormulaAnswerTypeModel;

import androidx.databinding.DataBindingComponent;

public class FormulaTypeBindingImpl extends FormulaTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // and these ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_left, 1);
        sViewsWithIds.put(R.id.layout_type, 2);
        sViewsWithIds.put(R.id.layout_tab, 3);
        sViewsWithIds.put(R.id.layout_pager, 4);
        sViewsWithIds.put(R.id.layout_empty, 5);
        sViewsWithIds.put(R.id.image_empty, 6);
        sViewsWithIds.put(R.id.text_empty, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FormulaTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressLint({"RestrictedApi", "VisibleForTests"})
    private FormulaTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Each cast index matches the id map: 6 is the empty image, 5 the
        // empty container, 4 the pager, 3 the tabs, 2 the type layout, 7 the empty text and 1 the
        // left text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (cn.milalia.jj_print.widget.GlueTabLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag defined, used for full invalidation.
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
        // 64 is the only variable id accepted; any other id returns false.
        if (64 == variableId) {
            setTypeModel((FormulaAnswerTypeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeModel(@Nullable FormulaAnswerTypeModel TypeModel) {
        // Only stores the reference: no dirty bit is set, no property change is reported and no
        // rebind is requested.
        this.mTypeModel = TypeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are ever registered, so no field change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false after a pass, even though
            // no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
