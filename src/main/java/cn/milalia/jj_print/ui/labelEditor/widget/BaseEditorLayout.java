/*
 * Lays out a label or paper editor made of one text field plus freely placed RotationView items
 * (text, text over a shape, images, stickers, doodles) inside a single RelativeLayout, and turns
 * that content into an EditorParamsEntity and back. The create methods add a hidden item, give it
 * the top z, then on a later layout pass move it below the lowest existing content and show it.
 * RotationView callbacks arrive through IPropertyChangedListener; tap callbacks set shared fields
 * that a delayed runnable reads to tell single from double taps. Subclasses supply the layout,
 * editor type, scroll view and the empty height hooks.
 */
package cn.milalia.jj_print.ui.labelEditor.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.bean.PopoBean;
import cn.milalia.jj_print.bean.TextTypeBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.EditorDataBaseType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.db.entity.editorParams.EditTextParams;
import cn.milalia.jj_print.db.entity.editorParams.ImageParams;
import cn.milalia.jj_print.db.entity.editorParams.TextParams;
import cn.milalia.jj_print.ui.labelEditor.listener.IBorderUpdateListener;
import cn.milalia.jj_print.ui.labelEditor.listener.IChildrenViewCallListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.typeface.LoadTypeThread;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.ixvodor.popup_menu_view.OptionMenu;
import com.ixvodor.popup_menu_view.PopupMenuView;
import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.RotationViewBase;
import com.ixvodor.rotation_view.utils.BitmapHelper;
import com.ixvodor.rotation_view.utils.ConversionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.orhanobut.logger.Logger;

/**
 * Subclasses must return from getContentLayoutId a layout holding a RelativeLayout with id
 * editLayout and an EditText with id textEdit, since initView casts both. Child index 0 of that
 * RelativeLayout is treated as the one fixed child: loading removes only indexes from 1 up, and
 * more than one child counts as content. initView runs from the constructor, so a subclass's
 * getContentLayoutId runs before that subclass's own fields are initialised.
 */
public abstract class BaseEditorLayout extends LinearLayout implements RotationViewBase.IPropertyChangedListener {

    public Context mContext;
    /**
     * Ratio applied to the text field's size and handed to each RotationView built here. It stays
     * 1 unless the six-inch branch in initView sets it to layout width / PRINTER_SIX_INCH_WIDTH ×
     * the density edit scale; for example a 1000 px layout against a width constant of 500 with an
     * edit scale of 1 gives 2. Saved six-inch text-field sizes are divided by it and loaded sizes
     * multiplied by it.
     */
    private float scaleMultiple = 1f;
    /**
     * Id of the stored record this editor edits; 0 means none. readLabelParams sets it after a
     * successful load, and getEditorParamsEntityParams resets it to 0 when the record it was asked
     * to update is not found.
     */
    private int saveLabelID = 0;
    /**
     * Base text-field size before scaling; getTextSize multiplies it by SIX_TEXT_SCALE_EDITOR when
     * the cached connection type is six-inch, and initEditText then multiplies the result by
     * scaleMultiple.
     */
    private float mTextSize = 20f;

    /**
     * Horizontal margin subtracted twice from the layout width when sizing new graphics and pop
     * text: a 1080 px layout leaves 1080 − 140 = 940 px.
     */
    private static final int marginPageHorizontal = 70;

    private static final int marginPageVertical = 80;

    private RelativeLayout mRelativeLayout;

    /**
     * The free text field. Its tag holds "fontName,scale"; getEditorParamsEntityParams reads the
     * font name back as the part before the first comma, so any code that sets the tag must keep
     * that format.
     */
    private EditText mEditText;
    public IChildrenViewCallListener mIChildrenViewCallListener;
    private IBorderUpdateListener iBorderUpdateListener;

    /**
     * Time of the last single tap; onDoubleClickEvent only counts a double tap that arrives within
     * DOUBLE_TIME of it.
     */
    private long singleTime = 0;

    /**
     * Item from the last single tap; mClickRunnable acts on it when no double tap arrived in time.
     */
    private RotationView mSingleView;

    private RotationView mDoubleView;

    /**
     * Set true by onDoubleClickEvent and reset by onSingleClickEvent. mClickRunnable, which runs
     * DOUBLE_TIME − 50 = 450 ms after a single tap, picks its path from this flag, so a second tap
     * arriving after the runnable ran is handled as another single tap.
     */
    private boolean isDoubleClick = false;

    private static final int DOUBLE_TIME = 500;

    private PopupMenuView popupMenuView;

    /**
     * Written to the saved record's isScale flag only when the connection type is six-inch; other
     * types store 0.
     */
    public boolean isSmallScale = true;

    private LabelBorderBean labelBorderBean;

    /**
     * Container height used as a starting point; readEditorParamsEntity adds it, minus
     * initEditTextViewHeight, to the lowest content edge when it resizes after loading.
     */
    private int initLayoutViewHeight = 0;

    /**
     * Text-field height at start; onDraggingEvent never lets a paper editor's container drop below
     * it while an item is dragged.
     */
    private int initEditTextViewHeight = 0;

    /**
     * Extra space below the lowest content that changeRotationViewSize adds when it resizes the
     * container.
     */
    public int mBottomHeight;

    /**
     * Connection type seen when the editor was built: read from the cache in initView unless a
     * caller sets it. The posted sizing in initView and getEditorParamsEntityParams use this
     * value, while most other methods read the cache anew on each call, so the two can differ
     * after the device type changes.
     */
    private int mInitConnectType = 0;

    /**
     * Picks the style name passed to each RotationView built here: theme flag 0 gives "main", any
     * other value gives "theme_orange".
     */
    private String getStyle() {
        String path = "main";
        int type = CacheUtils.FLAG_THEME_TYPE.getValue(getContext());
        if (type == 0) {
            path = "main";
        } else {
            path = "theme_orange";
        }
        return path;
    }

    public void setiBorderUpdateListener(IBorderUpdateListener iBorderUpdateListener) {
        this.iBorderUpdateListener = iBorderUpdateListener;
    }

    public LabelBorderBean getLabelBorderBean() {
        return labelBorderBean;
    }

    public void setLabelBorderBean(LabelBorderBean labelBorderBean) {
        this.labelBorderBean = labelBorderBean;
    }

    public int getSaveLabelID() {
        return saveLabelID;
    }

    public void setSaveLabelID(int saveLabelID) {
        this.saveLabelID = saveLabelID;
    }

    public void setIChildrenViewCallListener(IChildrenViewCallListener mIChildrenViewCallListener) {
        this.mIChildrenViewCallListener = mIChildrenViewCallListener;
    }

    public void setBottomHeight(int mBottomHeight) {
        this.mBottomHeight = mBottomHeight;
    }

    public void setInitConnectType(int mInitConnectType) {
        this.mInitConnectType = mInitConnectType;
    }

    public BaseEditorLayout(Context context) {
        this(context, null);
    }

    public BaseEditorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEditorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getInitLayoutViewHeight() {
        return initLayoutViewHeight;
    }

    public int getInitEditTextViewHeight() {
        return initEditTextViewHeight;
    }

    public void setInitEditTextViewHeight(int initEditTextViewHeight) {
        this.initEditTextViewHeight = initEditTextViewHeight;
    }

    public void setInitLayoutViewHeight(int initLayoutViewHeight) {
        this.initLayoutViewHeight = initLayoutViewHeight;
    }

    /**
     * 获取亮度、对比度ColorMatrixFilter
     */
    private ColorMatrixColorFilter getImageColorMatrixFilter(float brightnessMultiple, float contrastMultiple) {
        // The 4x5 matrix multiplies R, G and B by the contrast, keeps alpha and adds the brightness to
        // R, G and B. Example: contrast 1.2 with brightness 20 gives R' = 1.2R + 20. Contrast 1
        // with brightness 0 leaves the colours unchanged.
        float mValue = brightnessMultiple;
        float mCValue = contrastMultiple;
        float[] array = {mCValue, 0, 0, 0, mValue, 0, mCValue, 0, 0, mValue, 0, 0, mCValue, 0, mValue, 0, 0, 0, 1, 0};
        ColorMatrix cm = new ColorMatrix();
        cm.set(array);
        return new ColorMatrixColorFilter(cm);
    }


    @SuppressLint("ClickableViewAccessibility")
    public void initView(Context context) {
        this.mContext = context;
        // Inflates with attach set to true, so the inflated content becomes children of this
        // LinearLayout and the returned view is this layout itself, which is why findViewById on
        // it finds the inner views.
        View mRootView = LayoutInflater.from(context).inflate(getContentLayoutId(), this, true);
        mRelativeLayout = (RelativeLayout) mRootView.findViewById(R.id.editLayout);

        mInitConnectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());

        mEditText = (EditText) mRootView.findViewById(R.id.textEdit);

        mEditText.setOnTouchListener(mOnTouchListener);
        mEditText.addTextChangedListener(mTextWatcher);
        // Lets the field wrap lines within its width instead of scrolling sideways;
        // getEditTextContentHeight depends on that wrapped line count.
        mEditText.setHorizontallyScrolling(false);

        float scale = DensityUtils.getTextSizeEditScale(getContext());

        // Posted because this layout has no width until its first layout pass. The field is
        // stretched to the full width and, for six-inch, scaleMultiple is set before initEditText
        // uses it for the text size and tag, so this order must stay.
        post(() -> {
            if (mInitConnectType == ConnectDeviceType.DEVICE_SIX_INCH) {
                RelativeLayout.LayoutParams vwLayoutParams = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
                vwLayoutParams.width = BaseEditorLayout.this.getWidth();//设置当前控件布局的宽度
                mEditText.setLayoutParams(vwLayoutParams);
                setScaleMultiple(BaseEditorLayout.this.getWidth() / (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH * scale);
            } else {
                RelativeLayout.LayoutParams vwLayoutParams = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
                vwLayoutParams.width = BaseEditorLayout.this.getWidth();//设置当前控件布局的宽度
                mEditText.setLayoutParams(vwLayoutParams);
            }
            initEditText();
        });
    }

    private void initEditText() {

        // Clearing the text fires mTextWatcher, so listeners are told of the change and the height
        // hook runs whenever the old text was not empty.
        mEditText.setText("");
        mEditText.setTextSize(getTextSize() * getScaleMultiple());
        // The tag keeps the "fontName,scale" form with an empty font part; readEditorParamsEntity
        // rewrites it with the loaded font name.
        mEditText.setTag("," + getScaleMultiple());
        mEditText.setTypeface(null);
        // Replaces the field's whole paint with one that carries only the text size, dropping any
        // fake bold, skew or underline left by an earlier plain-EditText load.
        Paint textPaint = new Paint();
        textPaint.setTextSize(mEditText.getTextSize());
        mEditText.getPaint().set(textPaint);
        RotationViewBase dataVw = new RotationViewBase(mContext);
        // Line spacing of 0.3 × the base spacing value, which getEditorParamsEntityParams maps to
        // the default LineSpacing30_Percent when saving.
        mEditText.setLineSpacing(dataVw.getTextLineSpacingValue() * 0.3f, 1.0F);
        mEditText.setGravity(Gravity.START);

        // The custom selection menu is installed only for a HintChangeEditText, which is what lets
        // mActionModeCallback cast the field without checking its type.
        if (mEditText instanceof HintChangeEditText) {
            HintChangeEditText mHintChangeEditText = (HintChangeEditText) mEditText;
            mHintChangeEditText.setCustomSelectionActionModeCallback(mActionModeCallback);

        }
    }

