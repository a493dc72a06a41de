/*
 * Connects a PictureSearchModel to the crop screen's views by attaching the model's onRotation,
 * onFinish and onSearch commands as click handlers on four image views. Setting the model or
 * invalidating marks bits in mDirtyFlags and asks for a rebind. executeBindings later snapshots
 * and clears those bits under the object lock, reads the commands and hands them to
 * ViewAdapter.onClickCommand. The constructor resolves 26 view slots once, passes the ID-only
 * views up to CropModelBinding, and keeps the two unnamed image views locally.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.photo.model.PictureSearchModel;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class CropModelBindingImpl extends CropModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 5 to 25 of the 26-entry bindings array. Slots 0 to 4 are filled
        // without this table, and they are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_top, 5);
        sViewsWithIds.put(R.id.layout_top, 6);
        sViewsWithIds.put(R.id.image_crop, 7);
        sViewsWithIds.put(R.id.layout_group_bottom, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.image_rechoose, 10);
        sViewsWithIds.put(R.id.layout_bottom_pic, 11);
        sViewsWithIds.put(R.id.layout_OCR, 12);
        sViewsWithIds.put(R.id.text_add, 13);
        sViewsWithIds.put(R.id.layout_picture, 14);
        sViewsWithIds.put(R.id.layout_search, 15);
        sViewsWithIds.put(R.id.layout_dialog, 16);
        sViewsWithIds.put(R.id.image_finish, 17);
        sViewsWithIds.put(R.id.image_save, 18);
        sViewsWithIds.put(R.id.layout_group, 19);
        sViewsWithIds.put(R.id.radio_free, 20);
        sViewsWithIds.put(R.id.radio_1to1, 21);
        sViewsWithIds.put(R.id.radio_3to4, 22);
        sViewsWithIds.put(R.id.radio_4to3, 23);
        sViewsWithIds.put(R.id.radio_9to16, 24);
        sViewsWithIds.put(R.id.radio_16to9, 25);
    }
    /**
     * Bit 0x1 means the model changed and bit 0x2 means everything is invalid. Starting at -1
     * marks every bit dirty until the constructor's invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public CropModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count. It must exceed both the highest index in sViewsWithIds (25) and
        // the slots 0 to 4 that the table does not list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CropModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.milalia.jj_print.widget.crop.CropImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (cn.milalia.jj_print.widget.CommonRadioGroup) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // The views taken from slots 0 to 4, which sViewsWithIds does not list, have their tags
        // reset to null after mapping.
        this.imageRotation.setTag(null);
        this.imageSearch.setTag(null);
        this.layoutParent.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first executeBindings pass attaches all click
        // commands even if setCropModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x2 alone still falls inside the
                // 0x3 mask that executeBindings tests, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 from setCropModel or 0x2 from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller learns it was not handled.
        if (13 == variableId) {
            setCropModel((PictureSearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCropModel(@Nullable PictureSearchModel CropModel) {
        // The field is written outside the lock, and only the dirty bit is guarded. Setting null
        // is allowed and makes the next pass hand null commands to all four views.
        this.mCropModel = CropModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 13 used in setVariable is reported to property-change listeners before the
        // rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields; the constructor passes 0 as the
        // local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setCropModel arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PictureSearchModel CropModel = mCropModel;
        BindingCommand cropModelOnRotation = null;
        BindingCommand cropModelOnFinish = null;
        BindingCommand cropModelOnSearch = null;

        // 0x3 covers both bits. For example, flags 0x2 right after construction and 0x1 after
        // setCropModel both enter this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three commands stay null.
                if (CropModel != null) {
                    // read CropModel.onRotation
                    cropModelOnRotation = CropModel.onRotation;
                    // read CropModel.onFinish
                    cropModelOnFinish = CropModel.onFinish;
                    // read CropModel.onSearch
                    cropModelOnSearch = CropModel.onSearch;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView2 also receives onRotation, so two views share that command. mboundView1
            // is the only view bound to onFinish.
            ViewAdapter.onClickCommand(this.imageRotation, cropModelOnRotation, false);
            ViewAdapter.onClickCommand(this.imageSearch, cropModelOnSearch, false);
            ViewAdapter.onClickCommand(this.mboundView1, cropModelOnFinish, false);
            ViewAdapter.onClickCommand(this.mboundView2, cropModelOnRotation, false);
        }
    }
}
