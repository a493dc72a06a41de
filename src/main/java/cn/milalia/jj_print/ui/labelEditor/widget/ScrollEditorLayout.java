/*
 * Hosts the label text and the RotationView items over a LabelBorderBg inside a two-way
 * HVScrollView, and resizes them when the connected printer size changes. The device type cached
 * in CacheUtils chooses the scale multiple and the border width. Two-inch uses the preview width;
 * six-inch uses PRINTER_SIX_INCH_WIDTH or the preview width, depending on isSmallScale. Each size
 * change runs changeLayoutWidth, then updates the edit text's tag and text size, then calls
 * changeRotationViewSize with one factor. checkLayoutViewHeight, setLayoutViewHeight and
 * setEditTextHeight keep the content area tall enough for all items plus a blank bottom strip,
 * then scroll to the cursor or the selected item.
 */
package cn.milalia.jj_print.ui.labelEditor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.EditorDataBaseType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.DensityUtils;

import com.ixvodor.rotation_view.HVScrollView;
import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.utils.ConversionUtils;

import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

/**
 * 滚动编辑类型编辑器布局
 */
public class ScrollEditorLayout extends BaseEditorLayout {


    private HVScrollView mScrollView;
    private LabelBorderBg labelBorderBg;

    /**
     * 保存为草稿
     */
    public void saveLabelToDraft() {
        // The saved label ID decides the outcome in saveLabelParams: 0 inserts a new record, any
        // other value updates that record.
        saveLabelParams(getSaveLabelID());
    }

    @Override
    public void afterLoadEntities() {
        super.afterLoadEntities();
        // After the entities are restored the view starts scrolled to the top.
        getHVScrollView().fullScrollVertically(View.FOCUS_UP);
    }

