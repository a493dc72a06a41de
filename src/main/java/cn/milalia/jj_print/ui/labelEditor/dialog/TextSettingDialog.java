/*
 * Builds a panel, as a LinearLayout, for editing one text element, which is either a RotationView
 * or an EditText. Its tabs cover text content, size and typeface, and bold/italic/underline,
 * alignment and line spacing. openDialogView copies the target's current size, font, styles,
 * alignment and line spacing into the controls while isInitView is true, so the listeners stay
 * silent, and then shows the panel; closeDialogView releases the target, resets state and hides
 * it. User changes flow from the shared RadioGroup, CheckBox, seek bar and text listeners either
 * into the WMToolItem style tools or out to the ITextChangeListener and
 * FontStyleChangeByHintEditListener callbacks. For EditText targets, a view tag of the form
 * name,scale supplies the font name and the size scale used in both directions.
 */
package cn.milalia.jj_print.ui.labelEditor.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.PopoBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.ui.labelEditor.adapter.TextTypeAdapter;
import cn.milalia.jj_print.ui.labelEditor.utils.ToolTypeface;
import cn.milalia.jj_print.ui.labelEditor.widget.HintChangeEditText;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.widget.ShowTipsSeekBar;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolAlignment;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolBold;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolItalic;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolItem;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolTextSize;
import cn.milalia.jj_print.widget.richText.toolitem.WMToolUnderline;

import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.RotationViewBase;
import com.ixvodor.rotation_view.utils.ConversionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 文字设置菜单
 */

public class TextSettingDialog extends LinearLayout {

    /**
     * Context from the constructor, used to inflate the layout, read string resources and convert
     * pixel sizes with px2sp.
     */
    private Context mContext;
    /**
     * Main callback sink for content, size, font, style, alignment, line spacing, keyboard and
     * open/close events; every call site checks it for null, so the panel runs without one and
     * simply reports nothing.
     */
    private ITextChangeListener mITextChangeListener;
    /**
     * Content input box; its edits reach the listener through mTextWatcher, and it is only shown
     * for RotationView targets.
     */
    private EditText inputText;
    private RadioButton alignNormal, alignCenter, alignRight;

    /**
     * 当前操作的是哪一个widget
     */
    private Object mObject;
    /**
     * mFontTypeLayout holds the size seek bar and typeface grid (radio_char tab); mFontStyleLayout
     * holds styles, alignment and line spacing (radio_print tab).
     */
    private LinearLayout mFontTypeLayout;
    private LinearLayout mFontStyleLayout;
    /**
     * Font size seek bar; openDialogView writes the target's size into its progress and
     * mOnSeekBarChangeListener turns progress back into a size for the target.
     */
    private ShowTipsSeekBar text_font_size;
    private TextTypeAdapter textTypeAdapter;
    private RelativeLayout layoutBold, layoutItalic, layoutUnder;
    private CheckBox check_font_bold, check_font_italic, check_font_underline;
    /**
     * group_change_text_params switches tabs; the two line spacing groups act as one set of
     * choices whose buttons carry integer tags.
     */
    private RadioGroup group_change_align, group_change_text_params, group_change_line_spacing1, group_change_line_spacing2;
    private ImageButton text_add_text, viewTextFinalButton;

    // 字号增大、减小按钮
    private RelativeLayout mImageFontToBig, mImageFontToSmall;
    private LinearLayout text_params_layout2;
    private RelativeLayout text_params_layout1;
    private RelativeLayout layoutInput;
    /**
     * Content tab button; hidden for EditText targets, and whether it is checked decides if
     * opening a RotationView asks for the keyboard.
     */
    private RadioButton mKeyBordButton;
    /**
     * Current style flags, mirrored on the check boxes and sent in style callbacks; all are
     * cleared on close.
     */
    private boolean isBoldFont = false;
    private boolean isItalicFont = false;
    private boolean isUnderLineFont = false;
    /**
     * True only while openDialogView pushes target values into the controls; the radio group,
     * check box and seek bar listeners return early while it is set, so that syncing fires no
     * callbacks.
     */
    private boolean isInitView = false;
    /**
     * Only stored and exposed here; openDialogView sets it back to false once the controls are
     * synced.
     */
    private boolean isOpening = false;
    /**
     * Style tools built in initView, each wrapping the control that drives it; for size, alignment
     * and typeface, their changeAllSize() result decides whether a change goes to the tool or to
     * the listener.
     */
    ToolTypeface toolTypeface;
    WMToolUnderline styleUnderLine;
    WMToolBold styleBold;
    WMToolItalic styleItalic;
    WMToolTextSize styleSize;
    private WMToolAlignment wMToolAlignment;
    /**
     * Filled in initView in this order: alignment, bold, italic, underline, text size, typeface.
     */
    private List<WMToolItem> wmToolItems = new ArrayList<>();

    /**
     * Returns the list object itself, so callers see and can change the panel's own tool list.
     */
    public List<WMToolItem> getWmToolItems() {
        return wmToolItems;
    }

