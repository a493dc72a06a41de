/*
 * Concrete binding for base_ttile_fragment. On construction, mapBindings walks the root view and
 * fills three slots: 0 is the root LinearLayout, 1 is the included title bar binding and 2 is the
 * container found by id. Changes are recorded as bits in mDirtyFlags under the object's lock.
 * executeBindings later takes and clears those bits in one step, then pushes the title model into
 * the included binding when the model bit or the full-refresh bit is set. The included binding is
 * invalidated, queried for pending work, given the lifecycle owner and run together with this one.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class BaseTtileFragmentBindingImpl extends BaseTtileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; slot 0, the root, contains one include, simple_title_bar, whose
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"simple_title_bar"},
            new int[] {1},
            new int[] {cn.milalia.jj_print.R.layout.simple_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.milalia.jj_print.R.id.layout_container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseTtileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseTtileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.milalia.jj_print.databinding.SimpleTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, so the marker is not left on the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The 0x6 mask in executeBindings catches it, so the
                // first pass hands the model to the included binding even while it is still null.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh also redraws the title
        // bar.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (62 == variableId) {
            setSimpleFragmentModel((cn.milalia.jj_print.widget.model.SimpleTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimpleFragmentModel(@Nullable cn.milalia.jj_print.widget.model.SimpleTitleModel SimpleFragmentModel) {
        this.mSimpleFragmentModel = SimpleFragmentModel;
        synchronized(this) {
            // 0x2 marks the model reference itself as replaced.
            mDirtyFlags |= 0x2L;
        }
        // Listeners observing this binding are told that property 62 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; any other id is not watched and yields false.
            case 0 :
                return onChangeInclude((cn.milalia.jj_print.databinding.SimpleTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(cn.milalia.jj_print.databinding.SimpleTitleBarBinding Include, int fieldId) {
        // Field id 0 stands for a change of the whole observed object. Only then is bit 0x1 set
        // and true returned to request a rebind.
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
            // The flags are copied and cleared together under the lock. A change that arrives
            // while bindings run then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.milalia.jj_print.widget.model.SimpleTitleModel simpleFragmentModel = mSimpleFragmentModel;

        // Example: after only setSimpleFragmentModel the flags are 0x2, and 0x2 & 0x6 is nonzero,
        // so the model is passed. After only an include change the flags are 0x1, and the model is
        // not passed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setSimpleModel(simpleFragmentModel);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set, so the
        // title bar is updated in the same pass as this layout.
        executeBindingsOn(include);
    }
    /**
     * All bits start set; the constructor's invalidateAll call replaces them with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): simpleFragmentModel
        flag 2 (0x4L): null
    flag mapping end*/
}
