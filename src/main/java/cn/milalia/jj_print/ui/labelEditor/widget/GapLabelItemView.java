/*
 * Hosts one gap-label editing piece: it inflates a bound layout that holds an editing area
 * (layoutEdittext), a hidden print copy (layoutPrint), a background image and an info button.
 * setData has to run first, after layout, so that it can size the editing area from the label's
 * real size and fractional margins. Text-setting dialog callbacks arrive through the listener
 * methods. Each one applies its change either to the focused RotationView or to a plain EditText,
 * and most of them then ask the editing layout to recheck whether the label changed. New text,
 * images and stickers are placed at the EditText's center, or at a point derived from the focused
 * item. createPrintImage copies the editor's geometry, parameters and scroll into the print
 * layout, renders that layout to a bitmap through a chain of posts, and then hides it again.
 */
package cn.milalia.jj_print.ui.labelEditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.bean.LabelEditorBean;
import cn.milalia.jj_print.bean.PopoBean;
import cn.milalia.jj_print.bean.TextTypeBean;
import cn.milalia.jj_print.databinding.ItemGapLabelBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.takePhoto.models.Image;
import cn.milalia.jj_print.ui.labelEditor.dialog.TextSettingDialog;
import cn.milalia.jj_print.ui.labelEditor.listener.IChildrenViewCallListener;
import cn.milalia.jj_print.ui.labelEditor.listener.IEdittextFocusChangeListener;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.typeface.LoadTypeThread;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.RotationViewBase;

import java.util.ArrayList;

import cn.milalia.jj_print.utils.ImageLoader;
import com.orhanobut.logger.Logger;
import androidx.core.widget.PopupWindowCompat;

/**
 * Implements the dialog's change listener, so edits made in the text-setting dialog are applied to
 * this piece's items or to its EditText.
 */
public class GapLabelItemView extends RelativeLayout implements TextSettingDialog.ITextChangeListener {

