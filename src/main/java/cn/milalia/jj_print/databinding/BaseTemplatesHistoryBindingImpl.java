/*
 * Keeps the templates-history screen in step with a BaseTemplatesHistoryModel, using the same
 * views and flow as the file list binding but with the two observable bits swapped. Bit 0 is
 * isAllChoose and bit 1 is the list. So 0xd guards the checkbox, 0xe guards the ViewPager adapter,
 * and 0xc guards the delete and choose commands. Setters and listeners only mark bits and request
 * a rebind, and executeBindings reads and clears the bits under the lock, then writes only the
 * views whose mask matches.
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
import cn.milalia.jj_print.ui.templates.model.BaseTemplatesHistoryModel;
import cn.milalia.jj_print.ui.templates.model.TemplatesHistoryItemModel;
import cn.milalia.jj_print.widget.GlueTabLayout;
import cn.milalia.jj_print.widget.ShadowLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class BaseTemplatesHistoryBindingImpl extends BaseTemplatesHistoryBinding {

    /**
     * There are no included layouts, so slots come only from view tags and from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The tab layout goes to slot 5 and the bottom bar to slot 6. The views with binding
        // expressions take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tab, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
    }

    // views
    private final RelativeLayout mboundView0;

    public BaseTemplatesHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in slot 0 plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BaseTemplatesHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for isAllChoose and 1 for the list.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ShadowLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (ViewPager) bindings[1]
            , (GlueTabLayout) bindings[5]
            );
        // Clears the binding markers that mapBindings used to find these views.
        this.checkAll.setTag(null);
        this.imageDelete.setTag(null);
        this.layoutCheck.setTag(null);
        this.layoutChildViewPager.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 3, which every mask includes, so the first
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 6 is the templates-history model. Any other id returns false.
        if (6 == variableId) {
            setBaseTemplatesHistoryModel((BaseTemplatesHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseTemplatesHistoryModel(BaseTemplatesHistoryModel BaseTemplatesHistoryModel) {
        this.mBaseTemplatesHistoryModel = BaseTemplatesHistoryModel;
        synchronized(this) {
            // Bit 2 is in all three masks, so a new model rewires the commands, the checkbox and
            // the adapter together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isAllChoose and slot 1 is the list, the reverse of the order used by the file
        // list binding.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTemplatesHistoryModelIsAllChoose((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeBaseTemplatesHistoryModelObservableList((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTemplatesHistoryModelIsAllChoose(ObservableField<Boolean> BaseTemplatesHistoryModelIsAllChoose, int fieldId) {
        // Only the whole-object id 0 counts as a change. Any other id returns false and queues no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseTemplatesHistoryModelObservableList(ObservableList<TemplatesHistoryItemModel> BaseTemplatesHistoryModelObservableList, int fieldId) {
        // Marks bit 1, which only the adapter mask 0xe picks up.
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
            // Clearing under the lock means a change that arrives mid-pass sets new bits and
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean baseTemplatesHistoryModelIsAllChooseValue = false;
        BaseTemplatesHistoryModel baseTemplatesHistoryModel = mBaseTemplatesHistoryModel;
        ObservableList<TemplatesHistoryItemModel> baseTemplatesHistoryModelObservableList = null;
        ItemBinding baseTemplatesHistoryModelItemBinding = null;
        ObservableField<Boolean> baseTemplatesHistoryModelIsAllChoose = null;
        Boolean baseTemplatesHistoryModelIsAllChooseGet = null;
        BindingCommand baseTemplatesHistoryModelOnDelete = null;
        BindingCommand baseTemplatesHistoryModelOnChooseClick = null;

        // Example: if only the list changed, dirtyFlags is 0x2. 0x2 & 0xe is nonzero, so the
        // adapter is reset. 0x2 & 0xd and 0x2 & 0xc are both zero, so the checkbox and the
        // commands are left as they are.
        if ((dirtyFlags & 0xfL) != 0) {


                // Both commands are read only when the model changed or everything was
                // invalidated. They stay null if the model is null.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (baseTemplatesHistoryModel != null) {
                            // read BaseTemplatesHistoryModel.onDelete
                            baseTemplatesHistoryModelOnDelete = baseTemplatesHistoryModel.onDelete;
                            // read BaseTemplatesHistoryModel.onChooseClick
                            baseTemplatesHistoryModelOnChooseClick = baseTemplatesHistoryModel.onChooseClick;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        if (baseTemplatesHistoryModel != null) {
                            // read BaseTemplatesHistoryModel.isAllChoose
                            baseTemplatesHistoryModelIsAllChoose = baseTemplatesHistoryModel.isAllChoose;
                        }
                        // A null here drops any listener held in slot 0, for example after the
                        // model is set to null.
                        updateRegistration(0, baseTemplatesHistoryModelIsAllChoose);


                        if (baseTemplatesHistoryModelIsAllChoose != null) {
                            // read BaseTemplatesHistoryModel.isAllChoose.get()
                            baseTemplatesHistoryModelIsAllChooseGet = baseTemplatesHistoryModelIsAllChoose.get();
                        }



                        // unbox BaseTemplatesHistoryModel.isAllChoose.get(), null counts as false
                        baseTemplatesHistoryModelIsAllChooseValue = ((baseTemplatesHistoryModelIsAllChooseGet) != null) ? (baseTemplatesHistoryModelIsAllChooseGet) : false;
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (baseTemplatesHistoryModel != null) {
                            // read BaseTemplatesHistoryModel.observableList
                            baseTemplatesHistoryModelObservableList = baseTemplatesHistoryModel.observableList;
                            // read BaseTemplatesHistoryModel.itemBinding
                            baseTemplatesHistoryModelItemBinding = baseTemplatesHistoryModel.itemBinding;
                        }
                        // Re-registering each pass moves the list listener to the current model's
                        // list.
                        updateRegistration(1, baseTemplatesHistoryModelObservableList);
                }
        }
        // The mask matches the read step above, so the checkbox is written only when its value was
        // computed. A null model or a null value leaves it unchecked.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkAll, baseTemplatesHistoryModelIsAllChooseValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model both click commands are passed on as null.
            ViewAdapter.onClickCommand(this.imageDelete, baseTemplatesHistoryModelOnDelete, false);
            ViewAdapter.onClickCommand(this.layoutCheck, baseTemplatesHistoryModelOnChooseClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs when the list or the model changed. A change inside the list reaches here
            // through bit 1.
            BindingCollectionAdapters.setAdapter(this.layoutChildViewPager, baseTemplatesHistoryModelItemBinding, baseTemplatesHistoryModelObservableList, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTemplatesHistoryModel.isAllChoose
        flag 1 (0x2L): baseTemplatesHistoryModel.observableList
        flag 2 (0x4L): baseTemplatesHistoryModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
