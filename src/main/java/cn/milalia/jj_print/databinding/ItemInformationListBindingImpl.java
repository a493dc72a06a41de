/*
 * Binds an InformationItemModel and an InformationItemAdapter to a list layout made of a
 * refreshable RecyclerView, a check-all box, a delete image and text, a bottom bar and an
 * empty-state layout. The model's eight observables each own a local field id from 0 to 7 and a
 * dirty bit from 0x1 to 0x80, while setAdapter, setListModel and invalidateAll own bits 0x100,
 * 0x200 and 0x400. Change callbacks and setters only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock, re-reads and re-registers just
 * the model fields whose bits are set, and pushes their values to the views.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.binding.TwinklingRefreshLayoutAdapter;
import cn.milalia.jj_print.ui.information.adapter.InformationItemAdapter;
import cn.milalia.jj_print.ui.information.model.InformationChildItemModel;
import cn.milalia.jj_print.ui.information.model.InformationItemModel;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import cn.company.lib.binding.command.BindingCommand;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

/**
 * Views passed to the superclass constructor become its fields; the root layout and the delete-all
 * text are kept privately in this class.
 */
public class ItemInformationListBindingImpl extends ItemInformationListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression are mapped into binding-array slots 9 and 10, after
     * slots 0 to 8; mapBindings needs this table to place image_empty and text_empty.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_empty, 9);
        sViewsWithIds.put(R.id.text_empty, 10);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x400.
     * Bits 0x1 to 0x80 mark the model's observables, 0x100 the adapter, 0x200 the model and 0x400
     * a full refresh; every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView textDeleteAll;

    public ItemInformationListBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and fills an 11-slot array, one slot per bound
        // or id-mapped view, which the private constructor then casts by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ItemInformationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching local field ids 0 to 7 in onFieldChange;
        // the array indices passed here must stay in line with the layout and with sViewsWithIds.
        super(bindingComponent, root, 8,
                (RecyclerView) bindings[2],
                (CheckBox) bindings[5],
                (RelativeLayout) bindings[6],
                (ImageView) bindings[9],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[8],
                (TwinklingRefreshLayout) bindings[1],
                (TextView) bindings[10]
        );
        // initialize components
        baseRecyclerView.setTag(null);
        // Each bound view's tag is reset to null once mapBindings has used it to find the view.
        checkAll.setTag(null);
        imageDelete.setTag(null);
        layoutBottom.setTag(null);
        layoutCheck.setTag(null);
        layoutEmpty.setTag(null);
        layoutRefresh.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        textDeleteAll = (TextView) bindings[7];
        textDeleteAll.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    // region onChange
    private boolean onChangeListModelObservableList(ObservableList<InformationChildItemModel> ListModelObservableList, int fieldId) {
        // Both an ObservableList change and an ObservableField change arrive with fieldId 0, so
        // the matching bit is set and true asks for a rebind; any other id is ignored. Across the
        // eight handlers the bit is 1 shifted left by the local field id, e.g. id 3 for
        // bottomVisible sets 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModelDeleteAllColor(ObservableField<Integer> ListModelDeleteAllColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModelMVerticalSpace(ObservableField<Integer> ListModelMVerticalSpace, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModelBottomVisible(ObservableField<Boolean> ListModelBottomVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModelIsAllChoose(ObservableField<Boolean> ListModelIsAllChoose, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModelDeleteAllDrawable(ObservableField<Integer> ListModelDeleteAllDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModelLoadFinish(ObservableField<Boolean> ListModelLoadFinish, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModelVisible(ObservableField<Boolean> ListModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // endregion

    // region EXECUTE BINDINGS

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x400 is part of every mask tested in
            // executeBindings and so alone makes every block run, including the layout-manager
            // setup that nothing else triggers.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateRegistration in executeBindings, so
        // case 5 is the deleteAllDrawable field and its handler sets bit 0x20; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeListModelObservableList((ObservableList<InformationChildItemModel>) object, fieldId);
            case 1:
                return onChangeListModelDeleteAllColor((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeListModelMVerticalSpace((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeListModelBottomVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeListModelIsAllChoose((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeListModelDeleteAllDrawable((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeListModelLoadFinish((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeListModelVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a change arriving while views are
        // being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        InformationItemAdapter adapter = mAdapter;
        InformationItemModel listModel = mListModel;
        // values
        int listModelDeleteAllColorGet = 0;
        Integer listModelMVerticalSpaceGet = null;
        Boolean listModelBottomVisibleGet = null, listModelIsAllChooseGet = null;
        Integer listModelDeleteAllDrawableGet = null;
        Boolean listModelLoadFinishGet = null, listModelVisibleGet = null;
        // observable fields
        ObservableList<InformationChildItemModel> listModelObservableList = null;
        ObservableField<Integer> listModelDeleteAllColor = null, listModelMVerticalSpace = null, listModelDeleteAllDrawable = null;
        ObservableField<Boolean> listModelBottomVisible = null, listModelIsAllChoose = null, listModelLoadFinish = null, listModelVisible = null;
        // binding values
        ItemBinding<InformationChildItemModel> listModelItemBinding = null;
        // clicks
        BindingCommand listModelOnChooseClickMet = null, listModelOnDeleteMet = null;
        BindingCommand listModelMLoadMoreCommandMet = null;
        BindingCommand listModelMRefreshCommandMet = null;

        // read the model's values and register for changes of the observables
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x701 is the list bit, the adapter bit, the model bit and the full-refresh bit; an
            // adapter change needs the list and item binding again because setAdapter below takes
            // all three together.
            if ((dirtyFlags & 0x701L) != 0) {
                if (listModel != null) {
                    listModelObservableList = listModel.observableList;
                    listModelItemBinding = listModel.itemBinding;
                }
                // Runs even when the model is null, so registering null drops the listener on a
                // previous model's list.
                updateRegistration(0, listModelObservableList);
            }

            // These four commands are plain fields with no change notification, so they are
            // re-read only when the model is replaced or everything is invalidated (0x600).
            if ((dirtyFlags & 0x600L) != 0) {
                if (listModel != null) {
                    listModelOnChooseClickMet = listModel.onChooseClick;
                    listModelMRefreshCommandMet = listModel.mRefreshCommand;
                    listModelOnDeleteMet = listModel.onDelete;
                    listModelMLoadMoreCommandMet = listModel.mLoadMoreCommand;
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (listModel != null) {
                    listModelDeleteAllColor = listModel.deleteAllColor;
                }
                updateRegistration(1, listModelDeleteAllColor);

                if (listModelDeleteAllColor != null) {
                    // safeUnbox turns a null Integer into 0, so a field holding null sets text
                    // color 0.
                    listModelDeleteAllColorGet = ViewDataBinding.safeUnbox(listModelDeleteAllColor.get());
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (listModel != null) {
                    listModelMVerticalSpace = listModel.mVerticalSpace;
                }
                updateRegistration(2, listModelMVerticalSpace);

                if (listModelMVerticalSpace != null) {
                    // Kept as a nullable Integer here; the null case becomes 0 only where the line
                    // manager is set.
                    listModelMVerticalSpaceGet = listModelMVerticalSpace.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (listModel != null) {
                    listModelBottomVisible = listModel.bottomVisible;
                }
                updateRegistration(3, listModelBottomVisible);

                if (listModelBottomVisible != null) {
                    listModelBottomVisibleGet = listModelBottomVisible.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (listModel != null) {
                    listModelIsAllChoose = listModel.isAllChoose;
                }
                updateRegistration(4, listModelIsAllChoose);

                if (listModelIsAllChoose != null) {
                    listModelIsAllChooseGet = listModelIsAllChoose.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (listModel != null) {
                    listModelDeleteAllDrawable = listModel.deleteAllDrawable;
                }
                updateRegistration(5, listModelDeleteAllDrawable);

                if (listModelDeleteAllDrawable != null) {
                    listModelDeleteAllDrawableGet = listModelDeleteAllDrawable.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (listModel != null) {
                    listModelLoadFinish = listModel.loadFinish;
                }
                updateRegistration(6, listModelLoadFinish);

                if (listModelLoadFinish != null) {
                    listModelLoadFinishGet = listModelLoadFinish.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (listModel != null) {
                    listModelVisible = listModel.visible;
                }
                updateRegistration(7, listModelVisible);

                if (listModelVisible != null) {
                    listModelVisibleGet = listModelVisible.get();
                }
            }
        }

        // Only the full-refresh bit triggers this, so the linear layout manager is set after
        // construction or invalidateAll, not on each model change.
        if ((dirtyFlags & 0x400L) != 0) {
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(
                    baseRecyclerView,
                    LayoutManagers.linear()
            );
        }

        if ((dirtyFlags & 0x701L) != 0) {
            // With no model set, the list and item binding passed here are null; the adapter comes
            // from setAdapter and may be null as well.
            BindingRecyclerViewAdapters.setAdapter(
                    baseRecyclerView,
                    listModelItemBinding,
                    listModelObservableList,
                    adapter,
                    null,
                    null,
                    null
            );
        }

        if ((dirtyFlags & 0x604L) != 0) {
            // Example: mVerticalSpace holding 12 gives a vertical line manager with spacing 12 and
            // a last argument of 0; a null field or value gives spacing 0.
            cn.company.lib.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(
                    baseRecyclerView,
                    LineManagers.vertical(),
                    listModelMVerticalSpaceGet != null ? listModelMVerticalSpaceGet : 0,
                    0
            );
        }

        if ((dirtyFlags & 0x610L) != 0) {
            // A null isAllChoose field or value leaves the check-all box unchecked.
            CompoundButtonBindingAdapter.setChecked(
                    checkAll,
                    listModelIsAllChooseGet != null ? listModelIsAllChooseGet : false
            );
        }

        if ((dirtyFlags & 0x620L) != 0) {
            // A null drawable value is passed on as 0.
            ViewAdapter.isBackgroundRes(
                    imageDelete,
                    listModelDeleteAllDrawableGet != null ? listModelDeleteAllDrawableGet : 0
            );
        }

        // All three listener bindings share the 0x600 mask because the commands they use are read
        // together in the 0x600 block above; with no model they receive null commands.
        if ((dirtyFlags & 0x600L) != 0) {
            // click and refresh commands
            ViewAdapter.onClickCommand(
                    imageDelete,
                    listModelOnDeleteMet,
                    false
            );
            ViewAdapter.onClickCommand(
                    layoutCheck,
                    listModelOnChooseClickMet,
                    false
            );
            TwinklingRefreshLayoutAdapter.onRefreshAndLoadMoreCommand(
                    layoutRefresh,
                    listModelMRefreshCommandMet,
                    listModelMLoadMoreCommandMet
            );
        }

        if ((dirtyFlags & 0x608L) != 0) {
            // Unlike the other Boolean values, this one is passed without a default, so a null can
            // reach isVisible.
            ViewAdapter.isVisible(
                    layoutBottom,
                    listModelBottomVisibleGet
            );
        }

        // safeUnbox maps null to false, so visible holding true passes false here, and a null
        // field or value makes the empty layout visible.
        if ((dirtyFlags & 0x680L) != 0) {
            // the empty layout shows when the model's visible flag is off
            ViewAdapter.isVisible(
                    layoutEmpty,
                    !ViewDataBinding.safeUnbox(listModelVisibleGet)
            );
        }

        if ((dirtyFlags & 0x640L) != 0) {
            // A null loadFinish field or value is treated as false.
            TwinklingRefreshLayoutAdapter.loadFinish(
                    layoutRefresh,
                    listModelLoadFinishGet != null ? listModelLoadFinishGet : false
            );
        }

        if ((dirtyFlags & 0x602L) != 0) {
            // The int was already defaulted to 0 above when the field or its value is null.
            textDeleteAll.setTextColor(listModelDeleteAllColorGet);
        }
    }
    // endregion

    // region SET Variable
    @Override
    public void setAdapter(@Nullable InformationItemAdapter Adapter) {
        // Marks only 0x100, so the next pass redoes just the block that sets the RecyclerView
        // adapter; 2 is the same variable id that setVariable accepts.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setListModel(@Nullable InformationItemModel ListModel) {
        // Bit 0x200 is in every model mask, so replacing the model re-reads and re-registers all
        // its fields; 46 matches setVariable's id for this variable.
        this.mListModel = ListModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 2 and 46, leaving the binding unchanged.
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((InformationItemAdapter) variable);
        } else if (46 == variableId) {
            setListModel((InformationItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // endregion
}