    /**
     * Adds a default-text item at the given font size. When an item has focus, the position comes
     * from createCopyPoint applied to that item's center; otherwise the position is the EditText
     * center. Afterwards the focus view is fetched again, so that whichever item now holds focus
     * enters editing mode.
     */
    public void onCreateText(int textFontSize) {
        RotationView rotationView = itemGapLabelBinding.layoutEdittext.getFocusView();
        if (rotationView != null) {
            int[] point = rotationView.getViewCenterPoint();
            Point p = itemGapLabelBinding.layoutEdittext.createCopyPoint(rotationView, point);
            itemGapLabelBinding.layoutEdittext.createTextView(mContext.getString(R.string.text_add_content), p, null, textFontSize);
        } else {
            itemGapLabelBinding.layoutEdittext.createTextView(mContext.getString(R.string.text_add_content), getCenterPoint(), null, textFontSize);
        }
        RotationView view = itemGapLabelBinding.layoutEdittext.getFocusView();
        if (view != null) {
            view.setEditing(true);
        }
        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    /**
     * Swaps the image path of the focused item only when the path differs, and recenters the item
     * before the swap. Any exception is caught and printed, so a failed crop leaves the item as it
     * was.
     */
    public void changeCropImage(String cropImagePath) {
        try {
            RotationView rotationView = itemGapLabelBinding.layoutEdittext.getFocusView();
            if (rotationView != null && !rotationView.getImageBitmapPathString().equals(cropImagePath)) {
                rotationView.moveViewByCenterPoint(getCenterPoint());
                rotationView.setImageBitmapPathString(cropImagePath);
                rotationView.postInvalidate();
                itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
            }
        } catch (Exception e) {
            System.out.println("裁剪图片失败，原因：" + e.getMessage());
        }
    }

    /**
     * Passes one fifth of the editing area's width as the second argument; for example, 500 px
     * gives 100. The other image inserts in this class pass 0 in that position.
     */
    public void insertPasterImage(String path) {
        itemGapLabelBinding.layoutEdittext.createGraphicView(path, itemGapLabelBinding.layoutEdittext.getRelativeLayout().getWidth() / 5, getCenterPoint(), false, RotationViewBase.ViewTypeEnum.paster_image, null);
    }

    public void insertDoodleImage(String path) {
        try {
            itemGapLabelBinding.layoutEdittext.createGraphicView(path, 0, getCenterPoint(), true, RotationViewBase.ViewTypeEnum.doodle, null);
            itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
        } catch (Exception e) {
            System.out.println("插入涂鸦图片失败，原因：" + e.getMessage());
        }
    }

    /**
     * Decoding, rotation and writing run on a new thread, while view creation is posted back to
     * the main looper. Creations are staggered by 500 ms on API 26 and above, or 1000 ms below
     * that. For example, three images on API 26 are placed at 0, 500 and 1000 ms, and the change
     * check runs at 1500 ms. Only images that were written successfully advance the delay.
     */
    public void insertImage(ArrayList<Image> images) {
        try {
            new Thread(() -> {
                int time = 0;
                for (Image image : images) {
                    int rotate = FileUtils.readPictureDegree(image.path);
                    Bitmap bitmap = BitmapFactory.decodeFile(image.path);
                    // 回正
                    bitmap = FileUtils.rotatingImageView(rotate, bitmap);
                    String path = FileUtils.createTempPath();
                    if (FileUtils.writeImage(bitmap, path, 100)) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            itemGapLabelBinding.layoutEdittext.createGraphicView(path, 0, getCenterPoint(), true, RotationViewBase.ViewTypeEnum.image, null);
                        }, time);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            time += 500;
                        } else {
                            time += 1000;
                        }
                    }
                }
                // Copies the accumulated delay into a final local because the lambda below can
                // capture only effectively final variables.
                final int checkDelay = time;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
                }, checkDelay);
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setScrollViewToEdit(ScrollView mainScrollView) {
        itemGapLabelBinding.layoutEdittext.setScrollView(mainScrollView);
    }


    /**
     * Receives the rendered print bitmap from createPrintImage.
     */
    public interface OnPrintBitmapListener {
        void onBitmap(Bitmap bm);
    }

    /**
     * Builds the print bitmap in stages, and each stage is posted so that it runs after the
     * previous layout pass. The stages are: size the print layout like the editor, load the
     * editor's parameters, match the scroll, build the print views, wait 1000 ms for content to
     * load, re-apply the scaled scroll, capture, and hide.
     */
    public void createPrintImage(OnPrintBitmapListener listener) {
        // The print layout must be visible, or it is never laid out or drawn, and the captured
        // bitmap would be empty.
        itemGapLabelBinding.layoutPrint.setVisibility(View.VISIBLE);
        LayoutParams params1 = (LayoutParams) itemGapLabelBinding.layoutPrint.getLayoutParams();
        params1.width = itemGapLabelBinding.layoutEdittext.getWidth();
        params1.height = itemGapLabelBinding.layoutEdittext.getHeight();
        itemGapLabelBinding.layoutPrint.setLayoutParams(params1);

        // 定位编辑的位置
        LinearLayout.LayoutParams paramsOld = (LinearLayout.LayoutParams) itemGapLabelBinding.layoutEdittext.getRelativeLayout().getLayoutParams();
        // Copies the inner area's size and margins so that content lands at the same offsets as in
        // the editor.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemGapLabelBinding.layoutPrint.getRelativeLayout().getLayoutParams();
        params.topMargin = paramsOld.topMargin;
        params.width = paramsOld.width;
        params.height = paramsOld.height;
        params.leftMargin = paramsOld.leftMargin;
        itemGapLabelBinding.layoutPrint.getRelativeLayout().setLayoutParams(params);

        // 定位文字的多少
        LayoutParams params2 = (LayoutParams) itemGapLabelBinding.layoutPrint.getEditText().getLayoutParams();
        params2.width = paramsOld.width;
        params2.height = paramsOld.height;
        // Clears the hint so that placeholder text does not show in the printed bitmap.
        itemGapLabelBinding.layoutPrint.getEditText().setHint("");
        itemGapLabelBinding.layoutPrint.getEditText().setLayoutParams(params2);
        // 插入文字和图片
        itemGapLabelBinding.layoutPrint.getEditText().post(() -> {
            // Reads a snapshot of the editor's current parameters, which then drives
            // readEditorParamsEntity on the print copy at scale 1.0.
            EditorParamsEntity editorParamsEntity = itemGapLabelBinding.layoutEdittext.getEditorParamsEntityParams(0, 0);
            itemGapLabelBinding.layoutPrint.setScaleMultiple(1.0f);
            itemGapLabelBinding.layoutPrint.setTextSize(itemGapLabelBinding.layoutEdittext.getTextSize());
            itemGapLabelBinding.layoutPrint.setInitConnectType(editorParamsEntity.getConnectType());
            itemGapLabelBinding.layoutPrint.readEditorParamsEntity(editorParamsEntity, true);
            // 输入框也需要ScrollY一致
            itemGapLabelBinding.layoutPrint.post(() -> {
                // 输入框滚动距离
                int scrollY = itemGapLabelBinding.layoutEdittext.getEditText().getScrollY();
                itemGapLabelBinding.layoutPrint.getEditText().setScrollY(scrollY);
                itemGapLabelBinding.layoutPrint.getEditText().post(() -> {
                    itemGapLabelBinding.layoutPrint.createPrintView();
                    // 延迟一段时间，让图片，插图，文字全部加载完毕后进行缓存图片
                    itemGapLabelBinding.layoutPrint.getRelativeLayout().postDelayed(() -> {
                        // Applies the scroll again, multiplied by the print layout's current scale
                        // multiple; for example, a scroll of 120 with a multiple of 1.5 becomes
                        // 180.
                        itemGapLabelBinding.layoutPrint.getEditText().setScrollY((int) (scrollY * itemGapLabelBinding.layoutPrint.getScaleMultiple()));
                        itemGapLabelBinding.layoutPrint.getEditText().post(() -> {
                            // The listener may be null, in which case the bitmap is still rendered
                            // but then dropped.
                            Bitmap bm = BitmapUtils.viewConversionBitmap(itemGapLabelBinding.layoutPrint);
                            if (listener != null) listener.onBitmap(bm);
                            // Hiding is posted after the capture so the print layout stays visible
                            // until conversion has finished.
                            itemGapLabelBinding.layoutPrint.getRelativeLayout().post(() -> {
                                Logger.e("--------w = " + itemGapLabelBinding.layoutPrint.getWidth() + "------e = " + itemGapLabelBinding.layoutPrint.getEditText().getWidth() + "--r = " + itemGapLabelBinding.layoutPrint.getRelativeLayout().getWidth());
                                itemGapLabelBinding.layoutPrint.setVisibility(GONE);
                            });
                        });
                    }, 1000);
                });
            });
        });
    }

    public interface OnClickOrToucheListener {
        void onClick();
    }

    @Override
    public void onEdittextSizeChange(Object obj) {
    }

    /**
     * Skips reloading when the path matches the stored one. While the stored path is empty, the
     * comparison is skipped, so the first call always loads. Paths are resolved under the gapLabel
     * asset folder and loaded asynchronously. The stored path is updated before the load finishes.
     */
    public void changeBackgroundImage(String imgPath) {
        if (!TextUtils.isEmpty(mCurrentImagePath)) {
            if (mCurrentImagePath.equals(imgPath)) return;
        }
        mCurrentImagePath = imgPath;
        ImageLoader.getLoader().loadAssets("gapLabel/" + imgPath, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                itemGapLabelBinding.textImage.setBackground(resource);
            }

            // Nothing is undone on clear, so the last background that was set stays in place.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Raised from the popup, and each call passes this piece so the owner can copy or remove it.
     */
    public interface OnCopyAndDeleteListener {
        void onCopy(GapLabelItemView target);

        void onDelete(GapLabelItemView target);
    }

    /**
     * Passing true notifies the focus listener, moves the cursor to the end of any existing text,
     * and takes the focused item out of edit mode. Passing false only drops the focus.
     */
    public void changeEditFocus(boolean set) {
        itemGapLabelBinding.layoutEdittext.setEditTextFocus(set);
        if (set) {
            if (iEdittextFocusChangeListener != null) iEdittextFocusChangeListener.hasFocus(this);
            if (!TextUtils.isEmpty(itemGapLabelBinding.layoutEdittext.getEditText().getText()))
                itemGapLabelBinding.layoutEdittext.getEditText().setSelection(itemGapLabelBinding.layoutEdittext.getEditText().getText().length());
            setRotationViewEdit(false);
        }
    }


    public void clearEditFocus() {
        changeEditFocus(false);
    }

    @Override
    public void onCloseTextSettingDialog() {
        // Rechecks the editor height with no specific view once the dialog closes.
        itemGapLabelBinding.layoutEdittext.checkLayoutViewHeight(null, true);
    }

    @Override
    public void onOpenTextSettingDialog(Object obj) {

    }

    public GapLabelEditorLayout getGapLabelLayout() {
        return itemGapLabelBinding.layoutEdittext;
    }

    /**
     * Works like onCreateText, but it creates a bubble text item from the bean instead of plain
     * text.
     */
    @Override
    public void createPopText(PopoBean.PopoBeanBean bean) {
        RotationView rotationView = itemGapLabelBinding.layoutEdittext.getFocusView();
        if (rotationView != null) {
            int[] point = rotationView.getViewCenterPoint();
            Point p = itemGapLabelBinding.layoutEdittext.createCopyPoint(rotationView, point);
            itemGapLabelBinding.layoutEdittext.createPopTextView(bean, 0, p, mContext.getString(R.string.text_add_content), null);
        } else {
            itemGapLabelBinding.layoutEdittext.createPopTextView(bean, 0, getCenterPoint(), mContext.getString(R.string.text_add_content), null);
        }
        RotationView view = itemGapLabelBinding.layoutEdittext.getFocusView();
        if (view != null) {
            view.setEditing(true);
        }
        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    /**
     * Maps the dialog position to a spacing step: 1 gives 50%, 2 gives 100%, 3 gives 150%, 4 gives
     * 200%, and any other value, including 0, gives 30%. A RotationView takes the enum, while an
     * EditText gets extra pixel spacing with the multiplier fixed at 1.
     */
    @Override
    public void onTextLineSpacingChanged(Object obj, int position) {
        if (obj == null) return;
        if (obj instanceof RotationView) {
            RotationView rotationView = (RotationView) obj;
            RotationViewBase.TextLineSpacingEnum lineSpacingEnum;
            switch (position) {
                case 1:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing50_Percent;
                    break;
                case 2:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing100_Percent;
                    break;
                case 3:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing150_Percent;
                    break;
                case 4:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing200_Percent;
                    break;
                default:
                    lineSpacingEnum = RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent;
                    break;

            }
            rotationView.setTextLineSpacing(lineSpacingEnum);
            rotationView.postInvalidate();
        }
        if (obj instanceof EditText) {
            EditText edittext = (EditText) obj;
            float spacing;
            // A temporary RotationViewBase is built on each call only to read the base spacing
            // value. For example, a base of 20 at position 3 adds 30 px between lines.
            RotationViewBase rotationView = new RotationViewBase(mContext);
            switch (position) {
                case 1:
                    spacing = rotationView.getTextLineSpacingValue() * 0.5f;
                    break;
                case 2:
                    spacing = rotationView.getTextLineSpacingValue() * 1.0f;
                    break;
                case 3:
                    spacing = rotationView.getTextLineSpacingValue() * 1.5f;
                    break;
                case 4:
                    spacing = rotationView.getTextLineSpacingValue() * 2.0f;
                    break;
                default:
                    spacing = rotationView.getTextLineSpacingValue() * 0.3f;
                    break;

            }
            edittext.setLineSpacing(spacing,1f);
        }

        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    @Override
    public void onInputTextSave() {

    }

    @Override
    public void onCreateText() {
        RotationView rotationView = itemGapLabelBinding.layoutEdittext.getFocusView();
        if (rotationView != null) {
            int[] point = rotationView.getViewCenterPoint();
            Point p = itemGapLabelBinding.layoutEdittext.createCopyPoint(rotationView, point);
            itemGapLabelBinding.layoutEdittext.createTextView(mContext.getString(R.string.text_add_content), p, null, 0);
        } else {
            itemGapLabelBinding.layoutEdittext.createTextView(mContext.getString(R.string.text_add_content), getCenterPoint(), null, 0);
        }
        RotationView view = itemGapLabelBinding.layoutEdittext.getFocusView();
        if (view != null) {
            view.setEditing(true);
        }
        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    /**
     * A RotationView takes the alignment directly. An EditText maps LEFT to START, RIGHT to END,
     * and CENTER or anything else to CENTER_HORIZONTAL.
     */
    @Override
    public void onTextAlignChanged(Object obj, Paint.Align textAlign) {
        if (obj == null) return;
        if (obj instanceof RotationView) {
            RotationView rotationView = (RotationView) obj;
            rotationView.setTextAlign(textAlign);
            rotationView.postInvalidate();
        }
        if (obj instanceof EditText) {
            EditText edittext = (EditText) obj;
            int gravity;
            switch (textAlign) {
                case LEFT:
                    gravity = Gravity.START;
                    break;
                case RIGHT:
                    gravity = Gravity.END;
                    break;
                case CENTER:
                default:
                    gravity = Gravity.CENTER_HORIZONTAL;
                    break;
            }
            edittext.setGravity(gravity);
        }
        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    @Override
    public void onTextFontNameChanged(Object obj, String fontName) {
        if (obj == null) return;
        // Looks the typeface up in the font cache. When the lookup returns null, the name is still
        // stored but the typeface is left unchanged.
        TextTypeBean typeBean = (TextTypeBean) LoadTypeThread.getInstance().getFontStyleListCache().get(fontName);
        if (obj instanceof RotationView) {
            RotationView rotationView = (RotationView) obj;
            rotationView.setTextFontName(fontName);
            if (typeBean != null) rotationView.setTextTypeface(typeBean.getTypeface());
            rotationView.setChangedText(true);
            rotationView.postInvalidate();
        }
        if (obj instanceof EditText) {
            EditText edittext = (EditText) obj;
            if (typeBean != null) edittext.setTypeface(typeBean.getTypeface());
            // Records the font name and the current scale in the tag as "name,scale"; for example,
            // a font named A at scale 1.5 gives "A,1.5".
            edittext.setTag(fontName + "," + itemGapLabelBinding.layoutEdittext.getScaleMultiple());
        }
        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    /**
     * A null obj matches neither branch, so only the change check runs.
     */
    @Override
    public void onTextFontStyleChanged(Object obj, boolean isBold, boolean isTilt, boolean isUnderline) {
        if (obj instanceof RotationView) {
            RotationView rotationView = (RotationView) obj;
            rotationView.setTextBold(isBold);
            rotationView.setTextItalic(isTilt);
            rotationView.setTextUnderLine(isUnderline);
            rotationView.setChangedText(true);
            rotationView.postInvalidate();
        }
        if (obj instanceof EditText) {
            EditText edittext = (EditText) obj;
            // Sets paint flags and also rebuilds the text with spans that cover the whole string.
            // Italic is drawn as a skew of -0.25.
            edittext.getPaint().setFakeBoldText(isBold);
            edittext.getPaint().setTextSkewX(isTilt ? -0.25f : 0f);
            edittext.getPaint().setUnderlineText(isUnderline);
            String oldStr = edittext.getText().toString();
            // The text is copied as a plain string, so any earlier spans are dropped before the
            // new ones are added.
            SpannableString spannableStr = new SpannableString(oldStr);
            if (isBold) {
                spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 0, oldStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isTilt) {
                spannableStr.setSpan(new StyleSpan(Typeface.ITALIC), 0, oldStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isUnderline) {
                spannableStr.setSpan(new UnderlineSpan(), 0, oldStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            edittext.setText(spannableStr);
        }
        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    /**
     * A RotationView gets the new size, and the editor height is then rechecked for that view. For
     * an EditText, the unscaled size is stored on the layout and the scaled value is applied in
     * sp; for example, 14 at a multiple of 1.5 gives 21.
     */
    @Override
    public void onTextSizeChanged(Object obj, int textSize) {
        if (obj instanceof RotationView) {
            RotationView rotationView = (RotationView) obj;
            rotationView.setChangedText(true);
            rotationView.setTextSize(textSize);
            rotationView.postInvalidate();
            itemGapLabelBinding.layoutEdittext.checkLayoutViewHeight(rotationView, false);
        }
        if (obj instanceof EditText) {
            EditText edittext = (EditText) obj;
            itemGapLabelBinding.layoutEdittext.setTextSize(textSize);
            edittext.setTextSize(itemGapLabelBinding.layoutEdittext.getTextSize() * itemGapLabelBinding.layoutEdittext.getScaleMultiple());
        }
        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    @Override
    public void changeKeyBord(boolean showKeyBord, Runnable runnable) {

    }

    public void changeBackGroundBorder(boolean isShow) {
    }

    /**
     * GONE, rather than INVISIBLE, so the hidden button takes no space.
     */
    public void visibleMore(boolean moreShow) {
        if (moreShow) {
            itemGapLabelBinding.textInfo.setVisibility(View.VISIBLE);
        } else {
            itemGapLabelBinding.textInfo.setVisibility(View.GONE);
        }
    }

    public String getmCurrentImagePath() {
        return mCurrentImagePath;
    }

    public int getmLabelDBId() {
        return mLabelDBId;
    }

    public void setmLabelDBId(int mLabelDBId) {
        this.mLabelDBId = mLabelDBId;
    }

    /**
     * When this is null, copy only dismisses the popup, while delete still removes the saved row.
     */
    private OnCopyAndDeleteListener onCopyAndDeleteListener;

    public void setOnCopyAndDeleteListener(OnCopyAndDeleteListener onCopyAndDeleteListener) {
        this.onCopyAndDeleteListener = onCopyAndDeleteListener;
    }

    /**
     * Built lazily on the first showAddPop call and reused afterwards.
     */
    private PopupWindow mCopyDeletePopup;

    /**
     * Starts as an empty string, so changeBackgroundImage's emptiness check lets the first load
     * through.
     */
    private String mCurrentImagePath = "";
    /**
     * Stays 0 until setmLabelDBId is called.
     */
    private int mLabelDBId = 0;
    /**
     * Notified with this piece when the editor gains focus or is clicked or touched.
     */
    private IEdittextFocusChangeListener iEdittextFocusChangeListener;

    public GapLabelItemView(Context context) {
        this(context, null);
    }

    public GapLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs exactly once per instance.
     */
    public GapLabelItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private Context mContext;
    /**
     * Set in initView during construction, so every other method can rely on it being non-null.
     */
    private ItemGapLabelBinding itemGapLabelBinding;


    /**
     * Computes the EditText's center in its parent's coordinates; for example, left 20, width 300,
     * top 10 and height 200 give (170, 110). Before layout, these values are 0 and the result is
     * (0, 0).
     */
    private Point getCenterPoint() {
        return new Point(itemGapLabelBinding.layoutEdittext.getEditText().getLeft() + itemGapLabelBinding.layoutEdittext.getEditText().getWidth() / 2, itemGapLabelBinding.layoutEdittext.getEditText().getTop() + itemGapLabelBinding.layoutEdittext.getEditText().getHeight() / 2);
    }

    /**
     * Inflates the bound layout into this view and wires the taps. Tapping the EditText leaves
     * item edit mode, tapping the base focuses the editor, and the info button drops focus and
     * opens the copy/delete popup.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        itemGapLabelBinding = DataBindingUtil.inflate(inflater, R.layout.item_gap_label_view, GapLabelItemView.this, true);
        itemGapLabelBinding.layoutEdittext.getEditText().setOnClickListener(view -> {
            setRotationViewEdit(false);
        });
        itemGapLabelBinding.layoutEdittext.getEditText().setOnKeyListener(null);
        itemGapLabelBinding.layoutBase.setOnClickListener(v -> {
            itemGapLabelBinding.layoutEdittext.requestFocus();
        });
        itemGapLabelBinding.layoutEdittext.setOnClickOrToucheListener(() -> {
            if (iEdittextFocusChangeListener != null) iEdittextFocusChangeListener.hasFocus(this);
        });

        itemGapLabelBinding.textInfo.setOnClickListener(v -> {
            changeEditFocus(false);
            showAddPop();
        });
    }

    public void setiEdittextFocusChangeListener(IEdittextFocusChangeListener iEdittextFocusChangeListener) {
        this.iEdittextFocusChangeListener = iEdittextFocusChangeListener;
    }

    /**
     * Affects only the focused item, toggling both its outline and its editing state together.
     */
    public void setRotationViewEdit(boolean edit) {
        RotationView rotationView = itemGapLabelBinding.layoutEdittext.getFocusView();
        if (rotationView != null) {
            rotationView.setShowLine(edit);
            rotationView.setEditing(edit);
            rotationView.postInvalidate();
        }
    }

    public void setOnChildLister(IChildrenViewCallListener iChildrenViewCallListener) {
        itemGapLabelBinding.layoutEdittext.setIChildrenViewCallListener(iChildrenViewCallListener);
    }

    /**
     * Ignored when no item has focus. Empty text also marks the item as changed, and then both the
     * editing check and the change check run.
     */
    @Override
    public void inputChange(String text) {
        RotationView rotationView = itemGapLabelBinding.layoutEdittext.getFocusView();
        if (rotationView == null) return;

        rotationView.setTextString(text);
        if (TextUtils.isEmpty(text)) rotationView.setChangedText(true);
        rotationView.postInvalidate();
        itemGapLabelBinding.layoutEdittext.checkLabelIsEditing();
        itemGapLabelBinding.layoutEdittext.checkLabelIsChanged();
    }

    /**
     * Copy calls the listener and then dismisses. Delete calls the listener, removes the saved
     * parameters row by the editor's saved label id, and then dismisses. The popup is focusable
     * and outside-touchable with a transparent background, so tapping outside closes it.
     */
    private void showAddPop() {
        if (mCopyDeletePopup == null) {
            View copyDeletePopupView = LayoutInflater.from(mContext).inflate(R.layout.layout_gap_label_popo, null);
            mCopyDeletePopup = new PopupWindow(copyDeletePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout textCopy = copyDeletePopupView.findViewById(R.id.text_copy);
            RelativeLayout textDelete = copyDeletePopupView.findViewById(R.id.text_delete);
            textCopy.setOnClickListener(v -> {
                if (onCopyAndDeleteListener != null) onCopyAndDeleteListener.onCopy(this);
                mCopyDeletePopup.dismiss();
            });
            textDelete.setOnClickListener(v -> {
                if (onCopyAndDeleteListener != null) onCopyAndDeleteListener.onDelete(this);
                LocalDB.getInstance().getEditorDao().deleteEditorParamsFromId(itemGapLabelBinding.layoutEdittext.getSaveLabelID());
                mCopyDeletePopup.dismiss();
            });
            mCopyDeletePopup.setFocusable(true);
            mCopyDeletePopup.setTouchable(true);
            mCopyDeletePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mCopyDeletePopup.setOutsideTouchable(true);
        }

        // Offsets are relative to the info button; for example, a 40×30 button gives -112
        // horizontally and -39 vertically.
        PopupWindowCompat.showAsDropDown(mCopyDeletePopup, itemGapLabelBinding.textInfo, (int) (-itemGapLabelBinding.textInfo.getWidth() * 2.8), (int) (-itemGapLabelBinding.textInfo.getHeight() * 1.3), Gravity.LEFT);
    }

    /**
     * All work is posted so that layoutBase has a measured width. The label's two width values
     * scale the piece, its width-to-height ratio gives the height, and the margins act as
     * fractions of that size. When isFirstInitView is true, a default text is added after one more
     * post.
     */
    public void setData(LabelEditorBean labelEditorBean, EditorParamsEntity parentEditorParamsEntity, boolean isFirstInitView) {
        itemGapLabelBinding.layoutBase.post(() -> {
            itemGapLabelBinding.layoutEdittext.setLabelEditorBean(labelEditorBean);
            // 每个字块和全部图片的高度一致
            int pieceWidth = itemGapLabelBinding.layoutBase.getWidth();
            // 比例,即真实标签的宽：高
            float bili = labelEditorBean.getWidth() * 1f / labelEditorBean.getHeight();
            // 当前字块占真实标签的比例 * 当前字块的视图宽度，就是这个字块视图现在的宽
            int img_width = (int) (pieceWidth * (labelEditorBean.getWidth() * 1f / labelEditorBean.getLabelWidth()));
            // 测量的宽 / 比例，就是视图的高
            int img_height = (int) (img_width / bili);

            // 修改字块的视图宽
            LayoutParams params = (LayoutParams) itemGapLabelBinding.layoutEdittext.getLayoutParams();
            params.width = img_width;
            params.height = img_height;
            itemGapLabelBinding.layoutEdittext.setLayoutParams(params);

            LayoutParams params1 = (LayoutParams) itemGapLabelBinding.textImage.getLayoutParams();
            params1.width = itemGapLabelBinding.layoutBase.getWidth();
            params1.height = img_height;
            itemGapLabelBinding.textImage.setLayoutParams(params1);


            // 标签的高 * (1 - 上 - 下),标签的高 * (1 - 左 - 右)
            int labelEditTextHeight = (int) (img_height * (1 - labelEditorBean.getMarginTop() - labelEditorBean.getMarginBottom()));

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) itemGapLabelBinding.layoutEdittext.getRelativeLayout().getLayoutParams();
            params2.width = (int) (img_width * (1 - labelEditorBean.getMarginLeft() - labelEditorBean.getMarginRight()));
            params2.height = labelEditTextHeight;
            params2.leftMargin = (int) (img_width * labelEditorBean.getMarginLeft());
            params2.topMargin = (int) (img_height * labelEditorBean.getMarginTop());
            itemGapLabelBinding.layoutEdittext.getRelativeLayout().setLayoutParams(params2);
            itemGapLabelBinding.layoutEdittext.setInitEditTextViewHeight(labelEditTextHeight);
            itemGapLabelBinding.layoutEdittext.setEditTextHeight(labelEditTextHeight, false);
            if (null != parentEditorParamsEntity) {
                // The caller's entity is modified in place rather than copied, so the theme type,
                // label flag and local id set here are visible to the caller.
                EditorParamsEntity entity = parentEditorParamsEntity;
                entity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(getContext()));
                entity.setIsLabel(1);
                entity.setLabelLocalId(labelEditorBean.getLabelID());
                itemGapLabelBinding.layoutEdittext.readEditorParamsEntity(entity, false);
            }
            if (isFirstInitView) {
                itemGapLabelBinding.layoutEdittext.post(() -> {
                    onCreateText(labelEditorBean.getTextSize());
                });
            }
        });
    }
}
