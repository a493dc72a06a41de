/*
 * Edits a column of gap labels: each row is a GapLabelItemView sized to the template's
 * width-to-height ratio, and every row shares one background picked from a thumbnail strip. The
 * screen starts either from a LabelEditorBean passed in the intent or from a saved record id that
 * is resolved through LocalDB and the bundled label template list. Rows are built through
 * addNewItemView and initItemLabelViewData. mCurrentFocusView is the row that receives every
 * toolbar, dialog and picker result. saveLabel draws the content into a preview file on a worker
 * thread, then collects each row's print bitmap, counting down mCount, and either writes drafts or
 * opens the print preview. The save button's enabled state and hasSaveDraft together decide
 * whether leaving the screen prompts to save.
 */
package cn.milalia.jj_print.ui.labelEditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.company.lib.binding.viewadapter.recyclerview.DividerLine;
import cn.company.lib.binding.viewadapter.recyclerview.LineManagers;
import cn.company.lib.binding.viewadapter.recyclerview.LayoutManagers;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.bean.LabelEditorBean;
import cn.milalia.jj_print.bean.LabelEditorParent;
import cn.milalia.jj_print.bean.PopoBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.databinding.GapLabelBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.db.entity.LabelParamEntity;
import cn.milalia.jj_print.otherClass.ImageBottomType;
import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.takePhoto.model.TIntentWap;
import cn.milalia.jj_print.takePhoto.uitl.IntentUtils;
import cn.milalia.jj_print.takePhoto.uitl.TUtils;
import cn.milalia.jj_print.ui.device.DeviceInfoActivity;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.ui.doodle.DoodleImageActivity;
import cn.milalia.jj_print.ui.image.adapter.ImageBottomAdapter;
import cn.milalia.jj_print.ui.image.listener.OnImageBottomClickListener;
import cn.milalia.jj_print.ui.image.model.PasterFragmentModel;
import cn.milalia.jj_print.ui.labelEditor.adapter.GapImageAdapter;
import cn.milalia.jj_print.ui.labelEditor.dialog.ImageSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.TextSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.listener.IChildrenViewCallListener;
import cn.milalia.jj_print.ui.labelEditor.listener.IEdittextFocusChangeListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.labelEditor.widget.GapLabelItemView;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.preview.fragment.LabelPrintPreviewFragment;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.GetJsonDataUtil;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.data.IntentDataUtils;
import cn.milalia.jj_print.utils.typeface.LoadTypeThread;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

import com.alibaba.fastjson.JSON;
import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.RotationViewBase;
import com.ixvodor.rotation_view.utils.BitmapHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

/**
 * Implements the callback interfaces of its rows, bottom dialogs, connect view and toolbar, so the
 * activity itself is registered as the listener everywhere and routes each event to
 * mCurrentFocusView or to the bottom panels.
 */