    public boolean isOpening() {
        return isOpening;
    }

    public void setOpening(boolean opening) {
        isOpening = opening;
    }

    /**
     * 样式更改监听（针对widget中的hintText）
     */
    public interface FontStyleChangeByHintEditListener {
        /**
         * Called with the target and only the one flag the user toggled, in place of
         * onTextFontStyleChanged, when the target is a HintChangeEditText.
         */
        void bold(Object obj, boolean bold);

        void italic(Object obj, boolean italic);

        void under(Object obj, boolean under);
    }

    /**
     * 更该监听事件回调
     */
    public interface ITextChangeListener {
        /**
         * 输入文字
         */
        void inputChange(String text);

        /**
         * 输入框文字大小变化
         */
        void onEdittextSizeChange(Object object);

        /**
         * 文字字体名称变化
         */
        void onTextFontNameChanged(Object object, String fontName);

        /**
         * 文字字体样式变化
         */
        void onTextFontStyleChanged(Object object, boolean isBold, boolean isItalic, boolean isUnderLine);

        /**
         * 文字行间距变化
         */
        void onTextLineSpacingChanged(Object object, int characterSpacing);

        /**
         * 文字大小变化
         */
        void onTextSizeChanged(Object object, int size);

        /**
         * 文字对齐方式变化
         */
        void onTextAlignChanged(Object object, Paint.Align align);

        /**
         * 文字变量属性变化
         */
        void createPopText(PopoBean.PopoBeanBean popoBeanBean);

        /**
         * 键盘输入点击事件
         */
        void changeKeyBord(boolean showKeyBord, Runnable runnable);

        /**
         * 确定文本输入内容
         */
        void onInputTextSave();

        /**
         * 打开文字编辑
         */
        void onOpenTextSettingDialog(Object object);

        /**
         * 关闭文字编辑
         */
        void onCloseTextSettingDialog();

        /**
         * 创建文本
         */
        void onCreateText();
    }

    public void setFontStyleChangeByHintEditListener(FontStyleChangeByHintEditListener fontStyleChangeByHintEditListener) {
        this.fontStyleChangeByHintEditListener = fontStyleChangeByHintEditListener;
    }

    /**
     * Optional; when it is null, style toggles on a HintChangeEditText reach no one, because those
     * toggles never fall back to onTextFontStyleChanged.
     */
    private FontStyleChangeByHintEditListener fontStyleChangeByHintEditListener;

    public void setITextChangeListener(ITextChangeListener mITextChangeListener) {
        this.mITextChangeListener = mITextChangeListener;
    }

    /**
     * Chains to the three-argument constructor, so every construction path inflates and wires the
     * panel.
     */
    public TextSettingDialog(Context context) {
        this(context, null);
    }

    public TextSettingDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and listener wiring happen here, before any callback listener can be set by the
     * caller.
     */
    public TextSettingDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 设置字体样式按钮背景
     */
    private void changeLayoutBg(RelativeLayout layout, boolean isClick) {
        // Selected style buttons get the shape_360_bg background, others the default selector;
        // called on open and on each check change.
        if (isClick) {
            layout.setBackgroundResource(R.drawable.shape_360_bg);
        } else {
            layout.setBackgroundResource(R.drawable.select_dialog_font_default_button);
        }
    }

