/*
 * Shows one saved image entity, passed in the launching intent under "key_entity", scaled to the
 * width of its image view, and offers delete and print actions. initData reads the entity and
 * finishes the activity when the intent or the entity is missing. The bitmap work is posted to the
 * view so that it runs after layout. Delete asks for confirmation, then removes the entity from
 * the local database and closes the screen. Print runs only when isDeviceConnect() returns true
 * and hands the same entity to the print preview fragment.
 */
package cn.milalia.jj_print.ui.otherImge;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.ActivityOtherAllImageDetailsBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;
import cn.milalia.jj_print.ui.preview.fragment.OtherImagePrintPreviewFragment;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import com.orhanobut.logger.Logger;

public class OtherAllImageDetailsActivity extends BaseTitleActivity<ActivityOtherAllImageDetailsBinding, BaseViewModel> {

    /**
     * Set in initData and read by both click handlers, so those handlers rely on initData having
     * run first.
     */
    private BaseAllImageEntity baseAllImageEntity;
    /**
     * Kept so that a second tap while the dialog is still showing returns early instead of
     * stacking another dialog.
     */
    private PopupDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_all_image_details;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_print_details;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields null, which logs an error and closes the screen before any
            // view work is queued.
            baseAllImageEntity = (BaseAllImageEntity) intent.getSerializableExtra("key_entity");
            if (baseAllImageEntity == null) {
                Logger.e("---baseMould is null---->");
                finish();
                return;
            }

            // Posting defers the work until the view has been laid out, so getWidth returns the
            // measured width instead of 0.
            mChildBinding.imagePrint.post(() -> {
                Bitmap bitmap = BitmapFactory.decodeFile(baseAllImageEntity.getPreview());
                // decodeFile gives null for a missing or unreadable file, and the view is then
                // left without an image.
                if (bitmap == null) return;
                int width = mChildBinding.imagePrint.getWidth();
                Logger.i("---->width = %d", width);
                // The height keeps the source aspect ratio. For example, a 1000x500 bitmap gives
                // perr 2.0, so a 720 px wide view gets a 720x360 image.
                float perr = (float) bitmap.getWidth() / bitmap.getHeight();
                Bitmap res = Bitmap.createScaledBitmap(bitmap, width, (int) (width / perr), true);
                mChildBinding.imagePrint.setImageBitmap(res);
            });

        } else {
            finish();
        }
    }

    @Override
    public void initViewObservable() {

        mChildBinding.layoutDelete.setOnClickListener(v -> {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                return;
            }
            deleteDialog = new AppDialogBuilder(this).isShowTitle(false)
                    .setContent(R.string.dialog_delete_paper_details)
                    .setLeftString(R.string.dialog_cancel).setRightString(R.string.dialog_confirm)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onRightClick() {
                            // The entity is removed first, then the screen closes, because the
                            // entity it displays no longer exists.
                            deleteItem();
                            finish();
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    }).build();
            deleteDialog.show();
        });

        mChildBinding.layoutPrint.setOnClickListener(v -> {
            if (!isDeviceConnect()) return;
            Bundle bundle = new Bundle();
            // The entity is passed under a different key from the "key_entity" extra that this
            // screen reads.
            bundle.putSerializable("KEY_ENTITY_ID", baseAllImageEntity);
            startPreviewActivity(OtherImagePrintPreviewFragment.class.getCanonicalName(), bundle);
        });

    }

    private void deleteItem() {
        LocalDB.getInstance().getBaseAllImageDao().deleteBaseAllImageEntity(baseAllImageEntity);
    }

    @Override
    public String setUMengTag() {
        return null;
    }
}
