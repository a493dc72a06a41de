/*
 * Stretches or shrinks a label editor to the printer's width and saves its label as a draft in the
 * local database. It supplies the base editor with its layout, type and label height.
 * createPrintView works out one width ratio from the printer width and the current width.
 * changeLayoutWidthScale resizes the outer view, the inner relative layout and the edit text by
 * that ratio. The text size, line spacing and rotation views are then scaled by the same ratio.
 * saveLabelToDraft fills the editor-params entity, inserts it while the save ID is 0 and updates
 * it after that, so the stored ID is shared between calls.
 */
package cn.milalia.jj_print.ui.labelEditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelEditorBean;
import cn.milalia.jj_print.constant.EditorDataBaseType;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;

import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.utils.BitmapHelper;
import com.ixvodor.rotation_view.utils.ConversionUtils;

import com.orhanobut.logger.Logger;

/**
 * 间隙标签的编辑控件布局
 */
public class GapLabelEditorLayout extends BaseEditorLayout {

    /**
     * Gives the gap label height. While it is unset, getGapLabelHeight reports 0.
     */
    private LabelEditorBean labelEditorBean;

    private GapLabelItemView.OnClickOrToucheListener onClickOrToucheListener;

    /**
     * Set from outside through setScrollView. getScrollView returns null until that call.
     */
    private ScrollView scrollView;

    public GapLabelEditorLayout(Context context) {
        super(context);
    }

