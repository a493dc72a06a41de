/*
 * Previews a template image (list, course, sticky note or goods card) before printing and lets the
 * user set copy count and orientation. initParam reads two pre-rendered image paths, the entity
 * and a details flag from the arguments, and getShowBitmap then decodes the vertical or horizontal
 * file according to rotation. Goods cards are additionally fitted to the connected printer and
 * passed through a threshold step. The settings dialog commits count and rotation, then either
 * rebuilds the preview through needChangeBitmap or swaps the bitmap directly. When printing,
 * canPrintStatus stamps the entity and hands it to its type's DAO, while setPrintBeforeAction may
 * first route the user back to the matching editor.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.BaseMouldEntity;
import cn.milalia.jj_print.db.entity.CourseParamsEntity;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;
import cn.milalia.jj_print.db.entity.ListParamsEntity;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.ui.templates.CourseEditActivity;
import cn.milalia.jj_print.ui.templates.CourseGuideActivity;
import cn.milalia.jj_print.ui.templates.GoodsEditActivity;
import cn.milalia.jj_print.ui.templates.ListEditActivity;
import cn.milalia.jj_print.ui.templates.ListGuideActivity;
import cn.milalia.jj_print.ui.templates.StickyNoteEditActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.PopupDialog;
import cn.milalia.jj_print.widget.StepperView;

import com.example.sdk.BtUpdate.MyBluetoothDevice;

import java.util.Date;

import org.opencv.utils.ImageOpencvChangeUtils;

import cn.company.lib.base.AppManager;

/**
 * 模板类预览
 */
public class TemplatesPrintPreviewFragment extends BasePreviewFragment {

    /**
     * Set only in initParam from the arguments and stays null without them; the instanceof checks
     * on it select behaviour in nearly every method below.
     */
    private BaseMouldEntity baseMouldEntity;

    /**
     * Returned by changeBitmapSize to the base class; set true in details mode, after a device
     * change and in needChangeBitmap, and never set back to false here.
     */
    private boolean needChangeBitmapSize = false;

    /**
     * Kept as a field so a second tap while the dialog is showing returns early instead of
     * stacking another dialog.
     */
    private PopupDialog popupDialog;

    /**
     * 0 为竖向，1 为横向
     */
    private int rotation = 0;

    /**
     * 竖向图片路径
     */
    private String path;

    /**
     * 横向图片路径
     */
    private String hpath;

    /**
     * Canvas width used for six-inch devices; for example a 1200-pixel-wide image is drawn at x =
     * (1824 - 1200) / 2 = 312.
     */
    private static final int MAX_PAPER_WIDTH = 1824;
    /**
     * From the arguments; decides whether confirming the dialog rebuilds through needChangeBitmap
     * or replaces the bitmap directly, and forces needChangeBitmapSize on.
     */
    private boolean isDetails;

    /**
     * 将图片水平居中绘制到固定宽度的白底画布上
     */
    private Bitmap drawSixBitmap(Bitmap bitmap) {
        // The height is kept from the source, so only the width changes.
        Bitmap result = Bitmap.createBitmap(MAX_PAPER_WIDTH, bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        // Fill first so the margins left and right of the centred image print blank rather than
        // keeping the new bitmap's initial pixels.
        canvas.drawColor(Color.WHITE);
        // The offset uses integer division, so an odd width difference leaves the extra pixel on
        // the right.
        canvas.drawBitmap(bitmap, (MAX_PAPER_WIDTH - bitmap.getWidth()) / 2, 0, null);
        return result;
    }

    /**
     * 返回横向的位图
     */
    private Bitmap getHorizontalBitmap() {
        Bitmap bitmap;
        // Only goods cards are resized and thresholded; every other template is returned exactly
        // as decoded.
        if (baseMouldEntity instanceof GoodsParamsEntity) {
            bitmap = BitmapFactory.decodeFile(hpath);
            int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
            int printWidth = CommonUtils.getPrinterWidth();
            // Width-to-height ratio, used to keep the aspect when scaling; an 800x400 image gives
            // 2.0, so a 384-dot printer width would yield height 192.
            float hLWith = (float) bitmap.getWidth() / bitmap.getHeight();
            // On six-inch devices the image is not scaled, only centred on the fixed-width canvas.
            if (type == ConnectDeviceType.DEVICE_SIX_INCH) {
                bitmap = drawSixBitmap(bitmap);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, printWidth, (int) (printWidth / hLWith), true);
            }
            return ImageOpencvChangeUtils.getThresholdWith127(bitmap);
        } else {
            // BitmapFactory.decodeFile returns null when the file is absent or cannot be decoded,
            // and that null is passed on to the caller.
            return BitmapFactory.decodeFile(hpath);
        }
    }

