/*
 * Shows a panel for tuning the brightness and contrast of one editor object, and reports each
 * change as a colour filter. openDialogView stores the object and its current values and moves
 * both seek bars to match them. Each drag by the user turns the bar position back into a
 * brightness or contrast value and sends a new filter, built from both stored values, to the
 * listener together with the object. The radio group picks which of the two bars is visible.
 * closeDialogView resets everything to the neutral values (brightness 0, contrast 1), ends editing
 * on a RotationView target, hides the panel and posts the close callback.
 */
package cn.milalia.jj_print.ui.labelEditor.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.ShowTipsSeekBar;

import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.utils.ConversionUtils;

import skin.support.res.SkinCompatResources;

public class ImageSettingDialog extends LinearLayout {

    private RadioGroup mRadioGroup;
    private Context mContext;
    private IImageChangeListener mIImageChangeListener;
    /**
     * The object being adjusted. It is passed back through the listener unchanged, and it is only
     * cast, to RotationView, when the panel closes.
     */
    private Object mObject;
    /**
     * Brightness 0 and contrast 1 are the neutral pair: with them getImageColorMatrixFilter leaves
     * colours unchanged.
     */
    private float brightnessValue = 0f;//亮度
    private float contrastValue = 1.0f;//对比度
    private ShowTipsSeekBar mSeekBar_brightness;
    private ShowTipsSeekBar mSeekBar_contrast;

    public ImageSettingDialog(Context context) {
        this(context, null);
    }

    public ImageSettingDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSettingDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView registers it.
     */
    ShowTipsSeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new ShowTipsSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(ShowTipsSeekBar seekBar, int progress, boolean fromUser) {
            // Only changes reported as coming from the user are handled, so a bar position set
            // from code does not send a filter to the listener.
            if (!fromUser) return;
            if (seekBar.getId() == R.id.seek_light)
                brightnessValue = progress2brightness(progress);
            if (seekBar.getId() == R.id.seek_duibi)
                contrastValue = progress2contrast(progress);
            // Both stored values go into every filter, so moving one bar keeps the value last set
            // on the other bar.
            if (mIImageChangeListener != null) {
                ColorMatrixColorFilter imageColorMatrixFilter = getImageColorMatrixFilter(brightnessValue, contrastValue);
                mIImageChangeListener.onColorMatrixChanged(mObject, imageColorMatrixFilter, brightnessValue, contrastValue);
            }
        }

        @Override
        public void onStartTrackingTouch(ShowTipsSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(ShowTipsSeekBar seekBar) {

        }
    };

    /**
     * 进度转亮度
     */
    private float progress2brightness(int progress) {
        float range_Lightenss = 128f;//亮度范围
        // Half the bar's span, in integer division, is the progress distance from the centre to
        // either end. For example, a bar from -100 to 100 gives 100, each step is then 1.28, and
        // progress 50 gives brightness 64.
        int maxRange = (mSeekBar_brightness.getMaxProgress() - mSeekBar_brightness.getMinProgress()) / 2;//最大进度范围
        float lightenss = range_Lightenss / maxRange;//每个等级的值
        return progress * lightenss;
    }

    /**
     * 进度转对比度
     */
    private float progress2contrast(int progress) {
        // Positive progress spreads 4 units of contrast over half the bar, and negative progress
        // spreads only 0.3. With a half span of 100, progress 50 gives 1 + 50 × 0.04 = 3.0 and
        // progress -50 gives 1 − 50 × 0.003 = 0.85, so the two ends are 5.0 and 0.7.
        float range_Contrast = progress >= 0 ? 4f : 0.3f;//对比的范围
        int maxRange = (mSeekBar_contrast.getMaxProgress() - mSeekBar_contrast.getMinProgress()) / 2;//最大进度范围
        float contrast = range_Contrast / maxRange;//每个等级的值
        return 1.0f + progress * contrast;
    }

    /**
     * 亮度转进度
     */
    private int brightness2progress(float brightness) {
        float range_Lightenss = 128f;//亮度范围
        int maxRange = (mSeekBar_brightness.getMaxProgress() - mSeekBar_brightness.getMinProgress()) / 2;//最大进度范围
        float lightenss = range_Lightenss / maxRange;//每个等级的值
        // This is the inverse of progress2brightness: with a step of 1.28, brightness 64 gives 50
        // before ConversionUtils.MathFloat turns it into an int.
        return ConversionUtils.MathFloat(brightness / lightenss);
    }

