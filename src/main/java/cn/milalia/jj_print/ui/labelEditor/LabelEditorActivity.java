/*
 * Runs the label editor screen, where text, speech-bubble text, images, doodles, stickers and a
 * border are composed on a scrolling canvas and then saved as a draft or printed. The scrolling
 * layout holds the visible label and reports edits back through the listener methods here. A
 * second hidden layout of the same type takes a copy of the label at scale 1, so that preview and
 * print images come from that copy rather than the on-screen view. Setting panels, the soft
 * keyboard and the bottom toolbar exclude one another, and most panel changes are followed by a
 * height recheck of the canvas. Start-up content comes from intent extras, a passed entity, an
 * image path, a draft id or an offer to reopen the newest draft.
 */
package cn.milalia.jj_print.ui.labelEditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.bean.PopoBean;
import cn.milalia.jj_print.bean.TextTypeBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.databinding.LabelEditBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.otherClass.ImageBottomType;
import cn.milalia.jj_print.takePhoto.model.TContextWrap;
import cn.milalia.jj_print.takePhoto.model.TIntentWap;
import cn.milalia.jj_print.takePhoto.models.Image;
import cn.milalia.jj_print.takePhoto.uitl.IntentUtils;
import cn.milalia.jj_print.takePhoto.uitl.TUtils;
import cn.milalia.jj_print.ui.device.DeviceInfoActivity;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.ui.doodle.DoodleImageActivity;
import cn.milalia.jj_print.ui.image.adapter.ImageBottomAdapter;
import cn.milalia.jj_print.ui.image.listener.OnImageBottomClickListener;
import cn.milalia.jj_print.ui.image.model.PasterFragmentModel;
import cn.milalia.jj_print.ui.labelEditor.dialog.ImageSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.PopoSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.dialog.TextSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.listener.IChildrenViewCallListener;
import cn.milalia.jj_print.ui.labelEditor.listener.ILabelBorderListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.labelEditor.widget.HintChangeEditText;
import cn.milalia.jj_print.ui.labelEditor.widget.ScrollEditorLayout;
import cn.milalia.jj_print.ui.photo.CropImageActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.PaperPrintPreviewFragment;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.GetJsonDataUtil;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.data.IntentDataUtils;
import cn.milalia.jj_print.utils.typeface.LoadTypeThread;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;

import com.alibaba.fastjson.JSON;
import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.RotationViewBase;
import com.ixvodor.rotation_view.utils.ProcessEventUtils;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import cn.milalia.jj_print.widget.RelativeGuide;
import zhy.com.highlight.shape.RectLightShape;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

/**
 * Activity that acts as the callback target for the canvas, every setting panel, the keyboard
 * tracker, the connection label and the bottom toolbar, so most editing state meets here. The save
 * and print buttons start disabled and follow onLabelIsEditing. hasSaveDraft, together with the
 * save button's state, decides whether leaving the screen asks to save.
 */
public class LabelEditorActivity extends BaseActivity<LabelEditBinding, PasterFragmentModel> implements IChildrenViewCallListener, ImageSettingDialog.IImageChangeListener, TextSettingDialog.ITextChangeListener, KeyboardListener, DeviceConnectInfoTextView.IConnectListener, OnImageBottomClickListener, ILabelBorderListener, TextSettingDialog.FontStyleChangeByHintEditListener {
    /**
     * True once the current content has been saved or loaded from a draft; onLabelIsChanged clears
     * it, and onBackPressed offers to save only while it is false.
     */
    private boolean hasSaveDraft = false;
    /**
     * Allows the "open latest draft" prompt to appear at most once; it is cleared when content
     * arrives from the intent or when the prompt is shown.
     */
    private boolean isStartReadDraft = true;
    private RelativeLayout layout_bottom;
    private ScrollEditorLayout mScrollLayout, mPrintContent;
    private ImageSettingDialog mDialogSettingImageLayout;
    private TextSettingDialog mDialogSettingTextLayout;
    private PopoSettingDialog popoSettingDialog;
    private TContextWrap mContextWrap;
    private ImageButton saveButton;
    private RelativeLayout printButton;
    private HighLight mHighLight;
    private CheckBox checkBox;
    /**
     * Connection type read from the cache in initParam; resetContentViewByDevice uses it to decide
     * whether the size checkbox is shown, and it stays 0 if initParam has not run yet.
     */
    private int mCurrentConnectType = 0;
    /**
     * Set by clearDevice so that onResume rechecks the canvas height, on platform versions before
     * P only.
     */
    private boolean isShouldRefreshLayout = false;
    /**
     * Speech-bubble styles for the popo panel; initData puts one default-constructed entry first
     * and then the entries parsed from the asset file.
     */
    private List<PopoBean.PopoBeanBean> popoBeanBeanList = new ArrayList<>();
    /**
     * Border currently applied to the label; initData sets it to the first entry of the border
     * asset list before initView reads it.
     */
    private LabelBorderBean labelBorderBean;
    private KeyboardManager keyboardManager;
    /**
     * Index of the border last picked in the border list; -1 means none has been picked, so the
     * first pick is never skipped as a repeat.
     */
    private int mBorderIndex = -1;
    /**
     * True when the text panel was opened for the main edit text rather than for a focused text
     * view; onHideKeyboard then leaves the edit text focused.
     */
    private boolean isShowTextDialog = false;
    private static final int REQUEST_DOODLE_CODE = 16;

