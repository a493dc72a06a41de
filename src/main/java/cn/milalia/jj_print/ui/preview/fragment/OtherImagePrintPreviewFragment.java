/*
 * Print preview for a previously saved image record, passed as the serializable KEY_ENTITY_ID
 * argument. The record's preview path supplies the displayed image, and its upload type is
 * reported for the upload. Each time printing is allowed, its from-type, path and upload type are
 * copied into a new history row with the current theme and time. changeBitmapStatus turns the
 * preview into a dot-pattern bitmap.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;

import java.util.Date;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

public class OtherImagePrintPreviewFragment extends BasePreviewFragment {

    /**
     * Set in initParam; the print, upload and display methods need it to be set.
     */
    private BaseAllImageEntity baseAllImageEntity;

    @Override
    public void setPrintBeforeAction() {
        doPrintStatusQuery();
    }

    @Override
    public void canPrintStatus() {
        super.canPrintStatus();
        BaseAllImageEntity entity = new BaseAllImageEntity();
        entity.setFromType(baseAllImageEntity.getFromType());
        entity.setPreview(baseAllImageEntity.getPreview());
        entity.setUploadType(baseAllImageEntity.getUploadType());
        entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
        entity.setTime(new Date());
        LocalDB.getInstance().getBaseAllImageDao().addBaseAllImageEntity(entity);
    }

    @Override
    public boolean shouldShowPrintInfo() {
        return false;
    }

    @Override
    public void onBottomLeftClick() {
        showImagePrintSetDialog();
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public void needChangeBitmap() {
        // Clears the pending-print flag and shows loading before asking the base class to resize
        // the preview.
        isChangePreviewImageAndNeedPrint = false;
        showDialog("");
        needShowLoading = true;
        changeViewSize();
    }

    @Override
    public void changeBitmapStatus() {
        mPreviewBitmap = BitmapJNIUtils.createPointBitmap(mPreviewBitmap);
    }

    @Override
    public void changePrintLength(Bitmap bitmap) {
        // Uses the cached connected device type for the length, and also refreshes the copy count
        // text.
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        mChildBinding.textPaperNum
                .setText(getString(R.string.text_print_paper_length,
                        CommonUtils.getLableLength(bitmap.getWidth(), bitmap.getHeight(), mPrintCount, deviceType)));
        mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            baseAllImageEntity = (BaseAllImageEntity) arguments.getSerializable("KEY_ENTITY_ID");
        }
    }

    @Override
    public int getUploadFileType() {
        return baseAllImageEntity.getUploadType();
    }

    @Override
    public void setRightClickAction() {
    }

    @Override
    public Bitmap getShowBitmap() {
        return BitmapFactory.decodeFile(baseAllImageEntity.getPreview());
    }

    @Override
    public void setLeftClickAction() {

    }
}
