/*
 * Implements the image-history binding by pushing a BaseOtherImageModel's all-chosen flag, delete
 * and choose commands, item binding and item list into a CheckBox, two click targets and a
 * ViewPager. The model setter, the isAllChoose field and the observable list each set their own
 * dirty bit, and invalidateAll sets a fourth. executeBindings snapshots and clears those bits,
 * re-registers the two observables it reads, then runs only the view updates whose masks match. A
 * change to one observable therefore touches only the view that depends on it.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemModel;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;
import androidx.databinding.DataBindingComponent;

public class FragmentBaseOtherImageHistoryBindingImpl extends FragmentBaseOtherImageHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The tab layout and bottom bar have ids but no expressions, so they take slots 5 and 6 and
     * their tags are not cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_tab, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
    }

    /**
     * Root RelativeLayout from slot 0, kept only so its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    public FragmentBaseOtherImageHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array from the root tree, and the private constructor unpacks
        // it by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBaseOtherImageHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for isAllChoose and slot 1 for observableList.
        super(bindingComponent, root, 2
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
                , (cn.milalia.jj_print.widget.GlueTabLayout) bindings[5]
        );
        // Clears the binding tags on the four bound views so they are not matched as binding tags
        // again.
        this.checkAll.setTag(null);
        this.imageDelete.setTag(null);
        this.layoutCheck.setTag(null);
        this.layoutChildViewPager.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every update pending, so the first pass sets the checkbox, the click
        // handlers and the pager even while the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every mask tested later (0xf, 0xd, 0xe, 0xc), so a full
            // invalidation runs every update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled; any other id returns false.
        if (4 == variableId) {
            setBaseOtherImageModel((cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseOtherImageModel(cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageModel BaseOtherImageModel) {
        this.mBaseOtherImageModel = BaseOtherImageModel;
        synchronized (this) {
            // 0x4 falls inside 0xd, 0xe and 0xc, so a new model refreshes the checkbox, the click
            // commands and the pager adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers must match the updateRegistration calls in executeBindings: 0 for
                // isAllChoose, 1 for the list.
                return onChangeBaseOtherImageModelIsAllChoose((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeBaseOtherImageModelObservableList((ObservableList<cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBaseOtherImageModelIsAllChoose(androidx.databinding.ObservableField<java.lang.Boolean> BaseOtherImageModelIsAllChoose, int fieldId) {
        // Only field id 0 marks the flag dirty; any other id returns false, and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x1 falls only inside 0xd (and the outer 0xf), so a flag change updates the checkbox
            // alone.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeBaseOtherImageModelObservableList(ObservableList<cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemModel> BaseOtherImageModelObservableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x2 falls only inside 0xe, so a list change re-runs the pager adapter alone.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock lets changes that arrive mid-pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageModel baseOtherImageModel = mBaseOtherImageModel;
        // Stays false when the model, the field or its value is null, so the checkbox is then
        // shown unchecked.
        boolean baseOtherImageModelIsAllChoose = false;
        BindingCommand onDeleteCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.milalia.jj_print.ui.otherImge.model.BaseOtherImageItemModel> itemBinding = null;
        BindingCommand onChooseCommand = null;
        ObservableField<Boolean> isAllChooseField = null;
        Boolean baseOtherImageModelIsAllChooseGet = null;
        ObservableList<BaseOtherImageItemModel> baseOtherImageModelObservableList = null;

        if ((dirtyFlags & 0xfL) != 0) {




            // Example: only isAllChoose changed, so dirty is 0x1; 0x1 & 0xd is nonzero while 0x1 &
            // 0xe and 0x1 & 0xc are 0, so only the checkbox is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (baseOtherImageModel != null) {
                        // read BaseOtherImageModel.isAllChoose
                        isAllChooseField = baseOtherImageModel.isAllChoose;
                    }
                    // Moves the slot 0 listener onto the current field, or drops it when the field
                    // is null, so an old field no longer triggers rebinds.
                    updateRegistration(0, isAllChooseField);


                if (isAllChooseField != null) {
                    // read BaseOtherImageModel.isAllChoose.get()
                    baseOtherImageModelIsAllChooseGet = isAllChooseField.get();
                }
                // Unboxes only a non-null value, so a field holding null leaves the default false.
                if (baseOtherImageModelIsAllChooseGet != null) {
                    baseOtherImageModelIsAllChoose = baseOtherImageModelIsAllChooseGet;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (baseOtherImageModel != null) {
                        // read BaseOtherImageModel.itemBinding
                        itemBinding = baseOtherImageModel.itemBinding;
                        // read BaseOtherImageModel.observableList
                        baseOtherImageModelObservableList = baseOtherImageModel.observableList;
                    }
                    // Moves the slot 1 listener onto the current list, so a replaced list stops
                    // marking this binding dirty.
                    updateRegistration(1, baseOtherImageModelObservableList);
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // model itself changes or on a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (baseOtherImageModel != null) {
                        // read BaseOtherImageModel.onDelete
                        onDeleteCommand = baseOtherImageModel.onDelete;
                        // read BaseOtherImageModel.onChooseClick
                        onChooseCommand = baseOtherImageModel.onChooseClick;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the computed flag into the "check all" CheckBox.
            CompoundButtonBindingAdapter.setChecked(this.checkAll, baseOtherImageModelIsAllChoose);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Attaches the model's delete command to the delete area and its choose command to the
            // check area; both are null when the model is null.
            ViewAdapter.onClickCommand(this.imageDelete, onDeleteCommand, false);
            ViewAdapter.onClickCommand(this.layoutCheck, onChooseCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Feeds the item binding and the list into the ViewPager; with a null model both
            // arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.layoutChildViewPager, itemBinding, baseOtherImageModelObservableList, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseOtherImageModel.isAllChoose
        flag 1 (0x2L): BaseOtherImageModel.observableList
        flag 2 (0x4L): BaseOtherImageModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