    public GapLabelEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GapLabelEditorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.gap_label_edit_layout;
    }


    @Override
    public int getEditorBaseType() {
        return EditorDataBaseType.EDITOR_TYPE_LABEL;
    }

    @Override
    public int getGapLabelHeight() {
        return labelEditorBean == null ? 0 : labelEditorBean.getHeight();
    }

    @Override
    public ScrollView getScrollView() {
        return scrollView;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * 保存标签到草稿箱
     */
    public void saveLabelToDraft(int labelDbId, int labelLocalId, Bitmap labelBitmap, String labelBg, String labelShowBg) {
        // Drafts always use record type 0 and whatever save ID this layout holds at the time.
        saveLabelParams(0, getSaveLabelID(), labelDbId, labelLocalId, labelBitmap, labelBg, labelShowBg);
    }

    private void saveLabelParams(int recordType, int saveId, int dbId, int localId, Bitmap bitmap, String cacheBg, String showBg) {
        EditorParamsEntity entityParams = getEditorParamsEntityParams(recordType, saveId);
        Logger.e("-------------saveLabelParams----------->" + this + "-------------------saveLabelID = " + saveId + "----type = " + entityParams.getRecordType());

        // An entity of record type 1 is turned into a fresh draft: its id and the save ID are
        // zeroed, so the branch below inserts a new row instead of overwriting it.
        if (entityParams.getRecordType() == 1) {
            entityParams.setRecordType(0);
            entityParams.setId(0);
            setSaveLabelID(0);
        }

        entityParams.setIsLabel(1);
        entityParams.setLabelDbId(dbId);
        entityParams.setLabelLocalId(localId);
        // When no bitmap is passed, the entity keeps whatever label bitmap it already had.
        if (bitmap != null) {
            entityParams.setLabelBitmap(BitmapHelper.Bitmap2HexString(bitmap));
        }
        entityParams.setLabelBg(cacheBg);
        entityParams.setLabelShowBg(showBg);

        entityParams.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(getContext()));

        Logger.e("------------------->saveId = %s", getSaveLabelID());
        // A save ID of 0 means no row exists yet. The returned row id is kept, so every later save
        // takes the update branch.
        if (getSaveLabelID() == 0) {
            setSaveLabelID((int) LocalDB.getInstance().getEditorDao().addEditorParams(entityParams));
        } else {
            LocalDB.getInstance().getEditorDao().updateEditorParams(entityParams);
        }
    }

    public void setLabelEditorBean(LabelEditorBean labelEditorBean) {
        this.labelEditorBean = labelEditorBean;
    }

    /**
     * Sets the outer width to width and keeps the current aspect ratio: 400x200 resized to 800
     * gives 800x400. With a height of 0 the ratio is infinite or NaN, and the new height comes out
     * 0.
     */
    public void changeLayoutWidthScale(int width, float widthScale) {

        ViewGroup.LayoutParams editorParams = getLayoutParams();
        float widthHeightScale = (float) getWidth() / getHeight();
        editorParams.width = width;
        editorParams.height = (int) (width / widthHeightScale);
        setLayoutParams(editorParams);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getRelativeLayout().getLayoutParams();
        float relativeWHScale = getRelativeLayout().getWidth() / (float) getRelativeLayout().getHeight();

        // The inner layout's width is multiplied by widthScale and rounded up, and its ratio is
        // kept: 300x150 at 1.5 becomes 450x225.
        layoutParams.width = (int) Math.ceil(getRelativeLayout().getWidth() * widthScale);
        layoutParams.height = (int) Math.ceil((getRelativeLayout().getWidth() * widthScale / relativeWHScale));

        // Margins are scaled from their current values, so calling this twice compounds the scale.
        layoutParams.topMargin = (int) Math.ceil(layoutParams.topMargin * widthScale);
        layoutParams.leftMargin = (int) Math.ceil(layoutParams.leftMargin * widthScale);
        layoutParams.rightMargin = (int) Math.ceil(layoutParams.rightMargin * widthScale);
        layoutParams.bottomMargin = (int) Math.ceil(layoutParams.bottomMargin * widthScale);
        getRelativeLayout().setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams editTextParams = (RelativeLayout.LayoutParams) getEditText().getLayoutParams();

        // The edit text is sized to match the scaled inner layout, using the width and ratio
        // measured before the new params take effect.
        editTextParams.width = (int) Math.ceil(getRelativeLayout().getWidth() * widthScale);

        editTextParams.height = (int) Math.ceil(getRelativeLayout().getWidth() * widthScale / relativeWHScale);

        getEditText().setLayoutParams(editTextParams);

    }

    @Override
    public void checkLayoutViewHeight(RotationView currentView, boolean isShowSoft) {

        RotationView lastYView = getLastView();
        // With no current view, no last view and no text, the layout falls back to its initial
        // height.
        if (currentView == null && lastYView == null && getEditText().getText().toString().isEmpty()) {
            Logger.e("---------------checkLayoutViewHeight---------------->getInitLayoutViewHeight = %s", getInitLayoutViewHeight());
            setLayoutViewHeight(getInitLayoutViewHeight(), true, null);
            return;
        }
        int maxY = getMaxYFromLastView();
        int editY = getEditText().getBottom();
        // The inner layout grows or shrinks by the gap between the lowest view and the edit text's
        // bottom: max Y 500, bottom 420 and height 600 give 680.
        int heightDiff = maxY - editY;
        int layoutHeight = getRelativeLayout().getHeight() + heightDiff;
        Logger.e("---------------checkLayoutViewHeight---------------->layoutHeight = %s", layoutHeight);
        setLayoutViewHeight(layoutHeight, true, () -> {
            if (!isShowSoft) {
                return;
            }

            getEditText().hasFocus();
        });

    }

    /**
     * When adjusting, the height is the largest of the content height, the initial height and the
     * request: 120, 150 and 100 give 150.
     */
    public void setEditTextHeight(int viewHeight, boolean isAdjustCurrentHeight) {
        if (isAdjustCurrentHeight) {
            int currentEditViewHeight = getEditTextContentHeight();
            currentEditViewHeight = Math.max(currentEditViewHeight, getInitEditTextViewHeight());
            viewHeight = Math.max(currentEditViewHeight, viewHeight);
        }
        RelativeLayout.LayoutParams editorParams = (RelativeLayout.LayoutParams) getEditText().getLayoutParams();
        editorParams.height = viewHeight;
        Logger.e("--------setEditTextHeight------------>viewHeight = %s", viewHeight);
        getEditText().setLayoutParams(editorParams);
    }

    @Override
    public void setLayoutViewHeight(int height, boolean setLayoutParams, Runnable animCallback) {
        // Focus is cleared only when the base class reports a focused view.
        if (getFocusView() != null) {
            getEditText().clearFocus();
        }

    }

    public void setOnClickOrToucheListener(GapLabelItemView.OnClickOrToucheListener onClickOrToucheListener) {
        this.onClickOrToucheListener = onClickOrToucheListener;
    }

    @Override
    public void onItemClick() {
        // The base handling runs before the listener is told.
        super.onItemClick();
        if (onClickOrToucheListener != null) {
            onClickOrToucheListener.onClick();
        }

    }

    public void createPrintView() {
        int printWidth = CommonUtils.getPrinterWidth();
        // The ratio of printer width to current width: 576 over 384 gives 1.5.
        float widthScale = printWidth / 1.0f / (float) getWidth();
        changeLayoutWidthScale(printWidth, widthScale);
        setScaleMultiple(widthScale);
        Object object = getEditText().getTag();
        String textString = object != null ? object.toString() : "";
        // The tag is read as "prefix,scale": the part before the first comma is kept and the rest
        // is replaced. A null tag gives an empty prefix, so the tag becomes "," followed by the
        // scale.
        String[] strings = textString.split(",", 2);
        getEditText().setTag(strings[0] + "," + getScaleMultiple());

        getEditText().setLineSpacing(getEditText().getLineSpacingExtra() * getScaleMultiple(), 1.0f);
        // The pixel size is scaled, then turned back into sp, because setTextSize(float) reads its
        // argument as sp.
        float textSize = ConversionUtils.px2sp(mContext, getEditText().getTextSize() * getScaleMultiple());
        getEditText().setTextSize(textSize);

        // Child rotation views get the same ratio on both axes, so shapes keep their proportions.
        changeRotationViewSize(widthScale, widthScale, widthScale, widthScale, true);

    }
}