    /**
     * Wires every view and listener and sets the starting UI state, and must run after initData
     * has filled labelBorderBean and popoBeanBeanList, which it uses at once. It ends with
     * startGuide(true), which either loads the initial content straight away or delays that until
     * the guide is dismissed.
     */
    private void initView() {
        mContextWrap = TContextWrap.of(this);
        keyboardManager = new KeyboardManager();
        keyboardManager.addKeyboardHeightListener(this, this);
        mScrollLayout = findViewById(R.id.scrollEditorLayout);
        mScrollLayout.setIChildrenViewCallListener(this);
        // A border change coming from the canvas is ignored when it is null or has the same border
        // id as the current one, so a repeated border does not reload the background.
        mScrollLayout.setiBorderUpdateListener(labelBorderBean1 -> {
            if (labelBorderBean1 == null) {
                return;
            }
            if (labelBorderBean != null && labelBorderBean.getBorderId() == labelBorderBean1.getBorderId()) {
                return;
            }
            LabelEditorActivity.this.labelBorderBean = labelBorderBean1;
            mScrollLayout.updateBorder(labelBorderBean1);
        });
        mScrollLayout.updateBorder(labelBorderBean);
        mPrintContent = findViewById(R.id.layout_print_content);
        // The off-screen print copy shows no hint text, so an empty field cannot put placeholder
        // text into the rendered image.
        mPrintContent.getEditText().setHint("");
        mPrintContent.setiBorderUpdateListener(labelBorderBean1 -> {
            if (labelBorderBean1 == null) {
                return;
            }
            mPrintContent.updateBorder(labelBorderBean1);
        });
        mDialogSettingImageLayout = findViewById(R.id.dialog_setting_image);
        mDialogSettingImageLayout.setIImageChangeListener(this);

        mDialogSettingTextLayout = findViewById(R.id.dialog_setting_text);
        mDialogSettingTextLayout.setITextChangeListener(this);

        mDialogSettingTextLayout.setFontStyleChangeByHintEditListener(this);
        ((HintChangeEditText) mScrollLayout.getEditText()).setWmToolItems(mDialogSettingTextLayout.getWmToolItems());
        popoSettingDialog = findViewById(R.id.dialog_popo_setting_text);
        popoSettingDialog.setiTextChangeListener(this);
        popoSettingDialog.updateList(popoBeanBeanList);
        binding.dialogLabelBorderSet.setiTextChangeListener(this);

        // Fonts load on a background thread when the shared cache is null or empty; the callback
        // goes back to the UI thread before the text panel refreshes its font list, otherwise the
        // cached list is used at once.
        if (LoadTypeThread.getInstance().getFontStyleListCache() == null || LoadTypeThread.getInstance().getFontStyleListCache().isEmpty()) {
            LoadTypeThread.getInstance().loadTypeFace(() -> runOnUiThread(() -> mDialogSettingTextLayout.updateTextTypeface()));
        } else {
            mDialogSettingTextLayout.updateTextTypeface();
        }
        layout_bottom = findViewById(R.id.layout_bottom);
        // Posting waits for the first layout pass, so the starting heights of 400 apply to views
        // that have already been measured.
        layout_bottom.post(() -> {
            mScrollLayout.setInitEditTextViewHeight(400);
            mScrollLayout.setInitLayoutViewHeight(400);
            mScrollLayout.setEditTextHeight(400, false);
        });

        binding.viewTextFinalButton.setOnClickListener(mOnClickListener);

        findViewById(R.id.backButton).setOnClickListener(mOnClickListener);

        DeviceConnectInfoTextView textView = findViewById(R.id.text_connect_info);
        textView.setOnClickListener(mOnClickListener);
        textView.setiConnectListener(this);
        findViewById(R.id.history_button).setOnClickListener(mOnClickListener);
        saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(mOnClickListener);
        // Save and print stay disabled until onLabelIsEditing(true) is called or a draft is
        // loaded.
        saveButton.setEnabled(false);

        printButton = findViewById(R.id.layout_print);
        printButton.setOnClickListener(mOnClickListener);
        printButton.setEnabled(false);

        StatusBarUtil.setColor(this, 0xFFFFFF, 1);

        checkBox = findViewById(R.id.check_view_size);
        // Checked calls resetSize(false, false) and unchecked calls resetSize(true, false); either
        // way the canvas then redraws at the new size through changeViewSize.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mScrollLayout.resetSize(false, false);
            } else {
                mScrollLayout.resetSize(true, false);
            }
            mScrollLayout.changeViewSize();
        });
        // Shows the size checkbox when the cached type is six-inch; clearDevice and connected
        // change its visibility later.
        resetContentViewByDevice();
        startGuide(true);


        // onCreateActionMode returns false, and Android then does not start the text-selection
        // action mode, so no copy/paste toolbar appears on the main edit text; onActionItemClicked
        // only logs.
        mScrollLayout.getEditText().setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                Logger.e("---->" + item.getTitle() + "---->" + item.getGroupId() + "--->" + item.getItemId());
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

    }

    /***
     * 恢复编辑时草稿内容显示
     */
    private void loadContentFromOcrOrPic() {
        Intent intent = getIntent();
        if (null != intent) {
            String content = intent.getStringExtra("content");
            String imagePath = intent.getStringExtra("imagePath");
            EditorParamsEntity entity = (EditorParamsEntity) IntentDataUtils.getInstance().getData("entity");
            if (!TextUtils.isEmpty(content)) {
                //扫描文档进入
                mScrollLayout.getEditText().post(() -> {
                    // Scanned text is appended to whatever the edit text already holds, the cursor
                    // goes to the end, and the height check is posted once more so it measures the
                    // new text.
                    mScrollLayout.getEditText().setText(mScrollLayout.getEditText().getText() + content);
                    mScrollLayout.getEditText().setSelection(mScrollLayout.getEditText().getText().length());
                    mScrollLayout.getEditText().post(() -> mScrollLayout.checkLayoutViewHeight(null, false));
                });
                mScrollLayout.setEditTextFocus(false);
                isStartReadDraft = false;
                return;
            } else if (entity != null) {
                mScrollLayout.setEditTextFocus(false);
                // Two nested posts: the entity is read into the canvas after one layout pass, and
                // the device layout is applied only after the views it created have been laid out.
                mScrollLayout.getRelativeLayout().post(() -> {
                    mScrollLayout.readEditorParamsEntity(entity, false);

                    mScrollLayout.getRelativeLayout().post(() -> {
                        int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
                        // The size mode is passed as true only when the cached device is six-inch
                        // and the size checkbox is checked.
                        mScrollLayout.changeDeviceConnect(connectType == ConnectDeviceType.DEVICE_SIX_INCH && checkBox.isChecked(), entity, false);
                        KeyboardManager.hideSoftKeyBoard(this);
                        onLabelIsEditing(true);
                    });
                });
                isStartReadDraft = false;
                return;
            } else if (!TextUtils.isEmpty(imagePath)) {
                //照片编辑、涂鸦编辑
                mScrollLayout.setEditTextFocus(false);
                // The image path becomes an image element with size argument 0; on a later pass
                // the keyboard is hidden and the editing state is turned on so save and print are
                // enabled.
                mScrollLayout.getRelativeLayout().post(() -> mScrollLayout.createGraphicView(imagePath, 0, null, true, RotationViewBase.ViewTypeEnum.image, null));
                isStartReadDraft = false;
                mScrollLayout.getRelativeLayout().post(() -> {
                    KeyboardManager.hideSoftKeyBoard(this);
                    onLabelIsEditing(true);
                });
                return;
            } else {
                //草稿
                int id = intent.hasExtra("id") ? intent.getIntExtra("id", 0) : 0;
                if (LocalDB.getInstance().getEditorDao().getEditorParamsById(id, 0) != null) {
                    mScrollLayout.getRelativeLayout().post(() -> {
                        hasSaveDraft = true;
                        EditorParamsEntity entity1 = mScrollLayout.readLabelParams(id);
                        mScrollLayout.changeDeviceConnect(checkBox.isChecked(), entity1, false);
                        // The freshly loaded draft counts as saved, so save stays disabled while
                        // print gets the active background and is enabled.
                        saveButton.setEnabled(false);
                        printButton.setBackgroundResource(R.drawable.shape_button_bg);
                        printButton.setEnabled(true);
                    });
                    return;
                }

            }
        }
        //存在草稿时提示是否读取最近的草稿
        boolean PAPER_SET_DIALOG = CacheUtils.FLAG_PAPER_SET_DIALOG.getValue(ixvodorApplication);
        if (isStartReadDraft && PAPER_SET_DIALOG) {
            isStartReadDraft = false;
            if (LocalDB.getInstance().getEditorDao().getEditorParamsDraftCount(0, 0) > 0) {
                CommonDialogUtils.showInsertDialog(this, getString(R.string.read_history_message_tips), getString(R.string.dialog_confirm),
                        new CommonDialogUtils.InsertDialogClickListener() {
                            @Override
                            public void onClick(boolean isCheck) {
                                //保存不再弹出
                                CacheUtils.FLAG_PAPER_SET_DIALOG.putValue(!isCheck, ixvodorApplication);
                                // The draft with the highest id for category 0 is treated as the
                                // newest and loaded into the canvas.
                                int id = LocalDB.getInstance().getEditorDao().getEditorParamsMaxID(0);
                                EditorParamsEntity entity1 = mScrollLayout.readLabelParams(id);
                                mScrollLayout.changeDeviceConnect(checkBox.isChecked(), entity1, false);

                                printButton.setBackgroundResource(R.drawable.shape_button_bg);
                                printButton.setEnabled(true);
                                // Save is disabled on a later pass, because loading the draft can
                                // enable it through the editing callbacks.
                                mScrollLayout.getRelativeLayout().post(() -> saveButton.setEnabled(false));
                                hasSaveDraft = true;
                                // The draft opens without the keyboard, while the window still
                                // resizes if the keyboard appears later.
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            }

                            @Override
                            public void onCancel() {
                                // Declining the prompt focuses the edit text, as the no-draft path
                                // does.
                                mScrollLayout.setEditTextFocus(true);
                            }
                        });
            } else {
                mScrollLayout.setEditTextFocus(true);
            }

        } else {
            mScrollLayout.setEditTextFocus(true);
        }
    }

    /**
     * Only shows the checkbox; a non-six-inch type leaves it as the layout set it.
     */
    private void resetContentViewByDevice() {
        if (mCurrentConnectType == ConnectDeviceType.DEVICE_SIX_INCH) {
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Generic confirm/cancel dialog: the right (confirm) button runs the first runnable and the
     * left (cancel) button runs the second, and either may be null. It cannot be dismissed by
     * touching outside.
     */
    private void showMessageBox(String content, Runnable runnable, Runnable runnable1) {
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
                        if (runnable1 != null) {
                            runnable1.run();
                        }
                    }

                    @Override
                    public void onRightClick() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .build().show();
    }

    /**
     * Marks the canvas as editable, asks for the keyboard with resize mode, then loads the
     * start-up content; loadContentFromOcrOrPic may override the keyboard mode again.
     */
    private void startDraft() {
        //设此界面初始默认状态为可编辑状态
        mScrollLayout.checkLabelIsEditing();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        loadContentFromOcrOrPic();
    }

    /**
     * When the cached device is six-inch and its guide has not yet been seen, highlights the size
     * checkbox and defers further work until the guide's OK button is pressed; otherwise it
     * continues at once. isClearWriteFlag decides whether the initial content is loaded
     * afterwards: initView passes true, while connected passes false so that reconnecting never
     * reloads content.
     */
    private void startGuide(boolean isClearWriteFlag) {
        boolean isSixInch = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication) == ConnectDeviceType.DEVICE_SIX_INCH;
        boolean isGuideSeen = CacheUtils.FLAG_FIRST_IN_PAPER_SIX.getValue(ixvodorApplication);
        //首次进入时显示引导页
        if (isSixInch && !isGuideSeen) {
            // The status bar is tinted transparent while the overlay is shown and set back to
            // white once the guide is dismissed.
            StatusBarUtil.setColor(this, Color.TRANSPARENT, 126);
            mHighLight = new HighLight(this)
                    .autoRemove(false)
                    .intercept(true)
                    .enableNext()
                    .setOnLayoutCallback(() -> {
                        // The guide is placed at an offset of -300 and 500 scaled by the device
                        // size factor, with the highlight rectangle grown by 20 on each side.
                        mHighLight.addHighLight(checkBox, R.layout.layout_paper_search_meng, new RelativeGuide((int) (-300 * DensityUtils.getSizeScale(ixvodorApplication)), (int) (500 * DensityUtils.getSizeScale(ixvodorApplication))), new RectLightShape(-20, -20));
                        mHighLight.show();
                    })
                    .setOnNextCallback((huntHintView, i, tipsView) -> ((ImageView) tipsView.findViewById(R.id.image_ok)).setOnClickListener(v -> {
                        StatusBarUtil.setColor(this, 0xFFFFFF, 1);
                        mHighLight.remove();
                        // The seen flag is written before startDraft, so the guide never appears
                        // twice, not even if the draft load fails.
                        CacheUtils.FLAG_FIRST_IN_PAPER_SIX.putValue(true, ixvodorApplication);
                        if (isClearWriteFlag) {
                            startDraft();
                        }
                    }));
        } else {
            if (isClearWriteFlag) {
                startDraft();
            }
        }
    }

    /**
     * Scroll position saved when the keyboard opens over the focused edit text; -1 means nothing
     * to restore, and onHideKeyboard resets it to -1 after use.
     */
    private int ScrollViewLastPositionY = -1;
    /**
     * Shared click handler for the toolbar buttons; a second click on the same view within 1000 ms
     * is dropped before the switch, so rapid taps cannot start two saves or two print renders.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (ProcessEventUtils.isFastDoubleClick(v, 1000)) {
                return;
            }
            switch (id) {
                case R.id.backButton:
                    onBackPressed();
                    break;
                case R.id.text_connect_info:
                    // The search screen opens only when no device is connected, none is held in
                    // memory and both cached device entries are empty; in every other case the
                    // device info screen opens, with an analytics event showing whether it is
                    // connected.
                    if (!ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() == null && TextUtils.isEmpty(CacheUtils.BLUE_DEVICE.getValue(ixvodorApplication)) && TextUtils.isEmpty(CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication))) {
                        UMengEvent.onEvent("ANDROID_OCR_EDIT_UNCONNECTED", "纸条编辑-纸条编辑器");
                        startActivity(new Intent(LabelEditorActivity.this, DeviceSearchActivity.class));
                    } else {
                        if (ixvodorApplication.isDeviceConnect()) {
                            UMengEvent.onEvent("ANDROID_OCR_EDIT_CONNECTED", "纸条编辑-纸条编辑器");
                        } else {
                            UMengEvent.onEvent("ANDROID_OCR_EDIT_DISCONNECTED", "纸条编辑-纸条编辑器");
                        }
                        startActivity(new Intent(LabelEditorActivity.this, DeviceInfoActivity.class));
                    }
                    break;
                case R.id.history_button:
                    // Focus is cleared before leaving for the history screen, and "isEditing"
                    // reports whether there are unsaved edits, judged by the save button being
                    // enabled. The result returns under request code 2006.
                    RotationView focusView = mScrollLayout.getFocusView();
                    if (focusView != null) {
                        focusView.setEditing(false);
                    }
                    mScrollLayout.setEditTextFocus(false);
                    Intent intent = new Intent();
                    intent.putExtra("isEditing", saveButton.isEnabled());
                    intent.setClass(mContextWrap.getActivity(), PrintHistoryActivity.class);
                    startActivityForResult(intent, 2006);
                    break;
                case R.id.save_button:

                    UMengEvent.onEvent("ANDROID_PAPER_SAVE");

                    RotationView focusView1 = mScrollLayout.getFocusView();
                    if (focusView1 != null) {
                        focusView1.setEditing(false);
                    }
                    mScrollLayout.setEditTextFocus(false);
                    EditText editText = mScrollLayout.getEditText();
                    // The save waits 200 ms when the keyboard is open and runs at once otherwise,
                    // so the layout has settled after the keyboard closes before the label is
                    // measured.
                    editText.postDelayed(() -> {
                        LabelEditorActivity.this.showDialog("");
                        int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
                        // With the size checkbox checked and a device other than two-inch, the
                        // draft is saved first and then rendered through the off-screen copy at
                        // scale 1. That copy's preview and border images replace the ones in the
                        // saved row. Every other case only saves the draft.
                        if (checkBox.isChecked() && connectType != ConnectDeviceType.DEVICE_TWO_INCH) {
                            mPrintContent.setVisibility(View.VISIBLE);
                            mScrollLayout.saveLabelToDraft();
                            // Reads back the row just written, through the id saveLabelToDraft
                            // assigned, so the update below changes that same row.
                            EditorParamsEntity entity = mScrollLayout.getEditorParamsEntityParams(0, mScrollLayout.getSaveLabelID());
                            mPrintContent.setScaleMultiple(1);
                            mPrintContent.setInitConnectType(entity.getConnectType());
                            mPrintContent.readEditorParamsEntity(entity, true);
                            mPrintContent.post(() -> {
                                mPrintContent.changeDeviceConnect(false, entity, true);
                                mPrintContent.changeViewSize();
                                mPrintContent.getRelativeLayout().post(() -> {
                                    EditorParamsEntity printEntity = mPrintContent.getEditorParamsEntityParams(0, 0);
                                    entity.setPreviewImage(printEntity.getPreviewImage());
                                    entity.setBorderContentBitmap(printEntity.getBorderContentBitmap());
                                    LocalDB.getInstance().getEditorDao().updateEditorParams(entity);

                                    LabelEditorActivity.this.dismissDialog();
                                    mPrintContent.setVisibility(View.GONE);
                                });
                            });
                        } else {
                            mScrollLayout.saveLabelToDraft();
                            LabelEditorActivity.this.dismissDialog();
                        }
                    }, !keyboardManager.isShowKeyboard() ? 0 : 200);

                    // These two run straight away, before the delayed save, so the button is
                    // disabled at once and a back press during the delay does not ask to save
                    // again.
                    hasSaveDraft = true;
                    saveButton.setEnabled(false);
                    break;
                case R.id.layout_print:
                    if (isDeviceConnect()) {
                        // A max Y of 0 means the canvas has no content, so nothing is printed and
                        // no progress dialog is shown.
                        if (mScrollLayout.getMaxYFromLastView() == 0) {
                            Logger.e("编辑内容为null");
                            return;
                        }
                        LabelEditorActivity.this.showDialog("");

                        UMengEvent.onEvent("ANDROID_PAPER_PRINT");

                        RotationView focusView2 = mScrollLayout.getFocusView();
                        if (focusView2 != null) {
                            // The focused element's outline and editing state are removed so they
                            // do not appear in the captured image.
                            focusView2.setShowLine(false);
                            focusView2.setEditing(false);
                        }
                        // The save button's state is captured before clearing focus and restored
                        // afterwards, so this step leaves it unchanged and unsaved edits stay
                        // marked.
                        boolean isEnable = saveButton.isEnabled();
                        mScrollLayout.setEditTextFocus(false);
                        saveButton.setEnabled(isEnable);

                        EditText editText2 = mScrollLayout.getEditText();
                        // Print pipeline, with each step posted after the previous layout: copy
                        // the label into the off-screen layout at scale 1, apply the device layout
                        // without the size option, build the print view, then after a further 1000
                        // ms capture it. The content bitmap is cut at the copy's max Y, and the
                        // border background turns it into the preview image.
                        editText2.postDelayed(() -> {
                            mPrintContent.setVisibility(View.VISIBLE);
                            EditorParamsEntity entity = mScrollLayout.getEditorParamsEntityParams(0, 0);

                            mPrintContent.setScaleMultiple(1);
                            mPrintContent.setInitConnectType(entity.getConnectType());
                            mPrintContent.readEditorParamsEntity(entity, true);
                            mPrintContent.post(() -> {
                                mPrintContent.changeDeviceConnect(false, entity, true);
                                mPrintContent.changeViewSize();
                                mPrintContent.getRelativeLayout().post(() -> {
                                    // This entity carries the saved label id, so the preview
                                    // screen can link the print to the stored draft; an unsaved
                                    // label passes 0.
                                    EditorParamsEntity mEntity = mPrintContent.getEditorParamsEntityParams(0, mScrollLayout.getSaveLabelID());
                                    mPrintContent.createPrintView();
                                    mPrintContent.getRelativeLayout().postDelayed(() -> {
                                        String path = FileUtils.createSaveDatabaseImagePath();
                                        Bitmap contentBitmap = BitmapUtils.viewConversionBitmap(mPrintContent.getRelativeLayout(), mPrintContent.getMaxYFromLastView());
                                        if (contentBitmap != null) {
                                            // The content image is written at quality 100 only
                                            // when a bitmap was produced; its path is still
                                            // recorded in the entity below even if nothing was
                                            // written.
                                            FileUtils.writeImage(contentBitmap, path, 100);
                                        }
                                        String previewPath = FileUtils.createSaveDatabaseImagePath();
                                        Bitmap bitmap = mPrintContent.getLabelBorderBg().getPrintBitmap(contentBitmap);
                                        // The preview screen opens only when the bordered bitmap
                                        // exists and was written to disk; the entity travels
                                        // through IntentDataUtils under "KEY_ENTITY_ID", while its
                                        // preview path and a change flag go in the bundle.
                                        if (bitmap != null && FileUtils.writeImage(bitmap, previewPath, 100)) {
                                            mEntity.setPreviewImage(previewPath);
                                            mEntity.setBorderContentBitmap(path);
                                            bitmap.recycle();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("KEY_PATH", mEntity.getPreviewImage());
                                            bundle.putBoolean("KEY_CHANGE", true);
                                            IntentDataUtils.getInstance().putData("KEY_ENTITY_ID", mEntity);
                                            Intent intent1 = new Intent(LabelEditorActivity.this, AppPrintPreviewActivity.class);
                                            intent1.putExtra("fragment", PaperPrintPreviewFragment.class.getCanonicalName());
                                            intent1.putExtra("bundle", bundle);
                                            startActivity(intent1);
                                        }

                                        // Whatever happened to the preview, the copy is set back
                                        // to the visible canvas width and hidden after its next
                                        // layout, and the progress dialog closes.
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPrintContent.getLayoutParams();
                                        layoutParams.width = mScrollLayout.getWidth();
                                        mPrintContent.setLayoutParams(layoutParams);
                                        mPrintContent.changeLayoutWidth(mScrollLayout.getWidth());
                                        mPrintContent.getRelativeLayout().post(() -> mPrintContent.setVisibility(View.GONE));

                                        LabelEditorActivity.this.dismissDialog();
                                    }, 1000);
                                });
                            });
                        }, !keyboardManager.isShowKeyboard() ? 0 : 200);
                    }
                    break;

            }
        }
    };

    @Override
    public void inputChange(String content) {
        Logger.e("-------------------------change = " + content);
        RotationView rotationView = mScrollLayout.getFocusView();
        if (rotationView == null) {
            return;
        }
        rotationView.setTextString(content);
        if (TextUtils.isEmpty(content)) {
            rotationView.setChangedText(true);
        }
        rotationView.postInvalidate();
        mScrollLayout.checkLabelIsEditing();
        mScrollLayout.checkLabelIsChanged();
        mScrollLayout.getRelativeLayout().post(() -> mScrollLayout.checkLayoutViewHeight(rotationView, true));
    }

    @Override
    public void openTextEditDialog(RotationView rotationView) {
        layout_bottom.setVisibility(View.GONE);
        mDialogSettingTextLayout.openDialogView(rotationView);
        if (binding.dialogPasterSettingText.isShowing()) {
            binding.dialogPasterSettingText.hide();
        }
        popoSettingDialog.hidePopo();
        binding.dialogLabelBorderSet.hidePopo();
        new Handler().postDelayed(() -> {
            if (!keyboardManager.isShowKeyboard()) {
                KeyboardManager.showSoftKeyBoard(LabelEditorActivity.this);
            }
        }, 200);
    }

    @Override
    public void changeTextEditDialog(RotationView rotationView) {
        if (mDialogSettingTextLayout.isShown()) {
            layout_bottom.setVisibility(View.GONE);
            mDialogSettingTextLayout.openDialogView(rotationView);
            new Handler().postDelayed(() -> {
                if (!keyboardManager.isShowKeyboard()) {
                    KeyboardManager.showSoftKeyBoard(LabelEditorActivity.this);
                }
            }, 200);
        }
        if (binding.dialogPasterSettingText.isShowing()) {
            binding.dialogPasterSettingText.hide();
        }
        popoSettingDialog.hidePopo();
        binding.dialogLabelBorderSet.hidePopo();
    }

    @Override
    public void onOpenTextSettingDialog(Object object) {
        RotationView rotationView = null;
        boolean isRotationView = object instanceof RotationView;
        if (isRotationView) {
            rotationView = (RotationView) object;
        }
        boolean isCanEdit = isRotationView && (((RotationView) object).getViewType() == RotationViewBase.ViewTypeEnum.text || ((RotationView) object).getViewType() == RotationViewBase.ViewTypeEnum.text_image);
        if (!isCanEdit) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mScrollLayout.getRelativeLayout().getLayoutParams();
        // Makes the canvas taller by five times the panel height so the element can be scrolled
        // clear of the panel; for example a height of 1200 with a 300 panel becomes 2700. The
        // posted height check then sizes it down again around the element.
        layoutParams.height = mScrollLayout.getRelativeLayout().getHeight() + mDialogSettingTextLayout.getHeight() * 5;
        mScrollLayout.getRelativeLayout().setLayoutParams(layoutParams);
        RotationView finalRotationView = rotationView;
        mScrollLayout.getRelativeLayout().post(() -> mScrollLayout.checkLayoutViewHeight(finalRotationView, true));
        new Handler().postDelayed(() -> {
            if (!keyboardManager.isShowKeyboard()) {
                KeyboardManager.showSoftKeyBoard(LabelEditorActivity.this);
            }
        }, 300);
    }


    @Override
    public void onCloseTextSettingDialog() {
        isShowTextDialog = false;
        KeyboardManager.hideSoftKeyBoard(this);
        layout_bottom.setVisibility(View.VISIBLE);
        mScrollLayout.checkLayoutViewHeight(null, true);
    }

    @Override
    public void onOpenImageSettingDialog(Object object) {
        RotationView rotationView = null;
        boolean isRotationView = object instanceof RotationView;
        if (isRotationView) {
            rotationView = (RotationView) object;
        }
        mScrollLayout.checkLayoutViewHeight(rotationView, true);
    }

    @Override
    public void onCloseImageSettingDialog() {
        layout_bottom.setVisibility(View.VISIBLE);
        mScrollLayout.checkLayoutViewHeight(null, true);
    }

    @Override
    public void onColorMatrixChanged(Object object, ColorMatrixColorFilter colorFilter, float light, float contrast) {
        // Brightness and contrast changes apply only to plain image elements; stickers, doodles
        // and text are left alone.
        if (!(object instanceof RotationView)) {
            return;
        }
        RotationView rotationView = (RotationView) object;
        if (rotationView.getViewType() != RotationViewBase.ViewTypeEnum.image) {
            return;
        }
        rotationView.setBitmapColorMatrixFilter(colorFilter, light, contrast);
        mScrollLayout.checkLabelIsChanged();
    }

    @Override
    public void bold(Object object, boolean bold) {
        HintChangeEditText editText = (HintChangeEditText) object;
        editText.changeBold(true);
        editText.setBold(bold);
        //取消加粗操作
        if (!bold) {
            Editable editable = editText.getEditableText();
            int index = 0;
            int len = editText.length();
            StyleSpan[] spans = editable.getSpans(index, len, StyleSpan.class);
            for (StyleSpan span : spans) {
                int styles = span.getStyle();
                if (styles == Typeface.BOLD) {
                    editText.getEditableText().removeSpan(span);
                }
            }
        }
        editText.post(() -> editText.setSelection(editText.getText().length()));
    }

    @Override
    public void under(Object object, boolean under) {
        HintChangeEditText editText = (HintChangeEditText) object;
        editText.changeUnder(true);
        editText.setUnder(under);
        //取消下划线
        if (!under) {
            Editable editable = editText.getEditableText();
            int index = 0;
            int len = editText.length();
            UnderlineSpan[] spans = editable.getSpans(index, len, UnderlineSpan.class);
            for (UnderlineSpan span : spans) {
                editText.getEditableText().removeSpan(span);
            }
        }
        editText.post(() -> editText.setSelection(editText.getText().length()));
    }

    @Override
    public void italic(Object object, boolean italic) {
        HintChangeEditText editText = (HintChangeEditText) object;
        editText.changeItalic(true);
        editText.setItalic(italic);
        //取消斜体
        if (!italic) {
            Editable editable = editText.getEditableText();
            int index = 0;
            int len = editText.length();
            StyleSpan[] spans = editable.getSpans(index, len, StyleSpan.class);
            for (StyleSpan span : spans) {
                int styles = span.getStyle();
                if (styles == Typeface.ITALIC) {
                    editText.getEditableText().removeSpan(span);
                }
            }
        }
        editText.post(() -> editText.setSelection(editText.getText().length()));
    }

    @Override
    public void onTextFontNameChanged(Object object, String typeName) {
        if (object == null) {
            return;
        }
        TextTypeBean typeBean = LoadTypeThread.getInstance().getFontStyleListCache().get(typeName);

        UMengEvent.onEvent("ANDROID_PAPER_TYPEFACE_CHOOSE", typeName);

        if (object instanceof RotationView) {
            RotationView rotationView = (RotationView) object;
            rotationView.setTextFontName(typeName);
            if (typeBean != null)
                rotationView.setTextTypeface(typeBean.getTypeface());
            rotationView.setChangedText(true);
            rotationView.postInvalidate();
        }

        if (object instanceof EditText) {
            EditText editText = (EditText) object;
            if (typeBean != null)
                editText.setTypeface(typeBean.getTypeface());
            editText.setTag(typeName + "," + mScrollLayout.getScaleMultiple());
        }
        mScrollLayout.checkLabelIsChanged();
    }

    @Override
    public void onTextFontStyleChanged(Object object, boolean bold, boolean italic, boolean underline) {

        if (bold) {

            UMengEvent.onEvent("ANDROID_PAPER_TYPEFACE_WORD", "加粗");
        }
        if (italic) {

            UMengEvent.onEvent("ANDROID_PAPER_TYPEFACE_WORD", "斜体");
        }
        if (underline) {

            UMengEvent.onEvent("ANDROID_PAPER_TYPEFACE_WORD", "下划线");
        }

        if (object instanceof RotationView) {
            RotationView rotationView = (RotationView) object;
            rotationView.setTextBold(bold);
            rotationView.setTextItalic(italic);
            rotationView.setTextUnderLine(underline);
            rotationView.setChangedText(true);
            rotationView.postInvalidate();
        }

        if (object instanceof EditText) {
            EditText editText = (EditText) object;
            // On the edit text the style is set twice: through paint flags (fake bold, a skew of
            // -0.25 for italic, underline) and through spans. The spannable is built from plain
            // text, so earlier spans are dropped and each enabled style then spans the whole text.
            editText.getPaint().setFakeBoldText(bold);
            float skewX = italic ? -0.25f : 0f;
            editText.getPaint().setTextSkewX(skewX);
            editText.getPaint().setUnderlineText(underline);
            SpannableString spannableString = new SpannableString(editText.getText().toString());
            if (bold)
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, editText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (italic)
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, editText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (underline)
                spannableString.setSpan(new UnderlineSpan(), 0, editText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setText(spannableString);
        }
        mScrollLayout.checkLabelIsChanged();
    }

    @Override
    public void onTextSizeChanged(Object object, int textSize) {
        if (object instanceof RotationView) {
            RotationView rotationView = (RotationView) object;
            rotationView.setChangedText(true);
            rotationView.setTextSize(textSize);
            rotationView.postInvalidate();
            mScrollLayout.checkLayoutViewHeight(rotationView, false);
        }

        if (object instanceof EditText) {
            EditText editText = (EditText) object;
            mScrollLayout.setTextSize(textSize);
            editText.setTextSize(mScrollLayout.getTextSize() * mScrollLayout.getScaleMultiple());
            editText.post(() -> {
                int height = Math.max(mScrollLayout.getInitEditTextViewHeight(), mScrollLayout.getMaxYFromLastView());
                mScrollLayout.setLayoutViewHeight(height, true, null);
            });
        }
        mScrollLayout.checkLabelIsChanged();
    }

    @Override
    public void onTextAlignChanged(Object object, Paint.Align align) {
        if (object == null) {
            return;
        }

        switch (align) {
            case LEFT:

                UMengEvent.onEvent("ANDROID_PAPER_TYPEFACE_ALIGN", "左对齐");
                break;
            case CENTER:

                UMengEvent.onEvent("ANDROID_PAPER_TYPEFACE_ALIGN", "居中");
                break;
            case RIGHT:

                UMengEvent.onEvent("ANDROID_PAPER_TYPEFACE_ALIGN", "右对齐");
                break;
        }

        if (object instanceof RotationView) {
            RotationView rotationView = (RotationView) object;
            rotationView.setTextAlign(align);
            rotationView.postInvalidate();
        }

        if (object instanceof EditText) {
            EditText editText = (EditText) object;
            int gravity = Gravity.START;
            switch (align) {
                case LEFT:
                    gravity = Gravity.START;
                    break;
                case CENTER:
                    gravity = Gravity.CENTER_HORIZONTAL;
                    break;
                case RIGHT:
                    gravity = Gravity.END;
                    break;
            }
            editText.setGravity(gravity);
        }
        mScrollLayout.checkLabelIsChanged();
    }

    @Override
    public void onTextLineSpacingChanged(Object object, int key) {
        if (object == null) {
            return;
        }

        switch (key) {
            case 4:

                UMengEvent.onEvent("ANDROID_PAPER_LINE_SPACE", "2倍");
                break;
            case 3:

                UMengEvent.onEvent("ANDROID_PAPER_LINE_SPACE", "1.5倍");
                break;
            case 2:

                UMengEvent.onEvent("ANDROID_PAPER_LINE_SPACE", "1倍");
                break;
            case 1:

                UMengEvent.onEvent("ANDROID_PAPER_LINE_SPACE", "0.5倍");
                break;
            default:

                UMengEvent.onEvent("ANDROID_PAPER_LINE_SPACE", "0.3倍");
                break;
        }


        if (object instanceof RotationView) {
            RotationView rotationView = (RotationView) object;
            RotationViewBase.TextLineSpacingEnum lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent;
            switch (key) {
                case 4:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing200_Percent;
                    break;
                case 3:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing150_Percent;
                    break;
                case 2:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing100_Percent;
                    break;
                case 1:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing50_Percent;
                    break;
                default:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent;
                    break;
            }
            rotationView.setTextLineSpacing(lineSpacingEnum);
            rotationView.postInvalidate();
        }

        if (object instanceof EditText) {
            float lineSpacingExtra = 0;
            EditText editText = (EditText) object;
            // For the edit text, a fresh RotationViewBase supplies the base spacing value, which
            // is scaled by the same factors and used as extra spacing with multiplier 1; for key 3
            // and a base of 10 the extra spacing is 15.
            RotationViewBase rotationViewBase = new RotationViewBase(this);
            switch (key) {
                case 4:
                    lineSpacingExtra = rotationViewBase.getTextLineSpacingValue() * 2f;
                    break;

                case 3:
                    lineSpacingExtra = rotationViewBase.getTextLineSpacingValue() * 1.5f;
                    break;

                case 2:
                    lineSpacingExtra = rotationViewBase.getTextLineSpacingValue() * 1f;
                    break;

                case 1:
                    lineSpacingExtra = rotationViewBase.getTextLineSpacingValue() * 0.5f;
                    break;

                default:
                    lineSpacingExtra = rotationViewBase.getTextLineSpacingValue() * 0.3f;
                    break;
            }
            editText.setLineSpacing(lineSpacingExtra, 1);
            editText.post(() -> {
                int height = Math.max(mScrollLayout.getInitEditTextViewHeight(), mScrollLayout.getMaxYFromLastView());
                mScrollLayout.setLayoutViewHeight(height, true, null);
            });
        }
        mScrollLayout.checkLabelIsChanged();
    }

    @Override
    public void changeKeyBord(boolean open, Runnable action) {
        if (open) {
            if (keyboardManager.isShowKeyboard()) {
                return;
            }
            KeyboardManager.showSoftKeyBoard(this);
        } else {
            if (action != null) {
                if (keyboardManager.isShowKeyboard()) {
                    new Handler().postDelayed(action, 200);
                } else {
                    runOnUiThread(action);
                }
            }
            KeyboardManager.hideSoftKeyBoard(this);
        }
        new Handler().postDelayed(() -> {
            RotationView rotationView = mScrollLayout.getFocusView();
            mScrollLayout.checkLayoutViewHeight(rotationView, true);
        }, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == 2000) {
                try {
                    // 接收传递过来的图片路径
                    String path = data.getStringExtra("path");
                    RotationView rotationView = mScrollLayout.getFocusView();
                    // The image is reloaded only when the cropper returned a different path from
                    // the one the focused element already shows.
                    if (rotationView != null && !rotationView.getImageBitmapPathString().equals(path)) {
                        rotationView.setImageBitmapPathString(path);
                        rotationView.postInvalidate();
                        mScrollLayout.checkLabelIsChanged();
                    }
                } catch (Exception e) {
                    System.out.println("裁剪图片失败，原因：" + e.getMessage());
                }
            } else if (requestCode == REQUEST_DOODLE_CODE) {
                try {
                    String path = data.getStringExtra("path");
                    mScrollLayout.createGraphicView(path, 0, null, true, RotationViewBase.ViewTypeEnum.doodle, null);
                    mScrollLayout.checkLabelIsChanged();
                } catch (Exception e) {
                    System.out.println("裁剪图片失败，原因：" + e.getMessage());
                }
            } else if (requestCode == 1008) {
                try {
                    ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                    if (images != null && images.size() > 0) {
                        int delay = 0;
                        for (Image img : images) {
                            // Each picked image is rotated by its stored orientation and written
                            // to a temporary file at quality 100. Images that fail to write are
                            // skipped.
                            Bitmap bitmap = FileUtils.rotatingImageView(FileUtils.readPictureDegree(img.path), BitmapFactory.decodeFile(img.path));
                            String path = FileUtils.createTempPath();
                            if (FileUtils.writeImage(bitmap, path, 100)) {

                                // Elements are created with delays that grow by 1000 ms before
                                // Android O and by 500 ms from O onward; three images on O or
                                // later are created at 0, 500 and 1000 ms.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    mScrollLayout.createGraphicView(path, 0, null, true, RotationViewBase.ViewTypeEnum.image, null);
                                }, delay);
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                                    delay += 1000;
                                else
                                    delay += 500;

                            }
                        }

                        // The changed flag is rechecked right away, before the delayed elements
                        // exist.
                        mScrollLayout.checkLabelIsChanged();
                        layout_bottom.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    System.out.println("选取图片失败，原因：" + e.getMessage());
                }
            } else if (requestCode == 2006) {
                // The draft chosen in history replaces the canvas only if a row with that id still
                // exists. It counts as saved, so save is disabled after layout and print is
                // enabled.
                int id = data.hasExtra("id") ? data.getIntExtra("id", 0) : 0;
                if (LocalDB.getInstance().getEditorDao().getEditorParamsById(id, 0) != null) {
                    hasSaveDraft = true;
                    EditorParamsEntity entity = mScrollLayout.readLabelParams(id);
                    mScrollLayout.changeDeviceConnect(checkBox.isChecked(), entity, false);
                    mScrollLayout.getRelativeLayout().post(() -> saveButton.setEnabled(false));
                    printButton.setBackgroundResource(R.drawable.shape_button_bg);
                    printButton.setEnabled(true);
                }
            }
        } else if (requestCode == 2006 && (mScrollLayout.getSaveLabelID() != 0 || hasSaveDraft)) {
            if (mScrollLayout.getSaveLabelID() != 0 || LocalDB.getInstance().getEditorDao().getEditorParamsCount(0) > 0) {
                if (LocalDB.getInstance().getEditorDao().getEditorParamsCountById(mScrollLayout.getSaveLabelID(), 0) <= 0) {
                    //当前草稿已不存在，重置保存ID
                    mScrollLayout.checkLabelIsChanged();
                    mScrollLayout.setSaveLabelID(0);
                }
            } else {
                mScrollLayout.checkLabelIsChanged();
            }
        }
    }

    @Override
    public void onInputTextSave() {
        mDialogSettingTextLayout.closeDialogView();
        KeyboardManager.hideSoftKeyBoard(this);
    }


    @Override
    public boolean onEditTextRequestFocus() {
        if (mDialogSettingTextLayout.isShown()) {
            RotationView focusView = mScrollLayout.getFocusView();
            if (focusView != null) {
                focusView.setEditing(false);
            }
            KeyboardManager.hideSoftKeyBoard(this);//隐藏键盘

            layout_bottom.setVisibility(View.VISIBLE);
            mDialogSettingTextLayout.closeDialogView();//隐藏字体设置框
            return true;
        } else if (mDialogSettingImageLayout.isShown()) {
            mDialogSettingImageLayout.closeDialogView();
            return true;
        } else if (binding.dialogPasterSettingText.isShowing()) {
            binding.dialogPasterSettingText.hide();
            return true;
        } else if (popoSettingDialog.isShowing()) {
            popoSettingDialog.hidePopo();
            return true;
        } else if (binding.dialogLabelBorderSet.isShowing()) {
            binding.dialogLabelBorderSet.hidePopo();
            return true;
        }
        return false;
    }

    @Override
    public void onEditTextLostFocus() {
        if (mDialogSettingImageLayout.isShown()) {
            mDialogSettingImageLayout.closeDialogView();
        }
        if (mDialogSettingTextLayout.isShown()) {
            mDialogSettingTextLayout.closeDialogView();
        }
        if (binding.dialogPasterSettingText.isShowing()) {
            binding.dialogPasterSettingText.hide();
        }
        if (popoSettingDialog.isShowing()) {
            popoSettingDialog.hidePopo();
        }
        if (binding.dialogLabelBorderSet.isShowing()) {
            binding.dialogLabelBorderSet.hidePopo();
        }
        if (!layout_bottom.isShown()) {
            layout_bottom.setVisibility(View.VISIBLE);
        }
        int height = Math.max(mScrollLayout.getInitEditTextViewHeight(), mScrollLayout.getMaxYFromLastView());
        mScrollLayout.setLayoutViewHeight(height, true, null);
    }

    @Override
    public void onEdittextSizeChange(Object view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.post(() -> {
                int height = Math.max(mScrollLayout.getInitEditTextViewHeight(), mScrollLayout.getMaxYFromLastView());
                mScrollLayout.setLayoutViewHeight(height, true, null);
            });
        }
    }

    @Override
    public void reOpenImageAttributesDialog(RotationView rotationViewBase) {
        rotationViewBase.setEditing(true);
        if (binding.dialogPasterSettingText.isShowing()) {
            binding.dialogPasterSettingText.hide();
        }
        popoSettingDialog.hidePopo();
        binding.dialogLabelBorderSet.hidePopo();
        if (mDialogSettingTextLayout.isShown()) {
            mDialogSettingTextLayout.closeDialogView();
        }
        if (mDialogSettingImageLayout.isShown()) {
            mDialogSettingImageLayout.openDialogView(rotationViewBase, rotationViewBase.getImageBitmapBrightness(), rotationViewBase.getImageBitmapContrast());
        }
    }

    @Override
    public void openImageAttributesDialog(RotationView rotationViewBase) {
        rotationViewBase.setEditing(true);
        if (rotationViewBase.getViewType() == RotationViewBase.ViewTypeEnum.paster_image) {
            return;
        }
        mDialogSettingImageLayout.openDialogView(rotationViewBase, rotationViewBase.getImageBitmapBrightness(), rotationViewBase.getImageBitmapContrast());
    }

    @Override
    public void openImageCutterActivity(RotationView rotationViewBase) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("bitmap", rotationViewBase.getImageBitmapPathString());
        intent.putExtra("isShowCrop", true);
        intent.putExtra("isFromPaper", true);
        startActivityForResult(intent, 2000);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_label_editor;
    }

    @Override
    public int initVariableId() {
        return 53;
    }

    @Override
    public PasterFragmentModel initModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication)).get(PasterFragmentModel.class);
    }

    @Override
    public void initData() {
        viewModel.requestPasterType();
        binding.layoutBottomItem.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        binding.layoutBottomItem.setAdapter(new ImageBottomAdapter(this, this, false));
        String popContent = new GetJsonDataUtil().getJson(this, "popo/popo.json");
        PopoBean popoBean = JSON.parseObject(popContent, PopoBean.class);
        PopoBean.PopoBeanBean popoBeanBean = new PopoBean.PopoBeanBean();
        popoBeanBeanList.add(popoBeanBean);
        if (popoBean != null) {
            popoBeanBeanList.addAll(popoBean.getPopoBean());
        }

        String labelContent = new GetJsonDataUtil().getJson(this, "labelBorder/border.json");
        List<LabelBorderBean> borderBeans = JSON.parseArray(labelContent, LabelBorderBean.class);
        binding.dialogLabelBorderSet.updateList(borderBeans, this);
        labelBorderBean = borderBeans.get(0);

        initView();

    }

    @Override
    public void initParam() {
        mCurrentConnectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(this);
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onHideKeyboard() {
        if (mDialogSettingTextLayout.isShown()) {
            RotationView focusView = mScrollLayout.getFocusView();
            if (focusView != null) {
                focusView.setEditing(false);
            }
        }
        Runnable runnable = () -> {
            // Before Android P every element recomputes its center point after the keyboard
            // closes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                for (int i = 0; i < mScrollLayout.getRelativeLayout().getChildCount(); i++) {
                    View view = mScrollLayout.getRelativeLayout().getChildAt(i);
                    if (view instanceof RotationView) {
                        RotationView rotationView = ((RotationView) view);
                        rotationView.reSetViewCenterPoint();
                    }
                }
            }
            Logger.e("---onHideKeyboard---->" + mScrollLayout.getRelativeLayout().getHeight() + "--->" + mScrollLayout.getMaxYFromLastView());
            // The canvas keeps its current height unless content reaches lower; it never shrinks
            // here.
            int height = Math.max(mScrollLayout.getRelativeLayout().getHeight(), mScrollLayout.getMaxYFromLastView());
            mScrollLayout.setLayoutViewHeight(height, true, null);
            if (!isShowTextDialog && mScrollLayout.getEditText().hasFocus()) {
                mScrollLayout.setEditTextFocus(false);
            }
            // Restores the scroll position saved in onShowKeyboard, then resets it so the next
            // close does not reuse it.
            if (ScrollViewLastPositionY != -1) {
                mScrollLayout.getHVScrollView().setScrollY(ScrollViewLastPositionY);
                ScrollViewLastPositionY = -1;
            }
        };

        layout_bottom.post(runnable);
    }


    @Override
    public void onShowKeyboard() {
        Runnable runnable = () -> {
            if (mScrollLayout.getEditText().hasFocus()) {
                ScrollViewLastPositionY = mScrollLayout.getHVScrollView().getScrollY();
                mScrollLayout.getEditText().post(() -> mScrollLayout.getEditText().requestFocus());
            }
            mScrollLayout.checkLayoutViewHeight(mScrollLayout.getFocusView(), true);
        };
        layout_bottom.post(runnable);
    }

    @Override
    public void onDialogDisMiss() {
        onCloseTextSettingDialog();
    }

    @Override
    public int getEditTextScrollOffsetY(int y) {
        int[] positions = new int[2];
        mScrollLayout.getRelativeLayout().getLocationOnScreen(positions);
        y = positions[1] + y;
        boolean isPreSetHeight = false;
        if (mDialogSettingImageLayout.isShown()) {
            mDialogSettingImageLayout.getLocationOnScreen(positions);
            isPreSetHeight = true;
        }
        if (mDialogSettingTextLayout.isShown()) {
            mDialogSettingTextLayout.getLocationOnScreen(positions);
            isPreSetHeight = true;
        }
        if (!isPreSetHeight) {
            binding.layoutBottomContent.getLocationOnScreen(positions);
        }
        y -= Math.min(y, positions[1]);
        return Math.max(y, 0);
    }

    @Override
    public int getRotationViewScrollOffsetY(RotationView rotationViewBase) {
        if (rotationViewBase == null) {
            return 0;
        }
        int y = rotationViewBase.getBottom();
        int[] positions = new int[2];
        mScrollLayout.getRelativeLayout().getLocationOnScreen(positions);
        y += positions[1];
        y = Math.abs(y);
        boolean isPreSetHeight = false;
        if (mDialogSettingImageLayout.isShown()) {
            mDialogSettingImageLayout.getLocationOnScreen(positions);
            isPreSetHeight = true;
        }
        if (mDialogSettingTextLayout.isShown()) {
            mDialogSettingTextLayout.getLocationOnScreen(positions);
            isPreSetHeight = true;
        }
        if (!isPreSetHeight) {
            binding.layoutBottomContent.getLocationOnScreen(positions);
        }
        y -= Math.min(y, positions[1]);
        return y;
    }

    @Override
    public void clearDevice() {
        Logger.e("label----delete device-----");
        if (checkBox.getVisibility() == View.GONE) {
            return;
        }
        isShouldRefreshLayout = true;
        checkBox.setVisibility(View.GONE);
        EditorParamsEntity entity = mScrollLayout.getEditorParamsEntityParams(0, mScrollLayout.getSaveLabelID());

        mScrollLayout.changeDeviceConnect(checkBox.isChecked(), entity, false);
        mScrollLayout.changeViewSize();
        mScrollLayout.setInitConnectType(0);
        setmOldConnectType(0);
        onHideKeyboard();
    }

    @Override
    public void connected(MyBluetoothDevice myBluetoothDevice) {
        Logger.e("label----connected device-----");
        if (myBluetoothDevice != null) {
            EditorParamsEntity entity = mScrollLayout.getEditorParamsEntityParams(0, 0);
            int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
            mScrollLayout.setInitConnectType(connectType);
            if (connectType == ConnectDeviceType.DEVICE_SIX_INCH) {
                checkBox.setVisibility(View.VISIBLE);
            }

            if (connectType == getOldConnectType()) {
                return;
            }
            mScrollLayout.changeDeviceConnect(checkBox.isChecked(), entity, false);
            mScrollLayout.changeViewSize();
            mScrollLayout.setInitConnectType(connectType);
            setmOldConnectType(connectType);
            startGuide(false);
        }
    }

    @Override
    public void connecting() {
        Logger.e("label----connecting device-----");
    }

    @Override
    public void disConnect() {
        Logger.e("label----disconnect device-----");
    }

    @Override
    public void onItemChoose(LabelBorderBean borderBean, int borderIndex) {
        if (mBorderIndex == borderIndex) {
            return;
        }
        mScrollLayout.checkLabelIsChanged();
        UMengEvent.onEvent("ANDROID_BORDER_CHOOSE", borderBean.getName());
        mBorderIndex = borderIndex;
        labelBorderBean = borderBean;
        // The old fraction must be read before setLabelBorderBean replaces the canvas border.
        double oldContentScale = 1.0 - (mScrollLayout.getLabelBorderBean().getMarginLeft() + mScrollLayout.getLabelBorderBean().getMarginRight());
        mScrollLayout.setLabelBorderBean(borderBean);
        onLabelIsChanged();
        // Save and print are enabled by the new border only when the canvas has content.
        if (mScrollLayout.getMaxYFromLastView() != 0) {
            saveButton.setEnabled(true);
            printButton.setEnabled(true);
        }
        int width = mScrollLayout.getLabelBorderBg().getWidth();
        double newContentScale = 1.0 - (borderBean.getMarginLeft() + borderBean.getMarginRight());
        //按新边框的内容宽度比例调整子控件的横向中心点
        for (int i = 0; i < mScrollLayout.getRelativeLayout().getChildCount(); i++) {
            View view = mScrollLayout.getRelativeLayout().getChildAt(i);
            if (view instanceof RotationView) {
                RotationView rotationView = (RotationView) view;
                int[] centerPoint = rotationView.getViewCenterPoint();
                centerPoint[0] = (int) (centerPoint[0] * newContentScale / oldContentScale);
                rotationView.setViewCenterPoint(centerPoint);
            }
        }
        int contentWidth = (int) (width * newContentScale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScrollLayout.getRelativeLayout().getLayoutParams();
        layoutParams.width = contentWidth;
        mScrollLayout.getRelativeLayout().setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams editLayoutParams = (RelativeLayout.LayoutParams) mScrollLayout.getEditText().getLayoutParams();
        editLayoutParams.width = contentWidth;
        mScrollLayout.getEditText().setLayoutParams(editLayoutParams);
        mScrollLayout.updateBorder(borderBean);
        mScrollLayout.getLabelBorderBg().post(() -> mScrollLayout.checkLayoutViewHeight(null, false));
    }

    @Override
    public void onItemClick(ImageBottomType imageBottomType) {
        switch (imageBottomType) {
            case TYPE_CHAR://文本
                UMengEvent.onEvent("ANDROID_PAPER_CHOOSE", "文本");

                layout_bottom.setVisibility(View.GONE);
                RotationView focusView = mScrollLayout.getFocusView();
                // A focused text or text-with-image element opens the panel for that element;
                // otherwise the panel opens for the main edit text and isShowTextDialog records
                // this.
                if (focusView != null && (focusView.getViewType() == RotationViewBase.ViewTypeEnum.text || focusView.getViewType() == RotationViewBase.ViewTypeEnum.text_image)) {
                    isShowTextDialog = false;
                } else {
                    isShowTextDialog = true;
                }
                KeyboardManager.hideSoftKeyBoard(this);
                if (mDialogSettingImageLayout.isShown()) {
                    mDialogSettingImageLayout.closeDialogView();
                }
                mDialogSettingTextLayout.setOpening(true);
                long delay = !keyboardManager.isShowKeyboard() ? 0 : 200;
                new Handler().postDelayed(() -> {
                    if (!isShowTextDialog) {
                        mScrollLayout.setEditTextFocus(false);
                        focusView.setEditing(true);
                        mDialogSettingTextLayout.openDialogView(focusView);
                    } else {
                        mDialogSettingTextLayout.openDialogView(mScrollLayout.getEditText());
                    }
                    mScrollLayout.checkLayoutViewHeight(null, true);
                }, delay);
                break;
            case TYPE_POPO://文本框
                UMengEvent.onEvent("ANDROID_PAPER_CHOOSE", "文本框");

                mScrollLayout.setEditTextFocus(false);
                if (mDialogSettingImageLayout.isShown()) {
                    mDialogSettingImageLayout.closeDialogView();
                }
                Handler handler = new Handler();
                delay = !keyboardManager.isShowKeyboard() ? 0 : 200;

                handler.postDelayed(() -> {
                    popoSettingDialog.setVisibility(View.VISIBLE);
                }, delay);

                break;
            case TYPE_IMAGE://图片
                UMengEvent.onEvent("ANDROID_PAPER_CHOOSE", "图片");

                mScrollLayout.setEditTextFocus(false);
                if (mDialogSettingTextLayout.isShown()) {
                    mDialogSettingTextLayout.closeDialogView();
                }
                Handler imageHandler = new Handler();
                delay = !keyboardManager.isShowKeyboard() ? 0 : 200;
                imageHandler.postDelayed(() -> {
                    TUtils.startActivityForResult(mContextWrap, new TIntentWap(IntentUtils.getPickMultipleSelectIntent(mContextWrap, 3), 1008));
                }, delay);
                break;
            case TYPE_PASTER://贴纸
                UMengEvent.onEvent("ANDROID_PAPER_CHOOSE", "贴纸");

                // Does nothing until the sticker categories requested in initData have loaded.
                if (viewModel.getLoadTypeEntities().isEmpty())
                    return;
                mScrollLayout.setEditTextFocus(false);
                binding.dialogPasterSettingText.setVisibility(View.VISIBLE);

                binding.dialogPasterSettingText.setData(viewModel.getLoadTypeEntities(), (pasterEntity -> {
                    UMengEvent.onEvent("ANDROID_EDIT_PASTER", "" + pasterEntity.getId());
                    // New stickers are given a size of one fifth of the border width, for example
                    // 200 for a width of 1000.
                    int sizeScale = (int) (mScrollLayout.getLabelBorderBg().getWidth() / 5);
                    mScrollLayout.createGraphicView(pasterEntity.getBitmap(), sizeScale, null, false, RotationViewBase.ViewTypeEnum.paster_image, null);
                }), (pasterTypeEntity, loadListener) -> {
                    viewModel.requestPaster(pasterTypeEntity, loadListener);
                }, () -> layout_bottom.setVisibility(View.VISIBLE));
                binding.dialogPasterSettingText.post(() -> {
                    // While the sticker panel is open, the canvas reserves the panel height minus
                    // the toolbar height at its bottom; the hide listener sets this back to 0.
                    mScrollLayout.setBottomHeight(binding.dialogPasterSettingText.getHeight() - layout_bottom.getHeight());
                    mScrollLayout.checkLayoutViewHeight(mScrollLayout.getFocusView(), true);
                });
                binding.dialogPasterSettingText.setiHideListener(() -> {
                    mScrollLayout.setBottomHeight(0);
                    mScrollLayout.checkLayoutViewHeight(mScrollLayout.getFocusView(), false);
                });
                break;
            case TYPE_DOODLE://涂鸦
                UMengEvent.onEvent("ANDROID_PAPER_CHOOSE", "涂鸦");

                startActivityResult(DoodleImageActivity.class, null, REQUEST_DOODLE_CODE);
                break;
            case TYPE_BORDER:
                UMengEvent.onEvent("ANDROID_PAPER_CHOOSE", "边框");

                mScrollLayout.setEditTextFocus(false);
                if (mDialogSettingImageLayout.isShown()) {
                    mDialogSettingImageLayout.closeDialogView();
                }
                mDialogSettingTextLayout.closeDialogView();
                KeyboardManager.hideSoftKeyBoard(this);

                Handler h = new Handler();
                delay = !keyboardManager.isShowKeyboard() ? 0 : 200;
                h.postDelayed(() -> {
                    binding.dialogLabelBorderSet.setVisibility(View.VISIBLE);
                    // The border list opens with the current border selected.
                    binding.dialogLabelBorderSet.updateIndex(labelBorderBean.getBorderId());
                }, delay);
                break;
        }
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void onChildViewLostFocus() {
    }

    @Override
    public void onLabelIsChanged() {
        hasSaveDraft = false;
    }

    @Override
    public void onLabelIsEditing(boolean isEditing) {
        saveButton.setEnabled(isEditing);
        if (isEditing) {
            printButton.setBackgroundResource(R.drawable.shape_button_bg);
        } else {
            printButton.setBackgroundResource(R.drawable.shape_dcdcdc_round_bg);
        }
        printButton.setEnabled(isEditing);
    }


    @Override
    public void closeRotationView() {
        binding.dialogLabelBorderSet.hidePopo();
        mDialogSettingImageLayout.closeDialogView();
        mDialogSettingTextLayout.closeDialogView();
        popoSettingDialog.hidePopo();

        RotationView editView = this.mScrollLayout.getFocusView();
        if (editView != null) {
            editView.setEditing(false);
        }
        if (binding.dialogPasterSettingText.isShowing()) {
            binding.dialogPasterSettingText.hide();
        }
        layout_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewChangeZ(RotationView rotationViewBase, int z) {

    }

    @Override
    public void createPopText(PopoBean.PopoBeanBean text) {
        mScrollLayout.createPopTextView(text, 0, null, getString(R.string.text_add_content), null);
        mScrollLayout.getFocusView().setEditing(true);
        mScrollLayout.checkLabelIsChanged();
    }

    @Override
    public void onCreateText() {
        mScrollLayout.createTextView(getString(R.string.text_add_content), null, null, 0);
        RotationView rotationView = mScrollLayout.getFocusView();
        rotationView.setEditing(true);
        mScrollLayout.checkLabelIsChanged();
        mScrollLayout.getRelativeLayout().post(() -> mScrollLayout.setScrollToSelectedView(rotationView));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The deferred height recheck from clearDevice runs only before Android P, and only once.
        if (isShouldRefreshLayout && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            mScrollLayout.checkLayoutViewHeight(null, false);
            isShouldRefreshLayout = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardManager.hideSoftKeyBoard(this);
    }

    @Override
    public void onBackPressed() {
        if (saveButton.isEnabled() && !hasSaveDraft) {
            KeyboardManager.hideSoftKeyBoard(this);
            mScrollLayout.setAllViewNoFocus(null);
            mScrollLayout.setEditTextFocus(false);
            showMessageBox(getString(R.string.save_history_message_tips), () -> {
                LabelEditorActivity.this.showDialog("");
                mScrollLayout.saveLabelToDraft();
                LabelEditorActivity.this.dismissDialog();
                finish();
            }, this::finish);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