    /**
     * 加载
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Attaches the inflated layout to this LinearLayout, so every view found below is a child
        // of the panel.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting_text, this, true);
        // 字号、类型布局
        mFontTypeLayout = view.findViewById(R.id.layout_font);
        // 字体样式、对齐、行间距布局
        mFontStyleLayout = view.findViewById(R.id.layout_set);
        // 样式选择
        group_change_text_params = view.findViewById(R.id.group_choose);
        // All four radio groups share mOnCheckedChangeListener, which tells them apart by group
        // id.
        group_change_text_params.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // 字号大小
        text_font_size = view.findViewById(R.id.text_font_size);
        text_font_size.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // Default progress of 30; any change notification here finds no target, no styleSize (it
        // is created further down) and no callback listener yet.
        text_font_size.setProgress(30);
        // 字体类型
        textTypeAdapter = new TextTypeAdapter(getContext(), null);
        GridView mGridType = view.findViewById(R.id.grid_type);
        mGridType.setAdapter(textTypeAdapter);
        mGridType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the chosen font in the adapter first, then either reports the font name to
                // the listener (when there is no tool or its changeAllSize() is true) or hands the
                // whole item to the typeface tool.
                textTypeAdapter.setName(textTypeAdapter.getItem(position).getName());
                if (null == toolTypeface || toolTypeface.changeAllSize()) {
                    if (null != mITextChangeListener) {
                        mITextChangeListener.onTextFontNameChanged(mObject, textTypeAdapter.getItem(position).getName());
                    }
                } else {
                    toolTypeface.changeStyle(textTypeAdapter.getItem(position));
                }
            }
        });
        // 加粗
        check_font_bold = view.findViewById(R.id.check_font_bold);
        check_font_bold.setOnCheckedChangeListener(mOnButtonCheckedChangeListener);

        check_font_italic = view.findViewById(R.id.check_font_italic);
        check_font_italic.setOnCheckedChangeListener(mOnButtonCheckedChangeListener);

        check_font_underline = view.findViewById(R.id.check_font_underline);
        check_font_underline.setOnCheckedChangeListener(mOnButtonCheckedChangeListener);
        //加粗布局
        layoutBold = view.findViewById(R.id.layout_bold);
        // Tapping the surrounding layout flips the check box, which runs
        // mOnButtonCheckedChangeListener to update the flag and background.
        layoutBold.setOnClickListener(v -> {
            if (check_font_bold.isChecked()) {
                check_font_bold.setChecked(false);
            } else {
                check_font_bold.setChecked(true);
            }
        });
        //斜体布局
        layoutItalic = view.findViewById(R.id.layout_italic);
        layoutItalic.setOnClickListener(v -> {
            if (check_font_italic.isChecked()) {
                check_font_italic.setChecked(false);
            } else {
                check_font_italic.setChecked(true);
            }
        });
        //下划线布局
        layoutUnder = view.findViewById(R.id.layout_under);
        layoutUnder.setOnClickListener(v -> {
            if (check_font_underline.isChecked()) {
                check_font_underline.setChecked(false);
            } else {
                check_font_underline.setChecked(true);
            }
        });
        // 对齐
        group_change_align = view.findViewById(R.id.group_change_align);
        group_change_align.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // 行间距
        group_change_line_spacing1 = view.findViewById(R.id.group_change_line_spacing1);
        group_change_line_spacing1.setOnCheckedChangeListener(mOnCheckedChangeListener);
        group_change_line_spacing2 = view.findViewById(R.id.group_change_line_spacing2);
        group_change_line_spacing2.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // 字号选择 小
        mImageFontToSmall = view.findViewById(R.id.text_params_font_min);
        // A press counts as a tap only if ACTION_UP follows ACTION_DOWN within 300 ms and a target
        // is open; a tap lowers progress by one unless it is already at the minimum, and that
        // progress change runs the seek bar listener. Longer presses change nothing.
        mImageFontToSmall.setOnTouchListener(new OnTouchListener() {
            // Time of the last ACTION_DOWN, kept separately by each of the two buttons' listeners.
            long down = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 文字选项中，点击字号大小，调整大小程度1
                        if (System.currentTimeMillis() - down < 300) {
                            if (mObject instanceof EditText || mObject instanceof RotationView) {
                                int seekBarProgress = text_font_size.getProgress();
                                if (seekBarProgress != text_font_size.getMinProgress()) {
                                    text_font_size.setProgress(seekBarProgress - 1);
                                }
                            }
                        }
                        break;
                }
                // Consuming every event keeps ACTION_UP coming to this listener after ACTION_DOWN.
                return true;
            }
        });
        // 字号选择 大
        mImageFontToBig = view.findViewById(R.id.text_params_font_max);
        // Mirror of the smaller-size button: a tap under 300 ms raises progress by one, for
        // example 29 becomes 30, and stops at the maximum.
        mImageFontToBig.setOnTouchListener(new OnTouchListener() {
            long down = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 文字选项中，点击字号大小，调整大小程度1
                        if (System.currentTimeMillis() - down < 300) {
                            if (mObject instanceof EditText || mObject instanceof RotationView) {
                                int seekBarProgress = text_font_size.getProgress();
                                if (seekBarProgress != text_font_size.getMaxProgress()) {
                                    text_font_size.setProgress(seekBarProgress + 1);
                                }
                            }
                        }
                        break;
                }
                return true;
            }
        });
        // 文字输入
        layoutInput = view.findViewById(R.id.layout_text_input);
        mKeyBordButton = view.findViewById(R.id.radio_key_bord);
        viewTextFinalButton = view.findViewById(R.id.viewTextFinalButton);
        viewTextFinalButton.setOnClickListener(v -> {
            // Save is only reported when the box holds text; a tap on an empty box does nothing.
            if (!TextUtils.isEmpty(inputText.getText())) {
                if (null != mITextChangeListener) {
                    mITextChangeListener.onInputTextSave();
                }
            }
        });
        // Looked up after the save button's lambda is created; the lambda reads this field at
        // click time, after this assignment.
        inputText = view.findViewById(R.id.viewTextEdit);
        inputText.addTextChangedListener(mTextWatcher);
        // 关闭编辑
        ImageView image_close = view.findViewById(R.id.image_close);
        // Closing from the panel's own button goes through the same path as an outside close,
        // including the posted callback.
        image_close.setOnClickListener(v -> closeDialogView());

        alignNormal = view.findViewById(R.id.radio_align_left);
        alignCenter = view.findViewById(R.id.radio_align_center);
        alignRight = view.findViewById(R.id.radio_align_right);

        // 初始化文字样式设置方法
        List<View> alignLists = new ArrayList<>();
        alignLists.add(group_change_align);
        wMToolAlignment = new WMToolAlignment(alignLists);
        wmToolItems.add(wMToolAlignment);

        List<View> boldLists = new ArrayList<>();
        boldLists.add(check_font_bold);
        styleBold = new WMToolBold(boldLists);
        wmToolItems.add(styleBold);

        List<View> italicLists = new ArrayList<>();
        italicLists.add(check_font_italic);
        styleItalic = new WMToolItalic(italicLists);
        wmToolItems.add(styleItalic);

        List<View> underLineLists = new ArrayList<>();
        underLineLists.add(check_font_underline);
        styleUnderLine = new WMToolUnderline(underLineLists);
        wmToolItems.add(styleUnderLine);

        List<View> textSizeLists = new ArrayList<>();
        textSizeLists.add(text_font_size);
        styleSize = new WMToolTextSize(textSizeLists);
        wmToolItems.add(styleSize);

        List<View> textTypefaceLists = new ArrayList<>();
        textTypefaceLists.add(mGridType);
        toolTypeface = new ToolTypeface(textTypefaceLists);
        wmToolItems.add(toolTypeface);

        List<View> lineSpacingLists = new ArrayList<>();
        lineSpacingLists.add(group_change_line_spacing1);
        lineSpacingLists.add(group_change_line_spacing2);
    }

    /**
     * 关闭文字编辑菜单
     */
    public void closeDialogView() {
        // Returns when the panel is already hidden, so repeated closes send
        // onCloseTextSettingDialog only once.
        if (getVisibility() == GONE) return;
        // Releases the target: a RotationView leaves editing mode, while an EditText loses focus
        // and redraws.
        if (null != mObject) {
            if (mObject instanceof RotationView)
                ((RotationView) mObject).setEditing(false);
            if (mObject instanceof EditText) {
                ((EditText) mObject).clearFocus();
                ((EditText) mObject).postInvalidate();
            }
        }
        // Clears the target, style flags and selected font so the next open starts from the new
        // target's own values.
        mObject = null;
        isInitView = false;
        isBoldFont = false;
        isItalicFont = false;
        isUnderLineFont = false;
        if (null != textTypeAdapter)
            textTypeAdapter.setName("");
        setVisibility(GONE);
        // Posted, so onCloseTextSettingDialog runs after the current event and after the
        // visibility change have finished.
        post(() -> {
            if (mITextChangeListener != null) {
                mITextChangeListener.onCloseTextSettingDialog();
            }
        });
    }

