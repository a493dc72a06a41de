/*
 * Lets the user type text over a sticky-note template background, then composites that text onto
 * the background at printer width, writes the result to an image file, and either stores the note
 * in the local database or opens a print preview. initParam reads the device type, and initData
 * takes the entity from the intent and loads the background. Once the layout is measured,
 * loadBackgroundbg sizes layoutBack and then resetEdit places the text field from the entity's
 * margins and restores its content. The text watcher trims any text that overflows and enables
 * saving, and createPrintView does the compositing on a worker thread. mDevice, mCurrentScale and
 * mRect are shared state between these steps.
 */
package cn.milalia.jj_print.ui.templates;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseActivity;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.databinding.StickyNoteBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.preview.fragment.TemplatesPrintPreviewFragment;
import cn.milalia.jj_print.utils.BitmapPicUtils;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import java.util.Date;

import com.ixvodor.IxvodorPrinterLibrary.SelfSDK.Manage.BitmapJNIUtils;

import org.opencv.utils.ImageOpencvChangeUtils;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

/**
 * 编辑便签
 */
public class StickyNoteEditActivity extends BaseActivity<StickyNoteBinding, BaseViewModel> implements KeyboardListener {

    /**
     * Connected device type from the cache. It is re-read in onResume. DEVICE_SIX_INCH switches on
     * background scaling, text-size scaling and the zoom toggle.
     */
    private int mDevice = 0;
    private Typeface mItemText;
    /**
     * Base text size fed to getTextSize, which enlarges it only for six-inch devices.
     */
    private float mTextSize = 16;
    private StickyNoteParamsEntity stickyNoteParamsEntity;

    /**
     * Set in resetEdit to the text area height divided by one font line height; here it is only
     * logged.
     */
    private int MAX_LINES = 0;
    /**
     * Ratio of the scroll view's width to the six-inch printer width, set in loadBackgroundbg for
     * six-inch devices. It stays at 1 otherwise, and onResume resets it to 1 when the device
     * changes.
     */
    private float mCurrentScale = 1f;

    /**
     * Unscaled template background from assets. createPrintView rescales it to printer width.
     */
    private Bitmap mBackgroundBg;

    /**
     * left and top hold the text field's offset inside layoutBack in layout pixels, while right
     * and bottom hold margins rather than coordinates. createPrintView reads only left and top.
     */
    private Rect mRect = new Rect();

    /*** 处理键盘隐藏或显示的过程*/
    private KeyboardManager keyboardManager;

    /**
     * When true, the first afterTextChanged, triggered by resetEdit restoring the saved content,
     * leaves save disabled; the flag is then cleared so later typing enables save.
     */
    private boolean isEdit = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sticky_note_edit;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onShowKeyboard() {
        // Hides the print and zoom controls so the keyboard does not push them over the note.
        binding.layoutPrint.setVisibility(View.GONE);
        binding.layoutChangeEye.setVisibility(View.GONE);
    }