    /**
     * Text-selection menu: inflates edit_menu and toggles bold, underline or italic on the
     * selection through HintChangeEditText, passing false to each toggle.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.edit_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed during prepare.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.menu_blod) {
                ((HintChangeEditText) mEditText).changeBold(false);
            }
            if (item.getItemId() == R.id.menu_line) {
                ((HintChangeEditText) mEditText).changeUnder(false);
            }
            if (item.getItemId() == R.id.menu_xie) {
                ((HintChangeEditText) mEditText).changeItalic(false);
            }
            // Returning false reports the item as not handled by this callback, so the standard
            // menu-item handling can still run.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };

    /**
     * Decides whether a touch on the text field is a tap or a scroll. hasScrolled and the two
     * points live in this listener object and persist across events: DOWN records the start, MOVE
     * compares consecutive positions, UP reads and resets the flag. Returning false at the end
     * lets the EditText still handle the event itself.
     */
    View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        private boolean hasScrolled = false;
        private PointF startMovingPoint = new PointF();
        private PointF endMovingPoint = new PointF();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 获取有无焦点
            RelativeLayout relativeLayout = getRelativeLayout();
            EditText get_EditText = mEditText;
            // A field that is not focusable is left to default handling without any of the
            // bookkeeping below.
            if (!get_EditText.isFocusable()) {
                return false;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    //关闭自带滑动
                    if (getScrollView() != null) {
                        // Stops the parent ScrollView from intercepting the gesture while the
                        // finger is down; ACTION_UP hands it back.
                        getScrollView().requestDisallowInterceptTouchEvent(true);
                    }

                    // Lets the field take focus again after item callbacks blocked it with
                    // FOCUS_BLOCK_DESCENDANTS.
                    relativeLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

                    startMovingPoint.set(event.getRawX(), event.getRawY());

                    // When onEditTextRequestFocus returns true, or when an item currently shows
                    // its outline, the DOWN is consumed so this touch gives the field no focus or
                    // cursor.
                    if (mIChildrenViewCallListener != null) {
                        boolean isEditing = mIChildrenViewCallListener.onEditTextRequestFocus();
                        if (isEditing) {
                            return true;
                        }
                    }

                    if (getFocusView() != null) {
                        return true;
                    }

                    break;
                case MotionEvent.ACTION_UP:

                    //打开自带滑动
                    if (getScrollView() != null) {
                        getScrollView().requestDisallowInterceptTouchEvent(false);
                    }

                    // Only a gesture without a scroll counts as a tap: if onEditTextRequestFocus
                    // returns false, every item outline is hidden and onViewChangeZ gets null with
                    // child count − 1. onEditTextRequestFocus is called here as well as on
                    // ACTION_DOWN, so it runs twice per tap.
                    if (!hasScrolled) { //没有滑动之后再判断点击事件
                        if (mIChildrenViewCallListener != null && !mIChildrenViewCallListener.onEditTextRequestFocus()) {

                            setAllViewNoFocus(null);
                            mIChildrenViewCallListener.onViewChangeZ(null, mRelativeLayout.getChildCount() - 1);
                        }
                    } else {
                        hasScrolled = false;
                    }

                    // Reports the click, as a touch listener that handles the touch is expected
                    // to.
                    mEditText.performClick();
                    break;

                case MotionEvent.ACTION_MOVE:

                    // 获取位移坐标，判断是否发生滑动
                    endMovingPoint.set(event.getRawX(), event.getRawY());
                    // Each MOVE compares against the previous MOVE, not the DOWN point, because
                    // the start point is updated every time. A drag counts as a scroll only when
                    // one step moves more than 5 px on either axis: steps of 3 px never set
                    // hasScrolled however far they add up.
                    float xLodis = endMovingPoint.x - startMovingPoint.x;
                    float yLodis = endMovingPoint.y - startMovingPoint.y;
                    if (Math.abs(xLodis) > 5 || Math.abs(yLodis) > 5) {
                        hasScrolled = true;
                    }
                    // 更新坐标值
                    startMovingPoint.x = endMovingPoint.x;
                    startMovingPoint.y = endMovingPoint.y;
                    break;
            }

