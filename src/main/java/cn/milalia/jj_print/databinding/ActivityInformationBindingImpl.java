/*
 * Concrete binding for the information layout that feeds the view pager from two variables.
 * setAdapter and setInforModel each store a value, set its dirty bit and request a rebind.
 * executeBindings then reads the model's observableList and itemBinding and passes them, with the
 * adapter, to BindingCollectionAdapters.setAdapter on the pager. The model's list is registered as
 * observable field 0, so list changes set bit 0x1 through onFieldChange and lead to another
 * rebind. The bit meanings are listed in the flag mapping at the end of the class.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class ActivityInformationBindingImpl extends ActivityInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the tab layout is found by id; the root and the pager fill slots 0 and 1, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.layout_tab, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the pager and the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot is reserved, used for the model's list.
        super(bindingComponent, root, 1
            , (cn.milalia.jj_print.widget.GlueTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.layoutViewPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that maps to no variable in the flag mapping; it still passes the
                // 0xf test in executeBindings, so everything is re-read.
                mDirtyFlags = 0x8L;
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
        // 2 and 34 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.information.adapter.InformationViewPagerAdapter) variable);
        }
        else if (34 == variableId) {
            setInforModel((cn.milalia.jj_print.ui.information.model.InformationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable cn.milalia.jj_print.ui.information.adapter.InformationViewPagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The bit is ORed in, so earlier pending bits survive; calling both setters in a row
            // leaves 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setInforModel(@Nullable cn.milalia.jj_print.ui.information.model.InformationModel InforModel) {
        this.mInforModel = InforModel;
        synchronized(this) {
            // Same pattern as setAdapter, using bit 0x4 and id 34.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model's list registered in executeBindings; no other slot exists,
                // so other ids fall through to false.
                return onChangeInforModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.information.model.InformationItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInforModelObservableList(androidx.databinding.ObservableList<cn.milalia.jj_print.ui.information.model.InformationItemModel> InforModelObservableList, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks the base class to rebind; other
        // ids are ignored.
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
            // The mask is copied and cleared under the lock, so changes arriving during this pass
            // set new bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.information.adapter.InformationViewPagerAdapter adapter = mAdapter;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.information.model.InformationItemModel> inforModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.information.model.InformationItemModel> inforModelItemBinding = null;
        cn.milalia.jj_print.ui.information.model.InformationModel inforModel = mInforModel;

        // 0xf covers all four bits, so any change, even one only to the adapter, re-reads the
        // model.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null model, both the list and the item binding stay null and the pager
                // receives nulls.
                if (inforModel != null) {
                    // read inforModel.observableList
                    inforModelObservableList = inforModel.observableList;
                    // read inforModel.itemBinding
                    inforModelItemBinding = inforModel.itemBinding;
                }
            // Moves the field-0 observer to the current list, or drops it when the list is null,
            // so a replaced list no longer triggers rebinds.
            updateRegistration(0, inforModelObservableList);
        }
        // Uses the same mask as above, so the pager is updated whenever anything was dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // The item binding, list and adapter may each be null here.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.layoutViewPager, inforModelItemBinding, inforModelObservableList, adapter, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inforModel.observableList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): inforModel
        flag 3 (0x8L): null
    flag mapping end*/
}
