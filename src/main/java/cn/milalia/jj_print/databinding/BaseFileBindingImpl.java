/*
 * Keeps a file list screen in step with a BaseFileModel. The screen has a select-all CheckBox, two
 * clickable areas wired to the model's onDelete and onChooseClick commands, and a ViewPager whose
 * pages come from the model's observableList and itemBinding. Setters and observable listeners
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the same lock and refreshes only the views whose mask matches. The two observables
 * are watched in local slots 0 and 1, which are re-registered on each pass that reads them, so
 * replacing the model moves the listeners to the new model's fields.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.docment.model.BaseFileModel;
import cn.milalia.jj_print.ui.docment.model.ItemFileModel;
import cn.milalia.jj_print.widget.GlueTabLayout;
import cn.milalia.jj_print.widget.ShadowLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class BaseFileBindingImpl extends BaseFileBinding {

    /**
     * There are no included layouts, so mapBindings fills slots only from view tags and from
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get fixed slots here: the tab layout
        // takes slot 5 and the bottom bar takes slot 6 of the seven-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tab, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
    }

    // views
    private final RelativeLayout mboundView0;

    public BaseFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root, slots 1 to 4 are the views with binding expressions,
        // and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BaseFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, and it matches the two ids used with
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ShadowLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (ViewPager) bindings[1]
            , (GlueTabLayout) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.checkAll.setTag(null);
        this.imageDelete.setTag(null);
        this.layoutCheck.setTag(null);
        this.layoutChildViewPager.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces that
        // with the single invalidate-all bit, so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, because every mask in executeBindings (0xc, 0xd, 0xe)
                // includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the BaseFileModel. Any other id returns false, which tells the caller
        // this layout does not hold that variable.
        if (3 == variableId) {
            setBaseFileModel((BaseFileModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseFileModel(BaseFileModel BaseFileModel) {
        this.mBaseFileModel = BaseFileModel;
        synchronized(this) {
            // Bit 2 is in every mask, so a new model refreshes the commands, the adapter and the
            // checkbox together. The old model's observables are let go when executeBindings
            // re-registers slots 0 and 1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the list and 1 is
        // isAllChoose. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseFileModelObservableList((ObservableList) object, fieldId);
            case 1 :
                return onChangeBaseFileModelIsAllChoose((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseFileModelObservableList(ObservableList<ItemFileModel> BaseFileModelObservableList, int fieldId) {
        // Field id 0 is the whole-object id, so it marks bit 0. Any other id returns false and
        // queues no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseFileModelIsAllChoose(ObservableField<Boolean> BaseFileModelIsAllChoose, int fieldId) {
        // Marks bit 1, which only the checkbox mask 0xe picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean baseFileModelIsAllChooseValue = false;
        BaseFileModel baseFileModel = mBaseFileModel;
        ObservableList<ItemFileModel> baseFileModelObservableList = null;
        ItemBinding baseFileModelItemBinding = null;
        ObservableField<Boolean> baseFileModelIsAllChoose = null;
        Boolean baseFileModelIsAllChooseGet = null;
        BindingCommand baseFileModelOnDelete = null;
        BindingCommand baseFileModelOnChooseClick = null;

        // Example: if only isAllChoose changed, dirtyFlags is 0x2. 0x2 & 0xe is nonzero, so the
        // checkbox updates. 0x2 & 0xc and 0x2 & 0xd are both zero, so the commands and the adapter
        // are left as they are.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xcL) != 0) {
                        if (baseFileModel != null) {
                            // read BaseFileModel.onChooseClick
                            baseFileModelOnChooseClick = baseFileModel.onChooseClick;
                            // read BaseFileModel.onDelete
                            baseFileModelOnDelete = baseFileModel.onDelete;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        if (baseFileModel != null) {
                            // read BaseFileModel.observableList
                            baseFileModelObservableList = baseFileModel.observableList;
                            // read BaseFileModel.itemBinding
                            baseFileModelItemBinding = baseFileModel.itemBinding;
                        }
                        // With a null model this passes null, which drops any listener held in
                        // slot 0.
                        updateRegistration(0, baseFileModelObservableList);
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (baseFileModel != null) {
                            // read BaseFileModel.isAllChoose
                            baseFileModelIsAllChoose = baseFileModel.isAllChoose;
                        }
                        updateRegistration(1, baseFileModelIsAllChoose);


                        if (baseFileModelIsAllChoose != null) {
                            // read BaseFileModel.isAllChoose.get()
                            baseFileModelIsAllChooseGet = baseFileModelIsAllChoose.get();
                        }



                        // unbox BaseFileModel.isAllChoose.get(), null counts as false
                        baseFileModelIsAllChooseValue = ((baseFileModelIsAllChooseGet) != null) ? (baseFileModelIsAllChooseGet) : false;
                }
        }
        // Uses the same mask as the read step, so the checkbox is written only when its value was
        // computed. With a null model it ends up unchecked.
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkAll, baseFileModelIsAllChooseValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model both commands are null and are passed on as null.
            ViewAdapter.onClickCommand(this.imageDelete, baseFileModelOnDelete, false);
            ViewAdapter.onClickCommand(this.layoutCheck, baseFileModelOnChooseClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs when the list or the model changed. A change inside the list reaches here
            // through bit 0.
            BindingCollectionAdapters.setAdapter(this.layoutChildViewPager, baseFileModelItemBinding, baseFileModelObservableList, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseFileModel.observableList
        flag 1 (0x2L): baseFileModel.isAllChoose
        flag 2 (0x4L): baseFileModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
