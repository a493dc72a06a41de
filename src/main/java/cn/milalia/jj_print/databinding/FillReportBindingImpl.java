/*
 * Keeps the fill-report screen in step with its model through a bitmask of dirty flags. Setters
 * and observable-field callbacks each set one bit and schedule a rebind. executeBindings later
 * takes and clears the mask under a lock, reads only the model fields whose bits are set,
 * re-registers listeners on them, and writes the results into the text box, the image count label,
 * the submit button and the grid. Typed edits flow the other way, through a listener that writes
 * them into the model's inputText field. The static-bindings bit makes the first pass attach that
 * listener and set up the grid's layout.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.problem.FillReportProblmeItemModel;
import cn.milalia.jj_print.ui.problem.FillReportProblmeVewModel;
import cn.milalia.jj_print.ui.problem.adapter.FillImageAdapter;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class FillReportBindingImpl extends FillReportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the input count label is found by its id, at slot 5 of the lookup array; the other
        // five views come from tags in the layout, and the constructor clears those tags once the
        // views are captured.
        sViewsWithIds.put(R.id.text_input_num, 5);
    }
    /**
     * Runs on each text change once the static pass has attached it; if the model or its inputText
     * field is null, the typed text is dropped and nothing is written back.
     */
    private InverseBindingListener inputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into the model
            String inputtextGet = TextViewBindingAdapter.getTextString(inputText);
            // fillReportModel
            FillReportProblmeVewModel fillReportModel = mFillReportModel;
            // fillReportModel.inputText.set(InputTextGet)
            boolean fillReportModelJavaLangObjectNull = false;
            fillReportModelJavaLangObjectNull = (fillReportModel) != (null);
            if (fillReportModelJavaLangObjectNull) {
                ObservableField<String> fillReportModelInputText = fillReportModel.inputText;
                if (fillReportModelInputText != null) {
                    fillReportModelInputText.set(inputtextGet);
                }
            }
        }
    };

    public FillReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Looks up 6 views at indices 0 to 5, which the private constructor casts in the order the
        // parent expects: 1 the text box, 4 the button, 2 the grid, 0 the root, 3 the image count,
        // 5 the input count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FillReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of listener slots used by updateRegistration: slot 0 is inputText, 1 is
        // observableList and 2 is mImageNum.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.inputText.setTag(null);
        this.layoutButton.setTag(null);
        this.layoutGrid.setTag(null);
        this.layoutParent.setTag(null);
        this.textImageNum.setTag(null);
        setRootTag(root);
        // Marks the static bindings, so the first scheduled pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every mask in
                // executeBindings includes it, so all views refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and change callbacks use, so a
            // bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 28 and 2 are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller knows this layout has no such variable.
        if (28 == variableId) {
            setFillReportModel((FillReportProblmeVewModel) variable);
        }
        else if (2 == variableId) {
            setAdapter((FillImageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFillReportModel(FillReportProblmeVewModel FillReportModel) {
        // The field is stored before the bit is set, so the scheduled pass already sees the new
        // model; bit 0x8 makes the next pass reread every model-derived value.
        this.mFillReportModel = FillReportModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAdapter(FillImageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateRegistration call in
        // executeBindings; a slot outside 0 to 2 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFillReportModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFillReportModelObservableList((androidx.databinding.ObservableList<cn.milalia.jj_print.ui.problem.FillReportProblmeItemModel>) object, fieldId);
            case 2 :
                return onChangeFillReportModelMImageNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFillReportModelInputText(androidx.databinding.ObservableField<java.lang.String> FillReportModelInputText, int fieldId) {
        // Only a change reported with field id 0 sets the bit; returning true tells the base class
        // to schedule a rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFillReportModelObservableList(ObservableList<FillReportProblmeItemModel> FillReportModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFillReportModelMImageNum(androidx.databinding.ObservableField<java.lang.String> FillReportModelMImageNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock, so a change that arrives while the
            // views below are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fillReportModelMImageNumGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding fillReportModelItemBinding = null;
        cn.milalia.jj_print.ui.problem.FillReportProblmeVewModel fillReportModel = mFillReportModel;
        java.lang.String fillReportModelInputTextGet = null;
        cn.milalia.jj_print.ui.problem.adapter.FillImageAdapter adapter = mAdapter;
        androidx.databinding.ObservableList<cn.milalia.jj_print.ui.problem.FillReportProblmeItemModel> fillReportModelObservableList = null;
        BindingCommand fillReportModelOnSubmit = null;
        androidx.databinding.ObservableField<java.lang.String> fillReportModelMImageNum = null;
        androidx.databinding.ObservableField<java.lang.String> fillReportModelInputText = null;

        // 0x3f covers all six flags; with a null model every local stays null, which blanks the
        // bound views and drops the listeners.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3a is static 0x20, adapter 0x10, model 0x8 and observableList 0x2; for example,
            // swapping only the adapter gives 0x10, which passes here, so the list and item
            // binding are reread for the grid.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (fillReportModel != null) {
                        // read fillReportModel.itemBinding
                        fillReportModelItemBinding = fillReportModel.itemBinding;
                        // read fillReportModel.observableList
                        fillReportModelObservableList = fillReportModel.observableList;
                    }
                    // Moves the list listener to the current list, or removes it when the model is
                    // null, so later list changes arrive as slot 1.
                    updateRegistration(1, fillReportModelObservableList);
            }
            // 0x28 is static plus model, so the submit command is reread only when the model
            // itself is replaced, not when one of its observable fields changes.
            if ((dirtyFlags & 0x28L) != 0) {



                    if (fillReportModel != null) {
                        // read fillReportModel.onSubmit
                        fillReportModelOnSubmit = fillReportModel.onSubmit;
                    }
            }
            // 0x29 adds the inputText bit 0x1 to static and model; a set on inputText alone gives
            // 0x1 and refreshes only the text box.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (fillReportModel != null) {
                        // read fillReportModel.inputText
                        fillReportModelInputText = fillReportModel.inputText;
                    }
                    updateRegistration(0, fillReportModelInputText);


                    if (fillReportModelInputText != null) {
                        // read fillReportModel.inputText.get()
                        fillReportModelInputTextGet = fillReportModelInputText.get();
                    }
            }
            // 0x2c adds the mImageNum bit 0x4, so a new image count updates only the count label.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (fillReportModel != null) {
                        // read fillReportModel.mImageNum
                        fillReportModelMImageNum = fillReportModel.mImageNum;
                    }
                    updateRegistration(2, fillReportModelMImageNum);


                    if (fillReportModelMImageNum != null) {
                        // read fillReportModel.mImageNum.get()
                        fillReportModelMImageNumGet = fillReportModelMImageNum.get();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, fillReportModelInputTextGet);
        }
        // Runs only after invalidateAll, so the write-back listener is attached and the grid's
        // layout and line managers are set once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, inputTextAttrChanged);
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.layoutGrid, LayoutManagers.grid((int) 4));
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.layoutGrid, LineManagers.both(), (int) 0, (int) 0);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            ViewAdapter.onClickCommand(this.layoutButton, fillReportModelOnSubmit, false);
        }
        // The grid adapter is rebound from the item binding, the list and the supplied adapter
        // whenever any of the four bits in 0x3a is set.
        if ((dirtyFlags & 0x3aL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.layoutGrid, fillReportModelItemBinding, fillReportModelObservableList, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.textImageNum.setText(fillReportModelMImageNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fillReportModel.inputText
        flag 1 (0x2L): fillReportModel.observableList
        flag 2 (0x4L): fillReportModel.mImageNum
        flag 3 (0x8L): fillReportModel
        flag 4 (0x10L): adapter
        flag 5 (0x20L): static bindings
    flag mapping end*/
}