    /**
     * 显示文字菜单
     *
     * @param object 当前TextSettingDialog的操作对象，为 EditText 或 RotationView
     * @see EditText
     */
    public void openDialogView(Object object) {
        // Listeners stay muted from here to the end of the method; the target is stored before any
        // control is touched.
        isInitView = true;
        mObject = object;
        String mNowType = "";

        // Line spacing band: 0 for none or unknown, 1 to 4 for 50%, 100%, 150% and 200%; the
        // values must match the integer tags on the spacing buttons.
        int mNowBand = 0;

        // RotationView path: size, font, styles, alignment, spacing and content are all read from
        // the view's own getters.
        if (object instanceof RotationView) {
            RotationViewBase view = (RotationView) object;
            //设置文字大小，设备类型为1时按0.75比例换算
            if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext()) == ConnectDeviceType.DEVICE_SIX_INCH) {
                // On the six-inch device type the view's size is divided by SIX_TEXT_SCALE_EDITOR
                // before ConversionUtils.MathFloat turns it into progress; the seek bar listener
                // later sends raw progress back for RotationView targets.
                text_font_size.setProgress(ConversionUtils.MathFloat(view.getTextSize() / PrinterConstant.SIX_TEXT_SCALE_EDITOR));
            } else {
                text_font_size.setProgress(ConversionUtils.MathFloat(view.getTextSize()));
            }
            text_font_size.setEnabled(true);
            //设置文字类型名称
            mNowType = view.getTextFontName();
            //设置文字加粗、斜体、下划线
            isBoldFont = view.getTextBold();
            isItalicFont = view.getTextItalic();
            isUnderLineFont = view.getTextUnderLine();
            // The check box listener returns early during init, so the backgrounds below must be
            // set explicitly to match the flags.
            check_font_bold.setChecked(isBoldFont);
            check_font_italic.setChecked(isItalicFont);
            check_font_underline.setChecked(isUnderLineFont);
            changeLayoutBg(layoutBold, isBoldFont);
            changeLayoutBg(layoutItalic, isItalicFont);
            changeLayoutBg(layoutUnder, isUnderLineFont);
            //文字所对应的对齐方式
            switch (view.getTextAlign()) {
                // RIGHT and CENTER select their own buttons; any other alignment, including LEFT,
                // selects the left button.
                case RIGHT:
                    ((RadioButton) group_change_align.findViewById(R.id.radio_align_right)).setChecked(true);
                    break;
                case CENTER:
                    ((RadioButton) group_change_align.findViewById(R.id.radio_align_center)).setChecked(true);
                    break;
                default:
                    ((RadioButton) group_change_align.findViewById(R.id.radio_align_left)).setChecked(true);
                    break;
            }
            //文字所对应的行间距
            switch (view.getTextLineSpacing()) {
                // Maps the view's spacing enum to band numbers; values not listed give 0.
                case LineSpacing50_Percent:
                    mNowBand = 1;
                    break;
                case LineSpacing100_Percent:
                    mNowBand = 2;
                    break;
                case LineSpacing150_Percent:
                    mNowBand = 3;
                    break;
                case LineSpacing200_Percent:
                    mNowBand = 4;
                    break;
                default:
                    mNowBand = 0;
            }
            //设置文字内容
            if (layoutInput.getVisibility() == GONE) {
                // Only when the content area is hidden, as after an EditText target or while the
                // size or style tab was chosen, is it shown again with the content tab selected
                // and the font layouts hidden; otherwise the current tab stays.
                layoutInput.setVisibility(VISIBLE);
                mKeyBordButton.setVisibility(VISIBLE);
                //设置默认的样式
                group_change_text_params.check(R.id.radio_key_bord);
                //隐藏文字类型、字体样式
                mFontTypeLayout.setVisibility(View.GONE);
                mFontStyleLayout.setVisibility(View.GONE);
            }
            //设置输入框内容
            String text = view.getTextString();
            // An empty text, or text equal to the placeholder string, shows as a hint over an
            // empty box, so the user never edits the placeholder itself.
            if (TextUtils.isEmpty(text) || text.equals(mContext.getString(R.string.text_add_content))) {
                String hint = mContext.getString(R.string.text_add_content);
                // mTextWatcher does not check isInitView, so these setText calls report
                // inputChange to the listener whenever the new content differs from the box's
                // previous text.
                inputText.setText("");
                inputText.setHint(hint);
            } else {
                inputText.setText(text);
                // Puts the cursor after the loaded text.
                inputText.setSelection(inputText.getText().length());
            }
            inputText.requestFocus();
            if (null != mITextChangeListener) {
                // The keyboard is requested only when the content tab is the selected one.
                if (mKeyBordButton.isChecked()) {
                    mITextChangeListener.changeKeyBord(true, null);
                }
            }
        }
        // EditText path: size, font and alignment come from the widget and its tag, and the
        // content area stays hidden.
        if (mObject instanceof EditText) {
            EditText editText = (EditText) mObject;
            //设置文字大小
            Object objectTag = ((EditText) mObject).getTag();
            // The tag is read as name,scale: part 0 is the font name and part 1 is the size scale;
            // with no tag the scale stays 1 and the name is empty.
            String tag = objectTag != null ? objectTag.toString() : "";
            float sizeScale = 1f;
            if (!tag.isEmpty()) {
                sizeScale = Float.parseFloat(tag.split(",", 2)[1]);
            }
            // Example: a 60 px size with tag scale 2.0 gives 30 px before px2sp, followed on the
            // six-inch type by division by SIX_TEXT_SCALE_EDITOR; the seek bar listener multiplies
            // by both factors again.
            float text_font = ConversionUtils.px2sp(mContext, ((EditText) mObject).getTextSize() / sizeScale);//根据字体比例缩小
            if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext()) == ConnectDeviceType.DEVICE_SIX_INCH) { //设备类型为1时按0.75比例换算
                text_font = text_font / PrinterConstant.SIX_TEXT_SCALE_EDITOR;
            }
            text_font_size.setProgress(ConversionUtils.MathFloat(text_font));
            text_font_size.setEnabled(true);
            //设置文字类型名称
            String tagName = !tag.isEmpty() ? tag.split(",", 2)[0] : "";
            // When the typeface tool's changeAllSize() is true the tag's font name is shown,
            // otherwise the tool's own current name.
            mNowType = toolTypeface.changeAllSize() ? tagName : toolTypeface.getName();
            //设置文字加粗、斜体、下划线
            if (mObject instanceof HintChangeEditText) {
                HintChangeEditText hintChangeEditText = (HintChangeEditText) mObject;
                isBoldFont = hintChangeEditText.isBold();
                isItalicFont = hintChangeEditText.isItalic();
                isUnderLineFont = hintChangeEditText.isUnder();
                // For a HintChangeEditText whose size tool is not in changeAllSize mode and
                // reports oneSpan(), the tool's size replaces the progress set above and is used
                // as-is, without the tag scale or device divisor.
                if (!styleSize.changeAllSize() && styleSize.oneSpan()) {
                    float mTextSize = styleSize.getTextSize();
                    text_font_size.setProgress(ConversionUtils.MathFloat(mTextSize));
                }
            } else {
                isBoldFont = ((EditText) mObject).getPaint().isFakeBoldText();
                // Plain EditText styles come from its Paint: fake bold, any non-zero skew counted
                // as italic, and the underline flag.
                isItalicFont = ((EditText) mObject).getPaint().getTextSkewX() != 0;
                isUnderLineFont = ((EditText) mObject).getPaint().isUnderlineText();
            }
            check_font_bold.setChecked(isBoldFont);
            check_font_italic.setChecked(isItalicFont);
            check_font_underline.setChecked(isUnderLineFont);
            changeLayoutBg(layoutBold, isBoldFont);
            changeLayoutBg(layoutItalic, isItalicFont);
            changeLayoutBg(layoutUnder, isUnderLineFont);
            //文字所对应的对齐方式
            if (wMToolAlignment.changeAllSize()) {
                if ((((EditText) mObject).getGravity() & Gravity.START) == Gravity.START) {
                    ((RadioButton) group_change_align.findViewById(R.id.radio_align_left)).setChecked(true);
                } else if ((((EditText) mObject).getGravity() & Gravity.END) == Gravity.END) {
                    ((RadioButton) group_change_align.findViewById(R.id.radio_align_right)).setChecked(true);
                } else {
                    ((RadioButton) group_change_align.findViewById(R.id.radio_align_center)).setChecked(true);
                }
            }
            //文字所对应的行间距
            RotationViewBase fontViewBase = new RotationViewBase(mContext);
            // Band from the ratio of line spacing extra to RotationViewBase's spacing value,
            // compared exactly: with a base of 10, an extra of 15 gives 1.5 and band 3, while a
            // ratio such as 1.2 gives 0.
            if ((((EditText) mObject).getLineSpacingExtra() / fontViewBase.getTextLineSpacingValue()) == 0.5f) {
                mNowBand = 1;
            } else if ((((EditText) mObject).getLineSpacingExtra() / fontViewBase.getTextLineSpacingValue()) == 1.0f) {
                mNowBand = 2;
            } else if ((((EditText) mObject).getLineSpacingExtra() / fontViewBase.getTextLineSpacingValue()) == 1.5f) {
                mNowBand = 3;
            } else if ((((EditText) mObject).getLineSpacingExtra() / fontViewBase.getTextLineSpacingValue()) == 2.0f) {
                mNowBand = 4;
            } else {
                mNowBand = 0;
            }
            //隐藏文字内容选项
            layoutInput.setVisibility(GONE);
            // EditText targets never show the content area; the size and font tab is selected and
            // only its layout is shown.
            mKeyBordButton.setVisibility(GONE);
            //设置默认的样式
            group_change_text_params.check(R.id.radio_char);
            //显示文字类型、字体样式
            mFontTypeLayout.setVisibility(View.VISIBLE);
            mFontStyleLayout.setVisibility(View.GONE);
        }
        // The adapter gets the resolved font name and the spacing buttons are set, both still
        // under isInitView.
        if (null != textTypeAdapter)
            textTypeAdapter.setName(mNowType);
        bindTextLineSpacing(mNowBand);
        setVisibility(VISIBLE);
        // The open callback fires 200 ms after the panel is shown and reads mObject at that
        // moment, so a close within that window passes null.
        postDelayed(() -> {
            if (mITextChangeListener != null) {
                mITextChangeListener.onOpenTextSettingDialog(mObject);
            }
        }, 200);
        // Listeners respond again only after every control has been synced.
        isInitView = false;
        setOpening(false);
    }

    /**
     * 设置文字行间距状态
     *
     * @param product 需要绑定的行间距
     */
    private void bindTextLineSpacing(int product) {
        // Both groups are cleared, then the first button in group 1 whose integer tag equals
        // product is checked, otherwise the first such button in group 2; if no tag matches,
        // nothing stays checked.
        group_change_line_spacing1.clearCheck();
        group_change_line_spacing2.clearCheck();
        // 首先遍历第一组设置按钮
        boolean isGroup1 = false;
        for (int a = 0; a < group_change_line_spacing1.getChildCount(); a++) {
            View v = group_change_line_spacing1.getChildAt(a);
            if (v instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) v;
                if (Integer.parseInt(radioButton.getTag().toString()) == product) {
                    isGroup1 = true;
                    radioButton.setChecked(true);
                    break;
                }
            }
        }
        if (isGroup1) return;
        // 遍历到这里说明行间距不在第一组设置项，则需要遍历第二组
        for (int a = 0; a < group_change_line_spacing2.getChildCount(); a++) {
            View v = group_change_line_spacing2.getChildAt(a);
            if (v instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) v;
                if (Integer.parseInt(radioButton.getTag().toString()) == product) {
                    radioButton.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * 刷新字体列表
     */
    public void updateTextTypeface() {
        // Reloads the font list, then gives the typeface tool the first entry as its default when
        // it has none.
        if (null != textTypeAdapter) {
            textTypeAdapter.setTextTypeBeanList();
        }
        if (toolTypeface != null && toolTypeface.getTextTypeBean() == null) {
            toolTypeface.setTextTypeBean(textTypeAdapter.getItem(0));
        }
    }

    /**
     * 文字变化
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        // Text before each change; afterTextChanged compares against it so edits that leave the
        // content unchanged are not reported.
        String oldString = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldString = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Exceptions from the listener are caught and printed, so a failing inputChange does
            // not escape the text change event.
            try {
                String newString = s.toString();
                if (newString.equals(oldString)) {
                    return;
                }
                if (null != mITextChangeListener) {
                    mITextChangeListener.inputChange(newString);
                }
            } catch (Exception e) {
                System.out.println("编辑内容异常，原因：" + e.getMessage());
            }
        }
    };

    /**
     * 选项切换监听事件
     */
    RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Shared by the tab, alignment and both spacing groups, each branch picked by group
            // id.
            View radioButton = group.findViewById((checkedId));
            // Returns while syncing, for a cleared group (-1), and for changes not made by
            // pressing a button; the -1 test runs before isPressed, so the lookup result is only
            // used when an id was given.
            if (isInitView || checkedId == -1 || !radioButton.isPressed()) {
                return;
            }
            // Tab switching hides the other layouts at once and leaves the keyboard to the
            // listener.
            if (group.getId() == group_change_text_params.getId()) {
                //设置文字
                if (checkedId == R.id.radio_char) {
                    mFontStyleLayout.setVisibility(GONE);
                    layoutInput.setVisibility(GONE);
                    //回调
                    if (null != mITextChangeListener) {
                        // The keyboard is asked to hide; the font layout appears only when the
                        // listener runs the runnable, so without a listener it stays hidden.
                        mITextChangeListener.changeKeyBord(false, () -> {
                            mFontTypeLayout.setVisibility(VISIBLE);
                        });
                    }
                }
                //设置文字样式
                if (checkedId == R.id.radio_print) {
                    mFontTypeLayout.setVisibility(GONE);
                    layoutInput.setVisibility(GONE);
                    //回调
                    if (null != mITextChangeListener) {
                        // Same pattern for the style tab: the style layout appears only through
                        // the listener's runnable.
                        mITextChangeListener.changeKeyBord(false, () -> {
                            mFontStyleLayout.setVisibility(VISIBLE);
                        });
                    }
                }
                //文字内容
                if (checkedId == R.id.radio_key_bord) {
                    mFontTypeLayout.setVisibility(GONE);
                    mFontStyleLayout.setVisibility(GONE);
                    layoutInput.setVisibility(VISIBLE);
                    /*将焦点调整到输入框最后*/
                    inputText.requestFocus();
                    inputText.setSelection(inputText.getText().length());
                    if (null != mITextChangeListener) {
                        // The keyboard is requested with no follow-up action, since the input area
                        // is already visible.
                        mITextChangeListener.changeKeyBord(true, null);
                    }
                }
            }

            //文字样式对齐方式
            if (group.getId() == group_change_align.getId()) {
                // Each button maps to a Paint.Align for the listener and a Layout.Alignment for
                // the tool; right maps to ALIGN_OPPOSITE and unknown ids to left.
                Paint.Align align;
                Layout.Alignment mAlign;
                switch (checkedId) {
                    case R.id.radio_align_center:
                        align = Paint.Align.CENTER;
                        mAlign = Layout.Alignment.ALIGN_CENTER;
                        break;
                    case R.id.radio_align_right:
                        align = Paint.Align.RIGHT;
                        mAlign = Layout.Alignment.ALIGN_OPPOSITE;
                        break;
                    case R.id.radio_align_left:
                    default:
                        align = Paint.Align.LEFT;
                        mAlign = Layout.Alignment.ALIGN_NORMAL;
                        break;
                }
                // When the tool is not in changeAllSize mode only the tool gets the alignment and
                // the listener is not told; otherwise a HintChangeEditText gets it through
                // setAlignAll and the listener receives onTextAlignChanged.
                if (wMToolAlignment != null && !wMToolAlignment.changeAllSize()) {
                    wMToolAlignment.setAlignment(mAlign);
                } else {
                    if (wMToolAlignment != null && mObject instanceof HintChangeEditText) {
                        wMToolAlignment.setAlignAll(mAlign);
                    }
                    if (null != mITextChangeListener)
                        mITextChangeListener.onTextAlignChanged(mObject, align);
                }
            }

            // 切换第一组行间距
            if (group.getId() == group_change_line_spacing1.getId()) {
                if (checkedId == -1) {
                    return;
                }
                // The two groups act as one: clearing the other group fires this listener with -1,
                // which returns early. The checked button's tag is the band reported, so tapping
                // the button tagged 3 sends onTextLineSpacingChanged(target, 3).
                group_change_line_spacing2.clearCheck();
                group.check(checkedId);
                // 通过tag标记来得到该项的行间距
                RadioButton rb = group.findViewById((checkedId));
                if (null != mITextChangeListener) {
                    mITextChangeListener.onTextLineSpacingChanged(mObject, Integer.parseInt(rb.getTag().toString()));
                }
            }

            // 切换第二组行间距
            if (group.getId() == group_change_line_spacing2.getId()) {
                if (checkedId == -1) {
                    return;
                }
                // Same as the first group with the roles of the two groups swapped.
                group_change_line_spacing1.clearCheck();
                group.check(checkedId);
                // 通过tag标记来得到该项的行间距
                RadioButton rb = group.findViewById((checkedId));
                if (null != mITextChangeListener) {
                    mITextChangeListener.onTextLineSpacingChanged(mObject, Integer.parseInt(rb.getTag().toString()));
                }
            }
        }
    };

    /**
     * 点击监听事件
     */
    CompoundButton.OnCheckedChangeListener mOnButtonCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // While syncing, openDialogView sets the flags and backgrounds itself.
            if (isInitView) return;
            //加粗
            if (buttonView.getId() == check_font_bold.getId()) {
                isBoldFont = isChecked;
                changeLayoutBg(layoutBold, isBoldFont);
            }
            //斜体
            if (buttonView.getId() == check_font_italic.getId()) {
                isItalicFont = isChecked;
                changeLayoutBg(layoutItalic, isItalicFont);
            }
            //下划线
            if (buttonView.getId() == check_font_underline.getId()) {
                isUnderLineFont = isChecked;
                changeLayoutBg(layoutUnder, isUnderLineFont);
            }
            //仅用户按下时才回调
            if (buttonView.isPressed()) {
                // A HintChangeEditText gets only the toggled attribute through
                // fontStyleChangeByHintEditListener; any other target gets all three flags through
                // onTextFontStyleChanged.
                if (mObject instanceof HintChangeEditText) {
                    if (null != fontStyleChangeByHintEditListener) {
                        //加粗
                        if (buttonView.getId() == check_font_bold.getId()) {
                            fontStyleChangeByHintEditListener.bold(mObject, isBoldFont);
                        }
                        //斜体
                        if (buttonView.getId() == check_font_italic.getId()) {
                            fontStyleChangeByHintEditListener.italic(mObject, isItalicFont);
                        }
                        //下划线
                        if (buttonView.getId() == check_font_underline.getId()) {
                            fontStyleChangeByHintEditListener.under(mObject, isUnderLineFont);
                        }
                    }
                } else {
                    if (null != mITextChangeListener) {
                        mITextChangeListener.onTextFontStyleChanged(mObject, isBoldFont, isItalicFont, isUnderLineFont);
                    }
                }
            }
        }
    };

    /**
     * 滚动条监听事件
     */
    ShowTipsSeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new ShowTipsSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(ShowTipsSeekBar seekBar, int progress, boolean fromUser) {
            // Ignored during syncing, so setting progress on open never resizes the target.
            if (isInitView) {
                return;
            }
            // RotationView targets get the raw progress, with no tag or device scaling applied
            // here.
            if (mObject instanceof RotationView) {
                if (null != mITextChangeListener) {
                    mITextChangeListener.onTextSizeChanged(mObject, progress);
                }
                return;
            }
            // When the size tool is not in changeAllSize mode, the tool gets progress times the
            // tag scale, times SIX_TEXT_SCALE_EDITOR on the six-inch type; progress 25 with scale
            // 1.5 gives 37.5, and only onEdittextSizeChange is reported.
            if (null != styleSize && !styleSize.changeAllSize()) {
                if (null != styleSize && mObject instanceof EditText) {
                    Object object = ((EditText) mObject).getTag();
                    String tag = object != null ? object.toString() : "";
                    float sizeScale = 1f;
                    if (!tag.isEmpty()) {
                        sizeScale = Float.parseFloat(tag.split(",", 2)[1]);
                    }
                    if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext()) == ConnectDeviceType.DEVICE_SIX_INCH) { //设备类型为1时按0.75比例换算
                        sizeScale = sizeScale * PrinterConstant.SIX_TEXT_SCALE_EDITOR;
                    }
                    styleSize.setTextSize(progress * sizeScale);
                    if (mITextChangeListener != null) {
                        mITextChangeListener.onEdittextSizeChange(mObject);
                    }
                }
            } else {
                // Otherwise the same scaled size goes to cleanSpan truncated to int (25 × 1.5
                // gives 37), and the listener gets the raw progress through onTextSizeChanged,
                // even for a null or non-EditText target.
                if (null != styleSize && mObject instanceof EditText) {
                    Object object = ((EditText) mObject).getTag();
                    String tag = object != null ? object.toString() : "";
                    float sizeScale = 1f;
                    if (!tag.isEmpty()) {
                        sizeScale = Float.parseFloat(tag.split(",", 2)[1]);
                    }
                    if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext()) == ConnectDeviceType.DEVICE_SIX_INCH) { //设备类型为1时按0.75比例换算
                        sizeScale = sizeScale * PrinterConstant.SIX_TEXT_SCALE_EDITOR;
                    }
                    styleSize.cleanSpan((int) (progress * sizeScale));
                }
                if (null != mITextChangeListener) {
                    mITextChangeListener.onTextSizeChanged(mObject, progress);
                }
            }
        }

        // Tracking start and stop need no handling; every size change is handled in
        // onProgressChanged.
        @Override
        public void onStartTrackingTouch(ShowTipsSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(ShowTipsSeekBar seekBar) {

        }
    };
}
