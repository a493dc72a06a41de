/*
 * Saves or previews a goods template from a rendered bitmap. createPrintView writes the bitmap and
 * a copy rotated by 90 degrees to two new image paths. Only when both writes succeed does it stamp
 * the bound entity with the time, both paths and the theme type. It then either stores the entity
 * in the database or opens the print preview with it. Afterwards both bitmaps are recycled, the
 * optional runnable runs and the dialog is dismissed.
 */
package cn.milalia.jj_print.ui.templates.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.IxvodorApplication;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.ui.preview.fragment.TemplatesPrintPreviewFragment;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;

import java.util.Date;

import cn.company.lib.utils.ToastUtils;

public class GoodsEditModel extends BaseViewModel {

    private IxvodorApplication ixvodorApplication;

    /**
     * The goods entity being edited. createPrintView does nothing while it is null.
     */
    public ObservableField<GoodsParamsEntity> observableField = new ObservableField<>();

    public GoodsEditModel(Application application) {
        super(application);
        ixvodorApplication = (IxvodorApplication) application;
    }

    /**
     * The caller must not use bitmap after this returns, because it is recycled at the end. When
     * no entity is bound, the method returns at once, and nothing is written, recycled or
     * dismissed.
     */
    public void createPrintView(Bitmap bitmap, boolean isSave, Runnable loadEntityRunnable) {
        GoodsParamsEntity name = observableField.get();
        if (name == null) {
            return;
        }

        // The copy is rotated so that the original bitmap stays unchanged for the first write.
        Bitmap printViewHBitmap = BitmapPicUtils.rotateBitmap(90f, bitmap.copy(Bitmap.Config.ARGB_8888, true));

        String preSavePath = FileUtils.createSaveDatabaseImagePath();

        // Quality 100. If either write fails, the entity is left unchanged and no save or preview
        // happens, but the cleanup below still runs.
        if (FileUtils.writeImage(bitmap, preSavePath, 100)) {
            String preSaveHPath = FileUtils.createSaveDatabaseImagePath();
            if (FileUtils.writeImage(printViewHBitmap, preSaveHPath, 100)) {
                observableField.get().setTime(new Date());
                observableField.get().setDevicePreview(preSavePath);
                observableField.get().setDevideHPre(preSaveHPath);
                observableField.get().setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
                if (isSave) {
                    observableField.get().setRotationType(0);
                    // Id 0 or record type 1 means a new row is inserted. For example, an entity
                    // with id 7 and record type 1 is inserted as a new row, takes the generated id
                    // and gets record type 0. Any other entity updates its row in place.
                    if (observableField.get().getId() == 0 || observableField.get().getRecordType() == 1) {
                        observableField.get().setId(0);
                        observableField.get().setRecordType(0);
                        long id = LocalDB.getInstance().getGoodsParamsDao().addGoodsParams(observableField.get());
                        observableField.get().setId((int) id);
                    } else {
                        observableField.get().setRecordType(0);
                        LocalDB.getInstance().getGoodsParamsDao().updateGoodsParams(observableField.get());
                    }
                    ToastUtils.showShortSafe(R.string.toast_save_success);
                } else {
                    // The preview receives both image paths and the entity itself under these
                    // keys.
                    Bundle data = new Bundle();
                    data.putString("KEY_PATH", preSavePath);
                    data.putString("hpath", preSaveHPath);
                    data.putSerializable("KEY_ENTITY_ID", observableField.get());
                    startPreviewActivity(TemplatesPrintPreviewFragment.class.getCanonicalName(), data);
                }
            }
        }
        printViewHBitmap.recycle();
        bitmap.recycle();

        if (loadEntityRunnable != null) {
            loadEntityRunnable.run();
        }
        dismissDialog();
    }
}
