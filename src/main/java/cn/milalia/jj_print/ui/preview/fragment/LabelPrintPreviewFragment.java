/*
 * Shows a print preview of one or more label pages and sends them to the printer. initData picks
 * the label record, the page list and the background image. ChangeBitmapTask then decodes each
 * page's hex bitmap, fits it to the printer width and builds two variants held in parallel lists:
 * a black-and-white one thresholded at 127 and a dot-pattern one. The adapter shows one list at a
 * time, chosen by mPaperChoosePrintType, which the settings dialog switches along with the copy
 * count. On print, receiveCanPrint saves a history copy of the label, prints the list the adapter
 * is showing and uploads the label's preview image.
 */
package cn.milalia.jj_print.ui.preview.fragment;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelEditorBean;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.db.entity.LabelParamEntity;
import cn.milalia.jj_print.ui.preview.BasePreviewFragment;
import cn.milalia.jj_print.ui.preview.adapter.LabelPreviewAdapter;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.data.IntentDataUtils;
import cn.milalia.jj_print.widget.BottomPopupDialog;
import cn.milalia.jj_print.widget.StepperView;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.rotation_view.utils.BitmapHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import org.opencv.utils.ImageOpencvChangeUtils;

import com.orhanobut.logger.Logger;

public class LabelPrintPreviewFragment extends BasePreviewFragment {

    private BottomPopupDialog mPaperPrintSetDialog;
    /**
     * Editor entries, one per label page; initData replaces this list either with the one passed
     * through IntentDataUtils or with the rows loaded for a saved record.
     */
    private List<EditorParamsEntity> baseList = new ArrayList<>();
    /**
     * Label size, name and preview path; it is copied into a new history row on each print, and
     * its preview file is what gets uploaded.
     */
    private LabelParamEntity labelParamEntity;
    private LabelPreviewAdapter labelPreviewAdapter;
    /**
     * Thresholded pages used in text mode (type 2); setLength also takes the page size from this
     * list.
     */
    private final List<Bitmap> blackAndWhite = new ArrayList<>();
    /**
     * Dot-pattern pages used in image mode (type 1) and shown first when the adapter is created;
     * filled in the same loop as blackAndWhite, so both lists grow together.
     */
    private final List<Bitmap> pointBitmap = new ArrayList<>();

    /**
     * Label background decoded from the gapLabel asset folder; it stays null when no background
     * was chosen or the asset can't be opened.
     */
    private Bitmap backBg;
    //1为图文 2为文本
    private int mPaperChoosePrintType = 1;

    @Override
    public void setPrintBeforeAction() {
        // Goes straight to the printer status query with no connect-change prompt.
        doPrintStatusQuery();
    }

    @Override
    public void canPrintStatus() {
        super.canPrintStatus();
        // Analytics events for the chosen mode, the print action and the copy count.
        UMengEvent.onEvent("ANDROID_PAPER_PRINT_PREVIEW", mPaperChoosePrintType == 1 ? "图文模式" : "文本模式");
        UMengEvent.onEvent("ANDROID_PAPER_PRINT_NOW");
        UMengEvent.onEvent("ANDROID_PAPER_PRINT_PREVIEW_COUNT", String.valueOf(mPrintCount));

        // Saves a print-history snapshot: a new label row with record type 1, whose generated id
        // links a copy of every page entry below.
        LabelParamEntity entity = new LabelParamEntity();
        entity.setRecordType(1);
        entity.setWidth(labelParamEntity.getWidth());
        entity.setHeight(labelParamEntity.getHeight());
        entity.setLabelWidth(labelParamEntity.getLabelWidth());
        entity.setPreview(labelParamEntity.getPreview());
        entity.setLabelName(labelParamEntity.getLabelName());
        entity.setLocalId(labelParamEntity.getLocalId());
        entity.setNoPreviewBg(labelParamEntity.getNoPreviewBg());
        // The returned row id is cast to int for labelDbId, so each page copy points at this new
        // label row rather than at the source row.
        long insert = LocalDB.getInstance().getLabelParamsDao().addLabelParam(entity);
        for (EditorParamsEntity editorParamsEntity : baseList) {
            EditorParamsEntity paramsEntity = new EditorParamsEntity();
            // Each copy gets the current time, isLabel 1 and record type 1; the page content
            // fields are taken from the source entry as they are.
            paramsEntity.setShowTime(new Date());
            paramsEntity.setLabelDbId((int) insert);
            paramsEntity.setLabelBg(editorParamsEntity.getLabelBg());
            paramsEntity.setLabelShowBg(editorParamsEntity.getLabelShowBg());
            paramsEntity.setIsLabel(1);
            paramsEntity.setLabelLocalId(editorParamsEntity.getLabelLocalId());
            paramsEntity.setLabelBitmap(editorParamsEntity.getLabelBitmap());
            paramsEntity.setEditTextParams(editorParamsEntity.getEditTextParams());
            paramsEntity.setImageParamsList(editorParamsEntity.getImageParamsList());
            paramsEntity.setPreviewImage(editorParamsEntity.getPreviewImage());
            paramsEntity.setRecordType(1);
            paramsEntity.setIsScale(editorParamsEntity.getIsScale());
            paramsEntity.setConnectType(editorParamsEntity.getConnectType());
            paramsEntity.setTextParamsList(editorParamsEntity.getTextParamsList());
            paramsEntity.setThemeType(editorParamsEntity.getThemeType());
            LocalDB.getInstance().getEditorDao().addEditorParams(paramsEntity);

        }
    }