            return false;
        }
    };

    /**
     * Connects edits in the field to styling and change reports. beforeTextChanged keeps the old
     * text and onTextChanged the changed range; afterTextChanged uses both, relying on the
     * framework calling the three in that order for the same edit.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        String oldString = "";
        int input_end, input_start;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldString = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Range of the newly inserted text: typing "ab" at offset 4 gives input_start 4 and
            // input_end 6, while a pure deletion gives equal start and end.
            input_start = start;
            input_end = start + count;
            Logger.e("----->s = " + start + "---be = " + before + "-----c = " + count);
            Logger.e("---------onTextChanged-----" + s);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String newString = editable.toString();

                // Hands the inserted range to HintChangeEditText so its styling is applied before
                // any listener hears of the change.
                if (mEditText instanceof HintChangeEditText) {
                    HintChangeEditText mHintChangeEditText = (HintChangeEditText) mEditText;
                    mHintChangeEditText.stringChange(input_start, editable, input_end);
                    /*加粗，下划线，斜体变化*/
                    mHintChangeEditText.watchTextChange(input_start, input_end);
                }

                // Label editors skip the editing-state update here; every editor type reports a
                // change.
                if (getEditorBaseType() != EditorDataBaseType.EDITOR_TYPE_LABEL) {
                    checkLabelIsEditing();
                }
                checkLabelIsChanged();

                // Edits that only change spans leave the string the same, so they stop here
                // without resizing the container.
                if (newString.equals(oldString)) {
                    return;
                }

                checkLayoutViewHeight(null, false);

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("编辑内容异常，原因：" + e.getMessage());
            }
        }
    };

    /**
     * 界面大小改变
     */
    public void changeRotationViewSize(float scaleMultiple, float imageScaleMultiple, float graphicScaleMultiple, float popoImageScaleMultiple, boolean notChangedText) {

        // Rescales every item after the editor size changes. Centre x uses scaleMultiple and
        // centre y imageScaleMultiple; text items scale width only, images, stickers and doodles
        // scale bitmap and both sides by graphicScaleMultiple, and pop text uses
        // popoImageScaleMultiple. For example, with 0.5 everywhere a text item centred at (400,
        // 300) and 300 px wide moves to (200, 150) and becomes 150 px wide with its height
        // unchanged. Each view also receives the current scaleMultiple and connection type.
        int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());

        for (int i = 0; i < getRelativeLayout().getChildCount(); i++) {
            View childView = getRelativeLayout().getChildAt(i);
            if (childView instanceof RotationView) {
                RotationView aView = (RotationView) childView;
                int[] centerPoint = aView.getViewCenterPoint();
                centerPoint[0] = (int) (centerPoint[0] * scaleMultiple);
                centerPoint[1] = (int) (centerPoint[1] * imageScaleMultiple);
                aView.setViewCenterPoint(centerPoint);
                aView.setViewScaleMultiple(this.getScaleMultiple());
                if (aView.getViewType() == RotationViewBase.ViewTypeEnum.text) {
                    // Converts the text size scale when the device type changed: a six-inch
                    // connection turns scale 1 into SIX_TEXT_SCALE_EDITOR, and a two-inch
                    // connection divides a scaled item's size by that constant and sets scale back
                    // to 1. Items already matching the connection type keep their values.
                    if (aView.getTextSizeScale() == 1f && connectType == ConnectDeviceType.DEVICE_SIX_INCH) {
                        aView.setTextSizeScale(PrinterConstant.SIX_TEXT_SCALE_EDITOR);
                    } else if (aView.getTextSizeScale() != 1f && connectType == ConnectDeviceType.DEVICE_TWO_INCH) {
                        aView.setTextSize(aView.getTextSize() / PrinterConstant.SIX_TEXT_SCALE_EDITOR);
                        aView.setTextSizeScale(1f);
                    }
                    int[] tempWH = new int[2];
                    tempWH[0] = (int) (aView.getViewStartWidth() * scaleMultiple);
                    // Only the width of plain text is stretched; its height stays at the start
                    // value.
                    tempWH[1] = aView.getViewStartHeight();
                    aView.setBitmapWH(tempWH);
                    aView.setViewStartWidth(tempWH[0]);
                    aView.setViewStartHeight(tempWH[1]);
                    aView.setChangedText(!notChangedText);
                } else if (aView.getViewType() == RotationViewBase.ViewTypeEnum.image || aView.getViewType() == RotationViewBase.ViewTypeEnum.paster_image || aView.getViewType() == RotationViewBase.ViewTypeEnum.doodle) {
                    // The bitmap is rescaled before the start size so both use the same
                    // graphicScaleMultiple.
                    aView.changeBitmap(graphicScaleMultiple);
                    int[] tempWH = new int[2];
                    tempWH[0] = (int) (aView.getViewStartWidth() * graphicScaleMultiple);
                    tempWH[1] = (int) (aView.getViewStartHeight() * graphicScaleMultiple);
                    aView.setBitmapWH(tempWH);
                    aView.setViewStartWidth(tempWH[0]);
                    aView.setViewStartHeight(tempWH[1]);
                }

                if (aView.getViewType() == RotationViewBase.ViewTypeEnum.text_image) {
                    if (aView.getTextSizeScale() == 1f && connectType == ConnectDeviceType.DEVICE_SIX_INCH) {
                        aView.setTextSizeScale(PrinterConstant.SIX_TEXT_SCALE_EDITOR);
                    } else if (aView.getTextSizeScale() != 1f && connectType == ConnectDeviceType.DEVICE_TWO_INCH) {
                        aView.setTextSize(aView.getTextSize() / PrinterConstant.SIX_TEXT_SCALE_EDITOR);
                        aView.setTextSizeScale(1f);
                    }
                    aView.setChangedText(!notChangedText);
                    // Pop text gets the text-scale conversion and then a bitmap rescale by
                    // popoImageScaleMultiple, applied to both sides.
                    aView.changeBitmap(popoImageScaleMultiple);

                    int[] tempWH = new int[2];
                    tempWH[0] = (int) (aView.getViewStartWidth() * popoImageScaleMultiple);
                    tempWH[1] = (int) (aView.getViewStartHeight() * popoImageScaleMultiple);
                    aView.setBitmapWH(tempWH);
                    aView.setViewStartWidth(tempWH[0]);
                    aView.setViewStartHeight(tempWH[1]);
                }

                aView.setCurrentConnectDeviceType(connectType, false);
                aView.postInvalidate();
            }
        }
        // Posted so the container height is measured from the repositioned items after layout,
        // then the text field loses focus and afterLoadEntities runs.
        getRelativeLayout().post(() -> {
            setLayoutViewHeight(getMaxYFromLastView() + mBottomHeight, true, null);
            getEditText().clearFocus();

            afterLoadEntities();

            // Below API 28 a second post repeats the same resize one layout pass later.
            if (Build.VERSION.SDK_INT < 28) {
                getRelativeLayout().post(() -> {
                    setLayoutViewHeight(getMaxYFromLastView() + mBottomHeight, true, null);
                });
            }
        });
    }

    public void updateBorderBg() {
    }

    /**
     * Forwards to the listener; with no listener set it does nothing.
     */
    public void checkLabelIsChanged() {
        if (mIChildrenViewCallListener == null) {
            return;
        }
        mIChildrenViewCallListener.onLabelIsChanged();
    }

    /**
     * The label counts as being edited when the field has text other than a lone zero-width space,
     * or when there is at least one child besides index 0. Example: an empty field with one
     * sticker gives two children, so true is reported.
     */
    public void checkLabelIsEditing() {
        if (mIChildrenViewCallListener == null) {
            return;
        }

        boolean isEditing = mEditText.getText().length() > 0;
        if (mEditText.getText().length() == 1 && mEditText.getText().charAt(0) == '\u200b'){
            isEditing = false; //仅有零宽字符时视为无内容
        }
        if (isEditing || mRelativeLayout.getChildCount() > 1) {
            mIChildrenViewCallListener.onLabelIsEditing(true);
        } else {
            mIChildrenViewCallListener.onLabelIsEditing(false);
        }
    }

    /**
     * Picks where a copy goes. Paper editors put it one source height lower. Other editors step
     * down by layout height / getGapLabelHeight(), using 0 when that is 0, and keep the original y
     * if the step lands more than 30 px past the layout bottom. Example: height 600 and gap 3 move
     * y 300 to 500, but y 500 would reach 700, 100 px past the bottom, so it stays 500.
     */
    public Point createCopyPoint(RotationView copySourceView, int[] lastDragLocation) {
        if (getEditorBaseType() == EditorDataBaseType.EDITOR_TYPE_PAPER) {
            return new Point(lastDragLocation[0], lastDragLocation[1] + copySourceView.getHeight());
        } else {


            float height = getGapLabelHeight() == 0 ? 0 : 1f / (float) getGapLabelHeight();
            int y = (int) (lastDragLocation[1] + getRelativeLayout().getHeight() * height);
            if (y - getRelativeLayout().getHeight() > 30) {
                y = lastDragLocation[1];
            }
            return new Point(lastDragLocation[0], y);
        }
    }

    /**
     * Adds an image, sticker or doodle. SVG paths load from a file if it exists, else from assets,
     * and are rasterised with the viewBox aspect; other paths must exist on disk and take their
     * aspect from the decoded size. A null centre places the item under the lowest content;
     * startPoint overrides the size, which is how copies from showPopMenuView keep the source
     * size. Any exception, such as an SVG parse error, is printed by the outer catch.
     */
    public void createGraphicView(final String path, int imgSize, Point viewCenterPoint, boolean showClip, RotationViewBase.ViewTypeEnum imageType, Point startPoint) {

        int viewWidth = mRelativeLayout.getWidth();

        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }

            RotationView createView;

            // 位图原比例
            float proportion;

            Bitmap svgBitmap = null;

            int imgWidth;
            int imgHeight;
            if (path.toLowerCase(Locale.US).endsWith(".svg")) {

                FileInputStream fis = null;

                SVG svg;
                if (new File(path).exists()) {
                    try {
                        fis = new FileInputStream(new File(path));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (fis == null) {
                        return;
                    }
                    svg = SVG.getFromInputStream(fis);
                } else {
                    svg = SVG.getFromAsset(mContext.getAssets(), path);
                }

                if (svg == null) {
                    return;
                }
                // Aspect is viewBox width over height: a 200 × 100 box gives 2, so with imgSize 0
                // on a 1080 px layout the item is 940 × 470.
                proportion = (float) ConversionUtils.MathFloat(svg.getDocumentViewBox().width()) /
                        (float) ConversionUtils.MathFloat(svg.getDocumentViewBox().height());

                int mWidth = DensityUtils.getDisplayWidth(BaseApplication.getInstance());
                // The bitmap is display-width wide whatever the item size; it only fills the
                // view's hex string and bitmap size before being recycled below.
                svgBitmap = Bitmap.createBitmap(mWidth, (int) (mWidth / proportion), Bitmap.Config.ARGB_8888);
                Canvas svgCanvas = new Canvas(svgBitmap);

                svg.renderToCanvas(svgCanvas, new RectF(0, 0, svgBitmap.getWidth(), svgBitmap.getHeight()));
                if (imgSize > 0) { //有设置长宽
                    if (proportion > 1) {
                        imgWidth = imgSize;
                        imgHeight = ConversionUtils.MathFloat(imgWidth / proportion);
                    } else {
                        imgHeight = imgSize;
                        imgWidth = ConversionUtils.MathFloat(imgHeight * proportion);
                    }
                } else {
                    imgWidth = viewWidth - (marginPageHorizontal * 2);
                    imgHeight = ConversionUtils.MathFloat(imgWidth / proportion);
                }
            } else {

                if (!new File(path).exists()) {
                    return;
                }

                int[] widthAndHeight = BitmapHelper.getBitmapWidthHeight(path);

                proportion = (float) widthAndHeight[0] / (float) widthAndHeight[1];

                // Label editors leave 70 px in total; other editors leave marginPageHorizontal on
                // each side.
                if (getEditorBaseType() == EditorDataBaseType.EDITOR_TYPE_LABEL) {

                    imgWidth = viewWidth - 70;

                } else {

                    imgWidth = viewWidth - (marginPageHorizontal * 2);
                }

                imgHeight = ConversionUtils.MathFloat(imgWidth / proportion);
            }

            // A positive imgSize finally forces a square imgSize × imgSize item for both SVG and
            // raster paths; the stored proportion still records the image's own aspect.
            if (imgSize > 0) {
                imgWidth = imgSize;
                imgHeight = imgSize;
            }

            // 位图初始偏移量
            int defaultOffset = getMaxYFromLastView();

            boolean hasCenterPoint = false;

            if (viewCenterPoint == null) { // 没有传入中心点需要自行计算

                hasCenterPoint = true;

                // The automatic centre sits half the image height below the lowest content edge
                // given by getMaxYFromLastView.
                viewCenterPoint = new Point(viewWidth / 2, imgHeight / 2);

                viewCenterPoint.y += defaultOffset;
            }

            if (startPoint != null) {
                imgWidth = startPoint.x;
                imgHeight = startPoint.y;
            }

            createView = new RotationView(mRelativeLayout,
                    viewCenterPoint,
                    0,
                    imgWidth,
                    imgHeight,
                    1.0F,
                    getStyle(),
                    imageType);

            createView.setPropertyChangedListener(this);

            int imgId = CommonUtils.generateViewId();

            createView.setId(imgId);

            // SVG items carry their rendered bitmap as a hex string plus the source path; raster
            // items carry only the file path.
            if (svgBitmap != null) {

                int[] tempWH = new int[2];

                tempWH[0] = svgBitmap.getWidth();
                tempWH[1] = svgBitmap.getHeight();

                createView.setBitmapWH(tempWH);

                String bitmapHexString = BitmapHelper.Bitmap2HexString(svgBitmap);

                createView.setImageBitmapHexString(bitmapHexString);

                createView.setmSvgBitmapPath(path);

                svgBitmap.recycle();

            } else {
                createView.setImageBitmapPathString(path);
            }

            createView.setImageOriginalProportion(proportion);

            createView.setShowClip(showClip);

            // Added hidden and raised to the top first, so it is not shown at its constructor
            // position before the posted move.
            createView.setVisibility(View.GONE);

            setViewToMaxZ(createView);

            mRelativeLayout.addView(createView);

            // 判断当前是否有其他view

            int mDefaultOffset = 80;

            // Gap below existing content: 20 px plus half the handle height when there is content,
            // otherwise 80 plus it. With a half height of 24 that is 44 px below content, or 104
            // px on an empty editor.
            if (defaultOffset > 0) {
                mDefaultOffset = 20 + createView.getViewButtonHalfHeight();
            } else {
                mDefaultOffset += createView.getViewButtonHalfHeight();
            }

            int offsetFinal = mDefaultOffset;
            boolean centerPointFinal = hasCenterPoint;
            Point viewCenterPointFinal = viewCenterPoint;
            RotationView viewFinal = createView;
            // Posted so the item has its measured height. If its bottom would pass the container,
            // setLayoutViewHeight grows it and the move runs in its callback, so an override of
            // that hook must run the callback for the item to be placed; otherwise the item moves
            // by the offset at once. In both cases it becomes visible, other items lose their
            // outline and the height hook runs again a pass later.
            createView.post(() -> {

                if (centerPointFinal) {

                    if (viewCenterPointFinal.y + offsetFinal + viewFinal.getHeight() / 2 > mRelativeLayout.getHeight()) {
                        setLayoutViewHeight(viewCenterPointFinal.y + offsetFinal + viewFinal.getHeight() / 2, true, () -> {
                            viewFinal.moveViewByCenterPoint(viewCenterPointFinal);
                            viewFinal.moveViewByCenterOffset(0, offsetFinal);
                            viewFinal.post(() -> checkLayoutViewHeight(viewFinal, true));
                        });
                    } else {
                        viewFinal.moveViewByCenterOffset(0, offsetFinal);
                        viewFinal.post(() -> checkLayoutViewHeight(viewFinal, true));
                    }

                } else {
                    viewFinal.moveViewByCenterPoint(viewCenterPointFinal);
                }

                if (startPoint != null) {
                    viewFinal.post(() -> checkLayoutViewHeight(viewFinal, true));
                }
                viewFinal.setVisibility(View.VISIBLE);

                setAllViewNoFocus(viewFinal);
                checkLabelIsEditing();
                checkLabelIsChanged();
            });
        } catch (Exception e) {

            System.out.println("创建图形视图失败，原因：" + e.getMessage());
        }
    }




    /**
     * Forwards a new hint span size to HintChangeEditText; a plain EditText ignores it.
     */
    public void changeHintTextSpanSize(float size) {
        if(mEditText instanceof HintChangeEditText){

            ((HintChangeEditText)mEditText).updateScaleSize(size);

        }


    }

    /**
     * Adds text drawn over a shape taken from bean's path; a null bean or empty path adds nothing.
     * SVG shapes are rasterised at the item size; raster shapes must exist on disk. Default sizes:
     * SVG in label editors is the container height − 80 tall, raster in label editors is 70 px
     * narrower than the layout, and otherwise two-thirds of the width inside the margins, so a
     * 1080 px layout gives 940 × 2 / 3 = 626 px. startPoint is the centre and minPoint the size,
     * as copies use them.
     */
    public void createPopTextView(PopoBean.PopoBeanBean bean, int size, Point startPoint, String text, Point minPoint) {

        int viewWidth = mRelativeLayout.getWidth();
        if (bean == null) {
            return;
        }

        try {

            String path = bean.getPath();

            if (TextUtils.isEmpty(path)) {
                return;
            }
            // 位图原比例
            float proportion;

            Bitmap svgBitmap = null;

            int imgWidth;
            int imgHeight;

            if (path.toLowerCase(Locale.US).endsWith(".svg")) {

                FileInputStream fis = null;

                SVG svg;
                if (new File(path).exists()) {
                    try {
                        fis = new FileInputStream(new File(path));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (fis == null) {
                        return;
                    }
                    svg = SVG.getFromInputStream(fis);
                } else {
                    svg = SVG.getFromAsset(mContext.getAssets(), path);
                }

                if (svg == null) {
                    return;
                }
                proportion = (float) ConversionUtils.MathFloat(svg.getDocumentViewBox().width()) /
                        (float) ConversionUtils.MathFloat(svg.getDocumentViewBox().height());

                if (size > 0) { //有设置长宽
                    if (proportion > 1) {
                        imgWidth = size;
                        imgHeight = ConversionUtils.MathFloat(imgWidth / proportion);
                    } else {
                        imgHeight = size;
                        imgWidth = ConversionUtils.MathFloat(imgHeight * proportion);
                    }
                } else {

                    if (getEditorBaseType() == EditorDataBaseType.EDITOR_TYPE_LABEL) {
                        imgHeight = mRelativeLayout.getHeight() - 80;
                        imgWidth = ConversionUtils.MathFloat(imgHeight * proportion);
                    } else {
                        imgWidth = (viewWidth - 2 * (marginPageHorizontal)) * 2 / 3;
                        imgHeight = ConversionUtils.MathFloat(imgWidth / proportion);
                    }
                }

                if (size > 0) {
                    int max = Math.max(imgWidth, imgHeight);
                    // For a positive size the SVG is drawn into a square bitmap whose side is the
                    // larger of the two computed sides.
                    svgBitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
                    Canvas svgCanvas = new Canvas(svgBitmap);
                    svg.renderToCanvas(svgCanvas, new RectF((max - svgBitmap.getWidth())/2f, (max - svgBitmap.getHeight())/2f, svgBitmap.getWidth(), svgBitmap.getHeight()));
                } else {
                    svgBitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
                    Canvas svgCanvas = new Canvas(svgBitmap);
                    svg.renderToCanvas(svgCanvas, new RectF(0, 0, svgBitmap.getWidth(), svgBitmap.getHeight()));
                }

            } else {

                if (!new File(path).exists()) {
                    return;
                }

                int[] widthAndHeight = BitmapHelper.getBitmapWidthHeight(path);

                proportion = (float) widthAndHeight[0] / (float) widthAndHeight[1];

                if (getEditorBaseType() == EditorDataBaseType.EDITOR_TYPE_LABEL) {

                    imgWidth = viewWidth - 70;

                } else {

                    imgWidth = (viewWidth - 2 * (marginPageHorizontal)) * 2 / 3;
                }
                imgHeight = ConversionUtils.MathFloat(imgWidth / proportion);
            }

            // A positive size gives a square item and resets the stored proportion to 1.
            if (size > 0) {
                imgWidth = size;
                imgHeight = size;
                proportion = 1;
            }

            // 位图初始偏移量
            int defaultOffset = getMaxYFromLastView();

            boolean hasCenterPoint = false;

            Point viewCenterPoint;

            int connectDeviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());

            float textSizeScale = 1f;


            if (startPoint == null) { // 没有传入中心点需要自行计算

                hasCenterPoint = true;

                viewCenterPoint = new Point(viewWidth / 2, imgHeight / 2);

                viewCenterPoint.y += defaultOffset;

                // Only items placed automatically get the six-inch text size scale; items given a
                // startPoint, such as copies, keep scale 1.
                if (connectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
                    textSizeScale = PrinterConstant.SIX_TEXT_SCALE_EDITOR;
                }

            } else {
                viewCenterPoint = startPoint;
            }

            if (minPoint != null) {
                imgWidth = minPoint.x;
                imgHeight = minPoint.y;
            }

            RotationView createView = new RotationView(mRelativeLayout,
                    viewCenterPoint,
                    0,
                    imgWidth,
                    imgHeight,
                    1.0F,
                    getStyle(),
                    RotationViewBase.ViewTypeEnum.text_image);

            createView.setPropertyChangedListener(this);

            int imgId = CommonUtils.generateViewId();

            createView.setId(imgId);

            int[] tempWh;
            if (svgBitmap != null) {
                tempWh = new int[2];

                tempWh[0] = svgBitmap.getWidth();
                tempWh[1] = svgBitmap.getHeight();

                createView.setBitmapWH(tempWh);

                String bitmapHexString = BitmapHelper.Bitmap2HexString(svgBitmap);

                createView.setImageBitmapHexString(bitmapHexString);

                createView.setmSvgBitmapPath(path);

                svgBitmap.recycle();

            } else {
                createView.setImageBitmapPathString(path);
            }

            createView.setImageOriginalProportion(proportion);
            createView.setViewScaleMultiple(getScaleMultiple());
            createView.setTextSizeScale(textSizeScale);
            createView.setCurrentConnectDeviceType(connectDeviceType, true);
            //设置默认字体
            createView.setTextFontName("默认");
            createView.setTextAlign(Paint.Align.CENTER);
            // The text is laid out inside the bean's padding rectangle so it stays within the
            // shape.
            createView.setDrawTextPaddingRect(new RectF(bean.getPaddingLeft(), bean.getPaddingTop(),
                    bean.getPaddingRight(), bean.getPaddingBottom()));
            createView.setTextString(text);
            createView.setPopBeanObject(bean);

            // Label editors start pop text at size 30 instead of the view's default.
            if (getEditorBaseType() == EditorDataBaseType.EDITOR_TYPE_LABEL) {
                createView.setTextSize(30f); //设置默认字体大小
            }

            createView.setVisibility(View.GONE);


            setViewToMaxZ(createView);

            mRelativeLayout.addView(createView);

            // 判断当前是否有其他view

            int mDefaultOffset = 80;

            if (defaultOffset > 0) {
                mDefaultOffset = 20 + createView.getViewButtonHalfHeight();
            } else {
                mDefaultOffset += createView.getViewButtonHalfHeight();
            }

            final Point viewCenterPointFinal = viewCenterPoint;

            int offsetFinal = mDefaultOffset;
            boolean centerPointFinal = hasCenterPoint;
            RotationView viewFinal = createView;

            // Same deferred placement as createGraphicView, posted on the container rather than on
            // the new item.
            mRelativeLayout.post(() -> {
                if (centerPointFinal) {

                    if (viewCenterPointFinal.y + offsetFinal + viewFinal.getHeight() / 2 > mRelativeLayout.getHeight()) {
                        setLayoutViewHeight(viewCenterPointFinal.y + offsetFinal + viewFinal.getHeight() / 2, true, () -> {

                            viewFinal.moveViewByCenterPoint(viewCenterPointFinal);
                            viewFinal.moveViewByCenterOffset(0, offsetFinal);
                            viewFinal.post(() -> checkLayoutViewHeight(viewFinal, true));

                        });
                    } else {
                        viewFinal.moveViewByCenterOffset(0, offsetFinal);
                        viewFinal.post(() -> checkLayoutViewHeight(viewFinal, true));
                    }

                } else {
                    viewFinal.moveViewByCenterPoint(viewCenterPointFinal);
                }

                if (minPoint != null) {
                    viewFinal.post(() -> checkLayoutViewHeight(viewFinal, true));
                }

                viewFinal.setVisibility(View.VISIBLE);

                setAllViewNoFocus(viewFinal);
                checkLabelIsEditing();
                checkLabelIsChanged();
            });
        } catch (Exception e) {

            System.out.println("创建图形和文本视图失败，原因：" + e.getMessage());
        }
    }

    /**
     * Adds a text item; empty or null text adds nothing, and an mTextSize of 0 keeps the view's
     * default size. In label editors the item is marked as gap text and made as wide as the layout
     * less both handle halves and 40 px; minPoint overrides the size, as copies need. Unlike the
     * other create methods, positioning runs right after addView instead of in a posted task.
     */
    public void createTextView(String text, Point startPoint, Point minPoint, float mTextSize) {

        int viewWidth = mRelativeLayout.getWidth();

        try {

            if (TextUtils.isEmpty(text)) {
                return;
            }

            boolean hasCenterPoint = false;

            Point viewCenterPoint;

            int connectDeviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());

            int defaultOffset = getMaxYFromLastView();

            float textSizeScale = 1f;

            if (startPoint == null) { // 没有传入中心点需要自行计算

                hasCenterPoint = true;

                viewCenterPoint = new Point(viewWidth / 2, 0);

                // The six-inch text size scale applies only to automatic placement, as in
                // createPopTextView.
                if (connectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH) {
                    textSizeScale = PrinterConstant.SIX_TEXT_SCALE_EDITOR;
                }
                viewCenterPoint.y += defaultOffset;

            } else {
                viewCenterPoint = startPoint;
            }

            RotationView createView = new RotationView(mRelativeLayout, getStyle());

            createView.setViewScaleMultiple(getScaleMultiple());
            createView.setTextSizeScale(textSizeScale);
            createView.setCurrentConnectDeviceType(connectDeviceType, true);

            createView.setPropertyChangedListener(this);

            int imgId = CommonUtils.generateViewId();

            createView.setId(imgId);

            //设置默认字体
            createView.setTextFontName("默认");

            createView.setTextString(text);

            if (mTextSize != 0) {
                createView.setTextSize(mTextSize);
            }
            createView.setVisibility(View.GONE);

            if (getEditorBaseType() == EditorDataBaseType.EDITOR_TYPE_LABEL) {
                createView.setmGapText(true);
                createView.setViewStartWidth(getRelativeLayout().getWidth() - 2 * createView.getViewButtonHalfWidth() - 40);
            }

            if (minPoint != null) {
                createView.setViewStartHeight(minPoint.y);
                createView.setViewStartWidth(minPoint.x);
            }

            //新增view指定z为最上层
            setViewToMaxZ(createView);

            mRelativeLayout.addView(createView);

            // 判断当前是否有其他view
            if (hasCenterPoint) {

                // Gap below content is 80 px on an empty editor, 20 otherwise. The item is moved
                // to the centre point and then down by the gap plus half its height, so its top
                // sits the gap below the content: with content ending at 300, gap 20 and height
                // 100, the centre lands at 370 and the top at 320.
                int mDefaultOffset = 80;

                if (defaultOffset > 0) {
                    mDefaultOffset = 20;
                }

                // The container grows first when the item's bottom plus both handle halves would
                // pass it, and the move then runs in the hook's callback.
                if (viewCenterPoint.y + mDefaultOffset + createView.getHeight() + 2 * createView.getViewButtonHalfHeight() > mRelativeLayout.getHeight()) {
                    RotationView finalCreateView = createView;
                    Point finalViewCenterPoint = viewCenterPoint;
                    int finalMDefaultOffset = mDefaultOffset;
                    setLayoutViewHeight(viewCenterPoint.y + mDefaultOffset + createView.getHeight() + 2 * createView.getViewButtonHalfHeight(), true, () -> {
                        finalCreateView.moveViewByCenterPoint(finalViewCenterPoint);
                        finalCreateView.moveViewByCenterOffset(0, finalMDefaultOffset + finalCreateView.getHeight() / 2);
                        finalCreateView.post(() -> checkLayoutViewHeight(finalCreateView, true));
                    });
                } else {
                    createView.moveViewByCenterPoint(viewCenterPoint);
                    createView.moveViewByCenterOffset(0, mDefaultOffset + createView.getHeight() / 2);
                    createView.post(() -> checkLayoutViewHeight(createView, false));
                }

            } else {
                createView.moveViewByCenterPoint(viewCenterPoint);
            }

            RotationView finalCreateView1 = createView;
            if (minPoint != null) {
                createView.post(() -> checkLayoutViewHeight(finalCreateView1, true));
            }

            createView.setVisibility(View.VISIBLE);

            setAllViewNoFocus(createView);
            checkLabelIsEditing();
            checkLabelIsChanged();
        } catch (Exception e) {

            System.out.println("创建文本视图失败，原因：" + e.getMessage());
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public RelativeLayout getRelativeLayout() {
        return mRelativeLayout;
    }

    /**
     * Starts tap handling: stores the time and item, clears the double flag and schedules
     * mClickRunnable 450 ms later. A double tap reported before the runnable runs switches it to
     * the double-tap path.
     */
    @Override
    public void onSingleClickEvent(RotationView singleClickView) {

        singleTime = System.currentTimeMillis();

        isDoubleClick = false;

        mSingleView = singleClickView;

        getHandler().postDelayed(mClickRunnable, DOUBLE_TIME - 50);
    }

    /**
     * A tap on an item that already has focus is handled exactly like a new single tap.
     */
    @Override
    public void onReClickEvent(RotationView reClickView) {
        onSingleClickEvent(reClickView);
    }

    @Override
    public void onViewLoseFocusEvent(RotationView loseFocusView) {
        if (mIChildrenViewCallListener != null) {
            mIChildrenViewCallListener.onChildViewLostFocus();
        }
    }

    @Override
    public void onLocationChangedEvent(RotationView view) {
        // Blocks the field from taking focus while an item moves, then rechecks the container
        // height and reports a change.
        getRelativeLayout().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        //重定位布局高度
        checkLayoutViewHeight(view, false);

        checkLabelIsChanged();
    }

    /**
     * Does nothing in this class. Callers pass the moved or new item and whether its bottom
     * matters; the container is resized after item changes only if a subclass overrides this.
     */
    public void checkLayoutViewHeight(RotationView view, boolean isMaxBottom) {
    }

    @Override
    public void onDraggingEvent(RotationView draggingView) {

        // Paper editors drop text focus only if held and grow the container to the larger of the
        // initial text height and the lowest content edge; other editors always drop focus, which
        // also hides the keyboard and tells the listener. Dragging always reports editing.
        if (getEditorBaseType() == EditorDataBaseType.EDITOR_TYPE_PAPER) {

            if (mEditText.hasFocus()) {
                setEditTextFocus(false);
            }

            setLayoutViewHeight(Math.max(getInitEditTextViewHeight(), getMaxYFromLastView()), true, null);

        } else {
            setEditTextFocus(false);
        }

        if (mIChildrenViewCallListener != null) {
            mIChildrenViewCallListener.onLabelIsEditing(true);
        }
    }

    @Override
    public void onDragFailedEvent(RotationView falseView) {

    }

    @Override
    public void onViewHandleMovedEvent(RotationView moveView) {
        // Posted so the height check sees the item's size after the handle move is laid out.
        getRelativeLayout().post(() -> {
            checkLayoutViewHeight(moveView, false);
            checkLabelIsChanged();
            if (mIChildrenViewCallListener != null) {
                mIChildrenViewCallListener.onLabelIsEditing(true);
            }
        });
    }

    @Override
    public void onLongPressEvent(RotationView longClickView) {
        if (longClickView == null) {
            return;
        }
        // Rechecks the height with the item before the menu opens on it.
        checkLayoutViewHeight(longClickView, true);
        showPopMenuView(longClickView);
    }

    @Override
    public void onViewButtonClickEvent(RotationView clickView, RotationViewBase.ViewButtonLocation viewWhich) {

        // The top-left handle deletes the item: the listener is told first, the view is removed,
        // and the height check and focus clearing run a pass later once the removal is laid out;
        // onViewChangeZ then gets null with the remaining top z. The bottom-left handle asks the
        // listener to open the image cutter.
        if (viewWhich == RotationViewBase.ViewButtonLocation.leftTop) {

            if (mIChildrenViewCallListener != null) {
                mIChildrenViewCallListener.closeRotationView();
            }

            mRelativeLayout.removeView(clickView);

            mRelativeLayout.post(() -> {
                checkLayoutViewHeight(null, true);
                mEditText.clearFocus();
            });

            checkLabelIsEditing();
            checkLabelIsChanged();
            if (mIChildrenViewCallListener != null) {
                mIChildrenViewCallListener.onViewChangeZ(null, mRelativeLayout.getChildCount() - 1);
            }

        } else if (viewWhich == RotationViewBase.ViewButtonLocation.leftBottom) {

            if (mIChildrenViewCallListener != null) {
                mIChildrenViewCallListener.openImageCutterActivity(clickView);
            }

        }
    }


    @Override
    public void onDoubleClickEvent(RotationView doubleClickView) {

        // Counts as a double tap only within 500 ms of the last single tap.
        if (System.currentTimeMillis() - singleTime < DOUBLE_TIME) {

            mDoubleView = doubleClickView;
            isDoubleClick = true;
        }
    }


    /**
     * Shows a menu for an item: copy (id 1), mirror (id 2, not for plain text), up one layer (id
     * 3) and down one layer (id 4). Up is disabled when the item's z equals child count − 1 and
     * down when it equals 1, the top and bottom of this class's z scheme. One PopupMenuView is
     * reused and dismissed first if still showing.
     */
    private void showPopMenuView(final RotationView createView) {

        if (popupMenuView == null) {
            popupMenuView = new PopupMenuView(getContext());
        } else if (popupMenuView.isShowing()) {
            popupMenuView.dismiss();
        }

        popupMenuView.setLeftMargin(0);
        popupMenuView.getPopLayout().setRadiusSize(getResources().getDimensionPixelSize(R.dimen.dp_15));
        popupMenuView.getPopLayout().setBulgeSize(getResources().getDimensionPixelSize(R.dimen.dp_4));
        popupMenuView.setOrientation(0);

        List<OptionMenu> mOptions = new ArrayList<>();

        // 复制
        OptionMenu cpOption = new OptionMenu();
        cpOption.setDrawableTop(getContext().getDrawable(R.drawable.ic_copy));
        cpOption.setMenuName(getContext().getString(R.string.dialog_copy));
        cpOption.setId(1);
        mOptions.add(cpOption);

        // 镜像（文本无此项）
        if (createView.getViewType() != RotationViewBase.ViewTypeEnum.text) {
            OptionMenu mirrorOption = new OptionMenu();
            mirrorOption.setDrawableTop(getContext().getDrawable(R.drawable.ic_menu_left_right_mirror_button));
            mirrorOption.setMenuName(getContext().getString(R.string.image_mirror_menu_up_down));
            mirrorOption.setId(2);
            mOptions.add(mirrorOption);
        }

        // 上移一层
        OptionMenu upOption = new OptionMenu();
        upOption.setDrawableTop(getContext().getDrawable(R.drawable.selector_label_up));
        upOption.setMenuName(getContext().getString(R.string.text_label_menu_up));
        upOption.setId(3);
        if (createView.getZ() == mRelativeLayout.getChildCount() - 1) {
            upOption.setEnable(false);
        }
        mOptions.add(upOption);

        // 下移一层
        OptionMenu downOption = new OptionMenu();
        downOption.setDrawableTop(getContext().getDrawable(R.drawable.selector_label_down));
        downOption.setMenuName(getContext().getString(R.string.text_label_menu_down));
        downOption.setId(4);
        if (createView.getZ() == 1.0F) {
            downOption.setEnable(false);
        }
        mOptions.add(downOption);

        popupMenuView.setMenuItems(mOptions);

        popupMenuView.setOnMenuClickListener((position, clickedOption) -> {
            if (mIChildrenViewCallListener != null) {
                mIChildrenViewCallListener.onLabelIsEditing(true);
            }

            // Copies go through the matching create method with the source size as the size
            // override and createCopyPoint as the centre. Image copies prefer the SVG path when
            // one is stored, and only sticker copies are made without the clip option.
            if (clickedOption.getId() == 1) {
                int[] viewCenterPoint = createView.getViewCenterPoint();
                int viewStartWidth = createView.getViewStartWidth();
                int viewStartHeight = createView.getViewStartHeight();

                if (createView.getViewType() == RotationViewBase.ViewTypeEnum.text) {
                    createTextView(createView.getTextString(), createCopyPoint(createView, viewCenterPoint),
                            new Point(viewStartWidth, viewStartHeight), createView.getTextSize());
                }
                if (createView.getViewType() == RotationViewBase.ViewTypeEnum.text_image) {
                    createPopTextView((PopoBean.PopoBeanBean) createView.getPopBeanObject(), 0,
                            createCopyPoint(createView, viewCenterPoint), createView.getTextString(),
                            new Point(viewStartWidth, viewStartHeight));
                }
                if (createView.getViewType() == RotationViewBase.ViewTypeEnum.image || createView.getViewType() == RotationViewBase.ViewTypeEnum.paster_image || createView.getViewType() == RotationViewBase.ViewTypeEnum.doodle) {
                    createGraphicView(TextUtils.isEmpty(createView.getmSvgBitmapPath()) ? createView.getImageBitmapPathString() : createView.getmSvgBitmapPath(),
                            0, createCopyPoint(createView, viewCenterPoint),
                            createView.getViewType() != RotationViewBase.ViewTypeEnum.paster_image, createView.getViewType(),
                            new Point(viewStartWidth, viewStartHeight));
                }
            }

            // Mirroring flips the item's bitmap, drops text focus and reports a change.
            if (clickedOption.getId() == 2) {
                createView.flipBitmap();
                setEditTextFocus(false);
                checkLabelIsChanged();
            }

            // After a layer move, the captured up and down options have their enabled state
            // updated so the still-open menu matches the new z.
            if (clickedOption.getId() == 3) {
                setEditTextFocus(false);
                setViewToUpZ(createView);
                checkLabelIsChanged();
                if (createView.getZ() >= mRelativeLayout.getChildCount() - 1) {
                    upOption.setEnable(false);
                }
                if (createView.getZ() > 1.0F) {
                    downOption.setEnable(true);
                }
            }

            if (clickedOption.getId() == 4) {
                setEditTextFocus(false);
                setViewToDownZ(createView);
                checkLabelIsChanged();
                if (createView.getZ() == 1.0F) {
                    downOption.setEnable(false);
                }
                if (createView.getZ() < mRelativeLayout.getChildCount() - 1) {
                    upOption.setEnable(true);
                }
            }
            return true;
        });

        try {
            // Posted so positions are read after layout. In label editors, an item taller than the
            // container or centred above its top gets the menu at the container centre instead.
            getRelativeLayout().post(() -> {
                int[] viewCenterPoint = createView.getViewCenterPoint();
                Logger.e("-------------id = " + createView.getId() + "-----y = " + viewCenterPoint[1]);
                Logger.e("-----w = " + getRelativeLayout().getWidth() + "----h = " + getRelativeLayout().getHeight());

                // 视图超出可见区域时在布局中心显示菜单
                if (getEditorBaseType() == EditorDataBaseType.EDITOR_TYPE_LABEL
                        && (createView.getViewStartHeight() > getRelativeLayout().getHeight() || viewCenterPoint[1] < 0)) {
                    popupMenuView.show(getRelativeLayout(), null,
                            new Point(getRelativeLayout().getWidth() / 2, getRelativeLayout().getHeight() / 2),
                            getRelativeLayout());
                } else {
                    popupMenuView.show(createView, null, new Point(viewCenterPoint[0], viewCenterPoint[1]), getRelativeLayout());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the item whose bottom edge is lowest; on a tie the earlier child wins, and null
     * means there are no items.
     */
    public RotationView getLastView() {
        RotationView lastView = null;
        int topestView = -Integer.MAX_VALUE;
        for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {
            if (mRelativeLayout.getChildAt(i) instanceof RotationView) {
                RotationView aView = (RotationView) mRelativeLayout.getChildAt(i);
                int currentBottomY = aView.getBottom();
                if (currentBottomY > topestView) {
                    topestView = currentBottomY;
                    lastView = aView;
                }
            }
        }
        return lastView;
    }

    /**
     * Returns the first item showing its outline, or null when none does.
     */
    public RotationView getFocusView() {

        for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {
            if (mRelativeLayout.getChildAt(i) instanceof RotationView) {
                RotationView aView = (RotationView) mRelativeLayout.getChildAt(i);
                // 获取有按钮的view
                if (aView.isShowLine()) {
                    return aView;
                }
            }
        }
        return null;
    }

    /**
     * 获取当前页面的视图中Y值最大的View距离布局顶部的高度, 如果没有view则返回0
     */
    public int getMaxYFromLastView() {
        // Lowest content edge: the larger of the field's text height and the bottom of the lowest
        // item, never below 0. Example: 120 px of text and an item ending at 400 give 400.
        int contentHeight = getEditTextContentHeight();
        View aView = getLastView();
        int viewHeight = 0;
        if (aView != null) {
            viewHeight = aView.getTop() + aView.getHeight();
        }
        int returnHeight = Math.max(contentHeight, viewHeight);
        if (returnHeight < 0) {
            return 0;
        } else {
            return returnHeight;
        }
    }

    /**
     * 设置全部不显示边框线
     */
    public void setAllViewNoFocus(RotationView mView) {

        // Hides the outline on every item except mView; null hides all of them.
        for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {
            View aView = mRelativeLayout.getChildAt(i);

            if (aView instanceof RotationView && (mView == null || !mView.equals(aView))) {

                RotationView setNoFocusView = (RotationView) aView;

                setNoFocusView.setShowLine(false);
                setNoFocusView.postInvalidate();
            }
        }
    }

    /**
     * 把view置为最上层显示
     *
     * @param view
     */
    public void setViewToMaxZ(RotationView view) {

        // Keeps item z values as whole numbers from 1 up to the number of items, the text field at
        // child 0 not counted. For a view already in the container, found by id so the id must be
        // set first, every other item at or above its z drops by one and the view takes child
        // count − 1: items at 1, 2, 3 with the first raised become 1, 2 and 3 for the raised one.
        // A view not yet added gets child count, which is the top once addView runs; the result is
        // never below 1.
        if (view == null) {
            return;
        }

        boolean hasView = mRelativeLayout.findViewById(view.getId()) != null;

        int mZNum = 0;

        if (hasView) {
            for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {

                View aView = mRelativeLayout.getChildAt(i);

                if (aView instanceof RotationView) {

                    RotationView setView = (RotationView) aView;

                    if (!setView.equals(view)) {
                        if (!(setView.getZ() < view.getZ())) {
                            setView.setZ(setView.getZ() - 1);
                        }
                    }
                }
            }

            mZNum = mRelativeLayout.getChildCount() - 1;
        } else {
            mZNum = mRelativeLayout.getChildCount();
        }

        if (mZNum < 1) {
            mZNum = 1;
        }

        view.setZ(mZNum);
        view.postInvalidate();

        if (mIChildrenViewCallListener != null) {
            mIChildrenViewCallListener.onViewChangeZ(view, mZNum);
        }
    }

    /**
     * 把view置为上层显示
     *
     * @param view
     */
    public void setViewToUpZ(RotationView view) {

        // Swaps z with the item exactly one layer higher, comparing floats for equality, so it
        // depends on whole-number z values. At the top (z ≥ child count − 1) it returns early;
        // otherwise the listener gets child count − 1. Example: an item at 2 with a neighbour at 3
        // ends at 3 and the neighbour at 2.
        if (view == null) {
            return;
        }

        float mViewZ = view.getZ();

        if (mViewZ >= mRelativeLayout.getChildCount() - 1) {
            return;
        }

        for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {

            View aView = mRelativeLayout.getChildAt(i);

            if (aView instanceof RotationView) {

                RotationView setView = (RotationView) aView;

                if (setView.getZ() == mViewZ + 1) {
                    setView.setZ(mViewZ);
                    view.setZ(mViewZ + 1);

                    view.postInvalidate();

                    break;
                }

            }
        }

        if (mIChildrenViewCallListener != null) {
            mIChildrenViewCallListener.onViewChangeZ(view, mRelativeLayout.getChildCount() - 1);
        }
    }


    public void setViewToDownZ(RotationView view) {

        // Swaps with the item exactly one layer lower; an item at z 1 or less is left where it is.
        if (view == null) {
            return;
        }

        float mViewZ = view.getZ();

        if (mViewZ <= 1) {
            return;
        }

        for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {

            View aView = mRelativeLayout.getChildAt(i);

            if (aView instanceof RotationView) {

                RotationView setView = (RotationView) aView;

                if (setView.getZ() == mViewZ - 1) {
                    setView.setZ(mViewZ);
                    view.setZ(mViewZ - 1);

                    view.postInvalidate();

                    break;
                }

            }
        }


        if (mIChildrenViewCallListener != null) {
            mIChildrenViewCallListener.onViewChangeZ(view, mRelativeLayout.getChildCount() - 1);
        }
    }

    /**
     * Runs 450 ms after a single tap; onItemClick runs first on both paths. Single path: drop text
     * focus, raise the item, recheck height, then reopen the text dialog for text or pop text, or
     * the image dialog for images and doodles, stickers excluded. Double path: block field focus,
     * raise the double-tapped item, recheck height with isMaxBottom true, then open the text or
     * image dialog, stickers included.
     */
    private Runnable mClickRunnable = new Runnable() {
        @Override
        public void run() {

            onItemClick();

            if (!isDoubleClick) {
                setEditTextFocus(false);

                setViewToMaxZ(mSingleView);
                checkLayoutViewHeight(mSingleView, false);

                // Below API 28 the height check is repeated one layout pass later.
                if (Build.VERSION.SDK_INT < 28) {
                    mRelativeLayout.post(() -> checkLayoutViewHeight(mSingleView, false));
                }

                if (mSingleView.getViewType() == RotationViewBase.ViewTypeEnum.text || mSingleView.getViewType() == RotationViewBase.ViewTypeEnum.text_image) {

                    if (mIChildrenViewCallListener != null) {
                        mIChildrenViewCallListener.changeTextEditDialog(mSingleView);
                    }

                }

                if (mSingleView.getViewType() == RotationViewBase.ViewTypeEnum.image || mSingleView.getViewType() == RotationViewBase.ViewTypeEnum.doodle) {
                    if (mIChildrenViewCallListener != null) {
                        mIChildrenViewCallListener.reOpenImageAttributesDialog(mSingleView);
                    }
                }
            } else {
                getRelativeLayout().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                mEditText.clearFocus();

                if (mIChildrenViewCallListener != null) {
                    mIChildrenViewCallListener.onEditTextLostFocus();
                }

                setViewToMaxZ(mDoubleView);
                checkLayoutViewHeight(mDoubleView, true);

                if (Build.VERSION.SDK_INT < 28) {
                    mRelativeLayout.post(() -> checkLayoutViewHeight(mDoubleView, true));
                }

                if (mDoubleView.getViewType() == RotationViewBase.ViewTypeEnum.text || mDoubleView.getViewType() == RotationViewBase.ViewTypeEnum.text_image) {
                    if (mIChildrenViewCallListener != null) {
                        mIChildrenViewCallListener.openTextEditDialog(mDoubleView);
                    }
                }

                if (mDoubleView.getViewType() == RotationViewBase.ViewTypeEnum.image || mDoubleView.getViewType() == RotationViewBase.ViewTypeEnum.paster_image || mDoubleView.getViewType() == RotationViewBase.ViewTypeEnum.doodle) {
                    if (mIChildrenViewCallListener != null) {

                        mIChildrenViewCallListener.openImageAttributesDialog(mDoubleView);

                    }
                }
            }
        }
    };

    public void onItemClick() {

    }

    /**
     * Returns null in this class, which makes getEditorParamsEntityParams skip the preview image.
     */
    public LabelBorderBg getLabelBorderBg() {
        return null;
    }

    /**
     * Hook run after loads and rescales, once the container height update has been requested.
     */
    public void afterLoadEntities() {
    }

    /**
     * 新增文字、图形、整个标签的容器层的高度
     */
    public void setLayoutViewHeight(int mMaxHeight, boolean isAnimate, Runnable animateCallBack) {
    }

    /**
     * Only stores the value; existing items receive it when changeRotationViewSize or a load runs.
     */
    public void setScaleMultiple(float scaleMultiple) {
        this.scaleMultiple = scaleMultiple;
    }

    public float getScaleMultiple() {
        return scaleMultiple;
    }

    /**
     * Reads the connection type from the cache on each call, so the result follows the current
     * device rather than mInitConnectType.
     */
    public float getTextSize() {
        int connectDeviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());
        return connectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH ? mTextSize * PrinterConstant.SIX_TEXT_SCALE_EDITOR : mTextSize;
    }

    public void setTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    /**
     * Focus is granted only when the field is focusable; otherwise this takes the hide path. Both
     * paths cast mContext to Activity, so the editor must be created with an Activity context.
     */
    public void setEditTextFocus(boolean focusable) {
        if (focusable && getEditText().isFocusable()) {

            getRelativeLayout().setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

            getEditText().requestFocus();

            if (mIChildrenViewCallListener != null) {
                mIChildrenViewCallListener.onEditTextRequestFocus();
            }

            KeyboardManager.showSoftKeyBoard((Activity) mContext, getEditText());
        } else {
            getRelativeLayout().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            getEditText().clearFocus();
            KeyboardManager.hideSoftKeyBoard((Activity) mContext);

            if (mIChildrenViewCallListener != null) {
                mIChildrenViewCallListener.onEditTextLostFocus();
            }
        }
    }

    public abstract int getEditorBaseType();

    public abstract int getContentLayoutId();

    /**
     * 0 by default, which makes createCopyPoint place copies at the source position in non-paper
     * editors.
     */
    public int getGapLabelHeight() {
        return 0;
    }

    public abstract ScrollView getScrollView();


    /**
     * 获取编辑栏的高度
     */
    public int getEditTextContentHeight() {
        // Sums each line's bound height and adds top and bottom padding; an empty field gives 0
        // with no padding. Example: three 40 px lines with 10 px padding top and bottom give 140.
        if (TextUtils.isEmpty(getEditText().getText())) {
            return 0;
        }
        int contentHeight = 0;
        for (int i = 0; i < getEditText().getLineCount(); i++) {
            Rect rect = new Rect();
            getEditText().getLineBounds(i, rect);
            contentHeight += rect.height();
        }
        contentHeight = contentHeight + getEditText().getPaddingTop() + getEditText().getPaddingBottom();
        return contentHeight;
    }


    public EditorParamsEntity getEditorParamsEntityParams(int type, int requestSaveLabelID) {

        // Builds a record from the container. Child 0 fills editTextParams; items give TextParams
        // for text and pop text, or ImageParams for images, stickers and doodles. Outlines are
        // turned off so they stay out of the snapshot. A nonzero requestSaveLabelID loads that
        // stored record and updates it in place; a missing record falls back to a new one and
        // resets saveLabelID. The connection type comes from mInitConnectType.
        EditTextParams editTextParams = new EditTextParams();
        List<TextParams> textParamsList = new ArrayList<>();
        List<ImageParams> imageParams = new ArrayList<>();

        int childCount = mRelativeLayout.getChildCount();

        CharSequence hint = getEditText().getHint();
        int connectType = mInitConnectType;
        for (int i = 0; i < childCount; i++) {

            View childAt = mRelativeLayout.getChildAt(i);

            if (childAt instanceof EditText) {
                EditText txsv = (EditText) childAt;

                String content = txsv.getText().toString();

                if (childAt instanceof HintChangeEditText) {
                    HintChangeEditText mHintChangeEditText = (HintChangeEditText) childAt;
                    content = mHintChangeEditText.getHtml();
                }

                // An empty field has its hint blanked so the snapshot below does not show it; the
                // hint is put back after the snapshot, and editTextParams keeps its defaults.
                if (content.isEmpty()) {

                    hint = txsv.getHint();

                    txsv.setHint("");

                    continue;
                }
                editTextParams.setText(content);

                // The font name is the tag text before the first comma.
                editTextParams.setFontName(txsv.getTag().toString().split(",", 2)[0]);

                float textSize = txsv.getTextSize();

                // For six-inch, pixel size ÷ SIX_TEXT_SCALE_EDITOR ÷ scaleMultiple undoes
                // readEditorParamsEntity, which shows a saved size as size × scale × constant
                // pixels.
                if (connectType == ConnectDeviceType.DEVICE_SIX_INCH) {
                    editTextParams.setFontSize(textSize / PrinterConstant.SIX_TEXT_SCALE_EDITOR / getScaleMultiple());
                } else {
                    editTextParams.setFontSize(textSize);
                }

                if (txsv instanceof HintChangeEditText) {
                    HintChangeEditText mHintChangeEditText = (HintChangeEditText) txsv;
                    editTextParams.setBold(mHintChangeEditText.isBold());
                    editTextParams.setItalic(mHintChangeEditText.isItalic());
                    editTextParams.setUnderLine(mHintChangeEditText.isUnder());
                } else {
                    editTextParams.setBold(txsv.getPaint().isFakeBoldText());
                    editTextParams.setItalic(txsv.getPaint().getTextSkewX() != 0.0F ? true : false);
                    editTextParams.setUnderLine(txsv.getPaint().isUnderlineText());
                }

                RotationViewBase mView = new RotationViewBase(mContext);

                // Line spacing is stored as the enum whose factor equals extra spacing ÷ base
                // value exactly; anything else, including the 0.3 set by initEditText, is saved as
                // LineSpacing30_Percent.
                if ((txsv.getLineSpacingExtra() / mView.getTextLineSpacingValue() == 0.5f)) {
                    editTextParams.setLineSpacing(RotationViewBase.TextLineSpacingEnum.LineSpacing50_Percent);
                } else if ((txsv.getLineSpacingExtra() / mView.getTextLineSpacingValue() == 1f)) {
                    editTextParams.setLineSpacing(RotationViewBase.TextLineSpacingEnum.LineSpacing100_Percent);
                } else if ((txsv.getLineSpacingExtra() / mView.getTextLineSpacingValue() == 1.5f)) {
                    editTextParams.setLineSpacing(RotationViewBase.TextLineSpacingEnum.LineSpacing150_Percent);
                } else if ((txsv.getLineSpacingExtra() / mView.getTextLineSpacingValue() == 2f)) {
                    editTextParams.setLineSpacing(RotationViewBase.TextLineSpacingEnum.LineSpacing200_Percent);
                } else {
                    editTextParams.setLineSpacing(RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent);
                }

                // 获取当前字体对齐方式
                int gravity = txsv.getGravity();

                Paint.Align align;

                // START is tested first, so start gravity saves LEFT, end gravity RIGHT and
                // anything else, such as centre-horizontal, CENTER.
                if ((gravity & Gravity.START) == Gravity.START) {
                    align = Paint.Align.LEFT;
                } else if ((gravity & Gravity.END) == Gravity.END) {
                    align = Paint.Align.RIGHT;
                } else {
                    align = Paint.Align.CENTER;
                }

                editTextParams.setAlign(align);
            }

            if (childAt instanceof RotationView) {
                RotationView imview = (RotationView) childAt;

                if (imview.isShowLine()) {
                    imview.setShowLine(false);
                }

                if (imview.getViewType() == RotationViewBase.ViewTypeEnum.text) {

                    TextParams textParams = new TextParams();
                    textParams.setFlip(imview.isFlipImage() ? 1 : 0);
                    textParams.setCenterX(imview.getViewCenterPoint()[0]);
                    textParams.setCenterY(imview.getViewCenterPoint()[1]);
                    textParams.setWidth(imview.getViewStartWidth());
                    textParams.setHeight(imview.getViewStartHeight());
                    textParams.setDegree(imview.getViewDegree());
                    textParams.setText(imview.getTextString());
                    textParams.setFontName(imview.getTextFontName());

                    // The item's own device type decides whether its size is divided by
                    // SIX_TEXT_SCALE_EDITOR, independent of the editor's connection type.
                    if (imview.getCurrentConnectDeviceType() == ConnectDeviceType.DEVICE_SIX_INCH) {
                        textParams.setFontSize(imview.getTextSize() / PrinterConstant.SIX_TEXT_SCALE_EDITOR);
                    } else {
                        textParams.setFontSize(imview.getTextSize());
                    }

                    textParams.setBold(imview.getTextBold());
                    textParams.setItalic(imview.getTextItalic());
                    textParams.setUnderLine(imview.getTextUnderLine());
                    textParams.setLineSpacing(imview.getTextLineSpacing());
                    textParams.setAlign(imview.getTextAlign());

                    textParams.setShowZ(imview.getZ());

                    textParams.setStringList(imview.getTextStringList());

                    textParamsList.add(textParams);
                }

                // 创建图形保存属性

                if (imview.getViewType() == RotationViewBase.ViewTypeEnum.image || imview.getViewType() == RotationViewBase.ViewTypeEnum.paster_image || imview.getViewType() == RotationViewBase.ViewTypeEnum.doodle) {
                    ImageParams mParams = new ImageParams();
                    mParams.setFlip(imview.isFlipImage() ? 1 : 0);
                    mParams.setCenterX(imview.getViewCenterPoint()[0]);
                    mParams.setCenterY(imview.getViewCenterPoint()[1]);
                    mParams.setWidth(imview.getViewStartWidth());
                    mParams.setHeight(imview.getViewStartHeight());
                    mParams.setDegree(imview.getViewDegree());
                    // Images are saved by path with an empty hex string; stickers also keep their
                    // SVG path.
                    mParams.setImageHexString("");
                    mParams.setImagePathString(imview.getImageBitmapPathString());

                    mParams.setBrightnessValue(imview.getImageBitmapBrightness());
                    mParams.setContrastValue(imview.getImageBitmapContrast());

                    mParams.setShowZ(imview.getZ());

                    mParams.setPasterImage(imview.getViewType() == RotationViewBase.ViewTypeEnum.paster_image ? 1 : 0);
                    mParams.setPasterPath(imview.getmSvgBitmapPath());

                    mParams.setViewType(imview.getViewType().getValue());

                    imageParams.add(mParams);
                }

                if (imview.getViewType() == RotationViewBase.ViewTypeEnum.text_image) {

                    TextParams textParams = new TextParams();
                    textParams.setFlip(imview.isFlipImage() ? 1 : 0);
                    textParams.setCenterX(imview.getViewCenterPoint()[0]);
                    textParams.setCenterY(imview.getViewCenterPoint()[1]);
                    textParams.setWidth(imview.getViewStartWidth());
                    textParams.setHeight(imview.getViewStartHeight());
                    textParams.setDegree(imview.getViewDegree());
                    textParams.setText(imview.getTextString());
                    textParams.setFontName(imview.getTextFontName());
                    if (imview.getCurrentConnectDeviceType() == ConnectDeviceType.DEVICE_SIX_INCH) {
                        textParams.setFontSize(imview.getTextSize() / PrinterConstant.SIX_TEXT_SCALE_EDITOR);
                    } else {
                        textParams.setFontSize(imview.getTextSize());
                    }
                    textParams.setBold(imview.getTextBold());
                    textParams.setItalic(imview.getTextItalic());
                    textParams.setUnderLine(imview.getTextUnderLine());
                    textParams.setLineSpacing(imview.getTextLineSpacing());
                    textParams.setAlign(imview.getTextAlign());

                    if (imview.getPopBeanObject() != null) {
                        textParams.setPopBean((PopoBean.PopoBeanBean) imview.getPopBeanObject());
                    }
                    textParams.setStringList(imview.getTextStringList());
                    textParams.setShowZ(imview.getZ());

                    textParamsList.add(textParams);
                }
            }
        }


        EditorParamsEntity editorParamsEntity = new EditorParamsEntity();

        if (requestSaveLabelID != 0) {

            editorParamsEntity = LocalDB.getInstance().getEditorDao().getEditorParamsById(requestSaveLabelID, getEditorBaseType());
        }

        if (editorParamsEntity == null) {
            editorParamsEntity = new EditorParamsEntity();
            setSaveLabelID(0);
        }

        editorParamsEntity.setTextParamsList(textParamsList);
        editorParamsEntity.setImageParamsList(imageParams);
        editorParamsEntity.setEditTextParams(editTextParams);
        editorParamsEntity.setShowTime(new Date());

        // Any connection type other than six-inch is stored as two-inch.
        editorParamsEntity.setConnectType(connectType == ConnectDeviceType.DEVICE_SIX_INCH ? ConnectDeviceType.DEVICE_SIX_INCH : ConnectDeviceType.DEVICE_TWO_INCH);

        if (connectType == ConnectDeviceType.DEVICE_SIX_INCH) {
            editorParamsEntity.setIsScale(isSmallScale ? 1 : 0);
        } else {
            editorParamsEntity.setIsScale(0);
        }

        // 保存内容图片
        String mCacheImage = FileUtils.createSaveDatabaseImagePath();
        // Snapshot of the container down to the lowest content edge, written to a new file; when a
        // border background exists it turns the snapshot into the preview image.
        Bitmap cores = BitmapUtils.viewConversionBitmap(mRelativeLayout, getMaxYFromLastView());

        getEditText().setHint(hint);

        if (cores != null && FileUtils.writeImage(cores, mCacheImage, 100)) {
            editorParamsEntity.setBorderContentBitmap(mCacheImage);
        }

        if (getLabelBorderBg() != null) {
            //生成标签预览图
            String mPreviewPath = FileUtils.createSaveDatabaseImagePath();
            Bitmap mTrueMap = getLabelBorderBg().getPrintBitmap(cores);
            if (FileUtils.writeImage(mTrueMap, mPreviewPath, 100)) {
                editorParamsEntity.setPreviewImage(mPreviewPath);
            }
        }

        if (labelBorderBean != null) {

            editorParamsEntity.setBorderBean(labelBorderBean);
        }

        editorParamsEntity.setRecordType(editorParamsEntity.getRecordType());

        editorParamsEntity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(getContext()));

        return editorParamsEntity;
    }

    /**
     * Loads by id and editor type; null leaves the editor unchanged, otherwise the content is
     * rebuilt and the id kept for later saves.
     */
    public EditorParamsEntity readLabelParams(int labelId) {
        // 根据id读取编辑器参数
        EditorParamsEntity dbEP = LocalDB.getInstance().getEditorDao()
                .getEditorParamsById(labelId, getEditorBaseType());

        if (dbEP == null) {
            return null;
        }

        readEditorParamsEntity(dbEP, false);

        setSaveLabelID(labelId);

        return dbEP;
    }

    public void readEditorParamsEntity(EditorParamsEntity saveParams, boolean notChangedText) {

        // Rebuilds the editor from a record: resets the field, removes every child after index 0,
        // restores the field, then adds one item per TextParams and ImageParams, restores the
        // border and resizes the container a pass later. With notChangedText each text item keeps
        // its saved string list and is marked unchanged.
        initEditText();

        mRelativeLayout.removeViews(1, mRelativeLayout.getChildCount() - 1);

        EditTextParams mEditTextParams = saveParams.getEditTextParams();

        int connectDeviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());

        if (mEditTextParams != null && !mEditTextParams.getText().isEmpty()) {

            // Saved size × scaleMultiple is converted from px to sp and, for six-inch, multiplied
            // by SIX_TEXT_SCALE_EDITOR; setTextSize takes sp, so the field ends at size × scale ×
            // constant pixels.
            float textSize = ConversionUtils.px2sp(mContext,
                    mEditTextParams.getFontSize() * getScaleMultiple());
            textSize = connectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH ? textSize * PrinterConstant.SIX_TEXT_SCALE_EDITOR : textSize;
            mEditText.setTextSize(textSize);

            // The typeface is used only when the font is in LoadTypeThread's cache; otherwise the
            // field keeps the null typeface set by initEditText.
            TextTypeBean xTextBean = LoadTypeThread.getInstance().getFontStyleListCache().get(mEditTextParams.getFontName());
            Typeface xTypeface = null;
            if (xTextBean != null) {
                xTypeface = xTextBean.getTypeface();
            }

            if (xTypeface != null) {
                mEditText.setTypeface(xTypeface);
            }

            // Restores the "fontName,scale" tag that saving splits on the first comma.
            mEditText.setTag(mEditTextParams.getFontName() + "," + getScaleMultiple());

            if (mEditText instanceof HintChangeEditText) {
                HintChangeEditText mHintChangeEditText = (HintChangeEditText) mEditText;
                mHintChangeEditText.setBold(mEditTextParams.isBold());
                mHintChangeEditText.setItalic(mEditTextParams.isItalic());
                mHintChangeEditText.setUnder(mEditTextParams.isUnderLine());
            } else {
                mEditText.getPaint().setFakeBoldText(mEditTextParams.isBold());
                float mTextSkewX = 0.0F;
                mTextSkewX = mEditTextParams.isItalic() ? -0.25f : 0.0F;
                mEditText.getPaint().setTextSkewX(mTextSkewX);

                mEditText.getPaint().setUnderlineText(mEditTextParams.isUnderLine());
            }

            String seekText = mEditTextParams.getText();
            // The spans are used only for a plain EditText; a HintChangeEditText gets the saved
            // text as HTML, matching getHtml on save.
            SpannableString mSpannable = new SpannableString(seekText);

            if (mEditTextParams.isBold()) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                mSpannable.setSpan(boldSpan, 0, seekText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (mEditTextParams.isItalic()) {
                StyleSpan boldSpan = new StyleSpan(Typeface.ITALIC);
                mSpannable.setSpan(boldSpan, 0, seekText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mEditTextParams.isUnderLine()) {
                UnderlineSpan underlineSpan = new UnderlineSpan();
                mSpannable.setSpan(underlineSpan, 0, seekText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            if (mEditText instanceof HintChangeEditText) {
                HintChangeEditText mEditTextHint = (HintChangeEditText) mEditText;
                mEditTextHint.fromHtml(seekText);
            } else {
                mEditText.setText(mSpannable);
            }
            // LEFT, or any value not listed, gives start gravity.
            int gravity = Gravity.START;
            switch (mEditTextParams.getAlign()) {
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
            mEditText.setGravity(gravity);

            RotationViewBase mView = new RotationViewBase(mContext);
            float textLineSpacing = 0.0F;

            // Factors 0.5, 1, 1.5 and 2 of the base spacing come back from their enums; anything
            // else gets 0.3, the same default initEditText uses.
            switch (mEditTextParams.getLineSpacing()) {
                case LineSpacing50_Percent:
                    textLineSpacing = 0.5f * mView.getTextLineSpacingValue();
                    break;
                case LineSpacing100_Percent:
                    textLineSpacing = 1.0f * mView.getTextLineSpacingValue();
                    break;
                case LineSpacing150_Percent:
                    textLineSpacing = 1.5f * mView.getTextLineSpacingValue();
                    break;
                case LineSpacing200_Percent:
                    textLineSpacing = 2.0f * mView.getTextLineSpacingValue();
                    break;
                default:
                    textLineSpacing = 0.3f * mView.getTextLineSpacingValue();
                    break;
            }

            mEditText.setLineSpacing(textLineSpacing, 1.0F);

            mEditText.clearFocus();
        }

        List<TextParams> mTextParams = saveParams.getTextParamsList();

        if (mTextParams != null && !mTextParams.isEmpty()) {

            for (TextParams mParams : mTextParams) {


                int imageViewWidth = ConversionUtils.MathFloat(mParams.getWidth());
                int iamgeViewHeight = ConversionUtils.MathFloat(mParams.getHeight());
                Logger.e("-----11111111111-------->>>>>>>>>>>>>>>" + imageViewWidth);

                Point mCenterPoint = new Point(ConversionUtils.MathFloat(mParams.getCenterX()),
                        ConversionUtils.MathFloat(mParams.getCenterY()));

                // A pop bean marks the entry as text over a shape; otherwise it becomes plain
                // text.
                RotationView imview = new RotationView(mRelativeLayout, mCenterPoint, mParams.getDegree(),
                        imageViewWidth,
                        iamgeViewHeight,
                        getScaleMultiple(),
                        getStyle(), mParams.getPopBean() == null ? RotationViewBase.ViewTypeEnum.text : RotationViewBase.ViewTypeEnum.text_image);
                imview.setFlipImage(mParams.getFlip() == 1 ? true : false);
                imview.setTextSize(mParams.getFontSize());
                imview.setTextSizeScale(connectDeviceType == ConnectDeviceType.DEVICE_SIX_INCH ? PrinterConstant.SIX_TEXT_SCALE_EDITOR : 1f);
                imview.setCurrentConnectDeviceType(connectDeviceType, false);

                imview.setPropertyChangedListener(this);

                int imgId = CommonUtils.generateViewId();
                imview.setId(imgId);

                imview.setTextFontName(mParams.getFontName());

                TextTypeBean mFontBean = LoadTypeThread.getInstance().getFontStyleListCache().
                        get(mParams.getFontName());
                Typeface mTypeface = null;
                if (mFontBean != null) {
                    mTypeface = mFontBean.getTypeface();
                }

                if (mTypeface != null) {
                    imview.setTextTypeface(mTypeface);
                }

                imview.setTextBold(mParams.isBold());
                imview.setTextItalic(mParams.isItalic());
                imview.setTextUnderLine(mParams.isUnderLine());

                imview.setTextAlign(mParams.getAlign());
                imview.setTextLineSpacing(mParams.getLineSpacing());
                imview.setShowLine(false);

                // If the shape's SVG cannot be opened or parsed, or a raster shape file is
                // missing, continue skips the entry and the item is never added.
                if (mParams.getPopBean() != null) {

                    String path = mParams.getPopBean().getPath();
                    Bitmap svgBitmap = null;

                    if (path.toLowerCase(Locale.US).endsWith(".svg")) {

                        FileInputStream fis = null;
                        SVG svg;
                        if (new File(path).exists()) {
                            try {
                                fis = new FileInputStream(new File(path));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (fis == null) {
                                continue;
                            }
                            try {
                                svg = SVG.getFromInputStream(fis);
                            } catch (SVGParseException e) {
                                e.printStackTrace();
                                svg = null;
                            }
                        } else {
                            try {
                                svg = SVG.getFromAsset(mContext.getAssets(), path);
                            } catch (SVGParseException e) {
                                e.printStackTrace();
                                svg = null;
                            } catch (IOException e) {
                                e.printStackTrace();
                                svg = null;
                            }

                        }

                        if (svg == null) {
                            continue;
                        }
                        // The shape is rasterised at the saved item size.
                        svgBitmap = Bitmap.createBitmap(imageViewWidth, iamgeViewHeight, Bitmap.Config.ARGB_8888);
                        Canvas svgCanvas = new Canvas(svgBitmap);

                        svg.renderToCanvas(svgCanvas, new RectF(0, 0, svgBitmap.getWidth(), svgBitmap.getHeight()));

                    } else {
                        if (!new File(path).exists()) {
                            continue;
                        }
                    }

                    if (svgBitmap != null) {

                        int[] tempWh = new int[2];

                        tempWh[0] = svgBitmap.getWidth();
                        tempWh[1] = svgBitmap.getHeight();

                        imview.setBitmapWH(tempWh);

                        String bitmapHexString = BitmapHelper.Bitmap2HexString(svgBitmap);

                        imview.setImageBitmapHexString(bitmapHexString);

                        imview.setmSvgBitmapPath(path);

                        svgBitmap.recycle();

                    } else {
                        imview.setImageBitmapPathString(path);
                    }

                    imview.setPopBeanObject(mParams.getPopBean());

                    imview.setDrawTextPaddingRect(new RectF(mParams.getPopBean().getPaddingLeft(), mParams.getPopBean().getPaddingTop(),
                            mParams.getPopBean().getPaddingRight(), mParams.getPopBean().getPaddingBottom()));
                }

                imview.setTextString(mParams.getText());

                if (notChangedText) {
                    imview.setChangedText(false);
                    imview.setTextStringList(mParams.getStringList());
                }

                // A saved z of 0 or more is restored as is; a negative one puts the item on top
                // through setViewToMaxZ before it is added.
                if (mParams.getShowZ() >= 0) {
                    imview.setZ(mParams.getShowZ());
                } else {
                    setViewToMaxZ(imview);
                }

                mRelativeLayout.addView(imview);
            }
        }


        List<ImageParams> mImageParams = saveParams.getImageParamsList();
        if (mImageParams != null && !mImageParams.isEmpty()) {

            for (ImageParams mParams : mImageParams) {

                int imageViewWidth = ConversionUtils.MathFloat(mParams.getWidth());
                int iamgeViewHeight = ConversionUtils.MathFloat(mParams.getHeight());
                Point mCenterPoint = new Point(ConversionUtils.MathFloat(mParams.getCenterX()),
                        ConversionUtils.MathFloat(mParams.getCenterY()));

                RotationViewBase.ViewTypeEnum mType = RotationViewBase.ViewTypeEnum.image;

                // A sticker is recognised by its view type or by pasterImage equal to 1; the
                // doodle type, tested afterwards, overrides both.
                if (mParams.getViewType() == RotationViewBase.ViewTypeEnum.paster_image.getValue() || mParams.getPasterImage() == 1) {
                    mType = RotationViewBase.ViewTypeEnum.paster_image;
                }

                if (mParams.getViewType() == RotationViewBase.ViewTypeEnum.doodle.getValue()) {
                    mType = RotationViewBase.ViewTypeEnum.doodle;
                }

                RotationView imview = new RotationView(mRelativeLayout, mCenterPoint, mParams.getDegree(),
                        imageViewWidth,
                        iamgeViewHeight,
                        getScaleMultiple(),
                        getStyle(), mType);
                imview.setFlipImage(mParams.getFlip() == 1 ? true : false);
                imview.setPropertyChangedListener(this);

                int imgId = CommonUtils.generateViewId();
                imview.setId(imgId);

                String pasterPath = mParams.getPasterPath();

                if (!TextUtils.isEmpty(pasterPath)) {
                    Bitmap svgBitmap = null;

                    if (pasterPath.toLowerCase(Locale.US).endsWith(".svg")) {

                        FileInputStream fis = null;
                        SVG svg;
                        if (new File(pasterPath).exists()) {
                            try {
                                fis = new FileInputStream(new File(pasterPath));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (fis == null) {
                                continue;
                            }
                            try {
                                svg = SVG.getFromInputStream(fis);
                            } catch (SVGParseException e) {
                                e.printStackTrace();
                                svg = null;
                            }
                        } else {
                            try {
                                svg = SVG.getFromAsset(mContext.getAssets(), pasterPath);
                            } catch (SVGParseException e) {
                                e.printStackTrace();
                                svg = null;
                            } catch (IOException e) {
                                e.printStackTrace();
                                svg = null;
                            }

                        }

                        if (svg == null) {
                            continue;
                        }

                        // Sticker SVGs are drawn at display width with the saved aspect: a 1080 px
                        // display and a saved 200 × 100 item give a 1080 × 540 bitmap.
                        int mWidth = DensityUtils.getDisplayWidth(BaseApplication.getInstance());
                        float mProportion = (float) imageViewWidth / (float) iamgeViewHeight;
                        int mHeight = (int) (mWidth / mProportion);
                        svgBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
                        Canvas svgCanvas = new Canvas(svgBitmap);

                        svg.renderToCanvas(svgCanvas, new RectF(0, 0, svgBitmap.getWidth(), svgBitmap.getHeight()));

                    } else {
                        if (!new File(pasterPath).exists()) {
                            continue;
                        }
                    }

                    if (svgBitmap != null) {

                        int[] tempWh = new int[2];

                        tempWh[0] = svgBitmap.getWidth();
                        tempWh[1] = svgBitmap.getHeight();

                        imview.setBitmapWH(tempWh);

                        String bitmapHexString = BitmapHelper.Bitmap2HexString(svgBitmap);

                        imview.setImageBitmapHexString(bitmapHexString);

                        imview.setmSvgBitmapPath(pasterPath);

                        svgBitmap.recycle();

                    }
                } else {
                    // Non-sticker images take the saved hex string; every image then gets its
                    // saved path and a brightness and contrast filter built from the saved values.
                    imview.setImageBitmapHexString(mParams.getImageHexString());
                }

                imview.setImageBitmapPathString(mParams.getImagePathString());

                imview.setBitmapColorMatrixFilter(getImageColorMatrixFilter(mParams.getBrightnessValue(), mParams.getContrastValue()), mParams.getBrightnessValue(), mParams.getContrastValue());

                imview.setShowLine(false);

                if (mParams.getShowZ() >= 0.0F) {
                    imview.setZ(mParams.getShowZ());
                } else {
                    setViewToMaxZ(imview);
                }

                mRelativeLayout.addView(imview);


            }
        }

        // A saved border replaces the current one and is passed to the border listener.
        if (saveParams.getBorderBean() != null) {
            labelBorderBean = saveParams.getBorderBean();

            if (iBorderUpdateListener != null) {
                iBorderUpdateListener.updateBorder(labelBorderBean);
            }
        }

        // Posted so the new items are laid out first. The height is the lowest content edge +
        // initLayoutViewHeight − initEditTextViewHeight + the field's bottom padding: content at
        // 400, 900, 600 and 20 padding give 720.
        mRelativeLayout.post(() -> {
            setLayoutViewHeight(getMaxYFromLastView() + getInitLayoutViewHeight() - getInitEditTextViewHeight() + mEditText.getPaddingBottom(), true, null);

            afterLoadEntities();
        });

    }
}