    /**
     * 对比度转进度
     */
    private int contrast2progress(float contrast) {
        // The same threshold is used as in progress2contrast, so values of 1 or more map above the
        // centre and smaller values map below it. For example, 3.0 gives 2.0 / 0.04 = 50 and 0.85
        // gives −0.15 / 0.003 = −50.
        float range_Contrast = contrast >= 1.0f ? 4f : 0.3f;//对比的范围
        int maxRange = (mSeekBar_contrast.getMaxProgress() - mSeekBar_contrast.getMinProgress()) / 2;//最大进度范围
        float range = range_Contrast / maxRange;//每个等级之间的差值
        return ConversionUtils.MathFloat((contrast - 1.0f) / range);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The layout is inflated straight into this view (attachToRoot true), so the returned view
        // is this panel and all lookups search its tree.
        View childView = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting_image, this, true);
        mRadioGroup = childView.findViewById(R.id.group_change);
        mRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mSeekBar_brightness = childView.findViewById(R.id.seek_light);//进度条
        mSeekBar_brightness.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mSeekBar_brightness.setProgressDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.shape_dialog_text_progress));
        mSeekBar_brightness.setThumb(SkinCompatResources.getDrawable(mContext, R.drawable.shape_dialog_text_progress_seek));
        mSeekBar_brightness.setThumbOffset(0);
        mSeekBar_contrast = childView.findViewById(R.id.seek_duibi);//进度条
        mSeekBar_contrast.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mSeekBar_contrast.setProgressDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.shape_dialog_text_progress));
        mSeekBar_contrast.setThumb(SkinCompatResources.getDrawable(mContext, R.drawable.shape_dialog_text_progress_seek));
        mSeekBar_contrast.setThumbOffset(0);
        ImageButton mButtonClose = childView.findViewById(R.id.image_close);
        mButtonClose.setOnClickListener(v -> closeDialogView());
    }

    RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Every id other than radio_light, including −1 when the group is cleared, shows the
            // contrast bar and records the analytics event.
            if (checkedId == R.id.radio_light) {
                mSeekBar_brightness.setVisibility(View.VISIBLE);
                mSeekBar_contrast.setVisibility(View.GONE);
            } else {
                UMengEvent.onEvent("ANDROID_PAPER_PRINT_GROW_DUIBI");
                mSeekBar_brightness.setVisibility(View.GONE);
                mSeekBar_contrast.setVisibility(View.VISIBLE);
            }
        }
    };

    public void closeDialogView() {
        // The values are reset before the bars are moved, so both bars land on the neutral centre
        // positions.
        brightnessValue = 0f;//亮度
        contrastValue = 1.0f;//对比度
        if (mObject != null && mObject instanceof RotationView) {
            RotationView rotationView = (RotationView) mObject;
            rotationView.setEditing(false);
        }
        // The object is cleared before the posted callback runs, which is why
        // onCloseImageSettingDialog gets no object.
        mObject = null;
        mSeekBar_brightness.setProgress(brightness2progress(brightnessValue));
        mSeekBar_contrast.setProgress(contrast2progress(contrastValue));
        // Checking radio_light fires mOnCheckedChangeListener, so the next time the panel opens it
        // shows the brightness bar.
        mRadioGroup.check(R.id.radio_light);
        setVisibility(GONE);
        // The close callback is posted, so it runs after this method returns and after the
        // visibility change.
        post(() -> {
            if (mIImageChangeListener != null) {
                mIImageChangeListener.onCloseImageSettingDialog();
            }
        });
    }

    /**
     * 获取颜色矩阵
     */
    public ColorMatrixColorFilter getImageColorMatrixFilter(float brightness, float contrast) {
        // This is a 4x5 matrix. R, G and B are scaled by contrast and shifted by brightness. Alpha
        // is kept. Contrast 1 with brightness 0 leaves colours unchanged.
        ColorMatrix colorMatrix = new ColorMatrix();
        // In a ColorMatrix the fifth column is added on the 0–255 channel scale, so a brightness
        // of 128 adds half the range to R, G and B.
        colorMatrix.set(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * 显示图片设置并载入亮度和对比度
     */
    public void openDialogView(Object object, float brightnessValue, float contrastValue) {
        // The posted callback below reads mObject when it runs, not when it is posted.
        this.mObject = object;
        this.brightnessValue = brightnessValue;
        this.contrastValue = contrastValue;
        mSeekBar_brightness.setProgress(brightness2progress(brightnessValue));
        mSeekBar_contrast.setProgress(contrast2progress(contrastValue));
        setVisibility(VISIBLE);
        post(() -> {
            if (mIImageChangeListener != null) {
                mIImageChangeListener.onOpenImageSettingDialog(mObject);
            }
        });
    }

    public void setIImageChangeListener(IImageChangeListener iImageChangeListener) {
        this.mIImageChangeListener = iImageChangeListener;
    }

    /**
     * The listener receives the open and close events and every filter built from a user drag on a
     * bar.
     */
    public interface IImageChangeListener {
        void onOpenImageSettingDialog(Object object);

        void onCloseImageSettingDialog();

        void onColorMatrixChanged(Object object, ColorMatrixColorFilter colorMatrixColorFilter, float brightness, float contrast);
    }
}
