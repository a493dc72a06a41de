/*
 * Holds the view references for the device info screen and runs a rebind cycle that has no bound
 * expressions. The public constructor has the data binding library map the inflated tree into a
 * 16-slot array: slot 0 is the root, and slots 1 to 15 come from the static id table. The private
 * constructor hands those slots to the superclass and keeps the root. Construction ends with
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then only
 * clears the bits, and hasPendingBindings reports whether any bit is still set.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    static {
        // Maps each view id to the slot that mapBindings fills. The constructor below reads the
        // slots back by these numbers, so changing an entry here means changing the matching cast
        // too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_zijian, 1);
        sViewsWithIds.put(R.id.image_jian_top, 2);
        sViewsWithIds.put(R.id.text_jian_bt, 3);
        sViewsWithIds.put(R.id.text_gujian, 4);
        sViewsWithIds.put(R.id.text_jian_sn, 5);
        sViewsWithIds.put(R.id.image_device, 6);
        sViewsWithIds.put(R.id.text_status, 7);
        sViewsWithIds.put(R.id.text_liang, 8);
        sViewsWithIds.put(R.id.layout_print, 9);
        sViewsWithIds.put(R.id.text_num, 10);
        sViewsWithIds.put(R.id.text_version, 11);
        sViewsWithIds.put(R.id.text_mac, 12);
        sViewsWithIds.put(R.id.layout_setting, 13);
        sViewsWithIds.put(R.id.button_delete, 14);
        sViewsWithIds.put(R.id.button_connect, 15);
    }

    public ActivityDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 16 is the root slot plus the 15 ids in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A local field count of 0 means this binding observes no objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0
            , (android.widget.TextView) objects[15]
            , (android.widget.TextView) objects[14]
            , (android.widget.ImageView) objects[6]
            , (android.widget.ImageView) objects[2]
            , (android.widget.RelativeLayout) objects[9]
            , (android.widget.RelativeLayout) objects[13]
            , (android.widget.LinearLayout) objects[1]
            , (android.widget.TextView) objects[4]
            , (android.widget.TextView) objects[3]
            , (android.widget.TextView) objects[5]
            , (android.widget.TextView) objects[8]
            , (android.widget.TextView) objects[12]
            , (android.widget.TextView) objects[10]
            , (cn.milalia.jj_print.widget.DeviceConnectInfoTextView) objects[7]
            , (android.widget.TextView) objects[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) objects[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for every variable id without storing anything, since this class has no
            // variable fields to fill.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views. Clearing the bits is what makes hasPendingBindings turn
            // false after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
