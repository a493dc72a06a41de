/*
 * Lets the user edit text produced by OCR, compare it against the source photo, and send it to
 * print preview, the label editor or the clipboard. initData joins the OCRBean words from the
 * intent and decodes the image file. It then waits on nested post calls, so widths, text size and
 * edit-box height are computed only after layout. The cached device type (mCurrentDevice),
 * viewScale, mInitEditWidth and initEditextHeight are shared by changeTextSize,
 * getDefaultTextSize, changeEditHeight and doPrint. Keyboard callbacks, the text watcher and
 * onResume keep the edit box at least as tall as its text, and the connect callbacks re-run the
 * sizing when the device type changes.
 */
package cn.milalia.jj_print.ui.ocr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.bean.OCRBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.ui.device.DeviceInfoActivity;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.labelEditor.LabelEditorActivity;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.OCRPrintPreviewFragment;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.anim.AnimUtils;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;
import cn.milalia.jj_print.widget.NoScrollEditText;
import cn.milalia.jj_print.widget.SawtoothView;
import cn.milalia.jj_print.widget.ShadowLayout;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.ixvodor.rotation_view.HVScrollView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import zhy.com.highlight.HighLight;
import com.orhanobut.logger.Logger;
import com.jaeger.library.StatusBarUtil;
import cn.company.lib.base.AppManager;
import cn.milalia.jj_print.widget.RelativeGuide;
import cn.company.lib.utils.ToastUtils;
import zhy.com.highlight.shape.RectLightShape;

