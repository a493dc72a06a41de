/*
 * Binds a layout made of a root RelativeLayout, a ListView and a TextView. The binding declares no
 * variables and observes no fields. The public constructor has mapBindings fill a three-slot
 * array: slot 0 holds the root, and slots 1 and 2 come from the ids in sViewsWithIds. The private
 * constructor casts those slots into the superclass fields and then calls invalidateAll to
 * schedule the first pass. That pass, executeBindings, only clears the dirty flag.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class LabelChooseBindingImpl extends LabelChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are indices into the array that mapBindings returns. The private
        // constructor reads the ListView from slot 1 and the TextView from slot 2, so the two
        // places must stay in step.
        sViewsWithIds.put(R.id.layout_choose, 1);
        sViewsWithIds.put(R.id.text_info, 2);
    }

    /**
     * Starts as -1 so that every bit counts as dirty before invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public LabelChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabelChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ListView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the view carried when it was mapped into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending from invalidateAll until executeBindings resets the flag to
            // zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // No variable is declared, so nothing is stored, whatever the id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Zeroing the flag is what makes
            // hasPendingBindings report false afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