    /**
     * 返回竖的位图
     */
    private Bitmap getVerticalBitmap() {
        Bitmap bitmap;
        if (baseMouldEntity instanceof GoodsParamsEntity) {
            bitmap = BitmapFactory.decodeFile(path);
            int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
            int printWidth = CommonUtils.getPrinterWidth();
            float hLWith = (float) bitmap.getWidth() / bitmap.getHeight();
            // A mutable ARGB_8888 copy is scaled to the printer width while keeping the aspect
            // ratio computed above.
            Bitmap mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = Bitmap.createScaledBitmap(mBitmap, printWidth, (int) (printWidth / hLWith), true);
            // For six-inch devices the decoded original, not the scaled copy, is centred on the
            // wide canvas before thresholding.
            if (type == ConnectDeviceType.DEVICE_SIX_INCH) {
                bitmap = drawSixBitmap(bitmap);
                return ImageOpencvChangeUtils.getThresholdWith127(bitmap);
            } else {
                return ImageOpencvChangeUtils.getThresholdWith127(mBitmap);
            }
        } else {
            return BitmapFactory.decodeFile(path);
        }
    }

    /**
     * 打印设置 Dialog
     */
    private void showModelPrintSetDialog() {
        // Guard against opening a second dialog while one is visible.
        if (popupDialog != null && popupDialog.isShowing()) {
            return;
        }
        popupDialog = new BottomPopupDialog(getContext(), R.layout.dialog_moudle_print_set_layout, true);
        StepperView textNum = popupDialog.findViewById(R.id.text_num);
        popupDialog.setViewClickListener(R.id.image_left, view -> {
            popupDialog.dismiss();
        });
        // Sticky notes have no orientation choice, matching initData, which hides the orientation
        // text for them.
        popupDialog.setVisibility(R.id.layout_chang_rotation, (baseMouldEntity instanceof StickyNoteParamsEntity) ? View.GONE : View.VISIBLE);
        popupDialog.setText(R.id.text_title, getString(R.string.text_file_print_set));
        RadioButton shuRadioBtn = popupDialog.findViewById(R.id.radio_shu);
        RadioButton hengRadioBtn = popupDialog.findViewById(R.id.radio_heng);
        // The radio buttons are seeded from the current rotation, and the row click handlers below
        // keep exactly one of them checked by hand.
        if (rotation == 0) {
            shuRadioBtn.setChecked(true);
            hengRadioBtn.setChecked(false);
        } else {
            shuRadioBtn.setChecked(false);
            hengRadioBtn.setChecked(true);
        }
        popupDialog.setViewClickListener(R.id.layout_shu, view -> {
            shuRadioBtn.setChecked(true);
            hengRadioBtn.setChecked(false);
        });
        popupDialog.setViewClickListener(R.id.layout_heng, view -> {
            shuRadioBtn.setChecked(false);
            hengRadioBtn.setChecked(true);
        });
        textNum.setValue(mPrintCount);
        // Count and rotation are committed only here; closing with image_left discards any changes
        // made in the dialog.
        popupDialog.setViewClickListener(R.id.text_ok, view -> {
            popupDialog.dismiss();
            mPrintCount = textNum.getValue();
            mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
            rotation = shuRadioBtn.isChecked() ? 0 : 1;
            // In details mode the base class rebuilds the preview with a loading dialog; otherwise
            // the new orientation's bitmap is decoded and shown at once.
            if (isDetails) {
                needChangeBitmap();
            } else {
                mPreviewBitmap = getShowBitmap();
                setImageBitmap(mPreviewBitmap);
            }
            changeFangxiangText(getString(R.string.text_print_model_rotation, shuRadioBtn.isChecked() ? getString(R.string.text_vertical) : getString(R.string.text_h)));
        });
        // Back and outside taps are disabled, so only the close and OK handlers can end the
        // dialog.
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
    }

