/*
 * A numeric stepper whose value always stays within mMinValue..mMaxValue. The two buttons call
 * changeByUser(), the only path that notifies the listener; setValue() and the limit setters clamp
 * silently. After every change showValue() rewrites the number and dims and disables a button once
 * its limit is reached.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.ViewStepperBinding;

/**
 * A number with "-" and "+" buttons (layout view_stepper), kept between a minimum and a maximum
 * (default 1..99, e.g. a print count). A change made with the buttons is reported to the listener.
 */
public class StepperView extends FrameLayout {

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }

    private final ViewStepperBinding mBinding;
    private int mMinValue = 1;
    private int mMaxValue = 99;
    private int mValue = 1;
    private OnValueChangeListener mListener;

    public StepperView(Context context) {
        this(context, null);
    }

    public StepperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewStepperBinding.inflate(LayoutInflater.from(context), this, true);
        // Icons set in the layout are kept; the default drawables are used only where the layout
        // gives none.
        if (mBinding.ivStepperMinus.getDrawable() == null) {
            mBinding.ivStepperMinus.setImageResource(R.drawable.widgets_stepper_minus);
        }
        if (mBinding.ivStepperPlus.getDrawable() == null) {
            mBinding.ivStepperPlus.setImageResource(R.drawable.widgets_stepper_plus);
        }
        // The button passes one step past the current value; changeByUser() clamps it, so a click
        // at a limit does nothing.
        mBinding.ivStepperMinus.setOnClickListener(v -> changeByUser(mValue - 1));
        mBinding.ivStepperPlus.setOnClickListener(v -> changeByUser(mValue + 1));
        showValue();
    }

    public void setListener(OnValueChangeListener listener) {
        this.mListener = listener;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Sets the value (limited to min..max) without calling the listener.
     */
    public void setValue(int value) {
        mValue = clamp(value);
        showValue();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        // Raising the minimum above the maximum pulls the maximum up with it (and the reverse in
        // setMaxValue), so clamp() never gets an empty range.
        if (mMaxValue < mMinValue) {
            mMaxValue = mMinValue;
        }
        // Re-clamps the current value against the new limits, e.g. value 5 with a new minimum of
        // 10 becomes 10.
        setValue(mValue);
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mMinValue > mMaxValue) {
            mMinValue = mMaxValue;
        }
        setValue(mValue);
    }

    private int clamp(int value) {
        // With 1..99, 0 becomes 1 and 120 becomes 99.
        return Math.max(mMinValue, Math.min(mMaxValue, value));
    }

    private void changeByUser(int value) {
        int newValue = clamp(value);
        // A clamped value equal to the current one (a click at a limit) neither redraws nor calls
        // the listener.
        if (newValue == mValue) {
            return;
        }
        mValue = newValue;
        showValue();
        if (mListener != null) {
            mListener.onValueChange(mValue);
        }
    }

    private void showValue() {
        mBinding.tvStepperContent.setText(String.valueOf(mValue));
        // At a limit the button is disabled and shown at 40 % opacity.
        mBinding.ivStepperMinus.setEnabled(mValue > mMinValue);
        mBinding.ivStepperMinus.setAlpha(mValue > mMinValue ? 1f : 0.4f);
        mBinding.ivStepperPlus.setEnabled(mValue < mMaxValue);
        mBinding.ivStepperPlus.setAlpha(mValue < mMaxValue ? 1f : 0.4f);
    }
}
