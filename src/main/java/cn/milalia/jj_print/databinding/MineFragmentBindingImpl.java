/*
 * Binds the mine screen layout to a MineViewModel by attaching click commands from the model to
 * eleven container views. The constructor maps all 26 view slots and hands fifteen of them to the
 * base class. It keeps the remaining bound containers in private fields, then calls invalidateAll.
 * Setting the model or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object's lock and reapplies every
 * click command in one pass. Nothing observable is registered, so only a new model or an
 * invalidation causes a rebind.
 */
package cn.milalia.jj_print.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import androidx.databinding.DataBindingComponent;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12 to 25. Slots 0 to 11 have no entry here, so mapBindings
     * locates them by the layout's binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_back, 12);
        sViewsWithIds.put(R.id.layout_top, 13);
        sViewsWithIds.put(R.id.layout_img, 14);
        sViewsWithIds.put(R.id.image_pic, 15);
        sViewsWithIds.put(R.id.text_shenfen, 16);
        sViewsWithIds.put(R.id.text_user_name, 17);
        sViewsWithIds.put(R.id.text_user_tag, 18);
        sViewsWithIds.put(R.id.image_notify, 19);
        sViewsWithIds.put(R.id.text_notify_num, 20);
        sViewsWithIds.put(R.id.image_red, 21);
        sViewsWithIds.put(R.id.layout_gap_center, 22);
        sViewsWithIds.put(R.id.image_left, 23);
        sViewsWithIds.put(R.id.image_left_two, 24);
        sViewsWithIds.put(R.id.layout_normal_center, 25);
    }
    /**
     * Bound containers without ids. Slot 0 is the root ScrollView and gets no click command; slot
     * 2 is layoutNotify, which the base class holds.
     */
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView11;
    private final RelativeLayout mboundView3;
    private final RelativeLayout mboundView4;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView7;
    private final LinearLayout mboundView8;
    private final LinearLayout mboundView9;

    /**
     * Bit 0x1 means a new model was set and bit 0x2 means a full invalidation. Starting at -1
     * marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 26-entry array, one entry per slot index 0 through 25, which the
        // private constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.FrameLayout) bindings[14]
                , (cn.milalia.jj_print.widget.ShadowLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[12]
                );

        // Each view found by slot tag has its tag reset to null after mapping. The views located
        // through sViewsWithIds are not touched.
        this.layoutNotify.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag associates this binding with root, then invalidateAll schedules the first
        // executeBindings pass with bit 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. This loses nothing because
                // mask 0x3 in executeBindings reacts to either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted, the same id setMineModel reports through
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (49 == variableId) {
            setMineModel((cn.milalia.jj_print.ui.home.fragment.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineModel(cn.milalia.jj_print.ui.home.fragment.MineViewModel MineModel) {
        // The field is written before the dirty bit is set, so the rebind that follows sees the
        // new model. A null model is accepted, and each view then receives a null command.
        this.mMineModel = MineModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so there is never a local field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter running during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field MineViewModel mMineModel
        cn.milalia.jj_print.ui.home.fragment.MineViewModel mMineModel = this.mMineModel;

        // Mask 0x3 covers both the model bit and the invalidation bit. For example, after
        // setMineModel dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so all eleven commands are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutNotify, ((mMineModel != null) ? mMineModel.mNotify : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, ((mMineModel != null) ? mMineModel.mGoProfile : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, ((mMineModel != null) ? mMineModel.mGoContact : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, ((mMineModel != null) ? mMineModel.mGoSetting : null), false);
                // mGoMall, mUseInfo and mGoProfile are each attached to two views, so both views
                // of each pair run the same command.
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, ((mMineModel != null) ? mMineModel.mGoMall : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, ((mMineModel != null) ? mMineModel.mUseInfo : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, ((mMineModel != null) ? mMineModel.mGoCollect : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, ((mMineModel != null) ? mMineModel.mGoMall : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, ((mMineModel != null) ? mMineModel.mUseInfo : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, ((mMineModel != null) ? mMineModel.mGoProfile : null), false);
                cn.company.lib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, ((mMineModel != null) ? mMineModel.mGoUpPro : null), false);
        }
    }
}