    @Override
    public void onHideKeyboard() {
        // Restores the controls after 100 ms; the zoom toggle reappears only on six-inch devices.
        new Handler().postDelayed(() -> {
            binding.layoutPrint.setVisibility(View.VISIBLE);
            binding.layoutChangeEye.setVisibility(mDevice == ConnectDeviceType.DEVICE_SIX_INCH ? View.VISIBLE : View.GONE);
        }, 100);
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public void initParam() {
        // Read before initData so loadBackgroundbg already knows which scaling to use.
        mDevice = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
    }

    @Override
    public void initData() {
        // Without an entity there is no background or margins to lay out, so the activity finishes
        // and returns before any use of null.
        stickyNoteParamsEntity = (StickyNoteParamsEntity) getIntent().getSerializableExtra("entity");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (stickyNoteParamsEntity == null) {
            Logger.e("-----sticky note is null------>");
            finish();
            return;
        }
        StatusBarUtil.setColor(this, 0xFFFFFF, 1);

        // Actual loading is posted to layoutScroll, so widths are measured by the time it runs.
        loadBackgroundbg();

        if (!TextUtils.isEmpty(stickyNoteParamsEntity.getTextType())) {
            // Font path comes from the entity. mItemText is also used by getFontHeight, so line
            // height matches the shown font.
            mItemText = Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), stickyNoteParamsEntity.getTextType());
            binding.intputText.setTypeface(mItemText);
            binding.intputText.requestFocus();
        }
        keyboardManager = new KeyboardManager();
        // Registers this activity for onShowKeyboard and onHideKeyboard; onDestroy removes it.
        keyboardManager.addKeyboardHeightListener(this, this);
    }

    /**
     * 获取编辑之后的内容的bitmap；
     *
     * @param listener
     */
    private void createPrintTextView(LoadImageListener listener) {
        // Empty text reports a null bitmap and rect, so createPrintView skips drawing text and
        // saves the bare background.
        if (TextUtils.isEmpty(binding.intputText.getText())) {
            listener.load(null, null);
            return;
        }
        Bitmap logo = null;
        // Renders the EditText at its on-screen pixel size. mRect supplies where it sits inside
        // layoutBack.
        logo = BitmapUtils.viewConversionBitmap(binding.intputText);
        listener.load(logo, mRect);
    }

    private interface LoadImageListener {
        void load(Bitmap bitmap, Rect rect);
    }

    // isSave 如果为true 保存图片、生成数据；
    // isSave 为false，预览
    private void createPrintView(boolean isSave, Runnable runnable) {
        // Clears focus and disables editing before the view is rasterized, so the caret and
        // further typing are not captured.
        binding.intputText.clearFocus();
        binding.intputText.setEnabled(false);
        showDialog("");
        createPrintTextView((bitmap, rect) -> new Thread(() -> {
            int width = binding.layoutBack.getWidth();
            int height = binding.layoutBack.getHeight();
            int printWidth = CommonUtils.getPrinterWidth();
            // Screen-to-printer ratio, e.g. a 768 px wide layoutBack with a 384 px printer gives
            // scale 2, so a text offset of 40 px lands at 20 px.
            float scale = width / (float) printWidth;
            // The print height keeps the view's aspect ratio: a 1824x2432 view at printer width 384
            // gives 512.
            float printHeight = printWidth / (width / (float) height);

            // Background is alpha-processed, scaled to printer width and the derived height, then
            // turned into a dot bitmap by the printer library.
            Bitmap templatesBitmap = Bitmap.createScaledBitmap(BitmapPicUtils.createAlph(mBackgroundBg), printWidth, (int) printHeight, true);
            templatesBitmap = BitmapJNIUtils.createPointBitmap(templatesBitmap);

            // White fill first, so transparent parts of the background come out white.
            Bitmap mBitmap = Bitmap.createBitmap(templatesBitmap.getWidth(), templatesBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(mBitmap);
            bitmapCanvas.drawColor(Color.WHITE);
            bitmapCanvas.drawBitmap(templatesBitmap, 0f, 0f, null);
            templatesBitmap.recycle();

            if (bitmap != null) {
                // Works on a mutable ARGB copy so the thresholding never touches the rendered view
                // bitmap.
                Bitmap copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap thresholdBitmap;

                // Two-inch devices shrink the text bitmap by scale before thresholding at 127.
                // Other devices threshold it at view size, while every device divides the offset
                // by scale.
                if (mDevice == ConnectDeviceType.DEVICE_TWO_INCH) {
                    Bitmap b = Bitmap.createScaledBitmap(copyBitmap, (int) (copyBitmap.getWidth() / scale), (int) (copyBitmap.getHeight() / scale), true);
                    thresholdBitmap = ImageOpencvChangeUtils.getThresholdWith127(b);
                } else {
                    thresholdBitmap = ImageOpencvChangeUtils.getThresholdWith127(copyBitmap);
                }
                bitmapCanvas.drawBitmap(thresholdBitmap, (rect.left / scale), (rect.top / scale), null);
                thresholdBitmap.recycle();
            }

            String path = FileUtils.createSaveDatabaseImagePath();
            // Only a successful write updates, saves or previews the entity and runs the
            // runnable. dismissDialog runs either way.
            boolean saved = FileUtils.writeImage(mBitmap, path, 100);
            if (saved) {
                // Stamps time, preview path, current theme and content; empty text is stored as an
                // empty string.
                stickyNoteParamsEntity.setTime(new Date());
                stickyNoteParamsEntity.setDevicePreview(path);
                int themeType = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
                stickyNoteParamsEntity.setThemeType(themeType);
                if (!TextUtils.isEmpty(binding.intputText.getText())) {
                    stickyNoteParamsEntity.setContent(binding.intputText.getText().toString());
                } else {
                    stickyNoteParamsEntity.setContent("");
                }
                if (isSave) {
                    // A note with id 0 or recordType 1 is inserted as a new row with id reset to
                    // 0, and the generated id is written back. Any other note is updated in place,
                    // and both paths set recordType to 0.
                    stickyNoteParamsEntity.setRotationType(0);
                    if (stickyNoteParamsEntity.getId() == 0 || stickyNoteParamsEntity.getRecordType() == 1) {
                        stickyNoteParamsEntity.setId(0);
                        stickyNoteParamsEntity.setRecordType(0);
                        long id = LocalDB.getInstance().getStickyNoteParamsDao().addStickyNoteParams(stickyNoteParamsEntity);
                        stickyNoteParamsEntity.setId((int) id);
                    } else {
                        stickyNoteParamsEntity.setRecordType(0);
                        LocalDB.getInstance().getStickyNoteParamsDao().updateStickyNoteParams(stickyNoteParamsEntity);
                    }
                } else {
                    // Preview passes the image path and the whole entity to the preview fragment.
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_PATH", path);
                    bundle.putSerializable("KEY_ENTITY_ID", stickyNoteParamsEntity);
                    startPreviewActivity(TemplatesPrintPreviewFragment.class.getCanonicalName(), bundle);
                }
            }
            mBitmap.recycle();

            // The runnable runs on this worker thread, not the UI thread.
            if (runnable != null && saved) {
                runnable.run();
            }
            dismissDialog();
        }).start());
        // Runs right after the thread starts, not after the save finishes, so the field is
        // editable again while the image is still being written.
        binding.intputText.setEnabled(true);
    }


    /**
     * Returns one line height in pixels: the font's ascent-to-descent span rounded up plus 4 dp.
     * For example, a span of 37.3 px at density 2 gives 38 + 8 = 46.
     */
    public int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        if (mItemText != null) {
            paint.setTypeface(mItemText);
        }
        paint.setTextSize(DensityUtils.sp2px(ixvodorApplication, fontSize));
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (Math.ceil(fm.descent - fm.ascent) + DensityUtils.dip2px(ixvodorApplication, 4)); // ceil Returns the smallest (closest to negative infinity) double value that is not less than the argument and is equal to a mathematical integer.
    }


    /**
     * Six-inch devices return mTextSize times the density-based edit scale; every other device
     * returns mTextSize as is.
     */
    public float getTextSize(float scale) {
        if (mDevice == ConnectDeviceType.DEVICE_SIX_INCH) {
            return mTextSize * DensityUtils.getTextSizeEditScale(ixvodorApplication);
        } else {
            return mTextSize;
        }
    }

    @Override
    public void initViewObservable() {
        // Save starts disabled and is disabled again after each save click, so onBackPressed only
        // prompts when text changed since then.
        binding.textSave.setEnabled(false);
        binding.textSave.setOnClickListener(v -> {
            if (!binding.textSave.isEnabled()) return;
            createPrintView(true, null);
            binding.textSave.setEnabled(false);
        });
        binding.imageLeft.setOnClickListener(v -> onBackPressed());

        binding.intputText.addTextChangedListener(new TextWatcher() {
            String before = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int lineCount = binding.intputText.getLineCount();
                // Sum of all laid-out line heights plus vertical padding. When it exceeds the view
                // height, one character is removed: the one before a collapsed caret inside the
                // text, otherwise the last one. Each edit re-enters this method, so trimming repeats
                // until the text fits.
                int total = binding.intputText.getLayout().getLineTop(binding.intputText.getLineCount()) + (binding.intputText.getCompoundPaddingTop() + binding.intputText.getCompoundPaddingBottom());
                if (total > binding.intputText.getHeight()) {
                    String textString = binding.intputText.getText().toString();
                    int position = binding.intputText.getSelectionStart();
                    String text = "";
                    // Deletes before the caret only for a collapsed caret with text on both sides.
                    // With "abcd" and the caret at 2, 'b' goes, giving "acd". A caret at the start
                    // or end, or a range selection, drops the last character and moves the caret
                    // to the end.
                    if (position == binding.intputText.getSelectionEnd() && position < textString.length() && position >= 1) {
                        String textBefore = textString.substring(0, position - 1);
                        String textAfter = textString.substring(position);
                        text = textBefore + textAfter;
                        binding.intputText.getText().delete(position - 1, position);
                    } else {
                        text = textString.substring(0, s.length() - 1);
                        binding.intputText.setText(text);
                        binding.intputText.setSelection(binding.intputText.getText().length());
                    }
                    Logger.e("--------------------total = " + total);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change enables save unless isEdit is still set from the intent.
                binding.textSave.setEnabled(!isEdit);
                isEdit = false;
            }
        });

        // Printing needs a connected device and goes through the same rendering path with isSave
        // false.
        binding.layoutPrint.setOnClickListener(v -> {
            if (!isDeviceConnect()) {
                return;
            }
            createPrintView(false, null);
        });

        // The checkbox switches between the zoomed and the unzoomed view.
        binding.checkViewSize.setOnCheckedChangeListener((buttonView, isChecked) -> reloadView(isChecked));

        // Disables save again 100 ms after setup, undoing an enable caused by text set within that
        // window.
        new Handler().postDelayed(() -> binding.textSave.setEnabled(false), 100);
    }

    @Override
    public void onBackPressed() {
        // An enabled save button means unsaved changes. Cancel finishes without saving, and
        // confirm saves and finishes only if the image write succeeded.
        if (binding.textSave.isEnabled()) {
            KeyboardManager.hideSoftKeyBoard(this);
            new AppDialogBuilder(this).setContent(R.string.dialog_save_sticky_content).setCancelOutOutSide(false).setShowCloseImage(true)
                    .setRightString(R.string.dialog_confirm).setLeftString(R.string.dialog_cancel).isShowTitle(false)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            createPrintView(true, () -> finish()); // 保存之后仍然后有垃圾图片没有清除掉；
                        }
                    }).build().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initData can finish before creating the manager, so it may still be null here.
        if (keyboardManager != null) {
            keyboardManager.removeKeyboardHeightListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardManager.hideSoftKeyBoard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The device may change while another screen is open. The scale is reset and the
        // background reloaded, which in turn reruns resetEdit for the new sizes.
        int device = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        if (mDevice != device) {
            mDevice = device;
            mCurrentScale = 1;
            loadBackgroundbg();
        }
        if (mDevice == ConnectDeviceType.DEVICE_SIX_INCH) {
            binding.layoutChangeEye.setVisibility(View.VISIBLE);
        } else {
            binding.layoutChangeEye.setVisibility(View.GONE);
        }
    }

    private void reloadView(boolean isChecked) {
        // Pivot at the top-left so scaling grows right and down from the origin.
        binding.layoutBack.setPivotX(0);
        binding.layoutBack.setPivotY(0);
        binding.layoutBack.setScaleX(isChecked ? mCurrentScale : 1f);
        binding.layoutBack.setScaleY(isChecked ? mCurrentScale : 1f);

        // Unzoomed uses orientation 3 and zoomed uses 0; a zoomed note taller than the scroll view
        // uses 2 instead.
        binding.layoutScroll.setScrollOrientation(isChecked ? 0 : 3);

        if (binding.layoutBack.getHeight() * mCurrentScale > binding.layoutScroll.getHeight()
                && isChecked) {
            binding.layoutScroll.setScrollOrientation(2);
        }
    }

    private void resetEdit() {

        // Both calls use the same size, so the font height and the text field's actual size agree.
        int textSize = getFontHeight(getTextSize(mDevice == ConnectDeviceType.DEVICE_SIX_INCH ? mCurrentScale : 1));
        binding.intputText.setTextSize(getTextSize(mDevice == ConnectDeviceType.DEVICE_SIX_INCH ? mCurrentScale : 1));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.intputText.getLayoutParams();
        // Margins in dp are converted to pixels and divided by mCurrentScale because reloadView
        // later scales layoutBack by it. With 20 dp at density 2 and scale 2, the layout margin is
        // 20 px and it shows as 40 px.
        int raw_left = (int) (DensityUtils.dip2px(ixvodorApplication, stickyNoteParamsEntity.getLeftMargin()) / mCurrentScale);
        int raw_right = (int) (DensityUtils.dip2px(ixvodorApplication, stickyNoteParamsEntity.getRightMargin()) / mCurrentScale);
        int raw_top = (int) (DensityUtils.dip2px(ixvodorApplication, stickyNoteParamsEntity.getTopMargin()) / mCurrentScale);
        int raw_bottom = (int) (DensityUtils.dip2px(ixvodorApplication, stickyNoteParamsEntity.getBottomMargin()) / mCurrentScale);
        layoutParams.leftMargin = raw_left;
        layoutParams.rightMargin = raw_right;
        layoutParams.topMargin = raw_top;
        layoutParams.bottomMargin = raw_bottom;
        // The text field fills layoutBack minus the margins, which is why resetEdit must run after
        // layoutBack is sized.
        layoutParams.width = binding.layoutBack.getWidth() - raw_left - raw_right;
        int mHeight = binding.layoutBack.getHeight() - raw_top - raw_bottom;
        int lineHeight = binding.intputText.getLineHeight();

        MAX_LINES = mHeight / textSize;
        layoutParams.height = mHeight;

        // Kept for createPrintView to place the rendered text.
        mRect.left = layoutParams.leftMargin;
        mRect.top = layoutParams.topMargin;
        mRect.right = layoutParams.rightMargin;
        mRect.bottom = layoutParams.bottomMargin;

        binding.intputText.setLayoutParams(layoutParams);
        // Posted so the new layout params apply before text is set. The selection is posted again
        // so the caret moves after the new text is laid out.
        binding.intputText.post(() -> {
            Logger.e("---->lineHeight = %s -----lineCount =  %s", lineHeight, MAX_LINES);
            if (!TextUtils.isEmpty(stickyNoteParamsEntity.getContent())) {
                binding.intputText.setText(stickyNoteParamsEntity.getContent());
                binding.intputText.post(() -> binding.intputText.setSelection(binding.intputText.length()));
            }
            binding.intputText.requestFocus();
            KeyboardManager.showSoftKeyBoard(this, binding.intputText);
            // Six-inch devices open zoomed to fit the screen.
            reloadView(mDevice == ConnectDeviceType.DEVICE_SIX_INCH);
        });
    }

    private void loadBackgroundbg() {
        binding.layoutScroll.post(() -> {
            try {
                // Asset path is built from the entity's template name and inner background file.
                mBackgroundBg = BitmapUtils.getBitmapFromAssets("templates/sticky/" + stickyNoteParamsEntity.getName() + "/" + stickyNoteParamsEntity.getInnerBg());
                Bitmap copyBg = mBackgroundBg.copy(Bitmap.Config.ARGB_8888, true);

                int w = binding.layoutScroll.getWidth();

                if (mDevice == ConnectDeviceType.DEVICE_SIX_INCH) {
                    // On six-inch devices the background is laid out at the printer's six-inch
                    // pixel width, and mCurrentScale records the factor that fits it back to the
                    // screen. Other devices use the scroll view width directly.
                    mCurrentScale = w / (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH;
                    w = PrinterConstant.PRINTER_SIX_INCH_WIDTH;
                }

                // Height keeps the asset's aspect ratio, e.g. a 600x800 asset at width 1080 gives
                // 1440.
                int h = (int) (w / ((float) mBackgroundBg.getWidth() / mBackgroundBg.getHeight()));

                Bitmap bitmap = Bitmap.createScaledBitmap(copyBg, w, h, true);
                binding.layoutBack.setBackground(new BitmapDrawable(getResources(), bitmap));

                Logger.e("loadBackgroundbg------->width = %s -----height = %s", bitmap.getWidth(), bitmap.getHeight());

                // layoutBack takes exactly the scaled bitmap's size, which createPrintView later
                // reads to derive the print height.
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.layoutBack.getLayoutParams();
                layoutParams1.width = bitmap.getWidth();
                layoutParams1.height = bitmap.getHeight();
                binding.layoutBack.setLayoutParams(layoutParams1);

                //定位 初始化
                binding.layoutBack.post(() -> resetEdit());

            } catch (Exception e) {
                // A failed load, such as a missing asset, only prints the stack trace: layoutBack
                // keeps no background and resetEdit never runs.
                e.printStackTrace();
            }
        });
    }
}
