/*
 * Shows one saved template's preview image and offers delete, print and edit actions for it.
 * initData reads a BaseMouldEntity from the "key_entity" extra and closes the screen if it is
 * absent. Every click handler set in initViewObservable then works on that field. Deleting removes
 * the row through the DAO that matches the entity's runtime type, then posts a
 * RefreshTemplateshistoryEvent. Editing opens the matching editor with isEdit set and closes this
 * screen and the history screens behind it.
 */
package cn.milalia.jj_print.ui.templates;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.databinding.TemplatesItemDetailsBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.event.RefreshTemplateshistoryEvent;
import cn.milalia.jj_print.ui.otherImge.OtherImageHistoryActivity;
import cn.milalia.jj_print.ui.preview.fragment.TemplatesPrintPreviewFragment;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;
import cn.company.lib.base.AppManager;

public class TemplatesDetailsActivity extends BaseTitleActivity<TemplatesItemDetailsBinding, BaseViewModel> {
    /**
     * Held so that repeated taps do not stack dialogs. A new dialog is built only when none exists
     * or the previous one is no longer showing.
     */
    private PopupDialog deleteDialog;
    /**
     * Set once in initData. The click handlers dereference it without a check; initData finishes
     * the activity when it is null.
     */
    private BaseMouldEntity baseMouldEntity ;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_templates_details;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_print_details;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        //删除
        mChildBinding.layoutDelete.setOnClickListener(v -> {
            if (deleteDialog == null || !deleteDialog.isShowing()) {
                deleteDialog = new AppDialogBuilder(TemplatesDetailsActivity.this)
                        .isShowTitle(false)
                        .setContent(R.string.dialog_delete_paper_details)
                        .setLeftString(R.string.dialog_cancel)
                        .setRightString(R.string.dialog_confirm)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onRightClick() {
                                //删除
                                deleteItem();
                                // The event is posted after deleteItem has run and carries the
                                // deleted entity's preview path. The screen then closes, because
                                // its entity has been removed.
                                EventBus.getDefault().post(new RefreshTemplateshistoryEvent(baseMouldEntity.getDevicePreview()));
                                finish();
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        })
                        .build();
                deleteDialog.show();
            }
        });
        //打印
        mChildBinding.layoutPrint.setOnClickListener(v -> {
            // Nothing is printed unless isDeviceConnect() reports true.
            if (!isDeviceConnect()) {
                return;
            }
            // The preview fragment gets both the normal and the horizontal preview paths, plus the
            // entity itself, with isDetails set to true.
            Bundle bundle = new Bundle();
            bundle.putString("KEY_PATH", baseMouldEntity.getDevicePreview());
            bundle.putString("hpath", baseMouldEntity.getDevideHPre());
            bundle.putBoolean("isDetails", true);
            bundle.putSerializable("KEY_ENTITY_ID", baseMouldEntity);
            startPreviewActivity(TemplatesPrintPreviewFragment.class.getCanonicalName(), bundle);
        });

        //编辑
        mChildBinding.layoutEdit.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("entity", baseMouldEntity);
            intent.putExtra("isEdit", true);
            // The editor class is picked by the entity's runtime type, and the entity travels with
            // isEdit true.
            if (baseMouldEntity instanceof ListParamsEntity) {
                intent.setClass(TemplatesDetailsActivity.this, ListEditActivity.class);
            } else if (baseMouldEntity instanceof CourseParamsEntity) {
                intent.setClass(TemplatesDetailsActivity.this, CourseEditActivity.class);
            } else if (baseMouldEntity instanceof StickyNoteParamsEntity) {
                intent.setClass(TemplatesDetailsActivity.this, StickyNoteEditActivity.class);
            } else if (baseMouldEntity instanceof GoodsParamsEntity) {
                intent.setClass(TemplatesDetailsActivity.this, GoodsEditActivity.class);
            }
            startActivity(intent);
            // After the editor starts, this screen and TemplatesHistoryActivity are finished.
            // OtherImageHistoryActivity is finished too when AppManager holds one, so none of them
            // stays on the back stack behind the editor.
            finish();
            AppManager.getAppManager().finishActivity(TemplatesHistoryActivity.class);
            if (AppManager.getAppManager().hasActivity(OtherImageHistoryActivity.class)) {
                AppManager.getAppManager().finishActivity(OtherImageHistoryActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key read here is "key_entity", unlike the "entity" key used when launching
            // editors.
            baseMouldEntity = (BaseMouldEntity) intent.getSerializableExtra("key_entity");
            if(baseMouldEntity==null){
                Logger.e("---baseMould is null---->");
                finish();
                return;
            }
            // Posting to the view defers decoding until after layout, so getWidth returns the
            // measured width rather than 0.
            mChildBinding.imagePrint.post(() -> {
                // Rotation type 1 selects the horizontal preview file; any other value selects the
                // normal one. decodeFile returns null for a missing or unreadable file, and the
                // image is then left empty.
                Bitmap previewImg = BitmapFactory.decodeFile(baseMouldEntity.getRotationType() == 1 ? baseMouldEntity.getDevideHPre() : baseMouldEntity.getDevicePreview());
                if (previewImg != null) {
                    int width = mChildBinding.imagePrint.getWidth();
                    Logger.i("---->width = %d", width);
                    // The bitmap is scaled to the view width and keeps its aspect ratio. For
                    // example, a 400x200 bitmap in a 1080 px wide view gives a ratio of 2.0 and a
                    // 1080x540 result.
                    float ratio = (float) previewImg.getWidth() / previewImg.getHeight();
                    Bitmap backBitmap = Bitmap.createScaledBitmap(previewImg, width, (int) (width / ratio), true);
                    mChildBinding.imagePrint.setImageBitmap(backBitmap);
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 删除
     */
    private void deleteItem() {
        // These are separate checks, one per entity type. An entity matching none of the four is
        // not deleted, yet the caller still posts the refresh event and closes.
        if (baseMouldEntity instanceof ListParamsEntity) {
            ListParamsEntity entity = (ListParamsEntity) baseMouldEntity;
            LocalDB.getInstance().getListParamsDao().deleteListParams(entity);
        }

        if (baseMouldEntity instanceof CourseParamsEntity) {
            CourseParamsEntity entity = (CourseParamsEntity) baseMouldEntity;
            LocalDB.getInstance().getCourseParamsDao().deleteCourseParams(entity);
        }

        if (baseMouldEntity instanceof StickyNoteParamsEntity) {
            StickyNoteParamsEntity entity = (StickyNoteParamsEntity) baseMouldEntity;
            LocalDB.getInstance().getStickyNoteParamsDao().deleteStickyNoteParams(entity);
        }

        if (baseMouldEntity instanceof GoodsParamsEntity) {
            GoodsParamsEntity entity = (GoodsParamsEntity) baseMouldEntity;
            LocalDB.getInstance().getGoodsParamsDao().deleteGoodsParams(entity);
        }
    }
}
