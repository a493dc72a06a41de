/*
 * Concrete binding for the image selection layout. A static table assigns fourteen view ids to
 * slots 1 to 14, mapBindings fills a 15-slot array from the inflated tree, and the constructor
 * casts each slot to the parent's field types. The root in slot 0 becomes layoutImageSelect. There
 * are no variables or expressions, so setVariable accepts any id without storing anything and
 * executeBindings only clears the dirty mask.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class ActivityImageSelectBindingImpl extends ActivityImageSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must line up with the constructor's indexes; for example, text_cancel in
        // slot 2 becomes textCancel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.text_cancel, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.progress_bar_image_select, 4);
        sViewsWithIds.put(R.id.grid_view_image_select, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.layout_button, 7);
        sViewsWithIds.put(R.id.button_ok, 8);
        sViewsWithIds.put(R.id.layout_choice_list_button, 9);
        sViewsWithIds.put(R.id.button_confirm, 10);
        sViewsWithIds.put(R.id.button_number, 11);
        sViewsWithIds.put(R.id.image_choose_list, 12);
        sViewsWithIds.put(R.id.layout_groups, 13);
        sViewsWithIds.put(R.id.layout_list_group, 14);
    }

    public ActivityImageSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityImageSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; bindings[0], the root, is passed as
        // layoutImageSelect, and no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.GridView) bindings[5]
            , (com.ixvodor.horizontal_list_view.HorizontalListView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ListView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root is the layoutImageSelect field in this layout, so its tag is cleared through
        // that field.
        this.layoutImageSelect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, so the binding counts as pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending, so a fresh binding reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared; any id and value are discarded and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notices are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a rebind only clears the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
