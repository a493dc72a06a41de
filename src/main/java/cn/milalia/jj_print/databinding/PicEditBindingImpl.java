/*
 * Connects the picture edit screen to its data by filling the bottom RecyclerView from
 * PictureEditModel's observableList and itemBinding, together with the adapter variable. A long of
 * dirty bits records what has changed. The setters and changes to the observed list OR in their
 * bits and request a rebind. executeBindings then takes and clears the bits under a lock and
 * applies them to the views. The 0x8 bit is set only by invalidateAll and is the only trigger for
 * setting up the layout manager.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class PicEditBindingImpl extends PicEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 (the root) and 1 (the bottom item
        // list) are not listed because they are found through their binding tags, which is why the
        // constructor clears those two tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_scroll_hide, 2);
        sViewsWithIds.put(R.id.layout_scroll, 3);
        sViewsWithIds.put(R.id.text_paper_num, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.layout_right, 6);
        sViewsWithIds.put(R.id.layout_print, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public PicEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 to 7, matching the highest mapped index
        // of 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PicEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the model's observableList is observed,
        // registered as field 0.
        super(bindingComponent, root, 1
            , (cn.milalia.jj_print.widget.ShadowLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (cn.milalia.jj_print.ui.picture.widget.PictureScrollLayout) bindings[3]
            , (cn.milalia.jj_print.ui.picture.widget.PictureScrollLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the binding tags after mapping means these views are not seen as unbound
        // markers again.
        this.layoutBottomItem.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind call on the same view returns it instead
        // of mapping again.
        setRootTag(root);
        // Ensures the first executeBindings pass sets the layout manager and the adapter even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones starting value with just 0x8;
                // since 0x8 & 0xf is non-zero, one pass still runs every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller setting variables
        // generically can tell which ones this binding ignored.
        boolean variableSet = true;
        // 54: picEditModel, 2: adapter
        if (54 == variableId) {
            setPicEditModel((cn.milalia.jj_print.ui.picture.model.PictureEditModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.picture.adapter.PicBottomItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicEditModel(@Nullable cn.milalia.jj_print.ui.picture.model.PictureEditModel PicEditModel) {
        this.mPicEditModel = PicEditModel;
        synchronized(this) {
            // Bit 0x2 is set under the same lock executeBindings uses to read and clear the flags,
            // so a change is not lost during a pass in progress.
            mDirtyFlags |= 0x2L;
        }
        // Tells property change listeners about variable 54 before the rebind is scheduled; the
        // views update later, in executeBindings.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable cn.milalia.jj_print.ui.picture.adapter.PicBottomItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered by updateRegistration(0, ...), so only list changes
        // are handled here.
        switch (localFieldId) {
            case 0 :
                return onChangePicEditModelObservableList((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicEditModelObservableList(androidx.databinding.ObservableList PicEditModelObservableList, int fieldId) {
        // List change callbacks report field id 0; for any other id this returns false and no
        // rebind is requested.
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
        synchronized(this) {
            // Copying and clearing the flags together means a change that arrives during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.picture.model.PictureEditModel picEditModel = mPicEditModel;
        cn.milalia.jj_print.ui.picture.adapter.PicBottomItemAdapter adapter = mAdapter;
        androidx.databinding.ObservableList picEditModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.picture.model.PictureEditBottomItemModel> picEditModelItemBinding = null;

        // 0xf covers all four bits, so a change to the list, the model, the adapter, or a full
        // invalidation rereads the model.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null model the list and item binding stay null, and both are passed on as
                // null to the adapter call below.
                if (picEditModel != null) {
                    // read picEditModel.observableList
                    picEditModelObservableList = picEditModel.observableList;
                    // read picEditModel.itemBinding
                    picEditModelItemBinding = picEditModel.itemBinding;
                }
                // Moves the list listener from any previous list to this one, or drops it when the
                // list is null, so only the current model's list can mark bit 0x1.
                updateRegistration(0, picEditModelObservableList);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // A staggered grid with one span in the horizontal direction lays the items out as a
            // single scrolling row; it is set only on full invalidation, not on every data change.
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutBottomItem, cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers.staggeredGrid(1, androidx.recyclerview.widget.StaggeredGridLayoutManager.HORIZONTAL));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Any dirty bit rebinds the item binding, list and adapter together; the three
            // trailing nulls leave the remaining optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.layoutBottomItem, picEditModelItemBinding, picEditModelObservableList, adapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picEditModel.observableList
        flag 1 (0x2L): picEditModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
