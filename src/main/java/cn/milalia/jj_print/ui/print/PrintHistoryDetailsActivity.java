/*
 * Shows the saved preview image of one editor record. The record is read from the local database
 * using the "id" extra, once storage read and write permissions are granted. The delete button
 * asks for confirmation, removes the record, posts DeleteRecordEvent and closes the screen. The
 * edit button returns the record id with RESULT_OK, and asks first when isEditing is set. The
 * print button sends the bitmap to preview when a device is connected. A SavePaperEvent copies the
 * loaded record into a new row.
 */
package cn.milalia.jj_print.ui.print;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.event.DeleteRecordEvent;
import cn.milalia.jj_print.event.SavePaperEvent;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;

public class PrintHistoryDetailsActivity extends BaseTitleActivity {

    @BindView(R.id.image_print)
    ImageView imagePrint;

    private EditorParamsEntity editorParamsEntity;
    private Bitmap mBitmap;
    private PopupDialog popupDialog;
    /**
     * Read from the intent in init. It decides whether edit asks for confirmation before
     * returning.
     */
    private boolean isEditing = false;
    private PopupDialog deleteDialog;

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Stops a repeated agreePermission call from loading the record and image a second time.
     */
    boolean isInit = false;

    @Override
    public void initData() {
        ButterKnife.bind(this);
        requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void agreePermission(String permission) {
                if (isInit) {
                    return;
                }
                init();
                isInit = true;
            }

            @Override
            public void refusePermission(String permission) {
                // A refusal closes the screen, so init never runs.
                finish();
            }

            @Override
            public void shouldShowRequestPermission(String permission) {

            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void init() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        int id = intent.getIntExtra("id", 0);
        // getIntExtra returns its default of 0 when the extra is absent, so 0 is treated as no id.
        if (id == 0) {
            Logger.e("PrintHistoryDetailsActivity--> id = 0");
            finish();
            return;
        }
        // The database lookup runs on the calling thread. A null result means no row has this id.
        editorParamsEntity = LocalDB.getInstance(this).getEditorDao().getEditorParamsById(id);
        if (editorParamsEntity == null) {
            Logger.e("PrintHistoryDetailsActivity--> entity = null");
            finish();
            return;
        }
        isEditing = intent.getBooleanExtra("isEditing", false);
        // decodeFile returns null when the path cannot be decoded, which leaves the image view
        // empty.
        mBitmap = BitmapFactory.decodeFile(editorParamsEntity.getPreviewImage());
        imagePrint.setImageBitmap(mBitmap);
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_history_details;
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

    @OnClick({R.id.layout_delete, R.id.layout_edit, R.id.layout_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_delete:
                // A dialog that is already showing is not stacked a second time. A dismissed one
                // is built again.
                if (deleteDialog == null || !deleteDialog.isShowing()) {
                    deleteDialog = new AppDialogBuilder(this)
                            .isShowTitle(false)
                            .setContent(R.string.dialog_delete_paper_details)
                            .setLeftString(R.string.dialog_cancel)
                            .setRightString(R.string.dialog_confirm)
                            .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    // The order is delete the row, tell subscribers the records
                                    // changed, then close.
                                    LocalDB.getInstance(PrintHistoryDetailsActivity.this).getEditorDao().deleteEditorParams(editorParamsEntity);
                                    EventBus.getDefault().post(new DeleteRecordEvent());
                                    finish();
                                }
                            })
                            .build();
                    deleteDialog.show();
                }
                break;
            case R.id.layout_edit:
                // Only in editing mode is the user asked before leaving. Otherwise the id is
                // returned at once.
                if (isEditing) {
                    if (popupDialog == null || !popupDialog.isShowing()) {
                        popupDialog = new AppDialogBuilder(this)
                                .setContent(R.string.dialog_paper_details_confirm)
                                .setRightString(R.string.dialog_confirm)
                                .setLeftString(R.string.dialog_cancel)
                                .isShowTitle(false)
                                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        Intent intent = new Intent();
                                        // The result intent carries only the record id, for the
                                        // caller to reopen it.
                                        intent.putExtra("id", editorParamsEntity.getId());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }).build();
                        popupDialog.show();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", editorParamsEntity.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.layout_print:
                // When no device is connected the click stops here and nothing is printed.
                if (!isDeviceConnect()) {
                    return;
                }
                startPreviewActivity(mBitmap, 4, true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void savePaper(SavePaperEvent savePaperEvent) {
        // Does nothing if init has not loaded a record, for example before permission is granted.
        if (editorParamsEntity != null) {
            // No id is set on the new entity, so it is added as its own row. It reuses the same
            // preview image path as the original.
            EditorParamsEntity entity = new EditorParamsEntity();
            entity.setShowTime(new Date());
            entity.setEditTextParams(editorParamsEntity.getEditTextParams());
            entity.setImageParamsList(editorParamsEntity.getImageParamsList());
            entity.setPreviewImage(editorParamsEntity.getPreviewImage());
            entity.setRecordType(1);
            entity.setTextParamsList(editorParamsEntity.getTextParamsList());
            LocalDB.getInstance(ixvodorApplication).getEditorDao().addEditorParams(entity);
            // The same event as deletion is posted so that subscribers reload their record lists.
            EventBus.getDefault().post(new DeleteRecordEvent());
        }
    }
}
