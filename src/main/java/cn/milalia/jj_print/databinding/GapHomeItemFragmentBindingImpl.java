/*
 * Connects a HomeItemViewModel to the views of gap_home_item_fragment: ten observable URL strings
 * each go, with a drawable id, to setImageUri for one image view, and twelve commands become click
 * handlers. setHomeModel sets bit 0x400, onFieldChange sets one URL field's bit, and invalidateAll
 * sets 0x800; each path leads to a rebind request. executeBindings then takes and clears the bits,
 * reads only the model parts whose masks match, re-registers the URL observers and writes to the
 * views, so flag bits, observer slots and masks must stay in step.
 */
package cn.milalia.jj_print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import cn.company.lib.binding.command.BindingCommand;
import cn.company.lib.binding.viewadapter.view.ViewAdapter;

public class GapHomeItemFragmentBindingImpl extends GapHomeItemFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions go in slots 23 to 28, after the tagged views
     * in slots 0 to 22; the cast indexes in the constructor depend on these numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_top, 23);
        sViewsWithIds.put(R.id.layout_top, 24);
        sViewsWithIds.put(R.id.layout_title_left, 25);
        sViewsWithIds.put(R.id.text_device, 26);
        sViewsWithIds.put(R.id.banner, 27);
        sViewsWithIds.put(R.id.two, 28);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * Builds a 29-slot array, slots 0 to 28, holding every located view, then hands it to the
     * private constructor.
     */
    public GapHomeItemFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private GapHomeItemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable slots are reserved, one per URL field, numbered 0 to 9 in onFieldChange
        // and updateRegistration; slot 0 of the array is the root FrameLayout and slot 1 the
        // connection-info view.
        super(bindingComponent, root, 10
            , (cn.company.lib.banner.XBanner) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (cn.milalia.jj_print.widget.DeviceConnectInfoTextView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[28]
            );
        // Each view that receives bound values has the lookup tag cleared once mapBindings has
        // found it; the views found by id are not touched here.
        this.imageGapConvenientDes.setTag(null);
        this.imageGapGoodsDes.setTag(null);
        this.imageGapListDes.setTag(null);
        this.imageImageDes.setTag(null);
        this.layoutBase.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textConnectInfo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x800 and requests the first
        // rebind; every mask in executeBindings contains 0x800, so all of them match on that pass.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing is enough because 0x800 alone passes every test in
     * executeBindings, so the rebind re-reads every part of the model and re-registers all ten
     * fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change sets a bit until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 33 is accepted; any other id changes nothing and returns false, telling the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the variable id of homeModel
        if (33 == variableId) {
            setHomeModel((cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x400, so the next pass re-reads all commands and URL fields
     * and re-registers their observers. It then notifies listeners of this binding under id 33 and
     * schedules the rebind. A null model leaves every command and URL string null on that pass.
     */
    @Override
    public void setHomeModel(@Nullable cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel HomeModel) {
        this.mHomeModel = HomeModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, slot 0 for
     * urlStickNote through slot 9 for urlList; an unknown slot returns false and no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeModelUrlStickNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeModelUrlImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHomeModelUrlGap((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHomeModelUrlLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHomeModelUrlWeb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHomeModelUrlGoods((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHomeModelUrlCourse((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeHomeModelUrlDoc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeHomeModelUrlOCR((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHomeModelUrlList((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a value change with field id 0, the whole-object id, so only that id
     * sets bit 0x1. Returning true makes the base class request a rebind, and there the 0xc01 mask
     * re-reads urlStickNote.
     */
    private boolean onChangeHomeModelUrlStickNote(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlStickNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, urlImage: bit 0x2, tested by mask 0xc02.
     */
    private boolean onChangeHomeModelUrlImage(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, urlGap: bit 0x4, tested by mask 0xc04.
     */
    private boolean onChangeHomeModelUrlGap(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, urlLabel: bit 0x8, tested by mask 0xc08.
     */
    private boolean onChangeHomeModelUrlLabel(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, urlWeb: bit 0x10, tested by mask 0xc10.
     */
    private boolean onChangeHomeModelUrlWeb(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlWeb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, urlGoods: bit 0x20, tested by mask 0xc20.
     */
    private boolean onChangeHomeModelUrlGoods(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlGoods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, urlCourse: bit 0x40, tested by mask 0xc40.
     */
    private boolean onChangeHomeModelUrlCourse(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlCourse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, urlDoc: bit 0x80, tested by mask 0xc80.
     */
    private boolean onChangeHomeModelUrlDoc(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlDoc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, urlOCR: bit 0x100, tested by mask 0xd00, which is 0xc00 | 0x100.
     */
    private boolean onChangeHomeModelUrlOCR(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlOCR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, urlList: bit 0x200, tested by mask 0xe00, which is 0xc00 | 0x200.
     */
    private boolean onChangeHomeModelUrlList(androidx.databinding.ObservableField<java.lang.String> HomeModelUrlList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads from the model only what the set bits call for, then
     * writes to the views only where the same masks match, so a change to one URL field touches
     * one view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once so both phases use the same model even if setHomeModel runs
        // meanwhile.
        cn.milalia.jj_print.ui.home.fragment.HomeItemViewModel homeModel = mHomeModel;
        // Locals start null; a skipped read section leaves its values null, but the write phase
        // uses each value only under the mask that read it, so such a null never reaches a view.
        BindingCommand homeModelMNetPage = null;
        BindingCommand homeModelOnOcr = null;
        BindingCommand homeModelMTemplates = null;
        BindingCommand homeModelMFile = null;
        BindingCommand homeModelMEditLabel = null;
        BindingCommand homeModelMConvenient = null;
        BindingCommand homeModelMEditPaper = null;
        BindingCommand<Void> homeModelMDeviceConnect = null;
        BindingCommand homeModelJumpShuoming = null;
        BindingCommand homeModelMTemplateslist = null;
        BindingCommand homeModelMImagePrint = null;
        BindingCommand homeModelMGoodsList = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlStickNote = null;
        java.lang.String homeModelUrlStickNoteGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlImage = null;
        java.lang.String homeModelUrlImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlGap = null;
        java.lang.String homeModelUrlGapGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlLabel = null;
        java.lang.String homeModelUrlLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlWeb = null;
        java.lang.String homeModelUrlWebGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlGoods = null;
        java.lang.String homeModelUrlGoodsGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlCourse = null;
        java.lang.String homeModelUrlCourseGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlDoc = null;
        java.lang.String homeModelUrlDocGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlOCR = null;
        java.lang.String homeModelUrlOCRGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelUrlList = null;
        java.lang.String homeModelUrlListGet = null;

        // 0xfff covers bits 0 to 11, so the read phase is skipped only when no flag was set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Commands are plain fields with no observer, so they are re-read only when the model
            // was replaced (0x400) or everything was invalidated (0x800).
            if ((dirtyFlags & 0xc00L) != 0) {
                    // With a null model every command stays null and is passed as null to the
                    // click adapter.
                    if (homeModel != null) {
                        // read homeModel.mNetPage
                        homeModelMNetPage = homeModel.mNetPage;
                        // read homeModel.onOcr
                        homeModelOnOcr = homeModel.onOcr;
                        // read homeModel.mTemplates
                        homeModelMTemplates = homeModel.mTemplates;
                        // read homeModel.mFile
                        homeModelMFile = homeModel.mFile;
                        // read homeModel.mEditLabel
                        homeModelMEditLabel = homeModel.mEditLabel;
                        // read homeModel.mConvenient
                        homeModelMConvenient = homeModel.mConvenient;
                        // read homeModel.mEditPaper
                        homeModelMEditPaper = homeModel.mEditPaper;
                        // read homeModel.mDeviceConnect
                        homeModelMDeviceConnect = homeModel.mDeviceConnect;
                        // read homeModel.jumpShuoming
                        homeModelJumpShuoming = homeModel.jumpShuoming;
                        // read homeModel.mTemplateslist
                        homeModelMTemplateslist = homeModel.mTemplateslist;
                        // read homeModel.mImagePrint
                        homeModelMImagePrint = homeModel.mImagePrint;
                        // read homeModel.mGoodsList
                        homeModelMGoodsList = homeModel.mGoodsList;
                    }
            }
            // Mask 0xc01 is 0x800 | 0x400 | 0x1; for example, after urlStickNote.set() only bit
            // 0x1 is set, so this section runs while the twelve commands above are not re-read.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlStickNote
                        homeModelUrlStickNote = homeModel.urlStickNote;
                    }
                    // Moves observer slot 0 onto the current urlStickNote object, so after a model
                    // swap changes on the new model's field reach onFieldChange; this runs on
                    // every pass that reads the field.
                    updateRegistration(0, homeModelUrlStickNote);


                    // A null field leaves the string null, and setImageUri then receives null
                    // together with the drawable id.
                    if (homeModelUrlStickNote != null) {
                        // read homeModel.urlStickNote.get()
                        homeModelUrlStickNoteGet = homeModelUrlStickNote.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlImage
                        homeModelUrlImage = homeModel.urlImage;
                    }
                    updateRegistration(1, homeModelUrlImage);


                    if (homeModelUrlImage != null) {
                        // read homeModel.urlImage.get()
                        homeModelUrlImageGet = homeModelUrlImage.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlGap
                        homeModelUrlGap = homeModel.urlGap;
                    }
                    updateRegistration(2, homeModelUrlGap);


                    if (homeModelUrlGap != null) {
                        // read homeModel.urlGap.get()
                        homeModelUrlGapGet = homeModelUrlGap.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlLabel
                        homeModelUrlLabel = homeModel.urlLabel;
                    }
                    updateRegistration(3, homeModelUrlLabel);


                    if (homeModelUrlLabel != null) {
                        // read homeModel.urlLabel.get()
                        homeModelUrlLabelGet = homeModelUrlLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlWeb
                        homeModelUrlWeb = homeModel.urlWeb;
                    }
                    updateRegistration(4, homeModelUrlWeb);


                    if (homeModelUrlWeb != null) {
                        // read homeModel.urlWeb.get()
                        homeModelUrlWebGet = homeModelUrlWeb.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlGoods
                        homeModelUrlGoods = homeModel.urlGoods;
                    }
                    updateRegistration(5, homeModelUrlGoods);


                    if (homeModelUrlGoods != null) {
                        // read homeModel.urlGoods.get()
                        homeModelUrlGoodsGet = homeModelUrlGoods.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlCourse
                        homeModelUrlCourse = homeModel.urlCourse;
                    }
                    updateRegistration(6, homeModelUrlCourse);


                    if (homeModelUrlCourse != null) {
                        // read homeModel.urlCourse.get()
                        homeModelUrlCourseGet = homeModelUrlCourse.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlDoc
                        homeModelUrlDoc = homeModel.urlDoc;
                    }
                    updateRegistration(7, homeModelUrlDoc);


                    if (homeModelUrlDoc != null) {
                        // read homeModel.urlDoc.get()
                        homeModelUrlDocGet = homeModelUrlDoc.get();
                    }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, the urlOCR bit; it differs from the masks above only
            // because bit 8 falls in the third hex digit.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlOCR
                        homeModelUrlOCR = homeModel.urlOCR;
                    }
                    updateRegistration(8, homeModelUrlOCR);


                    if (homeModelUrlOCR != null) {
                        // read homeModel.urlOCR.get()
                        homeModelUrlOCRGet = homeModelUrlOCR.get();
                    }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, the urlList bit.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (homeModel != null) {
                        // read homeModel.urlList
                        homeModelUrlList = homeModel.urlList;
                    }
                    updateRegistration(9, homeModelUrlList);


                    if (homeModelUrlList != null) {
                        // read homeModel.urlList.get()
                        homeModelUrlListGet = homeModelUrlList.get();
                    }
            }
        }
        // Each view is written under the same mask that read its URL, so, for instance, a
        // urlStickNote change (0x1) reaches only imageGapConvenientDes.
        if ((dirtyFlags & 0xc01L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageGapConvenientDes, homeModelUrlStickNoteGet, R.drawable.ic_gap_home_item_paster);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageGapGoodsDes, homeModelUrlGoodsGet, R.drawable.ic_gap_home_item_goods);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageGapListDes, homeModelUrlListGet, R.drawable.ic_gap_home_item_list);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageImageDes, homeModelUrlCourseGet, R.drawable.ic_gap_home_item_course);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView10, homeModelUrlDocGet, R.drawable.ic_gap_home_doc_des);
        }
        // All twelve click commands are re-applied together, and only on a model change or a full
        // invalidation, matching the mask under which they were read.
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView11, homeModelOnOcr, false);
            ViewAdapter.onClickCommand(this.mboundView13, homeModelMNetPage, false);
            ViewAdapter.onClickCommand(this.mboundView15, homeModelMTemplates, false);
            ViewAdapter.onClickCommand(this.mboundView17, homeModelMTemplateslist, false);
            ViewAdapter.onClickCommand(this.mboundView19, homeModelMConvenient, false);
            ViewAdapter.onClickCommand(this.mboundView2, homeModelJumpShuoming, false);
            ViewAdapter.onClickCommand(this.mboundView21, homeModelMGoodsList, false);
            ViewAdapter.onClickCommand(this.mboundView3, homeModelMEditLabel, false);
            ViewAdapter.onClickCommand(this.mboundView5, homeModelMEditPaper, false);
            ViewAdapter.onClickCommand(this.mboundView7, homeModelMImagePrint, false);
            ViewAdapter.onClickCommand(this.mboundView9, homeModelMFile, false);
            ViewAdapter.onClickCommand(this.textConnectInfo, homeModelMDeviceConnect, false);
        }
        // Mask 0xd00 matches the urlOCR read above, so mboundView12 receives the value read in
        // this same pass.
        if ((dirtyFlags & 0xd00L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView12, homeModelUrlOCRGet, R.drawable.ic_gap_ocr_home_little);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView14, homeModelUrlWebGet, R.drawable.ic_gap_home_web_des);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, homeModelUrlGapGet, R.drawable.ic_gap_home_label_des);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView6, homeModelUrlLabelGet, R.drawable.ic_gap_home_paper_des);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            cn.company.lib.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView8, homeModelUrlImageGet, R.drawable.ic_gap_home_image_des);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeModel.urlStickNote
        flag 1 (0x2L): homeModel.urlImage
        flag 2 (0x4L): homeModel.urlGap
        flag 3 (0x8L): homeModel.urlLabel
        flag 4 (0x10L): homeModel.urlWeb
        flag 5 (0x20L): homeModel.urlGoods
        flag 6 (0x40L): homeModel.urlCourse
        flag 7 (0x80L): homeModel.urlDoc
        flag 8 (0x100L): homeModel.urlOCR
        flag 9 (0x200L): homeModel.urlList
        flag 10 (0x400L): homeModel
        flag 11 (0x800L): null
    flag mapping end*/
}