    @Override
    public boolean changeBitmapSize() {
        return needChangeBitmapSize;
    }

    @Override
    public void canPrintStatus() {
        super.canPrintStatus();
        // Each matching type is stamped with record type 1, the current time, id 0, the chosen
        // rotation and the cached theme, then passed to its own DAO add method; the entity object
        // itself is modified.
        if (baseMouldEntity != null) {
            if (baseMouldEntity instanceof ListParamsEntity) {
                ListParamsEntity entity = (ListParamsEntity) baseMouldEntity;
                entity.setRecordType(1);
                entity.setTime(new Date());
                entity.setId(0);
                entity.setRotationType(rotation);
                entity.setId(0);
                entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
                LocalDB.getInstance().getListParamsDao().addListParams(entity);
            }
            if (baseMouldEntity instanceof CourseParamsEntity) {
                CourseParamsEntity entity = (CourseParamsEntity) baseMouldEntity;
                entity.setRecordType(1);
                entity.setTime(new Date());
                entity.setId(0);
                entity.setRotationType(rotation);
                entity.setId(0);
                entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
                LocalDB.getInstance().getCourseParamsDao().addCourseParams(entity);
            }
            if (baseMouldEntity instanceof StickyNoteParamsEntity) {
                StickyNoteParamsEntity entity = (StickyNoteParamsEntity) baseMouldEntity;
                entity.setRecordType(1);
                entity.setTime(new Date());
                entity.setId(0);
                entity.setRotationType(rotation);
                entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
                LocalDB.getInstance().getStickyNoteParamsDao().addStickyNoteParams(entity);
            }
            if (baseMouldEntity instanceof GoodsParamsEntity) {
                GoodsParamsEntity entity = (GoodsParamsEntity) baseMouldEntity;
                entity.setRecordType(1);
                entity.setTime(new Date());
                entity.setId(0);
                entity.setRotationType(rotation);
                entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication));
                LocalDB.getInstance().getGoodsParamsDao().addGoodsParams(entity);
            }
        }
    }

    @Override
    public void changePrintLength(Bitmap bitmap) {
        int printerType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        // Paper length is derived from the bitmap's dimensions, the copy count and the connected
        // printer type.
        mChildBinding.textPaperNum.setText(getString(R.string.text_print_paper_length, CommonUtils.getLableLength(bitmap.getWidth(), bitmap.getHeight(), mPrintCount, printerType)));
        mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
    }

    @Override
    public void changeBitmapStatus() {

    }

    @Override
    public Bitmap getShowBitmap() {
        // Rotation 0 selects the vertical image; any other value selects the horizontal one.
        return (rotation == 0 ? getVerticalBitmap() : getHorizontalBitmap());
    }

    @Override
    public int getUploadFileType() {
        // Returns a fixed code per entity type; CourseParamsEntity and any other type fall through
        // to 9.
        if (baseMouldEntity instanceof ListParamsEntity) {
            return 10;
        } else if (baseMouldEntity instanceof StickyNoteParamsEntity) {
            return 11;
        } else if (baseMouldEntity instanceof GoodsParamsEntity) {
            return 12;
        } else {
            return 9;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Sticky notes hide the orientation text, just as the dialog hides its orientation row.
        mChildBinding.textPrintFangxiang.setVisibility(baseMouldEntity instanceof StickyNoteParamsEntity ? View.GONE : View.VISIBLE);
        changeFangxiangText(getString(R.string.text_print_model_rotation, rotation == 0 ? getString(R.string.text_vertical) : getString(R.string.text_h)));
    }

    @Override
    public void doBeforeChangeConnectDevice() {
        // Switching devices marks the preview for resizing on its next rebuild.
        needChangeBitmapSize = true;
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults and rotation stays 0; a bundle must
        // carry an entity under KEY_ENTITY_ID, because its rotation type is read unconditionally.
        if (bundle != null) {
            path = bundle.getString("KEY_PATH");
            hpath = bundle.getString("hpath");
            isDetails = bundle.getBoolean("isDetails");
            this.baseMouldEntity = (BaseMouldEntity) bundle.getSerializable("KEY_ENTITY_ID");
            if (isDetails) {
                needChangeBitmapSize = true;
            }
            rotation = this.baseMouldEntity.getRotationType();
        }
    }

    @Override
    public void needChangeBitmap() {
        // Shows a loading dialog, marks the bitmap for resizing and hands off to the base class's
        // changeViewSize to rebuild the preview.
        isChangePreviewImageAndNeedPrint = false;
        showDialog("");
        needShowLoading = true;
        needChangeBitmapSize = true;
        changeViewSize();
    }

    @Override
    public void onBottomLeftClick() {
        showModelPrintSetDialog();
    }

    @Override
    public void setLeftClickAction() {

    }

    @Override
    public void setPrintBeforeAction() {
        // isChangeConnectDialog receives two callbacks; when it returns true printing is deferred
        // to them, the first closing the container and reopening the entity's editor or guide, the
        // second printing; when it returns false, printing starts directly.
        if (containerActivity.isChangeConnectDialog(view -> {
            containerActivity.finish();
            if (baseMouldEntity instanceof ListParamsEntity) {
                AppManager.getAppManager().finishActivity(ListEditActivity.class);
                // A true flag opens the edit screen; false opens the guide screen; both receive
                // the entity under "entity".
                if (CacheUtils.FLAG_IS_SHOW_LIST_GUIDE.getValue(ixvodorApplication)) {
                    Intent intent = new Intent(getContext(), ListEditActivity.class);
                    intent.putExtra("entity", baseMouldEntity);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ListGuideActivity.class);
                    intent.putExtra("entity", baseMouldEntity);
                    startActivity(intent);
                }
            }
            if (baseMouldEntity instanceof CourseParamsEntity) {
                AppManager.getAppManager().finishActivity(CourseEditActivity.class);
                if (CacheUtils.FLAG_IS_SHOW_COURSE_GUIDE.getValue(ixvodorApplication)) {
                    Intent intent = new Intent(getContext(), CourseEditActivity.class);
                    intent.putExtra("entity", baseMouldEntity);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), CourseGuideActivity.class);
                    intent.putExtra("entity", baseMouldEntity);
                    startActivity(intent);
                }
            }
            if (baseMouldEntity instanceof StickyNoteParamsEntity) {
                AppManager.getAppManager().finishActivity(StickyNoteEditActivity.class);
                Intent intent = new Intent(getContext(), StickyNoteEditActivity.class);
                // Sticky notes are reopened with isEdit set to true; other types pass only the
                // entity.
                intent.putExtra("isEdit", true);
                intent.putExtra("entity", baseMouldEntity);
                startActivity(intent);
            }
            if (baseMouldEntity instanceof GoodsParamsEntity) {
                AppManager.getAppManager().finishActivity(GoodsEditActivity.class);
                Intent intent = new Intent(getContext(), GoodsEditActivity.class);
                intent.putExtra("entity", baseMouldEntity);
                startActivity(intent);
            }
        }, view -> {
            printTemplates();
        }, false)) {
            return;
        }
        printTemplates();
    }

    @Override
    public void setRightClickAction() {
        String pointName;
        // The list label is chosen first, anything else defaults to the course label, and the
        // checks below overwrite it for sticky notes and goods cards.
        if (baseMouldEntity instanceof ListParamsEntity) {
            pointName = "待办清单-打印预览";
        } else {
            pointName = "课程表-打印预览";
        }
        if (baseMouldEntity instanceof StickyNoteParamsEntity) {
            pointName = "便利贴-打印预览";
        }
        if (baseMouldEntity instanceof GoodsParamsEntity) {
            pointName = "退换货卡-打印预览";
        }
        MyBluetoothDevice device = ixvodorApplication.getMyBluetoothDevice();
        // A saved address counts as a known device even when getMyBluetoothDevice returns null.
        String mac = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        // The disconnected event is sent only when a device or saved address exists but is not
        // connected. With no device at all, the no-connected event is sent.
        if (device != null || !TextUtils.isEmpty(mac)) {
            if (ixvodorApplication.isDeviceConnect()) {
                UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", pointName);
            } else {
                UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", pointName);
            }
        } else {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", pointName);
        }
    }

    /**
     * Both print paths in setPrintBeforeAction end here, delegating to the base class's
     * doPrintStatusQuery.
     */
    private void printTemplates() {
        doPrintStatusQuery();
    }

    /**
     * Always true for templates, so the print info is always shown.
     */
    @Override
    public boolean shouldShowPrintInfo() {
        return true;
    }

}