public class GapLabelActivity extends BaseActivity<GapLabelBinding, PasterFragmentModel> implements KeyboardListener,
        DeviceConnectInfoTextView.IConnectListener, TextSettingDialog.ITextChangeListener,
        IChildrenViewCallListener, IEdittextFocusChangeListener,
        GapLabelItemView.OnCopyAndDeleteListener, ImageSettingDialog.IImageChangeListener, OnImageBottomClickListener {

    /**
     * Intent extra keys written by startGapLabelEditorActivity and read back in initData.
     */
    private static final String KEY_LABEL = "key_label";
    private static final String KEY_LABEL_LIST = "key_label_list";
    /**
     * Request codes matched in onActivityResult, alongside the literal 1008 used for the
     * multi-image picker and 2006 used for the print history screen.
     */
    private static final int REQUEST_DOODLE = 16; // 涂鸦
    private static final int REQUEST_CROP = 17;//截图

    /**
     * Tracks whether the soft keyboard is up; several handlers use it to choose between acting at
     * once and waiting 200 ms.
     */
    private KeyboardManager keyboardManager;
    /**
     * Parsed from the gapLabel/label.json asset in initParam; getContent is a list of template
     * groups that is searched by label id whenever a saved draft is restored.
     */
    private LabelEditorParent labelEditorParent;
    /**
     * The label template being edited; it supplies the label size, the text size and the
     * index-aligned lists of thumbnail and edit backgrounds.
     */
    private LabelEditorBean labelEditorBean;
    /**
     * Filled on a worker thread by loadPopoInThread and then handed to the bubble panel on the UI
     * thread.
     */
    private List<PopoBean.PopoBeanBean> popoBeanBeanList = new ArrayList<>();

    /**
     * Sibling templates of the current one, taken from the intent or from the labelEditorParent
     * group that contains the restored template.
     */
    private List<LabelEditorBean> labelEditorBeanList = new ArrayList<>();

    /**
     * Adapter for the background thumbnail strip; its tap callback repaints every row.
     */
    private GapImageAdapter gapImageAdapter;
    /**
     * Mirrors the children of layoutContent in the same order; saveLabel pairs hints by index and
     * counts callbacks by its size, so addNewItemView, onDelete and loadFromResultOrOtherImage
     * change it together with the layout.
     */
    private List<GapLabelItemView> gapLabelItemViewList = new ArrayList<>();

    /**
     * Label-level database record; it stays null for a new label until the first save, when
     * saveLabel creates and fills it.
     */
    private LabelParamEntity labelParamEntity;

    /**
     * True while the rows match what was last saved; onBackPressed prompts only when this is false
     * and the save button is enabled.
     */
    private boolean hasSaveDraft = false;

    /**
     * Thumbnail path of the current background; it is written into every saved or printed row as
     * its LabelBg and is used to find the strip position again on restore.
     */
    private String mCurrentChooseImagebg = "";

    /**
     * Number of rows whose print image is still pending during a save; finishSaveImage runs when
     * it reaches zero.
     */
    private int mCount = 0;

    /**
     * Both extras travel as Serializable, so the list is cast and the bean must be Serializable
     * for putExtra to accept it.
     */
    public static void startGapLabelEditorActivity(Context context, LabelEditorBean labelEditorBean, List<LabelEditorBean> labelEditorBeanList) {
        Intent intent = new Intent(context, GapLabelActivity.class);
        intent.putExtra(KEY_LABEL, labelEditorBean);
        intent.putExtra(KEY_LABEL_LIST, (Serializable) labelEditorBeanList);
        context.startActivity(intent);
    }

    /**
     * Row that currently receives tool and dialog events; it becomes null when that row is deleted
     * and is set again by addNewItemView or hasFocus.
     */
    private GapLabelItemView mCurrentFocusView;

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // Two entry paths: a template passed by startGapLabelEditorActivity, or, when that
            // extra is absent, an int "id" extra naming a saved editor record.
            labelEditorBean = (LabelEditorBean) intent.getSerializableExtra(KEY_LABEL);
            if (labelEditorBean == null) {
                // An id of 0, or a missing extra, means there is nothing to restore, so the
                // activity logs and finishes.
                int id = intent.getIntExtra("id", 0);
                if (id != 0) {
                    EditorParamsEntity editorParamsEntity = LocalDB.getInstance().getEditorDao().getEditorParamsById(id, 1);
                    if (editorParamsEntity == null) {
                        return;
                    }
                    hasSaveDraft = true;
                    // Loads every row record that shares the saved label's database id and record
                    // type, plus the label record that holds its local template id.
                    List<EditorParamsEntity> editList = LocalDB.getInstance().getEditorDao().getEditorEntityByLabelId(editorParamsEntity.getLabelDbId(), editorParamsEntity.getRecordType());
                    labelParamEntity = LocalDB.getInstance().getLabelParamsDao().getLabelParamById(editorParamsEntity.getLabelDbId());
                    // Searches every group of the bundled templates for the one whose LabelID
                    // equals the saved label's local id, so the restored rows get the template's
                    // size and backgrounds.
                    for (int i = 0; i < labelEditorParent.getContent().size(); i++) {
                        for (int j = 0; j < labelEditorParent.getContent().get(i).size(); j++) {
                            if (labelEditorParent.getContent().get(i).get(j).getLabelID() == labelParamEntity.getLocalId()) {
                                labelEditorBean = labelEditorParent.getContent().get(i).get(j);
                                labelEditorBeanList = labelEditorParent.getContent().get(i);
                                break;
                            }
                        }
                    }
                    if (labelEditorBean == null) {
                        Logger.e("---bean is null or id = 0---");
                        this.finish();
                        return;
                    }
                    // The rows are rebuilt in a posted runnable because initItemLabelViewData
                    // sizes each row from layoutContent.getWidth(), which has to be measured
                    // first.
                    initView();
                    binding.layoutContent.post(() -> loadFromResultOrOtherImage(editorParamsEntity, editList));
                    // Runs before the posted restore; for drafts of record type 0 the delayed step
                    // in loadFromResultOrOtherImage later turns the save button off again while
                    // print stays enabled.
                    onLabelIsEditing(true);
                    return;
                }
                Logger.e("---bean is null or id = 0---");
                this.finish();
                return;
            }

            // New-label path: the template's own chosen background becomes the starting
            // background, and initPartData posts the first empty row once the layout has its
            // width.
            mCurrentChooseImagebg = labelEditorBean.getChooseLabelBg();
            labelEditorBeanList = (List<LabelEditorBean>) intent.getSerializableExtra(KEY_LABEL_LIST);
            initView();
            initPartData();
        }
    }


    @Override
    public void initParam() {
        super.initParam();
        keyboardManager = new KeyboardManager();
        keyboardManager.addKeyboardHeightListener(this, this);
        // The asset is parsed synchronously here, and initData's draft lookup reads
        // labelEditorParent, so this must run before initData.
        String json = new GetJsonDataUtil().getJson(this, "gapLabel/label.json");
        labelEditorParent = JSON.parseObject(json, LabelEditorParent.class);

    }

    private void initView() {
        // Templates without thumbnail backgrounds hide the strip; showHigh then returns early
        // because it checks this visibility.
        if (labelEditorBean.getListShowImage() == null || labelEditorBean.getListShowImage().isEmpty()) {
            binding.layoutImageList.setVisibility(View.GONE);
        } else {
            binding.layoutImageList.setVisibility(View.VISIBLE);
        }

        // The bottom toolbar is one horizontal row; its adapter reports taps to onItemClick.
        binding.layoutBottom.layoutBottomItem.setLayoutManager(new StaggeredGridLayoutManager(1, LinearLayout.HORIZONTAL));
        binding.layoutBottom.layoutBottomItem.setAdapter(new ImageBottomAdapter(this, this, false));

        // Sticker types are requested up front so that the sticker panel can read
        // viewModel.getLoadTypeEntities when TYPE_PASTER is tapped.
        viewModel.requestPasterType();
        loadPopoInThread();
        loadTextTypefaceInThread();

        binding.layoutTop.textConnectInfo.setiConnectListener(this);
        binding.layoutBottom.dialogPopoSettingText.setiTextChangeListener(this);
        binding.layoutBottom.dialogSettingText.setITextChangeListener(this);
        binding.layoutBottom.dialogSettingImage.setIImageChangeListener(this);


        binding.imageChooseList.setLayoutManager(LayoutManagers.staggeredGrid(1, RecyclerView.HORIZONTAL).create(binding.imageChooseList));
        // The divider spacing is set only when the decoration returned is a DividerLine, since
        // that is the type exposing setHorizontalSpace.
        RecyclerView.ItemDecoration itemDecoration = LineManagers.horizontal().create(binding.imageChooseList);
        if (itemDecoration instanceof DividerLine) {
            DividerLine dividerLine = (DividerLine) itemDecoration;
            dividerLine.setHorizontalSpace(10);
        }
        binding.imageChooseList.addItemDecoration(itemDecoration);

        // The thumbnail list and the edit background list are index-aligned: tapping position 2
        // stores getListShowImage().get(2) in mCurrentChooseImagebg and paints every row with
        // getEditLabelBg().get(2), then enables save and print.
        gapImageAdapter = new GapImageAdapter(this, labelEditorBean.getListShowImage(), (path, position) -> {
            binding.imageChooseList.scrollToPosition(position);
            onLabelIsEditing(true);
            mCurrentChooseImagebg = labelEditorBean.getListShowImage().get(position);
            for (GapLabelItemView gapLabelItemView : gapLabelItemViewList) {
                gapLabelItemView.changeBackgroundImage(labelEditorBean.getEditLabelBg().get(position));
            }
        });
        binding.imageChooseList.setAdapter(gapImageAdapter);

        // Posted so that the strip's first child exists; the highlight guide is shown only until
        // its cache flag is set, otherwise the status bar is turned white.
        binding.imageChooseList.post(() -> {
            if (!CacheUtils.FLAG_FIRST_IN_LABEL_EDIT_DIALOG.getValue(GapLabelActivity.this)) {
                showHigh();
            } else {
                StatusBarUtil.setColor(GapLabelActivity.this, 0xFFFFFF, 1);
            }
        });
        // Save and print start disabled; onLabelIsEditing, the add button and the strip callback
        // enable them once something changes.
        binding.layoutTop.saveButton.setEnabled(false);
        binding.layoutBottom.layoutPrint.setEnabled(false);
        // Without a thumbnail strip showHigh does nothing, so the status bar colour is set here
        // instead.
        if (labelEditorBean.getListShowImage() == null || labelEditorBean.getListShowImage().isEmpty()) {
            StatusBarUtil.setColor(GapLabelActivity.this, 0xFFFFFF, 1);
        }
    }

    /**
     * Rebuilds all rows from saved records and restores the background selection; it is called
     * from the posted draft path of initData and from the print history result.
     */
    private void loadFromResultOrOtherImage(EditorParamsEntity editorParamsEntity, List<EditorParamsEntity> editList) {
        binding.textSize.setText(getString(R.string.text_label_size, labelEditorBean.getLabelWidth(), labelEditorBean.getHeight()));
        // The layout and gapLabelItemViewList are cleared together so they stay in step before the
        // rows are re-added.
        binding.layoutContent.removeAllViews();
        gapLabelItemViewList.clear();
        // Each record becomes a row; addNewItemView numbers them 1, 2, 3 and leaves the last one
        // focused.
        for (int i = 0; i < editList.size(); i++) {
            addNewItemView(editList.get(i));
        }
        if (labelEditorBean != null && labelEditorBean.getListShowImage() != null && !labelEditorBean.getListShowImage().isEmpty()) {
            binding.layoutImageList.setVisibility(View.VISIBLE);
            int position = 0;
            // Finds the saved background among the thumbnails; when none matches, position stays
            // 0, so the first thumbnail is marked as chosen.
            for (int i = 0; i < labelEditorBean.getListShowImage().size(); i++) {
                if (labelEditorBean.getListShowImage().get(i).equals(editorParamsEntity.getLabelBg())) {
                    position = i;
                    break;
                }
            }
            gapImageAdapter.setChoosePath(position);
            gapImageAdapter.setStringList(labelEditorBean.getListShowImage());
        } else {
            binding.layoutImageList.setVisibility(View.GONE);
        }
        // Runs 200 ms later, after the restore above and after both callers have already called
        // onLabelIsEditing(true); for record type 0 it turns save off and marks the content as
        // saved.
        new Handler().postDelayed(() -> {
            if (editorParamsEntity.getRecordType() == 0) {
                binding.layoutTop.saveButton.setEnabled(false);
                hasSaveDraft = true;
            }
        }, 200);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.layoutTop.helpButton.setVisibility(View.VISIBLE);
        // Opens a web page in WebActivity, passing its address and title in a bundle.
        binding.layoutTop.helpButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://help.example/static/instructions/gap_instruction.html");
            bundle.putString("title", getString(R.string.title_file_import_help));
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        binding.layoutTop.backButton.setOnClickListener(v -> onBackPressed());
        //标签宽度高度
        binding.textSize.setText(getString(R.string.text_label_size, labelEditorBean.getLabelWidth(), labelEditorBean.getHeight()));

        // With no live connection, no device object and neither cached device address set, the
        // user is sent to device search; otherwise an event is recorded that tells connected from
        // disconnected, and the device info screen opens.
        binding.layoutTop.textConnectInfo.setOnClickListener(v -> {
            if (!ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() == null && TextUtils.isEmpty(CacheUtils.BLUE_DEVICE.getValue(ixvodorApplication)) && TextUtils.isEmpty(CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication))) {
                UMengEvent.onEvent("ANDROID_OCR_EDIT_UNCONNECTED", "标签编辑");
                startActivity(new Intent(this, DeviceSearchActivity.class));
            } else {
                if (ixvodorApplication.isDeviceConnect()) {
                    UMengEvent.onEvent("ANDROID_OCR_EDIT_CONNECTED", "标签编辑");
                } else {
                    UMengEvent.onEvent("ANDROID_OCR_EDIT_DISCONNECTED", "标签编辑");
                }
                startActivity(new Intent(this, DeviceInfoActivity.class));
            }
        });

        // The focused row leaves edit mode before leaving the screen, and "isEditing" tells the
        // history screen whether unsaved edits exist; a picked record comes back through request
        // 2006.
        binding.layoutTop.historyButton.setOnClickListener(v -> {
            if (mCurrentFocusView != null) {
                mCurrentFocusView.setRotationViewEdit(false);
                mCurrentFocusView.clearEditFocus();
            }
            KeyboardManager.hideSoftKeyBoard(this);
            Intent intent = new Intent();
            intent.putExtra("isEditing", binding.layoutTop.saveButton.isEnabled());
            intent.putExtra("fromGap", true);
            intent.setClass(this, PrintHistoryActivity.class);
            startActivityForResult(intent, 2006);
        });

        // The focused row's border and edit state are switched off first so that saveLabel's
        // snapshot of layoutContent does not draw them.
        binding.layoutTop.saveButton.setOnClickListener(v -> {
            if (mCurrentFocusView != null) {
                mCurrentFocusView.setRotationViewEdit(false);
                mCurrentFocusView.clearEditFocus();
                mCurrentFocusView.changeBackGroundBorder(false);
            }
            KeyboardManager.hideSoftKeyBoard(this);
            saveLabel(false, null);
        });

        // Appends an empty row, closes all bottom panels and marks the label as edited; the scroll
        // to the bottom waits 200 ms so the new row is laid out first.
        binding.textAddLabel.setOnClickListener(v -> {
            hasSaveDraft = false;
            binding.layoutTop.saveButton.setEnabled(true);
            binding.layoutBottom.layoutPrint.setEnabled(true);
            binding.layoutBottom.dialogSettingImage.closeDialogView();
            binding.layoutBottom.dialogSettingText.closeDialogView();
            binding.layoutBottom.dialogPopoSettingText.hidePopo();
            EditorParamsEntity item = new EditorParamsEntity();
            addNewItemView(item);
            onLabelIsEditing(true);
            KeyboardManager.hideSoftKeyBoard(this);
            binding.layoutContent.postDelayed(() -> binding.layoutScroll.fullScroll(View.FOCUS_DOWN), 200);

        });

        // Printing stops at once when isDeviceConnect returns false.
        binding.layoutBottom.layoutPrint.setOnClickListener(v -> {
            KeyboardManager.hideSoftKeyBoard(this);
            if (!isDeviceConnect()) {
                return;
            }

            // The save button's state is captured before deselecting the row and written back
            // afterwards, so printing leaves the unsaved-edit state as it was.
            boolean isEnable = binding.layoutTop.saveButton.isEnabled();
            if (mCurrentFocusView != null) {
                mCurrentFocusView.setRotationViewEdit(false);
                mCurrentFocusView.clearEditFocus();
                mCurrentFocusView.changeBackGroundBorder(false);
            }
            binding.layoutTop.saveButton.setEnabled(isEnable);
            saveLabel(true, null);
        });

        // Tapping empty content closes the text dialog and the bubble panel.
        binding.layoutContent.setOnClickListener(v -> {
            binding.layoutBottom.dialogSettingText.closeDialogView();
            binding.layoutBottom.dialogPopoSettingText.hidePopo();
        });

        // Any touch on the scroll view closes the first open panel through onEditTextRequestFocus;
        // returning false lets the scroll view still handle the touch.
        binding.layoutScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onEditTextRequestFocus();
                return false;
            }
        });
    }


    /**
     * The bubble list is parsed off the main thread; the panel is updated on the UI thread even
     * when parsing gave nothing, in which case it receives the list as it was.
     */
    private void loadPopoInThread() {
        new Thread(() -> {
            PopoBean popoBean = JSON.parseObject(new GetJsonDataUtil().getJson(this, "popo/popo.json"), PopoBean.class);
            if (popoBean != null) {
                popoBeanBeanList.addAll(popoBean.getPopoBean());
            }
            runOnUiThread(() -> binding.layoutBottom.dialogPopoSettingText.updateList(popoBeanBeanList));
        }).start();
    }

    /**
     * When fonts are already cached the text dialog refreshes right away; otherwise the refresh is
     * queued as the load's completion callback and posted to the UI thread.
     */
    private void loadTextTypefaceInThread() {
        if (LoadTypeThread.getInstance().getFontStyleListCache() != null && !LoadTypeThread.getInstance().getFontStyleListCache().isEmpty()) {
            runOnUiThread(() -> binding.layoutBottom.dialogSettingText.updateTextTypeface());
        } else {
            LoadTypeThread.getInstance().loadTypeFace(() -> runOnUiThread(() -> binding.layoutBottom.dialogSettingText.updateTextTypeface()));
        }
    }

    /**
     * isPrint true gathers each row's parameters and bitmap for the print preview and keeps the
     * label record's id; false inserts the label record and saves each row as a draft. afterSave
     * runs once all rows have reported, which is how the back prompt finishes the screen after
     * saving.
     */
    private void saveLabel(boolean isPrint, Runnable afterSave) {
        // The progress dialog is dismissed in finishSaveImage, or right away if the preview image
        // cannot be written.
        showDialog("");
        if (labelParamEntity == null) {
            labelParamEntity = new LabelParamEntity();
        }
        labelParamEntity.getRecordType();
        // The label record is always stored with record type 0, the type the draft restore path
        // treats as saved.
        labelParamEntity.setRecordType(0);
        labelParamEntity.setLocalId(labelEditorBean.getLabelID());
        labelParamEntity.setLabelName(labelEditorBean.getName());
        labelParamEntity.setWidth(labelEditorBean.getWidth());
        labelParamEntity.setLabelWidth(labelEditorBean.getLabelWidth());
        labelParamEntity.setHeight(labelEditorBean.getHeight());
        // The boolean flag is stored as 1 or 0.
        labelParamEntity.setNoPreviewBg(labelEditorBean.isNoPreviewBg() ? 1 : 0);

        // Hints are removed before drawing so that placeholder text does not show in the preview,
        // then put back by index, which relies on gapLabelItemViewList matching the row order.
        List<CharSequence> hints = new ArrayList<>();
        for (GapLabelItemView gapLabelItemView : gapLabelItemViewList) {
            hints.add(gapLabelItemView.getGapLabelLayout().getEditText().getHint());
            gapLabelItemView.getGapLabelLayout().getEditText().setHint("");
        }

        // The view is drawn into a bitmap on the UI thread; only the file write moves to the
        // worker thread.
        Bitmap bitmap = BitmapUtils.viewConversionBitmap(binding.layoutContent);
        for (int i = 0; i < gapLabelItemViewList.size(); i++) {
            gapLabelItemViewList.get(i).getGapLabelLayout().getEditText().setHint(hints.get(i));
        }
        new Thread(() -> {
            // On a failed write the dialog is dismissed and nothing else happens: no record is
            // stored and afterSave does not run.
            String labelPreviewPath = FileUtils.createSaveDatabaseImagePath();
            if (FileUtils.writeImage(bitmap, labelPreviewPath, 100)) {
                runOnUiThread(() -> {
                    labelParamEntity.setPreview(labelPreviewPath);
                    // For print the existing id is used, which is 0 if the label was never saved;
                    // for save the id is reset to 0 before addLabelParam and replaced with the id
                    // it returns.
                    int labelDbId = labelParamEntity.getId();
                    if (!isPrint) {
                        labelParamEntity.setId(0);
                        labelDbId = (int) LocalDB.getInstance().getLabelParamsDao().addLabelParam(labelParamEntity);
                        labelParamEntity.setId(labelDbId);
                    }
                    // One pending callback per row: with 3 rows mCount starts at 3 and the third
                    // callback brings it to 0 and calls finishSaveImage. The loop below walks
                    // layoutContent's children, which matches this count only while the list and
                    // the layout stay in step.
                    mCount = gapLabelItemViewList.size();
                    int finalLabelDbId = labelDbId;
                    List<EditorParamsEntity> editorParamsEntityList = new ArrayList<>();
                    for (int i = 0; i < binding.layoutContent.getChildCount(); i++) {
                        // Every child of layoutContent is assumed to be a GapLabelItemView, since
                        // only addNewItemView and createContentView add to it.
                        final GapLabelItemView childView = (GapLabelItemView) binding.layoutContent.getChildAt(i);
                        childView.setmLabelDBId(finalLabelDbId);
                        // The count is decremented before either branch, so a row whose bitmap
                        // comes back null still counts toward completion.
                        childView.createPrintImage(printBitmap -> {
                            mCount--;
                            if (isPrint) {
                                // Print entries keep the row's saved id, are flagged as labels,
                                // carry the row bitmap as a hex string and record both the chosen
                                // and the template background.
                                EditorParamsEntity editorParamsEntity = childView.getGapLabelLayout().getEditorParamsEntityParams(0, childView.getGapLabelLayout().getSaveLabelID());
                                editorParamsEntity.setIsLabel(1);
                                editorParamsEntity.setLabelDbId(childView.getmLabelDBId());
                                editorParamsEntity.setLabelLocalId(labelEditorBean.getLabelID());
                                if (printBitmap != null) {
                                    editorParamsEntity.setLabelBitmap(BitmapHelper.Bitmap2HexString(printBitmap));
                                }
                                //存入最后一张图片地址
                                editorParamsEntity.setLabelBg(mCurrentChooseImagebg);
                                editorParamsEntity.setLabelShowBg(labelEditorBean.getChooseLabelBg());
                                editorParamsEntityList.add(editorParamsEntity);
                            } else {
                                // Draft path: the row writes itself under the new label database
                                // id, together with its bitmap and both background paths.
                                childView.getGapLabelLayout().saveLabelToDraft(childView.getmLabelDBId(), labelEditorBean.getLabelID(), printBitmap, mCurrentChooseImagebg, labelEditorBean.getChooseLabelBg());
                            }
                            // The check is <= 0 rather than == 0, so finishSaveImage still runs if
                            // the counter overshoots.
                            if (mCount <= 0) {
                                finishSaveImage(isPrint, afterSave, editorParamsEntityList);
                            }
                        });
                    }
                });
            } else {
                runOnUiThread(this::dismissDialog);
            }
        }).start();
    }

    /**
     * Highlight guide shown on first entry; kept in a field so that its callbacks can add to it
     * and remove it.
     */
    HighLight highLight;

    /**
     * Points a guide at the first background thumbnail; it is skipped when the strip is hidden
     * because that child would not exist.
     */
    private void showHigh() {
        if (binding.layoutImageList.getVisibility() == View.GONE) {
            return;
        }
        highLight = new HighLight(this)
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .setOnLayoutCallback(() -> {
                    highLight.addHighLight(binding.imageChooseList.getChildAt(0), R.layout.layout_gap_label_highlight, new zhy.com.highlight.position.OnBaseCallback() {
                        @Override
                        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                            // The tip layout sits 10 px below the highlighted thumbnail and 60 px
                            // to its left.
                            marginInfo.marginTop = rectF.top + rectF.height() + 10;
                            marginInfo.marginLeft = -30 * 2;
                        }
                    }, new RectLightShape(-3 * 10, -20, 0, 0, 0));

                    highLight.show();

                    StatusBarUtil.setColor(GapLabelActivity.this, android.graphics.Color.TRANSPARENT, 1);
                    // Setting this flag makes initView skip the guide on later visits.
                    CacheUtils.FLAG_FIRST_IN_LABEL_EDIT_DIALOG.putValue(true, ixvodorApplication);

                })
                .setOnNextCallback((inflater, root, controller) -> {
                    // The tip's text_print button closes the guide and restores the white status
                    // bar.
                    TextView tvPrint = controller.findViewById(R.id.text_print);

                    tvPrint.setOnClickListener(v -> {
                        highLight.remove();
                        StatusBarUtil.setColor(GapLabelActivity.this, 0xFFFFFF, 1);
                    });

                });
    }

    /**
     * Two-button dialog with a close icon that cannot be dismissed by touching outside; either
     * runnable may be null, in which case that button runs nothing.
     */
    private void showMessageBox(String content, Runnable rightRunnable, Runnable leftRunnable) {
        new AppDialogBuilder(this)
                .setContent(content)
                .setRightString(R.string.dialog_confirm)
                .setLeftString(R.string.dialog_cancel)
                .isShowTitle(false)
                .setShowCloseImage(true)
                .setCancelOutOutSide(false)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {
                        if (leftRunnable != null) {
                            leftRunnable.run();
                        }
                    }

                    @Override
                    public void onRightClick() {
                        if (rightRunnable != null) {
                            rightRunnable.run();
                        }

                    }
                }).build().show();
    }

    /**
     * Print path: the label record and template go in the bundle while the row list goes through
     * the IntentDataUtils singleton under "list", where the preview is expected to read it. Save
     * path: the content is marked saved and save is disabled. Both paths dismiss the dialog and
     * then run afterSave.
     */
    private void finishSaveImage(boolean isPringt, Runnable afterSave, List<EditorParamsEntity> editorParamsEntityList) {
        if (isPringt) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("labelParamEntity", labelParamEntity);
            bundle.putSerializable("labelBg", labelEditorBean);
            IntentDataUtils.getInstance().putData("list", editorParamsEntityList);
            startPreviewActivity(LabelPrintPreviewFragment.class.getCanonicalName(), bundle);
        } else {
            hasSaveDraft = true;
            binding.layoutTop.saveButton.setEnabled(false);
            ToastUtils.showShortSafe(R.string.toast_save_success);
        }
        dismissDialog();
        if (afterSave != null) {
            afterSave.run();
        }
    }

    /**
     * First row of a new label: id 1 means no top margin, isNew is true, and it becomes the
     * focused row with its border shown.
     */
    @SuppressLint("ResourceType")
    private void createContentView() {
        GapLabelItemView itemView = new GapLabelItemView(this);
        itemView.setId(1);
        EditorParamsEntity editorParamsEntity = new EditorParamsEntity();
        initItemLabelViewData(itemView, editorParamsEntity, true);
        itemView.changeBackGroundBorder(true);
        mCurrentFocusView = itemView;
        gapLabelItemViewList.add(itemView);
    }

    /**
     * Ids continue from the last child: children with ids 1, 2, 3 give the next row id 4, and an
     * empty layout gives 1, the one id that gets no top margin.
     */
    private void addNewItemView(EditorParamsEntity editorParamsEntity) {
        int viewId;
        if (binding.layoutContent.getChildCount() != 0) {
            viewId = binding.layoutContent.getChildAt(binding.layoutContent.getChildCount() - 1).getId() + 1;
        } else {
            viewId = 0 + 1;
        }

        GapLabelItemView itemView = new GapLabelItemView(this);
        itemView.setId(viewId);
        // Stores the record id (0 for a new entity) so getEditorParamsEntityParams can return it
        // later when this row is printed or copied.
        itemView.getGapLabelLayout().setSaveLabelID(editorParamsEntity.getId());
        initItemLabelViewData(itemView, editorParamsEntity, false);
        itemView.changeBackGroundBorder(true);
        // The previously focused row loses its edit handles and border, and the new row takes
        // focus.
        if (mCurrentFocusView == null) {
            mCurrentFocusView = itemView;
        } else {
            mCurrentFocusView.setRotationViewEdit(false);
            mCurrentFocusView.changeBackGroundBorder(false);
        }
        mCurrentFocusView = itemView;
        gapLabelItemViewList.add(itemView);
    }

    /**
     * Wires the row's listeners to this activity, adds it to layoutContent, sizes it and applies
     * its data and background.
     */
    @SuppressLint("ResourceType")
    private void initItemLabelViewData(GapLabelItemView itemView, EditorParamsEntity editorParamsEntity, boolean isNew) {
        itemView.setiEdittextFocusChangeListener(this);
        itemView.setOnChildLister(this);
        itemView.setOnCopyAndDeleteListener(this);

        itemView.setScrollViewToEdit(binding.layoutScroll);
        // The row is added before getLayoutParams so that it holds the LinearLayout.LayoutParams
        // that addView assigns.
        binding.layoutContent.addView(itemView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        int margin = (int) DensityUtils.dip2px(this, 15);
        // Every row except id 1 gets a 15 dp gap above it.
        if (itemView.getId() != 1) {
            layoutParams.topMargin = margin;
        }

        // Row height is content width divided by labelWidth/height, plus 45 dp: a 40 by 30 label
        // gives a ratio of 1.333, so 1080 px of width gives 810 px, plus 45 dp of extra space.
        float zoom = (float) labelEditorBean.getLabelWidth() / labelEditorBean.getHeight();

        int height = (int) (binding.layoutContent.getWidth() / zoom);
        height += DensityUtils.dip2px(ixvodorApplication, 45);
        layoutParams.height = height;
        itemView.setLayoutParams(layoutParams);

        itemView.setData(labelEditorBean, editorParamsEntity, isNew);
        // A saved background path is looked up in the thumbnail list and the edit background at
        // the same index is used; without a thumbnail list, or with no saved path, index 0 is
        // used. A saved path that matches no thumbnail applies no background here.
        if (!TextUtils.isEmpty(editorParamsEntity.getLabelBg())) {
            mCurrentChooseImagebg = editorParamsEntity.getLabelBg();
            if (labelEditorBean == null || labelEditorBean.getListShowImage() == null || labelEditorBean.getListShowImage().isEmpty()) {
                itemView.changeBackgroundImage(labelEditorBean.getEditLabelBg().get(0));
            } else {
                for (int i = 0; i < labelEditorBean.getListShowImage().size(); i++) {
                    if (labelEditorBean.getListShowImage().get(i).equals(mCurrentChooseImagebg)) {
                        itemView.changeBackgroundImage(labelEditorBean.getEditLabelBg().get(i));
                        return;
                    }
                }
            }
        } else {
            itemView.changeBackgroundImage(labelEditorBean.getEditLabelBg().get(0));
        }
    }

    private void initPartData() {
        // Posted so that the first row is sized after layoutContent has its width.
        binding.layoutContent.post(this::createContentView);
    }


    @Override
    public void openTextEditDialog(RotationView rotationView) {
        // The text dialog opens 200 ms later, while the sticker and bubble panels are closed at
        // once.
        new Handler().postDelayed(() -> binding.layoutBottom.dialogSettingText.openDialogView(rotationView), 200);
        if (binding.layoutBottom.dialogPasterSettingText.isShowing()) {
            binding.layoutBottom.dialogPasterSettingText.hide();
        }
        binding.layoutBottom.dialogPopoSettingText.hidePopo();
    }

    @Override
    public void openImageCutterActivity(RotationView rotationView) {
        // The crop screen receives the image's path; its result (REQUEST_CROP) replaces the image
        // in the focused row.
        Intent cropImageActivityIntent = new Intent(this, CropImageActivity.class);
        cropImageActivityIntent.putExtra("bitmap", rotationView.getImageBitmapPathString());
        cropImageActivityIntent.putExtra("isShowCrop", true);
        cropImageActivityIntent.putExtra("isFromPaper", true);
        startActivityForResult(cropImageActivityIntent, REQUEST_CROP);

    }

    @Override
    public void openImageAttributesDialog(RotationView rotationView) {
        rotationView.setEditing(true);
        // Only images that are not stickers get the brightness and contrast dialog, seeded with
        // their current values.
        if (rotationView.getViewType() != RotationViewBase.ViewTypeEnum.paster_image) {
            binding.layoutBottom.dialogSettingImage.openDialogView(rotationView, rotationView.getImageBitmapBrightness(), rotationView.getImageBitmapContrast());
        }
    }

    @Override
    public int getRotationViewScrollOffsetY(RotationView rotationView) {
        // Both offset callbacks always answer 0.
        return 0;
    }

    @Override
    public int getEditTextScrollOffsetY(int editTextViewId) {
        return 0;
    }

    @Override
    public void onEdittextSizeChange(Object o) {

    }

    @Override
    public void onViewChangeZ(RotationView rotationView, int pos) {

    }

    /**
     * Closes every bottom panel, takes the focused row out of edit mode and shows the toolbar
     * again.
     */
    @Override
    public void closeRotationView() {
        binding.layoutBottom.dialogSettingText.closeDialogView();
        binding.layoutBottom.dialogPopoSettingText.hidePopo();
        binding.layoutBottom.dialogSettingImage.closeDialogView();
        if (mCurrentFocusView != null) {
            mCurrentFocusView.setRotationViewEdit(false);
        }
        if (binding.layoutBottom.dialogPasterSettingText.isShowing()) {
            binding.layoutBottom.dialogPasterSettingText.hide();
        }
        binding.layoutBottom.layoutBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void reOpenImageAttributesDialog(RotationView rotationView) {
        // The image dialog is refreshed for this view only when it is already open; the text,
        // sticker and bubble panels are closed.
        rotationView.setEditing(true);
        if (binding.layoutBottom.dialogPasterSettingText.isShowing()) {
            binding.layoutBottom.dialogPasterSettingText.hide();
        }
        binding.layoutBottom.dialogPopoSettingText.hidePopo();
        if (binding.layoutBottom.dialogSettingText.isShown()) {
            binding.layoutBottom.dialogSettingText.closeDialogView();
        }
        if (binding.layoutBottom.dialogSettingImage.isShown()) {
            binding.layoutBottom.dialogSettingImage.openDialogView(rotationView, rotationView.getImageBitmapBrightness(), rotationView.getImageBitmapContrast());
        }
    }

    @Override
    public void onHideKeyboard() {

    }

    @Override
    public void onShowKeyboard() {

    }

    /**
     * Moves focus between rows and scrolls the focused row above whatever panel covers the bottom
     * of the screen.
     */
    @Override
    public void hasFocus(GapLabelItemView labelItemView) {
        // Only a switch to a different row id clears the old row; re-focusing the same row leaves
        // borders as they are.
        if (mCurrentFocusView != null && mCurrentFocusView.getId() != labelItemView.getId()) {
            mCurrentFocusView.clearEditFocus();
            mCurrentFocusView.setRotationViewEdit(false);
            mCurrentFocusView.changeBackGroundBorder(false);
            labelItemView.changeBackGroundBorder(true);
        } else if (mCurrentFocusView == null) {
            labelItemView.changeBackGroundBorder(true);
        }
        mCurrentFocusView = labelItemView;

        int[] location = new int[2];
        binding.layoutContent.getLocationOnScreen(location);
        //计算scrollview向上滑动多少才能让当前的edittext漏出来
        int mTop = Math.abs(location[1] + labelItemView.getBottom());
        int scrollOffset;
        // scrollOffset becomes the highest top edge among the toolbar and any open panel; with
        // none of them visible it equals mTop, and no scroll happens.
        if (binding.layoutBottom.layoutBottom.isShown()) {
            binding.layoutBottom.layoutBottom.getLocationOnScreen(location);
            scrollOffset = location[1];
        } else {
            scrollOffset = mTop;
        }
        if (binding.layoutBottom.dialogSettingImage.isShown()) {
            binding.layoutBottom.dialogSettingImage.getLocationOnScreen(location);
            scrollOffset = Math.min(scrollOffset, location[1]);
        }
        if (binding.layoutBottom.dialogSettingText.isShown()) {
            binding.layoutBottom.dialogSettingText.getLocationOnScreen(location);
            scrollOffset = Math.min(scrollOffset, location[1]);
        }
        if (binding.layoutBottom.dialogPasterSettingText.isShowing()) {
            binding.layoutBottom.dialogPasterSettingText.getLocationOnScreen(location);
            scrollOffset = Math.min(scrollOffset, location[1]);
        }
        if (binding.layoutBottom.dialogPopoSettingText.isShowing()) {
            binding.layoutBottom.dialogPopoSettingText.getLocationOnScreen(location);
            scrollOffset = Math.min(scrollOffset, location[1]);
        }
        // Example: a row bottom at y=1500 with the toolbar at 1600 and the text dialog at 1100
        // gives scrollOffset 1100, so the content scrolls up by 400; a negative result scrolls it
        // back down.
        int allMove = mTop - scrollOffset;
        binding.layoutScroll.smoothScrollBy(0, allMove);

    }

    @Override
    public void onLabelIsEditing(boolean isEditing) {
        // Editing and saved are kept opposite, and save and print are enabled or disabled
        // together.
        hasSaveDraft = !isEditing;
        binding.layoutTop.saveButton.setEnabled(isEditing);
        binding.layoutBottom.layoutPrint.setEnabled(isEditing);
    }

    @Override
    public void onLabelIsChanged() {

    }

    @Override
    public void onCopy(GapLabelItemView itemView) {
        hasSaveDraft = false;
        itemView.clearEditFocus();
        onLabelIsEditing(true);
        // The copy takes the row's current parameters with the id set to 0, so it becomes a
        // separate record when saved.
        EditorParamsEntity editorParamsEntity = itemView.getGapLabelLayout().getEditorParamsEntityParams(0, itemView.getGapLabelLayout().getSaveLabelID());
        editorParamsEntity.setId(0);
        addNewItemView(editorParamsEntity);
        // The copy is the new focused row; its text focus is requested 100 ms later, after it is
        // added.
        mCurrentFocusView.postDelayed(() -> mCurrentFocusView.changeEditFocus(true), 100);
        binding.layoutScroll.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onDelete(GapLabelItemView itemView) {
        // The last remaining row cannot be deleted, so the label always has at least one row.
        if (binding.layoutContent.getChildCount() == 1) {
            return;
        }
        hasSaveDraft = false;
        onLabelIsEditing(true);
        // Deleting the focused row clears the reference so later events do not reach a removed
        // view.
        if (mCurrentFocusView != null && mCurrentFocusView.getId() == itemView.getId()) {
            mCurrentFocusView = null;
        }
        gapLabelItemViewList.remove(itemView);
        binding.layoutContent.removeView(itemView);
    }

    @Override
    public void createPopText(PopoBean.PopoBeanBean bean) {
        if (mCurrentFocusView != null) {
            mCurrentFocusView.createPopText(bean);
        }
    }

    @Override
    public void onCreateText() {
        if (mCurrentFocusView != null) {
            // New text uses the template's text size.
            mCurrentFocusView.onCreateText(labelEditorBean.getTextSize());
        }
    }

    @Override
    public void changeTextEditDialog(RotationView rotationView) {
        //如果dialog_setting_text存在 则一直保持为支持状态
        if (binding.layoutBottom.dialogSettingText.isShown()) {
            binding.layoutBottom.dialogSettingText.openDialogView(rotationView);
        }
        if (binding.layoutBottom.dialogPasterSettingText.isShowing()) {
            binding.layoutBottom.dialogPasterSettingText.hide();
        }
        binding.layoutBottom.dialogPopoSettingText.hidePopo();
    }

    @Override
    public void changeKeyBord(boolean isShow, Runnable showRun) {
        if (isShow) {
            // When the keyboard is already up, the method returns without the delayed re-scroll
            // below.
            if (!keyboardManager.isShowKeyboard()) {
                KeyboardManager.showSoftKeyBoard(this);
            } else {
                //键盘已弹出
                return;
            }
        } else {
            // With the keyboard up, showRun waits 200 ms so that it runs after the keyboard starts
            // hiding; otherwise it is queued on the UI thread at once.
            if (showRun != null) {
                if (keyboardManager.isShowKeyboard()) {
                    new Handler().postDelayed(showRun, 200);
                } else {
                    runOnUiThread(showRun);
                }
            }
            KeyboardManager.hideSoftKeyBoard(this);
        }
        // 200 ms after the keyboard changes, hasFocus recomputes the scroll so the focused row
        // stays visible.
        new Handler().postDelayed(() -> {
            if (mCurrentFocusView != null) {
                hasFocus(mCurrentFocusView);
            }

        }, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean result = requestCode == 2006;

        // A result without data is ignored for every request, including a successful one.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            // Print history result: the chosen record is restored in the same way as initData's
            // draft path; the final save state comes from onLabelIsEditing(true) below and the
            // delayed step in loadFromResultOrOtherImage.
            if (result) {
                binding.layoutTop.saveButton.setEnabled(false);
                binding.layoutBottom.layoutPrint.setEnabled(true);
                // A missing "id" extra gives 0, and the lookup below then decides whether a record
                // exists.
                int id = data.hasExtra("id") ? data.getIntExtra("id", 0) : 0;
                EditorParamsEntity editorParamsEntity = LocalDB.getInstance().getEditorDao().getEditorParamsById(id, 1);
                if (editorParamsEntity == null) {
                    return;
                }
                hasSaveDraft = true;
                List<EditorParamsEntity> editList = LocalDB.getInstance().getEditorDao().getEditorEntityByLabelId(editorParamsEntity.getLabelDbId(), editorParamsEntity.getRecordType());
                labelParamEntity = LocalDB.getInstance().getLabelParamsDao().getLabelParamById(editorParamsEntity.getLabelDbId());
                for (int i = 0; i < labelEditorParent.getContent().size(); i++) {
                    for (int j = 0; j < labelEditorParent.getContent().get(i).size(); j++) {
                        if (labelEditorParent.getContent().get(i).get(j).getLabelID() == labelParamEntity.getLocalId()) {
                            labelEditorBean = labelEditorParent.getContent().get(i).get(j);
                            labelEditorBeanList = labelEditorParent.getContent().get(i);
                            break;
                        }
                    }
                }

                onLabelIsEditing(true);

                loadFromResultOrOtherImage(editorParamsEntity, editList);
            } else {
                switch (requestCode) {
                    case REQUEST_CROP:
                        String path = data.getStringExtra("path");
                        if (mCurrentFocusView != null) {
                            mCurrentFocusView.changeCropImage(path);
                        }
                        break;
                    // Multi-image picker result; images are inserted only into a focused row, and
                    // the toolbar is shown again.
                    case 1008:
                        binding.layoutBottom.layoutBottom.setVisibility(View.VISIBLE);
                        ArrayList images = data.getParcelableArrayListExtra("images");
                        if (images != null && images.size() > 0) {
                            if (mCurrentFocusView != null) {
                                mCurrentFocusView.insertImage(images);
                            }
                        }
                        break;
                    case REQUEST_DOODLE:
                        // Doodle result: the drawn image's path is inserted into the focused row.
                        String res = data.getStringExtra("path");
                        if (mCurrentFocusView != null) {
                            mCurrentFocusView.insertDoodleImage(res);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void inputChange(String s) {
        if (mCurrentFocusView != null) {
            mCurrentFocusView.inputChange(s);
        }
    }

    @Override
    public void onCloseImageSettingDialog() {
        binding.layoutBottom.layoutBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gap_label;
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int initVariableId() {
        return 43;
    }

    @Override
    public PasterFragmentModel initModel() {
        // The view model comes from the app-wide factory, scoped to this activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(PasterFragmentModel.class);
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits prompt: confirm saves and then finishes through afterSave, cancel finishes
        // without saving.
        if (binding.layoutTop.saveButton.isEnabled() && !hasSaveDraft) {
            KeyboardManager.hideSoftKeyBoard(this);
            showMessageBox(getString(R.string.save_history_message_tips), () -> saveLabel(false, this::finish), this::finish);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void connected(MyBluetoothDevice device) {

    }

    @Override
    public void clearDevice() {

    }

    @Override
    public void connecting() {

    }

    @Override
    public void disConnect() {

    }

    /**
     * Each text style change goes to the focused row, and the label is marked edited even when no
     * row is focused.
     */
    @Override
    public void onTextSizeChanged(Object o, int textSize) {
        if (mCurrentFocusView != null) {
            mCurrentFocusView.onTextSizeChanged(o, textSize);
        }
        onLabelIsEditing(true);
    }

    @Override
    public void onTextFontStyleChanged(Object o, boolean isBold, boolean isItalic, boolean isUnderline) {
        if (mCurrentFocusView != null) {
            mCurrentFocusView.onTextFontStyleChanged(o, isBold, isItalic, isUnderline);
        }
        onLabelIsEditing(true);
    }

    @Override
    public void onTextFontNameChanged(Object o, String s) {
        if (mCurrentFocusView != null) {
            mCurrentFocusView.onTextFontNameChanged(o, s);
        }
        onLabelIsEditing(true);
    }

    @Override
    public void onTextLineSpacingChanged(Object o, int i) {
        if (mCurrentFocusView != null) {
            mCurrentFocusView.onTextLineSpacingChanged(o, i);
        }
        onLabelIsEditing(true);
    }

    @Override
    public void onTextAlignChanged(Object o, Paint.Align align) {
        if (mCurrentFocusView != null) {
            mCurrentFocusView.onTextAlignChanged(o, align);
        }
        onLabelIsEditing(true);
    }

    @Override
    public void onColorMatrixChanged(Object o, ColorMatrixColorFilter colorMatrixColorFilter,float brightness,float contrast) {
        // Colour filters apply only to plain image views; stickers and other view types are left
        // unchanged.
        if (!(o instanceof RotationView)) {
            return;
        }
        RotationView rotationView = (RotationView) o;
        if (rotationView.getViewType() != RotationViewBase.ViewTypeEnum.image) {
            return;
        }
        rotationView.setBitmapColorMatrixFilter(colorMatrixColorFilter, brightness, contrast);
    }

    @Override
    public void onOpenTextSettingDialog(Object o) {
        // The keyboard is raised only when the dialog targets a RotationView and the keyboard is
        // not already up.
        if (mCurrentFocusView != null) {
            mCurrentFocusView.onOpenTextSettingDialog(o);
        }
        if (!keyboardManager.isShowKeyboard()) {
            if (o instanceof RotationView) {
                KeyboardManager.showSoftKeyBoard(this);
            }
        }
    }

    @Override
    public void onCloseTextSettingDialog() {
        // Closing the text dialog brings back the toolbar, hides the keyboard and tells the
        // focused row.
        binding.layoutBottom.layoutBottom.setVisibility(View.VISIBLE);
        KeyboardManager.hideSoftKeyBoard(this);
        if (mCurrentFocusView != null) {
            mCurrentFocusView.onCloseTextSettingDialog();
        }
    }

    @Override
    public void onInputTextSave() {

        binding.layoutBottom.dialogSettingText.closeDialogView();
        KeyboardManager.hideSoftKeyBoard(this);
    }

    @Override
    public boolean onEditTextRequestFocus() {
        // Closes only the first open panel, in the order text, sticker, image, bubble, and returns
        // true; false means nothing was open.
        if (binding.layoutBottom.dialogSettingText.isShown()) {
            KeyboardManager.hideSoftKeyBoard(this);
            binding.layoutBottom.layoutBottom.setVisibility(View.VISIBLE);
            binding.layoutBottom.dialogSettingText.closeDialogView();
            return true;
        }

        if (binding.layoutBottom.dialogPasterSettingText.isShowing()) {
            binding.layoutBottom.dialogPasterSettingText.hide();
            return true;
        }

        if (binding.layoutBottom.dialogSettingImage.isShown()) {
            binding.layoutBottom.dialogSettingImage.closeDialogView();
            return true;
        }

        if (binding.layoutBottom.dialogPopoSettingText.isShowing()) {
            binding.layoutBottom.dialogPopoSettingText.hidePopo();
            return true;
        }
        return false;
    }

    @Override
    public void onEditTextLostFocus() {
        // Closes every open panel, restores the toolbar, hides the keyboard and redraws the
        // focused row's layout.
        if (binding.layoutBottom.dialogSettingImage.isShown()) {
            binding.layoutBottom.dialogSettingImage.closeDialogView();
        }
        if (binding.layoutBottom.dialogSettingText.isShown()) {
            binding.layoutBottom.dialogSettingText.closeDialogView();
        }
        if (binding.layoutBottom.dialogPasterSettingText.isShowing()) {
            binding.layoutBottom.dialogPasterSettingText.hide();
        }
        if (binding.layoutBottom.dialogPopoSettingText.isShowing()) {
            binding.layoutBottom.dialogPopoSettingText.hidePopo();
        }
        if (binding.layoutBottom.layoutBottom.getVisibility() == View.GONE) {
            binding.layoutBottom.layoutBottom.setVisibility(View.VISIBLE);
        }
        KeyboardManager.hideSoftKeyBoard(this);
        mCurrentFocusView.getGapLabelLayout().getRelativeLayout().invalidate();
    }

    @Override
    public void onChildViewLostFocus() {

    }


    @Override
    public void onItemClick(ImageBottomType type) {
        switch (type) {
            // Closes the image and text dialogs and drops text focus; the picker opens 200 ms
            // later if the keyboard is up, else at once, and returns under request code 1008.
            case TYPE_IMAGE:
                UMengEvent.onEvent("ANDROID_GAP_LABEL_CHOOSE", "图片");
                if (binding.layoutBottom.dialogSettingImage.isShown()) {
                    binding.layoutBottom.dialogSettingImage.closeDialogView();
                }
                if (mCurrentFocusView != null) {
                    mCurrentFocusView.getGapLabelLayout().setEditTextFocus(false);
                }
                if (binding.layoutBottom.dialogSettingText.isShown()) {
                    binding.layoutBottom.dialogSettingText.closeDialogView();
                }
                Handler handler = new Handler();
                handler.postDelayed(() -> TUtils.startActivityForResult(TContextWrap.of(this), new TIntentWap(IntentUtils.getPickMultipleSelectIntent(TContextWrap.of(GapLabelActivity.this), 3), 1008)), !keyboardManager.isShowKeyboard() ? 0 : 200);
                break;
            // The bubble panel opens with the same keyboard-dependent delay; its selection returns
            // through createPopText.
            case TYPE_POPO:
                UMengEvent.onEvent("ANDROID_GAP_LABEL_CHOOSE", "气泡框");
                if (binding.layoutBottom.dialogSettingImage.isShown()) {
                    binding.layoutBottom.dialogSettingImage.closeDialogView();
                }
                if (mCurrentFocusView != null) {
                    mCurrentFocusView.getGapLabelLayout().setEditTextFocus(false);
                }
                handler = new Handler();
                handler.postDelayed(() -> binding.layoutBottom.dialogPopoSettingText.setVisibility(View.VISIBLE), !keyboardManager.isShowKeyboard() ? 0 : 200);

                break;
            case TYPE_CHAR:
                onCreateText();
                break;
            // The doodle screen returns its image through REQUEST_DOODLE in onActivityResult.
            case TYPE_DOODLE:
                UMengEvent.onEvent("ANDROID_GAP_LABEL_CHOOSE", "涂鸦");
                if (binding.layoutBottom.dialogSettingImage.isShown()) {
                    binding.layoutBottom.dialogSettingImage.closeDialogView();
                }
                if (mCurrentFocusView != null) {
                    mCurrentFocusView.getGapLabelLayout().setEditTextFocus(false);
                }
                startActivityResult(DoodleImageActivity.class, null, REQUEST_DOODLE);
                break;
            // The sticker panel gets the preloaded types, a callback inserting the picked sticker
            // into the focused row, a loader that asks the view model for a type's stickers, and a
            // close callback that shows the toolbar again.
            case TYPE_PASTER:
                UMengEvent.onEvent("ANDROID_GAP_LABEL_CHOOSE", "贴纸");
                if (binding.layoutBottom.dialogSettingImage.isShown()) {
                    binding.layoutBottom.dialogSettingImage.closeDialogView();
                }
                if (mCurrentFocusView != null) {
                    mCurrentFocusView.getGapLabelLayout().setEditTextFocus(false);
                }
                binding.layoutBottom.dialogPasterSettingText.setData(viewModel.getLoadTypeEntities(), pasterEntity -> {
                    UMengEvent.onEvent("ANDROID_EDIT_PASTER", String.valueOf(pasterEntity.getId()));
                    if (mCurrentFocusView != null) {
                        mCurrentFocusView.insertPasterImage(pasterEntity.getBitmap());
                    }
                }, (typeBean, loadPasterListener) -> {
                    viewModel.requestPaster(typeBean, loadPasterListener);
                }, () -> binding.layoutBottom.layoutBottom.setVisibility(View.VISIBLE));
                binding.layoutBottom.dialogPasterSettingText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOpenImageSettingDialog(Object o) {
        // Opening image settings closes the text, sticker and bubble panels and hides the toolbar
        // and keyboard so the image dialog has the bottom area.
        if (binding.layoutBottom.dialogSettingText.isShown()) {
            binding.layoutBottom.dialogSettingText.closeDialogView();
        }
        if (binding.layoutBottom.dialogPasterSettingText.isShowing()) {
            binding.layoutBottom.dialogPasterSettingText.hide();
        }
        if (binding.layoutBottom.dialogPopoSettingText.isShowing()) {
            binding.layoutBottom.dialogPopoSettingText.hidePopo();
        }
        if (binding.layoutBottom.layoutBottom.getVisibility() == View.VISIBLE) {
            binding.layoutBottom.layoutBottom.setVisibility(View.GONE);
        }
        KeyboardManager.hideSoftKeyBoard(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen leaves the foreground.
        KeyboardManager.hideSoftKeyBoard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume: while the stored device type is DEVICE_SIX_INCH, the
        // wrong-device dialog is shown.
        if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication).intValue() == ConnectDeviceType.DEVICE_SIX_INCH) {
            showLabelWrongDeviceDialog();
        }
    }
}
