/*
 * Detail screen for one saved print record. Once the storage or media-image permission is granted,
 * it takes an EditorParamsEntity handed over under "entity" through IntentDataUtils. It decodes
 * that entity's preview image and shows it; for gap-label records the image comes from the label
 * table. Delete asks for confirmation, removes the record from LocalDB and posts
 * DeleteRecordEvent. Edit either returns the id to the caller, opens an editor, or asks for
 * confirmation first. Print opens a label or paper preview. EventBus handlers return the id on
 * ChangeViewSizeEvent and save a copy on SavePaperEvent.
 */
package cn.milalia.jj_print.ui.labelEditor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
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
import cn.milalia.jj_print.event.ChangeViewSizeEvent;
import cn.milalia.jj_print.event.DeleteRecordEvent;
import cn.milalia.jj_print.event.SavePaperEvent;
import cn.milalia.jj_print.ui.otherImge.OtherImageHistoryActivity;
import cn.milalia.jj_print.ui.preview.fragment.LabelPrintPreviewFragment;
import cn.milalia.jj_print.ui.preview.fragment.PaperPrintPreviewFragment;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.data.IntentDataUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.PopupDialog;

import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import cn.company.lib.base.AppManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.orhanobut.logger.Logger;

/**
 * 类描述：打印历史详情(确认打印页面)
 */
public class PrintHistoryDetailsActivity extends BaseTitleActivity {
    /**
     * Held so that a second tap on edit does not stack another confirmation dialog while one is
     * showing.
     */
    private PopupDialog popupDialog;
    private EditorParamsEntity editorParamsEntity;
    /**
     * From the intent extra. When true, the edit button asks for confirmation before returning the
     * id.
     */
    private boolean isEditing = false;
    @BindView(R.id.image_print)
    ImageView imagePrint;
    /**
     * Decoded preview. The paper print route also writes it to a temp file.
     */
    private Bitmap mBitmap;
    private PopupDialog deleteDialog;
    /**
     * Set after the first successful init, so further permission-granted callbacks do not run init
     * again.
     */
    boolean isInit = false;
    /**
     * Selects the label-table paths for loading the preview, deleting and printing.
     */
    private boolean isFromGap = false;
    /**
     * 是否来自剪切图的历史记录
     */
    private boolean fromOtherImagePage = false;

    /**
     * 所需的权限
     */
    private String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * API 33 需要申请的权限
     */
    private String[] perms_api33 = new String[]{Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * Needs the entity to be stored in IntentDataUtils under "entity" before launch. A missing
     * intent, entity or decodable bitmap closes the screen.
     */
    private void init() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The entity is passed through the IntentDataUtils singleton, not through the intent's
        // extras.
        editorParamsEntity = (EditorParamsEntity) IntentDataUtils.getInstance().getData("entity");
        if (editorParamsEntity == null) {
            Logger.e("PrintHistoryDetailsActivity--> entity = null");
            finish();
            return;
        }
        isEditing = intent.getBooleanExtra("isEditing", false);
        isFromGap = intent.getBooleanExtra("isFromGap", false);
        fromOtherImagePage = intent.getBooleanExtra("otherImage", false);
        if (isFromGap) {
            // Gap records keep their preview path on the label-params row found by labelDbId.
            // Other records keep it on the entity itself.
            mBitmap = BitmapFactory.decodeFile(LocalDB.getInstance().getLabelParamsDao()
                    .getLabelParamById(editorParamsEntity.getLabelDbId()).getPreview());
        } else {
            mBitmap = BitmapFactory.decodeFile(editorParamsEntity.getPreviewImage());
        }
        // decodeFile returns null when the file is missing or cannot be decoded.
        if (mBitmap == null) {
            Logger.e("------>bitmap is null!!!!!!!");
            finish();
            return;
        }
        // post waits until imagePrint has been laid out, so getWidth() returns its real width
        // instead of 0.
        imagePrint.post(() -> {
            // Only bitmaps narrower than the view are scaled up to the view's width, keeping the
            // aspect ratio. For example, 200x100 in a 600-wide view gives scaleValue 2.0 and a
            // 600x300 bitmap. Wider bitmaps are shown as they are.
            if (mBitmap.getWidth() < imagePrint.getWidth()) {
                float scaleValue = (float) mBitmap.getWidth() / (float) mBitmap.getHeight();
                Bitmap temp = Bitmap.createScaledBitmap(mBitmap, imagePrint.getWidth(), (int)
                        (imagePrint.getWidth() / scaleValue), true);
                imagePrint.setImageBitmap(temp);
            } else {
                imagePrint.setImageBitmap(mBitmap);
            }

        });
    }