    /**
     * 切换设备连接时，更新各个View的尺寸
     *
     * @param isSmallScale  小尺寸切换大尺寸时，该值为false。
     *                      大尺寸切换小尺寸时，该值为true。
     * @param entity        保存的Label参数
     * @param isNewCreate   传给changeRotationViewSize的标记
     */
    public void changeDeviceConnect(boolean isSmallScale, EditorParamsEntity entity, boolean isNewCreate) {
        int currentConnectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());
        this.isSmallScale = isSmallScale;
        int currentPreviewWidth = getWidth();
        float width = 1.0f;
        float height = 1.0f;
        if (currentConnectType == ConnectDeviceType.DEVICE_TWO_INCH) { //小尺寸
            setScaleMultiple(1);
            changeLayoutWidth(getWidth());
        } else if (currentConnectType == ConnectDeviceType.DEVICE_SIX_INCH) { //大尺寸
            float scaleDensity = DensityUtils.getTextSizeEditScale(getContext());
            // For six-inch, small scale shrinks the multiple to preview width over
            // PRINTER_SIX_INCH_WIDTH times the density: a preview half that width gives 0.5 times
            // the density. Otherwise the density alone is used.
            setScaleMultiple(isSmallScale ? getWidth() / (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH * scaleDensity : 1.0F * scaleDensity);
            changeLayoutWidth(isSmallScale ? getWidth() : PrinterConstant.PRINTER_SIX_INCH_WIDTH);
        }
        Object tag = getEditText().getTag();
        String style = tag == null ? "" : tag.toString();
        // The tag holds "style,scale"; only the scale part is replaced, so a tag "x,1.0" with a
        // multiple of 0.5 becomes "x,0.5", and a null tag becomes ",0.5".
        String[] styleArr = style.split(",", 2);
        getEditText().setTag(styleArr[0] + "," + getScaleMultiple());
        if (entity.getEditTextParams() != null && !TextUtils.isEmpty(entity.getEditTextParams().getText())) {
            // The saved font size is in px and is converted to sp, but only when saved text
            // exists; otherwise the current text size is kept.
            setTextSize(ConversionUtils.px2sp(mContext, entity.getEditTextParams().getFontSize()));
        }
        getEditText().setTextSize(getTextSize() * getScaleMultiple());
        // The entity records the device type and scale mode the label was saved under; comparing
        // them with the current ones picks the resize factor.
        int entityConnectType = entity.getConnectType();
        boolean entityScale = entity.getIsScale() == 1;
        if (currentConnectType == ConnectDeviceType.DEVICE_SIX_INCH) { //大尺寸
            // Same device and the saved scale mode matches the current mode, so the items already
            // have the right size.
            if ((entityConnectType == currentConnectType && entityScale && isSmallScale) ||
                    (entityConnectType == currentConnectType && !entityScale && !isSmallScale)) {
                //无需进行缩放
                width = 1;
                height = 1;
            } else if (entityConnectType == currentConnectType && !entityScale && isSmallScale) {
                //按预览宽度缩放
                width = currentPreviewWidth / (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH;
                height = width;
            } else if (entityConnectType == currentConnectType && entityScale && !isSmallScale) {
                // The reverse case: saved at preview width and now full width, so a 540 px preview
                // gives 2.
                width = (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH / getWidth();
                height = width;
            } else if ((entityConnectType != currentConnectType && isSmallScale) || (entityConnectType == currentConnectType) || isSmallScale) {
                //无需进行缩放
                width = 1;
                height = 1;
            } else {
                width = (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH / getWidth();
                height = width;
            }
        } else if (currentConnectType == ConnectDeviceType.DEVICE_TWO_INCH) {  //小尺寸
            // On two-inch, only a label saved unscaled on the other device is shrunk to the
            // preview ratio; a scaled one keeps the initial factor of 1.
            if (entityConnectType == currentConnectType) {
                //切换尺寸时不进行缩放
                width = 1;
                height = 1;
            } else {
                if (!entityScale) {
                    width = currentPreviewWidth / (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH;
                    height = width;
                }
            }
        }
        if (getEditText() instanceof HintChangeEditText) {
            ((HintChangeEditText) getEditText()).changeCurrent(entityConnectType, entityScale, currentPreviewWidth, getWidth(), isSmallScale);
        }
        // One factor is passed for both the horizontal pair and the vertical pair, so items keep
        // their proportions.
        changeRotationViewSize(width, width, height, height, isNewCreate);
    }

    /**
     * 改变背景图最大宽度
     *
     * @param width 宽度
     */
    public void changeLayoutWidth(int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getEditText().getLayoutParams();
        // The text area and its container get the width minus both margin fractions: 400 px with
        // 0.05 on each side gives 360 px. The border itself gets the full width.
        layoutParams.width = (int) (width - (double) width * (getLabelBorderBg().getLabelBorderBean().getMarginLeft() + getLabelBorderBg().getLabelBorderBean().getMarginRight()));
        getEditText().setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) getRelativeLayout().getLayoutParams();
        relativeLayoutParams.width = (int) (width - (double) width * (getLabelBorderBg().getLabelBorderBean().getMarginLeft() + getLabelBorderBg().getLabelBorderBean().getMarginRight()));
        getRelativeLayout().setLayoutParams(relativeLayoutParams);

        ViewGroup.LayoutParams layoutParams1 = getLabelBorderBg().getLayoutParams();
        layoutParams1.width = width;
        getLabelBorderBg().setLayoutParams(layoutParams1);

        // The border bitmaps are rescaled to the new width and its padding is reposted.
        getLabelBorderBg().updateBitmap(width);
    }

    /**
     * 根据小尺寸和大尺寸的设置不同View的大小
     */
    public void changeViewSize() {
        //根据小尺寸或大尺寸改变滚动方向
        int currentConnectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());
        // Six-inch and two-inch use different scroll orientation modes of HVScrollView.
        if (currentConnectType == ConnectDeviceType.DEVICE_SIX_INCH) { //大尺寸
            getHVScrollView().setScrollOrientation(3);
        } else {
            getHVScrollView().setScrollOrientation(2);
        }
    }

    /**
     * 根据情况重新布局控件view的高度，保证所有view都能占满空间
     * @param rotationView 当前操作的view
     * @param isCheckCross true的时候，布局后滚动到编辑行或选中的view
     */
    @Override
    public void checkLayoutViewHeight(RotationView rotationView, boolean isCheckCross) {
        RotationView lastView = getLastView();
        // An empty editor with no items falls back to the initial height.
        if(rotationView == null && lastView == null && getEditText().getText().toString().isEmpty()) {
            setLayoutViewHeight(getInitEditTextViewHeight(),true, null);
            return;
        }
        int lastViewMaxY = getMaxYFromLastView();
        int editTextContainerHeight = getEditText().getBottom() - mScrollView.getPaddingBottom();
        //如果编辑区域最后一行没有空白区域则需要显示空白区域，在显示出空白区域（编辑区域最大高度大于初始编辑区域高度）
        int newMaxLayoutHeight = Math.max(lastViewMaxY, getInitEditTextViewHeight()) - editTextContainerHeight;
        int maxLayoutHeight = getRelativeLayout().getHeight() + newMaxLayoutHeight;
        // Space left under the content inside this view; if it is smaller than the blank bottom
        // strip, the strip's height is added to the layout.
        int minBottomLayoutHeight = getHeight() - maxLayoutHeight;

        //应该使布局的最小高度至少为空白区域的高度
        if(minBottomLayoutHeight < mBottomHeight){
            maxLayoutHeight += mBottomHeight;
        }
        Logger.e("--------->layoutHeight = %s", maxLayoutHeight);
        // The callback runs only after the new height has been laid out, so the scroll targets
        // below use the updated positions.
        setLayoutViewHeight(maxLayoutHeight,true, () -> {
            if(!isCheckCross){//不需要重叠检查时直接返回
                return;
            }
            if (getEditText().hasFocus()) {
                setScrollToEditTextLine();
            } else {
                setScrollToSelectedView(rotationView);
            }
        });
    }


    /**
     * 按打印机宽度调整布局，生成用于打印的视图
     */
    public void createPrintView() {
        int mCurrentWidth = CommonUtils.getPrinterWidth();
        // Ratio of printer width to the on-screen border width: a 384 px printer and a 540 px
        // border give about 0.71.
        float widthMultiple =  mCurrentWidth / (float)getLabelBorderBg().getWidth();
        setScaleMultiple(widthMultiple);
        changeLayoutWidth(mCurrentWidth);
        //使获取到的bitmap宽度等于标签宽度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.width = mCurrentWidth;
        setLayoutParams(layoutParams);
        Object tag = getEditText().getTag();
        String style = tag == null ? "" : tag.toString();
        String[] styleArr = style.split(",", 2);
        getEditText().setTag(styleArr[0] + "," + getScaleMultiple());
        getEditText().setTextSize(getTextSize() * getScaleMultiple());

        float lineSpacingExtra = getEditText().getLineSpacingExtra();
        // The current line and letter spacing are multiplied by the factor, so each further call
        // scales them again.
        getEditText().setLineSpacing(lineSpacingExtra * getScaleMultiple(), 1.0f);

        float letterSpacing = getEditText().getLetterSpacing();
        getEditText().setLetterSpacing(letterSpacing * getScaleMultiple());
        // The 10 dp padding shrinks with factors below 1 but is never enlarged.
        int padding = (int) ( DensityUtils.dip2px(mContext, 10.0F) * (getScaleMultiple() < 1 ? getScaleMultiple() : 1));
        getEditText().setPadding(padding, padding, padding, padding);
        int currentConnectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());
        float hintMultiple = PrinterConstant.SIX_TEXT_SCALE_EDITOR;
        // Six-inch hints get an extra multiplier on top of the scale multiple.
        changeHintTextSpanSize(currentConnectType == ConnectDeviceType.DEVICE_SIX_INCH ? getScaleMultiple() * hintMultiple : getScaleMultiple());
        changeRotationViewSize(widthMultiple, widthMultiple, widthMultiple, widthMultiple, true);
    }

    public ScrollEditorLayout(Context context) {
        super(context);
    }

    public ScrollEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 更新边框画布大小和位置
     *
     * @param labelBorderBean 边框数据源
     */
    public void updateBorder(LabelBorderBean labelBorderBean) {
        setLabelBorderBean(labelBorderBean);
        // initData recycles the old border bitmaps and loads the new ones.
        this.labelBorderBg.initData(labelBorderBean);
    }

    @Override
    public void updateBorderBg() {
        super.updateBorderBg();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Context context) {
        super.initView(context);
        mScrollView = findViewById(R.id.scrollView);
        labelBorderBg = findViewById(R.id.layout_border_bg);
        // Any touch on the scroll area asks the listener to focus the edit text; returning false
        // lets the scroll view still handle the gesture.
        mScrollView.setOnTouchListener((v, event) -> {
            if (mIChildrenViewCallListener != null) {
                mIChildrenViewCallListener.onEditTextRequestFocus();
            }
            return false;
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_scroll_editor;
    }

    public HVScrollView getHVScrollView() {
        return mScrollView;
    }

    /**
     * Scrolling here goes through getHVScrollView; this method returns null.
     */
    @Override
    public ScrollView getScrollView() {
        return null;
    }

    @Override
    public LabelBorderBg getLabelBorderBg() {
        return labelBorderBg;
    }

    @Override
    public int getEditorBaseType() {
        return EditorDataBaseType.EDITOR_TYPE_PAPER;
    }

    /**
     * 重置编辑区域大小
     *
     * @param smallToBig    大到小或者小到大
     * @param isReCreate    为true时不更新编辑框的样式和字体大小
     */
    public void resetSize(boolean smallToBig, boolean isReCreate) {
        // Only the six-inch device switches between preview and full width; on two-inch nothing is
        // changed.
        int currentConnectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(getContext());
        int targetConnectType = currentConnectType;
        if (currentConnectType == ConnectDeviceType.DEVICE_TWO_INCH) {
            return;
        }
        if (smallToBig) { //小到大
            targetConnectType = ConnectDeviceType.DEVICE_SIX_INCH;
        } else { //大到小
            targetConnectType = ConnectDeviceType.DEVICE_TWO_INCH;
        }
        isSmallScale = !smallToBig;
        int currentPreviewWidth = getWidth();
        // Preview width over print width, for example 540 / 1080 = 0.5; going big to small, items
        // shrink by this factor.
        float scalePrintWidth = getWidth() / (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH;
        float scaleDensity = DensityUtils.getTextSizeEditScale(getContext());
        float width = scalePrintWidth;
        float height = scalePrintWidth;
        if (targetConnectType == ConnectDeviceType.DEVICE_SIX_INCH) {
            setScaleMultiple(1.0F * scaleDensity);
            changeLayoutWidth(PrinterConstant.PRINTER_SIX_INCH_WIDTH);
            // Going small to big, items grow by print width over preview width, for example 2.
            width = (float) PrinterConstant.PRINTER_SIX_INCH_WIDTH / getWidth();
            height = width;

        } else if (targetConnectType == ConnectDeviceType.DEVICE_TWO_INCH) {
            setScaleMultiple(scalePrintWidth * scaleDensity);
            changeLayoutWidth(getWidth());

        }
        if(!isReCreate) {
            Object tag = getEditText().getTag();
            String style = tag == null ? "" : tag.toString();
            String[] styleArr = style.split(",", 2);
            getEditText().setTag(styleArr[0] + "," + getScaleMultiple());
            getEditText().setTextSize(getTextSize() * getScaleMultiple());
            if (getEditText() instanceof HintChangeEditText) {
                ((HintChangeEditText) getEditText()).changeCurrent(ConnectDeviceType.DEVICE_SIX_INCH, smallToBig, currentPreviewWidth, getWidth(), !smallToBig);
            }
        }
        // The resize factors are applied even when isReCreate skips the tag and text size update.
        changeRotationViewSize(width, width, height, height, false);

    }

    /**
     * 编辑区域高度改变
     * @param newHeight                 新的高度
     * @param autoWrap                  是否执行自动换行
     */
    public void setEditTextHeight(int newHeight, boolean autoWrap) {
        if(autoWrap){
            //调整到合适的高度进行换行
            int orightHeight = Math.max(getEditTextContentHeight(), newHeight);
            newHeight = Math.max(getInitEditTextViewHeight(), orightHeight);
        }
        RelativeLayout.LayoutParams editTextLayoutParams = (RelativeLayout.LayoutParams) getEditText().getLayoutParams();
        // The container's vertical padding is taken off, so the padding is not counted as text
        // height.
        int containerHeight = getRelativeLayout().getPaddingTop() + getRelativeLayout().getPaddingBottom();
        int maxViewMaxY = getMaxYFromLastView();
        int newEditTextHeight = newHeight - containerHeight;
        // Empty text, or items that end above the text area minus the blank strip, need no more
        // room. Otherwise the strip is added so blank space stays below the last item.
        if((newEditTextHeight - mBottomHeight > maxViewMaxY) || TextUtils.isEmpty(getEditText().getText())){
            editTextLayoutParams.height = newEditTextHeight;
        }else{
            editTextLayoutParams.height = newEditTextHeight + mBottomHeight;
        }
        getEditText().setLayoutParams(editTextLayoutParams);
    }

    @Override
    public void setLayoutViewHeight(int maxHeight, boolean autoWrap, Runnable callBack) {
        if(getFocusView() != null){
            //取消焦点
            getEditText().clearFocus();
        }
        if(autoWrap) {  //会根据该值进行换行
            // With wrapping on, the layout never becomes shorter than its initial height.
            maxHeight = Math.max(getInitLayoutViewHeight(), maxHeight);
        }
        setEditTextHeight(maxHeight, autoWrap);
        ViewGroup.LayoutParams layoutParams = getRelativeLayout().getLayoutParams();
        // Checked before the new value is set. When the height is unchanged, the runnable is also
        // posted on a Handler of the calling thread, so it then runs twice.
        boolean isSameHeight = layoutParams.height == maxHeight;
        layoutParams.height = maxHeight;
        getRelativeLayout().setLayoutParams(layoutParams);
        getRelativeLayout().invalidate();
        Runnable afterRunnable = () -> {
            // Below Android P, each RotationView recomputes its centre point once the new layout
            // is done.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                for(int i = 0;  i < getRelativeLayout().getChildCount(); i ++){
                    View child = getRelativeLayout().getChildAt(i);
                    if(child instanceof RotationView){
                        ((RotationView) child).reSetViewCenterPoint();
                    }
                }
            }

            if(callBack != null){
                callBack.run();
            }
        };
        getRelativeLayout().post(afterRunnable);
        if(!isSameHeight){
            return;
        }
        new Handler().post(afterRunnable);
    }

    /**
     * 滚动条滚动到编辑区域对应的Y坐标
     */
    public void setScrollToEditTextLine() {
        int curLine = getEditTextCursorLine(getEditText());
        // A result of 0 or less means there is no selection or no text layout yet, so the view
        // scrolls to the top.
        if (curLine <= 0) {
            mScrollView.fullScrollVertically(View.FOCUS_UP);
            return;
        }
        int scrollOffset = 0;
        for (int i = 0; i < curLine; i++) {
            Rect rect = new Rect();
            getEditText().getLineBounds(i, rect);
            scrollOffset += rect.height();
        }
        int scrollOffsetY = 0;
        if(mIChildrenViewCallListener != null){
            // The listener turns the text offset into a scroll delta; without a listener the delta
            // stays 0 and nothing scrolls.
            scrollOffsetY = mIChildrenViewCallListener.getEditTextScrollOffsetY(scrollOffset);
        }
        mScrollView.smoothScrollBy(0, scrollOffsetY);
    }

    /**
     * 当前选中的View展示到View
     * @param selectRotationView 被选中的view
     */
    public void setScrollToSelectedView(RotationView selectRotationView) {
        // Only an item showing its selection outline is scrolled into view.
        if(selectRotationView == null || !selectRotationView.isShowLine()){
            return;
        }
        int offestY = 0;
        if(mIChildrenViewCallListener != null){
            offestY = mIChildrenViewCallListener.getRotationViewScrollOffsetY(selectRotationView);
        }
        mScrollView.smoothScrollBy(0, offestY);

    }

    /**
     * 获取editText当前的行号
     *
     * @param editText 编辑框
     * @return 当前的行号
     */
    private int getEditTextCursorLine(EditText editText) {
        // Returns a 1-based line number, or -1 when there is no selection or the text has no
        // layout yet.
        int index = Selection.getSelectionStart(editText.getText());
        Layout layout = editText.getLayout();
        if (index == -1 || layout == null) {
            return -1;
        }
        return layout.getLineForOffset(index) + 1;
    }

    private void saveLabelParams(int labelID) {
        //默认新增
        EditorParamsEntity labelParams = getEditorParamsEntityParams(0, labelID);
        // A record of type 1 is stored as a new draft: its type, ID and the saved label ID are
        // reset to 0, so the step below inserts it.
        if(labelParams.getRecordType() == 1){
            labelParams.setRecordType(0);
            labelParams.setId(0);
            setSaveLabelID(0);
        }
        labelParams.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(getContext()));
        if (getSaveLabelID() == 0) {
            // The new row ID is kept, so the next save updates this same record instead of
            // inserting another.
            setSaveLabelID((int) LocalDB.getInstance().getEditorDao().addEditorParams(labelParams));
        } else {
            LocalDB.getInstance().getEditorDao().updateEditorParams(labelParams);
        }
        ToastUtils.showShortSafe(R.string.toast_save_success);
    }
}
