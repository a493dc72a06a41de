/*
 * Binds a FileSearchModel and a FileChildAdapter to the file-search layout. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings clears the bits and
 * refreshes the affected views: the search box's text-change command, the list fed from the model,
 * and the visibility of the list and its empty placeholder, which are always opposite. Bits: 0x1
 * observableList, 0x2 visible, 0x4 adapter, 0x8 model, 0x10 full invalidate.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter;
import cn.milalia.jj_print.ui.docment.model.FileSearchModel;
import cn.milalia.jj_print.ui.docment.model.ItemChildFileModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class FileSearchBindingImpl extends FileSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the empty image and text lack binding expressions, so they are found by id in slots
        // 4 and 5; the others are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_empty, 4);
        sViewsWithIds.put(R.id.text_empty, 5);
    }

    // views
    private final LinearLayout mboundView0;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public FileSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 search box, 2 list, 3 empty container, 4 image, 5 text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FileSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 the model's list, 1 its visible field.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.editSearch.setTag(null);
        this.layoutChildList.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask used in executeBindings (0x18, 0x1d, 0x1a, 0x10), so this bit
            // re-evaluates everything.
            mDirtyFlags = 0x10L;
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
        // Ids 2 and 26 are the only ones this layout accepts; any other id returns false.
        if (2 == variableId) {
            setAdapter((cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter) variable);
        } else if (26 == variableId) {
            setFileSearchModel((cn.milalia.jj_print.ui.docment.model.FileSearchModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(cn.milalia.jj_print.ui.docment.adapter.FileChildAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // 0x4 is only in mask 0x1d, so a new adapter re-runs just the list's setAdapter call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFileSearchModel(cn.milalia.jj_print.ui.docment.model.FileSearchModel FileSearchModel) {
        this.mFileSearchModel = FileSearchModel;
        synchronized (this) {
            // 0x8 is in masks 0x18, 0x1d and 0x1a, so a new model refreshes the command, the list
            // and the visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list, slot 1 the visible field, matching the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeFileSearchModelObservableList((ObservableList<cn.milalia.jj_print.ui.docment.model.ItemChildFileModel>) object, fieldId);
            case 1 :
                return onChangeFileSearchModelVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileSearchModelObservableList(ObservableList<cn.milalia.jj_print.ui.docment.model.ItemChildFileModel> FileSearchModelObservableList, int fieldId) {
        // A field id of 0 means the whole value changed; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileSearchModelVisible(ObservableField<Boolean> FileSearchModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock so that changes arriving during the pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileChildAdapter adapter = mAdapter;
        FileSearchModel fileSearchModel = mFileSearchModel;
        boolean fileSearchModelVisibleGetNot = false;
        ObservableField<Boolean> fileSearchModelVisible = null;
        Boolean fileSearchModelVisibleGet = null;
        ObservableList<ItemChildFileModel> fileSearchModelObservableList = null;
        ItemBinding<ItemChildFileModel> fileSearchModelItemBinding = null;
        BindingCommand fileSearchModelChange = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The change command is not observed, so it is re-read only on a model swap or full
            // invalidate.
            if ((dirtyFlags & 0x18L) != 0) {

                        if (fileSearchModel != null) {
                            // read fileSearchModel.change
                            fileSearchModelChange = fileSearchModel.change;
                        }
            }
            // 0x1d covers list change, adapter, model and full invalidate, so setAdapter below
            // always receives a fresh list, item binding and adapter together.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (fileSearchModel != null) {
                    // read fileSearchModel.observableList
                    fileSearchModelObservableList = fileSearchModel.observableList;
                    // read fileSearchModel.itemBinding
                    fileSearchModelItemBinding = fileSearchModel.itemBinding;
                }
                // Registering null when the model is null drops the listener on the previous list.
                updateRegistration(0, fileSearchModelObservableList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (fileSearchModel != null) {
                            // read fileSearchModel.visible
                            fileSearchModelVisible = fileSearchModel.visible;
                        }
                // Re-pointing slot 1 keeps only the current model's visible field observed.
                updateRegistration(1, fileSearchModelVisible);


                        if (fileSearchModelVisible != null) {
                            // read fileSearchModel.visible.get()
                            fileSearchModelVisibleGet = fileSearchModelVisible.get();
                        }


                        // read !fileSearchModel.visible.get()
                        fileSearchModelVisibleGetNot = !ViewDataBinding.safeUnbox(fileSearchModelVisibleGet);
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The listener is attached again on every model swap, using the new model's command.
            cn.company.lib.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.editSearch, fileSearchModelChange);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewAdapter.isVisible(this.layoutChildList, fileSearchModelVisibleGet);
            ViewAdapter.isVisible(this.layoutEmpty, fileSearchModelVisibleGetNot);
        }
        // The layout manager and divider are set only on a full invalidate, not on a model swap.
        if ((dirtyFlags & 0x10L) != 0) {
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutChildList, LayoutManagers.linear());
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutChildList, LineManagers.vertical(), 0, 0);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The adapter, list and item binding come from the same pass, so the recycler never
            // mixes values from an old model with those from a new one.
            BindingRecyclerViewAdapters.setAdapter(this.layoutChildList, fileSearchModelItemBinding, fileSearchModelObservableList, adapter, null, null, null);
        }
    }
}