    /**
     * Does nothing while the dialog is already showing. Confirming sends RESULT_OK with the record
     * id back to the activity that started this one, then closes; cancel leaves the screen
     * unchanged.
     */
    private void showEditDialog() {
        if (popupDialog != null && popupDialog.isShowing()) {
            return;
        }
        popupDialog = new AppDialogBuilder(PrintHistoryDetailsActivity.this)
                .setContent(R.string.dialog_paper_details_confirm)
                .setRightString(R.string.dialog_confirm)
                .setLeftString(R.string.dialog_cancel)
                .isShowTitle(false)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent();
                        intent.putExtra("id", editorParamsEntity.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onLeftClick() {
                    }
                })
                .build();
        popupDialog.show();
    }

    /**
     * Gives the same result as confirming the edit dialog, but with no prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeViewSize(ChangeViewSizeEvent changeViewSizeEvent) {
        Logger.e("--changeViewSize PrintHistoryDetailsActivity-->");
        Intent intent = new Intent();
        intent.putExtra("id", editorParamsEntity.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // On API 33 and later the READ_MEDIA_IMAGES permission is requested, otherwise read/write
        // external storage. Refusal closes the screen.
        requestPermission(new BaseAppActivity.PermissionCallBack() {
            @Override
            public void agreePermission(String permission) {
                if (isInit)
                    return;
                init();
                isInit = true;
            }

            @Override
            public void refusePermission(String permission) {
                finish();
            }

            @Override
            public void shouldShowRequestPermission(String permission) {

            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? perms_api33 : perms);
    }

    @OnClick({R.id.layout_delete, R.id.layout_print, R.id.layout_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_delete:
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    return;
                }
                deleteDialog = new AppDialogBuilder(PrintHistoryDetailsActivity.this)
                        .isShowTitle(false)
                        .setContent(R.string.dialog_delete_paper_details)
                        .setLeftString(R.string.dialog_cancel)
                        .setRightString(R.string.dialog_confirm)
                        .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                            @Override
                            public void onRightClick() {
                                // For gap records, the label-params row is deleted along with the
                                // editor rows matching this record type, 1 and the labelDbId.
                                // Other records delete only this entity.
                                if (isFromGap) {
                                    LocalDB.getInstance().getLabelParamsDao().deleteLabelParamById(editorParamsEntity.getLabelDbId());
                                    LocalDB.getInstance().getEditorDao().deleteEditorParamsFromLabelType(editorParamsEntity.getRecordType(), 1, editorParamsEntity.getLabelDbId());
                                } else {
                                    LocalDB.getInstance().getEditorDao().deleteEditorParams(editorParamsEntity);
                                }
                                EventBus.getDefault().post(new DeleteRecordEvent());
                                finish();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        })
                        .build();
                deleteDialog.show();
                break;
            case R.id.layout_edit:
                // Three routes: confirm when isEditing; open GapLabelActivity or
                // LabelEditorActivity with the id when opened from the cut-image page; otherwise
                // return the id straight away.
                if (isEditing) {
                    showEditDialog();
                } else if (fromOtherImagePage) {
                    // 来自剪切图主页
                    if (isFromGap) {
                        Intent intent = new Intent(this, GapLabelActivity.class);
                        intent.putExtra("id", editorParamsEntity.getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, LabelEditorActivity.class);
                        intent.putExtra("id", editorParamsEntity.getId());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", editorParamsEntity.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // 如果是来自剪切图界面,清除历史记录界面
                if (AppManager.getAppManager().hasActivity(OtherImageHistoryActivity.class)) {
                    AppManager.getAppManager().finishActivity(OtherImageHistoryActivity.class);
                    finish();
                }
                break;
            case R.id.layout_print:
                // Print stops here unless isDeviceConnect() reports true.
                if (!isDeviceConnect())
                    return;
                if (isFromGap) {
                    Bundle bundle = new Bundle();
                    // The label route passes the entity through IntentDataUtils under
                    // KEY_ENTITY_ID with an empty bundle.
                    IntentDataUtils.getInstance().putData("KEY_ENTITY_ID", editorParamsEntity);
                    startPreviewActivity(LabelPrintPreviewFragment.class.getCanonicalName(), bundle);
                } else {
                    String path = FileUtils.createTempPath();
                    // The bitmap is written to a new temp path at quality 100, and that path goes
                    // to the preview with KEY_CHANGE true. If the write fails, no preview opens.
                    if (FileUtils.writeImage(mBitmap, path, 100)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_PATH", path);
                        bundle.putBoolean("KEY_CHANGE", true);
                        IntentDataUtils.getInstance().putData("KEY_ENTITY_ID", editorParamsEntity);
                        startPreviewActivity(PaperPrintPreviewFragment.class.getCanonicalName(), bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the current record as a fresh entity with the current time and recordType 1. The id is
     * not carried over, so a new entity is passed to addEditorParams. DeleteRecordEvent is then
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void savePaper(SavePaperEvent savePaperEvent) {
        // Null until init has found the entity, and in that case the event is ignored.
        if (editorParamsEntity != null) {
            EditorParamsEntity realParamsEntity = new EditorParamsEntity();
            realParamsEntity.setLabelDbId(editorParamsEntity.getLabelDbId());
            realParamsEntity.setLabelBg(editorParamsEntity.getLabelBg());
            realParamsEntity.setLabelShowBg(editorParamsEntity.getLabelShowBg());
            realParamsEntity.setIsLabel(editorParamsEntity.getIsLabel());
            realParamsEntity.setLabelLocalId(editorParamsEntity.getLabelLocalId());
            realParamsEntity.setLabelBitmap(editorParamsEntity.getLabelBitmap());
            realParamsEntity.setShowTime(new Date());
            realParamsEntity.setEditTextParams(editorParamsEntity.getEditTextParams());
            realParamsEntity.setImageParamsList(editorParamsEntity.getImageParamsList());
            realParamsEntity.setPreviewImage(editorParamsEntity.getPreviewImage());
            realParamsEntity.setBorderContentBitmap(editorParamsEntity.getBorderContentBitmap());
            realParamsEntity.setRecordType(1);
            realParamsEntity.setIsScale(editorParamsEntity.getIsScale());
            realParamsEntity.setConnectType(editorParamsEntity.getConnectType());
            realParamsEntity.setTextParamsList(editorParamsEntity.getTextParamsList());
            realParamsEntity.setBorderBean(editorParamsEntity.getBorderBean());
            realParamsEntity.setThemeType(editorParamsEntity.getThemeType());
            LocalDB.getInstance().getEditorDao().addEditorParams(realParamsEntity);
            EventBus.getDefault().post(new DeleteRecordEvent());
        }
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
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initViewObservable() {

    }
}
