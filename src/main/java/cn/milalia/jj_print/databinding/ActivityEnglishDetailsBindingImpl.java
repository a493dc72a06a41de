/*
 * Connects the English details model and adapter to the view pager. Each setter stores its
 * variable, sets its dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and reads the model's observableList and itemBinding. It then registers a
 * listener on that list in slot 0 and hands the list, the item binding and the adapter to
 * BindingCollectionAdapters.setAdapter. When the list reports a change, onFieldChange sets bit
 * 0x1, so the next rebind runs the same path again.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import cn.milalia.jj_print.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;

public class ActivityEnglishDetailsBindingImpl extends ActivityEnglishDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;

    static {
        // Slot 1, the view pager, is absent because it is found through its layout tag, which the
        // constructor clears. Slots 2 to 6 come from these ids, and with the root at 0 that gives
        // the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_print_view, 2);
        sViewsWithIds.put(R.id.layout_bottom, 3);
        sViewsWithIds.put(R.id.text_back, 4);
        sViewsWithIds.put(R.id.text_next, 5);
        sViewsWithIds.put(R.id.button_print, 6);
    }

    public ActivityEnglishDetailsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEnglishDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A local field count of 1 reserves registration slot 0, the one executeBindings uses for
        // the model's list.
        super(bindingComponent, view, 1
            , (android.widget.RelativeLayout) objects[6]
            , (android.widget.RelativeLayout) objects[3]
            , (cn.milalia.jj_print.ui.english.widget.EnglishPrintView) objects[2]
            , (android.widget.TextView) objects[4]
            , (android.widget.TextView) objects[5]
            , (cn.milalia.jj_print.ui.english.widget.BounceBackViewPager) objects[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) objects[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and falls inside the 0xf mask. So the first
                // executeBindings reads the model and sets the pager adapter even before any
                // setter runs.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged: 14 for the details
        // model and 2 for the adapter. Any other id returns false.
        if (14 == variableId) {
            setDetailsModel((cn.milalia.jj_print.ui.english.model.EnglishDetailsModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.english.adapter.EnglishDetailsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailsModel(@Nullable cn.milalia.jj_print.ui.english.model.EnglishDetailsModel DetailsModel) {
        this.mDetailsModel = DetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners of this binding about the change. requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setAdapter(@Nullable cn.milalia.jj_print.ui.english.adapter.EnglishDetailsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        // Like setDetailsModel, it marks only its own bit, but the shared 0xf mask makes the next
        // pass re-read the model as well.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot falls through to false.
                return onChangeDetailsModelObservableList((ObservableList<cn.milalia.jj_print.ui.english.model.EnglishDetailsItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsModelObservableList(ObservableList<cn.milalia.jj_print.ui.english.model.EnglishDetailsItemModel> DetailsModelObservableList, int fieldId) {
        // A list change reaches here with fieldId 0. Returning true tells the superclass to
        // schedule a rebind.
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
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.ui.english.model.EnglishDetailsModel detailsModel = mDetailsModel;
        cn.milalia.jj_print.ui.english.adapter.EnglishDetailsAdapter adapter = mAdapter;
        ObservableList<cn.milalia.jj_print.ui.english.model.EnglishDetailsItemModel> DetailsModelObservableList = null;
        ItemBinding DetailsModelItemBinding = null;

        // The mask 0xf covers all four bits, so a change to the list, the model or the adapter, or
        // a full rebind, reaches both blocks. For example, setAdapter alone leaves 0x4, and 0x4 &
        // 0xf is 4, so the list registration is refreshed and setAdapter runs with the new
        // adapter.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null model, the list and the item binding stay null.
                if (detailsModel != null) {
                    // read detailsModel.observableList
                    DetailsModelObservableList = detailsModel.observableList;
                    // read detailsModel.itemBinding
                    DetailsModelItemBinding = detailsModel.itemBinding;
                }
                // Moves the slot 0 listener to the current list, or drops it when the list is
                // null. This way, changes from a list the model no longer holds do not cause
                // rebinds.
                updateRegistration(0, DetailsModelObservableList);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every pass, including the first full one, and receives null list and item
            // binding when no model is set.
            BindingCollectionAdapters.setAdapter(this.viewPager, DetailsModelItemBinding, DetailsModelObservableList, adapter, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsModel.observableList
        flag 1 (0x2L): detailsModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
