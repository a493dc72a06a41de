/*
 * Applies a FillReportProblmeItemModel to the fill image row. The model's delete and long-click
 * commands go to the two ImageViews, and the path inside its observable mImageBean becomes a
 * rounded image on imageLoad. Three dirty bits track what changed: 0x1 for the bean field, 0x2 for
 * the model and 0x4 for a full refresh. Setters and observer callbacks only raise bits and request
 * a rebind. executeBindings later snapshots and clears the bits under the lock, then reads the
 * model and pushes its values to the views.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.bean.FillImageBean;
import cn.milalia.jj_print.ui.problem.FillReportProblmeItemModel;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class ItemFillImageBindingImpl extends ItemFillImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all three slots are filled from the layout's bound views.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemFillImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFillImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing mImageBean. bindings[2] becomes
        // imageDelete and bindings[1] becomes imageLoad.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.imageDelete.setTag(null);
        this.imageLoad.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the click adapters and image adapter run even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x7 masks, so a full refresh reapplies the
                // handlers and the image.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only id this binding accepts, and it routes to setFillItemModel. Any other id
        // returns false so the caller knows it was not consumed.
        if (27 == variableId) {
            setFillItemModel((FillReportProblmeItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFillItemModel(@Nullable FillReportProblmeItemModel FillItemModel) {
        this.mFillItemModel = FillItemModel;
        synchronized(this) {
            // Bit 0x2 also falls in both masks, so a new model rebinds the handlers and the image
            // together.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 27 changed, before the views themselves
        // are rebound.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the mImageBean registration made by updateRegistration in
                // executeBindings.
                return onChangeFillItemModelMImageBean((ObservableField<FillImageBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFillItemModelMImageBean(ObservableField<FillImageBean> FillItemModelMImageBean, int fieldId) {
        // An ObservableField reports fieldId 0 when its value is set, and only that case raises
        // 0x1. Returning true makes the base class request a rebind.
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
        // Copying and zeroing under the lock means changes raised during the view updates are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fillItemModelMImageBeanPath = null;
        FillImageBean fillItemModelMImageBeanGet = null;
        ObservableField<FillImageBean> fillItemModelMImageBean = null;
        BindingCommand fillItemModelOnLongClick = null;
        BindingCommand fillItemModelOnDelete = null;
        FillReportProblmeItemModel fillItemModel = mFillItemModel;

        // Mask 0x7 means any change rereads the model. For example, a new bean alone gives 0x1:
        // this block runs, but the 0x6 block is skipped and the handlers stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fillItemModel != null) {
                    // read fillItemModel.mImageBean
                    fillItemModelMImageBean = fillItemModel.mImageBean;
                    // read fillItemModel.onLongClick
                    fillItemModelOnLongClick = fillItemModel.onLongClick;
                    // read fillItemModel.onDelete
                    fillItemModelOnDelete = fillItemModel.onDelete;
                }
                // Called even with null so an observer left on an earlier model's bean is dropped.
                // A new model moves the observer to its own bean.
                updateRegistration(0, fillItemModelMImageBean);


                if (fillItemModelMImageBean != null) {
                    // read fillItemModel.mImageBean.get()
                    fillItemModelMImageBeanGet = fillItemModelMImageBean.get();
                }


                // A null model, bean field or bean value each leaves the path null.
                if (fillItemModelMImageBeanGet != null) {
                    // read fillItemModel.mImageBean.get().path
                    fillItemModelMImageBeanPath = fillItemModelMImageBeanGet.getPath();
                }
        }
        // Handlers come from the model, not the bean, so only bits 0x2 and 0x4 reapply them.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.imageDelete, fillItemModelOnDelete, false);
            ViewAdapter.onLongClickCommand(this.imageLoad, fillItemModelOnLongClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every change. A null path is passed through unchanged.
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setRoundRecImageUri(this.imageLoad, fillItemModelMImageBeanPath, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fillItemModel.mImageBean
        flag 1 (0x2L): fillItemModel
        flag 2 (0x4L): null
    flag mapping end*/
}