public class OCREditActivity extends BaseAppActivity implements KeyboardListener, TextWatcher, DeviceConnectInfoTextView.IConnectListener {
    @BindView(R.id.layout_keyboard)
    View layoutKeyboard;
    @BindView(R.id.edit_image)
    ImageView editImage;
    @BindView(R.id.layout_top_parent)
    LinearLayout layoutTopParent;
    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.text_right)
    DeviceConnectInfoTextView textRight;
    @BindView(R.id.edit_content)
    NoScrollEditText editContent;
    @BindView(R.id.check_char)
    CheckBox checkChar;
    @BindView(R.id.button_print)
    RelativeLayout buttonPrint;
    @BindView(R.id.text_hide_image)
    RelativeLayout textHideImage;
    @BindView(R.id.layout_edit_parent)
    FrameLayout layoutEditParent;
    @BindView(R.id.layout_image_content)
    RelativeLayout layoutImageContent;
    @BindView(R.id.layout_base_scroll)
    LinearLayout layoutBaseScroll;
    @BindView(R.id.layout_bottom)
    ShadowLayout layoutBottom;
    @BindView(R.id.layout_copy)
    LinearLayout layoutCopy;
    @BindView(R.id.layout_insert)
    LinearLayout layoutInsert;
    @BindView(R.id.text_rotation)
    TextView textRotation;
    @BindView(R.id.text_print_image)
    TextView textPrintImage;
    @BindView(R.id.check_view_size)
    CheckBox checkViewSize;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.layout_top_frame)
    FrameLayout layoutTopFrame;
    @BindView(R.id.layout_sawtooth)
    SawtoothView layoutSawtooth;
    @BindView(R.id.layout_top_scroll)
    HVScrollView layoutTopScroll;
    /**
     * Reports keyboard show/hide to onShowKeyboard and onHideKeyboard, and supplies the keyboard
     * height that onShowKeyboard adds to the edit box.
     */
    private KeyboardManager keyboardManager;
    /**
     * Copy of the photo scaled to the editor width; its height is the upper bound for the image
     * panel in every place that sizes that panel.
     */
    private Bitmap bitmap;
    /**
     * Unscaled decoded photo; rotation is applied to this one so that each turn starts from full
     * resolution rather than from the scaled copy.
     */
    private Bitmap originalBitmap;
    /**
     * Height of layoutTopParent after its first layout and the minimum edit-box height; it stays 0
     * until then, and changeEditHeight does nothing while it is 0.
     */
    private int initEditextHeight;
    /**
     * Device type last read from CacheUtils; the connect callbacks compare against it to decide
     * whether the text must be re-laid out.
     */
    private int mCurrentDevice=0;
    private float defaultTextSize = 20;
    /**
     * Set by changeTextSize and multiplied into the six-inch font size by getDefaultTextSize;
     * doPrint divides it out again.
     */
    private float viewScale=1.0f;
    /**
     * Scroll view width minus 20dp, set in the first post of initData; it is 0 before that, so
     * changeTextSize must not run earlier.
     */
    private int mInitEditWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocredit);
        ButterKnife.bind(this);
        initData();
        StatusBarUtil.setColor(this, 0xFFFFFF, 1);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        ButterKnife.bind(this);

        // Registers this activity so that connected and disConnect below are called on device
        // changes.
        textRight.setiConnectListener(this);
        textRight.setOnClickListener(view -> {
            // With no live connection, no device object and both cached device entries empty, the
            // tap leads to device search; otherwise it logs whether a device is connected and
            // opens device info.
            if (!ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() == null && TextUtils.isEmpty(CacheUtils.BLUE_DEVICE.getValue(ixvodorApplication)) && TextUtils.isEmpty(CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication))) {
                UMengEvent.onEvent("ANDROID_OCR_EDIT_UNCONNECTED", "文字识别");
                startActivity(new Intent(this, DeviceSearchActivity.class));
            } else {
                if (ixvodorApplication.isDeviceConnect()) {
                    UMengEvent.onEvent("ANDROID_OCR_EDIT_CONNECTED", "文字识别");
                } else {
                    UMengEvent.onEvent("ANDROID_OCR_EDIT_DISCONNECTED", "文字识别");
                }
                startActivity(new Intent(this, DeviceInfoActivity.class));
            }
        });
        keyboardManager = new KeyboardManager();
        // The activity itself is the listener for keyboard height changes.
        keyboardManager.addKeyboardHeightListener(this, this);


        Intent intent = getIntent();
        if (intent != null) {
            // The caller must supply an "ocrlist" extra; the loop below reads its size directly.
            ArrayList<OCRBean> ocrBeans = (ArrayList<OCRBean>) intent.getSerializableExtra("ocrlist");

            // Each word goes on its own line with no trailing newline, so ["ab","cd"] becomes
            // "ab\ncd".
            StringBuilder text = new StringBuilder("");
            for (int j = 0; j < ocrBeans.size(); j++) {
                text.append(ocrBeans.get(j).getWord());
                if (j != ocrBeans.size() - 1) {
                    text.append("\n");
                }
            }

            bitmap = BitmapFactory.decodeFile(intent.getStringExtra("path"));
            // Both fields share the decoded bitmap until the layout post below replaces bitmap
            // with a scaled copy.
            originalBitmap = bitmap;
            mCurrentDevice = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);

            if(mCurrentDevice==ConnectDeviceType.DEVICE_TWO_INCH){
                checkViewSize.setVisibility(View.GONE);

            }else{
                checkViewSize.setVisibility(View.VISIBLE);

            }
            // The watcher is added before the text is set, so the later setText already drives
            // changeEditHeight through afterTextChanged.
            editContent.addTextChangedListener(this);
            editContent.clearFocus();
            // Waits for the first layout so layoutTopScroll has a width. changeTextSize then sets
            // widths and font size. The inner post gives editContent's paint the attributes of a
            // fresh anti-aliased paint at the new size before the text goes in. The last post
            // hides the keyboard and scrolls to the bottom.
            editContent.post(() -> {
                mInitEditWidth = (int) (layoutTopScroll.getWidth() - DensityUtils.dip2px(ixvodorApplication, 20));
                Logger.e("------init-------->");
                changeTextSize();
                editContent.post(() -> {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setTextSize(editContent.getTextSize());
                    editContent.getPaint().set(paint);

                    editContent.setText(text.toString());
                    editContent.clearFocus();
                    editContent.post(() -> {
                        KeyboardManager.hideSoftKeyBoard(this);
                        layoutTopScroll.fullScrollVertically(View.FOCUS_DOWN);
                    });
                });
            });

            // Runs after the parent is laid out: the photo is scaled to the parent width minus
            // 20dp, keeping its aspect ratio (1000x500 at width 680 gives 680x340). The parent
            // height becomes the minimum edit height.
            layoutTopParent.post(() -> {
                int editWidth = (int) (layoutTopParent.getWidth() - DensityUtils.dip2px(ixvodorApplication, 20));
                initEditextHeight = layoutTopParent.getHeight();
                bitmap = Bitmap.createScaledBitmap(bitmap, editWidth, (int) (editWidth / ((float) bitmap.getWidth() / bitmap.getHeight())), true);
                editImage.setImageBitmap(bitmap);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutImageContent.getLayoutParams();
                // The panel takes half the parent or the photo plus 20dp, whichever is smaller;
                // weight 0 makes this fixed height apply, and the panel starts hidden until the
                // user checks.
                layoutParams.height = (int) Math.min(layoutTopParent.getHeight() / 2, bitmap.getHeight() + DensityUtils.dip2px(ixvodorApplication, 20));
                layoutParams.weight = 0;

                layoutImageContent.setLayoutParams(layoutParams);
                layoutImageContent.setVisibility(View.GONE);
            });
            // Switching between fit-to-width and the full 1824 px layout recomputes widths and
            // font size.
            checkViewSize.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Logger.e("------check change-------->");
                changeTextSize();
            });

            // Shows the one-time guide if a six-inch device is already the cached type.
            startGuide();
        }
    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @OnClick({R.id.button_print, R.id.layout_copy, R.id.image_left, R.id.layout_check, R.id.layout_insert, R.id.text_hide_image, R.id.text_rotation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_print:
                // Without a connection the tap does nothing here.
                if(isDeviceConnect()) {
                    doPrint();
                }
                break;
            case R.id.layout_check:
                UMengEvent.onEvent("ANDROID_OCR_EDIT", "校对");
                // checkChar mirrors whether the photo panel is open, so its state selects hide or
                // show and is then flipped.
                if (checkChar.isChecked()) {
                    hideImage();
                    checkChar.setChecked(false);
                } else {
                    showImage();
                    checkChar.setChecked(true);
                }
                break;
            case R.id.layout_copy:
                UMengEvent.onEvent("ANDROID_OCR_EDIT", "复制");
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", editContent.getText()));
                ToastUtils.showShortSafe(R.string.tip_copy_success);

                // After copying, all text is selected with focus but the keyboard is closed again,
                // so the user sees what was copied.
                editContent.requestFocus();
                editContent.setSelection(0, editContent.length());
                KeyboardManager.hideSoftKeyBoard(this);
                break;
            case R.id.image_left:
                finish();
                break;
            case R.id.layout_insert:
                // Empty text returns before the analytics event, so nothing is logged or opened.
                if (TextUtils.isEmpty(editContent.getText()))
                    return;
                UMengEvent.onEvent("ANDROID_OCR_EDIT", "插入纸条");
                insertPaper();
                break;
            case R.id.text_hide_image:
                hideImage();
                checkChar.setChecked(false);
                break;
            case R.id.text_rotation:
                // Each tap turns the decoded, unscaled bitmap 90 degrees. Width and height
                // swap, so it is rescaled to the editor width. Example: 1000x500 becomes 500x1000,
                // then 680x1360.
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                int width = (int) (layoutTopParent.getWidth() - DensityUtils.dip2px(ixvodorApplication, 20));
                bitmap = Bitmap.createScaledBitmap(originalBitmap, width, (int) (width / ((float) originalBitmap.getWidth() / originalBitmap.getHeight())), true);
                editImage.setImageBitmap(bitmap);

                // Same panel-height rule as initData, recomputed because the rotated photo has a
                // different height.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutImageContent.getLayoutParams();
                layoutParams.height = (int) Math.min(layoutTopParent.getHeight() / 2, bitmap.getHeight() + DensityUtils.dip2px(ixvodorApplication, 20));
                layoutParams.weight = 0;
                layoutImageContent.setLayoutParams(layoutParams);
                break;
        }
    }

    /**
     * Renders the edited text into the hidden textPrintImage view, snapshots it to a bitmap,
     * writes it to a temp file and opens print preview with the OCR fragment and that path in a
     * bundle.
     */
    private void doPrint() {
        // INVISIBLE keeps the view in layout, unlike GONE, so it gets a size before the snapshot.
        textPrintImage.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textPrintImage.getLayoutParams();
        // Six-inch devices print at a fixed width of 1824 px; others reuse the on-screen edit
        // width.
        if(mCurrentDevice==ConnectDeviceType.DEVICE_SIX_INCH){
            layoutParams.width = 1824;
        }else{
            layoutParams.width = editContent.getWidth();
        }
        textPrintImage.setLayoutParams(layoutParams);

        float size = getDefaultTextSize();
        // Dividing by viewScale undoes the screen scaling in getDefaultTextSize. Six-inch gives
        // 20*0.75 = 15, times the edit scale rate; with rate 1.5 the print size is 22.5. Unchecked
        // six-inch also gets 15*viewScale = 15*rate, and other devices get 16.
        if(mCurrentDevice==ConnectDeviceType.DEVICE_SIX_INCH&&checkViewSize.isChecked()){
            float rate = DensityUtils.getTextSizeEditScale(ixvodorApplication);
             size = getDefaultTextSize()/viewScale;
            textPrintImage.setTextSize(size*rate);
        }else{
            textPrintImage.setTextSize(size);
        }


        // Gives the print view's paint the attributes of a fresh anti-aliased paint at its new
        // size, matching what the editor does.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textPrintImage.getTextSize());
        textPrintImage.getPaint().set(paint);
        textPrintImage.setText(editContent.getText());
        // Posted so the snapshot sees the new width, size and text. If the image write fails, no
        // preview opens; in both cases the view ends up GONE.
        textPrintImage.post(() -> {
            Bitmap bitmap = BitmapUtils.viewConversionBitmap(textPrintImage);

            String path = FileUtils.createTempPath();
            if (FileUtils.writeImage(bitmap, path, 100)) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_PATH", path);

                Intent intent = new Intent(this, AppPrintPreviewActivity.class);
                intent.putExtra("fragment", OCRPrintPreviewFragment.class.getCanonicalName());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
            textPrintImage.setVisibility(View.GONE);
        });

    }

    private void insertPaper() {
        // The cached theme picks which home activity class is passed to finishOtherActivity before
        // the label editor opens with the text as "content".
        if(CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication).intValue() == ThemeTypeConstant.THEME_STUDY ){
            AppManager.getAppManager().finishOtherActivity(HomeActivity.class);
        }else{
            AppManager.getAppManager().finishOtherActivity(GapHomeActivity.class);
        }
        Intent intent = new Intent(this, LabelEditorActivity.class);
        intent.putExtra("content", editContent.getText().toString());
        startActivity(intent);

    }

    private void hideImage() {
        // The panel collapses over 300 ms while the hide button goes away after 250 ms; the bottom
        // bar gets a 5dp shadow, which showImage sets back to 0.
        textHideImage.postDelayed(() -> textHideImage.setVisibility(View.GONE), 250);
        layoutBottom.setShadowRadius(DensityUtils.dip2px(ixvodorApplication, 5));
        AnimUtils.getInstance().changeViewHeight(layoutImageContent, layoutImageContent.getHeight(), 0, 300);
    }

    private void showImage() {
        textHideImage.setVisibility(View.VISIBLE);
        layoutBottom.setShadowRadius(0);
        Logger.i("-------showImage---------->%s", layoutImageContent.getHeight());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutImageContent.getLayoutParams();
        // The height is forced to 0 first so the 300 ms animation grows from collapsed to the
        // usual min(half parent, photo height + 20dp).
        layoutParams.height = 0;
        layoutParams.weight = 0;
        layoutImageContent.setLayoutParams(layoutParams);

        AnimUtils.getInstance().changeViewHeight(layoutImageContent, 0, (int) Math.min(layoutTopParent.getHeight() / 2, bitmap.getHeight() + DensityUtils.dip2px(ixvodorApplication, 20)), 300);
    }

    @Override
    public void onHideKeyboard() {
        Logger.i("-------------onHideKeyboard------------->%s", layoutTopParent.getHeight());
        layoutBottom.setVisibility(View.VISIBLE);
        editContent.clearFocus();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editContent.getLayoutParams();
        // The edit box is never shorter than the initial parent height: with an initial 900 and
        // text 400 high it stays 900; with text 1200 high it becomes 1200.
        layoutParams.height = Math.max(initEditextHeight, getEditTextContentHeight());
        Logger.i("--------onHideKeyboard---------->height = %s", layoutParams.height);
        editContent.setLayoutParams(layoutParams);


        // The open photo panel is resized with the normal rule, because onShowKeyboard used a
        // larger bound.
        if (layoutImageContent.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams imageContentParams = (LinearLayout.LayoutParams) layoutImageContent.getLayoutParams();
            imageContentParams.height = (int) Math.min(layoutTopParent.getHeight() / 2, bitmap.getHeight() + DensityUtils.dip2px(ixvodorApplication, 20));
            imageContentParams.weight = 0;
            layoutImageContent.setLayoutParams(imageContentParams);
        }
    }

    @Override
    public void onShowKeyboard() {
        // The bottom bar is hidden while typing.
        layoutBottom.setVisibility(View.GONE);
        Logger.i("-------------onShowKeyboard------------->%s", layoutTopParent.getHeight());
        if (layoutImageContent.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutImageContent.getLayoutParams();
            // While the keyboard is up the half-height bound also counts the virtual navigation
            // bar height.
            layoutParams.height = (int) Math.min((layoutTopParent.getHeight() + getVirtualBarHeight(this)) / 2, bitmap.getHeight() + DensityUtils.dip2px(ixvodorApplication, 20));
            layoutParams.weight = 0;
            layoutImageContent.setLayoutParams(layoutParams);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editContent.getLayoutParams();
        // Adding the keyboard height makes the box taller than its text, leaving room for the last
        // lines to scroll above the keyboard.
        layoutParams.height = getEditTextContentHeight() + keyboardManager.getKeyboardHeight();
        editContent.setLayoutParams(layoutParams);
    }

    /**
     * Set in onPause and read in onResume so the height fix runs only on a return from pause, not
     * on the first resume.
     */
    private boolean isPause = false;

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("------onResume-------->%s", getEditTextContentHeight());
        // A content height of 0 after returning means the lines were not measured yet (or the text
        // is empty), so the height is redone after the next layout.
        if (getEditTextContentHeight() == 0 && isPause) {
            editContent.post(() -> {
                changeEditHeight();
            });
        }
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e("---------onPause---------->");
        isPause = true;
        editContent.clearFocus();
        KeyboardManager.hideSoftKeyBoard(this);
    }

    /**
     * Sets the edit height to max(initEditextHeight, content height) after a post, so line bounds
     * reflect the latest text layout; it is skipped until the parent layout post has stored a
     * height.
     */
    private void changeEditHeight() {
        if (initEditextHeight == 0)
            return;
        Logger.e("----->changeEditHeight");
        editContent.post(() -> {
            Logger.e("----->changeEditHeight---%d", getEditTextContentHeight());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editContent.getLayoutParams();
            layoutParams.height = Math.max(initEditextHeight, getEditTextContentHeight());
            editContent.setLayoutParams(layoutParams);
        });
    }

    /**
     * Chooses one of three layouts. Two-inch uses scroll orientation 2, viewScale 1 and the screen
     * width. Other devices with the box checked fit 1824 px into mInitEditWidth: width 1000 and
     * scale 1.5 give viewScale 1000/1824*1.5 ≈ 0.82. Unchecked uses orientation 3, width 1824 and
     * viewScale equal to the scale. The sawtooth view matches the edit width, and the font size
     * and height follow.
     */
    private void changeTextSize() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editContent.getLayoutParams();
        FrameLayout.LayoutParams sawtoothParams = (FrameLayout.LayoutParams) layoutSawtooth.getLayoutParams();
        if(mCurrentDevice==ConnectDeviceType.DEVICE_TWO_INCH){
            checkViewSize.setVisibility(View.GONE);

            layoutTopScroll.setScrollOrientation(2);
            viewScale = 1;
            layoutParams.width = mInitEditWidth;
            sawtoothParams.width = layoutTopScroll.getWidth();

        }else{
            checkViewSize.setVisibility(View.VISIBLE);
            float scale_1 = DensityUtils.getTextSizeEditScale(ixvodorApplication);
            if(checkViewSize.isChecked()){
                layoutTopScroll.setScrollOrientation(2);
                viewScale = mInitEditWidth/1824f*scale_1;
                layoutParams.width = mInitEditWidth;
                sawtoothParams.width = layoutTopScroll.getWidth();
            }else{
                layoutTopScroll.setScrollOrientation(3);
                viewScale = scale_1*1.0F;
                layoutParams.width = 1824;
                sawtoothParams.width = 1824;
            }
        }

        Logger.e("--------changeTextSize--------->%s", getDefaultTextSize());
        Logger.e("--------width--------->%s", layoutParams.width);

        sawtoothParams.height = layoutTopScroll.getHeight();

        layoutSawtooth.setLayoutParams(sawtoothParams);
        editContent.setLayoutParams(layoutParams);
        // The font size depends on the viewScale set above, so it must come after the branch.
        editContent.setTextSize(getDefaultTextSize());
        editContent.post(() -> changeEditHeight());
    }

    /**
     * Adds the bounds of every laid-out line plus top and bottom padding: 3 lines of 50 with 10
     * padding each give 170. Empty text or a zero sum gives 0, so callers fall back to
     * initEditextHeight through max.
     */
    private int getEditTextContentHeight() {
        if (TextUtils.isEmpty(editContent.getText()))
            return 0;
        int height = 0;
        for (int i = 0; i < editContent.getLineCount(); i++) {
            Rect tempRect = new Rect();
            editContent.getLineBounds(i, tempRect);
            height += tempRect.height();
        }

        if (height == 0) {
            return 0;
        }
        Logger.i("---------getEditTextContentHeight-------->%s", height);
        return height + editContent.getPaddingTop() + editContent.getPaddingBottom();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the pre-edit text so afterTextChanged can skip changes that leave the content
        // equal.
        beforeChange = s.toString();

    }

    private String beforeChange;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // A setText with identical content triggers no resize; any other change resizes after
            // the next layout, and exceptions are only printed.
            if (s.toString().equals(beforeChange)) {
                return;
            }
            editContent.post(() -> {
                changeEditHeight();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connecting() {

    }

    @Override
    public void connected(MyBluetoothDevice bluetoothDevice) {
        // The type is re-read from the cache, and the layout is redone only when it differs from
        // the one in use.
        int lastDeviceType = mCurrentDevice;
        mCurrentDevice = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        Logger.e("------connect-------->");
        if(lastDeviceType != mCurrentDevice){
            changeTextSize();
        }
        // The guide check runs on every connect, because the newly connected device may be
        // six-inch.
        startGuide();
    }

    @Override
    public void disConnect() {
        int lastDeviceType = mCurrentDevice;
        // Same type comparison as connected, but without the guide.
        mCurrentDevice = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        Logger.e("------break-------->");
        if(lastDeviceType != mCurrentDevice){
            changeTextSize();
        }
    }

    @Override
    public void clearDevice() {

    }

    /**
     * Reads the device type from the cache rather than mCurrentDevice. Six-inch gives
     * 20*0.75*viewScale (about 12.3 at viewScale 0.82), while any other type gives 20*0.8 = 16, in
     * the units setTextSize(float) takes.
     */
    public float getDefaultTextSize() {
        float fontSize = defaultTextSize;
        if(CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication)==ConnectDeviceType.DEVICE_SIX_INCH){
             fontSize = defaultTextSize*0.75f *viewScale;
        }else{
             fontSize = defaultTextSize*0.8f;
        }
        return fontSize;
    }

    /**
     * Returns 0 unless DensityUtils reports an all-screen device. Otherwise it calls
     * getRealMetrics by reflection and subtracts getHeight(), so 2340 real and 2210 usable give
     * 130. If the reflective call fails, it prints the trace and returns 0.
     */
    public int getVirtualBarHeight(Context context) {
        if(!DensityUtils.isAllScreenDevice(ixvodorApplication)){
            return 0;
        }
        int vh = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            // Real screen metrics include the navigation bar, getHeight() does not
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            Logger.e("------getVirtualBarHeight-------------------->" + dm.heightPixels + "-------------->" + display.getHeight());
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * The guide overlay currently built; startGuide removes an earlier one first so that repeated
     * connects do not stack overlays.
     */
    private HighLight mHighLight;

    /**
     * Shows the guide only for six-inch devices while FLAG_FIRST_IN_OCR_SIX is false. Once layout
     * is ready it highlights checkViewSize with a tip offset by -300 and 500 times the size scale.
     * Tapping the tip's OK image removes the overlay and stores the flag as true, so later calls
     * skip it.
     */
    private void startGuide() {
        int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        boolean isShow = CacheUtils.FLAG_FIRST_IN_OCR_SIX.getValue(ixvodorApplication);
        if (deviceType == ConnectDeviceType.DEVICE_SIX_INCH && !isShow) {
            if (mHighLight != null) {
                mHighLight.remove();
            }
            mHighLight = new HighLight(this).autoRemove(false).intercept(true)
                    .enableNext()
                    .setOnLayoutCallback(() -> {
                        mHighLight.addHighLight(checkViewSize, R.layout.layout_paper_search_meng, new RelativeGuide((int) (-300*DensityUtils.getSizeScale(ixvodorApplication)),(int) (500*DensityUtils.getSizeScale(ixvodorApplication)) ), new RectLightShape(-20,-20));
                        mHighLight.show();

                    })
                    .setOnNextCallback((hightLightView, targetView, tipView) -> {
                        ImageView image_ok = tipView.findViewById(R.id.image_ok);
                        image_ok.setOnClickListener(view12 -> {
                            mHighLight.remove();
                            CacheUtils.FLAG_FIRST_IN_OCR_SIX.putValue(true, ixvodorApplication);
                        });

                    });

        }
    }
}