    @Override
    public boolean shouldShowPrintInfo() {
        return true;
    }

    @Override
    public void onBottomLeftClick() {
        showPaperSetDialog();
    }

    @Override
    public int getPrintCount() {
        return mPrintCount;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void needChangeBitmap() {

    }

    @Override
    public void changeBitmapStatus() {

    }

    @Override
    protected void changeViewSize() {
        int printerWidth = CommonUtils.getPrinterWidth();
        // Rescales only when the bitmap task has finished, at least one page was rendered and the
        // printer width differs from the first page's width.
        if (isFinishChangeView && !blackAndWhite.isEmpty() && printerWidth != blackAndWhite.get(0).getWidth()) {
            // Scaling runs off the UI thread into new lists, and the shared lists are only swapped
            // on the UI thread, so the adapter never sees a half-rescaled list.
            new Thread(() -> {
                List<Bitmap> barCodeBitmaps = new ArrayList<>();
                for (Bitmap bitmap : blackAndWhite) {
                    // Width becomes the printer width and height keeps the aspect ratio. For
                    // example, a 576x288 page on a 384-wide printer gives 384 / (576 / 288) = 192,
                    // truncated to int.
                    Bitmap bm = Bitmap.createScaledBitmap(bitmap, printerWidth,
                            (int) (printerWidth / ((float) bitmap.getWidth() / (float) bitmap.getHeight())), true);
                    barCodeBitmaps.add(bm);
                }
                List<Bitmap> pointBitmaps = new ArrayList<>();
                for (Bitmap bitmap : pointBitmap) {
                    Bitmap bm = Bitmap.createScaledBitmap(bitmap, printerWidth,
                            (int) (printerWidth / ((float) bitmap.getWidth() / (float) bitmap.getHeight())), true);
                    pointBitmaps.add(bm);
                }
                containerActivity.runOnUiThread(() -> {
                    blackAndWhite.clear();
                    blackAndWhite.addAll(barCodeBitmaps);
                    pointBitmap.clear();
                    pointBitmap.addAll(pointBitmaps);
                    // Resets the adapter, then hands it the list that matches the current mode.
                    labelPreviewAdapter.resetDatas();
                    if (mPaperChoosePrintType == 1) {
                        labelPreviewAdapter.setBitmapList(pointBitmap);
                    } else {
                        labelPreviewAdapter.setBitmapList(blackAndWhite);
                    }
                });
            }).start();
        }
    }

    @Override
    public void connected(MyBluetoothDevice device) {
        // Does nothing while the activity's connect-change dialog is showing.
        if (containerActivity.ismConnectChangeDialogShowing()) {
            return;
        }
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        // Six-inch devices get the wrong-device dialog instead of a resize; every other type
        // rescales the pages to the new printer width.
        if (deviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
            containerActivity.showLabelWrongDeviceDialog();
        } else {
            changeViewSize();
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Swaps the generic preview area for the label list.
        mChildBinding.layoutBaseScroll.setVisibility(View.GONE);
        mChildBinding.layoutLabelPrint.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Everything below, including the bitmap task, runs only when arguments exist; without
            // them no adapter is ever created.
            labelParamEntity = (LabelParamEntity) arguments.getSerializable("labelParamEntity");
            baseList = (List<EditorParamsEntity>) IntentDataUtils.getInstance().getData("list");
            LabelEditorBean labelBg = (LabelEditorBean) arguments.getSerializable("labelBg");
            String chooseLabelBg = "";
            if (labelBg != null) {
                chooseLabelBg = labelBg.getChooseLabelBg();
                // When the editor had per-page show images, the first page's own background
                // replaces the chosen one; this reads baseList, so the list must hold at least one
                // entry here.
                if (labelBg.getListShowImage() != null && !labelBg.getListShowImage().isEmpty()) {
                    chooseLabelBg = baseList.get(0).getLabelBg();
                }
            }
            // A saved record reopened for printing overrides the passed-in data: the label row and
            // its pages are reloaded from the database by labelDbId.
            EditorParamsEntity entity = (EditorParamsEntity) IntentDataUtils.getInstance().getData("KEY_ENTITY_ID");
            if (entity != null) {
                int labelDbId = entity.getLabelDbId();
                String labelShowBg = entity.getLabelShowBg();
                labelParamEntity = LocalDB.getInstance().getLabelParamsDao().getLabelParamById(labelDbId);
                // The show background is used only for the label named white and only when it is
                // non-empty; otherwise the page's own background applies.
                if (!TextUtils.isEmpty(labelShowBg) && labelParamEntity.getLabelName().equals("white")) {
                    chooseLabelBg = labelShowBg;
                } else {
                    chooseLabelBg = entity.getLabelBg();
                }
                baseList = LocalDB.getInstance().getEditorDao().getEditorEntityByLabelId(labelDbId, entity.getRecordType());
            }
            // An empty name skips loading. An IOException is printed and leaves backBg null, and
            // the task still starts.
            if (!TextUtils.isEmpty(chooseLabelBg)) {
                AssetManager assetManager = containerActivity.getAssets();
                try (InputStream inputStream = assetManager.open("gapLabel/" + chooseLabelBg)) {
                    backBg = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            new ChangeBitmapTask().execute();
        }
        // The mode text starts on the image option, matching the default type 1.
        changeFangxiangText(getString(R.string.text_print_model_set, getString(R.string.dialog_model_image)));
    }

    /**
     * Renders every page on a background thread, filling blackAndWhite and pointBitmap, then
     * builds the adapter on the UI thread.
     */
    private class ChangeBitmapTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog("");
            // Clearing the flag makes changeViewSize skip rescaling until both lists are complete.
            isFinishChangeView = false;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (EditorParamsEntity editorParamsEntity : baseList) {
                String labelBitmap = editorParamsEntity.getLabelBitmap();
                // Entries with no hex bitmap are logged and skipped, so the lists can be shorter
                // than baseList.
                if (!TextUtils.isEmpty(labelBitmap)) {
                    Bitmap bitmap = BitmapHelper.HexString2Bitmap(labelBitmap);
                    int printerWidth = CommonUtils.getPrinterWidth();
                    // Pages already at printer width are used as decoded; others are scaled with
                    // the same aspect-ratio rule as changeViewSize.
                    if (bitmap.getWidth() != printerWidth) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, printerWidth,
                                (int) (printerWidth / ((float) bitmap.getWidth() / (float) bitmap.getHeight())), true);
                    }
                    // Each variant gets its own RGB_565 copy, so one conversion cannot alter the
                    // input of the other.
                    Bitmap blackAndWhiteBitmap = ImageOpencvChangeUtils
                            .getThresholdWith127(bitmap.copy(Bitmap.Config.RGB_565, true));
                    blackAndWhite.add(blackAndWhiteBitmap);
                    Bitmap pointBit = BitmapJNIUtils.createPointBitmap(bitmap.copy(Bitmap.Config.RGB_565, true));
                    pointBitmap.add(pointBit);
                } else {
                    Logger.e("--------------bitmap is null");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            dismissDialog();
            isFinishChangeView = true;
            // The adapter starts on the dot-pattern list to match the default image mode; it
            // exists only from this point on, so anything that uses labelPreviewAdapter relies on
            // this task having finished.
            labelPreviewAdapter = new LabelPreviewAdapter(getContext(), pointBitmap, backBg, labelParamEntity);
            mChildBinding.labelList.setAdapter(labelPreviewAdapter);
            // The paper length can only be computed once blackAndWhite is filled.
            setLength();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // baseList can be null when IntentDataUtils held no list.
        if (baseList != null) {
            baseList.clear();
        }
    }

    @Override
    public void receiveCanPrint() {
        // The history record is saved before the job is sent.
        canPrintStatus();
        containerActivity.showPrintingDialog();
        List<PrintBitmapBean.BitmapInfo> list = new ArrayList<>();
        // Prints whichever list the adapter currently shows, so the mode chosen in the dialog
        // decides between black-and-white and dot-pattern output.
        for (Bitmap bitmap : labelPreviewAdapter.getBitmapList()) {
            list.add(new PrintBitmapBean.BitmapInfo(1, bitmap));
        }
        PrintBitmapBean printBitmapBean = new PrintBitmapBean(list, false, getPrintCount());
        // Marks the job as a label print for the print service; the copy count goes with the job.
        printBitmapBean.setLabelPrint(true);
        printService.doPrintBitmap(printBitmapBean);
        // Uploads the label's preview file, not the printed pages, under upload type 17.
        Bitmap bitmap = BitmapFactory.decodeFile(labelParamEntity.getPreview());
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(bitmap);
        fileUploadUtils.uploadFile(bitmaps, getUploadFileType());
        changeButtonStatus();
    }

    @Override
    public int getUploadFileType() {
        return 17;
    }

    @Override
    public void changePrintLength(Bitmap bitmap) {

    }

    private void setLength() {
        // Nothing can be measured until the task has produced at least one page.
        if (blackAndWhite.isEmpty()) {
            return;
        }
        // Uses the first page's size for every page and counts copies times pages: 2 copies of 3
        // pages give 6.
        Bitmap bitmap = blackAndWhite.get(0);
        mChildBinding.textPaperNum
                .setText(getString(R.string.text_print_paper_length,
                        CommonUtils.getGapLength(bitmap.getWidth(), bitmap.getHeight(), mPrintCount * blackAndWhite.size(),
                                containerActivity.getOldConnectType())));
    }

    private void showPaperSetDialog() {
        // Ignores the click while the dialog is already showing; otherwise a fresh dialog is built
        // each time.
        if (mPaperPrintSetDialog != null) {
            if (mPaperPrintSetDialog.isShowing()) {
                return;
            }
        }
        mPaperPrintSetDialog = new BottomPopupDialog(getContext(), R.layout.dialog_text_print_layout, true);
        StepperView mStepperView = mPaperPrintSetDialog.findViewById(R.id.text_num);
        RadioButton radioImage = mPaperPrintSetDialog.findViewById(R.id.radio_image);
        RadioButton radioText = mPaperPrintSetDialog.findViewById(R.id.radio_text);
        // Preselects the radio button for the current mode.
        if (mPaperChoosePrintType == 1) {
            radioImage.setChecked(true);
        } else {
            radioText.setChecked(true);
        }
        mPaperPrintSetDialog.setViewClickListener(R.id.image_left, view -> {
            mPaperPrintSetDialog.dismiss();
        });
        mPaperPrintSetDialog.setViewClickListener(R.id.text_ok, view -> {
            mPaperPrintSetDialog.dismiss();
            // The count and the mode are only committed on OK; closing with the left image keeps
            // the old values.
            mPrintCount = mStepperView.getValue();
            mPaperChoosePrintType = radioImage.isChecked() ? 1 : 2;
            changeFangxiangText(
                    getString(R.string.text_print_model_set, radioImage.isChecked() ? radioImage.getText() : radioText.getText()));
            mChildBinding.textPrintNum.setText(getString(R.string.text_print_num, mPrintCount));
            setLength();
            // Switches the adapter to the list for the new mode, which is also the list
            // receiveCanPrint will print.
            if (radioImage.isChecked()) {
                labelPreviewAdapter.resetDatas();
                labelPreviewAdapter.setBitmapList(pointBitmap);
            } else {
                labelPreviewAdapter.resetDatas();
                labelPreviewAdapter.setBitmapList(blackAndWhite);
            }
        });
        // The stepper starts at the current copy count.
        mStepperView.setValue(mPrintCount);
        mPaperPrintSetDialog.show();
    }

    @Override
    public Bitmap getShowBitmap() {
        // There is no single preview bitmap; the label pages are shown through the adapter.
        return null;
    }

    @Override
    public void setLeftClickAction() {

    }

    @Override
    public void setRightClickAction() {

        // Analytics only: with no device object and an empty TWO_BLUE_DEVICE value it logs
        // not-connected and stops; otherwise it logs connected or disconnected.
        MyBluetoothDevice myBluetoothDevice = ixvodorApplication.getMyBluetoothDevice();
        String mac = CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication);
        if (myBluetoothDevice == null && TextUtils.isEmpty(mac)) {
            UMengEvent.onEvent("ANDROID_PREVIEW_NO_CONNECTED", "标签-打印预览");
            return;
        }
        if (ixvodorApplication.isDeviceConnect()) {
            UMengEvent.onEvent("ANDROID_PREVIEW_CONNECTED", "标签-打印预览");
        } else {
            UMengEvent.onEvent("ANDROID_PREVIEW_DISCONNECTED", "标签-打印预览");
        }
    }
}
