/*
 * Concrete binding for the similar-item layout. It passes the root HtmlScrollView to the base
 * class and tracks pending work in a single dirty-flag word, guarded by this object's monitor.
 * invalidateAll marks work as pending and requests a rebind, and executeBindings later clears the
 * flags. That pass writes no view property, and the model setter only stores the reference.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.ui.searchQuestions.model.JingyouSimilarItemModel;
import cn.milalia.jj_print.widget.HtmlScrollView;

public class ItemSimilarBindingImpl extends ItemSimilarBinding  {

    /**
     * Both are null, so mapBindings collects only the tagged views of the layout and no included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 1 slot, and that slot, index 0, becomes layoutChild.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HtmlScrollView) bindings[0]
            );
        // Clears the tag that mapBindings used to find this view, then tags the root so the
        // binding can be recovered from it.
        this.layoutChild.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 0x2, so hasPendingBindings
                // reports true until executeBindings runs.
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
        // 38 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (38 == variableId) {
            setItemSimilarModel((JingyouSimilarItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSimilarModel(@Nullable JingyouSimilarItemModel ItemSimilarModel) {
        this.mItemSimilarModel = ItemSimilarModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs after super returns but before the constructor body, so the
     * invalidateAll call there overwrites this all-ones value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
